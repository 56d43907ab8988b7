/*
 * Shows up to four cars as cards with a name, a rent and a rounded picture, and reports the tapped
 * car to an optional listener. The list from the constructor or from setData backs every count and
 * bind. getItemCount caps what RecyclerView asks for, so entries past the fourth are never bound.
 * Unlike the row list in CarChoseAdapter, a missing rent is tolerated here and the image size is
 * left to the layout.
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
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.utils.GlideUtils;

import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarInfoModel> carInfoModelList;

    /**
     * Set through setOnCarClickListener; while it is null, taps are ignored.
     */
    private OnCarClickListener onCarClickListener;

    public CarInfoAdapter(Context mContext, List<CarInfoModel> carInfoModelList) {
        this.mContext = mContext;
        this.carInfoModelList = carInfoModelList;
    }

    public void setData(List<CarInfoModel> carInfoModelList) {
        this.carInfoModelList = carInfoModelList;
        notifyDataSetChanged();
    }

    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: a list of 7 gives 4, a list of 3 gives 3, and an empty list
        // gives 0.
        return carInfoModelList.size() <= 4 ? carInfoModelList.size() : 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder carViewHolder = (CarViewHolder)holder;
        // A null rent shows "0"; otherwise toPlainString prints the value without exponent
        // notation.
        carViewHolder.txvPrice.setText(carInfoModelList.get(position).getCarRent() == null ? "0" : carInfoModelList.get(position).getCarRent().toPlainString());
        // A null or empty name is shown as the text "0".
        carViewHolder.txvName.setText(TextUtils.isEmpty(carInfoModelList.get(position).getName()) ? "0" : carInfoModelList.get(position).getName());
        GlideUtils.getIntance(mContext).loadRoundedCorners(carInfoModelList.get(position).getPicUrl(),carViewHolder.imgvCar, 4);
        carViewHolder.llCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The car is read from the list at click time, using the position captured at bind
                // time.
                if (null != onCarClickListener)
                    onCarClickListener.onCarClick(carInfoModelList.get(position));
            }
        });
    }

    class CarViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgv_car)
        ImageView imgvCar;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_price)
        TextView txvPrice;
        @BindView(R.id.ll_car)
        LinearLayout llCar;

        public CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCarClickListener{
        void onCarClick(CarInfoModel carInfoModel);
    }
}
