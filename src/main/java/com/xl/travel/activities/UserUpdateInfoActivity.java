/*
 * Lets the user edit one profile item (nickname, signature, or emergency contact name and phone),
 * chosen by an int in the launching intent. The fields are prefilled from AppConfig.userInfoModel,
 * only those for the chosen mode are made visible, and the title bar's right text submits. A
 * submit validates the input, shows the progress dialog and posts the change. A successful reply
 * calls selectById(), and the reply tagged 1002 replaces the shared user model, returns RESULT_OK
 * and closes the screen.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.StringUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

import java.util.HashMap;
import java.util.Map;

public class UserUpdateInfoActivity extends BaseActivity {


    @BindView(R.id.edit_nick)
    EditText editNick;
    @BindView(R.id.edit_sign)
    EditText editSign;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_num)
    PhoneEditTextView editNum;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;

    /**
     * 0: 昵称   1：签名    2：紧急联系人
     */
    private int updateType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields already
        // hold views when super.onCreate runs.
        setContentView(R.layout.activity_user_update_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing "DATA" extra gives 0, the nickname mode. A value other than 0, 1 or 2 sets no
        // title, reveals no field and makes the submit click do nothing.
        updateType = getIntent().getIntExtra("DATA", 0);
    }

    @Override
    protected void initView() {
        // All four fields are filled whatever the mode, so the contact mode opens with both the
        // stored person and the stored phone.
        editNick.setText(AppConfig.userInfoModel.getNickname());
        editSign.setText(AppConfig.userInfoModel.getPersonalSignature());
        editNum.setText(AppConfig.userInfoModel.getEmergencyPhone());
        editName.setText(AppConfig.userInfoModel.getEmergencyPerson());
        switch (updateType) {
            case 0:
                llTittle.setTxvTittle(R.string.update_nick);
                editNick.setVisibility(View.VISIBLE);
                break;
            case 1:
                llTittle.setTxvTittle(R.string.update_sign);
                editSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                llTittle.setTxvTittle(R.string.update_contacts);
                editName.setVisibility(View.VISIBLE);
                editNum.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initEvent() {
        llTittle.setOnRightTextViewListener(new CustomTittleLayout.OnRightTextViewListener() {
            @Override
            public void onClick() {
                // Routes on the same updateType that initView used to pick the visible fields, so
                // the request always matches what the user edited.
                switch (updateType) {
                    case 0:
                        updateNick();
                        break;
                    case 1:
                        updateSign();
                        break;
                    case 2:
                        updateContact();
                        break;
                }
            }
        });
    }

    private void updateNick() {
        // Emoji are stripped only after this check, so text made only of emoji passes here and is
        // sent as whatever filterEmoji returns.
        if (TextUtils.isEmpty(editNick.getText())) {
            TUtil.showFailToast(mContext, R.string.update_nick_hint);
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", StringUtils.filterEmoji(editNick.getText().toString()));
        // The tag 1007 is the flag onNetRequestCallBack receives for this reply.
        sendPostRequsetWithToken("http://203.0.113.10:8082/icar-wrapper-web/api/customer/updateName/%s/%s/%s", 1007, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    private void updateSign() {
        if (TextUtils.isEmpty(editSign.getText())) {
            TUtil.showFailToast(mContext, R.string.update_sign_hint);
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("personalSignature", StringUtils.filterEmoji(editSign.getText().toString()));
        sendPostRequsetWithToken("http://203.0.113.10:8082/icar-wrapper-web/api/customer/updatePersonalSignature/%s/%s/%s", 1008, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    private void updateContact() {
        // Checks run in order: name, then number, then the mobile format of getPhoneText(). The
        // first failure shows a toast and returns before any dialog or request.
        if (TextUtils.isEmpty(editName.getText())) {
            TUtil.showFailToast(mContext, R.string.update_contacts_name);
            return;
        }
        if (TextUtils.isEmpty(editNum.getText())) {
            TUtil.showFailToast(mContext, R.string.update_contacts_number);
            return;
        }
        if (!StringUtils.isMobile(editNum.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("emergencyPerson", StringUtils.filterEmoji(editName.getText().toString()));
        // The phone is sent unfiltered as getPhoneText(), the same value the format check tested.
        params.put("emergencyPhone", editNum.getPhoneText());
        sendPostRequsetWithToken("http://203.0.113.10:8082/icar-wrapper-web/api/customer/updateEmergencyInfo/%s/%s/%s", 1009, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int flag, Object o) {
        super.onNetRequestCallBack(flag, o);
        OkHttpResponse okHttpResponse;
        switch (flag) {
            case 1007:
                okHttpResponse = (OkHttpResponse) o;
                // On success the dialog stays up; it is hidden in the 1002 branch. The user
                // therefore sees one continuous wait across the update and the reload.
                if (okHttpResponse.isSuccess()) {
                    selectById();
                } else {
                    hintDialog();
                    TUtil.showFailToast(mContext, R.string.update_fail);
                }
                break;
            case 1008:
                okHttpResponse = (OkHttpResponse) o;
                if (okHttpResponse.isSuccess()) {
                    selectById();
                } else {
                    hintDialog();
                    TUtil.showFailToast(mContext, R.string.update_fail);
                }
                break;
            case 1009:
                okHttpResponse = (OkHttpResponse) o;
                if (okHttpResponse.isSuccess()) {
                    selectById();
                } else {
                    hintDialog();
                    TUtil.showFailToast(mContext, R.string.update_fail);
                }
                break;
            case 1002:
                // The dialog is hidden first because this branch ends the update flow whatever the
                // outcome.
                hintDialog();
                okHttpResponse = (OkHttpResponse) o;
                if (okHttpResponse.isSuccess()) {
                    // The fetched model replaces the shared AppConfig.userInfoModel, so any screen
                    // reading it afterwards sees the new values. RESULT_OK is set before finish so
                    // the caller receives it.
                    AppConfig.userInfoModel = (UserInfoModel) okHttpResponse.getData();
                    TUtil.showSuccessToast(mContext, R.string.update_success);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // On failure the screen stays open with the edited text still in place.
                    TUtil.showFailToast(mContext, R.string.update_fail_sncy);
                }
                break;
        }

    }
}
