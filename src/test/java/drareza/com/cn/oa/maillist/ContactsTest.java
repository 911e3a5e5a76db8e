/*
 * Robolectric tests of the Contacts tab, driven through the shared Screens and AppFlow helpers.
 * contacts signs in a phone and switches to the 通讯录 tab. Lists and cards load asynchronously, so
 * each test awaits rows or text before acting. Changes the app writes, such as a disabled member
 * or a department message, are read back with Screens.get from the service the app talks to. The
 * card test also covers the masked and full number, the clipboard, the dial Intent and the chat
 * start.
 */
package drareza.com.cn.oa.maillist;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.started;
import static drareza.com.cn.login.AppFlow.text;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.login.LoginActivity;
import drareza.com.cn.oa.OutMemberMainActivity;
import drareza.com.cn.oa.mine.OutMemberListActivity;
import drareza.com.cn.oa.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Contacts tab: the department's people, a person's card, the company and its departments, search, outside members. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        AppFlow.signedOut();
    }

    private static Activity contacts(String phone) {
        Activity main = AppFlow.signIn(phone, "abc123");
        Screens.tab(main, "通讯录");
        return main;
    }

    @Test
    public void theDepartmentsPeopleAndAPersonsCard() {
        Activity main = contacts("13800000002");
        // The department list loads after the tab opens, so its two rows are awaited before row 1
        // is tapped.
        await(() -> Screens.rows(main, R.id.rc_mail_list) == 2);
        Screens.row(main, R.id.rc_mail_list, 1);
        MailPersonalDetailsActivity card = started(MailPersonalDetailsActivity.class);
        // The card shows the phone masked at first; the full number appears only after 查看完整号码.
        await(() -> text(card, R.id.tv_phone).equals("138*****003"));
        assertTrue(Screens.shows(card, "王强"));
        Screens.tap(card, "查看完整号码");
        assertEquals("13800000003", text(card, R.id.tv_phone));
        Screens.tap(card, "复制");
        assertEquals("已复制成功", AppFlow.toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 puts the person's email, not the phone number, on the clipboard.
        assertEquals("wangqiang@xinghe.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tap(card.findViewById(R.id.rl_phone));
        // Tapping the phone row only asks for confirmation; tv_sure then starts ACTION_DIAL with a
        // tel: URI.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Intent dial = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
        Screens.tap(card, "发消息");
        Intent chat = AppFlow.nextStarted();
        // 发消息 opens the chat module's ChatActivity.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void anAdminDisablesAContact() {
        Activity main = contacts("13800000001");
        // As the chat screens open a person's card.
        ARouter.getInstance().build("/person/person_detail").withString("activity_str", "3").navigation();
        // The ARouter path with activity_str "3" opens member 3's card, which shows the disable
        // button for this account.
        MailPersonalDetailsActivity card = started(MailPersonalDetailsActivity.class);
        await(() -> Screens.shows(card, "禁用该联系人"));
        Screens.tap(card, "禁用该联系人");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming writes through to the server, where member 3's status then reads "3".
        await(() -> "3".equals(Screens.get("members?memberId=3").get("status").getAsString()));
    }

    @Test
    public void theCompanyItsDepartmentsAndADepartmentMessage() {
        Activity main = contacts("13800000002");
        Screens.tap(main, "框架");
        MailCompanyDetailsActivity company = started(MailCompanyDetailsActivity.class);
        // Four department rows are awaited; row 2 opens a nested MailCompanyDetailsActivity for
        // that department.
        await(() -> Screens.rows(company, R.id.rc_department_list) == 4);
        Screens.row(company, R.id.rc_department_list, 2);
        MailCompanyDetailsActivity department = started(MailCompanyDetailsActivity.class);
        await(() -> Screens.rows(department, R.id.rc_department_p_list) == 3);

        Screens.tap(company, "更多");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mail_message));
        // After the dialog's message entry, a row opens CommentActivity instead of a department.
        Screens.row(company, R.id.rc_department_list, 1);
        CommentActivity comment = started(CommentActivity.class);
        type(comment, R.id.et_comment, "本周五下午部门例会");
        click(comment, R.id.tv_more);
        // The comment screen closes once the message is saved, and the message then sits on the
        // second entry of departmentList.
        await(comment::isFinishing);
        JsonElement market = Screens.get("departments").getAsJsonArray("departmentList").get(1);
        assertEquals("本周五下午部门例会", market.getAsJsonObject().get("departmentMessage").getAsString());
    }

    @Test
    public void aDepartmentsMembers() {
        contacts("13800000002");
        // The bean is built from JSON with only an id and a name, which is all this screen is
        // given to load that department's members.
        DepartmentsBean.DepartmentListBean market = new Gson().fromJson("{departmentId:2,departmentName:市场部}", DepartmentsBean.DepartmentListBean.class);
        Activity department = AppFlow.open(DepartmentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartmentDetailsActivity.class).putExtra("bean", market));
        await(() -> Screens.rows(department, R.id.rc_mail_list) == 2);
        assertEquals("市场部", text(department, R.id.tv_toolbar_title));
        Screens.row(department, R.id.rc_mail_list, 1);
        MailPersonalDetailsActivity card = started(MailPersonalDetailsActivity.class);
        await(() -> text(card, R.id.tv_phone).equals("138*****003"));
    }

    @Test
    public void searchByName() {
        Activity main = contacts("13800000002");
        Screens.tap(main, "搜索");
        MailSearchActivity search = started(MailSearchActivity.class);
        type(search, R.id.edit_search, "刘");
        await(() -> Screens.rows(search, R.id.rc_mail_search_list) == 1);
        // A search that finds no one leaves no earlier result on screen.
        type(search, R.id.edit_search, "无此人");
        await(() -> Screens.rows(search, R.id.rc_mail_search_list) == 0);
        type(search, R.id.edit_search, "刘");
        // Searching again after the empty result brings the single match back, so the list
        // refreshes on every change of text.
        await(() -> Screens.rows(search, R.id.rc_mail_search_list) == 1);
        Screens.row(search, R.id.rc_mail_search_list, 0);
        MailPersonalDetailsActivity card = started(MailPersonalDetailsActivity.class);
        await(() -> Screens.shows(card, "技术主管"));
    }

    @Test
    public void outsideMembers() {
        Activity main = contacts("13800000002");
        Screens.tap(main, "外部人员");
        OutMemberListActivity list = started(OutMemberListActivity.class);
        await(() -> Screens.rows(list, R.id.recycle) == 1);
        assertTrue(Screens.shows(list, "周婷"));

        // An outside member sees the member who invited them.
        AppFlow.signedOut();
        // Signing out mid-test lets the same test sign in again as the outside member through the
        // login form.
        LoginActivity login = AppFlow.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_login_account, "13900000008");
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.btn_next);
        OutMemberMainActivity out = started(OutMemberMainActivity.class);
        Screens.tab(out, "通讯录");
        // The outside member's contacts hold a single row: the member who invited them.
        await(() -> Screens.rows(out, R.id.rc_mail_list) == 1);
        assertTrue(Screens.shows(out, "李娜"));
    }
}
