/*
 * Builds the workbench home screen. It wires shortcut, order-status, bill and notice buttons to
 * other screens, and loads the dashboard over Retrofit to fill two flippers, six count badges and
 * two totals. The date label opens a period popup, and a pick reloads only the totals for that
 * period. The shop button asks for the shop's state and routes on the answer. onActivityCreated
 * runs initViews before initData, so every view field exists before a callback writes into it. The
 * three callbacks are fields that are reused for every request of their kind.
 */
package net.miriria.purchase.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.member.BillListActivity;
import net.miriria.purchase.activity.member.NoticeListActivity;
import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.member.OrderReturnListActivity;
import net.miriria.purchase.activity.member.ProductCollectActivity;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.KeyValueBean;
import net.miriria.purchase.bean.result.IndexBean;
import net.miriria.purchase.bean.result.IndexSumBean;
import net.miriria.purchase.bean.result.ShopStateBean;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.KeyValuePopup;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.CornerMarkView;

/**
 * Implementing KeyValueSelectListener lets the period popup hand the chosen item straight back to
 * onSelected. Every view registered with setOnClickListener(this) lands in the single onClick
 * switch below.
 */
public class HomeFragment extends CartCountFragment implements KeyValuePopup.KeyValueSelectListener {
    /**
     * Set only when the host activity implements TabSwitchListener; otherwise it stays null and
     * the new-product shortcut does nothing.
     */
    private TabSwitchListener tabListener;
    private ViewFlipper noticeFlipper;
    private ViewFlipper activityFlipper;
    private CornerMarkView toPayView;
    private CornerMarkView toSendView;
    private CornerMarkView toReceiveView;
    private CornerMarkView returnBackView;
    private CornerMarkView noReturnView;
    private CornerMarkView expireView;

    private TextView dateView;
    private TextView totalMoneyView;
    private TextView totalNumView;

