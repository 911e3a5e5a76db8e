/*
 * Draws a group member's name once, as a black anti-aliased 14sp text bitmap, so that it can sit
 * inline in text as a single span. The span also keeps a reference to the member. Each getDrawable
 * call wraps the same bitmap in a new drawable.
 */
package com.drareza.module_im_chat.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import cn.com.pl.im.greendao.module.GroupUser;

import com.blankj.utilcode.util.SizeUtils;

public class LDSpan extends DynamicDrawableSpan {

    /**
     * The member and its name must be non-null, because the name's length is read while the bitmap
     * is built.
     */
    public LDSpan(Context context, GroupUser person) {
        this.context = context;
        this.person = person;
        bitmap = getNameBitmap(person.name);
    }

    private Context context;
    private GroupUser person;
    private Bitmap bitmap;

    @Override
    public Drawable getDrawable() {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    public GroupUser getPerson() {
        return person;
    }

    public void setPerson(GroupUser person) {
        this.person = person;
    }

    private Bitmap getNameBitmap(String name) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(SizeUtils.sp2px(14));

        Bitmap bitmap;

        Rect pFontSize = new Rect();
        paint.getTextBounds(name + " ", 0, name.length() + 1, pFontSize);
        // Width comes from the name's advance width and height from its text bounds. Both are at
        // least one pixel, so an empty name still gives a valid bitmap.
        bitmap = Bitmap.createBitmap(Math.max(1, (int) paint.measureText(name)), Math.max(1, pFontSize.height()), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The baseline is height minus bottom, which equals minus the bounds top. With top -30 and
        // bottom 8, the height is 38 and the baseline is 30, so the tallest glyph touches the top
        // edge.
        canvas.drawText(name, pFontSize.left, pFontSize.height() - pFontSize.bottom, paint);

        return bitmap;
    }
}
