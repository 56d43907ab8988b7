/*
 * Feeds a RecyclerView with CarAreaModel cities, optionally led by one header view, and groups the
 * rows under letter captions. getItemCount, getItemViewType and onBindViewHolder each shift by one
 * row when a header is set, so the list index is the adapter position minus one. Clicking a city
 * name hands its model to the OnCityClickListener, if one is set. setHeaderView does not notify
 * the RecyclerView, so the header only shows up on a later layout or refresh.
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
public class CityAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarAreaModel> carAreaModelList;
    private OnCityClickListener onCityClickListener;
    /**
     * Optional view shown as row 0; when it is null there is no header row.
     */
    private View headerView;

    public CityAllAdapter(Context context, List<CarAreaModel> carAreaModelList) {
        this.mContext = context;
        this.carAreaModelList = carAreaModelList;
    }

    public void setData(List<CarAreaModel> carAreaModelList) {
        this.carAreaModelList = carAreaModelList;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 20 cities with a header give 21 rows.
        if (headerView != null) {
            return carAreaModelList.size() + 1;
        } else {
            return carAreaModelList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a city row; without a header every row is type 1.
        if (headerView == null) {
            return 1;
        }

        if (position == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType) {
            // Type 0 only occurs at position 0, so this one header view is wrapped by a single
            // holder.
            return new HeaderView(headerView);
        } else {
            return new CityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_city_all, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind.
        if (headerView != null && position == 0) {
            return;
        }

        if (headerView != null) {
            // Maps the adapter position to the list index: with a header, adapter position 3 reads
            // carAreaModelList.get(2).
            position--;
        }

        CityViewHolder cityHolder = (CityViewHolder)holder;

        // The first city always shows its caption.
        if (position == 0) {
            cityHolder.txvCode.setText(carAreaModelList.get(position).getFristPinYin());
            cityHolder.txvCode.setVisibility(View.VISIBLE);
        } else {
            // A caption shows only where getFristPinYin differs from the previous entry, e.g. A,
            // A, B shows captions on the first and third rows. GONE is set explicitly because a
            // recycled holder may still show an old caption.
            if (carAreaModelList.get(position).getFristPinYin().equals(carAreaModelList.get(position - 1).getFristPinYin())) {
                cityHolder.txvCode.setVisibility(View.GONE);
            } else {
                cityHolder.txvCode.setVisibility(View.VISIBLE);
                cityHolder.txvCode.setText(carAreaModelList.get(position).getFristPinYin());
            }
        }

        cityHolder.txvCity.setText(carAreaModelList.get(position).getCnName());

        // Captures the list index rather than the adapter position, so the click returns the same
        // model that was bound.
        final int listPosition = position;
        cityHolder.txvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(carAreaModelList.get(listPosition));
                }
            }
        });
    }

    public interface OnCityClickListener {
        void onCityClick(CarAreaModel city);
    }

    /**
     * Holds the city name and caption views, which ButterKnife fills from layout_item_city_all in
     * the constructor.
     */
    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_city)
        TextView txvCity;
        @BindView(R.id.txv_code)
        TextView txvCode;
        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder wrapping the header view; it binds nothing.
     */
    class HeaderView extends RecyclerView.ViewHolder {
        public HeaderView(View itemView) {
            super(itemView);
        }
    }
}
