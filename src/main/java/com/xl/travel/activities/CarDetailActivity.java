/*
 * Shows one car's details: banner, price, attributes, description and image gallery, with sharing,
 * a favourite toggle and an order button. The car passed in the launching intent fills the header
 * first, then every onResume sends a detail request whose 1004 response fills the rest. The
 * favourite and detail requests all return through onNetRequestCallBack, keyed by the request code
 * each was sent with, and the favourite flag they keep decides which request the next tap sends. A
 * scroll listener fades the title bar in over the banner. Order submission is gated by login and
 * by the user's auth status.
 */
package com.xl.travel.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xl.travel.AppConfig;
import com.xl.travel.AppContants;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.adapters.CarConfigAdapter;
import com.xl.travel.beans.CarAttributeModel;
import com.xl.travel.beans.CarInfoDetailModel;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.beans.ImageInfoModel;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.AppUtils;
import com.xl.travel.utils.GlideUtils;
import com.xl.travel.utils.LUtil;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情页面
 */
public class CarDetailActivity extends BaseActivity {
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.ll_tittle)
    LinearLayout llTittle;
    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.sclv_all)
    NestedScrollView sclvAll;
    @BindView(R.id.banner)
    MZBannerView mzbannerVp;
    @BindView(R.id.imgv_banner)
    ImageView imgvBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.txv_car)
    TextView txvCar;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_position)
    TextView txvPosition;
    @BindView(R.id.rclv_cate)
    RecyclerView rclv_cate;
    @BindView(R.id.imgv_back)
    ImageView imgvBack;
    @BindView(R.id.imgv_share)
    ImageView imgvShare;
    @BindView(R.id.txv_describe)
    TextView txvDescribe;
    @BindView(R.id.txv_remark)
    TextView txvRemark;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Read from the launching intent's "DATA" extra and used from initView onward without a null
     * check, so every caller must supply it.
     */
    private CarInfoModel carInfoModel;
    /**
     * The adapter holds this same list, so detail responses refill it in place rather than
     * replacing it.
     */
    private List<CarAttributeModel> carAttributeModelList;
    private CarConfigAdapter carConfigAdapter;
    /**
     * Stays null until a detail response carries at least one image; the pager only has pages
     * after that, so its listeners can rely on it.
     */
    private List<ImageInfoModel> imageInfoModelList;
    @BindView(R.id.imagv_attent)
    ImageView imagvAttent;

    /**
     * Mirrors the server's favourite state. A detail response sets it, and only a successful add
     * or remove changes it, so a failed request leaves the icon and the next action unchanged.
     */
    private boolean isPayAttention;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so every bound view
        // already exists for whatever the base class runs while the activity is created.
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, and initView then fails on its first getter call.
        carInfoModel = (CarInfoModel) getIntent().getSerializableExtra("DATA");
        carAttributeModelList = new ArrayList<>();
        // The adapter starts empty; a detail response fills it.
        carConfigAdapter = new CarConfigAdapter(mContext, carAttributeModelList);
    }

    /**
     * Sizes and fills the header from the intent's car alone. The title bar's parent must be a
     * LinearLayout for the layout-params cast to hold; its top margin of one status-bar height
     * keeps it below the status bar.
     */
    @Override
    protected void initView() {
        ((LinearLayout.LayoutParams) rlTittle.getLayoutParams()).setMargins(0, AppUtils.getStatusBarHeight(mContext), 0, 0);

        // The banner is 6/9 of the screen width tall; a 1080 px wide screen gives 1080 * 6 / 9 =
        // 720 px.
        LinearLayout.LayoutParams layoutParamsBg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.deviceWidth(mContext) * 6 / 9);
        rlBanner.setLayoutParams(layoutParamsBg);


        // This single cover image stays visible until a detail response brings a gallery, which
        // hides it.
        GlideUtils.getIntance(mContext).load(carInfoModel.getPicUrl(), imgvBanner);

        // With looping off, page positions run from 0 to size - 1, and the indicator is hidden
        // because txvPosition shows the count instead.
        mzbannerVp.setCanLoop(false);
        mzbannerVp.setIndicatorVisible(false);

        // The tips row is a quarter of the width left after a 28 dp inset. At 1080 px and density
        // 3 this is (1080 - 84) / 4 = 249 px, with the integer division truncating.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (AppUtils.deviceWidth(mContext) - AppUtils.dp2px(mContext, 28)) / 4);
        llTips.setLayoutParams(layoutParams);


        txvCar.setText(TextUtils.isEmpty(carInfoModel.getName()) ? "" : carInfoModel.getName());
        // A missing rent shows "0"; toPlainString avoids exponent notation such as 1E+2.
        txvPrice.setText(carInfoModel.getCarRent() == null ? "0" : carInfoModel.getCarRent().toPlainString());

        // Attributes scroll horizontally in a single row.
        rclv_cate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rclv_cate.setAdapter(carConfigAdapter);
    }

    @Override
    protected void initEvent() {
        // Tapping any page opens the zoom screen with the whole image list, not just the tapped
        // image.
        mzbannerVp.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Intent intent = new Intent(mContext, ImageZoomActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("DATA", (Serializable) imageInfoModelList);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        mzbannerVp.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based. Position 2 of 5 images shows "3/5", and the modulo
                // keeps the first number within 1..size.
                int size = imageInfoModelList.size();
                txvPosition.setText(String.format(AppContants.LOCALE, "%d/%d", (position % size) + 1, size));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title bar changes in three scroll bands: at the top it is transparent with white
        // icons; inside the bar's height it fades in; past it, it is opaque with dark icons. At
        // exactly the bar's height neither branch runs, so the previous look stays.
        sclvAll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {
                    llTittle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    txvTittle.setVisibility(View.GONE);
                    imgvBack.setImageResource(R.drawable.ic_sys_back_white);
                    imgvShare.setImageResource(R.drawable.ic_sys_share_write);
                    // System UI visibility flags on API 23 and above switch the status-bar icons
                    // between light and dark to match the bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                } else if (scrollY < llTittle.getHeight()) {
                    // The scroll offset is used directly as alpha, so scrolling 100 px gives a
                    // white background at alpha 100 out of 255.
                    llTittle.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
                } else if (scrollY > llTittle.getHeight()) {
                    txvTittle.setVisibility(View.VISIBLE);
                    imgvBack.setImageResource(R.drawable.ic_sys_back);
                    imgvShare.setImageResource(R.drawable.ic_sys_share_black);
                    llTittle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are resent on every resume, so coming back from login or another screen
        // refreshes the favourite state shown here.
        getCarDetail();
        selectByCustomerId();
    }

    private void getCarDetail() {
        // Without a login token the plain GET is sent; with one, the token variant. Both are
        // tagged 1004 and parsed as OkHttpResponse<CarInfoDetailModel>.
        if (TextUtils.isEmpty(AppConfig.token)) {
            sendGetRequset("http://203.0.113.10:8082/icar-wrapper-web/api/car/getCarDetail/%s/%s/%s", 1004, false, new TypeToken<OkHttpResponse<CarInfoDetailModel>>() {
            }.getType(), carInfoModel.getId());
        } else {
            // The anonymous TypeToken subclass keeps the full generic response type for parsing.
            sendGetRequsetByToken("http://203.0.113.10:8082/icar-wrapper-web/api/car/getCarDetail/%s/%s/%s/%s", 1004, new TypeToken<OkHttpResponse<CarInfoDetailModel>>() {
            }.getType(), carInfoModel.getId());
        }
    }

    /**
     * POST with no body, tagged 1048; the response body is a Boolean read in onNetRequestCallBack.
     */
    private void payAttention() {
        sendPostRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carCustomer/payAttention/%s/%s/%s/%s", 1048, true, null, new TypeToken<OkHttpResponse<Boolean>>() {
        }.getType(), carInfoModel.getId());
    }

    /**
     * POST with no body, tagged 1047, parsed the same way as the add request.
     */
    private void removeAttention() {
        sendPostRequset("http://203.0.113.10:8082/icar-wrapper-web/api/carCustomer/removeAttention/%s/%s/%s/%s", 1047, true, null, new TypeToken<OkHttpResponse<Boolean>>() {
        }.getType(), carInfoModel.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Handles the four click targets bound in the view binding; the attention row and submit
     * button have no field of their own.
     */
    @OnClick({R.id.imgv_back, R.id.imgv_share, R.id.ll_attent, R.id.txv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.imgv_share:
                UMWeb web = new UMWeb("https://sj.qq.com/myapp/");
                web.setThumb(new UMImage(mContext, R.mipmap.ic_share_logo));  //缩略图
                // The share text uses the same "0" fallback as the price label, so a missing rent
                // never reaches the format.
                String rent = carInfoModel.getCarRent() == null ? "0" : carInfoModel.getCarRent().toPlainString();
                web.setTitle(String.format("这辆%s一定要看一下，太值了，才%s元一天！", carInfoModel.getName(), rent));//标题
                web.setDescription(String.format("这辆%s一定要看一下，太值了，才%s元一天！", carInfoModel.getName(), rent));
                // The title and description are the same sentence, built from the car name and the
                // daily rent. The open share panel offers four platforms, and the callback only
                // logs start, result and cancel.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                                LUtil.e(TAG + "onStart", share_media.getName());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                LUtil.e(TAG + "onResult", share_media.getName());
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // A share error on either platform family shows a toast naming the
                                // app for that family; errors on any other platform are ignored.
                                switch (share_media) {
                                    case QQ:
                                    case QZONE:
                                        TUtil.showFailToast(mContext, "您还未安装QQ!");
                                        break;
                                    case WEIXIN:
                                    case WEIXIN_CIRCLE:
                                        TUtil.showFailToast(mContext, "您还未安装微信!");
                                        break;
                                    default:

                                        break;
                                }

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                                LUtil.e(TAG + "onCancel", share_media.getName());
                            }
                        }).open();
                break;
            case R.id.ll_attent:
                // Without a token the user is sent to login and nothing else happens; the next
                // onResume refreshes the favourite state.
                if (TextUtils.isEmpty(AppConfig.token)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The tap sends the opposite of the current state; the icon and flag change only
                // when the response confirms it.
                if (isPayAttention) {
                    removeAttention();
                } else {
                    payAttention();
                }
                break;
            case R.id.txv_submit:
                if (TextUtils.isEmpty(AppConfig.token)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Status 0 and status 2 each show a cancellable dialog whose confirm opens the
                // auth screen, with a different message for each; status 1 shows a dialog with no
                // cancel that does nothing on confirm; status 3 goes on to the order screen; any
                // other value does nothing. checkUserAuth is called again for each comparison.
                if (AppConfig.checkUserAuth() == 0) {
                    final CustomDialog customDialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message, CustomDialog.NORMAL);
                    customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
                        @Override
                        public void onSubmit() {
                            startActivity(new Intent(mContext, UserAuthActivity.class));
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                    customDialog.show();
                } else if (1 == AppConfig.checkUserAuth()) {
                    final CustomDialog customDialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message_check, CustomDialog.NO_CANCLE);
                    customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
                        @Override
                        public void onSubmit() {
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    customDialog.show();
                } else if (2 == AppConfig.checkUserAuth()) {
                    final CustomDialog customDialog = new CustomDialog(mContext, R.string.auth_tittle, R.string.auth_message_false, CustomDialog.NORMAL);
                    customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
                        @Override
                        public void onSubmit() {
                            startActivity(new Intent(mContext, UserAuthActivity.class));
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
                    customDialog.show();
                } else if (3 == AppConfig.checkUserAuth()) {
                    // The activity's own intent is reused, carrying the car under "DATA", and
                    // retargeted to the order screen; finishing here keeps this page off the back
                    // stack.
                    getIntent().putExtra("DATA", carInfoModel);
                    startActivity(getIntent().setClass(mContext, OrderSubmitActivity.class));
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onNetRequestCallBack(int whichRequest, Object data) {
        // The base class sees each response first.
        super.onNetRequestCallBack(whichRequest, data);
        switch (whichRequest) {
            case 1004:
                // A failed or empty detail response leaves the intent-based header as it was.
                OkHttpResponse baseModel = (OkHttpResponse) data;
                if (baseModel.isSuccess() && baseModel.getData() != null) {
                    txvDescribe.setText(((CarInfoDetailModel) baseModel.getData()).getCarDescribe());
                    txvRemark.setText(((CarInfoDetailModel) baseModel.getData()).getCarRemark());
                    isPayAttention = ((CarInfoDetailModel) baseModel.getData()).isPayAttention();
                    if (isPayAttention) {
                        imagvAttent.setImageResource(R.drawable.ic_car_collection_selected);
                    } else {
                        imagvAttent.setImageResource(R.drawable.ic_car_collection_select);
                    }
                    if (((CarInfoDetailModel) baseModel.getData()).getAttributeList() != null) {
                        // Clearing and refilling the shared list keeps the adapter's reference
                        // valid; when the response has no attribute list, the old attributes stay.
                        carAttributeModelList.clear();
                        carAttributeModelList.addAll(((CarInfoDetailModel) baseModel.getData()).getAttributeList());
                        carConfigAdapter.setData(carAttributeModelList);
                    }
                    // Only a non-empty image list swaps the static cover for the pager; otherwise
                    // the cover from initView remains.
                    if (((CarInfoDetailModel) baseModel.getData()).getImageList() != null && ((CarInfoDetailModel) baseModel.getData()).getImageList().size() > 0) {
                        rlVp.setVisibility(View.VISIBLE);
                        imgvBanner.setVisibility(View.GONE);
                        imageInfoModelList = ((CarInfoDetailModel) baseModel.getData()).getImageList();
                        // The counter starts at "1/n" because setPages shows the first page
                        // without a page-selected callback.
                        txvPosition.setText(String.format(AppContants.LOCALE, "1/%d", imageInfoModelList.size()));
                        mzbannerVp.setPages(imageInfoModelList, new MZHolderCreator<ImageViewHolder>() {
                            @Override
                            public ImageViewHolder createViewHolder() {
                                return new ImageViewHolder();
                            }
                        });
                    }

                }
                break;
            case 1048:
                baseModel = (OkHttpResponse) data;
                // The add counts only when the call succeeded and the returned Boolean is true;
                // otherwise the server's error message is shown.
                if (baseModel.isSuccess() && (Boolean) baseModel.getData()) {
                    isPayAttention = true;
                    TUtil.showSuccessToast(mContext, "收藏成功");
                    imagvAttent.setImageResource(R.drawable.ic_car_collection_selected);
                } else {
                    TUtil.showFailToast(mContext, baseModel.getErrmsg());
                }
                break;
            case 1047:
                baseModel = (OkHttpResponse) data;
                // Removal follows the same rule, resetting the flag and the icon to the unselected
                // image.
                if (baseModel.isSuccess() && (Boolean) baseModel.getData()) {
                    isPayAttention = false;
                    TUtil.showFailToast(mContext, "取消收藏");
                    imagvAttent.setImageResource(R.drawable.ic_car_collection_select);
                } else {
                    TUtil.showFailToast(mContext, baseModel.getErrmsg());
                }
                break;
            case 1012:
                // A successful 1012 response replaces the shared auth info in AppConfig, which
                // checkUserAuth reads.
                baseModel = (OkHttpResponse) data;
                if (baseModel.isSuccess()) {
                    AppConfig.userAuthInfoModel = ((UserAuthInfoModel) baseModel.getData());
                }
                break;
        }
    }

    /**
     * Inner class, so it uses the activity's mContext when loading images. The pager creates one
     * holder per page through the creator given to setPages.
     */
    public class ImageViewHolder implements MZViewHolder<ImageInfoModel> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_car_image, null);
            // createView keeps the page's ImageView so that onBind, which the pager calls
            // afterwards for the same page, can load into it.
            imageView = view.findViewById(R.id.imgv_car);
            return view;
        }

        /**
         * Loads the image URL for this page into the view created above.
         */
        @Override
        public void onBind(Context context, int position, ImageInfoModel imageInfoModel) {
            // 数据绑定
            GlideUtils.getIntance(mContext).load(imageInfoModel.getImageUrl(), imageView);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can finish a share that returned through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
