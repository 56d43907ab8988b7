/*
 * Simple screen that only sets its title in initView; it loads no data, binds no events, and never
 * writes the bound tips text view, leaving it as the layout defines it.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.views.CustomTittleLayout;

public class OrderTipsActivity extends BaseActivity {
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.txv_tips)
    TextView txvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle("费用详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
