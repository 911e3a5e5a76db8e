/*
 * Robolectric tests of what the main screens do once a sign-in lands, each starting from a
 * signed-out state. The employee account is followed through several steps: its user info loads,
 * the network receiver is registered, the one-time chat-tab guide appears, the digit-password
 * prompt follows, and two back presses exit. Two other accounts are answered with a newer version,
 * one optional and one forced, and the test checks their dialogs and the DownLoadService run. An
 * outside member signs in through LoginActivity and gets OutMemberMainActivity with three tabs.
 */
package drareza.com.cn.oa;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import com.drareza.module_im_chat.ui.receiver.NetworkConnectChangedReceiver;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.login.LoginActivity;
import drareza.com.cn.oa.mine.AuthenticationActivity;
import drareza.com.cn.oa.mine.CardQRCodeActivity;
import drareza.com.cn.oa.mine.SettingActivity;
import drareza.com.cn.oa.service.DownLoadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The main screens' start-up after sign-in: user info, version check, digit-password prompt, receiver, guide, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    @Test
    public void theEmployeeMainStartsUpAndBackTwiceLeaves() {
        MainActivity main = AppFlow.signIn("13800000001", "abc123");
        // User info arrives asynchronously, so the test waits until OaHelper holds the signed-in
        // member's name.
        await(() -> OaHelper.getUserInfo() != null && "张伟".equals(OaHelper.getUserInfo().getUserTrueName()));
        boolean receiver = false;
        // Scans every receiver registered with the application. The flag turns true once any of
        // them is a NetworkConnectChangedReceiver, so other receivers do not matter.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            receiver |= w.broadcastReceiver instanceof NetworkConnectChangedReceiver;
        }
        assertTrue(receiver);
        // The chat-tab guide shows once; a tap puts it away for good.
        idle(600);
        // idle(600) gives the guide time to appear before its visibility is read.
        View guide = main.findViewById(R.id.rl_guide_1);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // No newer version for this member; 2 s on, the digit password ("2", none set) is asked for.
        idle(2100);
        // Shell.dialog waits for the latest showing dialog, here the prompt to set a digit
        // password.
        Dialog prompt = Shell.dialog();
        assertEquals("设置数字密码", Shell.text(prompt, R.id.tv_title));
        Shell.tap(prompt.getWindow().getDecorView(), "前往设置");
        Intent next = AppFlow.nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The prompt's button opens AuthenticationActivity with activity_str "0", unlike the "1"
        // that the forgot-password link sends.
        assertEquals("0", next.getStringExtra("activity_str"));
        // Back twice leaves.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the warning toast and keeps the screen open.
        assertEquals("再按一次退出", AppFlow.toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Started again, the guide does not come back.
        MainActivity again = AppFlow.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle(600);
        // The dismissed guide stays dismissed, so a newly created MainActivity keeps it hidden.
        assertEquals(View.GONE, again.findViewById(R.id.rl_guide_1).getVisibility());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        AppFlow.signIn("13800000006", "abc123");
        Dialog update = Shell.dialog();
        assertEquals("新版本发布 1.1.0", Shell.text(update, R.id.tv_version_name));
        // This account is offered optional version 1.1.0, so the later-time option is visible.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_next_time).getVisibility());
        Shell.tap(update.getWindow().getDecorView(), "立即更新");
        assertFalse(update.isShowing());
        // Shell.startedService passes over other services started meanwhile, and fails if none of
        // this class was started.
        Intent service = Shell.startedService(DownLoadService.class);
        assertEquals("http://files.example:8147/apk/oa-1.1.0.apk", service.getStringExtra("versionUrl"));
        // The intent service is run synchronously here, so the downloaded file exists before it is
        // read.
        Robolectric.buildIntentService(DownLoadService.class, service).create().handleIntent();
        // The file name is built from the offered version.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "OA_1.1.0.apk");
        assertEquals("OA 1.1.0 (2)\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // idle(0) lets the completion toast posted after the download show.
        idle(0);
        assertEquals("下载完成", AppFlow.toast());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        AppFlow.signIn("13800000005", "abc123");
        Dialog update = Shell.dialog();
        assertEquals("新版本发布 2.0.0", Shell.text(update, R.id.tv_version_name));
        // This account gets forced version 2.0.0, so the later-time option is hidden.
        assertEquals(View.GONE, update.findViewById(R.id.tv_next_time).getVisibility());
        update.onBackPressed();
        idle(0);
        // Neither Back nor the update button closes the forced dialog, although the download still
        // starts.
        assertTrue(update.isShowing());
        Shell.tap(update.getWindow().getDecorView(), "立即更新");
        assertTrue(update.isShowing());
        Shell.startedService(DownLoadService.class);
    }

    @Test
    public void theOutsideMemberGetsChatContactsAndMine() {
        // The outside member signs in through the login form and lands on OutMemberMainActivity
        // rather than MainActivity.
        LoginActivity login = AppFlow.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppFlow.type(login, R.id.et_login_account, "13900000008");
        AppFlow.type(login, R.id.et_login_password, "abc123");
        AppFlow.click(login, R.id.btn_next);
        OutMemberMainActivity main = AppFlow.started(OutMemberMainActivity.class);
        // Only three tabs exist, read back joined by spaces.
        assertEquals("消息 通讯录 我的", AppFlow.tabs(main));
        await(() -> OaHelper.getUserInfo() != null && "周婷".equals(OaHelper.getUserInfo().getUserTrueName()));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle(0);
        // Tab index 2 is the Mine page, and its name is awaited because profile data loads after
        // the tab opens.
        await(() -> "周婷".equals(AppFlow.text(main, R.id.tv_name)));
        assertEquals("13900000008", AppFlow.text(main, R.id.tv_phone));
        Shell.tap(main.getWindow().getDecorView(), "分享名片");
        Intent share = AppFlow.nextStarted();
        assertEquals(CardQRCodeActivity.class.getName(), share.getComponent().getClassName());
        // Sharing the card sends the member's company name as an extra.
        assertEquals("明远广告有限公司", share.getStringExtra("companyName"));
        Shell.tap(main.getWindow().getDecorView(), "设置");
        assertEquals(SettingActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
        // No guide on this screen; back twice leaves it too.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // As on the employee screen, the second back press finishes the screen.
        assertTrue(main.isFinishing());
    }
}
