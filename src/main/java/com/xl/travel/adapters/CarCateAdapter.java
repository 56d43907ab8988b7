/*
 * Shows car categories as picture cells. Each image is loaded from the category's picture url, and
 * its height is worked out from the screen width. setData swaps the list and rebinds everything
 * without replacing null, so the list must be non-null. Tapping a picture sends its category to
 * the optional OnCateClickListener.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;

import java.util.List;

/**
 * [Description]
 * 车辆分类
 */
public class CarCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarCategoryModel> carCategoryModelList;

    public CarCateAdapter(Context mContext, List<CarCategoryModel> carCategoryModelList) {
        this.mContext = mContext;
        this.carCategoryModelList = carCategoryModelList;
    }

    public void setData(List<CarCategoryModel> carCategoryModelList){
        this.carCategoryModelList = carCategoryModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return carCategoryModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_cate,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder carViewHolder = (CarViewHolder)holder;
        // The height is (screen width - 42dp) / 2 / 3, with integer division at each step. For a
        // 1080 px screen where 42dp is 126 px, 954 / 2 = 477, then 477 / 3 = 159 px.
        int w = AppUtils.deviceWidth(mContext)-AppUtils.dp2px(mContext,42);
        w=w/2;w=w/3;
        // The image keeps the full parent width; only its height is fixed.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,w);
        carViewHolder.imgvCate.setLayoutParams(lp);

        GlideUtils.getIntance(mContext).load(carCategoryModelList.get(position).getCategoryPicUrl(),carViewHolder.imgvCate);
        // Only the image is clickable: rl_item is bound but gets no listener here.
        carViewHolder.imgvCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCateClickListener != null){
                    onCateClickListener.onCateClick(carCategoryModelList.get(position));
                }
            }
        });
    }

    class CarViewHolder extends RecyclerView.ViewHolder{

        public CarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        @BindView(R.id.imgv_cate)
        ImageView imgvCate;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

    }

    private CarCateAdapter.OnCateClickListener onCateClickListener;
    public void setOnCateClickListener(CarCateAdapter.OnCateClickListener onCateClickListener){
        this.onCateClickListener = onCateClickListener;
    }
    public interface OnCateClickListener{
        /**
         * Receives the category of the tapped image.
         */
        void onCateClick(CarCategoryModel carCategoryModel);
    }
}
