/*
 * Drives the splash screen from a cold start and checks where it sends the user next. Each test
 * seeds the stored flags ("is_read_xy", "token", "ids") through FileUtil or edits the fake
 * server's JSON, then starts SplashActivity and reads the activity it launched. Navigation is only
 * checked after three seconds of clock time have passed. Tests that change server version data or
 * stop the server undo it in a finally block, because the server object is shared with the other
 * tests.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start screen. */
public class StartTest extends AppTest {

    /**
     * The application context, the same one the activity under test uses when it reads and writes
     * the stored flags.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunAgreementThenVersionCheckThenLogin() {
        // With no "is_read_xy" flag stored, the first screen must open the agreement dialog before
        // doing anything else.
        SplashActivity splash = start(SplashActivity.class);
        assertNotNull("the agreement dialog shows", dialog());
        assertNotNull(findText(dialog().getWindow().getDecorView(), "同意"));

        // Accepting has to persist the flag right away; the later navigation depends on it, not on
        // the dialog.
        clickText(dialog().getWindow().getDecorView(), "同意");
        assertTrue(FileUtil.getBoolean(context, "is_read_xy"));
        // No token is stored, so after the delay the splash should go to login and finish itself.
        passTime(Duration.ofSeconds(3));

        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingCloses() {
        SplashActivity splash = start(SplashActivity.class);
        // Declining finishes the splash, stores nothing and starts no other screen.
        clickText(dialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertFalse(FileUtil.getBoolean(context, "is_read_xy"));
        assertNull(nextStarted(splash));
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // A server version code of 26 with type 2 makes the app see a newer release. The finally
        // block puts 25 and 1 back so other tests see no update.
        server.data().getAsJsonObject("version").addProperty("versionCode", 26);
        server.data().getAsJsonObject("version").addProperty("type", 2);
        try {
            FileUtil.saveBoolean(context, "is_read_xy", true);
            SplashActivity splash = start(SplashActivity.class);
            settle();
            assertNotNull("the update dialog shows", findText(dialog().getWindow().getDecorView(), "修复已知问题，提升稳定性。"));

            // Confirming starts a view intent for the APK address on the fake server instead of
            // moving on.
            clickText(dialog().getWindow().getDecorView(), "确认");
            Intent download = nextStarted(splash);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Uri.parse(server.url() + "/files/app-release.apk"), download.getData());

            // A fresh splash shows the same dialog; cancelling it lets the normal three-second
            // flow continue to login.
            splash = start(SplashActivity.class);
            settle();
            clickText(dialog().getWindow().getDecorView(), "取消");
            passTime(Duration.ofSeconds(3));
            assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            server.data().getAsJsonObject("version").addProperty("versionCode", 25);
            server.data().getAsJsonObject("version").addProperty("type", 1);
        }
    }

    @Test
    public void signedInOpensTheSchoolPageOrMainByTheSchoolsTheme() {
        // A stored token and school id 1001 count as signed in. That school's theme sends the user
        // to SchoolActivity and stores the colour and the theme image.
        FileUtil.saveBoolean(context, "is_read_xy", true);
        FileUtil.saveString(context, "token", "any");
        FileUtil.saveString(context, "ids", "1001");
        SplashActivity splash = start(SplashActivity.class);
        passTime(Duration.ofSeconds(3));

        assertEquals(SchoolActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("any", MyApplication.TOKEN);
        assertEquals("#2D7DE1", FileUtil.getString(context, "theme_color"));
        DiscoverEntry theme = (DiscoverEntry) FileUtil.readSerializable(context, "theme_img");
        assertEquals("1", theme.flashStatus);

        // School 1002's theme leads to MainActivity instead, and the stored theme image now holds
        // that school's home tab picture.
        FileUtil.saveString(context, "ids", "1002");
        splash = start(SplashActivity.class);
        passTime(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        theme = (DiscoverEntry) FileUtil.readSerializable(context, "theme_img");
        assertEquals(server.url() + "/files/tab-home.png", theme.homePageImg);
    }

    @Test
    public void aThemeColourWithoutTheHashStillGoesOn() {
        // The first school's colour is given without a leading '#'; the splash must still reach
        // SchoolActivity.
        server.data().getAsJsonArray("schools").get(0).getAsJsonObject().addProperty("flashColour", "2D7DE1");
        FileUtil.saveBoolean(context, "is_read_xy", true);
        FileUtil.saveString(context, "token", "any");
        FileUtil.saveString(context, "ids", "1001");
        SplashActivity splash = start(SplashActivity.class);
        passTime(Duration.ofSeconds(3));
        assertEquals(SchoolActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void serverDownStillGoesOn() {
        FileUtil.saveBoolean(context, "is_read_xy", true);
        FileUtil.saveString(context, "token", "any");
        // With the server stopped and no school id stored, a signed-in start still ends on
        // MainActivity after the delay.
        server.stop();
        try {
            SplashActivity splash = start(SplashActivity.class);
            passTime(Duration.ofSeconds(3));
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            // The server is brought back even when an assertion fails, so the following tests have
            // something to talk to.
            restartServer();
        }
    }
}
