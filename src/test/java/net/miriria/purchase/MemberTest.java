/*
 * Checks the member tab of the main screen for a logged-in user, a guest and a token the server no
 * longer knows. memberTab() starts MainActivity and taps the fifth tab. badge() reads a counter
 * and returns an empty string when it is hidden. opened() takes the next started intent and checks
 * its target class, so each tap's screen is consumed before the next tap.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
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
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.purchase.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemberTest extends AppTest {

    private static MainActivity memberTab() {
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(4));
        return main;
    }

    private static String badge(MainActivity main, int id) {
        View num = main.findViewById(id).findViewById(R.id.mark_num_id);
        return num.getVisibility() == View.VISIBLE ? ((TextView) num).getText().toString() : "";
    }

    /** The screen the last tap opened (and forgets it). */
    private static Intent opened(MainActivity main, Class<?> cls) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void theMembersDataAndOrderBadgesShow() throws Exception {
        login("buyer01");
        MainActivity main = memberTab();
        // The wait needs both the points text and the to-receive count, so the member data and the
        // order counts have both arrived.
        await(() -> text(main, R.id.point_id).startsWith("500") && badge(main, R.id.to_receive_id).equals("1"));
        // buyer01 has no picture: the default head shows
        ImageView head = main.findViewById(R.id.image_head_id);
        // Without a picture, the head still gets a drawable once loading settles.
        await(() -> head.getDrawable() != null);
        shot(main, "member_centre");
        assertEquals("buyer01", text(main, R.id.username_id));
        assertEquals(View.GONE, main.findViewById(R.id.login_btn_id).getVisibility());
        // Each count is shown as the number, a newline and then the label.
        assertEquals("2\n商品收藏", text(main, R.id.product_collect_id));
        assertEquals("500\n我的积分", text(main, R.id.point_id));
        assertEquals("1", badge(main, R.id.to_pay_id));
        assertEquals("1", badge(main, R.id.to_receive_id));
        click(main.findViewById(R.id.to_pay_id));
        // to_pay opens the order list with Id 1 in its extras.
        assertEquals(1, opened(main, OrderListActivity.class).getIntExtra(ParamKey.Id.name(), -1));
    }

    @Test
    public void aGuestSeesTheLoginButtonAndZeroCounts() throws Exception {
        MainActivity main = memberTab();
        shot(main, "member_guest");
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn_id).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.username_id).getVisibility());
        assertEquals("0\n商品收藏", text(main, R.id.product_collect_id));
        // As a guest, tapping the header starts nothing, while the login button opens
        // LoginActivity.
        click(main.findViewById(R.id.container_id));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.login_btn_id));
        opened(main, LoginActivity.class);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsOffersTheLoginScreen() throws Exception {
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).put(StorageKey.Token.name(), "stale");
        MainActivity main = memberTab();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The alert's message is read through its shadow, and its positive button opens
        // LoginActivity.
        assertEquals("请您先登录", shadowOf(d).getMessage().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        opened(main, LoginActivity.class);
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        login("buyer01");
        MainActivity main = memberTab();
        // Each pair is a view id and the screen its tap must open. opened() consumes each intent,
        // so every pair starts clean.
        Object[][] taps = {
                {R.id.container_id, PersonInfoActivity.class},
                {R.id.product_collect_id, ProductCollectActivity.class},
                {R.id.point_id, PointListActivity.class},
                {R.id.bill_id, BillListActivity.class},
                {R.id.more_order_id, OrderListActivity.class},
                {R.id.to_send_id, OrderListActivity.class},
                {R.id.to_receive_id, OrderListActivity.class},
                {R.id.return_back_id, OrderReturnListActivity.class},
                {R.id.setting_id, SettingActivity.class},
        };
        for (Object[] tap : taps) {
            click(main.findViewById((Integer) tap[0]));
            opened(main, (Class<?>) tap[1]);
        }
        ListView rows = main.findViewById(R.id.list_view_id);
        Class<?>[] screens = {CommonWebViewActivity.class, CommonWebViewActivity.class,
                AddressManagementActivity.class, AccountSecurityActivity.class, InvoiceAptitudeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // List rows 3 to 7 are tapped in turn, and for the first, a web page, the URL is also
            // checked.
            rows.performItemClick(null, 3 + i, 0);
            idle();
            Intent opened = opened(main, screens[i]);
            if (i == 0) assertEquals("/GongGao?type=11", opened.getStringExtra(ParamKey.Url.name()));
        }
    }

    @Test
    public void loggingOutElsewhereLeavesNoneOfTheMembersOrderCounts() throws Exception {
        login("buyer01");
        MainActivity main = memberTab();
        // the member tab's own order counts (the home tab has counts with the same ids)
        View member = CatalogTest.tab(main, 4);
        TextView toPay = member.findViewById(R.id.to_pay_id).findViewById(R.id.mark_num_id);
        TextView toReceive = member.findViewById(R.id.to_receive_id).findViewById(R.id.mark_num_id);
        // Both counters are shown before the token is removed, so their hiding afterwards comes
        // from the logout.
        await(() -> toPay.getVisibility() == View.VISIBLE && toReceive.getVisibility() == View.VISIBLE);
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).remove(StorageKey.Token.name());
        // back on the member tab, logged out
        ViewGroup bar = main.findViewById(R.id.mainTabBar);
        // Switching to tab 0 and back to tab 4 shows the member tab again with no token: the login
        // button appears and both counters hide.
        click(bar.getChildAt(0));
        click(bar.getChildAt(4));
        assertEquals(View.VISIBLE, member.findViewById(R.id.login_btn_id).getVisibility());
        assertEquals(View.GONE, toPay.getVisibility());
        assertEquals(View.GONE, toReceive.getVisibility());
    }
}
