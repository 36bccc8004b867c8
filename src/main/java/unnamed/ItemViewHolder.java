package unnamed;

import android.view.View;

/**
 * Only passes its view to the base class; adds no state.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.f {
    public ItemViewHolder(View view) {
        super(view);
    }
}
