/*
 * Tests the password reset reached from inside the signed-in app. setUp signs PHONE in with abc123
 * and keeps the main screen. openReset walks the settings menus by their shown labels to the code
 * screen and waits for the issued code, which the tests type into et_green_verify. The new
 * password then sends the user back to sign-in, where it must work.
 */
package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.signIn;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.mine.MineAccountActivity;
import drareza.com.cn.oa.mine.Screens;
import drareza.com.cn.oa.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OaServer;

/** Reset password from the account screen: SMS code (type 2), a new password, then sign in with it. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String PHONE = "13800000001";
    /**
     * The main screen from setUp, where openReset starts its walk.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.signedOut();
        main = signIn(PHONE, "abc123");
    }

    @Test
    public void resetPasswordThenSignInWithTheNewOne() {
        VerificationActivity verify = openReset();
        type(verify, R.id.et_green_verify, OaServer.smsCode(PHONE));
        PwdSettingActivity pwd = started(PwdSettingActivity.class);
        type(pwd, R.id.et_login_account, "newpass1");
        click(pwd, R.id.btn_next);
        // After the success toast the app returns to the sign-in screen.
        await(() -> "成功！请重新登录".equals(AppFlow.toast()));
        started(LoginActivity.class);
        signIn(PHONE, "newpass1");
    }

    @Test
    public void aWrongCodeStaysOnTheCodeScreen() {
        VerificationActivity verify = openReset();
        // This code differs from the issued one in every case: 111111 when that is 000000, else
        // 000000.
        type(verify, R.id.et_green_verify, OaServer.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已失效".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void anInvalidNewPasswordIsRefused() {
        VerificationActivity verify = openReset();
        type(verify, R.id.et_green_verify, OaServer.smsCode(PHONE));
        PwdSettingActivity pwd = started(PwdSettingActivity.class);
        // Three characters fail the rule in R.string.password_reg, and that toast is read at once,
        // on the press.
        type(pwd, R.id.et_login_account, "abc");
        click(pwd, R.id.btn_next);
        assertEquals(pwd.getString(R.string.password_reg), AppFlow.toast());
        // Idles 500 ms so that a late screen start would be seen before the test asserts that none
        // happened.
        AppFlow.idle(500);
        assertNull(AppFlow.nextStarted());
    }

    /** Opens the code screen from the account screen: 我的, 设置, 账号与安全, 重置密码. */
    private VerificationActivity openReset() {
        Screens.tab(main, "我的");
        Screens.tap(main, "设置");
        Screens.tap(started(SettingActivity.class), "账号与安全");
        Screens.tap(started(MineAccountActivity.class), "重置密码");
        VerificationActivity verify = started(VerificationActivity.class);
        // Waits for the code that the screen requests on opening.
        await(() -> OaServer.smsCode(PHONE) != null);
        return verify;
    }
}
