/*
 * Shows a screen of four collapsible icon grids, each listing approval form types, and opens
 * ApprovalTemplateActivity for the form the user taps. initBottomGridView builds each grid from a
 * pair of parallel arrays (icon ids and labels), turning them into maps that a SimpleAdapter binds
 * to the item_work_grid layout. Each grid's item listener turns the tapped position into a
 * template number and puts it in a shared Bundle together with the task id and name. The header
 * text views route to onViewClicked, which shows or hides the matching grid. setData supplies the
 * task id and name that go into that Bundle.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.BalanceInfo;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.bean.TaskNodeBean;
import cn.com.pl.bean.TaskTreeRec;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.bean.XHQYRec;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.oa.task.persenter.TaskPresenter;
import drareza.com.cn.oa.task.view.ITaskView;
import drareza.com.cn.oa.widget.MGridView;
import drareza.com.cn.oa.work.ApprovalTemplateActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses a TaskPresenter built in getChildPresenter, which receives this fragment both as context
 * and as the ITaskView it reports back to.
 */
public class ETaskApprovalFragment extends BaseFragment<TaskPresenter> implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.gv_first)
    MGridView gvFirst;
    @BindView(R.id.gv_second)
    MGridView gvSecond;
    @BindView(R.id.gv_third)
    MGridView gvThird;
    @BindView(R.id.gv_fourth)
    MGridView gvFourth;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.tv_fourth)
    TextView mTvFourth;
    /**
     * All four flags start false and are only changed by onViewClicked, each flipping on every tap
     * of its own header.
     */
    private boolean isFirstOpen, isSecondOpen, isThirdOpen, isFourthOpen;
    /**
     * Written by setData and read once by initBottomGridView when it fills the shared Bundle.
     */
    private String taskID, taskName;
    private SimpleAdapter firstAdapter, secondAdapter, thirdAdapter, fourthAdapter;
    /**
     * Each list holds one map per icon, with key "image" for the drawable id and "text" for the
     * label, matching the keys the SimpleAdapters bind to iv_icon and tv_txt.
     */
    private List<Map<String, Object>> firstDataList, secondDataList, thirdDataList, fourthDataList;
    /**
     * Each icons array is parallel to the names array below it: entry i of one pairs with entry i
     * of the other. The fill loops run over the icons length, so a names array shorter than its
     * icons array throws ArrayIndexOutOfBoundsException.
     */
    private int[] firstIcons = new int[]{R.mipmap.icon_24, R.mipmap.icon_25, R.mipmap.icon_26,
            R.mipmap.icon_27
    };
    private String[] firstIconNames = new String[]{"出差", "外勤", "请假", "加班"};
    /**
     * 14 entries; the second grid's click listener maps template numbers by position, so
     * reordering this array or its names requires changing that mapping too.
     */
    private int[] secondIcons = new int[]{R.mipmap.icon_19, R.mipmap.icon_20, R.mipmap.icon_zz,
            R.mipmap.icon_21, R.mipmap.icon_22, R.mipmap.icon_23, R.mipmap.icon_28, R.mipmap.icon_29,
            R.mipmap.icon_30, R.mipmap.icon_31, R.mipmap.icon_32, R.mipmap.icon_33, R.mipmap.icon_50,
            R.mipmap.icon_htyy
    };
    private String[] secondIconNames = new String[]{"招聘申请", "入职", "转正", "离职", "岗位调动", "薪酬证明用印", "资质使用",
            "名片", "非合同用印", "合同借阅", "物品领用", "驻外租房", "公车使用", "合同审批及用印"};
    /**
     * 24 entries; positions 18 and up are special-cased in the third grid's listener.
     */
    private int[] thirdIcons = new int[]{R.mipmap.icon_01, R.mipmap.icon_02, R.mipmap.icon_03, R.mipmap.icon_04,
            R.mipmap.icon_05, R.mipmap.icon_06, R.mipmap.icon_07, R.mipmap.icon_08,
            R.mipmap.icon_09, R.mipmap.icon_10, R.mipmap.icon_11, R.mipmap.icon_12,
            R.mipmap.icon_13, R.mipmap.icon_14, R.mipmap.icon_15, R.mipmap.icon_16,
            R.mipmap.icon_17, R.mipmap.icon_18, R.mipmap.icon_47, R.mipmap.icon_48,
            R.mipmap.icon_57, R.mipmap.icon_58, R.mipmap.icon_59, R.mipmap.icon_60
    };
    private String[] thirdIconNames = new String[]{"行政办公类采购", "业务类采购", "招待费申请", "费用报销", "保证金申请", "预付款申请", "合同付款申请",
            "商城供应商结款", "和包供货商结款", "备用金申请", "对外理财投资", "MyTask提现付款", "紧急付款申请", "重大费用申请", "POS机押金",
            "电子券退款", "财务票据-发票申请", "商城积分申请", "实物商品退款", "卡券下发申请", "工资发放申请",
            "税费缴纳申请", "社保公积金缴纳申请", "临时任务付款审批"};
    /**
     * 15 entries; the last one is found through the list size in the fourth grid's listener.
     */
    private int[] fourthIcons = new int[]{R.mipmap.icon_34, R.mipmap.icon_35, R.mipmap.icon_36, R.mipmap.icon_37,
            R.mipmap.icon_38, R.mipmap.icon_39, R.mipmap.icon_40, R.mipmap.icon_41,
            R.mipmap.icon_42, R.mipmap.icon_43, R.mipmap.icon_44, R.mipmap.icon_45, R.mipmap.icon_53, R.mipmap.icon_54, R.mipmap.icon_55
    };
    private String[] fourthIconNames = new String[]{"商户上线", "My task活动上线", "POS机回收", "POS机出库", "O2O活动上线申请", "后台商户录入", "企业端app功能申请",
            "MyTask账号申请", "商户账号申请", "数据提取申请", "商户报账申请（电信翼支付）", "商户报账申请(移动和包)", "财务数据申请审批", "品牌上线折扣", "品牌调价"
    };

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // Runs from baseInitView, so the grid fields it calls setAdapter on are expected to be
        // bound already.
        initBottomGridView();
    }

    @Override
    protected void baseInit() {
        super.baseInit();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_etask_approval;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    private void initBottomGridView() {
        // A single Bundle is shared by all four listeners; every tap overwrites "templateNo"
        // before jumping. taskID and taskName are read only here, so setData must run before this
        // for them to reach the activity.
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        bundle.putString("taskName", taskName);
        firstDataList = new ArrayList<>();
        //生成动态数组，加入数据
        for (int i = 0; i < firstIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", firstIcons[i]);
            map.put("text", firstIconNames[i]);
            firstDataList.add(map);
        }
        firstAdapter = new SimpleAdapter(mContext, firstDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        //配置适配器
        gvFirst.setAdapter(firstAdapter);
        gvFirst.setOnItemClickListener((parent, view, position, id) -> {
            //0-3  出差24-->外勤25-->请假26-->加班27
            bundle.putString("templateNo", 24 + position + "");
            jump(ApprovalTemplateActivity.class, bundle, false);
        });

        secondDataList = new ArrayList<>();
        //生成动态数组，加入数据
        for (int i = 0; i < secondIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", secondIcons[i]);
            map.put("text", secondIconNames[i]);
            secondDataList.add(map);
        }
        secondAdapter = new SimpleAdapter(mContext, secondDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        //配置适配器
        gvSecond.setAdapter(secondAdapter);
        // Check order matters: positions 2 and 3 are handled first, so the "position < 3" branch
        // sees only 0 and 1 (giving 19 and 20). Positions 4 and 5 give 22 and 23; 6 to 11 fall to
        // the last branch, e.g. 资质使用 at 6 gives 22 + 6 = 28; 12 gives 50 and 13 gives 56.
        gvSecond.setOnItemClickListener((parent, view, position, id) -> {
            //公车使用 50，转正 51
            if (position == 12) {
                bundle.putString("templateNo", "50");
            } else if (position == 2) {
                bundle.putString("templateNo", "51");
            } else if (position == 3) {
                bundle.putString("templateNo", 21 + "");
            } else if (position < 3) {
                //招聘申请19-->入职20
                bundle.putString("templateNo", 19 + position + "");
            } else if (position == 4 || position == 5) {
                //岗位调动22-->薪酬证明用印23
                bundle.putString("templateNo", 18 + position + "");
            } else if (position == 13) {
                bundle.putString("templateNo", 56 + "");
            } else {
                bundle.putString("templateNo", 22 + position + "");
            }
            jump(ApprovalTemplateActivity.class, bundle, false);
        });

        thirdDataList = new ArrayList<>();
        //生成动态数组，加入数据
        for (int i = 0; i < thirdIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", thirdIcons[i]);
            map.put("text", thirdIconNames[i]);
            thirdDataList.add(map);
        }

        thirdAdapter = new SimpleAdapter(mContext, thirdDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});

        gvThird.setAdapter(thirdAdapter);
        // Positions 0 to 17 give 1 to 18, e.g. 费用报销 at 3 gives "4". Positions 18 and 19 are fixed
        // at 47 and 48. Positions 20 to 23 give 57 to 60, e.g. 工资发放申请 at 20 gives 37 + 20 = 57.
        gvThird.setOnItemClickListener((parent, view, position, id) -> {
            //47 48
            if (position == 18) {
                bundle.putString("templateNo", "47");
            } else if (position == 19) {
                bundle.putString("templateNo", "48");
            } else if (position < 18) {
                bundle.putString("templateNo", 1 + position + "");
            } else {
                bundle.putString("templateNo", 37 + position + "");
            }
            jump(ApprovalTemplateActivity.class, bundle, false);
        });

        fourthDataList = new ArrayList<>();
        //生成动态数组，加入数据
        for (int i = 0; i < fourthIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", fourthIcons[i]);
            map.put("text", fourthIconNames[i]);
            fourthDataList.add(map);
        }
        fourthAdapter = new SimpleAdapter(mContext, fourthDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        gvFourth.setAdapter(fourthAdapter);
        gvFourth.setOnItemClickListener((parent, view, position, id) -> {
            // With 15 entries this is position 14, and it is checked before the fixed positions 12
            // and 13.
            if (position == fourthDataList.size() - 1) {//品牌调价
                bundle.putString("templateNo", "55");
            } else if (position == 12) {//财务数据申请审批
                bundle.putString("templateNo", "53");
            } else if (position == 13) {//品牌上线折扣
                bundle.putString("templateNo", "54");
            } else {
                // Positions 0 to 11 map to 34..45, for example 11 + 34 = 45.
                bundle.putString("templateNo", 34 + position + "");
            }
            jump(ApprovalTemplateActivity.class, bundle, false);
        });
    }

    @Override
    protected TaskPresenter getChildPresenter() {
        return new TaskPresenter(this, this);
    }


    /**
     * Builds one page request of ten tasks of type "1" with the given status, with a fresh
     * Request-Id for each call. The action name "queryTasks" travels with the request to the
     * presenter.
     */
    private void queryTasks(String status, int page, BasePresenter.RequestMode isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskType", "1");
        params.put("taskStatus", status);
        params.put("page", String.valueOf(page));
        params.put("perPage", "10");
        mPresenter.requestDate(params, isRefresh, "queryTasks");
    }


    @Override
    public void loadMoreFinish(List recDatas, String action, BasePresenter.RequestMode isLoadMore) {

    }

    @Override
    public void showToastError(String errorMsg, BasePresenter.RequestMode isShowLoading) {

    }

    @Override
    public void showRefreshFinish(List recDatas, String action, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void actionQueryTasks(TasksBean tasksBean, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void actionTaskTree(TaskTreeRec taskTreeRec, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void refreshView(String action, BasePresenter.RequestMode mode) {
        super.refreshView(action, mode);
    }

    @Override
    public void actionCashDetail(CashDetailRec.Data data, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void actionTaskNodes(TaskNodeBean taskNodeBean, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void actionQueryBalances(BalanceInfo balance, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void actionXHQYInfo(XHQYRec rec, BasePresenter.RequestMode isRefresh) {

    }

    @Override
    public void hasNoMoreDate(String errorMsg, BasePresenter.RequestMode isLoadMore) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * A null bean leaves the earlier id and name in place. A non-null bean must carry a non-null
     * taskInfo, or this throws NullPointerException.
     */
    public void setData(TaskDetailsBean bean) {
        if (bean != null) {
            taskID = bean.taskInfo.taskId;
            taskName = bean.taskInfo.taskTitle;
        }
    }


    /**
     * Because the flags start false, the first tap on a header hides its grid and sets the text to
     * "展开". The flag then becomes true, so the next tap shows the grid and sets "收起", alternating
     * from there. Each header affects only its own grid.
     */
    @OnClick({R.id.tv_first, R.id.tv_second, R.id.tv_third, R.id.tv_fourth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first:
                gvFirst.setVisibility(isFirstOpen ? View.VISIBLE : View.GONE);
                mTvFirst.setText(isFirstOpen ? "收起" : "展开");
                isFirstOpen = !isFirstOpen;
                break;
            case R.id.tv_second:
                gvSecond.setVisibility(isSecondOpen ? View.VISIBLE : View.GONE);
                mTvSecond.setText(isSecondOpen ? "收起" : "展开");
                isSecondOpen = !isSecondOpen;
                break;
            case R.id.tv_third:
                gvThird.setVisibility(isThirdOpen ? View.VISIBLE : View.GONE);
                mTvThird.setText(isThirdOpen ? "收起" : "展开");
                isThirdOpen = !isThirdOpen;
                break;
            case R.id.tv_fourth:
                gvFourth.setVisibility(isFourthOpen ? View.VISIBLE : View.GONE);
                mTvFourth.setText(isFourthOpen ? "收起" : "展开");
                isFourthOpen = !isFourthOpen;
                break;
        }
    }

}
