/*
 * Fetches every brand and model in one network request and splits brands from models by parentId.
 * It shows three linked lists: the letter index, the brands, and the models of the checked brand.
 * Tapping a letter scrolls the brand list, tapping a brand loads its models, and tapping a model
 * returns it as the DATA result. The lists and the map are created in initData and filled by the
 * request callback.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarBrandAdapter;
import com.xl.travel.adapters.CarIndexAdapter;
import com.xl.travel.adapters.CarModelAdapter;
import com.xl.travel.beans.CarBrandModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 选择车型(单选):点击车型后以DATA返回该车型
 */
public class CarBrandActivity extends BaseActivity implements CarBrandAdapter.OnBrandClickListener, CarModelAdapter.OnModelClickListener, CarIndexAdapter.OnIndexClickListener {

    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.rclv_brand)
    RecyclerView rclvBrand;
    @BindView(R.id.rclv_model)
    RecyclerView rclvModel;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.rclv_index)
    RecyclerView rclvIndex;

    private CarBrandAdapter carBrandAdapter;
    private CarModelAdapter carModelAdapter;
    private CarIndexAdapter carIndexAdapter;
    private List<CarBrandModel> carBrandList;
    /**
     * Distinct brand initials in sorted order; a position in this list is what onIndexClick
     * receives.
     */
    private List<String> brandIndex;
    /**
     * Models keyed by their parentId, which is the id of their brand.
     */
    private HashMap<String, List<CarBrandModel>> brandModelMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_brand);
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate. The callback appends to the lists and map that initData
        // creates.
        getBrandModelList();
    }

    @Override
    protected void initData() {
        brandIndex = new ArrayList<>();
        carBrandList = new ArrayList<>();
        brandModelMap = new HashMap<>();
        carIndexAdapter = new CarIndexAdapter(mContext, brandIndex);
        carBrandAdapter = new CarBrandAdapter(mContext, carBrandList);
        carModelAdapter = new CarModelAdapter(mContext, new ArrayList<CarBrandModel>());
    }

    @Override
    protected void initView() {
        txvTittle.setText(R.string.brand);
        ((RelativeLayout.LayoutParams) rlTittle.getLayoutParams()).setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);
        rclvIndex.setLayoutManager(new LinearLayoutManager(mContext));
        rclvIndex.setAdapter(carIndexAdapter);
        rclvBrand.setLayoutManager(new LinearLayoutManager(mContext));
        rclvBrand.setAdapter(carBrandAdapter);
        rclvModel.setLayoutManager(new LinearLayoutManager(mContext));
        rclvModel.setAdapter(carModelAdapter);
    }

    @Override
    protected void initEvent() {
        carIndexAdapter.setOnIndexClickListener(this);
        carBrandAdapter.setOnBrandClickListener(this);
        carModelAdapter.setonModelClickListener(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onIndexClick(int position) {
        // Brands are sorted by initial, so the first match is the top of that letter's group.
        // Example: position 1 in [A, B] scrolls to the first B brand, and offset 0 puts it at the
        // top.
        for (CarBrandModel brandModel : carBrandList) {
            if (brandIndex.get(position).equals(brandModel.getFristPinYin())) {
                ((LinearLayoutManager) rclvBrand.getLayoutManager()).scrollToPositionWithOffset(carBrandList.indexOf(brandModel), 0);
                break;
            }
        }
    }

    @Override
    public void onBrandClick(CarBrandModel model) {
        carBrandAdapter.setCheckedBrand(model.getId());
        // A brand with no models has no map entry, so an empty list is shown instead of null.
        List<CarBrandModel> models = brandModelMap.get(model.getId());
        carModelAdapter.setData(models != null ? models : new ArrayList<CarBrandModel>());
    }

    @Override
    public void onModelClick(CarBrandModel model) {
        setResult(RESULT_OK, new Intent().putExtra("DATA", model));
        finish();
    }

    private void getBrandModelList() {
        showDialog();
        // Request code 1032 is what onNetRequestCallBack checks to recognise this response.
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carBrandModel/getBrandModelList/%s/%s", 1032, false, new TypeToken<OkHttpResponse<List<CarBrandModel>>>() {
        }.getType());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onNetRequestCallBack(int requestCode, Object data) {
        super.onNetRequestCallBack(requestCode, data);
        // The dialog is dismissed for every request code, before the code check.
        hintDialog();
        if (requestCode != 1032) {
            return;
        }
        OkHttpResponse<List<CarBrandModel>> brandModelResponse = (OkHttpResponse<List<CarBrandModel>>) data;
        // A failed or empty response leaves all three lists empty.
        if (!brandModelResponse.isSuccess() || brandModelResponse.getData() == null) {
            return;
        }
        // 品牌按拼音首字母排序,品牌的parentId为"0",车型按品牌id分组
        Collections.sort(brandModelResponse.getData(), new Comparator<CarBrandModel>() {
            @Override
            public int compare(CarBrandModel o1, CarBrandModel o2) {
                return o1.getFristPinYin().compareTo(o2.getFristPinYin());
            }
        });
        // The data is already sorted, so brandIndex gains each letter in alphabetical order and
        // each brand's models keep that order too.
        for (CarBrandModel brandModel : brandModelResponse.getData()) {
            if ("0".equals(brandModel.getParentId())) {
                carBrandList.add(brandModel);
                if (!brandIndex.contains(brandModel.getFristPinYin())) {
                    brandIndex.add(brandModel.getFristPinYin());
                }
            } else {
                // A brand's model list is created when its first model appears.
                if (brandModelMap.get(brandModel.getParentId()) == null) {
                    brandModelMap.put(brandModel.getParentId(), new ArrayList<CarBrandModel>());
                }
                brandModelMap.get(brandModel.getParentId()).add(brandModel);
            }
        }
        carIndexAdapter.setData(brandIndex);
        carBrandAdapter.setData(carBrandList);
        // Checking the first brand right away fills the model list instead of leaving it blank.
        if (!carBrandList.isEmpty()) {
            onBrandClick(carBrandList.get(0));
        }
    }
}
