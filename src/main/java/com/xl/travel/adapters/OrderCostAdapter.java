/*
 * Lists OrderCostModel entries as rows that show a cost name and a remark, with no click handling.
 * Each bind writes both texts and colors the remark gray, switching it to red when
 * getPayTradeState equals 100. setData replaces the list and refreshes all rows.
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
import com.xl.travel.beans.OrderCostModel;

import java.util.List;

/**
 * OrderCost
 */
public class OrderCostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderCostModel> orderCostModelList;

    public OrderCostAdapter(Context context, List<OrderCostModel> OrderCostModelList) {
        this.mContext = context;
        this.orderCostModelList = OrderCostModelList;
    }

    public void setData(List<OrderCostModel> orderCostModelList) {
        this.orderCostModelList = orderCostModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderCostModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row is inflated from layout_item_cost.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_cost, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder costHolder = (ItemViewHolder)holder;

        costHolder.txvName.setText(orderCostModelList.get(position).getCostName());
        costHolder.txvRemark.setText(orderCostModelList.get(position).getCostRemark());
        // Gray is applied on every bind so that a recycled row that was red is reset. Example: a
        // row with state 100 ends red, and a row with any other state stays gray.
        costHolder.txvRemark.setTextColor(mContext.getResources().getColor(R.color.gray));

        if (100 == orderCostModelList.get(position).getPayTradeState()) {
            costHolder.txvRemark.setTextColor(mContext.getResources().getColor(R.color.red));
        }

    }

    /**
     * Holder whose name and remark views ButterKnife fills from the row layout in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_remark)
        TextView txvRemark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
