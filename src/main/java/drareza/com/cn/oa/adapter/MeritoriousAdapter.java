/*
 * Shows the merit ratings a task received, one row per rating: the merit type, the grader in
 * parentheses and a star bar.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RatingBarView;

import java.util.List;

public class MeritoriousAdapter extends BaseQuickAdapter<TaskDetailsBean.StarInfoBean, BaseViewHolder> {

    public MeritoriousAdapter(Context context, List<TaskDetailsBean.StarInfoBean> data) {
        super(R.layout.item_meritorious_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.StarInfoBean item) {

        //考核功勋类型
        TextView tvMeritoriousType = (TextView) helper.itemView.findViewById(R.id.tv_meritorious_type);
        // Types 1 to 5 map to innovation, collaboration, execution, cost-control and revenue
        // merits. The checks are independent, but the values exclude each other, so at most one
        // sets the text; any other value sets none.
        int starType = item.getStarType();
        if (starType == 1) {
            tvMeritoriousType.setText("创新功勋");
        }
        if (starType == 2) {
            tvMeritoriousType.setText("协作功勋");
        }
        if (starType == 3) {
            tvMeritoriousType.setText("执行力功勋");
        }
        if (starType == 4) {
            tvMeritoriousType.setText("成本控制功勋");
        }
        if (starType == 5) {
            tvMeritoriousType.setText("创收功勋");
        }


        //评分人
        helper.setText(R.id.tv_initiator,"("+item.getGradeMember()+")");

        //星级
        RatingBarView ratingBarView = (RatingBarView) helper.itemView.findViewById(R.id.rb_meritorious);
        // The star bar's total comes from the star level, then the current level is passed in as
        // the filled amount.
        ratingBarView.setStarCount(item.getStarLevel());
        ratingBarView.setStar(item.getCurrentStarLevel(), false);

    }
}
