/*
 * Base for the app's fragments. It runs three init hooks once the view exists, shows and hides a
 * spinning loading dialog, and sends signed GET, JSON POST and file upload requests through the
 * shared OkHttpUtils. Each request carries an integer code. The callback parses the body on an
 * OkHttp thread and posts the code and result to netHandler, which calls onNetRequestCallBack.
 * Codes 100 and 101 mean network failure and parse failure, so subclasses pick other codes and
 * override onNetRequestCallBack.
 */
package com.xl.travel.fragments.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.net.OkHttpUtils;
import com.xl.travel.sign.SignUtil;
import com.xl.travel.utils.LUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @describler:fragment基类,与BaseActivity的约定相同:100网络异常,101数据解析错误
 */
public abstract class BaseFragment extends Fragment {

    public String TAG;

    public Context mContext;
    public View mView;
    public Unbinder unbinder;

    private OkHttpUtils okHttpUtils;
    private Gson gson;
    /**
     * Only the dialog from the latest showDialog call is kept, so hintDialog dismisses just that
     * one.
     */
    private AlertDialog requestDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * messages sent from OkHttp threads are handled there.
     */
    @SuppressLint("HandlerLeak")
    Handler netHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onNetRequestCallBack(msg.what, msg.obj);
        }
    };

    @Override
    public void onAttach(Context context) {
        // gson, TAG and okHttpUtils are first set here, so the request methods and their callbacks
        // need the fragment to be attached.
        super.onAttach(context);
        mContext = context;
        gson = new Gson();
        TAG = this.getClass().getSimpleName();
        okHttpUtils = OkHttpUtils.getInstance();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this order, data, then views, then listeners, each time a view is
        // created.
        initData();
        initView();
        initEvent();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 展示dialog
     */
    protected void showDialog() {
        Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate);
        mAnimation.setInterpolator(new LinearInterpolator());
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_loading, null);
        ImageView imgvBg = view.findViewById(R.id.imgv_loading);
        imgvBg.startAnimation(mAnimation);
        requestDialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        // show comes before setContentView and the window calls, since AlertDialog installs its
        // own layout when first shown and would replace an earlier content view.
        requestDialog.show();
        requestDialog.setContentView(view);
        requestDialog.setCanceledOnTouchOutside(true);

        Window w = requestDialog.getWindow();
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        w.setGravity(Gravity.CENTER);
    }

    /**
     * 隐藏dialog
     */
    protected void hintDialog() {
        // Skipped once the activity is gone or finishing, whose window may no longer take the
        // dismiss.
        if (requestDialog != null && getActivity() != null && !getActivity().isFinishing())
            requestDialog.dismiss();
    }

    /**
     * 根据token值获取登陆用户信息
     */
    protected void selectById() {
        if (TextUtils.isEmpty(AppConfig.token)) {
            return;
        }
        // Without a token nothing is sent; otherwise the answer reaches onNetRequestCallBack with
        // what 1002 and an OkHttpResponse<UserInfoModel>, as selectByCustomerId does with 1012 and
        // UserAuthInfoModel.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/selectById/%s/%s/%s", 1002, true, new TypeToken<OkHttpResponse<UserInfoModel>>() {
        }.getType());
    }

    /**
     * 根据id获取用户认证信息
     */
    protected void selectByCustomerId() {
        if (TextUtils.isEmpty(AppConfig.token)) {
            return;
        }
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/selectByCustomerId/%s/%s/%s", 1012, true, new TypeToken<OkHttpResponse<UserAuthInfoModel>>() {
        }.getType());
    }

    /**
     * get请求
     */
    protected void sendGetRequset(String url, int resquestCode, boolean withToken, Type type, String... values) {
        // withToken picks the signUrl overload that adds AppConfig.token; values go to signUrl,
        // and the signed URL is both logged and requested.
        url = withToken ? SignUtil.signUrl(url, AppConfig.token, values) : SignUtil.signUrl(url, values);
        LUtil.e(TAG, "resquest_url : " + url);
        okHttpUtils.getJson(url, callback(resquestCode, type), values);
    }

    /**
     * post请求,参数以json提交
     */
    protected void sendPostRequset(String url, int resquestCode, boolean sign, Map<String, Object> params, Type type, String... values) {
        String signedUrl = sign ? SignUtil.signUrl(url, AppConfig.token, values) : SignUtil.signUrl(url, values);
        // The log shows the URL before signing, while signedUrl is the one posted.
        LUtil.e(TAG, "resquest_url : " + url);
        okHttpUtils.postJson(signedUrl, params, callback(resquestCode, type), values);
    }

    /**
     * 上传文件
     */
    protected void sendFilePostRequset(String url, int resquestCode, String fileName, Type type) {
        LUtil.e(TAG, "resquest_url : " + url + fileName);
        // Always signed with the token and no path values; the upload part is named after the last
        // path segment of fileName.
        okHttpUtils.postFile(SignUtil.signUrl(url, AppConfig.token, new String[0]), new File(fileName), callback(resquestCode, type));
    }

    /**
     * 把返回解析为type后交给onNetRequestCallBack
     */
    private Callback callback(final int resquestCode, final Type type) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancels all end here and report code 100 with
                // no object.
                Message message = new Message();
                message.what = 100;
                netHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so a JSON body from an error status still
                // reaches the subclass under its request code.
                String result = response.body().string();
                LUtil.e(TAG, "resquest_result : " + result);
                Message message = new Message();
                try {
                    message.what = resquestCode;
                    message.obj = gson.fromJson(result, type);
                    // Gson returns null for an empty body, so result "" gives obj null and what
                    // 100; malformed JSON throws and gives what 101.
                    if (message.obj == null)
                        message.what = 100;
                } catch (Exception e) {
                    message.what = 101;
                    e.printStackTrace();
                }
                netHandler.sendMessage(message);
            }
        };
    }

    /**
     * 网络请求回调接口
     *
     * @param what 请求code值
     * @param msg  请求返回
     */
    protected void onNetRequestCallBack(int what, Object msg) {
        // Only logs the two failure codes; overrides switch on their own codes and can call super
        // to keep this logging.
        switch (what) {
            case 100:
                LUtil.e(TAG, "网络异常");
                break;
            case 101:
                LUtil.e(TAG, "数据解析错误");
                break;
            default:
                break;
        }
    }
}
