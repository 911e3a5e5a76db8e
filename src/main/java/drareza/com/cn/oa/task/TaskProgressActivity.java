/*
 * Lets the user choose finance, administration and work progress confirmers for a task and returns
 * them in a ConfirmedBean. The bean comes from the "confirmedBean" extra, or a new one is made,
 * and it is redrawn by setView. Tapping a name label opens ProgressConfirmPersonActivity with
 * request code 1 and a type code: "1" finance, "4" administration, "3" work. onActivityResult
 * matches the returned choiceType to the same codes to fill one id and name pair, then redraws.
 * The done button returns the bean with result code 2, but only when all three ids are set.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ConfirmedBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 总项目 -- 任务进度页面
 */
public class TaskProgressActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;             //返回
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;         //标题
    @BindView(R.id.tv_more)
    TextView tvMore;                //右侧文字
    @BindView(R.id.tv_finance_name)
    TextView tvFinanceName;         //财务项目经理姓名
    @BindView(R.id.rl_finance_head)
    RelativeLayout rlFinanceHead;   //财务项目经理头像
    @BindView(R.id.iv_work_photo)
    CircleImageView ivWorkPhoto;          //工作项目经理头像
    @BindView(R.id.tv_work_photo_name)
    TextView tvWorkPhotoName;       //工作项目经理头像文字
    @BindView(R.id.rl_work_head)
    RelativeLayout rlWorkHead;      //工作项目经理头像
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;            //工作项目经理姓名
    @BindView(R.id.iv_finance_photo)
    CircleImageView ivFinancePhoto;        //财务项目经理头像
    @BindView(R.id.tv_finance_photo_name)
    TextView tvFinancePhotoName;    //财务项目经理头像文字
    @BindView(R.id.iv_office_photo)
    CircleImageView ivOfficePhoto;        //行政项目经理头像
    @BindView(R.id.tv_office_photo_name)
    TextView tvOfficePhotoName;    //行政项目经理头像文字
    @BindView(R.id.rl_office_head)
    RelativeLayout rlOfficeHead;   //行政项目经理头像
    @BindView(R.id.tv_office_name)
    TextView tvOfficeName;         //行政项目经理姓名


    /**
     * Shared by the click handler, onActivityResult and setView. After initData it is never null.
     */
    private ConfirmedBean confirmedBean;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("任务进度");
        tvMore.setText("完成");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // An incoming bean is drawn at once so confirmers chosen earlier show up when the screen
        // is reopened.
        confirmedBean = (ConfirmedBean) getIntent().getSerializableExtra("confirmedBean");
        if (confirmedBean == null) {
            confirmedBean = new ConfirmedBean();
        } else {
            setView(confirmedBean);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvFinanceName.setOnClickListener(this);
        tvOfficeName.setOnClickListener(this);
        tvWorkName.setOnClickListener(this);
        tvMore.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvFinanceName) {
            // The type codes are "1" finance, "4" administration and "3" work. onActivityResult
            // expects the same codes back as choiceType.
            startAct("1");
        } else if (v == tvOfficeName) {
            startAct("4");
        } else if (v == tvWorkName) {
            startAct("3");
        } else if (v == tvMore) {
            // The three checks run in the order finance, administration, work. Only the first
            // missing confirmer gets a toast, and nothing is returned until all three ids are
            // non-empty.
            if (TextUtils.isEmpty(confirmedBean.getScheduleMemberId())) {
                Toast.makeText(this, "请设置财务进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(confirmedBean.getScheduleOfficeMemberId())) {
                Toast.makeText(this, "请设置行政进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(confirmedBean.getScheduleWorkMemberId())) {
                Toast.makeText(this, "请设置工作进度确认人", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent();
            // The whole bean goes back as a Serializable extra, including any name fields set
            // along the way.
            intent.putExtra("confirmedBean", confirmedBean);
            // Result code 2 is what the caller checks to accept the bean.
            setResult(2, intent);
            finish();
        }
    }

    private void startAct(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("actType", s);
        // Request code 1 is the one onActivityResult filters on.
        jump(ProgressConfirmPersonActivity.class, bundle, 1);
    }

    /**
     * @param requestCode 请求code
     * @param resultCode  回传code
     * @param data        回传信息
     * @Description 接收 ProgressConfirmPersonActivity 回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择主项目进度确认人回调
         */
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Only result code 1 with data is handled. Any other result code, or null data,
                // leaves the bean as it was.
                if (data == null) return;
                String choiceType = data.getStringExtra("choiceType");
                String memberId = data.getStringExtra("progressMemberId");
                String memberName = data.getStringExtra("progressMemberName");
                // An unknown choiceType changes no field, but setView still runs and redraws the
                // current values.
                if ("1".equals(choiceType)) {    //财务进度确认人
                    confirmedBean.setScheduleMemberId(memberId);
                    confirmedBean.setScheduleMemberName(memberName);

                } else if ("4".equals(choiceType)) {  //行政进度确认人
                    confirmedBean.setScheduleOfficeMemberId(memberId);
                    confirmedBean.setScheduleOfficeMemberName(memberName);

                } else if ("3".equals(choiceType)) {  //工作进度确认人
                    confirmedBean.setScheduleWorkMemberId(memberId);
                    confirmedBean.setScheduleWorkMemberName(memberName);

                }
                setView(confirmedBean);
            }
        }
    }

    private void setView(ConfirmedBean confirmedBean) {
        // setView only fills a section whose id is non-empty. It never hides a head or clears a
        // label, so an empty id leaves that section as the layout or an earlier call left it.
        if (!TextUtils.isEmpty(confirmedBean.getScheduleMemberId())) {
            tvFinanceName.setText(confirmedBean.getScheduleMemberName());
            rlFinanceHead.setVisibility(View.VISIBLE);
            // The avatar text is the last two characters of a name longer than two. For example, a
            // four-character name "ABCD" gives substring(2) = "CD", while a name of two or fewer
            // characters is shown whole.
            if (confirmedBean.getScheduleMemberName().length() > 2) {
                tvFinancePhotoName.setText(confirmedBean.getScheduleMemberName().
                        substring(confirmedBean.getScheduleMemberName().length() - 2));
            } else {
                tvFinancePhotoName.setText(confirmedBean.getScheduleMemberName());
            }
        }

        if (!TextUtils.isEmpty(confirmedBean.getScheduleOfficeMemberId())) {
            tvOfficeName.setText(confirmedBean.getScheduleOfficeMemberName());
            rlOfficeHead.setVisibility(View.VISIBLE);

            // The same last-two-characters rule applies to the administration confirmer's avatar
            // text.
            if (confirmedBean.getScheduleOfficeMemberName().length() > 2) {
                tvOfficePhotoName.setText(confirmedBean.getScheduleOfficeMemberName()
                        .substring(confirmedBean.getScheduleOfficeMemberName().length() - 2));
            } else {
                tvOfficePhotoName.setText(confirmedBean.getScheduleOfficeMemberName());
            }
        }
        if (!TextUtils.isEmpty(confirmedBean.getScheduleWorkMemberId())) {
            tvWorkName.setText(confirmedBean.getScheduleWorkMemberName());
            rlWorkHead.setVisibility(View.VISIBLE);
            // The same rule applies to the work confirmer. For example, a three-character name
            // "XYZ" shows "YZ".
            if (confirmedBean.getScheduleWorkMemberName().length() > 2) {
                tvWorkPhotoName.setText(confirmedBean.getScheduleWorkMemberName().
                        substring(confirmedBean.getScheduleWorkMemberName().length() - 2));
            } else {
                tvWorkPhotoName.setText(confirmedBean.getScheduleWorkMemberName());
            }
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in this class, or view binding fails.
        return R.layout.activity_task_progress;
    }


}
