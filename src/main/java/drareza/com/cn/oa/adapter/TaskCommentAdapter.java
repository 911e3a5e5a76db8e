/*
 * Builds the comment rows on a task. Entries whose isView is not 1 are collapsed to zero height.
 * Visible entries show a short name tag, the full name, job, content, formatted date and a star
 * rating. The clickable flag decides whether the rating can be tapped and whether the tip text
 * appears. A rating change is sent to the listener as the adapter position plus the rating value.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RatingBarView;

import java.util.List;

public class TaskCommentAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskCommentBean, BaseViewHolder> {
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;
    /**
     * This is a boxed Boolean, so setting it to null makes convert throw when the if statement
     * unboxes it.
     */
    private Boolean clickable = false;
    public  void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }
    public void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }


    public TaskCommentAdapter(Context context, List<TaskDetailsBean.TaskCommentBean> data) {
        super(R.layout.item_task_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskCommentBean bean) {
       // Hiding a row takes both GONE and zero height. Showing a row must put WRAP_CONTENT back,
       // because a recycled holder may still carry the zero height from a hidden entry.
       if(bean.getIsView() == 1){
           helper.itemView.setVisibility(View.VISIBLE);
           ViewGroup.LayoutParams shownParams = helper.itemView.getLayoutParams();
           shownParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
           helper.itemView.setLayoutParams(shownParams);
           /**
            * 姓名后两字
            */
           TextView tv_photo_name = (TextView) helper.itemView.findViewById(R.id.tv_photo_name);
           String name = bean.getCommentName();
           // A three-character name keeps only its last two characters. Names of two or fewer
           // characters, and null, are shown unchanged.
           if(name != null && name.length() > 2){
               tv_photo_name.setText(name.substring(name.length() -2));
           }else{
               tv_photo_name.setText(name);
           }

           /**
            * 姓名//层级//评论内容//时间
            */
           helper.setText(R.id.tv_name,bean.getCommentName());
           helper.setText(R.id.tv_hierarchy,bean.getCommentJob());
           helper.setText(R.id.tv_comment,bean.getCommentContent());
           // The comment date is turned into a string first, then formatted as year.month.day
           // hour:minute.
           helper.setText(R.id.tv_time, DateUtils.getStyleDate(String.valueOf(bean.getCommentDate()),"yyyy.MM.dd HH:mm"));

           /**
            * 小星星
            */
           RatingBarView rb_comment = (RatingBarView) helper.itemView.findViewById(R.id.rb_comment);
           rb_comment.setStar(bean.getCommentLevel(),false);
           //设置星星是否可以点击
           if(clickable){
               // The tip text appears only while the rating can be clicked, so the two always
               // change together.
               rb_comment.setClickable(true);
               helper.setVisible(R.id.tv_comment_tips,true);
           }else{
               rb_comment.setClickable(false);
               helper.setVisible(R.id.tv_comment_tips,false);
           }


           // A new rating listener replaces the old one on each bind. The rating goes in the slot
           // that other adapters use for a click type.
           rb_comment.setOnRatingListener((bindObject, rating) -> {
               // 回调 外部实现并处理点击事件
               if (null != itemChildrenViewClickListener) {
                   itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), rating, null);
               }
           });

       }else{
           // Hidden entries skip all content binding, so their recycled views keep old text. The
           // text is not seen because the row has zero height.
           helper.itemView.setVisibility(View.GONE);
           ViewGroup.LayoutParams hiddenParams = helper.itemView.getLayoutParams();
           hiddenParams.height = 0;
           helper.itemView.setLayoutParams(hiddenParams);
       }
    }
}
