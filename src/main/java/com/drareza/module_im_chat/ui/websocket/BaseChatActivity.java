/*
 * Runs the shared chat screen for one conversation. It loads stored messages a page at a time into
 * a ChatAdapter, sends text, image and file messages through the OAWebSocket singleton, and reacts
 * to that socket's callbacks by finding rows by message create id and updating them. Image and
 * file messages take two steps: insertIntoChatList shows and stores a local row and calls
 * fileUpload, the upload result comes back through actionUpLoadFile or actionUpLoadError, and the
 * socket message with the remote path is built only after a successful upload. The list holds real
 * messages and time-separator rows (a ChatBean with only a message time), and isAddTime decides
 * when a separator goes in. The screen registers with EventBus in onViewCreated and with the
 * socket in initEventAndData, and removes both in onDestroy; subclasses supply the layout through
 * getChatLayoutId and may override getMsgChatType.
 */
package com.drareza.module_im_chat.ui.websocket;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.BaseApplication;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.UploadFileListBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.bean.event.ChatNotificationEvent;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.im.IMMessageListener;
import cn.com.pl.im.OAWebSocket;
import cn.com.pl.im.greendao.ChatBeanDao;
import cn.com.pl.im.greendao.ConversationDao;
import cn.com.pl.im.greendao.DaoManager;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.Conversation;
import cn.com.pl.im.greendao.module.GroupUser;
import cn.com.pl.im.greendao.module.MsgBody;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.WebSocketUtils;
import cn.com.pl.view.BaseBottomOptionsDialog;
import cn.com.pl.view.TwoButtonDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.BottomMoreFragment;
import com.drareza.module_im_chat.ui.adapter.ChatAdapter;
import com.drareza.module_im_chat.ui.constant.FileConstants;
import com.drareza.module_im_chat.ui.contract.ChatContract;
import com.drareza.module_im_chat.ui.dialog.MsgOperationDialog;
import com.drareza.module_im_chat.ui.kpswitch.util.KPSwitchConflictUtil;
import com.drareza.module_im_chat.ui.kpswitch.util.KeyboardUtil;
import com.drareza.module_im_chat.ui.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.drareza.module_im_chat.ui.kpswitch.widget.KPSwitchRootLinearLayout;
import com.drareza.module_im_chat.ui.presenter.ChatPresenter;
import com.drareza.module_im_chat.ui.utils.IMUtils;
import com.drareza.module_im_chat.ui.view.AtEditText;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as presenter view, socket listener, pull-to-refresh listener for older
 * pages, emoji click target, click handler for the bottom more panel and long-click handler for
 * adapter item children, so every one of these sources works on the same adapter data.
 */
