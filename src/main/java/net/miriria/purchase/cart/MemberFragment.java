/*
 * Builds the member center as one ListView. Three header views (profile, counts, order badges) sit
 * above menu rows built from a string array, with a settings footer below. Views are wired once in
 * initViews. On every resume, and whenever the fragment is shown again, initData resets the header
 * to guest placeholders when there is no token, or requests the center data when there is one. It
 * also rebuilds the menu rows each time. The response callback fills in the avatar, name, counts,
 * order badges and account security level. Clicks open member activities, and the order list opens
 * with a tab index from 0 to 3.
 */
package net.miriria.purchase.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.member.AccountSecurityActivity;
import net.miriria.purchase.activity.member.AddressManagementActivity;
import net.miriria.purchase.activity.member.BillListActivity;
import net.miriria.purchase.activity.member.InvoiceAptitudeActivity;
import net.miriria.purchase.activity.member.OrderListActivity;
import net.miriria.purchase.activity.member.OrderReturnListActivity;
import net.miriria.purchase.activity.member.PersonInfoActivity;
import net.miriria.purchase.activity.member.PointListActivity;
import net.miriria.purchase.activity.member.ProductCollectActivity;
import net.miriria.purchase.activity.member.SettingActivity;
import net.miriria.purchase.adapter2.MemberAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.fragment.CartCountFragment;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.bean.result.CenterBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.widget.CornerMarkView;

/**
 * Menu rows come through onItemClick; the header and footer controls register the fragment as
 * their click listener and are handled in onClick.
 */
public class MemberFragment extends CartCountFragment implements AdapterView.OnItemClickListener {

    private TextView usernameText;
    private ImageView avatarView;
    private ImageView arrowIcon;

    private TextView collectText;
    private TextView pointText;
    private TextView billText;

    private CornerMarkView payBadge;    // 待付款
    private CornerMarkView shipBadge;   // 待发货
    private CornerMarkView receiveBadge;    // 待收货
    private CornerMarkView returnBadge;     // 退货单

    private Button loginButton;

