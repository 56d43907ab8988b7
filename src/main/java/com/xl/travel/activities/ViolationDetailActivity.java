/*
 * Shows one violation record passed in by the list screen: order id, car name, rent time text,
 * plate, date, reason, address, city, fine and degree. The model is read from the "DATA" intent
 * extra in initData and copied into the text views in initView, which needs it to be non-null. The
 * screen registers no events.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.ViolationModel;
import com.xl.travel.views.CustomTittleLayout;

import java.math.BigDecimal;

public class ViolationDetailActivity extends BaseActivity {


    @BindView(R.id.txv_amount)
    TextView txvAmount;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    @BindView(R.id.txv_car)
    TextView txvCar;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.txv_plateNumer)
    TextView txvPlateNumer;
    @BindView(R.id.txv_violation_date)
    TextView txvViolationDate;
    @BindView(R.id.txv_violation_detail)
    TextView txvViolationDetail;
    @BindView(R.id.txv_violation_address)
    TextView txvViolationAddress;
    @BindView(R.id.txv_city)
    TextView txvCity;
    @BindView(R.id.txv_degree)
    TextView txvDegree;
    @BindView(R.id.ctl_tittle)
    CustomTittleLayout ctlTittle;
    private ViolationModel violationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_violation_detail);
        ButterKnife.bind(this);
        // The layout is set and bound before super.onCreate, so the bound fields already hold
        // views when it runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The extra must be present and a ViolationModel, since initView uses violationModel
        // without a check.
        violationModel = (ViolationModel) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initView() {
        ctlTittle.setTxvTittle("违章详情");
        txvOrder.setText(violationModel.getCarOrderId());
        txvCar.setText(violationModel.getCarBrandFullName());
        txvDate.setText(violationModel.getRentTimeDesc());
        txvPlateNumer.setText(violationModel.getPlateNumber());
        txvViolationDate.setText(violationModel.getViolationDate());
        txvViolationDetail.setText(violationModel.getReason());
        txvViolationAddress.setText(violationModel.getAddress());
        txvCity.setText(violationModel.getCityName());
        // The fine is rounded half up to two places, so 12.345 shows as 12.35, whereas the wallet
        // screen truncates. getMoney must be non-null.
        txvAmount.setText(violationModel.getMoney().setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString());
        txvDegree.setText(violationModel.getDegree());
    }

    @Override
    protected void initEvent() {

    }
}
