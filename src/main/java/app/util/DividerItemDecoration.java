/*
 * Draws a divider drawable between RecyclerView items and reserves space for it. getItemOffsets
 * adds the divider's intrinsic height below each item, or its intrinsic width to the right,
 * depending on orientation. onDraw then paints the divider in that space for each child that is
 * currently attached. The constructor checks the orientation, so only 0 or 1 ever reaches these
 * methods.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pk.gov.valletia.lhccasemanagement.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable divider;
    public int orientation;

    public DividerItemDecoration (Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // The divider always comes from R.drawable.recycler_view_divider, not from the listDivider
        // attribute in ATTRS.
        divider = context.getResources().getDrawable(R.drawable.recycler_view_divider);
        a.recycle();

        setOrientation(orientation);
    }

    // 0 = horizontal list, 1 = vertical list
    public void setOrientation(int orientation) {
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * A vertical list (1) leaves a gap the divider's height under each item; a horizontal list (0)
     * leaves a gap its width to the right.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // A vertical list is separated by horizontal lines, so orientation 1 calls drawHorizontal.
        if (orientation == 1) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }
    /**
     * Each divider is a vertical strip that starts at the child's right edge plus its right margin
     * and spans the parent's padded height: a child ending at x=200 with a margin of 8 and a 2 px
     * divider gets bounds from 208 to 210.
     */
    public void drawVertical(final Canvas c, final RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight()-parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Each divider is a horizontal strip that starts below the child's bottom margin and spans the
     * parent's width inside its padding, filling the gap reserved by getItemOffsets.
     */
    public void drawHorizontal(final Canvas c, final RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth()-parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
