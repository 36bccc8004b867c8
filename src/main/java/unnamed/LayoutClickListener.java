/*
 * Handles clicks on list items, and the type chosen at construction selects one of four branches.
 * Types 0 to 2 share one pattern: skip unbound holders and disabled lists, then animate the item,
 * disable the RecyclerView, play a click sound and post a DispatchRunnable with the item position
 * after 200 ms. Any other type reads the item from the owning PuzzleAdapter, requires a payload
 * and a MainActivity_plus context, and posts a UiTask. A disabled parent makes later clicks return
 * early, so the list stays locked until it is enabled again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.R;

public final class LayoutClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final ListItemOwner owner;
    public final ViewGroup parentGroup;
    public final RecyclerView.ViewHolder viewHolder;

    public LayoutClickListener(ListItemOwner owner, RecyclerView.ViewHolder viewHolder, ViewGroup parentGroup, int type) {
        this.type = type;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.parentGroup = parentGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;

                // NO_POSITION means the holder is no longer bound to an adapter item, so the click
                // is dropped.
                if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

                // The cast requires the item view's direct parent to be a RecyclerView.
                RecyclerView listView = (RecyclerView) viewHolder.itemView.getParent();
                if (!listView.isEnabled()) return;

                SoundPlayer.animatePress(viewHolder.itemView);
                // Disabling before posting means a second tap within the 200 ms window hits the
                // isEnabled check and returns.
                listView.setEnabled(false);
                // The position is read again after the checks and goes to the runnable with 2
                // here; the next two branches pass 3 and 4 instead.
                int position = viewHolder.getBindingAdapterPosition();

                SoundPlayer.playSound(view, R.raw.click_effect);
                // The delay passed to postDelayed is in milliseconds.
                viewHolder.itemView.postDelayed(new DispatchRunnable(position, 2, this), 200L);
                return;
            }
            case 1: {
                // Types 1 and 2 cast the holder to ItemViewHolder, so a holder of any other class
                // throws ClassCastException here.
                ItemViewHolder viewHolder = (ItemViewHolder) this.viewHolder;

                if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

                RecyclerView listView = (RecyclerView) viewHolder.itemView.getParent();
                if (!listView.isEnabled()) return;

                SoundPlayer.animatePress(viewHolder.itemView);
                listView.setEnabled(false);
                int position = viewHolder.getBindingAdapterPosition();

                SoundPlayer.playSound(view, R.raw.click_effect);
                viewHolder.itemView.postDelayed(new DispatchRunnable(position, 3, this), 200L);
                return;
            }
            case 2: {
                ItemViewHolder viewHolder = (ItemViewHolder) this.viewHolder;

                if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

                RecyclerView listView = (RecyclerView) viewHolder.itemView.getParent();
                if (!listView.isEnabled()) return;

                SoundPlayer.animatePress(viewHolder.itemView);
                listView.setEnabled(false);
                int position = viewHolder.getBindingAdapterPosition();

                SoundPlayer.playSound(view, R.raw.click_effect);
                viewHolder.itemView.postDelayed(new DispatchRunnable(position, 4, this), 200L);
                return;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = this.viewHolder;

                if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

                // The owner must be a PuzzleAdapter, and the item is taken at the holder's current
                // binding position.
                ListItem listItem = (ListItem) ((PuzzleAdapter) owner).items.get(viewHolder.getBindingAdapterPosition());
                // An item without a payload ignores the click entirely, with no sound, animation
                // or disabling.
                if (listItem.payload == null) return;

                // The parent group's context must be a MainActivity_plus for this cast to succeed;
                // the null check only covers a null context.
                MainActivity_plus mainActivity = (MainActivity_plus) parentGroup.getContext();
                if (mainActivity == null) return;

                RecyclerView parent = (RecyclerView) viewHolder.itemView.getParent();
                if (!parent.isEnabled()) return;

                // Unlike types 0 to 2, this branch disables the list before it plays the sound and
                // the animation.
                parent.setEnabled(false);

                SoundPlayer.playSound(view, R.raw.click_effect);
                SoundPlayer.animatePress(viewHolder.itemView);

                // After 200 ms, UiTask receives the number 9, the activity, the item and false.
                viewHolder.itemView.postDelayed(new UiTask(9, mainActivity, listItem, false), 200L);
                return;
            }
        }
    }
}
