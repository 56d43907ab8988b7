/*
 * Shows an HTML string supplied by the caller in a WebView built in code, under a title bar whose
 * text also comes from the launching intent. BaseActivity.onCreate fixes the order. initData reads
 * the TITTLE and CONTENT extras and loads the HTML into a new WebView. initView then sets the
 * title and adds that WebView to the ll_web container. The back key steps back through the
 * WebView's history before leaving the screen, and onDestroy detaches and destroys the WebView.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.views.CustomTittleLayout;

/**
 * @describler:网页加载
 */


public class WebLoadActivity extends BaseActivity {
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    /**
     * 网页内容
     */
    private String content;

    private WebView mWebView;

    private String tittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate. BaseActivity.onCreate binds the views and
        // calls initView, which uses llTittle and llWeb.
        setContentView(R.layout.activity_web_load);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tittle = getIntent().getStringExtra("TITTLE");
        content = getIntent().getStringExtra("CONTENT");
        // Built here rather than declared in the layout. initView adds it to llWeb, so initData
        // must run first or the add would receive null.
        mWebView = new WebView(this);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        // Fixes text scale at 100 percent, so the system font size setting does not resize the
        // page text.
        webSettings.setTextZoom(100);
        // The HTML is rendered as UTF-8 with no base URL, so relative links inside it have nothing
        // to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(tittle);
        llWeb.addView(mWebView);
    }

    @Override
    protected void initEvent() {

    }


    @OnClick(R.id.imgv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy, so the view tree does not
        // keep holding a destroyed WebView.
        llWeb.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the screen stays open while the page still has
        // history to go back through.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
