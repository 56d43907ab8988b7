/*
 * A full-screen confirmation dialog that shows a title, a message and sure/cancel actions, and
 * reports the choice to an optional OnDialogListener. The constructors only store the text and the
 * style. The view is inflated, bound through ButterKnife and filled by initView when onCreate runs
 * at the first show, so the title and content are fixed by then. NO_CANCLE hides the cancel row. A
 * click on cancel or sure dismisses the dialog and then calls the listener.
 */
package com.xl.travel.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xl.travel.R;
import com.xl.travel.utils.AppUtils;

public class CustomDialog extends Dialog {

    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.txv_content)
    TextView txvContent;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;

    private Context mContext;

    private String tittle, content;
    private OnDialogListener onDialogListener;

    public static final int NORMAL = 100;
    public static final int NO_CANCLE = 101;
    /**
     * initView handles only NORMAL and NO_CANCLE; any other value leaves the cancel row as the
     * layout defines it.
     */
    private int style = NORMAL;

    public CustomDialog(@NonNull Context context, String tittle, String content) {
        this(context, tittle, content, NORMAL);
    }

    public CustomDialog(@NonNull Context context, int tittleId, int contentId) {
        this(context, tittleId, contentId, NORMAL);
    }

    public CustomDialog(@NonNull Context context, String tittle, String content, int style) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.tittle = tittle;
        this.content = content;
        this.style = style;
    }

    public CustomDialog(@NonNull Context context, int tittleId, int contentId, int style) {
        super(context, R.style.Dialog);
        this.mContext = context;
        // The resource-id constructors look the strings up right away, so a bad id throws here and
        // not at show time.
        this.tittle = mContext.getResources().getString(tittleId);
        this.content = mContext.getResources().getString(contentId);
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_custom, null);
        setContentView(rootView);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view for the ids.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window's width and height come from AppUtils.deviceWidth and deviceHeight rather
        // than from wrapping the content.
        lp.width = AppUtils.deviceWidth(mContext);
        lp.height = AppUtils.deviceHeight(mContext);
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        txvTittle.setText(tittle);
        txvContent.setText(content);
        switch (style) {
            case NORMAL:
                llCancle.setVisibility(View.VISIBLE);
                break;
            case NO_CANCLE:
                llCancle.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick({R.id.txv_cancle, R.id.txv_sure})
    public void onViewClicked(View view) {
        // The dialog is dismissed before the listener runs, so the listener may open another
        // dialog without this one staying on top. With no listener set, the click only closes the
        // dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.txv_cancle:
                if (onDialogListener != null) {
                    onDialogListener.onCancle();
                    dismiss();
                }
                break;
            case R.id.txv_sure:
                if (onDialogListener != null) {
                    onDialogListener.onSubmit();
                    dismiss();
                }
                break;
        }
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {

        void onCancle();

        void onSubmit();
    }
}
