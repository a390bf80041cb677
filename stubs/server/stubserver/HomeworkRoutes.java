// Part of the stand-in for the school's servers: the timetable, homework and practice lists, offline work and its photos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Works of a school: examinationType "2" online practice, done with its "questions" as an in-class quiz is, "3" offline
 * work answered with photos. Online practice is finished for a student when one of the student's practice records is of
 * it (whose ewId the lists give), offline work when its "done" object holds the student's id with the photos handed in.
 */
class HomeworkRoutes {

    static void register(SchoolServer s) {
        // the student's works, newest first: date (the day set), status ("1" finished, "0" not) and subjectId filters, paged
        s.route("/bsyx/api/historyWork", req -> {
            JsonObject student = req.student();
            String date = req.param("date"), status = req.param("status"), subjectId = req.param("subjectId");
            JsonArray list = new JsonArray();
            for (JsonObject work : works(s, req, student)) {
                JsonObject row = row(s, work, student);
                if ((empty(date) || day(work).equals(date)) && (empty(status) || status.equals(row.get("isFinish").getAsString()))
                        && (empty(subjectId) || subjectId.equals(work.get("subjectId").getAsString()))) list.add(row);
            }
            return Routes.page(list, req.intParam("page", 1), req.intParam("limit", 10));
        });

        // the works set on the chosen day, as a list of days
        s.route("/bsyx/api/getWorkCalendarData", req -> {
            JsonObject student = req.student();
            String date = req.need("date", "请选择日期");
            JsonArray rows = new JsonArray();
            for (JsonObject work : works(s, req, student)) if (day(work).equals(date)) rows.add(row(s, work, student));
            return days(date, "workCalendarData", rows);
        });

        // the lessons of the chosen day in the school's timetable, with the student's state of each lesson
        s.route("/bsyx/api/getCourseCalendarData", req -> {
            JsonObject student = req.student();
            String ids = req.school(student).get("ids").getAsString();
            String date = req.need("date", "请选择日期");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("timetable")) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                if (!lesson.get("school").getAsString().equals(ids) || !lesson.get("date").getAsString().equals(date)) continue;
                JsonObject state = LessonRoutes.row(s.find("lessons", "courseId", lesson.get("courseId").getAsString()), student);
                lesson.add("watchStatus", state.get("watchStatus"));
                lesson.add("isScore", state.get("isScore"));
                rows.add(lesson);
            }
            return days(date, "courseCalendarData", rows);
        });

        // an offline work with its images, file, the student's state and the teacher's rating of what was handed in
        s.route("/demo/api/viewOfflineWork", req -> {
            JsonObject student = req.student();
            JsonObject work = work(s, req, student);
            JsonObject answer = work.deepCopy();
            answer.remove("done");
            JsonObject done = work.getAsJsonObject("done").getAsJsonObject(student.get("studentId").getAsString());
            answer.addProperty("isFinish", done == null ? "0" : "1");
            if (done != null) {
                answer.add("scr_rank", done.get("scr_rank"));
                answer.add("scr_content", done.get("scr_content"));
            }
            return answer;
        });

        // an offline work handed in with the addresses of its photos: finished for the student
        s.route("/bsyx/api/completeOfflineWork", req -> {
            JsonObject student = req.student();
            JsonObject work = work(s, req, student);
            JsonObject done = new JsonObject();
            done.addProperty("urls", req.need("urls", "请上传作业照片"));
            work.getAsJsonObject("done").add(student.get("studentId").getAsString(), done);
            return null;
        });
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String day(JsonObject work) {
        return work.get("examinationStartTime").getAsString().substring(0, 10);
    }

    /** The works of the student's chosen school, newest first. */
    static List<JsonObject> works(SchoolServer s, SchoolServer.Req req, JsonObject student) {
        String ids = req.school(student).get("ids").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("works")) {
            if (e.getAsJsonObject().get("school").getAsString().equals(ids)) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> b.get("examinationStartTime").getAsString().compareTo(a.get("examinationStartTime").getAsString()));
        return list;
    }

    private static JsonObject work(SchoolServer s, SchoolServer.Req req, JsonObject student) {
        String id = req.need("examinationId", "缺少作业");
        for (JsonObject work : works(s, req, student)) {
            if (work.get("examinationId").getAsString().equals(id) && work.get("examinationType").getAsString().equals("3")) return work;
        }
        throw new SchoolServer.Fail(404, "作业不存在");
    }

    /** A work as the lists show it: times in milliseconds, the student's state and, for finished practice, its record. */
    private static JsonObject row(SchoolServer s, JsonObject work, JsonObject student) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"examinationId", "examinationTitle", "examinationType", "subjectName"}) row.add(key, work.get(key));
        row.addProperty("date", day(work));
        for (String key : new String[]{"examinationStartTime", "examinationEndTime"}) {
            LocalDateTime time = LocalDateTime.parse(work.get(key).getAsString().replace(' ', 'T'));
            row.addProperty(key, String.valueOf(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        JsonObject done = "2".equals(work.get("examinationType").getAsString()) ? PracticeRoutes.quizRecord(s, student, work)
                : work.getAsJsonObject("done").getAsJsonObject(student.get("studentId").getAsString());
        row.addProperty("isFinish", done == null ? "0" : "1");
        if (done != null && done.has("ewId")) row.add("ewId", done.get("ewId"));
        return row;
    }

    /** One day's rows under key, as the calendar answers group them; no rows, no day. */
    private static JsonArray days(String date, String key, JsonArray rows) {
        JsonArray list = new JsonArray();
        if (rows.size() == 0) return list;
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.add(key, rows);
        list.add(day);
        return list;
    }
}
