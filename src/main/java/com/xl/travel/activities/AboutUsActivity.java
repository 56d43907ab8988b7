/*
 * Shows the app name and the installed version, prefixed with V, under the title 关于我们. There is no
 * data loading or event handling.
 */
package com.xl.travel.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.views.CustomTittleLayout;

/**
 * 关于我们:应用名称与版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so views looked up afterwards already exist.
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((CustomTittleLayout) findViewById(R.id.ll_tittle)).setTxvTittle("关于我们");
        ((TextView) findViewById(R.id.txv_name)).setText(R.string.app_name);
        try {
            // Looks up this app's own package. If the lookup fails, the version view keeps its
            // layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.txv_version)).setText("V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
    }
}
