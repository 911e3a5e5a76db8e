/*
 * Binds a list of approval-flow entries into a timeline list that has two row layouts: type 0 is
 * an approval step and type 1 is a comment. The row type comes from each entry's item type,
 * matched against the layouts registered in the constructor. Each bind sets the top and bottom
 * connector views from the row's adapter position, fills the row's texts, and builds a fresh
 * nested list of attached files. A click on a file in that nested list is passed to the listener
 * set through setItemChildrenViewClickListener. It arrives as a map with "fileName" and "fileUrl",
 * tagged with SUB_LISTENING_FILE_DISPLAY and the outer row's position.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Description： 申请类详情
 */
public class ApprovalWorkDetailsPersonAdapter extends BaseMultiItemQuickAdapter<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean, BaseViewHolder> {


    /**
     * 子条目点击事件监听
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;
    /**
     * The field is read only when a file is clicked, so the listener can be set before or after
     * rows are bound. While it is null, file clicks are dropped.
     */
    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    /**
     * This is the view id that the nested DetailsEnclosureAdapter reports for a file click, and
     * the same id is passed on to the outer listener.
     */
    public static final int SUB_LISTENING_FILE_DISPLAY = 0x00001;


    public ApprovalWorkDetailsPersonAdapter(List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean> data) {
        super(data);

        // Type 0 rows use the approval-step layout and type 1 rows use the comment layout. Both
        // layouts must contain v_top, v_bottom, tv_name, tv_time and rc_enclosure, because convert
        // looks these up before it checks the type.
        addItemType(0, R.layout.item_approval_task_entry);
        addItemType(1, R.layout.item_approval_entry_comment);

    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean data) {

        View viewTop = helper.getView(R.id.v_top);
        View viewBottom = helper.getView(R.id.v_bottom);
        // Hiding the connectors at the ends keeps the timeline line from running past the first
        // and last entries. With three rows, row 0 hides its top, row 2 hides its bottom, and row
        // 1 shows both; a single row hides both.
        viewTop.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        viewBottom.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Each case sets only the views of its own layout, and view types other than 0 and 1 are
        // left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                // The comment is wrapped in double quotes. The creation time is turned into a
                // string by concatenation and then formatted as yyyy.MM.dd HH:mm.
                helper.setText(R.id.tv_name, data.getUserName())
                        .setText(R.id.tv_comment, "\"" + data.getCommentContent() + "\"")
                        .setText(R.id.tv_time, DateUtils.getStyleDate(data.getCreateTime() + "", "yyyy.MM.dd HH:mm"));

                //显示评论动态里评论的文件附件
                RecyclerView listRc1 = helper.itemView.findViewById(R.id.rc_enclosure);
                // Attachments show only for a non-null, non-empty list. Otherwise the nested list
                // is set to GONE so that a recycled row does not keep the files of its previous
                // entry.
                if (data.getCommentFileList() != null && data.getCommentFileList().size() > 0) {
                    listRc1.setVisibility(View.VISIBLE);
                    listRc1.setHasFixedSize(true);
                    // A new layout manager and adapter are attached on every bind, so the nested
                    // list always reflects this entry's files.
                    listRc1.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    DetailsEnclosureAdapter detailsEnclosureAdapter1 = new DetailsEnclosureAdapter(data.getCommentFileList());
                    listRc1.setAdapter(detailsEnclosureAdapter1);

                    //item子条目点击事件监听
                    detailsEnclosureAdapter1.setItemChildrenViewClickListener((childPosition, viewId, entity) -> {
                        // The lambda captures this bind's data, so childPosition indexes the
                        // comment file list of the entry that was bound.
                        // helper.getAdapterPosition() is read when the click happens, which gives
                        // the outer row's current position.
                        switch (viewId) {
                            case SUB_LISTENING_FILE_DISPLAY:  //查看附件
                                if (itemChildrenViewClickListener != null) {
                                    HashMap<String, String> info = new HashMap<>();
                                    info.put("fileName", data.getCommentFileList().get(childPosition).getFileName());
                                    info.put("fileUrl", data.getCommentFileList().get(childPosition).getFilePath());
                                    itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, info);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                } else {
                    listRc1.setVisibility(View.GONE);
                }
                break;
            case 0:
                // The avatar shows the last two characters of the name. A five-character name
                // shows characters 4 and 5, and a name of one or two characters shows whole. A
                // null or empty name clears the avatar text.
                TextView tvPhotoName = (TextView) helper.itemView.findViewById(R.id.tv_photo_name);
                CircleImageView image = (CircleImageView) helper.getView(R.id.iv_photo);
                if (!TextUtils.isEmpty(data.getUserName())) {
                    if (data.getUserName().length() > 2) {
                        tvPhotoName.setText(data.getUserName().substring(data.getUserName().length() - 2));
                    } else {
                        tvPhotoName.setText(data.getUserName());
                    }
                } else {
                    tvPhotoName.setText("");
                }
                //申请理由
                TextView tvComment = (TextView) helper.itemView.findViewById(R.id.tv_comment);
                if (!TextUtils.isEmpty(data.getApprovalContent())) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText("\"" + data.getApprovalContent() + "\"");
                } else {
                    tvComment.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_name, data.getUserName())
                        .setText(R.id.tv_level, data.getNodeName());

                TextView stateView = helper.getView(R.id.tv_state);
                View line = helper.getView(R.id.line);
                TextView timeView = helper.getView(R.id.tv_time);
                //审批状态。00:审批中；01：审批通过；02：审批驳回
                if (data.getState().equals("00")) {
                    stateView.setText("审批中");
                    stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF932C));
                    line.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    // A pending step hides the separator line and the time and uses the grey
                    // circle; the decided states 01 and 02 show the time and use the blue circle.
                    image.setImageResource(R.drawable.shape_circle_gray_bg);
                } else if (data.getState().equals("01")) {
                    stateView.setText("审批通过");
                    stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0ECE63));
                    line.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(DateUtils.getStyleDate(data.getCreateTime() + "", "yyyy.MM.dd HH:mm"));
                    image.setImageResource(R.drawable.shape_circle_blue_bg);
                } else if (data.getState().equals("02")) {
                    stateView.setText("审批驳回");
                    stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_909090));
                    line.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(DateUtils.getStyleDate(data.getCreateTime() + "", "yyyy.MM.dd HH:mm"));
                    image.setImageResource(R.drawable.shape_circle_blue_bg);
                } else if (data.getState().equals("03")) {
                    stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF932C));
                    image.setImageResource(R.drawable.shape_circle_gray_bg);
                } else if (data.getState().equals("04")) {
                    stateView.setText("");
                    stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0ECE63));
                    line.setVisibility(View.GONE);
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(DateUtils.getStyleDate(data.getCreateTime() + "", "yyyy.MM.dd HH:mm"));
                    image.setImageResource(R.drawable.shape_circle_blue_bg);
                }


                //申请详情里的文件附件
                RecyclerView listRc = helper.itemView.findViewById(R.id.rc_enclosure);
                // This works like the comment row's attachments but reads getApprovalFileList. An
                // empty or null list hides the nested list so that files from a recycled row do
                // not linger.
                if (data.getApprovalFileList() != null && data.getApprovalFileList().size() > 0) {
                    listRc.setVisibility(View.VISIBLE);
                    listRc.setHasFixedSize(true);
                    listRc.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    DetailsEnclosureAdapter detailsEnclosureAdapter = new DetailsEnclosureAdapter(data.getApprovalFileList());
                    listRc.setAdapter(detailsEnclosureAdapter);

                    //item子条目点击事件监听
                    detailsEnclosureAdapter.setItemChildrenViewClickListener((childPosition, viewId, entity) -> {
                        // File lookups use the approval file list captured from this bind, which
                        // matches the list given to the nested adapter.
                        switch (viewId) {
                            case SUB_LISTENING_FILE_DISPLAY:  //查看附件
                                if (itemChildrenViewClickListener != null) {
                                    HashMap<String, String> info = new HashMap<>();
                                    info.put("fileName", data.getApprovalFileList().get(childPosition).getFileName());
                                    info.put("fileUrl", data.getApprovalFileList().get(childPosition).getFilePath());
                                    itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, info);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                } else {
                    listRc.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }
}
