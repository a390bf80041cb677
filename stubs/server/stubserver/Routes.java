// Stand-in for the school's servers: the addresses the app calls and how each is answered.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers, each computed from the server's state and the request. Field names are those the app's
 * JSonUtil parsers read.
 */
class Routes {

    static void register(SchoolServer s) {
        // version check: an update is offered when the app's version code is below the latest one
        s.route("/index/index/checkVersion", req -> {
            JsonObject latest = s.data().getAsJsonObject("version");
            JsonObject answer = new JsonObject();
            answer.addProperty("version", latest.get("version").getAsString());
            answer.addProperty("url", latest.get("url").getAsString());
            answer.addProperty("content", latest.get("content").getAsString());
            answer.addProperty("type", latest.get("type").getAsInt());
            answer.addProperty("is_show", req.intParam("version", 0) < latest.get("versionCode").getAsInt());
            return answer;
        });

        // the school's discover entries, each with the school's theme (colour, start screen, tab icons)
        s.route("/bsyx/api/discoverList", req -> {
            JsonObject school = req.school(signedIn(s, req));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("discover")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                for (String key : new String[]{"flashColour", "flashStatus", "flashImg", "skinColour", "homePageImg",
                        "checkedHomePageImg", "discoverImg", "checkedDiscoverImg", "studyImg", "checkedStudyImg",
                        "myImg", "checkedMyImg"}) {
                    entry.add(key, school.get(key));
                }
                list.add(entry);
            }
            return list;
        });

        s.route("/bsyx/api/getLoginCode", req -> {
            String phone = req.need("phone", "请输入手机号");
            if (s.find("students", "phone", phone) == null) throw new SchoolServer.Fail(400, "该手机号未注册");
            s.issueCode(phone);
            return null;
        });

        s.route("/bsyx/api/loginByPhoneCode", req -> {
            String phone = req.need("phone", "请输入手机号");
            String code = req.need("code", "请输入验证码");
            JsonObject student = s.find("students", "phone", phone);
            if (student == null) throw new SchoolServer.Fail(400, "该手机号未注册");
            if (!s.useCode(phone, code)) throw new SchoolServer.Fail(400, "验证码错误");
            return login(s, student);
        });

        s.route("/bsyx/api/loginByPhone", req -> {
            String phone = req.need("phone", "请输入账号");
            String password = req.need("password", "请输入密码");
            JsonObject student = s.find("students", "phone", phone);
            if (student == null) student = s.find("students", "studentName", phone);
            if (student == null || !password.equals(student.get("password").getAsString())) {
                throw new SchoolServer.Fail(400, "账号或密码错误");
            }
            return login(s, student);
        });

        s.route("/bsyx/api/listStudentClass", req -> schools(s, req.student()));

        // banners of the chosen school: type 1 the carousel, 2 the icon grid, 4 the live-review cover
        s.route("/bsyx/api/listBanners", req -> {
            JsonObject school = req.school(req.student());
            String type = req.need("type", "缺少类型");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("banners")) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("school").getAsString().equals(school.get("ids").getAsString())
                        && banner.get("type").getAsString().equals(type)) {
                    list.add(banner);
                }
            }
            return list;
        });

        // counts the clicks on a banner
        s.route("/index/index/bannerclicktotal.html", req -> {
            req.student();
            JsonObject banner = s.find("banners", "advertisementId", req.need("a_id", "缺少广告"));
            if (banner == null) throw new SchoolServer.Fail(404, "没有这个广告");
            int clicks = banner.has("clicks") ? banner.get("clicks").getAsInt() : 0;
            banner.addProperty("clicks", clicks + 1);
            return null;
        });

        // recommendation categories, a page of limit entries
        s.route("/bsyx/api/findRecommendCategorys", req -> {
            req.student();
            return page(s.data().getAsJsonArray("recommendCategories"), req.intParam("page", 1), req.intParam("limit", 10));
        });

        // the school's courses picked for the home page
        s.route("/bsyx/api/listExcellentCourses", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : CourseRoutes.courses(s, req)) {
                if (e.getAsJsonObject().has("onHome")) list.add(e);
            }
            return list;
        });

        s.route("/bsyx/api/learnInformation", req -> {
            JsonObject student = req.student();
            JsonObject learn = student.getAsJsonObject("learn").deepCopy();
            learn.addProperty("studentName", student.get("studentNickname").getAsString());
            learn.add("slSchoolName", req.school(student).get("name"));
            return learn;
        });

        s.route("/bsyx/api/personalInformation", req -> {
            JsonObject student = req.student();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"studentId", "studentHeader", "studentName", "studentNickname", "studentSex",
                    "studentNo", "studentXuekewang"}) {
                info.add(key, student.get(key));
            }
            return info;
        });

        // no translation service here: the text comes back as it was sent
        s.route("/api/translate", req -> req.need("text", "没有要翻译的内容"));

        s.route("/api/upload", req -> upload(s, req));
        s.route("/bsyx/api/upload", req -> upload(s, req));

        MessageRoutes.register(s);
        CourseRoutes.register(s);
        RecommendRoutes.register(s);
        PracticeRoutes.register(s);
        HomeworkRoutes.register(s);
        StudentRoutes.register(s);
        SeriesRoutes.register(s);
        LessonRoutes.register(s);
        MeRoutes.register(s);
        ReportRoutes.register(s);
    }

    /** The student joins (on) or leaves the item's list key (likes, collections, watchers); the answer is its new size. */
    static int mark(JsonObject item, String key, JsonObject student, boolean on) {
        JsonArray students = item.getAsJsonArray(key);
        students.remove(student.get("studentId"));
        if (on) students.add(student.get("studentId"));
        return students.size();
    }

    static JsonObject signedIn(SchoolServer s, SchoolServer.Req req) {
        try {
            return req.student();
        } catch (SchoolServer.Fail notSignedIn) {
            return null;
        }
    }

    private static JsonObject login(SchoolServer s, JsonObject student) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", s.newSession(student));
        answer.add("studentId", student.get("studentId"));
        answer.add("schools", schools(s, student));
        return answer;
    }

    private static JsonArray schools(SchoolServer s, JsonObject student) {
        JsonArray list = new JsonArray();
        for (JsonElement ids : student.getAsJsonArray("schools")) {
            JsonObject school = s.find("schools", "ids", ids.getAsString());
            JsonObject entry = new JsonObject();
            entry.add("ids", school.get("ids"));
            entry.add("name", school.get("name"));
            entry.add("logoUrl", school.get("logoUrl"));
            list.add(entry);
        }
        return list;
    }

    static JsonArray page(JsonArray all, int page, int limit) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(items.size(), from + limit); i++) list.add(items.get(i));
        return list;
    }

    /** A picture uploaded (an answer, a photo, a record's pictures): kept with the student; its address comes back. */
    static JsonObject upload(SchoolServer s, SchoolServer.Req req) {
        JsonObject student = req.student();
        if (!req.body.contains("filename=")) throw new SchoolServer.Fail(400, "没有上传的图片");
        JsonArray uploads = s.data().getAsJsonArray("uploads");
        JsonObject upload = new JsonObject();
        upload.addProperty("url", "/files/upload-" + (uploads.size() + 1) + ".png");
        upload.add("studentId", student.get("studentId"));
        upload.addProperty("bytes", req.body.length());
        uploads.add(upload);
        JsonArray urls = new JsonArray();
        urls.add(upload.get("url"));
        JsonObject answer = new JsonObject();
        answer.add("absoluteUrls", urls);
        return answer;
    }
}
