/*
 * Drives the booking path from the car detail screen to a stored order. A verified customer opens
 * the second car of the area listing, taps submit, and the started intent is replayed into the
 * order submit screen. The test then checks the summary built from the car and from the shared
 * AppConfig fields (addresses, start and expected end time), the cost list, the contract and tips
 * links, and the agreement check that guards submit. It ends by reading the created order back
 * from the server. The AppConfig fields are set first because the submit screen shows them as the
 * start and end address.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitActivityTest extends OrderTestCase {

    @Test
    public void confirmsOrderBookedFromCarDetail() throws Exception {
        AppConfig.token = verifiedCustomer("13900000011");
        AppConfig.orderAddress = "天安门";
        AppConfig.orderAllAddress = "北京市东城区天安门";
        // get(1) takes the second car of the area 1 listing; the final assertion expects the order
        // to carry car id 1002 from this choice.
        CarInfoModel car = new Gson().fromJson(api("car/selectCarListPage", null, "{\"areaId\":\"1\"}")
                .getAsJsonObject("data").getAsJsonArray("result").get(1), CarInfoModel.class);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, new Intent().putExtra("DATA", car)).setup().get();
        // Submit is tapped only once AppConfig holds the customer's verification record, so the
        // tap starts the order screen.
        waitFor(() -> AppConfig.userAuthInfoModel != null);
        click(detail.findViewById(R.id.txv_submit));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());

        final OrderSubmitActivity activity = Robolectric.buildActivity(OrderSubmitActivity.class, next).setup().get();
        // The amount text fills in only after the price arrives, so every summary check waits on
        // it.
        waitFor(() -> text(activity, R.id.txv_amount).length() > 0);
        assertEquals("大众帕萨特 2019款", text(activity, R.id.txv_car));
        assertEquals("日均限200km", text(activity, R.id.txv_limit));
        assertEquals("天安门", text(activity, R.id.txv_address_start));
        assertEquals("天安门", text(activity, R.id.txv_address_end));
        assertEquals(DateUtils.formatTime("MM月dd日", AppConfig.startTime), text(activity, R.id.txv_date_start));
        assertEquals(DateUtils.formatTime("E HH:mm", AppConfig.expectedEndTime), text(activity, R.id.txv_time_end));
        assertEquals("2天", text(activity, R.id.txv_day));
        assertEquals("5506.00", text(activity, R.id.txv_amount));
        RecyclerView costs = activity.findViewById(R.id.rclv_cost);
        assertEquals(5, costs.getAdapter().getItemCount());
        // Robolectric gives the list no size until it is laid out, and without this call there is
        // no view holder at position 0. The first remark shows 228.00 per day × 2 days = 456.00.
        costs.layout(0, 0, 1000, 2000);
        assertEquals("¥456.00(¥228.00/天×2天)", ((TextView) costs.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txv_remark)).getText().toString());

        // The tap is repeated inside the condition until an intent is queued. peek leaves that
        // intent in the queue for the getNextStartedActivity call below.
        waitFor(() -> {
            click(activity.findViewById(R.id.txv_link));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent contract = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebLoadActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("汽车租赁合同", contract.getStringExtra("TITTLE"));
        assertEquals(true, contract.getStringExtra("CONTENT").startsWith("<h3>汽车租赁合同</h3>"));
        click(activity.findViewById(R.id.txv_tips));
        assertEquals(OrderTipsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without the agreement checked, submit only shows the toast. After checking, the same tap
        // finishes the screen with RESULT_OK and starts the confirmation screen.
        click(activity.findViewById(R.id.txv_submit));
        assertEquals(activity.getString(R.string.order_info_agreement_tosat), toastText());
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        click(activity.findViewById(R.id.txv_submit));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(OrderSureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The order is found by the newest id for this phone, which shows it was stored for the
        // chosen car.
        String id = server.latestOrderId("13900000011");
        assertEquals(100, order(AppConfig.token, id).getOrderState());
        assertEquals("1002", order(AppConfig.token, id).getCarId());
    }
}
