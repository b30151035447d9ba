/*
 * Shows the cart entries that cannot be bought, each with an image, a name and a heart icon chosen
 * from the item's collect flag. Tapping the image or name opens the product's info screen,
 * choosing the cloud or regular product screen from the item's source. Tapping the delete icon
 * asks for confirmation and only then hands the row's position and item to the registered
 * OnItemActionListener.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.activity.cloudproduct.CloudProductInfoActivity;
import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CartListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

public class InviableCartAdapter extends BaseListAdapter<CartListBean.DataBean.NoShoppingCarListBean> {

    /**
     * When null, tapping the delete icon does nothing, not even showing the confirmation dialog.
     */
    private OnItemActionListener listener;

    public InviableCartAdapter(Activity activity, List<CartListBean.DataBean.NoShoppingCarListBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CartListBean.DataBean.NoShoppingCarListBean row = getItem(position);
        InviableHolder holder;
        if (convertView == null) {
            holder = new InviableHolder();
            convertView = inflater.inflate(R.layout.purchase_inviable_item, parent, false);

            holder.imageView = (ImageView) convertView.findViewById(R.id.image_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_id);
            holder.remarkView = (TextView) convertView.findViewById(R.id.remark_id);
            holder.collectView = (ImageView) convertView.findViewById(R.id.collection_id);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.del_id);

            convertView.setTag(holder);
        } else {
            holder = (InviableHolder) convertView.getTag();
        }

        GlideUtils.load(row.getShowImgUrl(), holder.imageView);
        // Image and name share the same navigation handler; both are rebound on each call because
        // the view may be recycled.
        holder.imageView.setOnClickListener(new InfoClickListener(position, row));
        holder.nameView.setText(row.getName());
        holder.nameView.setOnClickListener(new InfoClickListener(position, row));

        // An isCollect of 1 shows hearts_ico, and any other value shows heart_ico.
        if (row.getIsCollect() == 1) {
            holder.collectView.setImageResource(R.drawable.hearts_ico);
        } else {
            holder.collectView.setImageResource(R.drawable.heart_ico);
        }

        holder.deleteView.setOnClickListener(new DeleteClickListener(position, row));

        return convertView;
    }

    /**
     * Holds the position captured when the row was bound; that position is what the listener
     * receives.
     */
    class DeleteClickListener implements View.OnClickListener {

        private int position;
        private CartListBean.DataBean.NoShoppingCarListBean item;

        DeleteClickListener(int position, CartListBean.DataBean.NoShoppingCarListBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener runs only from onConfirm, so cancelling the dialog leaves the item
                // untouched.
                ConfirmDialog.showConfirmWithCancel(activity, "提示", "是否删除商品？", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        listener.onItemAction(position, item);
                    }
                });
            }
        }
    }

    static class InviableHolder {
        ImageView imageView;
        TextView nameView;
        TextView remarkView;
        ImageView collectView;
        ImageView deleteView;
    }

    private class InfoClickListener implements View.OnClickListener {

        CartListBean.DataBean.NoShoppingCarListBean item;
        int position;

        InfoClickListener(int position, CartListBean.DataBean.NoShoppingCarListBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ToastUtils.hide("position:" + position);
            int id = v.getId();

            // Checks the clicked view's id so one listener class can serve several views; in this
            // adapter it is attached to the image and the name, and both of their ids are listed.
            if (id == R.id.container_id || id == R.id.image_id || id == R.id.title_id || id == R.id.name_id) {
                // A source of 1 opens the cloud product screen and any other source the regular
                // product screen; both receive the cloud product style id.
                if (item.getSource() == 1) {
                    IntentUtils.startActivityWithId(activity, CloudProductInfoActivity.class, item.getCloudProduct_Style_Id());
                } else {
                    IntentUtils.startActivityWithId(activity, ProductInfoActivity.class, item.getCloudProduct_Style_Id());
                }
            }
        }
    }

    /**
     * Called only after the user confirms the deletion dialog.
     */
    public interface OnItemActionListener {
        void onItemAction(int position, CartListBean.DataBean.NoShoppingCarListBean item);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


}
