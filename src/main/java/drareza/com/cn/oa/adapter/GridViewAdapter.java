/*
 * Shows one page of a paged grid: the constructor copies out the four entries that belong to the
 * given page index, and getView draws each as either its own icon or a square with a number over
 * it, plus a caption. Views are recycled through a holder kept in the view's tag.
 */
package drareza.com.cn.oa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.WorkTopGridPagerDataBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private List<WorkTopGridPagerDataBean> dataList = new ArrayList<>();

    public GridViewAdapter(List<WorkTopGridPagerDataBean> list, int position) {
        // Pages hold four entries each, e.g. position 2 takes indexes 8 to 11, and the last page
        // gets whatever remains, so 10 entries leave it with 2.
        int count = 4;
        int startIndex = position * count;
        int endIndex = startIndex + count;
        // The loop runs to the end of the list but adds only indexes below endIndex; a page index
        // past the data gives an empty adapter.
        for (int i = startIndex; i < list.size(); i++) {
            if (i < endIndex) {
                dataList.add(list.get(i));
            }
        }

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_grid, parent, false);
            holder.iv_img = view.findViewById(R.id.iv_icon);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_text = view.findViewById(R.id.tv_txt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WorkTopGridPagerDataBean topGridPagerDataBean = dataList.get(position);
        if (topGridPagerDataBean != null) {
            // Entries flagged as pictures show their own icon resource; the rest show the square
            // image with their number text.
            if (topGridPagerDataBean.getIsPic()) {
                holder.iv_img.setImageResource(topGridPagerDataBean.getIcon());
            } else {
                holder.iv_img.setImageResource(R.mipmap.square);
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText(topGridPagerDataBean.getNum());
            }
            holder.tv_text.setText(topGridPagerDataBean.getText());
        }

        return view;
    }

    private class ViewHolder {
        private ImageView iv_img;
        private TextView tv_num;
        private TextView tv_text;
    }
}
