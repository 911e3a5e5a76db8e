/*
 * Lets the user pick a numeric code by typing it twice, then sends it to the server as either a
 * new code or a replacement, depending on the launch mode. The first complete entry is parked in
 * SharedPreferences under "gestureCode", which initData empties, and the second complete entry is
 * compared with it. A match goes through the presenter as an add or update request. The action
 * callbacks record the code flag on the cached user info and then leave the screen.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.ActivityManage;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;
import cn.com.pl.view.PassCodeView;

import com.blankj.utilcode.util.ToastUtils;

import drareza.com.cn.oa.mine.persenter.SettingGestureCodePresenter;
import drareza.com.cn.oa.mine.view.ISettingGestureCodeView;

import java.util.HashMap;
import java.util.Map;

public class SettingGestureCodeActivity extends BaseActivity<SettingGestureCodePresenter>
        implements ISettingGestureCodeView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.pass_code_view)
    PassCodeView mPassCodeView;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    private UserInfoBean userInfoBean;
    /**
     * Launch mode from the "activity_str" extra: "0" adds a first code and "1" replaces an
     * existing one. Any other value sets no tip text and sends nothing on a match.
     */
    private String actType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_gesture_code;
    }

    @Override
    public void initView() {
        super.initView();
        actType = getIntent().getStringExtra("activity_str");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("数字密码");
        if (actType.equals("0")) {
            tvTips.setText("设置数字密码");
        }
        if (actType.equals("1")) {
            tvTips.setText("设置新的数字密码");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        mPassCodeView.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                // The stored value is read on every change, so it decides whether this entry is
                // the first one or the confirming one.
                String code = SpfManager.getString(SettingGestureCodeActivity.this, "gestureCode", "");
                // Partial input is ignored; only a string as long as the view's digit length goes
                // on to be checked.
                if (text.length() < mPassCodeView.getDigitLength()) return;
                // Empty means no first entry yet in this visit, because initData blanked the key.
                if (code.isEmpty()) {
                    // First entry: remember it and ask for confirmation
                    SpfManager.putValue(SettingGestureCodeActivity.this, "gestureCode", text);
                    mPassCodeView.setError(true);
                    ToastUtils.showShort("再次确认密码");
                } else {
                    if (code.equals(text)) {

                        if (actType.equals("0")) {
                            addGestureCode(text);
                        }
                        if (actType.equals("1")) {
                            updateGestureCode(text);
                        }
                    } else {
                        // On a mismatch the first entry stays stored, so the next complete entry
                        // is compared with it again rather than starting over.
                        ToastUtils.showShort("两次密码不一致");
                    }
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
        // The delete label only delegates to the pass code view; the removal itself happens there.
        mTvDelete.setOnClickListener(v -> mPassCodeView.setOnDeleteListener());

    }

    @Override
    public void initData() {
        super.initData();
        // Blanking the stored code makes each visit start at the first-entry step, even if an
        // earlier attempt left a value behind.
        SpfManager.putValue(this, "gestureCode", "");
        // Cached user info, updated with the code flag after a successful request; it reflects
        // whatever was last saved with SpfManager.putObject.
        userInfoBean = SpfManager.getObject(this, UserInfoBean.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        }
    }

    @Override
    protected SettingGestureCodePresenter getChildPresenter() {
        return new SettingGestureCodePresenter(this, this);
    }

    // 设置数字密码 ---------------------------------
    private void addGestureCode(String text) {
        // Request body is a fresh request id plus the code as typed, sent under the
        // "addGestureCode" key with RequestMode.FRIST.
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("gesturePassword", text);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "addGestureCode");
    }

    @Override
    public void actionAddGestureCode(BaseBean bean, BasePresenter.RequestMode requestMode) {
        tvTips.setText("设置成功");
        tvTips.setTextColor(getResources().getColor(cn.com.pl.R.color.color_25273C));
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        // Marks the user as having a code ("1") and writes the whole object back to the cache.
        userInfoBean.setIsGesturePassword("1");
        SpfManager.putObject(this, userInfoBean);
        // Returns by popping activities until GestureCodeSwitchActivity is on top.
        ActivityManage.popUntil(GestureCodeSwitchActivity.class);
    }

    // 修改数字密码 ---------------------------------
    private void updateGestureCode(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        // Same body as the add request plus "type" set to "2", sent under the "updateGestureCode"
        // key.
        params.put("type", "2");
        params.put("gesturePassword", text);
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "updateGestureCode");
    }

    @Override
    public void actionUpdateGestureCode(BaseBean bean, BasePresenter.RequestMode requestMode) {
        tvTips.setText("修改成功");
        tvTips.setTextColor(getResources().getColor(cn.com.pl.R.color.color_25273C));
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        userInfoBean.setIsGesturePassword("1");
        SpfManager.putObject(this, userInfoBean);
        // After a change this goes to the main screen, instead of popping back to the switch
        // screen as an add does.
        OaHelper.jumpMain();
    }

    /**
     * Left empty: this screen sends only add and update requests.
     */
    @Override
    public void actionVerifyGestureCode(BaseBean bean, BasePresenter.RequestMode requestMode) {

    }


}
