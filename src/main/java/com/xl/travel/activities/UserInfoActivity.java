/*
 * Shows the signed-in user's profile from the shared AppConfig.userInfoModel. From here the user
 * can change the avatar or open an edit screen for the nickname, signature or emergency contact.
 * Tapping the avatar first checks camera and storage permission, then opens a single-image picker.
 * The chosen compressed image is shown at once and uploaded with request code 1011. A successful
 * upload calls selectById, and the 1002 response replaces AppConfig.userInfoModel. When the edit
 * screen returns RESULT_OK under request 1000, initView runs again so the labels show the new
 * values.
 */
package com.xl.travel.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;

import java.util.List;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.imgv_header)
    ImageView imgvHeader;
    @BindView(R.id.txv_nick)
    TextView txvNick;
    @BindView(R.id.txv_remark)
    TextView txvRemark;
    @BindView(R.id.txv_contacts)
    TextView txvContacts;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so the bound fields are already
        // non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.user);
        // Each empty or null field falls back to a string resource; for example, an empty nickname
        // shows app_name rather than a blank label. AppConfig.userInfoModel must be non-null here,
        // because it is dereferenced directly.
        txvNick.setText(TextUtils.isEmpty(AppConfig.userInfoModel.getNickname()) ?
                getString(R.string.app_name) : AppConfig.userInfoModel.getNickname());
        txvRemark.setText(TextUtils.isEmpty(AppConfig.userInfoModel.getPersonalSignature()) ?
                getString(R.string.default_sign) : AppConfig.userInfoModel.getPersonalSignature());
        txvContacts.setText(TextUtils.isEmpty(AppConfig.userInfoModel.getEmergencyPerson()) ?
                getString(R.string.user_contacts_hint) : AppConfig.userInfoModel.getEmergencyPerson());
        GlideUtils.getIntance(mContext).loadHeader(AppConfig.userInfoModel.getHeadPortrait(), imgvHeader);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Below Android 6.0 (M), permissions are granted at install, so the picker opens directly.
     * Otherwise both CAMERA and WRITE_EXTERNAL_STORAGE must already be held; if not, a request
     * with code 1000 goes out, and onRequestPermissionsResult continues the flow.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startImageSelect();
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startImageSelect();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    /*图片选择*/
    private void startImageSelect() {
        // Opens the gallery for images only, in 3 columns, in single-selection mode with a camera
        // entry and compression on. The result comes back to onActivityResult under request code
        // 0.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(0);
    }

    @OnClick({R.id.imgv_header, R.id.rl_nick, R.id.rl_remark, R.id.rl_contact})
    public void onViewClicked(View view) {
        Intent intent;
        // Each row opens UserUpdateInfoActivity with request code 1000 and a DATA value of 0
        // (nickname row), 1 (remark row) or 2 (contact row). onActivityResult refreshes the labels
        // when the result is RESULT_OK.
        switch (view.getId()) {
            case R.id.imgv_header:
                checkCameraPermission();
                break;
            case R.id.rl_nick:
                intent = new Intent(mContext, UserUpdateInfoActivity.class);
                intent.putExtra("DATA", 0);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_remark:
                intent = new Intent(mContext, UserUpdateInfoActivity.class);
                intent.putExtra("DATA", 1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_contact:
                intent = new Intent(mContext, UserUpdateInfoActivity.class);
                intent.putExtra("DATA", 2);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    private void updateUserHeader(String headerPath) {
        // The dialog opened here is closed by hintDialog, either in the upload-failure branch or
        // in the later 1002 branch, so every path after the upload must reach one of them.
        showDialog();
        sendFilePostRequset("http://203.0.113.1:8082/icar-wrapper-web/api/customer/uploadHeadPortrait/%s/%s/%s", 1011, headerPath,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object o) {
        super.onNetRequestCallBack(requestCode, o);
        OkHttpResponse<String> response;
        switch (requestCode) {
            case 1011:
                // An upload success leaves the dialog open; selectById is called next, and the
                // dialog stays up until the 1002 branch runs.
                response = (OkHttpResponse<String>) o;
                if (response.isSuccess()) {
                    selectById();
                } else {
                    hintDialog();
                    TUtil.showFailToast(mContext, R.string.update_fail_header);
                }
                break;
            // On failure the avatar is reloaded from the stored model, which undoes the preview
            // that onActivityResult showed before the upload.
            case 1002:
                hintDialog();
                OkHttpResponse<UserInfoModel> userInfoResponse = (OkHttpResponse<UserInfoModel>) o;
                if (userInfoResponse.isSuccess()) {
                    AppConfig.userInfoModel = userInfoResponse.getData();
                    TUtil.showSuccessToast(mContext, R.string.update_success_header);
                } else {
                    TUtil.showFailToast(mContext, R.string.update_fail_header);
                    GlideUtils.getIntance(mContext).loadHeader(AppConfig.userInfoModel.getHeadPortrait(), imgvHeader);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both grants are checked by index, in the order they were requested (CAMERA, then
        // storage). An empty results array, as when the prompt is dismissed, fails the length
        // check and shows the failure toast.
        if (requestCode == 1000) {
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startImageSelect();
            } else
                TUtil.showFailToast(mContext, R.string.app_permissions_false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker or the edit screen changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
//                文件选择回调
                case 0:
                    // selectionMode(1) returns at most one item, so only index 0 is read. Its
                    // compressed path is shown immediately and then uploaded.
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    GlideUtils.getIntance(mContext).loadHeader(media.get(0).getCompressPath(), imgvHeader);
                    updateUserHeader(media.get(0).getCompressPath());
                    break;
                // Request code 1000 here is the edit screen's result. The permission request uses
                // the same number but arrives through onRequestPermissionsResult.
                case 1000:
                    initView();
                    break;
            }
        }
    }
}
