/*
 * Drives the login and registration screens under Robolectric against the shared test server,
 * checking both what the screens show and what they persist. Each test starts an activity, fills
 * fields with type and ticks the agreement box with agree, clicks, then calls settle before
 * checking the session values in MyApplication and in FileUtil storage. The activity a screen
 * launches is read back with nextStarted and, where the flow continues, started from that same
 * intent, so the school page gets exactly the extras login gave it. Timed behaviour, such as the
 * code countdown and the school page's hand-off, is advanced with passTime instead of being waited
 * for.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.RegistelActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Logging in by password or by SMS code, and the registration screen. */
public class LoginTest extends AppTest {

    /**
     * The one number every test uses; the server's seed must know it, since the code test asks the
     * server for the code it sent here and the password test expects 123456 to be accepted.
     */
    private static final String PHONE = "13800000001";
    /**
     * Used to read what FileUtil stored, so the assertions check the persisted copies and not only
     * the in-memory fields.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the text directly, which still fires the field's text watchers, so logic tied to typing
     * (such as enabling the get-code button) runs.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Login and registration both refuse to proceed while this box is unchecked, as the check
     * tests show.
     */
    private static void agree(android.app.Activity activity) {
        ((CheckBox) activity.findViewById(R.id.cb_xy)).setChecked(true);
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheSchoolThenMain() {
        LoginActivity login = start(LoginActivity.class);
        // The password field group is only visible after switching to the password form.
        click(login.findViewById(R.id.tv_topwd));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_pwd, "123456");
        agree(login);
        click(login.findViewById(R.id.login));
        settle();

        // The token must be non-empty and match its stored copy; ids, school name and user id all
        // come from the seed's account.
        assertFalse(MyApplication.TOKEN.isEmpty());
        assertEquals(MyApplication.TOKEN, FileUtil.getString(context, "token"));
        assertEquals("1001", MyApplication.IDS);
        assertEquals("1001", FileUtil.getString(context, "ids"));
        assertEquals("实验中学", FileUtil.getString(context, "schoolname"));
        assertEquals("501", FileUtil.getString(context, "user_id"));
        // Login finishes itself on success; the school page is then started from the captured
        // intent so it receives the same extras.
        assertTrue(login.isFinishing());
        Intent school = nextStarted(login);
        assertEquals(SchoolActivity.class.getName(), school.getComponent().getClassName());

        SchoolActivity page = start(SchoolActivity.class, school);
        assertEquals("实验中学", ((TextView) page.findViewById(R.id.tv_1)).getText().toString());
        // The school page hands over to main by itself after about two seconds.
        passTime(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void codeLoginWithTheCodeTheServerSent() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // A seven-digit number leaves the get-code button unclickable; the full eleven-digit
        // number enables it.
        type(login, R.id.et_tel, "1380000");
        assertFalse(getCode.isClickable());
        type(login, R.id.et_tel, PHONE);
        assertTrue(getCode.isClickable());
        click(getCode);
        settle();
        // After sending, the button counts down from 60 seconds; 61 seconds later it has returned
        // to its first label.
        assertEquals("60s后重试", getCode.getText().toString());
        passTime(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());

        // The code is read back from the server, so this only passes if the request really reached
        // it.
        String code = server.codeFor(PHONE);
        assertNotNull("the server issued a code", code);
        type(login, R.id.et_cdoe, code);
        agree(login);
        click(login.findViewById(R.id.login));
        settle();
        assertEquals(SchoolActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(MyApplication.TOKEN, FileUtil.getString(context, "token"));
    }

    @Test
    public void theChecksBeforeSending() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号!", toast());

        // With everything empty, the agreement is reported before the empty account, so the checks
        // run agreement, account, then code or password, one toast at a time.
        click(login.findViewById(R.id.login));
        assertEquals("请勾选用户注册协议和隐私政策", toast());
        agree(login);
        click(login.findViewById(R.id.login));
        assertEquals("请输入账号!", toast());
        type(login, R.id.et_tel, PHONE);
        click(login.findViewById(R.id.login));
        assertEquals("请输入验证码!", toast());
        // Switching forms leaves the account field empty even though the number was typed in the
        // code form, so it is typed again.
        click(login.findViewById(R.id.tv_topwd));
        assertEquals("each way of logging in keeps its own account text", "", ((EditText) login.findViewById(R.id.et_tel)).getText().toString());
        type(login, R.id.et_tel, PHONE);
        click(login.findViewById(R.id.login));
        assertEquals("请输入密码!", toast());
        // None of the refused attempts started another screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void wrongPasswordOrCodeShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_topwd));
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_pwd, "wrong");
        agree(login);
        click(login.findViewById(R.id.login));
        settle();
        // The toast carries the server's own message for a wrong password.
        assertEquals("账号或密码错误", toast());

        // Back on the code form the number is typed again, since each form keeps its own account
        // text; the agreement stays ticked.
        click(login.findViewById(R.id.tv_tocode));
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_cdoe, "000000");
        click(login.findViewById(R.id.login));
        settle();
        assertEquals("验证码错误", toast());
        assertNull(nextStarted(login));
        // Failed logins store no token and leave the login screen open.
        assertEquals("", FileUtil.getString(context, "token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationScreenLogsInByCodeThenEntersFromTheSchoolPage() {
        RegistelActivity regist = start(RegistelActivity.class);
        type(regist, R.id.et_tel, PHONE);
        click(regist.findViewById(R.id.tv_get_code));
        settle();
        type(regist, R.id.et_cdoe, server.codeFor(PHONE));
        click(regist.findViewById(R.id.login));
        // Registration has its own agreement message and checks it only when login is clicked,
        // after the code is filled.
        assertEquals("请勾选用户注册协议", toast());
        agree(regist);
        click(regist.findViewById(R.id.login));
        settle();

        Intent school = nextStarted(regist);
        // Registration flags the school page with isLogin, which shows its enter button; clicking
        // it opens main at once, with no passTime needed.
        assertTrue(school.getBooleanExtra("isLogin", false));
        SchoolActivity page = start(SchoolActivity.class, school);
        View enter = page.findViewById(R.id.login);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertEquals(MainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
