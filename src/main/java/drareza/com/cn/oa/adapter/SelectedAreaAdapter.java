/*
 * A ListView-style adapter over selected city entries; each row shows the area name and a cancel
 * icon. Tapping the icon reports the row's position to the listener with code 0. The adapter
 * itself removes nothing: any change happens in the caller, which can pass a new list to
 * setNewData to swap the reference and redraw.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.AreaListBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import java.util.List;

public class SelectedAreaAdapter extends BaseAdapter {
  /**
   * Held by reference, not copied, so the caller's edits to this list appear after the next
   * notifyDataSetChanged.
   */
  private List<AreaListBean.CityListBean> selectedAreaList;
  private LayoutInflater layoutInflater;
  private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

  public SelectedAreaAdapter(Context context,
                             List<AreaListBean.CityListBean> selectedAreaList) {
    this.selectedAreaList = selectedAreaList;
    this.layoutInflater = LayoutInflater.from(context);
  }

  public void setItemChildrenViewClickListener(
      IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
    this.itemChildrenViewClickListener = itemChildrenViewClickListener;
  }

  @Override
  public int getCount() {
    return selectedAreaList.size();
  }

  @Override
  public AreaListBean.CityListBean getItem(int postion) {
    return selectedAreaList.get(postion);
  }

  /**
   * Every row reports id 0, so ids do not tell rows apart.
   */
  @Override
  public long getItemId(int postion) {
    return 0;
  }

  public void setNewData(List<AreaListBean.CityListBean> selectedAreaList) {
    this.selectedAreaList = selectedAreaList;
    notifyDataSetChanged();
  }

  @Override
  public View getView(int postion, View convertView, ViewGroup parent) {
    // A new row inflates the layout and caches its two views in a ViewHolder tag. A recycled
    // convertView reuses the cached views and skips the lookups.
    ViewHolder holder = null;
    if (convertView == null) {
      // 获得ViewHolder对象
      holder = new ViewHolder();
      // 导入布局并赋值给convertview
      convertView = layoutInflater.inflate(R.layout.item_selected_area, null);
      holder.tvSelectedArea = convertView.findViewById(R.id.tv_selected_area);
      holder.ivCancel = convertView.findViewById(R.id.iv_cancel);
      // 为view设置标签
      convertView.setTag(holder);
    } else {
      // 取出holder
      holder = (ViewHolder) convertView.getTag();
    }

    AreaListBean.CityListBean item = selectedAreaList.get(postion);
    // A null entry skips setting the name, leaving the text view as it was.
    if (item != null) {
      holder.tvSelectedArea.setText(item.getAreaName());
    }
    // The listener is replaced on each call so it captures this call's postion. The reported index
    // is the one at bind time.
    holder.ivCancel.setOnClickListener(v -> {
      if (itemChildrenViewClickListener != null) {
        itemChildrenViewClickListener.onChildViewClick(postion, 0, null);
      }
    });
    return convertView;
  }

  class ViewHolder {
    TextView tvSelectedArea;
    ImageView ivCancel;
  }
}
