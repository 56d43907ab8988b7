/*
 * Home screen fragment that shows a banner carousel, a grid of car categories and a grid of cars,
 * each loaded by its own GET request, plus pick-up and return address and time fields. The three
 * request ids (1019, 1029, 1005) carry each response back to the matching branch of
 * onNetRequestCallBack, which refills the list shared with that section's adapter or banner.
 * Address, city and times live in static AppConfig fields, so this screen and the ones it opens
 * see the same values. City and address come back through onActivityResult, times through
 * doConfirm, and addresses found from coordinates through onRegeocodeSearched. The adapters built
 * in initData are attached in initView, so initData has to run first.
 */
package com.xl.travel.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.CarAreaActivity;
import com.xl.travel.activities.CarChoseActivity;
import com.xl.travel.activities.CarDetailActivity;
import com.xl.travel.activities.LoginActivity;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.activities.OrderAddressActivity;
import com.xl.travel.activities.MessageActivity;
import com.xl.travel.activities.OrderBespokeActivity;
import com.xl.travel.adapters.CarCateAdapter;
import com.xl.travel.adapters.CarInfoAdapter;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.beans.ImageInfoModel;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.SPUtil;
import com.xl.travel.views.CustomTimePicker;
import com.xl.travel.views.decoration.GridItemDecoration;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for car taps, category taps, time-picker confirmation and AMap
 * geocode results, so all of those callbacks land on the methods below.
 */
