package com.prisavan.learnarabic.Castum_View;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e;

import unnamed.RecyclerLayoutParams;
import unnamed.RecyclerState;

public class TurnLayoutManager extends LinearLayoutManager {
    public Point center;
    public int radius;
    public int pivotOffset;
    public boolean rotateItems;
    public int gravity;
    @Override
    public final void B0(RecyclerView recyclerView, int position) {
        // The e1 override below turns an offset of n/2 into n/2 - n/2 = 0 for every position
        // except 5.
        super.e1(position, n/2);
    }

    @Override
    public final void d0(e recycler, RecyclerState state) {
        super.d0(recycler, state);

        int g = gravity;
        int orientation = this.p;
        int rd = radius;
        int po = pivotOffset;
        Point c = center;
        // START gives side -1 and start 0; any other gravity gives 1 and 1. Vertical example:
        // radius 500, pivotOffset 100 puts the centre x at -400 for START, or n + 400 otherwise.
        int gravitySide = g == Gravity.START ? -1 : 1;
        int start = g == Gravity.START ? 0 : 1;
        int x;
        int y;
        int height = this.o;
        if (orientation != RecyclerView.HORIZONTAL) {
            y = height / 2;
            x = start * n + gravitySide * Math.abs((rd - po));
        } else {
            y = start * height + gravitySide * Math.abs((rd - po));
            x = n / 2;
        }
        // center must be non-null before d0 runs. c is that same Point, updated in place.
        c.set(x, y);
        this.center = c;
        if (this.p == RecyclerView.VERTICAL) {
            arrangeArcVertical(g, rd, c, po);
        } else if (this.p == RecyclerView.HORIZONTAL) {
            arrangeArcHorizontal(g, rd, c, po);
        }
    }

    public TurnLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void e1(int position, int offset) {
        // Position 5 keeps its offset. Others get n/2 - offset, for example 540 - 100 = 440 when n
        // is 1080.
        if(position==5)super.e1(position, offset);
        else super.e1(position, n/2-offset);
    }

    public final void arrangeArcHorizontal(int gravity, int radius, Point center, int pivotOffset) {
        for (int i = 0; i < v(); i++) {
            View view = u(i);
            if (view == null) {
                continue;
            }
            // The cast requires every child to carry RecyclerLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
            double min = radius;
            double x1 = view.getX() + view.getWidth() / 2f;
            double y = Math.abs(center.x - x1);

            // This is the circle offset sqrt(r² - d²) - r + pivotOffset. Example: r 500, d 300
            // gives 400 - 500 + 100 = 0. When d exceeds r the square root is NaN, and the int cast
            // gives 0.
            int y2 = (int) (Math.sqrt(min * min - y * y) - min + pivotOffset);
            // START measures from the top; otherwise the offset is measured up from o.
            int start = (gravity == Gravity.START ? y2 + layoutParams.getMarginStart() : o - y2 - view.getHeight() - layoutParams.getMarginStart());
            int right = view.getRight();
            int height = view.getHeight();
            view.layout(view.getLeft(), start, right, start + height);
            if (!rotateItems) {
                view.setRotation(0);
            } else {
                boolean oddSide = view.getX() + (double) view.getWidth() / 2 > center.x;
                float rotationAngleSide = gravity == Gravity.END ? (oddSide ? 1 : -1) : (oddSide ? -1 : 1);
                float k = Math.abs(view.getX() + view.getWidth() / 2f - center.x);

                // The tilt is asin(distance / radius). For example, 250 / 500 gives 30 degrees. A
                // distance beyond the radius yields NaN.
                view.setRotation((float) (Math.toDegrees(Math.asin(k / radius)) * rotationAngleSide));
            }
        }
    }


    public final void arrangeArcVertical(int gravity, int radius, Point center, int pivotOffset) {
        for (int i = 0; i < v(); i++) {
            View view = u(i);
            if (view == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
            double min = radius;
            double y1 = view.getY() + view.getHeight() / 2f;
            double x = Math.abs(center.y - y1);

            int x2 = (int) (Math.sqrt(min * min - x * x) - min + pivotOffset);
            int start = (gravity == Gravity.START ? x2 + layoutParams.getMarginStart() : n - x2 - view.getWidth() - layoutParams.getMarginStart());
            int top = view.getTop();
            int width = view.getWidth();
            view.layout(start, top, width + start, view.getBottom());
            if (!rotateItems) {
                view.setRotation(0);
            } else {
                boolean oddSide = view.getY() + (double) view.getHeight() / 2 > center.y;
                float rotationAngleSide = gravity == Gravity.END ? (oddSide ? -1 : 1) : (oddSide ? 1 : -1);
                float k = Math.abs(view.getY() + view.getHeight() / 2f - center.y);

                view.setRotation((float) (Math.toDegrees(Math.asin(k / radius)) * rotationAngleSide));
            }
        }
    }
    @Override
    public final int q0(int dx, RecyclerState state, e recycler) {
        int scrolled = super.q0(dx, state, recycler);
        // Arc placement depends on each child's current position, so it is recomputed after every
        // scroll step.
        arrangeArcHorizontal(gravity, radius, center, pivotOffset);
        return scrolled;
    }

    @Override
    public final int s0(int dy, RecyclerState state, e recycler) {
        int scrolled = super.s0(dy, state, recycler);
        arrangeArcVertical(gravity, radius, center, pivotOffset);
        return scrolled;
    }
}
