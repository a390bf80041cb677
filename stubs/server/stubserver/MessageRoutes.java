// Stand-in for the school's servers: the student's messages (counts by group, pages of one type, deleting).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages are kept per student, newest first by updateTime. A message counts as unread until a page of
 * its type has been listed.
 */
class MessageRoutes {

    /** The groups of the message centre: the key of the answer, its count key, its first-message key and type. */
    private static final String[][] GROUPS = {
            {"courses", "courseMsgCount", "firstCourses", "3"},
            {"mistakes", "mistakeMsgCount", "firstMistakes", "1"},
            {"homeWorks", "workMsgCount", "firstHomeWorks", "2"},
            {"others", "otherMsgCount", "firstOthers", "4"}};

    static void register(SchoolServer s) {
        s.route("/bsyx/api/listMessageCount", req -> {
            JsonObject student = req.student();
            JsonObject answer = new JsonObject();
            for (String[] group : GROUPS) {
                List<JsonObject> messages = messages(s, student, group[3]);
                int unread = 0;
                for (JsonObject m : messages) if (!m.get("read").getAsBoolean()) unread++;
                JsonObject entry = new JsonObject();
                entry.addProperty(group[1], String.valueOf(unread));
                entry.addProperty("msgType", group[3]);
                if (!messages.isEmpty()) {
                    JsonObject first = new JsonObject();
                    for (String key : new String[]{"msgId", "msgTitle", "msgContent"}) first.add(key, messages.get(0).get(key));
                    entry.add(group[2], first);
                    entry.add("updateTime", messages.get(0).get("updateTime"));
                }
                answer.add(group[0], entry);
            }
            return answer;
        });

        // a page of one type's messages; those listed are read from then on
        s.route("/bsyx/api/listMessageByPage", req -> {
            JsonArray all = new JsonArray();
            messages(s, req.student(), req.need("msgType", "缺少消息类型")).forEach(all::add);
            JsonArray page = Routes.page(all, req.intParam("page", 1), req.intParam("limit", 10));
            for (JsonElement m : page) m.getAsJsonObject().addProperty("read", true);
            return page;
        });

        s.route("/bsyx/api/delMessage", req -> {
            JsonObject student = req.student();
            JsonObject message = s.find("messages", "msgId", req.need("msgId", "缺少消息"));
            if (message == null || !message.get("student").equals(student.get("studentId"))) {
                throw new SchoolServer.Fail(404, "消息不存在");
            }
            s.data().getAsJsonArray("messages").remove(message);
            return null;
        });
    }

    private static List<JsonObject> messages(SchoolServer s, JsonObject student, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("student").equals(student.get("studentId")) && m.get("msgType").getAsString().equals(type)) list.add(m);
        }
        list.sort((a, b) -> b.get("updateTime").getAsString().compareTo(a.get("updateTime").getAsString()));
        return list;
    }
}
