/*
 * Shows the user's orders as tabs, one OrderListFragment per page, with titles from the
 * order_title string array. setupEvents builds the fragments, binds them to the ViewPager through
 * FragmentTabAdapter, links the TabLayout to the pager, then selects the page given by the Id
 * extra.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.order.OrderListFragment;

public class OrderListActivity extends BaseWithBackActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        this.initViews();
        this.setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.setTitleText("我的订单");
        this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layout_id);
        this.viewPager = (ViewPager) this.findViewById(R.id.view_pager_id);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = this.getIntent();
        int currentType = intent.getIntExtra(ParamKey.Id.name(), -1);
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = this.getResources().getStringArray(R.array.order_title);
        // The loop stops at titles.length - 1, so with N titles it builds N - 1 fragments. Each
        // fragment gets its index as the Type argument, e.g. the third page gets 2.
        for (int i = 0; i < titles.length - 1; i++) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle args = new Bundle();
            args.putInt(ParamKey.Type.name(), i);
            fragment.setArguments(args);

            fragments.add(fragment);
        }
        this.viewPager.setAdapter(new FragmentTabAdapter<>(this.getSupportFragmentManager(), fragments, titles));
        this.tabLayout.setupWithViewPager(this.viewPager);
        // With no Id extra the value is -1 and the pager stays on its first page; any other value
        // is used directly as the page index.
        if (currentType != -1) {
            this.viewPager.setCurrentItem(currentType);
        }
    }
}
