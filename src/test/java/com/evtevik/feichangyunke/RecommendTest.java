/*
 * Tests the recommendation screens end to end against the fake server: the home category list with
 * its subject filter, sort and search, the detail screen with its counts, comments, related list
 * and sharing, the preschool list, paging, and the web page a row opens. Helpers read the titles a
 * laid-out list shows, choose entries in the dialog on screen, open a detail by id and look up a
 * recommendation in the server's data. Each test starts signed in, and several check the server's
 * data directly after a tap to show the change reached it.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsActivity;
import com.evtevik.feichangyunke.ui.activity.home.RecommendsDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.XueQianXianJieActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recommendation lists, their filters, search and paging, and a recommendation's detail. */
public class RecommendTest extends AppTest {

    /**
     * Runs before every test, so each screen opens with a signed-in student and the requests it
     * sends carry that session.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001", "123456");
    }

    /** The titles the list's rows show, in order. */
    private static List<String> rows(RecyclerView list) {
        // The list gets an exact width and a height of up to 20000 pixels, so every row is bound
        // and laid out at once rather than only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        // Rows without a title view are left out, so the result holds recommendation titles only
        // and not other items the list may show.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Taps the dialog item whose label equals item; the label's place in the dialog's item list is
     * the index that gets clicked.
     */
    private static void pick(String item) {
        AlertDialog choices = (AlertDialog) dialog();
        shadowOf(choices).clickOnItem(Arrays.asList(shadowOf(choices).getItems()).indexOf(item));
        settle();
    }

    /** Taps the subject in the subject dialog and confirms. */
    private static void pickSubject(String name) {
        // The rows call lays out the dialog's list first, since the subject name can only be found
        // and tapped once its rows exist.
        RecyclerView subjects = dialog().findViewById(R.id.dialog_list);
        rows(subjects);
        clickText(subjects, name);
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle();
    }

    /**
     * Opens the detail screen straight from an intent, with the id and a type of "0", rather than
     * through a list.
     */
    private RecommendsDetailActivity detail(String recommendId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendsDetailActivity.class);
        intent.putExtra("recommendId", recommendId).putExtra("type", "0");
        RecommendsDetailActivity detail = start(RecommendsDetailActivity.class, intent);
        settle();
        return detail;
    }

