/*
 * Binds each pushed message to a row that reuses the approval list layout. The row shows an avatar
 * with a short form of the sender's name, a title, a date, and a nested list of the message's
 * attributes drawn by ApprovalContentAdapter. The layout's state label is hidden.
 */
package drareza.com.cn.oa.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseAdapter<NewsBean.MessagePushListBean> {
    public NewsAdapter(List<NewsBean.MessagePushListBean> data) {
        super(R.layout.item_approval_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.MessagePushListBean item) {
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        if (!TextUtils.isEmpty(item.getUserName())) {
            // The avatar shows at most the last two characters of the name, e.g. "张小明" gives "小明".
            // An empty name clears the text.
            if (item.getUserName().length() > 2)
                tv_photo_name.setText(item.getUserName().substring(item.getUserName().length() - 2));
            else {
                tv_photo_name.setText(item.getUserName());
            }
        } else {
            tv_photo_name.setText("");
        }
        RecyclerView rc_content_list = helper.itemView.findViewById(R.id.rc_content_list);
        rc_content_list.setHasFixedSize(true);
        rc_content_list.setLayoutManager(new LinearLayoutManager(mContext));
        rc_content_list.setAdapter(new ApprovalContentAdapter(item.getAttrList()));
        // Each touch on the nested list is passed to the row's own onTouchEvent, and the row's
        // result is returned as this listener's result, so touches over the attribute area reach
        // the row's touch handling.
        rc_content_list.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_create_time, DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd"));
        // Hidden on every bind; nothing in this adapter ever shows it.
        helper.itemView.findViewById(R.id.tv_state).setVisibility(View.GONE);
    }
}
