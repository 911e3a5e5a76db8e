/*
 * Feeds a grid of members with the view-holder pattern: a row view is inflated once, its child
 * views are cached in its tag, and later calls reuse them. A member whose label is "1" gets the
 * leader background, tag icon and white text, and any other label the plain member style; the name
 * is set through a shared helper. setNewData swaps the contents in place and asks the grid to
 * redraw.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MemberInfo;
import cn.com.pl.util.StringUtils;

import java.util.ArrayList;

public class GridMemberAdapter extends BaseAdapter {
    private ArrayList<MemberInfo> mDatas;
    protected Context mContext;

    /**
     * The list is kept by reference, so setNewData clears and refills the caller's own list.
     */
    public GridMemberAdapter(Context context, ArrayList<MemberInfo> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MemberInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        MemberInfo bean = mDatas.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_member, null);
            viewHolder.rl_container = view.findViewById(R.id.rl_container);
            viewHolder.iv_label = view.findViewById(R.id.iv_label);
            viewHolder.tv_photo_name = view.findViewById(R.id.tv_photo_name);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The label is compared as text, so "1" picks the leader style and any other non-null
        // value, including "01", the member style.
        if (bean.label.equals("1")) {//领导
            viewHolder.rl_container.setBackgroundResource(R.drawable.bg_wdhx_leader);
            viewHolder.iv_label.setImageResource(R.mipmap.wdhx_icon_label_ds);
            viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.white));
            viewHolder.tv_title.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.white));
        } else {//普通用户
            viewHolder.rl_container.setBackgroundResource(R.drawable.bg_wdhx_member);
            viewHolder.iv_label.setImageResource(R.mipmap.wdhx_icon_label_zy);
            viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
            viewHolder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_7e7e7e));
        }
        StringUtils.setUserName(viewHolder.tv_name, bean.memberName);
        return view;
    }

    /**
     * Needs the list given to the constructor to be non-null and modifiable, since it is cleared
     * and refilled rather than replaced.
     */
    public void setNewData(ArrayList<MemberInfo> memberInfos) {
        this.mDatas.clear();
        this.mDatas.addAll(memberInfos);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views so repeat getView calls skip findViewById.
     */
    class ViewHolder {
        RelativeLayout rl_container;
        ImageView iv_label;
        TextView tv_photo_name;
        TextView tv_name;
        TextView tv_title;
    }
}
