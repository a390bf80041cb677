/*
 * Checks the web screens: the address each one loads, the title, the top bar's buttons and what
 * tapping them starts. page() reaches the WebView inside BrowserLayout through its Robolectric
 * shadow, which records the last address, the extra headers and goBack calls without loading
 * anything. Every test signs in first, so MyApplication.TOKEN is set before it is put into
 * addresses and headers. The banner test also reads the click count stored on the fake server.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.CzjlDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity2;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

/** The web pages that the banner, icon grid, messages and growth records open. */
public class WebTest extends AppTest {

    /**
     * Runs before each test so that the token the web screens add to addresses and headers already
     * exists.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /**
     * Builds the intent with the two extras the web screens read for their address and title.
     */
    private static Intent web(Class<?> type, String url, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("BUNDLE_KEY_URL", url).putExtra("BUNDLE_KEY_TITLE", title);
    }

    private static ShadowWebView page(Activity screen) {
        return shadowOf(((BrowserLayout) screen.findViewById(R.id.common_web_browser_layout)).getWebView());
    }

    private static TextView topbar(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Looks up the banner by its "advertisementId" and reads its click count, which is 0 when it
     * has never been clicked. An unknown id fails the test instead of returning 0.
     */
    private static int clicks(String bannerId) {
        for (JsonElement banner : server.data().getAsJsonArray("banners")) {
            if (banner.getAsJsonObject().get("advertisementId").getAsString().equals(bannerId)) {
                JsonElement clicks = banner.getAsJsonObject().get("clicks");
                return clicks == null ? 0 : clicks.getAsInt();
            }
        }
        throw new AssertionError("no banner " + bannerId);
    }

    @Test
    public void bannerOpensItsPageToShareAndCountsTheClick() {
        MainActivity main = start(MainActivity.class);
        settle();
        int before = clicks("1");
        // The banner's first child is its pager, and that pager's first child is the first banner
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_guide_content)).getChildAt(0);
        click(pager.getChildAt(0));
        settle();
        // Tapping the banner must send one click to the server before the page opens.
        assertEquals(before + 1, clicks("1"));

        Intent intent = nextStarted(main);
        BaseWebActivity screen = start(BaseWebActivity.class, intent);
        // The banner page address gets the token and the school id 1001 appended as query
        // parameters.
        String url = server.url() + "/pages/banner-1.html?token=" + MyApplication.TOKEN + "&ids=1001";
        assertEquals(url, page(screen).getLastLoadedUrl());
        assertEquals("新学期开学典礼", topbar(screen, R.id.topbar_title).getText().toString());
        TextView share = topbar(screen, R.id.topbar_right_text);
        assertEquals("分享", share.getText().toString());
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        // Sharing starts a chooser, and the real send intent is inside it under EXTRA_INTENT; its
        // text is the title, a newline and the address.
        Intent sent = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("新学期开学典礼\n" + url, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messagePageHasNoShareAndBackGoesBackInThePageFirst() {
        String url = "http://school.example/bsyx/statics/html/xxxq.html?msgId=1";
        BaseWebActivity screen = start(BaseWebActivity.class, web(BaseWebActivity.class, url, "详情"));
        assertEquals(url, page(screen).getLastLoadedUrl());
        assertEquals("详情", topbar(screen, R.id.topbar_title).getText().toString());
        assertEquals(View.GONE, topbar(screen, R.id.topbar_right_text).getVisibility());

        // While the page can go back, the back key moves back inside the page and the screen stays
        // open. The home button with no page history closes the screen.
        page(screen).setCanGoBack(true);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        page(screen).setCanGoBack(false);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addressWithoutSchemeGetsHttpAndNoAddressShowsAToast() {
        BaseWebActivity screen = start(BaseWebActivity.class, web(BaseWebActivity.class, "school.example/pages/xy.html", ""));
        assertEquals("http://school.example/pages/xy.html", page(screen).getLastLoadedUrl());

        // With no address extra, nothing is loaded and a toast is shown instead.
        BaseWebActivity empty = start(BaseWebActivity.class);
        assertNull(page(empty).getLastLoadedUrl());
        assertEquals("获取URL地址失败", toast());
    }

    @Test
    public void pageSendsTheTokenHeaderAndReportOpensTheReportScreen() {
        String url = server.url() + "/pages/work-1.html";
        BaseWebActivity2 screen = start(BaseWebActivity2.class, web(BaseWebActivity2.class, url, "作业详情"));
        assertEquals(url, page(screen).getLastLoadedUrl());
        // For this server address, BaseWebActivity2 sends the token as an extra HTTP header with
        // the page request.
        assertEquals(Collections.singletonMap("token", MyApplication.TOKEN), page(screen).getLastAdditionalHttpHeaders());
        assertEquals("作业详情", topbar(screen, R.id.topbar_title).getText().toString());

        clickText(screen.getWindow().getDecorView(), "举报");
        Intent report = nextStarted(screen);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Tapping report opens ReportActivity with no extras at all.
        assertNull(report.getExtras());
    }

    @Test
    public void plainAddressGoesWithoutTokenWithControlsAndNoAddressShowsAToast() {
        Intent intent = web(BaseWebActivity2.class, "school.example/pages/work-1.html", "作业详情")
                .putExtra(BaseWebActivity2.BUNDLE_KEY_SHOW_BOTTOM_BAR, true);
        BaseWebActivity2 screen = start(BaseWebActivity2.class, intent);
        assertEquals("http://school.example/pages/work-1.html", page(screen).getLastLoadedUrl());
        // For this address, which has no scheme and is not the fake server's, no header map is
        // passed. The bottom-bar extra makes the refresh control visible.
        assertNull(page(screen).getLastAdditionalHttpHeaders());
        assertTrue(findText(screen.findViewById(R.id.common_web_browser_layout), "刷新").isShown());

        BaseWebActivity2 empty = start(BaseWebActivity2.class);
        assertNull(page(empty).getLastLoadedUrl());
        assertEquals("获取URL地址失败", toast());
    }

    @Test
    public void growthRecordPageOpensInTheSameLayout() {
        String url = "http://school.example/bsyx/statics/html/czxq.html?sgrId=7";
        Intent intent = web(CzjlDetailActivity.class, url, "成长详情").putExtra("sgrId", "7").putExtra("sgrCheck", "1");
        CzjlDetailActivity screen = start(CzjlDetailActivity.class, intent);
        assertEquals(url, page(screen).getLastLoadedUrl());
        assertEquals("成长详情", topbar(screen, R.id.topbar_title).getText().toString());
        // The growth record screen uses the same browser layout but shows the second top bar icon
        // and hides the first.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.topbar_right_iv2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.topbar_right_iv1).getVisibility());
    }
}
