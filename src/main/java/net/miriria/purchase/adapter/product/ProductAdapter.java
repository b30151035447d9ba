/*
 * Binds the rows of a product list and routes taps on them. getView fills each product_list_item
 * with the image, title, discount tags, stock, collection state, ladder prices, style and an add
 * button, and rebuilds the tag grid and the price container each time. Taps on the image,
 * container and title open ProductInfoActivity with the item's id. Taps on the collection and add
 * views go to the CollectListener and AddListener given through the setters. The unit field is
 * shared between getView and addLadderPrices, so it must be written before the ladder rows are
 * built.
 */
package net.miriria.purchase.adapter.product;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayout;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.bean.result.ProductListBean;
import net.miriria.purchase.util.DrawableUtil;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.base.adapter.BaseListAdapter;

public class ProductAdapter extends BaseListAdapter<ProductListBean.DataBean.CloudProductListBean> {

    /**
     * Both listeners are optional and are read at click time: while one is null its tap does
     * nothing, and setting it later takes effect without rebinding.
     */
    private AddListener addListener;
    private CollectListener collectListener;

    public ProductAdapter(Activity activity, List<ProductListBean.DataBean.CloudProductListBean> items) {
        super(activity, items);
    }

    /**
     * Holds the unit of the row bound most recently. getView writes it before calling
     * addLadderPrices, which reads it to build the tier text, so each row's tiers use that row's
     * unit.
     */
    private String unit;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductListBean.DataBean.CloudProductListBean item = getItem(position);
        ProductListHolder holder;
        if (null == convertView) {
            holder = new ProductListHolder();
            convertView = inflater.inflate(R.layout.product_list_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.image_id);
            holder.containerLayout = convertView.findViewById(R.id.container_id);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.discountContainer = convertView.findViewById(R.id.discount_container_id);
            holder.gridLayout = convertView.findViewById(R.id.grid_layout_id);
            holder.stockView = convertView.findViewById(R.id.stock_num_id);
            holder.collectionView = convertView.findViewById(R.id.collection_id);
            holder.addView = convertView.findViewById(R.id.add_id);
            holder.ladderContainer = convertView.findViewById(R.id.ladder_container_id);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductListHolder) convertView.getTag();
        }

        // A fresh ItemClickListener is attached on every bind, so a recycled view acts on the item
        // it now shows, not the one it was created for.
        holder.imageView.setOnClickListener(new ItemClickListener(item));
        GlideUtils.load(item.getShowImage(), holder.imageView);
        holder.containerLayout.setOnClickListener(new ItemClickListener(item));
        holder.titleView.setText(item.getProductName());
        holder.titleView.setOnClickListener(new ItemClickListener(item));
        // addDiscountTags empties the grid before adding, so tags do not pile up across rebinds;
        // with no list the grid is only emptied.
        if (null != item.getProductDiscountList())
            addDiscountTags(holder.gridLayout, item.getProductDiscountList());
        else
            holder.gridLayout.removeAllViews();
        // Set here, before either addLadderPrices call below. With a usable number of 5 and unit
        // pcs, the stock line reads 库存 5 pcs.
        unit = item.getUnit();
        String stockString = String.format("库存 %s %s", item.getUsableNum(), unit);
        holder.stockView.setText(stockString);

        String collectString;
        @DrawableRes int res;
        // Only an isCollect of 1 counts as collected and picks hearts_ico with 已收藏; every other
        // value falls through to the 收藏 text with heart_ico.
        if (item.getIsCollect() == 1) {
            collectString = "已收藏";
            res = R.drawable.hearts_ico;
        } else {
            collectString = "收藏";
            res = R.drawable.heart_ico;
        }
        holder.collectionView.setText(collectString);
        final Drawable drawable = DrawableUtil.getDrawable(activity, res);
        // setCompoundDrawables draws at the drawable's existing bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so it relies on the drawable from DrawableUtil
        // having its bounds set.
        holder.collectionView.setCompoundDrawables(drawable, null, null, null);
        // Only this listener gets the collection view, which it hands on to
        // CollectListener.onCollect so the receiver can update that TextView.
        holder.collectionView.setOnClickListener(new ItemClickListener(item, holder.collectionView));
        holder.addView.setOnClickListener(new ItemClickListener(item));

        // 添加价格体系
        if (null != item.getNumPriceList()) {
            holder.ladderContainer.setVisibility(View.VISIBLE);
            addLadderPrices(holder.ladderContainer, item.getNumPriceList());
        } else {
            // With no tier list, one tier is built from the item itself: minimum 1, plus the
            // item's price and style id. Storing it with setNumPriceList means later binds of the
            // same item take the branch above. A price of 9.9 with unit pcs shows ≥1pcs￥9.90.
            holder.ladderContainer.setVisibility(View.VISIBLE);
            List<ProductListBean.DataBean.CloudProductListBean.NumPriceListBean> numPriceList = new ArrayList<>();
            ProductListBean.DataBean.CloudProductListBean.NumPriceListBean numPriceListBean = new ProductListBean.DataBean.CloudProductListBean.NumPriceListBean();
            numPriceListBean.setMinNum(1);
            numPriceListBean.setPrice(item.getPrice());
            numPriceListBean.setCloudProductStyle_Id(item.getProduct_Style_Id());
            numPriceList.add(numPriceListBean);
            item.setNumPriceList(numPriceList);
            addLadderPrices(holder.ladderContainer, item.getNumPriceList());
        }
        // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the
        // style view.
        if (TextUtils.isEmpty(item.getStyleName())) {
            holder.styleView.setVisibility(View.GONE);
        } else {
            holder.styleView.setVisibility(View.VISIBLE);
            holder.styleView.setText(item.getStyleName());
        }

        // A usable number of 0 or below hides the add button, so AddListener is not reached for
        // that row.
        if (item.getUsableNum() > 0) {
            holder.addView.setVisibility(View.VISIBLE);
        } else {
            holder.addView.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ProductListHolder {
        ImageView imageView;
        LinearLayout containerLayout;
        TextView titleView;
        LinearLayout discountContainer;
        GridLayout gridLayout;
        TextView stockView;
        TextView collectionView;
        ImageView addView;
        LinearLayout ladderContainer;
        TextView styleView;
    }

    /**
     * 共用于如下3种情况
     * 1. 点击Item
     * 2. 点击收藏
     * 3. 点击添加
     */
    private class ItemClickListener implements View.OnClickListener {
        /**
         * Null when built with the one-argument constructor; only the collection case reads it.
         */
        private View collectView;
        ProductListBean.DataBean.CloudProductListBean item;

        ItemClickListener(ProductListBean.DataBean.CloudProductListBean item) {
            this.item = item;
        }

        ItemClickListener(ProductListBean.DataBean.CloudProductListBean item, View view) {
            this.item = item;
            this.collectView = view;
        }

        @Override
        public void onClick(View v) {
            // Picks the action from the tapped view's id; an id that matches no case does nothing.
            switch (v.getId()) {
                case R.id.image_id:
                case R.id.container_id:
                case R.id.title_id:
                    IntentUtils.startActivityWithId(activity, ProductInfoActivity.class, item.getId());
                    break;
                case R.id.collection_id:
                    if (null != collectListener) {
                        collectListener.onCollect(item, collectView);
                    }
                    break;
                case R.id.add_id:
                    if (null != addListener) {
                        addListener.onAdd(item);
                    }
                    break;
            }
        }
    }

    /**
     * 添加商品促销标签
     */
    private void addDiscountTags(GridLayout gridLayout, List<ProductListBean.DataBean.CloudProductListBean.ProductDiscountListBean> productDiscountListBeans) {
        gridLayout.removeAllViews();
        for (ProductListBean.DataBean.CloudProductListBean.ProductDiscountListBean bean : productDiscountListBeans) {
            // Inflating against gridLayout with attachToRoot false gives each tag layout params
            // from the grid, and addView then places it in the grid's next cell.
            TextView tv = (TextView) inflater.inflate(R.layout.discount_item, gridLayout,false);
            tv.setText(bean.getPlantypeName());
            gridLayout.addView(tv);
        }
    }

    /**
     * Clears the container, then adds one TextView per tier. For a tier of 10 at 8.5 with unit
     * pcs, priceString is ￥8.50 and content is ≥10pcs￥8.50, and
     * SpannableUtils.styleRedPriceWithUnit also gets the bare 8.50. Locale.CHINA keeps '.' as the
     * decimal separator.
     */
    private void addLadderPrices(LinearLayout layout, List<ProductListBean.DataBean.CloudProductListBean.NumPriceListBean> list) {
        layout.removeAllViews();
        for (ProductListBean.DataBean.CloudProductListBean.NumPriceListBean bean : list) {
            TextView tv = (TextView) inflater.inflate(R.layout.product_ladder_price_item, layout, false);
            String priceString = String.format(Locale.CHINA, "￥%.2f", bean.getPrice());
            String content = String.format("≥%s%s%s", bean.getMinNum(), unit, priceString);
            final Spannable spannableString = SpannableUtils.styleRedPriceWithUnit(content, priceString, String.format(Locale.CHINA, "%.2f", bean.getPrice()));
            tv.setText(spannableString);
            layout.addView(tv);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes add taps do nothing.
     */
    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Called with the row's item when its add view is tapped.
     */
    public interface AddListener {
        void onAdd(ProductListBean.DataBean.CloudProductListBean bean);
    }

    /**
     * Replaces any earlier listener; passing null makes collection taps do nothing.
     */
    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Receives the row's item and the collection TextView that was tapped.
     */
    public interface CollectListener {
        void onCollect(ProductListBean.DataBean.CloudProductListBean bean, View view);
    }
}
