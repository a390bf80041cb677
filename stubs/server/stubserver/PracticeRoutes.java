// Part of the stand-in for the school's servers: question banks, practice, quizzes and checkpoints, their scoring and reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The question store is the seed's "questions": each question once, with its type, choices, right answer,
 * analysis, knowledge point (tkId), chapter and subject. The banks lead to them: subjects, classifies (the
 * request's type "2" is the famous bank, "1" the school's own), textbook editions, chapters and knowledge
 * points; the class's in-class quizzes ("inClassTests"), its online works (the "works" of examinationType "2") and the
 * knowledge "checkpoints" name their questions.
 * A submitted practice, quiz or checkpoint is scored here by mark() and kept in "practiceRecords"; the
 * student's wrong-question book is "mistakes".
 */
class PracticeRoutes {

    static void register(SchoolServer s) {
        s.route("/bsyx/api/getAllFamousSubject", req -> subjects(s, req, "1"));
        s.route("/bsyx/api/getAllAutonomousSubject", req -> subjects(s, req, "2"));

        s.route("/bsyx/api/getAllClassifyBySubject", req -> {
            req.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s, "bankClassifies", "subjectId", req.need("subjectId", "请选择科目"))) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.param("type"))) list.add(fields(e, "tcId", "tcName"));
            }
            return list;
        });

        s.route("/bsyx/api/getAllInfoByClassify", req -> {
            req.student();
            return fields(where(s, "bankEditions", "classifyId", req.need("classifyIds", "请选择分类")), "tiId", "tiName");
        });

        // the top chapters of a textbook, and the children of a chapter
        s.route("/bsyx/api/getAllChaptersByInfo", req -> {
            req.student();
            JsonArray top = new JsonArray();
            for (JsonElement e : where(s, "bankChapters", "infoId", req.need("infoIds", "请选择教材"))) {
                if (e.getAsJsonObject().get("parentId").getAsString().isEmpty()) top.add(e);
            }
            return fields(top, "tcId", "tcName", "isLastStage");
        });
        s.route("/api/getAllChildByChapter", req -> {
            req.student();
            JsonArray children = where(s, "bankChapters", "parentId", req.need("chapterId", "请选择章节"));
            return fields(children, "tcId", "tcName", "isLastStage");
        });

        s.route("/bsyx/api/getAllKnowledgeByInfo", req -> {
            req.student();
            return fields(where(s, "bankKnowledge", "infoId", req.need("infoIds", "请选择教材")), "tkId", "tkName");
        });

        // the textbook's knowledge points (type "1") and chapters with questions (type "2") whose names hold the keyword
        s.route("/bsyx/api/searchFor", req -> {
            req.student();
            String infoIds = req.need("infoIds", "请选择教材");
            String keyword = req.need("keyword", "请输入搜索内容");
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s, "bankKnowledge", "infoId", infoIds)) {
                found(list, e.getAsJsonObject(), "tkId", "tkName", "1", keyword);
            }
            for (JsonElement e : where(s, "bankChapters", "infoId", infoIds)) {
                if ("1".equals(e.getAsJsonObject().get("isLastStage").getAsString())) {
                    found(list, e.getAsJsonObject(), "tcId", "tcName", "2", keyword);
                }
            }
            return list;
        });

        // the questions of a knowledge point (a bank's, a lesson's or a paper's) or a chapter, of the subject sid when sent
        SchoolServer.Handler byKnowledge = req -> questions(s, req, "tkId", req.need("tkId", "请选择知识点"));
        SchoolServer.Handler byChapter = req -> questions(s, req, "chapterId", req.need("chapterId", "请选择章节"));
        s.route("/api/getFamousQuestionByKnowledge", byKnowledge);
        s.route("/api/getAutoQuestionByKnowledge", byKnowledge);
        s.route("/api/getCourseQuestionByKnowledge", byKnowledge);
        s.route("/api/getFamousQuestionByChapter", byChapter);
        s.route("/api/getAutoQuestionByChapter", byChapter);

        s.route("/api/testSubmit", req -> submit(s, req));

        // the class's in-class quizzes: to do (none of the student's records has it) and done (with the record's ewId)
        s.route("/bsyx/api/listInClassTestByPage", req -> quizzes(s, req, false));
        s.route("/bsyx/api/listFinishInClassTestByPage", req -> quizzes(s, req, true));
        s.route("/api/inClassTestDetails", req -> {
            JsonObject quiz = quizToDo(s, req, req.need("eId", "缺少测验"));
            JsonArray list = new JsonArray();
            for (JsonElement id : quiz.getAsJsonArray("questions")) list.add(shown(question(s, id.getAsString())));
            return list;
        });
        s.route("/api/inClassTestSubmit", req -> {
            JsonElement id = JsonParser.parseString(req.body).getAsJsonObject().get("examinationId");
            quizToDo(s, req, id == null ? null : id.getAsString());
            return submit(s, req);
        });
        // knowledge checkpoints: isPass "" all, "true" passed, "false" not passed; subjectId "" all
        s.route("/bsyx/api/findCheckpointInfos", req -> {
            JsonObject student = req.student();
            String subjectId = req.param("subjectId");
            String isPass = req.param("isPass");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("checkpoints")) {
                JsonObject checkpoint = e.getAsJsonObject();
                boolean pass = passed(s, student, checkpoint);
                if (!matches(subjectId, checkpoint.get("subjectId").getAsString()) || !matches(isPass, String.valueOf(pass))) continue;
                JsonObject item = fields(checkpoint, "id", "name", "subjectName", "effectiveBeginTime", "effectiveEndTime",
                        "answerTime");
                item.addProperty("pass", pass);
                list.add(item);
            }
            return Routes.page(list, req.intParam("pageIndex", 1), req.intParam("pageSize", 10));
        });
        // with the student's count of finished practice in each, of the year when one is sent
        s.route("/bsyx/api/getAllSubject", req -> {
            JsonObject student = req.student();
            JsonArray list = fields(ReportRoutes.subjects(s, student), "subjectId", "subjectName");
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("finishCount", ReportRoutes.records(s, student, req.param("year"),
                        e.getAsJsonObject().get("subjectId").getAsString(), null).size());
            }
            return list;
        });
        s.route("/bsyx/api/getSystemTimestamp", req -> System.currentTimeMillis());
        s.route("/bsyx/api/findQuestions", req -> {
            req.student();
            JsonObject checkpoint = s.find("checkpoints", "id", req.need("eid", "缺少关卡"));
            if (checkpoint == null) throw new SchoolServer.Fail(404, "没有这个关卡");
            JsonArray list = new JsonArray();
            for (JsonElement id : checkpoint.getAsJsonArray("questions")) list.add(shown(question(s, id.getAsString())));
            return list;
        });
        // a checkpoint's answers {"id", "beginTime", "answers": [{"questionId", "answer"}]}: scored and kept
        s.route("/bsyx/api/reportResult", req -> {
            JsonObject body = JsonParser.parseString(req.body).getAsJsonObject();
            JsonObject checkpoint = s.find("checkpoints", "id", body.has("id") ? body.get("id").getAsString() : null);
            if (checkpoint == null) throw new SchoolServer.Fail(404, "没有这个关卡");
            JsonObject record = keep(s, req.student(), checkpoint.get("id"), checkpoint.get("subjectId"), body.getAsJsonArray("answers"));
            record.add("beginTime", body.get("beginTime"));
            return null;
        });

        // a quiz's report also holds the class's average score
        s.route("/api/getTestingReport", req -> {
            JsonObject record = record(s, req);
            int sum = 0;
            int count = 0;
            for (JsonElement e : s.data().getAsJsonArray("practiceRecords")) {
                if (e.getAsJsonObject().get("examinationId").equals(record.get("examinationId"))) {
                    sum += score(e.getAsJsonObject());
                    count++;
                }
            }
            JsonObject report = report(s, record);
            report.addProperty("avgScore", String.format("%.1f", (double) sum / count));
            return report;
        });


        s.route("/api/getQuestionBankReport", req -> report(s, record(s, req)));

        // the questions of a record with the answers given: all of them, or isCorrect "0" the wrong ones
        s.route("/bsyx/api/getResolve", req -> {
            JsonObject record = record(s, req);
            String isCorrect = req.param("isCorrect");
            JsonArray list = new JsonArray();
            for (JsonElement e : record.getAsJsonArray("answers")) {
                JsonObject mark = e.getAsJsonObject();
                if (!matches(isCorrect, mark.get("isCorrect").getAsString())) continue;
                JsonObject question = question(s, mark.get("qId").getAsString());
                JsonObject item = fields(question, "questionId", "questionBody");
                item.addProperty("questionAnswer", question.getAsJsonArray("choices").toString());
                item.add("myAnswer", mark.get("answer"));
                item.add("correctAnswer", question.get("answer"));
                item.add("questionAnalysis", question.get("analysis"));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", list.size());
            answer.add("resolveList", list);
            return answer;
        });

        s.route("/bsyx/api/getJoinStatus", req -> {
            JsonObject student = req.student();
            JsonObject answer = new JsonObject();
            answer.addProperty("joinStatus", inBook(s, student, req.need("questionId", "缺少题目")) == null ? "0" : "1");
            return answer;
        });

        // puts a question of a record into the student's wrong-question book, with the answer given
        s.route("/bsyx/api/addMistakesQuestion", req -> {
            JsonObject student = req.student();
            JsonObject question = question(s, req.need("questionId", "缺少题目"));
            String questionId = question.get("questionId").getAsString();
            if (inBook(s, student, questionId) != null) throw new SchoolServer.Fail(400, "该题已在错题本中");
            JsonObject mistake = new JsonObject();
            mistake.add("studentId", student.get("studentId"));
            mistake.addProperty("questionId", questionId);
            mistake.addProperty("ewId", req.need("ewId", "缺少练习记录"));
            for (JsonElement e : record(s, req).getAsJsonArray("answers")) {
                JsonObject mark = e.getAsJsonObject();
                if (questionId.equals(mark.get("qId").getAsString())) mistake.add("myAnswer", mark.get("answer"));
            }
            mistake.addProperty("writeTime", LocalDate.now().toString());
            mistake.addProperty("isSolve", "0");
            s.data().getAsJsonArray("mistakes").add(mistake);
            return null;
        });
    }

    /** Scores the answer sheet's body {"examinationId", "sid", "answers": [{"questionId", "answer"}]} and keeps it as a record. */
    private static JsonObject submit(SchoolServer s, SchoolServer.Req req) {
        JsonObject body = JsonParser.parseString(req.body).getAsJsonObject();
        JsonObject record = keep(s, req.student(), body.get("examinationId"), body.get("sid"), body.getAsJsonArray("answers"));
        JsonObject answer = new JsonObject();
        answer.add("ewId", record.get("ewId"));
        return answer;
    }

    /**
     * Scores answers [{"questionId", "answer"}] and keeps them as the student's record of examinationId, of the subject
     * sent or, when none is, of the questions.
     */
    private static JsonObject keep(SchoolServer s, JsonObject student, JsonElement examinationId, JsonElement subjectId,
                                   JsonArray answers) {
        if (answers == null || answers.size() == 0) throw new SchoolServer.Fail(400, "没有可交的题目");
        JsonArray marks = new JsonArray();
        JsonObject question = null;
        for (JsonElement e : answers) {
            JsonObject answer = e.getAsJsonObject();
            question = question(s, answer.get("questionId").getAsString());
            marks.add(mark(question, answer.has("answer") ? answer.get("answer").getAsString() : ""));
        }
        JsonArray records = s.data().getAsJsonArray("practiceRecords");
        JsonObject record = new JsonObject();
        record.addProperty("ewId", "ew" + (records.size() + 1));
        record.add("studentId", student.get("studentId"));
        record.add("subjectId", subjectId == null || subjectId.getAsString().isEmpty() ? question.get("subjectId") : subjectId);
        record.add("examinationId", examinationId);
        record.add("answers", marks);
        record.addProperty("time", LocalDate.now().toString());
        records.add(record);
        return record;
    }

    /** Passed when one of the student's records of the checkpoint scores its passScore. */
    private static boolean passed(SchoolServer s, JsonObject student, JsonObject checkpoint) {
        for (JsonElement e : s.data().getAsJsonArray("practiceRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (mine(record, student) && checkpoint.get("id").equals(record.get("examinationId"))
                    && score(record) >= checkpoint.get("passScore").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** Whether item (a record, a book entry) is the student's. */
    static boolean mine(JsonObject item, JsonObject student) {
        return item.get("studentId").equals(student.get("studentId"));
    }

    static int score(JsonObject record) {
        int sum = 0;
        for (JsonElement e : record.getAsJsonArray("answers")) sum += e.getAsJsonObject().get("score").getAsInt();
        return sum;
    }

    /** The student's record of a quiz or an online work, or null. */
    static JsonObject quizRecord(SchoolServer s, JsonObject student, JsonObject quiz) {
        for (JsonElement e : s.data().getAsJsonArray("practiceRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (mine(record, student) && quiz.get("examinationId").equals(record.get("examinationId"))) {
                return record;
            }
        }
        return null;
    }

    /** A quiz or an online work of the student's class that the student has still to do. */
    private static JsonObject quizToDo(SchoolServer s, SchoolServer.Req req, String examinationId) {
        JsonObject student = req.student();
        JsonObject quiz = s.find("inClassTests", "examinationId", examinationId);
        JsonObject work = s.find("works", "examinationId", examinationId);
        if (quiz == null && work != null && "2".equals(work.get("examinationType").getAsString())) quiz = work;
        if (quiz == null || !quiz.get("school").equals(req.school(student).get("ids"))) {
            throw new SchoolServer.Fail(404, "没有这个测验");
        }
        if (quizRecord(s, student, quiz) != null) throw new SchoolServer.Fail(400, "你已完成该测验");
        return quiz;
    }

    private static JsonArray quizzes(SchoolServer s, SchoolServer.Req req, boolean done) {
        JsonObject student = req.student();
        JsonArray list = new JsonArray();
        for (JsonElement e : where(s, "inClassTests", "school", req.school(student).get("ids").getAsString())) {
            JsonObject record = quizRecord(s, student, e.getAsJsonObject());
            if ((record != null) != done) continue;
            JsonObject item = fields(e, "examinationId", "examinationTitle", "subjectName", "week", "examinationStartTime",
                    "examinationEndTime");
            int points = 0;
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("questions")) {
                points += question(s, id.getAsString()).get("score").getAsInt();
            }
            item.addProperty("questionCount", e.getAsJsonObject().getAsJsonArray("questions").size());
            item.addProperty("examinationTotalPoints", points);
            if (record != null) item.add("ewId", record.get("ewId"));
            list.add(item);
        }
        return Routes.page(list, req.intParam("page", 1), req.intParam("limit", 10));
    }

    /** The question of the store with that id. */
    static JsonObject question(SchoolServer s, String questionId) {
        JsonObject question = s.find("questions", "questionId", questionId);
        if (question == null) throw new SchoolServer.Fail(404, "没有这道题");
        return question;
    }

    /** A question as the app's parsers read it: the choices come as the text of a JSON array. */
    static JsonObject shown(JsonObject question) {
        JsonObject item = fields(question, "questionId", "questionType", "questionBody");
        item.add("questionScore", question.get("score"));
        item.add("score", question.get("score"));
        item.addProperty("questionAnswer", question.getAsJsonArray("choices").toString());
        return item;
    }

    /**
     * Scores one answer: a question with choices by the set of letters given ("C,A" is "A,C"), one without by
     * its text (trimmed, any case). An empty answer is unanswered (isCheck "0") and wrong.
     */
    static JsonObject mark(JsonObject question, String answer) {
        String given = answer == null ? "" : answer.trim();
        boolean choice = question.getAsJsonArray("choices").size() > 0;
        boolean right = !given.isEmpty() && normal(given, choice).equals(normal(question.get("answer").getAsString(), choice));
        JsonObject mark = new JsonObject();
        mark.add("qId", question.get("questionId"));
        mark.addProperty("answer", given);
        mark.addProperty("isCheck", given.isEmpty() ? "0" : "1");
        mark.addProperty("isCorrect", right ? "1" : "0");
        mark.addProperty("score", right ? question.get("score").getAsInt() : 0);
        return mark;
    }

    private static String normal(String answer, boolean choice) {
        if (!choice) return answer.trim().toLowerCase();
        TreeSet<Character> letters = new TreeSet<>();
        for (char c : answer.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') letters.add(c);
        }
        return letters.toString();
    }

    /** The signed-in student's record named by the ewId parameter. */
    static JsonObject record(SchoolServer s, SchoolServer.Req req) {
        JsonObject student = req.student();
        JsonObject record = s.find("practiceRecords", "ewId", req.need("ewId", "缺少练习记录"));
        if (record == null || !mine(record, student)) {
            throw new SchoolServer.Fail(404, "没有这份练习记录");
        }
        return record;
    }

    /** Score, rate, each question's mark and each knowledge point's counts of a record. */
    static JsonObject report(SchoolServer s, JsonObject record) {
        JsonArray marks = record.getAsJsonArray("answers");
        int correct = 0;
        int sum = 0;
        int total = 0;
        JsonArray status = new JsonArray();
        Map<String, int[]> points = new LinkedHashMap<>();
        for (JsonElement e : marks) {
            JsonObject mark = e.getAsJsonObject();
            JsonObject question = question(s, mark.get("qId").getAsString());
            int right = "1".equals(mark.get("isCorrect").getAsString()) ? 1 : 0;
            correct += right;
            sum += mark.get("score").getAsInt();
            total += question.get("score").getAsInt();
            status.add(fields(mark, "qId", "isCorrect", "isCheck", "score"));
            int[] counts = points.computeIfAbsent(question.get("tkId").getAsString(), k -> new int[2]);
            counts[0]++;
            counts[1] += right;
        }
        JsonArray knowledge = new JsonArray();
        for (Map.Entry<String, int[]> point : points.entrySet()) {
            JsonObject item = fields(s.find("bankKnowledge", "tkId", point.getKey()), "tkId", "tkName");
            item.addProperty("knowledgeCount", point.getValue()[0]);
            item.addProperty("correctKnowledgeCount", point.getValue()[1]);
            item.addProperty("knowledgePercentage", percent(point.getValue()[1], point.getValue()[0]));
            knowledge.add(item);
        }
        JsonObject report = new JsonObject();
        report.addProperty("questionCount", marks.size());
        report.addProperty("correctCount", correct);
        report.addProperty("sumScore", sum);
        report.addProperty("totalPoints", total);
        report.addProperty("percentage", percent(correct, marks.size()));
        report.add("answerStatus", status);
        report.add("knowledgeList", knowledge);
        return report;
    }

    static String percent(int part, int whole) {
        return (whole == 0 ? 0 : part * 100 / whole) + "%";
    }

    private static JsonObject inBook(SchoolServer s, JsonObject student, String questionId) {
        for (JsonElement e : s.data().getAsJsonArray("mistakes")) {
            JsonObject mistake = e.getAsJsonObject();
            if (mine(mistake, student) && questionId.equals(mistake.get("questionId").getAsString())) {
                return mistake;
            }
        }
        return null;
    }

    private static JsonArray subjects(SchoolServer s, SchoolServer.Req req, String bank) {
        JsonObject student = req.student();
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("subjects")) {
            if (!e.getAsJsonObject().getAsJsonArray("banks").contains(new JsonPrimitive(bank))) continue;
            JsonObject subject = fields(e, "subjectId", "subjectName");
            int done = 0;
            for (JsonElement r : s.data().getAsJsonArray("practiceRecords")) {
                JsonObject record = r.getAsJsonObject();
                if (mine(record, student) && subject.get("subjectId").equals(record.get("subjectId"))) done++;
            }
            subject.addProperty("finishCount", done);
            list.add(subject);
        }
        return list;
    }

    private static JsonObject questions(SchoolServer s, SchoolServer.Req req, String key, String value) {
        req.student();
        String sid = req.param("sid");
        JsonArray list = new JsonArray();
        for (JsonElement e : where(s, "questions", key, value)) {
            if (matches(sid, e.getAsJsonObject().get("subjectId").getAsString())) list.add(shown(e.getAsJsonObject()));
        }
        if (list.size() == 0) throw new SchoolServer.Fail(400, "暂无试题");
        JsonObject answer = new JsonObject();
        answer.add("questionList", list);
        return answer;
    }

    /** A filter: none (null or "") lets every value through. */
    static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static void found(JsonArray list, JsonObject item, String id, String name, String type, String keyword) {
        if (!item.get(name).getAsString().contains(keyword)) return;
        JsonObject hit = new JsonObject();
        hit.add("id", item.get(id));
        hit.add("name", item.get(name));
        hit.addProperty("type", type);
        list.add(hit);
    }

    static JsonArray where(SchoolServer s, String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) found.add(e);
        }
        return found;
    }

    static JsonObject fields(JsonElement from, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) item.add(key, from.getAsJsonObject().get(key));
        return item;
    }

    static JsonArray fields(JsonArray from, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonElement e : from) list.add(fields(e, keys));
        return list;
    }
}