    /**
     * Scans the server's recommends array for a matching recommendId and returns that live object,
     * so the test sees any change the app's requests have made; an unknown id fails the test.
     */
    private static JsonObject recommend(String id) {
        for (JsonElement e : server.data().getAsJsonArray("recommends")) {
            if (e.getAsJsonObject().get("recommendId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no recommendation " + id);
    }

    @Test
    public void homeCategoryListsItsRecommendationsWithFiltersAndSearch() {
        MainActivity main = start(MainActivity.class);
        settle();
        clickItem(main.findViewById(R.id.rv_2), "语文阅读");
        WeiNiTuijianActivity list = start(WeiNiTuijianActivity.class, nextStarted(main));
        settle();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals("语文阅读", text(list, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals(Arrays.asList("朝花夕拾导读", "骆驼祥子人物谈", "英文绘本共读", "古诗词里的节气"), rows(rv));

        // The first tap comes before the categories have loaded, so the screen shows a wait
        // message instead of a dialog; after settling, the same tap opens the subject dialog.
        click(list.findViewById(R.id.tv_xk));
        assertEquals("获取类别中,请稍后重试!", toast());
        settle();
        click(list.findViewById(R.id.tv_xk));
        pickSubject("英语");
        assertEquals("英语", text(list, R.id.tv_xk));
        assertEquals(Arrays.asList("英文绘本共读"), rows(rv));

        // Picking 英语 a second time leaves the list unfiltered: the sort below shows all four rows
        // again.
        click(list.findViewById(R.id.tv_xk));
        pickSubject("英语");
        click(list.findViewById(R.id.tv_tab));
        pick("查看");
        assertEquals(Arrays.asList("朝花夕拾导读", "古诗词里的节气", "骆驼祥子人物谈", "英文绘本共读"), rows(rv));

        // Search goes through a separate input screen; its result is handed back by hand with the
        // typed text under edit_info, and that text narrows the list to one row.
        click(list.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        Intent search = nextStarted(list);
        assertEquals(GetEditInfoActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("edit_info", "祥子"));
        settle();
        assertEquals(Arrays.asList("骆驼祥子人物谈"), rows(rv));
        clickItem(rv, "骆驼祥子人物谈");
        Intent opened = nextStarted(list);
        assertEquals(RecommendsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("recommendId"));
    }

    @Test
    public void detailShowsCountsCommentsRelatedAndKeepsLikesCollectionsComments() {
        RecommendsDetailActivity detail = detail("101");
        assertEquals("朝花夕拾导读", text(detail, R.id.tv_title));
        assertEquals("浏览 41", text(detail, R.id.tv_look));
        assertEquals("点赞 1", text(detail, R.id.tv_collect));
        assertEquals("收藏 0", text(detail, R.id.tv_coll));
        // The body is HTML loaded into a WebView, so the test reads the last data the WebView was
        // given instead of a text view.
        assertEquals("<p>鲁迅笔下的童年与故乡。</p>", shadowOf((WebView) detail.findViewById(R.id.tv_ques)).getLastLoadDataWithBaseURL().data);
        assertEquals("2", text(detail, R.id.tv_pl_count));
        assertEquals(Arrays.asList("骆驼祥子人物谈", "英文绘本共读", "古诗词里的节气"), rows(detail.findViewById(R.id.rv_tj)));
        clickItem(detail.findViewById(R.id.rv_tj), "英文绘本共读");
        assertEquals("103", nextStarted(detail).getStringExtra("recommendId"));

        // The like box toggles: one tap adds the signed-in student's id to the server's fabulous
        // list and takes the shown count from 1 to 2, a second tap takes both back.
        CheckBox like = detail.findViewById(R.id.cb_zan);
        click(like);
        settle();
        assertEquals("点赞 2", text(detail, R.id.tv_collect));
        assertTrue(recommend("101").getAsJsonArray("fabulous").contains(new JsonPrimitive("501")));
        click(like);
        settle();
        assertEquals("点赞 1", text(detail, R.id.tv_collect));
        assertFalse(recommend("101").getAsJsonArray("fabulous").contains(new JsonPrimitive("501")));
        click(detail.findViewById(R.id.cb_collect));
        settle();
        assertEquals("收藏 1", text(detail, R.id.tv_coll));
        assertTrue(recommend("101").getAsJsonArray("collectors").contains(new JsonPrimitive("501")));

        ((TextView) detail.findViewById(R.id.et_info)).setText("想去百草园看看");
        click(detail.findViewById(R.id.tv_send));
        settle();
        assertEquals("评论成功", toast());
        assertEquals("3", text(detail, R.id.tv_pl_count));
        assertTrue(findText(detail.findViewById(R.id.rv_pl), "想去百草园看看") != null);
        JsonArray comments = server.data().getAsJsonArray("recommendComments");
        assertEquals("想去百草园看看", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());

        // The share button starts a chooser; the share intent itself sits inside it under
        // EXTRA_INTENT, and its text begins with the title and the summary, each followed by a
        // newline.
        click(detail.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1));
        Intent share = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("朝花夕拾导读\n鲁迅笔下的童年与故乡\n"));
    }

    @Test
    public void preschoolListSortsByLikes() {
        // Type "1" opens the preschool variant of the list, which shows its own title and hides
        // the tag bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XueQianXianJieActivity.class).putExtra("type", "1");
        XueQianXianJieActivity list = start(XueQianXianJieActivity.class, intent);
        settle();
        assertEquals("学前衔接", text(list, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals(View.GONE, list.findViewById(R.id.rl_tag).getVisibility());
        assertEquals(Arrays.asList("幼小衔接识字", "十以内加减"), rows(list.findViewById(R.id.rv)));
        click(list.findViewById(R.id.tv_px));
        // Sorting by likes reverses the two rows, so the second one has more likes than the first.
        pick("点赞最多");
        assertEquals(Arrays.asList("十以内加减", "幼小衔接识字"), rows(list.findViewById(R.id.rv)));
    }

    @Test
    public void moreLoadsTheSecondAndLastPage() {
        MainActivity main = start(MainActivity.class);
        settle();
        click(main.findViewById(R.id.tv_tj_more));
        WeiNiTuijianActivity list = start(WeiNiTuijianActivity.class, nextStarted(main));
        settle();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals("为你推荐", text(list, com.cx.xxx.zdjyyyx.R.id.topbar_title));
        assertEquals(10, rows(rv).size());
        // A scroll far past the end of an 800-pixel-high list reaches the bottom; the next page
        // adds one row, from 10 to 11, and the footer says everything has been loaded.
        laidOut(rv, 800).scrollBy(0, 100000);
        settle();
        assertEquals(11, rows(rv).size());
        assertTrue(findText(rv, "已经全部为你加载了") != null);
    }

    @Test
    public void recommendsPageOpensAnItemsPage() {
        RecommendsActivity list = start(RecommendsActivity.class);
        settle();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(10, rows(rv).size());
        // Rows on this screen open a web page instead of the native detail; its address carries
        // the session token, the recommendation id and an ids value, and its title is 详情.
        clickItem(rv, "巧算二十四点");
        Intent web = nextStarted(list);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app001.example/bsyx/statics/html/tjxq.html?token=" + MyApplication.TOKEN
                + "&recommendId=104&ids=1001", web.getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("详情", web.getStringExtra("BUNDLE_KEY_TITLE"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        RecommendsDetailActivity detail = detail("104");
        ((TextView) detail.findViewById(R.id.et_info)).setText("   ");
        click(detail.findViewById(R.id.tv_send));
        settle();
        assertEquals("请输入评论内容", toast());
        assertEquals(3, server.data().getAsJsonArray("recommendComments").size());
        assertEquals("1", text(detail, R.id.tv_pl_count));
    }

    @Test
    public void likeGoesBackWhenTheServerRefuses() {
        RecommendsDetailActivity detail = detail("105");
        // The recommendation is taken off the server after the detail has loaded, so the like
        // request that follows is refused and the server's message is shown as a toast.
        server.data().getAsJsonArray("recommends").remove(recommend("105"));
        CheckBox like = detail.findViewById(R.id.cb_zan);
        click(like);
        settle();
        assertEquals("没有这个推荐", toast());
        // On refusal the box goes back to unchecked and the count stays at 0, so the screen never
        // shows a like the server did not keep.
        assertFalse(like.isChecked());
        assertEquals("点赞 0", text(detail, R.id.tv_collect));
    }
}
