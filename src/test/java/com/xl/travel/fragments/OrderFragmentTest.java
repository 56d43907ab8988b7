package com.xl.travel.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.activities.OrderDetailActivity;
import com.xl.travel.activities.OrderPayActivity;
import com.xl.travel.activities.OrderQRActivity;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends OrderTestCase {

    @Test
    public void listsOrdersPagedWithTheirActions() throws Exception {
        String token = verifiedCustomer("13900000021");
        String[] ids = twelveOrders(token);
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("DATA", 2)).setup().get();
        final View view = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_order)).getView();
        final RecyclerView list = view.findViewById(R.id.rclv_order);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertRow(list, 0, "待还车", "二维码");
        assertRow(list, 1, "等待送达", "二维码");
        assertRow(list, 2, "待支付", "去支付");
        assertRow(list, 3, "车主确认中", null);

        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, 0);
        pullDown(view.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        row(list, 0).findViewById(R.id.txv_manage).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderQRActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[0], intent.getStringExtra("DATA"));
        row(list, 1).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("TYPE", 0));
        assertEquals(ids[1], intent.getStringExtra("DATA"));
        row(list, 2).findViewById(R.id.txv_manage).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ids[2], ((OrderInfoModel) intent.getSerializableExtra("DATA")).getCarOrderId());
        row(list, 3).findViewById(R.id.ll_order).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(100, ((OrderInfoModel) intent.getSerializableExtra("DATA")).getOrderState());
    }

    @Test
    public void showsEmptyViewWhoseButtonGoesHome() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", verifiedCustomer("13900000022"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("DATA", 2)).setup().get();
        final View view = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_order)).getView();
        waitFor(() -> view.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        click(view.findViewById(R.id.txv_turn));
        assertEquals(R.id.rb_index, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
    }
}
