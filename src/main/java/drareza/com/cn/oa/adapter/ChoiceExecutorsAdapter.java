/*
 * Lists departments for choosing executors, keeping each row's check state in a map keyed by
 * position and the selected headcount as a string on each bean. initFalse or initTrue must fill
 * the map first. setCheckMap then toggles one row and sets its selected count to zero or to the
 * department's full headcount. convert draws each row from the map and sends row clicks to the
 * child-click listener, with code 0 for selecting a department and 1 for opening its
 * subdepartments.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 选择执行人
 */
public class ChoiceExecutorsAdapter extends BaseQuickAdapter<DepartmentsBean.DepartmentListBean, BaseViewHolder> {

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;
    /**
     * Keys are adapter positions; getCheckMap returns this same map, so callers that change it
     * change what convert draws.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();
    /**
     * "0" shows the check box and makes the row clickable, "1" hides the box, and any other value
     * leaves the layout's own visibility.
     */
    private String choiceType;


    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemViewClickListener) {
        this.itemChildrenViewClickListener = itemViewClickListener;
    }

    public ChoiceExecutorsAdapter(String choiceType, List<DepartmentsBean.DepartmentListBean> data) {
        super(R.layout.item_choice_executors, data);

        this.choiceType = choiceType;
    }


    /**
     * Each setCheckNum call also refreshes the whole list, so this rebinds once per row and once
     * more at the end.
     */
    public void initFalse() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
            setCheckNum(i, 0);
        }
        notifyDataSetChanged();
    }

    public void initTrue() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, true);
            setCheckNum(i, getData().get(i).getDepartmentPeopleNum());
        }
        notifyDataSetChanged();
    }

    /**
     * Only positions already in the map are toggled, so before initFalse or initTrue this does
     * nothing. Putting a new value for an existing key is not a structural change to the HashMap,
     * so the put inside the loop does not break the iteration. Example: a checked department of 12
     * people becomes unchecked with a selected count of "0"; toggled again it shows "(12/12)".
     */
    public void setCheckMap(int mPosition) {
        DepartmentsBean.DepartmentListBean item = getData().get(mPosition);
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == mPosition) {
                if (entry.getValue()) {
                    checkMap.put(mPosition, false);
                    setCheckNum(mPosition, 0);
                } else {
                    checkMap.put(mPosition, true);
                    setCheckNum(mPosition, item.getDepartmentPeopleNum());
                }
            }
        }
    }

    /**
     * Returns null for a position that has no map entry.
     */
    public Boolean checkMap(int position) {
        return checkMap.get(position);
    }

    /**
     * The count is stored as a string, which convert compares with "0" to pick the label format.
     */
    public void setCheckNum(int position, int num) {
        getData().get(position).setDepartmentSelectedNum(String.valueOf(num));
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentsBean.DepartmentListBean item) {
        helper.setText(R.id.tv_department, item.getDepartmentName());
        TextView tv_department_num = helper.itemView.findViewById(R.id.tv_department_num);
        ImageView iv_choose = helper.itemView.findViewById(R.id.iv_choose);
        ImageView iv_brunch = helper.itemView.findViewById(R.id.iv_brunch);
        TextView tv_subset = helper.itemView.findViewById(R.id.tv_subset);
        LinearLayout ll_subset = helper.itemView.findViewById(R.id.ll_subset);

        // The row listener is set only in mode "0", so in mode "1" the row itself reports no
        // clicks.
        if (choiceType.equals("0")) {
            iv_choose.setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.ll_main).setOnClickListener(view -> {
                //选中 部门
                if (itemChildrenViewClickListener != null) {
                    itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 0, null);
                }
            });
        }
        if (choiceType.equals("1")) {
            iv_choose.setVisibility(View.GONE);
        }

        ll_subset.setOnClickListener(view -> {
            // 进入下级
            if (itemChildrenViewClickListener != null) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 1, null);
            }
        });


        // A checked department shows the tick, greys the subdepartment link and makes it
        // unclickable, so its subdepartments can't be opened. A row with no map entry keeps
        // whatever state the recycled view last had.
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == helper.getAdapterPosition()) {
                if (entry.getValue()) {
                    iv_choose.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
                    tv_subset.setTextColor(mContext.getResources().getColor(R.color.colorGray));
                    iv_brunch.setImageResource(R.mipmap.disable);
                    ll_subset.setClickable(false);
                    tv_department_num.setText("(" + item.getDepartmentSelectedNum() + "/" + item.getDepartmentPeopleNum() + ")");
                    tv_department_num.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
                } else {
                    iv_choose.setImageResource(cn.com.pl.R.mipmap.checkbos);
                    tv_subset.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
                    iv_brunch.setImageResource(R.mipmap.brunch);
                    ll_subset.setClickable(true);
                    // Example: with 10 people, a stored count of "0" shows "(10)" and a count of
                    // "3" shows "(3/10)".
                    if (item.getDepartmentSelectedNum().equals("0")) {
                        tv_department_num.setText("(" + item.getDepartmentPeopleNum() + ")");
                        tv_department_num.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMenuGray));
                    } else {
                        tv_department_num.setText("(" + item.getDepartmentSelectedNum() + "/" + item.getDepartmentPeopleNum() + ")");
                        tv_department_num.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
                    }
                }
            }
        }
    }
}
