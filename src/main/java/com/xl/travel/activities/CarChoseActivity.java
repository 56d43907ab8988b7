/*
 * Shows a paged list of rental cars for the selected city and trip window, and lets the user
 * narrow it by category, brand and price. Every filter change resets pageNum to 1 and calls
 * selectCarListPage, which posts the current filter fields together with the page number.
 * onNetRequestCallBack then replaces the list on page 1 or appends to it on later pages. Category
 * and price filters live in two popup windows shown over the list, each paired with a checkbox
 * that is unchecked again when its window closes. Brand filtering goes through
 * CarBrandChoseActivity and returns in onActivityResult, while pull to refresh and load more move
 * pageNum the same way.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarChoseAdapter;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.net.OkHttpListResponse;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.views.CustomTittleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 筛选. 按类别、品牌、价格对车辆列表进行筛选
 */
public class CarChoseActivity extends BaseActivity implements CarChoseAdapter.OnCarClickListener {

    @BindView(R.id.txv_date_start)
    TextView txvDateStart;
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_date_end)
    TextView txvDateEnd;
    @BindView(R.id.txv_time_start)
    TextView txvTimeStart;
    @BindView(R.id.txv_time_end)
    TextView txvTimeEnd;
    @BindView(R.id.rclv_car)
    RecyclerView rclvCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.cb_price)
    CheckBox cbPrice;
    @BindView(R.id.cb_cate)
    CheckBox cbCate;
    @BindView(R.id.cb_model)
    CheckBox cbModel;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    private CarChoseAdapter carChoseAdapter;
    /**
     * Backing list the adapter shows; a page 1 result replaces its contents and later pages append
     * to it.
     */
    private List<CarInfoModel> carInfoModelList;
    /**
     * 1-based page of the latest request; raised by load more and lowered again when that page
     * fails.
     */
    private int pageNum = 1;
    private PopupWindow priceWindow;//筛选价格
    private PopupWindow catePopWindow;//筛选类别
    /**
     * Category filter: "1", "2" and "3" pair with the labels 特惠, 最新 and 优选 in the category popup,
     * and null means all categories.
     */
    private String carCategoryId;//特惠、最新还是优选
    /**
     * JSON array string of the chosen brand ids, e.g. ["3","7"], or null when none; it is also
     * handed back to the brand chooser as its starting selection.
     */
    private String brandIdList;//选中的车的品牌的id
    /**
     * Price bounds kept as the typed text; unset until the first submit and empty after cancel.
     */
    private String prePrice;//区间价格
    private String postPrice;

    @Override/*初始化数据*/
    protected void initData() {
        carInfoModelList = new ArrayList<>();
        carChoseAdapter = new CarChoseAdapter(mContext, carInfoModelList);
        carChoseAdapter.setOnCarClickListener(this);
        // Read before the first request, so that request already carries the caller's category.
        carCategoryId = getIntent().getStringExtra("CARCATEGORYID");
        selectCarListPage();
    }

    @Override/*初始化视图*/
    protected void initView() {
        llTittle.setTxvTittle(R.string.chose);
        //循环视图
        rclvCar.setLayoutManager(new LinearLayoutManager(mContext));
        rclvCar.setAdapter(carChoseAdapter);
        // A caller-supplied category "1" is shown on the checkbox label at once; intiCatePopWindow
        // checks the matching radio button.
        if ("1".equals(carCategoryId))
            cbCate.setText("特惠");
        initViewByData();
        // Both popups are built once here and reused; onViewClicked assumes they already exist.
        initPricePopWindow();
        intiCatePopWindow();
    }

    /*初始化日期信息*/
    private void initViewByData() {
        // Dates and times come from the trip window held in AppConfig; the last line shows the
        // span between start and expected end.
        txvDateStart.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.startTime));
        txvDateEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_DATE_CHOSE, AppConfig.expectedEndTime));
        txvTimeStart.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.startTime));
        txvTimeEnd.setText(DateUtils.formatTime(DateUtils.FORMAT_TIME_CHOSE, AppConfig.expectedEndTime));
        txvTime.setText(DateUtils.getDifferentTime(AppConfig.startTime, AppConfig.expectedEndTime));
    }

    @Override/*初始化事件*/
    protected void initEvent() {
        //刷新、加载事件
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging; the page 1 response clears the old rows before adding
                // new ones.
                pageNum = 1;
                selectCarListPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the request carries the new number.
                pageNum++;
                selectCarListPage();
            }
        });
    }

    @Override
    public void onCarClick(CarInfoModel carInfoModel) {
        // The activity's own intent is reused, so its extras, including CARCATEGORYID, travel to
        // CarDetailActivity along with the chosen car under DATA.
        getIntent().putExtra("DATA", carInfoModel);
        //详情
        startActivity(getIntent().setClass(mContext, CarDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so every bound view field is non-null
        // by the time the base class's onCreate runs.
        setContentView(R.layout.activity_car_chose);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.cb_price, R.id.cb_cate, R.id.cb_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_price:
                // After the tap, isChecked already holds the new state, so a checked box opens the
                // window and an unchecked one closes it.
                if (cbPrice.isChecked()) {
                    // The window is anchored to the top and pushed down by the list's y position,
                    // so it sits over the list rather than over the filter bar.
                    priceWindow.showAtLocation(llType, Gravity.TOP, 0, (int) rlList.getY());
                } else {
                    priceWindow.dismiss();
                }
                break;
            case R.id.cb_cate:
                if (cbCate.isChecked()) {
                    catePopWindow.showAtLocation(llType, Gravity.TOP, 0, (int) rlList.getY());
                } else {
                    catePopWindow.dismiss();
                }
                break;
            case R.id.cb_model:
                // The current brand selection is passed in, and the result comes back in
                // onActivityResult under request code 1000.
                Intent intent = new Intent(this, CarBrandChoseActivity.class);
                intent.putExtra("DATA", brandIdList);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /*初始化价格筛选弹窗*/
    private void initPricePopWindow() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_pop_price, null);
        // The final true makes the window focusable, so the price fields can take typing.
        priceWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);

        EditText edit_price_min = contentView.findViewById(R.id.edit_price_min);
        EditText edit_price_max = contentView.findViewById(R.id.edit_price_max);
        RadioGroup rg_price = contentView.findViewById(R.id.rg_price);
        RadioButton rb_interval_1 = contentView.findViewById(R.id.rb_interval_1);
        RadioButton rb_interval_2 = contentView.findViewById(R.id.rb_interval_2);
        RadioButton rb_interval_3 = contentView.findViewById(R.id.rb_interval_3);
        // Presets only fill the two fields; nothing is sent until submit is pressed.
        rb_interval_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_price_min.setText("100");
                edit_price_max.setText("300");
            }
        });
        rb_interval_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_price_min.setText("300");
                edit_price_max.setText("500");
            }
        });
        rb_interval_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_price_min.setText("500");
                edit_price_max.setText("800");
            }
        });
        // Cancel clears the radio choice, both fields and both stored bounds, restores the label
        // and reloads from page 1.
        contentView.findViewById(R.id.txv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rg_price.clearCheck();
                edit_price_min.setText("");
                edit_price_max.setText("");
                prePrice = "";
                postPrice = "";
                cbPrice.setText("价格");
                pageNum = 1;
                selectCarListPage();
                priceWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.txv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound is only overwritten when its field has text, so an emptied field keeps
                // its old value: after submitting 100 and 300, clearing the max and submitting
                // again still sends postPrice 300.
                if (!TextUtils.isEmpty(edit_price_min.getText()))
                    prePrice = edit_price_min.getText().toString();
                if (!TextUtils.isEmpty(edit_price_max.getText()))
                    postPrice = edit_price_max.getText().toString();
                // The label changes only when both bounds are set, e.g. "100-300"; otherwise it
                // keeps its earlier text.
                if (!TextUtils.isEmpty(prePrice) && !TextUtils.isEmpty(postPrice))
                    cbPrice.setText(prePrice + "-" + postPrice);
                pageNum = 1;
                selectCarListPage();
                priceWindow.dismiss();
            }
        });
        priceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the checkbox in step with the window however it closes, so the next tap
                // opens it again.
                cbPrice.setChecked(false);
            }
        });
    }

    private void intiCatePopWindow() {
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_pop_cate, null);
        catePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        RadioGroup rg_cate = contentView.findViewById(R.id.rg_cate);
        // Each button gets its own listener instance, and the shared class tells them apart by
        // view id.
        contentView.findViewById(R.id.rb_all).setOnClickListener(new OnCateSelectOnclickListener());
        contentView.findViewById(R.id.rb_th).setOnClickListener(new OnCateSelectOnclickListener());
        contentView.findViewById(R.id.rb_new).setOnClickListener(new OnCateSelectOnclickListener());
        contentView.findViewById(R.id.rb_good).setOnClickListener(new OnCateSelectOnclickListener
                ());
        // Matches the radio group to a caller-supplied category "1".
        if ("1".equals(carCategoryId))
            rg_cate.check(R.id.rb_th);
        catePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbCate.setChecked(false);
            }
        });
    }

    private void selectCarListPage() {
        // Filter fields go in as they are, nulls included, and pageNum is sent as a string.
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("areaId", AppConfig.selectedCity.getId());
        stringStringHashMap.put("carCategoryId", carCategoryId);
        stringStringHashMap.put("brandIdList", brandIdList);
        stringStringHashMap.put("prePrice", prePrice);
        stringStringHashMap.put("postPrice", postPrice);
        stringStringHashMap.put("pageNum", String.valueOf(pageNum));
        stringStringHashMap.put("pageSize", PAGE_SIZE);
        // Request code 1003 is matched in onNetRequestCallBack, and the TypeToken carries the full
        // nested generic type that the response body is parsed into.
        sendPostRequset("http://203.0.113.10:8082/icar-wrapper-web/api/car/selectCarListPage/%s/%s", 1003,
                false, stringStringHashMap, new TypeToken<OkHttpResponse<OkHttpListResponse
                        <CarInfoModel>>>() {
                }.getType());
    }

    /*网络请求回调*/
    @Override
    protected void onNetRequestCallBack(int netReqCode, Object response) {
        // Both indicators are stopped because the same callback serves refresh, load more and
        // filter requests.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        super.onNetRequestCallBack(netReqCode, response);
        switch (netReqCode) {
            case 1003:
                OkHttpResponse<OkHttpListResponse<CarInfoModel>> carListResponse = (OkHttpResponse<OkHttpListResponse<CarInfoModel>>) response;
                if (carListResponse.isSuccess() && carListResponse.getData() != null) {
                    // Clearing on page 1 keeps rows from an older filter or an earlier refresh out
                    // of the new list.
                    if (pageNum == 1)
                        carInfoModelList.clear();
                    carInfoModelList.addAll(carListResponse.getData().getResult());
                    carChoseAdapter.setData(carInfoModelList);
                    rlNodata.setVisibility(View.GONE);
                } else {
                    // A failed or empty later page keeps the rows already shown and is asked for
                    // again on the next load. Only a failed first page switches to the no-data view.
                    if (pageNum == 1) {
                        rlNodata.setVisibility(View.VISIBLE);
                        carChoseAdapter.setData(new ArrayList<CarInfoModel>());
                    } else {
                        pageNum--;
                    }
                }
                break;
        }
    }

    /*品牌选择结果回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the brand filter as it was and sends no request.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 1000) {
            String stringExtra = data.getStringExtra("DATA");
            if (!TextUtils.isEmpty(stringExtra)) {
                // The chooser returns comma-separated ids, e.g. "3,7" becomes the JSON array
                // ["3","7"]; an empty result clears the brand filter instead.
                String[] split = stringExtra.split(",");
                Gson gson = new Gson();
                brandIdList = gson.toJson(split);
            } else {
                brandIdList = null;
            }
            pageNum = 1;
            selectCarListPage();
        }
    }

    /**
     * Shared by the four category radio buttons: it maps the clicked id to a label and a category
     * value, reloads from page 1 and closes the popup.
     */
    class OnCateSelectOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_all:
                    cbCate.setText("全部");
                    // null leaves the category filter unset, so every category is listed.
                    carCategoryId = null;
                    break;
                case R.id.rb_good:
                    cbCate.setText("优选");
                    carCategoryId = "3";
                    break;
                case R.id.rb_new:
                    cbCate.setText("最新");
                    carCategoryId = "2";
                    break;
                case R.id.rb_th:
                    cbCate.setText("特惠");
                    carCategoryId = "1";
                    break;
            }
            pageNum = 1;
            selectCarListPage();
            catePopWindow.dismiss();
        }
    }

}
