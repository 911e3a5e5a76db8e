/*
 * Shows a task's approvers as a chain of rows. Each row shows the approver's name and job, an
 * avatar label of at most two characters and a colored status label chosen by the check status
 * code. The arrow pointing to the next row is hidden when the row's adapter position equals the
 * last index of the data.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：任务审批
 */
public class TaskApprovalAdapter extends BaseQuickAdapter<TaskDetailsBean.CheckTaskPeopleInfoBean, BaseViewHolder> {
    private Context context;
    public TaskApprovalAdapter(Context context, List<TaskDetailsBean.CheckTaskPeopleInfoBean> data) {
        super(R.layout.item_task_approval_list,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.CheckTaskPeopleInfoBean item) {
        // With 3 approvers, only adapter position 2 hides iv_arrow; every other position shows it
        // again, which resets reused rows.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.setVisible(R.id.iv_arrow,false);
        }else{
            helper.setVisible(R.id.iv_arrow,true);
        }
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        String checkName = item.getCheckName();
        // Names longer than two characters keep only their last two for the avatar, e.g. a
        // three-character name keeps its second and third characters. checkName must be non-null.
        if(checkName.length()>2) {
            String substring = checkName.substring(checkName.length() - 2);
            tv_photo_name.setText(substring);
        }else{
            tv_photo_name.setText(checkName);
        }
        helper.setText(R.id.tv_name,checkName)
                .setText(R.id.tv_hierarchy,item.getCheckJob());
        TextView tv_approval_type = helper.itemView.findViewById(R.id.tv_approval_type);
        // Codes "1" to "3" each set a label and color. Any other code leaves the reused row's
        // previous label and color.
        if(item.getCheckStatus().equals("1")){
            tv_approval_type.setText("已审核");
            tv_approval_type.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_FFAE00));
        }else if(item.getCheckStatus().equals("2")){
            tv_approval_type.setText("待审核");
            tv_approval_type.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_1346F6));
        }else if(item.getCheckStatus().equals("3")){
            tv_approval_type.setText("审核驳回");
            tv_approval_type.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F61B1B));
        }
    }
}
