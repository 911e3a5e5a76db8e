/*
 * Feeds an expandable list of payment details. The group titles come from the parent list, and
 * each title is the key into datas for that group's payment entries. Group and child rows are
 * inflated from layouts and reused through convertView. The HeaderAdapter methods give the custom
 * list view a header state and put the group title on its pinned header.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.util.StringUtils;
import cn.com.pl.view.CustomExpandListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter{
    private Context context;
    private ArrayList<String> parent;
    /**
     * The constructor replaces this empty map with the caller's map, so both share the same
     * object.
     */
    private Map<String, ArrayList<CashDetailRec.Data.Pay.TypeList.PayList>> datas = new HashMap<>();
    private CustomExpandListview listview;
    public DetailAdapter(Context context, ArrayList<String> parent, Map<String, ArrayList<CashDetailRec.Data.Pay.TypeList.PayList>> datas, CustomExpandListview listview) {
        this.context = context;
        this.parent = parent;
        this.datas = datas;
        this.listview = listview;
    }

    @Override
    public int getGroupCount() {
        return parent != null ? parent.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when either collection is null or there are no groups; otherwise the group's
        // title must map to a list in datas.
        if(datas!=null&&parent!=null&&parent.size()>0){
            String key = parent.get(groupPosition);
            return datas.get(key).size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = parent.get(groupPosition);
        return datas.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.parent_layout, null);
        }
        TextView tv_parent = (TextView) convertView.findViewById(R.id.tv_parent);
        // The method parameter named parent hides the field, so this.parent is needed to reach the
        // group titles.
        String key = this.parent.get(groupPosition);
        tv_parent.setText(key);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row stores its two TextViews in a PlaceHolder tag, and a reused row reads them
        // back instead of looking them up again.
        PlaceHolder holder = null;
        if(convertView==null){
            holder = new PlaceHolder();
            //优化方案
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        }else{
            holder = (PlaceHolder) convertView.getTag();
        }
        String key = this.parent.get(groupPosition);
        CashDetailRec.Data.Pay.TypeList.PayList child = this.datas.get(key).get(childPosition);
        holder.tv_title.setText(child.payDetail);
        // The amount text is a yuan sign followed by the output of StringUtils.formattingOfAmount.
        holder.tv_money.setText("¥"+ StringUtils.formattingOfAmount(child.payAmount));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class PlaceHolder{
        private TextView tv_title;
        private TextView tv_money;

    }


    /**
     * Example: for a group with 3 children this returns 2 for child 2 and 1 for children 0 and 1.
     * For childPosition -1 it returns 0 when the group is collapsed and 1 when it is expanded. A
     * group with no children returns 2 for childPosition -1, because childCount - 1 is also -1 and
     * that test comes first.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        int childCount = getChildrenCount(groupPosition);
        if(childPosition==childCount-1){
            return 2;
        }else if(childPosition==-1&&!listview.isGroupExpanded(groupPosition)){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // A negative group position leaves the header text as it was.
        if (groupPosition > -1){
            TextView tv_indictor = (TextView) header.findViewById(R.id.tv_indictor);
            String groupData = parent.get(groupPosition);
            tv_indictor.setText(groupData);
        }
    }
}
