/*
 * Shows the cars in one category and opens a car's detail when it is tapped. The category arrives
 * as a Serializable "DATA" extra. initData builds the list and adapter and sends request 1005; the
 * callback for that request replaces the list with the first page of results. initView puts the
 * category name in the title bar, and a tapped car starts CarDetailActivity with that car under
 * "DATA".
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarChoseAdapter;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * activity of car category list
 */
public class CarCateListActivity extends BaseActivity implements CarChoseAdapter.OnCarClickListener {

    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.rclv_car)
    RecyclerView rclvCar;
    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.imgv_url)
    ImageView imgvUrl;

    private CarCategoryModel carCategoryModel;
    private List<CarInfoModel> carInfoModelList;
    private CarChoseAdapter carChoseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the base onCreate, so the bound fields are already set for any
        // code it calls.
        setContentView(R.layout.activity_car_cate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //fetch carCategoryModel
        carCategoryModel = (CarCategoryModel) getIntent().getSerializableExtra("DATA");
        carInfoModelList = new ArrayList<>();
        carChoseAdapter = new CarChoseAdapter(mContext, carInfoModelList);
        //add listener
        carChoseAdapter.setOnCarClickListener(this);
        //request
        selectCarListByPageAndCateId();
    }

    @Override
    protected void initView() {
        //set text
        llTittle.setTxvTittle(carCategoryModel.getCategoryName());
        rclvCar.setLayoutManager(new LinearLayoutManager(mContext));
        rclvCar.setAdapter(carChoseAdapter);
    }

    /**
     * Reads AppConfig.selectedCity, so a city must already be chosen when this screen opens.
     */
    private void selectCarListByPageAndCateId() {
        // The category id and the city code come first, then page 1 of 10, as in IndexFragment.
        String[] vars = {carCategoryModel.getId(), AppConfig.selectedCity.getCode(), "1", PAGE_SIZE};
        // Request code 1005 selects the matching callback branch; the TypeToken describes a page
        // wrapper whose getResult holds the cars.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/car/selectCarListByPageAndCateId/%s/%s/%s/%s/%s/%s", 1005, false, new TypeToken<OkHttpResponse<OkHttpListResponse<CarInfoModel>>>() {
        }.getType(), vars);
    }

    @Override
    public void onCarClick(CarInfoModel model) {
        //跳转
        Intent intent = new Intent(mContext, CarDetailActivity.class);
        // The car is placed in the intent as an extra, so CarInfoModel must be Serializable or
        // Parcelable.
        intent.putExtra("DATA", model);
        startActivity(intent);
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object data) {
        super.onNetRequestCallBack(requestCode, data);
        switch (requestCode) {
            case 1005:
                //数据处理
                OkHttpResponse<OkHttpListResponse<CarInfoModel>> modelsResponse = (OkHttpResponse<OkHttpListResponse<CarInfoModel>>) data;
                // On failure the list keeps its contents; on success it is cleared and refilled,
                // so only this page is shown.
                if (modelsResponse.isSuccess()) {
                    carInfoModelList.clear();
                    carInfoModelList.addAll(modelsResponse.getData().getResult());
                    carChoseAdapter.setData(carInfoModelList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The car click listener is already set in initData, so nothing is wired here.
     */
    @Override
    protected void initEvent() {
    }
}
