/*
 * Holds child tree nodes for a task level, the level id and text pairs, and a child count.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class TaskTreeRec  extends BaseBean{
    public List<TreeNode> taskLevelChildList;
    public List<LevelList> levelList;
    public int taskChildNum;

    public static class LevelList{
        public String levelId;
        public String levelText;
    }
}
