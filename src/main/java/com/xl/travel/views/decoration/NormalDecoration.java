/*
 * Adds group headers to a RecyclerView. getItemOffsets reserves headerHeight pixels above each
 * item whose getHeaderName differs from the previous item's, and onDraw paints a grey band with
 * the name into that gap. Both steps use isFirstInGroup, so the subclass's getHeaderName must
 * answer for any adapter position, including pos - 1. Headers are drawn only for visible children
 * and scroll with them.
 */
package com.xl.travel.views.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * 分组标题:在每组的第一项上方画出getHeaderName的标题
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private int headerHeight = 60;
    private Paint headerPaint;
    private Paint textPaint;

    public NormalDecoration() {
        headerPaint = new Paint();
        headerPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(36);
    }

    public abstract String getHeaderName(int pos);

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
    }

    /**
     * 与上一项的标题不同即为一组的第一项
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        return !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets no header space.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !isFirstInGroup(pos)) {
                continue;
            }
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, headerPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the text vertically in the band: with headerHeight 60 and child top 200 the
            // band spans 140 to 200, and with ascent -33 and descent 9 the baseline is 200 - 30 +
            // 12 = 182.
            float baseline = bottom - headerHeight / 2f - (metrics.ascent + metrics.descent) / 2;
            c.drawText(getHeaderName(pos), parent.getPaddingLeft() + headerHeight / 2f, baseline, textPaint);
        }
    }
}
