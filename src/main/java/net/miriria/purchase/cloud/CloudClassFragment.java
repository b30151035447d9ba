package net.miriria.purchase.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.SubClassAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.fragment.BaseFragment;
import net.miriria.purchase.bean.result.CloudClassBeanV3;

/**
 * Content area of the category screen for the top-level class given as the ParamKey.Data
 * argument: one row per second-level class, each with a grid of its third-level classes or filter
 * values; a tap in a grid opens the cloud product list for it (see SubClassAdapter).
 */
public class CloudClassFragment extends BaseFragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the fragment's whole view, built in code with no layout file. It has a white
        // background and no dividers between the second-level rows.
        listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(null);
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Sets a new adapter from the arguments each time it runs. It needs listView from
     * onCreateView, which is why it is called from onActivityCreated.
     */
    public void initViews() {
        // Stays empty without arguments, a category or second-level classes, so the adapter always
        // gets a non-null list.
        List<CloudClassBeanV3.DataBean.ListCategoryBean.ClassListSecondBean> subClasses = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            CloudClassBeanV3.DataBean.ListCategoryBean category =
                    (CloudClassBeanV3.DataBean.ListCategoryBean) bundle.getSerializable(ParamKey.Data.name());
            // A top class without second-level classes shows an empty area.
            if (category != null && category.getClassList_Second() != null) {
                subClasses.addAll(category.getClassList_Second());
            }
        }
        listView.setAdapter(new SubClassAdapter(getActivity(), subClasses));
    }
}
