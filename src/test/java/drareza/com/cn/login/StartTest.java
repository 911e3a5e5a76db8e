package drareza.com.cn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start job: the launcher goes to sign-in without a token and to the main route with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static class MainRoute extends Activity {
    }

    private Intent launchSplash() {
        ActivityController<SplashActivityV2> splash = Robolectric.buildActivity(SplashActivityV2.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutTokenTheSignInScreenShows() {
        OaHelper.setToken("");
        Intent next = launchSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_login_account));
        assertNotNull(login.findViewById(R.id.et_login_password));
    }

    @Test
    public void withTokenTheSplashGoesToTheMainRoute() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/home/main",
                RouteMeta.build(RouteType.ACTIVITY, MainRoute.class, "/home/main", "home", -1, Integer.MIN_VALUE)));
        OaHelper.setCurrentUserState("0");
        OaHelper.setToken("saved-token");
        Intent next = launchSplash();
        assertEquals(MainRoute.class.getName(), next.getComponent().getClassName());
    }
}
