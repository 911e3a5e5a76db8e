/*
 * Renders the attribute rows of an approval detail screen, choosing one of four layouts from the
 * view type each item reports: plain text (0), nested attribute list (SUB_LISTENING_ATRR_CLICK),
 * attachments (SUB_LISTENING_FILE_DISPLAY) and risk result (SUB_LISTENING_ATRR_RISK_RESULT). Each
 * attribute value arrives as a string, and depending on the type it is parsed as JSON with
 * fastjson on every bind. Nested lists are shown through new child adapters created on each bind.
 * Taps on clickable text values and on attachment entries go to itemChildrenViewClickListener with
 * the outer row's adapter position and one of the type constants. Taps on the risk drop-down arrow
 * go to itemChildViewClickListener instead, and both listeners come in through setters after
 * construction.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ApprovalDetailsBean;
import cn.com.pl.bean.RiskResultBean;
import cn.com.pl.bean.ValueBean;
import cn.com.pl.listener.IRecycleItemChildViewClickListener;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.TextColorSizeUtil;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class ApprovalDetailsAttrAdapter extends BaseMultiItemQuickAdapter<ApprovalDetailsBean.TaskDetailBean.AttrListBean, BaseViewHolder> {
    /**
     * 附件展示
     */
    public final static int SUB_LISTENING_FILE_DISPLAY = 0x0001;
    /**
     * 属性点击
     */
    public final static int SUB_LISTENING_ATRR_CLICK = 0x0002;

    /**
     * Risk-result row type; the same value is sent as the callback type when the drop-down arrow
     * of such a row is tapped.
     */
    public final static int SUB_LISTENING_ATRR_RISK_RESULT = 0x0003;

    /**
     * When true, text rows with a value get colored, underlined and wired to a click listener or
     * reset according to getIsClick. When false, the value view's color, underline and click state
     * are never touched.
     */
    private Boolean isOnClick;

    //两个子view的回调
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    /**
     * Receives only taps on the risk drop-down arrow, with the nested list view passed as an
     * argument.
     */
    private IRecycleItemChildViewClickListener itemChildViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener onItemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = onItemChildrenViewClickListener;
    }

    public void setItemChildViewClickListener(IRecycleItemChildViewClickListener recycleItemChildViewListener) {
        this.itemChildViewClickListener = recycleItemChildViewListener;
    }


    /**
     * Registers one layout per view type. The type constants double as view types here, so an item
     * reporting 0x0001 is drawn with the attachment layout.
     */
    public ApprovalDetailsAttrAdapter(Boolean isOnClick, List<ApprovalDetailsBean.TaskDetailBean.AttrListBean> data) {
        super(data);
        this.isOnClick = isOnClick;
        addItemType(SUB_LISTENING_ATRR_CLICK, R.layout.item_applroval_details_attr_sub);
        addItemType(SUB_LISTENING_FILE_DISPLAY, R.layout.item_applroval_details_attr_enclosure);
        addItemType(0, R.layout.item_applroval_details_attr_txt);
        addItemType(SUB_LISTENING_ATRR_RISK_RESULT, R.layout.item_applroval_details_risk);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalDetailsBean.TaskDetailBean.AttrListBean item) {
        // All four layouts contain tv_column_name, so the attribute name is set before the branch
        // on view type.
        helper.setText(R.id.tv_column_name, item.getAttributeName());
        switch (helper.getItemViewType()) {
            case 0: {
                TextView viewValue = (TextView) helper.itemView.findViewById(R.id.tv_value);
                if (!TextUtils.isEmpty(item.getValue())) {
                    // Attribute types "03" and "04" hold one JSON object whose name is shown, and
                    // "07" holds a JSON array of such objects. Any other type is shown as the raw
                    // string.
                    if (item.getAttrType().equals("03") | item.getAttrType().equals("04")) {
                        viewValue.setText(JSON.parseObject(item.getValue(), ValueBean.class).getName());
                    } else if (item.getAttrType().equals("07")) {
                        List<ValueBean> listAtrValue = JSON.parseArray(item.getValue(), ValueBean.class);
                        StringBuilder atrValues = new StringBuilder();
                        // Joins the names with a newline between them and none after the last; for
                        // example, [{name:A},{name:B}] becomes "A\nB".
                        for (int i = 0; i < listAtrValue.size(); i++) {
                            if (i == listAtrValue.size() - 1) {
                                atrValues.append(listAtrValue.get(i).getName());
                            } else {
                                atrValues.append(listAtrValue.get(i).getName());
                                atrValues.append("\n");
                            }
                        }

                        viewValue.setText(atrValues);
                    } else {
                        viewValue.setText(item.getValue());
                    }
                    if (isOnClick) {
                        // Only getIsClick "1" makes the value look and act like a link; any other
                        // value, including null, takes the reset branch.
                        if ("1".equals(item.getIsClick())) {
                            viewValue.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor));
                            // Underline is added to the existing paint flags here; the else branch
                            // takes it off again.
                            viewValue.getPaint().setFlags(viewValue.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            // The adapter position is read at tap time rather than captured at
                            // bind time, so the host gets the row's current position even after
                            // items move.
                            viewValue.setOnClickListener(v -> itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_ATRR_CLICK, null));
                        } else {
                            // Rows are recycled, so the theme color and underline set for an
                            // earlier clickable item must be cleared here.
                            viewValue.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTitle));
                            viewValue.getPaint().setFlags(viewValue.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                            viewValue.setClickable(false);
                        }
                    }


                } else {
                    // An empty value blanks the text, and when isOnClick is true it also removes
                    // link styling and the listener that a recycled row may still carry.
                    helper.setText(R.id.tv_value, "");
                    if (isOnClick) {
                        viewValue.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTitle));
                        viewValue.getPaint().setFlags(viewValue.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        viewValue.setOnClickListener(null);
                        viewValue.setClickable(false);
                    }

                }
                break;
            }
            case SUB_LISTENING_FILE_DISPLAY: {
                if (!TextUtils.isEmpty(item.getValue())) {
                    // The value is a JSON array of file entries; when it parses to null or to an
                    // empty list, the attachment list is hidden.
                    List<ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean> findLst = JSON.parseArray(item.getValue(), ApprovalDetailsBean.TaskDetailBean.FlowApprovalListBean.ApprovalFileListBean.class);
                    RecyclerView rc_sub_item_list = (RecyclerView) helper.itemView.findViewById(R.id.rc_enclosure);

                    if (findLst != null && findLst.size() > 0) {
                        rc_sub_item_list.setVisibility(View.VISIBLE);
                        rc_sub_item_list.setHasFixedSize(true);
                        //为RecyclerView设置布局管理器
                        rc_sub_item_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                        // A new DetailsEnclosureAdapter is created for every bind of this row, so
                        // the nested list always reflects the current item.
                        DetailsEnclosureAdapter detailsEnclosureAdapter = new DetailsEnclosureAdapter(findLst);
                        rc_sub_item_list.setAdapter(detailsEnclosureAdapter);
                        // Child id 1 marks an attachment tap. The handler looks up that entry in
                        // findLst and sends its file name and path as "fileName" and "fileUrl",
                        // together with the outer row position.
                        detailsEnclosureAdapter.setItemChildrenViewClickListener((subItemPosition, recyclerViewChildId, extraData) -> {
                            switch (recyclerViewChildId) {
                                case 1://附件显示
                                    if (itemChildrenViewClickListener != null) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("fileName", findLst.get(subItemPosition).getFileName());
                                        map.put("fileUrl", findLst.get(subItemPosition).getFilePath());
                                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_FILE_DISPLAY, map);
                                    }

                                    break;

                            }
                        });
                    } else {
                        rc_sub_item_list.setVisibility(View.GONE);
                    }

                } else {
                    helper.itemView.findViewById(R.id.rc_enclosure).setVisibility(View.GONE);
                }

                break;
            }
            case SUB_LISTENING_ATRR_CLICK: {
                // The value is parsed as an array of sub-attributes, which
                // ApprovalDetailsAttrSubItemAdapter renders with the plain-text row layout.
                List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean> findLst = JSON.parseArray(item.getValue(), ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean.class);
                RecyclerView rc_sub_item_list = (RecyclerView) helper.itemView.findViewById(R.id.rc_sub_item_list);
                //设置固定大小
                rc_sub_item_list.setHasFixedSize(true);
                //为RecyclerView设置布局管理器
                rc_sub_item_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                //为RecyclerView设置适配器
                rc_sub_item_list.setAdapter(new ApprovalDetailsAttrSubItemAdapter(findLst));
                break;
            }

            case SUB_LISTENING_ATRR_RISK_RESULT: {
                // The arrow and the nested list start hidden on every bind so that a recycled row
                // begins collapsed. The arrow is shown again only when detail entries exist.
                ImageView ivAttrDropDown = (ImageView) helper.itemView.findViewById(R.id.iv_attr_drop_down);
                ivAttrDropDown.setVisibility(View.GONE);
                TextView tvValue = (TextView) helper.itemView.findViewById(R.id.tv_value);
                // The raw value is shown first and stays as the text when it is the literal
                // 风控结果评估中 (risk result under evaluation) or when the JSON yields no bean.
                tvValue.setText(item.getValue());
                RecyclerView rcValueList = (RecyclerView) helper.itemView.findViewById(R.id.rc_value_list);
                rcValueList.setVisibility(View.GONE);
                String result;
                // Only values other than that literal are parsed as a RiskResultBean JSON object.
                if (!"风控结果评估中".equals(item.getValue())) {
                    RiskResultBean riskResultBean = JSON.parseObject(item.getValue(), RiskResultBean.class);
                    if (riskResultBean != null) {
                        result = riskResultBean.getResult();
                        // Each state colors a different-length tail of result: state "0" the last
                        // 3 characters, "1" the last 4 and "2" the last 2. For example, a
                        // 10-character result in state "1" is colored from index 6 to 10.
                        if (riskResultBean.getState().equals("0")) {
                            TextColorSizeUtil.setTextColor(tvValue, result, mContext.getResources().getColor(cn.com.pl.R.color.newThemeColor), result.length() - 3, result.length());
                        }

                        if (riskResultBean.getState().equals("1")) {
                            TextColorSizeUtil.setTextColor(tvValue, result, mContext.getResources().getColor(cn.com.pl.R.color.selected_time_text), result.length() - 4, result.length());
                        }

                        if (riskResultBean.getState().equals("2")) {
                            TextColorSizeUtil.setTextColor(tvValue, result, mContext.getResources().getColor(cn.com.pl.R.color.color_F10A0A), result.length() - 2, result.length());
                        }
                        // Detail entries fill the hidden rcValueList, and the arrow becomes
                        // visible so the list can be revealed.
                        if (riskResultBean.getDetail() != null && riskResultBean.getDetail().size() > 0) {
                            ivAttrDropDown.setVisibility(View.VISIBLE);

                            rcValueList.setHasFixedSize(true);
                            //为RecyclerView设置布局管理器
                            rcValueList.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                            RiskResultAdapter riskResultAdapter = new RiskResultAdapter(riskResultBean.getDetail());
                            rcValueList.setAdapter(riskResultAdapter);
                        }
                    }

                }

                // The listener is attached whether or not the arrow is visible. It passes the
                // rcValueList view itself to the callback rather than any data.
                ivAttrDropDown.setOnClickListener(v -> {
                    itemChildViewClickListener.onChildViewClick(helper.getAdapterPosition(), SUB_LISTENING_ATRR_RISK_RESULT, rcValueList, null);
                });
                break;
            }
        }
    }
}
