package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/**
 * Ends the slides of the drawing screen's colour panel. Kind 0: the panel slid behind the tool
 * column (eraser chosen) and is hidden there. Kind 1: the panel slid away and back for another
 * tool; while it is hidden (the repeat) its list takes the chosen tool's items.
 */
public class PanelAnimationListener extends AnimatorListenerAdapter {
    public final DrawingFragment fragment;
    public final int kind;

    public PanelAnimationListener(DrawingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (kind == 1 && fragment.isAdded()) {
            showGroupItems(fragment);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 && fragment.isAdded()) {
            fragment.colorContentLayout.setVisibility(View.GONE);
            fragment.colorContentLayout.setTranslationX(0.0f);
        }
    }

    /** Puts the items of the selected tool group into the colour list. */
    public static void showGroupItems(DrawingFragment fragment) {
        ColorGroup group = (ColorGroup) fragment.typeGroups.get(fragment.selectedTypeIndex);
        ArrayList adapterItems = (ArrayList) fragment.colorAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(group.items);
        fragment.colorAdapter.notifyDataSetChanged();
        fragment.colorRecycler.scrollToPosition(group.selectedItem);
    }
}
