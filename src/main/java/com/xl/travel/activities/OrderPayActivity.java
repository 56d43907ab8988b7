/*
 * Pays for an order passed in the intent. It shows the car, rental period, amount due and a
 * countdown to the payment deadline, and lets the user pay with WeChat or Alipay. Submit asks the
 * server to create a payment order, whose reply supplies the pay number kept in carOrderPayNo and
 * the data handed to the chosen SDK. Both SDK results end in payHandler: Alipay's from a worker
 * thread and WeChat's through a local broadcast. A success there reports carOrderPayNo to the
 * server, and only when that call succeeds does the screen return RESULT_OK and close.
 */
package com.xl.travel.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xl.travel.AppConfig;
import com.xl.travel.AppContants;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.beans.pay.AliPayResponse;
import com.xl.travel.beans.pay.WXPayInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.LUtil;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;

import java.util.HashMap;
import java.util.Map;

public class OrderPayActivity extends BaseActivity {

    /**
     * Message codes that let payHandler tell the two result sources apart.
     */
    private static final int WXPAY_REQUEST = 100;
    private static final int ALIPAY_REQUEST = 101;

    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.txv_car)
    TextView txvCar;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.txv_total)
    TextView txvTotal;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.txv_submit)
    TextView txv_submit;

    private OrderInfoModel orderInfoModel;
    private WXPayReceiver wXPayReceiver;
    /**
     * Set when the server creates a payment order and read by payOrderSuccess, so a pay flow must
     * create its order before its result is reported.
     */
    private String carOrderPayNo;
    /**
     * Stays null when the deadline had already passed at open, hence the null check in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Must be a Serializable OrderInfoModel; initView reads it without null checks.
        this.orderInfoModel = (OrderInfoModel) getIntent().getSerializableExtra("DATA");

        wXPayReceiver = new WXPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xl.travel.wxpay");
        // Registered with the local broadcast manager and released in onDestroy. WXPayReceiver
        // turns matching broadcasts into messages for payHandler.
        LocalBroadcastManager.getInstance(this).registerReceiver(wXPayReceiver, intentFilter);
    }

    @Override
    protected void initView() {

        llTittle.setTxvTittle(R.string.pay);

        txvCar.setText(orderInfoModel.getCarVO().getName());
        String startTime = DateUtils.formatTime(DateUtils.FORMAT_TIME_ORDER, orderInfoModel.getStartTime());
        String endTime = DateUtils.formatTime(DateUtils.FORMAT_TIME_ORDER, orderInfoModel.getExpectedEndTime());
        txvDate.setText(String.format("%s 至 %s", startTime, endTime));
        // The amount is printed unscaled, so 12.5 shows as ¥12.5.
        txvTotal.setText(String.format("¥%s", orderInfoModel.getWaitPayAmount()));

        // Payment window in minutes, taken from the server config once it is loaded and from the
        // built-in default otherwise.
        long payTime = AppContants.ORDER_PAYTIME;
        if (AppConfig.orderConfingModel != null) {
            payTime = AppConfig.orderConfingModel.getPayTime();
        }

        long currentTimeStap = System.currentTimeMillis();
        long gmtTimeStap = orderInfoModel.getGmtModified();

        // The deadline is the order's last-modified time plus the window. For example, modified at
        // 1,000,000 ms with a 15-minute window and now at 1,300,000 ms gives 1,000,000 + 900,000 −
        // 1,300,000 = 600,000 ms, a ten-minute countdown.
        long diffTime = gmtTimeStap + payTime * 60 * 1000 - currentTimeStap;
        if (diffTime > 0) {
            countDownTimerUtils = new CountDownTimerUtils(diffTime, 1000);
            countDownTimerUtils.start();
        } else {
            // Already expired: show the lapsed text and hide submit so no payment can start.
            txvTime.setText(R.string.order_info_canlse);
            txv_submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 获取微信预约参数
     */
    private void createWechatOrder() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderInfoModel.getCarOrderId());
        // Code 1022 routes the reply to onNetRequestCallBack, parsed as WeChat pay parameters.
        sendPostRequsetWithToken("http://203.0.113.1:8082/icar-wrapper-web/api/wechat/createWechatOrder/%s/%s/%s"
                , 1022
                , paramsMap
                , new TypeToken<OkHttpResponse<WXPayInfoModel>>() {
        }.getType());
    }

    /**
     * 支付宝支付
     */
    private void createAliPayOrder() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderInfoModel.getCarOrderId());
        // Code 1042 routes the reply, parsed as an AliPayResponse carrying the order string.
        sendPostRequsetWithToken("http://203.0.113.1:8082/icar-wrapper-web/api/alipay/createAliPayOrder/%s/%s/%s"
                , 1042
                , paramsMap
                , new TypeToken<OkHttpResponse<AliPayResponse>>() {
        }.getType());
    }

    /**
     * 返回支付结果
     */
    private void payOrderSuccess() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the pay number kept from the most recently created payment order.
        paramsMap.put("carOrderPayNo", carOrderPayNo);
        // Code 1041; only a successful reply closes the screen.
        sendPostRequsetWithToken("http://203.0.113.1:8082/icar-wrapper-web/api/order/payOrderSuccess/%s/%s/%s"
                , 1041
                , paramsMap
                , new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    /**
     * 微信支付
     */
    private void payByWX(WXPayInfoModel payInfo) {
        // Builds the pay request from fields the server returned and signed, with a fixed app id
        // and package value. sendReq only hands the request to WeChat; the outcome arrives later
        // through WXPayReceiver.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }

    /**
     * 支付宝充值
     */
    private void payByAli(String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread and
                // passes its result map to payHandler instead of touching views.
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = ALIPAY_REQUEST;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信、支付宝支付结果回调
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        // payHandler is created in a field initializer with no looper given, so it runs on the
        // main thread and its branches may update the UI.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case WXPAY_REQUEST:
                    String resultWx = (String) msg.obj;
                    // WeChat code 0 reports success to the server and -2 is a user cancel; any
                    // other code shows a failure toast. An empty or null code only logs.
                    if (!TextUtils.isEmpty(resultWx)) {
                        switch (resultWx) {
                            case "0":
                                payOrderSuccess();
                                break;
                            case "-2":
                                TUtil.showFailToast(mContext, "取消支付");
                                break;
                            default:
                                TUtil.showFailToast(mContext, "支付失败");
                                break;
                        }
                    }
                    LUtil.i(TAG, "wxPay---result--->" + msg.obj);
                    break;
                case ALIPAY_REQUEST:
                    Map<String, String> mapResult = (Map<String, String>) msg.obj;
                    String text = mapResult.get("result");
                    // Alipay resultStatus 9000 reports success and 6001 is a user cancel; other
                    // statuses show a failure toast. A missing status only logs.
                    if (!TextUtils.isEmpty(mapResult.get("resultStatus"))) {
                        String resultAliPay = mapResult.get("resultStatus");
                        switch (resultAliPay) {
                            case "9000":
                                payOrderSuccess();
                                break;
                            case "6001":
                                TUtil.showFailToast(mContext, "取消支付");
                                break;
                            default:
                                TUtil.showFailToast(mContext, "支付失败");
                                break;
                        }
                    }
                    LUtil.i(TAG, "alipay---result--->" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.rb_wx, R.id.rb_ali, R.id.txv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_wx:
                break;
            case R.id.rb_ali:
                break;
            case R.id.txv_submit:
                // The radio choice is read only at submit, and the per-button clicks do nothing.
                // With no button checked, submit does nothing.
                switch (rgPay.getCheckedRadioButtonId()) {
                    case R.id.rb_wx:
                        createWechatOrder();
                        break;
                    case R.id.rb_ali:
                        createAliPayOrder();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        OkHttpResponse<WXPayInfoModel> wxPayInfoModelResponse;
        OkHttpResponse<AliPayResponse> aliPayResponse;
        switch (requestCode) {
            case 1022:
                wxPayInfoModelResponse = (OkHttpResponse<WXPayInfoModel>) response;
                // Requires both success and data before storing the pay number and launching
                // WeChat.
                if (wxPayInfoModelResponse.isSuccess() && wxPayInfoModelResponse.getData() != null) {

                    carOrderPayNo = wxPayInfoModelResponse.getData().getCarOrderPayNo();
                    payByWX(wxPayInfoModelResponse.getData());

                } else {
                    TUtil.showFailToast(mContext, R.string.pay_wx_false);
                }
                break;
            case 1042:
                aliPayResponse = (OkHttpResponse<AliPayResponse>) response;
                // The pay number is stored before the SDK starts, because payOrderSuccess reads it
                // when the result comes back.
                if (aliPayResponse.isSuccess()) {
                    carOrderPayNo = aliPayResponse.getData().getCarOrderPayNo();
                    payByAli(aliPayResponse.getData().getAliPayParam());
                } else {
                    TUtil.showFailToast(mContext, R.string.pay_ali_false);
                }
                break;
            case 1041:
                OkHttpResponse<String> okHttpResponse = (OkHttpResponse<String>) response;
                // A failed confirmation shows nothing here and leaves the screen open.
                if (okHttpResponse.isSuccess()) {
                    TUtil.showSuccessToast(mContext, R.string.pay_success);
                    // OrderDetailActivity closes itself on this RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Updates txvTime every second with the time left and hides submit when the deadline is
     * reached.
     */
    class CountDownTimerUtils extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is calledback.
         * @param countDownInterval The interval along the way to receiveback callbacks.
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remainder into minutes and seconds: 125,400 ms gives 125 s, which shows
            // as 2 min 5 s.
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            second = second % 60;
            txvTime.setText(String.format(getString(R.string.order_info_canlse_time), minute, second));
        }

        @Override
        public void onFinish() {
            // When the deadline passes while the screen is open, submit is hidden just as for an
            // order already expired at start.
            txvTime.setText(R.string.order_info_canlse);
            txv_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the WeChat result broadcast and forwards the result string to payHandler, so both
     * SDKs' results are handled in one place.
     */
    class WXPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The action check ignores other broadcasts. A missing extra yields null, which the
            // handler only logs.
            if ("com.xl.travel.wxpay".equals(intent.getAction())) {

                Message msg = new Message();
                msg.what = WXPAY_REQUEST;
                msg.obj = intent.getStringExtra("wxapp_pay_result");
                payHandler.sendMessage(msg);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the receiver and cancelling the timer stop callbacks from reaching the
        // destroyed screen's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wXPayReceiver);
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
