/*
 * Shows schedule entries in dialog rows, in one of three modes chosen by the type string given at
 * construction. convert first hides the title, the income block, the member line and the progress
 * block. It then reveals only what the mode needs: type 1 shows content with a new-income amount,
 * type 2 adds the child task title with an expected-income amount, and type 3 shows the approval
 * title with its creator.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.SchedulesDetailsBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 任务进度
 */
public class TaskProgressDialogAdapter extends BaseQuickAdapter<SchedulesDetailsBean.ScheduleListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, and it must be non-null because convert calls equals on
     * it.
     */
    private String type;//1 新增收入 2 预计收入 3 审批

    public TaskProgressDialogAdapter(String type, List<SchedulesDetailsBean.ScheduleListBean> mData) {
        super(R.layout.item_task_progress_dialog, mData);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchedulesDetailsBean.ScheduleListBean item) {
        helper
                .setText(R.id.tv_create_time, DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm:ss"));

        TextView tv_title = helper.itemView.findViewById(R.id.tv_title);

        TextView tv_content = helper.itemView.findViewById(R.id.tv_content);

        LinearLayout ll_income = helper.itemView.findViewById(R.id.ll_income);
        TextView tv_income_name = helper.itemView.findViewById(R.id.tv_income_name);
        TextView tv_income_amount = helper.itemView.findViewById(R.id.tv_income_amount);
        TextView tv_member = helper.itemView.findViewById(R.id.tv_member);

        //进度
        LinearLayout ll_progress = helper.itemView.findViewById(R.id.ll_progress);
        TextView tv_progress = helper.itemView.findViewById(R.id.tv_progress);
        TextView tv_unit = helper.itemView.findViewById(R.id.tv_unit);

        // Visibility is reset on every bind because rows are recycled, and a view shown for one
        // item would otherwise stay visible for the next.
        tv_title.setVisibility(View.GONE);

        ll_income.setVisibility(View.GONE);
        tv_member.setVisibility(View.GONE);

        ll_progress.setVisibility(View.GONE);


        if (type.equals("1")) {
            tv_content.setText(item.getScheduleContent());
            ll_income.setVisibility(View.VISIBLE);
            tv_income_name.setText("新增收入");
            // The amount is passed through Tool.amountConversion1 and the 万 suffix is appended.
            // tv_content is set only inside these branches: with schedule content for types 1 and
            // 2, and with the approval title for type 3.
            tv_income_amount.setText(Tool.amountConversion1(item.getScheduleAmount()) + "万");
        }

        if (type.equals("2")) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getChildTaskTitle());

            tv_content.setText(item.getScheduleContent());

            ll_income.setVisibility(View.VISIBLE);

            tv_income_name.setText("预计收入");
            tv_income_amount.setText(Tool.amountConversion1(item.getScheduleAmount()) + "万");
        }

        if (type.equals("3")) {
            tv_content.setText(item.getApprovalTitle());
            tv_member.setVisibility(View.VISIBLE);
            tv_member.setText("发起人：" + item.getCreateName());
        }


    }
}
