/*
 * Shows subscription requests in a RecyclerView, one row per SubscribeModel, each inflated from
 * layout_item_subscribe. onBindViewHolder copies the car category, city, model, number and phone
 * into text views. It maps the order status to a label and shows the start and end times as one
 * range. Rows have no click handling, and setData swaps the whole list.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.SubscribeModel;
import com.xl.travel.utils.DateUtils;

import java.util.List;

/**
 * 定制
 */

public class OrderSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list read by getItemCount and every bind; must be non-null.
     */
    private List<SubscribeModel> subscribeModelList;

    public OrderSubAdapter(Context mContext, List<SubscribeModel> subscribeModelList) {
        this.mContext = mContext;
        this.subscribeModelList = subscribeModelList;
    }

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged.
     */
    public void setData(List<SubscribeModel> subscribeModelList) {
        this.subscribeModelList = subscribeModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subscribeModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_subscribe, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast: onCreateViewHolder only creates SubscribeViewHolder.
        SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) holder;
        subscribeViewHolder.txvCate.setText(subscribeModelList.get(position).getCarCategory());
        // Status 0 shows 处理中 and status 1 shows 已受理.
        switch (subscribeModelList.get(position).getOrderStatus()) {
            case 0:
                subscribeViewHolder.txvState.setText("处理中");
                break;
            case 1:
                subscribeViewHolder.txvState.setText("已受理");
                break;
        }
        subscribeViewHolder.txvCity.setText(subscribeModelList.get(position).getAreaId());
        subscribeViewHolder.txvModel.setText(subscribeModelList.get(position).getCarType());
        subscribeViewHolder.txvNum.setText(subscribeModelList.get(position).getCarNumber());
        subscribeViewHolder.txvTel.setText(subscribeModelList.get(position).getPhone());
        // Both ends use the same DateUtils.FORMAT_TIME_SUBSCRIBE pattern and are joined as
        // "start至end".
        String startTime = DateUtils.formatTime(DateUtils.FORMAT_TIME_SUBSCRIBE, subscribeModelList.get(position).getStartTime());
        String endTime = DateUtils.formatTime(DateUtils.FORMAT_TIME_SUBSCRIBE, subscribeModelList.get(position).getEndTime());
        subscribeViewHolder.txvTime.setText(String.format("%s至%s", startTime, endTime));
    }

    /**
     * Holds one row's text views; ButterKnife.bind fills them from the inflated view in the
     * constructor.
     */
    class SubscribeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_cate)
        TextView txvCate;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.txv_city)
        TextView txvCity;
        @BindView(R.id.txv_model)
        TextView txvModel;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.txv_tel)
        TextView txvTel;
        @BindView(R.id.txv_time)
        TextView txvTime;

        public SubscribeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
