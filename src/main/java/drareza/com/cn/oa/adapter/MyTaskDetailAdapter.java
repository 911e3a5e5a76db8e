/*
 * Feeds an expandable list whose groups are the given string keys and whose children are the task
 * records stored under each key in the map, and it also supplies the pinned group header for
 * CustomExpandListview. Group and child lookups go through parent.get(groupPosition) and then the
 * map, so every key in the list needs a non-null list in the map. Child rows show a title, a
 * colored status badge, the parent task and the creator with a date, and a tap opens the task
 * detail screen with that task's id. The header callbacks ask the list view passed in whether a
 * group is expanded.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.content.Intent;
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

import drareza.com.cn.oa.task.ETaskDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyTaskDetailAdapter extends BaseExpandableListAdapter implements
        CustomExpandListview.HeaderAdapter {
    private Context context;
    private ArrayList<String> parent;
    /**
     * The initializer is replaced by the constructor's argument, so this is the caller's own map,
     * possibly null; the adapter reads the caller's list and map directly, and changes to them
     * appear once the list is refreshed.
     */
    private Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas = new HashMap<>();

    /**
     * Used only by getHeaderState to check whether a group is expanded.
     */
    private CustomExpandListview listview;

    public MyTaskDetailAdapter(Context context, ArrayList<String> parent, Map<String, ArrayList<MyTaskRec.TaskLevelList.TaskChildList>> datas, CustomExpandListview listview) {
        this.context = context;
        this.parent = parent;
        this.datas = datas;
        this.listview = listview;
    }


    @Override
    public int getGroupCount() {
        // A null key list counts as zero groups.
        return parent != null ? parent.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null map or a null or empty key list; otherwise the group's key must map
        // to a non-null list.
        if (datas == null || parent == null || parent.size() <= 0) return 0;
        String data = parent.get(groupPosition);
        return datas.get(data).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String data = parent.get(groupPosition);
        return datas.get(data).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group i has id i, and a child's id is its index within its
        // group, so children in different groups share ids.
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
        // A group row is inflated only when no view is offered for reuse; after that only its text
        // is rebound.
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.parent_layout_task, null);
        }
        TextView tv_parent = convertView.findViewById(R.id.tv_parent);
        // this.parent is the key list, while the parameter named parent is the containing
        // ViewGroup and hides the field inside this method.
        tv_parent.setText(this.parent.get(groupPosition));
        return convertView;
    }

    /**
     * View holder stored in each child row's tag, so findViewById runs only when the row is first
     * inflated.
     */
    private class PlaceHolder {
        private TextView tv_title;
        private TextView tv_state;
        private TextView tv_desc;
        private TextView tv_reporter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        PlaceHolder placeHolder;
        if (convertView == null) {
            placeHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_task_layout, null);
            placeHolder.tv_title = convertView.findViewById(R.id.tv_task_title);
            placeHolder.tv_state = convertView.findViewById(R.id.tv_task_state);
            placeHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            placeHolder.tv_reporter = convertView.findViewById(R.id.tv_reporter);
            convertView.setTag(placeHolder);
        } else {
            placeHolder = (PlaceHolder) convertView.getTag();
        }
        String group = this.parent.get(groupPosition);
        ArrayList<MyTaskRec.TaskLevelList.TaskChildList> childLists = datas.get(group);
        final MyTaskRec.TaskLevelList.TaskChildList childList = childLists.get(childPosition);
        // A status outside "1" to "4" leaves the badge's text and background as they were from the
        // view's previous use.
        placeHolder.tv_title.setText(childList.taskTitle);
        //任务状态 未开始：1  进行中：2  已完成：3  已逾期：4
        if (childList.taskStatus.equals("1")) {//未开始
            placeHolder.tv_state.setText("未开始");
            placeHolder.tv_state.setBackgroundResource((cn.com.pl.R.drawable.bg_task_status_dark_blue));
        } else if (childList.taskStatus.equals("2")) {//进行中
            placeHolder.tv_state.setText("进行中");
            placeHolder.tv_state.setBackgroundResource((cn.com.pl.R.drawable.bg_task_status_orage));
        } else if (childList.taskStatus.equals("3")) {// "已完成
            placeHolder.tv_state.setText("已完成");
            placeHolder.tv_state.setBackgroundResource((cn.com.pl.R.drawable.bg_task_status_green));
        } else if (childList.taskStatus.equals("4")) {//"已逾期
            placeHolder.tv_state.setText("已逾期");
            placeHolder.tv_state.setBackgroundResource((cn.com.pl.R.drawable.bg_task_status_red));
        }

        SpannableString descStr = new SpannableString("隶属于 " + childList.parentTaskTitle + " 下的任务");
        ForegroundColorSpan descSpan = new ForegroundColorSpan(ContextCompat.getColor(context, cn.com.pl.R.color.color_333333));
        // The span covers only the parent title: the prefix "隶属于 " is four characters long, so the
        // span starts at index 4 and runs for the title's length. For example, a 5-character title
        // is colored over indices 4 through 8.
        descStr.setSpan(descSpan, 4, 4 + childList.parentTaskTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeHolder.tv_desc.setText(descStr);

        SpannableString reportStr = new SpannableString(childList.createMember + " 发起 | " + DateUtils.getStyleDate(childList.createTime, "yyyy/MM/dd"));
        ForegroundColorSpan reportSpan = new ForegroundColorSpan(ContextCompat.getColor(context, cn.com.pl.R.color.color_333333));
        // The creator name opens the string, so its span runs from 0 to the name's length.
        reportStr.setSpan(reportSpan, 0, 0 + childList.createMember.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeHolder.tv_reporter.setText(reportStr);

        // The listener is replaced on every bind and captures this bind's childList, so a reused
        // row opens the task it currently shows.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ETaskDetailsActivity.class);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; adding it lets this work with whatever Context was passed
            // in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The detail screen receives the task id under the key "activity_str".
            intent.putExtra("activity_str", childList.taskId);
            context.startActivity(intent);
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 for a group's last child, 0 for a collapsed group row (childPosition -1), and
        // 1 otherwise; in a group of 3 children, child 2 gives 2 and child 0 gives 1. In an empty
        // group, childCount - 1 is -1, so its group row returns 2 before the expanded check is
        // reached.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        String groupData;
        // A negative group position leaves the header text unchanged; alpha and childPosition are
        // not used.
        if (groupPosition > -1) {
            groupData = parent.get(groupPosition);
            ((TextView) header.findViewById(R.id.tv_indictor)).setText(groupData);
        }

    }
}
