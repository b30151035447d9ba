/*
 * Displays a swipeable set of images from a JSON album passed in the intent. It opens on the image
 * marked as current and shows the page number in the title bar's back button. setupEvents parses
 * the JSON, splits the comma-separated URLs, inflates one ImageView per URL and notifies the
 * adapter. The adapter holds the same two lists and loads each image with GlideUtils when its page
 * is instantiated. The page listener keeps the indicator text in step with the selected page.
 */
package net.miriria.purchase.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.AlbumBean;
import net.miriria.purchase.util.GlideUtils;

/**
 * 相册界面
 */

public class WebAlbumActivity extends BaseWithBackActivity implements ViewPager.OnPageChangeListener {

    //用于显示图片的ImageView
    private List<ImageView> imageViews;
    //图片Url列表，对应imageViews数组中的索引
    private List<String> imageUrls;
    private ViewPager viewPager;
    //ViewPager的加载器
    private ImagePagerAdapter adapter;
    private TextView pageIndicator;
    //当前显示的图片
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        //这里用后退按钮显示当前页码
        pageIndicator = (TextView) findViewById(R.id.back_btn_id);
        viewPager = (ViewPager) findViewById(R.id.view_pager_id);
        imageViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        adapter = new ImagePagerAdapter(this, imageViews, imageUrls);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        //获取传入的JSON数据
        String jsonData = getIntent().getStringExtra(ParamKey.Data.name());
        // AlbumBean supplies the URLs as one comma-separated string, and current as one of those
        // URLs.
        AlbumBean albumBean = new Gson().fromJson(jsonData, AlbumBean.class);
        //保存所有图片的Url
        imageUrls.addAll(Arrays.asList(albumBean.getUrls().split(",")));
        //设置总页码
        pageIndicator.setText(String.format("%s/%s", 1, imageUrls.size()));
        //查找当前选中的照片Url所在的索引
        currentIndex = findUrlIndex(albumBean.getCurrent(), imageUrls);

        //为每个Url创建一个ImageView
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < imageUrls.size(); i++) {
            // Inflated with no parent because the adapter adds each view to the pager itself when
            // its page is instantiated.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.album_image_item, null);
            imageViews.add(imageView);
        }
        //通知ViewPager数据更新了
        adapter.notifyDataSetChanged();
        //设置当前的索引，也是当前选中的图片
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(final int position) {
        //设置当前页码
        pageIndicator.setText(String.format("%s/%s", position + 1, imageUrls.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 在列表中找到指定的Url的索引
     *
     * @param url  要查找的Url
     * @param urls 所有URL列表
     * @return 对应的索引，找不到时为0
     */
    private int findUrlIndex(String url, List<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            // The comparison is exact and case-sensitive.
            if (url.equals(urls.get(i))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 图片滑动器
     */
    private static class ImagePagerAdapter extends PagerAdapter {

        private List<ImageView> views;
        private List<String> urls;

        /**
         * Keeps the activity's own lists, so filling them and calling notifyDataSetChanged is
         * enough to update the pager. The context argument is not stored.
         */
        ImagePagerAdapter(Context context, List<ImageView> views, List<String> urls) {
            this.views = views;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // The count follows the ImageView list, which setupEvents fills to the same size as
            // the URL list.
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = views.get(position);
            // Loading happens on every instantiation, so a page that was destroyed and created
            // again requests its image again.
            GlideUtils.load(urls.get(position), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the pager but stays in the list, so it can be added again
            // when the page returns.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }
    }
}
