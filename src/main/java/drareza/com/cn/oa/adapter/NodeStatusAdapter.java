/*
 * Binds status nodes to rows, each showing its text with an icon and text color chosen by status
 * code, and marks at most one row as checked through the public checkPos field. The caller
 * supplies the layout, which must contain the tv_status, iv_status and iv_check_status views.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.NodeStatus;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 状态节点的adapter
 */
public class NodeStatusAdapter extends BaseAdapter<NodeStatus> {
    /**
     * Position of the row whose check mark shows; the starting value -1 marks no row. Callers
     * change it directly and must refresh the adapter before rows reflect the change.
     */
    public int checkPos = -1;

    public NodeStatusAdapter(int layoutResId, List<NodeStatus> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeStatus item) {
        helper.setText(R.id.tv_status, item.statusText);
        // Status codes other than 1, 2 and 3 set neither icon nor color, so a recycled row keeps
        // the ones it had before.
        if (item.status == 1) {//未开始
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.state_icon_notstarted);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, cn.com.pl.R.color.node_txt_notstarted));
        } else if (item.status == 2) {//进行中
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.state_icon_ongoing);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, cn.com.pl.R.color.node_txt_normal));
        } else if (item.status == 3) {//已完成
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.state_icon_complete);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, cn.com.pl.R.color.node_txt_checked));
        }

        // Compared with the adapter position at bind time, so at most one row can match.
        if (checkPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_check_status, true);
        } else {
            helper.setVisible(R.id.iv_check_status, false);
        }
    }
}
