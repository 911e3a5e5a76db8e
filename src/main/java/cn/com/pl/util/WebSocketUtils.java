/*
 * Static helpers for the chat layer. They build outgoing socket messages from ChatBean rows, turn
 * incoming socket messages back into ChatBean rows, and keep the local greenDAO tables for
 * messages, conversations and groups in step through the DaoManager singleton. Message rows link
 * to conversation and group rows only by a shared id string: the peer's id for private chats and
 * the group id for group chats. Callers that delete, pin or rename one side use the matching
 * helpers here to touch the others. Other helpers turn message and conversation state into integer
 * action codes for long-press menus (getMsgOperationContent gives each code's label) and open or
 * save pictures.
 */
package cn.com.pl.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.pl.BaseApplication;
import cn.com.pl.R;
import cn.com.pl.bean.GroupInfo;
import cn.com.pl.bean.GroupUserServeModule;
import cn.com.pl.bean.event.ChatNotificationEvent;
import cn.com.pl.common_ui.PhotoDetailsActivity;
import cn.com.pl.im.WebSocketData;
import cn.com.pl.im.WebSocketModule;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.GroupModuleDao;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.GroupModule;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.im.greendao.module.MsgBody;
import cn.com.pl.view.DownLoadTask;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state: every member is static, and the single field is a mutable static shared
 * by all callers.
 */
public class WebSocketUtils {
    /**
     * 撤回消息的间隔时间：5min
     */
    public static long MSG_WITHDRAW_INTERVAL = 5 * 60 * 1000L;

    /**
     * 判断msgId 是否为空
     * @param module
     * @return
     */
    public static boolean isEmptyMsgId(WebSocketModule module){
        // A null module, a module with no data, and a null or empty msgId all count as empty, so
        // one test guards the later reads of module.data.msgId.
        if(module == null || module.data == null || TextUtils.isEmpty(module.data.msgId)) {
            return true;
        }
        return false;
    }


    /**
     * Changes the given chatBean: when it has no id yet, one from createMsgId is stored on the
     * bean. The row saved later and the outgoing message then carry the same msgId, which read
     * receipts and deletes look up. Only id, content, type and receiver go into the data part; the
     * sender id goes on the outer module. Chat type 0 is sent as businessType 101, and every other
     * value as 111.
     */
    public static WebSocketModule generateSendMsg(ChatBean chatBean){
        WebSocketModule msg = new WebSocketModule();
        WebSocketData data =  new WebSocketData();

        if(chatBean.getMsgCreateId() == null){
            chatBean.setMsgCreateId(createMsgId());
        }
        msg.userId = chatBean.getMsgSenderJid();//发送时带上本人id

        data.msgId = chatBean.getMsgCreateId();

        data.content = chatBean.getMsgContent();
        data.msgType = chatBean.getMsgType();

        data.toId = chatBean.getMsgReceiverJid();

        //0-私聊 1群聊
        if(chatBean.getMsgChatType() == 0){
            //私聊
            msg.businessType = 101;
        } else {
            //1-群聊
            msg.businessType = 111;
        }

        msg.data = data;
        return msg;
    }


    /**
     * Builds the local row for a received message. msg.data is read without a check, so msg and
     * its data must be non-null. Direction is 0 (incoming), and the send status and read flag both
     * start at 0.
     */
    public static ChatBean parserMsg(WebSocketModule msg, int chatType){
        WebSocketData data = msg.data;

        ChatBean chatBean = new ChatBean();
        //0-私聊 1-群聊
        chatBean.setMsgChatType(chatType);
        chatBean.setMsgCreateId(data.msgId);
        chatBean.setMsgSenderJid(data.fromId);

        // A zero dateTime is replaced by the local clock so the row still gets a usable time, e.g.
        // dateTime 0 becomes now, while dateTime 5000 is kept as 5000.
        chatBean.setMsgSendTime(data.dateTime == 0L ? System.currentTimeMillis() : data.dateTime);

        chatBean.setMsgSendStatus(0);
        chatBean.setMsgType(data.msgType);

        // The conversation key is the sender's id for chat type 0 and groupId for any other type,
        // so all messages from one peer or one group share a conversation. Only type 1 also copies
        // the group name.
        if(chatType == 0){
            //私聊
            chatBean.setConversationId(data.fromId);
        } else {
            //群聊
            chatBean.setConversationId(data.groupId);
        }

        chatBean.setDirection(0);
        chatBean.setMsgContent(data.content);
        chatBean.setIsRead(0);
        chatBean.setMsgSenderName(data.fromName);
        if(chatType == 1){
            //群聊
            chatBean.setGroupName(data.groupName);
        }

        return chatBean;
    }

