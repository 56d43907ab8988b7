/*
 * Checks how the order list adapter fills a row. One holder is created and bound, in turn, to
 * orders built from JSON in each state of the shared STATES table. For each state the test reads
 * the state text, whether the manage button shows, what the button says, and which order each
 * click hands to the listener. It also checks that clicks before any listener is set cause no
 * failure, and that amounts show two decimals.
 */
package com.xl.travel.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrderInfoAdapterTest extends OrderTestCase {

    @Test
    public void rowShowsStateTextManageButtonAndAmount() {
        List<OrderInfoModel> orders = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++) {
            // Order i gets number Ni. Only order 0 has a fractional amount, 12.345, to exercise
            // rounding; the others are 7. startTime is in milliseconds since the epoch.
            orders.add(new Gson().fromJson("{\"carVO\":{\"name\":\"朗逸\"},\"orderNumber\":\"N" + i + "\",\"amount\":"
                    + (i == 0 ? "12.345" : "7") + ",\"startTime\":1600000000000,\"orderState\":" + STATES[i] + "}", OrderInfoModel.class));
        }
        final List<OrderInfoModel> clicked = new ArrayList<>();
        OrderInfoAdapter adapter = new OrderInfoAdapter(RuntimeEnvironment.getApplication(), orders);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        View row = holder.itemView;
        // Binding and clicking before a listener is set checks that the adapter tolerates a
        // missing listener. The empty list confirms that nothing was recorded.
        adapter.onBindViewHolder(holder, 3);
        row.findViewById(R.id.txv_manage).performClick();
        assertEquals(0, clicked.size());
        adapter.setOnOrderClickListener(new OrderInfoAdapter.OnOrderClickListener() {
            @Override
            public void onOrderManageClick(OrderInfoModel model) {
                clicked.add(model);
            }

            @Override
            public void onOrderClick(OrderInfoModel model) {
                clicked.add(model);
            }
        });
        // one holder rebound through every state, as the list reuses its rows
        for (int i = 0; i < STATES.length; i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals(STATE_TEXTS[i], ((TextView) row.findViewById(R.id.txv_status)).getText().toString());
            TextView manage = row.findViewById(R.id.txv_manage);
            // Only states 200 and 440 offer payment, and only 300 and 500 offer a QR code; every
            // other state hides the button.
            boolean pay = STATES[i] == 200 || STATES[i] == 440, qr = STATES[i] == 300 || STATES[i] == 500;
            assertEquals(pay || qr ? View.VISIBLE : View.GONE, manage.getVisibility());
            if (pay || qr) {
                assertEquals(pay ? "去支付" : "二维码", manage.getText().toString());
                manage.performClick();
                // remove(0) both checks the order and empties the list, so the row click below is
                // matched on its own.
                assertEquals(orders.get(i), clicked.remove(0));
            }
            row.findViewById(R.id.ll_order).performClick();
            assertEquals(orders.get(i), clicked.remove(0));
        }
        adapter.onBindViewHolder(holder, 0);
        assertEquals("订单号:N0", ((TextView) row.findViewById(R.id.txv_order)).getText().toString());
        // 12.345 is shown as ￥12.35, not cut to 12.34.
        assertEquals("￥12.35", ((TextView) row.findViewById(R.id.txv_amount)).getText().toString());
        // The time line is compared against DateUtils' own formatting of the same instant, so the
        // expected text follows the machine's time zone.
        assertEquals("下单时间：" + DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", 1600000000000L),
                ((TextView) row.findViewById(R.id.txv_time)).getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // A whole amount gets two zero decimals.
        assertEquals("￥7.00", ((TextView) row.findViewById(R.id.txv_amount)).getText().toString());
    }
}
