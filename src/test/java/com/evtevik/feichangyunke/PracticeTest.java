package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersion2Activity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionResolveActivity;
import com.evtevik.feichangyunke.ui.activity.study.DaTiKaActivity;
import com.evtevik.feichangyunke.ui.activity.study.PracticeActivity;
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.ui.fragment.ZJFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Issue 6: question banks, answering with the answer sheet, the report and the analysis. */
public class PracticeTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** Lays list out as on a screen and clicks, in the row (of it or a list in it) showing text, the view id (the row for 0). */
    private static void tapRow(RecyclerView list, String text, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = findText(list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(id == 0 ? row : row.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The view of the question page index of a pager of question pages. */
    private static View question(Activity activity, int index) {
        ViewPager pages = activity.findViewById(R.id.vp);
        return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    private Intent started(Activity from, Class<?> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static JsonArray records() {
        return server.data().getAsJsonArray("practiceRecords");
    }

    @Test
    public void discoverBankLeadsThroughTextbookAndChaptersToQuestions() {
        JsonObject entry = new JsonObject();
        entry.addProperty("code", "xwtk");
        entry.addProperty("name", "名校题库");
        server.data().getAsJsonArray("discover").add(entry);
        MainActivity main = start(MainActivity.class);
        settle();
        clickItem(main.findViewById(R.id.rv_dicover), "名校题库");
        MXTKActivity bank = start(MXTKActivity.class, started(main, MXTKActivity.class));
        settle();
        LinearLayout subjects = bank.findViewById(R.id.ll_subject);
        ListView classifies = bank.findViewById(R.id.lv_classify);
        assertEquals(2, subjects.getChildCount());
        click(subjects.getChildAt(1));
        settle();
        assertEquals(1, classifies.getAdapter().getCount());
        click(subjects.getChildAt(0));
        settle();
        assertEquals(2, classifies.getAdapter().getCount());
        classifies.performItemClick(null, 0, 0);

        JiaoCaiVersion2Activity editions = start(JiaoCaiVersion2Activity.class, started(bank, JiaoCaiVersion2Activity.class));
        settle();
        click(editions.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        assertEquals("请选择教材版本!", toast());
        tapRow(editions.findViewById(R.id.rv), "人教版", 0);
        click(editions.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
        Intent practiceIntent = started(editions, PracticeActivity.class);
        assertEquals("i1", practiceIntent.getStringExtra("infoIds"));

        PracticeActivity practice = start(PracticeActivity.class, practiceIntent);
        settle();
        View chapters = page(practice, ZJFragment.class);
        assertEquals("七年级上册 人教版", text(chapters, R.id.tv_jc));
        RecyclerView tree = chapters.findViewById(R.id.rv);
        assertEquals(2, count(tree));
        tapRow(tree, "第一章 有理数", R.id.tv_name);
        settle();
        tapRow(tree, "第一章 有理数", R.id.tv_name);
        tapRow(tree, "1.1 正数和负数", 0);
        Intent byChapter = started(practice, QuestionListActivity.class);
        assertEquals("c11", byChapter.getStringExtra("chapterId"));
        assertEquals("2", byChapter.getStringExtra("search_type"));

        click(practice.findViewById(R.id.tv_1));
        settle();
        tapRow(page(practice, PracticeSearchFragment.class).findViewById(R.id.rv), "有理数的加法", 0);
        Intent byPoint = started(practice, QuestionListActivity.class);
        assertEquals("k2", byPoint.getStringExtra("chapterId"));
        assertEquals("1", byPoint.getStringExtra("search_type"));

        click(practice.findViewById(R.id.tv_3));
        View search = null;
        for (androidx.fragment.app.Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("type"))) search = f.getView();
        }
        ((EditText) search.findViewById(R.id.et_search)).setText("有理数");
        click(search.findViewById(R.id.tv_search));
        settle();
        assertEquals(2, count(search.findViewById(R.id.rv)));
        tapRow(search.findViewById(R.id.rv), "1.2 有理数", 0);
        Intent found = started(practice, QuestionListActivity.class);
        assertEquals("c12", found.getStringExtra("chapterId"));
        assertEquals("2", found.getStringExtra("search_type"));
    }
}
