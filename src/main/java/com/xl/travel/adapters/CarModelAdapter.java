/*
 * Lists car brand entries by full name, one row each, and reports the tapped entry to an optional
 * listener. setData is the only path that guards against null: it turns null into an empty list,
 * so getItemCount returns 0, while the constructor stores its list as given. Each bind sets the
 * name and a fresh click handler on the row container.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.CarBrandModel;

import java.util.ArrayList;
import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarBrandModel> carBrandModelList;
    private OnModelClickListener onModelClickListener;

    public CarModelAdapter(Context mContext, List<CarBrandModel> carBrandModelList) {
        this.mContext = mContext;
        this.carBrandModelList = carBrandModelList;
    }

    public void setData(List<CarBrandModel> carBrandModelList) {
        if (null == carBrandModelList) {
            // Null input becomes an empty list, so the count is 0 and no row binds.
            this.carBrandModelList = new ArrayList<>();

        } else {
            this.carBrandModelList = carBrandModelList;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setonModelClickListener(OnModelClickListener onModelClickListener) {
        this.onModelClickListener = onModelClickListener;
    }

    @Override
    public int getItemCount() {
        // The list is non-null after any setData call; before that, the constructor's list is used
        // as passed.
        return carBrandModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car_model, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModelViewHolder modelViewHolder = (ModelViewHolder)holder;
        modelViewHolder.txvModel.setText(carBrandModelList.get(position).getFullName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row reports its current entry.
        modelViewHolder.llModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onModelClickListener)
                    onModelClickListener.onModelClick(carBrandModelList.get(position));
            }
        });
    }

    class ModelViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txv_model)
        TextView txvModel;
        @BindView(R.id.ll_model)
        LinearLayout llModel;

        public ModelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnModelClickListener{
        void onModelClick(CarBrandModel carBrandModel);
    }
}
