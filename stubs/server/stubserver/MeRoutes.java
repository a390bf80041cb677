// Part of the stand-in for the school's servers: the me page's help centre, growth records and collections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Help articles are shared; growth records are kept per student; a collection is a student on an item's collectors. */
class MeRoutes {

    /** The pages of my collection: type, seed list, id key, title key, and the recommendation types it holds ("" any). */
    private static final String[][] COLLECTIONS = {
            {"1", "excellentCourses", "ecId", "ecTitle", ""},
            {"2", "recommends", "recommendId", "recommendTitle", "1"},
            {"3", "recommends", "recommendId", "recommendTitle", "0,2"},
            {"4", "lessons", "courseId", "courseTitle", ""}};

    static void register(SchoolServer s) {
        // the help articles grouped by their type, types in the order they first come
        s.route("/bsyx/api/findHelps", req -> {
            Map<String, JsonArray> types = new LinkedHashMap<>();
            for (JsonElement e : s.data().getAsJsonArray("helps")) {
                JsonObject help = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", help.get("id"));
                item.add("title", help.get("title"));
                types.computeIfAbsent(help.get("typeName").getAsString(), name -> new JsonArray()).add(item);
            }
            JsonArray list = new JsonArray();
            types.forEach((name, helps) -> {
                JsonObject type = new JsonObject();
                type.addProperty("typeName", name);
                type.add("helps", helps);
                list.add(type);
            });
            return list;
        });

        s.route("/bsyx/api/getHelpInfo", req -> {
            JsonObject help = s.find("helps", "id", req.need("id", "缺少文章"));
            if (help == null) throw new SchoolServer.Fail(404, "文章不存在");
            return help;
        });

        // the student's growth records, newest first, a page of limit
        s.route("/bsyx/api/listGrowthRecordByPage", req -> {
            JsonArray mine = new JsonArray();
            for (JsonObject record : records(s, req.student())) mine.add(shown(record));
            return Routes.page(mine, req.intParam("page", 1), req.intParam("limit", 10));
        });

        s.route("/bsyx/api/growthRecordDetails", req -> shown(record(s, req)));

        s.route("/bsyx/api/delGrowthRecord", req -> {
            s.data().getAsJsonArray("growthRecords").remove(record(s, req));
            return null;
        });

        // a record is shared only once the school has checked it (sgrCheck "1")
        s.route("/bsyx/api/czxqfx", req -> {
            JsonObject record = record(s, req);
            if (!"1".equals(record.get("sgrCheck").getAsString())) throw new SchoolServer.Fail(400, "记录审核通过后才能分享");
            JsonArray pictures = record.getAsJsonArray("urlList");
            JsonObject share = new JsonObject();
            share.addProperty("shareUrl", "/pages/czxq-" + record.get("sgrId") + ".html");
            share.add("shareIcon", pictures.size() > 0 ? pictures.get(0) : req.student().get("studentHeader"));
            share.addProperty("shareTitle", req.student().get("studentNickname").getAsString() + "的成长记录");
            return share;
        });

        // a new record, dated today and not yet checked; urls are the uploaded pictures joined with commas
        s.route("/bsyx/api/addGrowthRecord", req -> {
            JsonObject student = req.student();
            if (req.intParam("sgrType", 0) <= 0) throw new SchoolServer.Fail(400, "请选择记录类型");
            JsonObject record = new JsonObject();
            int id = 0;
            for (JsonElement e : s.data().getAsJsonArray("growthRecords")) id = Math.max(id, e.getAsJsonObject().get("sgrId").getAsInt());
            record.addProperty("sgrId", id + 1);
            record.add("student", student.get("studentId"));
            record.addProperty("sgrType", req.intParam("sgrType", 0));
            record.addProperty("sgrContent", req.need("sgrContent", "请输入记录内容"));
            record.addProperty("date", LocalDate.now().toString());
            JsonArray pictures = new JsonArray();
            for (String url : req.params.getOrDefault("urls", "").split(",")) {
                if (!url.isEmpty()) pictures.add(url.substring(Math.max(0, url.indexOf("/files/"))));
            }
            record.add("urlList", pictures);
            record.addProperty("sgrCheck", "0");
            s.data().getAsJsonArray("growthRecords").add(record);
            return null;
        });

        // what the student collected, of one page's type, narrowed by a keyword in the title
        s.route("/bsyx/api/myCollectionBizCourses", req -> {
            JsonObject student = req.student();
            String type = req.need("type", "缺少收藏类型");
            String keyword = req.params.getOrDefault("keyword", "");
            JsonElement school = req.school(student).get("ids");
            JsonArray list = new JsonArray();
            for (String[] kind : COLLECTIONS) {
                if (!kind[0].equals(type) || !s.data().has(kind[1])) continue;
                for (JsonElement e : s.data().getAsJsonArray(kind[1])) {
                    JsonObject item = e.getAsJsonObject();
                    // lists that other screens keep may lack a field: no collectors, no title, no type (then "0")
                    JsonArray collectors = item.getAsJsonArray("collectors");
                    String title = item.has(kind[3]) ? item.get(kind[3]).getAsString() : "";
                    String kindOf = item.has("type") ? item.get("type").getAsString() : "0";
                    if (collectors == null || !collectors.contains(student.get("studentId")) || !title.contains(keyword)
                            || item.has("school") && !item.get("school").equals(school)
                            || !kind[4].isEmpty() && !kind[4].contains(kindOf)) continue;
                    JsonObject entry = new JsonObject();
                    entry.add("courseId", item.get(kind[2]));
                    entry.addProperty("courseTitle", title);
                    entry.add("subjectName", item.has("subjectName") ? item.get("subjectName") : new JsonPrimitive(""));
                    entry.add("teacherName", item.has("teacherName") ? item.get("teacherName") : new JsonPrimitive(""));
                    list.add(entry);
                }
            }
            return list;
        });
    }

    private static List<JsonObject> records(SchoolServer s, JsonObject student) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("growthRecords")) {
            if (e.getAsJsonObject().get("student").equals(student.get("studentId"))) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return list;
    }

    /** One of the signed-in student's records, by sgrId. */
    private static JsonObject record(SchoolServer s, SchoolServer.Req req) {
        String id = req.need("sgrId", "缺少记录");
        for (JsonObject record : records(s, req.student())) {
            if (record.get("sgrId").getAsString().equals(id)) return record;
        }
        throw new SchoolServer.Fail(404, "记录不存在");
    }

    /** A record as the app reads it: its day as a time stamp in seconds and its weekday. */
    private static JsonObject shown(JsonObject record) {
        LocalDate day = LocalDate.parse(record.get("date").getAsString());
        JsonObject answer = record.deepCopy();
        answer.addProperty("sgrUpdateTime", day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
        answer.addProperty("week", "星期" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1));
        return answer;
    }
}
