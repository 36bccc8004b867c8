package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView adapter base of the app's lists (DrawingAdapter, MultiTypeAdapter). */
public abstract class ListItemOwner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Same as {@link #notifyDataSetChanged()}. */
    public final void d() {
        notifyDataSetChanged();
    }

    /** Same as {@link #notifyItemChanged(int)}. */
    public final void e(int position) {
        notifyItemChanged(position);
    }
}
