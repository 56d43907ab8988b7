/*
 * Shows CarAreaModel cities in a RecyclerView and highlights the one whose getCnName equals the
 * area name passed to the constructor. Each row is one text view; a click passes that row's model
 * to the OnCityClickListener when one is set. setData swaps the list and refreshes every row,
 * while the selected name has no setter and stays as given.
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
import com.xl.travel.beans.CarAreaModel;

import java.util.List;

/**
 * 城市
 */
public class CityHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarAreaModel> carAreaModelList;
    private OnCityClickListener onCityClickListener;
    /**
     * Name compared against each city's getCnName; null means no row is highlighted.
     */
    private String selectArea;

    public CityHotAdapter(Context context, List<CarAreaModel> carAreaModelList, String selectArea) {
        this.mContext = context;
        this.carAreaModelList = carAreaModelList;
        this.selectArea = selectArea;
    }

    public void setData(List<CarAreaModel> carAreaModelList) {
        this.carAreaModelList = carAreaModelList;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    @Override
    public int getItemCount() {
        return carAreaModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is one view type, so every holder is inflated from layout_item_city_hot.
        return new CityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_city_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CityViewHolder cityHolder = (CityViewHolder)holder;

        cityHolder.txvCity.setText(carAreaModelList.get(position).getCnName());

        // Both branches set background and text color so that a recycled holder that was
        // highlighted is reset. Example: the row whose name equals selectArea gets the red
        // background and white text. Every other row gets bg_stroke_gray with black text.
        if (selectArea != null && selectArea.equals(carAreaModelList.get(position).getCnName())) {
            cityHolder.txvCity.setBackgroundResource(R.color.red);
            cityHolder.txvCity.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            cityHolder.txvCity.setBackgroundResource(R.drawable.bg_stroke_gray);
            cityHolder.txvCity.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        cityHolder.txvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(carAreaModelList.get(position));
                }
            }
        });
    }


    public interface OnCityClickListener {
        void onCityClick(CarAreaModel city);
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_city)
        TextView txvCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
