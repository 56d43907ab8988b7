/*
 * Shows the account screen and routes taps on its menu rows to account activities. When AppConfig
 * holds a user model, the screen shows the avatar, nickname and verification status; otherwise it
 * shows a login prompt. ButterKnife binds the views in onCreateView, they are released in
 * onDestroyView, and the screen is redrawn from the shared AppConfig state on onResume and
 * whenever the fragment is shown again. Network results come back through onNetRequestCallBack
 * keyed by request code: 1002 stores the user model, and 1012 stores the auth model and redraws.
 * The customer service row leads from a confirm dialog, through a runtime permission check, to the
 * phone dialer.
 */
package com.xl.travel.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.AboutUsActivity;
import com.xl.travel.activities.LoginActivity;
import com.xl.travel.activities.UserAuthActivity;
import com.xl.travel.activities.UserInfoActivity;
import com.xl.travel.activities.UserOrderActivity;
import com.xl.travel.activities.UserSubscribeActivity;
import com.xl.travel.activities.UserViolationActivity;
import com.xl.travel.activities.UserWalletActivity;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.SPUtil;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomDialog;

public class MineFragment extends BaseFragment {

  @BindView(R.id.imgv_header)
  ImageView imgvHeader;
  @BindView(R.id.txv_nick)
  TextView txvNick;
  @BindView(R.id.txv_auth)
  TextView txvAuth;
  @BindView(R.id.ll_user)
  LinearLayout llUser;
  @BindView(R.id.txv_login)
  TextView txvLogin;
  @BindView(R.id.rl_tittle)
  RelativeLayout rlTittle;
  @BindView(R.id.txv_exit)
  TextView txvExit;

