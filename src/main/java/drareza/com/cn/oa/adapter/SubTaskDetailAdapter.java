/*
 * Feeds a CustomExpandListview whose groups are the strings in parent and whose children are the
 * lists stored in datas under each group string. It also drives the list's pinned header through
 * the HeaderAdapter callbacks. Counts, lookups and row views all resolve a position the same way:
 * they read the group string from parent, then index that string's list in datas. This means every
 * string in parent needs a list in datas. getHeaderState tells the list how to treat the header at
 * a position, and configureHeader writes the current group's string into it.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.util.DateUtils;
import cn.com.pl.view.CustomExpandListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubTaskDetailAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {
    private ArrayList<String> parent;
    /**
     * The constructor replaces this empty HashMap with the caller's map, so reads go to the map
     * the caller passed.
     */
    private Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas=new HashMap<>();
    private Context context;
    /**
     * Kept so getHeaderState can ask whether a group is expanded.
     */
    private CustomExpandListview listview;

    public SubTaskDetailAdapter(Context context, ArrayList<String> parent, Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas, CustomExpandListview listview) {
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
        // Null data or an empty group list gives zero children. Otherwise the size of that group's
        // list in datas is returned, which requires an entry for the group string.
        if (datas != null && parent != null && parent.size() > 0) {
            String group = parent.get(groupPosition);
            return datas.get(group).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String group = parent.get(groupPosition);
        return datas.get(group).get(childPosition);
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
        // A group row is inflated without a parent only when no reusable view is given. After
        // that, only its tv_parent text is rebound.
        if (convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_sub_task_title, null);
        }

        TextView tv_parent = convertView.findViewById(R.id.tv_parent);
        // this.parent is needed here because the ViewGroup parameter named parent hides the field.
        tv_parent.setText(this.parent.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlaceHolder placeHolder;
        // A new child row stores its four TextViews in a PlaceHolder set as the view's tag, so a
        // reused row skips the findViewById lookups.
        if (convertView == null) {
            placeHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sub_task_content, null);
            placeHolder.tv_title = convertView.findViewById(R.id.tv_task_title);
            placeHolder.tv_state = convertView.findViewById(R.id.tv_task_state);
            placeHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            placeHolder.tv_reporter = convertView.findViewById(R.id.tv_reporter);
            convertView.setTag(placeHolder);
        } else {
            placeHolder = (PlaceHolder) convertView.getTag();
        }
        String key = this.parent.get(groupPosition);
        MyTaskRec.TaskLevelList.TaskChildList taskChildList = datas.get(key).get(childPosition);

        placeHolder.tv_title.setText(taskChildList.taskTitle);
        // Status codes "1" to "4" each set a label and a background drawable. Any other code
        // leaves the reused row's previous label and background.
        if (taskChildList.taskStatus.equals("1")) {
            placeHolder.tv_state.setText("未开始");
            placeHolder.tv_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_dark_blue);
        } else if (taskChildList.taskStatus.equals("2")) {
            placeHolder.tv_state.setText("进行中");
            placeHolder.tv_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_orage);
        } else if (taskChildList.taskStatus.equals("3")) {
            placeHolder.tv_state.setText("已完成");
            placeHolder.tv_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_green);
        } else if (taskChildList.taskStatus.equals("4")) {
            placeHolder.tv_state.setText("已逾期");
            placeHolder.tv_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_red);
        }

        // For a parent title ABC the text reads 隶属于 ABC 下的任务. The prefix 隶属于 plus its space is 4
        // characters, so the span from 4 to 4 + 3 = 7 colors exactly ABC.
        SpannableString tv_desc = new SpannableString("隶属于 " + taskChildList.parentTaskTitle + " 下的任务");
        int endIndex = 4 + taskChildList.parentTaskTitle.length();
        tv_desc.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, cn.com.pl.R.color.color_333333)), 4, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeHolder.tv_desc.setText(tv_desc);

        // The span runs from 0 to the creator name's length, so only the name gets color_333333
        // while the 发起 part and the date keep the default. createMember must be non-null because
        // its length is read.
        SpannableString tv_reporter = new SpannableString(taskChildList.createMember + " 发起 | " + DateUtils.getStyleDate(taskChildList.createTime, "yyyy/MM/dd"));
        tv_reporter.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, cn.com.pl.R.color.color_333333)), 0, taskChildList.createMember.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeHolder.tv_reporter.setText(tv_reporter);


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    // 2: header pushed up, 0: header gone, 1: header visible
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // The last child of a group returns 2. A group row (childPosition -1) whose group is
        // collapsed returns 0, and every other position returns 1. For a group with 3 children,
        // child 2 returns 2 and child 0 returns 1. For a group with no children, the group row
        // itself equals childCount - 1 = -1, so it returns 2 before the collapsed check is
        // reached.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        String groupData = "";
        // Only a group position of 0 or more writes the group string into tv_indictor. At -1 the
        // header keeps its old text, and alpha is not used.
        if (groupPosition > -1) {
            groupData = parent.get(groupPosition);
            ((TextView) header.findViewById(R.id.tv_indictor)).setText(groupData);
        }
    }


    /**
     * Holds a child row's four TextViews; getChildView creates it and stores it as the row's tag.
     */
    private class PlaceHolder {
        private TextView tv_title;
        private TextView tv_state;
        private TextView tv_desc;
        private TextView tv_reporter;
    }
}
