/*
 * Main screen with four tabs in a RadioGroup. Checking a tab shows its fragment and hides the
 * rest; each fragment is created once and reused by tag. At start it restores the saved token and
 * default city into AppConfig and starts the user lookup, whose callback then starts the auth
 * lookup. An intent whose DATA is 2, first or new, selects the order tab.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.fragments.AttentionFragment;
import com.xl.travel.fragments.IndexFragment;
import com.xl.travel.fragments.MineFragment;
import com.xl.travel.fragments.OrderFragment;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.SPUtil;

/**
 * 首页:首页、收藏、订单、我的四个tab,用show/hide切换
 */
public class MainActivity extends BaseActivity {

    private RadioGroup rgTab;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Defaults to an empty string when no token was saved, so AppConfig.token is not null
        // after this.
        AppConfig.token = (String) SPUtil.get(mContext, "XLZC_TOKEN", "");
        selectById();
        // The saved city is JSON. Its default address also seeds the two order address fields.
        String city = (String) SPUtil.get(mContext, "XLZC_DEFAULTCITY", "");
        if (!TextUtils.isEmpty(city)) {
            AppConfig.selectedCity = new Gson().fromJson(city, CarAreaModel.class);
            AppConfig.orderAddress = AppConfig.selectedCity.getAddress();
            AppConfig.orderAllAddress = AppConfig.selectedCity.getAllAddress();
        }
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initView() {
        rgTab = findViewById(R.id.rg_tab);
        // Every tab change goes through showTab, including the programmatic ones from checkTab and
        // turnIndex.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        checkTab(getIntent());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent rather than the first one.
        setIntent(intent);
        checkTab(intent);
    }

    /**
     * DATA为2时打开订单tab(下单后返回),否则打开首页
     */
    private void checkTab(Intent intent) {
        if (intent.getIntExtra("DATA", 0) == 2) {
            rgTab.check(R.id.rb_order);
        } else if (rgTab.getCheckedRadioButtonId() == -1) {
            rgTab.check(R.id.rb_index);
        }
    }

    /**
     * 回到首页
     */
    public void turnIndex() {
        // RadioGroup does not report a check of the already checked button, so this does nothing
        // while the index tab is shown.
        rgTab.check(R.id.rb_index);
    }

    private void showTab(int checkedId) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Hiding every fragment first leaves only the chosen one visible.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            transaction.hide(fragment);
        }
        // The radio button id doubles as the fragment tag, as its decimal string.
        String tag = String.valueOf(checkedId);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (checkedId == R.id.rb_attention) {
                fragment = new AttentionFragment();
            } else if (checkedId == R.id.rb_order) {
                fragment = new OrderFragment();
            } else if (checkedId == R.id.rb_mine) {
                fragment = new MineFragment();
            } else {
                // Any id other than the three named ones, rb_index included, gets the index
                // fragment.
                fragment = new IndexFragment();
            }
            transaction.add(R.id.fl_content, fragment, tag);
        }
        transaction.show(fragment);
        // commitNow applies at once, so the added fragment is found by tag on the next switch.
        transaction.commitNow();
    }

    /**
     * 重启后按保存的token加载用户信息,再加载认证信息
     */
    @Override
    protected void onNetRequestCallBack(int what, Object msg) {
        super.onNetRequestCallBack(what, msg);
        // A successful 1002 response stores the user and then requests the auth record. A
        // successful 1012 response stores the record that AppConfig.checkUserAuth reads. A failed
        // response leaves the previous value in place.
        if (what == 1002 && ((OkHttpResponse<UserInfoModel>) msg).isSuccess()) {
            AppConfig.userInfoModel = ((OkHttpResponse<UserInfoModel>) msg).getData();
            selectByCustomerId();
        } else if (what == 1012 && ((OkHttpResponse<UserAuthInfoModel>) msg).isSuccess()) {
            AppConfig.userAuthInfoModel = ((OkHttpResponse<UserAuthInfoModel>) msg).getData();
        }
    }
}
