/*
 * Message list with pull-to-refresh. The adapter is given an empty list, load-more is turned off,
 * and a pull-down refresh ends immediately.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.MessageAdapter;
import com.xl.travel.beans.MessageInfoModel;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields from the layout ids in the annotations, so they must stay
     * non-private.
     */
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rclv_message)
    RecyclerView rclvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the bound views exist when initView runs.
        setContentView(R.layout.activity_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle("消息");
        rclvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rclvMessage.setAdapter(new MessageAdapter(mContext, new ArrayList<MessageInfoModel>()));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses the callback's own refreshLayout parameter, which shadows the field of the
                // same name.
                refreshLayout.finishRefresh();
            }
        });
    }
}
