package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.ui.activity.TeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;

/** Issue 10 jobs 1, 2 and 4: series courses from the home page, their lessons and notes, the purchases. */
public class SeriesTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts that group's children show, in order. */
    private static String texts(View group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            all.append(((TextView) ((ViewGroup) group).getChildAt(i)).getText()).append(';');
        }
        return all.toString();
    }

    private static String items(Spinner spinner) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) all.append(spinner.getAdapter().getItem(i)).append(';');
        return all.toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = start(type, intent);
        settle();
        return activity;
    }

    @Test
    public void homeSeriesMoreListsTheCategorysCoursesAndOneOpensItsDetailAndTeacher() {
        MainActivity main = start(MainActivity.class);
        settle();
        clickText(main.findViewById(R.id.rvHomePageList), "更多");
        SeriesClassActivity series = open(SeriesClassActivity.class, nextStarted(main));
        RecyclerView courses = series.findViewById(R.id.rvSeriesClassList);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("系列课;专题课;", items(series.findViewById(R.id.spinner1)));
        assertEquals("高中物理;高中化学;", items(series.findViewById(R.id.spinner2)));

        clickItem(courses, "用传感器测速度");
        SeriesClassDetailActivity detail = open(SeriesClassDetailActivity.class, nextStarted(series));
        assertEquals("用传感器测速度", text(detail, R.id.tvClassDetailTitle));
        assertEquals("李华", text(detail, R.id.tvClassDetailAuthor));
        assertEquals("19.90", text(detail, R.id.tvClassDetailPrice));
        assertEquals("2节", text(detail, R.id.tvClassDetailClassNum));
        assertEquals("借助传感器与计算机测量速度", text(detail, R.id.tvClassIntroduceDescribe));
        assertEquals("购买后一年内有效", text(detail, R.id.tvPurchaseInstructionseDescribe));
        assertEquals("高中物理;系列课;", texts(detail.findViewById(R.id.lablesClassDetail)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvClassList)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.clTeacherIntroduce));
        TeacherDetailActivity teacher = open(TeacherDetailActivity.class, nextStarted(detail));
        click(teacher.findViewById(R.id.llClassPreview));
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.ivClassPreview).getVisibility());
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.lineClassPreview).getVisibility());
        assertEquals(View.INVISIBLE, teacher.findViewById(R.id.lineTeacerDocument).getVisibility());
        click(teacher.findViewById(R.id.llTeacerDocument));
        assertEquals(View.GONE, teacher.findViewById(R.id.ivClassPreview).getVisibility());
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.lineTeacerDocument).getVisibility());
        click(teacher.findViewById(R.id.tvStudyClass));
        assertEquals(true, teacher.isFinishing());
    }
}
