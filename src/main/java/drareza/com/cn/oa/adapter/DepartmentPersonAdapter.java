/*
 * Lists the members of a department with a two-character avatar, the name, the job title and a
 * check box. The check state lives in a map keyed by position, which initFalse or initTrue must
 * fill before setCheckMap can toggle anything. convert draws the box from that map, and choiceType
 * decides whether the box is shown.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentPersonalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 下级部门人员
 */
public class DepartmentPersonAdapter extends BaseQuickAdapter<DepartmentPersonalBean.MemberListBean, BaseViewHolder> {

    /**
     * Keys are adapter positions and are not shifted when rows are added or removed; getCheckMap
     * returns this same map, not a copy.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();
    private String choiceType;

    public DepartmentPersonAdapter(String choiceType, List<DepartmentPersonalBean.MemberListBean> data) {
        super(R.layout.item_choice_person, data);

        this.choiceType = choiceType;
    }


    public void initFalse() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void initTrue() {
        for (int i = 0; i < getData().size(); i++) {
            checkMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions with no entry are ignored. Replacing an existing key's value is not a structural
     * change to the HashMap, so the iteration does not fail. Example: after initFalse, calling
     * this twice on position 3 leaves that row unchecked again.
     */
    public void setCheckMap(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == position) {
                if (entry.getValue()) {
                    checkMap.put(position, false);
                } else {
                    checkMap.put(position, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentPersonalBean.MemberListBean item) {
        // For example, a 4-character name shows its 3rd and 4th characters. A name of 2 or fewer
        // characters is shown whole. An empty or null name clears the avatar text.
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        if (!TextUtils.isEmpty(item.getMemberName())) {
            //取姓名的后两位
            if (item.getMemberName().length() > 2) {
                String replace = item.getMemberName().substring(item.getMemberName().length() - 2);
                tv_photo_name.setText(replace);
            } else {
                tv_photo_name.setText(item.getMemberName());
            }
        } else {
            tv_photo_name.setText("");
        }

        helper.setText(R.id.tv_name, item.getMemberName());
        //岗位
        helper.setText(R.id.tv_job_name, item.getJobName());

        ImageView iv_left = helper.itemView.findViewById(R.id.iv_left);
        // choiceType values other than "0" and "1" leave the layout's own visibility for the box.
        if (choiceType.equals("0")) {
            iv_left.setVisibility(View.VISIBLE);
        }
        if (choiceType.equals("1")) {
            //执行人 单选 需要隐藏
            iv_left.setVisibility(View.GONE);
        }
        // A row with no map entry keeps whatever icon its recycled view last showed.
        for (Map.Entry<Integer, Boolean> entry : checkMap.entrySet()) {
            if (entry.getKey() == helper.getAdapterPosition()) {
                if (entry.getValue()) {
                    iv_left.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
                } else {
                    iv_left.setImageResource(cn.com.pl.R.mipmap.checkbos);
                }
            }
        }
    }
}
