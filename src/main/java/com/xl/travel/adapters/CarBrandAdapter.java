/*
 * Lists car brands as rows of logo and full name, and highlights the row whose id matches the
 * checked brand id. setData and setCheckedBrand each replace their own state and rebind every row,
 * and onBindViewHolder reads both on every bind. A tapped row is passed to the optional
 * OnBrandClickListener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.CarBrandModel;
import com.xl.travel.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [Description]
 * 车品牌列表
 */
public class CarBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarBrandModel> carBrandModelList;
    /**
     * Id of the highlighted brand. Until setCheckedBrand runs it is null, and then no row matches.
     */
    private String checkBrandId;

    /**
     * Redraws all rows, since both the newly checked row and the previously checked row change
     * background.
     */
    public void setCheckedBrand(String checkBrandId){
        this.checkBrandId = checkBrandId;
        notifyDataSetChanged();
    }
    public CarBrandAdapter(Context mContext, List<CarBrandModel> carBrandModelList) {
        this.mContext = mContext;
        this.carBrandModelList = carBrandModelList;
    }

    public void setData(List<CarBrandModel> carBrandModelList){
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. The
        // constructor does no such replacement.
        if(carBrandModelList == null){
            this.carBrandModelList = new ArrayList<>();
        }else{
            this.carBrandModelList = carBrandModelList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return carBrandModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car_brand,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        // A brand with a null or empty logo url falls back to a bundled mipmap image; otherwise
        // the url string is loaded.
        GlideUtils.getIntance(mContext).load(TextUtils.isEmpty(carBrandModelList.get(position).getBrandLogo()) ? R.mipmap.ic_brand_aodi : carBrandModelList.get(position).getBrandLogo(),brandViewHolder.imgvBrand);
        brandViewHolder.txvBrand.setText(carBrandModelList.get(position).getFullName());

        // The matching row gets a white background and every other row the item color. Both
        // branches set a background, so a recycled row never keeps a stale highlight.
        if(carBrandModelList.get(position).getId().equals(checkBrandId)){
            brandViewHolder.llBrand.setBackgroundResource(R.color.white);
        }else{
            brandViewHolder.llBrand.setBackgroundResource(R.color.color_item);
        }
        brandViewHolder.llBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBrandClickListener != null){
                    onBrandClickListener.onBrandClick(carBrandModelList.get(position));
                }
            }
        });
    }

    class BrandViewHolder extends RecyclerView.ViewHolder{

        public BrandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.imgv_brand)
        ImageView imgvBrand;
        @BindView(R.id.txv_brand)
        TextView txvBrand;
        @BindView(R.id.ll_brand)
        LinearLayout llBrand;

    }

    private OnBrandClickListener onBrandClickListener;

    public void setOnBrandClickListener(OnBrandClickListener onBrandClickListener){
        this.onBrandClickListener = onBrandClickListener;
    }
    public interface OnBrandClickListener{
        /**
         * Receives the brand of the tapped row.
         */
        void onBrandClick(CarBrandModel carBrandModel);
    }
}
