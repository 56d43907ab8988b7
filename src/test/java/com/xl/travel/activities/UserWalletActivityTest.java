package com.xl.travel.activities;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserWalletActivityTest extends UserScreensTestCase {

    private static String text(UserWalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndTheDepositsOfPaidOrders() throws Exception {
        MainActivity main = mineTab("13800138020");
        paidOrder(AppConfig.token, "1001");
        paidOrder(AppConfig.token, "1007");
        click(main.findViewById(R.id.txv_wallet));
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> !"¥0.00".equals(text(wallet, R.id.txv_car)));
        assertEquals("¥0.00", text(wallet, R.id.txv_total));
        assertEquals("¥8000.00", text(wallet, R.id.txv_car));
        assertEquals("¥4000.00", text(wallet, R.id.txv_violation));
    }

    /** The stand-in keeps whole cents, so a back end with finer amounts answers this one call. */
    @Test
    public void roundsEveryAmountDownToCents() throws Exception {
        int port = Integer.getInteger("http.proxyPort");
        server.stop();
        HttpServer backEnd = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backEnd.createContext("/", exchange -> {
            byte[] answer = ("{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"amount\":12.349,"
                    + "\"depositCarAmount\":0.999,\"depositViolationAmount\":2000}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        backEnd.start();
        try {
            AppConfig.token = "token";
            UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
            waitFor(() -> !"¥0.00".equals(text(wallet, R.id.txv_total)));
            assertEquals("¥12.34", text(wallet, R.id.txv_total));
            assertEquals("¥0.99", text(wallet, R.id.txv_car));
            assertEquals("¥2000.00", text(wallet, R.id.txv_violation));
        } finally {
            backEnd.stop(0);
            server = ApiServer.start(port);
        }
    }
}
