/*
 * Locks the app behind a numeric pass code. The digits entered are compared with the gesture
 * password in the UserInfoBean that SpfManager has stored, and a match closes the screen. A push
 * payload posted as a sticky EventBus map reaches pushDetails when the activity registers in
 * initView. It is kept in pushMap and replayed through toPushDetails only after a correct code,
 * just before finish. Back presses are swallowed, and the bus registration is dropped in
 * onDestroy.
 */
package drareza.com.cn.oa;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.view.PassCodeView;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.oa.mine.AuthenticationActivity;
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
 * 手势密码登录
 *
 */
public class GestureCodeActivity extends BaseActivity {


    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.pass_code_view)
    PassCodeView mPassCodeView;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    /**
     * Loaded once in initView. It stays null when nothing is stored, and then no entry can match.
     */
    private UserInfoBean userInfoBean;
    /**
     * Set by pushDetails. Null means no push is pending, so a correct code just finishes.
     */
    private Map<String, String> pushMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_code;
    }


    @Override
    public void initView() {
        super.initView();
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        // Registering also delivers any pending sticky push map to pushDetails at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.i("EventBusRegister: ", "GestureCodeActivity");
        }
        userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
        if (userInfoBean != null) {
            userInfoBean.getUserTrueName();
        }

    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvForgetCode.setOnClickListener(this);

        mPassCodeView.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                // Waits for a full code. With a digit length of 4, the input "123" returns
                // silently and only "1234" is checked.
                if (text.length() < mPassCodeView.getDigitLength()) {
                    return;
                }
                // A null userInfoBean falls through to the error branch, so every full entry then
                // shows the error toast.
                if (userInfoBean != null && text.equals(userInfoBean.getGesturePassword())) {
                    // A pending push is routed first; in both cases the lock screen closes
                    // afterwards.
                    if (pushMap != null) {
                        toPushDetails();
                    }
                    finish();
                } else {
                    ToastUtils.showShort("数字密码错误");
                }
            }

            @Override
            public void showDelete() {
                mTvDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideDelete() {
                mTvDelete.setVisibility(View.GONE);
            }
        });
        // Delete taps are handed to the pass code view. The button's visibility is driven by the
        // showDelete and hideDelete callbacks above.
        mTvDelete.setOnClickListener(view -> {
            mPassCodeView.setOnDeleteListener();
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvForgetCode) {
            // Opens AuthenticationActivity through the inherited jump helper with the argument
            // "1".
            jump(AuthenticationActivity.class, "1");
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. The screen can then be left only with the right
        // code or through the forgot-code link.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEven even) {

    }

    /**
     * Sticky, so a push map posted before this activity registers is still delivered on
     * registration. It is taken off the bus, stored here and acted on after a correct code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void pushDetails(Map<String, String> pushDetails) {
        Log.i("fromPushJump", pushDetails.toString());
        EventBus.getDefault().removeStickyEvent(pushDetails);
        pushMap = pushDetails;
    }

    //处理推送跳转
    private void toPushDetails() {
        // Map entries become JSON fields, and optString returns an empty string for a missing key.
        // With no pushType, no branch matches and nothing is launched. A missing taskId is passed
        // on as an empty string.
        JSONObject json = new JSONObject(pushMap);
        String pushType = json.optString("pushType");
        String taskId = json.optString("taskId");
        Log.i("Ok", "pushType: " + pushType + ", taskId: " + taskId);
        // Types 1, 4 and 5 open ApprovalDetails2Activity with fromTo "2". The task id goes into
        // the "activity_str" extra and also into the bundle as "task_id".
        if ("1".equals(pushType)) {
            Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
            // NEW_TASK is needed because the launch goes through the application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "2");
            bundle.putString("task_id", String.valueOf(taskId));
            intent.putExtra("activity_str", taskId);
            intent.putExtras(bundle);
            getApplicationContext().startActivity(intent);
        } else if ("2".equals(pushType)) {
            // Types 2, 3 and 6 open ETaskDetailsActivity with only the "activity_str" extra set to
            // the task id.
            Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("activity_str", taskId);
            getApplicationContext().startActivity(intent);
        } else if ("3".equals(pushType)) {
            Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("activity_str", taskId);
            getApplicationContext().startActivity(intent);

        } else if ("4".equals(pushType)) {
            Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "2");
            bundle.putString("task_id", String.valueOf(taskId));

            intent.putExtra("activity_str", taskId);
            intent.putExtras(bundle);
            getApplicationContext().startActivity(intent);
        } else if ("5".equals(pushType)) {
            Intent intent = new Intent(getApplicationContext(), ApprovalDetails2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("fromTo", "2");
            bundle.putString("task_id", String.valueOf(taskId));

            intent.putExtra("activity_str", taskId);
            intent.putExtras(bundle);
            getApplicationContext().startActivity(intent);
        } else if ("6".equals(pushType)) {
            Intent intent = new Intent(getApplicationContext(), ETaskDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("activity_str", taskId);
            getApplicationContext().startActivity(intent);
        } else if ("7".equals(pushType)) {
            // Type 7 also reads type, state and messageId from the payload. It opens
            // ApprovalDetailsActivity, with taskId passed as approvalID and no "activity_str"
            // extra.
            String type = json.optString("type");
            String state = json.optString("state");
            String messageId = json.optString("messageId");
            Log.i("Ok", "type: " + type + ", state: " + state);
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
            // Type 8 opens the sign-in screen with no extras.
            Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        } else if ("9".equals(pushType)) {
            // Type 9 opens ProposalDetailsActivity with fromTo "1", passing taskId as proposalId.
            String messageId = json.optString("messageId");
            String type = json.optString("type");
            Intent intent = new Intent(getApplicationContext(), ProposalDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("messageId", messageId);
            bundle.putString("fromTo", "1");
            bundle.putString("proposalId", taskId);
            bundle.putString("proposalType", type);

            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("20".equals(pushType) || "21".equals(pushType)) {
            // Types 20 and 21 both open attendance with no extras.
            Intent intent = new Intent(getApplicationContext(), AttendanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        } else if ("22".equals(pushType)) {
            // Type 22 launches nothing and posts a RefreshEven to the bus instead.
            EventBus.getDefault().post(new RefreshEven("切换到任务板块"));
        } else if ("300".equals(pushType)) {
            // Type 300 also passes the payload's nodeId field as "node_id".
            Intent intent = new Intent(getApplicationContext(), NodeDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("task_id", taskId);
            bundle.putString("node_id", json.optString("nodeId"));
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops delivery to a destroyed activity. The guard mirrors the one in
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
