// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served): only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
