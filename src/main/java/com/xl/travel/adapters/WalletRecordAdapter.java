/*
 * Shows a list of wallet flow records in a RecyclerView, one row per record with its remark,
 * amount and creation time. The adapter keeps the list reference it is given, and setData swaps
 * that reference and redraws every row. Rows are always built as FllowViewHolder from one layout,
 * which onBindViewHolder relies on when it casts.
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
import com.xl.travel.beans.WalletFllowRecordModel;
import com.xl.travel.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class WalletRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WalletFllowRecordModel> walletFllowRecordModelList;
    private Context mContext;

    public WalletRecordAdapter(Context mContext, List<WalletFllowRecordModel> walletFllowRecordModelList) {
        this.mContext = mContext;
        this.walletFllowRecordModelList = walletFllowRecordModelList;
    }

    public void setData(List<WalletFllowRecordModel> walletFllowRecordModelList) {
        this.walletFllowRecordModelList = walletFllowRecordModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list shows no rows.
        return walletFllowRecordModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout; attachToRoot false leaves adding
        // the view to the RecyclerView.
        return new FllowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FllowViewHolder viewHolder = (FllowViewHolder) holder;
        // Rounds to two decimals with ties going toward zero: 12.345 becomes 12.34 and 12.346
        // becomes 12.35. A null amount throws here.
        viewHolder.txvAmount.setText(walletFllowRecordModelList.get(position).getTransactionAmount().setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString());
        viewHolder.txvRemark.setText(walletFllowRecordModelList.get(position).getTransactionInformation());
        viewHolder.txvTime.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_WALLET, walletFllowRecordModelList.get(position).getGmtCreate()));
    }


    class FllowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_remark)
        TextView txvRemark;
        @BindView(R.id.txv_amount)
        TextView txvAmount;
        @BindView(R.id.txv_time)
        TextView txvTime;

        public FllowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
