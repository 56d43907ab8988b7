/*
 * Shows car attributes as fixed-width cells, each with an icon loaded from a URL and a text value.
 * setData swaps the list and redraws every cell, and the item count is the list's size. Each bind
 * recomputes the cell width from the screen width, so four cells span the usable width.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.CarAttributeModel;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;

import java.util.List;

public class CarConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarAttributeModel> carAttributeModelList;

    public CarConfigAdapter(Context mContext, List<CarAttributeModel> carAttributeModelList) {
        this.mContext = mContext;
        this.carAttributeModelList = carAttributeModelList;
    }

    public void setData(List<CarAttributeModel> carAttributeModelList) {
        this.carAttributeModelList = carAttributeModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because neither the constructor nor setData replaces null.
        return carAttributeModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_config, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigViewHolder configViewHolder = (ConfigViewHolder)holder;
        // Takes the screen width less 14dp on each side and splits it into four with integer
        // division. For example, 1080px at 3x density gives (1080 - 84) / 4 = 249px per cell.
        int itemWidth = (AppUtils.deviceWidth(mContext) - AppUtils.dp2px(mContext, 14) * 2)/4;
        // The cell height follows its content.
        configViewHolder.rlConfig.setLayoutParams(new LinearLayout.LayoutParams(itemWidth ,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The icon URL goes to the shared Glide helper obtained from the context.
        GlideUtils.getIntance(mContext).load(carAttributeModelList.get(position).getIcon(), configViewHolder.imgvConfig);
        // A null or empty attribute value shows as blank text instead.
        configViewHolder.txvConfig.setText(TextUtils.isEmpty(carAttributeModelList.get(position).getCarAttrValue()) ? "" : carAttributeModelList.get(position).getCarAttrValue());
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgv_config)
        ImageView imgvConfig;
        @BindView(R.id.txv_config)
        TextView txvConfig;
        @BindView(R.id.rl_config)
        RelativeLayout rlConfig;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
