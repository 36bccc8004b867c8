package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.prisavan.learnarabic.MainActivity_plus;

/**
 * Remembers the section the main menu's section list has snapped to: when a scroll settles, the
 * snapped section becomes the selected one (lockState) and is marked selected in the list.
 */
public final class RememberedItem extends RecyclerView.OnScrollListener {
    public final int kind;
    /** The DispatchRunnable2 (kind 10) that set up the list: owner is the menu, payload the snap helper. */
    public final DispatchRunnable2 setup;

    public RememberedItem(int kind, DispatchRunnable2 setup) {
        this.kind = kind;
        this.setup = setup;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        MainActivity_plus menu = (MainActivity_plus) setup.owner;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (menu.isFinishing() || layoutManager == null || menu.activityItems == null) {
            return;
        }
        View snapped = ((SnapHelper) setup.payload).findSnapView(layoutManager);
        if (snapped == null) {
            return;
        }
        int position = layoutManager.getPosition(snapped);
        if (position == RecyclerView.NO_POSITION || position == menu.lockState || position >= menu.activityItems.size()) {
            return;
        }
        ((SectionItem) menu.activityItems.get(menu.lockState)).setSelected(0);
        ((SectionItem) menu.activityItems.get(position)).setSelected(1);
        menu.lockState = position;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
