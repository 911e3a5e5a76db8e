/*
 * Follows four entries of the main screen from the sign-in made in setUp: the Work tab's follows
 * and salary cells, and the Mine tab's invite and about entries. Taps go through Screens and
 * AppFlow, and dialogs are reached through ShadowDialog's latest dialog. Started intents and
 * services are read back from Robolectric to check what each screen asked the system to do. The
 * salary test reads the SMS code that OaServer recorded, and the about test signs in a second
 * account that is offered a newer release.
 */
package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.DevelopingActivity;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.service.DownLoadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.OaServer;

/** The Work tab's follows and salary, and the Mine tab's invite and about screens. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {
    /**
     * Main screen of the account signed in before each test; the about test replaces it with the
     * second account's.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppFlow.signedOut();
        main = AppFlow.signIn("13800000001", "abc123");
    }

    @Test
    public void aFollowedTaskShowsAndUnfollowRemovesIt() {
        Screens.tab(main, "工作");
        // Cell 0 of the Work tab's second grid opens the follows list.
        Screens.cell(main, R.id.gv_second, 0);
        MyFollowActivity follows = started(MyFollowActivity.class);
        await(() -> Screens.shows(follows, "年度品牌推广方案"));
        Screens.tap(follows, "取消关注");
        // The follow list is queried on the server directly and must be empty before the screen is
        // checked. This ties the task's disappearance from the screen to a real unfollow.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> Screens.get("taskCollectionView?page=1&perPage=10").getAsJsonArray("resqList").size() == 0);
        await(() -> !Screens.shows(follows, "年度品牌推广方案"));
    }

    @Test
    public void salaryOfLastMonthAfterTheSmsCode() {
        Screens.tab(main, "工作");
        // Cell 2 leads to an SMS check before the salary sheet. The code is polled from OaServer
        // until it has been sent, and typing it is enough to start the salary screen, with no
        // further tap.
        Screens.cell(main, R.id.gv_second, 2);
        AuthenticateActivity auth = started(AuthenticateActivity.class);
        Screens.tap(auth, "获取验证码");
        await(() -> OaServer.smsCode("13800000001") != null);
        type(auth, R.id.et_code, OaServer.smsCode("13800000001"));
        SalarySheetActivity salary = started(SalarySheetActivity.class);
        await(() -> text(salary, R.id.tv_real_total).equals("15365.00"));
        assertEquals("18000.00", text(salary, R.id.tv_cock_total));
        // Hidden amounts, then shown again.
        click(salary, R.id.iv_real_eye);
        assertEquals("****", text(salary, R.id.tv_real_total));
        click(salary, R.id.iv_real_eye);
        assertEquals("15365.00", text(salary, R.id.tv_real_total));
        // The picker starts at this month, which has no slip yet.
        ViewGroup bar = (ViewGroup) salary.findViewById(R.id.tv_more).getParent();
        // The period picker is reached as the last child of the toolbar row that holds tv_more,
        // since it has no id used here.
        Screens.tap(bar.getChildAt(bar.getChildCount() - 1));
        Screens.tap(AppFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> text(salary, R.id.tv_real_total).equals("0.00"));
        // June 2026, before the raise of July, has the slip then in force.
        Screens.tap(bar.getChildAt(bar.getChildCount() - 1));
        // Only the year and month are given, so pickDate turns just the first two wheels.
        LogSteps.pickDate(2026, 6);
        await(() -> text(salary, R.id.tv_real_total).equals("14215.00"));
        assertEquals("16500.00", text(salary, R.id.tv_cock_total));
    }

    @Test
    public void inviteAPhoneThroughTheShare() {
        Screens.tab(main, "我的");
        Screens.tap(main, "邀请有礼");
        InviteCodeShareActivity invite = started(InviteCodeShareActivity.class);
        await(() -> text(invite, R.id.tv_code).equals("318001"));
        Screens.tap(invite, "分享");
        // Sharing with an empty mobile number only shows a toast. With a number, the confirm
        // dialog and then the SMS choice start an intent whose extras carry the share code, and
        // the mobile field is cleared afterwards.
        assertEquals("请输入手机号", AppFlow.toast());
        type(invite, R.id.et_mobile, "13700000011");
        Screens.tap(invite, "分享");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Screens.tap(AppFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信"));
        Intent share = AppFlow.nextStarted();
        assertTrue(share.toString(), String.valueOf(share.getExtras()).contains("shareCode=318001"));
        await(() -> text(invite, R.id.et_mobile).isEmpty());
    }

    @Test
    public void aboutChecksTheVersionAndDownloadsANewOne() {
        Screens.tab(main, "我的");
        Screens.tap(main, "关于");
        AboutActivity about = started(AboutActivity.class);
        // The first account is told it is up to date, and the user agreement entry opens
        // DevelopingActivity.
        await(() -> Screens.shows(about, "已更新至最新版本"));
        Screens.tap(about, "用户协议");
        started(DevelopingActivity.class);

        // 13800000006 is offered the newer release.
        main = AppFlow.signIn("13800000006", "abc123");
        Screens.tab(main, "我的");
        Screens.tap(main, "关于");
        AboutActivity again = started(AboutActivity.class);
        await(() -> Screens.shows(again, "发现新版本"));
        Screens.tap(again, "版本更新");
        VersionUpdateDetailsActivity details = started(VersionUpdateDetailsActivity.class);
        Screens.tap(details, "立即更新");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_update));
        // Started services are taken one by one until the download service appears, skipping any
        // other service started on the way. The loop relies on the download service being among
        // them.
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DownLoadService.class.getName().equals(service.getComponent().getClassName()));
        // The download service gets the release's download address as its versionUrl extra.
        assertEquals("http://files.example:8147/apk/oa-1.1.0.apk", service.getStringExtra("versionUrl"));
    }
}
