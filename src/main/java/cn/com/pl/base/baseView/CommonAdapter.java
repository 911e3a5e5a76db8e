/*
 * A ListView adapter base over a list that may be null, leaving getView to subclasses. Count and
 * lookup treat a null list as empty. The mutators change the list in place and then call
 * notifyDataSetChanged.
 */
package cn.com.pl.base.baseView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater mInflater;
    /**
     * Held by reference; setList neither copies it nor notifies, so callers must refresh the view
     * themselves.
     */
    protected List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public abstract View getView(final int position, View convertView, ViewGroup parent);

    public CommonAdapter(Context context) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing until data arrives.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        // With a null list this returns null; a position at or past size throws from list.get.
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift after a removal.
        return position;
    }

    /**
     * 移除某item，刷新界面
     *
     * @param position
     */
    public void remove(int position) {
        // A position at or past size is ignored, and no refresh is sent.
        if (list != null && list.size() > position) {
            list.remove(position);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 增加某item，刷新界面
     *
     */
    public void add(T t) {
        // A null item is ignored; a null list is first replaced by a new ArrayList.
        if (t == null)
            return;
        if (list == null)
            list = new ArrayList<>();
        list.add(t);
        this.notifyDataSetChanged();
    }

    /**
     * 清空列表数据，刷新界面
     */
    public void clearList() {
        // On a null list nothing is cleared and no refresh is sent.
        if (list != null) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * 加载listview，刷新界面
     */
    public void addList(List<T> items, boolean append) {
        // append true appends and false replaces. When list is null, items itself is adopted, so
        // later add, remove and clear change the caller's list. A null items changes nothing and
        // sends no refresh.
        if (items != null) {
            if (append) {
                if (this.list == null) {
                    this.list = items;
                } else {
                    this.list.addAll(items);
                }
            } else {
                if (this.list == null) {
                    this.list = items;
                } else if (this.list != items) {
                    this.list.clear();
                    this.list.addAll(items);
                }
            }
            this.notifyDataSetChanged();
        }
    }
}
