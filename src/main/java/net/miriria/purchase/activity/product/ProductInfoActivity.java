/*
 * Displays one product's detail screen and lets the user collect it or add it to the cart.
 * setupEvents reads cloudStyleId from the intent, loads the web description with it, and fires the
 * product-info and cart-count requests. productInfoCallback stores the result in productData and
 * fills the banner, texts, ladder prices, discount list and collect button. The buy button,
 * StyleDialog and SpecialDialog all read productData, so buying does nothing until the info
 * request has succeeded. collectState and the cart badge are set by the initial load and updated
 * again by later collect and add-to-cart responses.
 */
package net.miriria.purchase.activity.product;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import java.util.Locale;
import java.util.Map;

import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.adapter.product.LadderPriceAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.banner.BannerImageLoader;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.InterceptWebViewClient;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.WebImageBridge;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddCartBean;
import net.miriria.purchase.bean.result.CartCountBean;
import net.miriria.purchase.bean.result.ProductCollectBean;
import net.miriria.purchase.bean.result.ProductInfoBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog2.SpecialDialog;
import net.miriria.purchase.dialog2.StyleDialog;
import net.miriria.purchase.util.DisplayUtils;
import net.miriria.purchase.util.DrawableUtil;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.CornerMarkView;

/**
 * The activity is its own click listener, discount-row listener and StyleDialog add listener, so
 * all user actions arrive at methods of this class.
 */
