/*
 * Signs in through LoginActivity against the app's server and checks three things: where each kind
 * of member lands, the checks made before any request, and the server's refusals. signInFails
 * opens a fresh sign-in screen each time, submits, and returns the latest toast.
 */
package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.OutMemberMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in with phone and password: the token is kept and the app goes on to the member's main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void signInGoesToTheMainScreen() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        assertFalse(TextUtils.isEmpty(OaHelper.getToken()));
        assertEquals("13800000001", OaHelper.getUserInfo().getMobile());
        // The tab titles are compared as one string, joined by single spaces.
        assertEquals("消息 工作 任务 通讯录 我的", AppFlow.tabs(main));
    }

    @Test
    public void anOutsideMemberGoesToTheirOwnMainScreen() {
        LoginActivity login = AppFlow.open(LoginActivity.class, start);
        // This phone belongs to an outside member, who lands on OutMemberMainActivity with fewer
        // tabs.
        type(login, R.id.et_login_account, "13900000008");
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.btn_next);
        assertEquals("消息 通讯录 我的", AppFlow.tabs(AppFlow.started(OutMemberMainActivity.class)));
    }

    private String signInFails(String phone, String password) {
        LoginActivity login = AppFlow.open(LoginActivity.class, start);
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_next);
        // Idles 100 ms before reading the toast, which is enough for the local checks; for server
        // refusals the caller awaits the toast instead.
        AppFlow.idle(100);
        return AppFlow.toast();
    }

    @Test
    public void theFieldsAreCheckedBeforeAnyRequest() {
        assertEquals("请输入11位合法的手机号", signInFails("1380000", "abc123"));
        // A password of a single space counts as empty.
        assertEquals("请输入登录密码", signInFails("13800000001", " "));
        // abc is below the 6-character minimum.
        assertEquals("密码需为6~16位的数字或字母", signInFails("13800000001", "abc"));
        assertTrue(TextUtils.isEmpty(OaHelper.getToken()));
    }

    @Test
    public void theServerRefusesAWrongPasswordAndAnUnknownPhone() {
        signInFails("13800000001", "wrong123");
        await(() -> "密码错误".equals(AppFlow.toast()));
        // This phone has no account, so the server refuses it with its own toast.
        signInFails("13811112222", "abc123");
        await(() -> "该手机号未注册".equals(AppFlow.toast()));
        assertTrue(TextUtils.isEmpty(OaHelper.getToken()));
        assertEquals(null, AppFlow.nextStarted());
    }
}
