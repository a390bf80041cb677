// Stand-in for the school's servers: the student's own details, face photos, feedback, phone and password.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The details are kept on the student's record under the names the app reads: a posted key such as
 * s_name_en is kept as studentNameEn, sf_address as sfAddress, so_hobby as soHobby, so that the me page,
 * the details and account security read the same student.
 */
class StudentRoutes {

    /** The key prefix that each "type" of updateBasicInformation may change: 1 the student, 2 the family, 3 the rest. */
    private static final String[] GROUPS = {null, "s_", "sf_", "so_"};

    static void register(SchoolServer s) {
        // three groups: the student's own details (with phone and class teacher), the family's, the others
        s.route("/bsyx/api/basicInformation", req -> {
            JsonObject student = req.student();
            JsonArray groups = new JsonArray();
            JsonObject own = group(student, "student");
            own.add("studentPhone", student.get("phone"));
            own.add("teacherName", student.getAsJsonObject("learn").get("teacherName"));
            own.add("teacherPhone", student.getAsJsonObject("learn").get("teacherPhone"));
            groups.add(own);
            groups.add(group(student, "sf"));
            groups.add(group(student, "so"));
            return groups;
        });

        s.route("/bsyx/api/parentsInformation", req -> group(req.student(), "sf"));

        SchoolServer.Handler update = req -> {
            JsonObject student = req.student();
            int type = req.intParam("type", 0);
            if (type < 1 || type >= GROUPS.length) throw new SchoolServer.Fail(400, "缺少类型");
            int changed = 0;
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                if (p.getKey().equals("type")) continue;
                if (!p.getKey().startsWith(GROUPS[type])) throw new SchoolServer.Fail(400, "资料类型不符");
                String value = p.getValue().trim();
                if (p.getKey().equals("s_sex")) {
                    if (!value.equals("0") && !value.equals("1")) throw new SchoolServer.Fail(400, "请选择性别");
                    value = value.equals("0") ? "男" : "女";
                }
                if ((p.getKey().equals("s_name") || p.getKey().equals("s_nickname")) && value.isEmpty()) {
                    throw new SchoolServer.Fail(400, "名字不能为空");
                }
                JsonObject other = p.getKey().equals("s_name") ? s.find("students", "studentName", value) : null;
                if (other != null && other != student) throw new SchoolServer.Fail(400, "该用户名已被使用");
                student.addProperty(field(p.getKey()), value);
                changed++;
            }
            if (changed == 0) throw new SchoolServer.Fail(400, "没有要修改的资料");
            return null;
        };
        s.route("/api/updateBasicInformation", update);
        s.route("/bsyx/api/updateBasicInformation", update);

        // the five face photos, posted as five addresses separated by commas (empty where none)
        s.route("/bsyx/api/updateFaceInformation", req -> {
            JsonObject student = req.student();
            String[] urls = req.need("photoUrls", "请上传照片").split(",", -1);
            if (urls.length > 5) throw new SchoolServer.Fail(400, "最多五张照片");
            JsonArray photos = new JsonArray();
            for (int i = 0; i < urls.length; i++) {
                if (urls[i].trim().isEmpty()) continue;
                JsonObject photo = new JsonObject();
                photo.addProperty("photoUrl", urls[i].trim());
                photo.addProperty("facePosition", i + 1);
                photos.add(photo);
            }
            student.add("facePhotos", photos);
            return null;
        });

        s.route("/bsyx/api/faceRecognitionInformation", req -> {
            JsonObject student = req.student();
            return student.has("facePhotos") ? student.get("facePhotos") : new JsonArray();
        });

        // feedback from the settings
        s.route("/bsyx/api/videoReport", req -> {
            JsonObject feedback = new JsonObject();
            feedback.add("studentId", req.student().get("studentId"));
            feedback.addProperty("content", req.need("content", "请输入反馈内容"));
            list(s, "feedback").add(feedback);
            return null;
        });

        // a new phone to bind: its code, then the phone and a password set with that code
        s.route("/bsyx/api/getSetPasswordCode", req -> {
            s.issueCode(phone(s, req, req.student(), false));
            return null;
        });
        s.route("/bsyx/api/setPassword", req -> {
            JsonObject student = req.student();
            String phone = byCode(s, req, student, false);
            student.addProperty("password", req.need("newPassword", "请输入密码"));
            student.addProperty("phone", phone);
            return null;
        });

        // a new password by a code sent to the bound phone
        s.route("/bsyx/api/getUpdatePasswordCode", req -> {
            s.issueCode(phone(s, req, req.student(), true));
            return null;
        });
        s.route("/bsyx/api/updatePassword", req -> {
            JsonObject student = req.student();
            byCode(s, req, student, true);
            student.addProperty("password", req.need("newPassword", "请输入密码"));
            return null;
        });

        // checks a code sent to phone; without a phone the code is the old password; with newPassword it is set
        s.route("/bsyx/api/checkChangePhoneCode", req -> {
            JsonObject student = req.student();
            String code = req.need("code", "请输入验证码");
            String phone = req.param("phone");
            String password = req.param("newPassword");
            if (phone == null || phone.isEmpty()) {
                if (!code.equals(student.get("password").getAsString())) throw new SchoolServer.Fail(400, "原密码错误");
            } else if (password == null) {
                if (!code.equals(s.codeFor(phone(s, req, student, false)))) throw new SchoolServer.Fail(400, "验证码错误");
            } else {
                byCode(s, req, student, false);
            }
            if (password != null) {
                if (password.isEmpty()) throw new SchoolServer.Fail(400, "请输入密码");
                student.addProperty("password", password);
            }
            return null;
        });
    }

    /** s_name_en to studentNameEn, sf_address to sfAddress. */
    static String field(String key) {
        String[] parts = key.split("_");
        StringBuilder name = new StringBuilder(parts[0].equals("s") ? "student" : parts[0]);
        for (int i = 1; i < parts.length; i++) {
            if (!parts[i].isEmpty()) name.append(Character.toUpperCase(parts[i].charAt(0))).append(parts[i].substring(1));
        }
        return name.toString();
    }

    private static JsonObject group(JsonObject student, String prefix) {
        JsonObject group = new JsonObject();
        for (Map.Entry<String, JsonElement> e : student.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().isJsonPrimitive()) group.add(e.getKey(), e.getValue());
        }
        return group;
    }

    static JsonArray list(SchoolServer s, String key) {
        if (!s.data().has(key)) s.data().add(key, new JsonArray());
        return s.data().getAsJsonArray(key);
    }

    /** The phone of the request: the student's own, or (own false) one that no other student holds. */
    private static String phone(SchoolServer s, SchoolServer.Req req, JsonObject student, boolean own) {
        String phone = req.need("phone", "请输入手机号");
        if (phone.length() != 11) throw new SchoolServer.Fail(400, "请输入正确的手机号");
        if (own && !phone.equals(student.get("phone").getAsString())) throw new SchoolServer.Fail(400, "不是当前绑定的手机号");
        JsonObject holder = s.find("students", "phone", phone);
        if (!own && holder != null && holder != student) throw new SchoolServer.Fail(400, "该手机号已绑定其他账号");
        return phone;
    }

    /** Uses the code sent to the request's phone; returns the phone. */
    private static String byCode(SchoolServer s, SchoolServer.Req req, JsonObject student, boolean own) {
        String phone = phone(s, req, student, own);
        if (!s.useCode(phone, req.need("code", "请输入验证码"))) throw new SchoolServer.Fail(400, "验证码错误");
        return phone;
    }
}
