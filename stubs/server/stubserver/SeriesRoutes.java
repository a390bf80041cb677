// Part of the stand-in for the school's servers: the series courses (JpClass: list, filters, detail, chapters, lessons).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Series courses with their category, subject and teacher; each lesson belongs to a chapter of one course. */
class SeriesRoutes {

    static void register(SchoolServer s) {
        // a page of the courses of a category (cate_id 0 or none: all), in the paged shape of the JpClass server
        s.route("/api/JpClass/list", req -> {
            int cateId = req.intParam("cate_id", 0);
            JsonArray courses = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("seriesCourses")) {
                if (cateId == 0 || e.getAsJsonObject().get("cate_id").getAsInt() == cateId) courses.add(course(s, e.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("current_page", req.intParam("page", 1));
            answer.addProperty("per_page", 10);
            answer.add("data", Routes.page(courses, req.intParam("page", 1), 10));
            return answer;
        });

        s.route("/api/JpClass/category", req -> s.data().getAsJsonArray("seriesCategories"));
        s.route("/api/JpClass/subject", req -> s.data().getAsJsonArray("seriesSubjects"));

        // one course with its lessons
        s.route("/api/JpClass/detail", req -> {
            JsonObject course = s.find("seriesCourses", "ec_id", req.need("ec_id", "缺少课程"));
            if (course == null) throw new SchoolServer.Fail(404, "没有这个课程");
            JsonObject answer = course(s, course);
            answer.add("chapter_list", lessons(s, "ec_id", course.get("ec_id").getAsInt()));
            return answer;
        });

        // the lessons of one chapter
        s.route("/api/JpClass/chapter", req -> {
            JsonObject answer = new JsonObject();
            answer.add("chapter_children", lessons(s, "chapter_id", req.intParam("chapter_id", 0)));
            return answer;
        });

        // one lesson with its new words
        s.route("/api/JpClass/chapterchildren", req -> {
            JsonObject lesson = s.find("seriesLessons", "id", req.need("cc_id", "缺少课时"));
            if (lesson == null) throw new SchoolServer.Fail(404, "没有这个课时");
            return lesson;
        });
    }

    /** A course as the app reads it: its subject, its category's name and how many lessons it has. */
    private static JsonObject course(SchoolServer s, JsonObject course) {
        JsonObject answer = course.deepCopy();
        answer.add("subject_name", s.find("seriesSubjects", "s_id", course.get("fk_subject_id").getAsString()));
        answer.add("catetroy", s.find("seriesCategories", "dict_value", course.get("cate_id").getAsString()).get("dict_label"));
        answer.addProperty("chapters_count", lessons(s, "ec_id", course.get("ec_id").getAsInt()).size());
        return answer;
    }

    private static JsonArray lessons(SchoolServer s, String key, int value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("seriesLessons")) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) list.add(e);
        }
        return list;
    }
}
