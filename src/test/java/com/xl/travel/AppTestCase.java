package com.xl.travel;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.xl.travel.net.OkHttpUtils;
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

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh back-end stand-in for each test class, on the port the build's
 * proxy setting names, and an empty session before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer server;

    /** What a test does while another back end answers. */
    protected interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps while a back end that answers every call with this JSON takes the
     * stand-in's place, for answers the stand-in never gives.
     */
    protected static void answeringEveryCall(String json, Steps steps) throws Exception {
        int port = Integer.getInteger("http.proxyPort");
        server.stop();
        HttpServer backEnd = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backEnd.createContext("/", exchange -> {
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        backEnd.start();
        try {
            steps.run();
        } finally {
            backEnd.stop(0);
            server = ApiServer.start(port);
        }
    }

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
     * Runs the main looper until the app has no request left in flight and has handled every
     * answer, also those that start further requests.
     */
    protected static void settle() throws Exception {
        Field client = OkHttpUtils.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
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

    /**
     * A tap. ButterKnife's click listeners take the next click only once the main looper has run
     * after the last one, so the looper runs after it.
     */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The row of a list at that position, scrolled into view and laid out (also in a list that is
     * not on screen, such as one in a popup).
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            int width = list.getWidth() > 0 ? list.getWidth() : 480;
            int height = list.getHeight() > 0 ? list.getHeight() : 4000;
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /**
     * A finger pulled down across the refresh layout: pull-to-refresh.
     */
    protected static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1500; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 100, 1500, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Uploads the customer's four verification pictures, which puts the record under review.
     */
    protected static void uploadVerification(String token) throws Exception {
        for (String kind : new String[]{"CardFront", "CardBack", "LicenseMain", "LicenseVice"}) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
            new OkHttpClient().newCall(new Request.Builder().post(body).url("http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/upload"
                    + kind + "/" + token + "/0/0").build()).execute().close();
        }
    }

    /**
     * Books that car for two days from tomorrow, as the confirm screen does; the order is in
     * state 100 and its id is returned.
     */
    protected static String createOrder(String token, String carId) throws Exception {
        long start = System.currentTimeMillis() + 24L * 3600 * 1000;
        String json = String.format("{\"carId\":\"%s\",\"carLocation\":\"天安门\",\"carAddress\":\"北京市东城区天安门\",\"startTime\":%d,\"expectedEndTime\":%d}",
                carId, start, start + 2 * 24L * 3600 * 1000);
        return api("order/createOrder", token, json).getAsJsonObject("data").get("carOrderId").getAsString();
    }

    /**
     * An order confirmed by its owner (state 200, waiting for payment).
     */
    protected static String confirmedOrder(String token, String carId) throws Exception {
        String id = createOrder(token, carId);
        server.confirmOrder(id);
        return id;
    }

    /**
     * Marks the order's payment paid, as the payment provider's notice would (200 -> 300).
     */
    protected static void providerPays(String token, String orderId) throws Exception {
        String payNo = api("alipay/createAliPayOrder", token, "{\"orderId\":\"" + orderId + "\"}")
                .getAsJsonObject("data").get("carOrderPayNo").getAsString();
        api("order/payOrderSuccess", token, "{\"carOrderPayNo\":\"" + payNo + "\"}");
    }

    /**
     * An order confirmed by its owner and paid (state 300); returns its id.
     */
    protected static String paidOrder(String token, String carId) throws Exception {
        String id = confirmedOrder(token, carId);
        providerPays(token, id);
        return id;
    }
}
