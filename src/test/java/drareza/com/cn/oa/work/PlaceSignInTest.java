/*
 * Tests signing in at a place and the lists of the day's sign-ins. setUp writes the current area
 * and the nearby places as system properties, each place as name@lat,lng separated by semicolons;
 * tearDown clears them. The first test signs in twice, the second time at a place picked from the
 * nearby list, and finds both in the day's list. The second test leaves only a distant place and
 * expects the chooser to cancel. The third runs the timed sign-in service that the main screen
 * starts, then checks the list.
 */
package drareza.com.cn.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.service.RegularSignInService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in at a place from the attendance screen, fine-tuning it, and the day's sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSignInTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
        // The area and place properties must be set before the screens open, since every test
        // reads them.
        System.setProperty("amap.aoi", "星河大厦");
        System.setProperty("amap.pois", "星河大厦B座@30.2778,120.1368;文三路口@30.2781,120.1370");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.aoi");
        // Clearing both properties keeps this test's places out of tests that run later.
        System.clearProperty("amap.pois");
    }

    @Test
    public void aSignInAtAFineTunedPlaceShowsInTheDaysSignIns() {
        AttendanceActivity attendance = AttendanceTest.openAttendance();
        AppFlow.click(attendance, R.id.tv_more);
        SignInActivity signIn = AppFlow.started(SignInActivity.class);
        AppFlow.await(() -> "星河大厦".equals(AppFlow.text(signIn, R.id.tv_address)));
        AppFlow.click(signIn, R.id.ll_sign_in);
        // Each sign-in raises the day's count shown in the tip, from 1 here to 2 after the second
        // sign-in.
        AppFlow.await(() -> "今日你已经签到1次".equals(AppFlow.text(signIn, R.id.tv_sign_in_tips)));

        AppFlow.click(signIn, R.id.tv_choice_location);
        ChoiceLocationActivity choice = AppFlow.started(ChoiceLocationActivity.class);
        // The two places from setUp become the chooser's two rows; row 1 is the second place.
        AppFlow.await(() -> Screens.rows(choice, R.id.rc_location_list) == 2);
        Screens.tapRow(choice, R.id.rc_location_list, 1);
        AppFlow.click(choice, R.id.tv_more);
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The chooser's own result intent is handed back to the sign-in screen, so its address
        // label changes to the picked place.
        shadowOf(signIn).receiveResult(new Intent(signIn, ChoiceLocationActivity.class), Activity.RESULT_OK,
                shadowOf(choice).getResultIntent());
        assertEquals("文三路口", AppFlow.text(signIn, R.id.tv_address));
        AppFlow.click(signIn, R.id.ll_sign_in);
        AppFlow.await(() -> "今日你已经签到2次".equals(AppFlow.text(signIn, R.id.tv_sign_in_tips)));

        AppFlow.click(signIn, R.id.tv_more);
        SignInStatisticsActivity mine = AppFlow.started(SignInStatisticsActivity.class);
        AppFlow.await(() -> Screens.rows(mine, R.id.rc_sign_in_list) == 2);
        assertTrue(Screens.shows(mine, "星河大厦"));
        assertTrue(Screens.shows(mine, R.id.rc_sign_in_list, "文三路口"));
    }

    @Test
    public void withNoPlaceNearbyTheButtonCancels() {
        // With only a far-off place left, the chooser finds no results and its button turns into a
        // cancel.
        System.setProperty("amap.pois", "西溪湿地@30.2700,120.0700");
        AttendanceActivity attendance = AttendanceTest.openAttendance();
        AppFlow.click(attendance, R.id.tv_more);
        SignInActivity signIn = AppFlow.started(SignInActivity.class);
        AppFlow.click(signIn, R.id.tv_choice_location);
        ChoiceLocationActivity choice = AppFlow.started(ChoiceLocationActivity.class);
        AppFlow.await(() -> "取消".equals(AppFlow.text(choice, R.id.tv_more)));
        assertEquals("无搜索结果", AppFlow.toast());
        AppFlow.click(choice, R.id.tv_more);
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(choice).getResultCode());
    }

    @Test
    public void theTimedSignInOfTheMainScreenShowsInMySignIns() {
        AppFlow.signIn("13800000004", "abc123");
        Intent started;
        // Started services are taken one at a time until the timed sign-in service turns up or
        // none are left. A null result then fails the next assertion.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !RegularSignInService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("the main screen starts the timed sign-in", started != null);
        // The service is built from the captured intent and started, so its sign-in runs inside
        // the test.
        Robolectric.buildService(RegularSignInService.class, started).create().startCommand(0, 1);
        AppFlow.idle(500);

        SignInStatisticsActivity mine = AppFlow.open(SignInStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInStatisticsActivity.class));
        // Exactly one row is expected: the timed sign-in that just ran.
        AppFlow.await(() -> Screens.rows(mine, R.id.rc_sign_in_list) == 1);
        assertTrue(Screens.shows(mine, "星河大厦"));
        // A non-empty name label shows the list was filled for the signed-in user.
        assertTrue(!TextUtils.isEmpty(AppFlow.text(mine, R.id.tv_name)));
    }
}
