/*
 * Lists people to be scored, showing each member's full name plus a short form made from the last
 * two characters of the name.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ExecutorScoredBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 评分人列表
 */
public class ScoredPeopleAdapter extends BaseQuickAdapter<ExecutorScoredBean.ExecuteListBean, BaseViewHolder> {

    public ScoredPeopleAdapter(Context instance, List<ExecutorScoredBean.ExecuteListBean> list) {
        super(R.layout.item_person_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutorScoredBean.ExecuteListBean item) {
        TextView tvPhotoName = helper.itemView.findViewById(R.id.tv_photo_name);
        String name = item.getMemberName();
        // A null name falls to the else branch and is passed to setText as it is. Longer names are
        // trimmed, e.g. a three-character name keeps its last two characters.
        if (name != null && name.length() > 2) {
            tvPhotoName.setText(name.substring(name.length() - 2));
        } else {
            tvPhotoName.setText(name);
        }

        helper.setText(R.id.tv_name, item.getMemberName());
    }
}
