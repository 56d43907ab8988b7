/*
 * Shows a list of cars as rows, each with a name, a rent, a rounded picture and a click target
 * that reports the chosen car. The list given to the constructor or to setData drives the item
 * count and every bind, and setData redraws all rows at once. Rows are inflated from one layout
 * and filled in onBindViewHolder, which also sizes the picture from the screen width.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;

import java.util.List;

public class CarChoseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CarInfoModel> carInfoModelList;
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private OnCarClickListener onCarClickListener;

    public CarChoseAdapter(Context mContext, List<CarInfoModel> carInfoModelList) {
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
        // The list must not be null here, because neither the constructor nor setData swaps null
        // for an empty list.
        return carInfoModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder carViewHolder = (CarViewHolder)holder;
        carViewHolder.txvName.setText(carInfoModelList.get(position).getName());
        // toPlainString prints the rent without exponent form, so a value such as 1.5E+2 shows as
        // 150.
        carViewHolder.txvPrice.setText(carInfoModelList.get(position).getCarRent().toPlainString());
        // Usable width is the screen width minus 28dp. The image fills its parent's width
        // and is half that wide in height. For example, a 1080px screen at 3x
        // density gives 1080 - 84 = 996, so the height is 498px.
        int width = AppUtils.deviceWidth(mContext) - AppUtils.dp2px(mContext, 28);
        // The new params object replaces the image's params from the item layout, so only full
        // width and the computed height apply.
        carViewHolder.imgvCar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width/2));
        // Loads the picture URL into the image with rounded corners, passing 8 where
        // CarInfoAdapter passes 4.
        GlideUtils.getIntance(mContext).loadRoundedCorners(carInfoModelList.get(position).getPicUrl(),carViewHolder.imgvCar, 8);
        carViewHolder.llCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks which car is reported to the listener.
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
