/*
 * Robolectric tests cover buying a course and paying for it, order details and logistics, the
 * address picker, class coins and progress, the vocabulary book and its word cards, the start-up
 * ad and the calendar screen. Screens are started directly or by following the intent another
 * screen launched, using helpers inherited from AppTest: follow gives back the screen started from
 * a launched intent, and started checks where that intent points. Time-driven behaviour (the
 * payment countdown, the ad's skip timer) is tested by advancing the clock with passTime. Pages
 * that no screen shows are hosted in a bare FragmentActivity by host. The calendar is measured at
 * 1050 pixels wide, so each of its seven columns is 150 pixels.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.ui.activity.AddUserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.AdverActivity;
import com.evtevik.feichangyunke.ui.activity.ClassCoinActivity;
import com.evtevik.feichangyunke.ui.activity.ConfirmOrderActivity;
import com.evtevik.feichangyunke.ui.activity.LearnProgressActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.LogisticsActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyCaladerTestActivity;
import com.evtevik.feichangyunke.ui.activity.MyClassCoinDetailActivity;
import com.evtevik.feichangyunke.ui.activity.MyOrderDetailActivity;
import com.evtevik.feichangyunke.ui.activity.PayActivity;
import com.evtevik.feichangyunke.ui.activity.PayFailActivity;
import com.evtevik.feichangyunke.ui.activity.PaySuccessActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordActivity;
import com.evtevik.feichangyunke.ui.activity.UnLearnWordDetailActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.fragment.ClassUnlearnWordFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.MyOrderFragment;

import com.haibin.calendarview.CalendarView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Orders and payment with addresses, class coins and progress, vocabulary, the ad and the calendar. */
public class OrderTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so each one starts signed in.
        signIn("13800000001", "123456");
    }

    /** A page that nothing in the app shows, shown in a plain screen of its own. */
    private View host(Fragment fragment) {
        // A bare FragmentActivity is enough because the fragment is placed straight into
        // android.R.id.content.
        FragmentActivity activity = start(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its view exists before settle and the return
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        // This is the fragment's own view; callers search it for the list ids.
        return fragment.getView();
    }

    @Test
    public void aCourseIsOrderedAndPaidAndAnOrderShowsItsLogistics() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SeriesClassDetailActivity.class);
        // The "type" and "ec_id" extras select the course whose detail screen is opened.
        SeriesClassDetailActivity course = start(SeriesClassDetailActivity.class, intent.putExtra("type", 1).putExtra("ec_id", 1));
        settle();
        click(course.findViewById(R.id.tvConfirmOrder));
        ConfirmOrderActivity order = follow(course, ConfirmOrderActivity.class);
        assertEquals("确认订单", text(order, com.cx.xxx.zdjyyyx.R.id.topbar_title));

        click(order.findViewById(R.id.tvToPayAct));
        // Going on to payment finishes the confirm-order screen.
        assertTrue(order.isFinishing());
        PayActivity pay = follow(order, PayActivity.class);
        assertEquals("支付", text(pay, R.id.topbar_title));
        // The payment countdown starts at fifteen minutes.
        assertEquals("15:00", text(pay, R.id.tvFinishTime));
        assertEquals("实付金额 回复￥19.00", text(pay, R.id.tvShouldPay));
        clickText(pay.getWindow().getDecorView(), "确认支付");
        assertTrue(pay.isFinishing());
        // the code opens both results, the failure over the success
        PayFailActivity failed = follow(pay, PayFailActivity.class);
        PaySuccessActivity paid = follow(pay, PaySuccessActivity.class);
        assertEquals("实付金额 回复￥19.00", text(paid, R.id.tvShouldPay));
        clickText(paid.getWindow().getDecorView(), "查看订单");
        // From the success screen, "查看订单" leads back to ConfirmOrderActivity.
        started(paid, ConfirmOrderActivity.class);
        clickText(failed.getWindow().getDecorView(), "重新支付");
        // Paying again from the failure screen closes it and opens PayActivity.
        assertTrue(failed.isFinishing());
        started(failed, PayActivity.class);

        // The order detail screen is started with no extras.
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class);
        clickText(detail.getWindow().getDecorView(), "查看物流");
        assertEquals("物流信息", text(follow(detail, LogisticsActivity.class), com.cx.xxx.zdjyyyx.R.id.topbar_title));
        clickText(detail.getWindow().getDecorView(), "立即支付");
        started(detail, PayActivity.class);
        click(detail.findViewById(R.id.llCustomerService));
        started(detail, HelpCenterActivity.class);

        // The list is laid out 1920 pixels tall so that all three order rows are bound.
        // getChildCount counts only laid-out rows, so a shorter height could report fewer.
        assertEquals(3, ((RecyclerView) laidOut(host(new MyOrderFragment()).findViewById(R.id.rvMyOrder), 1920)).getChildCount());
    }

    @Test
    public void theAddressPickerAnswersTheOrderAndItsFooterAddsAnAddress() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        // page finds the MeFragment that the "me" tab shows.
        click(page(main, MeFragment.class).findViewById(R.id.myAddressManager));
        started(main, UserAddressActivity.class);

        ConfirmOrderActivity order = start(ConfirmOrderActivity.class);
        click(order.findViewById(R.id.clUserAddress));
        // The order screen starts the address list for a result, tagged with CHOICE_ADDRESS_CODE.
        org.robolectric.shadows.ShadowActivity.IntentForResult picking = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(Configs.CHOICE_ADDRESS_CODE, picking.requestCode);
        // Starting the address list with that same intent puts it in choosing mode, which its
        // "选择地址" title shows.
        UserAddressActivity addresses = start(UserAddressActivity.class, picking.intent);
        assertEquals("选择地址", text(addresses, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // "+ 新增收货地址" is the list's footer; the 1920-pixel layout makes sure it is attached.
        clickText(laidOut(addresses.findViewById(R.id.rcAddressList), 1920), "+ 新增收货地址");
        AddUserAddressActivity adding = follow(addresses, AddUserAddressActivity.class);
        // No data is passed, so the screen adds a new address rather than editing one.
        assertNull(adding.getMData());
        assertEquals("添加地址", text(adding, com.cx.xxx.zdjyyyx.R.id.topbar_title));

        // Confirming the choice finishes the list with RESULT_OK, and the chosen address rides in
        // the "地址对象" extra.
        click(addresses.findViewById(R.id.tvNext));
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertTrue(shadowOf(addresses).getResultIntent().hasExtra("地址对象"));
    }

    @Test
    public void thePaymentCountdownRunsFifteenMinutesAndStops() {
        PayActivity pay = start(PayActivity.class);
        passTime(Duration.ofSeconds(1));
        // 900 seconds minus 1 shows as 14:59.
        assertEquals("14:59", text(pay, R.id.tvFinishTime));
        // Sixteen minutes runs well past the 899 seconds that remain.
        passTime(Duration.ofMinutes(16));
        assertEquals("00:01", text(pay, R.id.tvFinishTime));
        passTime(Duration.ofMinutes(5));
        // After the countdown has run out, the display stays at 00:01 and the screen stays open,
        // however much more time passes.
        assertEquals("00:01", text(pay, R.id.tvFinishTime));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theCoinPageOpensItsDetailsAndTheProgressPageShows() {
        ClassCoinActivity coins = start(ClassCoinActivity.class);
        assertEquals("我的课程币", text(coins, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        clickText(coins.getWindow().getDecorView(), "课程币明细  >");
        MyClassCoinDetailActivity details = follow(coins, MyClassCoinDetailActivity.class);
        assertEquals("我的课程币", text(details, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        // An empty coin history shows the "暂无明细" placeholder.
        assertTrue(findText(details.getWindow().getDecorView(), "暂无明细").isShown());
        LearnProgressActivity progress = start(LearnProgressActivity.class);
        // The progress screen's title is "英语进阶".
        assertEquals("英语进阶", text(progress, com.cx.xxx.zdjyyyx.R.id.topbar_title));
    }

    /** The text of the toast that ToastUtils showed last, in a view of its own. */
    private static String shownText() {
        // The text is read from the android.R.id.message view inside the latest toast's view, so
        // this only works for toasts built with such a view.
        return ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo word(String name, String chinese) {
        // Only the name and the Chinese meaning are set, which is all the word list shows.
        NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo word = new NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo();
        word.setName(name);
        word.setChinese(chinese);
        return word;
    }

    /** Whether the vocabulary book's tab at header id shows as chosen. */
    private static boolean chosen(Activity book, int text, int line) {
        // A tab counts as chosen only when both signs agree: its text is the theme green and its
        // underline view is visible.
        return ((TextView) book.findViewById(text)).getCurrentTextColor() == book.getResources().getColor(R.color.app_theme_color_green)
                && book.findViewById(line).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theVocabularyBookSwitchesPagesAndAWordListOpensTheCards() {
        UnLearnWordActivity book = start(UnLearnWordActivity.class);
        settle();
        assertEquals("我的生词本", text(book, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        ViewPager pages = book.findViewById(R.id.viewPager);
        assertTrue(chosen(book, R.id.tvUnresolved, R.id.lineUnresolved));
        // The unresolved page lists the server's three unlearned words.
        assertEquals(3, ((RecyclerView) book.findViewById(R.id.rvUnLearn)).getAdapter().getItemCount());
        // Tapping the resolved header moves the pager to page 1 and swaps which tab is
        // highlighted.
        click(book.findViewById(R.id.llResolved));
        settle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(chosen(book, R.id.tvResolved, R.id.lineResolved));
        assertFalse(chosen(book, R.id.tvUnresolved, R.id.lineUnresolved));
        // "取消训练" closes the vocabulary book.
        clickText(book.getWindow().getDecorView(), "取消训练");
        assertTrue(book.isFinishing());

        java.util.ArrayList<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> words = new java.util.ArrayList<>();
        words.add(word("apple", "苹果"));
        words.add(word("pear", "梨"));
        // The lesson's word page gets its words through its constructor, so the two words built
        // here are all it shows.
        View lesson = host(new ClassUnlearnWordFragment(words));
        RecyclerView list = laidOut(lesson.findViewById(R.id.rvMyOrder), 1920);
        assertTrue(findText(list, "梨").isShown());
        // getRootView is the window's root, so findViewById gets the first ivRadioPlay in the
        // whole list, which belongs to "apple" because it is listed first.
        click(findText(list, "apple").getRootView().findViewById(R.id.ivRadioPlay));
        assertEquals("播放音频，字段为：voice_url", shownText());
        clickItem(list, "pear");
        // The lesson view's context is the FragmentActivity that host started, and that activity
        // launched the cards.
        UnLearnWordDetailActivity cards = follow((Activity) lesson.getContext(), UnLearnWordDetailActivity.class);
        // Tapping "pear" opens the card screen at the first of its 20 cards.
        assertEquals("1/20", text(cards, R.id.tvWordPosition));
        // The banner's first child is a ViewPager2, whose first child is its RecyclerView, and
        // that RecyclerView's first child is the shown card.
        View card = ((RecyclerView) ((ViewGroup) ((ViewGroup) cards.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        click(card.findViewById(R.id.rlPronunciation));
        assertEquals("播放", shownText());
        clickText(card, "显示释义");
        // "显示释义" reveals the meaning group and hides its own button.
        assertTrue(card.findViewById(R.id.group).isShown());
        assertFalse(card.findViewById(R.id.tvShowTranslate).isShown());
    }

    @Test
    public void swipingKeepsTheTabsAndTheCardCounterInStep() {
        UnLearnWordActivity book = start(UnLearnWordActivity.class);
        ((ViewPager) book.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        assertTrue(chosen(book, R.id.tvResolved, R.id.lineResolved));
        ((ViewPager) book.findViewById(R.id.viewPager)).setCurrentItem(0);
        settle();
        assertTrue(chosen(book, R.id.tvUnresolved, R.id.lineUnresolved));

        UnLearnWordDetailActivity cards = start(UnLearnWordDetailActivity.class);
        settle();
        ((ViewPager2) ((ViewGroup) cards.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(3, false);
        settle();
        assertEquals("4/20", text(cards, R.id.tvWordPosition));
    }

    @Test
    public void theAdPlaysItsVideoOpensItsLinkAndIsSkippedToLogin() {
        AdverActivity ad = start(AdverActivity.class);
        settle();
        // The ad video is playing as soon as the screen settles.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING,
                ((StandardGSYVideoPlayer) ad.findViewById(R.id.videoPlayer)).getCurrentState());
        // The skip button starts at 30 seconds.
        assertEquals("(30)跳过", text(ad, R.id.tvSkip));
        clickText(ad.getWindow().getDecorView(), "了解详情");
        Intent web = started(ad, BaseWebActivity.class);
        assertEquals("https://www.baidu.com", web.getStringExtra(BaseWebActivity.BUNDLE_KEY_URL));
        assertEquals("京东", web.getStringExtra(BaseWebActivity.BUNDLE_KEY_TITLE));
        click(ad.findViewById(R.id.tvSkip));
        // Skipping does not open login at once; it opens after one second, and the ad screen
        // finishes.
        assertNull(nextStarted(ad));
        passTime(Duration.ofSeconds(1));
        started(ad, LoginActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theAdCountsDownToLoginAndHoldsWhilePaused() {
        // The controller lets the test pause and resume the ad screen.
        ActivityController<AdverActivity> controller = Robolectric.buildActivity(AdverActivity.class).setup();
        AdverActivity ad = controller.get();
        passTime(Duration.ofSeconds(1));
        // One second takes the count from 30 to 29.
        assertEquals("(29)跳过", text(ad, R.id.tvSkip));
        controller.pause();
        passTime(Duration.ofMinutes(1));
        // While paused, a whole minute passes without the count running out.
        assertNull(nextStarted(ad));
        controller.resume();
        settle();
        // Resuming and settling brings one more tick, to 28.
        assertEquals("(28)跳过", text(ad, R.id.tvSkip));
        passTime(Duration.ofSeconds(20));
        // Twenty seconds leaves about 8 on the count, so login is not opened yet.
        assertNull(nextStarted(ad));
        passTime(Duration.ofSeconds(20));
        // The next twenty seconds run the count out, and login opens.
        started(ad, LoginActivity.class);
        // Tearing the screen down afterwards stops its timer from running on after the test.
        controller.pause().stop().destroy();
    }

    /** The month page that calendar shows, laid out 1050 pixels wide. */
    private static View shownMonth(CalendarView calendar) {
        // Width is exactly 1050 so each of the seven columns is 150 pixels; height is left free
        // for the calendar to choose.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, 1050, calendar.getMeasuredHeight());
        // The month pager is the calendar's second child.
        ViewPager months = (ViewPager) calendar.getChildAt(1);
        View month = null;
        // The shown page is the one whose left edge sits at the pager's scroll offset; if no child
        // matches, null is returned.
        for (int i = 0; i < months.getChildCount(); i++) {
            if (months.getChildAt(i).getLeft() == months.getScrollX()) month = months.getChildAt(i);
        }
        return month;
    }

    /** Taps the cell at index (0 to 41, weeks from Sunday) of the month calendar shows. */
    private static void tapDay(CalendarView calendar, int index) {
        View month = shownMonth(calendar);
        // Aims at the cell's centre, with column = index % 7 and row = index / 7 of six rows. For
        // example, index 9 is column 2, row 1: x = 2.5 × 150 = 375 on a 1050-pixel month.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6;
        // Only an ACTION_UP event is dispatched at the cell's centre.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the tap posted before the caller reads the header.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theCalendarPicksDaysUpToTodayAndGoesBackToToday() {
        MyCaladerTestActivity calendar = start(MyCaladerTestActivity.class);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. For example, the fifth of March shows as
        // "3月5日".
        String shown = (today.get(java.util.Calendar.MONTH) + 1) + "月" + today.get(java.util.Calendar.DAY_OF_MONTH) + "日";
        assertEquals(shown, text(calendar, R.id.tv_month_day));
        CalendarView view = calendar.findViewById(R.id.calendarView);
        today.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The first day's column, 0 to 6, counted from Sunday. For example, if the 1st is a
        // Wednesday, 4 − 1 = 3, so day 1 is in cell 3.
        int first = today.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        // the third of the month carries its six marks, drawn as dots in its cell
        android.graphics.Canvas canvas = new android.graphics.Canvas();
        shownMonth(view).draw(canvas);
        // Robolectric's legacy canvas shadow records every circle drawn, which is how the dots are
        // counted.
        org.robolectric.shadows.ShadowLegacyCanvas drawn = (org.robolectric.shadows.ShadowLegacyCanvas) org.robolectric.shadow.api.Shadow.extract(canvas);
        assertEquals(6, drawn.getCirclePaintHistoryCount());
        // The third of the month sits two cells after the first. For example, with first = 6,
        // third = 8, which is column 1, row 1.
        int third = first + 2;
        for (int i = 0; i < 6; i++) {
            // Dividing by 150, the column width, gives each dot's column.
            assertEquals(third % 7, (int) (drawn.getDrawnCircle(i).centerX / 150));
            // Dividing by a sixth of the month's height gives each dot's row.
            assertEquals(third / 7, (int) (drawn.getDrawnCircle(i).centerY / (shownMonth(view).getHeight() / 6)));
        }
        tapDay(view, first);
        // Tapping the first day's cell moves the header to the 1st of the month.
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月1日", text(calendar, R.id.tv_month_day));
        // the grid's last cell lies in the next month, after today: out of range
        tapDay(view, 41);
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月1日", text(calendar, R.id.tv_month_day));
        // fl_current brings the header back to today's date.
        click(calendar.findViewById(R.id.fl_current));
        assertEquals(shown, text(calendar, R.id.tv_month_day));
    }
}
