package com.xl.travel;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xl.travel.activities.OrderDetailActivity;
import com.xl.travel.activities.OrderPayActivity;
import com.xl.travel.activities.OrderQRActivity;
import com.xl.travel.beans.OrderInfoModel;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the order job tests: verified customers and their orders, made through the back end
 * as the other screens (verification, booking) and the car owners would make them.
 */
public abstract class OrderTestCase extends AppTestCase {

    /**
     * Every order state the screens name, and the text they show for it.
     */
    protected static final int[] STATES = {100, 101, 102, 200, 440, 201, 450, 300, 400, 410, 420, 430, 500, 600, 700, 800, 900};
    protected static final String[] STATE_TEXTS = {"车主确认中", "车主已取消", "车主未确认", "待支付", "待支付", "支付超时", "支付超时",
            "等待送达", "用车中", "续租确认中", "续租失败", "续租失败", "待还车", "押金退还中", "费用补缴中", "已完成", "已取消"};

    /**
     * Logs a customer in by SMS, uploads the four verification pictures and has the operator
     * approve them; returns the token.
     */
    protected static String verifiedCustomer(String phone) throws Exception {
        String token = loginBySms(phone);
        uploadVerification(token);
        server.auditAccount(phone, true);
        return token;
    }

    /**
     * Twelve orders of the customer; newest first they are waiting for return (500), waiting for
     * delivery (300), waiting for payment (200) and nine waiting for the owner (100). Returns the
     * ids of the first three.
     */
    protected static String[] twelveOrders(String token) throws Exception {
        for (int i = 0; i < 9; i++) {
            createOrder(token, "1001");
        }
        String waiting = confirmedOrder(token, "1002");
        String paid = paidOrder(token, "1003");
        String returning = paidOrder(token, "1004");
        server.advanceOrder(returning);
        server.advanceOrder(returning);
        return new String[]{returning, paid, waiting};
    }

    /**
     * Checks a list of the customer's twelve orders (twelveOrders) the way both order lists show
     * it: state texts and buttons, load more and refresh, and what the buttons and rows open.
     */
    protected static void assertOrderList(Activity host, View screen, String[] ids) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.rclv_order);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertRow(list, 0, "待还车", "二维码");
        assertRow(list, 1, "等待送达", "二维码");
        assertRow(list, 2, "待支付", "去支付");
        assertRow(list, 3, "车主确认中", null);

        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, 0);
        pullDown(screen.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        row(list, 0).findViewById(R.id.txv_manage).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderQRActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[0], intent.getStringExtra("DATA"));
        row(list, 1).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(host).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[1], intent.getStringExtra("DATA"));
        row(list, 2).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ids[2], ((OrderInfoModel) intent.getSerializableExtra("DATA")).getCarOrderId());
        row(list, 3).findViewById(R.id.ll_order).performClick();
        intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(100, ((OrderInfoModel) intent.getSerializableExtra("DATA")).getOrderState());
    }

    /**
     * The order as the order lists hand it to the detail, pay and QR screens.
     */
    protected static OrderInfoModel order(String token, String orderId) throws Exception {
        return new Gson().fromJson(api("order/selectOrderDetail/" + orderId, token, "{}").get("data"), OrderInfoModel.class);
    }

    /**
     * The intent WeChat starts with its answer: its message channel from WeChat's package to the
     * app's entry screen, plus the token WeChat adds.
     */
    protected static Intent fromWeChat(BaseResp resp, String entryClass) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.xl.travel";
        args.targetClassName = entryClass;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /**
     * An order row's state text and its manage button (null: hidden).
     */
    protected static void assertRow(RecyclerView list, int position, String state, String manage) {
        View row = row(list, position);
        assertEquals(state, ((TextView) row.findViewById(R.id.txv_status)).getText().toString());
        TextView button = row.findViewById(R.id.txv_manage);
        assertEquals(manage == null ? View.GONE : View.VISIBLE, button.getVisibility());
        if (manage != null) {
            assertEquals(manage, button.getText().toString());
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
