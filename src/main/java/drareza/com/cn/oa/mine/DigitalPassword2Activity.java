/*
 * Shows a screen whose only wired behaviour is its back row, which closes the activity. It plugs
 * into the base activity hooks (initView, initListener, initData, getLayoutId) and supplies a
 * SettingGestureCodePresenter built with this activity for both constructor arguments. The
 * presenter callbacks for adding, updating and verifying a gesture code receive results here but
 * take no action on them.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;

import drareza.com.cn.oa.mine.persenter.SettingGestureCodePresenter;
import drareza.com.cn.oa.mine.view.ISettingGestureCodeView;

public class DigitalPassword2Activity extends BaseActivity<SettingGestureCodePresenter> implements ISettingGestureCodeView{

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Routes taps on the back row to onClick below; no listener is set on the back icon in
        // this class.
        llBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_password2;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Compares by identity with the bound row, so only that exact view finishes the activity,
        // after the base class has had its turn in super.onClick.
        if(v==llBack){
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected SettingGestureCodePresenter getChildPresenter() {
        // Called by the base activity to obtain its presenter; passing this activity twice lets
        // the presenter report results back through the ISettingGestureCodeView callbacks below.
        return new SettingGestureCodePresenter(this,this);
    }


    private void setNewLogin() {
    }



    @Override
    public void actionAddGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionUpdateGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }

    @Override
    public void actionVerifyGestureCode(BaseBean baseBean, BasePresenter.RequestMode mode) {

    }
}
