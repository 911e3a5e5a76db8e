/*
 * Shows business cards as rows in a list, using the same card layout and field rules as the pager
 * version. Because rows are recycled, each bind resets visibility and text for the optional
 * fields, and the QR icon is registered as a child-click view so the base adapter reports taps
 * with the row position. The colour scheme picks dark or white text, and the background is parsed
 * from the card's colour string.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.CardBagBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 名片夹列表
 */
public class CardBagAdapter extends BaseQuickAdapter<CardBagBean.MemberBusinessCardListBean, BaseViewHolder> {

    /**
     * 子条目点击事件监听
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }



    public CardBagAdapter(List<CardBagBean.MemberBusinessCardListBean> listData) {
        // Each row inflates item_user_card, the same layout that BannerAdapter uses for its pages.
        super(R.layout.item_user_card, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBagBean.MemberBusinessCardListBean item) {

        RelativeLayout rlBg = helper.itemView.findViewById(R.id.rl_card);
        ImageView ivPhoto = helper.itemView.findViewById(R.id.iv_photo);
        TextView tvPhotoName = helper.itemView.findViewById(R.id.tv_photo_name);
        ImageView ivQrCode = helper.itemView.findViewById(R.id.iv_qrcode);

        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView tvPost = (TextView) helper.itemView.findViewById(R.id.tv_post);
        TextView tvCompany = (TextView) helper.itemView.findViewById(R.id.tv_company);
        TextView tvPhone = (TextView) helper.itemView.findViewById(R.id.tv_phone);
        TextView tvEmail = (TextView) helper.itemView.findViewById(R.id.tv_email);
        TextView tvAddress = (TextView) helper.itemView.findViewById(R.id.tv_address);

        // addOnClickListener routes QR taps to the base adapter's item-child click listener, which
        // receives the row position along with the view.
        helper.addOnClickListener(R.id.iv_qrcode);

        // bgColor must be a string that Color.parseColor accepts, such as #RRGGBB.
        rlBg.setBackground(Tool.getShapeColorDrawable(Color.parseColor(item.getBgColor())));

        // Only schemes 1 and 2 set colours. For any other value a recycled row keeps the colours
        // from its previous bind.
        if (item.getColorSystem() == 2) {
            ivPhoto.setBackgroundResource(R.drawable.shape_img_bg);
            tvPhotoName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            ivQrCode.setImageResource(R.mipmap.me_icon_qrcode);
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorTitle));
            tvPost.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvCompany.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvPhone.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvEmail.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
        } else if (item.getColorSystem() == 1) {
            ivPhoto.setBackgroundResource(R.mipmap.card_oval);
            tvPhotoName.setTextColor(mContext.getResources().getColor(R.color.newThemeColor));
            ivQrCode.setImageResource(R.mipmap.me_icon_qrcode_wihte);
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvPost.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvCompany.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvPhone.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvEmail.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }


        // A name longer than two characters shows its last two in the avatar; a four-character
        // name shows characters 3 and 4. A null or empty name leaves the avatar text as it was,
        // which on a recycled row is the previous card's text.
        String memberName = item.getMemberName();
        if (!TextUtils.isEmpty(memberName)) {
            if (memberName.length() > 2) {
                tvPhotoName.setText(memberName.substring(memberName.length() - 2));
            } else {
                tvPhotoName.setText(memberName);
            }
        }

        tvName.setText(memberName);

        // Each optional field clears its text as well as hiding itself, so a recycled row never
        // shows an earlier card's value.
        if (!TextUtils.isEmpty(item.getJobName())) {
            tvPost.setVisibility(View.VISIBLE);
            tvPost.setText(item.getJobName());
        } else {
            tvPost.setVisibility(View.GONE);
            tvPost.setText("");
        }

        if (!TextUtils.isEmpty(item.getCompanyName())) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(item.getCompanyName());
        } else {
            tvCompany.setVisibility(View.GONE);
            tvCompany.setText("");
        }

        if (!TextUtils.isEmpty(item.getMobile())) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(item.getMobile());
        } else {
            tvPhone.setVisibility(View.GONE);
            tvPhone.setText("");
        }

        if (!TextUtils.isEmpty(item.getEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(item.getEmail());
        } else {
            tvEmail.setVisibility(View.GONE);
            tvEmail.setText("");
        }

        if (!TextUtils.isEmpty(item.getAdress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getAdress());
        } else {
            tvAddress.setVisibility(View.GONE);
            tvAddress.setText("");
        }

    }
}
