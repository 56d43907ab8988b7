/*
 * Lists index strings, one text label per row, and reports which row was tapped. The string list
 * supplies both the count and the label text, and setData replaces it and redraws every row. Taps
 * reach an optional listener as the row's position, not its string, so the receiver maps the
 * position back to the list itself.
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

import java.util.List;

public class CarIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> indexList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnIndexClickListener onIndexClickListener;

    public CarIndexAdapter(Context mContext, List<String> indexList) {
        this.mContext = mContext;
        this.indexList = indexList;
    }

    public void setData(List<String> indexList) {
        this.indexList = indexList;
        notifyDataSetChanged();
    }

    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        this.onIndexClickListener = onIndexClickListener;
    }

    @Override
    public int getItemCount() {
        return indexList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_index, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder carViewHolder = (CarViewHolder)holder;
        carViewHolder.txvIndex.setText(indexList.get(position));
        // Only the label is the click target, so a tap elsewhere in the row does nothing.
        carViewHolder.txvIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                if (null != onIndexClickListener)
                    onIndexClickListener.onIndexClick(position);
            }
        });
    }

    class CarViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txv_index)
        TextView txvIndex;

        public CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnIndexClickListener{
        /**
         * position is an index into the list last given to the adapter.
         */
        void onIndexClick(int position);
    }
}
