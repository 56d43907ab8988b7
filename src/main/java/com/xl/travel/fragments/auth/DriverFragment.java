/*
 * Collects the main and secondary pages of the user's driving licence and uploads each one as soon
 * as it is picked. A tap stores the page in selectCode, checks camera and storage permission, and
 * opens the picture picker with selectCode as the request code. onActivityResult previews and
 * posts the file. onNetRequestCallBack then sets that page's flag or restores its placeholder.
 * Uploaded pages ignore further taps. Submit shows success and closes the host activity only when
 * both flags are set.
 */
package com.xl.travel.fragments.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.xl.travel.R;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.TUtil;

import java.lang.reflect.Type;

/**
 * @path com.xl.travel.fragments.auth.DriverFragment
 * @describe 身份认证 驾驶证页面
 */
public class DriverFragment extends BaseFragment {

    @BindView(R.id.imgv_driver_main)
    ImageView imgvDriverMain;
    @BindView(R.id.imgv_driver_vice)
    ImageView imgvDriverVice;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 0 means the main page and 1 the secondary page. It doubles as the picker's request code and
     * keeps its value across the permission prompt.
     */
    private int selectCode = 0;

    /**
     * Set only after a successful upload (1017 for main, 1018 for secondary). Together with
     * isViceUpload it gates submit.
     */
    private boolean isMainUpload;
    private boolean isViceUpload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initView() {
        // Each licence image is two thirds of the screen wide, with height four sevenths of the
        // width, in integer math. A 720 px wide screen gives 480 x 274. Both views share the one
        // params object.
        int width = AppUtils.deviceWidth(mContext) * 2 / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 4 / 7);
        params.setMargins(0, AppUtils.dp2px(mContext, 14), 0, 0);
        imgvDriverMain.setLayoutParams(params);
        imgvDriverVice.setLayoutParams(params);
    }

    /**
     * 检测相机权限
     */
    private void checkCameraPermission() {
        //权限处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6.0 permissions are granted at install time, so the picker opens
            // directly.
            startImageSelect();
            return;
        }

        //检查权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Camera and storage must both already be granted. Otherwise both are requested under
            // code 1000, and onRequestPermissionsResult resumes the pick.
            startImageSelect();
        } else {
            //申请相机与存储权限
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        }
    }

    /**
     * 启动图片选择
     */
    private void startImageSelect() {
        // The picker returns under selectCode, so onActivityResult sees case 0 or 1. Compression
        // is on, hence the compressed path is read there.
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
                .forResult(selectCode);
    }


    /**
     * 上传驾驶证主页
     *
     * @param filePath 图片路径
     */
    private void uploadLicenseMain(String filePath) {
        // The dialog is dismissed in onNetRequestCallBack for any request code.
        showDialog();
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/uploadLicenseMain/%s/%s/%s";// ：请求URL
        Type type = new TypeToken<OkHttpResponse<UserAuthInfoModel>>() {}.getType();
        // Request code 1017 routes the reply to the main-page case; the secondary upload below
        // uses 1018.
        sendFilePostRequset(url, 1017, filePath, type);
    }

    /**
     * 上传驾驶证副页
     *
     * @param filePath 图片路径
     */
    private void uploadLicenseVice(String filePath) {
        showDialog();
        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/uploadLicenseVice/%s/%s/%s";// ：请求URL
        Type type = new TypeToken<OkHttpResponse<UserAuthInfoModel>>() {}.getType();
        sendFilePostRequset(url, 1018, filePath, type);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.imgv_driver_main, R.id.imgv_driver_vice, R.id.txv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_driver_main:
                // An uploaded page ignores taps, so its confirmed photo cannot be replaced here.
                if (!isMainUpload) {
                    selectCode = 0;
                    checkCameraPermission();
                }
                break;
            case R.id.imgv_driver_vice:
                if (!isViceUpload) {
                    selectCode = 1;
                    checkCameraPermission();
                }
                break;
            case R.id.txv_submit:
                // The main page is checked first, so with neither uploaded only its message shows.
                if(!isMainUpload){
                    TUtil.showFailToast(mContext, R.string.auth_driver_main_toast);
                    return;
                }

                if(!isViceUpload){
                    TUtil.showFailToast(mContext, R.string.auth_driver_vice_toast);
                    return;
                }
                // No further request is sent. Submit only reports success and closes the host
                // activity.
                TUtil.showSuccessToast(mContext, R.string.auth_submit_toast);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        // Dismisses the dialog for either upload before checking the result.
        hintDialog();
        OkHttpResponse<UserAuthInfoModel> authInfoResponse;
        switch (requestCode){
            case 1017:
                authInfoResponse = (OkHttpResponse<UserAuthInfoModel>) response;
                if(!authInfoResponse.isSuccess()){
                    TUtil.showFailToast(mContext, authInfoResponse.getErrmsg());
                    // On failure the picked preview is swapped back to the placeholder and the
                    // flag stays false, so the page can be picked again. Case 1018 below does the
                    // same for the secondary page.
                    GlideUtils.getIntance(mContext).load(R.drawable.ic_auth_driver, imgvDriverMain);
                    return;
                }
                isMainUpload = true;
                break;
            case 1018:
                authInfoResponse = (OkHttpResponse<UserAuthInfoModel>) response;
                if(!authInfoResponse.isSuccess()){
                    TUtil.showFailToast(mContext, authInfoResponse.getErrmsg());
                    GlideUtils.getIntance(mContext).load(R.drawable.ic_auth_driver_second, imgvDriverVice);
                    return;
                }
                isViceUpload = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {//权限申请
            // Both permissions must be granted. A result with fewer than two entries ends in the
            // failure toast.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startImageSelect();
            } else {
                TUtil.showFailToast(mContext, R.string.app_permissions_false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both pages unchanged.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 0:
                // Uses the first selected item's compressed file, previews it, then uploads it as
                // the main page. Case 1 below does the same for the secondary page.
                String mainPath =  PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                GlideUtils.getIntance(mContext).load(mainPath, imgvDriverMain);
                uploadLicenseMain(mainPath);
                break;
            case 1:
                String vicePath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                GlideUtils.getIntance(mContext).load(vicePath, imgvDriverVice);
                uploadLicenseVice(vicePath);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound image views when the view hierarchy is destroyed.
        unbinder.unbind();
    }
}