public class ProductInfoActivity extends BaseWithBackActivity
        implements AdapterView.OnItemClickListener, StyleDialog.StyleAddListener {

    private Banner banner;
    private TextView nameText;
    private TextView descText;
    private LinearLayout priceContainer;
    private String unit;

    private TextView stockNumText;
    private TextView unitText;
    private TextView styleText;
    private RelativeLayout specialOfferView;

    private WebView webView;
    private TextView collectText;
    /**
     * A value of 1 means already collected. It is set from the server's IsCollect on load and
     * forced to 1 after a successful collect, and onClick checks it to skip a repeat request.
     */
    private int collectState;
    private CornerMarkView cartCountView;

    private ListView discountListView;
    /**
     * Backing list shared with discountAdapter. It is cleared and refilled in place rather than
     * replaced, because the adapter holds this exact instance.
     */
    private List<ProductInfoBean.DataBean.ProductDiscountListBean> discountList;
    private LadderPriceAdapter discountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("商品详情");

        banner = (Banner) findViewById(R.id.banner_id);

        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(this);
        // The banner's height is set to the screen width in pixels, making it square; on a
        // 1080-pixel-wide screen it is 1080 by 1080.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels);
        banner.setLayoutParams(bannerParams);

        nameText = (TextView) findViewById(R.id.name_id);
        descText = (TextView) findViewById(R.id.desc_id);
        priceContainer = (LinearLayout) findViewById(R.id.container_id);
        stockNumText = (TextView) findViewById(R.id.stock_num_id);
        unitText = (TextView) findViewById(R.id.unit_id);
        styleText = (TextView) findViewById(R.id.style_id);
        specialOfferView = (RelativeLayout) findViewById(R.id.special_offer_id);

        discountListView = (ListView) findViewById(R.id.list_view_id);
        discountList = new ArrayList<>();
        discountAdapter = new LadderPriceAdapter(this, discountList);
        discountListView.setAdapter(discountAdapter);
        discountListView.setOnItemClickListener(this);

        webView = (WebView) findViewById(R.id.web_view_id);
        // The description page runs with JavaScript enabled, a custom user-agent string, and a
        // WebImageBridge exposed to scripts as Device. Page navigation goes through
        // InterceptWebViewClient.
        webView.getSettings().setUserAgentString("plcxcg/1.0 (App;Android)");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebImageBridge(this), "Device");
        webView.setWebViewClient(new InterceptWebViewClient(this));

        collectText = (TextView) findViewById(R.id.collection_id);
        collectText.setOnClickListener(this);
        cartCountView = (CornerMarkView) findViewById(R.id.cart_count_id);
        cartCountView.setOnClickListener(this);

        Button buyButton = (Button) findViewById(R.id.buy_btn_id);
        buyButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row opens the same SpecialDialog bound to the whole productData; position and id
        // are ignored.
        SpecialDialog specialDialog = new SpecialDialog(this);
        specialDialog.bindDiscounts(productData);
        specialDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collection_id:
                // Only a collectState of exactly 1 blocks the request; any other value, including
                // unknown server values, sends a new collect request.
                if (collectState == 1) {
                    ToastUtils.showShort("已收藏");
                } else {
                    requestCollect();
                }
                break;
            case R.id.cart_count_id:
                IntentUtils.startActivityWithIdAndFinish(
                        this, MainActivity.class, 3);
                break;
            case R.id.buy_btn_id:
                // productData stays null until productInfoCallback succeeds, so taps before then
                // are ignored.
                if (productData == null) {
                    return;
                }

                buyDialog = new StyleDialog(this);
                buyDialog.bindProduct(productData);
                buyDialog.setOnAddListener(this);
                buyDialog.show();
                break;
        }
    }

    /**
     * Kept as a field so onAdd can dismiss the dialog that raised it.
     */
    StyleDialog buyDialog;
    @Override
    public void onAdd(ProductInfoBean.DataBean productInfo, int num) {
        // Refuses when stock is empty or the quantity exceeds it. For example, with UsableNum 5,
        // num 5 passes and num 6 is refused, and UsableNum 0 refuses any num.
        if (productInfo.getUsableNum() == 0 || num > productInfo.getUsableNum()) {
            ToastUtils.showShort("库存不足了！");
            return;
        }

        // The dialog is dismissed only after the stock check passes, so on refusal the user can
        // still change the quantity in it.
        buyDialog.dismiss();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cloudstyleid", productInfo.getId());
        params.put("num", num);
        retrofit.create(PurchaseApi.class)
                .addToCart(getAuthParams(), params)
                .enqueue(addCartCallback);
    }

    private void requestCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Sends the single cloudStyleId under cloudstyleidstr together with fixed changetype and
        // aimtype values. Unlike the info request, it shows no loading indicator.
        params.put("cloudstyleidstr", cloudStyleId);
        params.put("changetype", 1);
        params.put("aimtype", 0);
        retrofit.create(PurchaseApi.class)
                .collectProducts(getAuthParams(), params)
                .enqueue(collectCallback);
    }

    private int cloudStyleId;
    @Override
    public void setupEvents() {
        super.setupEvents();
        // Defaults to -1 when the extra is missing, and that value is then used in the page URL
        // and in both requests.
        cloudStyleId = getIntent().getIntExtra(ParamKey.Id.name(), -1);
        // The URL is built by plain concatenation; for example, id 42 gives
        // <serverIp>/product/infoapp?CloudStyleId=42&token=<token>.
        webView.loadUrl(App.serverIp + "/product/infoapp?CloudStyleId=" + cloudStyleId + "&token=" + getToken());
        // The two requests run concurrently and their callbacks may arrive in either order; only
        // the product-info request drives the loading indicator.
        requestProductInfo();
        requestCartCount();
    }

    private void requestProductInfo() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cloudstyleid", cloudStyleId);
        retrofit.create(PurchaseApi.class)
                .getProductInfo(getAuthParams(), params)
                .enqueue(productInfoCallback);
    }

    Callback<ProductInfoBean> productInfoCallback = new Callback<ProductInfoBean>() {
        @Override
        public void onResponse(Call<ProductInfoBean> call, Response<ProductInfoBean> response) {
            hideLoading();
            ProductInfoBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                ProductInfoBean.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }

                // Stored before any view is filled; the buy-button guard, StyleDialog and
                // SpecialDialog all read this reference.
                productData = data;
                // banner
                List<ProductInfoBean.DataBean.ImageListBean> imageList = data.getImageList();
                List<String> images = new ArrayList<>();
                // A null image list still starts the banner, just with an empty list.
                if (imageList != null) {
                    for (ProductInfoBean.DataBean.ImageListBean imageListBean : imageList) {
                        images.add(imageListBean.getShowImgUrl());
                    }
                }
                banner.setImages(images).setImageLoader(new BannerImageLoader()).start();

                // name
                nameText.setText(data.getProductName());
                // desc
                descText.setText(data.getSubTitle());

                // unit must be set before renderLadderPrices runs, because that method reads the
                // field for every tier's label.
                unit = data.getUnit();

                // Both branches show the container. When the server sends no tiers, one tier with
                // minimum 1 at the base price is built and written back into data, so productData
                // carries it from then on.
                if (data.getNumPriceList() != null) {
                    priceContainer.setVisibility(View.VISIBLE);
                    renderLadderPrices(priceContainer, data.getNumPriceList());
                } else {
                    priceContainer.setVisibility(View.VISIBLE);
                    List<ProductInfoBean.DataBean.NumPriceListBean> list = new ArrayList<>();
                    ProductInfoBean.DataBean.NumPriceListBean numPriceListBean = new ProductInfoBean.DataBean.NumPriceListBean();
                    numPriceListBean.setMinNum(1);
                    numPriceListBean.setPrice(data.getPrice());
                    numPriceListBean.setCloudProductStyle_Id(data.getProduct_Style_Id());
                    list.add(numPriceListBean);
                    data.setNumPriceList(list);
                    // 阶梯价格
                    renderLadderPrices(priceContainer, data.getNumPriceList());
                }

                // stock
                String stockNumString = String.format("库存：%s", data.getUsableNum());
                // highlight receives the whole label plus the substring to emphasise; for a
                // UsableNum of 20, the substring passed is "20".
                stockNumText.setText(SpannableUtils
                        .highlight(stockNumString, String.valueOf(data.getUsableNum())));
                // unit
                String unitString = String.format("单位：%s", data.getUnit());
                unitText.setText(SpannableUtils
                        .highlight(unitString, data.getUnit()));
                // style
                String styleString = String.format("规格：%s", data.getStyleName());
                styleText.setText(SpannableUtils
                        .highlight(styleString, data.getStyleName()));

                // Clearing first means a response without discounts empties the list and hides the
                // special-offer row.
                discountList.clear();
                if (data.getProductDiscountList() != null && data.getProductDiscountList().size() > 0) {
                    specialOfferView.setVisibility(View.VISIBLE);
                    discountList.addAll(data.getProductDiscountList());
                } else {
                    specialOfferView.setVisibility(View.GONE);
                }
                // Needed after every refill; without it the ListView keeps drawing rows from the
                // previous contents.
                discountAdapter.notifyDataSetChanged();

                // 收藏
                collectState = data.getIsCollect();
                if (data.getIsCollect() == 0) {
                    collectText.setText("收藏");
                    Drawable drawable = DrawableUtil.getDrawable(activity, R.drawable.product_info_heart);
                    collectText.setCompoundDrawables(null, drawable, null, null);
                } else {
                    collectText.setText("已收藏");
                    Drawable drawable = DrawableUtil.getDrawable(activity, R.drawable.product_info_hearts);
                    collectText.setCompoundDrawables(null, drawable, null, null);
                }
            }
        }

        @Override
        public void onFailure(Call<ProductInfoBean> call, Throwable t) {
            // A network failure only clears the loading indicator; the screen keeps its layout
            // defaults.
            hideLoading();
        }
    };

    private ProductInfoBean.DataBean productData;

    /**
     * Replaces the container's children with one inflated TextView per tier. The list is reversed
     * in place, so the caller's list, including the one held by productData, is left in reversed
     * order.
     */
    private void renderLadderPrices(LinearLayout container, List<ProductInfoBean.DataBean.NumPriceListBean> numPriceList) {
        LayoutInflater inflater = LayoutInflater.from(this);
        container.removeAllViews();
        Collections.reverse(numPriceList);
        for (ProductInfoBean.DataBean.NumPriceListBean priceListBean : numPriceList) {
            TextView textView = (TextView) inflater.inflate(R.layout.product_info_ladder_price_item, container, false);
            // Locale.CHINA fixes a dot separator with two decimals. A price of 12.5, MinNum 10 and
            // unit pcs give ￥12.50 on the first line and ≥ 10 pcs below, and styleRedPriceWithUnit
            // styles the price parts.
            String priceText = String.format(Locale.CHINA, "￥%.2f", priceListBean.getPrice());
            textView.setText(SpannableUtils
                    .styleRedPriceWithUnit(String.format("%s\n≥ %s %s", priceText, priceListBean.getMinNum(), unit),
                            priceText, String.format(Locale.CHINA, "%.2f", priceListBean.getPrice())));
            container.addView(textView);
        }
    }

    private void requestCartCount() {
        // Called at start-up and again after each successful add; it shows no loading indicator.
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        retrofit.create(PurchaseApi.class)
                .getCartCount(getAuthParams(), params)
                .enqueue(cartCountCallback);
    }

    Callback<AddCartBean> addCartCallback = new Callback<AddCartBean>() {
        @Override
        public void onResponse(Call<AddCartBean> call, Response<AddCartBean> response) {
            AddCartBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                ConfirmDialog.showMessage(activity, "提示", "添加成功");
                // Re-fetches the count so the badge includes the newly added item.
                requestCartCount();
            }
        }

        @Override
        public void onFailure(Call<AddCartBean> call, Throwable t) {
        }
    };

    Callback<CartCountBean> cartCountCallback = new Callback<CartCountBean>() {
        @Override
        public void onResponse(Call<CartCountBean> call, Response<CartCountBean> response) {
            CartCountBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            // A server-side error resets the badge to 0, while a null data object leaves the last
            // shown count unchanged.
            if (bean.isIsError()) {
                cartCountView.setNum("0");
            } else {
                CartCountBean.DataBean data = bean.getData();
                if (data != null) {
                    cartCountView.setNum(String.valueOf(data.getTotal()));
                }
            }
        }

        @Override
        public void onFailure(Call<CartCountBean> call, Throwable t) {
        }
    };

    Callback<ProductCollectBean> collectCallback = new Callback<ProductCollectBean>() {
        @Override
        public void onResponse(Call<ProductCollectBean> call, Response<ProductCollectBean> response) {
            ProductCollectBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }

            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                // isData reports whether the collect took effect. Only true updates collectState
                // and the button; false keeps the plain heart and shows a toast.
                if (bean.isData()) {
                    // 成功
                    collectState = 1;
                    collectText.setText("已收藏");
                    Drawable drawable = DrawableUtil.getDrawable(activity, R.drawable.product_info_hearts);
                    collectText.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.showShort("收藏失败！");
                }
            }
        }

        @Override
        public void onFailure(Call<ProductCollectBean> call, Throwable t) {
        }
    };
}
