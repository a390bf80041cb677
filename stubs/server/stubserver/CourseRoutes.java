// Part of the stand-in for the school's servers: the premium courses (list, detail, likes, collections, comments, related) and reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

/** The premium courses of the chosen school; a student's like, collection and comment are kept on the course. */
class CourseRoutes {

    static void register(SchoolServer s) {
        s.route("/bsyx/api/listExcellentCoursesByPage",
                req -> Routes.page(courses(s, req), req.intParam("page", 1), req.intParam("limit", 10)));

        // one course with its counts and whether the student likes and collects it; each read counts as a view, and
        // the student who read it is kept among its watchers (for the overall report)
        s.route("/bsyx/api/getExcellentCoursesDetail", req -> {
            JsonObject course = course(s, req);
            course.addProperty("ecLookCount", course.get("ecLookCount").getAsInt() + 1);
            Routes.mark(course, "watchers", req.student(), true);
            JsonPrimitive me = req.student().getAsJsonPrimitive("studentId");
            JsonObject answer = course.deepCopy();
            answer.addProperty("fabulousCount", course.getAsJsonArray("fabulous").size());
            answer.addProperty("collectionCount", course.getAsJsonArray("collectors").size());
            answer.addProperty("isFabulous", course.getAsJsonArray("fabulous").contains(me));
            answer.addProperty("isCollect", course.getAsJsonArray("collectors").contains(me));
            return answer;
        });

        // a like or a collection set or taken back; the answer is the course's new count
        s.route("/bsyx/api/fabulousCourses", req -> Routes.mark(course(s, req), "fabulous", req.student(), true));
        s.route("/bsyx/api/deFabulousCourses", req -> Routes.mark(course(s, req), "fabulous", req.student(), false));
        s.route("/bsyx/api/collectionCourses", req -> Routes.mark(course(s, req), "collectors", req.student(), true));
        s.route("/bsyx/api/deCollectionCourses", req -> Routes.mark(course(s, req), "collectors", req.student(), false));

        s.route("/bsyx/api/commentCourses", req -> {
            JsonObject course = course(s, req);
            JsonObject comment = new JsonObject();
            comment.add("studentName", req.student().get("studentNickname"));
            comment.addProperty("content", req.need("content", "请输入评论内容"));
            comment.addProperty("commentTime", LocalDate.now().toString());
            course.getAsJsonArray("comments").add(comment);
            return null;
        });

        // the course's comments, newest first
        s.route("/bsyx/api/findCommentCourses", req -> {
            JsonArray comments = course(s, req).getAsJsonArray("comments");
            JsonArray list = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) list.add(comments.get(i));
            return list;
        });

        // the school's other courses of the same subject
        s.route("/bsyx/api/relevantCourses", req -> {
            JsonObject course = course(s, req);
            JsonArray list = new JsonArray();
            for (JsonElement e : courses(s, req)) {
                JsonObject other = e.getAsJsonObject();
                if (other != course && other.get("subjectName").equals(course.get("subjectName"))) list.add(other);
            }
            return list;
        });

        // a report on what a screen shows: the student and whatever the screen sends
        s.route("/api/videoReport", req -> {
            JsonObject report = new JsonObject();
            report.add("studentId", req.student().get("studentId"));
            req.params.forEach(report::addProperty);
            s.data().getAsJsonArray("contentReports").add(report);
            return null;
        });
    }

    /** The courses of the signed-in student's chosen school. */
    static JsonArray courses(SchoolServer s, SchoolServer.Req req) {
        JsonElement school = req.school(req.student()).get("ids");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("excellentCourses")) {
            if (e.getAsJsonObject().get("school").equals(school)) list.add(e);
        }
        return list;
    }

    private static JsonObject course(SchoolServer s, SchoolServer.Req req) {
        String ecId = req.need("ecId", "缺少课程");
        for (JsonElement e : courses(s, req)) {
            if (e.getAsJsonObject().get("ecId").getAsString().equals(ecId)) return e.getAsJsonObject();
        }
        throw new SchoolServer.Fail(404, "课程不存在");
    }
}
