/*
 * Lets the user pick a place for an order by searching points of interest in the currently
 * selected city, listing the matches and returning the tapped one to the caller. On open it runs a
 * bounded search around the city's coordinates; afterwards each edit of the address box starts a
 * new keyword search. Both searches report to onPoiSearched, which refills the one list shared
 * with the adapter. onPoiClick then finishes with RESULT_OK and the chosen PoiItem under the
 * "DATA" extra.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.POISelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderAddressActivity extends BaseActivity implements POISelectAdapter.OnPoiClickListener,
    PoiSearch.OnPoiSearchListener {

  /**
   * Type filter shared by both searches below.
   */
  private final static String POIQUERY = "地名地址信息|公交车站|地铁站|商务住宅|购物服务";

  @BindView(R.id.imgv_back)
  ImageView imgvBack;
  @BindView(R.id.txv_tittle)
  TextView txvTittle;
  @BindView(R.id.edit_address)
  EditText editAddress;
  @BindView(R.id.rclv_address)
  RecyclerView rclvAddress;
  @BindView(R.id.txv_nothing)
  TextView txvNothing;

  /**
   * The same list instance handed to the adapter in initData; onPoiSearched clears and refills it
   * in place instead of replacing it.
   */
  private List<PoiItem> poiItemList;

  private POISelectAdapter poiSelectAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_order_address);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
    poiSearch();
  }

  @Override
  protected void initData() {
    poiItemList = new ArrayList<>();
    poiSelectAdapter = new POISelectAdapter(mContext, poiItemList);
    poiSelectAdapter.setOnPoiClickListener(this);
  }

  @Override
  protected void initView() {
    txvTittle.setText(R.string.map_select);
    rclvAddress.setLayoutManager(new LinearLayoutManager(mContext));
    rclvAddress.setAdapter(poiSelectAdapter);
  }

  @Override
  protected void initEvent() {
    editAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every change, including one that empties the box, starts a new asynchronous search, and
        // each reply replaces the whole list.
        poiSearch(s.toString());
      }
    });
  }

  @Override
  public void onPoiClick(PoiItem poiItem) {
    // The intent that launched this screen is reused to carry the selection back under "DATA".
    setResult(Activity.RESULT_OK, getIntent().putExtra("DATA", poiItem));
    finish();
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int rCode) {

  }

  @Override
  public void onPoiSearched(PoiResult poiResult, int rCode) {
    // The list is cleared before rCode is checked, so a failed search leaves it empty. Of a
    // successful reply, only POIs whose adCode equals the selected city's code are kept. For
    // example, a result whose adCode differs from that code is dropped even though the query named
    // this city.
    poiItemList.clear();
    // a failed search (any code but 1000) brings no result
    if (rCode == 1000)
      for (PoiItem poiItem : poiResult.getPois())
        if (AppConfig.selectedCity.getCode().equals(poiItem.getAdCode()))
          poiItemList.add(poiItem);
    // The adapter gets the same list; txvNothing shows only when no item survived the filter.
    poiSelectAdapter.setData(poiItemList);
    if (poiItemList.size() == 0)
      txvNothing.setVisibility(View.VISIBLE);
    else
      txvNothing.setVisibility(View.GONE);
  }

  @OnClick(R.id.imgv_back)
  public void onViewClicked() {
    finish();
  }

  private void poiSearch() {
    // Opening search with a fixed keyword, asking for the first page of at most 10 results,
    // limited by a bound of radius 500 around the selected city's lat/lon.
    PoiSearch.Query query = new PoiSearch.Query("路", POIQUERY, AppConfig.selectedCity.getCode());
    query.setPageSize(10);
    query.setPageNum(1);
    PoiSearch poiSearch = new PoiSearch(this, query);
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(AppConfig.selectedCity.getLat(), AppConfig.selectedCity.getLon()), 500));
    poiSearch.searchPOIAsyn();
  }

  private void poiSearch(@Nullable String keyWord) {
    // Keyword search with the same types, city and page size as the opening search, but with no
    // bound, so it is not limited to the area around the city's coordinates.
    PoiSearch.Query query = new PoiSearch.Query(keyWord, POIQUERY, AppConfig.selectedCity.getCode());
    query.setPageSize(10);
    query.setPageNum(1);
    PoiSearch poiSearch = new PoiSearch(this, query);
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.searchPOIAsyn();
  }
}
