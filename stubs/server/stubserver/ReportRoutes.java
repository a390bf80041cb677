// Part of the stand-in for the school's servers: the wrong-question book, the reports, exam scores and exam papers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The book is the seed's "mistakes": a question of a practice record (questionId, ewId, the answer given) or
 * photos the student added (imgs, memo, subjectId), each with writeTime and isSolve. Every figure shown is
 * counted here from the book, the practice records and the exam scores.
 */
class ReportRoutes {

    /** The full mark of an exam subject. */
    private static final double FULL_MARK = 150;

    static void register(SchoolServer s) {
        // the subjects of the student's stage with the student's unsolved and solved counts
        s.route("/bsyx/api/mistakesSubject", req -> {
            JsonObject student = req.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : subjects(s, student)) {
                JsonObject subject = PracticeRoutes.fields(e, "subjectId", "subjectName");
                int[] counts = new int[2];
                for (JsonObject mistake : book(s, student, subject.get("subjectId").getAsString(), null)) {
                    counts["1".equals(mistake.get("isSolve").getAsString()) ? 1 : 0]++;
                }
                subject.addProperty("notSolveCount", counts[0]);
                subject.addProperty("solveCount", counts[1]);
                list.add(subject);
            }
            return list;
        });

        // a page of the book: subject, isSolve, knowledge points or chapters (ids joined by commas) and keyword q
        s.route("/bsyx/api/getMistakesQuestionsByPage", req -> {
            JsonObject student = req.student();
            String q = req.param("q") == null ? "" : req.param("q");
            JsonArray list = new JsonArray();
            for (JsonObject mistake : book(s, student, req.param("subjectId"), req.param("isSolve"))) {
                JsonObject item = shown(s, mistake);
                if (!in(req.param("knowledgeIds"), item.get("tkId").getAsString())
                        || !in(req.param("chaptersIds"), item.get("chapterId").getAsString())
                        || !item.get("questionTitle").getAsString().contains(q)) {
                    continue;
                }
                item.addProperty("writeTime", millis(mistake.get("writeTime").getAsString()));
                list.add(item);
            }
            return Routes.page(list, req.intParam("page", 1), req.intParam("limit", 10));
        });

        // the knowledge points and chapters of the subject's questions in the book, to filter by
        s.route("/bsyx/api/mistakesKnowledge", req -> filters(s, req, "tkId", "knowledgeId", "tkName", "knowledgeName"));
        s.route("/bsyx/api/mistakesChapter", req -> filters(s, req, "chapterId", "chaptersId", "tcName", "chaptersName"));

        s.route("/bsyx/api/mistakesQuestionDetails", req -> {
            JsonObject mistake = mistake(s, req);
            JsonObject item = shown(s, mistake);
            item.add("writeTime", mistake.get("writeTime"));
            if (mistake.has("imgs")) {
                item.addProperty("questionBody", mistake.get("memo").getAsString());
                item.addProperty("questionAnswer", "[]");
                item.add("myAnswer", mistake.getAsJsonArray("imgs").get(0));
                item.addProperty("correctAnswer", "");
                item.addProperty("questionAnalysis", "");
                return item;
            }
            JsonObject question = PracticeRoutes.question(s, mistake.get("questionId").getAsString());
            item.add("questionBody", question.get("questionBody"));
            item.add("questionType", question.get("questionType"));
            item.addProperty("questionAnswer", question.getAsJsonArray("choices").toString());
            item.add("myAnswer", mistake.get("myAnswer"));
            item.add("correctAnswer", question.get("answer"));
            item.add("questionAnalysis", question.get("analysis"));
            return item;
        });

        s.route("/bsyx/api/solvedQuestion", req -> {
            mistake(s, req).addProperty("isSolve", "1");
            return null;
        });

