/*
 * Builds an editable approval form, binding each field bean to the layout its item type selects.
 * Field kinds are repeatable detail groups, text and number inputs, date and drop-down pickers,
 * single and multiple choice lists, attachment lists and a read-only query result. Text,
 * single-choice and multiple-choice rows write the entry straight back into the bean's value.
 * Picks, detail add/delete, attachment add/delete and flow-type text queries are reported through
 * one listener with a LISTENING_TYPE code, a position and an optional string map. Nested adapters
 * report to this adapter, which re-reports with the outer row's position.
 */
package drareza.com.cn.oa.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.FileTypeBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import drareza.com.cn.oa.third.FileDisplayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ApprovalAttrAdapter extends BaseMultiItemQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.AttrListBean, BaseViewHolder> {

    /**
     * Receiver for all row events. Every call site checks it for null, so events are dropped
     * silently until a listener is set.
     */
    IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    /**
     * These codes are passed as the second argument of onChildViewClick, and nested adapters
     * report with the same values. For example, a delete from EnclosureAdapter arrives as
     * LISTENING_TYPE_DEl and is re-sent as LISTENING_TYPE_DEL_ENCLOSURE.
     */
    public static final int LISTENING_TYPE_DEl = 1;        // 明细删除
    public static final int LISTENING_TYPE_ADD = 2;        // 明细添加
    public static final int LISTENING_TYPE_INPUT = 3;
    public static final int LISTENING_TYPE_DATE = 4;
    public static final int LISTENING_TYPE_DROP_DOWN = 5;
    public static final int LISTENING_TYPE_ADD_ENCLOSURE = 6; // 添加附件
    public static final int LISTENING_TYPE_DEL_ENCLOSURE = 7; // 删除附件
    public static final int LISTENING_TYPE_INPUT_QUERY = 8;

    /**
     * The type a bean reports picks both its layout and its branch in convert. Type 9 has a layout
     * but no case in the switch, so it gets only the title and the marker.
     */
    public ApprovalAttrAdapter(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean> data) {
        super(data);
        addItemType(6, R.layout.item_applroval_attr_sub);        //当前有子项的布局
        addItemType(0, R.layout.item_applroval_attr_00);
        addItemType(1, R.layout.item_applroval_attr_01);
        addItemType(2, R.layout.item_applroval_attr_02);
        addItemType(3, R.layout.item_applroval_attr_03);
        addItemType(4, R.layout.item_applroval_attr_04);
        addItemType(5, R.layout.item_applroval_attr_05);
        addItemType(7, R.layout.item_applroval_attr_07);
        addItemType(8, R.layout.item_applroval_attr_08);
        addItemType(9, R.layout.item_applroval_attr_09);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.AttrListBean item) {

        if (helper.getItemViewType() == 6) {
            // Renumbers the group on every bind: all digits are stripped from the name, then
            // position + 2 − sort is appended. For example, a group whose name ends in "1", with
            // sort 3 at position 4, ends in "3". The bean itself is changed, so the add label
            // below reads the rewritten name.
            item.setAttributeName(item.getAttributeName().replaceAll("\\d+", "") + String.valueOf(helper.getAdapterPosition() + 2 - item.getSort()));
            helper.setText(R.id.tv_detailed_name, item.getAttributeName());

            //删除明细
            TextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);
            // The first entry of a group gets no delete button, so it can't be removed from this
            // row.
            if (item.getFirstSubItem()) {
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
                tv_delete.setOnClickListener(v -> {
                    if (itemChildrenViewClickListener != null) {
                        // The position is read when the click happens, not at bind time, so it
                        // stays right after rows above are added or removed.
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DEl, null);
                    }
                });
            }

            //明细列表
            RecyclerView rc_sub_item_list = helper.itemView.findViewById(R.id.rc_sub_item_list);
            rc_sub_item_list.setHasFixedSize(true);
            rc_sub_item_list.setNestedScrollingEnabled(false);
            rc_sub_item_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
            ApprovalSubItemAdapter adapter = new ApprovalSubItemAdapter(item.getAttributeList());
            rc_sub_item_list.setAdapter(adapter);
            // Only date and drop-down picks from a sub-field are passed on; other codes from the
            // nested adapter are ignored. The outer event carries the group's position, and the
            // sub-field's index goes in the map under "subDatePosition" or "subDropDownPosition".
            adapter.setItemChildrenViewClickListener((position, listening_type, map) -> {
                if (listening_type == LISTENING_TYPE_DATE) {
                    if (itemChildrenViewClickListener != null) {
                        HashMap<String, String> linkedTreeMap = new HashMap<>();
                        linkedTreeMap.put("subDatePosition", String.valueOf(position));
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DATE, linkedTreeMap);
                    }
                }
                if (listening_type == LISTENING_TYPE_DROP_DOWN) {
                    if (itemChildrenViewClickListener != null) {
                        HashMap<String, String> linkedTreeMap = new HashMap<>();
                        linkedTreeMap.put("subDropDownPosition", String.valueOf(position));
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DROP_DOWN, linkedTreeMap);
                    }
                }
            });

            LinearLayout ll_add_item = helper.itemView.findViewById(R.id.ll_add_item);
            // Only the last entry shows the add control, so a group has one of them. Its label is
            // "增加" plus the name with its digits removed.
            if (item.getLastSubItem()) {
                ll_add_item.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_add_item_name, "增加" + item.getAttributeName().replaceAll("\\d", ""));
                //增加明细
                ll_add_item.setOnClickListener(v -> {
                    if (itemChildrenViewClickListener != null) {
                        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_ADD, null);
                    }
                });
            } else {
                ll_add_item.setVisibility(View.GONE);
            }


        } else {
            //标识
            if (item.getAttrState().equals("1")) {
                // An attrState of "1" shows the marker. Any other value sets it to GONE, so it
                // takes no space.
                helper.setVisible(R.id.tv_attr_state, true);
            } else {
                helper.setGone(R.id.tv_attr_state, false);
            }
            //标题
            helper.setText(R.id.tv_column_name, item.getAttributeName());


            //根据不同的类型赋值
            switch (helper.getItemViewType()) {

                case 0:
                case 1: {
                    @SuppressLint("WrongViewCast")
                    EditText et_value = helper.itemView.findViewById(R.id.et_value);
                    // The bean goes in the plain tag because editTextOnChanged and
                    // setEditTextInputType read it from there, so it must be set before both
                    // calls.
                    et_value.setTag(item);
                    // The old watcher is removed here, so the setText below fills the recycled
                    // view without writing into the bean or firing a query. A new watcher is added
                    // only when the field gains focus.
                    editTextOnChanged(helper.getAdapterPosition(), et_value);    //监听输入变化
                    setEditTextInputType(et_value);                         //设置输入类型
                    // The filters installed just above also run on this text, since TextView
                    // applies its filters in setText.
                    et_value.setText(item.getValue());
                }

                break;


                //下拉菜单
                case 3: {
                    @SuppressLint("WrongViewCast")
                    TextView tv_value = helper.itemView.findViewById(R.id.tv_value);
                    if (TextUtils.isEmpty(item.getValue())) {
                        tv_value.setText("请选择");
                    } else {
                        // The stored value is a JSON object and its "name" entry is shown.
                        // requireNonNull throws if that key is missing.
                        Map infoBean = JSON.parseObject(item.getValue(), Map.class);
                        tv_value.setText(Objects.requireNonNull(infoBean.get("name")).toString());
                    }
                    // The click only reports the row's position with a null map. This adapter
                    // doesn't set the chosen value itself.
                    tv_value.setOnClickListener(v -> {
                        if (itemChildrenViewClickListener != null) {
                            itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DROP_DOWN, null);
                        }
                    });

                }
                break;


                //日期选择
                case 2: {
                    @SuppressLint("WrongViewCast")
                    TextView tv_value = helper.itemView.findViewById(R.id.tv_value);

                    if (TextUtils.isEmpty(item.getValue())) {
                        tv_value.setText("请选择");
                    } else {
                        tv_value.setText(item.getValue());
                    }

                    // As with the drop-down, the click only reports the position; the chosen date
                    // isn't written here.
                    tv_value.setOnClickListener(v -> {
                        if (itemChildrenViewClickListener != null) {
                            itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DATE, null);
                        }
                    });
                }
                break;

                // 单选适配器
                case 4: {
                    RecyclerView rc_single_list = helper.itemView.findViewById(R.id.rc_single_list);
                    rc_single_list.setHasFixedSize(true);
                    rc_single_list.setNestedScrollingEnabled(false);
                    rc_single_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    ApprovalSingleAdapter adapter = new ApprovalSingleAdapter(item.getAttrValueList());
                    rc_single_list.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        // After the nested adapter records the click, the value follows the
                        // checked index. If it now equals the clicked position, the value becomes
                        // a JSON object with that option's "name" and "value"; otherwise it is
                        // cleared to "".
                        adapter.setCheckedNum(position);
                        if (adapter.getCheckedNum() == position) {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", item.getAttrValueList().get(position).getName());
                            map.put("value", item.getAttrValueList().get(position).getValue());
                            item.setValue(JSON.toJSONString(map));
                        } else {
                            item.setValue("");
                        }
                    });
                }
                break;

                //添加附件
                case 5: {
                    RecyclerView rc_enclosure = helper.itemView.findViewById(R.id.rc_enclosure);
                    rc_enclosure.setHasFixedSize(true);
                    rc_enclosure.setNestedScrollingEnabled(false);
                    rc_enclosure.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    EnclosureAdapter adapter = new EnclosureAdapter(helper.itemView.getContext(), item.getFileTypeBeanList());
                    rc_enclosure.setAdapter(adapter);
                    adapter.setItemChildrenViewClickListener((position, listening_type, map) -> {
                        // A delete from the nested list is re-sent with the file index under
                        // "delPosition". The file list isn't changed here.
                        if (listening_type == LISTENING_TYPE_DEl) {
                            if (itemChildrenViewClickListener != null) {
                                HashMap<String, String> linkedTreeMap = new HashMap<>();
                                linkedTreeMap.put("delPosition", String.valueOf(position));
                                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_DEL_ENCLOSURE, linkedTreeMap);
                            }
                        }
                        // 预览附件：图片按图片序号预览，其他文件直接打开
                        if (listening_type == 2) {
                            FileTypeBean fileTypeBean = item.getFileTypeBeanList().get(position);
                            // Type "1" files open in the picture viewer; any other file opens
                            // through FileDisplayActivity with its path.
                            if (fileTypeBean.getFileType().equals("1")) {
                                List<LocalMedia> localMediaList = new ArrayList<>();
                                int previewIndex = position;
                                // picToFileList is read with the same index as the file list, so
                                // the two must stay aligned. The viewer gets only type "1"
                                // entries, so the start index drops by one for each other file
                                // before the tapped one. With files [doc, image, pdf, image],
                                // tapping index 3 gives previewIndex 1, the second picture.
                                for (int i = 0; i < item.getFileTypeBeanList().size(); i++) {
                                    FileTypeBean fileBean = item.getFileTypeBeanList().get(i);
                                    if(fileBean.getFileType().equals("1")){
                                        localMediaList.add(item.getPicToFileList().get(i));
                                    }else {
                                        if(i < position){
                                            previewIndex --;
                                        }
                                    }
                                }
                                // The row's context is cast to Activity, so the list must be
                                // inflated with an Activity context.
                                PictureSelector.create(((Activity) helper.itemView.getContext()))
                                        .themeStyle(cn.com.pl.R.style.picture_default_style)
                                        .openExternalPreview(previewIndex, localMediaList);
                            } else {
                                FileDisplayActivity.show(helper.itemView.getContext(), fileTypeBean.getFilePath());
                            }
                        }
                    });
                    // Adding an attachment is only reported, with a null map.
                    ImageView iv_add_enclosure = helper.itemView.findViewById(R.id.iv_add_enclosure);
                    iv_add_enclosure.setOnClickListener(v -> {
                        if (itemChildrenViewClickListener != null) {
                            itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), LISTENING_TYPE_ADD_ENCLOSURE, null);
                        }
                    });

                }
                break;

                //多选列表
                case 7: {

                    RecyclerView rc_multiple_list = helper.itemView.findViewById(R.id.rc_multiple_list);
                    rc_multiple_list.setHasFixedSize(true);
                    rc_multiple_list.setNestedScrollingEnabled(false);
                    rc_multiple_list.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                    ApprovalMultipleAdapter adapter = new ApprovalMultipleAdapter(item.getAttrValueList());
                    adapter.initFalse();
                    rc_multiple_list.setAdapter(adapter);

                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        // Each click rebuilds the value from scratch. Every entry marked true in
                        // the check map becomes a {"name", "value"} object, and the whole list is
                        // stored as a JSON array in the map's iteration order. Clearing all
                        // choices stores "[]".
                        adapter.setCheckMap(position);

                        List<Map<String, String>> allList = new ArrayList<>();
                        allList.clear();
                        Set<Map.Entry<Integer, Boolean>> entrySet = adapter.getCheckMap().entrySet();
                        for (Map.Entry<Integer, Boolean> in : entrySet) {
                            if (in.getValue()) {
                                Map<String, String> new_bean = new HashMap<>();
                                new_bean.put("name", item.getAttrValueList().get(in.getKey()).getName());
                                new_bean.put("value", item.getAttrValueList().get(in.getKey()).getValue());
                                allList.add(new_bean);
                            }
                        }
                        item.setValue(JSON.toJSONString(allList));
                    });
                }

                break;

                case 8: {
                    // The query-result row is display-only and shows whatever the value holds; a
                    // null or empty value shows as blank.
                    if (TextUtils.isEmpty(item.getValue())) {
                        helper.setText(R.id.tv_value, "");
                    } else {
                        helper.setText(R.id.tv_value, item.getValue());
                    }
                }
                break;

            }
        }
    }

    /**
     * 获得焦点后监听输入，并把输入内容写回字段值
     */
    private void editTextOnChanged(int index, EditText et_value) {
        // Reads the bean convert put in the plain tag. The watcher is kept separately, in the tag
        // slot keyed by R.id.et_value.
        ApprovalAttrBean.TemplateAttributeBean.AttrListBean item = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean) et_value.getTag();
        removeTextWatcher(et_value);

        // Replaces the focus listener from any earlier bind. Each focus gain swaps the stored
        // watcher for one bound to this bean and index. Losing focus leaves the watcher attached
        // until the next bind or focus gain.
        et_value.setOnFocusChangeListener((view, gainFocus) -> {
            if (gainFocus) {
                removeTextWatcher(et_value);
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Every change is copied into the bean. For flow-type fields ("1") the
                        // text is also reported as LISTENING_TYPE_INPUT_QUERY under "value". That
                        // report uses the index captured at bind time, not one read at event time.
                        item.setValue(charSequence.toString());
                        if (item.getIsFlowType().equals("1")) {
                            if (itemChildrenViewClickListener != null) {
                                HashMap<String, String> linkedTreeMap = new HashMap<>();
                                linkedTreeMap.put("value", charSequence.toString());
                                itemChildrenViewClickListener.onChildViewClick(index, LISTENING_TYPE_INPUT_QUERY, linkedTreeMap);
                            }
                        }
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

    private void removeTextWatcher(EditText et_value) {
        // A missing tag or one that isn't a watcher fails the instanceof check, so nothing is
        // removed.
        Object watcher = et_value.getTag(R.id.et_value);
        if (watcher instanceof TextWatcher) {
            et_value.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * 指定长度和小数位输入，小数位为0时取整数
     */
    private void setEditTextInputType(EditText et_value) {
        // Reads the bean from the plain tag, so convert must set it first.
        ApprovalAttrBean.TemplateAttributeBean.AttrListBean item = (ApprovalAttrBean.TemplateAttributeBean.AttrListBean) et_value.getTag();

        //输入框规则判断
        if (item.getCheckType().equals("01")) {
            // checkType "01" allows multi-line text up to totalLength characters. Values other
            // than "01" and "02" leave the input type and filters as they were.
            et_value.setInputType(InputType.TYPE_CLASS_TEXT);
            et_value.setSingleLine(false);
            et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getTotalLength())});
        }
        //数字输入框规则判断
        if (item.getCheckType().equals("02")) {
            // With no decimal places only digits are accepted, up to totalLength.
            if (item.getDecimalLength() == 0) {
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(item.getTotalLength())
                });
            } else {
                // The custom filter runs before the length filter, and totalLength counts the
                // point as well.
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                et_value.setFilters(new InputFilter[]{
                        (source, start, end, dest, dstart, dend) -> {
                            // A point typed at the start becomes "0.", so "." in an empty field
                            // gives "0.".
                            if (source.toString().equals(".") && dstart == 0)
                                return "0.";
                            // While the field is just "0", anything but a point is refused, so
                            // "05" can't be typed. Deletions still pass, since their replacement
                            // is "" anyway.
                            if (!source.toString().equals(".") && dest.toString().equals("0"))
                                return "";
                            if ("".equals(source.toString())) {
                                return null;
                            }
                            String[] str = dest.toString().split("\\.");
                            // Only insertions after an existing point are limited, with length
                            // being how many characters would pass decimalLength. With
                            // decimalLength 2, typing "5" after "3.1" gives 1+1−2 = 0 and is
                            // accepted. After "3.14" it gives 1, the source is cut to "" and the
                            // key is refused. "3." splits into one part, so the first fraction
                            // digit skips this check.
                            if (str.length > 1 && dstart > dest.toString().indexOf(".")) {
                                //小数位的长度
                                int length = str[1].length() + 1 - item.getDecimalLength();
                                if (length > 0) {
                                    return source.subSequence(start, end - length);
                                }
                            }
                            return null;
                        }, new InputFilter.LengthFilter(item.getTotalLength())});
            }
        }
    }
}
