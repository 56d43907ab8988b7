/*
 * Provides RecyclerView rows for a list of MessageInfoModel messages. Each row is inflated from
 * layout_item_message, and ButterKnife binds its title, date and content views. getItemCount
 * follows the current list, and setData swaps that list and redraws every row.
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
import com.xl.travel.beans.MessageInfoModel;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Source of the row count; it is replaced wholesale by setData.
     */
    private List<MessageInfoModel> messageInfoModelList;
    private OnMessageClickListener onMessageClickListener;

    public MessageAdapter(Context context, List<MessageInfoModel> messageInfoModelList) {
        this.mContext = context;
        this.messageInfoModelList = messageInfoModelList;
    }

    public void setData(List<MessageInfoModel> messageInfoModelList) {
        this.messageInfoModelList = messageInfoModelList;
        notifyDataSetChanged();
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    @Override
    public int getItemCount() {
        return messageInfoModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type; the row is inflated against parent for its layout params
        // but not attached, because RecyclerView attaches it.
        return new MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    }

    public interface OnMessageClickListener {
        void onMessageClick(MessageInfoModel message);
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter. ButterKnife fills the three
     * text views from the item view in the constructor.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_tittle)
        TextView txvTittle;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_content)
        TextView txvContent;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
