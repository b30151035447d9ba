/*
 * Robolectric tests of the notice screens and of the shared web page screen. They cover the notice
 * list and its detail, the home flipper's link to a server page, and how CommonWebViewActivity
 * treats URLs, requests and the image bridge. notices and webPage bring a logged-in buyer01 to the
 * screen under test, and web reaches the WebView whose shadow records loads, clients and
 * JavaScript interfaces. Each test then drives the screen and checks its text, the intents it
 * started or server state.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.WebAlbumActivity;
import net.miriria.purchase.activity.member.NoticeInfoActivity;
import net.miriria.purchase.activity.member.NoticeListActivity;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.WebImageBridge;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.purchase.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class NoticeWebTest extends AppTest {

    /** The notice list that home's 公告 (Type 1) or 活动 (Type 0) label opens, or one without a Type. */
    private NoticeListActivity notices(Integer type) throws Exception {
        login("buyer01");
        NoticeListActivity a;
        if (type == null) {
            a = start(NoticeListActivity.class);
        } else {
            MainActivity main = start(MainActivity.class);
            // Type 1 taps the notice more-label and any other non-null type taps the activity one,
            // so notices(0) opens the 营销活动 list.
            click(main.findViewById(type == 1 ? R.id.notice_more_id : R.id.activity_more_id));
            a = (NoticeListActivity) next(main);
        }
        // Waits until either outcome of the load is visible, the empty tip or at least one row, so
        // the same helper serves the empty case tested below.
        await(() -> a.findViewById(R.id.tips_id).getVisibility() == View.VISIBLE
                || ((ListView) a.findViewById(R.id.list_view_id)).getAdapter().getCount() > 0);
        return a;
    }

    private static WebView web(CommonWebViewActivity a) {
        return a.findViewById(R.id.web_view_id);
    }

    private static CommonWebViewActivity webPage(String url) {
        // The URL goes in the Url extra as given; relative paths such as "/register/index" are
        // passed unchanged, and the tests below show they get the bridge while another host's
        // absolute URL does not.
        return start(CommonWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonWebViewActivity.class).putExtra(ParamKey.Url.name(), url));
    }

    @Test
    public void eachTypeListsItsNoticesNewestFirstAndATapShowsTheNotice() throws Exception {
        NoticeListActivity activities = notices(0);
        assertEquals("营销活动", text(activities, R.id.title_id));
        assertEquals(3, ((ListView) activities.findViewById(R.id.list_view_id)).getAdapter().getCount());

        NoticeListActivity a = notices(1);
        shot(a, "notice-list");
        assertEquals("平台公告", text(a, R.id.title_id));
        ListView list = a.findViewById(R.id.list_view_id);
        assertEquals(4, list.getAdapter().getCount());
        // Position 1 is the second row; the assertions below check that its detail is notice 2
        // with that notice's date and content.
        list.performItemClick(list.getChildAt(1), 1, 1);
        NoticeInfoActivity info = (NoticeInfoActivity) next(a);
        shot(info, "notice-info");
        assertEquals("平台公告 2", text(info, R.id.title_new_id));
        assertEquals("2024-03-11 09:00:00", text(info, R.id.date_id));
        assertEquals("平台公告第2条的内容。", text(info, R.id.content_id));
    }

    @Test
    public void withoutNoticesOfTheTypeTheEmptyTipShows() throws Exception {
        // With no Type extra the list comes back empty, so the tip is shown and the list view is
        // gone.
        NoticeListActivity a = notices(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tips_id).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.list_view_id).getVisibility());
    }

    @Test
    public void aHomeNoticeOpensItsServerPageWithTheTokenAndTheImageBridge() throws Exception {
        login("buyer01");
        MainActivity main = start(MainActivity.class);
        ViewFlipper flipper = main.findViewById(R.id.notice_view_flipper_id);
        // The flipper's children exist only after the home data has arrived, so the first child is
        // tapped only after the wait.
        await(() -> flipper.getChildCount() > 0);
        click(flipper.getChildAt(0));
        CommonWebViewActivity a = (CommonWebViewActivity) next(main);
        String token = ConfigPrefs.getInstance(a).getString(StorageKey.Token.name());
        String url = shadowOf(web(a)).getLastLoadedUrl();
        // The loaded URL is the server's detail page for notice 1 with the token stored at login
        // appended to it.
        assertEquals(App.serverIp + "/GongGao/Detail?Id=1&type=1&token=" + token, url);
        assertNotNull(shadowOf(web(a)).getJavascriptInterface("Device"));
        // the page the app loads is the notice's: its title goes into the screen's title
        String html = page(url);
        // "<title>" is 7 characters, so adding 7 starts the substring just past the opening tag;
        // the text up to "</title>" is handed to the chrome client the way WebView would report it
        // on load.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(web(a)).getWebChromeClient().onReceivedTitle(web(a), title);
        assertEquals("平台公告 1", text(a, R.id.title_id));
        // Lets queued work run before the screenshot is taken.
        idle();
        shot(a, "web-notice");
    }

    @Test
    public void anOtherHostsPageGetsNoTokenAndNoBridge() {
        login("buyer01");
        CommonWebViewActivity a = webPage("https://example.com/a?b=1");
        assertEquals("https://example.com/a?b=1", shadowOf(web(a)).getLastLoadedUrl());
        assertNull(shadowOf(web(a)).getJavascriptInterface("Device"));
    }

    @Test
    public void theClientOpensNoticeLinksAnewAndBlocksOtherHosts() throws Exception {
        login("buyer01");
        CommonWebViewActivity a = webPage("/register/index");
        WebView w = web(a);
        android.webkit.WebViewClient client = shadowOf(w).getWebViewClient();
        String detail = App.serverIp + "/GongGao/Detail?Id=5&type=2";
        // true means the client handled the link itself: a notice detail opens in a new
        // CommonWebViewActivity with the same URL, which the next started intent confirms.
        assertTrue(client.shouldOverrideUrlLoading(w, detail));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(detail, i.getStringExtra(ParamKey.Url.name()));
        // false leaves the app's own pages to load in the same WebView.
        assertFalse(client.shouldOverrideUrlLoading(w, App.serverIp + "/register/index"));

        // null lets the server's own resource load normally; a request to another host gets a
        // response whose stream is already at its end (read returns -1), so nothing from that host
        // reaches the page.
        assertNull(client.shouldInterceptRequest(w, App.serverIp + "/upload/p1.png"));
        WebResourceResponse blocked = client.shouldInterceptRequest(w, "http://ads.example.com/x.js");
        assertEquals(-1, blocked.getData().read());
    }

    @Test
    public void thePagesImageBridgeOpensTheAlbumAtTheTappedImage() throws Exception {
        login("buyer01");
        CommonWebViewActivity a = webPage("/register/index");
        WebImageBridge bridge = (WebImageBridge) shadowOf(web(a)).getJavascriptInterface("Device");
        String base = App.imageIp + "/upload/";
        // The bridge takes one JSON string, with urls joined by commas and current naming one of
        // them. Here current is p2, the second of three, so the album opens at index 1 and its
        // back label reads "2/3", which is index plus one over the count.
        bridge.showImage("{\"urls\":\"" + base + "p1.png," + base + "p2.png," + base + "p3.png\",\"current\":\""
                + base + "p2.png\"}");
        WebAlbumActivity album = (WebAlbumActivity) next(a);
        shot(album, "web-album");
        assertEquals(1, ((ViewPager) album.findViewById(R.id.view_pager_id)).getCurrentItem());
        assertEquals(3, ((ViewPager) album.findViewById(R.id.view_pager_id)).getAdapter().getCount());
        assertEquals("2/3", text(album, R.id.back_btn_id));
    }
}
