/*
 * Hosts the first-launch guide pages in a ViewPager. The pages come from an AdVpAdapter given this
 * activity, and the screen has no data or events of its own.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.AdVpAdapter;

/**
 * 首次启动的引导页,最后一页进入首页
 */
public class AdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the ViewPager can be found in initView.
        setContentView(R.layout.activity_ad);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ViewPager vpAd = findViewById(R.id.vp_ad);
        vpAd.setAdapter(new AdVpAdapter(this));
    }

    @Override
    protected void initEvent() {
    }
}
