/*
 * Walks the account security flows from the security list: each row opens a screen that asks for
 * an image captcha and either the old password or an SMS code, then a second screen takes the new
 * value. The tests read the captcha from CaptchaRoutes and the sent SMS code from SecurityRoutes,
 * both looked up by the session token, so login has to come first. Results are checked on the
 * screens and in the user record of the server Store. The failure tests cover wrong codes,
 * mismatched passwords, a failed account-data load, a refused SMS method and SMS answers that
 * arrive after their screen is gone.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.member.AccountSecurityActivity;
import net.miriria.purchase.activity.member.MobileVerifyActivity;
import net.miriria.purchase.activity.member.MobileVerifySuccessActivity;
import net.miriria.purchase.activity.member.ModifyPassActivity;
import net.miriria.purchase.activity.member.ModifyPayPassActivity;
import net.miriria.purchase.activity.member.ModifyPayPassSuccessActivity;
import net.miriria.purchase.activity.member.NextModifyPassActivity;
import net.miriria.purchase.activity.member.NextModifyPayPassActivity;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.bean.KeyValueBean;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.shopserver.CaptchaRoutes;
import net.miriria.shopserver.SecurityRoutes;
import net.miriria.shopserver.ShopServer;
import net.miriria.shopserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** Account security: login password, pay password and bound phone, each with captcha or SMS code. */
public class SecurityTest extends AppTest {

