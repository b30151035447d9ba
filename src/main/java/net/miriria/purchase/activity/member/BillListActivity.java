/*
 * Shows bills in tabs, one BillFragment per entry of the bill_title array, each given its tab
 * index under ParamKey.State. An optional ParamKey.Id extra picks the tab shown first.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bill.BillFragment;

/**
 * 描述:  账单列表
 */
public class BillListActivity extends BaseWithBackActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);

        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("我的账单");

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_id);
        viewPager = (ViewPager) findViewById(R.id.view_pager_id);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        // Defaults to 0, the first tab.
        int startIndex = getIntent().getIntExtra(ParamKey.Id.name(), 0);

        List fragments=new ArrayList<>();
        String[] titles=getResources().getStringArray(R.array.bill_title);
        for (int i=0;i<titles.length;i++){
            BillFragment fragment=new BillFragment();
            Bundle bundle=new Bundle();
            // Each fragment gets its own position as its state, so reordering bill_title changes
            // which state each tab receives.
            bundle.putInt(ParamKey.State.name(),i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentTabAdapter<>(getSupportFragmentManager(),fragments,titles));
        // The tabs take their labels from the titles passed to the pager adapter.
        tabLayout.setupWithViewPager(viewPager);

        // The pager already starts at 0, so only a non-zero index needs a move.
        if (startIndex != 0) {
            viewPager.setCurrentItem(startIndex);
        }
    }
}
