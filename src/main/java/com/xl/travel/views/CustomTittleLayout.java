/*
 * A title bar view. The constructor inflates R.layout.layout_view_tittle, binds its back icon,
 * title text, right text, right icon and container, shifts the container down by the status bar
 * height, and adds the inflated tree as its child. Clicks on the three tappable views reach
 * onViewClicked through the binding, which passes each one to the listener the host registered.
 * The back icon also finishes the hosting Activity. Registering a right listener also makes its
 * view visible.
 */
package com.xl.travel.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xl.travel.R;
import com.xl.travel.utils.AppUtils;

public class CustomTittleLayout extends RelativeLayout {
    /**
     * Must be an Activity, because a back click casts it to one.
     */
    private Context mContext;

    public interface OnLeftButtonListener {
       void onClick();
    }
   public interface OnRightButtonListener {                             
        void onClick();
    }
    public interface OnRightTextViewListener {
        void onClick();
    }

    /**
     * Null until the matching setter runs, and each click path checks for null before calling.
     */
    private OnLeftButtonListener onLeftButtonListener;
    private OnRightButtonListener onRightButtonListener;
    private OnRightTextViewListener onRightTextViewListener;

    @BindView(R.id.imgv_back)
    ImageView imgvBack;
    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    public CustomTittleLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent and attached by addView at the end, so binding runs on the
        // detached tree first.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_tittle, null);
        ButterKnife.bind(this, view);
        // The cast requires rl_title's parent in that layout to be a RelativeLayout. The params
        // are edited in place before addView, so the first layout already uses the status-bar top
        // margin.
        RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        margin.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);
        addView(view);
    }


    @OnClick({R.id.imgv_back, R.id.txv_right,R.id.imgv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_back:
                // The left listener runs first and cannot stop the finish that follows; the
                // Activity closes whether or not a listener is set.
                if (null != onLeftButtonListener) {
                    onLeftButtonListener.onClick();
                }
                ((Activity) mContext).finish();
                break;
            case R.id.txv_right:
                if (null != onRightTextViewListener) {
                    onRightTextViewListener.onClick();
                }
                break;
            case R.id.imgv_right:
                if (null != onRightButtonListener) {
                    onRightButtonListener.onClick();
                }
                break;

        }
    }

    public void setTxvTittle(String title) {
        txvTittle.setText(title);
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void setTxvTittle(int title) {
        txvTittle.setText(title);
    }

    public void setOnRightButtonListener(OnRightButtonListener rightButtonListener) {
        // Shows the icon even when the listener passed is null; nothing in this class hides it
        // again.
        this.imgvRight.setVisibility(VISIBLE);
        this.onRightButtonListener = rightButtonListener;
    }

    public void setOnLeftButtonListener(OnLeftButtonListener leftButtonListener) {
        this.onLeftButtonListener = leftButtonListener;
    }

    public void setOnRightTextViewListener(OnRightTextViewListener onRightTextViewListener) {
        this.txvRight.setVisibility(VISIBLE);
        this.onRightTextViewListener = onRightTextViewListener;
    }
}
