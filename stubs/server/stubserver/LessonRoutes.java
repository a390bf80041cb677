// Part of the stand-in for the school's servers: past class lessons and live lessons (lists, replay, rating, leave, collections).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lessons: cType "8" is a live lesson for every class of its stage, any other type a lesson of one class.
 * What a student did with a lesson is kept on it: "watchers" (watched the replay), "leaves" (asked for leave),
 * "scores" (student to score) and "collectors".
 */
class LessonRoutes {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(SchoolServer s) {
        // a page of lessons, newest first, filtered by what the screen sends; an empty value is no filter
        SchoolServer.Handler list = req -> {
            JsonObject student = req.student();
            JsonArray found = new JsonArray();
            boolean live = "8".equals(req.param("cType"));
            for (JsonObject lesson : lessons(s, req, student)) {
                if (live != "8".equals(lesson.get("cType").getAsString())
                        || !matches(lesson, "startTime", req.param("date"), true)
                        || !matches(lesson, "subjectId", req.param("subjectId"), false)
                        || !matches(lesson, "kp_id", req.param("tkId"), false)
                        || !matches(lesson, "stageId", req.param("stageId"), false)
                        || !matches(lesson, "gradeId", req.param("gradeId"), false)) continue;
                JsonObject row = row(lesson, student);
                if (!empty(req.param("status")) && !req.param("status").equals(row.get("watchStatus").getAsString())) continue;
                if (!empty(req.param("type")) && !req.param("type").equals(watched(lesson, student) ? "1" : "0")) continue;
                found.add(row);
            }
            return Routes.page(found, req.intParam("page", 1), req.intParam("limit", 10));
        };
        s.route("/bsyx/api/historySchedule", list);
        s.route("/api/historySchedule", list);
        s.route("/bsyx/system/topicExamination/historySchedule", list);

        // the subjects of the class's lessons and works
        s.route("/bsyx/api/getHistoryScheduleSubject", req -> {
            JsonObject student = req.student();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject lesson : lessons(s, req, student)) {
                if (!"8".equals(lesson.get("cType").getAsString())) items.add(lesson);
            }
            items.addAll(HomeworkRoutes.works(s, req, student));
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (JsonObject item : items) {
                JsonObject subject = new JsonObject();
                subject.add("subjectId", item.get("subjectId"));
                subject.add("subjectName", item.get("subjectName"));
                subjects.putIfAbsent(item.get("subjectId").getAsString(), subject);
            }
            JsonArray answer = new JsonArray();
            subjects.values().forEach(answer::add);
            return answer;
        });

        // the subjects and grades of a stage (all stages when none is given), for a signed-in student
        SchoolServer.Handler subjects = req -> ofStage(s, "subjects", req);
        s.route("/bsyx/api/getSubject", subjects);
        s.route("/api/getSubject", subjects);
        s.route("/app/api/getSubject", subjects);
        SchoolServer.Handler grades = req -> ofStage(s, "grades", req);
        s.route("/bsyx/api/getGrade", grades);
        s.route("/api/getGrade", grades);

        // a lesson's replay: its details, the student's state and, when the student's profile lacks a field, a
        // "false" that the screen takes for an incomplete profile; reading it counts as watching it
        s.route("/bsyx/api/lookBack", req -> {
            JsonObject student = req.student();
            JsonObject lesson = lesson(s, req, student, "courseId");
            Routes.mark(lesson, "watchers", student, true);
            JsonObject answer = row(lesson, student);
            for (String key : new String[]{"courseDescription", "videoUrl", "knowledge_name", "kp_id"}) {
                answer.add(key, lesson.get(key));
            }
            answer.addProperty("startTime", lesson.get("startTime").getAsString());
            answer.addProperty("endTime", lesson.get("endTime").getAsString());
            if (lesson.getAsJsonArray("collectors").contains(student.get("studentId"))) answer.addProperty("isCollect", true);
            for (String key : new String[]{"studentName", "studentNickname", "studentSex", "studentHeader"}) {
                if (empty(student.get(key).getAsString())) answer.addProperty("isPerfect", false);
            }
            return answer;
        });

