package com.xl.travel;

import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xl.travel.server.ApiServer;
import com.xl.travel.utils.DateUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.fail;

/**
 * Base of the job tests: a fresh back-end stand-in for each test class, on the port the build's
 * proxy setting names, and an empty session before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("http.proxyPort"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearSession() {
        AppConfig.token = null;
        AppConfig.userInfoModel = null;
        AppConfig.userAuthInfoModel = null;
        AppConfig.selectedCity = null;
        AppConfig.locationCity = null;
        AppConfig.orderAddress = null;
        AppConfig.orderAllAddress = null;
        AppConfig.startTime = DateUtils.getDefaultTime();
        AppConfig.expectedEndTime = DateUtils.getDefaultEndTime();
    }

    /**
     * Runs what the last test left on the main looper, such as ButterKnife's re-enabling of
     * clicks after a tap, so that it does not carry over into the next test.
     */
    @After
    public void finishMainLooper() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds, as the app's network answers arrive.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The text of the latest toast, which TUtil shows in its own layout.
     */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txv_content)).getText().toString();
    }

    /**
     * Calls the back end directly, as another client would: a POST of the JSON body to the api
     * name followed by the path values, the token (if any), a timestamp and a signature.
     */
    protected static JsonObject api(String nameAndValues, String token, String json) throws Exception {
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/" + nameAndValues + (token == null ? "" : "/" + token) + "/0/0";
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(answer).getAsJsonObject();
    }

    /**
     * Logs a customer in by SMS code, without the screens, and returns the token.
     */
    protected static String loginBySms(String phone) throws Exception {
        api("customer/sendLoginConfirmSms", null, "{\"phone\":\"" + phone + "\"}");
        return api("customer/login", null, "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\"}")
                .get("data").getAsString();
    }
}
