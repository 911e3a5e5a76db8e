/*
 * Checks that an unknown token sends the user to sign-in: the splash screen opens with the token
 * already set, and the test waits for the next started intent.
 */
package drareza.com.cn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import cn.com.pl.util.OaHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An expired session: HTTP 401 signs the user out and opens the sign-in screen (action "login"). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void anUnknownTokenSignsOutAndOpensSignIn() {
        AppFlow.signedOut();
        OaHelper.setToken("expired-token");
        SplashActivity splash = AppFlow.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // A one-element array lets the lambda hand the started intent out, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        AppFlow.await(() -> (next[0] = AppFlow.nextStarted()) != null);
        assertEquals("login", next[0].getAction());
        // The intent names only an action, so the package manager resolves it to find the screen
        // it opens.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        assertTrue(TextUtils.isEmpty(OaHelper.getToken()));
        assertTrue(splash.isFinishing());
    }
}
