/*
 * Robolectric tests that drive the app through the shared AppFlow helpers. Each test starts signed
 * out, signs in a seeded account, then checks which screen the app starts next. The digit-password
 * tests sign in an account that has a code set, then relaunch through SplashActivityV2 so that
 * GestureCodeActivity comes up. The push tests build an extras map, feed it to LocalPush.arrive or
 * LocalPush.tap with PopupPushActivity as the target, and read the resulting Intents off
 * AppFlow.nextStarted. A push tapped in the running app (flag true) and one tapped from the system
 * (flag false) take different paths, and a system push is held back until the digit password is
 * entered.
 */
package drareza.com.cn.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;

import cn.com.drareza.oa.R;

import com.alibaba.sdk.android.push.LocalPush;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.login.SplashActivityV2;
import drareza.com.cn.oa.alipush.PopupPushActivity;
import drareza.com.cn.oa.mine.AuthenticationActivity;
import drareza.com.cn.oa.mine.ProposalDetailsActivity;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.NodeDetailActivity;
import drareza.com.cn.oa.work.ApprovalDetails2Activity;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;
import drareza.com.cn.oa.work.AttendanceActivity;
import drareza.com.cn.oa.work.SignInActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The digit password at start and pushes: tapped in the running app, or from the system through the digit password. */
@RunWith(RobolectricTestRunner.class)
public class GestureAndPushTest {

    @Before
    public void setUp() {
        // Each test begins signed out, so nothing left by an earlier test's sign-in carries over
        // into this one.
        AppFlow.signedOut();
    }

