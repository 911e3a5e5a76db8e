package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.SuperiorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @describe: 确认选中人员
 */
public class ConfirmPersonAdapter extends BaseQuickAdapter<SuperiorBean.SpecialMemberListBean, BaseViewHolder> {

    private Context context;

    /**
     * -1 means no one is chosen. At most one row is chosen at a time.
     */
    private int checkedNum = -1;

    public ConfirmPersonAdapter(Context context, List<SuperiorBean.SpecialMemberListBean> data) {
        super(R.layout.item_choice_person, data);
        this.context = context;
    }

    /**
     * Tapping the chosen row again clears the choice, and tapping another row moves the choice
     * there. The whole list is redrawn, so the previously ticked row loses its tick.
     */
    public void setCheckedNum(int position) {
        if (checkedNum == position) {
            checkedNum = -1;
        } else {
            checkedNum = position;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperiorBean.SpecialMemberListBean item) {
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        // The avatar text is the last two characters of the name. For example, a 4-character name
        // shows its 3rd and 4th characters. A name of 2 or fewer characters is shown whole. An
        // empty or null name clears the avatar text.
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
        helper.setText(R.id.tv_job_name, item.getMemberJob());


        ImageView iv_right = helper.itemView.findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        // Only the row at checkedNum shows the tick.
        if (checkedNum == helper.getAdapterPosition()) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
    }
}
