/*
 * Checks OrderDetailActivity built from an order fetched back from the server. One test follows a
 * confirmed order awaiting payment through its fields, cost list, tips link and pay button. It
 * expects the screen to finish once payment returns RESULT_OK. The other reuses one model across
 * every entry of STATES, checking the state text and which menu, button label and amount appear.
 * It then taps the QR button of a paid order at two successive stages.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends OrderTestCase {

    @Test
    public void showsOrderWaitingForPaymentAndOpensPayment() throws Exception {
        AppConfig.token = verifiedCustomer("13900000041");
        OrderInfoModel model = order(AppConfig.token, confirmedOrder(AppConfig.token, "1002"));
        final OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("DATA", model)).setup().get();
        // The day count is filled in after loading, so it is polled; the other fields are read
        // once it shows 2天.
        waitFor(() -> text(activity, R.id.txv_day).equals("2天"));
        assertEquals("待支付", text(activity, R.id.txv_state));
        assertEquals("大众帕萨特 2019款", text(activity, R.id.txv_model));
        assertEquals("天安门", text(activity, R.id.txv_address_start));
        assertEquals("天安门", text(activity, R.id.txv_address_end));
        assertEquals(DateUtils.formatTime("MM月dd日 E HH:mm", model.getStartTime()), text(activity, R.id.txv_time_start));
        assertEquals(DateUtils.formatTime("MM月dd日 E HH:mm", model.getExpectedEndTime()), text(activity, R.id.txv_time_end));
        RecyclerView costs = activity.findViewById(R.id.rclv_cost);
        // The cost list has five rows, the last of them the violation deposit.
        assertEquals(5, costs.getAdapter().getItemCount());
        assertEquals("违章押金", ((TextView) row(costs, 4).findViewById(R.id.txv_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_menu).getVisibility());
        assertEquals("待支付金额", text(activity, R.id.txv_amount_hint));
        // The amount shown is the outstanding payment with two decimals.
        assertEquals("5506.00", text(activity, R.id.txv_amount));

        click(activity.findViewById(R.id.txv_tips));
        assertEquals(OrderTipsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.txv_submit));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(model.getCarOrderId(), ((OrderInfoModel) pay.getSerializableExtra("DATA")).getCarOrderId());
        // A successful payment result fed back through receiveResult must close the detail screen.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stateTextsAmountsAndButtons() throws Exception {
        AppConfig.token = verifiedCustomer("13900000042");
        OrderInfoModel model = order(AppConfig.token, createOrder(AppConfig.token, "1001"));
        // Amounts with odd precision check formatting: the total 12.345 must show as 12.35 and the
        // outstanding 7 as 7.00.
        model.setAmount(new BigDecimal("12.345"));
        model.setWaitPayAmount(new BigDecimal("7"));
        for (int i = 0; i < STATES.length; i++) {
            model.setOrderState(STATES[i]);
            // A new screen is built for each state from the same model, which was just given that
            // state.
            OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("DATA", model)).setup().get();
            assertEquals(STATE_TEXTS[i], text(activity, R.id.txv_state));
            // States 200 and 440 expect the pay layout with the outstanding amount; 300 and 500
            // expect the QR layout with the order total; every other state hides the menu.
            boolean pay = STATES[i] == 200 || STATES[i] == 440, qr = STATES[i] == 300 || STATES[i] == 500;
            assertEquals(pay || qr ? View.VISIBLE : View.GONE, activity.findViewById(R.id.rl_menu).getVisibility());
            if (pay || qr) {
                assertEquals(pay ? "去支付" : "二维码", text(activity, R.id.txv_submit));
                assertEquals(pay ? "待支付金额" : "订单金额", text(activity, R.id.txv_amount_hint));
                assertEquals(pay ? "7.00" : "12.35", text(activity, R.id.txv_amount));
            }
        }
        // A confirmed order that providerPays has paid is opened fresh on each pass so its submit
        // button reflects the server's current stage.
        String paid = confirmedOrder(AppConfig.token, "1003");
        providerPays(AppConfig.token, paid);
        for (int type = 1; type <= 2; type++) {
            OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                    new Intent().putExtra("DATA", order(AppConfig.token, paid))).setup().get();
            click(activity.findViewById(R.id.txv_submit));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderQRActivity.class.getName(), next.getComponent().getClassName());
            // Each pass expects TYPE to equal the loop index, so the two advanceOrder calls must
            // move the order far enough that the next fetch yields type 2.
            assertEquals(type, next.getIntExtra("TYPE", 0));
            assertEquals(paid, next.getStringExtra("DATA"));
            server.advanceOrder(paid);
            server.advanceOrder(paid);
        }
    }
}