    /** Signs in (the first start asks for no digit password), then starts the app again as the launcher does. */
    private static GestureCodeActivity restartWithDigitPassword() {
        AppFlow.signIn("13800000009", "abc123");
        // The splash hands off to MainActivity, which then starts GestureCodeActivity, so the two
        // started() calls below must stay in that order.
        AppFlow.open(SplashActivityV2.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivityV2.class));
        AppFlow.started(MainActivity.class);
        return AppFlow.started(GestureCodeActivity.class);
    }

    /**
     * Taps each character of digits on the pass-code view in turn; "2468" becomes four taps
     * labelled "2", "4", "6" and "8".
     */
    private static void code(GestureCodeActivity gesture, String digits) {
        for (char c : digits.toCharArray()) {
            Shell.tap(gesture.findViewById(R.id.pass_code_view), String.valueOf(c));
        }
    }

    /**
     * Builds a push's extras from alternating key and value arguments, so push("pushType", "22")
     * gives {pushType=22}. Arguments must come in pairs, because an odd count makes the lookup of
     * the last value run past the array.
     */
    private static Map<String, String> push(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void theDigitPasswordLetsOnlyTheRightCodeOn() {
        GestureCodeActivity gesture = restartWithDigitPassword();
        // The code screen handles Back itself (onKeyDown returns true), so the press does not get
        // past it.
        assertTrue(gesture.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // A wrong code shows the error toast and leaves the screen open.
        code(gesture, "1357");
        assertEquals("数字密码错误", AppFlow.toast());
        assertTrue(!gesture.isFinishing());
        for (int i = 0; i < 4; i++) {
            Shell.tap(gesture.getWindow().getDecorView(), "删除");
        }
        // Four presses of 删除 clear the entered digits, and with nothing left the delete button is
        // hidden.
        assertEquals(View.GONE, gesture.findViewById(R.id.tv_delete).getVisibility());
        Shell.tap(gesture.getWindow().getDecorView(), "忘记数字密码");
        Intent forgot = AppFlow.nextStarted();
        // The forgot-password link starts AuthenticationActivity with activity_str "1".
        assertEquals(AuthenticationActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("1", forgot.getStringExtra("activity_str"));
        code(gesture, "2468");
        // The right code finishes the screen and starts nothing further.
        assertTrue(gesture.isFinishing());
        assertNull(AppFlow.nextStarted());
        // About's "developing" page (opened as About opens it).
        DevelopingActivity developing = AppFlow.open(DevelopingActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevelopingActivity.class));
        // Opened this way, the developing page keeps its title bar visible.
        assertEquals(View.VISIBLE, developing.findViewById(R.id.rl_title_bar).getVisibility());
    }

    @Test
    public void aTappedPushOpensTheScreenItsTypeNames() {
        // The main screen is kept so its selected tab can be checked after the last push.
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // Each row holds a pushType, the screen a tap must open, and the extra that must carry the
        // push's taskId "5", or null where no id is checked.
        Object[][] cases = {{"1", ApprovalDetails2Activity.class, "task_id"}, {"4", ApprovalDetails2Activity.class, "task_id"},
                {"5", ApprovalDetails2Activity.class, "task_id"}, {"2", ETaskDetailsActivity.class, "activity_str"},
                {"3", ETaskDetailsActivity.class, "activity_str"}, {"6", ETaskDetailsActivity.class, "activity_str"},
                {"7", ApprovalDetailsActivity.class, "approvalID"}, {"8", SignInActivity.class, null},
                {"9", ProposalDetailsActivity.class, "proposalId"}, {"20", AttendanceActivity.class, null},
                {"21", AttendanceActivity.class, null}, {"300", NodeDetailActivity.class, "task_id"}};
        for (Object[] c : cases) {
            // Every case sends the same taskId, nodeId and type, so only pushType decides the
            // target screen.
            Map<String, String> push = push("pushType", (String) c[0], "taskId", "5", "nodeId", "2", "type", "01");
            LocalPush.arrive(RuntimeEnvironment.getApplication(), "通知", "内容", push);
            // The push arrives first and its notification is then tapped with the flag true,
            // routed through PopupPushActivity. idle(0) lets the posted start run before the
            // Intent is read.
            LocalPush.tap(RuntimeEnvironment.getApplication(), "通知", "内容", push, true, PopupPushActivity.class);
            AppFlow.idle(0);
            Intent next = AppFlow.nextStarted();
            // The pushType is the assertion message, so a failing row names itself.
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            if (c[2] != null) {
                assertEquals("5", next.getStringExtra((String) c[2]));
            }
        }
        // 22: the main screen, on its Task tab.
        LocalPush.tap(RuntimeEnvironment.getApplication(), "通知", "内容", push("pushType", "22"), true, PopupPushActivity.class);
        // pushType 22 carries no taskId and is tapped without arriving first; it brings
        // MainActivity back and selects tab index 2.
        AppFlow.idle(0);
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // The task tab shows its pages once its profile answer lands (and none is left for the next test).
        AppFlow.await(() -> AppFlow.withText(main.getWindow().getDecorView(), "主营任务") != null);
    }

    @Test
    public void aTaskPushFromTheSystemOpensTheClosedAppOnItsTaskTab() {
        MainActivity first = AppFlow.signIn("13800000001", "abc123");
        // Two back presses leave the app: the first only warns and the second finishes.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The app closes: Android destroys its finished screen.
        Instrumentation android = new Instrumentation();
        // The lifecycle is driven by hand through pause, stop and destroy, so the app is fully
        // closed before the push is tapped.
        android.callActivityOnPause(first);
        android.callActivityOnStop(first);
        android.callActivityOnDestroy(first);
        // The tap uses the flag false, as from the system, and the push never arrives first.
        // PopupPushActivity starts, then a fresh MainActivity that must open on tab index 2.
        LocalPush.tap(RuntimeEnvironment.getApplication(), "任务", "任务板块", push("pushType", "22"), false, PopupPushActivity.class);
        AppFlow.started(PopupPushActivity.class);
        MainActivity main = AppFlow.started(MainActivity.class);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        AppFlow.await(() -> AppFlow.withText(main.getWindow().getDecorView(), "主营任务") != null);
    }

    @Test
    public void theProposalPushOfTheMessageCentreOpensItsProposal() {
        AppFlow.signIn("13800000001", "abc123");
        Map<String, String> push = push("pushType", "9", "taskId", "1", "messageId", "2", "type", "1");
        LocalPush.tap(RuntimeEnvironment.getApplication(), "提案", "王强提交的提案", push, true, PopupPushActivity.class);
        AppFlow.idle(0);
        ProposalDetailsActivity proposal = AppFlow.started(ProposalDetailsActivity.class);
        // The proposal screen fills in asynchronously, so its name is awaited before the title is
        // checked.
        AppFlow.await(() -> "年会选题".equals(AppFlow.text(proposal, R.id.tv_proposal_name)));
        assertEquals("王强发起的提案", AppFlow.text(proposal, R.id.tv_title));
    }

    @Test
    public void aPushFromTheSystemWaitsForTheDigitPassword() {
        // This account has a digit password set, so a system push must not open its screen until
        // the code is entered.
        MainActivity main = AppFlow.signIn("13800000009", "abc123");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The app is closed; the push's notification opens it through the popup activity.
        LocalPush.tap(RuntimeEnvironment.getApplication(), "任务", "新任务", push("pushType", "2", "taskId", "7"), false, PopupPushActivity.class);
        AppFlow.started(PopupPushActivity.class);
        AppFlow.started(MainActivity.class);
        GestureCodeActivity gesture = AppFlow.started(GestureCodeActivity.class);
        // Popup, main and code screens start in that order, and nothing else starts while the code
        // is missing.
        assertNull(AppFlow.nextStarted());
        code(gesture, "2468");
        // The correct code releases the held push: pushType 2 opens ETaskDetailsActivity with the
        // taskId "7" as activity_str.
        Intent task = AppFlow.nextStarted();
        assertEquals(ETaskDetailsActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("7", task.getStringExtra("activity_str"));
        // Once opened, the push is not opened again at the next start.
        AppFlow.open(SplashActivityV2.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivityV2.class));
        AppFlow.started(MainActivity.class);
        code(AppFlow.started(GestureCodeActivity.class), "2468");
        assertNull(AppFlow.nextStarted());
    }

    @Test
    public void aPushFromTheSystemWithoutDigitPasswordOpensMainThenItsScreen() {
        // This account has no digit password, so the system push opens its screen straight away
        // without a code screen.
        AppFlow.signIn("13800000001", "abc123");
        LocalPush.tap(RuntimeEnvironment.getApplication(), "审批", "请假", push("pushType", "7", "taskId", "1", "type", "01", "state", "00",
                "messageId", "1"), false, PopupPushActivity.class);
        AppFlow.started(PopupPushActivity.class);
        // Both are started at once, the main screen first (the last started comes out first).
        Intent approval = AppFlow.nextStarted();
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        assertEquals(ApprovalDetailsActivity.class.getName(), approval.getComponent().getClassName());
        // For pushType 7, taskId is passed on as approvalID and messageId as messageID.
        assertEquals("1", approval.getStringExtra("approvalID"));
        assertEquals("1", approval.getStringExtra("messageID"));
    }
}
