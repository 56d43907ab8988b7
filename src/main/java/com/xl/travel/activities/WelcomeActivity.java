/*
 * Shows a logo for three seconds, then opens a screen and closes itself. On the first launch,
 * recorded in SPUtil under ISFRIST, it opens AdActivity; on later launches it opens MainActivity.
 * initView posts this delayed task, and BaseActivity.onCreate calls initView before the check for
 * a brought-to-front launch. In that case onCreate finishes the screen, and the posted task later
 * does nothing.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.utils.SPUtil;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.imgv_logo)
    ImageView imgvLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This flag marks a launch that brought an existing task forward. The splash is then
        // closed instead of being played over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        imgvLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the user left the splash with back
                if (isFinishing()) {
                    return;
                }
                // The default of true makes a missing key count as the first launch. The key is
                // written false right after AdActivity starts, so every later run goes to
                // MainActivity.
                if ((boolean) SPUtil.get(mContext, "ISFRIST", true)) {
                    startActivity(new Intent(WelcomeActivity.this, AdActivity.class));
                    SPUtil.put(mContext, "ISFRIST", false);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 3000);

    }
}
