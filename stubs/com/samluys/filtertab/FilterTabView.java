// Stand-in for FilterTab (not served): only the members this app calls.
package com.samluys.filtertab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samluys.filtertab.base.BaseFilterBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of filter tabs. Tapping a tab opens a dropdown under the row with the tab's groups (popup
 * type 3): each group's title over its options, three to a row. Choosing an option marks it as its
 * group's choice, shows its name as the tab's text, closes the dropdown and calls
 * {@link OnSelectResultListener#onSelectResult} with one {@link FilterResultBean.MulTypeBean}
 * (group key, option id, option name). The data items must extend {@link BaseFilterBean}.
 */
public class FilterTabView extends LinearLayout {

    private static final int TEXT_COLOR = 0xff333333;
    private static final int OPTION_BORDER = 0xffdddddd;

    private final List<Tab> mTabs = new ArrayList<>();
    private int mColorMain = 0xff4a71f5;
    private OnSelectResultListener mListener;
    private PopupWindow mPopup;
    private Tab mOpenTab;

    private static final class Tab {
        String name;
        List<?> data;
        int popupType;
        int position;
        TextView view;
        boolean chosen;
    }

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Colour of the open tab, of chosen tabs and of the chosen option. */
    public void setColorMain(int color) {
        mColorMain = color;
        for (Tab tab : mTabs) {
            paintTab(tab);
        }
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        mListener = listener;
    }

    /** Removes every tab and closes the dropdown. */
    public void removeViews() {
        dismissPopup();
        mTabs.clear();
        removeAllViews();
    }

    /** Adds (or replaces) the tab at a position; tabs are shown in position order. */
    public void addFilterItem(String tabName, List<?> data, int popupType, int position) {
        Tab tab = null;
        for (Tab t : mTabs) {
            if (t.position == position) {
                tab = t;
            }
        }
        if (tab == null) {
            tab = new Tab();
            mTabs.add(tab);
        }
        tab.name = tabName;
        tab.data = data == null ? Collections.emptyList() : data;
        tab.popupType = popupType;
        tab.position = position;
        tab.chosen = false;
        Collections.sort(mTabs, (a, b) -> a.position - b.position);
        rebuildTabs();
    }

    private void rebuildTabs() {
        removeAllViews();
        for (Tab tab : mTabs) {
            if (tab.view == null) {
                final Tab t = tab;
                tab.view = new TextView(getContext());
                tab.view.setGravity(Gravity.CENTER);
                tab.view.setMaxLines(1);
                tab.view.setEllipsize(TextUtils.TruncateAt.END);
                tab.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int pad = dp(10);
                tab.view.setPadding(pad, pad, pad, pad);
                tab.view.setOnClickListener(v -> togglePopup(t));
            }
            tab.view.setText(tab.name);
            paintTab(tab);
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void paintTab(Tab tab) {
        if (tab.view != null) {
            tab.view.setTextColor(tab == mOpenTab || tab.chosen ? mColorMain : TEXT_COLOR);
        }
    }

    private void togglePopup(Tab tab) {
        boolean wasOpen = tab == mOpenTab && mPopup != null && mPopup.isShowing();
        dismissPopup();
        if (!wasOpen) {
            showPopup(tab);
        }
    }

    private void dismissPopup() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup = null;
        Tab open = mOpenTab;
        mOpenTab = null;
        if (open != null) {
            paintTab(open);
        }
    }

    private void showPopup(Tab tab) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        list.setPadding(dp(12), dp(4), dp(12), dp(12));
        // Every tab is drawn as grouped options with one choice per group, whatever its popupType,
        // while the library's FilterTabView draws a different popup for each type.
        for (Object item : tab.data) {
            BaseFilterBean group = (BaseFilterBean) item;
            String title = group.getSortTitle();
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(getContext());
                titleView.setText(title);
                titleView.setTextColor(0xff999999);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setPadding(0, dp(8), 0, dp(4));
                list.addView(titleView);
            }
            List<? extends BaseFilterBean> options = group.getChildList();
            if (options == null) {
                continue;
            }
            LinearLayout row = null;
            for (int i = 0; i < options.size(); i++) {
                if (i % 3 == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(HORIZONTAL);
                    list.addView(row);
                }
                row.addView(optionView(tab, group, options, options.get(i)));
            }
            for (int i = options.size() % 3; i > 0 && i < 3; i++) {
                LayoutParams filler = new LayoutParams(0, 1, 1f);
                filler.setMargins(dp(4), 0, dp(4), 0);
                row.addView(new View(getContext()), filler);
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        mPopup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(() -> {
            if (mOpenTab == tab) {
                mOpenTab = null;
                paintTab(tab);
            }
        });
        mOpenTab = tab;
        paintTab(tab);
        mPopup.showAsDropDown(this);
    }

    private TextView optionView(Tab tab, BaseFilterBean group, List<? extends BaseFilterBean> options,
                                BaseFilterBean option) {
        TextView view = new TextView(getContext());
        view.setText(option.getItemName());
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        boolean selected = option.getSelecteStatus() == 1;
        view.setTextColor(selected ? mColorMain : TEXT_COLOR);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(3));
        border.setStroke(dp(1), selected ? mColorMain : OPTION_BORDER);
        view.setBackground(border);
        view.setPadding(dp(4), dp(8), dp(4), dp(8));
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        view.setLayoutParams(lp);
        view.setOnClickListener(v -> choose(tab, group, options, option));
        return view;
    }

    private void choose(Tab tab, BaseFilterBean group, List<? extends BaseFilterBean> options, BaseFilterBean option) {
        for (BaseFilterBean o : options) {
            o.setSelecteStatus(o == option ? 1 : 0);
        }
        tab.chosen = true;
        tab.view.setText(option.getItemName());
        dismissPopup();
        paintTab(tab);
        // Only onSelectResult is ever called here; onSelectResultList is never used by this stub.
        if (mListener != null) {
            List<FilterResultBean.MulTypeBean> selected = new ArrayList<>();
            selected.add(new FilterResultBean.MulTypeBean(group.getSortKey(), option.getId(), option.getItemName()));
            mListener.onSelectResult(new FilterResultBean(tab.popupType, selected));
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
