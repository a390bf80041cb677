/*
 * Shares one SchoolServer per test class and resets its data and the app's static session before
 * each test, so tests do not depend on their order. start records every controller it builds, so
 * endScreens can cancel OkHttp calls and tear the screens down afterwards. The waiting helpers
 * combine idling the Robolectric main looper with real sleeps. OkGo answers come back on OkHttp's
 * threads and reach the main looper only after the call returns. The view helpers find views by
 * their shown text and lay out lists so that their rows exist.
 */
package com.evtevik.feichangyunke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.Dispatcher;
import stubserver.SchoolServer;

/**
 * Base of the tests: the stand-in server runs in this process and the app sends every request to it
 * (the app.server setting); the helpers drive the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so subclass helpers such as signIn and data lookups reach the same server the app
     * talks to.
     */
    protected static SchoolServer server;
    /**
     * A snapshot of the server's data taken right after start, before any test changes it.
     */
    private static com.google.gson.JsonObject seed;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SchoolServer.start(0);
        // The copy must be deep: requests change the server's data in place, and a shallow copy
        // would share those arrays.
        seed = server.data().deepCopy();
        // Set once the server is up, so the app's first request already uses its url.
        System.setProperty("app.server", server.url());
    }

    /** A new server with the seed's state, for the tests that follow a stopped one. */
    protected static void restartServer() {
        try {
            server = SchoolServer.start(0);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    /** Each test starts from the seed's state, with no session in the app. */
    @Before
    public void resetSession() {
        // Keys a previous test added are dropped first. Then every seed key is replaced with a
        // fresh deep copy, so both added and changed entries are restored; e.g. a test that
        // emptied works gets the seeded list back.
        server.data().keySet().removeIf(key -> !seed.has(key));
        for (String key : seed.keySet()) server.data().add(key, seed.get(key).deepCopy());
        // These static fields outlive a single test, and would otherwise carry one test's login
        // into the next.
        MyApplication.TOKEN = "";
        MyApplication.IDS = "";
        MyApplication.PERIODID = "";
    }

    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Ends the screens this test started, so that none of them goes on receiving events. */
    @After
    public void endScreens() {
        // Calls still in flight are cancelled first, so no late answer reaches a destroyed screen.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        // An explicit intent for type, so the screen starts with no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Recorded so endScreens can tear the screen down after the test.
        started.add(controller);
        // setup brings the screen to resumed and visible, so its first requests have been sent
        // when this returns; callers run settle to get the answers.
        return controller.setup().get();
    }

    /** Logs in on the server as the login screen does and keeps the session as it does. */
    protected static void signIn(String phone, String password) throws Exception {
        // Goes straight to the server with its own OkHttpClient rather than OkGo. The login
        // therefore completes synchronously and leaves nothing in OkGo's dispatcher for settle.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "/bsyx/api/loginByPhone")
                .post(new okhttp3.FormBody.Builder().add("phone", phone).add("password", password).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            org.json.JSONObject data = new org.json.JSONObject(response.body().string()).getJSONObject("data");
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            MyApplication.TOKEN = data.getString("token");
            // ids comes from the first school in the answer; an answer with an empty schools array
            // would throw here.
            MyApplication.IDS = data.getJSONArray("schools").getJSONObject(0).getString("ids");
            // The session is saved through FileUtil as well as held in memory.
            com.evtevik.feichangyunke.utils.FileUtil.saveString(context, "token", MyApplication.TOKEN);
            com.evtevik.feichangyunke.utils.FileUtil.saveString(context, "ids", MyApplication.IDS);
        }
    }

    /** Runs the main looper until every request has been answered and its answer handled. */
    protected static void settle() {
        // OkGo's client dispatcher tracks the app's own requests, so its counts show whether an
        // answer is still to come.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // 10000 ms of wall time caps the wait; a server that never answers makes settle fail after
        // about 10 s.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // With nothing running or queued, the looper is idled once more, because handling the
            // last answer may send a new request. settle returns only if nothing is running after
            // that.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) return;
            }
            // A real sleep rather than looper time, so OkHttp's threads can make progress.
            sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("requests still running after 10 s");
    }

    /** Runs the main looper until condition holds (work on other threads, such as image loading, included). */
    protected static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so one that already holds returns without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("still not so after 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Lets time pass on the main looper (timers, countdowns), answering requests meanwhile. */
    protected static void passTime(Duration duration) {
        // Settling before idleFor handles pending answers before the clock jumps; settling
        // afterwards answers the requests the timers sent.
        settle();
        // idleFor advances the looper's clock by duration and runs the tasks posted with delays up
        // to it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    protected static void click(View view) {
        // performClick calls the listener directly; the idle then runs whatever the listener
        // posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view under root that shows text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        // Only the first match found by the depth-first search is clicked.
        if (view == null) throw new AssertionError("no view shows " + text);
        click(view);
    }

    /** list laid out as on a screen, as high as its rows up to 1920 pixels, its rows bound. */
    protected static <V extends View> V laidOut(V list) {
        // The width is exactly 1080 and the height at most 1920, so the list measures to its rows'
        // height up to 1920 and is then laid out at that height. A RecyclerView binds and attaches
        // only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** list laid out on a screen height pixels high, its rows bound. */
    protected static <V extends View> V laidOut(V list, int height) {
        // A fixed height such as 800 makes a scroll window, so a longer list keeps some rows off
        // screen and can be scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** Taps the row of list that shows text; the list is laid out first, as on a screen. */
    protected static void clickItem(androidx.recyclerview.widget.RecyclerView list, String text) {
        laidOut(list);
        // Only attached children are searched, so a row below the laid-out height cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view of the page of type that activity shows. */
    protected static View page(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of type wins; getView is null if that fragment has no view yet.
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static View findText(View root, String text) {
        // The whole text must match exactly; a label with extra spaces or extra text is not found.
        // Parents are checked before their children, depth first.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog showing last, or null when none shows. */
    protected static android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dialog that getLatestDialog still returns after it was dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static String toast() {
        // The text of the latest toast shown, or null when none has shown.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The activity that activity started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen that from started last, checked to be of type. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        // If nothing was started, this fails with a NullPointerException rather than an assertion.
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen that from started last, checked to be of type, and answers its requests. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        // The screen is built from the very intent the app started, so its extras arrive as they
        // would in the app.
        T screen = start(type, started(from, type));
        settle();
        return screen;
    }

    /** The text of the view id on activity's screen. */
    protected static String text(Activity activity, int id) {
        // Casts to TextView, so an id on another kind of view throws ClassCastException.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static void sleep(long ms) {
        try {
            // Interruption becomes an unchecked exception, so the helpers need no throws clause.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
