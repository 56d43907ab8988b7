/*
 * Screen shown after an order is created, while it waits for confirmation. The title bar's left
 * button and the hardware back key both leave by opening MainActivity with DATA set to 2 and
 * finishing this screen.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.views.CustomTittleLayout;

public class OrderSureActivity extends BaseActivity {
    @BindView(R.id.ctl_tittle)
    CustomTittleLayout ctlTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sure);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ctlTittle.setTxvTittle("订单确认中");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        ctlTittle.setOnLeftButtonListener(new CustomTittleLayout.OnLeftButtonListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // This is the same extra as on the back-key path, so both exits start MainActivity
                // with the same Intent.
                intent.putExtra("DATA", 2);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity and finishes this screen, and the event is then also
        // passed on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("DATA", 2);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
