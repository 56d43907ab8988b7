/*
 * Shows a QR code for an order. initData builds a payload from the launching Intent's order id and
 * task type, renders it into qrBitmap, and initView puts that bitmap into the image view. initData
 * must therefore run before initView, or the image view receives null.
 */
package com.xl.travel.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.TaskPushInfoModel;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.QrCodeUtil;
import com.xl.travel.views.CustomTittleLayout;

public class OrderQRActivity extends BaseActivity {
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;

    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_qr);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        llTittle.setTxvTittle(R.string.qr_order);

        // Type 1 and 2 each pick a hint text; any other value, including the default 0 when the
        // extra is missing, leaves the hint as the layout defines it.
        int taskType = getIntent().getIntExtra("TYPE", 0);
        if (taskType == 1) {
            txvHint.setText(R.string.qr_hint_s);
        }
        if (taskType == 2) {
            txvHint.setText(R.string.qr_hint_h);
        }

        TaskPushInfoModel taskPushInfoModel = new TaskPushInfoModel();
        taskPushInfoModel.setOrderId(getIntent().getStringExtra("DATA"));
        taskPushInfoModel.setTaskType(String.valueOf(taskType));
        // The payload is the fixed "XL:" prefix followed by the Gson JSON of the model, with the
        // task type stored as a string.
        String data = String.format("%s%s", "XL:", new Gson().toJson(taskPushInfoModel));

        try {
            // The side length is 240dp converted to pixels; if encoding fails the trace is printed
            // and qrBitmap stays null, so the image view is left empty.
            qrBitmap = QrCodeUtil.createQRCode(data, AppUtils.dp2px(mContext, 240.0F));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        imgQr.setImageBitmap(qrBitmap);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.imgv_back)
    public void onViewClicked() {
        finish();
    }
}
