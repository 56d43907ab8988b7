package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the Android-PickerView WheelView (library not served): showing and choosing the
 * adapter's items is handed on to a framework NumberPicker made in code. The NumberPicker's value is
 * the item index; a value change by the user calls OnItemSelectedListener.onItemSelected(index).
 * setCurrentItem does not call the listener. setAdapter keeps the current index (clamped to the new
 * items). The look setters are accepted; text size and cyclic are applied to the NumberPicker.
 */
public class WheelView extends FrameLayout implements NumberPicker.OnValueChangeListener {

    /** Divider styles of the wheel; accepted only. */
    public enum DividerType {
        FILL, WRAP
    }

    private final NumberPicker picker;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows adapter.getItem(i) for every i below adapter.getItemsCount(). */
    public void setAdapter(WheelAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int keep = picker.getValue();
        // The old labels must go before the range changes: NumberPicker reads them by index.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(adapter.getItem(i));
            }
            picker.setDisplayedValues(labels);
        }
        picker.setValue(Math.max(0, Math.min(keep, count - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Moves to the item at index (clamped to the items); does not call the listener. */
    public void setCurrentItem(int index) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(index, picker.getMaxValue())));
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The NumberPicker's value change (a user's choice) reported as onItemSelected(index). */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(newVal);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp, as the library takes it. */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        }
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }
}
