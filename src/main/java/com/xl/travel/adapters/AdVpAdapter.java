/*
 * Shows a fixed three-page ad pager. Each page comes from its own layout, is inflated fresh when
 * the pager asks for it and is removed when destroyed. The view returned by instantiateItem also
 * serves as the page key, which isViewFromObject compares by identity. Only the last page reacts
 * to taps: tapping its image opens MainActivity and finishes the hosting screen.
 */
package com.xl.travel.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xl.travel.R;
import com.xl.travel.activities.AdActivity;
import com.xl.travel.activities.MainActivity;

/**
 * [Description]
 * viewpager适配器
 */
public class AdVpAdapter extends PagerAdapter {

    private Context mContext;

    public AdVpAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Fixed at three, so the pager only asks for positions 0 to 2.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as removed whenever notifyDataSetChanged runs, so
        // the pager destroys and reinflates all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        switch (position){
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_ad1,null);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_ad2,null);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_ad3,null);
                ImageView imgvIndex = (ImageView) view.findViewById(R.id.imgv_index);
                imgvIndex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context given to the constructor must be an AdActivity here, because
                        // the cast on the next line fails for any other context.
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        ((AdActivity)mContext).finish();
                    }
                });
                break;
            // Inflates the third layout but attaches no click listener.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_ad3,null);
                break;
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
