/*
 * Shows the user's reservations as a paged list with pull-to-refresh and load-more. Page 1
 * replaces the list and later pages append to it. Each fetch is request 1034, sent through
 * selectCustomerOrderListByPage, and its response wraps an OkHttpListResponse of SubscribeModel.
 * There is no onResume reload and no item click handling. Data loads once in initData and after
 * that only through the refresh and load-more gestures.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.OrderSubAdapter;
import com.xl.travel.beans.SubscribeModel;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;
import java.util.List;

public class UserSubscribeActivity extends BaseActivity {

    @BindView(R.id.rclv_order)
    RecyclerView rclvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;

    /**
     * A 1-based page number. Refresh resets it to 1, load-more increments it, and an empty later
     * page steps it back.
     */
    private int pageNum = 1;


    private OrderSubAdapter orderSubAdapter;
    private List<SubscribeModel> subscribeModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subscribe);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        subscribeModelList = new ArrayList<>();
        // The adapter and the activity share subscribeModelList, so changes to this list decide
        // what is shown.
        orderSubAdapter = new OrderSubAdapter(mContext, subscribeModelList);
        selectCustomerOrderListByPage();
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.reservation);
        rclvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rclvOrder.setAdapter(orderSubAdapter);
    }

    @Override
    protected void initEvent() {
        // Load-more stays off until the content fills the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                selectCustomerOrderListByPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                selectCustomerOrderListByPage();
            }
        });
    }

    protected void selectCustomerOrderListByPage() {
        // Sends request 1034 with the page number and PAGE_SIZE as path arguments. The TypeToken
        // tells the request how to parse the body: an OkHttpResponse wrapping a paged list of
        // SubscribeModel.
        sendGetRequset("http://203.0.113.1:8082/icar-wrapper-web/api/reservation/order/selectCustomerOrderListByPage/%s/%s/%s/%s/%s", 1034, true,
                new TypeToken<OkHttpResponse<OkHttpListResponse<SubscribeModel>>>() {
                }.getType(), String.valueOf(pageNum), PAGE_SIZE);
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object o) {
        super.onNetRequestCallBack(requestCode, o);
        OkHttpResponse<OkHttpListResponse<SubscribeModel>> response;
        // Both indicators are finished first, whatever the outcome.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (requestCode) {
            case 1034:
                response = (OkHttpResponse<OkHttpListResponse<SubscribeModel>>) o;
                if (response.isSuccess() && response.getData() != null &&
                        response.getData().getResult() != null && response.getData().getResult().size() != 0) {
                    // Page 1 clears the old rows before appending; later pages only append.
                    if (pageNum == 1)
                        subscribeModelList.clear();
                    rlNodata.setVisibility(View.GONE);
                    subscribeModelList.addAll(response.getData().getResult());
                    orderSubAdapter.setData(subscribeModelList);
                } else {
                    // An empty page 1 shows the empty view. An empty later page hides it and steps
                    // pageNum back, for example from 4 to 3, so the next load-more tries page 4
                    // again.
                    if (pageNum == 1)
                        rlNodata.setVisibility(View.VISIBLE);
                    else {
                        rlNodata.setVisibility(View.GONE);
                        pageNum--;
                    }
                }
                break;
        }
    }
}
