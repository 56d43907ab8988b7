/*
 * Lists map places (AMap PoiItem) in a RecyclerView, one row per item, each inflated from
 * layout_item_poi. Each row shows the item's title and snippet. The first row gets the selected
 * pin image and the rest get the default pin. A tap on a row hands its PoiItem to an optional
 * OnPoiClickListener, and setData replaces the list and redraws all rows.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.xl.travel.R;

import java.util.List;

public class POISelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing list read by getItemCount and each bind; must be non-null.
     */
    private List<PoiItem> poiItemList;

    /**
     * Swaps the list reference and calls notifyDataSetChanged so every row rebinds.
     */
    public void setData(List<PoiItem> poiItemList) {
        this.poiItemList = poiItemList;
        notifyDataSetChanged();
    }

    public POISelectAdapter(Context mContext, List<PoiItem> poiItemList) {
        this.mContext = mContext;
        this.poiItemList = poiItemList;
    }

    @Override
    public int getItemCount() {
        return poiItemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Index 0 is drawn as the chosen place. The else branch is needed because a recycled
        // holder keeps the image of its previous row.
        if (position == 0) {
            itemViewHolder.imgvPoi.setImageResource(R.drawable.ic_map_poi_select);
        } else {
            itemViewHolder.imgvPoi.setImageResource(R.drawable.ic_map_poi_defalut);
        }
        // Title goes into the name line and snippet into the address line.
        itemViewHolder.txvName.setText(poiItemList.get(position).getTitle());
        itemViewHolder.txvAddress.setText(poiItemList.get(position).getSnippet());
        // The listener is replaced on each bind and passes the item at the captured position. It
        // does nothing while no listener is set.
        itemViewHolder.rlPoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPoiClickListener != null) {
                    onPoiClickListener.onPoiClick(poiItemList.get(position));
                }
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_poi)
        ImageView imgvPoi;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.rl_poi)
        RelativeLayout rlPoi;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the PoiItem of the tapped row.
     */
    public interface OnPoiClickListener {
        void onPoiClick(PoiItem poiItem);
    }

    /**
     * Optional; null until setOnPoiClickListener is called.
     */
    private OnPoiClickListener onPoiClickListener;

    public void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) {
        this.onPoiClickListener = onPoiClickListener;
    }
}
