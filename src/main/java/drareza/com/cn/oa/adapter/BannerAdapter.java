/*
 * Pages through business cards in a ViewPager, inflating one card view per page with colours
 * chosen by the card's colour scheme and optional fields hidden when empty. The constructor
 * registers the adapter as the pager's page-change listener, so onPageSelected keeps
 * currentPosition up to date. A tap on any page's QR icon reports that stored position to
 * ItemClickListener. Because getItemPosition returns POSITION_NONE, setNewData followed by
 * notifyDataSetChanged rebuilds every page from the new list.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.CardBagBean;
import cn.com.pl.util.Tool;

import java.util.List;

/**
 * @desc 名片夹轮播图
 */
public class BannerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * This stays 0 until the pager calls onPageSelected, so a QR tap before the first page change
     * reports position 0.
     */
    private int currentPosition = 0;
    private Context mContext;
    private List<CardBagBean.MemberBusinessCardListBean> listData;

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * clearOnPageChangeListeners removes every listener already on the pager, including any added
     * by other code, before this adapter adds itself.
     */
    public BannerAdapter(Context context, ViewPager banner, List<CardBagBean.MemberBusinessCardListBean> listData) {
        this.mContext = context;
        this.listData = listData;

        banner.clearOnPageChangeListeners();
        banner.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        // listData must be non-null; an empty list gives no pages.
        return listData.size();
    }

    /**
     * The list reference is replaced rather than copied, and notifyDataSetChanged, together with
     * POSITION_NONE, makes the pager recreate all pages.
     */
    public void setNewData(List<CardBagBean.MemberBusinessCardListBean> listData) {
        this.listData = listData;

        notifyDataSetChanged();

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is inflated without a parent and added to the container by hand at the end,
        // which is the form ViewPager expects from instantiateItem.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_card, null);
        RelativeLayout rlBg = view.findViewById(R.id.rl_card);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        TextView tvPhotoName = view.findViewById(R.id.tv_photo_name);
        ImageView ivQrCode = view.findViewById(R.id.iv_qrcode);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPost = (TextView) view.findViewById(R.id.tv_post);
        TextView tvCompany = (TextView) view.findViewById(R.id.tv_company);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tvEmail = (TextView) view.findViewById(R.id.tv_email);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);

        // bgColor must be a string that Color.parseColor accepts, such as #RRGGBB.
        rlBg.setBackground(Tool.getShapeColorDrawable(Color.parseColor(listData.get(position).getBgColor())));

        // Scheme 2 uses dark text and scheme 1 uses white text. For any other value the freshly
        // inflated layout keeps its default colours, since each page is new.
        if (listData.get(position).getColorSystem() == 2) {
            ivPhoto.setBackgroundResource(R.drawable.shape_img_bg);
            tvPhotoName.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            ivQrCode.setImageResource(R.mipmap.me_icon_qrcode);
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorTitle));
            tvPost.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvCompany.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvPhone.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvEmail.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
            tvAddress.setTextColor(mContext.getResources().getColor(R.color.color_8E8E93));
        } else if (listData.get(position).getColorSystem() == 1) {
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


        // The avatar shows the last two characters of the name: a four-character name shows
        // characters 3 and 4, and a name of one or two characters shows whole. A null or empty
        // name leaves the layout's default avatar text.
        String memberName = listData.get(position).getMemberName();
        if (!TextUtils.isEmpty(memberName)) {
            if (memberName.length() > 2) {
                tvPhotoName.setText(memberName.substring(memberName.length() - 2));
            } else {
                tvPhotoName.setText(memberName);
            }
        }

        tvName.setText(memberName);

        // Each optional field below is shown only when it is non-empty; otherwise it is set to
        // GONE so the card closes up around the missing line.
        if (!TextUtils.isEmpty(listData.get(position).getJobName())) {
            tvPost.setVisibility(View.VISIBLE);
            tvPost.setText(listData.get(position).getJobName());
        } else {
            tvPost.setVisibility(View.GONE);
            tvPost.setText("");
        }

        if (!TextUtils.isEmpty(listData.get(position).getCompanyName())) {
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(listData.get(position).getCompanyName());
        } else {
            tvCompany.setVisibility(View.GONE);
            tvCompany.setText("");
        }

        if (!TextUtils.isEmpty(listData.get(position).getMobile())) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(listData.get(position).getMobile());
        } else {
            tvPhone.setVisibility(View.GONE);
            tvPhone.setText("");
        }

        if (!TextUtils.isEmpty(listData.get(position).getEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(listData.get(position).getEmail());
        } else {
            tvEmail.setVisibility(View.GONE);
            tvEmail.setText("");
        }

        if (!TextUtils.isEmpty(listData.get(position).getAdress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(listData.get(position).getAdress());
        } else {
            tvAddress.setVisibility(View.GONE);
            tvAddress.setText("");
        }

        // Every page shares this one click handler, so the page is identified by currentPosition
        // and not by the view that was tapped.
        ivQrCode.setOnClickListener(this);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages
        // instead of reusing stale views.
        return POSITION_NONE;
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(currentPosition);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // This is the only place currentPosition changes, and onClick depends on it.
        currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
