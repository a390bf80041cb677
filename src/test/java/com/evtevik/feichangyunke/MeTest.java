package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.HelpCenterDetailActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.BindKSActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyKaoShiActivity;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.zxing.QRActivity;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;

/** Issue 8, jobs 5 to 9: help centre, my collection, growth records, scan and my exams, reached from the me page. */
public class MeTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** The main screen showing the me page. */
    private MainActivity mePage() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.rl_me));
        settle();
        return main;
    }

    /** Starts the screen that from started last, as the app would, and lets it load. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = start(type, next);
        settle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void helpCentreShowsArticlesByTypeAndOpensOne() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ll_5));
        HelpCenterActivity help = follow(main, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.rv);
        assertNotNull(findText(list, "忘记密码怎么办"));
        Spinner types = help.findViewById(R.id.spinner_type);
        assertEquals(2, types.getCount());
        types.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(findText(list, "忘记密码怎么办"));
        clickItem(list, "课程视频无法播放");
        HelpCenterDetailActivity article = follow(help, HelpCenterDetailActivity.class);
        assertEquals("课程视频无法播放", text(article, R.id.tv_title));
        assertEquals("<p>请检查网络连接，或退出后重新进入课程页面。</p>",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.tv_body)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void myExamsConfirmOpensTheBindingScreen() {
        MyKaoShiActivity exams = start(MyKaoShiActivity.class);
        assertEquals("我的考试", text(exams, R.id.topbar_title));
        click(exams.findViewById(R.id.topbar_right_text));
        assertNull(nextStarted(exams));
        click(exams.findViewById(R.id.tv_confirm));
        BindKSActivity bind = follow(exams, BindKSActivity.class);
        assertEquals("绑定考试", text(bind, R.id.topbar_title));
    }

    @Test
    public void scanIconStartsTheCaptureAndShowsWhatItRead() {
        MainActivity main = mePage();
        click(page(main, MeFragment.class).findViewById(R.id.ivScan));
        Intent capture = nextStarted(main);
        assertEquals(QRActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://school.example/class/1001"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the utility's toast shows its text in a view of its own
        assertNotNull(findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "扫描结果:https://school.example/class/1001"));
    }
}
