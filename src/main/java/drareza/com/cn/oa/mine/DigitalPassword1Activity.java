/*
 * Lets the user enter a numeric code twice on a PassCodeView. When both entries match, the code
 * goes to the server as a new code or as a changed one. The intent extra activity_str picks the
 * mode: "0" adds and "1" updates. The first complete entry is stored in SharedPreferences under
 * gestureCode, and the second is compared against it. The success callbacks show a message and
 * return to the main screen.
 */
package drareza.com.cn.oa.mine;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.OaHelper;
import cn.com.pl.util.Tool;
import cn.com.pl.view.PassCodeView;

import drareza.com.cn.oa.mine.persenter.SettingGestureCodePresenter;
import drareza.com.cn.oa.mine.view.ISettingGestureCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置数字密码
 */
public class DigitalPassword1Activity extends BaseActivity<SettingGestureCodePresenter> implements ISettingGestureCodeView {

    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private String actType;

    /**
     * Expects activity_str in the intent. Any value other than "0" or "1" leaves the tip text as
     * laid out and, later, sends nothing on a match.
     */
    @Override
    public void initView() {
        super.initView();
        actType=getIntent().getStringExtra("activity_str");
        if (actType.equals("0")){
            tvTips.setText("设置数字密码");
        }
        if (actType.equals("1")){
            tvTips.setText("设置新数字密码");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);

        // The separate delete key asks the pass code view to remove its last digit.
        mTvDelete.setOnClickListener(view -> passCodeView.setOnDeleteListener());

        passCodeView.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                Log.e("onTextChanged", "onTextChanged: "+text.length() );
                // Only a full-length entry is evaluated. Shorter input just toggles the delete key
                // through showDelete and hideDelete.
                if (text.length()==passCodeView.getDigitLength()){
                    String gestureCode= SpfManager.getString(DigitalPassword1Activity.this,"gestureCode","");
                    // Example: the user enters 1234 with nothing stored, so 1234 is saved and a
                    // second entry is requested. 1234 again matches and sends the request. 5678
                    // instead resets the store, so the next complete entry counts as a first entry
                    // again.
                    if (gestureCode.isEmpty()){
                        SpfManager.putValue(DigitalPassword1Activity.this,"gestureCode",text);
                        tvTips.setTextColor(getResources().getColor(cn.com.pl.R.color.color_25273C));
                        passCodeView.setError(true);
                        tvTips.setText("再次验证密码");
                    }else {
                        if (gestureCode.equals(text)){
                            // The two checks are independent. The mode read in initView alone
                            // decides whether the matched code is added or updated.
                            if (actType.equals("0")){//添加密码
                                addGestureCode(text);
                            }
                            if (actType.equals("1")){
                                updateGestureCode(text);
                            }
                        }else {
                            // Clearing the stored value is what makes the next complete entry be
                            // treated as a new first entry.
                            SpfManager.putValue(DigitalPassword1Activity.this,"gestureCode","");
                            tvTips.setText("两次密码不一致");
                            tvTips.setTextColor(Color.RED);
                        }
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
    }

    /**
     * The back row was registered in initListener; here it only closes the screen, and every other
     * view is left to the base class.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();

    }


    @Override
    protected SettingGestureCodePresenter getChildPresenter() {
        return new SettingGestureCodePresenter(this, this);
    }

    /**
     * Sends the code together with a request id from Tool through the presenter, tagged
     * addGestureCode.
     */
    private void addGestureCode(String gesturePassword) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("gesturePassword", gesturePassword);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "addGestureCode");
    }

    /**
     * The returned bean is not inspected; reaching this callback is treated as success, shown both
     * in the tip and as a toast before leaving via OaHelper.jumpMain.
     */
    @Override
    public void actionAddGestureCode(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        tvTips.setText("设置成功");
        tvTips.setTextColor(getResources().getColor(cn.com.pl.R.color.color_25273C));
        Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show();
        OaHelper.jumpMain();
    }

    /**
     * Same request shape as addGestureCode, plus type "2", tagged updateGestureCode.
     */
    private void updateGestureCode(String gesturePassword) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("type", "2");
        map.put("gesturePassword", gesturePassword);
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "updateGestureCode");
    }

    @Override
    public void actionUpdateGestureCode(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        tvTips.setText("修改成功");
        tvTips.setTextColor(getResources().getColor(cn.com.pl.R.color.color_25273C));
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        OaHelper.jumpMain();
    }

    /**
     * Verification is not part of this screen, so the callback does nothing.
     */
    @Override
    public void actionVerifyGestureCode(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }

    /**
     * These fields are bound by id like the ones at the top of the class; where they are declared
     * does not matter.
     */
    @BindView(R.id.pass_code_view)
    PassCodeView passCodeView;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_password1;
    }
}
