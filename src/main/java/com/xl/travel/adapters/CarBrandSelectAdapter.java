/*
 * Shows CarBrandModel entries as a plain list of full names for choosing a car model. setData
 * swaps the list and rebinds every row. onBindViewHolder writes each name and makes its text view
 * clickable. A tap passes the entry at the bound position to the optional OnModelSelectListener,
 * and does nothing while none is set.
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
import com.xl.travel.beans.CarBrandModel;

import java.util.ArrayList;
import java.util.List;

/**
 * [Description]
 * 车辆型号选择
 */
public class CarBrandSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarBrandModel> carBrandModelList;

    public CarBrandSelectAdapter(Context mContext, List<CarBrandModel> carBrandModelList) {
        this.mContext = mContext;
        this.carBrandModelList = carBrandModelList;
    }

    public void setData(List<CarBrandModel> carBrandModelList){
        // Null is replaced by an empty list so that getItemCount yields 0. The constructor stores
        // its argument unchanged.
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
        return new BrandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car_model_select,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        brandViewHolder.txvModel.setText(carBrandModelList.get(position).getFullName());
        // The listener is attached to the text view, not to the row root.
        brandViewHolder.txvModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onModelSelectListener != null){
                    onModelSelectListener.onSelectListener(carBrandModelList.get(position));
                }
            }
        });
    }

    class BrandViewHolder extends RecyclerView.ViewHolder{

        public BrandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.txv_model)
        TextView txvModel;
    }

    private OnModelSelectListener onModelSelectListener;
    public void setOnModelSelectListener(OnModelSelectListener onModelSelectListener){
        this.onModelSelectListener = onModelSelectListener;
    }
    /**
     * Single callback that carries the chosen entry.
     */
    public interface OnModelSelectListener{
        void onSelectListener(CarBrandModel carBrandModel);
    }
}
