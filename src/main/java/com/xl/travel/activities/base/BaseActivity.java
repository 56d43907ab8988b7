/*
 * Base for the app's screens: it fixes the setup order, shows a full-window loading dialog, and
 * runs signed HTTP requests whose results come back on the main thread. onCreate binds the views,
 * then calls initData, initView and initEvent in that order. Each request method signs its URL
 * through SignUtil and sends it with the shared OkHttpUtils instance. It parses the body with Gson
 * into the given type and posts a Message to netHandler, which passes the request code and parsed
 * object to onNetRequestCallBack. Code 100 marks a failed call or a null result, and 101 a parse
 * error.
 */
package com.xl.travel.activities.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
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
 * @describler:activity基类
 */


public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it holds the class name of whichever activity last ran onCreate or onResume, and
     * every instance logs under that name.
     */
    public static String TAG;

    public static final String PAGE_SIZE = "10";

    public Context mContext;
    /**
     * Both statics are reassigned by every onCreate. The request methods depend on at least one
     * onCreate having run first.
     */
    private static OkHttpUtils okHttpUtils;
    private static Gson gson;

    private AlertDialog requestDialog;

    /**
     * This field is initialised while the activity is constructed on the main thread, so the
     * no-argument Handler uses the main looper. handleMessage, and so onNetRequestCallBack, always
     * run on the main thread, whatever thread posts the message.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init hooks, so that they and the request methods can already use
        // mContext.
        mContext = this;
        gson = new Gson();
        TAG = this.getClass().getSimpleName();
        okHttpUtils = OkHttpUtils.getInstance();
        // Binding happens here, so subclasses must call setContentView before super.onCreate;
        // otherwise required views are not found and binding throws.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // On Android 6.0 and later this asks for dark status bar icons. setSystemUiVisibility
        // replaces all other UI visibility flags with this single one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 展示dialog
     */
    protected void showDialog() {
        // The rotation animation is loaded and given a linear interpolator, so the spinner turns
        // at constant speed. It is started on the loading image before the dialog exists.
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        //使用ImageView显示动画
        mAnimation.setInterpolator(new LinearInterpolator());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_loading, null);
        ImageView imgvBg = view.findViewById(R.id.imgv_loading);
        imgvBg.startAnimation(mAnimation);
        requestDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        // show comes before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        requestDialog.show();
        requestDialog.setContentView(view);
        requestDialog.setCanceledOnTouchOutside(true);

        // The window is stretched to full screen after show, so the centred spinner covers the
        // whole activity.
        Window w = requestDialog.getWindow();
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        w.setGravity(Gravity.CENTER);
    }

    /**
     * 隐藏dialog
     */
    protected void hintDialog() {
        if (requestDialog != null && !((Activity) mContext).isFinishing())
            requestDialog.dismiss();
    }

    /**
     * 根据token值获取登陆用户信息
     */
    protected void selectById() {
        // Without a token nothing is sent, so no callback with code 1002 arrives.
        if (TextUtils.isEmpty(AppConfig.token)) {
            return;
        }
        // Sent signed with the token and no extra values. A parsed OkHttpResponse<UserInfoModel>
        // reaches onNetRequestCallBack under code 1002.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/selectById/%s/%s/%s", 1002, true, new TypeToken<OkHttpResponse<UserInfoModel>>() {
        }.getType());
    }

    /**
     * 根据id获取用户信息
     */
    protected void selectByCustomerId() {
        // Without a token nothing is sent, so no callback with code 1012 arrives.
        if (TextUtils.isEmpty(AppConfig.token)) {
            return;
        }
        // Sent signed with the token and no extra values. A parsed
        // OkHttpResponse<UserAuthInfoModel> reaches onNetRequestCallBack under code 1012.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/selectByCustomerId/%s/%s/%s", 1012, true, new TypeToken<OkHttpResponse<UserAuthInfoModel>>() {
        }.getType());
    }


    /**
     * 网络请求模板
     *
     * @param url         请求列表接口
     * @param resquestCode 请求code值
     * @param withToken    是否带token签名
     * @param type        查询的实体类
     * @param values      查询条件
     */
    protected void sendGetRequset(String url, final int resquestCode, boolean withToken, final Type type, final String... values) {
        // When withToken is set, the URL is signed with AppConfig.token as well as the values;
        // otherwise only the values are used. The same values are also passed on to getJson.
        if (withToken)
            url = SignUtil.signUrl(url, AppConfig.token, values);
        else
            url = SignUtil.signUrl(url, values);
        LUtil.e(TAG, "resquest_url : " + url);
        // Both callbacks build a new Message and hand it to netHandler. Subclasses therefore see
        // the outcome only through onNetRequestCallBack, never on the network callback's thread.
        okHttpUtils.getJson(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 100;
                netHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string before parsing; OkHttp's string() also
                // closes the body.
                String result = response.body().string();
                LUtil.e(TAG, "resquest_result : " + result);
                Message message = new Message();
                try {
                    message.what = resquestCode;
                    // A body that Gson maps to null, such as an empty string, is reported as 100,
                    // the same code as a network failure. Malformed JSON throws and becomes 101
                    // with no object attached.
                    message.obj = gson.fromJson(result, type);
                    if (message.obj == null)
                        message.what = 100;
                } catch (Exception e) {
                    message.what = 101;
                    e.printStackTrace();
                }
                netHandler.sendMessage(message);
            }
        }, values);
    }

    /**
     * 网络请求模板
     *
     * @param url         请求列表接口
     * @param resquestCode 请求code值
     * @param type        查询的实体类
     * @param value       查询条件
     */
    protected void sendGetRequsetByToken(String url, final int resquestCode, final Type type, String value) {
        // Signs the value, the current time in milliseconds and the token together. The URL's
        // placeholders are then filled in the order value, time, signature, token. For example, a
        // url ending /%s/%s/%s/%s with value 7 becomes /7/<millis>/<signature>/<token>.
        String nowTimes = String.valueOf(System.currentTimeMillis());
        String[] newValues = {value, nowTimes, AppConfig.token};
        String signature = SignUtil.signValues(newValues);
        String requestUrl = String.format(url, value, nowTimes, signature, AppConfig.token);
        // token is masked in the log
        LUtil.e(TAG, "resquest_url : " + String.format(url, value, nowTimes, signature, "***"));
        // newValues, which includes the token, is passed on to getJson as well as being signed.
        okHttpUtils.getJson(requestUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 100;
                netHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LUtil.e(TAG, "resquest_result : " + result);
                Message message = new Message();
                try {
                    message.what = resquestCode;
                    message.obj = gson.fromJson(result, type);
                    if (message.obj == null)
                        message.what = 100;
                } catch (Exception e) {
                    message.what = 101;
                    e.printStackTrace();
                }
                netHandler.sendMessage(message);
            }
        }, newValues);
    }


    /**
     * 网络请求 post请求
     *
     * @param url         请求接口地址
     * @param resquestCode 请求code值
     * @param params      请求参数
     * @param type        请求模板方式
     */
    protected void sendPostRequsetWithToken(String url, final int resquestCode, Map<String, Object> params, final Type type) {
        // Same as sendPostRequset with signing by token turned on and no extra values.
        sendPostRequset(url, resquestCode, true, params, type);

    }

    /**
     * 网络请求 post请求
     *
     * @param url         请求接口地址
     * @param resquestCode 请求code值
     * @param params      请求参数
     * @param type        请求模板方式
     */
    protected void sendPostRequsetWithOutToken(String url, final int resquestCode, Map<String, Object> params, final Type type) {
        // Same as sendPostRequset with signing by token turned off and no extra values.
        sendPostRequset(url, resquestCode, false, params, type);

    }

    /**
     * 网络请求 post请求
     *
     * @param url         请求接口地址
     * @param resquestCode 请求code值
     * @param fileName    上传文件路径
     * @param type        请求模板方式
     */
    protected void sendFilePostRequset(String url, final int resquestCode, String fileName, final Type type) {
        LUtil.e(TAG, "resquest_url : " + url + fileName);

        // Always signed with the token and an empty value list. The file is read from the local
        // path given in fileName.
        okHttpUtils.postFile(SignUtil.signUrl(url, AppConfig.token, new String[0]), new File(fileName), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 100;
                netHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LUtil.e(TAG, "resquest_result : " + result);
                Message message = new Message();
                try {
                    message.what = resquestCode;
                    message.obj = gson.fromJson(result, type);
                    if (message.obj == null)
                        message.what = 100;
                } catch (Exception e) {
                    message.what = 101;
                    e.printStackTrace();
                }
                netHandler.sendMessage(message);
            }
        });

    }

    /**
     * 网络请求 post请求
     *
     * @param url         请求接口地址
     * @param resquestCode 请求code值
     * @param params      请求参数
     * @param type        请求模板方式
     */
    protected void sendPostRequset(String url, final int resquestCode, boolean sign, Map<String, Object> params, final Type type, String... values) {
        // Only the URL is signed, with the token when sign is true; the params map travels in the
        // request body.
        String signedUrl;
        if (sign)
            signedUrl = SignUtil.signUrl(url, AppConfig.token, values);
        else
            signedUrl = SignUtil.signUrl(url, values);
        LUtil.e(TAG, "resquest_url : " + url);

        okHttpUtils.postJson(signedUrl, params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 100;
                netHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LUtil.e(TAG, "resquest_result : " + result);

                Message message = new Message();
                try {
                    message.what = resquestCode;
                    message.obj = gson.fromJson(result, type);
                    if (message.obj == null)
                        message.what = 100;
                } catch (Exception e) {
                    message.what = 101;
                    e.printStackTrace();
                }
                netHandler.sendMessage(message);
            }
        }, values);

    }


    /**
     * 网络请求回调接口
     *
     * @param what 请求code值
     * @param msg  请求返回
     */
    protected void onNetRequestCallBack(int what, Object msg) {
        // The base class handles only the two shared error codes, by logging them. Subclasses
        // override this to act on their own request codes, and calling super keeps the error
        // logging.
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


    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
        // TAG is shared by all activities, so it is set back to this class's name each time the
        // screen returns to the foreground.
        TAG = this.getClass().getSimpleName();
        // Paired with the call in onPause, so the analytics agent sees when this screen enters and
        // leaves the foreground.
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
