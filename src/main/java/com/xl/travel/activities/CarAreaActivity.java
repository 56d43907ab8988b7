/*
 * Loads the city list from the bundled city.json asset, sorts it by name initial and collects the
 * hot cities. The hot cities are shown as a four-column grid header above the full list. Typing in
 * the search box swaps the full list for a filtered list, and clearing the box swaps it back. A
 * tap in any of the three lists ends the screen with the chosen city.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CityAllAdapter;
import com.xl.travel.adapters.CityHotAdapter;
import com.xl.travel.adapters.CitySerachAdapter;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.views.CustomTittleLayout;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市:全部城市按拼音首字母分组,头部为热门城市,可搜索;选中的城市以DATA返回
 */
public class CarAreaActivity extends BaseActivity implements CityAllAdapter.OnCityClickListener, CityHotAdapter.OnCityClickListener, CitySerachAdapter.OnCityClickListener {

    /**
     * Replaced by the parsed asset in initData; search scans it on every keystroke.
     */
    private List<CarAreaModel> cityList;
    private List<CarAreaModel> hotList;
    /**
     * Reused for every search; the search adapter is handed this same list object.
     */
    private List<CarAreaModel> searchList;
    private CitySerachAdapter citySerachAdapter;
    private RecyclerView rclvCity;
    private RecyclerView rclvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_area);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        cityList = new ArrayList<>();
        hotList = new ArrayList<>();
        searchList = new ArrayList<>();
        // On a read failure the empty list from above remains, so the sort and the hot filter run
        // on nothing and the screen shows no cities.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("city.json"), "UTF-8")) {
            cityList = new Gson().fromJson(reader, new TypeToken<List<CarAreaModel>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorting happens before hot cities are picked, so hotList keeps the same alphabetical
        // order.
        Collections.sort(cityList, new Comparator<CarAreaModel>() {
            @Override
            public int compare(CarAreaModel o1, CarAreaModel o2) {
                return o1.getFristPinYin().compareTo(o2.getFristPinYin());
            }
        });
        for (CarAreaModel city : cityList) {
            if (city.isHot()) {
                hotList.add(city);
            }
        }
    }

    @Override
    protected void initView() {
        ((CustomTittleLayout) findViewById(R.id.ll_tittle)).setTxvTittle("选择城市");
        // Built in code rather than in the layout because it becomes the header of the full city
        // list.
        RecyclerView rclvHot = new RecyclerView(mContext);
        rclvHot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rclvHot.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The caller's DATA extra is passed to the hot adapter as a string; it is null when the
        // caller sent none.
        CityHotAdapter cityHotAdapter = new CityHotAdapter(mContext, hotList, getIntent().getStringExtra("DATA"));
        cityHotAdapter.setOnCityClickListener(this);
        rclvHot.setAdapter(cityHotAdapter);

        CityAllAdapter cityAllAdapter = new CityAllAdapter(mContext, cityList);
        cityAllAdapter.setHeaderView(rclvHot);
        cityAllAdapter.setOnCityClickListener(this);
        rclvCity = findViewById(R.id.rclv_city);
        rclvCity.setLayoutManager(new LinearLayoutManager(mContext));
        rclvCity.setAdapter(cityAllAdapter);

        citySerachAdapter = new CitySerachAdapter(mContext, searchList);
        citySerachAdapter.setOnCityClickListener(this);
        rclvSearch = findViewById(R.id.rclv_search);
        rclvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rclvSearch.setAdapter(citySerachAdapter);
    }

    @Override
    protected void initEvent() {
        ((EditText) findViewById(R.id.edit_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as empty and shows the
                // full list.
                search(s.toString().trim());
            }
        });
    }

    /**
     * 城市名包含关键字,或拼音首字母与关键字相同
     */
    private void search(String keyWord) {
        searchList.clear();
        for (CarAreaModel city : cityList) {
            // An empty keyword adds nothing. Otherwise a city matches on a case-sensitive name
            // contains, or an initial equal to the keyword ignoring case. Example: "b" equals the
            // initial B, so it lists every B city.
            if (!TextUtils.isEmpty(keyWord) && (city.getCnName().contains(keyWord) || city.getFristPinYin().equalsIgnoreCase(keyWord))) {
                searchList.add(city);
            }
        }
        citySerachAdapter.setData(searchList);
        // Both visibilities use the same test, so exactly one of the two lists is shown at a time.
        rclvSearch.setVisibility(TextUtils.isEmpty(keyWord) ? View.GONE : View.VISIBLE);
        rclvCity.setVisibility(TextUtils.isEmpty(keyWord) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCityClick(CarAreaModel city) {
        // Shared by the hot, full and search adapters. CarAreaModel is Serializable, so it travels
        // in the result intent under DATA.
        setResult(RESULT_OK, new Intent().putExtra("DATA", city));
        finish();
    }
}
