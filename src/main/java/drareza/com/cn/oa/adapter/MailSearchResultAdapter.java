/*
 * Lists member search results: the job goes into tv_name, the company into tv_desc, and the true
 * name goes into a multi-colour spannable view that highlights the current search text. Avatar
 * text comes from the name's last two characters, and tapping the phone icon reports the row to a
 * listener set from outside. searchText has to be set before rows are bound, because its setter
 * does not refresh the list.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mpt.android.stv.Slice;
import com.mpt.android.stv.SpannableTextView;

import java.util.List;

public class MailSearchResultAdapter extends BaseAdapter<MailSearchMembersBean.SearchInfoRespListBean> {
    private IRecycleItemChildrenViewClickListener iRecycleItemChildrenViewClickListener;
    /**
     * Only the first occurrence of this text in a name is highlighted; null or empty means no
     * highlighting and no display() call.
     */
    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public IRecycleItemChildrenViewClickListener getiRecycleItemChildrenViewClickListener() {
        return iRecycleItemChildrenViewClickListener;
    }

    public void setiRecycleItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener iRecycleItemChildrenViewClickListener) {
        this.iRecycleItemChildrenViewClickListener = iRecycleItemChildrenViewClickListener;
    }

    public MailSearchResultAdapter(Context context, List<MailSearchMembersBean.SearchInfoRespListBean> data) {
        super(R.layout.item_mail_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MailSearchMembersBean.SearchInfoRespListBean item) {
        TextView tvName = (TextView) helper.itemView.findViewById(R.id.tv_name);
        SpannableTextView stvName = (SpannableTextView) helper.itemView.findViewById(R.id.stv_name);
        TextView tvDesc = (TextView) helper.itemView.findViewById(R.id.tv_desc);
        ImageView ivPhone = (ImageView) helper.itemView.findViewById(R.id.iv_phone);
        tvName.setText(item.getJob());
        // Clears slices left from an earlier bind; otherwise slices from the row's previous name
        // would be added to this one.
        stvName.reset();
        tvDesc.setText(item.getCompanyName());
        if (!TextUtils.isEmpty(searchText)) {
            // This value is the index where the first match starts, not a length, and it picks one
            // of three layouts.
            int length = item.getUserTrueName().indexOf(searchText);
            // With the match at the start, for example name 王小明 and search 王, 王 is blue (#4A71F5)
            // and 小明 stays dark.
            if (length == 0) {
                stvName.addSlice(new Slice.Builder(searchText)
                        .textColor(Color.parseColor("#4A71F5"))
                        .build());
                // The remainder slice is added only when the name is longer than the match, so an
                // exact full match gives a single slice.
                if (searchText.length() < item.getUserTrueName().length()) {
                    stvName.addSlice(new Slice.Builder(item.getUserTrueName().substring(searchText.length()))
                            .textColor(Color.parseColor("#191A22"))
                            .build());
                }
            } else if (length < 0) {
                // With no match, the whole name is one dark slice.
                stvName.addSlice(new Slice.Builder(item.getUserTrueName())
                        .textColor(Color.parseColor("#191A22"))
                        .build());
            } else {
                // A match in the middle gives dark, green, dark slices. With name 王小明 and search
                // 小, the index is 1, so 王 is dark, 小 is green (#24CE95) and 明 is dark.
                stvName.addSlice(new Slice.Builder(item.getUserTrueName().substring(0, length))
                        .textColor(Color.parseColor("#191A22"))
                        .build());
                stvName.addSlice(new Slice.Builder(searchText)
                        .textColor(Color.parseColor("#24CE95"))
                        .build());
                // This skips the trailing slice when the match ends the name, which would
                // otherwise be an empty substring.
                if (length + searchText.length() < item.getUserTrueName().length()) {
                    stvName.addSlice(new Slice.Builder(item.getUserTrueName().substring(length + searchText.length(), item.getUserTrueName().length()))
                            .textColor(Color.parseColor("#191A22"))
                            .build());
                }
            }
            // Slices only take effect once display() runs, after all of them have been added.
            stvName.display();
        }
        TextView tvPotoName = (TextView) helper.itemView.findViewById(R.id.tv_photo);
        if (!TextUtils.isEmpty(item.getUserTrueName())) {
            if (item.getUserTrueName().length() > 2) {
                tvPotoName.setText(item.getUserTrueName().substring(item.getUserTrueName().length() - 2));
            } else {
                tvPotoName.setText(item.getUserTrueName());
            }
        } else {
            tvPotoName.setText("");
        }
        // A new click handler replaces the old one on each bind. getLayoutPosition is read at
        // click time, so the reported position follows the row; without a listener the tap does
        // nothing.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iRecycleItemChildrenViewClickListener != null) {
                    // Only the position carries data here, with 0 and null in the other two
                    // arguments.
                    iRecycleItemChildrenViewClickListener.onChildViewClick(helper.getLayoutPosition(), 0, null);
                }
            }
        });
    }
}
