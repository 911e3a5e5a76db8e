package drareza.com.cn.login;

import static drareza.com.cn.login.AppFlow.signIn;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.com.drareza.oa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OaServer;

/** Change phone: SMS code (type 3) to the new number, the change is sent, then sign in with the new number. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    private static final String OLD = "13800000002", NEW = "13700000009";

    @Before
    public void setUp() {
        AppFlow.signedOut();
        signIn(OLD, "abc123");
    }

    @Test
    public void changePhoneThenSignInWithTheNewNumber() {
        VerificationActivity verify = openReplace();
        type(verify, R.id.et_green_verify, OaServer.smsCode(NEW));
        started(LoginActivity.class);
        signIn(NEW, "abc123");
    }

    @Test
    public void aWrongCodeStaysOnTheCodeScreenUntilTheRightOne() {
        VerificationActivity verify = openReplace();
        type(verify, R.id.et_green_verify, OaServer.smsCode(NEW).equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已失效".equals(AppFlow.toast()));
        assertNull(AppFlow.nextStarted());
        type(verify, R.id.et_green_verify, OaServer.smsCode(NEW));
        started(LoginActivity.class);
    }

    /** Opens the code screen with the extras InputNewPhoneActivity sends (the Mine screens are not in the build yet). */
    private VerificationActivity openReplace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("from", "replace")
                .putExtra("title", "更换手机号")
                .putExtra("phone", OLD)
                .putExtra("oldPhone", NEW)
                .putExtra("passWord", "abc123");
        VerificationActivity verify = AppFlow.open(VerificationActivity.class, intent);
        await(() -> OaServer.smsCode(NEW) != null);
        return verify;
    }
}
