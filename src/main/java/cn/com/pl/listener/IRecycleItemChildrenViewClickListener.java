package cn.com.pl.listener;

import java.util.HashMap;

/**
 * Click on a view inside a list row. position: the row; childType: which view or action (each
 * adapter defines its codes); data: extra values for the action, or null.
 */
public interface IRecycleItemChildrenViewClickListener {
    void onChildViewClick(int position, int childType, HashMap<String, String> data);
}
