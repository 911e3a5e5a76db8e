/*
 * Drives the splash screen under Robolectric from a signed-out state and checks which screen it
 * hands off to: the sign-in form when no token is stored, and the main screen once a user state
 * and token are saved through OaHelper. Both tests share launchSplash, which builds and sets up
 * the splash, advances time, asserts that the splash is finishing, and returns the intent it
 * started.
 */
package drareza.com.cn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start job: the launcher goes to sign-in without a token and to the main screen with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    private Intent launchSplash() {
        ActivityController<SplashActivityV2> splash = Robolectric.buildActivity(SplashActivityV2.class).setup();
        // Advancing 1000 ms lets any delayed hand-off the splash schedules run before the
        // finishing check.
        AppFlow.idle(1000);
        assertTrue(splash.get().isFinishing());
        return AppFlow.nextStarted();
    }

    @Test
    public void withoutTokenTheSignInScreenShows() {
        Intent next = launchSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is opened from the exact intent the splash produced, so any extras it
        // carries reach the activity.
        LoginActivity login = AppFlow.open(LoginActivity.class, next);
        assertNotNull(login.findViewById(R.id.et_login_account));
        assertNotNull(login.findViewById(R.id.et_login_password));
    }

    @Test
    public void withTokenTheSplashGoesToTheMainScreen() {
        // The user state and token are stored before launchSplash builds the splash, so they are
        // in place when it is set up.
        OaHelper.setCurrentUserState("0");
        OaHelper.setToken("saved-token");
        Intent next = launchSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
