/*
 * Lists the attachments of an approval step with their name and size in kilobytes. Tapping preview
 * reports the row's position to the child-click listener with code SUB_LISTENING_FILE_DISPLAY.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @describe: 附件列表
 */
public class DetailsEnclosureAdapter extends BaseQuickAdapter<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean, BaseViewHolder> {

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    /**
     * Sub-view code sent with preview clicks, so the listener can tell them apart from other child
     * clicks.
     */
    public static final int SUB_LISTENING_FILE_DISPLAY = 1;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemViewClickListener) {
        this.itemChildrenViewClickListener = itemViewClickListener;
    }

    public DetailsEnclosureAdapter(List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean> data) {
        super(R.layout.item_details_enclosure_list, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean item) {
        // The size string is parsed as a byte count and divided with integer division, so 2560
        // bytes shows "2KB" and anything under 1024 shows "0KB".
        long kb = Long.valueOf(item.getSize()) / 1024;
        helper.setText(R.id.tv_name, item.getFileName())
                .setText(R.id.tv_size, kb + "KB");

        //去预览
        helper.getView(R.id.tv_preview).setOnClickListener(view -> {
            if (itemChildrenViewClickListener != null) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, null);
            }
        });
    }
}
