/*
 * Drives the forgot-password screens end to end against OaServer. phoneScreen opens the phone
 * screen from sign-in, and smsSent submits a phone and waits until the server has issued its code.
 * codeChecked then types that code to reach the new-password screen. Each test builds on the
 * deepest helper it needs, then checks the toast it reads and whether a further screen was
 * started.
 */
package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.toast;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OaServer;

/** Forgot password from the sign-in screen: phone, SMS code, new password twice; then sign in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private final Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);

    @Before
    public void setUp() {
        // Every test starts signed out, so no token or user carries over from another test.
        AppFlow.signedOut();
    }

    @Test
    public void aNewPasswordReplacesTheOldOne() {
        ForgotPwdStep2Activity step2 = codeChecked("13800000002");
        type(step2, R.id.et_login_account, "newpass9");
        type(step2, R.id.et_login_account_confirm, "newpass9");
        // On this screen tv_send_code submits the two passwords, after which the app goes back to
        // the sign-in screen.
        click(step2, R.id.tv_send_code);
        LoginActivity login = started(LoginActivity.class);
        type(login, R.id.et_login_account, "13800000002");
        // The old password abc123 must now fail with the server's wrong-password toast before the
        // new one is tried.
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.btn_next);
        await(() -> "密码错误".equals(toast()));
        type(login, R.id.et_login_password, "newpass9");
        click(login, R.id.btn_next);
        started(MainActivity.class);
        assertEquals("13800000002", OaHelper.getUserInfo().getMobile());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        ForgotPwdStep1Activity step1 = smsSent("13800000002");
        String code = OaServer.smsCode("13800000002");
        // Picks a code that always differs from the issued one: if the server issued 000000 the
        // test types 111111, otherwise 000000.
        type(step1, R.id.et_white_verify, code.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已失效".equals(toast()));
        // No screen may follow the refused code, yet typing the real code afterwards still moves
        // on to step 2.
        assertNull(AppFlow.nextStarted());
        type(step1, R.id.et_white_verify, code);
        started(ForgotPwdStep2Activity.class);
    }

    @Test
    public void anInvalidPhoneIsRefused() {
        ForgotPwdActivity phone = phoneScreen();
        // The number has eleven digits but a leading 2, so the refusal does not come from a length
        // check; the toast is read at once, without await.
        type(phone, R.id.et_login_account, "23800000002");
        click(phone, R.id.tv_send_code);
        assertEquals("请输入11位合法的手机号", toast());
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void aPhoneWithoutAnAccountGetsNoCode() {
        ForgotPwdActivity phone = phoneScreen();
        type(phone, R.id.et_login_account, "13800000007");
        click(phone, R.id.tv_send_code);
        // The code screen still opens for a phone with no account; the refusal only comes later as
        // a toast, and the server records no code for it.
        started(ForgotPwdStep1Activity.class);
        await(() -> "该手机号未注册".equals(toast()));
        assertNull(OaServer.smsCode("13800000007"));
    }

    @Test
    public void theNewPasswordsAreChecked() {
        ForgotPwdStep2Activity step2 = codeChecked("13800000002");
        type(step2, R.id.et_login_account, "newpass9");
        // The match rule is tried first with two different passwords of valid length, then the
        // length rule with the matching three-character "new", below the minimum of 6.
        type(step2, R.id.et_login_account_confirm, "newpass8");
        click(step2, R.id.tv_send_code);
        assertEquals("两次密码不一致，请重新输入~", toast());
        type(step2, R.id.et_login_account, "new");
        type(step2, R.id.et_login_account_confirm, "new");
        click(step2, R.id.tv_send_code);
        assertEquals("密码需为6~16位的数字或字母", toast());
        assertNull(AppFlow.nextStarted());
    }

    private ForgotPwdActivity phoneScreen() {
        click(AppFlow.open(LoginActivity.class, start), R.id.tv_find_pwd);
        return started(ForgotPwdActivity.class);
    }

    /** Phone sent; the code screen asks the server for a code on open. */
    private ForgotPwdStep1Activity smsSent(String mobile) {
        ForgotPwdActivity phone = phoneScreen();
        type(phone, R.id.et_login_account, mobile);
        click(phone, R.id.tv_send_code);
        ForgotPwdStep1Activity step1 = started(ForgotPwdStep1Activity.class);
        // smsCode stays null until the server has sent a code for this phone, so callers can read
        // it as soon as this returns.
        await(() -> OaServer.smsCode(mobile) != null);
        return step1;
    }

    private ForgotPwdStep2Activity codeChecked(String mobile) {
        ForgotPwdStep1Activity step1 = smsSent(mobile);
        // Typing the whole code is enough to move on; no button is clicked.
        type(step1, R.id.et_white_verify, OaServer.smsCode(mobile));
        return started(ForgotPwdStep2Activity.class);
    }
}
