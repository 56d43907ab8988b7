/*
 * A title bar variant that inflates R.layout.layout_view_tittle_tran and sets itself up the same
 * way as CustomTittleLayout. It binds the back icon, title, right text, right icon and container,
 * pushes the container below the status bar, and adds the inflated tree as its child. Unlike that
 * class it has no back listener, so a back click only finishes the hosting Activity. Right text
 * and right icon clicks go to listeners registered through the setters, which also make those
 * views visible.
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

public class CustomTittleTranLayout extends RelativeLayout {
    /**
     * Cast to Activity on a back click, so it must be one.
     */
    private Context mContext;

    public interface OnRightButtonListener {
        void onClick();
    }

    public interface OnRightTextViewListener {
        void onClick();
    }

    /**
     * Null until set, and clicks before then do nothing.
     */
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

    public CustomTittleTranLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // No parent is passed here; the tree is bound first and attached by addView at the end.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_tittle_tran, null);
        ButterKnife.bind(this, view);
        RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The top margin equals the status bar height so the bar's content starts below it. The
        // params are edited in place before attaching, so the first layout uses them.
        margin.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);
        addView(view);
    }


    @OnClick({R.id.imgv_back, R.id.txv_right, R.id.imgv_right})
    public void onViewClicked(View view) {
        // Ids other than the three bound ones fall through with no effect.
        switch (view.getId()) {
            case R.id.imgv_back:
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
     * The int is a string resource id.
     */
    public void setTxvTittle(int title) {
        txvTittle.setText(title);
    }

    public void setOnRightButtonListener(OnRightButtonListener onRightButtonListener) {
        // Shows the icon even when the listener is null; no method here hides it again.
        this.imgvRight.setVisibility(VISIBLE);
        this.onRightButtonListener = onRightButtonListener;
    }

    public void setOnRightTextViewListener(OnRightTextViewListener onRightTextViewListener) {
        this.txvRight.setVisibility(VISIBLE);
        this.onRightTextViewListener = onRightTextViewListener;
    }
}
