/*
 * Shows a list of images, passed in the Intent under "DATA", as a non-looping pager of zoomable
 * pages titled "current/total". initData loads the list, and initView and initEvent then read its
 * size, so the list must be loaded before either runs. Each page's ZoomViewHolder inflates its own
 * zoom view and then loads that page's image URL into it. Runtime exceptions thrown during touch
 * dispatch are caught and logged.
 */
package com.xl.travel.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xl.travel.AppContants;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.ImageInfoModel;
import com.xl.travel.views.CustomTittleTranLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import me.panpf.sketch.SketchImageView;

public class ImageZoomActivity extends BaseActivity {
    @BindView(R.id.banner)
    MZBannerView mzbannerVp;
    @BindView(R.id.ll_tittle)
    CustomTittleTranLayout llTittle;

    private List<ImageInfoModel> imageInfoModelList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_zoom);
        // Views are bound before the base onCreate runs, so the fields are already set for any
        // init method it may call.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, SYSTEM_UI_FLAG_VISIBLE (value 0) clears any system UI flags set
            // before.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The caller must put a Serializable List of ImageInfoModel under "DATA", because this
        // cast is unchecked.
        imageInfoModelList = (List<ImageInfoModel>) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initView() {
        // The initial title assumes the first page, so four images give "1/4 车辆图片".
        llTittle.setTxvTittle(String.format(AppContants.LOCALE, "1/%d 车辆图片", imageInfoModelList.size()));
        // With looping off, pager positions match list indices directly.
        mzbannerVp.setCanLoop(false);
        mzbannerVp.setIndicatorVisible(false);
        mzbannerVp.setPages(imageInfoModelList, new MZHolderCreator<ZoomViewHolder>() {
            @Override
            public ZoomViewHolder createViewHolder() {
                return new ZoomViewHolder();
            }
        });
    }

    @Override
    protected void initEvent() {
        mzbannerVp.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = imageInfoModelList.size();
                // The list count must be non-zero; for example, position 2 of 4 shows "3/4".
                int current = position % count + 1;
                llTittle.setTxvTittle(String.format("%d/%d 车辆图片", current, count));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Any RuntimeException from normal dispatch is printed, and the event is reported as
            // handled by returning true.
            return super.dispatchTouchEvent(ev);
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Each holder keeps the image view from its own createView, which onBind then uses, so
     * createView must come before onBind.
     */
    public class ZoomViewHolder implements MZViewHolder<ImageInfoModel> {
        private SketchImageView imgvZoom;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_item_zoom, null);
            //初始化布局
            imgvZoom = view.findViewById(R.id.imgv_zoom);
            return view;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBind(Context context, int position, ImageInfoModel modelInfo) {
            imgvZoom.setZoomEnabled(true);
            // Zoom is enabled and set on every bind, before displayImage starts loading the page's
            // URL.
            imgvZoom.getZoomer().zoom(3, true);
            imgvZoom.displayImage(modelInfo.getImageUrl());
        }
    }
}
