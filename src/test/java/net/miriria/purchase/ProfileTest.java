/*
 * Robolectric tests of the profile, invoice aptitude and settings screens for the logged-in
 * buyer01, checked both on screen and in the test server's store. Screens that start another
 * activity for a result are driven by hand, in a fixed order. The test takes the started intent
 * from the shadow, starts that activity itself, and passes its result back with answer. Each time
 * the screen then asks for permissions, grantAll answers the request with every permission
 * granted. The location fixed on LocationClient for one test is cleared after every test by
 * noLocation. withText finds a button that is known only by its label.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.clip.ClipHeaderActivity;
import net.miriria.purchase.activity.member.EditPersonInfoActivity;
import net.miriria.purchase.activity.member.InvoiceAptitudeActivity;
import net.miriria.purchase.activity.member.InvoiceAptitudeUpdateActivity;
import net.miriria.purchase.activity.member.PersonInfoActivity;
import net.miriria.purchase.activity.member.SettingActivity;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.shopserver.ProfileRoutes;
import net.miriria.shopserver.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Profile (PersonInfo, editor, avatar, location), invoice aptitude and settings. */
public class ProfileTest extends AppTest {

    @After
    public void noLocation() {
        // setTestLocation is called on the class, so the fixed position would otherwise stay in
        // place for the tests that follow.
        LocationClient.setTestLocation(null);
    }

    private JsonObject buyer() {
        // This is read inside await conditions, so each check looks the record up in the store
        // again and sees the server's later writes.
        return server.store.userByName("buyer01");
    }

