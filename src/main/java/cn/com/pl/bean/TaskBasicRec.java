/*
 * Holds three lookup lists, task types, approvers and areas, all with public fields and no
 * accessors; the approver entries report item type 0 to a BaseRecyclerViewAdapterHelper multi-item
 * adapter.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TaskBasicRec extends BaseBean {
    public List<TaskTypeList> taskTypeList;
    public List<TaskApprovalList> taskApprovalList;
    public List<TaskAreaList> taskAreaList;

    public static class TaskTypeList {
        public int typeId;
        public String typeName;
    }

    public static class TaskApprovalList implements MultiItemEntity {
        public int approvalMemberId;
        public String approvalMemberName;
        public String approvalMemberIcon;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class TaskAreaList {
        public int areaId;
        public String areaName;
    }
}
