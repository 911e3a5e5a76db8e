/*
 * Starts the older register, sign-in and password screens directly with the extras they read, and
 * follows each path against OaServer. openCode opens VerificationActivity with a from mode and a
 * phone, then waits for the issued code; openInputPwd opens the password screen for MEMBER.
 * Registration runs through code, password, and name with the protocol ticked, and ends signed in
 * on MainActivity. The forget path ends back on the sign-in screen with a new password.
 */
package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OaServer;

/**
 * The older register / password path, which nothing opens now (LoginActivity never asks for
 * actionCode), so its screens are started directly as actionCode would.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountPathTest {
    /** On the staff roster, without an account yet. */
    private static final String NEW_MEMBER = "13800000007";
    /**
     * This phone has an account whose password is abc123, which the sign-in tests below use.
     */
    private static final String MEMBER = "13800000001";

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void registerWithCodePasswordAndNameGoesToTheMainScreen() {
        VerificationActivity verify = openCode("register", NEW_MEMBER);
        // Typing the whole code moves on to PwdSettingActivity without any button press.
        type(verify, R.id.et_white_verify, OaServer.smsCode(NEW_MEMBER));
        PwdSettingActivity pwd = started(PwdSettingActivity.class);
        type(pwd, R.id.et_login_account, "pass1234");
        click(pwd, R.id.btn_next);
        NicknameActivity name = started(NicknameActivity.class);
        type(name, R.id.et_nickname, "王小明");
        // iv_protocol ticks the agreement; without it the name is refused, as
        // registerNeedsTheProtocolAndAValidName shows.
        click(name, R.id.iv_protocol);
        click(name, R.id.btn_next);
        started(MainActivity.class);
        assertFalse(TextUtils.isEmpty(OaHelper.getToken()));
    }

    @Test
    public void passwordForAKnownPhoneGoesToTheMainScreen() {
        InputPwdActivity input = openInputPwd();
        type(input, R.id.et_login_password, "abc123");
        click(input, R.id.bt_login);
        started(MainActivity.class);
        assertFalse(TextUtils.isEmpty(OaHelper.getToken()));
        assertEquals(MEMBER, OaHelper.getUserInfo().getMobile());
    }

    @Test
    public void findPasswordSetsANewOneWithTheForgetCode() {
        // Here the app itself opens the code screen, with from set to forget rather than through
        // openCode, so the test waits for the code on its own.
        click(openInputPwd(), R.id.tv_find_pwd);
        VerificationActivity verify = started(VerificationActivity.class);
        assertEquals("forget", verify.getIntent().getStringExtra("from"));
        await(() -> OaServer.smsCode(MEMBER) != null);
        type(verify, R.id.et_white_verify, OaServer.smsCode(MEMBER));
        PwdSettingActivity pwd = started(PwdSettingActivity.class);
        type(pwd, R.id.et_login_account, "newpass1");
        click(pwd, R.id.btn_next);
        started(LoginActivity.class);
        // The changed password must now sign MEMBER in.
        AppFlow.signIn(MEMBER, "newpass1");
    }

    @Test
    public void aWrongRegisterCodeStaysOnTheCodeScreen() {
        VerificationActivity verify = openCode("register", NEW_MEMBER);
        // The typed code always differs from the issued one: 111111 when that is 000000, else
        // 000000.
        type(verify, R.id.et_white_verify, OaServer.smsCode(NEW_MEMBER).equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已失效".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void registerNeedsTheProtocolAndAValidName() {
        // The name screen is opened directly with the phone and password carried as extras, which
        // skips the code and password steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NicknameActivity.class)
                .putExtra("phone", NEW_MEMBER).putExtra("passWord", "pass1234");
        NicknameActivity name = AppFlow.open(NicknameActivity.class, intent);
        type(name, R.id.et_nickname, "王小明");
        // On the first press the agreement is still unticked, so the protocol toast comes even
        // though the name is valid.
        click(name, R.id.btn_next);
        assertEquals("请阅读并同意用户注册协议", AppFlow.toast());
        click(name, R.id.iv_protocol);
        // A single character is below the minimum of 2 in the name rule.
        type(name, R.id.et_nickname, "王");
        click(name, R.id.btn_next);
        assertEquals("个人姓名需为2-50位中文、字母或英文符号", AppFlow.toast());
        // Idles 500 ms first, so that a delayed screen start would already show before the test
        // asserts that none happened.
        AppFlow.idle(500);
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void aWrongOrInvalidPasswordIsRefused() {
        InputPwdActivity input = openInputPwd();
        // Three characters fail the local rule, whose toast is read at once from
        // R.string.password_reg; wrong123 passes that rule and is refused by the server, hence the
        // await.
        type(input, R.id.et_login_password, "abc");
        click(input, R.id.bt_login);
        assertEquals(input.getString(R.string.password_reg), AppFlow.toast());
        type(input, R.id.et_login_password, "wrong123");
        click(input, R.id.bt_login);
        await(() -> "密码错误".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
        assertTrue(TextUtils.isEmpty(OaHelper.getToken()));
    }

    private VerificationActivity openCode(String from, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("from", from).putExtra("phone", phone);
        VerificationActivity verify = AppFlow.open(VerificationActivity.class, intent);
        // Waits for the code the screen requests on opening, so the caller can type
        // OaServer.smsCode(phone) right away.
        await(() -> OaServer.smsCode(phone) != null);
        return verify;
    }

    /** As LoginActivity.actionCode opens it for a known phone. */
    private InputPwdActivity openInputPwd() {
        // The phone travels to the screen in the activity_str extra.
        return AppFlow.open(InputPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputPwdActivity.class).putExtra("activity_str", MEMBER));
    }
}
