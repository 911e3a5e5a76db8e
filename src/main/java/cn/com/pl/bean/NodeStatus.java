/*
 * Pairs a numeric task-node status with its display text and an edit flag, and treats two
 * instances as equal when their status numbers match.
 */
package cn.com.pl.bean;

import java.io.Serializable;

//状态
public class NodeStatus  implements Serializable {
    /*
    *1 未开始
    * 2 进行中
    * 3 已完成
    * 4 已逾期
    * */
    public int status;
    public String statusText;
    public int isEdit;

    public NodeStatus(int status, String statusText,int isEdit)
    {
        this.status = status;
        this.statusText = statusText;
        this.isEdit = isEdit;
    }
    //不用判断是否可以编辑
    public NodeStatus(TaskNode node)
    {
        // Status values 1 to 4 get their text; any other value leaves statusText null, and isEdit
        // stays at its default 0 in every case.
        this.status = node.status;

        if (node.status == 1)
        {
            this.statusText = "未开始";
        }
        else if (node.status == 2)
        {
            this.statusText = "进行中";
        }
        else if (node.status == 3)
        {
            this.statusText = "已完成";
        }
        else if (node.status == 4)
        {
            this.statusText = "已逾期";
        }
    }

    /**
     * Only status is compared, so NodeStatus(2,"a",1) equals NodeStatus(2,"b",0); hashCode returns
     * that same status, so equals and hashCode agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NodeStatus))
        {
            return false;
        }
        NodeStatus nodeSts = (NodeStatus) obj;
        if (this.status == nodeSts.status)
        {
            return  true;
        }

        return false;

    }

    @Override
    public int hashCode() {
        return status;
    }
}
