/*
 * Presents a three-step province, city and district picker whose data Gson parses from the
 * area.json asset into an AddressBean. Three tabs and three ListViews share the selection fields.
 * Choosing a tab refills and shows its list from the currently selected parent. Clicking a row
 * records the choice, clears every level below it and selects the next tab. A district click
 * reports the joined names and three ids to the AddressPickerListener, which also receives close
 * clicks.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zuancaicn.zcg.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter2.SubAreaAdapter;
import net.miriria.purchase.adapter2.AreaAdapter;
import net.miriria.purchase.adapter2.AddressPickerAdapter;
import net.miriria.purchase.bean.AddressBean;
import net.miriria.purchase.util.ToastUtils;

/**
 * 地址选择控件
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    // 关闭按钮
    private ImageView closeButton;

    private int tabCount = 3;
    private TabLayout tabLayout;
    /**
     * These placeholder labels stay until a level is chosen. Clicking a province restores the city
     * and district labels, and clicking a city restores the district label.
     */
    private String provinceTabText = "省份";
    private String cityTabText = "城市";
    private String areaTabText = "区县";
    //选择的省份位置
    private int provincePosition = 0;
    //选择的城市位置
    private int cityPosition = 0;
    //选择的区县位置
    private int areaPosition = 0;
    /**
     * Tab positions 0, 1 and 2 follow the order in which initViews adds the tabs. Selecting a tab
     * rebuilds its list, scrolls to the remembered row and makes that list the only visible one.
     * Unselect and reselect do nothing, so tapping the current tab does not refresh its list.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    provinceData.clear();
                    provinceData.addAll(addressBean.getData());
                    provinceAdapter.notifyDataSetChanged();
                    provinceList.smoothScrollToPosition(provincePosition);
                    provinceList.setVisibility(VISIBLE);
                    cityList.setVisibility(GONE);
                    areaList.setVisibility(GONE);
                    break;
                case 1:
                    cityData.clear();
                    // Without a chosen province, the city list is emptied and shown empty with a
                    // hint toast; the tab still switches.
                    if (selectedProvince != null) {
                        cityData.addAll(selectedProvince.getAreaData());
                    } else {
                        Toast.makeText(context, "请您先选择省份", Toast.LENGTH_SHORT).show();

                    }
                    cityAdapter.notifyDataSetChanged();
                    cityList.smoothScrollToPosition(cityPosition);
                    provinceList.setVisibility(GONE);
                    cityList.setVisibility(VISIBLE);
                    areaList.setVisibility(GONE);
                    break;
                case 2:
                    areaData.clear();
                    // Both province and city must be chosen; otherwise the district list is shown
                    // empty with a hint.
                    if (selectedProvince != null && selectedCity != null) {
                        areaData.addAll(selectedCity.getAreaData());
                    } else {
                        Toast.makeText(context, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    areaAdapter.notifyDataSetChanged();
                    areaList.smoothScrollToPosition(areaPosition);
                    provinceList.setVisibility(GONE);
                    cityList.setVisibility(GONE);
                    areaList.setVisibility(VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private ListView provinceList;
    private AddressPickerAdapter provinceAdapter;
    private List<AddressBean.DataBean> provinceData;
    private ListView cityList;
    private AreaAdapter cityAdapter;
    private List<AddressBean.DataBean.AreaDataBeanX> cityData;
    private ListView areaList;
    private SubAreaAdapter areaAdapter;
    private List<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> areaData;
    private AddressBean addressBean;

    /**
     * Holds the current choice at each level, where null means not chosen yet. A choice at one
     * level sets every lower level back to null.
     */
    private AddressBean.DataBean selectedProvince;
    private AddressBean.DataBean.AreaDataBeanX selectedCity;
    private AddressBean.DataBean.AreaDataBeanX.AreaDataBean selectedArea;

    /**
     * Set through setOnAddressPickerSure. While it is null, selections and close clicks are not
     * reported.
     */
    private AddressPickerListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // 装载布局
        LayoutInflater.from(context).inflate(R.layout.address_picker_view, this);

        // 获取并设置关闭按钮
        closeButton = (ImageView) this.findViewById(R.id.close_id);
        closeButton.setOnClickListener(this);

        //获取并设置Tab
        tabLayout = (TabLayout) this.findViewById(R.id.tlTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(provinceTabText));
        tabLayout.addTab(tabLayout.newTab().setText(cityTabText));
        tabLayout.addTab(tabLayout.newTab().setText(areaTabText));
        // The listener is added after the tabs because TabLayout selects the first tab added to an
        // empty layout. Attaching it earlier would run case 0 before the JSON is read.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        //省
        provinceList = (ListView) this.findViewById(R.id.province_list_id);
        provinceData = new ArrayList<>();
        provinceAdapter = new AddressPickerAdapter(context, provinceData);
        provinceList.setAdapter(provinceAdapter);
        provinceList.setVisibility(VISIBLE);
        provinceList.setOnItemClickListener(this);
        // Posting this defers reading and parsing the asset to a later run on the UI thread
        // instead of inside the constructor. The province list is filled when it runs.
        provinceList.post(new Runnable() {
            @Override
            public void run() {
                loadAreaJson();
            }
        });

        //市
        cityList = (ListView) this.findViewById(R.id.city_list_id);
        cityData = new ArrayList<>();
        cityAdapter = new AreaAdapter(context, cityData);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(this);

        //区
        areaList = (ListView) this.findViewById(R.id.area_list_id);
        areaData = new ArrayList<>();
        areaAdapter = new SubAreaAdapter(context, areaData);
        areaList.setAdapter(areaAdapter);
        areaList.setOnItemClickListener(this);
    }

    //加载json
    private void loadAreaJson() {
        StringBuilder stringBuilder = new StringBuilder();
        // Lines are appended without separators, which does not affect JSON. If the asset cannot
        // be read, the error is printed and parsing goes on with whatever was read.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("area.json")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Gson returns null for empty input, and the province list then stays as it was.
        addressBean = new Gson().fromJson(stringBuilder.toString(), AddressBean.class);
        if (addressBean != null) {
            //加载省
            provinceData.clear();
            provinceData.addAll(addressBean.getData());
            provinceAdapter.notifyDataSetChanged();
        }
    }

    //点击关闭的事件
    @Override
    public void onClick(View v) {
        // The view does not hide itself; closing is left to the listener.
        if (v.getId() == R.id.close_id) {
            if (listener != null)
                listener.onClose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The data released at detach is read again when the picker is shown again; the first
        // attach leaves the reading to the load posted in initViews.
        if (addressBean == null && !provinceData.isEmpty()) {
            loadAreaJson();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, addressBean is null until the picker is attached again.
        addressBean = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.province_list_id:
                // Only one row per list keeps its check flag, because all flags are cleared before
                // the clicked row is marked.
                for (AddressBean.DataBean provinceDatum : provinceData) {
                    provinceDatum.setCheck(false);
                }
                selectedProvince = (AddressBean.DataBean) parent.getItemAtPosition(position);
                selectedProvince.setCheck(true);
                provinceAdapter.notifyDataSetChanged();

                //置空城市、区域
                selectedCity = null;
                selectedArea = null;
                cityPosition = 0;
                areaPosition = 0;
                tabLayout.getTabAt(1).setText(cityTabText);
                tabLayout.getTabAt(2).setText(areaTabText);

                //tab显示所选省份
                tabLayout.getTabAt(0).setText(selectedProvince.getName());
                // Selecting tab 1 runs listener case 1 at once, which refills the city list from
                // selectedProvince, so that field must be set before this call.
                tabLayout.getTabAt(1).select();

                // Remembered so the province list scrolls back to this row when tab 0 is chosen
                // again.
                provincePosition = position;
                break;
            case R.id.city_list_id:
                for (AddressBean.DataBean.AreaDataBeanX cityDatum : cityData) {
                    cityDatum.setCheck(false);
                }
                selectedCity = cityData.get(position);
                selectedCity.setCheck(true);
                cityAdapter.notifyDataSetChanged();

                //置空城区
                selectedArea = null;
                areaPosition = 0;
                tabLayout.getTabAt(2).setText(areaTabText);

                //tab显示所选城市
                tabLayout.getTabAt(1).setText(selectedCity.getName());
                // As with provinces, selectedCity must be set first, because selecting tab 2
                // refills the district list from it.
                tabLayout.getTabAt(2).select();

                cityPosition = position;
                break;

            case R.id.area_list_id:
                for (AddressBean.DataBean.AreaDataBeanX.AreaDataBean areaDatum : areaData) {
                    areaDatum.setCheck(false);
                }
                selectedArea = areaData.get(position);
                selectedArea.setCheck(true);
                areaAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(2).setText(selectedArea.getName());

                areaPosition = position;
                if (selectedProvince == null || selectedCity == null || selectedArea == null) {
                    ToastUtils.showShort("地址还没有选完整哦");
                    return;
                }
                // The address is the three names, each followed by a space, with the ids in the
                // same order. Names A, B and C give "A B C ". The choices stay set afterwards, so
                // another district click reports again.
                if (listener != null)
                    listener.onAddressSelected(selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedArea.getName() + " ", selectedProvince.getId(), selectedCity.getId(), selectedArea.getId());

                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnAddressPickerSure(AddressPickerListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to receive a completed address or a close request.
     */
    public interface AddressPickerListener {

        void onAddressSelected(String address, int provinceId, int cityId, int areaId);

        void onClose();
    }
}
