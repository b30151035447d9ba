/*
 * Shows one cloud-warehouse product. It reads the product id from the launching intent, loads a
 * web description page, and enqueues the product request and the cart-count request together
 * through Retrofit. The product response fills the banner, name, price tiers, category, brand and
 * attribute grid, and is kept in productInfo, which the buy button needs before it opens the style
 * dialog. Confirming a style posts an add-to-cart request, and a successful add fetches the cart
 * count again so the badge follows. A missing response body shows a server error dialog in every
 * callback, while network failures only stop the loading indicator, or do nothing for the cart
 * count.
 */
package net.miriria.purchase.activity.cloudproduct;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.youth.banner.Banner;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.adapter.product.FilterAdapter;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.banner.BannerImageLoader;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.InterceptWebViewClient;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.WebImageBridge;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddCartBean;
import net.miriria.purchase.bean.result.CartCountBean;
import net.miriria.purchase.bean.result.CloudProductInfoBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.filter.StyleDialog;
import net.miriria.purchase.util.DisplayUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.CornerMarkView;

/**
 * 云仓商品详情
 */
public class CloudProductInfoActivity extends BaseWithBackActivity implements StyleDialog.OnStyleConfirmListener {

    private Banner banner;
    private TextView nameText;
    private TextView descText;
    private GridView gridView;
    private TextView classText;
    private TextView brandText;
    private WebView webView;
    private CornerMarkView cartCountView;
    /**
     * Read from the intent in setupEvents; it is -1 when the extra is absent and is still sent to
     * the server as is.
     */
    private int productId;
    /**
     * Kept so that onStyleConfirmed can dismiss the dialog it came from; each buy tap creates a
     * new dialog.
     */
    private StyleDialog specDialog;

