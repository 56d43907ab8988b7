/*
 * Shows the user's traffic violations as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when an item is tapped. pageNum is the shared state: refresh resets it to
 * 1, and load-more increments it before the request. The reply tagged 1043 then replaces the list
 * for page 1, appends for later pages, or rolls pageNum back when the page brings nothing. The
 * adapter and its backing list are built in initData, and initView attaches that adapter, so it
 * relies on initData having run first.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.xl.travel.adapters.ViolationAdapter;
import com.xl.travel.beans.ViolationModel;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;
import java.util.List;

public class UserViolationActivity extends BaseActivity implements ViolationAdapter.OnViolationClickListener {


    @BindView(R.id.ctl_tittle)
    CustomTittleLayout ctlTittle;
    @BindView(R.id.rclv_list)
    RecyclerView rclvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * 1-based number of the page being requested, or of the last page that returned rows.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter; replies clear or extend it in place and hand it back
     * through setData.
     */
    private List<ViolationModel> violationModelList;
    private ViolationAdapter violationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_violation);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        violationModelList = new ArrayList<>();
        violationAdapter = new ViolationAdapter(mContext, violationModelList);
        violationAdapter.setOnViolationClickListener(this);
        getViolationList();
    }

    @Override
    protected void initView() {
        ctlTittle.setTxvTittle(R.string.violation);
        rclvList.setLayoutManager(new LinearLayoutManager(mContext));
        rclvList.setAdapter(violationAdapter);
    }

    @Override
    protected void initEvent() {
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // never triggers a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getViolationList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getViolationList sends the new number; the
                // reply handler undoes this if that page is empty or fails.
                pageNum++;
                getViolationList();
            }
        });
    }

    @Override
    public void onItemClick(ViolationModel data) {
        Intent intent = new Intent(mContext, ViolationDetailActivity.class);
        // The model travels as a Serializable extra under "DATA", which ViolationDetailActivity
        // reads back with getSerializableExtra.
        intent.putExtra("DATA", data);
        startActivity(intent);
    }

    private void getViolationList() {
        // The last two arguments are the page number, as a string, and PAGE_SIZE. 1043 tags the
        // reply for onNetRequestCallBack.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/customer/queryViolation/%s/%s/%s/%s/%s",
                1043, true,
                new TypeToken<OkHttpResponse<OkHttpListResponse<ViolationModel>>>() {
                }.getType(),
                String.valueOf(pageNum),
                PAGE_SIZE);
    }

    @Override
    protected void onNetRequestCallBack(int flag, Object o) {
        super.onNetRequestCallBack(flag, o);
        // Both indicators are stopped on every reply, whatever the flag or outcome, because either
        // gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (flag) {
            case 1043:
                OkHttpResponse<OkHttpListResponse<ViolationModel>> response = (OkHttpResponse<OkHttpListResponse<ViolationModel>>) o;
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                            rlNodata.setVisibility(View.GONE);
                            // Page 1 means a refresh or the first load, so old rows are dropped
                            // before adding; later pages append.
                            if (pageNum == 1) {
                                violationModelList.clear();
                            }
                            violationModelList.addAll(response.getData().getResult());
                            violationAdapter.setData(violationModelList);
                        } else {
                            // An empty page 1 shows the no-data panel, while an empty later page
                            // steps pageNum back. For example, load-more from page 2 asks for page
                            // 3 and gets nothing, so pageNum returns to 2 and the next load-more
                            // asks for page 3 again.
                            if (pageNum == 1)
                                rlNodata.setVisibility(View.VISIBLE);
                            else
                                pageNum--;
                        }
                    } else {
                        if (pageNum == 1)
                            rlNodata.setVisibility(View.VISIBLE);
                        else
                            pageNum--;
                    }
                } else {
                    // A failed reply is handled the same way as an empty page.
                    if (pageNum == 1)
                        rlNodata.setVisibility(View.VISIBLE);
                    else
                        pageNum--;
                }
                break;
        }
    }
}