    /**
     * The adapter shares this list, and initData clears and refills it in place instead of
     * replacing it.
     */
    private List<MemberBean> memberList;
    private MemberAdapter memberAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank_4, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the views are set up here. initData is left to onResume, which runs later, so the
        // header fields exist before it touches them.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("个人中心");
        ListView listView = (ListView) getView().findViewById(R.id.list_view_id);
        memberList = new ArrayList<>();
        memberAdapter = new MemberAdapter(getActivity(), memberList);
        listView.setAdapter(memberAdapter);
        listView.setOnItemClickListener(this);
        // Header and footer dividers are turned off.
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflating with the ListView as parent but without attaching gives the header ListView
        // layout params. The header's child views are then looked up on headLayout, not through
        // getView().
        RelativeLayout headLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_4_layout_1, listView, false);
        RelativeLayout containerView = (RelativeLayout) headLayout.findViewById(R.id.container_id);
        containerView.setOnClickListener(this);
        avatarView = (ImageView) headLayout.findViewById(R.id.image_head_id);
        loginButton = (Button) headLayout.findViewById(R.id.login_btn_id);
        loginButton.setOnClickListener(this);
        usernameText = (TextView) headLayout.findViewById(R.id.username_id);
        arrowIcon = (ImageView) headLayout.findViewById(R.id.arrow_image_id);
        // The headers are added in the order profile, counts, orders, so they take list positions
        // 0, 1 and 2, and onItemClick depends on that.
        listView.addHeaderView(headLayout);

        LinearLayout countsLayout = (LinearLayout) inflater.inflate(R.layout.fragment_4_layout_2, listView, false);
        collectText = (TextView) countsLayout.findViewById(R.id.product_collect_id);
        collectText.setOnClickListener(this);
        pointText = (TextView) countsLayout.findViewById(R.id.point_id);
        pointText.setOnClickListener(this);
        billText = (TextView) countsLayout.findViewById(R.id.bill_id);
        billText.setOnClickListener(this);
        listView.addHeaderView(countsLayout);

        LinearLayout orderLayout = (LinearLayout) inflater.inflate(R.layout.fragment_4_layout_3, listView, false);
        RelativeLayout moreOrderLayout = (RelativeLayout) orderLayout.findViewById(R.id.more_order_id);
        moreOrderLayout.setOnClickListener(this);
        payBadge = (CornerMarkView) orderLayout.findViewById(R.id.to_pay_id);
        payBadge.setOnClickListener(this);
        shipBadge = (CornerMarkView) orderLayout.findViewById(R.id.to_send_id);
        shipBadge.setOnClickListener(this);
        receiveBadge = (CornerMarkView) orderLayout.findViewById(R.id.to_receive_id);
        receiveBadge.setOnClickListener(this);
        returnBadge = (CornerMarkView) orderLayout.findViewById(R.id.return_back_id);
        returnBadge.setOnClickListener(this);
        listView.addHeaderView(orderLayout);

        LinearLayout settingLayout = (LinearLayout) inflater.inflate(R.layout.fragment_4_layout_4, listView, false);
        RelativeLayout settingRow = (RelativeLayout) settingLayout.findViewById(R.id.setting_id);
        settingRow.setOnClickListener(this);
        // The footer follows every menu row, so its list position is 3 plus the number of rows. It
        // is handled only through the setting_id click listener.
        listView.addFooterView(settingLayout);
    }

    /**
     * Position counts the headers, so menu entry i is at position i + 3. For example, position 5
     * is memberList index 2. With five rows, the footer's position 8 matches no case and does
     * nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions 0-2 are the three header views
        switch (position) {
            case 3:
                // The first two menu rows open web pages; they differ only in the type query
                // value.
                IntentUtils.startWebViewActivity(getActivity(), "/GongGao?type=11");
                break;
            case 4:
                IntentUtils.startWebViewActivity(getActivity(), "/GongGao?type=12");
                break;
            case 5:     // 收货地址
                IntentUtils.startActivity(getActivity(), AddressManagementActivity.class);
                break;
            case 6:     // 账户安全
                IntentUtils.startActivity(getActivity(), AccountSecurityActivity.class);
                break;
            case 7:     // 发票信息
                IntentUtils.startActivity(getActivity(), InvoiceAptitudeActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bill_id:
                IntentUtils.startActivity(getActivity(), BillListActivity.class);
                break;
            case R.id.container_id:         // 个人信息
                // Only a user with a non-empty token opens personal info. For a guest the tap does
                // nothing, and the login button handles sign-in.
                if (!TextUtils.isEmpty(getToken())) {
                    IntentUtils.startActivity(getActivity(), PersonInfoActivity.class);
                }
                break;
            case R.id.login_btn_id:         // 登录
                IntentUtils.startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.more_order_id:        // 更多订单
                // The order list gets a tab index: 0 for more orders, 1 for to pay, 2 for to send
                // and 3 for to receive. Returns open their own activity instead.
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 0);
                break;
            case R.id.point_id:             // 积分
                IntentUtils.startActivity(getActivity(), PointListActivity.class);
                break;
            case R.id.product_collect_id:   // 商品收藏
                IntentUtils.startActivity(getActivity(), ProductCollectActivity.class);
                break;
            case R.id.return_back_id:       // 退货单
                IntentUtils.startActivity(getActivity(), OrderReturnListActivity.class);
                break;
            case R.id.setting_id:           // 设置
                IntentUtils.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.to_pay_id:            // 待付款
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 1);
                break;
            case R.id.to_receive_id:        // 待收货
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 3);
                break;
            case R.id.to_send_id:           // 待发货
                IntentUtils.startActivityWithId(getActivity(), OrderListActivity.class, 2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows a login or logout made in another activity as soon as
        // the user comes back.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When fragments are switched with hide and show, onResume is not called, so showing the
        // fragment again triggers the same refresh.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The guest reset is immediate. For a logged-in user, the header keeps its previous values
        // until memberCallback answers.
        if (TextUtils.isEmpty(getToken())) {
            showGuestState();
        } else {
            loadMemberInfo();
        }

        // Clearing first keeps the rows from piling up, since this runs on every resume and every
        // show.
        memberList.clear();
        String[] titleArray = getResources().getStringArray(R.array.member_menu_title);
        // The loop reads iconArray at the same index as the titles, so member_menu_title must not
        // have more entries than these five icons.
        int[] iconArray = {R.drawable.me_icon10, R.drawable.me_icon11, R.drawable.me_icon6, R.drawable.me_icon5, R.drawable.fp};
        for (int i = 0; i < titleArray.length; i++) {
            MemberBean bean = new MemberBean();
            bean.setTitle(titleArray[i]);
            bean.setIco(iconArray[i]);
            bean.setSubTitle("");
            memberList.add(bean);
        }
        // Rows are rebuilt whether or not the user is logged in, so the menu appears even when the
        // center request fails.
        memberAdapter.notifyDataSetChanged();
    }

    private void loadMemberInfo() {
        // memberCallback calls hideLoading on both success and failure, which ends this indicator.
        showLoading();
        retrofit.create(PurchaseApi.class).getCenterData(getAuthParams()).enqueue(memberCallback);
    }

    private void showGuestState() {
        // showLoginState reverses exactly these three visibility changes.
        loginButton.setVisibility(View.VISIBLE);
        usernameText.setVisibility(View.GONE);
        arrowIcon.setVisibility(View.GONE);

        // The number and its label are one two-line string, and the count is passed again so
        // highlight can style it; guests see 0 for each.
        collectText.setText(SpannableUtils.highlight("0\n商品收藏", "0"));
        pointText.setText(SpannableUtils.highlight("0\n我的积分", "0"));
        billText.setText(SpannableUtils.highlight("0\n我的账单", "0"));
        // The last member's head and order counts go too.
        GlideUtils.loadImage(null, avatarView, 1);
        payBadge.setNum("0");
        shipBadge.setNum("0");
        receiveBadge.setNum("0");
        returnBadge.setNum("0");
    }

    private void showLoginState() {
        loginButton.setVisibility(View.GONE);
        usernameText.setVisibility(View.VISIBLE);
        arrowIcon.setVisibility(View.VISIBLE);
    }

    // 会员个人中心请求回调
    Callback<CenterBean> memberCallback = new Callback<CenterBean>() {
        @Override
        public void onResponse(Call<CenterBean> call, Response<CenterBean> response) {
            // hideLoading runs before the checks, so every outcome clears the indicator.
            hideLoading();
            // Retrofit returns a null body for a non-2xx response as well, so server errors also
            // reach this message.
            CenterBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(getActivity(), "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                // A message asking the user to log in gets a dialog whose confirm opens the login
                // screen; any other error is only shown.
                if (bean.getMessage().contains("请您先登录")) {
                    ConfirmDialog.showConfirmWithCancel(getActivity(), "提示", bean.getMessage(),
                            new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                                }
                            });
                } else {
                    ConfirmDialog.showMessage(getActivity(), "提示", bean.getMessage());
                }
            } else {
                final CenterBean.DataBean data = bean.getData();
                if (data != null) {
                    // The header switches to the logged-in layout only when data arrives, so a
                    // reply with an error or null data leaves it as it was.
                    showLoginState();
                    GlideUtils.loadImage(data.getTouXiangUrlFull(), avatarView, 1);
                    usernameText.setText(data.getName());
                    // The same string is embedded and highlighted. For example, a total of 12
                    // gives "12" above the label, with "12" styled.
                    String collection = String.valueOf(data.getCollectTotal());
                    collectText.setText(SpannableUtils.highlight(collection + "\n商品收藏", collection));
                    // 积分
                    String score = String.valueOf(data.getJiFenTotal());
                    pointText.setText(SpannableUtils.highlight(score + "\n我的积分", score));
                    // 账单数
                    String billNum = String.valueOf(data.getMyBillTotal());
                    billText.setText(SpannableUtils.highlight(billNum + "\n我的账单", billNum));
                    // 待付款, 待发货, 待收货，退货单数量
                    payBadge.setNum(String.valueOf(data.getDaiFuKuan()));
                    shipBadge.setNum(String.valueOf(data.getDaiFaHuo()));
                    receiveBadge.setNum(String.valueOf(data.getDaiShouHuo()));
                    returnBadge.setNum(String.valueOf(data.getTuiHuoDan()));
                    // 账户安全等级
                    memberAdapter.applyLevel(data.getAccountSecurityLevel());
                }
            }
        }

        @Override
        public void onFailure(Call<CenterBean> call, Throwable t) {
            // A failure only stops the loading indicator, so the header keeps whatever it last
            // showed and no message appears.
            hideLoading();
        }
    };
}
