/*
 * Builds the settings menu from a string array and routes each tap by its row position to the
 * profile screen, cache clearing, an about page or an upgrade check. initViews binds the adapter
 * to memberItems, setupEvents fills that list, and onItemClick relies on the same fixed positions,
 * so the order of the set_title array has to match the switch.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.bugly.beta.Beta;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter2.SetListAdapter;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.FileUtils;
import net.miriria.purchase.util.IntentUtils;

//设置
public class SettingActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener {

    /**
     * The adapter reads this list, so setupEvents and the cache-clear path change it in place and
     * then notify.
     */
    private List<MemberBean> memberItems;
    private SetListAdapter settingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("设置");

        ListView listView = (ListView) findViewById(R.id.list_view_id);

        memberItems = new ArrayList<>();
        settingAdapter = new SetListAdapter(this, memberItems);
        listView.setAdapter(settingAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Clears the list first, so a repeated call rebuilds the rows without duplicating them.
        memberItems.clear();

        String[] titles = getResources().getStringArray(R.array.set_title);
        for (int i = 0; i < titles.length; i++) {
            MemberBean itemBean = new MemberBean();
            itemBean.setTitle(titles[i]);
            // Only row 1 shows a size: the formatted size of the external cache directory. When
            // that directory is unavailable, its subtitle is left unset, and the other rows get an
            // empty string.
            if (i == 1) {
                //缓存大小
                if (getExternalCacheDir() != null)
                itemBean.setSubTitle(FileUtils.getFormattedSize(getExternalCacheDir().getPath()));
            } else itemBean.setSubTitle("");
            memberItems.add(itemBean);
        }

        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 match the array order; any other position does nothing.
        switch (position) {
            case 0://个人信息
                IntentUtils.startActivity(this, PersonInfoActivity.class);
                break;
            case 1://清除缓存
                ConfirmDialog.showConfirm(this, "提示", "是否要清理缓存?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Deletes the external cache directory, then measures it again so row 1
                        // shows the new size.
                        FileUtils.deleteRecursively(getExternalCacheDir());
                        // Updates row 1 in place, which assumes the cache row is still at position
                        // 1; with no external cache dir its subtitle is left as it was.
                        if (getExternalCacheDir() != null)
                            memberItems.get(1).setSubTitle(FileUtils.getFormattedSize(getExternalCacheDir().getPath()));
                        settingAdapter.notifyDataSetChanged();
                    }
                });

                break;
            case 2://关于我们
                IntentUtils.startWebViewActivity(this, "/Setting/About");
                break;
            case 3://版本更新
                // Hands off to Bugly's upgrade check.
                Beta.checkUpgrade();
                break;
        }
    }
}
