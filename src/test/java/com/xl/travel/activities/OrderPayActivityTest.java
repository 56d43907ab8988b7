/*
 * Exercises the payment screen for a confirmed order with both WeChat and Alipay. weChatCalled
 * treats a logged send failure under the WeChat SDK's tag as proof that the screen handed a
 * request to the SDK. Results are then injected: for WeChat by building WXPayEntryActivity with a
 * PayResp, for Alipay by calling the screen's payHandler directly. The tests check the toast for
 * each result code, that a success finishes the screen and advances the order's server state, and
 * how the cancellation countdown renders and expires.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xl.travel.AppConfig;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPayActivityTest extends OrderTestCase {

    /**
     * Scans Robolectric's captured log for the WeChat SDK's tag; an entry starting with "sendReq
     * failed" means the payment request reached the SDK's send call.
     */
    private static boolean weChatCalled() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paysByWeChatAndAlipayButBothEndUnpaid() throws Exception {
        AppConfig.token = verifiedCustomer("13900000051");
        String id = confirmedOrder(AppConfig.token, "1002");
        OrderInfoModel model = order(AppConfig.token, id);
        final OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("DATA", model)).setup().get();
        assertEquals("大众帕萨特 2019款", text(activity, R.id.txv_car));
        assertEquals(DateUtils.formatTime("yyyy.MM.dd HH:mm", model.getStartTime()) + " 至 "
                + DateUtils.formatTime("yyyy.MM.dd HH:mm", model.getExpectedEndTime()), text(activity, R.id.txv_date));
        assertEquals("¥5506.00", text(activity, R.id.txv_total));
        // Right after confirmation the countdown must show 20 to 29 whole minutes left, e.g.
        // 29分59秒后订单自动取消.
        assertTrue(text(activity, R.id.txv_time).matches("2\\d分\\d+秒后订单自动取消"));

        // The first submit goes to the WeChat SDK without choosing a method; rb_ali then switches
        // to Alipay.
        click(activity.findViewById(R.id.txv_submit));
        waitFor(OrderPayActivityTest::weChatCalled);
        click(activity.findViewById(R.id.rb_ali));
        click(activity.findViewById(R.id.txv_submit));
        // The Alipay attempt ends in the failure toast, and the order stays in state 200 with the
        // screen open.
        waitFor(() -> "支付失败".equals(toastText()));
        assertEquals(200, order(AppConfig.token, id).getOrderState());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void successfulWeChatPaymentMarksOrderPaid() throws Exception {
        AppConfig.token = verifiedCustomer("13900000052");
        String id = confirmedOrder(AppConfig.token, "1002");
        final OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("DATA", order(AppConfig.token, id))).setup().get();
        click(activity.findViewById(R.id.txv_submit));
        waitFor(OrderPayActivityTest::weChatCalled);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // Building WXPayEntryActivity with the intent from fromWeChat delivers the PayResp;
        // errCode 0 must reach the open payment screen, which then sets RESULT_OK and finishes.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class.getName())).setup();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("支付成功", toastText());
        // A fresh order list then shows the order as awaiting delivery with a QR button.
        final RecyclerView list = Robolectric.buildActivity(UserOrderActivity.class).setup().get().findViewById(R.id.rclv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertRow(list, 0, "等待送达", "二维码");
    }

    @Test
    public void resultCodesAreMappedAndCountdownExpires() throws Exception {
        AppConfig.token = verifiedCustomer("13900000053");
        String id = confirmedOrder(AppConfig.token, "1002");
        OrderInfoModel model = order(AppConfig.token, id);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("DATA", model)).setup().get();
        click(activity.findViewById(R.id.rb_ali));
        click(activity.findViewById(R.id.txv_submit));
        waitFor(() -> "支付失败".equals(toastText()));
        // WeChat codes -2 and -1 must give the cancel and failure toasts.
        for (int code : new int[]{-2, -1}) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class.getName())).setup();
            assertEquals(code == -2 ? "取消支付" : "支付失败", toastText());
        }
        // Expected Alipay mapping: 6001 cancel, 4000 failure, an empty status no toast, and 9000
        // success, placed last because it finishes the screen.
        String[][] alipay = {{"6001", "取消支付"}, {"4000", "支付失败"}, {"", null}, {"9000", "支付成功"}};
        for (String[] c : alipay) {
            // Resetting toasts before each message means toastText reflects only this message, so
            // for the empty status it reads null.
            ShadowToast.reset();
            Message msg = new Message();
            msg.what = 101;
            msg.obj = Collections.singletonMap("resultStatus", c[0]);
            // Calls the handler directly with what 101 and a map holding resultStatus, bypassing
            // the Alipay SDK.
            activity.payHandler.handleMessage(msg);
            final String toast = c[1];
            waitFor(() -> toast == null || toast.equals(toastText()));
            assertEquals(c[1], toastText());
        }
        assertTrue(activity.isFinishing());
        // The 9000 success moved the order on the server from state 200 to 300.
        assertEquals(300, order(AppConfig.token, id).getOrderState());

        // gmtModified is moved back past the 30-minute window by one extra second, so the screen
        // opens already cancelled with submit hidden.
        model.setGmtModified(System.currentTimeMillis() - 30 * 60 * 1000 - 1000);
        activity = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("DATA", model)).setup().get();
        assertEquals("订单已取消", text(activity, R.id.txv_time));
        assertEquals(View.GONE, activity.findViewById(R.id.txv_submit).getVisibility());
        // Set 3 s inside the window, the countdown starts at 0 minutes and 0 to 2 seconds
        // depending on build time; idling the main looper 4 s lets the timer run out and switch to
        // cancelled.
        model.setGmtModified(System.currentTimeMillis() - 30 * 60 * 1000 + 3000);
        activity = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("DATA", model)).setup().get();
        assertTrue(text(activity, R.id.txv_time).matches("0分[0-2]秒后订单自动取消"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txv_submit).getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("订单已取消", text(activity, R.id.txv_time));
        assertEquals(View.GONE, activity.findViewById(R.id.txv_submit).getVisibility());
    }
}
