package unnamed;

import android.view.View;

/**
 * Long press on a row of the profile list in Settings: does what a tap does (opens the profile's
 * edit dialog, or the new-profile screen on the last row), so a long press is not lost.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final DrawingAdapter adapter;
    public final ViewHolderSettings holder;

    public LongClickHandler(DrawingAdapter adapter, ViewHolderSettings holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.getBindingAdapterPosition() == -1) {
            return false;
        }
        return holder.itemView.performClick();
    }
}
