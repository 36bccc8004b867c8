package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that fills grid animation parameters, so a GridLayoutAnimationController can
 * animate its children by row and column.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The span count must be nonzero or this division throws. rowsCount rounds up, so a last row
            // that is not full still counts.
            animationParams.rowsCount = (count + animationParams.columnsCount - 1) / animationParams.columnsCount;

            // Positions are counted from the first item, which keeps it at the top-left cell.
            // With count 9 and 3 columns, index 5 gives column 2 and row 1.
            animationParams.column = index % animationParams.columnsCount;
            animationParams.row = index / animationParams.columnsCount;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }


}