public abstract class BaseChatActivity
        extends BaseHeaderActivity<ChatPresenter>
        implements ChatContract.View,
        IMMessageListener,
        OnRefreshListener,
        EmojiconGridFragment.OnEmojiconClickedListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000. It is public and not final, so other
     * code can change it while the app runs.
     */
    public static long MSG_TIME_INTERVAL = 10 * 60 * 1000;//消息时间间隔  大于10分钟显示时间条
    /**
     * These values go into mMsgChatType and onto each outgoing ChatBean; the group value also puts
     * the adapter into group mode in initRecycles.
     */
    public static final int MSG_CHAT_TYPE_SINGLE = 0;//单聊
    public static final int MSG_CHAT_TYPE_GROUP = 1;//群聊
    /**
     * Set from getMsgChatType when the object is constructed, so a subclass override decides it
     * once, and the value is copied to every message this screen builds.
     */
    protected int mMsgChatType = getMsgChatType();
    /**
     * True while the emoji button shows the smiley icon and false while it shows the keyboard
     * icon; it returns to true whenever the keyboard appears or the panels are hidden by a touch.
     */
    protected boolean mIsShowEmojiIcon = true;

    /**
     * Zero-based page index for the presenter. Page 0 is loaded in initEventAndData, and each
     * pull-down refresh increments it before loading.
     */
    private int mPage = 0;//分页
    /**
     * ButterKnife fills the annotated fields below from the R2 ids when the layout is bound, so
     * the layout from getChatLayoutId has to contain each of these ids.
     */
    @BindView(R2.id.rootView)
    KPSwitchRootLinearLayout mRootView;//最底层layout
    @BindView(R2.id.panel_root)
    KPSwitchPanelLinearLayout mPanelRoot;//总布局
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.et_content)
    AtEditText mEtContent;
    @BindView(R2.id.iv_emoji)
    ImageView mIvEmoji;
    @BindView(R2.id.plus_iv)
    ImageView mPlusIv;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.replyLayout) //回复消息布局
    RelativeLayout mRlReplyLayout;
    @BindView(R2.id.tv_reply) //回复消息内容
    TextView mTvReplyContent;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.tv_back)
    TextView mTvBack;
    /**
     * Emoji and more containers inside mPanelRoot, looked up in initBottomChatViews and paired
     * there with their trigger buttons.
     */
    View mExpressionRoot;
    View mPanelContent;
    //群名
    protected String mConversationName;
    /**
     * Logged-in user's real name from stored user info; it becomes the sender name and the
     * fromName of every body built here.
     */
    protected String mName;
    /**
     * Conversation id from the launching intent. It is both conversation id and receiver id on
     * outgoing messages, and many callbacks compare incoming ids against it with equals.
     */
    protected String mConversationId;

    /**
     * Set by the reply action in operationMsg and cleared by dismissReplayLayout; formatContent
     * copies them into the body only when both are non-null.
     */
    private String mReplyName;//回复消息的用户名
    private String mReplyContent;//回复消息的内容

    /**
     * Holds messages and separators in display order, oldest first; the positions used with
     * notifyItemChanged and remove index into this data.
     */
    protected ChatAdapter mAdapter;

    private List<LocalMedia> newPicList;//发送的所有图片
    /**
     * Leaves the title text unchanged when mConversationName is null or empty.
     */
    @Override
    protected void initHeader(TextView mTvLeft, TextView mTvTitle, TextView mTvRight) {
        if (!TextUtils.isEmpty(mConversationName)) {
            mTvTitle.setText(mConversationName);
        }
    }

    /**
     * Creates the presenter used for page loads, the conversation upsert and file uploads.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new ChatPresenter();
    }

    @Override
    protected void setStatusBar() {
        // Sets a light grey status bar with alpha 0, then asks for dark icons through vendor
        // helpers and, from Android M on, through the platform light-status-bar flag, so the icons
        // stay visible against the light colour.
        StatusBarUtil.setColor(this, 0xFFEEEEEE, 0);//修改状态栏颜色
        cn.com.pl.util.StatusBarUtil.setMIUIStatusBarDarkIcon(this, true);//修改状态栏字体颜色
        cn.com.pl.util.StatusBarUtil.setMeizuStatusBarDarkIcon(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Acts only when passed true; the root view then applies system window insets as padding.
     */
    private void adaptFitsSystemWindows(boolean setFitsSystemWindows) {
        if (setFitsSystemWindows) {
            View view = findViewById(R.id.rootView);
            view.setFitsSystemWindows(true);
        }
    }

    /**
     * The intent extras are read before the conversation upsert uses them, and initRecycles
     * creates the adapter before initBottomChatViews attaches callbacks that read its size.
     */
    @Override
    protected void onViewCreated() {
        registerEventBus(this);
        adaptFitsSystemWindows(true);
        mName = SpfManager.getObject(BaseApplication.getApplication(), UserInfoBean.class).getUserTrueName();
        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        mConversationName = getIntent().getStringExtra("CONVERSATION_NAME");
        initRecycles();
        // Skipped when either extra is null, so opening the screen without both leaves the
        // conversation table untouched.
        if (mConversationId != null && mConversationName != null) {
            mPresenter.insertOrReplaceConversation(mConversationId, mConversationName, mMsgChatType);//防止没有会话
        }
        initBottomChatViews();
        initListeners();
        initBottomFragments();
        clearNotifications();//清空通知栏
    }

    /**
     * Clears every notification of the push service, not only this conversation's; when the
     * service instance is null nothing happens.
     */
    private void clearNotifications() {
        final CloudPushService instance = PushServiceFactory.getCloudPushService();
        if (instance != null) {
            instance.clearNotifications();
        }
    }

    private void initRecycles() {

        findViewById(R.id.rl_title_bar).setBackgroundColor(0xFFEEEEEE);//修改头部背景
        // Only pull-down refresh stays enabled, and its handler loads older pages.
        mSmartRefreshLayout.setEnableLoadMore(false);//禁用上拉加载
        mSmartRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // With stackFromEnd a short list sits at the bottom next to the input box, and new rows
        // grow upward from there.
        linearLayoutManager.setStackFromEnd(true);//设置显示顺序
        mRecycler.setLayoutManager(linearLayoutManager);
        // 关闭默认动画 防止刷新闪动
        ((DefaultItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with no data; initEventAndData fills it with page 0.
        mAdapter = new ChatAdapter(null);
        mAdapter.setGroupChat(mMsgChatType == MSG_CHAT_TYPE_GROUP);//单聊/群聊
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildLongClickListener(this);
        // Handles taps on two child views of a row: the avatar opens another user's detail page,
        // and the resend button retries a message.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatBean chatBean = mAdapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == R.id.imgTextView) {
                if (chatBean.getMsgSenderJid() != null &&
                        !chatBean.getMsgSenderJid().equals(OaHelper.getUserId())) {//禁止跳转自己
                    //点击头像  - 跳转头像详情
                    ARouter.getInstance().build("/person/person_detail")
                            .withString("activity_str", chatBean.getMsgSenderJid()).navigation();
                }
            } else if (viewId == R.id.iv_reSend) {//重发
                // Types 0 and 6 are text and @ messages, whose content needs no upload, so they go
                // straight back to the socket with status reset to 0 and a new send time.
                if (chatBean.getMsgType() == 0 || chatBean.getMsgType() == 6) {
                    chatBean.setMsgSendStatus(0);
                    chatBean.setMsgSendTime(System.currentTimeMillis());
                    OAWebSocket.getInstance().sendMessage(chatBean);
                } else {//文件重新上传
                    // Other types keep a JSON MsgBody whose remotePath is the local path until
                    // upload succeeds; Gson returns null for null input, so the checks below guard
                    // against a missing body.
                    String msgCreateId = chatBean.getMsgContent();
                    MsgBody msgBody = new Gson().fromJson(msgCreateId, MsgBody.class);
                    if (msgCreateId != null && msgBody != null && msgBody.remotePath != null) {
                        // A file row (type 4) whose upload already succeeded (upload status 1)
                        // only needs its socket message sent again, since actionUpLoadFile has
                        // already written the remote path into remotePath. Every other case is
                        // uploaded again under the same create id, so the upload callbacks find
                        // this same row.
                        if (chatBean.getMsgType() == 4 && Integer.valueOf(1).equals(chatBean.getUpLoadStatus())) {
                            chatBean.setMsgSendStatus(0);
                            sendFileMsg(chatBean, msgBody.remotePath);
                        } else {
                            chatBean.setUpLoadStatus(0);
                            fileUpload(Arrays.asList(msgBody.remotePath), chatBean.getMsgCreateId());
                        }
                    }
                }
                // Redraws the row so it shows the reset send or upload status.
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Both transactions use commitAllowingStateLoss, so they do not throw if the activity state
     * has already been saved.
     */
    private void initBottomFragments() {
        //底部表情
        EmojiconGridFragment emojiFragment = new EmojiconGridFragment();//表情
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.expression_container, emojiFragment).commitAllowingStateLoss();
        //底部更多
        BottomMoreFragment moreFragment = new BottomMoreFragment();
        // Taps in the more panel reach onClick of this activity.
        moreFragment.setOnClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.other_container, moreFragment).commitAllowingStateLoss();
    }

    /**
     * Protected so subclasses can extend it; the text-change subscription is added to the base
     * class disposables.
     */
    protected void initListeners() {
        addDisposable(RxTextView.afterTextChangeEvents(mEtContent).subscribe(event -> {
            String content = mEtContent.getText().toString();
            // Empty input shows the plus button and hides send, and any text swaps them, so the
            // send button is only reachable with text in the box.
            mPlusIv.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
            mTvSend.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            // This also runs after sendMsg empties the box with setText(null), since that counts
            // as a text change.
            if(TextUtils.isEmpty(content)){
                //清除缓存
                mEtContent.clearMap();
            }
        }));
    }

    private void initBottomChatViews() {
        mExpressionRoot = mPanelRoot.findViewById(R.id.expression_container);
        mPanelContent = mPanelRoot.findViewById(R.id.other_container);
        //集成Keyboard 帮助类
        KeyboardUtil.attach(this, mPanelRoot, isShowing -> {
            mRecycler.scrollToPosition(mAdapter.getData().size() - 1);
            if (isShowing) {
                mIsShowEmojiIcon = true;
                mIvEmoji.setImageResource(R.mipmap.biaoqing);
            }
        });
        KPSwitchConflictUtil.attach(mPanelRoot,
                mEtContent,
                (switchToPanel, keyboardShowing) -> {//面板切换监听
                    // The scroll waits 500 ms, so it runs after the panel switch has changed the
                    // list's height.
                    mRecycler.postDelayed(() -> mRecycler.scrollToPosition(mAdapter.getData().size() - 1), 500);
                    // Tapping the emoji trigger flips the icon each time: with the flag true the
                    // keyboard icon is set and the flag becomes false, and the next tap sets the
                    // smiley icon and the flag back to true. Switching via the plus trigger always
                    // resets to the smiley state.
                    if (switchToPanel == mIvEmoji) {//切换表情键盘
                        if (mIsShowEmojiIcon) {
                            mIvEmoji.setImageResource(R.mipmap.chat_icon_keyboard);
                        } else {
                            mIvEmoji.setImageResource(R.mipmap.biaoqing);
                        }
                        mIsShowEmojiIcon = !mIsShowEmojiIcon;
                    } else {
                        mIsShowEmojiIcon = true;
                        mIvEmoji.setImageResource(R.mipmap.biaoqing);
                    }
                    if (keyboardShowing) {
                        mEtContent.clearFocus();
                    } else {
                        mEtContent.requestFocus();
                    }
                },
                new KPSwitchConflictUtil.SubPanelAndTrigger(mPanelContent, mPlusIv),
                new KPSwitchConflictUtil.SubPanelAndTrigger(mExpressionRoot, mIvEmoji));
        // Lifting a finger on the refresh layout hides the panel and keyboard and resets the emoji
        // button. Returning false leaves the event to the view, so scrolling and pull-to-refresh
        // still work.
        mSmartRefreshLayout.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                mIsShowEmojiIcon = true;
                mIvEmoji.setImageResource(R.mipmap.biaoqing);
            }
            return false;
        });
        // Same handling as on the refresh layout, attached to the list itself.
        mRecycler.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                mIsShowEmojiIcon = true;
                mIvEmoji.setImageResource(R.mipmap.biaoqing);
            }
            return false;
        });
    }

    /**
     * Loads page 0 before registering as socket listener; messages arriving after that are
     * appended by onMessageReceived.
     */
    @Override
    protected void initEventAndData() {
        newPicList = new ArrayList<>();
        List<ChatBean> beans = ((ChatPresenter) mPresenter).getChatList(mPage, mConversationId);
        mAdapter.setNewData(beans);
        OAWebSocket.getInstance().addMessageListener(this);//IM通信监听
        // The 200 ms delay lets the first layout pass finish before jumping to the newest row.
        mRecycler.postDelayed(() -> mRecycler.scrollToPosition(mAdapter.getData().size() - 1), 200);

        // A saved draft comes back with the cursor at its end and the keyboard opening 500 ms
        // later; onBackPressedSupport is where drafts are written.
        String draftContent = getIntent().getStringExtra("DRAFT_CONTENT");//草稿显示
        if (!TextUtils.isEmpty(draftContent)) {
            mEtContent.setText(draftContent);
            mEtContent.setSelection(draftContent.length());
            mRecycler.postDelayed(() -> KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent), 500);
        }
    }

    /**
     * OAWebSocket is reached through getInstance, so the listener is removed here to stop socket
     * callbacks into a destroyed screen; the EventBus registration from onViewCreated is removed
     * too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventer(this);
        OAWebSocket.getInstance().removeMessageListener(this);
    }

    /**
     * 清空通知栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearNotification(ChatNotificationEvent event) {
        // Clearing happens only for events with both a conversation id and a notification id, and
        // then every notification is cleared, not just the matching one.
        if (event != null && event.conversationId != null && event.notificationId != null) {//非空处理
            PushServiceFactory.getCloudPushService().clearNotifications();//清空通知栏
        }
    }

    /**
     * The subclass layout must contain every R2 id bound in the fields above.
     */
    @Override
    protected int getLayoutId() {
        return getChatLayoutId();
    }

    /**
     * 发送已读消息给消息发送者
     */
    @Override
    public void sendReadNotificationMsg(ChatBean chatBean) {
        // Builds a read receipt instead of copying the message: the incoming message's
        // conversation id becomes the receiver and its receiver id becomes the sender, while the
        // create id is kept so the other side can match the receipt. Exceptions from the socket
        // are printed and swallowed.
        if (chatBean != null && chatBean.getMsgCreateId() != null) {
            ChatBean chatBean1 = new ChatBean();
            chatBean1.setMsgChatType(mMsgChatType);
            chatBean1.setMsgReceiverJid(chatBean.getConversationId());
            chatBean1.setGetMsgReceiverName(mConversationName);
            chatBean1.setMsgCreateId(chatBean.getMsgCreateId());
            chatBean1.setMsgSenderJid(chatBean.getMsgReceiverJid());
            try {
                OAWebSocket.getInstance().sendReadNotification(chatBean1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 普通文字消息
     */
    protected void sendMsg() {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Messages built here use direction 1, while unread counting looks only at direction 0.
        // Send status starts at 0 until onReceiptsMessageReceived sets 1 or
        // onFailedMessageReceived sets 2.
        ChatBean chatBean = new ChatBean();
        chatBean.setMsgSendStatus(0);
        chatBean.setDirection(1);
        chatBean.setIsRead(0);
        chatBean.setMsgSendTime(System.currentTimeMillis());
        chatBean.setConversationId(mConversationId);
        chatBean.setMsgChatType(mMsgChatType);
        chatBean.setMsgSenderJid(OaHelper.getUserId());
        chatBean.setMsgSenderName(mName);
        chatBean.setMsgReceiverJid(mConversationId);
        chatBean.setGetMsgReceiverName(mConversationName);
        if (!TextUtils.isEmpty(mEtContent.getServiceId())) {
            chatBean.setMsgType(6);//@消息
        } else {
            chatBean.setMsgType(0);//文本消息
        }
        // formatContent reads the reply fields and the mention ids from the input, so it has to
        // run before the input is cleared and dismissReplayLayout resets the reply.
        chatBean.setMsgContent(formatContent(0, content));
        OAWebSocket.getInstance().sendMessage(chatBean);
        // The check runs before the message is added, because it compares against the current last
        // row; the separator is added first, so it appears above the message.
        if (isAddTime(chatBean)) {
            ChatBean timeChatBean = new ChatBean();
            timeChatBean.setMsgTime(chatBean.getMsgSendTime());
            mAdapter.addData(timeChatBean);
            mAdapter.addData(chatBean);
        } else {
            mAdapter.addData(chatBean);
        }
        mRecycler.smoothScrollToPosition(mAdapter.getData().size() - 1);
        // Emptying the box fires the text watcher, which swaps send back to the plus button.
        mEtContent.setText(null);
        dismissReplayLayout();
    }

    /**
     * 10 分钟以上添加显示时间
     */
    private boolean isAddTime(ChatBean chatBean) {//是否显示时间标签
        // A message without a send time never gets a separator, and a message going into an empty
        // list always gets one, so the first message is dated.
        if (chatBean == null || chatBean.getMsgSendTime() == null) {//非空处理
            return false;
        }
        List<ChatBean> chatBeans = mAdapter.getData();//适配器中的数据
        if (chatBeans.size() == 0) {
            return true;
        }
        // The last row is either a message, compared by send time, or a separator, compared by its
        // stored time. Example: a last message at 12:00:00 and a new one at 12:10:01 differ by
        // 601000 ms, which is above 600000, so a separator is added; at exactly 12:10:00 the
        // difference equals the interval and none is added.
        ChatBean lastBean = chatBeans.get(chatBeans.size() - 1);
        if (lastBean.getMsgSendTime() == null) {//上一条为时间标签
            Long msgReceiveTime = lastBean.getMsgTime();
            if (msgReceiveTime != null) {
                return Math.abs(msgReceiveTime - chatBean.getMsgSendTime()) > MSG_TIME_INTERVAL;
            }
        } else {
            return Math.abs(lastBean.getMsgSendTime() - chatBean.getMsgSendTime()) > MSG_TIME_INTERVAL;
        }
        // Reached only when the last row is a separator with no stored time.
        return false;
    }

    /**
     * 设置消息模板
     */
    private String formatContent(int msgType, String content) {
        // Serialises a MsgBody with Gson; this JSON string is what msgContent holds for every
        // message type.
        MsgBody msgBody = new MsgBody();
        msgBody.msgType = msgType;
        msgBody.content = content;
        msgBody.fromName = mName;
        if (mReplyName != null && mReplyContent != null) {//回复消息
            msgBody.replyName = mReplyName;
            msgBody.replyContent = mReplyContent;
        }
        if (!TextUtils.isEmpty(mEtContent.getServiceId())) {//有@人
            msgBody.altIds = mEtContent.getServiceId();
            // Drops one trailing comma from the mention id list: "a,b," becomes "a,b". Only a
            // single comma is removed.
            if (msgBody.altIds.endsWith(",")) {
                msgBody.altIds = msgBody.altIds.substring(0, msgBody.altIds.length() - 1);
            }
        }
        return new Gson().toJson(msgBody);
    }
    //IM通信方法实现

    @Override
    public void onMessageReceived(ChatBean chatBean) {//接收到消息回调
        // Messages without a create id or a conversation id are dropped without any update.
        if (chatBean == null) {
            return;
        }
        if (chatBean.getMsgCreateId() == null) {
            return;
        }
        if (chatBean.getConversationId() == null) {
            return;
        }
        // Messages for another conversation are not shown; instead the back label gets the unread
        // count of all other conversations.
        if (!chatBean.getConversationId().equals(mConversationId)) {
            //不在当前回话
            getOtherUnReadCount();
            return;
        }
        // Both the in-memory bean and the stored row are marked read. This path needs the stored
        // row for that create id to exist already, and unique() expects at most one match.
        chatBean.setIsRead(1);//当前会话已阅读
        ChatBean chatDbBean = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.MsgCreateId.eq(chatBean.getMsgCreateId())).unique();
        chatDbBean.setIsRead(1);
        DaoManager.getInstance().getChatDao().update(chatDbBean);

        // Same separator logic as sendMsg, run before the message is added.
        if (isAddTime(chatBean)) {
            ChatBean timeChatBean = new ChatBean();
            timeChatBean.setMsgTime(chatBean.getMsgSendTime());
            mAdapter.addData(timeChatBean);
            mAdapter.addData(chatBean);
        } else {
            mAdapter.addData(chatBean);
        }
        mRecycler.smoothScrollToPosition(mAdapter.getData().size() - 1);
        // A read receipt goes out for every message shown through this path.
        sendReadNotificationMsg(chatBean);//已读消息回执
    }

    /**
     * Counts stored rows from other conversations with isRead 0 and direction 0. A count of 3
     * gives "返回 (3)"; a count of 0 leaves the label as it was, so an earlier count is not cleared.
     */
    private void getOtherUnReadCount() {
        //查询其他的未读数量
        long conversationNumber = DaoManager.getInstance().getChatDao().queryBuilder()
                .where(ChatBeanDao.Properties.ConversationId.notEq(mConversationId))
                .where(ChatBeanDao.Properties.IsRead.eq(0))
                .where(ChatBeanDao.Properties.Direction.eq(0))
                .count();
        if (conversationNumber != 0) {
            mTvBack.setText("返回 (" + conversationNumber + ")");
        }
    }

    /**
     * Every row with this create id is marked sent (status 1); the loop does not stop at the first
     * match, so duplicates are all updated.
     */
    @Override
    public void onReceiptsMessageReceived(String msgCreateId) {//发送状态回执
        if (msgCreateId == null) {
            return;
        }
        List<ChatBean> beans = mAdapter.getData();
        if (beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {//改变消息状态
                ChatBean chatBean = beans.get(i);
                if (chatBean.getMsgCreateId() != null) {
                    if (msgCreateId.equals(chatBean.getMsgCreateId())) {
                        chatBean.setMsgSendStatus(1);//发送成功
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onFailedMessageReceived(ChatBean chatBean) {//发送失败回执
        // Same matching as the receipt callback, but every matching row gets status 2.
        if (chatBean.getMsgCreateId() != null) {
            List<ChatBean> chatBeans = mAdapter.getData();
            if (chatBeans.size() > 0) {
                for (int i = 0; i < chatBeans.size(); i++) {
                    if (chatBean.getMsgCreateId().equals(chatBeans.get(i).getMsgCreateId())) {
                        chatBeans.get(i).setMsgSendStatus(2);//发送失败
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onMsgReadNotification(ChatBean chatBean) {//已阅读回执
        // Copies the read flag carried by the receipt onto each matching row, whatever value it
        // holds.
        if (chatBean != null && null != chatBean.getMsgCreateId()) {
            List<ChatBean> chatBeans = mAdapter.getData();
            if (chatBeans.size() > 0) {
                for (int i = 0; i < chatBeans.size(); i++) {
                    ChatBean bean = chatBeans.get(i);
                    if (null != bean.getMsgCreateId() && bean.getMsgCreateId().equals(chatBean.getMsgCreateId())) {
                        bean.setIsRead(chatBean.getIsRead());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationMsgReceived(ChatBean chatBean) {//系统通知消息
        if (chatBean != null && chatBean.getConversationId() != null) {
            // contains depends on ChatBean equality. A bean not found is appended, while a found
            // one leads to a redraw of the first row whose create id matches.
            if (mConversationId.equals(chatBean.getConversationId())) {//会话ID
                List<ChatBean> chatBeans = mAdapter.getData();
                if (chatBeans.size() <= 0 || !chatBeans.contains(chatBean)) {//聊天列表中是否包含这条数据
                    mAdapter.addData(chatBean);
                    mRecycler.smoothScrollToPosition(mAdapter.getData().size() - 1);
                } else {//刷新界面
                    for (int i = 0; i < chatBeans.size(); i++) {
                        if (chatBeans.get(i).getMsgCreateId() != null &&
                                chatBeans.get(i).getMsgCreateId().equals(chatBean.getMsgCreateId())) {
                            ChatBean item = chatBeans.get(i);

                            mAdapter.notifyItemChanged(i);//刷新数据
                            break;
                        }
                    }
                }
            }
        }
    }

    //下拉加载历史消息
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage += 1;
        List<ChatBean> beans = ((ChatPresenter) mPresenter).getChatList(mPage, mConversationId);//分页读取
        // An empty page still leaves mPage incremented; finishRefresh(1000) ends the spinner after
        // a one-second delay.
        if (beans != null && beans.size() > 0) {
            List<ChatBean> beanAll = mAdapter.getData();
            if (beanAll.size() > 0) {
                for (int i = 0; i < beanAll.size(); i++) {
                    if (beanAll.get(i).getMsgCreateId() != null &&
                            beans.contains(beanAll.get(i))) {
                        beans.remove(beanAll.get(i));//过滤掉已有数据
                    }
                }
            }
            refreshLayout.finishRefresh();
            mAdapter.addData(0, beans);
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * ButterKnife routes taps on send, voice and reply-close here.
     */
    @OnClick({R2.id.tv_send, R2.id.iv_voice, R2.id.iv_replay_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send) {
            sendMsg();//文本消息
        } else if (id == R.id.iv_voice) {
            showToast("功能开发中");//发送语音
        } else if (id == R.id.iv_replay_close) {//取消回复的消息
            dismissReplayLayout();
        }
    }

    /**
     * Hides the reply bar and clears both reply fields, so formatContent stops adding reply data
     * to later messages.
     */
    private void dismissReplayLayout(){
        mRlReplyLayout.setVisibility(View.GONE);
        mReplyName = null;
        mReplyContent = null;
    }
    //退出保存草稿

    @Override
    public void onBackPressedSupport() {
        // The base handling runs first; then the trimmed input is saved as the conversation's
        // draft. Empty input stores an empty string, which clears an old draft, and nothing is
        // saved when no conversation row exists for the id.
        super.onBackPressedSupport();
        String draftContent = mEtContent.getText().toString().trim();
        Conversation conversation = DaoManager.getInstance().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(mConversationId))
                .unique();
        if (conversation != null) {
            conversation.setDraftContent(TextUtils.isEmpty(draftContent) ? "" : draftContent);
            DaoManager.getInstance().getConversationDao().update(conversation);
        }
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {//解决多窗口模式
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Passes the window mode on so the panel helper can adjust its keyboard handling.
        KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the tapped emoji into the input through the emoji library's helper.
        EmojiconsFragment.input(mEtContent, emojicon);
    }

    //底部点击

    @Override
    public void onClick(View view) {
        // A new RxPermissions is made per click; each branch asks only for the permissions its
        // action needs and shows a toast when they are denied.
        RxPermissions rxPermissions = new RxPermissions(this);
        int id = view.getId();
        if (id == R.id.fl_camera) {//底部点击 拍摄
            addDisposable(rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            goCamera();
                        } else {
                            showToast("请打开权限");
                        }
                    }));
        } else if (id == R.id.fl_photo) {
            addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    picSelector();//底部点击 照片
                } else {
                    showToast("请打开存储权限");
                }
            }));
        } else if(id == R.id.fl_file){//底部点击 文件
            addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {//文件选择
                    showFileOptions();
                } else {
                    showToast("请打开存储权限");
                }
            }));
        } else {
            // Any other more-panel button only shows the in-development toast.
            showToast("功能开发中");
        }
    }

    /**
     * 文件选择
     */
    private void showFileOptions() {
        // The four options differ only in the start folder passed to the file selector route; any
        // index other than 0, 1 or 2 takes the last folder. The selector opens with request code
        // 1, which onActivityResult matches.
        ArrayList<String> fileOptionList = new ArrayList<>();
        fileOptionList.add("本地文件");
        fileOptionList.add("钉钉文件");
        fileOptionList.add("微信文件");
        fileOptionList.add("QQ文件");
        Bundle bundle = new Bundle();
        new BaseBottomOptionsDialog()
                .setList(fileOptionList)
                .setListener(optionIndex->{
                    if(optionIndex == 0){
                       bundle.putString("startFilePath","/storage/emulated/0");
                    }else  if(optionIndex == 1){
                        bundle.putString("startFilePath","/storage/emulated/0/DingTalk");
                    }else  if(optionIndex == 2){
                        bundle.putString("startFilePath","/storage/emulated/0/tencent/MicroMsg/Download");
                    }else{
                        bundle.putString("startFilePath","/storage/emulated/0/tencent/QQfile_recv");
                    }
                    ARouter.getInstance().build("/file/file_selector").with(bundle).navigation((Activity) mContext,1);
                }).show(getSupportFragmentManager(),null);
    }

    /**
     * 进入相册
     */
    public void picSelector() {
        // Opens the gallery for up to 9 images, compressed into the chat picture folder; the
        // result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(false)
                .compressSavePath(FileConstants.getChatPicPath())
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 进入相机
     */
    private void goCamera() {
        // Same options as picSelector but opens the camera; it returns under the same request
        // code, so both paths share one result branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(10)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(false)
                .compressSavePath(FileConstants.getChatPicPath())
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image uses its compressed path when compression succeeded and its original
        // path otherwise; all of them become type 1 messages.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {//请求成功
            List<String> filePaths = new ArrayList<>();
            newPicList.clear();
            newPicList = PictureSelector.obtainMultipleResult(data);//选择多张图片后的返回
            if (newPicList != null && newPicList.size() > 0) {
                for (int i = 0; i < newPicList.size(); i++) {
                    if (newPicList.get(i).isCompressed()) {//是否压缩成功
                        filePaths.add(newPicList.get(i).getCompressPath());//压缩路径
                    } else {//原图
                        filePaths.add(newPicList.get(i).getPath());//原图路径
                    }
                }
                insertIntoChatList(filePaths, 1);
            }
        }
        // The file selector returns with request code 1, result code 10010 and a fileList extra;
        // each path becomes a type 4 message.
        if(resultCode==10010 && requestCode==1){//文件选择返回
            if(data!=null){
                List<String> fileList = data.getStringArrayListExtra("fileList");
                if(fileList!=null && fileList.size()>0){
                    insertIntoChatList(fileList, 4);
                }
            }
        }
    }

    /**
     * 图片/文件消息
     */
    protected void insertIntoChatList(List<String> filePaths, int msgType) {
        // For each path a new create id ties together the row, the stored record and the upload.
        // The row is shown and stored with upload status 0 before any network work, then
        // fileUpload starts one upload per path.
        for (int i = 0; i < filePaths.size(); i++) {
            ChatBean chatBean = new ChatBean();
            chatBean.setMsgCreateId(WebSocketUtils.createMsgId());//消息ID
            chatBean.setMsgSendStatus(0);//发送准备中
            chatBean.setDirection(1);
            chatBean.setIsRead(0);
            chatBean.setMsgSendTime(System.currentTimeMillis());
            chatBean.setConversationId(mConversationId);
            chatBean.setMsgChatType(mMsgChatType);//群聊或单聊
            chatBean.setMsgSenderJid(OaHelper.getUserId());
            chatBean.setMsgSenderName(mName);
            chatBean.setMsgReceiverJid(mConversationId);
            chatBean.setGetMsgReceiverName(mConversationName);
            chatBean.setMsgType(msgType);
            chatBean.setUpLoadStatus(0);//上传准备中

            MsgBody msgBody = new MsgBody();
            msgBody.msgType = msgType;
            msgBody.fromName = mName;
            String filePath = filePaths.get(i);
            // Measured width and height go into both the body and the bean; index 0 is used as
            // width and index 1 as height.
            if (msgType == 1) {//图片
                int[] ints = IMUtils.getImageWidthHeight(filePath);//长和宽
                msgBody.width = ints[0];
                msgBody.height = ints[1];
                // For images the local path stays in the stored body; only the copy built in
                // sendImgMsg carries the remote path.
                msgBody.remotePath = filePath;//本地图片路径
                chatBean.setWidth(ints[0]);
                chatBean.setHeight(ints[1]);
            } else {
                msgBody.remotePath = filePath;
                // The file name is the text after the last slash: "/a/b/report.pdf" gives
                // "report.pdf", and a path without a slash keeps the whole string.
                String[] split = filePath.split("/");
                msgBody.fileName = split[split.length-1];
            }
            chatBean.setMsgContent(new Gson().toJson(msgBody));
            mAdapter.addData(chatBean);
            DaoManager.getInstance().getChatDao().insertOrReplace(chatBean);
            mRecycler.postDelayed(() -> mRecycler.scrollToPosition(mAdapter.getData().size() - 1), 200);
            //上传文件，上传完成后再发送消息
            fileUpload(Arrays.asList(filePath), chatBean.getMsgCreateId());
        }
    }

    /**
     * 上传文件
     */
    private void fileUpload(List<String> filePaths, String msgId) {
        // Sends the path list as a JSON array string together with the create id; that id comes
        // back in actionUpLoadFile or actionUpLoadError and is how those callbacks find the row.
        Map<String, String> map = new HashMap<>();
        map.put("fileList", JSON.toJSONString(filePaths));
        map.put("msgId", msgId);
        mPresenter.upLoadFile(map);
    }

    @Override
    public void actionUpLoadFile(UploadFileListBean bean, String msgId) {//上传成功后发送图片/文件消息
        if (msgId == null) return;
        LogUtils.d("上传成功: +msgid=" + msgId);
        List<ChatBean> chatBeans = mAdapter.getData();
        if (chatBeans.size() > 0) {
            for (int i = 0; i < chatBeans.size(); i++) {
                ChatBean chatBean = chatBeans.get(i);
                if (chatBean.getMsgType() != null &&
                        (chatBean.getMsgType() == 1 ||
                                chatBean.getMsgType() == 4)) {
                    if (msgId.equals(chatBean.getMsgCreateId())) {
                        //UI图片状态
                        chatBean.setUpLoadStatus(1);//上传成功

                        // For files, the uploaded size and remote path go into both the shown bean
                        // and the stored row, so a later resend of a type 4 row with upload status
                        // 1 can send straight from remotePath.
                        if (chatBean.getMsgType() == 4) {//上传的是文件
                            MsgBody msgBody = new Gson().fromJson(chatBean.getMsgContent(), MsgBody.class);
                            msgBody.fileSize = bean.getFileList().get(0).getSize();
                            msgBody.remotePath = bean.getFileList().get(0).getFilePath();
                            chatBean.setMsgContent(new Gson().toJson(msgBody));//远程文件路径
                        }
                        mAdapter.notifyItemChanged(i);
                        //DB
                        ChatBean chatBeanDB = DaoManager.getInstance().getChatDao().queryBuilder()
                                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
                        chatBeanDB.setUpLoadStatus(1);
                        if (chatBean.getMsgType() == 4) {
                            MsgBody msgBodyDB = new Gson().fromJson(chatBeanDB.getMsgContent(), MsgBody.class);
                            msgBodyDB.fileSize = bean.getFileList().get(0).getSize();
                            msgBodyDB.remotePath = bean.getFileList().get(0).getFilePath();
                            chatBeanDB.setMsgContent(new Gson().toJson(msgBodyDB));//远程文件路径
                        }
                        DaoManager.getInstance().getChatDao().update(chatBeanDB);
                        // The socket message is sent 300 ms later from the stored row, with the
                        // remote path taken from the upload result.
                        if (chatBean.getMsgType() == 1) {//图片
                            mRecycler.postDelayed(() -> sendImgMsg(chatBeanDB, bean.getFileList().get(0).getFilePath()), 300);
                        } else {//文件
                            mRecycler.postDelayed(() -> sendFileMsg(chatBeanDB, bean.getFileList().get(0).getFilePath()), 300);
                        }
                    }
                }
            }
        }
    }

    protected void sendImgMsg(ChatBean chatBean, String filePath) {//发送图片消息
        // Builds a separate bean that copies the stored row's fields, plus a new body with the
        // remote path and image size, so the stored body keeping the local path is left as it is.
        ChatBean sendChatBean = new ChatBean();
        sendChatBean.setMsgCreateId(chatBean.getMsgCreateId());//消息Id
        sendChatBean.setMsgSendStatus(chatBean.getMsgSendStatus());//消息状态
        sendChatBean.setDirection(chatBean.getDirection());
        sendChatBean.setIsRead(chatBean.getIsRead());
        sendChatBean.setMsgSendTime(chatBean.getMsgSendTime());
        sendChatBean.setConversationId(chatBean.getConversationId());
        sendChatBean.setMsgChatType(chatBean.getMsgChatType());
        sendChatBean.setMsgSenderJid(chatBean.getMsgSenderJid());
        sendChatBean.setMsgSenderName(chatBean.getMsgSenderName());
        sendChatBean.setMsgReceiverJid(chatBean.getMsgReceiverJid());
        sendChatBean.setGetMsgReceiverName(chatBean.getGetMsgReceiverName());
        sendChatBean.setMsgType(chatBean.getMsgType());
        sendChatBean.setUpLoadStatus(chatBean.getUpLoadStatus());
        sendChatBean.setWidth(chatBean.getWidth());
        sendChatBean.setHeight(chatBean.getHeight());

        MsgBody msgBody = new MsgBody();
        msgBody.remotePath = filePath;//远程图片路径
        msgBody.msgType = 1;
        msgBody.fromName = mName;

        msgBody.height = sendChatBean.getHeight();
        msgBody.width = sendChatBean.getWidth();

        sendChatBean.setMsgContent(new Gson().toJson(msgBody));

        OAWebSocket.getInstance().sendMessage(sendChatBean);//发送IM消息
    }

    private void sendFileMsg(ChatBean chatBean, String filePath) {
        // Like sendImgMsg, but the file name and size come from the existing body, which
        // actionUpLoadFile fills for files; exceptions from the socket are printed and swallowed.
        ChatBean sendChatBean = new ChatBean();
        sendChatBean.setMsgCreateId(chatBean.getMsgCreateId());//消息Id
        sendChatBean.setMsgSendStatus(chatBean.getMsgSendStatus());//消息状态
        sendChatBean.setDirection(chatBean.getDirection());
        sendChatBean.setIsRead(chatBean.getIsRead());
        sendChatBean.setMsgSendTime(chatBean.getMsgSendTime());
        sendChatBean.setConversationId(chatBean.getConversationId());
        sendChatBean.setMsgChatType(chatBean.getMsgChatType());
        sendChatBean.setMsgSenderJid(chatBean.getMsgSenderJid());
        sendChatBean.setMsgSenderName(chatBean.getMsgSenderName());
        sendChatBean.setMsgReceiverJid(chatBean.getMsgReceiverJid());
        sendChatBean.setGetMsgReceiverName(chatBean.getGetMsgReceiverName());
        sendChatBean.setMsgType(chatBean.getMsgType());
        sendChatBean.setUpLoadStatus(chatBean.getUpLoadStatus());
        sendChatBean.setWidth(chatBean.getWidth());
        sendChatBean.setHeight(chatBean.getHeight());

        MsgBody msgBodyOld = new Gson().fromJson(chatBean.getMsgContent(), MsgBody.class);
        MsgBody msgBody = new MsgBody();
        msgBody.remotePath = filePath;
        msgBody.msgType = 4;
        msgBody.fromName = mName;
        msgBody.fileSize = msgBodyOld.fileSize;
        msgBody.fileName = msgBodyOld.fileName;
        sendChatBean.setMsgContent(new Gson().toJson(msgBody));
        try {
            OAWebSocket.getInstance().sendMessage(sendChatBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void actionUpLoadError(String msgId) {//上传失败
        // Sets upload status 2 on the matching row and its stored copy;
        // WebSocketUtils.isUploadType decides which message types count.
        if (msgId == null) return;
        List<ChatBean> chatBeans = mAdapter.getData();
        if (chatBeans.size() > 0) {
            for (int i = 0; i < chatBeans.size(); i++) {
                ChatBean chatBean = chatBeans.get(i);
                if (chatBean.getMsgType() != null && WebSocketUtils.isUploadType(chatBean.getMsgType())) {
                    if (msgId.equals(chatBean.getMsgCreateId())) {
                        //UI图片状态
                        chatBean.setUpLoadStatus(2);//上传失败
                        mAdapter.notifyItemChanged(i);
                        //DB
                        ChatBean chatBeanDB = DaoManager.getInstance().getChatDao().queryBuilder()
                                .where(ChatBeanDao.Properties.MsgCreateId.eq(msgId)).unique();
                        chatBeanDB.setUpLoadStatus(2);//上传失败
                        DaoManager.getInstance().getChatDao().update(chatBeanDB);
                    }
                }
            }
        }
    }

    @Override
    public void actionSetGroupInfo() {}//设置群信息

    @Override
    public void onNewMemberInvited(ChatBean chatBean) {//群成员更新
        // The membership notice is appended as a row without the separator check.
        if (chatBean != null && chatBean.getConversationId() != null &&
                mConversationId.equals(chatBean.getConversationId())) {//更新群成员
            mAdapter.addData(chatBean);
            mRecycler.smoothScrollToPosition(mAdapter.getData().size() - 1);
        }
    }

    @Override
    public void onGroupInvited(String conversationId) {//邀请群
        //待定
    }

    @Override
    public void onGroupDismissed(String conversationId) {//解散群
        // Leaving through onBackPressedSupport means the current input is still saved as a draft.
        if (mConversationId.equals(conversationId)) {
            showToast("该群已经被群主解散~");
            onBackPressedSupport();
        }
    }

    @Override
    public void onAdminRemoveChatRecordNotification(String conversationId) {//移除用户聊天记录
        if (conversationId == null) {
            return;
        }
        // The fixed id "OAWebSocket" closes the screen whatever conversation is open; any other id
        // closes it only when it matches the current conversation.
        if (conversationId.equals("OAWebSocket")) {
            onBackPressedSupport();
        } else if (mConversationId.equals(conversationId)) {
            onBackPressedSupport();
        }
    }

    /**
     * Long-pressing another member's avatar in a group chat adds an @ mention through handleResult
     * and opens the keyboard after 300 ms; returning true consumes the press. Any other child view
     * opens the operations dialog when WebSocketUtils gives options for the message.
     */
    @Override

    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {//长点击ITEM
        ChatBean chatBean = mAdapter.getData().get(position);
        if(view.getId()==R.id.imgTextView){//长按头像@对方
            // Type 1 is MSG_CHAT_TYPE_GROUP; avatars in single chats and your own avatar fall
            // through to return false.
            if(chatBean.getMsgChatType()==1){//群聊
                if(!chatBean.getMsgSenderJid().equals(OaHelper.getUserId())){
                    Intent intent = new Intent();
                    GroupUser user = new GroupUser();
                    user.jid = chatBean.getMsgSenderJid();
                    user.name = chatBean.getMsgSenderName();
                    intent.putExtra("GROUP_USER",user);
                    intent.putExtra("IS_KEYBOARD",false);
                    mEtContent.handleResult(5, RESULT_OK, intent);
                    mRecycler.postDelayed(() -> KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent), 300);
                    return true;
                }
            }
            return false;
        }
        // Returns false when there are no options, so the long press is not consumed.
        List list = WebSocketUtils.getMsgOperationList(chatBean);//消息操作列表
        if (list != null && list.size() != 0) {
            new MsgOperationDialog().setList(list).setListener(index -> operationMsg(index, chatBean, position)).show(getSupportFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Indices come from the option list WebSocketUtils built: 0 delete, 1 recall, 2 copy, 3 save
     * and 8 reply; any other index does nothing.
     */
    private void operationMsg(int index, ChatBean chatBean, int position) {
        // A body that fails to parse stays null, and the copy branch returns early on it.
        MsgBody msgBody = null;
        if (!TextUtils.isEmpty(chatBean.getMsgContent())) {
            try {
                msgBody = new Gson().fromJson(chatBean.getMsgContent(), MsgBody.class);
            } catch (Exception e) {
                //解析失败时按空处理
            }
        }
        if (index == 0) {//删除
            new TwoButtonDialog().setContent("确认删除该条消息吗?").setOnBtnConfirmClickListener(v -> {
                // The stored message is deleted before the row is removed from the adapter.
                WebSocketUtils.deleteSingleMsg(chatBean.getMsgCreateId());
                // After removing the message, the item now just above it is removed too if it is a
                // time separator with no message left under it. Example: [separator, msg] with msg
                // at 1 also removes the separator at 0.
                mAdapter.remove(position);
                showToast("删除成功");
                List<ChatBean> chatBeans = mAdapter.getData();
                if(chatBeans.size()>0){
                    // Example: in [separator, msgA, separator, msgB], deleting msgA at 1 leaves
                    // [separator, separator, msgB]; row 1 is now a separator, so the orphaned one
                    // at 0 is removed as well.
                    if((position-1)<chatBeans.size() && (position-1)>=0){
                        ChatBean item = chatBeans.get(position-1);
                        if(item.getMsgTime()!=null && (position>=chatBeans.size() || chatBeans.get(position).getMsgTime()!=null)){
                            mAdapter.remove(position-1);
                        }
                    }
                }
            }).show(getSupportFragmentManager(), null);
        } else if (index == 1) {//撤回
            // Confirming only sends the recall request; the row is not changed here.
            new TwoButtonDialog().setContent("确认撤回该条消息吗？支持5分钟内的消息撤回").setOnBtnConfirmClickListener(v -> {
                OAWebSocket.getInstance().sendMsgWithDraw(chatBean);
            }).show(getSupportFragmentManager(), null);
        } else if (index == 2) {//复制
            if (msgBody == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;
            // Only text (0) and file (4) messages produce a clip: text copies the content and
            // files copy the remote path.
            if (chatBean.getMsgType() == 0) {
                clip = ClipData.newPlainText("Label", msgBody.content);
                ToastUtils.showLong("已复制文本");
            } else if (chatBean.getMsgType() == 4) {
                clip = ClipData.newPlainText("Label", msgBody.remotePath);
                ToastUtils.showLong("已复制文件下载链接");
            }
            if (clip != null) {
                cmb.setPrimaryClip(clip);
            }
        } else if (index == 3) {//保存
            // The body's remotePath goes to the gallery helper once write permission is granted.
            MsgBody finalMsgBody1 = msgBody;
            addDisposable(new RxPermissions(BaseChatActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    WebSocketUtils.saveImageToGallery(mContext, finalMsgBody1.remotePath);
                } else {
                    showToast("保存失败，SD卡写入权限被拒绝");
                }
            }));
        } else if (index == 8) {//回复
            // Stores the sender and text for formatContent and shows the reply bar; the keyboard
            // opens 300 ms later.
            mReplyName = chatBean.getMsgSenderName();
            mReplyContent = msgBody.content;
            mTvReplyContent.setText(mReplyName + ":" + mReplyContent);
            mRlReplyLayout.setVisibility(View.VISIBLE);

            mTvReplyContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent);
                }
            }, 300);
        }
    }
    //WebSocket连接状态回调

    @Override
    public void onWebSocketConnecting() {}

    /**
     * Connection state changes leave this screen unchanged.
     */
    @Override
    public void onWebSocketConnected() {}

    @Override
    public void onWebSocketUnConnected() {}

    @Override
    public void onWebSocketReconnecting() {}

    @Override
    public void onReceiveRemovedFromGroup(String conversationId) {
        // Removal from the current group closes the screen the same way as a dismissal, saving the
        // draft first.
        if(mConversationId.equals(conversationId)){
            onBackPressedSupport();
        }
    }

    /**
     * Has an empty body; keyboard and panel switching are handled by the helpers attached in
     * initBottomChatViews.
     */
    @Override
    protected void setWindowSoftInput() {}

    /**
     * Package-private and abstract, so only subclasses in this package can supply the layout.
     */
    abstract int getChatLayoutId();

    /**
     * 设置当前会话群聊或单聊
     */
    protected int getMsgChatType() {
        // Single chat by default; a subclass returns MSG_CHAT_TYPE_GROUP for group chats, and the
        // value is read once when mMsgChatType is initialised.
        return MSG_CHAT_TYPE_SINGLE;
    }

}
