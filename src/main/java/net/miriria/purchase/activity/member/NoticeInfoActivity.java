/*
 * Shows one notice passed in by the caller: a serialized NoticeListBean row under the
 * ParamKey.Data extra supplies the title, creation time and contents, which fill three text views.
 * Nothing is loaded from the network.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.NoticeListBean;

public class NoticeInfoActivity extends BaseWithBackActivity {

    private TextView
            noticeTitleView,
            dateView,
            contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_info);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("公告详情");
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Views are looked up and filled here rather than in initViews; the row must be present
        // under ParamKey.Data, as its getters are called directly.
        NoticeListBean.DataBean.RowsBean rowsBean =
                (NoticeListBean.DataBean.RowsBean) getIntent().getSerializableExtra(ParamKey.Data.name());
        noticeTitleView = (TextView) findViewById(R.id.title_new_id);
        noticeTitleView.setText(rowsBean.getTitle());
        dateView = (TextView) findViewById(R.id.date_id);
        // Replacing every T with a space turns a timestamp written as date, T, time into date,
        // space, time; a value without T is shown unchanged.
        dateView.setText(rowsBean.getCreateTime().replace("T", " "));
        contentView = (TextView) findViewById(R.id.content_id);
        contentView.setText(rowsBean.getContents());
    }
}
