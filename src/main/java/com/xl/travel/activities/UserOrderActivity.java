/*
 * Lists the user's car orders in pages, with pull-to-refresh and load-more both driven by a shared
 * pageNum. Every fetch goes through selectListByModel as request 1021. onNetRequestCallBack then
 * either replaces the list (page 1) or appends to it, and toggles the empty-state view. The
 * activity is also the adapter's click listener: tapping an order opens its details, and the
 * manage action routes to a payment or QR screen based on the order state. onResume resets to page
 * 1, so coming back from those screens reloads the list.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.OrderInfoAdapter;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.beans.OrderListInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity implements OrderInfoAdapter.OnOrderClickListener {

    @BindView(R.id.rclv_order)
    RecyclerView rclvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.lt_tittle)
    CustomTittleLayout ltTittle;


    /**
     * A 1-based page index sent with each request. Refresh and onResume reset it to 1, load-more
     * increments it, and it is rolled back when a later page comes back empty.
     */
    private int pageNum = 1;


    private OrderInfoAdapter orderInfoAdapter;
    /**
     * The same list instance goes to the adapter and to setData, so clearing and appending here
     * decide what the adapter shows.
     */
    private List<OrderInfoModel> orderInfoModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        orderInfoModelList = new ArrayList<>();
        orderInfoAdapter = new OrderInfoAdapter(mContext, orderInfoModelList);
        orderInfoAdapter.setOnOrderClickListener(this);
        // Sends the first fetch while pageNum is still 1.
        selectListByModel();
    }

    @Override
    protected void initView() {
        ltTittle.setTxvTittle(R.string.order);
        rclvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rclvOrder.setAdapter(orderInfoAdapter);
    }

    @Override
    protected void initEvent() {
        // Load-more is disabled while the list does not fill the screen, so a short first page
        // cannot trigger a page-2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                selectListByModel();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                selectListByModel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        selectListByModel();
    }

    @Override
    public void onOrderManageClick(OrderInfoModel model) {
        // States 200 and 440 open OrderPayActivity with the whole model. States 300 and 500 open
        // OrderQRActivity with the order id and TYPE 1 or 2. Any other state does nothing.
        switch (model.getOrderState()) {
            case 200:
            case 440:
                Intent intent = new Intent(mContext, OrderPayActivity.class);
                intent.putExtra("DATA", model);
                startActivity(intent);
                break;
            case 300:
                intent = new Intent(mContext, OrderQRActivity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("DATA", model.getCarOrderId());
                startActivity(intent);
                break;
            case 500:
                intent = new Intent(mContext, OrderQRActivity.class);
                intent.putExtra("TYPE", 2);
                intent.putExtra("DATA", model.getCarOrderId());
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onOrderClick(OrderInfoModel model) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("DATA", model);
        startActivity(intent);
    }

    @OnClick({R.id.rb_all, R.id.rb_pay, R.id.rb_get, R.id.rb_sett, R.id.rb_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_all:
                break;
            case R.id.rb_pay:
                break;
            case R.id.rb_get:
                break;
            case R.id.rb_sett:
                break;
            case R.id.rb_complete:
                break;
        }
    }

    protected void selectListByModel() {
        // pageNum is sent as a string together with PAGE_SIZE. For example, the third load-more
        // after a refresh asks for page 4.
        sendGetRequset("http://203.0.113.1:8082/icar-wrapper-web/api/order/selectOrders/%s/%s/%s/%s/%s", 1021, true,
                new TypeToken<OkHttpResponse<OrderListInfoModel>>() {
                }.getType(), String.valueOf(pageNum), PAGE_SIZE);
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object o) {
        super.onNetRequestCallBack(requestCode, o);
        OkHttpResponse<OrderListInfoModel> response;
        // Both indicators are stopped before the result is examined, for every request code, so a
        // failed or empty response still ends the refresh or load-more animation.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (requestCode) {
            case 1021:
                response = (OkHttpResponse<OrderListInfoModel>) o;
                // A null data object, a null result or an empty result all count as no data.
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null
                        && !response.getData().getResult().isEmpty()) {
                    rlNodata.setVisibility(View.GONE);
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1)
                        orderInfoModelList.clear();
                    orderInfoModelList.addAll(response.getData().getResult());
                    orderInfoAdapter.setData(orderInfoModelList);
                } else {
                    // An empty page 1 shows the empty view. An empty later page undoes the
                    // increment: for example, if page 3 returns nothing, pageNum drops back to 2,
                    // and the next load-more asks for page 3 again.
                    if (pageNum == 1)
                        rlNodata.setVisibility(View.VISIBLE);
                    else
                        pageNum--;
                }
                break;

        }
    }


}
