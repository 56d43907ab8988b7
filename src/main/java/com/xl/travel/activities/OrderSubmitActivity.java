/*
 * Confirmation screen for a car rental order before it is created. initData reads the chosen car
 * from the Intent and sends two requests: a draft-order POST whose reply fills the day count, cost
 * list and total, and a GET for the lease contract article opened from the link view. initView
 * fills in the car details and the pickup and return time and place from the shared AppConfig
 * values. Submit, once the agreement box is ticked, POSTs the same parameters to create the order,
 * and onNetRequestCallBack routes each reply by its request code 1020, 1039 or 1045.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.AppContants;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.OrderCostAdapter;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.beans.CmsInfoModel;
import com.xl.travel.beans.OrderCostModel;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSubmitActivity extends BaseActivity {
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.imgv_car)
    ImageView imgvCar;
    @BindView(R.id.txv_car)
    TextView txvCar;
    @BindView(R.id.txv_limit)
    TextView txvLimit;
    @BindView(R.id.txv_date_start)
    TextView txvDateStart;
    @BindView(R.id.txv_time_start)
    TextView txvTimeStart;
    @BindView(R.id.txv_address_start)
    TextView txvAddressStart;
    @BindView(R.id.txv_date_end)
    TextView txvDateEnd;
    @BindView(R.id.txv_time_end)
    TextView txvTimeEnd;
    @BindView(R.id.txv_address_end)
    TextView txvAddressEnd;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.rclv_cost)
    RecyclerView rclvCost;
    @BindView(R.id.txv_amount)
    TextView txvAmount;
    @BindView(R.id.txv_day)
    TextView txvDay;

    /**
     * Must be present in the DATA extra; initView and both order requests dereference it without a
     * null check.
     */
    private CarInfoModel carInfoModel;
    /**
     * Shared with the adapter and refilled in place on each draft reply.
     */
    private List<OrderCostModel> orderCostModelList;
    private OrderCostAdapter orderCostAdapter;
    /**
     * Stays null until the contract request succeeds; clicks on the link view do nothing before
     * then.
     */
    private CmsInfoModel cmsInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        carInfoModel = (CarInfoModel) getIntent().getSerializableExtra("DATA");
        orderCostModelList = new ArrayList<>();
        orderCostAdapter = new OrderCostAdapter(mContext, orderCostModelList);

        // The list and adapter are created before draftOrder because its reply writes into them.
        draftOrder();
        getLeasingContract();
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle("确认订单");

        GlideUtils.getIntance(mContext).load(carInfoModel.getPicUrl(), imgvCar);
        txvCar.setText(TextUtils.isEmpty(carInfoModel.getName()) ? "" : carInfoModel.getName());

        //日均限制里程，0=不限制
        txvLimit.setText(carInfoModel.getMileageLimit() == 0 ? "不限日均" : String.format(AppContants.LOCALE, "日均限%dkm", carInfoModel.getMileageLimit()));

        // Pickup and return both show the same shared address.
        txvAddressStart.setText(AppConfig.orderAddress);
        txvAddressEnd.setText(AppConfig.orderAddress);

        // Date and time are two formats of the same two timestamps, startTime and expectedEndTime.
        txvDateStart.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.startTime));
        txvDateEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.expectedEndTime));
        txvTimeStart.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.startTime));
        txvTimeEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.expectedEndTime));

        rclvCost.setLayoutManager(new LinearLayoutManager(mContext));
        rclvCost.setAdapter(orderCostAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.txv_tips, R.id.txv_submit, R.id.txv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_tips:
                startActivity(new Intent(mContext, OrderTipsActivity.class));
                break;
            case R.id.txv_link:
                // Ignored until the contract article has loaded.
                if (cmsInfoModel != null) {
                    Intent intent = new Intent(mContext, WebLoadActivity.class);
                    intent.putExtra("TITTLE", cmsInfoModel.getArticleTittle());
                    intent.putExtra("CONTENT", cmsInfoModel.getArticleContent());
                    startActivity(intent);
                }
                break;
            case R.id.txv_submit:
                createOrder();
                break;
        }
    }

    /**
     * 获取文章 租赁合同
     */
    protected void getLeasingContract() {
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/cms/getLeasingContract/%s/%s/%s";
        Type type = new TypeToken<OkHttpResponse<CmsInfoModel>>() {
        }.getType();
        // Request code 1045 lets onNetRequestCallBack route this reply to the contract branch.
        sendGetRequset(url, 1045, true, type);
    }

    /**
     * 草拟订单，获取费用明细
     */
    private void draftOrder() {
        // The same five parameters as createOrder, so the draft prices exactly what submit would
        // create.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("carId", carInfoModel.getId());
        paramMap.put("carLocation", AppConfig.orderAddress);
        paramMap.put("carAddress", AppConfig.orderAllAddress);
        paramMap.put("startTime", AppConfig.startTime);
        paramMap.put("expectedEndTime", AppConfig.expectedEndTime);
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/order/draftOrder/%s/%s/%s";
        Type type = new TypeToken<OkHttpResponse<OrderInfoModel>>() {
        }.getType();
        // Reply is routed by code 1039 to fill the cost section.
        sendPostRequsetWithToken(url, 1039, paramMap, type);
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Returns before showDialog, so no progress dialog is left open when the agreement is
        // unticked.
        if (!cbAgreement.isChecked()) {
            TUtil.showFailToast(mContext, R.string.order_info_agreement_tosat);
            return;
        }
        showDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("carId", carInfoModel.getId());
        paramMap.put("carLocation", AppConfig.orderAddress);
        paramMap.put("carAddress", AppConfig.orderAllAddress);
        paramMap.put("startTime", AppConfig.startTime);
        paramMap.put("expectedEndTime", AppConfig.expectedEndTime);
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/order/createOrder/%s/%s/%s";
        Type type = new TypeToken<OkHttpResponse<OrderInfoModel>>() {
        }.getType();
        // Reply is routed by code 1020 to the creation branch.
        sendPostRequsetWithToken(url, 1020, paramMap, type);
    }

    @Override
    protected void onNetRequestCallBack(int what, Object object) {
        super.onNetRequestCallBack(what, object);
        // The dialog is dismissed for every reply, including the draft and contract ones that
        // never opened it.
        hintDialog();
        OkHttpResponse response;
        switch (what) {
            case 1020:
                response = (OkHttpResponse) object;
                // A failed or empty reply shows the server message and returns, leaving this
                // screen open so the user can try again.
                if (!response.isSuccess() || response.getData() == null) {
                    TUtil.showFailToast(mContext, response.getErrmsg());
                    return;
                }
                startActivity(new Intent(mContext, OrderSureActivity.class));
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case 1039:
                response = (OkHttpResponse) object;
                if (!response.isSuccess() || response.getData() == null) {
                    TUtil.showFailToast(mContext, response.getErrmsg());
                    return;
                }
                // The data is cast to OrderInfoModel; clearing before addAll keeps a repeated
                // draft reply from duplicating cost rows.
                txvDay.setText(((OrderInfoModel) response.getData()).getTotalDaysDesc());
                orderCostModelList.clear();
                orderCostModelList.addAll(((OrderInfoModel) response.getData()).getCarOrderCostList());
                orderCostAdapter.setData(orderCostModelList);
                txvAmount.setText(((OrderInfoModel) response.getData()).getAmount().toPlainString());
                break;
            case 1045:
                response = (OkHttpResponse) object;
                // A failed contract request is silent, and cmsInfoModel stays null.
                if (response.isSuccess())
                    cmsInfoModel = (CmsInfoModel) response.getData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1000 is passed on to this screen's caller, and this screen
        // closes too.
        if (requestCode == 1000 && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
