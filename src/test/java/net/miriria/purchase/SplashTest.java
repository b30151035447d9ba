/*
 * Checks where the splash screen leads: without a token its timer opens LoginActivity, and after
 * login the skip button opens MainActivity, with no further start from the timer.
 */
package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.SplashActivity;

import org.junit.Test;

public class SplashTest extends AppTest {

    private Intent waitForNext(SplashActivity a) throws InterruptedException {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void withoutTokenTheTimerOpensLogin() throws Exception {
        SplashActivity a = start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), waitForNext(a).getComponent().getClassName());
    }

    @Test
    public void withTokenSkipOpensMainOnceAndTheTimerNothingMore() throws Exception {
        login("buyer01");
        SplashActivity a = start(SplashActivity.class);
        click(a.findViewById(R.id.skip_btn_id));
        assertEquals(MainActivity.class.getName(), waitForNext(a).getComponent().getClassName());
        // Sleeps 1300 ms of wall time, then runs queued main-looper work, so a timer start due in
        // that span would be queued before the null check.
        Thread.sleep(1300);
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
