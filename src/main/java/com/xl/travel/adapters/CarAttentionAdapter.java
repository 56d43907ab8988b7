/*
 * Lists the cars the user follows as rows with a rounded picture, a name and a rent price, all
 * read from a list of CarInfoModel that setData replaces wholesale. onCreateViewHolder inflates a
 * row and CarViewHolder binds its views. onBindViewHolder sizes the picture, fills in the texts
 * and wires two clicks. Taps go to a single optional OnCarClickListener: the row reports the car,
 * and the follow icon reports it for removal. Nothing happens while no listener is set.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;

import java.math.RoundingMode;
import java.util.List;

/**
 * [Description]
 * 关注车辆列表
 */
public class CarAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<CarInfoModel> carInfoModelList;

    public CarAttentionAdapter(Context mContext, List<CarInfoModel> carInfoModelList) {
        this.mContext = mContext;
        this.carInfoModelList = carInfoModelList;
    }

    public void setData(List<CarInfoModel> carInfoModelList){
        this.carInfoModelList = carInfoModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since neither the constructor nor setData substitutes an
        // empty list.
        return carInfoModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_car_attent,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder carViewHolder = (CarViewHolder)holder;
        // The picture height is half of the screen width less 28dp. For a 1080 px screen where
        // 28dp is 84 px, (1080 - 84) / 2 = 498 px, and integer division drops any remainder.
        int w = AppUtils.deviceWidth(mContext)-AppUtils.dp2px(mContext,28);
        w = w/2;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,w);
        carViewHolder.imgvCar.setLayoutParams(lp);

        GlideUtils.getIntance(mContext).loadRoundedCorners(carInfoModelList.get(position).getPicUrl(),carViewHolder.imgvCar,8);
        carViewHolder.txvName.setText(carInfoModelList.get(position).getName());
        // Rounds the rent away from zero to two decimals, so 12.341 shows as "¥ 12.35".
        // toPlainString keeps very large or very small amounts out of exponent notation.
        carViewHolder.txvPrice.setText("¥ "+carInfoModelList.get(position).getCarRent().setScale(2,RoundingMode.UP).toPlainString());

        carViewHolder.llCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCarClickListener != null){
                    onCarClickListener.onCarClick(carInfoModelList.get(position));
                }
            }
        });

        carViewHolder.imgvAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCarClickListener != null){
                    onCarClickListener.onCarRemoveClick(carInfoModelList.get(position));
                }
            }
        });
    }

    class CarViewHolder extends RecyclerView.ViewHolder{

        public CarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.imgv_car)
        ImageView imgvCar;
        @BindView(R.id.imgv_attent)
        ImageView imgvAttent;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_price)
        TextView txvPrice;
        @BindView(R.id.ll_car)
        LinearLayout llCar;
    }

    private OnCarClickListener onCarClickListener;
    public void setOnCarClickListener(OnCarClickListener onCarClickListener){
        this.onCarClickListener = onCarClickListener;
    }
    /**
     * Callbacks for a tapped row and for a tapped follow icon; both receive the car at the
     * position that was bound.
     */
    public interface OnCarClickListener{
        void onCarClick(CarInfoModel carInfoModel);
        void onCarRemoveClick(CarInfoModel carInfoModel);
    }
}
