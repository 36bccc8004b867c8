/*
 * Bends a linear RecyclerView layout into an arc: after the normal linear layout and after every
 * scroll, each child is moved across the scroll axis by its distance from a circle around center,
 * and it can be rotated to match. center, radius, pivotOffset, gravity and rotateItems are public
 * fields the caller sets. center must hold a Point before the first layout; onLayoutChildren
 * recomputes it in place, and the scroll methods then reuse it. Scrolling to a position adds a
 * width-based offset except for position 5.
 */
package com.prisavan.learnarabic.Castum_View;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

public class TurnLayoutManager extends LinearLayoutManager {
    /**
     * Arc centre in pixels, rewritten by each onLayoutChildren and read by both arrange methods.
     */
    public Point center;
    public int radius;
    public int pivotOffset;
    public boolean rotateItems;
    /**
     * Only START is tested in the layout, and any other value is treated as the end side; the
     * rotation signs instead test END.
     */
    public int gravity;
    /**
     * Jumps to the position without animation, calling the base scrollToPositionWithOffset
     * directly with half the width.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        // The scrollToPositionWithOffset override below turns an offset of width/2 into 0 for every position
        // except 5.
        super.scrollToPositionWithOffset(position, getWidth()/2);
    }

    @Override
    public final void onLayoutChildren(Recycler recycler, State state) {
        // The base class first lays the children out in a straight line; the arc offsets below
        // adjust those positions.
        super.onLayoutChildren(recycler, state);

        int g = gravity;
        int orientation = getOrientation();
        int rd = radius;
        int po = pivotOffset;
        Point c = center;
        // START gives side -1 and start 0; any other gravity gives 1 and 1. Vertical example:
        // radius 500, pivotOffset 100 puts the centre x at -400 for START, or width + 400 otherwise.
        int gravitySide = g == Gravity.START ? -1 : 1;
        int start = g == Gravity.START ? 0 : 1;
        int x;
        int y;
        int height = getHeight();
        if (orientation != RecyclerView.HORIZONTAL) {
            y = height / 2;
            x = start * getWidth() + gravitySide * Math.abs((rd - po));
        } else {
            y = start * height + gravitySide * Math.abs((rd - po));
            x = getWidth() / 2;
        }
        // center must be non-null before onLayoutChildren runs. c is that same Point, updated in place.
        c.set(x, y);
        this.center = c;
        if (getOrientation() == RecyclerView.VERTICAL) {
            arrangeArcVertical(g, rd, c, po);
        } else if (getOrientation() == RecyclerView.HORIZONTAL) {
            arrangeArcHorizontal(g, rd, c, po);
        }
    }

    public TurnLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final void scrollToPositionWithOffset(int position, int offset) {
        // Position 5 keeps its offset. Others get width/2 - offset, for example 540 - 100 = 440 when the
        // width is 1080.
        if(position==5)super.scrollToPositionWithOffset(position, offset);
        else super.scrollToPositionWithOffset(position, getWidth()/2-offset);
    }

    public final void arrangeArcHorizontal(int gravity, int radius, Point center, int pivotOffset) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }
            // The cast requires every child to carry RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            double min = radius;
            double x1 = view.getX() + view.getWidth() / 2f;
            double y = Math.abs(center.x - x1);

            // Distance across the axis is sqrt(r² - d²) - r + pivotOffset. With radius 500 and
            // pivotOffset 100, a child centred on center.x gets 100, and one 300 px away gets 400
            // - 500 + 100 = 0. When d exceeds the radius the root is NaN and the int cast gives 0.
            int y2 = (int) (Math.sqrt(min * min - y * y) - min + pivotOffset);
            // START measures from the top; otherwise the offset is measured up from the bottom.
            int start = (gravity == Gravity.START ? y2 + layoutParams.getMarginStart() : getHeight() - y2 - view.getHeight() - layoutParams.getMarginStart());
            int right = view.getRight();
            int height = view.getHeight();
            // Only the vertical position changes; left, right and height are kept.
            view.layout(view.getLeft(), start, right, start + height);
            if (!rotateItems) {
                view.setRotation(0);
            } else {
                boolean oddSide = view.getX() + (double) view.getWidth() / 2 > center.x;
                float rotationAngleSide = gravity == Gravity.END ? (oddSide ? 1 : -1) : (oddSide ? -1 : 1);
                float k = Math.abs(view.getX() + view.getWidth() / 2f - center.x);

                // Example: a child 250 px from the centre with radius 500 tilts by asin(0.5) = 30
                // degrees, and the side of the centre it sits on, together with the gravity, sets
                // the sign.
                view.setRotation((float) (Math.toDegrees(Math.asin(k / radius)) * rotationAngleSide));
            }
        }
    }


    /**
     * Mirrors arrangeArcHorizontal with x and y swapped: the offset is measured from the left for
     * START or from the right otherwise, and only the horizontal position changes.
     */
    public final void arrangeArcVertical(int gravity, int radius, Point center, int pivotOffset) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            double min = radius;
            double y1 = view.getY() + view.getHeight() / 2f;
            double x = Math.abs(center.y - y1);

            int x2 = (int) (Math.sqrt(min * min - x * x) - min + pivotOffset);
            int start = (gravity == Gravity.START ? x2 + layoutParams.getMarginStart() : getWidth() - x2 - view.getWidth() - layoutParams.getMarginStart());
            int top = view.getTop();
            int width = view.getWidth();
            view.layout(start, top, width + start, view.getBottom());
            if (!rotateItems) {
                view.setRotation(0);
            } else {
                boolean oddSide = view.getY() + (double) view.getHeight() / 2 > center.y;
                // For the same gravity and side, the rotation signs are the reverse of the
                // horizontal case.
                float rotationAngleSide = gravity == Gravity.END ? (oddSide ? -1 : 1) : (oddSide ? 1 : -1);
                float k = Math.abs(view.getY() + view.getHeight() / 2f - center.y);

                view.setRotation((float) (Math.toDegrees(Math.asin(k / radius)) * rotationAngleSide));
            }
        }
    }
    @Override
    public final int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
        // The base scroll lays out newly visible children in line; the arc is then reapplied to
        // all children using the center from the last layout.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        arrangeArcHorizontal(gravity, radius, center, pivotOffset);
        return scrolled;
    }

    @Override
    public final int scrollVerticallyBy(int dy, Recycler recycler, State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        arrangeArcVertical(gravity, radius, center, pivotOffset);
        return scrolled;
    }
}