    /**
     * Built once in initData from a string array with ids starting at 1. The same list is handed
     * to each popup.
     */
    private List<KeyValueBean> dateList;
    /**
     * The period last picked in the popup. indexSumCallback reads it for the date label, and
     * onSelected sets it before any sum request is sent.
     */
    private KeyValueBean pickedPeriod;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check lets this fragment sit in any activity, with tab switching
        // available only where the host supports it.
        if (context instanceof TabSwitchListener) {
            tabListener = (TabSwitchListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank_1, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be looked up first, because initData starts requests whose callbacks write
        // into these fields.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("工作台");
        ((TextView) getView().findViewById(R.id.collection_id)).setOnClickListener(this);
        ((TextView) getView().findViewById(R.id.new_id)).setOnClickListener(this);
        ((TextView) getView().findViewById(R.id.again_id)).setOnClickListener(this);
        ((TextView) getView().findViewById(R.id.shop_id)).setOnClickListener(this);
        getView().findViewById(R.id.notice_more_id).setOnClickListener(this);
        getView().findViewById(R.id.activity_more_id).setOnClickListener(this);

        // Both flippers start empty and get their children only from indexCallback.
        noticeFlipper = (ViewFlipper) getView().findViewById(R.id.notice_view_flipper_id);
        activityFlipper = (ViewFlipper) getView().findViewById(R.id.activity_view_flipper_id);

        // Each badge both shows a count from the home data and opens the matching list when
        // tapped.
        toPayView = (CornerMarkView) getView().findViewById(R.id.to_pay_id);
        toPayView.setOnClickListener(this);
        toSendView = (CornerMarkView) getView().findViewById(R.id.to_send_id);
        toSendView.setOnClickListener(this);
        toReceiveView = (CornerMarkView) getView().findViewById(R.id.to_receive_id);
        toReceiveView.setOnClickListener(this);
        returnBackView = (CornerMarkView) getView().findViewById(R.id.return_back_id);
        returnBackView.setOnClickListener(this);
        noReturnView = (CornerMarkView) getView().findViewById(R.id.no_return_id);
        noReturnView.setOnClickListener(this);
        expireView = (CornerMarkView) getView().findViewById(R.id.expire_id);
        expireView.setOnClickListener(this);

        dateView = (TextView) getView().findViewById(R.id.date_id);
        dateView.setOnClickListener(this);
        totalMoneyView = (TextView) getView().findViewById(R.id.total_money_id);
        totalNumView = (TextView) getView().findViewById(R.id.total_num_id);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click before this switch picks a screen by view id.
        super.onClick(v);
        switch (v.getId()) {
            //收藏夹
            case R.id.collection_id:
                IntentUtils.startActivity(getActivity(), ProductCollectActivity.class);
                break;
            case R.id.new_id:
                if (tabListener != null) {
                    tabListener.switchTab(1);
                }
                break;
            case R.id.again_id:
                // Opens the order list on tab 4, the completed orders.
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 4);
                break;
            case R.id.shop_id:
                checkShopState();
                break;
            // The three order-status badges open the same order list, each with its own id (1, 2,
            // 3), matching the to-pay, to-send and to-receive counts they show.
            case R.id.to_pay_id:
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 1);
                break;
            case R.id.to_send_id:
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 2);
                break;
            case R.id.to_receive_id:
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 3);
                break;
            case R.id.return_back_id:
                IntentUtils.startActivity(getActivity(), OrderReturnListActivity.class);
                break;
            case R.id.no_return_id:
                // Both bill badges open the bill list: id 1 for the unreturned-bill count and id 2
                // for the expiring one.
                IntentUtils.startActivityWithId(getActivity(), BillListActivity.class, 1);
                break;
            case R.id.expire_id:
                IntentUtils.startActivityWithId(getActivity(), BillListActivity.class, 2);
                break;
            case R.id.notice_more_id:       // 平台公告
                // The list screen's Type extra is 1 for notices and 0 for activities. These differ
                // from the detail URLs built in indexCallback, which use type=1 and type=2.
                startActivity(new Intent(getActivity(), NoticeListActivity.class).putExtra(ParamKey.Type.name(), 1));
                break;
            case R.id.activity_more_id:     // 营销活动
                startActivity(new Intent(getActivity(), NoticeListActivity.class).putExtra(ParamKey.Type.name(), 0));
                break;
            case R.id.date_id:
                // A new popup is built on each tap and filled from dateList, then shown against
                // the date label at an offset of 16, 0.
                KeyValuePopup popup = new KeyValuePopup(getActivity());
                popup.updateItems(dateList);
                popup.setOnSelectedListener(this);
                popup.showAt(v, 16, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelected(KeyValueBean kv) {
        // The label changes with the totals once they are answered, so a failed request leaves both
        // on the old period.
        pickedPeriod = kv;
        loadSumByType(kv);
    }

    @Override
    public void initData() {
        super.initData();
        dateList = new ArrayList<>();
        // Titles become items with 1-based ids. For example, three titles give ids 1, 2 and 3, and
        // that id is later sent as the sum request's "type".
        String[] periodTitles = getResources().getStringArray(R.array.index_date_title);
        for (int i = 0; i < periodTitles.length; i++) {
            KeyValueBean kv = new KeyValueBean();
            kv.setId(i + 1);
            kv.setKey(periodTitles[i]);
            dateList.add(kv);
        }
        // Two requests start together: the dashboard here and the cart badge from the base class.
        loadIndex();
        loadCartCount();
    }

    private void loadIndex() {
        // Every path through indexCallback calls hideLoading, so the spinner shown here is always
        // dismissed.
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        retrofit.create(PurchaseApi.class).getHomeData(getAuthParams(), paramsMap)
                .enqueue(indexCallback);
    }

    private void loadSumByType(KeyValueBean kv) {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        // The period's 1-based id from dateList selects which totals the server sums.
        paramsMap.put("type", kv.getId());

        retrofit.create(PurchaseApi.class).getSumData(getAuthParams(), paramsMap)
                .enqueue(indexSumCallback);
    }

    Callback<IndexBean> indexCallback = new Callback<IndexBean>() {
        @Override
        public void onResponse(Call<IndexBean> call, Response<IndexBean> response) {
            hideLoading();
            // A fragment left before the answer came has no activity to build views in or start
            // screens from.
            if (getActivity() == null) {
                return;
            }
            IndexBean indexBean = response.body();
            // Retrofit yields a null body for an unsuccessful HTTP status or an empty reply, so
            // this covers server errors as well as missing data.
            if (indexBean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }

            if (indexBean.isIsError()) {
                // An expired login is recognised only by this text in the message. Confirming it
                // opens the login screen and finishes the current activity.
                if (indexBean.getMessage().contains("登录信息已过期")) {
                    ConfirmDialog.showConfirm(getActivity(), "提示", indexBean.getMessage(), new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            IntentUtils.startActivityAndFinish(getActivity(), LoginActivity.class);
                        }
                    });
                } else {
                    ConfirmDialog.showMessage(getActivity(), "提示", indexBean.getMessage());
                }
            } else {
                final IndexBean.DataBean data = indexBean.getData();
                if (data != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // Each notice becomes one flipper item. Tapping it opens a web page whose path
                    // carries the notice id and type=1; for example, id 7 gives
                    // /GongGao/Detail?Id=7&type=1.
                    for (final IndexBean.DataBean.PTGGModelListBean notice : data.getPTGGModelList()) {
                        TextView textView = (TextView) inflater.inflate(R.layout.index_notice_item, noticeFlipper, false);
                        textView.setText(notice.getTitle());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.startWebViewActivity(getActivity(), "/GongGao/Detail?Id="
                                        + notice.getId() + "&type=1");
                            }
                        });
                        noticeFlipper.addView(textView);
                    }
                    // Marketing activities are built the same way but go into the activity flipper
                    // and use type=2 in their detail path.
                    for (final IndexBean.DataBean.YXHDModelListBean activityBean : data.getYXHDModelList()) {
                        TextView textView = (TextView) inflater.inflate(R.layout.index_notice_item, noticeFlipper, false);
                        textView.setText(activityBean.getTitle());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.startWebViewActivity(getActivity(), "/GongGao/Detail?Id="
                                        + activityBean.getId() + "&type=2");
                            }
                        });
                        activityFlipper.addView(textView);
                    }
                    // The six counts are turned into strings because the badges take text.
                    toPayView.setNum(String.valueOf(data.getDaiFuKuan()));
                    toSendView.setNum(String.valueOf(data.getDaiFaHuo()));
                    toReceiveView.setNum(String.valueOf(data.getDaiShouHuo()));
                    returnBackView.setNum(String.valueOf(data.getTuiHuoDan()));
                    noReturnView.setNum(String.valueOf(data.getWeiHuanZhangDan()));
                    expireView.setNum(String.valueOf(data.getJiJiangDaoQi()));

                    // Worked example: an amount of 120.5 gives the prefix "120.5元" and the full
                    // text "120.5元\n\n采购支出金额". The prefix and unit are passed separately so the
                    // helper can style the figure apart from the caption.
                    String totalMoneyPrefix = String.format("%s元", data.getCGZCJinE());
                    String totalMoneyStr = String.format("%s\n\n采购支出金额", totalMoneyPrefix);
                    totalMoneyView.setText(SpannableUtils.styleBlueTitleWithSuffix(totalMoneyStr,
                            totalMoneyPrefix, "元"));

                    // Same layout for the item count: 3 gives "3件" followed by two line breaks and
                    // the caption.
                    String totalNumPrefix = String.format("%s件", data.getGMSPShuLiang());
                    String totalNumStr = String.format("%s\n\n购买商品数量", totalNumPrefix);
                    totalNumView.setText(SpannableUtils.styleBlueTitleWithSuffix(totalNumStr,
                            totalNumPrefix, "件"));
                }
            }
        }

        @Override
        public void onFailure(Call<IndexBean> call, Throwable t) {
            hideLoading();
        }
    };
    Callback<IndexSumBean> indexSumCallback = new Callback<IndexSumBean>() {
        @Override
        public void onResponse(Call<IndexSumBean> call, Response<IndexSumBean> response) {
            hideLoading();
            // Same null-body handling as the dashboard; a missing body means the HTTP call did not
            // succeed.
            IndexSumBean sumBean = response.body();
            if (sumBean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (sumBean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", sumBean.getMessage());
            } else {
                IndexSumBean.DataBean data = sumBean.getData();
                if (data != null) {
                    // The period label changes only here, after fresh totals arrive, using the
                    // item stored by onSelected.
                    dateView.setText(pickedPeriod.getKey());

                    // The totals use the same text building as the dashboard, so a period reload
                    // looks identical to the first load.
                    String totalMoneyPrefix = String.format("%s元", data.getCGZCJinE());
                    String totalMoneyStr = String.format("%s\n\n采购支出金额", totalMoneyPrefix);
                    totalMoneyView.setText(SpannableUtils.styleBlueTitleWithSuffix(totalMoneyStr,
                            totalMoneyPrefix, "元"));

                    String totalNumPrefix = String.format("%s件", data.getGMSPShuLiang());
                    String totalNumStr = String.format("%s\n\n购买商品数量", totalNumPrefix);
                    totalNumView.setText(SpannableUtils.styleBlueTitleWithSuffix(totalNumStr,
                            totalNumPrefix, "件"));
                }
            }
        }

        @Override
        public void onFailure(Call<IndexSumBean> call, Throwable t) {
            // Unlike the other two callbacks, this one tells the user about a network failure with
            // a toast.
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    Callback<ShopStateBean> shopStateCallback = new Callback<ShopStateBean>() {
        @Override
        public void onResponse(Call<ShopStateBean> call, Response<ShopStateBean> response) {
            hideLoading();
            // A fragment left before the answer came has no activity to build views in or start
            // screens from.
            if (getActivity() == null) {
                return;
            }
            ShopStateBean shopStateBean = response.body();
            if (shopStateBean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (shopStateBean.isIsError()) {
                ConfirmDialog.showMessage(getActivity(), "提示", shopStateBean.getMessage());
            } else {
                // 0: no shop yet, -1: not reviewed or frozen, otherwise the shop id
                if (shopStateBean.getData() == 0) {
                    IntentUtils.startWebViewActivity(getActivity(), "/register/index");
                } else if (shopStateBean.getData() == -1) {
                    ConfirmDialog.showMessage(getActivity(), "提示", "该店铺未经过审核或已冻结");
                } else {
                    // The host is App.baseIp prefixed with "jxs.", and the path is the shop id
                    // alone; for example, id 42 ends in "/42".
                    String shopUrl = String.format("http://jxs.%s/%s", App.baseIp, shopStateBean.getData());
                    IntentUtils.startWebViewActivity(getActivity(), shopUrl);
                }
            }
        }

        @Override
        public void onFailure(Call<ShopStateBean> call, Throwable t) {
            // A failed shop-state request only removes the spinner; no screen opens.
            hideLoading();
        }
    };

    /**
     * The answer goes to shopStateCallback, which sends the user to registration, a warning or the
     * shop page.
     */
    private void checkShopState() {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        retrofit.create(PurchaseApi.class).getShopState(getAuthParams(), paramsMap)
                .enqueue(shopStateCallback);
    }

    /**
     * Implemented by the host activity so the fragment can ask it to change tabs; index 1 is what
     * the new-product shortcut sends.
     */
    public interface TabSwitchListener {
        void switchTab(int index);
    }
}
