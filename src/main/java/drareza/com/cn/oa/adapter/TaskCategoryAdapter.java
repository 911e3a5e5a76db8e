/*
 * Shows task categories in a RecyclerView, with each row's name and a badge whose number is parsed
 * from the category's count text. checkedNum holds at most one selected position, and asking for
 * that same position again clears it. Each selection change or data swap redraws every row, which
 * also keeps the positions captured by the click listeners up to date. The row listener reports
 * the clicked view and position to the caller.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.Category;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class TaskCategoryAdapter extends RecyclerView.Adapter<TaskCategoryAdapter.Holder> {
    private ArrayList<Category> mDatas;
    private Context mContext;
    /**
     * -1 means no row is selected. Every other value is an adapter position.
     */
    private int checkedNum = -1;
    private ItemClickListener mItemClickListener;

    public TaskCategoryAdapter(Context context, ArrayList<Category> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    /**
     * The selection toggles. If position 2 is selected, calling this with 2 sets -1, and calling
     * it with 3 selects 3. The full refresh redraws both the old and the new row.
     */
    public void setCheckedNum(int checkedNum) {
        if (this.checkedNum == checkedNum) {
            this.checkedNum = -1;
        } else {
            this.checkedNum = checkedNum;
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_task_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.tvTaskLevel.setText(mDatas.get(position).categoryName);
        // categoryNum must be a decimal integer string. null or non-numeric text makes parseInt
        // throw NumberFormatException during binding.
        holder.badge.setBadgeNumber(Integer.parseInt(mDatas.get(position).categoryNum));

        // The selected row is disabled, shows its left marker and bold text, and gets a white
        // background. All other rows are re-enabled with the default background, since holders are
        // reused.
        if (checkedNum == position) {
            holder.rlParent.setEnabled(false);
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.tvTaskLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.white));
        } else {
            holder.rlParent.setEnabled(true);
            holder.ivLeft.setVisibility(View.GONE);
            holder.tvTaskLevel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.colorBg));
        }

        // The listener keeps the position from bind time. This works because every change made
        // through this adapter calls notifyDataSetChanged, which rebinds each row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The list given to the constructor is emptied and refilled in place, so the caller's list
     * changes as well.
     */
    public void setNewData(List<Category> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * This returns the adapter's own backing list, and changes made to it show up only after a
     * notify call.
     */
    public ArrayList<Category> getData() {
        return mDatas;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * The holder is an inner class so it can reach mContext when it builds its badge view.
     */
    class Holder extends RecyclerView.ViewHolder {
        RelativeLayout rlParent;
        TextView tvTaskLevel;
        View ivLeft;
        Badge badge;

        public Holder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            tvTaskLevel = (TextView) itemView.findViewById(R.id.tv_task_level);
            ivLeft = itemView.findViewById(R.id.v_left);

            // The badge is attached once per holder to the name text view and sits at its end,
            // centered vertically, with no shadow.
            badge = new QBadgeView(mContext).bindTarget(itemView.findViewById(R.id.tv_task_level));
            badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge.setGravityOffset(0, 0, true).setShowShadow(false);
        }
    }
}