        s.route("/bsyx/api/toScore", req -> {
            JsonObject student = req.student();
            JsonObject lesson = lesson(s, req, student, "courseId");
            int score = req.intParam("score", -1);
            if (score < 0 || score > 100) throw new SchoolServer.Fail(400, "请输入0到100之间的分数");
            lesson.getAsJsonObject("scores").addProperty(student.get("studentId").getAsString(), score);
            return null;
        });

        s.route("/bsyx/api/askForLeave", req -> {
            JsonObject student = req.student();
            Routes.mark(lesson(s, req, student, "courseId"), "leaves", student, true);
            return null;
        });

        s.route("/bsyx/api/collectionBizCourses", req -> {
            JsonObject student = req.student();
            Routes.mark(lesson(s, req, student, "cid"), "collectors", student, true);
            return null;
        });
        s.route("/bsyx/api/deCollectionBizCourses", req -> {
            JsonObject student = req.student();
            Routes.mark(lesson(s, req, student, "cid"), "collectors", student, false);
            return null;
        });
    }

    /** The lessons the student sees: the chosen class's lessons and the live lessons, newest first. */
    static List<JsonObject> lessons(SchoolServer s, SchoolServer.Req req, JsonObject student) {
        JsonElement school = req.school(student).get("ids");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if ("8".equals(lesson.get("cType").getAsString()) || school.equals(lesson.get("school"))) list.add(lesson);
        }
        list.sort((a, b) -> b.get("startTime").getAsString().compareTo(a.get("startTime").getAsString()));
        return list;
    }

    private static JsonObject lesson(SchoolServer s, SchoolServer.Req req, JsonObject student, String idParam) {
        String id = req.need(idParam, "缺少课程");
        for (JsonObject lesson : lessons(s, req, student)) {
            if (lesson.get("courseId").getAsString().equals(id)) return lesson;
        }
        throw new SchoolServer.Fail(404, "课程不存在");
    }

    /** A lesson as the lists show it: times in seconds, the weekday, the live state and the student's state. */
    static JsonObject row(JsonObject lesson, JsonObject student) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"courseId", "courseTitle", "teacherName", "subjectId", "subjectName", "g_name", "classInfo"}) {
            row.add(key, lesson.get(key));
        }
        LocalDateTime start = time(lesson, "startTime");
        long now = System.currentTimeMillis() / 1000;
        long from = seconds(start);
        long to = seconds(time(lesson, "endTime"));
        row.addProperty("startTime", String.valueOf(from));
        row.addProperty("endTime", String.valueOf(to));
        row.addProperty("week", WEEK[start.getDayOfWeek().getValue() - 1]);
        row.addProperty("playStatus", now < from ? "2" : now < to ? "1" : "3");
        JsonPrimitive me = student.getAsJsonPrimitive("studentId");
        row.addProperty("watchStatus", lesson.getAsJsonArray("leaves").contains(me) ? "-1" : watched(lesson, student) ? "1" : "0");
        row.addProperty("isScore", lesson.getAsJsonObject("scores").has(me.getAsString()) ? "1" : "0");
        return row;
    }

    static boolean watched(JsonObject lesson, JsonObject student) {
        return lesson.getAsJsonArray("watchers").contains(student.get("studentId"));
    }

    private static JsonArray ofStage(SchoolServer s, String key, SchoolServer.Req req) {
        req.student();
        JsonArray answer = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray(key)) {
            if (matches(e.getAsJsonObject(), "stageId", req.param("stageId"), false)) answer.add(e);
        }
        return answer;
    }

    private static boolean matches(JsonObject item, String key, String wanted, boolean prefix) {
        if (empty(wanted)) return true;
        String value = item.get(key).getAsString();
        return prefix ? value.startsWith(wanted) : value.equals(wanted);
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static LocalDateTime time(JsonObject lesson, String key) {
        return LocalDateTime.parse(lesson.get(key).getAsString().replace(' ', 'T'));
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
