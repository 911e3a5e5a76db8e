/*
 * Binds a form's sub-attribute rows, choosing a layout from each item's type. Types 0 and 1 are
 * editable fields whose text is written straight back into the bean held in the EditText tag, so
 * the data list itself carries the entered values. Types 2 and 3 show the stored value or a
 * prompt, and pass clicks to the registered listener with the row position and a SUB_LISTENING_*
 * code. Input type and length limits for the editable fields come from the bean's checkType,
 * totalLength and decimalLength.
 */
package drareza.com.cn.oa.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ApprovalSubItemAdapter extends BaseMultiItemQuickAdapter<
        ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean, BaseViewHolder> {

    /**
     * These codes go in the second argument of onChildViewClick, so the receiver can tell a type 2
     * date click from a type 3 drop-down click.
     */
    public static final int SUB_LISTENING_TYPE_DATE = 4;
    public static final int SUB_LISTENING_TYPE_DROP_DOWN = 5;

    /**
     * May be null, in which case date and drop-down taps do nothing.
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;


    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public ApprovalSubItemAdapter(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean> data) {
        super(data);
        // The keys must match the types the items report. Types 4 and 7 have layouts, but convert
        // binds only their state marker and column name.
        addItemType(0, R.layout.item_applroval_attr_00);
        addItemType(1, R.layout.item_applroval_attr_01);
        addItemType(2, R.layout.item_applroval_attr_02);
        addItemType(3, R.layout.item_applroval_attr_03);
        addItemType(4, R.layout.item_applroval_attr_04);
        addItemType(7, R.layout.item_applroval_attr_07);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean item) {
        // attrState must be non-null. Only "1" shows the state marker.
        if (item.getAttrState().equals("1")) {
            helper.setVisible(R.id.tv_attr_state, true);
        } else {
            helper.setGone(R.id.tv_attr_state, false);
        }
        helper.setText(R.id.tv_column_name, item.getAttributeName());
        switch (helper.getItemViewType()) {
            case 0:
                EditText et_value = helper.itemView.findViewById(R.id.et_value);
                // The tag is set before both helpers because they read the bean back from it. On a
                // recycled view it replaces the previous row's bean, so the watcher already
                // attached writes into this item, and the setText below just writes the item's own
                // value back.
                et_value.setTag(item);
                et_value.setText(item.getValue());
                editTextOnChanged(et_value);
                setEditTextInputType(et_value);
                break;
            case 1:
                EditText et_value1 = helper.itemView.findViewById(R.id.et_value);
                et_value1.setTag(item);
                et_value1.setText(item.getValue());
                editTextOnChanged(et_value1);
                setEditTextInputType(et_value1);
                break;
            case 2:
                TextView tv_value02 = helper.itemView.findViewById(R.id.tv_value);
                // A null or empty value shows the prompt text instead.
                if (TextUtils.isEmpty(item.getValue())) {
                    tv_value02.setText("请选择");
                } else {
                    tv_value02.setText(item.getValue());
                }
                // The position is read when the click happens, not when the row is bound, so it
                // follows rows that have moved since.
                tv_value02.setOnClickListener(v -> {
                    if (itemChildrenViewClickListener != null) {
                        itemChildrenViewClickListener.onChildViewClick(
                                helper.getAdapterPosition(),
                                SUB_LISTENING_TYPE_DATE, null);
                    }
                });
                break;
            case 3:
                TextView tv_value03 = helper.itemView.findViewById(R.id.tv_value);
                if (TextUtils.isEmpty(item.getValue())) {
                    tv_value03.setText("请选择");
                } else {
                    // A drop-down value is a JSON object and only its "name" field is shown, so
                    // {"name":"Sales"} displays Sales. If the name is missing, requireNonNull
                    // throws.
                    Map maps = JSON.parseObject(item.getValue(), Map.class);
                    tv_value03.setText(Objects.requireNonNull(maps.get("name")).toString());
                }
                tv_value03.setOnClickListener(v -> {
                    if (itemChildrenViewClickListener != null) {
                        itemChildrenViewClickListener.onChildViewClick(
                                helper.getAdapterPosition(),
                                SUB_LISTENING_TYPE_DROP_DOWN, null);
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Adds at most one TextWatcher per EditText, lazily on the first focus. The watcher is stored
     * under the R.id.et_value tag key, so later focus changes and rebinds of the recycled view
     * find it and add no second one. The focus listener itself is replaced on each bind.
     */
    private void editTextOnChanged(EditText et_value) {
        ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean item = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean) et_value.getTag();
        et_value.setOnFocusChangeListener((v, hasFocus) -> {//判断焦点
            if (hasFocus && et_value.getTag(R.id.et_value) == null) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Looks the bean up from the tag on every change instead of capturing it, so
                    // edits go to whichever item the view is bound to now. Cleared text is stored
                    // as "".
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean) et_value.getTag())
                                .setValue((!s.toString().isEmpty() ? s.toString() : ""));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et_value.setTag(R.id.et_value, watcher);
                et_value.addTextChangedListener(watcher);
            }
        });
    }

    /**
     * 设置输入类型和输入限制
     */
    private void setEditTextInputType(EditText et_value) {
        ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean item = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean) et_value.getTag();
        // A checkType other than "01" or "02" sets nothing, so the view keeps the input type and
        // filters from its previous binding.
        if (item.getCheckType().equals("01")) {//文本
            et_value.setInputType(InputType.TYPE_CLASS_TEXT);
            et_value.setSingleLine(false);
            et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getTotalLength())});
        }
        if (item.getCheckType().equals("02")) {//数字
            // A decimalLength of 0 allows integers only.
            if (item.getDecimalLength() == 0) {
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);//只能输入整数，数字键盘
                et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getTotalLength())});
            } else {
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //只能输入小数，数字键盘
                // This filter runs before the LengthFilter. Returning null keeps the typed text as
                // it is, while returning a string replaces it, and "" drops it.
                et_value.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    // A point typed at the start becomes "0.", so typing "." into an empty field
                    // gives "0.".
                    if (source.toString().equals(".") && dstart == 0) {
                        return "0.";
                    }
                    // When the field holds exactly "0", only a point may follow, so typing "5"
                    // after "0" inserts nothing and "05" can't form.
                    if (!source.toString().equals(".") && dest.toString().equals("0")) {
                        return "";
                    }
                    // An empty source is a deletion and is always allowed.
                    if ("".equals(source.toString())) {
                        return null;
                    }
                    // The decimal places already in the field limit new input after the point. With
                    // decimalLength 2 and field "3.14", differ = 2 + 1 - 2 = 1, so one character
                    // is cut and typing "5" inserts nothing. With "3.1", differ is 0 and the input
                    // is kept.
                    String[] strDouble = dest.toString().split("\\.");
                    // Decimal places are limited only when the field has a point and the edit
                    // lands after it. Digits typed before the point are limited only by
                    // totalLength.
                    if (strDouble.length > 1 && dstart > dest.toString().indexOf('.')) {
                        int differ = (strDouble[1].length() + 1 - item.getDecimalLength());
                        if (differ > 0) {
                            return source.subSequence(start, end - differ);
                        }
                    }
                    return null;
                }, new InputFilter.LengthFilter(item.getTotalLength())});
            }
        }
    }
}
