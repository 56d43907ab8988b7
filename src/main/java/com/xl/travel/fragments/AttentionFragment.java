/*
 * Shows a paged list of attention cars fetched from a remote service and reloads it on each
 * resume, on pull-to-refresh and on load-more. initData builds the list and adapter, initView
 * attaches them to the RecyclerView, and initEvent wires the refresh listeners, which set pageNum
 * before each request. Replies arrive in onNetRequestCallBack by request code: 1046 for the list
 * and 1047 for a removal. A successful removal reloads from page one. pageNum is the shared state:
 * page one replaces the list, later pages append to it, and an empty later page steps the counter
 * back.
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

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.CarDetailActivity;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarAttentionAdapter;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.TUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment implements CarAttentionAdapter.OnCarClickListener{


    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.rclv_car)
    RecyclerView rclvCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    private List<CarInfoModel> carInfoModelList;
    private CarAttentionAdapter carAttentionAdapter;

    /**
     * One-based page index sent with each list request; load-more raises it before the request and
     * the callback lowers it again when that page comes back empty.
     */
    private int pageNum = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_attention,container,false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initData() {
        // The list and adapter are created once and reused for every page; initView hands this
        // adapter to the RecyclerView, so it relies on this having run.
        carInfoModelList =new ArrayList<>();
        carAttentionAdapter =new CarAttentionAdapter(mContext,carInfoModelList);
        carAttentionAdapter.setOnCarClickListener(this);

    }

    @Override
    protected void initView() {

        ((LinearLayout.LayoutParams) (txvTittle.getLayoutParams())).setMargins(0,
                AppUtils.getStatusBarHeight(mContext), 0, 0);

        rclvCar.setAdapter(carAttentionAdapter);
        rclvCar.setLayoutManager(new LinearLayoutManager(mContext));


    }

    @Override
    protected void initEvent() {

        // Load-more stays off while the loaded items do not fill the screen, so a short first page
        // cannot trigger a page-two request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                listAttentionCar();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the reply is appended; for example, if page 3 comes
                // back empty, the callback sets pageNum back to 2.
                pageNum++;
                listAttentionCar();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page one, which replaces the shown list rather
        // than extending it.
        pageNum =1;
        listAttentionCar();
    }

    private void listAttentionCar() {
        // With no stored login token, no request is sent and the shown list stays as it was.
        if(TextUtils.isEmpty(AppConfig.token)){
            return;
        }
        // Request code 1046 routes the reply to the list branch of the callback; the TypeToken
        // gives the parsed type, a list-page wrapper of CarInfoModel, and pageNum and PAGE_SIZE
        // are passed as the trailing arguments.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carCustomer/listAttentionCar/%s/%s/%s/%s/%s", 1046,true,
                new TypeToken<OkHttpResponse<OkHttpListResponse<CarInfoModel>>>() {}.getType(),pageNum+"",BaseActivity.PAGE_SIZE);
    }

    private void removeAttention(String carId) {
        // Code 1047 routes the Boolean reply to the removal branch; the car id is the only
        // argument passed.
        sendPostRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carCustomer/removeAttention/%s/%s/%s/%s",1047,true,null,
                new TypeToken<OkHttpResponse<Boolean>>() {}.getType(),carId);

    }

    @Override
    public void onCarClick(CarInfoModel car) {
        Intent intent =new Intent(mContext, CarDetailActivity.class);
        intent.putExtra("DATA",car);
        startActivity(intent);

    }

    @Override
    public void onCarRemoveClick(CarInfoModel car) {
        removeAttention(car.getId());

    }


    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        // Both the refresh and the load-more indicators are stopped before dispatch, whichever one
        // started the request, so no spinner is left running after a reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        super.onNetRequestCallBack(requestCode, response);
        switch (requestCode){
            case 1046:
                OkHttpResponse<OkHttpListResponse<CarInfoModel>> attentionListResponse = (OkHttpResponse<OkHttpListResponse<CarInfoModel>>) response;
                // A reply counts as data only when the call succeeded and the result list is
                // non-null and non-empty; any other outcome goes to the page-one or rollback
                // branches.
                if (attentionListResponse.isSuccess()&&attentionListResponse.getData()!=null&&attentionListResponse.getData().getResult()!=null&&attentionListResponse.getData().getResult().size()>0) {
                    rlNodata.setVisibility(View.GONE);

                    // Page one replaces the list; later pages append to it.
                    if (pageNum == 1) {
                        carInfoModelList.clear();
                    }
                    carInfoModelList.addAll(attentionListResponse.getData().getResult());
                    carAttentionAdapter.setData(carInfoModelList);

                } else if (pageNum == 1) {
                    // An empty first page shows the no-data view and clears any stale rows.
                    rlNodata.setVisibility(View.VISIBLE);
                    carInfoModelList.clear();
                    carAttentionAdapter.setData(carInfoModelList);

                } else {
                    // Undoes the load-more increment, so the next load-more asks for the same page
                    // again.
                    pageNum--;
                }

                break;
            case 1047:
                OkHttpResponse<Boolean> removeResponse = (OkHttpResponse<Boolean>) response;
                // Removal counts only when the call succeeded and the server returned true; the
                // list is then reloaded from page one so the removed car drops out.
                if (removeResponse.isSuccess()&&removeResponse.getData()) {
                    TUtil.showSuccessToast(mContext,"取消成功");
                    pageNum =1;
                    listAttentionCar();

                } else {
                    // On failure, the server's error message is shown as a failure toast.
                    TUtil.showFailToast(mContext,removeResponse.getErrmsg());
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
