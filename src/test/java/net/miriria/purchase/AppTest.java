package net.miriria.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.util.ApiClient;
import net.miriria.purchase.util.ConfigPrefs;
import net.miriria.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the shop-server stand-in started and put back to its seed, the app's
 * preferences new, and helpers that wait for the server's answers and save screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        // Another port (-Dshopserver.port) lets several test runs go side by side.
        String at = "127.0.0.1:" + server.port;
        // The app's addresses point at this server before any activity is built, so every request
        // in the test reaches it on this run's port.
        App.baseIp = at;
        App.serverIp = App.imageIp = App.payIp = "http://" + at;
        // Each test starts from the seed data, so store changes made by one test never show in the
        // next.
        server.store.reset();
        // ConfigPrefs keeps the first Context's preferences for the whole process.
        java.lang.reflect.Field f = ConfigPrefs.class.getDeclaredField("instance");
        f.setAccessible(true);
        // With the static field cleared, the next getInstance builds from this test's application,
        // so a login stored by an earlier test isn't seen.
        f.set(null, null);
    }

    /** Routes a test replaced, with the seed's route for each, put back when the test ends. */
    private final Map<String, ShopServer.Route> replaced = new HashMap<>();

    @After
    public void restoreRoutes() {
        // Each path goes back to the route it had before its first replacement, even when a test
        // replaced it several times.
        replaced.forEach(server::route);
    }

    /** Answers path with route until the test ends. */
    protected void replaceRoute(String path, ShopServer.Route route) {
        // The route server.route hands back is saved only the first time, so a second replacement
        // of the same path doesn't overwrite the seed route.
        replaced.putIfAbsent(path, server.route(path, route));
    }

    /**
     * Until the test ends, path answers as the route it replaced does, once the latch returned is
     * counted down (or 10 s have passed).
     */
    protected CountDownLatch holdRoute(String path) {
        CountDownLatch release = new CountDownLatch(1);
        replaceRoute(path, r -> {
            // The result of await is ignored: after 10 s the request goes on, so a test that never
            // counts down still ends.
            release.await(10, TimeUnit.SECONDS);
            // The saved seed route answers, not the holding route itself.
            return replacedRoute(path).handle(r);
        });
        return release;
    }

    /** Until the test ends, the answer to path can't be read, as when the network fails. */
    protected void failRoute(String path) {
        replaceRoute(path, r -> "offline");
    }

    /** The route path had before the test replaced it. */
    protected ShopServer.Route replacedRoute(String path) {
        return replaced.get(path);
    }

    /** Until the test ends, the answer to path can't be read while the flag returned is set (at first it isn't). */
    protected AtomicBoolean failRouteWhile(String path) {
        AtomicBoolean offline = new AtomicBoolean();
        // The flag is read on each request, so a test can flip it between two requests to the same
        // path.
        replaceRoute(path, r -> offline.get() ? "offline" : replacedRoute(path).handle(r));
        return offline;
    }

    /**
     * Pulls the list from its start while offline is set, scrolling it before the answer, waits for the failure's
     * message, and pulls it again with offline unset.
     */
    protected static void pullFailsThenPull(PullToRefreshListView pull, AtomicBoolean offline) throws InterruptedException {
        offline.set(true);
        pull.pullFromStart();
        pull.getRefreshableView().scrollListBy(pull.getHeight());
        // The failed answer has to arrive and its callback run before the toast can be read.
        awaitAnswers();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        offline.set(false);
        // This pull starts only if the failed one has ended.
        pull.pullFromStart();
    }

    /** Logs the user in the way LoginActivity stores it: a server token and the user name. */
    protected void login(String userName) {
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.put(StorageKey.Token.name(), server.newToken(server.store.userByName(userName).get("Id").getAsInt()));
        prefs.put(StorageKey.UserName.name(), userName);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The activity that {@code from} started last, started in turn (null when none). */
    protected static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        // The started class gets the same intent, so its extras arrive. Robolectric removes the
        // intent from the queue, so each call moves on to a later start.
        return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 10 s in all, polled every 20 ms. Idling before each check runs the callbacks the
        // server's threads posted to the main thread.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until every request the app has sent is answered and its callback has run. */
    protected static void awaitAnswers() throws InterruptedException {
        // This relies on Retrofit's call factory being an OkHttpClient; with any other factory the
        // cast throws.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ApiClient.getInstance().getRetrofit().callFactory()).dispatcher();
        // OkHttp counts a call as running until its callback has returned, so zero means each
        // answer was posted to the main thread. A request not yet sent is not waited for.
        await(() -> calls.runningCallsCount() == 0);
        // This runs the last posted callback, which the count dropping to zero doesn't wait for.
        idle();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page a server address answers (the web view under Robolectric loads none). */
    protected static String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The message of the alert dialog showing last ("" when none shows). */
    protected static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Also "" when the latest alert has been dismissed.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void awaitAlert(String message) throws InterruptedException {
        await(() -> message.equals(dialogMessage()));
    }

    /** Saves a PNG of the activity's window under target/screens/. */
    public static void shot(Activity a, String name) throws Exception {
        save(a.getWindow().getDecorView(), name);
    }

    public static void shotDialog(Dialog d, String name) throws Exception {
        save(d.getWindow().getDecorView(), name);
    }

    private static void save(View root, String name) throws Exception {
        // Without this, drawables in the middle of a state change would be captured half-drawn.
        root.jumpDrawablesToCurrentState();
        // createBitmap throws on a zero size, so a view not yet laid out gives a 1×1 image
        // instead.
        Bitmap bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
