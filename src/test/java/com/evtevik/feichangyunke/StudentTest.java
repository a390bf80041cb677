/*
 * Tests the student's own screens (personal and parent details, face photos, settings, feedback
 * and account security) against the fake server. Most tests sign in, start or follow a screen,
 * type into EditTexts, press the top bar's right button through done, and then check either a
 * toast or the student record in server.data(). Password and phone changes finish with
 * assertOnlyNewLogsIn, which replays the password login screen once with the new credentials and
 * once with the old ones. Pictures are fed in through picked(), which plays the role of the image
 * selector's result.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.ui.activity.me.ChangePwdActivity;
import com.evtevik.feichangyunke.ui.activity.me.ChoosePwdTypeActivity;
import com.evtevik.feichangyunke.ui.activity.me.AboutActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.evtevik.feichangyunke.ui.activity.me.FaceActivity;
import com.evtevik.feichangyunke.ui.activity.me.ParentInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.SetActivity;
import com.evtevik.feichangyunke.ui.activity.me.SuggestActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdateInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdateNameActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdatePhoneActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdatePwd1Activity;
import com.evtevik.feichangyunke.ui.activity.me.UpdatePwd2Activity;
import com.evtevik.feichangyunke.ui.activity.me.ZhanghuAnQuanctivity;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Personal details, face photos, settings, account security. */
public class StudentTest extends AppTest {

    /**
     * Student "501" is the first entry of the server's "students" array; any other id, for example
     * "502", maps to index 1. Only two records are therefore reachable.
     */
    private static JsonObject student(String id) {
        return server.data().getAsJsonArray("students").get(id.equals("501") ? 0 : 1).getAsJsonObject();
    }

    /**
     * Sets the text directly, so the screen's text watchers and input filters run just as they
     * would for typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in and starts type as the app does. */
    private <T extends Activity> T signedIn(String phone, String password, Class<T> type) throws Exception {
        // The sign-in has to come before the start, because the screens read the token and user
        // data when they are created; settle lets the first network replies arrive.
        signIn(phone, password);
        T activity = start(type);
        settle();
        return activity;
    }

