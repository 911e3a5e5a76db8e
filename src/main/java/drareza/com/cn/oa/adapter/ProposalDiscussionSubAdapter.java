/*
 * Renders the comments of one discussion section as a vertical timeline. Each row draws connector
 * lines above and below an avatar showing part of the commenter's name, followed by the quoted
 * comment text and its time. The two registered view types use different layouts but bind the same
 * fields.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ProposalDiscussionBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProposalDiscussionSubAdapter extends BaseMultiItemQuickAdapter<ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean.CommentListBean, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter picks the layout from each item's getItemType(), so the beans must
     * report 1 or 2 to match these keys.
     */
    private static final int TYPE_ENTRY_COMMENT = 1;
    private static final int TYPE_ENTRY = 2;


    public ProposalDiscussionSubAdapter(List<ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean.CommentListBean> data) {
        super(data);
        addItemType(TYPE_ENTRY_COMMENT, R.layout.item_proposal_entry_comment);
        addItemType(TYPE_ENTRY, R.layout.item_proposal_entry);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProposalDiscussionBean.ProposalDiscussBean.FlowApprovalListBean.CommentListBean item) {
        View topLine = helper.getView(R.id.v_top);
        View bottomLine = helper.getView(R.id.v_bottom);
        // The top line is hidden on the first row and the bottom line on the last, so the timeline
        // has no loose ends, and a single comment hides both; INVISIBLE rather than GONE keeps the
        // lines' space in the layout.
        if (helper.getAdapterPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == getData().size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        TextView tvPhotoName = helper.itemView.findViewById(R.id.tv_photo_name);
        if (!TextUtils.isEmpty(item.getUserName())) {

            // The avatar shows the last two characters of the name, so "abcde" becomes "de". Names
            // of one or two characters show whole; an empty name clears the avatar text.
            if (item.getUserName().length() > 2) {
                tvPhotoName.setText(item.getUserName().substring(item.getUserName().length() - 2));
            } else {
                tvPhotoName.setText(item.getUserName());
            }

        } else {
            tvPhotoName.setText("");
        }

        TextView tvComment = helper.itemView.findViewById(R.id.tv_comment);
        // An empty comment hides the text view so the row shrinks to name and date; otherwise the
        // content is wrapped in double quotes.
        if (!TextUtils.isEmpty(item.getContent())) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("\"" + item.getContent() + "\"");
        } else {
            tvComment.setVisibility(View.GONE);
        }

        helper
                .setText(R.id.tv_comment_date, DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
        // Both cases are empty, so the two types differ only in their layouts.
        switch (helper.getItemViewType()) {
            case TYPE_ENTRY_COMMENT:
                break;
            case TYPE_ENTRY:
                break;
        }

    }
}
