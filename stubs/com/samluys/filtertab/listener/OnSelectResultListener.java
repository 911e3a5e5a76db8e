// Stand-in for FilterTab (not served): only the members this app calls.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

import java.util.List;

/** Told what was chosen in a FilterTabView popup. */
public interface OnSelectResultListener {

    void onSelectResult(FilterResultBean resultBean);

    void onSelectResultList(List<FilterResultBean> resultBeans);
}