    /**
     * 入库
     * @param chatBean
     */
    public static void saveChatMessage(ChatBean chatBean){
        // insertOrReplace replaces an existing row with the same primary key instead of failing,
        // so the same bean can be saved again after its fields change.
        DaoManager.getInstance().getChatDao().insertOrReplace(chatBean);
    }

    /**
     * 根据MSGdata 中的msgId 修改db中此条消息为已读
     * @param msg
     */
    public static ChatBean saveReadMsgInDb(WebSocketModule msg){
        // Returns null when the id is missing or no local row has it, so the caller can skip view
        // updates for messages it never stored.
        if(msg != null && msg.data != null && msg.data.msgId != null){
            ChatBean chatBean = DaoManager.getInstance().getChatDao().queryBuilder()
                    .where(ChatBeanDao.Properties.MsgCreateId.eq(msg.data.msgId))
                    .unique();

            //本地不存在该消息
            if(chatBean == null){
                return null;
            }

            //从服务器返回该消息被阅读通知
            if(msg.businessType == 104){
                chatBean.setIsRead(1);
            }else {
                //其他情况 读取data.readNum
                chatBean.setIsRead(msg.data.readNum);
            }

            // The changed row is written back, and the same instance is returned so the caller can
            // refresh what it shows.
            DaoManager.getInstance().getChatDao().update(chatBean);
            return chatBean;
        }

        return null;
    }

    /**
     * 更新会话列表
     * @param chatBean
     */
    public static void saveConversation(String conversationId,ChatBean chatBean){
        // Called with the conversation key of the message (peer id or group id). An existing row
        // only has its createTime set to the message time; its name and pin flag stay as they are.
        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(conversationId))
                .unique();

