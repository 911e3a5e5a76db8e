/*
 * Shows one department work report: attendance, travel and progress figures, plus three editable
 * text sections for summary, problems and support. The host passes a report id and period to
 * getWokerInfo, which stores them and asks the presenter for data. The presenter answers through
 * actionSetDepartmentWorkInfo, which fills the views and picks edit or read-only mode. The TYPE
 * argument picks weekly, monthly or quarterly labels once, in initView. Saving sends the edited
 * texts through the presenter, and actionSaveDepartmentWorkInfo reloads the report with the stored
 * id and period, so getWokerInfo must have run first.
 */
package com.example.module_work_report.ui;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base.BaseBean;
import cn.com.pl.base_v2.AbstractBaseFragment;
import cn.com.pl.bean.WorkerReportInfoBean;
import cn.com.pl.util.FontUtils;
import cn.com.pl.util.Tool;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_work_report.R;
import com.example.module_work_report.R2;
import com.example.module_work_report.contract.DepartmentWorkerReportInfoContract;
import com.example.module_work_report.presenter.DepartmentWorkerReportInfoPresenter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class WorkReportFragment extends AbstractBaseFragment<DepartmentWorkerReportInfoPresenter> implements DepartmentWorkerReportInfoContract.View {


    /**
     * Stays empty until getWokerInfo runs; every card click and initEventAndData check it, so
     * nothing loads or navigates before an id arrives.
     */
    String reportID = "";
    /**
     * Holds the last non-null report the presenter delivered; later callbacks overwrite it.
     */
    WorkerReportInfoBean workerReportInfoBean;

    /**
     * Period code from the TYPE argument, "1" by default; setUIWithType branches on it.
     */
    String type;
    /**
     * Period bounds stored by getWokerInfo and reused for the progress search and for the reload
     * after saving.
     */
    String startTime;
    String endTime;

    @BindView(R2.id.tv_kaoqin_number)
    TextView tvKaoqinNumber;
    @BindView(R2.id.tv_later_number)
    TextView tvLaterNumber;
    @BindView(R2.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R2.id.tv_absence)
    TextView tvAbsence;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R2.id.tv_summary)
    TextView tvSummary;
    @BindView(R2.id.et_summary)
    EditText etSummary;
    @BindView(R2.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.et_question)
    EditText etQuestion;
    @BindView(R2.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R2.id.tv_support)
    TextView tvSupport;
    @BindView(R2.id.et_support)
    EditText etSupport;
    @BindView(R2.id.ll_support)
    LinearLayout llSupport;
    @BindView(R2.id.travelNum)
    TextView travelNum;
    @BindView(R2.id.travelMileage)
    TextView travelMileage;
    @BindView(R2.id.tv_progress_finance_percent)
    TextView tvProgressFinancePercent;
    @BindView(R2.id.tv_progress_finance)
    TextView tvProgressFinance;
    @BindView(R2.id.tv_progress_worker_percent)
    TextView tvProgressWorkerPercent;
    @BindView(R2.id.tv_progress_worker)
    TextView tvProgressWorker;
    @BindView(R2.id.tv_progress_office)
    TextView tvProgressOffice;
    @BindView(R2.id.tv_task_log)
    TextView tvTaskLog;
    @BindView(R2.id.flLoading)
    FrameLayout mFlLoading;

    @Override
    protected void initPresenter() {
        this.mPresenter = new DepartmentWorkerReportInfoPresenter();
    }

    @Override
    protected void initView() {
        // The fragment must have arguments, because getArguments() is used directly; with no TYPE
        // key the weekly layout "1" is used. type must be set before setUIWithType, which calls
        // equals on it.
        type = getArguments().getString("TYPE", "1");
        setFonts();
        setUIWithType();
    }

    /**
     * Applies the number font to the figure views and to some label views; the three edit boxes
     * keep the default font.
     */
    private void setFonts() {
        FontUtils.setNumberFont(tvKaoqinNumber, mContext);
        FontUtils.setNumberFont(tvLaterNumber, mContext);
        FontUtils.setNumberFont(tvAbsence, mContext);
        FontUtils.setNumberFont(tvLeaveTime, mContext);
        FontUtils.setNumberFont(tvProgressFinance, mContext);
        FontUtils.setNumberFont(tvProgressOffice, mContext);
        FontUtils.setNumberFont(tvSummary, mContext);
        FontUtils.setNumberFont(tvProgressFinancePercent, mContext);

        FontUtils.setNumberFont(tvQuestion, mContext);
        FontUtils.setNumberFont(tvTaskLog, mContext);
        FontUtils.setNumberFont(travelNum, mContext);
        FontUtils.setNumberFont(travelMileage, mContext);
        FontUtils.setNumberFont(tvProgressWorkerPercent, mContext);
        FontUtils.setNumberFont(tvProgressWorker, mContext);
    }

    @Override
    protected void initEventAndData() {
        // The host's dates may have answered before this view and its presenter were made.
        if (!TextUtils.isEmpty(reportID)) {
            getWokerInfo(reportID, startTime, endTime);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_report;
    }

    /**
     * Only "1", "2" and "3" change anything; any other type leaves the title and visibility as the
     * layout file sets them. Weekly hides the extra summary label, while monthly and quarterly
     * show it with their own text; all three show the problem and support sections.
     */
    public void setUIWithType() {
        if (type.equals("1")) {
            tvSummaryTitle.setText("本周工作小结");

            tvSummary.setVisibility(View.GONE);
            llQuestion.setVisibility(View.VISIBLE);
            llSupport.setVisibility(View.VISIBLE);

        } else if (type.equals("2")) {
            tvSummaryTitle.setText("本月工作小结");

            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText("月度小结");
            llQuestion.setVisibility(View.VISIBLE);
            llSupport.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            tvSummaryTitle.setText("本季度工作小结");

            llQuestion.setVisibility(View.VISIBLE);
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText("季度小结");
            llSupport.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.card_business, R2.id.card_check, R2.id.card_progress, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        // Ids are compared with R.id values, which are the ids the binding class attaches
        // listeners to.
        int id = view.getId();
        if (id == R.id.card_check) {
            if (TextUtils.isEmpty(reportID)) {
                return;
            }
            // The host must be a WorkReportDetailActivity; this card reads the dates from the
            // activity at click time rather than from the stored startTime and endTime.
            WorkReportDetailActivity activity = (WorkReportDetailActivity) getActivity();
            startActivity(new Intent(mContext, WorkCheckTabActivity.class)
                    .putExtra("REPORT_ID", reportID)
                    .putExtra("START_TIME", activity.getStartTime())
                    .putExtra("END_TIME", activity.getEndTime())
            );
        } else if (id == R.id.card_business) {
            if (TextUtils.isEmpty(reportID)) {
                return;
            }
            startActivity(new Intent(mContext, WorkTravelActivity.class).putExtra("REPORT_ID", reportID));
        } else if (id == R.id.card_progress) {
            if (TextUtils.isEmpty(reportID)) {
                return;
            }
            // ARouter resolves the target screen from the path string. The stored period is passed
            // as is, so it is whatever getWokerInfo last received.
            ARouter.getInstance()
                    .build("/progress/search")
                    .withString("REPORT_ID", reportID)
                    .withString("START_TIME", startTime)
                    .withString("END_TIME", endTime)
                    .navigation();
        } else if (id == R.id.tv_confirm) {
            saveWorkerInfo();
        }
    }

    @Override
    public void actionSetDepartmentWorkInfo(WorkerReportInfoBean workerReportInfoBean) {
        // A null bean is ignored and the views keep their earlier values. getWorkReportInfo() is
        // called for every field, so it must not return null.
        if (workerReportInfoBean != null) {
            this.workerReportInfoBean = workerReportInfoBean;
            // Each figure is wrapped in a dark font and three nested big tags, so the number is
            // enlarged while the unit text after it stays normal size.
            tvKaoqinNumber.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getPunchPeople() + "</big></big></big></font>人"));
            String laterNumber = workerReportInfoBean.getWorkReportInfo().getPunchLate();
            // The last two characters are kept as the normal-size tail and the rest is enlarged:
            // "1234" shows "12" large, then "34". With two or fewer characters the view keeps its
            // earlier text.
            if (laterNumber.length() > 2) {
                tvLaterNumber.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + laterNumber.substring(0, laterNumber.length() - 2) + "</big></big></big></font>" + laterNumber.substring(laterNumber.length() - 2)));
            }
            tvLeaveTime.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getPunchLeave() + "</big></big></big></font>小时"));
            tvAbsence.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getPunchAbsence() + "</big></big></big></font>次"));
            tvTaskLog.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getPunchTaskLog() + "</big></big></big></font>篇"));
            travelNum.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getTravelNum() + "</big></big></big></font>次"));
            travelMileage.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + Tool.formatMiToKm(workerReportInfoBean.getWorkReportInfo().getTravelMileage()) + "</big></big></big></font>公里"));

            // The percent is inserted without formatting inside brackets: a value of 45 shows
            // "(45)%".
            tvProgressFinancePercent.setText("(" + workerReportInfoBean.getWorkReportInfo().getProgressFinancePercent() + ")%");
            // The amount is turned into a string with String.valueOf before Tool.formatFenToWan,
            // and the helper's output is shown unchanged before 万元.
            tvProgressFinance.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + Tool.formatFenToWan(String.valueOf(workerReportInfoBean.getWorkReportInfo().getProgressFinance())) + "</big></big></big></font>万元"));

            tvProgressWorkerPercent.setText("(" + workerReportInfoBean.getWorkReportInfo().getProgressWorkPercent() + ")%");
            tvProgressWorker.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + Tool.formatFenToWan(String.valueOf(workerReportInfoBean.getWorkReportInfo().getProgressWork())) + "</big></big></big></font>万元"));


            tvProgressOffice.setText(Html.fromHtml("<font color='#333333'><big><big><big>" + workerReportInfoBean.getWorkReportInfo().getProgressOffice() + "</big></big></big></font>条"));
            etSummary.setText(workerReportInfoBean.getWorkReportInfo().getContentSummary());
            etSupport.setText(workerReportInfoBean.getWorkReportInfo().getContentSupport());
            etQuestion.setText(workerReportInfoBean.getWorkReportInfo().getContentProblem());
            // Only isEdit 2 makes the report editable. In that case the confirm button appears and
            // the three boxes accept input with a minimum height of 200. Any other value hides
            // confirm, locks the boxes and uses 100.
            if (workerReportInfoBean.getWorkReportInfo().getIsEdit() == 2) {
                tvConfirm.setVisibility(View.VISIBLE);
                etSupport.setEnabled(true);
                etQuestion.setEnabled(true);
                etSummary.setEnabled(true);
                etSupport.setMinHeight(200);
                etQuestion.setMinHeight(200);
                etSummary.setMinHeight(200);
            } else {
                tvConfirm.setVisibility(View.GONE);
                etSupport.setEnabled(false);
                etQuestion.setEnabled(false);
                etSummary.setEnabled(false);
                etSupport.setMinHeight(100);
                etQuestion.setMinHeight(100);
                etSummary.setMinHeight(100);
            }
        }
    }

    @Override
    public void actionSaveDepartmentWorkInfo(BaseBean baseBean) {
        // After a successful save the report is reloaded with the stored id and period, so the
        // views and the edit mode follow the server's copy.
        showToast("保存成功");
        getWokerInfo(reportID, startTime, endTime);
    }

    public void saveWorkerInfo() {
        // Only the summary is required; the problem and support texts may be sent as empty
        // strings.
        if (TextUtils.isEmpty(etSummary.getText().toString())) {
            showToast("工作小结不能为空");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        // This is the id stored by getWokerInfo; it is empty if that method has not run.
        maps.put("reportId", reportID);
        maps.put("contentProblem", etQuestion.getText().toString());
        maps.put("contentSummary", etSummary.getText().toString());
        maps.put("contentSupport", etSupport.getText().toString());
        // The loading dialog is shown before the request goes out.
        showLoadingDialog();
        mPresenter.saveDepartmentWorkInfo(maps);
    }

    /**
     * Divides by 100, then by 10000, and keeps two decimals: 1234567 gives 12345.67, then
     * 1.234567, shown as "1.23".
     */
    public String getMoneyForPoint(int num) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(num / 100.0 / 10000);//返回的是String类型的
    }

    /**
     * The host calls this entry point. It keeps the id and period for later card clicks, for the
     * reload after saving and for initEventAndData when the view is not made yet. Only reportId is
     * sent in the request.
     */
    public void getWokerInfo(String reportID,String startTime,String endTime) {
        this.reportID = reportID;
        this.startTime = startTime;
        this.endTime = endTime;
        Map<String, String> maps = new HashMap<>();
        maps.put("reportId", reportID);
        if (mPresenter != null) {
            mPresenter.getDepartmentWorkInfo(maps);
        }
    }
}
