/*
 * Shows traffic violations in a RecyclerView, one row per ViolationModel, each inflated from
 * layout_item_violation. onBindViewHolder shows the plate number and violation date and maps the
 * numeric handle state to a label. A tap on a row passes its model to an optional
 * OnViolationClickListener. setData swaps the list and redraws every row.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.R;
import com.xl.travel.beans.ViolationModel;

import java.util.List;

/**
 * 违章
 */

public class ViolationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing list read by getItemCount and every bind; must be non-null.
     */
    private List<ViolationModel> violationModelList;

    public ViolationAdapter(Context mContext, List<ViolationModel> violationModelList) {
        this.mContext = mContext;
        this.violationModelList = violationModelList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so all rows rebind from the new
     * data.
     */
    public void setData(List<ViolationModel> violationModelList) {
        this.violationModelList = violationModelList;
        notifyDataSetChanged();
    }

    /**
     * Can be set before or after binding, because click handlers read the field when tapped.
     */
    public void setOnViolationClickListener(OnViolationClickListener onViolationClickListener) {
        this.onViolationClickListener = onViolationClickListener;
    }

    @Override
    public int getItemCount() {
        return violationModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViolationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_violation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Safe cast: onCreateViewHolder only creates ViolationViewHolder.
        ViolationViewHolder violationViewHolder = (ViolationViewHolder) holder;
        violationViewHolder.txvPlate.setText(violationModelList.get(position).getPlateNumber());
        // The date is shown exactly as the model returns it, with no formatting.
        violationViewHolder.txvTime.setText(violationModelList.get(position).getViolationDate());
        int state = violationModelList.get(position).getHandleState();
        // handleState 100 shows 未处理 and 200 shows 已处理.
        switch (state) {
            case 100:
                violationViewHolder.txvState.setText("未处理");
                break;
            case 200:
                violationViewHolder.txvState.setText("已处理");
                break;
        }
        // A new listener is set on each bind. It passes the model found at the captured position
        // when tapped and does nothing while no listener is set.
        violationViewHolder.rlVilation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViolationClickListener != null) {
                    onViolationClickListener.onItemClick(violationModelList.get(position));
                }
            }
        });
    }


    /**
     * Holds one row's widgets; ButterKnife.bind fills the annotated fields in the constructor.
     */
    class ViolationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_plate)
        TextView txvPlate;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.rl_vilation)
        RelativeLayout rlVilation;

        public ViolationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick receives the model of the tapped row.
     */
    public interface OnViolationClickListener {
        void onItemClick(ViolationModel violationModel);
    }

    /**
     * Optional; null until setOnViolationClickListener is called.
     */
    private OnViolationClickListener onViolationClickListener;

}