    /**
     * Null until the first successful product response, and the buy button ignores taps while it
     * is null.
     */
    private CloudProductInfoBean.DataBean productInfo;
    private LinearLayout priceContainer;
    /**
     * Taken from the product data and appended to every price tier row, so it must be set before
     * renderPriceLadder runs.
     */
    private String unit;
    /**
     * The same list object that FilterAdapter receives in initViews, so it is refilled in place
     * rather than reassigned.
     */
    private List<CloudProductInfoBean.DataBean.FilterListBean> filterList;
    private FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_product_info);

        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("商品详情");
        banner = findViewById(R.id.banner_id);
        //调整高度
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(this);
        // The banner height is set to the screen width in pixels, which makes the banner a
        // full-width square.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels);
        banner.setLayoutParams(bannerParams);

        nameText = findViewById(R.id.name_id);
        descText = findViewById(R.id.desc_id);
        priceContainer = findViewById(R.id.container_id);
        gridView = findViewById(R.id.grid_view_id);
        filterList = new ArrayList<>();
        filterAdapter = new FilterAdapter(this, filterList);
        gridView.setAdapter(filterAdapter);
        classText = findViewById(R.id.class_id);
        brandText = findViewById(R.id.band_id);
        webView = findViewById(R.id.web_view_id);
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString("plcxcg/1.0 (App;Android)");
        settings.setJavaScriptEnabled(true);
        // Pages loaded here can call WebImageBridge under the JavaScript name Device, which relies
        // on JavaScript being enabled on the line above.
        webView.addJavascriptInterface(new WebImageBridge(this), "Device");
        webView.setWebViewClient(new InterceptWebViewClient(this));
        cartCountView = findViewById(R.id.cart_count_id);
        cartCountView.setOnClickListener(this);
        Button buyBtn = findViewById(R.id.buy_btn_id);
        buyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buy_btn_id:
                if (productInfo == null) {
                    return;
                }
                // The dialog gets the whole loaded product and this activity as its listener, so
                // the chosen style and quantity come back through onStyleConfirmed.
                specDialog = new StyleDialog(this);
                specDialog.setProduct(productInfo);
                specDialog.setListener(this);
                specDialog.show();
                break;
            case R.id.cart_count_id:
                IntentUtils.startActivityWithIdAndFinish(this, MainActivity.class, 3);
                break;
        }
    }

    @Override
    public void onStyleConfirmed(CloudProductInfoBean.DataBean bean, int num) {
        // Rejects the choice when stock is zero or the quantity exceeds it, for example stock 5
        // with num 6. In that case the dialog is left open and no request is sent.
        if (bean.getStockNum() == 0 || num > bean.getStockNum()) {
            ToastUtils.showShort("库存不足了！");
            return;
        }
        specDialog.dismiss();
        // The loading indicator shown here is hidden in addCartCallback, on both success and
        // failure.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // The chosen style's id goes under cloudstyleid, the same key the product request uses for
        // productId.
        params.put("cloudstyleid", bean.getId());
        params.put("num", num);
        retrofit.create(PurchaseApi.class).addToCart(getAuthParams(), params).enqueue(addCartCallback);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        productId = getIntent().getIntExtra(ParamKey.Id.name(), -1);
        // The description page takes the product id as StyleId and the token in its query string.
        // It loads independently of the product data request.
        webView.loadUrl(App.serverIp + "/Proyun/Infoapp?StyleId=" + productId + "&token=" + getToken());
        loadProductInfo();
        // The cart count request never touches the loading indicator, so only the product request
        // controls it.
        loadCartCount();
    }

    private void loadProductInfo() {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cloudstyleid", productId);

        retrofit.create(PurchaseApi.class).getCloudProductInfo(getAuthParams(), params).enqueue(productInfoCallback);
    }

    Callback<CloudProductInfoBean> productInfoCallback = new Callback<CloudProductInfoBean>() {
        @Override
        public void onResponse(Call<CloudProductInfoBean> apiCall, Response<CloudProductInfoBean> apiResponse) {
            hideLoading();
            CloudProductInfoBean bean = apiResponse.body();
            // A null body, as Retrofit gives for a non-success HTTP status, shows a generic server
            // error dialog.
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {
                    CloudProductInfoBean.DataBean data = bean.getData();
                    if (data != null) {
                        productInfo = data;
                        List<CloudProductInfoBean.DataBean.ImageListBean> imageList = data.getImageList();
                        List<String> imgList = new ArrayList<>();
                        // No image list, like an empty one, just gives an empty banner.
                        if (imageList != null) {
                            for (CloudProductInfoBean.DataBean.ImageListBean item : imageList) {
                                imgList.add(item.getShowImgUrl());
                            }
                        }
                        banner.setImages(imgList).setImageLoader(new BannerImageLoader()).start();
                        nameText.setText(data.getProductName());
                        descText.setText(data.getSubTitle());
                        unit = data.getUnit();

                        // With no tiers from the server, one tier is built from the base price
                        // with a minimum of 1 and stored back on productInfo. That way
                        // productInfo, later given to the style dialog, carries a tier list either
                        // way.
                        if (data.getNumPriceList() != null && data.getNumPriceList().size() > 0) {
                            priceContainer.setVisibility(View.VISIBLE);
                            // 渲染阶梯价
                            renderPriceLadder(priceContainer, data.getNumPriceList());
                        } else {
                            priceContainer.setVisibility(View.VISIBLE);
                            List<CloudProductInfoBean.DataBean.NumPriceListBean> list = new ArrayList<>();
                            CloudProductInfoBean.DataBean.NumPriceListBean priceBean = new CloudProductInfoBean.DataBean.NumPriceListBean();
                            priceBean.setMinNum(1);
                            priceBean.setPrice(productInfo.getPrice());
                            priceBean.setCloudProductStyle_Id(productInfo.getProduct_Style_Id());
                            list.add(priceBean);
                            productInfo.setNumPriceList(list);
                            // 渲染阶梯价
                            renderPriceLadder(priceContainer, productInfo.getNumPriceList());
                        }

                        //设置 class
                        String classStr = String.format("分类：%s", data.getClassName());
                        // String.valueOf yields the same "null" text that String.format prints for
                        // a missing class name, so the part passed for colouring matches what
                        // appears in classStr.
                        classText.setText(SpannableUtils.colorDarkText(classStr, String.valueOf(data.getClassName())));
                        String brandStr = String.format("品牌：%s", data.getBrandName());
                        brandText.setText(SpannableUtils.colorDarkText(brandStr, data.getBrandName()));
                        //其他属性
                        filterList.clear();
                        if (data.getFilterList() != null) {
                            filterList.addAll(data.getFilterList());
                        }
                        // Refreshes the grid after the shared list is refilled; an absent filter
                        // list leaves the grid empty.
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<CloudProductInfoBean> apiCall, Throwable throwable) {
            // A network failure only hides the loading indicator and shows no message.
            hideLoading();
        }
    };

    private void renderPriceLadder(LinearLayout container, List<CloudProductInfoBean.DataBean.NumPriceListBean> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first makes a repeat render replace the earlier rows instead of appending to
        // them.
        container.removeAllViews();
        // 倒序列表 显示价格
        Collections.reverse(list);
        // 渲染阶梯价索引层级
        for (CloudProductInfoBean.DataBean.NumPriceListBean item : list) {
            TextView textView = (TextView) inflater.inflate(R.layout.product_info_ladder_price_item, container, false);
            String priceStr = String.format("￥%s", item.getPrice());
            // For price 12.5 and minimum 10, the row reads "￥12.5" and then a line "≥ 10" followed
            // by the unit. The price part is passed separately for red styling.
            String text = String.format("%s\n≥ %s %s", priceStr, item.getMinNum(), unit);
            textView.setText(SpannableUtils.styleRedPriceWithUnit(text, priceStr, String.valueOf(item.getPrice())));
            container.addView(textView);
        }
    }

    private void loadCartCount() {

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());

        retrofit.create(PurchaseApi.class).getCartCount(getAuthParams(), params).enqueue(cartCountCallback);
    }

    Callback<AddCartBean> addCartCallback = new Callback<AddCartBean>() {
        @Override
        public void onResponse(Call<AddCartBean> apiCall, Response<AddCartBean> apiResponse) {
            hideLoading();
            AddCartBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {
                    ConfirmDialog.showMessage(activity, "提示", "添加成功");
                    // A successful add refreshes the badge through cartCountCallback.
                    loadCartCount();
                }
            }
        }

        @Override
        public void onFailure(Call<AddCartBean> apiCall, Throwable throwable) {
            hideLoading();
        }
    };
    Callback<CartCountBean> cartCountCallback = new Callback<CartCountBean>() {
        @Override
        public void onResponse(Call<CartCountBean> apiCall, Response<CartCountBean> apiResponse) {
            CartCountBean bean = apiResponse.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    // A server-side error resets the badge to 0 without a message, while a success
                    // with no data leaves the badge as it was.
                    cartCountView.setNum("0");
                } else {
                    CartCountBean.DataBean data = bean.getData();
                    if (data != null) {
                        cartCountView.setNum(String.valueOf(data.getTotal()));
                    }
                }
            }
        }

        // A network failure leaves the badge unchanged and shows nothing.
        @Override
        public void onFailure(Call<CartCountBean> apiCall, Throwable throwable) {

        }
    };
}
