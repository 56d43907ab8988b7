package com.xl.travel.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xl.travel.AppConfig;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserOrderActivityTest extends OrderTestCase {

    @Test
    public void listsOrdersFromMineTab() throws Exception {
        String token = verifiedCustomer("13900000031");
        String[] ids = twelveOrders(token);
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        waitFor(() -> AppConfig.userInfoModel != null);
        click(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_mine)).getView().findViewById(R.id.txv_order));
        UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.order), text(activity, R.id.txv_tittle));
        final RecyclerView list = activity.findViewById(R.id.rclv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertRow(list, 2, "待支付", "去支付");
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, 0);
        pullDown(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        row(list, 0).findViewById(R.id.txv_manage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderQRActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[0], intent.getStringExtra("DATA"));
        row(list, 1).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[1], intent.getStringExtra("DATA"));
        row(list, 2).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ids[2], ((OrderInfoModel) intent.getSerializableExtra("DATA")).getCarOrderId());
        row(list, 3).findViewById(R.id.ll_order).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsEmptyViewWithoutOrders() throws Exception {
        AppConfig.token = verifiedCustomer("13900000032");
        final UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
