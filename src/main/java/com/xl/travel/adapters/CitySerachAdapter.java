/*
 * Lists search-result cities as plain name rows in a RecyclerView and reports which one is tapped.
 * setData replaces the list and redraws all rows. onBindViewHolder writes getCnName into the row
 * and attaches a click handler that passes that row's CarAreaModel to the OnCityClickListener, if
 * set.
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
 * 城市搜索
 */
public class CitySerachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CarAreaModel> carAreaModelList;
    private OnCityClickListener onCityClickListener;

    public CitySerachAdapter(Context context, List<CarAreaModel> carAreaModelList) {
        this.mContext = context;
        this.carAreaModelList = carAreaModelList;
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

        // There is a single view type; the row is inflated against parent for its layout params
        // but not attached, because RecyclerView attaches it itself.
        return new CityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_city_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CityViewHolder cityHolder = (CityViewHolder)holder;

        cityHolder.txvCity.setText(carAreaModelList.get(position).getCnName());

        // Each bind replaces the previous handler, so a recycled holder reports the model for the
        // position it was last bound to.
        cityHolder.txvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(carAreaModelList.get(position));
                }
            }
        });
    }


    /**
     * Implemented by the hosting screen; it is invoked only from clicks on a row's name view.
     */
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
