/*
 * Shows rental orders in a RecyclerView, one row per OrderInfoModel, each inflated from
 * layout_item_order_all. onBindViewHolder fills the row with the car name and picture, the order
 * number, the amount rounded to two decimals and the formatted start time. It then maps the
 * numeric order state to a status label and decides whether the action button txvManage is shown,
 * and with which text. Taps on that button and on the whole row go to one optional
 * OnOrderClickListener, which receives the model at the bound position. setData swaps the list and
 * redraws every row.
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
import com.xl.travel.beans.OrderInfoModel;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单
 */

public class OrderInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater and the image loader.
     */
    private Context mContext;
    /**
     * Backing list; getItemCount and every bind read it directly, so it must be non-null.
     */
    private List<OrderInfoModel> orderInfoModelList;

    public OrderInfoAdapter(Context mContext, List<OrderInfoModel> orderInfoModelList) {
        this.mContext = mContext;
        this.orderInfoModelList = orderInfoModelList;
    }

    /**
     * Replaces the list reference, not its contents, and calls notifyDataSetChanged so every
     * visible row is rebound from the new list.
     */
    public void setData(List<OrderInfoModel> orderInfoModelList) {
        this.orderInfoModelList = orderInfoModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderInfoModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView itself
        // adds the row.
        return new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_order_all, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        orderViewHolder.txvCar.setText(orderInfoModelList.get(position).getCarVO().getName());
        GlideUtils.getIntance(mContext).load(orderInfoModelList.get(position).getCarVO().getPicUrl(), orderViewHolder.imgvCar);
        orderViewHolder.txvOrder.setText(String.format("订单号:%s", orderInfoModelList.get(position).getOrderNumber()));
        // setScale rounds half up to two places, so an amount of 12.345 shows as ￥12.35 and 12
        // shows as ￥12.00.
        orderViewHolder.txvAmount.setText("￥" + orderInfoModelList.get(position).getAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
        String date = DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", orderInfoModelList.get(position).getStartTime());
        orderViewHolder.txvTime.setText(String.format("下单时间：%s", date));
        // Only states 200/440 (去支付) and 300 and 500 (二维码) show the action button, and every other
        // listed state hides it. Visibility is set in each branch because recycled rows keep the
        // previous row's setting. 440 shares the 200 branch, 450 shares 201, and 430 shares 420.
        switch (orderInfoModelList.get(position).getOrderState()) {
            case 100://车主确认中

                orderViewHolder.txvStatus.setText("车主确认中");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 101://车主已取消
                orderViewHolder.txvStatus.setText("车主已取消");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 102://车主未确认
                orderViewHolder.txvStatus.setText("车主未确认");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 200://待支付
            case 440:
                orderViewHolder.txvStatus.setText("待支付");
                orderViewHolder.txvManage.setText("去支付");
                orderViewHolder.txvManage.setVisibility(View.VISIBLE);
                break;
            case 201://支付超时
            case 450:
                orderViewHolder.txvStatus.setText("支付超时");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 300://等待送达
                orderViewHolder.txvStatus.setText("等待送达");
                orderViewHolder.txvManage.setText("二维码");
                orderViewHolder.txvManage.setVisibility(View.VISIBLE);
                break;
            case 400://用车中

                orderViewHolder.txvStatus.setText("用车中");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 410://续租确认中

                orderViewHolder.txvStatus.setText("续租确认中");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 420://续租失败
            case 430:
                orderViewHolder.txvStatus.setText("续租失败");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 500://待还车
                orderViewHolder.txvStatus.setText("待还车");
                orderViewHolder.txvManage.setText("二维码");
                orderViewHolder.txvManage.setVisibility(View.VISIBLE);
                break;
            case 600://押金退还中
                orderViewHolder.txvStatus.setText("押金退还中");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 700://费用补缴中
                orderViewHolder.txvStatus.setText("费用补缴中");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 800://订单完成
                orderViewHolder.txvStatus.setText("已完成");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
            case 900://订单取消
                orderViewHolder.txvStatus.setText("已取消");
                orderViewHolder.txvManage.setVisibility(View.GONE);
                break;
        }
        orderViewHolder.txvCar.setText(orderInfoModelList.get(position).getCarVO().getName());

        // A new listener replaces the old one on each bind. A tap passes the model found at the
        // captured position at click time and does nothing while no listener is set.
        orderViewHolder.txvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderClickListener != null) {
                    onOrderClickListener.onOrderManageClick(orderInfoModelList.get(position));
                }
            }
        });
        orderViewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderClickListener != null) {
                    onOrderClickListener.onOrderClick(orderInfoModelList.get(position));
                }
            }
        });

    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Optional; null until setOnOrderClickListener is called, and both click handlers check for
     * it.
     */
    private OnOrderClickListener onOrderClickListener;

    /**
     * onOrderManageClick fires from the action button and onOrderClick from the row body, each
     * with the row's model.
     */
    public interface OnOrderClickListener {
        void onOrderManageClick(OrderInfoModel orderInfoModel);

        void onOrderClick(OrderInfoModel orderInfoModel);
    }

    /**
     * Holds one row's widgets; ButterKnife.bind fills the annotated fields from the inflated view
     * in the constructor.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_car)
        ImageView imgvCar;
        @BindView(R.id.txv_order)
        TextView txvOrder;
        @BindView(R.id.txv_manage)
        TextView txvManage;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_car)
        TextView txvCar;
        @BindView(R.id.txv_amount)
        TextView txvAmount;
        @BindView(R.id.txv_status)
        TextView txvStatus;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
