/*
 * Shows an approval timeline in which type 0 rows are approval steps and type 1 rows are comments.
 * Every row hides its top connector when it is first and its bottom connector when it is last.
 * Approval rows derive an avatar from the user's name, quote the approval text, and set a time and
 * a state label from the state code. Both row types can nest a DetailsEnclosureAdapter list of
 * attachments. Attachment taps are forwarded to itemChildrenViewClickListener with the outer row
 * position, SUB_LISTENING_FILE_DISPLAY and a map holding "fileName" and "fileUrl".
 */
package drareza.com.cn.oa.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class ApprovalDetailsPersonAdapter extends BaseMultiItemQuickAdapter<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean, BaseViewHolder> {

    /**
     * Called only when an attachment tap happens, and each call is null-checked, so the adapter
     * also works without a listener.
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    /**
     * Type 0 uses the approval-entry layout and type 1 the comment layout. Both layouts supply
     * v_top, v_bottom, tv_name, tv_time, tv_comment and rc_enclosure.
     */
    public ApprovalDetailsPersonAdapter(List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean> data) {
        super(data);
        addItemType(0, R.layout.item_approval_entry);
        addItemType(1, R.layout.item_approval_entry_comment);
    }

    /**
     * 附件展示
     */
    public final static int SUB_LISTENING_FILE_DISPLAY = 0x0001;

    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean item) {
        View llTop = helper.getView(R.id.v_top);
        View llBottom = helper.getView(R.id.v_bottom);
        // With three items, position 0 hides v_top, position 2 hides v_bottom, and position 1
        // shows both. A single item hides both.
        if (helper.getAdapterPosition() == 0) {
            llTop.setVisibility(View.INVISIBLE);
        } else {
            llTop.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == getData().size() - 1) {
            llBottom.setVisibility(View.INVISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        switch (helper.getItemViewType()) {
            case 0: {
                TextView tvPhotoName = (TextView) helper.itemView.findViewById(R.id.tv_photo_name);
                // Names longer than two characters show only their last two; for example, "ABCD"
                // gives "CD".
                if (!TextUtils.isEmpty(item.getUserName())) {
                    // The avatar shows the last two characters of the name, e.g. "ABCD" gives
                    // "CD". Names of two characters or fewer are shown whole; an empty name clears
                    // the avatar text.
                    if (item.getUserName().length() > 2) {
                        tvPhotoName.setText(item.getUserName().substring(item.getUserName().length() - 2));
                    } else {
                        tvPhotoName.setText(item.getUserName());
                    }

                } else {
                    tvPhotoName.setText("");
                }

                TextView tvComment = (TextView) helper.itemView.findViewById(R.id.tv_comment);
                // An approval text such as ok is shown as "ok", wrapped in double quotes. An empty
                // text hides the view.
                if (!TextUtils.isEmpty(item.getApprovalContent())) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText("\"" + item.getApprovalContent() + "\"");
                } else {
                    tvComment.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_name, item.getUserName()).
                        setText(R.id.tv_level, item.getNodeName());

                TextView tvTime = (TextView) helper.itemView.findViewById(R.id.tv_time);
                TextView tvState = (TextView) helper.itemView.findViewById(R.id.tv_state);

                // The state checks are independent ifs. "01", "02" and "04" show the formatted
                // create time, while "00" and "03" clear it. "01", "00" and "02" set a
                // parenthesized label, while "04" and "03" clear it. Any other code leaves both
                // views as the recycled view had them.
                if (item.getState().equals("04")) {
                    // The create time is turned into a String and formatted by
                    // DateUtils.getStyleDate with the pattern "yyyy.MM.dd HH:mm".
                    tvTime.setText(DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd HH:mm"));
                    tvState.setText("");
                }

                if (item.getState().equals("01")) {//审批通过
                    tvTime.setText(DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd HH:mm"));
                    tvState.setText("(审批通过)");
                }

                if (item.getState().equals("00")) {//审批中
                    tvTime.setText("");
                    tvState.setText("(审批中)");
                }

                if (item.getState().equals("02")) {//审批驳回
                    tvTime.setText(DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd HH:mm"));
                    tvState.setText("(审批驳回)");
                }

                if (item.getState().equals("03")) {
                    tvTime.setText("");
                    tvState.setText("");
                }

                RecyclerView rc_sub_item_list = (RecyclerView) helper.itemView.findViewById(R.id.rc_enclosure);
                // A null or empty attachment list hides the nested list, so a recycled row doesn't
                // show another entry's files.
                if (item.getApprovalFileList() != null && item.getApprovalFileList().size() > 0) {
                    rc_sub_item_list.setVisibility(View.VISIBLE);
                    //设置固定大小
                    rc_sub_item_list.setHasFixedSize(true);
                    //为RecyclerView设置布局管理器
                    rc_sub_item_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    DetailsEnclosureAdapter detailsEnclosureAdapter = new DetailsEnclosureAdapter(item.getApprovalFileList());
                    rc_sub_item_list.setAdapter(detailsEnclosureAdapter);
                    // The lambda reads the attachment list from item at tap time, using
                    // subItemPosition from the nested adapter to pick the file.
                    detailsEnclosureAdapter.setItemChildrenViewClickListener((subItemPosition, recyclerViewChildId, extraData) -> {
                        switch (recyclerViewChildId) {
                            case 1://附件显示
                                if (itemChildrenViewClickListener != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("fileName", item.getApprovalFileList().get(subItemPosition).getFileName());
                                    map.put("fileUrl", item.getApprovalFileList().get(subItemPosition).getFilePath());
                                    itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, map);
                                }
                                break;

                        }
                    });
                } else {
                    rc_sub_item_list.setVisibility(View.GONE);
                }

                break;
            }

            case 1: {
                // Comment rows always set name, quoted comment and time without checking for empty
                // values. An empty comment therefore shows as a pair of quotes.
                helper.setText(R.id.tv_name, item.getUserName()).
                        setText(R.id.tv_comment, "\"" + item.getCommentContent() + "\"").
                        setText(R.id.tv_time, DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd HH:mm"));

                RecyclerView rc_sub_item_list = (RecyclerView) helper.itemView.findViewById(R.id.rc_enclosure);
                // Comment attachments come from getCommentFileList, not from the approval file
                // list used by type 0 rows.
                if (item.getCommentFileList() != null && item.getCommentFileList().size() > 0) {
                    rc_sub_item_list.setVisibility(View.VISIBLE);
                    //设置固定大小
                    rc_sub_item_list.setHasFixedSize(true);
                    //为RecyclerView设置布局管理器
                    rc_sub_item_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    DetailsEnclosureAdapter detailsEnclosureAdapter = new DetailsEnclosureAdapter(item.getCommentFileList());
                    rc_sub_item_list.setAdapter(detailsEnclosureAdapter);
                    detailsEnclosureAdapter.setItemChildrenViewClickListener((subItemPosition, recyclerViewChildId, extraData) -> {
                        switch (recyclerViewChildId) {
                            case 1://附件显示
                                if (itemChildrenViewClickListener != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("fileName", item.getCommentFileList().get(subItemPosition).getFileName());
                                    map.put("fileUrl", item.getCommentFileList().get(subItemPosition).getFilePath());
                                    itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, map);
                                }
                                break;

                        }
                    });
                } else {
                    rc_sub_item_list.setVisibility(View.GONE);
                }

                break;
            }
        }
    }
}
