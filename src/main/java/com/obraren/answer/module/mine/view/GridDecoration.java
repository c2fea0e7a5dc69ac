/*
 * Draws grid dividers for a RecyclerView and reserves room for them around each item. Each item
 * gets a strip along its bottom edge and one along its right edge, painted either with a Drawable
 * or with a filled Paint, depending on the constructor used. getItemOffsets asks isLastRow and
 * isLastColumn, which both use the span count from getSpanCount, which edges get space. onDraw
 * paints the strips over the laid-out children with the same dividerSize that sized the offsets.
 */
package com.obraren.answer.module.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    /**
     * Thickness in pixels of every strip. It stays 2 with the theme divider, because that
     * constructor never reads the drawable's size.
     */
    protected int dividerSize = 2;
    protected Drawable divider;
    protected Paint dividerPaint;

    public GridDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    public GridDecoration(Context context, int dividerResource) {
        this.divider = ContextCompat.getDrawable(context, dividerResource);
        // The drawable's intrinsic height sets both strip directions, so a drawable with no
        // intrinsic size gives a negative size here.
        this.dividerSize = this.divider.getIntrinsicHeight();
    }

    /**
     * Colour mode leaves divider null, so only the Paint branches in the draw methods run.
     */
    public GridDecoration(Context context, int size, int color) {
        this.dividerSize = size;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(color);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * Returns -1 for any other layout manager. isLastRow and isLastColumn return false for those
     * managers before any modulo, so -1 is never divided by.
     */
    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    /**
     * Paints the strip below each child, widened by dividerSize to the right so it also fills the
     * corner where it meets the vertical strip. For example, a child spanning x 10 to 110 with
     * bottom 200, no margins and dividerSize 2 gets the rect (10, 200, 112, 202).
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + this.dividerSize;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = this.dividerSize + top;
            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
            if (this.dividerPaint != null) {
                c.drawRect(left, top, right, bottom, this.dividerPaint);
            }
        }
    }

    /**
     * Paints the strip to the right of each child over its own height plus vertical margins. The
     * corner below is left to drawHorizontal.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = this.dividerSize + left;
            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
            if (this.dividerPaint != null) {
                c.drawRect(left, top, right, bottom, this.dividerPaint);
            }
        }
    }

    /**
     * For a GridLayoutManager or a vertical staggered grid, a position ends a column when it is
     * the last of its span group: with 3 spans, positions 2, 5 and 8 match. A horizontal staggered
     * grid instead treats the trailing remainder as the last column, so 10 items with 3 spans
     * match only position 9.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else if (pos >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount)) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // A GridLayoutManager never reports a last row here.
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // In a vertical grid the trailing remainder counts as the last row. For
            // example, 10 items with 3 spans makes position 9 match, and 9 items positions 6 to 8.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount)) {
                    return true;
                }
            } else if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the adapter's items rather than the attached children, so an adapter must be set. A
     * last-row item gets only a right offset, a last-column item only a bottom offset, and every
     * other item both.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, this.dividerSize, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, this.dividerSize);
        }
    }
}