    private static void clickRow(ListView list, int position) {
        // getView with no view to reuse builds the row for any position, laid out or not; the
        // position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Answers the system's permission screen, which the activity opened last, with all granted. */
    private static void grantAll(Activity a) throws Exception {
        // The platform asks for permissions by starting an activity with this action, so the test
        // waits for that intent and checks it before answering.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The reply repeats the requested names with an int array of zeros, and zero is
        // PERMISSION_GRANTED, so every permission reads as granted.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        idle();
    }

    /** Runs the activity that {@code from} started for a result and hands the result back. */
    private static void answer(Activity from, Intent started, Activity finished) {
        // The result code and intent the finished activity set are delivered to from as the reply
        // to started, the intent that launched it.
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static void confirmLatestAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void anEditedFieldAndAClippedAvatarAreSavedWithTheLocation() throws Exception {
        login("buyer01");
        // With the location mode set to high accuracy and a fixed BDLocation, the save after an
        // edit gets a known position to store.
        Settings.Secure.putInt(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        BDLocation here = new BDLocation();
        here.setLatitude(31.19);
        here.setLongitude(121.43);
        LocationClient.setTestLocation(here);

        PersonInfoActivity a = start(PersonInfoActivity.class);
        ListView list = a.findViewById(R.id.list_view_id);
        // The profile list shows 12 rows once the member data has loaded; row 3's subtitle holds
        // the contact name.
        await(() -> list.getAdapter().getCount() == 12);
        shot(a, "profile_info");
        assertEquals("张三", ((MemberBean) list.getAdapter().getItem(3)).getSubTitle());

        // contact name: editor -> result -> location -> EditUserInfo
        clickRow(list, 3);
        Intent editIntent = shadowOf(a).getNextStartedActivity();
        EditPersonInfoActivity edit = start(EditPersonInfoActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.edit_id)).setText("王五");
        shot(edit, "profile_edit");
        click(edit.findViewById(R.id.save_btn_id));
        answer(a, editIntent, edit);
        // After the editor's result the profile asks for permissions again before it saves, and
        // the save only happens once they are granted.
        grantAll(a);
        await(() -> "王五".equals(Store.str(buyer(), "LinkMen")));
        // The latitude stored with the save is the test location's 31.19, compared to within 1e-9.
        assertEquals(31.19, Store.dbl(buyer(), "Lat"), 1e-9);
        // The list reloads after the save, so the wait needs both the full 12 rows and the new
        // name in row 3.
        await(() -> list.getAdapter().getCount() == 12 && "王五".equals(((MemberBean) list.getAdapter().getItem(3)).getSubTitle()));

        // avatar: dialog -> gallery -> clip -> upload -> save
        File picked = new File(a.getCacheDir(), "picked.png");
        // A 600 by 400 image is written to a file that stands for the one picked in the gallery,
        // so the crop to a square can be checked.
        Bitmap bm = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        clickRow(list, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.select_photo_id));
        grantAll(a);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Intent clipIntent = shadowOf(a).getNextStartedActivity();
        ClipHeaderActivity clip = start(ClipHeaderActivity.class, clipIntent);
        shot(clip, "profile_clip");
        // The clip screen's confirm button is found by its label, 确定, through withText.
        click(withText(clip.getWindow().getDecorView(), "确定"));
        answer(a, clipIntent, clip);
        grantAll(a);
        await(() -> !Store.str(buyer(), "TouXiangUrl").isEmpty());
        // The greedy pattern drops everything up to the last "name=" in the stored URL, leaving
        // the upload name the server keeps the bytes under.
        byte[] png = ProfileRoutes.upload(Store.str(buyer(), "TouXiangUrl").replaceAll(".*name=", ""));
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        // The saved avatar is 200 by 200 even though the source was 600 by 400, so the clip and
        // any scaling happened before upload.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
        await(() -> list.getAdapter().getCount() == 12 && ((MemberBean) list.getAdapter().getItem(0)).getImage().endsWith(Store.str(buyer(), "TouXiangUrl")));
        // The row's image view must end up with a drawable, meaning the new avatar was loaded into
        // the list and not only stored.
        await(() -> list.getChildCount() > 0
                && ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.image_id)).getDrawable() != null);
        shot(a, "profile_avatar");
    }

    @Test
    public void aPhotoTakenWhileTheProfileWasRecreatedIsTheOneClipped() throws Exception {
        login("buyer01");
        ActivityController<PersonInfoActivity> c = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity a = c.get();
        ListView list = a.findViewById(R.id.list_view_id);
        await(() -> list.getAdapter().getCount() == 12);
        clickRow(list, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_id));
        grantAll(a);
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The camera is told where to write through EXTRA_OUTPUT; this Uri is what the clip screen
        // must later receive.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the system may rebuild the profile while the camera is in front
        PersonInfoActivity rebuilt = c.recreate().get();
        // The result comes back with no data, as a camera that wrote to EXTRA_OUTPUT may return
        // it, and is delivered to the rebuilt instance, so the Uri has to outlive recreation.
        shadowOf(rebuilt).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The clip screen started by the rebuilt profile must be opened on that same photo Uri.
        assertEquals(photo, shadowOf(rebuilt).getNextStartedActivity().getData());
    }

    @Test
    public void theInvoiceAptitudeIsShownChangedAndDeleted() throws Exception {
        login("buyer01");
        InvoiceAptitudeActivity show = start(InvoiceAptitudeActivity.class);
        await(() -> text(show, R.id.company_unit_id).equals("米瑞测试贸易有限公司"));
        shot(show, "profile_invoice");
        click(show.findViewById(R.id.update_btn_id));
        InvoiceAptitudeUpdateActivity update = (InvoiceAptitudeUpdateActivity) next(show);
        // The update screen loads the current aptitude first; waiting for the account number keeps
        // the later edit from being overwritten by that load.
        await(() -> text(update, R.id.company_account_id).equals("6222000000000001"));
        ((EditText) update.findViewById(R.id.company_unit_id)).setText("米瑞新公司");
        click(update.findViewById(R.id.agreement_tv_id));
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement.findViewById(R.id.confirm_btn_id));
        // Confirming the agreement dialog only closes it; the agreement counts as accepted through
        // the check box set next.
        assertFalse(agreement.isShowing());
        ((CheckBox) update.findViewById(R.id.check_cb_id)).setChecked(true);
        shot(update, "profile_invoice_update");
        click(update.findViewById(R.id.confirm_btn_id));
        awaitAlert("保存成功");
        confirmLatestAlert();
        // Confirming the success alert closes the update screen.
        assertTrue(update.isFinishing());

        InvoiceAptitudeActivity again = start(InvoiceAptitudeActivity.class);
        await(() -> text(again, R.id.company_unit_id).equals("米瑞新公司"));
        click(again.findViewById(R.id.del_btn_id));
        confirmLatestAlert();
        awaitAlert("删除成功");
        // After deletion no invoice row for user 1 remains in the store.
        assertTrue(server.store.where("Invoices", "User_Id", 1).isEmpty());
    }

    @Test
    public void settingsClearTheCacheCheckForUpgradesAndTheProfileLogsOut() throws Exception {
        login("buyer01");
        MainActivity main = start(MainActivity.class);
        // The test writes 2048 bytes into the external cache before settings open, so the cache
        // row shows their size.
        File junk = new File(main.getExternalCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SettingActivity set = start(SettingActivity.class);
        ListView list = set.findViewById(R.id.list_view_id);
        // 2048 bytes are shown as 2048 / 1024 = 2.00 KB with two decimals.
        assertEquals("2.00KB", ((MemberBean) list.getAdapter().getItem(1)).getSubTitle());
        clickRow(list, 1);
        confirmLatestAlert();
        assertFalse(junk.exists());
        // After the confirm the file is gone and the row is redrawn with 0B.
        assertEquals("0B", ((MemberBean) list.getAdapter().getItem(1)).getSubTitle());
        clickRow(list, 3);
        shot(set, "profile_setting");

        clickRow(list, 0);
        PersonInfoActivity person = (PersonInfoActivity) next(set);
        click(person.findViewById(R.id.logout_btn_id));
        assertEquals("", ConfigPrefs.getInstance(person).getString(StorageKey.Token.name()));
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // Logging out empties the stored token, starts the login screen and finishes the
        // MainActivity started earlier.
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearingTheCacheWithNoExternalStorageLeavesTheCacheRow() throws Exception {
        // no external storage: the app's cache folder can't be made, so the app has none
        Path storage = RuntimeEnvironment.getTempDirectory().create("unmounted");
        // A dangling link stands where the package's cache folder would be made under the fake
        // storage, and the mount service is marked unavailable.
        Files.createSymbolicLink(storage.resolve(RuntimeEnvironment.getApplication().getPackageName() + "-cache"), storage.resolve("gone"));
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowServiceManager.setServiceAvailability("mount", false);
        SettingActivity set = start(SettingActivity.class);
        ListView list = set.findViewById(R.id.list_view_id);
        clickRow(list, 1);
        confirmLatestAlert();
        // With no cache folder, clearing leaves the cache row with no size at all rather than 0B.
        assertNull(((MemberBean) list.getAdapter().getItem(1)).getSubTitle());
    }

    @Test
    public void anEmptyEntryOrAnUncheckedAgreementIsRefusedBeforeSending() throws Exception {
        login("buyer01");
        PersonInfoActivity a = start(PersonInfoActivity.class);
        ListView list = a.findViewById(R.id.list_view_id);
        await(() -> list.getAdapter().getCount() == 12);
        // Row 7 opens the editor for the e-mail field.
        clickRow(list, 7);
        EditPersonInfoActivity edit = (EditPersonInfoActivity) next(a);
        ((EditText) edit.findViewById(R.id.edit_id)).setText("");
        click(edit.findViewById(R.id.save_btn_id));
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        // An empty entry is refused with a toast before anything is sent, and the editor stays
        // open.
        assertFalse(edit.isFinishing());

        InvoiceAptitudeUpdateActivity update = start(InvoiceAptitudeUpdateActivity.class);
        await(() -> text(update, R.id.company_account_id).equals("6222000000000001"));
        ((EditText) update.findViewById(R.id.company_unit_id)).setText("别的公司");
        click(update.findViewById(R.id.confirm_btn_id));
        // The agreement check comes first: with it unchecked, the changed unit name is refused
        // before the fields are checked.
        assertEquals("同意协议才有修改", ShadowToast.getTextOfLatestToast());
        ((CheckBox) update.findViewById(R.id.check_cb_id)).setChecked(true);
        ((EditText) update.findViewById(R.id.company_bank_id)).setText("");
        click(update.findViewById(R.id.confirm_btn_id));
        // With the agreement checked, an empty bank field gives its own message.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
    }

    /** The view under root showing exactly this text. */
    private static android.view.View withText(android.view.View root, String text) {
        // The search is depth first and checks root before its children, so the first matching
        // view in child order is returned; null means none matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
