/*
 * Lets the user pick car models from a brand tree fetched from the server, and hands back the ids
 * that were picked. Request 1032 feeds onNetRequestCallBack, which sorts the entries by first
 * pinyin and splits top-level brands (parent id "0") from their children, grouping the children by
 * parent id. It then fills the letter index, brand, model and selection adapters. Tapping a letter
 * scrolls the brand list, tapping a brand shows its children, and tapping a model adds it to the
 * selection strip. Ids passed in under the "DATA" extra preselect entries, and submit returns the
 * picked ids under the same key.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarBrandAdapter;
import com.xl.travel.adapters.CarBrandSelectAdapter;
import com.xl.travel.adapters.CarIndexAdapter;
import com.xl.travel.adapters.CarModelAdapter;
import com.xl.travel.beans.CarBrandModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.views.decoration.NormalDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * activity of car brand chose
 */
public class CarBrandChoseActivity extends BaseActivity implements CarBrandSelectAdapter.OnModelSelectListener, CarBrandAdapter.OnBrandClickListener, CarModelAdapter.OnModelClickListener, CarIndexAdapter.OnIndexClickListener {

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
    @BindView(R.id.rclv_select)
    RecyclerView rclvSelect;

    private CarBrandAdapter carBrandAdapter;
    private CarModelAdapter carModelAdapter;
    private CarBrandSelectAdapter carBrandSelectAdapter;
    private CarIndexAdapter carIndexAdapter;
    private CarBrandModel carBrandModel;
    /**
     * Top-level brands in first-pinyin order; the header decoration reads this list by row
     * position, so it must match carBrandAdapter's data.
     */
    private List<CarBrandModel> carBrandList;
    /**
     * Distinct first-pinyin letters, in the order they first appear in the sorted response, one
     * per index row.
     */
    private List<String> brandIndex;
    /**
     * Child entries keyed by their parent's id; a brand with no children has no key here.
     */
    private HashMap<String, List<CarBrandModel>> brandModelMap;
    /**
     * Ids passed in through the "DATA" extra; stays null when the extra is empty, and then nothing
     * is preselected.
     */
    private List<String> selectArr;
    /**
     * Picked entries in pick order; this same list object is handed to the selection adapter on
     * every update.
     */
    private List<CarBrandModel> selectBrandModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the base onCreate runs, so the bound fields are already set for
        // any code it calls.
        setContentView(R.layout.activity_car_brand_chose);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //request
        getBrandModelList();
    }

    @Override
    protected void initData() {
        //fetch datas
        String dataJson = getIntent().getStringExtra("DATA");
        if (!TextUtils.isEmpty(dataJson)) {
            // Parses a JSON array of id strings, for example ["12","40"], into selectArr.
            selectArr = new Gson().fromJson(dataJson, new TypeToken<List<String>>() {
            }.getType());
        }
        brandIndex = new ArrayList<>();
        carBrandList = new ArrayList<>();
        brandModelMap = new HashMap<>();

        selectBrandModelList = new ArrayList<>();
        carIndexAdapter = new CarIndexAdapter(mContext, brandIndex);
        carBrandAdapter = new CarBrandAdapter(mContext, carBrandList);
        // The model pane starts empty and is filled only when a brand gets checked.
        carModelAdapter = new CarModelAdapter(mContext, new ArrayList<CarBrandModel>());
        carBrandSelectAdapter = new CarBrandSelectAdapter(mContext, selectBrandModelList);
    }

    @Override
    protected void initEvent() {
        carIndexAdapter.setOnIndexClickListener(this);
        carBrandAdapter.setOnBrandClickListener(this);
        carModelAdapter.setonModelClickListener(this);
        carBrandSelectAdapter.setOnModelSelectListener(this);
    }

    @Override
    protected void initView() {
        txvTittle.setText(R.string.brand);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTittle.getLayoutParams();
        // The top margin equals the status bar height, which keeps the title bar below the status
        // bar.
        layoutParams.setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);

        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                // Each brand row's header text is its first pinyin, read from carBrandList at that
                // row's position.
                return carBrandList.get(pos).getFristPinYin();
            }
        };
        // Header height 32 and text size 12 are passed through AppUtils.dp2px before use.
        decoration.setHeaderHeight(AppUtils.dp2px(mContext, 32));
        decoration.setTextSize(AppUtils.dp2px(mContext, 12));
        rclvIndex.setLayoutManager(new LinearLayoutManager(mContext));
        rclvIndex.setAdapter(carIndexAdapter);
        rclvBrand.setLayoutManager(new LinearLayoutManager(mContext));
        rclvBrand.addItemDecoration(decoration);
        rclvBrand.setAdapter(carBrandAdapter);
        rclvModel.setLayoutManager(new LinearLayoutManager(mContext));
        rclvModel.setAdapter(carModelAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lines the picked models up in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclvSelect.setLayoutManager(manager);
        rclvSelect.setAdapter(carBrandSelectAdapter);
    }

    @OnClick({R.id.imgv_back, R.id.txv_cancel, R.id.txv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_back:
                //back
                finish();
                break;
            case R.id.txv_cancel:
                //clear datas
                selectBrandModelList.clear();
                carBrandSelectAdapter.setData(selectBrandModelList);
                break;
            case R.id.txv_submit:
                //submit datas
                StringBuffer resultStr = new StringBuffer();
                if (selectBrandModelList != null) {
                    for (CarBrandModel brandModel : selectBrandModelList) {
                        resultStr.append(brandModel.getId());
                        resultStr.append(",");
                    }
                }
                setResult(RESULT_OK, getIntent().putExtra("DATA", resultStr.toString()));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndexClick(int position) {
        // Finds the first brand whose first pinyin equals the tapped letter and scrolls it to the
        // top of the brand list. Because carBrandList is sorted by that letter, the first match
        // starts its group. For example, tapping index 2 of ["A","B","C"] scrolls to the first
        // brand under "C".
        if (carBrandList != null && carBrandList.size() > 0) {
            for (CarBrandModel brandModel : carBrandList) {
                if (brandIndex.get(position).equals(brandModel.getFristPinYin())) {
                    int pos = carBrandList.indexOf(brandModel);
                    //scroll to position
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rclvBrand.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void onBrandClick(CarBrandModel model) {
        //set current check brand id
        carBrandAdapter.setCheckedBrand(model.getId());
        //chose corresponding brand level 1
        if (brandModelMap.get(model.getId()) != null) {
            // A brand without children gets an empty list instead, so the previous brand's models
            // do not stay on screen.
            carModelAdapter.setData(brandModelMap.get(model.getId()));
        } else {
            carModelAdapter.setData(new ArrayList<CarBrandModel>());
        }
    }

    @Override
    public void onModelClick(CarBrandModel model) {
        // Model entries and preselected entries come from the same response objects, so a model
        // that was preselected is found here and not added a second time.
        if (!selectBrandModelList.contains(model)) {
            selectBrandModelList.add(model);
            carBrandSelectAdapter.setData(selectBrandModelList);
        }
    }

    @Override
    public void onSelectListener(CarBrandModel model) {

    }

    private void getBrandModelList() {
        // The dialog shown here is hidden in onNetRequestCallBack; 1032 is the request code that
        // selects the branch handling this response.
        showDialog();
        sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carBrandModel/getBrandModelList/%s/%s", 1032, false, new TypeToken<OkHttpResponse<List<CarBrandModel>>>() {
        }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object data) {
        super.onNetRequestCallBack(requestCode, data);
        // Hidden for every callback, including failed ones, so the dialog never stays up after a
        // response.
        hintDialog();
        switch (requestCode) {
            case 1032:
                //获取品牌名称
                OkHttpResponse<List<CarBrandModel>> brandModelResponse = (OkHttpResponse<List<CarBrandModel>>) data;
                // On failure or null data, the lists keep whatever they held before.
                if (brandModelResponse.isSuccess() && brandModelResponse.getData() != null) {
                    // Cleared before the refill, so a repeated response does not duplicate brands,
                    // index letters or child lists.
                    brandIndex.clear();
                    carBrandList.clear();
                    brandModelMap.clear();

                    // Sorting before the split keeps carBrandList grouped by letter and gives
                    // brandIndex its letters in ascending order. For example, B, A, B sorts to A,
                    // B, B, and the index becomes ["A","B"].
                    Collections.sort(brandModelResponse.getData(), new Comparator<CarBrandModel>() {
                        @Override
                        public int compare(CarBrandModel o1, CarBrandModel o2) {
                            return o1.getFristPinYin().compareTo(o2.getFristPinYin());
                        }
                    });
                    for (CarBrandModel brandModel : brandModelResponse.getData()) {
                        // Any entry, brand or model, whose id is in the passed-in list is
                        // preselected; an id that appears twice in that list adds the entry twice.
                        if (selectArr != null) {
                            for (String id : selectArr) {
                                if (id.equals(brandModel.getId())) {
                                    //selected
                                    selectBrandModelList.add(brandModel);
                                }
                            }
                        }
                        // Parent id "0" marks a top-level brand; any other entry is a model filed
                        // under its parent's id.
                        if ("0".equals(brandModel.getParentId())) {
                            carBrandList.add(brandModel);
                            //index
                            if (!brandIndex.contains(brandModel.getFristPinYin())) {
                                brandIndex.add(brandModel.getFristPinYin());
                            }
                        } else {
                            // Gets or creates the parent's list; put runs on every child but
                            // stores the same list after the first.
                            List<CarBrandModel> brandModels = brandModelMap.get(brandModel.getParentId());
                            if (brandModels == null) {
                                brandModels = new ArrayList<>();
                            }
                            brandModels.add(brandModel);

                            brandModelMap.put(brandModel.getParentId(), brandModels);
                        }
                    }
                    //set datas
                    carIndexAdapter.setData(brandIndex);
                    carBrandAdapter.setData(carBrandList);
                    carBrandSelectAdapter.setData(selectBrandModelList);
                    //init default data
                    if (!carBrandList.isEmpty()) {
                        carBrandAdapter.setCheckedBrand(carBrandList.get(0).getId());
                        if (brandModelMap.get(carBrandList.get(0).getId()) != null) {
                            carModelAdapter.setData(brandModelMap.get(carBrandList.get(0).getId()));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
