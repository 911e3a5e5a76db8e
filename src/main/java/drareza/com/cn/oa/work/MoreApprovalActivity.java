/*
 * Shows an approval menu as four grids of icon-and-label cells; tapping a cell opens
 * ApprovalTemplateActivity with a bundle carrying the task ID, the task name and a template
 * number. The task extras are read from the launching intent in initView before the grids are
 * built, because all four click handlers share one bundle that is filled from them once. Each
 * handler overwrites only templateNo before jumping, so the task fields stay the same for every
 * tap.
 */
package drareza.com.cn.oa.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import drareza.com.cn.oa.widget.MGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreApprovalActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.gv_first)
    MGridView gvFirst;
    @BindView(R.id.gv_second)
    MGridView gvSecond;
    @BindView(R.id.gv_third)
    MGridView gvThird;
    @BindView(R.id.gv_fourth)
    MGridView gvFourth;

    private SimpleAdapter firstAdapter;
    private SimpleAdapter secondAdapter;
    private SimpleAdapter thirdAdapter;
    private SimpleAdapter fourthAdapter;

    /**
     * Each list holds one map per cell, with key image holding a drawable resource ID and key text
     * holding the label; the adapters render straight from these maps.
     */
    private List<Map<String, Object>> firstDataList;
    private List<Map<String, Object>> secondDataList;
    private List<Map<String, Object>> thirdDataList;
    private List<Map<String, Object>> fourthDataList;

    /**
     * Icon and name arrays are paired by index, and the loops run to the icon array's length, so a
     * names array shorter than its icons array throws ArrayIndexOutOfBoundsException while the
     * grid is built.
     */
    private int[] firstIcons = {R.mipmap.icon_24, R.mipmap.icon_25, R.mipmap.icon_26, R.mipmap.icon_27};
    private String[] firstIconNames = {"出差", "外勤", "请假", "加班"};

    private int[] secondIcons = {R.mipmap.icon_19, R.mipmap.icon_20, R.mipmap.icon_21,
            R.mipmap.icon_zz, R.mipmap.icon_22, R.mipmap.icon_23,
            R.mipmap.icon_28, R.mipmap.icon_29, R.mipmap.icon_30,
            R.mipmap.icon_31, R.mipmap.icon_32, R.mipmap.icon_33,
            R.mipmap.icon_50, R.mipmap.icon_htyy};
    private String[] secondIconNames = {"招聘申请", "入职", "离职", "转正", "岗位调动", "薪酬证明用印", "资质使用", "名片", "非合同用印",
            "合同借阅", "物品领用", "驻外租房", "公车使用", "合同审批及用印"};

    private int[] thirdIcons = {R.mipmap.icon_01, R.mipmap.icon_02, R.mipmap.icon_03, R.mipmap.icon_04, R.mipmap.icon_05,
            R.mipmap.icon_06, R.mipmap.icon_07, R.mipmap.icon_08, R.mipmap.icon_09, R.mipmap.icon_10,
            R.mipmap.icon_11, R.mipmap.icon_12, R.mipmap.icon_13, R.mipmap.icon_14, R.mipmap.icon_15,
            R.mipmap.icon_16, R.mipmap.icon_17, R.mipmap.icon_18, R.mipmap.icon_47, R.mipmap.icon_48};
    private String[] thirdIconNames = {"行政办公类采购", "业务类采购", "招待费申请", "费用报销", "保证金申请",
            "预付款申请", "合同付款申请", "商城供应商结款", "和包供货商结款",
            "备用金申请", "对外理财投资", "MyTask提现付款", "紧急付款申请",
            "重大费用申请", "POS机押金", "电子券退款", "财务票据-发票申请", "商城积分申请",
            "实物商品退款", "卡券下发申请"};
    private int[] fourthIcons = {R.mipmap.icon_34, R.mipmap.icon_35, R.mipmap.icon_36, R.mipmap.icon_37,
            R.mipmap.icon_38, R.mipmap.icon_39, R.mipmap.icon_40, R.mipmap.icon_41, R.mipmap.icon_42,
            R.mipmap.icon_43, R.mipmap.icon_44, R.mipmap.icon_45,
            R.mipmap.icon_53, R.mipmap.icon_54, R.mipmap.icon_55};

    private String[] fourthIconNames = {"商户上线", "My task活动上线",
            "POS机回收", "POS机出库", "O2O活动上线申请", "后台商户录入",
            "企业端app功能申请", "MyTask账号申请",
            "商户账号申请", "数据提取申请", "商户报账申请（电信翼支付）",
            "商户报账申请(移动和包)", "财务数据申请审批", "品牌上线折扣",
            "品牌调价"};
    /**
     * Copied from the intent extras; null when the caller did not supply them, and that null is
     * then put into the bundle.
     */
    private String taskID, taskName;

    @Override
    public int getLayoutId() {
        // The layout must contain every view ID bound in the fields above, because the binding
        // class requires each one.
        return R.layout.activity_more_approval;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("审批中心");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        taskID = getIntent().getStringExtra("taskID");
        taskName = getIntent().getStringExtra("taskName");
        // Must run after the extras are read: the bundle built inside copies taskID and taskName
        // at that moment, so calling it earlier would send nulls.
        initBottomGridView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(v -> finish());
    }

    private void initBottomGridView() {
        // One bundle is shared by all four click handlers; a click only replaces its templateNo
        // value, so it holds the number from the most recent tap.
        Bundle bundle = new Bundle();
        bundle.putString("taskID", taskID);
        bundle.putString("taskName", taskName);
        firstDataList = new ArrayList<>();
        for (int i = 0; i < firstIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", firstIcons[i]);
            map.put("text", firstIconNames[i]);
            firstDataList.add(map);
        }
        // The from keys and the to view IDs pair by position: image fills iv_icon and text fills
        // tv_txt in each item_work_grid cell.
        firstAdapter = new SimpleAdapter(this, firstDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        gvFirst.setAdapter(firstAdapter);
        gvFirst.setOnItemClickListener((parent, view, position, id) -> {
            // Positions 0 to 3 give template numbers 24 to 27, matching the suffix of each cell's
            // icon.
            bundle.putString("templateNo", (position + 24) + "");
            jump(ApprovalTemplateActivity.class, bundle, false);
        });

        secondDataList = new ArrayList<>();
        for (int i = 0; i < secondIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", secondIcons[i]);
            map.put("text", secondIconNames[i]);
            secondDataList.add(map);
        }
        secondAdapter = new SimpleAdapter(this, secondDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        gvSecond.setAdapter(secondAdapter);
        // Template numbers follow the icon suffixes rather than the position, so the gaps need
        // special cases: 0 to 2 give 19 to 21, 4 and 5 give 22 and 23, 6 to 11 give 28 to 33, 12
        // gives 50, 3 gives 51 and 13 gives 56. Adding or reordering a cell means revisiting every
        // branch.
        gvSecond.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 12) {
                bundle.putString("templateNo", 50 + "");
            } else if (position == 3) {
                bundle.putString("templateNo", 51 + "");
            } else if (position < 3) {
                bundle.putString("templateNo", (position + 19) + "");
            } else if (position == 4 || position == 5) {
                bundle.putString("templateNo", (position + 18) + "");
            } else if (position == 13) {
                bundle.putString("templateNo", 56 + "");
            } else {
                // Only positions 6 to 11 reach here with the current lists, for example 6 gives
                // 28; a new position 14 or higher would also add 22.
                bundle.putString("templateNo", (position + 22) + "");
            }
            jump(ApprovalTemplateActivity.class, bundle, false);
        });
        thirdDataList = new ArrayList<>();
        for (int i = 0; i < thirdIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", thirdIcons[i]);
            map.put("text", thirdIconNames[i]);
            thirdDataList.add(map);
        }
        thirdAdapter = new SimpleAdapter(this, thirdDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        gvThird.setAdapter(thirdAdapter);
        gvThird.setOnItemClickListener((parent, view, position, id) -> {
            // 第三组: templateNo 1-18, 47, 48

            if (position == 18) {
                bundle.putString("templateNo", 47 + "");
            } else if (position == 19) {
                bundle.putString("templateNo", 48 + "");
            } else {
                // Positions 0 to 17 add one, so 0 gives 1 and 17 gives 18; the two branches above
                // handle the last two cells, whose icons jump to 47 and 48.
                bundle.putString("templateNo", (position + 1) + "");
            }

            jump(ApprovalTemplateActivity.class, bundle, false);
        });
        fourthDataList = new ArrayList<>();
        for (int i = 0; i < fourthIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", fourthIcons[i]);
            map.put("text", fourthIconNames[i]);
            fourthDataList.add(map);
        }
        fourthAdapter = new SimpleAdapter(this, fourthDataList, R.layout.item_work_grid, new String[]{"image", "text"}, new int[]{R.id.iv_icon, R.id.tv_txt});
        gvFourth.setAdapter(fourthAdapter);
        // With fifteen cells the last index is 14, and only the size check yields 55 for it. If
        // the list shrank to 14 or 13 cells, position 13 or 12 would become the last cell and get
        // 55 instead of 54 or 53.
        gvFourth.setOnItemClickListener((parent, view, position, id) -> {
            // The last cell is tested before position 13, so it always maps to 55 even if the list
            // grows. Position 12 maps to 53, position 13 maps to 54, and all others add 34 (0 gives 34, 11 gives 45).
            if (position == fourthDataList.size() - 1) {
                bundle.putString("templateNo", 55 + "");
            } else if (position == 12) {
                bundle.putString("templateNo", 53 + "");
            } else if (position == 13) {
                bundle.putString("templateNo", 54 + "");
            } else {
                bundle.putString("templateNo", (position + 34) + "");
            }
            jump(ApprovalTemplateActivity.class, bundle, false);
        });
    }
}
