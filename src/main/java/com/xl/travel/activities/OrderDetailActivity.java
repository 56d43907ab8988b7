/*
 * Shows one car rental order. On open it fills the header, car, times, addresses and a status
 * label from the order passed in the intent, then asks the server for the full order by its id.
 * The reply replaces the held order and fills the day text and the cost list, which a RecyclerView
 * shows through an adapter sharing this activity's list. For states that allow an action, a bottom
 * bar offers paying or a QR code. When the pay screen returns RESULT_OK after a confirmed payment,
 * this screen closes.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.OrderCostAdapter;
import com.xl.travel.beans.OrderCostModel;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.imgv_car)
    ImageView imgvCar;
    @BindView(R.id.txv_model)
    TextView txvModel;
    @BindView(R.id.txv_limit)
    TextView txvLimit;
    @BindView(R.id.txv_day)
    TextView txvDay;
    @BindView(R.id.txv_time_start)
    TextView txvTimeStart;
    @BindView(R.id.txv_address_start)
    TextView txvAddressStart;
    @BindView(R.id.txv_time_end)
    TextView txvTimeEnd;
    @BindView(R.id.txv_address_end)
    TextView txvAddressEnd;
    @BindView(R.id.rclv_cost)
    RecyclerView rclvCost;
    @BindView(R.id.txv_amount)
    TextView txvAmount;
    @BindView(R.id.txv_submit)
    TextView txvSubmit;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    @BindView(R.id.txv_amount_hint)
    TextView txvAmountHint;

    /**
     * Starts as the extra passed under key DATA and is swapped for the server's copy when request
     * 1040 succeeds; later clicks read whichever copy is current.
     */
    private OrderInfoModel orderInfoModel;

    /**
     * Owned here and handed to the adapter when it is built; each reply clears and refills this
     * same list instead of replacing it.
     */
    private List<OrderCostModel> orderCostModelList;
    private OrderCostAdapter orderCostAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields exist before any
        // code in the base onCreate runs.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        orderCostModelList = new ArrayList<>();
        orderCostAdapter = new OrderCostAdapter(mContext, orderCostModelList);
        // Needs a Serializable OrderInfoModel under DATA, because initView and the detail request
        // dereference it without a null check.
        orderInfoModel = (OrderInfoModel) getIntent().getSerializableExtra("DATA");
        // The reply arrives in onNetRequestCallBack under request code 1040.
        selectOrderDetail();
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle("订单详情");
        // These fields come from the intent's copy of the order; the detail reply later overwrites
        // only the day text and the cost list. 8 is passed as the corner radius.
        GlideUtils.getIntance(mContext).loadRoundedCorners(orderInfoModel.getCarVO().getPicUrl(), imgvCar, 8);
        // Shows the car location until a successful reply replaces it with the total-days
        // description.
        txvDay.setText(orderInfoModel.getCarLocation());
        txvModel.setText(orderInfoModel.getCarVO().getName());
        txvAddressStart.setText(orderInfoModel.getCarLocation());
        txvAddressEnd.setText(orderInfoModel.getCarLocation());
        txvTimeStart.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_DETAIL, orderInfoModel.getStartTime()));
        txvTimeEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_DETAIL, orderInfoModel.getExpectedEndTime()));

        rclvCost.setLayoutManager(new LinearLayoutManager(mContext));
        rclvCost.setAdapter(orderCostAdapter);

        // Only states 200, 440, 300 and 500 make the bottom bar visible and set the button text,
        // and the submit click acts on exactly these states. An unlisted code leaves the status
        // text as the layout set it.
        switch (orderInfoModel.getOrderState()) {
            case 100:
                txvState.setText("车主确认中");
                break;
            case 101:
                txvState.setText("车主已取消");
                break;
            case 102:
                txvState.setText("车主未确认");
                break;
            case 200:
            case 440:
                txvState.setText("待支付");
                txvSubmit.setText("去支付");
                rlMenu.setVisibility(View.VISIBLE);
                txvAmountHint.setText(R.string.order_info_amount_wait_hint);
                // Rounds half up to two decimals, and toPlainString avoids exponent form. For
                // example, 12.345 shows as 12.35 and 5 shows as 5.00.
                txvAmount.setText(orderInfoModel.getWaitPayAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                break;
            case 201:
            case 450:
                txvState.setText("支付超时");
                break;
            case 300:
                txvState.setText("等待送达");
                txvSubmit.setText("二维码");
                rlMenu.setVisibility(View.VISIBLE);
                txvAmountHint.setText(R.string.order_info_amount_hint);
                // Pickup and return show the full order amount, while the awaiting-payment branch
                // above shows the amount still due.
                txvAmount.setText(orderInfoModel.getAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                break;
            case 400:
                txvState.setText("用车中");
                break;
            case 410:
                txvState.setText("续租确认中");
                break;
            case 420:
            case 430:
                txvState.setText("续租失败");
                break;
            case 500:
                txvState.setText("待还车");
                txvSubmit.setText("二维码");
                rlMenu.setVisibility(View.VISIBLE);
                txvAmountHint.setText(R.string.order_info_amount_hint);
                txvAmount.setText(orderInfoModel.getAmount().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                break;
            case 600:
                txvState.setText("押金退还中");
                break;
            case 700:
                txvState.setText("费用补缴中");
                break;
            case 800:
                txvState.setText("已完成");
                break;
            case 900:
                txvState.setText("已取消");
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    private void selectOrderDetail() {
        // Request code 1040 ties the reply to onNetRequestCallBack, and the type token tells the
        // parser to build an OkHttpResponse of OrderInfoModel.
        sendGetRequset("http://203.0.113.1:8082/icar-wrapper-web/api/order/selectOrderDetail/%s/%s/%s/%s", 1040, true, new TypeToken<OkHttpResponse<OrderInfoModel>>() {
        }.getType(), orderInfoModel.getCarOrderId());
    }

    @OnClick({R.id.txv_submit, R.id.txv_tips})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.txv_tips:
                startActivity(new Intent(mContext, OrderTipsActivity.class));
                break;
            case R.id.txv_submit:
                // Branches on the current order's state, matching the states for which initView
                // showed the bar; any other state does nothing.
                switch (orderInfoModel.getOrderState()) {
                    case 200:
                    case 440://待支付
                        intent = new Intent(mContext, OrderPayActivity.class);
                        intent.putExtra("DATA", orderInfoModel);
                        // The request code is not checked on return; onActivityResult closes this
                        // screen on any RESULT_OK, which the pay screen sets once the server
                        // confirms payment.
                        startActivityForResult(intent, 1000);
                        break;
                    case 300://二维码取车
                        intent = new Intent(mContext, OrderQRActivity.class);
                        // TYPE 1 asks for the pickup QR and TYPE 2 for the return QR; the order id
                        // goes as DATA.
                        intent.putExtra("TYPE", 1);
                        intent.putExtra("DATA", orderInfoModel.getCarOrderId());
                        startActivity(intent);
                        break;
                    case 500://二维码还车
                        intent = new Intent(mContext, OrderQRActivity.class);
                        intent.putExtra("TYPE", 2);
                        intent.putExtra("DATA", orderInfoModel.getCarOrderId());
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        OkHttpResponse<OrderInfoModel> okHttpResponse;
        switch (requestCode) {
            case 1040:
                okHttpResponse = (OkHttpResponse<OrderInfoModel>) response;
                // On failure or empty data the server's errmsg is toasted, and the earlier order
                // and list stay as they were.
                if (okHttpResponse.isSuccess() && okHttpResponse.getData() != null) {
                    this.orderInfoModel = okHttpResponse.getData();
                    txvDay.setText(orderInfoModel.getTotalDaysDesc());
                    orderCostModelList.clear();
                    // Clears and refills the shared list so the adapter keeps working on the same
                    // instance.
                    orderCostModelList.addAll(orderInfoModel.getCarOrderCostList());
                    orderCostAdapter.setData(orderCostModelList);
                } else {
                    TUtil.showFailToast(mContext, okHttpResponse.getErrmsg());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes the screen regardless of request code; other results keep it open.
        if (Activity.RESULT_OK == resultCode) {
            finish();
        }
    }
}
