/*
 * A lazily created singleton wrapping one OkHttpClient and one Gson. Its three methods each build
 * a request and enqueue it, so they return at once. The Callback runs later on an OkHttp worker
 * thread. Callers that touch views must move back to the main thread themselves, as BaseFragment
 * does through its Handler.
 */
package com.xl.travel.net;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求:共用一个OkHttpClient,回调在OkHttp的线程中执行
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils instance;

    private OkHttpClient okHttpClient;
    private Gson gson;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient();
        gson = new Gson();
    }

    /**
     * synchronized so two threads calling first at the same moment still share one client and its
     * connection pool.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * get请求,url已带好参数与签名
     */
    public void getJson(String url, Callback callback, String... values) {
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * post请求,参数以json对象提交,params为null时提交空对象
     */
    public void postJson(String url, Map<String, Object> params, Callback callback, String... values) {
        // A null map is sent as "{}" rather than "null".
        String json = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 上传一个文件
     */
    public void postFile(String url, File file, Callback callback) {
        // One form part named "file" with the file's own name; the file is read when the call is
        // sent, not here.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        okHttpClient.newCall(request).enqueue(callback);
    }
}
