/*
 * Spaces items in a two-column grid by setting each item's outer margins. The outer edges get 14
 * and the inner sides get 7, so the two inner sides together make a 14 gap in the middle, matching
 * the edges.
 */
package com.xl.travel.views.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xl.travel.utils.AppUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    public GridItemDecoration(Context context) {
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A detached view returns -1 here. Since -1 % 2 is -1 in Java, it takes the right-column
        // offsets.
        int position = parent.getChildAdapterPosition(view);
        // Two columns: odd positions are on the right, even positions on the left
        if (position % 2 != 0) {
            outRect.left = AppUtils.dp2px(mContext, 7.0F);
            outRect.right = AppUtils.dp2px(mContext, 14.0F);
        } else {
            outRect.left = AppUtils.dp2px(mContext, 14.0F);
            outRect.right = AppUtils.dp2px(mContext, 7.0F);
        }
        outRect.bottom = AppUtils.dp2px(mContext, 14.0F);
    }
}
