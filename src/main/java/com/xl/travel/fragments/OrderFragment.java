/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list and sends row taps to the
 * detail, payment or QR screens. selectListByModel asks for the page held in pageNum.
 * onNetRequestCallBack then either replaces the shared orderInfoModelList (page 1) or appends to
 * it, so the page counter and the list must stay in step. Refresh, resume and becoming visible
 * reset pageNum to 1 before loading. Load-more increments it first, and an empty or failed later
 * page steps it back. The fragment is also the adapter's click listener and picks the target
 * screen from the order state.
 */
package com.xl.travel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.activities.OrderDetailActivity;
import com.xl.travel.activities.OrderPayActivity;
import com.xl.travel.activities.OrderQRActivity;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.OrderInfoAdapter;
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.beans.OrderListInfoModel;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @path com.xl.travel.fragments.OrderFragment
 * @describe 订单
 */
public class OrderFragment extends BaseFragment implements OrderInfoAdapter.OnOrderClickListener {

    @BindView(R.id.txv_tittle)
    TextView txvTittle;

    @BindView(R.id.rclv_order)
    RecyclerView rclvOrder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Backing list handed to the adapter in initData. It is cleared and refilled in place and
     * passed back through setData, so the adapter and this fragment work on the same instance.
     */
    private List<OrderInfoModel> orderInfoModelList;
    private OrderInfoAdapter orderInfoAdapter;

    /**
     * 1-based page index sent with each list request. Refresh paths reset it, load-more raises it,
     * and onNetRequestCallBack lowers it again when a later page comes back empty.
     */
    private int pageNum = 1;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        orderInfoModelList = new ArrayList<>();
        orderInfoAdapter = new OrderInfoAdapter(mContext, orderInfoModelList);
        // Registering the fragment routes row taps to onOrderClick and the manage button to
        // onOrderManageClick.
        orderInfoAdapter.setOnOrderClickListener(this);
        selectListByModel();
    }

    @Override
    protected void initView() {
        rclvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rclvOrder.setAdapter(orderInfoAdapter);

        // Pushes the title down by the status bar height. The cast requires the title's parent to
        // be a LinearLayout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txvTittle.getLayoutParams();
        params.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);

        //内容不满一页时不启用加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from the first page, so the callback clears
                // the list before adding the new rows.
                pageNum = 1;
                selectListByModel();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that page comes back empty the
                // callback undoes the step.
                pageNum++;
                selectListByModel();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches from the first page whenever the fragment returns to the foreground,
        // discarding any pages loaded earlier.
        pageNum = 1;
        selectListByModel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Covers the fragment being shown again through a show/hide transaction, which does not
        // run onResume.
        if(!hidden){
            pageNum = 1;
            selectListByModel();
        }
    }

    @OnClick({R.id.txv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_turn:
                // Requires the host to be MainActivity; any other host makes this cast throw
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.turnIndex();
                break;
            default:
                break;
        }
    }


    /**
     * 订单管理按钮 点击事件
     *
     * @param model 订单信息
     */
    @Override
    public void onOrderManageClick(OrderInfoModel model) {

        // The order state picks the action. States 200 and 440 open payment with the whole model.
        // States 300 and 500 open the QR screen with only the car order id, and TYPE 1 or 2 tells
        // them apart. Any other state does nothing.
        switch (model.getOrderState()) {
            case 200:
            case 440:
                //支付页面
                Intent toPay = new Intent(mContext, OrderPayActivity.class);
                toPay.putExtra("DATA", model);
                startActivity(toPay);
                break;
            case 300:
                Intent intentTake = new Intent(mContext, OrderQRActivity.class);
                intentTake.putExtra("TYPE", 1);
                intentTake.putExtra("DATA", model.getCarOrderId());
                startActivity(intentTake);
                break;
            case 500:
                Intent intentHost = new Intent(mContext, OrderQRActivity.class);
                intentHost.putExtra("TYPE", 2);
                intentHost.putExtra("DATA", model.getCarOrderId());
                startActivity(intentHost);
                break;
            default:
                break;
        }
    }

    /**
     * 订单点击 事件
     *
     * @param model 订单信息
     */
    @Override
    public void onOrderClick(OrderInfoModel model) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("DATA", model);
        startActivity(intent);
    }

    /**
     * 获取 订单列表
     */
    protected void selectListByModel() {

        // Without a token no request is sent, and the list keeps whatever it already holds.
        if (TextUtils.isEmpty(AppConfig.token)) {
            return;
        }

        String url = "http://203.0.113.10:8082/icar-wrapper-web/api/order/selectOrders/%s/%s/%s/%s/%s";// ：请求URL
        Type type = new TypeToken<OkHttpResponse<OrderListInfoModel>>() {}.getType();
        // Request code 1021 ties the reply to its case in onNetRequestCallBack. The page number
        // and PAGE_SIZE go along as string arguments.
        sendGetRequset(url, 1021, true, type, String.valueOf(pageNum), BaseActivity.PAGE_SIZE);
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);

        // Both indicators are stopped on every reply, whichever gesture started the request, so
        // neither keeps spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (requestCode) {
            case 1021:
                OkHttpResponse<OrderListInfoModel> orderResponse = (OkHttpResponse<OrderListInfoModel>) response;

                // A failed reply, missing data or an empty result list are all handled the same
                // way: no rows are added.
                if (!orderResponse.isSuccess() || orderResponse.getData() == null || orderResponse.getData().getResult() == null
                        || orderResponse.getData().getResult().isEmpty()) {
                    // On page 1 the empty-state view is shown. On later pages pageNum is stepped
                    // back: a load-more from 2 to 3 that returns nothing resets it to 2, so the
                    // next load-more asks for page 3 again.
                    if (pageNum == 1) {
                        rlNodata.setVisibility(View.VISIBLE);
                    } else {
                        pageNum--;
                    }
                    return;
                }
                rlNodata.setVisibility(View.GONE);

                // Page 1 replaces the list and later pages append. A refresh returning 10 rows
                // leaves 10; page 2 with 10 more gives 20.
                if (pageNum == 1) {
                    orderInfoModelList.clear();
                }

                orderInfoModelList.addAll(orderResponse.getData().getResult());
                orderInfoAdapter.setData(orderInfoModelList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
