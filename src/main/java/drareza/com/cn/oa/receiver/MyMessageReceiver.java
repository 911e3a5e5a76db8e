/*
 * Handles push callbacks from the Alibaba push SDK for arriving notifications, raw messages and
 * notification taps. An arriving notification with pushType 100 is forwarded to WebSocketUtils.
 * When a notification is opened, its JSON extra data is parsed and the pushType chooses which
 * screen to start, with taskId and other fields copied into the Intent. The remaining callbacks
 * only log what they receive.
 */
package drareza.com.cn.oa.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.com.pl.bean.RefreshEven;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.drareza.module_im_chat.ui.websocket.GroupChatActivity;
import com.zhangke.websocket.util.LogUtil;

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
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "InitAliPushReceiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e(REC_TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        if (extraMap!=null&&extraMap.containsKey("pushType")){
            String pushType = extraMap.get("pushType");
            // Only pushType "100" reaches WebSocketUtils.notifyPush; a missing key, a null value
            // or any other type is just logged.
            if (pushType != null&&pushType.equals("100")){
                WebSocketUtils.notifyPush(extraMap);
            }
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Raw messages are only logged; nothing is dispatched from this callback.
        Log.e(REC_TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }


    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e(REC_TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        try {
            Intent intent;
            // Here extraMap arrives as a JSON string rather than a map. Malformed JSON throws a
            // JSONException, which the catch at the end absorbs, so no screen opens. A pushType
            // that matches no branch below also starts nothing.
            JSONObject jsonObject = new JSONObject(extraMap);
            String pushType = jsonObject.optString("pushType");
            String taskId = jsonObject.optString("taskId");
            Log.i(REC_TAG, "pushType: " + pushType+", taskId: "+ taskId);
            // Types 1, 4 and 5 open ApprovalDetails2Activity with identical extras: fromTo "2" and
            // task_id in a Bundle, plus taskId as activity_str set directly on the Intent.
            if ("1".equals(pushType)) {
                intent = new Intent(context, ApprovalDetails2Activity.class);
                // The new-task flag is required because startActivity is called from a receiver
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle=new Bundle();
                bundle.putString("fromTo", "2");
                bundle.putString("task_id", taskId);
                intent.putExtra("activity_str",taskId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if ("2".equals(pushType)) {
                // Types 2, 3 and 6 all open ETaskDetailsActivity and pass only taskId, under
                // activity_str.
                intent = new Intent(context, ETaskDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("activity_str",taskId);
                context.startActivity(intent);
            } else if ("3".equals(pushType)) {
                intent = new Intent(context, ETaskDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("activity_str",taskId);
                context.startActivity(intent);
            } else if ("4".equals(pushType)) {
                intent = new Intent(context, ApprovalDetails2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle=new Bundle();
                bundle.putString("fromTo", "2");
                bundle.putString("task_id", taskId);
                intent.putExtra("activity_str",taskId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }else if ("5".equals(pushType)) {
                intent = new Intent(context, ApprovalDetails2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle=new Bundle();
                bundle.putString("fromTo", "2");
                bundle.putString("task_id", taskId);
                intent.putExtra("activity_str",taskId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }else if ("6".equals(pushType)) {
                intent = new Intent(context, ETaskDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("activity_str",taskId);
                context.startActivity(intent);

            }else if ("7".equals(pushType)) {
                // Type 7 reads the extra fields type, state and messageId and passes them, with
                // taskId as approvalID, under the approval keys of the Bundle.
                String type = jsonObject.optString("type");
                String state = jsonObject.optString("state");
                String messageId = jsonObject.optString("messageId");
                Log.i(REC_TAG, "type: " + type+", state: "+ state);
                intent = new Intent(context, ApprovalDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle=new Bundle();
                bundle.putString("messageID",messageId);
                bundle.putString("fromTo","2");
                bundle.putString("approvalType",type);
                bundle.putString("approvalID",taskId);
                bundle.putString("approvalState",state);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }else if ("8".equals(pushType)) {
                intent = new Intent(context, SignInActivity.class);//签到
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }  else if ("9".equals(pushType)) {
                // Type 9 reuses the payload's type field as proposalType and, unlike the approval
                // branches, sets fromTo to "1".
                String messageId = jsonObject.optString("messageId");
                String proposalType = jsonObject.optString("type");
                intent = new Intent(context, ProposalDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle=new Bundle();
                bundle.putString("messageId",messageId);
                bundle.putString("fromTo","1");
                bundle.putString("proposalId",taskId);
                bundle.putString("proposalType",proposalType);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }  else if ("20".equals(pushType)||"21".equals(pushType)){
                // Types 20 and 21 both open the attendance screen with no extras.
                intent = new Intent(context, AttendanceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("22".equals(pushType)){
                // Opens the main screen that matches the current member state. The refresh event
                // is sticky, so a main screen that registers after startActivity still receives it.
                intent = new Intent(context, OaHelper.isOutMemberState() ? OutMemberMainActivity.class : MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().postSticky(new RefreshEven("切换到任务板块"));
            }
            else if ("100".equals(pushType)){
                // A chat notification opens a conversation only while the main screen is flagged
                // alive; otherwise the tap does nothing here.
                boolean isMainAlive = OaHelper.getIsMainAlive();
                LogUtil.d(REC_TAG,"isMainAlive:"+isMainAlive);
                if (isMainAlive) {
                    intent = new Intent();
                    // optInt yields 0 when chatType is absent or not numeric, so such a payload
                    // opens a one-to-one chat; any other value opens a group chat.
                    int chatType = jsonObject.optInt("chatType");
                    String userId = jsonObject.optString("userId");
                    String groupId = jsonObject.optString("groupId");
                    if (chatType==0){
                        intent.setClass(context, ChatActivity.class);
                    }else {
                        intent.setClass(context, GroupChatActivity.class);
                    }
                    // The notification title is passed on as the conversation name.
                    intent.putExtra("CONVERSATION_NAME",title);
                    // The conversation id is userId for a one-to-one chat and groupId for a group
                    // chat.
                    intent.putExtra("CONVERSATION_ID",chatType==0 ? userId : groupId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if ("300".equals(pushType)){
                // Type 300 opens a task node detail screen with the task id and the payload's
                // nodeId.
                intent = new Intent(context, NodeDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("task_id",taskId);
                bundle.putString("node_id", jsonObject.optString("nodeId"));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            // Parse errors are printed and swallowed, so a bad payload opens nothing and does not
            // crash the receiver.
            e.printStackTrace();
        }
    }

    /**
     * 消息被点击时处理
     * @param context 上下文对象
     * @param title 消息标题
     * @param summary 消息内容
     * @param extraMap 消息的拓展信息
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Taps with no configured action are only logged.
        Log.e(REC_TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // In-app notifications are only logged, together with their open type and target activity
        // or URL.
        Log.e(REC_TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Removal is only logged; the messageId is not used.
        Log.e(REC_TAG, "onNotificationRemoved");
    }
}
