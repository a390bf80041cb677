/*
 * Robolectric tests drive the home page's message strip, the message centre and the per-type
 * message list against a fake server whose state is a JSON tree reached through server.data().
 * Each test signs in first, then starts screens with the AppTest helpers, lets pending work finish
 * with settle(), and checks both the rows shown and what the server's "messages" array holds after
 * a delete. The list screen is told which type to show by its "msgType" extra, and a tapped
 * message leads somewhere different for each of the types "1" to "4".
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.me.WrongTopicActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home page's message strip, the message centre and one type's messages. */
public class MessageTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test. The server counts in messagesOnServer are for student "501", so
        // they only agree with the list while this sign-in resolves to that student.
        signIn("13800000001", "123456");
    }

    private MsgListActivity openList(String msgType) {
        // The intent carries only "msgType", which is the extra the home strip and the centre are
        // asserted to pass.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MsgListActivity.class);
        intent.putExtra("msgType", msgType);
        MsgListActivity list = start(MsgListActivity.class, intent);
        // Lets the first page load before callers read the list's rows.
        settle();
        return list;
    }

    /** The rows of messages, less the list's header and footer. */
    private static int messagesShown(RecyclerView.Adapter<?> rows) {
        // The adapter counts a header row and a footer row as well as the messages. For example,
        // an item count of 12 means 10 messages shown.
        return rows.getItemCount() - 2;
    }

    private int messagesOnServer(String type) {
        int n = 0;
        // Walks every message on the server and counts those whose "student" and "msgType" both
        // match. An element missing either field fails at getAsString.
        for (com.google.gson.JsonElement m : server.data().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("student").getAsString().equals("501")
                    && m.getAsJsonObject().get("msgType").getAsString().equals(type)) n++;
        }
        return n;
    }

    @Test
    public void homeStripAndCentreShowTheGroupsWithUnreadCounts() {
        MainActivity main = start(MainActivity.class);
        settle();
        RecyclerView strip = main.findViewById(R.id.rv_1);
        laidOut(strip, 800);
        // One row per message group.
        assertEquals(4, strip.getAdapter().getItemCount());
        assertNotNull(findText(strip, "校园通知11"));
        assertNotNull(findText(strip, "直播课预告"));
        clickItem(strip, "其它消息");
        assertEquals("4", nextStarted(main).getStringExtra("msgType"));

        click(main.findViewById(R.id.tv_msg_more));
        assertEquals(MsgCenterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        MsgCenterActivity centre = start(MsgCenterActivity.class);
        settle();
        RecyclerView groups = laidOut(centre.findViewById(R.id.rv), 800);
        // "3" is the unread count shown next to a group; the last assertion checks that it is
        // gone.
        assertNotNull(findText(groups, "3"));
        clickItem(groups, "其它消息");
        Intent list = nextStarted(centre);
        assertEquals(MsgListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("4", list.getStringExtra("msgType"));

        // once listed, the type's messages are read: the centre shows no count for them on its next load
        openList("4");
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) centre.findViewById(R.id.rv)).refresh();
        // The refresh above only takes effect once settle runs the centre's reload.
        settle();
        assertNull(findText(laidOut(centre.findViewById(R.id.rv), 800), "3"));
    }

    @Test
    public void listPagesAndDeletesAfterConfirming() {
        MsgListActivity screen = openList("4");
        assertEquals("其它消息", ((TextView) screen.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_title)).getText().toString());
        RecyclerView list = laidOut(screen.findViewById(R.id.rv), 800);
        assertNotNull(findText(list, "校园通知11"));
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // The first page holds 10 of the 11 type "4" messages on the server.
        assertEquals(10, messagesShown(rows));

        // Scrolling far past the end triggers the next page, which adds the one remaining message.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(11, messagesShown(rows));
        list.scrollBy(0, 100000);
        settle();
        assertEquals("the last page asks for no more", 11, messagesShown(rows));

        list.scrollToPosition(0);
        laidOut(list, 800);
        View del = findText(list, "删除");
        click(del);
        // Cancelling the confirm dialog must leave the server untouched, so the count is still 11.
        click(findText(dialog().getWindow().getDecorView(), "取消"));
        assertEquals(11, messagesOnServer("4"));
        passTime(java.time.Duration.ofSeconds(1));
        click(del);
        // Only the confirm button deletes. The first row, "校园通知11", goes from both the server and
        // the list, leaving 10 of each.
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        settle();
        assertEquals(10, messagesOnServer("4"));
        assertEquals(10, messagesShown(rows));
        assertNull(findText(laidOut(list, 800), "校园通知11"));

        // one that is gone from the server meanwhile: its message shows and the row stays
        server.data().getAsJsonArray("messages").forEach(m -> m.getAsJsonObject().addProperty("msgId", "gone"));
        passTime(java.time.Duration.ofSeconds(1));
        click(findText(list, "删除"));
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        settle();
        // The server's refusal text is shown as a toast, and the row count stays at 10.
        assertEquals("消息不存在", toast());
        assertEquals(10, messagesShown(rows));
    }

    /**
     * Holds the codes of the events posted while this test object is registered, in the order they
     * arrive. JUnit makes a fresh instance for each test, so the list starts empty every time.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCenter<?> event) {
        // Called by EventBus for every EventCenter posted while this object is registered.
        events.add(event.getEventCode());
    }

    @Test
    public void aMessageOpensWhatItsTypeSays() {
        MsgListActivity mistakes = openList("1");
        clickItem(laidOut(mistakes.findViewById(R.id.rv), 800), "错题本更新");
        // A type "1" message opens WrongTopicActivity instead of posting an event.
        assertEquals(WrongTopicActivity.class.getName(), nextStarted(mistakes).getComponent().getClassName());

        // The registration wraps only the two clicks, so the list holds exactly their events.
        // Unregistering in finally keeps a failed click from leaving this object on the default
        // bus for later tests.
        EventBus.getDefault().register(this);
        try {
            clickItem(laidOut(openList("2").findViewById(R.id.rv), 800), "新的作业");
            clickItem(laidOut(openList("3").findViewById(R.id.rv), 800), "直播课预告");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The codes come in click order: type "2" first, then type "3".
        assertEquals(List.of(104, 103), events);

        MsgListActivity others = openList("4");
        clickItem(laidOut(others.findViewById(R.id.rv), 800), "校园通知11");
        Intent web = nextStarted(others);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page's address carries the signed-in token plus the tapped message's msgId and
        // ids.
        assertEquals("http://api.school-portal.example/bsyx/statics/html/xxxq.html?token=" + MyApplication.TOKEN
                + "&msgId=420&ids=1001", web.getStringExtra("BUNDLE_KEY_URL"));
    }
}
