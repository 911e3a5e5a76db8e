/*
 * Adds a fixed gap before every RecyclerView item except the first, on the left when built as
 * horizontal and on the top otherwise (the default).
 */
package cn.com.pl.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private  int space;


    boolean isHorizont;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(int space, boolean isHorizont) {
        this.space = space;
        this.isHorizont=isHorizont;
    }

    /**
     * Only the left or top offset is set, so items after the first are separated by exactly space
     * pixels and nothing is added after the last item.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {


        // The first item gets no leading space
        if (parent.getChildPosition(view) == 0) {

        } else {

            if(isHorizont){
                outRect.left=space;
            }else{
                outRect.top=space;
            }
        }
    }
}