    /** Taps the top bar's right-hand button (done, next, submit). */
    private static void done(Activity activity) {
        // Every editing screen in these tests puts its confirm action on this shared top bar view,
        // so one helper serves them all.
        click(activity.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_right_text));
    }

    /** Starts the screen that activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    @Test
    public void personalDetailsShowAndEditOneField() throws Exception {
        // Reaches personal details the way a user would: the "me" tab, then the info row, so the
        // data the screen gets comes from MainActivity.
        MainActivity main = signedIn("13800000001", "123456", MainActivity.class);
        click(main.findViewById(R.id.rl_me));
        settle();
        click(page(main, MeFragment.class).findViewById(R.id.ll_info));
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        assertEquals("zhangsan", text(info, R.id.tv_name));
        assertEquals("13800000001", text(info, R.id.tv_tel));
        assertEquals("数学", text(info, R.id.tv_paxk));
        assertEquals("初中", text(info, R.id.tv_xj_xueduan));
        assertEquals("实验中学", text(info, R.id.tv_xj_school));
        assertEquals("北京市海淀区学院路1号", text(info, R.id.tv_xj_address));

        // Row info_25 edits the nickname. On success the edit screen finishes with the new value
        // in the "nickname" result extra and the server record changes too.
        click(info.findViewById(R.id.info_25));
        UpdateInfoActivity edit = follow(info, UpdateInfoActivity.class);
        type(edit, R.id.et_info, "小张");
        done(edit);
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("小张", org.robolectric.Shadows.shadowOf(edit).getResultIntent().getStringExtra("nickname"));
        assertEquals("小张", student("501").get("studentNickname").getAsString());

        // Row info_20 is a two-choice field; choosing tv_kw2 and saving stores "否" as the tutoring
        // value.
        click(info.findViewById(R.id.info_20));
        UpdateInfoActivity tutoring = follow(info, UpdateInfoActivity.class);
        click(tutoring.findViewById(R.id.tv_kw2));
        done(tutoring);
        settle();
        assertEquals("否", student("501").get("studentRemediation").getAsString());
    }

    @Test
    public void parentDetailsEditByListAndPhotoUploads() throws Exception {
        PersonInfoActivity info = signedIn("13800000001", "123456", PersonInfoActivity.class);
        click(info.findViewById(R.id.fm_info_2));
        ParentInfoActivity parents = follow(info, ParentInfoActivity.class);
        assertEquals("张建国", text(parents, R.id.tv_f_name));
        assertEquals("13700000002", text(parents, R.id.tv_m_tel));
        // Row info_10 opens a list editor; picking the "医生" item and saving writes it to the
        // mother's career field.
        click(parents.findViewById(R.id.info_10));
        UpdateInfoActivity edit = follow(parents, UpdateInfoActivity.class);
        clickItem(edit.findViewById(R.id.rv), "医生");
        done(edit);
        settle();
        assertEquals("医生", student("501").get("sfMotherCareer").getAsString());

        // Row info_1 starts a picker. The result is delivered by hand, and the chosen file must
        // end up uploaded with its server address stored as the ID photo.
        click(info.findViewById(R.id.info_1));
        Intent pick = nextStarted(info);
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked());
        settle();
        assertTrue(student("501").get("studentIdPhoto").getAsString().contains("/files/upload-"));
    }

    @Test
    public void updateInfoChecksAndRefusals() throws Exception {
        signIn("13800000001", "123456");
        // Builds the editor intent by hand. "type" selects the kind of editor, "up_key" selects
        // the field sent to the server, and later screens copy this intent and change only those
        // two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class)
                .putExtra("title", "性别").putExtra("type", "7").putExtra("up_type", "1").putExtra("up_key", "s_sex");
        UpdateInfoActivity sex = start(UpdateInfoActivity.class, intent);
        // Saving with no choice made must be refused with a toast before any request is sent.
        done(sex);
        assertEquals("请选择性别", toast());
        click(sex.findViewById(R.id.tv_woman));
        done(sex);
        settle();
        assertEquals("女", student("501").get("studentSex").getAsString());

        UpdateInfoActivity height = start(UpdateInfoActivity.class, new Intent(intent).putExtra("type", "14").putExtra("up_key", "s_height"));
        // The height editor (type "14") keeps only the first three characters, so "12345" becomes
        // "123".
        type(height, R.id.et_info, "12345");
        assertEquals("123", text(height, R.id.et_info));

        UpdateInfoActivity nickname = start(UpdateInfoActivity.class, new Intent(intent).putExtra("type", "25").putExtra("up_key", "s_nickname"));
        // An empty nickname (type "25") is refused with a toast and the screen stays open.
        done(nickname);
        settle();
        assertEquals("名字不能为空", toast());
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void facePhotosPickClearSaveAndReopen() throws Exception {
        FaceActivity face = signedIn("13800000001", "123456", FaceActivity.class);
        // The seeded record has pictures in slots 1 and 3 only, so slot 2 must still show the
        // placeholder.
        waitUntil(() -> loaded(face, R.id.iv_1) && loaded(face, R.id.iv_3));
        assertFalse(loaded(face, R.id.iv_2));

        click(face.findViewById(R.id.iv_2));
        Intent pick = nextStarted(face);
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The upload count is read before the result is delivered, so the wait below ends only
        // when this picture has actually been uploaded.
        int uploads = uploads();
        org.robolectric.Shadows.shadowOf(face).receiveResult(pick, Activity.RESULT_OK, picked());
        waitUntil(() -> uploads() > uploads);
        settle();
        // Slot 2 is now filled and iv_code_1 clears slot 1, which leaves positions 2 and 3. Saving
        // stores two photos, the first at position 2 with an uploaded address.
        click(face.findViewById(R.id.iv_code_1));
        done(face);
        settle();
        assertTrue(face.isFinishing());
        com.google.gson.JsonArray photos = student("501").getAsJsonArray("facePhotos");
        assertEquals(2, photos.size());
        assertEquals(2, photos.get(0).getAsJsonObject().get("facePosition").getAsInt());
        assertTrue(photos.get(0).getAsJsonObject().get("photoUrl").getAsString().contains("/files/upload-"));

        // Reopening reloads from the server and must show that same state: slots 2 and 3 filled,
        // slot 1 empty.
        FaceActivity again = start(FaceActivity.class);
        settle();
        waitUntil(() -> loaded(again, R.id.iv_2) && loaded(again, R.id.iv_3));
        assertFalse(loaded(again, R.id.iv_1));
    }

    @Test
    public void settingsOpenTheirScreensClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        MainActivity main = signedIn("13800000001", "123456", MainActivity.class);
        click(main.findViewById(R.id.rl_me));
        settle();
        click(page(main, MeFragment.class).findViewById(R.id.mySetting));
        // A 300 KB file in the cache directory makes the cache size on the settings screen show in
        // KB; clearing must delete it and show "0K".
        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp");
        java.nio.file.Files.write(cache.toPath(), new byte[300 * 1024]);
        SetActivity set = follow(main, SetActivity.class);
        assertTrue(text(set, R.id.tv_cache).endsWith("KB"));

        click(set.findViewById(R.id.tv_1));
        Intent details = nextStarted(set);
        assertEquals(PersonInfoActivity.class.getName(), details.getComponent().getClassName());
        // The details row passes the student's name on to the next screen in the "nickname" extra.
        assertEquals("张三", details.getStringExtra("nickname"));
        click(set.findViewById(R.id.tv_2));
        assertEquals(ZhanghuAnQuanctivity.class.getName(), nextStarted(set).getComponent().getClassName());
        click(set.findViewById(R.id.tv_4));
        AboutActivity about = follow(set, AboutActivity.class);
        assertEquals("版本号：V1.0.7", text(about, R.id.tv_version));

        click(set.findViewById(R.id.tv_3));
        click(findText(dialog().getWindow().getDecorView(), "同意"));
        assertEquals("0K", text(set, R.id.tv_cache));
        assertFalse(cache.exists());

        // A higher server version makes the version row show the upgrade dialog with the server's
        // release notes. The dialog is dismissed so that the logout dialog becomes the current
        // one.
        server.data().getAsJsonObject("version").addProperty("versionCode", 26);
        click(set.findViewById(R.id.tv_5));
        settle();
        assertNotNull(findText(dialog().getWindow().getDecorView(), "系统升级提示"));
        assertNotNull(findText(dialog().getWindow().getDecorView(), "修复已知问题，提升稳定性。"));
        dialog().dismiss();

        // After confirming logout, the token must be gone from both memory and storage, and the
        // login screen opens.
        click(set.findViewById(R.id.login_out));
        click(findText(dialog().getWindow().getDecorView(), "确认"));
        assertEquals(LoginActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        assertEquals("", MyApplication.TOKEN);
        assertTrue(FileUtil.getString(RuntimeEnvironment.getApplication(), "token").isEmpty());
    }

    @Test
    public void feedbackIsKeptAndEmptyTextRefused() throws Exception {
        signIn("13800000001", "123456");
        SuggestActivity suggest = start(SuggestActivity.class);
        // Empty feedback is refused with a toast before anything reaches the server.
        done(suggest);
        settle();
        assertEquals("请输入反馈内容", toast());
        type(suggest, R.id.et_info, "希望增加夜间模式");
        // The counter shows characters typed out of 300; the sample text has 8 characters, hence
        // "8/300".
        assertEquals("8/300", text(suggest, R.id.tv_count));
        done(suggest);
        settle();
        // The success dialog has to be closed before the screen finishes, and the text is stored
        // as the newest "feedback" entry on the server.
        click(findText(dialog().getWindow().getDecorView(), "知道啦"));
        assertTrue(suggest.isFinishing());
        assertEquals("希望增加夜间模式", server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void accountSecurityShowsTheStudentAndRenames() throws Exception {
        signIn("13800000001", "123456");
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(R.id.tv_2));
        ZhanghuAnQuanctivity security = follow(set, ZhanghuAnQuanctivity.class);
        assertEquals("zhangsan", text(security, R.id.tv_name));
        assertEquals("13800000001", text(security, R.id.tv_tel));

        click(security.findViewById(R.id.tv_1));
        Intent request = nextStarted(security);
        // The rename screen is started from the exact intent the security screen sent, so that its
        // result can be handed back under the same request below.
        UpdateNameActivity rename = start(UpdateNameActivity.class, request);
        done(rename);
        assertEquals("请输入用户名", toast());
        type(rename, R.id.et_name, "lisi");
        done(rename);
        settle();
        // "lisi" already belongs to the other record, so the server refuses it and the screen
        // stays open.
        assertEquals("该用户名已被使用", toast());
        type(rename, R.id.et_name, "zhangxiao");
        done(rename);
        settle();
        assertTrue(rename.isFinishing());
        // The result is delivered by hand so that the security screen's result handling runs and
        // updates the name it shows.
        org.robolectric.Shadows.shadowOf(security).receiveResult(request, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(rename).getResultIntent());
        assertEquals("zhangxiao", text(security, R.id.tv_name));
        assertEquals("zhangxiao", student("501").get("studentName").getAsString());
    }

    @Test
    public void changedPhoneIsTheLoginPhone() throws Exception {
        ZhanghuAnQuanctivity security = signedIn("13800000001", "123456", ZhanghuAnQuanctivity.class);
        click(security.findViewById(R.id.tv_2));
        UpdatePhoneActivity first = follow(security, UpdatePhoneActivity.class);
        done(first);
        assertEquals("请输入手机号", toast());
        type(first, R.id.et_tel, "1391234");
        done(first);
        // "1391234" has only seven digits and fails the phone-number check before any request is
        // made.
        assertEquals("请输入正确的手机号!", toast());
        // 13800000002 is the other student's phone. The app opens a second step, which closes
        // straight away with the "already bound" toast.
        type(first, R.id.et_tel, "13800000002");
        done(first);
        UpdatePhoneActivity taken = follow(first, UpdatePhoneActivity.class);
        assertEquals("该手机号已绑定其他账号", toast());
        assertTrue(taken.isFinishing());

        type(first, R.id.et_tel, "13912345678");
        done(first);
        UpdatePhoneActivity second = follow(first, UpdatePhoneActivity.class);
        // The second step masks the new number to its first three and last three digits:
        // 13912345678 becomes 139*****678.
        assertEquals("请输入139*****678收到的短信验证码", text(second, R.id.tv_tel));
        type(second, R.id.et_cdoe, "000000");
        type(second, R.id.et_pwd, "newpass1");
        done(second);
        settle();
        assertEquals("验证码错误", toast());
        // The code the server really issued for the new number replaces the wrong "000000"; after
        // that the change goes through.
        type(second, R.id.et_cdoe, server.codeFor("13912345678"));
        done(second);
        settle();
        assertOnlyNewLogsIn(second, "13912345678", "newpass1", "13800000001", "123456");
    }

    @Test
    public void passwordChangedByCodeLogsIn() throws Exception {
        ZhanghuAnQuanctivity security = signedIn("13800000002", "abc123", ZhanghuAnQuanctivity.class);
        click(security.findViewById(R.id.tv_3));
        UpdatePwd2Activity first = follow(security, UpdatePwd2Activity.class);
        // The current phone 13800000002 is masked the same way to 138*****002. Continuing without
        // a code is refused.
        assertEquals("我们将发送验证码到您当前绑定的手机 138*****002", text(first, R.id.tv_tel));
        done(first);
        assertEquals("请输入验证码", toast());
        // The code has to be requested first so that the server holds one for this phone.
        click(first.findViewById(R.id.tv_get_code));
        settle();
        type(first, R.id.et_cdoe, server.codeFor("13800000002"));
        done(first);
        UpdatePwd2Activity second = follow(first, UpdatePwd2Activity.class);
        done(second);
        assertEquals("请输入新密码", toast());
        type(second, R.id.et_new_pwd1, "newpass2");
        type(second, R.id.et_new_pwd2, "newpass3");
        done(second);
        // The two new-password fields must match; the first failure is caught on the screen
        // itself.
        assertEquals("2次输入的密码不正确!", toast());
        type(second, R.id.et_new_pwd2, "newpass2");
        done(second);
        settle();
        assertOnlyNewLogsIn(second, "13800000002", "newpass2", "13800000002", "abc123");
    }

    @Test
    public void passwordChangedByTheOldOne() throws Exception {
        signIn("13800000002", "abc123");
        // An empty "tel" extra means no bound phone, so the code-based option is refused and only
        // the old-password route is open.
        ChoosePwdTypeActivity choose = start(ChoosePwdTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoosePwdTypeActivity.class).putExtra("tel", ""));
        click(choose.findViewById(R.id.tv_2));
        assertEquals("您未绑定手机,不能使用手机验证修改!", toast());
        click(choose.findViewById(R.id.tv_1));
        UpdatePwd1Activity change = follow(choose, UpdatePwd1Activity.class);
        done(change);
        assertEquals("请输入原密码", toast());
        type(change, R.id.et_old_pwd, "wrong1");
        type(change, R.id.et_new_pwd1, "newpass4");
        type(change, R.id.et_new_pwd2, "newpass4");
        done(change);
        settle();
        // A wrong old password is caught by the server. The new fields keep their values, so only
        // the old password is typed again.
        assertEquals("原密码错误", toast());
        type(change, R.id.et_old_pwd, "abc123");
        done(change);
        settle();
        assertOnlyNewLogsIn(change, "13800000002", "newpass4", "13800000002", "abc123");

        ChangePwdActivity byCode = start(ChangePwdActivity.class);
        click(byCode.findViewById(R.id.login));
        assertEquals("请输入验证码", toast());
        // Asking for a code disables the button, which blocks a second request while one is
        // pending.
        click(byCode.findViewById(R.id.tv_code));
        assertFalse(byCode.findViewById(R.id.tv_code).isClickable());
    }

    /** The change opened the main screen; the new account and password log in, the old ones not. */
    private void assertOnlyNewLogsIn(Activity last, String phone, String password, String oldPhone, String oldPassword) {
        // The screen that was left last must have opened MainActivity; this is checked before
        // logsIn starts new login screens.
        assertEquals(MainActivity.class.getName(), nextStarted(last).getComponent().getClassName());
        assertTrue(logsIn(phone, password));
        assertFalse(logsIn(oldPhone, oldPassword));
    }

    /** Whether the login screen logs in with account and password (the school screen opens). */
    private boolean logsIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        // tv_topwd switches the login screen to password mode, and the agreement box must be
        // ticked or the login will not go ahead.
        click(login.findViewById(R.id.tv_topwd));
        type(login, R.id.et_tel, account);
        type(login, R.id.et_pwd, password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        click(login.findViewById(R.id.login));
        settle();
        Intent next = nextStarted(login);
        // Any failure to move on, including nothing started at all, counts as a failed login.
        return next != null && SchoolActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private static int uploads() {
        // Returns zero until the first upload creates the "uploads" array on the server.
        return server.data().has("uploads") ? server.data().getAsJsonArray("uploads").size() : 0;
    }

    /** Whether the image view shows a picture loaded from an address (not the placeholder). */
    private static boolean loaded(Activity activity, int id) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) activity.findViewById(id)).getDrawable();
        // A picture counts as loaded only when it is a bitmap that did not come from the ic_face
        // placeholder resource.
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                && org.robolectric.Shadows.shadowOf(drawable).getCreatedFromResId() != R.mipmap.ic_face;
    }

    /** What the picture picker hands back: one picture on the device. */
    private static Intent picked() throws Exception {
        // A real 40 by 40 PNG is written so the upload code has an actual file to read; the path
        // is returned in a list under the image selector's result key.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(file.getPath());
        return new Intent().putStringArrayListExtra(com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT, paths);
    }
}
