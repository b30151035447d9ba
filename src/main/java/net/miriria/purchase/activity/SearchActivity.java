/*
 * Takes a search keyword, keeps a history of past keywords in storage as one comma-separated
 * string, and shows that history as tappable views. Submitting from the keyboard's done action, or
 * tapping a history entry, opens MainActivity with position 1 and the keyword. saveKeyword puts
 * new keywords at the front so the newest shows first, and skips ones already present regardless
 * of case. The history view is rebuilt on every onResume through setupEvents. The delete button
 * clears both the stored string and the shown views.
 */
package net.miriria.purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.FluidLayout;

/**
 * 搜索/关键字界面
 */

public class SearchActivity extends BaseWithBackActivity implements TextView.OnEditorActionListener {

    private EditText searchInput;
    private TextView emptyTips;
    private FluidLayout keywordContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("搜索");
        searchInput = (EditText) findViewById(R.id.search_id);
        //设置在搜索输入框点击完成按钮时执行的回调函数
        searchInput.setOnEditorActionListener(this);
        TextView cancelButton = (TextView) findViewById(R.id.cancel_id);
        cancelButton.setOnClickListener(this);
        ImageView delButton = (ImageView) findViewById(R.id.del_id);
        delButton.setOnClickListener(this);
        emptyTips = (TextView) findViewById(R.id.tips_id);
        keywordContainer = (FluidLayout) findViewById(R.id.keyword_id);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled. Returning false for other actions leaves them to the
        // default editor behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //取出要搜索的关键字
            String keyword = searchInput.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入关键字");
                // Empty input still consumes the action, but nothing is saved or opened.
                return true;
            }
            //将关键字保存，以供后面的搜索用
            saveKeyword(keyword);
            //进入到搜索结果列表界面
            IntentUtils.startActivityWithPositionAndKeyword(this, MainActivity.class, 1, keyword);
            // The field is cleared after launching, so coming back to this screen shows an empty
            // input.
            searchInput.setText("");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel_id:
                //退出当前界面
                finish();
                break;
            case R.id.del_id:
                //清空保存的关键字
                storage.remove(StorageKey.KeyWord.name());
                keywordContainer.removeAllViews();
                break;
            // The clicked view is cast to TextView and its text is used as the keyword, unlike the
            // other cases, which ignore the view.
            case R.id.keyword_id:
                String keyword = ((TextView) v).getText().toString();
                //进入到搜索结果列表界面
                IntentUtils.startActivityWithPositionAndKeyword(this, MainActivity.class, 1, keyword);
                break;
        }
    }

    /**
     * 保存搜索关键字到Storage中
     *
     * @param keyword 当前输入的搜索关键字
     */
    private void saveKeyword(String keyword) {
        // The raw string is read as well as the parsed array because a new keyword is put in front
        // of it unchanged.
        String currentKeywords = storage.getString(StorageKey.KeyWord.name());
        //已经保存的关键字
        String[] lastKeywords = loadKeywords();
        if (!containsKeyword(lastKeywords, keyword)) {
            StringBuilder builder = new StringBuilder();
            // Example: with "shoes," stored, the new keyword "bag" gives "bag,shoes,". Entering
            // "BAG" afterwards stores nothing, because containsKeyword ignores case.
            builder.append(keyword).append(",");
            if (!TextUtils.isEmpty(currentKeywords)) {
                builder.append(currentKeywords);
            }
            storage.put(StorageKey.KeyWord.name(), builder.toString());
        }
    }

    /**
     * 缓存的关键字中是否包含当前搜索的关键字
     *
     * @param keywords 缓存的关键字
     * @param key      当前搜索的关键字
     * @return 是否包含当前搜索的关键字
     */
    private boolean containsKeyword(String[] keywords, String key) {
        // A linear scan using equalsIgnoreCase; an empty array returns false at once.
        for (String k : keywords) {
            if (k.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从Storage中加载保存的搜索关键字
     *
     * @return Storage中保存的搜索关键字
     */
    private String[] loadKeywords() {
        String keywords = storage.getString(StorageKey.KeyWord.name());
        if (TextUtils.isEmpty(keywords)) {
            // An empty array lets callers loop without a null check.
            return new String[]{};
        }
        // split drops trailing empty strings, so the trailing comma left by saveKeyword adds no
        // blank entry; "a,b," gives two entries.
        return keywords.split(",");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupEvents();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        String[] keywords = loadKeywords();
        if (keywords.length >= 1) {
            emptyTips.setVisibility(View.GONE);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Old views are removed before adding new ones, so repeated onResume calls do not
            // duplicate entries.
            keywordContainer.removeAllViews();
            for (int i = 0; i < keywords.length; i++) {
                // Inflating with the container as parent but without attaching applies the
                // container's layout params, and addView attaches the view afterwards.
                TextView keyTextView = (TextView) inflater.inflate(R.layout.keyword_item, keywordContainer, false);
                keyTextView.setText(keywords[i]);
                // Each entry uses this activity as its click listener, so taps are handled in
                // onClick.
                keyTextView.setOnClickListener(this);
                keywordContainer.addView(keyTextView);
            }
        } else {
            emptyTips.setVisibility(View.VISIBLE);
        }
    }
}
