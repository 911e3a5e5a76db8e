/*
 * Shows a list of strings as rows, cutting any text over 20 characters and showing an arrow on
 * every row except the last.
 */
package drareza.com.cn.oa.adapter;

import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskClassifyAdapter(List<String> mList) {
        super(R.layout.item_task_titlev2, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 设置图标的显示或隐藏
        helper.setGone(R.id.iv_arrow, !(helper.getAdapterPosition() == mData.size() - 1));

        // 设置文字
        TextView tv_title = helper.getView(R.id.tv_title);
        // A null item leaves the previous text in place. A 25-character item shows its first 20
        // characters followed by "...".
        if (item != null) {
            if (item.length() > 20) {
                tv_title.setText(item.substring(0, 20) + "...");
            } else {
                tv_title.setText(item);
            }
        }
    }
}
