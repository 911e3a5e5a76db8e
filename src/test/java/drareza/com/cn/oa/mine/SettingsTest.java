/*
 * Exercises the settings screens under Robolectric, each test reaching them through settings,
 * which signs out, signs in with the given phone and taps through the Mine tab. Covered are
 * logging out, a chat-record permission that differs by account, changing the phone after
 * re-entering the login password and confirming an SMS code read from OaServer, and turning on the
 * digit password. The digit password then gates later opens of the main screen. Screens and
 * AppFlow do the taps and run the main looper after each one.
 */
package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import cn.com.drareza.oa.R;

import com.drareza.module_im_chat.ui.ui.ChatRecordManageActivity;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.login.LoginActivity;
import drareza.com.cn.login.VerificationActivity;
import drareza.com.cn.oa.GestureCodeActivity;
import drareza.com.cn.oa.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.OaServer;

/** Settings: log out, chat-record management, and account and security (password, phone, digit password). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Main screen of the latest sign-in, replaced each time settings signs in again.
     */
    private MainActivity main;

    /**
     * Signs out first, so calling it twice in one test switches accounts, as the chat-record test
     * does.
     */
    private SettingActivity settings(String phone) {
        AppFlow.signedOut();
        main = AppFlow.signIn(phone, "abc123");
        Screens.tab(main, "我的");
        Screens.tap(main, "设置");
        return started(SettingActivity.class);
    }

    /**
     * Opens Account and security from the settings screen of a fresh sign-in.
     */
    private MineAccountActivity account(String phone) {
        Screens.tap(settings(phone), "账号与安全");
        return started(MineAccountActivity.class);
    }

    /**
     * Types a code on the on-screen keypad: for each character it finds the key inside
     * pass_code_view showing that digit and taps it, so "1357" is four taps.
     */
    private static void digits(Activity screen, String code) {
        for (char c : code.toCharArray()) {
            Screens.tap(AppFlow.withText(screen.findViewById(R.id.pass_code_view), String.valueOf(c)));
        }
    }

    @Test
    public void logOutThenSignInAgain() {
        SettingActivity settings = settings("13800000002");
        // Logging out asks for confirmation in a dialog; the login screen starts only after its
        // confirm button.
        Screens.tap(settings, "退出登录");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        started(LoginActivity.class);
        // The same account must still sign in after logging out.
        AppFlow.signIn("13800000002", "abc123");
    }

    @Test
    public void chatRecordsAreForAnAdminOnly() {
        // The first account reaches chat-record management; the second gets the no-permission
        // toast instead.
        Screens.tap(settings("13800000001"), "聊天记录管理");
        started(ChatRecordManageActivity.class);
        Screens.tap(settings("13800000002"), "聊天记录管理");
        assertEquals("您没有操作的权限!", AppFlow.toast());
        // A null from nextStarted shows the refusal started no screen.
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void changePhoneAfterTheLoginPassword() {
        Screens.tap(account("13800000002"), "更换手机号");
        UpdatePhoneActivity update = started(UpdatePhoneActivity.class);
        // A wrong login password stops here.
        click(update, R.id.btn_next);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText("abc999");
        // A wrong password typed into the dialog gives the wrong-password toast and leaves the
        // screen where it is.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> "密码错误".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
        // Next is pressed again, opening the dialog afresh, so getLatestDialog reads the new one.
        click(update, R.id.btn_next);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText("abc123");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        InputNewPhoneActivity input = started(InputNewPhoneActivity.class);
        // A phone that is taken is refused.
        type(input, R.id.et_new_phone, "13800000003");
        click(input, R.id.btn_done);
        await(() -> "该号码已被使用，不能作为新手机号".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
        // A number not yet in use is accepted and leads on to the verification screen.
        type(input, R.id.et_new_phone, "13700000009");
        click(input, R.id.btn_done);
        VerificationActivity verify = started(VerificationActivity.class);
        // The SMS code appears asynchronously, so the test waits until OaServer holds one for the
        // new number before typing it.
        await(() -> OaServer.smsCode("13700000009") != null);
        type(verify, R.id.et_green_verify, OaServer.smsCode("13700000009"));
        // Typing the code completes the change and returns to login, where the new number signs in
        // with the unchanged password.
        started(LoginActivity.class);
        AppFlow.signIn("13700000009", "abc123");
    }

    @Test
    public void digitPasswordOnThenTheMainScreenAsksForIt() {
        Screens.tap(account("13800000002"), "数字密码");
        GestureCodeSwitchActivity gesture = started(GestureCodeSwitchActivity.class);
        Switch on = gesture.findViewById(R.id.sh_gesture_code);
        // The switch reacts to a finger only (isPressed).
        on.setPressed(true);
        // Turning the switch on first asks for the login password on an authentication screen.
        on.performClick();
        AuthenticationActivity auth = started(AuthenticationActivity.class);
        type(auth, R.id.et_password, "abc123");
        click(auth, R.id.bt_next_step);
        SettingGestureCodeActivity set = started(SettingGestureCodeActivity.class);
        // The first four taps set the code; the next four must repeat it.
        digits(set, "1357");
        // Two entries that differ are refused.
        digits(set, "2468");
        assertEquals("两次密码不一致", AppFlow.toast());
        // Four deletes clear the mismatched entry; entering the first code again then matches and
        // the setting succeeds.
        Screens.tap(set.findViewById(R.id.tv_delete));
        Screens.tap(set.findViewById(R.id.tv_delete));
        Screens.tap(set.findViewById(R.id.tv_delete));
        Screens.tap(set.findViewById(R.id.tv_delete));
        digits(set, "1357");
        await(() -> "设置成功".equals(AppFlow.toast()));
        // The member record read back now carries isGesturePassword as "1".
        assertEquals("1", Screens.get("members").get("isGesturePassword").getAsString());

        // The next starts of the main screen (the first after setting it only notes it) ask for it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Opening MainActivity directly skips sign-in; everything this first open starts is
        // drained, idling between them, so started below sees only what the second open brings up.
        AppFlow.open(MainActivity.class, start);
        while (AppFlow.nextStarted() != null) {
            AppFlow.idle(0);
        }
        AppFlow.open(MainActivity.class, start);
        GestureCodeActivity gate = started(GestureCodeActivity.class);
        // A wrong code gives the wrong-code toast; after four deletes the right one finishes the
        // gate.
        digits(gate, "1111");
        assertEquals("数字密码错误", AppFlow.toast());
        Screens.tap(gate.findViewById(R.id.tv_delete));
        Screens.tap(gate.findViewById(R.id.tv_delete));
        Screens.tap(gate.findViewById(R.id.tv_delete));
        Screens.tap(gate.findViewById(R.id.tv_delete));
        digits(gate, "1357");
        assertEquals(true, gate.isFinishing());
    }
}