public class IndexFragment extends BaseFragment implements CarInfoAdapter.OnCarClickListener, CarCateAdapter.OnCateClickListener, CustomTimePicker.OnPickerClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request codes that onActivityResult uses to tell a returned city apart from a returned
     * address.
     */
    private static final int REQUEST_CITY = 1000;
    private static final int REQUEST_ADDRESS = 1001;
    @BindView(R.id.txv_city)
    TextView txvCity;
    @BindView(R.id.ll_tittle)
    LinearLayout llTittle;
    @BindView(R.id.txv_index)
    TextView txvIndex;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.txv_address_start)
    TextView txvAddressStart;
    @BindView(R.id.txv_date_start)
    TextView txvDateStart;
    @BindView(R.id.txv_time_start)
    TextView txvTimeStart;
    @BindView(R.id.txv_address_end)
    TextView txvAddressEnd;
    @BindView(R.id.txv_date_end)
    TextView txvDateEnd;
    @BindView(R.id.txv_time_end)
    TextView txvTimeEnd;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_submit)
    TextView txvSubmit;
    @BindView(R.id.rclv_cate)
    RecyclerView rclvCate;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rclv_car)
    RecyclerView rclvCar;
    @BindView(R.id.sclv_all)
    ScrollView sclvAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps the car grid; shown when a successful car response has data and hidden when its data
     * is null.
     */
    @BindView(R.id.ll_car)
    LinearLayout llCar;

    /**
     * Backing list for the banner, cleared and refilled in place on each successful banner
     * response.
     */
    private List<ImageInfoModel> imageInfoModelList;
    /**
     * The same list instance is handed to carInfoAdapter in initData, so the callback clears and
     * refills it rather than replacing it.
     */
    private List<CarInfoModel> carInfoModelList;
    private CarInfoAdapter carInfoAdapter;
    private List<CarCategoryModel> carCategoryModelList;
    private CarCateAdapter carCateAdapter;
    /**
     * One picker serves both ends: showPicker(true) opens it for the start field and
     * showPicker(false) for the end field, and doConfirm receives both times at once.
     */
    private CustomTimePicker customTimePicker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_index, container, false);
        // Binding here fills the @BindView fields before initView and initEvent touch them.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initData() {
        imageInfoModelList = new ArrayList<>();
        carInfoModelList = new ArrayList<>();
        // Each adapter is created around a list that already exists, so later clear/addAll calls
        // change what it shows.
        carInfoAdapter = new CarInfoAdapter(mContext, carInfoModelList);
        carInfoAdapter.setOnCarClickListener(this);
        carCategoryModelList = new ArrayList<>();
        carCateAdapter = new CarCateAdapter(mContext, carCategoryModelList);
        carCateAdapter.setOnCateClickListener(this);
        customTimePicker = new CustomTimePicker(mContext);
        customTimePicker.setOnPickerClickListener(this);
        // All three sections are requested at once, and their responses may arrive in any order.
        getCarCateogry();
        selectBannerList();
        selectCarListByPageAndCateId();
    }

    @Override
    protected void initView() {
        // With no city chosen yet, the city and address labels keep their layout text.
        if (AppConfig.selectedCity != null) {
            txvCity.setText(AppConfig.selectedCity.getCnName());
            txvAddressEnd.setText(AppConfig.orderAddress);
            txvAddressStart.setText(AppConfig.orderAddress);
        }
        LinearLayout.LayoutParams rl_params = (LinearLayout.LayoutParams) rlTittle.getLayoutParams();
        // Adds a top margin equal to the status bar height so the title bar starts below the
        // status bar.
        rl_params.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);
        // Keeps the grids inside the ScrollView from taking focus when they are laid out.
        rclvCate.setFocusable(false);
        rclvCate.setLayoutManager(new GridLayoutManager(mContext, 2));
        rclvCate.setAdapter(carCateAdapter);
        rclvCate.addItemDecoration(new GridItemDecoration(mContext));
        // The banner is half as tall as the screen is wide, e.g. a 1080 px wide device gives a 540
        // px tall banner.
        LinearLayout.LayoutParams sw_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.deviceWidth(mContext) / 2);
        mMZBanner.setLayoutParams(sw_params);
        // Each banner page stays 5000 ms before auto-advancing.
        mMZBanner.setDelayedTime(5000);
        mMZBanner.setUseDefaultDuration(false);
        mMZBanner.setIndicatorVisible(false);
        rclvCar.setFocusable(false);
        rclvCar.setLayoutManager(new GridLayoutManager(mContext, 2));
        rclvCar.setAdapter(carInfoAdapter);
        rclvCar.addItemDecoration(new GridItemDecoration(mContext));
        // Only pull-down is used, and it re-issues the same three requests as initData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectBannerList();
                getCarCateogry();
                selectCarListByPageAndCateId();
            }
        });
        refreshTime();

    }

    /**
     * Reads the shared AppConfig start and end times, so it is called after doConfirm changes them
     * and once in initView.
     */
    public void refreshTime() {
        txvDateStart.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.startTime));
        txvDateEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.expectedEndTime));
        txvTimeStart.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.startTime));
        txvTimeEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.expectedEndTime));
        // Shows the span between start and end as computed by DateUtils.
        txvTime.setText(DateUtils.getDifferentTime(AppConfig.startTime, AppConfig.expectedEndTime));
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why the method is limited
     * to that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEvent() {
        //监听
        sclvAll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top, the title bar is fully transparent, the index label is hidden, the
                // city text is white and the default status bar style is restored.
                if (scrollY <= 0) {
                    llTittle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    txvIndex.setVisibility(View.GONE);
                    txvCity.setTextColor(Color.WHITE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                } else if (scrollY < llTittle.getHeight()) {
                    // The alpha follows the scroll offset, e.g. scrollY 100 gives a white
                    // background at alpha 100 of 255, so the bar fades in while the content
                    // scrolls under it.
                    llTittle.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                } else if (scrollY > llTittle.getHeight()) {
                    // Past the title height, the bar is opaque white, so the city text turns black
                    // and light-status-bar mode switches the status icons to a dark color to stay
                    // visible.
                    llTittle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    txvIndex.setVisibility(View.VISIBLE);
                    txvCity.setTextColor(Color.BLACK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }

            }
        });
    }

    /**
     * A single handler for every clickable view, told apart by view id.
     */
    @OnClick({R.id.txv_city, R.id.imgv_notice, R.id.txv_address_start, R.id.txv_address_end, R.id.txv_submit, R.id.ll_start, R.id.ll_end, R.id.txv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_city:
                Intent cityIntent = new Intent(mContext, CarAreaActivity.class);
                // Passes the current city label so the city screen knows what is selected.
                cityIntent.putExtra("DATA", txvCity.getText().toString());
                startActivityForResult(cityIntent, REQUEST_CITY);
                break;
            case R.id.imgv_notice:
                // Without a stored token, the bell opens login instead of messages.
                if (TextUtils.isEmpty(AppConfig.token)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.txv_address_start:
            // Both address labels open the same picker, because one chosen address fills both
            // fields.
            case R.id.txv_address_end:
                Intent intent = new Intent(mContext, OrderAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.txv_submit:
                Intent carChoseIntent = new Intent(mContext, CarChoseActivity.class);
                startActivity(carChoseIntent);
                break;
            case R.id.ll_start:
                customTimePicker.showPicker(true);
                break;
            case R.id.ll_end:
                customTimePicker.showPicker(false);
                break;
            case R.id.txv_more:
                Intent moreIntent = new Intent(mContext, CarChoseActivity.class);
                // Opens the car list filtered by category id "1".
                moreIntent.putExtra("CARCATEGORYID", "1");
                startActivity(moreIntent);
                break;
        }
    }

    /**
     * Requires AppConfig.selectedCity to be non-null. It reloads the cars because their request
     * includes the city code.
     */
    public void refreshLocation() {
        txvCity.setText(AppConfig.selectedCity.getCnName());
        txvAddressEnd.setText(AppConfig.orderAddress);
        txvAddressStart.setText(AppConfig.orderAddress);
        selectCarListByPageAndCateId();
    }

    @Override
    public void doConfirm(long start, long end) {
        // Stored in AppConfig rather than in the fragment so that other screens read the same
        // rental period.
        AppConfig.startTime = start;
        AppConfig.expectedEndTime = end;
        refreshTime();
    }

    @Override
    public void onCarClick(CarInfoModel carInfoModel) {
        Intent intent = new Intent(mContext, CarDetailActivity.class);
        intent.putExtra("DATA", carInfoModel);
        startActivity(intent);
    }

    @Override
    public void onCateClick(CarCategoryModel carCategoryModel) {
        Intent intent = new Intent(mContext, OrderBespokeActivity.class);
        intent.putExtra("DATA", carCategoryModel);
        startActivity(intent);
    }

    /**
     * Only reverse geocoding is started by this fragment, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only result code 1000 is handled. Any other code, or a result without an address or
        // POIs, leaves the labels and AppConfig unchanged.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null && regeocodeResult.getRegeocodeAddress().getPois() != null
                    && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                // The first POI near the point is taken as the order address.
                PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
                txvAddressEnd.setText(poiItem.getTitle());
                txvAddressStart.setText(poiItem.getTitle());
                AppConfig.orderAddress = poiItem.getTitle();
                // The full address joins province, city and POI title with no separators.
                AppConfig.orderAllAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getTitle();
                AppConfig.selectedCity.setAddress(AppConfig.orderAddress);
                AppConfig.selectedCity.setAllAddress(AppConfig.orderAllAddress);
                // Saves the updated city, with its new address, as JSON under "XLZC_DEFAULTCITY"
                // so it can be reused as the default city.
                SPUtil.put(mContext, "XLZC_DEFAULTCITY", new Gson().toJson(AppConfig.selectedCity));
            }
        }
    }

    /**
     * Starts an asynchronous reverse lookup within 500 m of the point in AMap coordinates. Its
     * result arrives later in onRegeocodeSearched, since this fragment is set as the listener.
     */
    public void getAddress(double lat, double lon) {
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 500f, GeocodeSearch.AMAP);
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(IndexFragment.this);
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void selectBannerList() {
        // Request id 1029 routes the reply to the banner branch, and the TypeToken gives the shape
        // the response is parsed into.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/banner/selectBannerList/%s/%s", 1029, false, new TypeToken<OkHttpResponse<List<ImageInfoModel>>>() {
        }.getType());
    }

    private void getCarCateogry() {
        // Request id 1019 pairs with the category branch of onNetRequestCallBack.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/car/getCarCategory/%s/%s/%s", 1019, false, new TypeToken<OkHttpResponse<List<CarCategoryModel>>>() {
        }.getType(), "1");
    }

    private void selectCarListByPageAndCateId() {
        // With no city selected, no car request is sent, so the car grid keeps its previous
        // contents.
        if (AppConfig.selectedCity == null) return;
        // The selected city's code is part of the request, which is why changing city triggers a
        // reload.
        String[] params = new String[]{"1", AppConfig.selectedCity.getCode(), "1", BaseActivity.PAGE_SIZE};
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/car/selectCarListByPageAndCateId/%s/%s/%s/%s/%s/%s", 1005, false, new TypeToken<OkHttpResponse<OkHttpListResponse<CarInfoModel>>>() {
        }.getType(), params);
    }

    @Override
    protected void onNetRequestCallBack(int requestId, Object response) {
        super.onNetRequestCallBack(requestId, response);
        // Runs for every response, so the pull-down indicator stops when the first of the three
        // replies arrives.
        refreshLayout.finishRefresh();
        switch (requestId) {
            case 1019:
                // The cast holds only because request 1019 was sent with the matching TypeToken.
                // Changing one without the other breaks it at runtime.
                OkHttpResponse<List<CarCategoryModel>> carCategory = (OkHttpResponse<List<CarCategoryModel>>) response;
                if (carCategory.isSuccess() && carCategory.getData() != null) {
                    carCategoryModelList.clear();
                    carCategoryModelList.addAll(carCategory.getData());
                    carCateAdapter.setData(carCategoryModelList);
                }
                break;
            case 1029:
                OkHttpResponse<List<ImageInfoModel>> indexBanner = (OkHttpResponse<List<ImageInfoModel>>) response;
                if (indexBanner.isSuccess() && indexBanner.getData() != null) {
                    imageInfoModelList.clear();
                    imageInfoModelList.addAll(indexBanner.getData());
                    // Pages are rebuilt from the refreshed list, and each page gets a new
                    // BannerViewHolder.
                    mMZBanner.setPages(imageInfoModelList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                    // Starts autoplay, which onDestroyView pauses.
                    mMZBanner.start();
                }
                break;
            case 1005:
                OkHttpResponse<OkHttpListResponse<CarInfoModel>> carInfoListResponse = (OkHttpResponse<OkHttpListResponse<CarInfoModel>>) response;
                // A failed response changes nothing. A successful one with null data hides the car
                // section.
                if (carInfoListResponse.isSuccess()) {
                    if (carInfoListResponse.getData() != null) {
                        carInfoModelList.clear();
                        carInfoModelList.addAll(carInfoListResponse.getData().getResult());
                        carInfoAdapter.setData(carInfoModelList);
                        llCar.setVisibility(View.VISIBLE);
                    } else {
                        llCar.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case REQUEST_CITY:
                    CarAreaModel carAreaModel = (CarAreaModel) data.getSerializableExtra("DATA");
                    if (carAreaModel != null) {
                        AppConfig.selectedCity = carAreaModel;
                        // The chosen city is saved as the default before its address is worked
                        // out.
                        SPUtil.put(mContext, "XLZC_DEFAULTCITY", new Gson().toJson(carAreaModel));
                        // If the chosen city has the same code as the located city, the located
                        // address is reused directly. Otherwise the address is filled
                        // asynchronously by reverse-geocoding the city's own latitude and
                        // longitude.
                        if (AppConfig.locationCity != null && AppConfig.locationCity.getCode().equals(AppConfig.selectedCity.getCode())) {
                            AppConfig.orderAddress = AppConfig.locationCity.getAddress();
                            AppConfig.orderAllAddress = AppConfig.locationCity.getAllAddress();
                            refreshLocation();
                        } else {
                            txvCity.setText(AppConfig.selectedCity.getCnName());
                            getAddress(AppConfig.selectedCity.getLat(), AppConfig.selectedCity.getLon());
                            // Cars are reloaded at once for the new city code, without waiting for
                            // the address lookup.
                            selectCarListByPageAndCateId();
                        }
                    }
                    break;
                case REQUEST_ADDRESS:
                    // The address picker returns its choice as a PoiItem under "DATA".
                    PoiItem poiItem = data.getParcelableExtra("DATA");
                    AppConfig.orderAddress = poiItem.getTitle();
                    AppConfig.orderAllAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getTitle();
                    refreshLocation();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses banner autoplay once its view is gone.
        mMZBanner.pause();
    }

    /**
     * 自定义BannerViewHolder
     */
    public class BannerViewHolder implements MZViewHolder<ImageInfoModel> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_banner, null);
            // The ImageView is kept from createView and used by onBind, so createView must run
            // first for each holder.
            imageView = (ImageView) view.findViewById(R.id.imgv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, ImageInfoModel data) {
            // 数据绑定
            GlideUtils.getIntance(mContext).loadRoundedCorners(data.getPicUrl(), imageView, 8);
        }
    }


}
