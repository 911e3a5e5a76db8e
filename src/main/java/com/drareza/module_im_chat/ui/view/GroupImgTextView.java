/*
 * Shows up to four group members as single characters in four text views, forming a group avatar.
 * Each constructor inflates the layout and collects the four views in slot order. setUsers stores
 * the member list and redraws through setData, which clears every slot and then fills one slot per
 * member from the front. Each slot shows only the last character of that member's name.
 */
package com.drareza.module_im_chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pl.im.greendao.module.GroupUser;

import com.drareza.module_im_chat.R;

import java.util.ArrayList;
import java.util.List;

public class GroupImgTextView extends FrameLayout{

    private TextView mTvGroupName1;
    private TextView mTvGroupName2;
    private TextView mTvGroupName3;
    private TextView mTvGroupName4;

    /**
     * Slots in display order: index i shows member i, so the size of this list caps how many
     * members can appear.
     */
    private List<TextView> mTvNames;
    private List<GroupUser> mUsers;

    public GroupImgTextView(Context context) {
        super(context);
        initView(context);
    }

    public GroupImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupImgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.module_im_chat_layout_group_img_text_view, null);
        addView(view);
        mTvGroupName1 = (TextView)view.findViewById(R.id.tv_group_name_1);
        mTvGroupName2 = (TextView)view.findViewById(R.id.tv_group_name_2);
        mTvGroupName3 = (TextView)view.findViewById(R.id.tv_group_name_3);
        mTvGroupName4 = (TextView)view.findViewById(R.id.tv_group_name_4);

        mTvNames = new ArrayList<>();
        mTvNames.add(mTvGroupName1);
        mTvNames.add(mTvGroupName2);
        mTvNames.add(mTvGroupName3);
        mTvNames.add(mTvGroupName4);
    }

    public void setUsers(List<GroupUser> users){
        this.mUsers = users;
        setData();
    }


    private void setData(){
        if(mTvNames == null){
            return;
        }
        // Clearing first stops names from an earlier, longer list from lingering; for example,
        // three members shown after four leave the fourth slot blank.
        for(int i = 0; i < mTvNames.size(); i ++){
            mTvNames.get(i).setText("");
        }

        if(mUsers == null || mUsers.size() <= 0){
            return;
        }

        // Lists longer than four are cut to their first four members, because there are only four
        // slots.
        if(mUsers.size() > 4){
            for(int i =0 ; i < 4; i++){
                mTvNames.get(i).setText(getGroupName(mUsers.get(i).name));
            }
        } else {
            for(int i = 0; i < mUsers.size(); i ++){
                mTvNames.get(i).setText(getGroupName(mUsers.get(i).name));
            }
        }
    }

    /**
     * Returns the last character, so "ABC" gives "C". An empty name stays empty, and a null name
     * gets a fixed one-character fallback.
     */
    public String getGroupName(String string){
        if (string==null){
            return "阳";
        }else {
            return string.isEmpty() ? string : string.substring(string.length()-1);
        }
    }
}