        // photos of a wrong question (their uploaded addresses joined by commas) put into the book
        s.route("/bsyx/api/addMistakesImg", req -> {
            JsonObject student = req.student();
            String subjectId = req.need("subjectId", "请选择学科!");
            if (s.find("subjects", "subjectId", subjectId) == null) throw new SchoolServer.Fail(404, "没有这个学科");
            JsonArray imgs = new JsonArray();
            for (String url : req.need("imgs", "请添加错题图片!").split(",")) {
                if (!url.contains("/files/")) throw new SchoolServer.Fail(400, "图片未上传");
                imgs.add(url.substring(url.indexOf("/files/")));
            }
            JsonArray mistakes = s.data().getAsJsonArray("mistakes");
            JsonObject mistake = new JsonObject();
            mistake.add("studentId", student.get("studentId"));
            mistake.addProperty("questionId", "img" + (mistakes.size() + 1));
            mistake.addProperty("ewId", "");
            mistake.addProperty("subjectId", subjectId);
            mistake.add("imgs", imgs);
            mistake.addProperty("memo", req.param("memo") == null ? "" : req.param("memo"));
            mistake.addProperty("writeTime", LocalDate.now().toString());
            mistake.addProperty("isSolve", "0");
            mistakes.add(mistake);
            return null;
        });

        // the year's counts and rates of each kind of practice, of the exams and of what the student watched
        s.route("/bsyx/api/allMainStatistics", req -> {
            JsonObject student = req.student();
            String year = req.need("year", "请选择年份");
            JsonObject answer = new JsonObject();
            String[][] kinds = {{"fct", "1"}, {"wkt", "2"}, {"qest", "3"}, {"ckpt", "6"}};
            for (String[] kind : kinds) {
                List<JsonObject> list = records(s, student, year, null, kind[1]);
                answer.addProperty(kind[0] + "_count", list.size());
                answer.addProperty(kind[0] + "_rate", rate(list));
            }
            double scored = 0;
            int subjects = 0;
            List<JsonObject> exams = exams(s, student, year, "", "");
            for (JsonObject exam : exams) {
                for (JsonElement e : exam.getAsJsonArray("subjects")) {
                    scored += e.getAsJsonObject().get("sacScore").getAsDouble();
                    subjects++;
                }
            }
            answer.addProperty("exmt_count", exams.size());
            answer.addProperty("exmt_rate", subjects == 0 ? 0 : scored / (FULL_MARK * subjects));
            // live lessons, the class's replays and the school's premium courses of the year: how many, and the share
            // the student watched (a course: opened)
            List<JsonObject> courses = new ArrayList<>();
            CourseRoutes.courses(s, req).forEach(e -> courses.add(e.getAsJsonObject()));
            for (String kind : new String[]{"live", "look", "zm"}) {
                int all = 0;
                int watched = 0;
                for (JsonObject item : kind.equals("zm") ? courses : LessonRoutes.lessons(s, req, student)) {
                    if (!kind.equals("zm") && kind.equals("live") != "8".equals(item.get("cType").getAsString())
                            || !item.get(kind.equals("zm") ? "ecUpdateTime" : "startTime").getAsString().startsWith(year)) continue;
                    all++;
                    watched += LessonRoutes.watched(item, student) ? 1 : 0;
                }
                answer.addProperty(kind + "_count", all);
                answer.addProperty(kind + "_rate", all == 0 ? 0 : (double) watched / all);
            }
            return answer;
        });

        // one kind's count and rate of every year
        s.route("/bsyx/api/subTypeStatistics", req -> {
            List<JsonObject> list = records(s, req.student(), null, null, req.need("type", "缺少类型"));
            JsonObject answer = new JsonObject();
            answer.addProperty("count", list.size());
            answer.addProperty("rate", rate(list));
            return answer;
        });