        if(conversation != null){
            //存在，就更新 会话时间
            conversation.setCreateTime(chatBean.getMsgSendTime() == null? System.currentTimeMillis() : chatBean.getMsgSendTime());
            DaoManager.getInstance().getConversationDao().update(conversation);
        }  else {
            //不存在在，就新增
            conversation = new Conversation();
            conversation.setConversationId(conversationId);
            conversation.setMsgChatType(chatBean.getMsgChatType());
            conversation.setCreateTime(chatBean.getMsgSendTime() == null? System.currentTimeMillis() : chatBean.getMsgSendTime());

            //私聊
            if(chatBean.getMsgChatType() == 0){
                // For a private chat the name is the other party's: the sender name when direction
                // is 0 (received), otherwise the receiver name of a message this user sent.
                if(chatBean.getDirection() == 0){
                    //0收到
                    conversation.setConversationName(chatBean.getMsgSenderName());
                } else {
                    //1发出
                    conversation.setConversationName(chatBean.getGetMsgReceiverName());
                }

            } else {
                //群聊
                conversation.setConversationName(chatBean.getGroupName());
            }

            DaoManager.getInstance().getConversationDao().insertOrReplace(conversation);
        }
    }

    /**
     * Appends a random number below 10000, without padding, to the millisecond time. For example,
     * time 1000 with draw 42 gives "100042" and with draw 7 gives "10007", so the id length
     * varies.
     */
    public static String createMsgId(){
        Random random = new Random();
        int num1 = random.nextInt(10000);
        return String.valueOf(System.currentTimeMillis()) + num1;
    }

    /**
     * 群解散 需要将群相关的记录删除
     * @param groupId
     */
    public static void deleteGroupDb(String groupId){
        // Removes, in order, the group row, every message whose conversation id is the group id,
        // and the conversation row. Each step does nothing when no row matches, so calling this
        // for an unknown or already removed group has no effect.
        GroupModule groupModule = DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(groupId))
                .unique();
        if(groupModule != null){
            DaoManager.getInstance().getGroupDao().delete(groupModule);
        }

        List<ChatBean> chatList = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.eq(groupId))
                .list();

        if(chatList != null && chatList.size() > 0){
            for(int i = 0; i < chatList.size(); i++){
                DaoManager.getInstance().getChatDao().delete(chatList.get(i));
            }
        }

        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(groupId))
                .unique();
        if(conversation != null){
            DaoManager.getInstance().getConversationDao().delete(conversation);
        }

    }

    /**
     * 新建群 写入群信息和会话
     * @param groupData
     */
    public static void addNewGroupInDb(GroupInfo groupData){
        // groupData.groupInfo must be non-null. If its member list is null or empty, the method
        // returns before writing anything, so neither the group nor its conversation is stored.
        GroupModule groupModule = new GroupModule();
        groupModule.setGroupName(groupData.groupInfo.groupName);

        //这里默认设置为本地时间
        groupModule.setCreateTime(System.currentTimeMillis());

        groupModule.setGroupId(groupData.groupInfo.groupId);
        groupModule.setOwnerId(groupData.groupInfo.ownerId);
        //设置群成员
        List<GroupUser> groupUsers = new ArrayList<>();
        List<GroupUserServeModule> list = groupData.groupInfo.groupUsers;
        if(list == null || list.size() == 0){
            return;
        }
        // Copies each server member into a GroupUser: userId becomes jid, jobName becomes job, and
        // chatLock becomes isSlience.
        for(int i = 0; i < list.size(); i++){
            GroupUserServeModule groupUserServeModule = list.get(i);
            GroupUser groupUser = new GroupUser();
            groupUser.name = groupUserServeModule.userName;
            groupUser.jid = groupUserServeModule.userId;
            groupUser.job = groupUserServeModule.jobName;
            groupUser.isSlience = groupUserServeModule.chatLock;
            groupUsers.add(groupUser);
        }
        groupModule.setGroupUsers(groupUsers);
        // insertOrReplace lets a repeated create overwrite a stored group row that has the same
        // primary key.
        DaoManager.getInstance().getGroupDao().insertOrReplace(groupModule);

        // A new conversation row is built rather than looked up. It gets the current time so the
        // new group sorts by creation time, and no pin flag is set.
        Conversation conversation = new Conversation();
        //群聊
        conversation.setMsgChatType(1);
        //根据会话id显示排序
        conversation.setCreateTime(System.currentTimeMillis());

        conversation.setConversationName(groupData.groupInfo.groupName);
        conversation.setConversationId(groupData.groupInfo.groupId);
        DaoManager.getInstance().getConversationDao().insertOrReplace(conversation);
    }


    /**
     * 出现于别人修改群名称、新增群成员
     * @param groupId
     * @return
     */
    public static ChatBean generateNotificationMsg(String groupId){
        // Makes an unsaved group row of message type 100 with a fresh id and the current time.
        // Content, sender and direction are left unset here.
        ChatBean chatBean = new ChatBean();
        chatBean.setMsgCreateId(createMsgId());
        chatBean.setMsgSendTime(System.currentTimeMillis());
        //1群聊
        chatBean.setMsgChatType(1);
        //消息通知
        chatBean.setMsgType(100);
        chatBean.setConversationId(groupId);
        return chatBean;
    }

    /**
     * 根据群id 获取群数据
     * @param groupId
     * @return
     */
    public static GroupModule getGroupModule(String groupId){
        // Returns null when no group row has this id. pin and unpin use this to reach the group
        // row that matches a group conversation.
        return DaoManager.getInstance().getGroupDao().queryBuilder()
                .where(GroupModuleDao.Properties.GroupId.eq(groupId))
                .unique();
    }

    /**
     * Works for any conversation id, private or group. A time of 0 is replaced by the current
     * clock, and no row is created when none exists.
     */
    public static void updateConversationTimes(String groupId, long time){
        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(groupId))
                .unique();

        if(conversation != null){
            conversation.setCreateTime(time ==0 ? System.currentTimeMillis() : time);
            DaoManager.getInstance().getConversationDao().update(conversation);
        }
    }



    /**
     * Compares each running process name to the given name, so the result is true only when a
     * process named exactly like the package is listed.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty name returns false without asking the package manager. Otherwise the lookup
     * either succeeds (true) or throws NameNotFoundException (false).
     */
    public static boolean checkApplication(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            BaseApplication.getApplication().getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到 对话页面
     * @param map
     */
    public static void notifyPush(Map<String, String> map) {
        // Reads the extras of a push and posts a ChatNotificationEvent on the default EventBus.
        // The event holds the notification id and the target key: userId for chatType "0", groupId
        // for "1". Any other chatType, a missing key or a null value posts nothing. The map itself
        // must be non-null.
        if(map.containsKey("chatType")){
            //根据chatType 判断私聊还是群聊
            String chatType = map.get("chatType");

            if(chatType != null){
                //私聊
                if (chatType.equals("0")) {
                    if (map.containsKey("userId") && map.containsKey("_ALIYUN_NOTIFICATION_ID_")) {
                        String userId = map.get("userId");
                        String notificationId = map.get("_ALIYUN_NOTIFICATION_ID_");

                        //防止出现空指针
                        if (userId != null && notificationId != null) {
                            EventBus.getDefault().post(new ChatNotificationEvent(notificationId, userId));
                        }
                    }
                }
                //群聊
                else if(chatType.equals("1")){
                    if(map.containsKey("groupId") && map.containsKey("_ALIYUN_NOTIFICATION_ID_")){
                        String groupId = map.get("groupId");
                        String notificationId = map.get("_ALIYUN_NOTIFICATION_ID_");

                        //防止出现空指针
                        if (groupId != null && notificationId != null) {
                            EventBus.getDefault().post(new ChatNotificationEvent(notificationId, groupId));
                        }
                    }
                }
            }
        }
    }

    /*会话操作*/
    /*
    返回值是相关操作的integer 集合
     */
    public static List<Integer> getConversationOperationList(String conversationId){
        // Returns null when no conversation row exists. Otherwise the list is [5, 7] or [6, 7]: a
        // null or false pin flag offers pin (5), a true one offers unpin (6), and delete chat (7)
        // always follows.
        Conversation conversation = getConversationModule(conversationId);
        if(conversation == null){
            return null;
        }

        List<Integer> operateList = new ArrayList<>();
        //设置置顶操作
        Boolean isTop = conversation.getIsTop();
        if(isTop == null || !isTop){
            //置顶聊天
            operateList.add(5);
        } else {
            //取消置顶
            operateList.add(6);
        }
        //添加删除聊天选项
        operateList.add(7);

        return operateList;
    }

    /**
     * Shared lookup for the menu, pin and unpin helpers. Returns null when no row has this id.
     */
    public static Conversation getConversationModule(String conversationId){
        return DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(conversationId))
                .unique();
    }


    /**
     * 根据消息类型获取，长按操作选项列表
     * @param bean
     * @return
     */
    public static List<Integer> getMsgOperationList(ChatBean bean){
        // A null bean or null type gives null, not an empty list. Types 0 and 6 offer copy (2) and
        // reply (8), and type 4 offers copy only. Type 1 offers save (3) only when received, and
        // other types add nothing of their own. Then withdraw (1) is added if isCanWithDraw
        // allows, and delete (0) always comes last. Example: this user's text sent two minutes ago
        // with status 1 gives [2, 8, 1, 0], and a received image gives [3, 0].
        if(bean == null){
            return null;
        }
        Integer type = bean.getMsgType();
        if(type == null){
            return null;
        }

        List<Integer> list = new ArrayList<>();
        switch (type){
            case 0:
                //复制
                list.add(2);
                //回复
                list.add(8);
                break;
            case 1:
                if(bean.getDirection() != null && bean.getDirection() == 0){
                    //只有接收到的 图片消息 可以保存到相册
                    list.add(3);
                }
                break;
            case 4:
                //复制
                list.add(2);
                break;
            case 6:
                //艾特消息：复制、回复
                list.add(2);
                list.add(8);
                break;
        }

        //撤回逻辑
        if(isCanWithDraw(bean)){
            list.add(1);
        }


        //删除消息
        list.add(0);
        return list;
    }

    /**
     * 是否可以撤回
     * @param bean
     * @return
     */
    public static boolean isCanWithDraw(ChatBean bean){
        // True only for an outgoing message (direction 1) with send status 1 whose send time is
        // less than MSG_WITHDRAW_INTERVAL ago. A null direction, status or time gives false. With
        // 300000 ms, a message sent 299999 ms ago qualifies, and one sent exactly 300000 ms ago
        // does not.
        if(bean == null){
            return false;
        }

        //只有本人发出的消息 才可以撤回 direction为1是自己发出的

        if(bean.getDirection() != null && bean.getDirection()==1
                && bean.getMsgSendStatus() != null && bean.getMsgSendStatus() == 1){
            Long time = bean.getMsgSendTime();
            if(time != null && System.currentTimeMillis() - time< MSG_WITHDRAW_INTERVAL){
                return true;
            }
        }

        return false;
    }

    /**
     * 删除单条消息
     * @param msgId
     */
    public static void deleteSingleMsg(String msgId){
        // Deletes only the message row; the conversation row stays even if this was its last
        // message.
        ChatBean chatBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId))
                .unique();
        if(chatBean != null){
            DaoManager.getInstance().getChatDao().delete(chatBean);
        }
    }

    /**
     * 删除所有聊天记录
     */
    public static void removeAllRecords(){
        //清空db 的消息记录
        DaoManager.getInstance().getChatDao().deleteAll();
        //清空会话记录
        DaoManager.getInstance().getConversationDao().deleteAll();
    }

    /**
     * 清空群聊聊天记录
     * @param conversationId
     */
    public static void removeGroupChatRecord(String conversationId){
        //清除群聊记录
        List<ChatBean> list = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgChatType.eq(1))
                .where(ChatBeanDao.Properties.ConversationId.eq(conversationId))
                .list();
        // The query above matches only rows whose chat type is 1 and whose conversation id
        // matches, since all chained where conditions must hold. Private-chat rows with the same
        // id are kept.
        if(list != null && list.size() > 0){
            for(int i=0; i<list.size();i++){
                //清空db 的消息记录
                DaoManager.getInstance().getChatDao().delete(list.get(i));
            }
        }

        // The conversation row is removed only if it is also a group conversation.
        // deleteChatRecords, by contrast, leaves the row in place.
        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(conversationId))
                .where(ConversationDao.Properties.MsgChatType.eq(1))
                .unique();

        //清空数据库会话记录
        if(conversation != null){
            DaoManager.getInstance().getConversationDao().delete(conversation);
        }
    }


    /**
     * 生成图片详情页
     * @param context
     * @param currentMsgId      当前图片显示的msgId
     * @param conversationId    当前会话id 获取会话中的图片列表
     */
    public static void toPhotoDetail(Context context, String currentMsgId, String conversationId){
        // Both ids must be non-null, and the conversation must hold at least one image message
        // (type 1), or no viewer opens.
        if(currentMsgId == null || conversationId == null){
            return;
        }

        List<ChatBean> list = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.eq(conversationId))
                .where(ChatBeanDao.Properties.MsgType.eq(1))
                .list();

        if(list == null || list.size() <= 0){
            return;
        }

        ArrayList<String> list_pics = new ArrayList<>();
        int pos = 0;
        for(int i=0; i<list.size(); i++){
            // Each image row's content is parsed as a MsgBody, and rows without a remotePath are
            // skipped, so pos counts only pictures actually added. Example: rows [A without path,
            // B, C] with C current give the list [B, C] and pos 1. If the current id is never
            // matched, pos stays 0.
            MsgBody body = new Gson().fromJson(list.get(i).getMsgContent(), MsgBody.class);
            if(body != null && body.remotePath != null){
                list_pics.add(body.remotePath);

                if(list.get(i).getMsgCreateId().equals(currentMsgId)){
                    pos = list_pics.size() - 1;
                }
            }
        }

        context.startActivity(new Intent(context, PhotoDetailsActivity.class)
                .putStringArrayListExtra("LIST", list_pics)
                .putExtra("IMAGE_POS", pos));

        // overridePendingTransition exists only on Activity, so a context that is not an Activity
        // opens the viewer without the fade animation.
        if(context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * 初始化下载任务
     * @param url
     */
    public static void downLoadPic(String url, Context context){
        // A null url returns at once; otherwise the url is passed as the only argument to a new
        // DownLoadTask.
        if(url == null){
            return;
        }
        //开启异步保存图片
        new DownLoadTask(context).execute(url);
    }

    /**
     * 第二种保存图片方式
     * @param context
     * @param url
     */
    public static void saveImageToGallery(Context context, String url){ //通过bitmap保存图片
        // Glide loads the url as a Bitmap without blocking the caller. A failure shows a toast;
        // success writes a JPEG at quality 80 into an oa_pics folder on external storage.
        if(url == null){
            return;
        }

        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showLong(" 图片下载失败");
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //保存图片
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"oa_pics";
                        File appDir = new File(path);
                        if (!appDir.exists()) {
                            //创建文件夹
                            appDir.mkdir();
                        }
                        String fileName =System.currentTimeMillis() + ".jpg";
                        File file = new File(appDir, fileName);

                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            //保存bitmap至本地
                            boolean success = resource.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();

                            Uri uri =  Uri.fromFile(file);
                            // The media-scanner broadcast asks the system to index the new file.
                            // It is sent even when compress returned false.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                            if (success) {
                                ToastUtils.showLong("保存成功");
                            } else {
                                ToastUtils.showLong("保存失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 取消置顶 并更新置顶标志 包括group信息
     * @param conversationId
     */
    public static void cancelTopChat(String conversationId){
        // Clears the pin on the conversation row. For a group conversation (chat type 1), it also
        // sets the group row's isTop to 0 so both tables agree; group rows store 0 or 1, while
        // conversation rows store a Boolean.
        Conversation conversation = getConversationModule(conversationId);
        if(conversation != null){
            conversation.setIsTop(false);
            DaoManager.getInstance().getConversationDao().update(conversation);

            //群聊
            if(conversation.getMsgChatType() == 1){
                GroupModule groupModule = getGroupModule(conversationId);
                if(groupModule != null){
                    groupModule.setIsTop(0);
                    DaoManager.getInstance().getGroupDao().update(groupModule);
                }
            }
        }
    }

    /*
    设置置顶
     */
    public static void setTopChat(String conversationId){
        // Follows the same path as cancelTopChat but with true and 1. A missing conversation
        // leaves everything unchanged, and a missing group row only skips the group update.
        Conversation conversation = getConversationModule(conversationId);
        if(conversation != null){
            conversation.setIsTop(true);
            DaoManager.getInstance().getConversationDao().update(conversation);

            //群聊
            if(conversation.getMsgChatType() == 1){
                GroupModule groupModule = getGroupModule(conversationId);
                if(groupModule != null){
                    groupModule.setIsTop(1);
                    DaoManager.getInstance().getGroupDao().update(groupModule);
                }
            }
        }
    }

    /**
     * 删除会话 聊天记录
     * @param conversationId
     */
    public static void deleteChatRecords(String conversationId){
        // Removes every message with this conversation id, whatever its chat type, but keeps the
        // conversation row.
        List<ChatBean> list = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.eq(conversationId))
                .list();
        if(list != null && list.size() > 0){
            for(int i=0; i<list.size();i++){
                //清空db 的消息记录
                DaoManager.getInstance().getChatDao().delete(list.get(i));
            }
        }
    }




    /**
     * 检查是否有艾特本人的未读消息
     * @param conversationId
     * @return
     */
    public static boolean checkAltMsgIsRead(String conversationId){
        // Returns true when an unread mention of the current user exists. Only the ten newest
        // unread received messages of type 6 are checked. Each one's content is parsed as a
        // MsgBody and its altIds searched for OaHelper.getUserId(), so an unread mention older
        // than those ten is not found.
        List<ChatBean> list = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.eq(conversationId))
                .where(ChatBeanDao.Properties.MsgType.eq(6))
                .where(ChatBeanDao.Properties.Direction.eq(0))
                .where(ChatBeanDao.Properties.IsRead.eq(0))
                .orderDesc(ChatBeanDao.Properties.MsgSendTime)
                .limit(10)
                .list();


        if(list != null && list.size() > 0){
            for(int i=0; i<list.size();i++){
                ChatBean bean = list.get(i);
                String content = bean.getMsgContent();
                MsgBody body = new Gson().fromJson(content, MsgBody.class);
                if(body != null && body.altIds != null && body.altIds.contains(OaHelper.getUserId())){
                    //是艾特本人的消息
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the action codes from getMsgOperationList and getConversationOperationList to their
     * menu labels. Code 4 comes from neither of them, and any code outside 0 to 8 returns null.
     */
    public static String getMsgOperationContent(int action){
        switch (action){
            case 0:
                return "删除";
            case 1:
                return "撤回";
            case 2:
                return "复制";
            case 3:
                return "保存到相册";
            case 4:
                return "移出群聊";
            case 5:
                return "置顶聊天";
            case 6:
                return "取消置顶";
            case 7:
                return "删除该聊天";
            case 8:
                return "回复";


        }
        return null;
    }



    /**
     * True only for message types 1 and 4; type 1 is the image type that toPhotoDetail collects.
     */
    public static boolean isUploadType(int msgType){
        if(msgType == 1 || msgType == 4){
            return true;
        }
        return false;
    }

}