  /**
   * Returned by ButterKnife.bind. onDestroyView calls unbind on it, and unbind throws if called
   * twice.
   */
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    mView = inflater.inflate(R.layout.fragment_mine, container, false);
    unbinder = ButterKnife.bind(this, mView);
    return mView;
  }

  @Override
  protected void initView() {
    // Sets a top margin equal to the status bar height and leaves the other margins at 0. The
    // existing layout params object is changed in place and not reassigned.
    RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rlTittle.getLayoutParams();
    rl.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);
  }

  @Override
  protected void initEvent() {
    // These plain listeners go on rl_cs and txv_about, which the ButterKnife binding also wires to
    // onViewClicked. A view keeps only one click listener, so whichever setOnClickListener call
    // runs last is the one in effect.
    mView.findViewById(R.id.rl_cs)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showCallDialog();
          }
        });
    mView.findViewById(R.id.txv_about)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(new Intent(mContext, AboutUsActivity.class));
          }
        });
  }

  @Override
  protected void initData() {

  }

  /**
   * Fragments switched with hide and show get no onResume, so the screen is refreshed here when it
   * becomes visible again.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      selectById();
      refreshView();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshView();
    selectById();
  }

  /**
   * Redraws only from AppConfig globals. With a user model it shows the user block and logout and
   * hides login. Without one it does the reverse and resets the avatar to the default image.
   */
  private void refreshView() {
    if (AppConfig.userInfoModel != null) {
      txvLogin.setVisibility(View.GONE);
      llUser.setVisibility(View.VISIBLE);
      txvExit.setVisibility(View.VISIBLE);

      GlideUtils.getIntance(mContext)
          .loadHeader(AppConfig.userInfoModel.getHeadPortrait(), imgvHeader);

      // A null or empty nickname falls back to the app name, because TextUtils.isEmpty treats null
      // as empty.
      txvNick.setText(TextUtils.isEmpty(AppConfig.userInfoModel.getNickname()) ? getString(
          R.string.app_name) : AppConfig.userInfoModel.getNickname());

      // Status codes 0 through 3 each map to a string; any other value leaves the previous text in
      // place.
      switch (AppConfig.checkUserAuth()) {
        case 0:
          txvAuth.setText(R.string.mine_check_0);
          break;
        case 1:
          txvAuth.setText(R.string.mine_check_1);
          break;
        case 2:
          txvAuth.setText(R.string.mine_check_2);
          break;
        case 3:
          txvAuth.setText(R.string.mine_check_3);
      }
    } else {
      txvLogin.setVisibility(View.VISIBLE);
      llUser.setVisibility(View.GONE);
      txvExit.setVisibility(View.GONE);

      imgvHeader.setImageResource(R.drawable.ic_sys_default_header);
    }
  }

  /**
   * The dialog's submit button starts the permission check, and cancel does nothing.
   */
  public void showCallDialog() {
    CustomDialog dialog = new CustomDialog(mContext, R.string.cs_tittle, R.string.cs_call, CustomDialog.NORMAL);
    dialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
      @Override public void onSubmit() {
        checkCallPermission();
      }

      @Override public void onCancle() {

      }
    });
    dialog.show();
  }

  /**
   * Below Android 6.0 permissions are granted at install, so the dialer opens at once. Otherwise
   * it opens only if CALL_PHONE is already granted; if not, the permission is requested with code
   * 1000, which onRequestPermissionsResult answers.
   */
  private void checkCallPermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      callCs();
    } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      callCs();
    } else {
      requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, 1000);
    }
  }

  private void callCs() {
    // ACTION_DIAL only fills the number into the dialer, and the user still presses call. The
    // number is the mine_cs_tel string resource prefixed with the tel: scheme.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse("tel:" + getString(R.string.mine_cs_tel)));
    startActivity(intent);
  }

  /**
   * Every bound click first requires a logged-in user. With none, login opens for result with
   * request code 10000 and nothing else runs, so a tap on txv_login also lands there. Once a user
   * exists, ids with no case below, such as rl_cs, txv_about and txv_login, do nothing here.
   */
  @OnClick({ R.id.txv_auth, R.id.rl_tittle, R.id.txv_exit, R.id.txv_order, R.id.txv_sub,
      R.id.txv_violation, R.id.rl_cs, R.id.txv_about, R.id.txv_login, R.id.txv_wallet })
  public void onViewClicked(View view) {

    if (AppConfig.userInfoModel == null) {
      Intent intent = new Intent(mContext, LoginActivity.class);
      startActivityForResult(intent, 10000);
      return;
    }

    switch (view.getId()) {

      case R.id.txv_auth:
        // Verification opens only for status 0 or 2; for 1 or 3 the tap is ignored.
        if (0 == AppConfig.checkUserAuth() || 2 == AppConfig.checkUserAuth()) {
          startActivity(new Intent(mContext, UserAuthActivity.class));
        }
        break;

      case R.id.rl_tittle:
        startActivity(new Intent(mContext, UserInfoActivity.class));
        break;

      case R.id.txv_exit:
        // Logging out clears the three shared session globals and overwrites the stored token with
        // an empty string. It then redraws before opening login, so this screen already shows the
        // logged-out state when the user comes back.
        AppConfig.token = null;
        AppConfig.userInfoModel = null;
        AppConfig.userAuthInfoModel = null;
        SPUtil.put(mContext, "XLZC_TOKEN", "");
        refreshView();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        break;

      case R.id.txv_order:
        startActivity(new Intent(mContext, UserOrderActivity.class));
        break;

      case R.id.txv_wallet:
        startActivity(new Intent(mContext, UserWalletActivity.class));
        break;

      case R.id.txv_sub:
        startActivity(new Intent(mContext, UserSubscribeActivity.class));
        break;

      case R.id.txv_violation:
        startActivity(new Intent(mContext, UserViolationActivity.class));
        break;
    }
  }

  /**
   * Each result is cast to OkHttpResponse without a type check. A failed response leaves the
   * globals unchanged.
   */
  @Override protected void onNetRequestCallBack(int requestCode, Object data) {
    super.onNetRequestCallBack(requestCode, data);
    switch (requestCode) {

      case 1002:
        OkHttpResponse userInfoResponse = (OkHttpResponse) data;
        if (userInfoResponse.isSuccess()) {
          AppConfig.userInfoModel = (UserInfoModel) userInfoResponse.getData();
          // Only the 1012 branch redraws; this branch passes on to selectByCustomerId instead of
          // calling refreshView.
          selectByCustomerId();
        }
        break;

      case 1012:
        OkHttpResponse authInfoResponse = (OkHttpResponse) data;
        if (authInfoResponse.isSuccess()) {
          AppConfig.userAuthInfoModel = (UserAuthInfoModel) authInfoResponse.getData();
          refreshView();
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 1000) {
      // grantResults can be empty if the request was interrupted. Only the first entry is checked
      // because just one permission is asked for. The dial needs no permission, so it opens anyway.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        callCs();
      } else {
        TUtil.showFailToast(mContext, R.string.app_permissions_false);
        callCs();
      }
    }
  }

  /**
   * unbind nulls the bound view fields, so refreshView must not run after this until onCreateView
   * binds again.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
