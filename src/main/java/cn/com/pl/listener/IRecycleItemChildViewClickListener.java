package cn.com.pl.listener;

import android.view.View;

import java.util.HashMap;

/**
 * Like IRecycleItemChildrenViewClickListener, with a view of the row the action works on (for
 * example a list to show or hide).
 */
public interface IRecycleItemChildViewClickListener {
    void onChildViewClick(int position, int childType, View view, HashMap<String, String> data);
}
