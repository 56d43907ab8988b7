/*
 * Collects a car reservation for one car category and posts it to the server. The category arrives
 * in the launching intent under "DATA". City and car brand come back from CarAreaActivity and
 * CarBrandActivity through onActivityResult, and the start and end times come from
 * CustomTimePicker through doConfirm. Submitting needs a token. createReservationOrder then checks
 * each input and the user's auth state before sending, and onNetRequestCallBack closes the screen
 * on a successful reply.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.CarBrandModel;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.beans.OrderReverationModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.StringUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomDialog;
import com.xl.travel.views.CustomTimePicker;
import com.xl.travel.views.PhoneEditTextView;

import java.util.HashMap;

public class OrderBespokeActivity extends BaseActivity implements CustomTimePicker.OnPickerClickListener {

  /**
   * Request codes that tell onActivityResult which picker replied.
   */
  private final static int REQUEST_CITY = 1000;
  private final static int REQUEST_MODEL = 1001;
  @BindView(R.id.txv_tittle)
  TextView txvTittle;
  @BindView(R.id.imgv_url)
  ImageView imgvUrl;
  @BindView(R.id.edit_num)
  EditText editNum;
  @BindView(R.id.edit_tel)
  PhoneEditTextView editTel;
  @BindView(R.id.txv_city)
  TextView txvCity;
  @BindView(R.id.txv_time_s)
  TextView txvTimeS;
  @BindView(R.id.txv_time_e)
  TextView txvTimeE;
  @BindView(R.id.txv_car_type)
  TextView txvCarType;

  private CarCategoryModel carCategoryModel;
  /**
   * Reservation window, rendered by initViewBydata and sent to the server as decimal strings.
   */
  private long startTime, expectedEndTime;
  private CustomTimePicker customTimePicker;
  /**
   * Stays null until a brand is picked, which blocks submission in createReservationOrder.
   */
  private CarBrandModel carBrandModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_car_reservation);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
    startTime = DateUtils.getDefaultTime();
    expectedEndTime = DateUtils.getDefaultEndTime();

    // Cast without a check; initView reads this category's name and banner, so the launcher must
    // supply a CarCategoryModel here.
    carCategoryModel = (CarCategoryModel) getIntent().getSerializableExtra("DATA");

    customTimePicker = new CustomTimePicker(mContext);
    customTimePicker.setOnPickerClickListener(this);
  }

  @Override
  protected void initView() {
    txvCity.setText(AppConfig.selectedCity.getCnName());
    txvTittle.setText(carCategoryModel.getCategoryName());
    GlideUtils.getIntance(mContext).loadFitCenter(carCategoryModel.getCategoryBannerUrl(), imgvUrl);

    initViewBydata();
  }

  @Override
  protected void initEvent() {

  }

  /**
   * Re-renders both time labels from the fields; runs at start and after each picker confirm.
   */
  private void initViewBydata() {
    txvTimeS.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_SHOW, startTime));
    txvTimeE.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_SHOW, expectedEndTime));
  }

  @Override
  public void doConfirm(long startTime, long endTime) {
    this.startTime = startTime;
    this.expectedEndTime = endTime;
    initViewBydata();
  }

  @OnClick({R.id.imgv_back, R.id.rl_city, R.id.rl_time_s, R.id.rl_time_e, R.id.rl_car_type, R.id.txv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imgv_back:
        finish();
        break;
      case R.id.rl_city:
        Intent cityIntent = new Intent(OrderBespokeActivity.this, CarAreaActivity.class);
        cityIntent.putExtra("DATA", txvCity.getText().toString());
        startActivityForResult(cityIntent, REQUEST_CITY);
        break;
      case R.id.rl_time_s:
      case R.id.rl_time_e:
        // Both rows open the same picker, which returns start and end together through doConfirm.
        customTimePicker.show();
        break;
      case R.id.rl_car_type:
        Intent modelIntent = new Intent(OrderBespokeActivity.this, CarBrandActivity.class);
        // Passes the current brand, which is null on the first pick.
        modelIntent.putExtra("DATA", carBrandModel);
        startActivityForResult(modelIntent, REQUEST_MODEL);
        break;
      case R.id.txv_submit:
        // Without a token the login screen opens, and nothing is validated or sent.
        if (TextUtils.isEmpty(AppConfig.token)) {
          startActivity(new Intent(mContext, LoginActivity.class));
        } else {
          createReservationOrder();
        }
        break;
    }
  }

  /**
   * Checks run in a fixed order, and the first failure shows its toast and returns, so one tap
   * shows at most one message.
   */
  private void createReservationOrder() {
    //判断预约城市是否为空
    if (TextUtils.isEmpty(txvCity.getText())) {
      TUtil.showFailToast(mContext, R.string.reservation_city_toast);
      return;
    }
    //判断预约开始时间是否为空
    if (TextUtils.isEmpty(txvTimeS.getText())) {
      TUtil.showFailToast(mContext, R.string.reservation_time_s_toast);
      return;
    }
    //判断预约结束时间是否为空
    if (TextUtils.isEmpty(txvTimeE.getText())) {
      TUtil.showFailToast(mContext, R.string.reservation_time_e_toast);
      return;
    }
    //判断汽车品牌
    if (carBrandModel == null) {
      TUtil.showFailToast(mContext, R.string.reservation_carType_toast);
      return;
    }
    //判断用车数量
    if (TextUtils.isEmpty(editNum.getText())) {
      TUtil.showFailToast(mContext, R.string.reservation_num_toast);
      return;
    }
    //判断用车数量
    if (Integer.valueOf(editNum.getText().toString()) == 0) {
      TUtil.showFailToast(mContext, R.string.reservation_num_toast);
      return;
    }
    //判断联系方式
    if (TextUtils.isEmpty(editTel.getText())) {
      TUtil.showFailToast(mContext, R.string.reservation_tel_toast);
      return;
    } else if (!StringUtils.isMobile(editTel.getPhoneText())) {
      TUtil.showFailToast(mContext, R.string.login_phone_2);
      return;
    }
    //判断用户的状态
    if (AppConfig.checkUserAuth() == 0) {
      // The auth state is read again for each branch. A result of 0 shows a dialog whose cancel
      // dismisses it and whose submit opens UserAuthActivity.
      CustomDialog authDialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message, CustomDialog.NORMAL);
      authDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
        @Override
        public void onCancle() {
          authDialog.dismiss();
        }

        @Override
        public void onSubmit() {
          startActivity(new Intent(mContext, UserAuthActivity.class));
        }
      });
      authDialog.show();
    } else if (1 == AppConfig.checkUserAuth()) {
      // A result of 1 shows a NO_CANCLE dialog whose handlers do nothing, so no request is sent.
      CustomDialog dialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message_check, CustomDialog.NO_CANCLE);
      dialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
        @Override
        public void onCancle() {

        }

        @Override
        public void onSubmit() {

        }
      });
      dialog.show();
    } else if (2 == AppConfig.checkUserAuth()) {
      // A result of 2 shows the auth_message_false text and opens UserAuthActivity on submit.
      CustomDialog dialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message_false, CustomDialog.NORMAL);
      dialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
        @Override
        public void onCancle() {

        }

        @Override
        public void onSubmit() {
          startActivity(new Intent(mContext, UserAuthActivity.class));
        }
      });
      dialog.show();
    } else {
      // Any other result sends the order; the progress dialog shown here is hidden again in
      // onNetRequestCallBack.
      showDialog();
      HashMap<String, Object> map = new HashMap<>();
      map.put("carCategoryId", carCategoryModel.getId());
      map.put("areaId", txvCity.getText().toString());
      map.put("startTime", String.valueOf(startTime));
      map.put("endTime", String.valueOf(expectedEndTime));
      map.put("carBrandId", carBrandModel.getId());
      map.put("carType", txvCarType.getText().toString());
      map.put("carNumber", editNum.getText().toString());
      map.put("phone", editTel.getPhoneText());
      // 1030 comes back as requestCode so the callback can pick out this reply, and the body is
      // parsed as an OkHttpResponse wrapping OrderReverationModel.
      sendPostRequsetWithToken("http://203.0.113.10:8082/icar-wrapper-web/api/reservation/order/createReservationOrder/%s/%s/%s",
          1030, map, new TypeToken<OkHttpResponse<OrderReverationModel>>() {
      }.getType());
    }
  }

  @Override
  protected void onNetRequestCallBack(int requestCode, Object obj) {
    super.onNetRequestCallBack(requestCode, obj);
    // The progress dialog is hidden for every reply, before the code is checked.
    hintDialog();
    if (requestCode == 1030) {
      final OkHttpResponse okHttpResponse = (OkHttpResponse) obj;
      // On success the screen closes; otherwise the server's errmsg is shown and the form stays
      // open for another try.
      if (okHttpResponse.isSuccess()) {
        TUtil.showSuccessToast(mContext, R.string.reservation_success);
        finish();
      } else {
        TUtil.showFailToast(mContext, okHttpResponse.getErrmsg());
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or a null intent leaves the form unchanged.
    if (Activity.RESULT_OK == resultCode && data != null) {
      switch (requestCode) {
        case REQUEST_CITY:
          // A null area keeps the previous city text.
          CarAreaModel carAreaModel = (CarAreaModel) data.getSerializableExtra("DATA");
          if (carAreaModel != null) {
            txvCity.setText(carAreaModel.getCnName());
          }
          break;
        case REQUEST_MODEL:
          // The model is kept so its id can be sent as carBrandId on submit, and its full name
          // fills txvCarType.
          carBrandModel = (CarBrandModel) data.getSerializableExtra("DATA");
          if (carBrandModel != null)
            txvCarType.setText(carBrandModel.getFullName());
          break;
      }
    }
  }
}
