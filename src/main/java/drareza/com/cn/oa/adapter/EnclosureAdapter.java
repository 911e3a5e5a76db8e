/*
 * Shows a list of attached files with name and size in KB, and forwards taps on each row's delete
 * and preview controls to a listener as codes 1 and 2, with the row's position. A flag decides
 * whether the delete control and its separator view are shown; it is read during binding, so a
 * change only shows on rows bound afterwards.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EnclosureAdapter extends BaseQuickAdapter<FileTypeBean, BaseViewHolder> {

    /**
     * Defaults to true, so delete is shown until setShowDelete(false) is called.
     */
    private boolean isShowDelete = true;
    private Context context;
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public EnclosureAdapter(Context context, List<FileTypeBean> enclosureList) {
        super(R.layout.item_enclosure_list, enclosureList);
        this.context = context;
    }

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener listener) {
        this.itemChildrenViewClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileTypeBean item) {
        helper.setText(R.id.tv_name, item.getFileName())
                .setText(R.id.tv_size, item.getFileSize() + "KB")
                .setVisible(R.id.tv_delete, isShowDelete)
                .setVisible(R.id.v_view, isShowDelete);
        // The position is read at tap time, not bind time, so it stays correct after rows move;
        // with no listener set, taps do nothing.
        helper.getView(R.id.tv_delete).setOnClickListener(view -> {
            if (null != itemChildrenViewClickListener) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 1, null);
            }
        });
        helper.getView(R.id.tv_preview).setOnClickListener(view -> {
            if (null != itemChildrenViewClickListener) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 2, null);
            }
        });
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
    }
}
