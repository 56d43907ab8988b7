/*
 * Fetches the user's wallet and shows the total balance and the car and violation deposit amounts,
 * each as ¥ with two decimals. The query is sent from initData, and its reply, tagged 1015, fills
 * the three text views; a failed reply leaves them unchanged. On Android 6.0 and later, the system
 * UI flags are reset to visible after setup.
 */
package com.xl.travel.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.WalletInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.views.CustomTittleTranLayout;

import java.math.BigDecimal;

public class UserWalletActivity extends BaseActivity {


    @BindView(R.id.ll_tittle)
    CustomTittleTranLayout llTittle;
    @BindView(R.id.txv_total)
    TextView txvTotal;
    @BindView(R.id.txv_car)
    TextView txvCar;
    @BindView(R.id.txv_violation)
    TextView txvViolation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the fields already hold views when
        // it runs.
        setContentView(R.layout.activity_user_wallet);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs after super.onCreate, so it replaces any system UI flags set on the decor view
            // before this point, including a light status bar flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void initData() {
        queryWallet();
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.wallet);
    }

    @Override
    protected void initEvent() {

    }

    protected void queryWallet() {
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/queryWallet/%s/%s/%s", 1015, true, new TypeToken<OkHttpResponse<WalletInfoModel>>() {
        }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int flag, Object o) {
        super.onNetRequestCallBack(flag, o);
        OkHttpResponse okHttpResponse;
        switch (flag) {
            case 1015:
                okHttpResponse = (OkHttpResponse) o;
                if (okHttpResponse.isSuccess()) {
                    WalletInfoModel walletInfoModel = (WalletInfoModel) okHttpResponse.getData();
                    // ROUND_DOWN truncates, so 12.349 shows as ¥12.34 and never rounds up to a
                    // larger balance. All three amounts must be non-null, because setScale is
                    // called on each directly.
                    txvTotal.setText("¥" + walletInfoModel.getAmount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
                    txvCar.setText("¥" + walletInfoModel.getDepositCarAmount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
                    txvViolation.setText("¥" + walletInfoModel.getDepositViolationAmount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
                }
                break;
        }
    }
}
