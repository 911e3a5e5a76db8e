/*
 * Models a proposal's discussion as nested lists. The wrapper holds ProposalDiscussBean, which
 * holds one FlowApprovalListBean per approving department, and each of those has its own list of
 * comment entries. CommentListBean implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter can pick a layout for each entry from getItemType.
 */
package cn.com.pl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * The discussion of a proposal, one block per approving department.
 */
public class ProposalDiscussionBean extends BaseBean {
    private ProposalDiscussBean proposalDiscuss;

    public ProposalDiscussBean getProposalDiscuss() {
        return proposalDiscuss;
    }

    public static class ProposalDiscussBean {
        private List<FlowApprovalListBean> flowApprovalList;

        public List<FlowApprovalListBean> getFlowApprovalList() {
            return flowApprovalList;
        }

        public static class FlowApprovalListBean {
            private String departmentName;
            private String userName;
            private String state;
            /**
             * Null when never set, so code that walks a department's entries has to check it
             * before iterating.
             */
            private List<CommentListBean> commentList;

            public String getDepartmentName() {
                return departmentName;
            }

            public String getUserName() {
                return userName;
            }

            public String getState() {
                return state;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            /**
             * One entry of a department's discussion. Item type 1 (comment layout) when it has
             * text, 2 (plain entry layout) otherwise.
             */
            public static class CommentListBean implements MultiItemEntity {
                private String userName;
                private String content;
                private String createTime;

                public String getUserName() {
                    return userName;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                @Override
                public int getItemType() {
                    // Null and empty content both give 2. For example, "ok" gives 1 and "" gives
                    // 2. Whitespace-only text such as " " is not empty, so it still gives 1.
                    return content != null && !content.isEmpty() ? 1 : 2;
                }
            }
        }
    }
}
