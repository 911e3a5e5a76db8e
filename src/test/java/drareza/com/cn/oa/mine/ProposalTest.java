/*
 * Drives the proposal screens end to end under Robolectric. createProposal signs in as the
 * creator, reaches My proposals through myProposals (Work tab, grid cell 4) and walks the three
 * creation steps; each test starts from that. The tests then read the stored record back over HTTP
 * through proposal and Screens.get. They also check what the approver account sees and does, and
 * what the creator can still edit. Activities are taken with started in the order the app launched
 * them, so each helper must run on the screen that opened last.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.task.ChoiceExecutorsActivity;
import drareza.com.cn.oa.task.DepartmentPersonActivity;
import drareza.com.cn.oa.work.NewProposalStep1Activity;
import drareza.com.cn.oa.work.NewProposalStep2Activity;
import drareza.com.cn.oa.work.NewProposalStep3Activity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Proposals: create one in three steps with an attachment, see it in My proposals, approve and discuss it, its process, edit it. */
@RunWith(RobolectricTestRunner.class)
public class ProposalTest {

    @Before
    public void setUp() {
        // Each test begins signed out, so the sign-in done inside myProposals decides which
        // account the screens belong to.
        AppFlow.signedOut();
    }

    /**
     * Signs in with the shared password, selects the Work tab and taps cell index 4 of its second
     * grid, then returns the My proposals screen that tap started; calling it again reopens the
     * list, fetched afresh, for a possibly different account.
     */
    private static MyProposalActivity myProposals(String phone) {
        MainActivity main = AppFlow.signIn(phone, "abc123");
        Screens.tab(main, "工作");
        Screens.cell(main, R.id.gv_second, 4);
        return started(MyProposalActivity.class);
    }

    /**
     * Reads the proposal with this id as the signed-in user and unwraps its proposalDetail object;
     * the tests look up id 2, the id the proposal made by createProposal is read back under.
     */
    private static JsonObject proposal(int id) {
        return Screens.get("proposal/detail?proposalId=" + id).getAsJsonObject("proposalDetail");
    }

    /** Picks a whole department as executors or collaborators, as the chooser returns them. */
    private static void pickDepartment(NewProposalStep2Activity step2, int field, int department) {
        click(step2, field);
        // The request is taken from the started intents instead of through started so the same
        // intent can be handed back with receiveResult below.
        Intent request = AppFlow.nextStarted();
        assertEquals(ChoiceExecutorsActivity.class.getName(), request.getComponent().getClassName());
        ChoiceExecutorsActivity chooser = AppFlow.open(ChoiceExecutorsActivity.class, request);
        // Waits for the four department rows to load; tapping a row's ll_main selects the whole
        // department, whereas ll_subset (used for the leader) opens its people.
        await(() -> Screens.rows(chooser, R.id.rc_choice_executors) == 4);
        Screens.tap(Screens.item(chooser.findViewById(R.id.rc_choice_executors), department).findViewById(R.id.ll_main));
        click(chooser, R.id.rb_complete);
        // The chooser's result code and intent are delivered to step 2 by hand; without this the
        // executor or collaborator field would stay empty.
        shadowOf(step2).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Lets step 2 handle the result on the main looper before the next assertion reads its
        // fields.
        AppFlow.idle(0);
    }

