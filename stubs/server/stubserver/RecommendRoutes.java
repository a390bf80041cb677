// Part of the stand-in for the school's servers: the recommendations, their likes, collections and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** Answers in the shapes of JSonUtil.pramLoginRecommends, pramRecommendDetail, pramComments. */
class RecommendRoutes {

    static void register(SchoolServer s) {
        // a type's recommendations, narrowed by category, subject and search words, sorted, a page at a time
        s.route("/bsyx/api/listRecommends", req -> {
            req.student();
            String order = opt(req, "recommendOrder");
            String way = opt(req, "orderWay");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("recommends")) {
                JsonObject r = e.getAsJsonObject();
                if (is(r, "type", opt(req, "type")) && is(r, "category", opt(req, "category"))
                        && is(r, "subjectId", opt(req, "subjectId"))
                        && r.get("recommendTitle").getAsString().contains(opt(req, "q"))) {
                    found.add(r);
                }
            }
            Comparator<JsonObject> by = order.isEmpty() ? Comparator.comparing(r -> r.get("time").getAsString())
                    : Comparator.comparingInt(r -> count(s, r, order));
            if (!order.isEmpty() || !way.isEmpty()) found.sort("ASC".equals(way) ? by : by.reversed());
            return Routes.page(items(found), req.intParam("pageIndex", 1), req.intParam("pageSize", 10));
        });

        // the plain recommendations (type 0), limit a page
        s.route("/bsyx/api/listRecommendsByPage", req -> {
            req.student();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("recommends")) {
                if (is(e.getAsJsonObject(), "type", "0")) found.add(e.getAsJsonObject());
            }
            return Routes.page(items(found), req.intParam("page", 1), req.intParam("limit", 10));
        });

        // one recommendation, counted as looked at once more, with whether the student likes and keeps it
        // and the others of its category
        s.route("/bsyx/api/getRecommendDetail", req -> {
            String me = req.student().get("studentId").getAsString();
            JsonObject r = recommend(s, req);
            r.addProperty("look", r.get("look").getAsInt() + 1);
            JsonObject answer = item(r);
            answer.add("content", r.get("content"));
            answer.addProperty("lookNum", r.get("look").getAsInt());
            answer.addProperty("fabulousNum", count(s, r, "FABULOUS"));
            answer.addProperty("collectionNum", count(s, r, "COLLECTION"));
            answer.addProperty("isFabulous", r.getAsJsonArray("fabulous").contains(new JsonPrimitive(me)));
            answer.addProperty("isCollection", r.getAsJsonArray("collectors").contains(new JsonPrimitive(me)));
            List<JsonObject> related = new ArrayList<>();
            for (JsonElement e : s.data().getAsJsonArray("recommends")) {
                JsonObject other = e.getAsJsonObject();
                if (other != r && is(other, "type", r.get("type").getAsString()) && is(other, "category", r.get("category").getAsString())) {
                    related.add(other);
                }
            }
            answer.add("recommends", items(related));
            return answer;
        });

        // like, unlike, collect, uncollect: the student joins or leaves the list; the answer is its new size
        String[][] marks = {{"fabulousRecommend", "fabulous", "add"}, {"deFabulousRecommend", "fabulous", ""},
                {"collectionRecommend", "collectors", "add"}, {"deCollectionRecommend", "collectors", ""}};
        for (String[] mark : marks) {
            s.route("/bsyx/api/" + mark[0], req -> {
                JsonObject student = req.student();
                return Routes.mark(recommend(s, req), mark[1], student, !mark[2].isEmpty());
            });
        }

        // a recommendation's comments, the newest first, with their writers' names
        s.route("/bsyx/api/listRecommendComments", req -> {
            req.student();
            JsonArray list = new JsonArray();
            for (JsonObject c : comments(s, recommend(s, req).get("recommendId").getAsString())) {
                JsonObject entry = c.deepCopy();
                entry.add("studentName", s.find("students", "studentId", c.get("studentId").getAsString()).get("studentNickname"));
                list.add(entry);
            }
            return list;
        });

        s.route("/bsyx/api/commentRecommend", req -> {
            JsonObject student = req.student();
            String id = recommend(s, req).get("recommendId").getAsString();
            JsonObject comment = new JsonObject();
            comment.addProperty("recommendId", id);
            comment.add("studentId", student.get("studentId"));
            comment.addProperty("content", req.need("content", "请输入评论内容"));
            comment.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.data().getAsJsonArray("recommendComments").add(comment);
            return null;
        });
    }

    private static String opt(SchoolServer.Req req, String name) {
        return req.param(name) == null ? "" : req.param(name);
    }

    /** Whether r's key holds value; an empty value asks for none. */
    private static boolean is(JsonObject r, String key, String value) {
        return value.isEmpty() || value.equals(r.get(key).getAsString());
    }

    private static JsonObject recommend(SchoolServer s, SchoolServer.Req req) {
        JsonObject r = s.find("recommends", "recommendId", req.need("recommendId", "缺少推荐"));
        if (r == null) throw new SchoolServer.Fail(404, "没有这个推荐");
        return r;
    }

    private static List<JsonObject> comments(SchoolServer s, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("recommendComments")) {
            if (is(e.getAsJsonObject(), "recommendId", id)) list.add(0, e.getAsJsonObject());
        }
        return list;
    }

    private static int count(SchoolServer s, JsonObject r, String order) {
        switch (order) {
            case "LOOK":
                return r.get("look").getAsInt();
            case "FABULOUS":
                return r.getAsJsonArray("fabulous").size();
            case "COLLECTION":
                return r.getAsJsonArray("collectors").size();
            default:
                return comments(s, r.get("recommendId").getAsString()).size();
        }
    }

    private static JsonObject item(JsonObject r) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"recommendId", "recommendTitle", "recommendDescription"}) entry.add(key, r.get(key));
        entry.addProperty("rImg", "/files/rec-" + r.get("recommendId").getAsString() + ".png");
        return entry;
    }

    private static JsonArray items(List<JsonObject> list) {
        JsonArray answer = new JsonArray();
        for (JsonObject r : list) answer.add(item(r));
        return answer;
    }
}
