/*
 * Keeps a stack of ActivityControllers that mirrors the app's back stack. open pushes a new screen
 * after pausing the current one, and the loop in run pops a finishing screen and restarts the one
 * below. Each 100 ms tick idles the main looper, then checks the top screen for a started intent
 * or a finish. describe's summary is printed only when it differs from the last one printed. The
 * static block fixes app.server before any test code runs, so the app points at a reachable
 * server.
 */
package com.evtevik.feichangyunke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.SchoolServer;

/**
 * The app's host for the start command (README), not a test of the suite: starts the stand-in server
 * (unless app.server names one), launches the manifest's launcher activity under Robolectric, runs the
 * main looper as a device would for app.seconds seconds (starting the screens the app starts and going
 * back when one finishes), prints each screen that shows with its visible texts, and saves a picture of
 * the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    static {
        // Runs once when the class loads. A server given on the command line through app.server is
        // kept; otherwise a new SchoolServer is started and its url stored.
        if (System.getProperty("app.server") == null) {
            try {
                System.setProperty("app.server", SchoolServer.start(0).url());
            } catch (Exception e) {
                // A failed start is rethrown unchecked, so the class fails to load instead of
                // running with no server.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The head of the deque is the screen in front; push, peek and pop all work on the head.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        System.out.println("server: " + System.getProperty("app.server"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity resolved for MAIN/LAUNCHER in this package becomes the entry screen;
        // get(0) throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));

        String shown = "";
        // app.seconds defaults to 10, so the loop runs for at most 10000 ms of wall time. It ends
        // sooner once every screen has finished.
        long end = System.currentTimeMillis() + Long.getLong("app.seconds", 10) * 1000;
        while (System.currentTimeMillis() < end && !screens.isEmpty()) {
            // idleFor advances the looper's clock by 100 ms, so delayed posts such as timers fire.
            // The real sleep lets network threads deliver answers in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Activity top = screens.peek().get();
            // getNextStartedActivity consumes the intent, so each started screen is opened only
            // once. A start is handled before a finish in the same tick, and open then discards
            // any finishing screens.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                open(next);
            } else if (top.isFinishing()) {
                screens.pop().pause().stop().destroy();
                // The screen below comes back through restart and resume, as on a device when the
                // front screen closes.
                if (!screens.isEmpty()) screens.peek().restart().resume();
            }
            String now = describe();
            if (!now.equals(shown)) {
                System.out.println(now);
                shown = now;
            }
        }
        // The picture is saved only while a screen is still open; if the last one finished,
        // nothing is written.
        if (!screens.isEmpty()) save(new File("target/screen.png"));
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The current screen is paused and stopped only if it stays on the stack. Finishing
        // screens are popped and destroyed instead, e.g. a first screen that starts the next one
        // and finishes.
        if (!screens.isEmpty() && !screens.peek().get().isFinishing()) screens.peek().pause().stop();
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) screens.pop().destroy();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, as a launch on a device does.
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private String describe() {
        Activity top = screens.peek().get();
        List<String> texts = new ArrayList<>();
        texts(top.getWindow().getDecorView(), texts);
        StringBuilder out = new StringBuilder("screen: " + top.getClass().getSimpleName() + " " + texts);
        // Only the latest dialog is reported, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            out.append("\n  dialog: ").append(dialogTexts);
        }
        return out.toString();
    }

    private static void texts(View view, List<String> out) {
        // A view that is not VISIBLE prunes its whole branch, so none of a hidden parent's texts
        // are collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the others trimmed, so a label of only spaces adds
            // nothing.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private void save(File file) throws Exception {
        View decor = screens.peek().get().getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A black wash at alpha 0x80 dims the screen under the dialog. The dialog is then
            // drawn centred; e.g. a decor 1080 wide and a dialog 800 wide give an x offset of 140.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // mkdirs creates the target folder if needed. PNG is lossless, so the quality value of 100
        // is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
