/*
 * Handles a tapped push notification by opening the main screen first, OutMemberMainActivity when
 * OaHelper.isOutMemberState() is true and MainActivity otherwise, and then reading the saved user
 * profile to decide what comes next. With a gesture password set, the raw extras are posted as a
 * sticky EventBus event instead of being routed here. Otherwise the pushType value in the extras
 * picks a detail screen, and the other extras become its arguments. The activity registers with
 * EventBus in onCreate, unregisters in onDestroy, and finishes itself once routing is done.
 */
package drareza.com.cn.oa.alipush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.OutMemberMainActivity;
import drareza.com.cn.oa.mine.ProposalDetailsActivity;
import drareza.com.cn.oa.task.ETaskDetailsActivity;
import drareza.com.cn.oa.task.NodeDetailActivity;
import drareza.com.cn.oa.work.ApprovalDetails2Activity;
import drareza.com.cn.oa.work.ApprovalDetailsActivity;
import drareza.com.cn.oa.work.AttendanceActivity;
import drareza.com.cn.oa.work.SignInActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  :   自定义弹框推送处理
 * </pre>
 */

public class PopupPushActivity extends AndroidPopupActivity {

    final static String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.i("EventBusRegister: ", "PopupPushActivity");
        }

    }

    /**
     * Routing is driven entirely by extMap, the key-value extras delivered with the opened
     * notification; title and content are only logged.
     */
    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        Log.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + content + ", extMap: " + extMap);
        // 首先跳转到主页

        {
            Intent mainIntent = null;
            if (OaHelper.isOutMemberState()) {
                mainIntent = new Intent(getApplicationContext(), OutMemberMainActivity.class);
            } else {
                mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because these starts go through the application
            // context rather than an Activity. The main screen is started before any detail screen
            // so that the detail opens above it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(mainIntent);
        }

        // With no saved user profile, nothing beyond the main screen is opened, and the method
        // still reaches finish().
        UserInfoBean userInfo = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfo != null) {
            // 判断用户是否设置过手势密码
            String isGesturePassword = userInfo.getIsGesturePassword();
            // Only the exact value "1" counts as set. Null, empty or any other string such as "0"
            // falls through to the direct routing below.
            if (!TextUtils.isEmpty(isGesturePassword) && isGesturePassword.equals("1")) {
                // Posting sticky means a subscriber that registers after this post still receives
                // the latest extras map; this activity's own pushDetails accepts such maps but has
                // an empty body.
                EventBus.getDefault().postSticky(extMap);
                Log.i("toPushJump", extMap.toString());
            } else {
                // optString yields an empty string for a missing key, so a push without taskId
                // passes "" on. A missing or unlisted pushType matches no branch, leaving only the
                // main screen open.
                JSONObject jsonObject = new JSONObject(extMap);
                // 获取推送消息类型
                String pushType = jsonObject.optString("pushType");
                String taskId = jsonObject.optString("taskId");
                Log.i(TAG, "pushType: " + pushType + ", taskId: " + taskId);
                // Types 1, 4 and 5 all open ApprovalDetails2Activity with fromTo "2" and the task
                // id under both task_id and activity_str. Types 2, 3 and 6 open
                // ETaskDetailsActivity with only activity_str.
                if ("1".equals(pushType)) {
                    // 跳转到审批详情
                    Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromTo", "2");
                    bundle.putString("task_id", taskId);
                    // activity_str is set directly on the intent while fromTo and task_id travel
                    // in the bundle; putExtras merges both into the same extras.
                    intent.putExtra("activity_str", taskId);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                } else if ("2".equals(pushType)) {
                    // 跳转到任务详情
                    Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity_str", taskId);
                    getApplicationContext().startActivity(intent);
                } else if ("3".equals(pushType)) {
                    // 跳转到任务详情
                    Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity_str", taskId);
                    getApplicationContext().startActivity(intent);
                } else if ("4".equals(pushType)) {
                    // 跳转到审批详情
                    Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromTo", "2");
                    bundle.putString("task_id", taskId);
                    intent.putExtra("activity_str", taskId);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                } else if ("5".equals(pushType)) {
                    // 跳转到审批详情
                    Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromTo", "2");
                    bundle.putString("task_id", taskId);
                    intent.putExtra("activity_str", taskId);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                } else if ("6".equals(pushType)) {
                    // 跳转到任务详情
                    Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity_str", taskId);
                    getApplicationContext().startActivity(intent);
                } else if ("7".equals(pushType)) {
                    // Type 7 reads three more extras. The push's taskId becomes approvalID and
                    // state becomes approvalState for ApprovalDetailsActivity, alongside messageID
                    // and approvalType.
                    String type = jsonObject.optString("type");
                    String state = jsonObject.optString("state");
                    String messageId = jsonObject.optString("messageId");
                    Log.i(TAG, "type: " + type + ", state: " + state);
                    // 审批
                    // 跳转到审批详情
                    Intent intent = new Intent(getApplicationContext(), ApprovalDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("messageID", messageId);
                    bundle.putString("fromTo", "2");
                    bundle.putString("approvalType", type);
                    bundle.putString("approvalID", taskId);
                    bundle.putString("approvalState", state);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                } else if ("8".equals(pushType)) {
                    // 签到
                    // 跳转到签到页
                    Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                    // The sign-in page gets no arguments from the push.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } else if ("9".equals(pushType)) {  // 意见征集
                    // 跳转到意见征集详情页
                    String messaageId = jsonObject.optString("messageId");
                    String type = jsonObject.optString("type");
                    Intent intent = new Intent(getApplicationContext(), ProposalDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("messageId", messaageId);
                    bundle.putString("fromTo", "1");
                    bundle.putString("proposalId", taskId);
                    bundle.putString("proposalType", type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("20".equals(pushType) || "21".equals(pushType)) {  // 考勤
                    // 跳转到考勤页面
                    Intent intent = new Intent(getApplicationContext(), AttendanceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);

                } else if ("22".equals(pushType)) {
                    // 任务板块推送类型
                    // 通知切换到任务板块
                    EventBus.getDefault().postSticky(new RefreshEven("切换到任务板块"));
                }else if ("300".equals(pushType)) {
                    // 跳转到任务节点详情
                    Intent intent = new Intent(getApplicationContext(), NodeDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", taskId);
                    // nodeId is read from the extras like the other keys and is passed as node_id
                    // alongside task_id.
                    bundle.putString("node_id", jsonObject.optString("nodeId"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
        // This runs on every path, so the activity ends once routing is done, while the activities
        // it started keep running.
        finish();
    }

    /**
     * Receives non-sticky RefreshEven posts on the main thread while registered; the body is
     * empty, so delivery has no effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEven refreshEven) {

    }

    /**
     * As a sticky subscriber it is handed the latest matching sticky map on register. The empty
     * body leaves that event stored for other subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void pushDetails(Map<String, String> extMap) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so EventBus holds no
        // reference to the finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
