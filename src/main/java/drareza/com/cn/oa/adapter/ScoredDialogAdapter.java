/*
 * Builds scoring rows, each labelled with a merit category picked from its star type and holding a
 * RatingBarView set up from the row's star level and member level. When the rating changes, the
 * row's adapter position and the new count go to the listener registered through
 * setItemChildrenViewClickListener. The adapter does not write the new count back to the item, so
 * keeping the data current is left to that listener.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.PersonScoredBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RatingBarView;

import java.util.List;

/**
 * 评分
 */
public class ScoredDialogAdapter extends BaseQuickAdapter<PersonScoredBean.ExecuteStarResqListBean, BaseViewHolder> {

    /**
     * Optional; rating changes are dropped while it is null.
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public ScoredDialogAdapter(Context instance, List<PersonScoredBean.ExecuteStarResqListBean> list) {
        super(R.layout.item_scored_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonScoredBean.ExecuteStarResqListBean item) {
        TextView tvScoredType = helper.itemView.findViewById(R.id.tv_scored_type);
        String type = item.getStarType();
        // Types "1" to "5" each set a category label. Any other value leaves the text view as it
        // was.
        if (type.equals("1")) {
            tvScoredType.setText("创新功勋");
        }
        if (type.equals("2")) {
            tvScoredType.setText("协作功勋");
        }
        if (type.equals("3")) {
            tvScoredType.setText("执行力功勋");
        }
        if (type.equals("4")) {
            tvScoredType.setText("成本控制功勋");
        }
        if (type.equals("5")) {
            tvScoredType.setText("创收功勋");
        }
        RatingBarView rbRatingBar = helper.itemView.findViewById(
                R.id.rb_rating_bar);
        // Both levels are strings parsed with Integer.valueOf, which throws NumberFormatException
        // on non-numeric text, so the data must hold decimal integers.
        rbRatingBar.setStarCount(Integer.valueOf(item.getStarLevel()));
        rbRatingBar.setStar(Integer.valueOf(item.getStarMemberLevel()), false);
        // getAdapterPosition is read when the rating changes, not at bind time, so the reported
        // row stays correct after rows move. The third argument is always null.
        rbRatingBar.setOnRatingListener((ratingBar, RatingCount) -> {
            if (itemChildrenViewClickListener != null) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), RatingCount, null);
            }
        });
    }
}
