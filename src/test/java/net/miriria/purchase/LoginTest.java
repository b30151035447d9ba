/*
 * Checks the login screen with an empty field, a wrong password and the right one. fill() starts a
 * fresh login screen, types both fields and taps the login button, so each case starts from a new
 * screen.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.util.ConfigPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoginActivity fill(String name, String password) {
        LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.mobile_id)).setText(name);
        ((EditText) a.findViewById(R.id.pass_id)).setText(password);
        click(a.findViewById(R.id.login_btn_id));
        return a;
    }

    @Test
    public void anEmptyFieldToastsItsHint() {
        LoginActivity a = fill("", "abc123");
        // The expected toast is the empty field's own hint, read from the view, so the check
        // follows whatever the layout sets.
        assertEquals(((EditText) a.findViewById(R.id.mobile_id)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        a = fill("buyer01", "");
        assertEquals(((EditText) a.findViewById(R.id.pass_id)).getHint().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        fill("buyer01", "wrong");
        // The server's refusal shows up as an alert dialog with the server's message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户名或密码错误", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theRightPasswordStoresTheTokenAndOpensMainWithFiveTabs() throws Exception {
        LoginActivity a = fill("buyer01", "abc123");
        // The wait ends once login starts the next activity. By then the user name and the token
        // are in ConfigPrefs, and the server maps that token back to a user.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        ConfigPrefs prefs = ConfigPrefs.getInstance(a);
        assertEquals("buyer01", prefs.getString(StorageKey.UserName.name()));
        assertTrue(server.userByToken(prefs.getString(StorageKey.Token.name())) != null);
        MainActivity main = (MainActivity) next(a);
        shot(main, "main");
        // The main screen's tab bar holds one child view for each of the five tabs.
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.mainTabBar)).getChildCount());
    }
}
