/*
 * Follows registration from the sign-in screen against OaServer. registerScreen opens the phone
 * screen, smsSent submits a phone and waits for the issued code, and codeChecked types that code
 * to reach the invite-code step. nameAndPassword fills steps 3 and 4, which end back on the
 * sign-in screen. signIn then checks the phone that screen holds, signs in, and expects the main
 * screen for the phone's kind: MainActivity for a roster phone, OutMemberMainActivity for an
 * outside one.
 */
package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.toast;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.OutMemberMainActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OaServer;

/** Register from the sign-in screen (phone, SMS code, invite code or skip, name, password), then sign in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void rosterPhoneSkipsTheInviteCodeAndSignsIn() {
        RegisterStep2Activity step2 = codeChecked("13800000007");
        // A roster phone may skip the invite code through tv_more.
        click(step2, R.id.tv_more);
        signIn(nameAndPassword("赵磊", "pass1234"), "13800000007", "pass1234", MainActivity.class);
        assertEquals("13800000007", OaHelper.getUserInfo().getMobile());
        // The name typed in step 3 becomes the signed-in user's true name.
        assertEquals("赵磊", OaHelper.getUserInfo().getUserTrueName());
    }

    @Test
    public void outsidePhoneGivesAnInviteCodeAndSignsIn() {
        RegisterStep2Activity step2 = codeChecked("13912345678");
        // For an outside phone tv_more is hidden, so no skip is offered and an invite code has to
        // be typed.
        await(() -> step2.findViewById(R.id.tv_more).getVisibility() != View.VISIBLE);
        // Typing the code is enough; step 3 opens without a button press.
        type(step2, R.id.et_white_verify, "318002");
        signIn(nameAndPassword("孙悦", "pass1234"), "13912345678", "pass1234", OutMemberMainActivity.class);
        assertEquals("13912345678", OaHelper.getUserInfo().getMobile());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        RegisterStep1Activity step1 = smsSent("13800000007");
        String code = OaServer.smsCode("13800000007");
        // The typed code always differs from the issued one: 111111 if that is 000000, else
        // 000000.
        type(step1, R.id.et_white_verify, code.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已失效".equals(toast()));
        assertNull(AppFlow.nextStarted());
        type(step1, R.id.et_white_verify, code);
        started(RegisterStep2Activity.class);
    }

    @Test
    public void anInvalidPhoneIsRefused() {
        RegisterActivity phone = registerScreen();
        // Seven digits, short of the eleven that the toast asks for.
        type(phone, R.id.et_login_account, "1380000");
        click(phone, R.id.tv_send_code);
        assertEquals("请输入11位合法的手机号", toast());
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void aPhoneWithAnAccountGetsNoCode() {
        RegisterActivity phone = registerScreen();
        type(phone, R.id.et_login_account, "13800000001");
        click(phone, R.id.tv_send_code);
        // The code screen opens before the server's refusal arrives as a toast, and no code is
        // issued for a phone that already has an account.
        started(RegisterStep1Activity.class);
        await(() -> "该手机号已注册".equals(toast()));
        assertNull(OaServer.smsCode("13800000001"));
    }

    @Test
    public void aWrongInviteCodeIsRefused() {
        RegisterStep2Activity step2 = codeChecked("13912345678");
        // This phone is off the roster, so skipping is not offered, and the invite code 000000 is
        // refused.
        type(step2, R.id.et_white_verify, "000000");
        await(() -> "邀请码无效，请重新输入".equals(toast()));
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void theNameAndThePasswordsAreChecked() {
        click(codeChecked("13800000007"), R.id.tv_more);
        RegisterStep3Activity step3 = started(RegisterStep3Activity.class);
        // A name of only spaces counts as no name.
        type(step3, R.id.et_register_name, "  ");
        click(step3, R.id.tv_next_step);
        assertEquals("请输入您的姓名~", toast());
        type(step3, R.id.et_register_name, "赵磊");
        click(step3, R.id.tv_next_step);
        RegisterStep4Activity step4 = started(RegisterStep4Activity.class);
        type(step4, R.id.et_login_account, "pass1234");
        // Both passwords have a valid length but differ, so the match check is the one that fires.
        type(step4, R.id.et_login_account_confirm, "pass4321");
        click(step4, R.id.tv_finish);
        assertEquals("两次密码不一致，请重新输入~", toast());
        // pass! is five characters long and holds a sign, so it fails the 6 to 16
        // digits-or-letters rule.
        type(step4, R.id.et_login_account, "pass!");
        type(step4, R.id.et_login_account_confirm, "pass!");
        click(step4, R.id.tv_finish);
        assertEquals("密码需为6~16位的数字或字母", toast());
        assertNull(AppFlow.nextStarted());
    }

    private RegisterActivity registerScreen() {
        click(AppFlow.open(LoginActivity.class, start), R.id.tv_register);
        return started(RegisterActivity.class);
    }

    /** Phone sent; the code screen asks the server for a code on open. */
    private RegisterStep1Activity smsSent(String mobile) {
        RegisterActivity phone = registerScreen();
        type(phone, R.id.et_login_account, mobile);
        click(phone, R.id.tv_send_code);
        RegisterStep1Activity step1 = started(RegisterStep1Activity.class);
        // The code screen must carry the register title in tv_toolbar_title.
        assertEquals("注册", AppFlow.text(step1, R.id.tv_toolbar_title));
        await(() -> OaServer.smsCode(mobile) != null);
        return step1;
    }

    private RegisterStep2Activity codeChecked(String mobile) {
        RegisterStep1Activity step1 = smsSent(mobile);
        type(step1, R.id.et_white_verify, OaServer.smsCode(mobile));
        return started(RegisterStep2Activity.class);
    }

    /** Steps 3 and 4, once step 2 has gone on: back on the sign-in screen. */
    private static LoginActivity nameAndPassword(String name, String password) {
        RegisterStep3Activity step3 = started(RegisterStep3Activity.class);
        type(step3, R.id.et_register_name, name);
        click(step3, R.id.tv_next_step);
        RegisterStep4Activity step4 = started(RegisterStep4Activity.class);
        type(step4, R.id.et_login_account, password);
        type(step4, R.id.et_login_account_confirm, password);
        // tv_finish on step 4 completes registration and returns to the sign-in screen.
        click(step4, R.id.tv_finish);
        return started(LoginActivity.class);
    }

    /** The sign-in screen holds the new phone; with the password the app goes to the given route. */
    private static void signIn(LoginActivity login, String mobile, String password, Class<? extends Activity> route) {
        // The phone field is compared with its spaces removed, so a display grouped like 138 0000
        // 0007 still matches.
        assertEquals(mobile, AppFlow.text(login, R.id.et_login_account).replace(" ", ""));
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_next);
        started(route);
        // A non-empty token shows that the server accepted the sign-in.
        assertFalse(TextUtils.isEmpty(OaHelper.getToken()));
    }
}
