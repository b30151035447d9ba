package net.miriria.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.miriria.purchase.activity.SplashActivity;

import org.junit.Test;

/**
 * The start, as the host runs it: the shop-server stand-in, then SplashActivity with the
 * manifest's App; the splash timer fires and each screen reached is saved under target/screens/.
 * Run it with {@code mvn test -Dtest=StartApp}.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity a = start(SplashActivity.class);
        while (a != null) {
            System.out.println("screen: " + a.getClass().getName());
            shot(a, "start-" + a.getClass().getSimpleName());
            Intent next = null;
            // Each screen gets up to 100 tries of 20 ms, 2 s in all, to start another, and if none
            // starts the run ends.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                idle();
                next = shadowOf(a).peekNextStartedActivity();
            }
            a = next == null ? null : next(a);
        }
    }
}
