/*
 * Checks the grid item decoration on a three-column RecyclerView of five 50-pixel-tall items laid
 * out in a 300 by 300 box. One test checks the offsets it reserves at each position, and the other
 * checks the rectangles it draws with a colour or a drawable. The grid helper measures and lays
 * the list out at once, so its children exist before any assertion reads them.
 */
package com.obraren.answer.module.mine.view;

import static com.obraren.answer.TestSupport.app;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridDecorationTest {

    /**
     * Builds a list whose layout runs right away. The exact 300-pixel measure and the layout call
     * attach the children now, and onDraw later walks those attached children.
     */
    private static RecyclerView grid(GridDecoration decoration) {
        RecyclerView list = new RecyclerView(app());
        // Three columns give two rows: positions 0, 1 and 2, then 3 and 4. Position 2 is the only
        // item in the last column.
        list.setLayoutManager(new GridLayoutManager(app(), 3));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        return list;
    }

    @Test
    public void offsetsLeaveNoDividerRightOfTheLastColumn() {
        GridDecoration decoration = new GridDecoration(app(), 4, Color.RED);
        RecyclerView list = grid(decoration);
        for (int position = 0; position < 5; position++) {
            Rect offsets = new Rect();
            // Calls the overload that takes an adapter position, so each of the five positions is
            // checked directly.
            decoration.getItemOffsets(offsets, position, list);
            // Trace: position 2 has column index 2 of 3, the last column, so its right offset is
            // 0. Positions 0, 1, 3 and 4 get a right offset of 4. Every item, including the second
            // row, gets a bottom offset of 4.
            assertEquals(position == 2 ? new Rect(0, 0, 0, 4) : new Rect(0, 0, 4, 4), offsets);
        }
    }

    @Test
    public void drawsBelowAndRightOfEachItemWithPaintOrDrawable() {
        List<Rect> rects = new ArrayList<>();
        // Records each drawRect call instead of painting, so the divider rectangles can be
        // compared as plain Rects.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        };
        RecyclerView list = grid(new GridDecoration(app(), 4, Color.RED));
        // A separate decoration instance draws here, so only the list's attached children and
        // their positions matter, not the decoration the list holds.
        new GridDecoration(app(), 4, Color.RED).onDraw(canvas, list, new RecyclerView.State());
        View first = list.getChildAt(0);
        // Each attached child draws two strips: one below it and one to its right.
        assertEquals(2 * list.getChildCount(), rects.size());
        // The first strip is the bottom one. It runs 4 past the item's right edge, so it also
        // covers the corner where the right strip ends.
        assertEquals(new Rect(first.getLeft(), first.getBottom(), first.getRight() + 4, first.getBottom() + 4), rects.get(0));
        // The drawable constructor takes no size. The expected bounds below use whatever
        // dividerSize the decoration computed.
        GridDecoration withDrawable = new GridDecoration(app(), R.drawable.bg_dot);
        withDrawable.onDraw(canvas, list, new RecyclerView.State());
        View last = list.getChildAt(list.getChildCount() - 1);
        int size = withDrawable.dividerSize;
        // divider keeps the bounds of its last draw. Each child draws its bottom strip before its
        // right one, as rects.get(0) shows, so the last draw is the last child's right strip.
        assertEquals(new Rect(last.getRight(), last.getTop(), last.getRight() + size, last.getBottom()), withDrawable.divider.getBounds());
    }
}
