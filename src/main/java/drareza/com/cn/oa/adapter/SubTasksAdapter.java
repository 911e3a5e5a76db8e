/*
 * Binds each child task into an item_sub_task_list row. The row shows the task title, up to two
 * executor avatars taken from a comma-separated member string, a more-members icon when there are
 * more than two, and a badge with the node count on the flag icon. A click on the more icon is
 * reported through itemChildrenViewClickListener, which the owner sets after construction. The
 * QBadgeView is cached as a tag on the flag view, so a reused row updates the existing badge
 * instead of binding a new one.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class SubTasksAdapter extends BaseQuickAdapter<TaskDetailsBean.ChildTaskInfoBean, BaseViewHolder> {
    /**
     * Optional; while it is unset, clicks on the more-members icon do nothing.
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;
    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public SubTasksAdapter(Context context, List<TaskDetailsBean.ChildTaskInfoBean> data) {
        super(R.layout.item_sub_task_list,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.ChildTaskInfoBean item) {
        helper.setText(R.id.tv_sub_name,item.getTaskChildTitle());
        RelativeLayout rl_e_head = helper.itemView.findViewById(R.id.rl_e_head);
        RelativeLayout rl_e1_head = helper.itemView.findViewById(R.id.rl_e1_head);
        TextView tv_e_photo_name = helper.itemView.findViewById(R.id.tv_e_photo_name);
        TextView tv_e1_photo_name = helper.itemView.findViewById(R.id.tv_e1_photo_name);
        ImageView iv_more_member = helper.itemView.findViewById(R.id.iv_more_member);
        // Everything is hidden first so a reused row drops the avatars of its previous item; the
        // branches below only turn views back on.
        rl_e_head.setVisibility(View.GONE);
        rl_e1_head.setVisibility(View.GONE);
        iv_more_member.setVisibility(View.GONE);
        String taskChildExecuteMember = item.getTaskChildExecuteMember();
        if(!TextUtils.isEmpty(taskChildExecuteMember)){
          // For example, "aaa,bb,cccc" splits into 3 parts. The first avatar shows "aa" (the last
          // two characters), the second shows "bb", and the more icon appears because 3 > 2.
          String[] split = taskChildExecuteMember.split(",");
            rl_e_head.setVisibility(View.VISIBLE);
            if(split[0].length()>2) {
                String substring1 = split[0].substring(split[0].length() - 2);
                tv_e_photo_name.setText(substring1);
            }else{
                tv_e_photo_name.setText(split[0]);
            }
            if(split.length>1){
                rl_e1_head.setVisibility(View.VISIBLE);
                if(split[1].length()>2) {
                    String substring1 = split[1].substring(split[1].length() - 2);
                    tv_e1_photo_name.setText(substring1);
                }else{
                    tv_e1_photo_name.setText(split[1]);
                }
            }
            if(split.length>2){
                iv_more_member.setVisibility(View.VISIBLE);
                // The listener is set again on every bind. At click time it reads the holder's
                // current adapter position, then passes 1 as the child view code and null as the
                // payload.
                iv_more_member.setOnClickListener(v -> {
                    if (itemChildrenViewClickListener != null) {
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(),1, null);
                    }
                });
            }else{
                iv_more_member.setVisibility(View.GONE);
            }
        }
        ImageView icon = helper.getView(R.id.iv_flag);

        // The badge is stored under the key R.id.iv_flag on the icon itself, so the same ImageView
        // carries its badge across rebinds.
        QBadgeView qBadgeView = (QBadgeView) icon.getTag(R.id.iv_flag);
        // A zero count resets an existing badge to 0 and hides the icon. A positive count creates
        // and binds the badge once at the top end corner, then sets its number.
        if (item.getTaskChildNodeNum() == 0) {
            if (qBadgeView != null) {
                qBadgeView.setBadgeNumber(0);
            }
            icon.setVisibility(View.GONE);
        } else {
            if (qBadgeView == null) {
                qBadgeView = new QBadgeView(mContext);
                qBadgeView.bindTarget(icon).setBadgeGravity(Gravity.END | Gravity.TOP);
                icon.setTag(R.id.iv_flag, qBadgeView);
            }
            qBadgeView.setBadgeNumber(item.getTaskChildNodeNum());
            icon.setVisibility(View.VISIBLE);
        }
    }
}