    /**
     * Pressing next with an empty name first checks the name-required toast, then name, content
     * and one picture are filled in; the values entered here are the ones the other tests assert
     * on.
     */
    private static void createProposal() throws IOException {
        MyProposalActivity mine = myProposals("13800000002");
        click(mine, R.id.iv_add);
        NewProposalStep1Activity step1 = started(NewProposalStep1Activity.class);
        click(step1, R.id.tv_more);
        assertEquals("提案名称不能为空", AppFlow.toast());
        type(step1, R.id.et_proposal_name, "春季品牌推广");
        type(step1, R.id.et_content, "在杭州开展春季品牌推广活动");
        LogSteps.attachPicture(step1, "场地图.jpg");
        // The attachment arrives asynchronously; pressing next before the enclosure list has its
        // one row would move on without it, and the edit test later looks for that file name.
        await(() -> Screens.rows(step1, R.id.rc_enclosure) == 1);
        click(step1, R.id.tv_more);

        NewProposalStep2Activity step2 = started(NewProposalStep2Activity.class);
        click(step2, R.id.tv_more);
        assertEquals("请设置牵头人", AppFlow.toast());
        // The leader: one person of a department.
        click(step2, R.id.tv_leader);
        // Department row 1 is opened at ll_subset and person row 1 is picked; the leader then
        // reads straight from step 2 with no result handed back, unlike pickDepartment.
        ChoiceExecutorsActivity chooser = started(ChoiceExecutorsActivity.class);
        await(() -> Screens.rows(chooser, R.id.rc_choice_executors) == 4);
        Screens.tap(Screens.item(chooser.findViewById(R.id.rc_choice_executors), 1).findViewById(R.id.ll_subset));
        DepartmentPersonActivity people = started(DepartmentPersonActivity.class);
        await(() -> Screens.rows(people, R.id.rc_department) == 2);
        Screens.row(people, R.id.rc_department, 1);
        assertEquals("王强", text(step2, R.id.tv_leader));
        // Executors are department row 2 and collaborators row 3; the first test finds their
        // members comma-joined in executePerson and collaborationPerson.
        pickDepartment(step2, R.id.tv_executor, 2);
        pickDepartment(step2, R.id.tv_coordinator, 3);
        // Region and platform are chosen in dialogs reached through the latest dialog; the region
        // needs its complete button, while the platform row applies on tap.
        click(step2, R.id.tv_region);
        Screens.row((RecyclerView) Screens.dialog(R.id.rc_city), 1);
        Screens.tap(Screens.dialog(R.id.bt_complete));
        assertEquals("杭州市", text(step2, R.id.tv_region));
        click(step2, R.id.tv_platform);
        Screens.row((RecyclerView) Screens.dialog(R.id.rc_pop_list), 0);
        assertEquals("微信公众号", text(step2, R.id.tv_platform));
        click(step2, R.id.tv_more);

        NewProposalStep3Activity step3 = started(NewProposalStep3Activity.class);
        // Step 3 lists four departments and rows 0 and 2 are ticked; the first test then finds two
        // entries in flowApprovalList.
        await(() -> Screens.rows(step3, R.id.rc_department) == 4);
        Screens.tap(Screens.item(step3.findViewById(R.id.rc_department), 0).findViewById(R.id.iv_check));
        Screens.tap(Screens.item(step3.findViewById(R.id.rc_department), 2).findViewById(R.id.iv_check));
        click(step3, R.id.tv_more);
        // Sending is asynchronous, so the test waits for the success toast instead of reading it
        // at once.
        await(() -> "提案发起成功".equals(AppFlow.toast()));
    }

    @Test
    public void createAProposalThenSeeItInMyProposals() throws IOException {
        createProposal();
        // Checks the stored record field by field against what createProposal entered.
        JsonObject p = proposal(2);
        assertEquals("春季品牌推广", p.get("proposalName").getAsString());
        assertEquals("王强", p.get("leadPerson").getAsString());
        assertEquals("刘洋,陈静,赵磊", p.get("executePerson").getAsString());
        assertEquals("杨敏,孙悦", p.get("collaborationPerson").getAsString());
        assertEquals("杭州市", p.get("area").getAsString());
        assertEquals(2, p.getAsJsonArray("flowApprovalList").size());
        // Reopening My proposals as the creator fetches the list again so it includes the new
        // entry.
        MyProposalActivity again = myProposals("13800000002");
        await(() -> Screens.shows(again, "春季品牌推广"));
        // listed with the day it was made
        View row = Screens.item(again.findViewById(R.id.rc_proposal), 0);
        assertEquals("春季品牌推广", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The create time must start with today's date formatted as yyyy.MM.dd, for example a
        // proposal made on the first of March shows a text beginning with that day's yyyy.03.01.
        assertTrue(((TextView) row.findViewById(R.id.tv_create_time)).getText().toString()
                .startsWith(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date())));
    }