    /**
     * Read from ConfigPrefs; the server's captcha and SMS codes are looked up by this token.
     */
    private String token() {
        return ConfigPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getString(StorageKey.Token.name());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The security screen with its data loaded, then the row's screen opened. */
    private static Activity openRow(int row) throws Exception {
        AccountSecurityActivity a = start(AccountSecurityActivity.class);
        ListView list = a.findViewById(R.id.list_view_id);
        // Item 1's value turning into the bound phone 13800000001 marks that the account data has
        // loaded; a later test shows rows 0 and 2 open nothing without it.
        await(() -> "13800000001".equals(((KeyValueBean) list.getAdapter().getItem(1)).getValue()));
        if (row == 0) shot(a, "security");
        // As the tests use them, row 0 is the login password, 1 the phone and 2 the pay password;
        // the click passes a freshly built row view, with position and id both equal to row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(a);
    }

    /** Waits for the captcha image the screen loads and types its code. */
    private String solveCaptcha(Activity a) throws InterruptedException {
        // Polls until the server has issued a captcha for this token, then types it; the code is
        // returned so a caller can type a different one.
        await(() -> CaptchaRoutes.code(token()) != null);
        String code = CaptchaRoutes.code(token());
        type(a, R.id.image_code_id, code);
        return code;
    }

    private static Activity awaitNext(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Switches the screen to the SMS method through its method dialog. */
    private static void chooseSms(Activity a) {
        click(a.findViewById(R.id.select_verify_method_id));
        // Picks item 1 of the method dialog's list, the SMS method; idle then runs the queued
        // main-looper work so the switch is done before the caller goes on.
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id);
        methods.performItemClick(methods.getAdapter().getView(1, null, methods), 1, 1);
        idle();
    }

    @Test
    public void theLoginPasswordChangesByTheOldOneAndTheCaptchaAndTheNextLoginNeedsTheNewOne() throws Exception {
        login("buyer01");
        ModifyPassActivity m = (ModifyPassActivity) openRow(0);
        solveCaptcha(m);
        type(m, R.id.pass_value_id, "abc123");
        shot(m, "security_pass");
        click(m.findViewById(R.id.next_btn_id));
        NextModifyPassActivity n = (NextModifyPassActivity) awaitNext(m);
        type(n, R.id.new_pass_id, "newpass88");
        type(n, R.id.confirm_pass_id, "newpass88");
        shot(n, "security_pass_next");
        click(n.findViewById(R.id.next_btn_id));
        shot(awaitNext(n), "security_pass_done");

        // A fresh login screen reaching MainActivity with the new password shows the change took
        // effect on the server.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.mobile_id, "buyer01");
        type(login, R.id.pass_id, "newpass88");
        click(login.findViewById(R.id.login_btn_id));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePayPasswordChangesByAnSmsCodeToTheBoundPhone() throws Exception {
        login("buyer01");
        ModifyPayPassActivity m = (ModifyPayPassActivity) openRow(2);
        chooseSms(m);
        assertEquals("13800000001", text(m, R.id.mobile_value_id));
        solveCaptcha(m);
        // The captcha is typed before the SMS code is requested.
        click(m.findViewById(R.id.get_sms_code_id));
        await(() -> SecurityRoutes.lastSmsCode(token()) != null);
        type(m, R.id.sms_code_id, SecurityRoutes.lastSmsCode(token()));
        shot(m, "security_paypass");
        click(m.findViewById(R.id.next_btn_id));
        NextModifyPayPassActivity n = (NextModifyPayPassActivity) awaitNext(m);
        type(n, R.id.new_pass_id, "654321");
        type(n, R.id.confirm_pass_id, "654321");
        click(n.findViewById(R.id.next_btn_id));
        shot((ModifyPayPassSuccessActivity) awaitNext(n), "security_paypass_done");
        // The Store keeps the pay password as typed, so it is compared as plain text.
        assertEquals("654321", Store.str(server.store.userByName("buyer01"), "PayPassWord"));
    }

    @Test
    public void aNewPhoneIsBoundByTheCodeSentToIt() throws Exception {
        login("buyer01");
        MobileVerifyActivity m = (MobileVerifyActivity) openRow(1);
        type(m, R.id.mobile_value_id, "13900000009");
        solveCaptcha(m);
        click(m.findViewById(R.id.get_sms_code_id));
        await(() -> SecurityRoutes.lastSmsCode(token()) != null);
        type(m, R.id.sms_code_id, SecurityRoutes.lastSmsCode(token()));
        shot(m, "security_phone");
        click(m.findViewById(R.id.next_btn_id));
        MobileVerifySuccessActivity done = (MobileVerifySuccessActivity) awaitNext(m);
        shot(done, "security_phone_done");
        assertEquals("恭喜,手机13900000009验证成功", text(done, R.id.state_id));
        assertEquals("13900000009", Store.str(server.store.userByName("buyer01"), "CheckPhone"));
    }

    @Test
    public void aWrongCaptchaAWrongSmsCodeAndMismatchedPasswordsAreRefused() throws Exception {
        login("buyer01");
        ModifyPassActivity m = (ModifyPassActivity) openRow(0);
        String shown = solveCaptcha(m);
        // Types whichever of 0000 and 1111 differs from the shown code, so the attempt is wrong in
        // every case.
        type(m, R.id.image_code_id, shown.equals("0000") ? "1111" : "0000");
        type(m, R.id.pass_value_id, "abc123");
        click(m.findViewById(R.id.next_btn_id));
        awaitAlert("图片验证码错误");
        // a new captcha replaces the one tried
        await(() -> !shown.equals(CaptchaRoutes.code(token())));
        assertNull(shadowOf(m).getNextStartedActivity());

        chooseSms(m);
        solveCaptcha(m);
        click(m.findViewById(R.id.get_sms_code_id));
        await(() -> SecurityRoutes.lastSmsCode(token()) != null);
        String sent = SecurityRoutes.lastSmsCode(token());
        // Same choice for the SMS code, between 000000 and 111111.
        type(m, R.id.sms_code_id, sent.equals("000000") ? "111111" : "000000");
        click(m.findViewById(R.id.next_btn_id));
        awaitAlert("短信验证码错误");
        assertNull(shadowOf(m).getNextStartedActivity());

        // The right code still passes after the refused one, so a wrong try does not use up the
        // sent code.
        type(m, R.id.sms_code_id, sent);
        click(m.findViewById(R.id.next_btn_id));
        NextModifyPassActivity n = (NextModifyPassActivity) awaitNext(m);
        type(n, R.id.new_pass_id, "newpass88");
        type(n, R.id.confirm_pass_id, "newpass89");
        click(n.findViewById(R.id.next_btn_id));
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(n).getNextStartedActivity());
        assertNotEquals("newpass88", Store.str(server.store.userByName("buyer01"), "PassWord"));
    }

    @Test
    public void thePasswordAndPayPasswordRowsOpenNothingWithoutTheAccountData() throws Exception {
        login("buyer01");
        // With the account data route failing, rows 0 and 2 are clicked and no screen may start.
        failRoute("/api/UserCenter/GetAccountSecurityData");
        AccountSecurityActivity a = start(AccountSecurityActivity.class);
        awaitAnswers();
        ListView list = a.findViewById(R.id.list_view_id);
        for (int row : new int[]{0, 2}) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            // idle runs any start the click queued before the check.
            idle();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void withNoBoundPhoneTheRefusedSmsMethodLeavesTheCurrentPayPasswordPath() throws Exception {
        login("buyer01");
        // Started directly, not through openRow; choosing SMS is refused with a toast, and the
        // password method stays, where password and captcha still lead on.
        ModifyPayPassActivity m = start(ModifyPayPassActivity.class);
        chooseSms(m);
        assertEquals("请选择绑定手机号", ShadowToast.getTextOfLatestToast());
        solveCaptcha(m);
        type(m, R.id.pass_value_id, "112233");
        click(m.findViewById(R.id.next_btn_id));
        assertEquals(NextModifyPayPassActivity.class, awaitNext(m).getClass());
    }

    @Test
    public void anSmsCodeSentAfterItsScreenWasLeftIsTakenQuietly() throws Exception {
        login("buyer01");
        CountDownLatch left = new CountDownLatch(1);
        for (String path : new String[]{"/api/UserCenter/GetPhoneCodeForChangePwd",
                "/api/UserCenter/GetPhoneCodeForChangePayPwd", "/api/UserCenter/GetPhoneCodeForCheckPhone"}) {
            // Each SMS-code route blocks on the latch, so all three requests are still unanswered
            // when their screens are destroyed.
            replaceRoute(path, r -> {
                left.await();
                return ShopServer.ok("");
            });
        }
        for (Class<? extends Activity> screen : java.util.List.of(ModifyPassActivity.class,
                ModifyPayPassActivity.class, MobileVerifyActivity.class)) {
            // setup runs the screen up to resumed; the captcha 1234 is never checked, since the
            // replaced routes answer ok regardless.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            Activity a = c.get();
            if (a instanceof MobileVerifyActivity) type(a, R.id.mobile_value_id, "13900000009");
            type(a, R.id.image_code_id, "1234");
            click(a.findViewById(R.id.get_sms_code_id));
            c.pause().stop().destroy();
        }
        // Releases the three blocked requests; their answers reach destroyed screens, and the test
        // passes if the success toast is shown without a failure.
        left.countDown();
        awaitAnswers();
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
    }
}