        // checkpoints: attempts, the best score of the total, and the share of others' attempts scoring below it
        s.route("/bsyx/api/checkpointMainStatistics", req -> {
            JsonObject student = req.student();
            JsonObject best = null;
            for (JsonObject record : records(s, student, null, null, "6")) {
                if (best == null || PracticeRoutes.score(record) > PracticeRoutes.score(best)) best = record;
            }
            if (best == null) throw new SchoolServer.Fail(400, "暂无闯关记录");
            int total = 0;
            for (JsonElement id : s.find("checkpoints", "id", best.get("examinationId").getAsString()).getAsJsonArray("questions")) {
                total += PracticeRoutes.question(s, id.getAsString()).get("score").getAsInt();
            }
            int others = 0;
            int below = 0;
            for (JsonElement e : s.data().getAsJsonArray("practiceRecords")) {
                JsonObject record = e.getAsJsonObject();
                if (PracticeRoutes.mine(record, student) || !"6".equals(kind(s, record))) continue;
                others++;
                if (PracticeRoutes.score(record) < PracticeRoutes.score(best)) below++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", records(s, student, null, null, "6").size());
            answer.addProperty("bestAchievement", PracticeRoutes.score(best) + "/" + total);
            answer.addProperty("beatRate", others == 0 ? 0 : (double) below / others);
            return answer;
        });

        // a subject's knowledge points answered (in practice of the kind type, when sent): rate 0.6 and up good, below bad
        s.route("/bsyx/api/subjectStatistics", req -> {
            Map<String, int[]> points = new LinkedHashMap<>();
            for (JsonObject record : records(s, req.student(), null, null, req.param("type"))) {
                for (JsonElement e : record.getAsJsonArray("answers")) {
                    JsonObject question = PracticeRoutes.question(s, e.getAsJsonObject().get("qId").getAsString());
                    if (!question.get("subjectId").getAsString().equals(req.need("sid", "请选择学科"))) continue;
                    int[] counts = points.computeIfAbsent(question.get("tkId").getAsString(), k -> new int[2]);
                    counts[0]++;
                    counts[1] += "1".equals(e.getAsJsonObject().get("isCorrect").getAsString()) ? 1 : 0;
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("good_list", new JsonArray());
            answer.add("bad_list", new JsonArray());
            for (Map.Entry<String, int[]> point : points.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("kid", point.getKey());
                item.add("kname", s.find("bankKnowledge", "tkId", point.getKey()).get("tkName"));
                item.addProperty("rate", (double) point.getValue()[1] / point.getValue()[0]);
                answer.getAsJsonArray(item.get("rate").getAsDouble() >= 0.6 ? "good_list" : "bad_list").add(item);
            }
            return answer;
        });

        examRoutes(s);

        // a paper of the student: its pictures, score and averages, and the knowledge points scored below 60%
        s.route("/bsyx/system/topicExamination/getPrimaryPaper", req -> {
            JsonObject paper = paper(s, req);
            JsonObject mine = script(paper, req.student());
            JsonObject exam = PracticeRoutes.fields(paper, "xkwExaminationId", "examName", "updateTime");
            exam.add("className", mine.get("className"));
            exam.add("subjectName", s.find("subjects", "subjectId", paper.get("subjectId").getAsString()).get("subjectName"));
            exam.addProperty("sumScore", scored(s, paper, mine, null));
            exam.addProperty("classAvg", average(s, paper, mine.get("className").getAsString(), null));
            exam.addProperty("gradeAvg", average(s, paper, null, null));
            Map<String, int[]> points = new LinkedHashMap<>();
            for (JsonElement id : paper.getAsJsonArray("questions")) {
                JsonObject question = PracticeRoutes.question(s, id.getAsString());
                int[] counts = points.computeIfAbsent(question.get("tkId").getAsString(), k -> new int[2]);
                counts[0]++;
                counts[1] += scored(s, paper, mine, id.getAsString()) > 0 ? 1 : 0;
            }
            JsonArray weak = new JsonArray();
            for (Map.Entry<String, int[]> point : points.entrySet()) {
                int rate = point.getValue()[1] * 100 / point.getValue()[0];
                if (rate >= 60) continue;
                JsonObject item = new JsonObject();
                item.addProperty("knowId", point.getKey());
                item.add("knowName", s.find("bankKnowledge", "tkId", point.getKey()).get("tkName"));
                item.addProperty("knowRate", rate + "");
                item.add("fkSubjectId", paper.get("subjectId"));
                weak.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("primaryPaper", paper.get("images"));
            answer.add("knowWeakness", weak);
            JsonArray exams = new JsonArray();
            exams.add(exam);
            answer.add("selectExaminationAllVos", exams);
            return answer;
        });

        // the questions of the student's paper scored wrong, with the class's average on each
        s.route("/bsyx/system/topicExamination/getWrongQuestionList", req -> {
            JsonObject paper = paper(s, req);
            JsonObject mine = script(paper, req.student());
            JsonArray list = new JsonArray();
            JsonArray ids = paper.getAsJsonArray("questions");
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i).getAsString();
                JsonObject question = PracticeRoutes.question(s, id);
                if (scored(s, paper, mine, id) > 0) continue;
                String given = mine.getAsJsonObject("answers").get(id).getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("topicNumber", i + 1 + "");
                item.add("topicScore", question.get("score"));
                item.addProperty("imageUrls", "/files/paper-" + paper.get("xkwExaminationId").getAsString() + "-q" + (i + 1) + ".png");
                item.addProperty(given.startsWith("/files/") ? "answerImg" : "studentAnswer", given);
                item.addProperty("studentScore", "0");
                item.addProperty("calssAvgScore", average(s, paper, mine.get("className").getAsString(), id));
                item.add("name", s.find("bankKnowledge", "tkId", question.get("tkId").getAsString()).get("tkName"));
                item.add("questionType", question.get("questionType"));
                item.add("topicAnswer", question.get("answer"));
                list.add(item);
            }
            return list;
        });
    }

    private static JsonObject paper(SchoolServer s, SchoolServer.Req req) {
        JsonObject paper = s.find("examPapers", "xkwExaminationId", req.need("xkwExaminationId", "缺少试卷"));
        if (paper == null) throw new SchoolServer.Fail(404, "没有这份试卷");
        return paper;
    }

    /** The student's script of the paper. */
    private static JsonObject script(JsonObject paper, JsonObject student) {
        for (JsonElement e : paper.getAsJsonArray("scripts")) {
            if (PracticeRoutes.mine(e.getAsJsonObject(), student)) return e.getAsJsonObject();
        }
        throw new SchoolServer.Fail(404, "没有你的这份试卷");
    }

    /** A script's score, on one question or (questionId null) on all, each marked as practice is. */
    private static int scored(SchoolServer s, JsonObject paper, JsonObject script, String questionId) {
        int sum = 0;
        for (JsonElement id : paper.getAsJsonArray("questions")) {
            if (questionId != null && !questionId.equals(id.getAsString())) continue;
            JsonElement given = script.getAsJsonObject("answers").get(id.getAsString());
            sum += PracticeRoutes.mark(PracticeRoutes.question(s, id.getAsString()), given == null ? "" : given.getAsString())
                    .get("score").getAsInt();
        }
        return sum;
    }

    /** The average score of the scripts of a class (null: all), on one question or all, to one decimal. */
    private static String average(SchoolServer s, JsonObject paper, String className, String questionId) {
        int sum = 0;
        int count = 0;
        for (JsonElement e : paper.getAsJsonArray("scripts")) {
            if (className != null && !className.equals(e.getAsJsonObject().get("className").getAsString())) continue;
            sum += scored(s, paper, e.getAsJsonObject(), questionId);
            count++;
        }
        return String.format("%.1f", (double) sum / count);
    }

    /** Exams of the student: the score chart, the pages of exams, the grades and subjects of a period, and a new exam's scores. */
    private static void examRoutes(SchoolServer s) {
        // each exam's date and score (of the subject when one is picked), oldest first
        s.route("/app/api/getHistogram", req -> {
            List<JsonObject> exams = exams(s, req.student(), null, req.param("stageId"), req.param("subjectId"));
            JsonArray list = new JsonArray();
            for (int i = exams.size() - 1; i >= 0; i--) {
                JsonObject bar = new JsonObject();
                bar.add("date", exams.get(i).get("examTime"));
                bar.addProperty("sumScore", sum(exams.get(i), req.param("subjectId")));
                list.add(bar);
            }
            return list;
        });
        s.route("/app/api/listTestReportByPage", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject exam : exams(s, req.student(), null, req.param("stageId"), req.param("subjectId"))) {
                JsonObject item = PracticeRoutes.fields(exam, "examId", "examName", "gradeName", "stage", "examOrigin");
                item.addProperty("examTime", millis(exam.get("examTime").getAsString()));
                item.addProperty("sumScore", sum(exam, ""));
                JsonArray subjects = new JsonArray();
                for (JsonElement e : exam.getAsJsonArray("subjects")) {
                    JsonObject subject = e.getAsJsonObject().deepCopy();
                    subject.add("subjectName", s.find("subjects", "subjectId", subject.get("subjectId").getAsString()).get("subjectName"));
                    subjects.add(subject);
                }
                item.add("subjectInfo", subjects);
                list.add(item);
            }
            return Routes.page(list, req.intParam("page", 1), req.intParam("limit", 10));
        });
        // scores [{"subjectId", "score"}] of subjects of the period, each from 0 to the full mark
        s.route("/bsyx/api/addScore", req -> {
            JsonObject student = req.student();
            String stageId = req.need("stageId", "请选择学段");
            JsonObject grade = s.find("grades", "gradeId", req.need("gradeId", "请选择年级"));
            if (grade == null || !grade.get("stageId").getAsString().equals(stageId)) throw new SchoolServer.Fail(400, "年级与学段不符");
            JsonArray subjects = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.need("scores", "请添加学科")).getAsJsonArray()) {
                String subjectId = e.getAsJsonObject().get("subjectId").getAsString();
                JsonObject subject = s.find("subjects", "subjectId", subjectId);
                if (subject == null || !subject.get("stageId").getAsString().equals(stageId)) throw new SchoolServer.Fail(400, "学科与学段不符");
                String given = e.getAsJsonObject().get("score").getAsString().trim();
                double score;
                try {
                    score = Double.parseDouble(given);
                } catch (NumberFormatException notANumber) {
                    score = -1;
                }
                if (score < 0 || score > FULL_MARK) throw new SchoolServer.Fail(400, subject.get("subjectName").getAsString() + "的分数应在0到150之间");
                JsonObject item = new JsonObject();
                item.addProperty("subjectId", subjectId);
                item.addProperty("sacScore", given);
                subjects.add(item);
            }
            if (subjects.size() == 0) throw new SchoolServer.Fail(400, "请添加学科");
            JsonArray exams = s.data().getAsJsonArray("exams");
            JsonObject exam = new JsonObject();
            exam.addProperty("examId", "x" + (exams.size() + 1));
            exam.add("studentId", student.get("studentId"));
            exam.addProperty("stage", stageId);
            exam.add("gradeId", grade.get("gradeId"));
            exam.add("gradeName", grade.get("gradeName"));
            exam.addProperty("examName", req.need("examName", "请输入考试名称"));
            exam.addProperty("examTime", Instant.ofEpochMilli(Long.parseLong(req.need("examTime", "请选择时间")))
                    .atZone(ZoneId.systemDefault()).toLocalDate().toString());
            exam.addProperty("examOrigin", "学生录入");
            exam.add("subjects", subjects);
            exams.add(exam);
            return null;
        });
    }

    /** An exam's score: of the subject, or of all its subjects when subjectId is "" or null. */
    private static String sum(JsonObject exam, String subjectId) {
        double sum = 0;
        for (JsonElement e : exam.getAsJsonArray("subjects")) {
            if (PracticeRoutes.matches(subjectId, e.getAsJsonObject().get("subjectId").getAsString())) {
                sum += e.getAsJsonObject().get("sacScore").getAsDouble();
            }
        }
        return new java.math.BigDecimal(sum).stripTrailingZeros().toPlainString();
    }

    /** A date ("2024-10-20") as the app reads times: milliseconds at the start of that day in the machine's zone. */
    private static String millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + "";
    }

    /** The subjects of the student's stage. */
    static JsonArray subjects(SchoolServer s, JsonObject student) {
        return PracticeRoutes.where(s, "subjects", "stageId", student.getAsJsonObject("learn").get("slStudyPeriod").getAsString());
    }

    /**
     * The student's practice records of a year, a subject and a kind (each null or "" for any): kind "1" in-class
     * quizzes, "6" checkpoints, "3" question-bank practice, "2" every kind.
     */
    static List<JsonObject> records(SchoolServer s, JsonObject student, String year, String subjectId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("practiceRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (PracticeRoutes.mine(record, student) && (year == null || text(record, "time").startsWith(year + "-"))
                    && PracticeRoutes.matches(subjectId, text(record, "subjectId"))
                    && ("2".equals(kind) || PracticeRoutes.matches(kind, kind(s, record)))) {
                list.add(record);
            }
        }
        return list;
    }

    private static String kind(SchoolServer s, JsonObject record) {
        String id = text(record, "examinationId");
        if (s.find("inClassTests", "examinationId", id) != null) return "1";
        return s.find("checkpoints", "id", id) != null ? "6" : "3";
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The share of right answers in the records, 0 when there are none. */
    private static double rate(List<JsonObject> records) {
        int right = 0;
        int all = 0;
        for (JsonObject record : records) {
            for (JsonElement e : record.getAsJsonArray("answers")) {
                all++;
                right += "1".equals(e.getAsJsonObject().get("isCorrect").getAsString()) ? 1 : 0;
            }
        }
        return all == 0 ? 0 : (double) right / all;
    }

    /** The student's exams of a year (null: any), a period and a subject ("": any), newest first. */
    static List<JsonObject> exams(SchoolServer s, JsonObject student, String year, String stageId, String subjectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("exams")) {
            JsonObject exam = e.getAsJsonObject();
            boolean hasSubject = PracticeRoutes.matches(subjectId, "");
            for (JsonElement subject : exam.getAsJsonArray("subjects")) {
                hasSubject |= subject.getAsJsonObject().get("subjectId").getAsString().equals(subjectId);
            }
            if (PracticeRoutes.mine(exam, student) && (year == null || text(exam, "examTime").startsWith(year + "-"))
                    && PracticeRoutes.matches(stageId, text(exam, "stage")) && hasSubject) {
                list.add(exam);
            }
        }
        list.sort((a, b) -> text(b, "examTime").compareTo(text(a, "examTime")));
        return list;
    }

    /** The student's book entries of a subject (null: all) with isSolve (null or "": either). */
    private static List<JsonObject> book(SchoolServer s, JsonObject student, String subjectId, String isSolve) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("mistakes")) {
            JsonObject mistake = e.getAsJsonObject();
            if (PracticeRoutes.mine(mistake, student) && PracticeRoutes.matches(subjectId, subjectOf(s, mistake))
                    && PracticeRoutes.matches(isSolve, mistake.get("isSolve").getAsString())) {
                list.add(mistake);
            }
        }
        return list;
    }

    private static String subjectOf(SchoolServer s, JsonObject mistake) {
        if (mistake.has("subjectId")) return mistake.get("subjectId").getAsString();
        return PracticeRoutes.question(s, mistake.get("questionId").getAsString()).get("subjectId").getAsString();
    }

    /** A book entry as the list shows it, with its question's knowledge point and chapter. */
    private static JsonObject shown(SchoolServer s, JsonObject mistake) {
        JsonObject item = PracticeRoutes.fields(mistake, "questionId", "ewId", "isSolve");
        item.add("ewaId", mistake.get("questionId"));
        String[] point = {"", "", "", ""};
        String title = mistake.has("memo") ? mistake.get("memo").getAsString() : "";
        if (!mistake.has("imgs")) {
            JsonObject question = PracticeRoutes.question(s, mistake.get("questionId").getAsString());
            point = new String[]{question.get("tkId").getAsString(), question.get("chapterId").getAsString(),
                    s.find("bankKnowledge", "tkId", question.get("tkId").getAsString()).get("tkName").getAsString(),
                    s.find("bankChapters", "tcId", question.get("chapterId").getAsString()).get("tcName").getAsString()};
            title = question.get("questionBody").getAsString().replaceAll("<[^>]*>", "");
        }
        item.addProperty("tkId", point[0]);
        item.addProperty("chapterId", point[1]);
        item.addProperty("tkName", point[2]);
        item.addProperty("tcName", point[3]);
        item.addProperty("questionTitle", title);
        return item;
    }

    /** Whether value is one of the comma-joined ids (none given lets every value through). */
    private static boolean in(String ids, String value) {
        return ids == null || ids.isEmpty() || Arrays.asList(ids.split(",")).contains(value);
    }

    private static JsonArray filters(SchoolServer s, SchoolServer.Req req, String id, String idKey, String name, String nameKey) {
        JsonObject student = req.student();
        JsonArray list = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject mistake : book(s, student, req.param("subjectId"), null)) {
            JsonObject item = shown(s, mistake);
            if (item.get(id).getAsString().isEmpty() || !seen.add(item.get(id).getAsString())) continue;
            JsonObject filter = new JsonObject();
            filter.add(idKey, item.get(id));
            filter.add(nameKey, item.get(name));
            list.add(filter);
        }
        return list;
    }

    /** The student's book entry named by the ewId and questionId parameters. */
    private static JsonObject mistake(SchoolServer s, SchoolServer.Req req) {
        String questionId = req.need("questionId", "缺少题目");
        String ewId = req.param("ewId") == null ? "" : req.param("ewId");
        for (JsonObject mistake : book(s, req.student(), null, null)) {
            if (questionId.equals(mistake.get("questionId").getAsString()) && ewId.equals(mistake.get("ewId").getAsString())) {
                return mistake;
            }
        }
        throw new SchoolServer.Fail(404, "错题本中没有这道题");
    }
}