    @Test
    public void anApproverPassesItThenItsDiscussionAndProcess() throws IOException {
        createProposal();
        // The approver account switches to the tab of proposals awaiting its approval, where row 0
        // is the proposal just created.
        MyProposalActivity mine = myProposals("13800000001");
        Screens.tap(mine, "我审批的");
        await(() -> Screens.shows(mine, "春季品牌推广"));
        Screens.row(mine, R.id.rc_proposal, 0);
        ProposalDetailsActivity details = started(ProposalDetailsActivity.class);
        // Waits until the details have loaded the pending state before checking that the pass
        // button is visible.
        await(() -> text(details, R.id.tv_state).equals("待审批"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_pass).getVisibility());
        click(details, R.id.iv_pass);
        ProposalApprovalActivity approval = started(ProposalApprovalActivity.class);
        type(approval, R.id.et_content, "同意，注意控制预算");
        click(approval, R.id.bt_next_step);
        // The approval screen finishes after sending; waiting on isFinishing keeps the reads below
        // from running before the decision is stored.
        await(approval::isFinishing);
        JsonArray flow = proposal(2).getAsJsonArray("flowApprovalList");
        // The first flow step's state now reads 01 while the proposal's own state still reads 00.
        assertEquals("01", flow.get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("00", proposal(2).get("state").getAsString());

        // The discussion screen shows the approver; the comment text is also read from the discuss
        // endpoint, under the first flow step's commentList.
        click(details, R.id.bt_discussion);
        DiscussionActivity discussion = started(DiscussionActivity.class);
        await(() -> Screens.shows(discussion, "审批人：张伟"));
        assertEquals("同意，注意控制预算", Screens.get("proposal/discuss?proposalId=2").getAsJsonObject("proposalDiscuss")
                .getAsJsonArray("flowApprovalList").get(0).getAsJsonObject().getAsJsonArray("commentList").get(0).getAsJsonObject().get("content").getAsString());
        // The process screen opens from the same details screen and lists the approver.
        click(details, R.id.tv_process);
        ProposalProcessActivity process = started(ProposalProcessActivity.class);
        assertTrue(Screens.shows(process, "张伟"));
    }

    @Test
    public void theCreatorEditsItWhileNobodyHasDecided() throws IOException {
        createProposal();
        // With nobody having decided, tv_more on the details screen becomes the edit action; the
        // test waits for both its label and its visibility, and for the attachment name to load.
        MyProposalActivity mine = myProposals("13800000002");
        await(() -> Screens.shows(mine, "春季品牌推广"));
        Screens.row(mine, R.id.rc_proposal, 0);
        ProposalDetailsActivity details = started(ProposalDetailsActivity.class);
        await(() -> text(details, R.id.tv_more).equals("修改") && details.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        await(() -> Screens.shows(details, "场地图.jpg"));
        click(details, R.id.tv_more);
        // Editing reuses the three creation steps pre-filled from the stored proposal: only the
        // name changes, step 2 still shows the leader and step 3 is sent as it stands.
        NewProposalStep1Activity step1 = started(NewProposalStep1Activity.class);
        type(step1, R.id.et_proposal_name, "春夏品牌推广");
        click(step1, R.id.tv_more);
        NewProposalStep2Activity step2 = started(NewProposalStep2Activity.class);
        assertEquals("王强", text(step2, R.id.tv_leader));
        click(step2, R.id.tv_more);
        NewProposalStep3Activity step3 = started(NewProposalStep3Activity.class);
        click(step3, R.id.tv_more);
        await(() -> "提案修改成功".equals(AppFlow.toast()));
        // The same id 2 is updated in place, and the untouched leader keeps its value.
        assertEquals("春夏品牌推广", proposal(2).get("proposalName").getAsString());
        assertEquals("王强", proposal(2).get("leadPerson").getAsString());
    }
}
