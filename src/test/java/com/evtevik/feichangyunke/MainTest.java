/*
 * Checks the main screen once each test has signed in: tab and swipe switching, the saved theme
 * colour and icons, back-to-exit, the session-end event, and what the home, find and me pages
 * load. Tests start MainActivity, call settle so the page requests complete, then inspect views,
 * the pager's current page, or the activity launched next through nextStarted. The counts asserted
 * on the home lists follow the server seed for schools 1001 and 1002, so changing that seed
 * changes them. Pages inside the pager are reached by passing their fragment class to page.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.fragment.FindFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen, its four pages and what the home and me pages show from the server. */
public class MainTest extends AppTest {

    /**
     * Used both to seed FileUtil values such as the theme colour and to read back the token after
     * logout.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        // Every test runs signed in as the seed's account, so the home page has a token and a
        // school to load.
        signIn("13800000001", "123456");
    }

    /**
     * Counts zero when no adapter is set yet, so a list that never loaded fails on its count
     * instead of throwing.
     */
    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Checks that exactly one of the four tabs (home, find, rl_xx, me, in pager order) is selected
     * and that the pager shows the same index, since either can drive the other.
     */
    private static void assertSelectedTab(MainActivity main, int selected) {
        int[] tabs = {R.id.rl_home, R.id.rl_find, R.id.rl_xx, R.id.rl_me};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + i, i == selected, main.findViewById(tabs[i]).isSelected());
        }
        assertEquals(selected, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void tabsAndSwipeSwitchTheFourPages() {
        // The colour is stored as six hex digits without alpha; the tag bar is expected to paint
        // it fully opaque, giving 0xFF2D7DE1.
        FileUtil.saveString(context, "theme_color", "2D7DE1");
        MainActivity main = start(MainActivity.class);
        settle();
        assertEquals(0xFF2D7DE1, ((ColorDrawable) main.findViewById(R.id.ll_tag_bg).getBackground()).getColor());
        assertSelectedTab(main, 0);

        click(main.findViewById(R.id.rl_find));
        assertSelectedTab(main, 1);
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(2);
        assertSelectedTab(main, 2);
        click(main.findViewById(R.id.rl_me));
        assertSelectedTab(main, 3);
        click(main.findViewById(R.id.rl_home));
        assertSelectedTab(main, 0);
    }

    @Test
    public void savedThemeIconsReplaceTheTabIcons() {
        // A saved theme that supplies only home icons: home must turn into a loaded bitmap, while
        // find, with no theme icon, keeps its resource selector.
        DiscoverEntry theme = new DiscoverEntry();
        theme.homePageImg = server.url() + "/files/tab-home.png";
        theme.checkedHomePageImg = server.url() + "/files/tab-home-on.png";
        FileUtil.saveSerializable(context, "theme_img", theme);
        MainActivity main = start(MainActivity.class);
        ImageView home = main.findViewById(R.id.iv_home);
        // Image loading is asynchronous, so the test polls until the home icon has become a
        // bitmap.
        waitUntil(() -> home.getDrawable() instanceof BitmapDrawable);
        ImageView find = main.findViewById(R.id.iv_find);
        assertEquals(R.drawable.find_selector, shadowOf(find.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = start(MainActivity.class);
        // The first back press only warns; the second, with no time advanced in between, finishes
        // the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sessionEndEventLogsOut() {
        MainActivity main = start(MainActivity.class);
        // Event code 102 ends the session; the main looper is idled so work the subscriber posts
        // to it runs before the checks.
        EventBus.getDefault().post(new EventCenter<>(102, ""));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("亲,登录失效请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Logout clears the token in storage and in MyApplication, opens login and finishes main.
        assertEquals("", FileUtil.getString(context, "token"));
        assertEquals("", MyApplication.TOKEN);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheSchoolsDataAndSwitchesClass() {
        MainActivity main = start(MainActivity.class);
        settle();
        View banner = main.findViewById(R.id.banner_guide_content);
        // The banner's first child is its pager; the seed gives school 1001 two banners, five grid
        // entries, three and two items in rv_2 and rv_3 and eleven discover entries.
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        assertEquals(5, count(main.findViewById(R.id.rv_jingang)));
        assertEquals(3, count(main.findViewById(R.id.rv_2)));
        assertEquals(2, count(main.findViewById(R.id.rv_3)));
        assertEquals(11, count(main.findViewById(R.id.rv_dicover)));
        assertEquals("2", MyApplication.PERIODID);
        AppCompatSpinner classes = main.findViewById(R.id.sp_school);
        // The spinner holds the account's two schools and starts on the first, matching the 1001
        // from login.
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals(0, classes.getSelectedItemPosition());

        // Choosing the second switches IDS to 1002, stores its school name and reloads the lists
        // with that school's smaller data, one banner and one item each.
        classes.setSelection(1);
        settle();
        assertEquals("1002", MyApplication.IDS);
        assertEquals("第二小学", FileUtil.getString(context, "schoolname"));
        assertEquals(1, ((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        assertEquals(1, count(main.findViewById(R.id.rv_3)));
        assertEquals(1, count(main.findViewById(R.id.rv_jingang)));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        settle();
        RecyclerView grid = main.findViewById(R.id.rv_jingang);
        // Grid entries are found by their label; a native entry opens its own activity.
        clickItem(grid, "精品课程");
        assertEquals(JingPingJiaoChengActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        clickItem(grid, "校园公告");
        // A web entry opens BaseWebActivity with the page path extended by the current token and
        // ids as query parameters.
        Intent web = nextStarted(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/pages/notice-1001.html?token=" + MyApplication.TOKEN + "&ids=1001",
                web.getStringExtra("BUNDLE_KEY_URL"));

        clickItem(main.findViewById(R.id.rv_dicover), "历史课程");
        assertEquals(HistoryKBActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void mePageShowsTheProfile() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        // The profile loads after the me tab is chosen, hence the second settle.
        View me = page(main, MeFragment.class);
        assertEquals("张三", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("用户名:zhangsan  学号:2024001", ((TextView) me.findViewById(R.id.tv_num)).getText().toString());
        // The sex icon follows the profile; the seed's account gets the male icon.
        assertEquals(R.mipmap.ic_man, shadowOf(((ImageView) me.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        ImageView avatar = me.findViewById(R.id.iv);
        // The avatar starts as the ic_header placeholder and is replaced asynchronously, so the
        // wait needs a bitmap that did not come from that resource.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.ic_header);
    }

    @Test
    public void findPageEntriesOpenTheirScreensAndStudyPageShows() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_find));
        settle();
        ViewPager pages = main.findViewById(R.id.vp);
        // The find page's entry is expected to launch MXTKActivity.
        clickItem(page(main, FindFragment.class).findViewById(R.id.rv), "名校题库");
        started(main, MXTKActivity.class);
        click(main.findViewById(R.id.rl_xx));
        // The rl_xx tab selects pager page 2.
        assertEquals(2, pages.getCurrentItem());
    }
}
