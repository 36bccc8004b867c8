/*
 * Routes clicks from grid cells, list rows, a subscription view and a toolbar to one of several
 * behaviours chosen by the final kind field, which the constructors fix at creation. Kinds 0, 1
 * and 6 animate and sound an alphabet, animal or fruit grid cell, disable the RecyclerView to
 * block repeat taps, and post a DispatchRunnable 200 ms later with the tapped position. Kinds 2 to
 * 5 mark the tapped item selected and every other item unselected, tell a listener in kinds 3 to 5
 * when one is set, then call the adapter's d(). Kind 7 opens profile creation or a profile dialog,
 * kind 8 moves to the purchase screen, and every other kind forwards a home menu item to a window
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Billing.Subscribe;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Create_Profile;
import com.prisavan.learnarabic.Setting.Settings;

import java.util.ArrayList;
import java.util.List;

// Click listener shared by several screens; kind selects the behaviour.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the toolbar constructor sets 9, which has no case of its own
     * and so reaches the default branch.
     */
    public final int kind;
    /**
     * Cast by each branch to the type it needs: a ViewGroup for the grid kinds, an adapter for
     * kinds 2 to 5 and 7, a SubScreenViewHolder for kind 8, and a ToolbarWrapper otherwise.
     */
    public final Object target;
    /**
     * Second object for the branch: the clicked ViewHolder for the grid and list kinds, a View for
     * kind 8, and the prebuilt menu item for the toolbar case.
     */
    public final Object payload;

    /**
     * Generic constructor; target and payload must have the types the chosen kind casts to,
     * otherwise onClick fails with ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the holder as payload and the group as target, the reverse of the argument order,
     * which is how onClick reads them.
     */
    public ClickDispatcher(RecyclerView.ViewHolder holder, ViewGroup group, int kind) {
        this.kind = kind;
        this.payload = holder;
        this.target = group;
    }

    /**
     * Toolbar constructor: the menu item is built once here from the context of h.a and the text
     * h.h, with id android.R.id.home, and the same item is reused on every click.
     */
    public ClickDispatcher(ToolbarWrapper h) {
        this.kind = 9;
        this.target = h;
        Context ctx = h.a.getContext();
        CharSequence t = h.h;
        // Menu item handed to the window callback on click.
        this.payload = new androidx.appcompat.view.menu.ActionMenuItem(ctx, 0, android.R.id.home, 0, 0, t);
    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder titleViewHolder = ((ViewHolderAlphabet) payload);
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to
                // an item, so a click on a removed or rebinding row is ignored.
                if (titleViewHolder.getBindingAdapterPosition() != -1) {
                    // The group's context is cast to the hosting activity, so this kind works only
                    // while the grid is shown inside that activity.
                    All_Alphabet_Activity context = (All_Alphabet_Activity) ((ViewGroup) target).getContext();
                    RecyclerView recyclerView = ((RecyclerView) titleViewHolder.itemView.getParent());
                    // Disabling the RecyclerView before the delayed post makes any further tap
                    // during the 200 ms delay, or until something re-enables the list, find
                    // isEnabled false and do nothing.
                    if (recyclerView.isEnabled()) {
                        SoundPlayer.animateClick(titleViewHolder.itemView);
                        recyclerView.setEnabled(false);
                        // The position is read at tap time, so the runnable gets the value of the
                        // moment of the tap even if the adapter changes during the delay.
                        final int position = titleViewHolder.getBindingAdapterPosition();
                        SoundPlayer.playSound(v, R.raw.click_effect);
                        // Posting on the item view with a 200 ms delay lets the click animation
                        // and sound begin before the runnable runs on the main thread.
                        titleViewHolder.itemView
                                .postDelayed(new DispatchRunnable(position, context, 0), 200);
                    }
                }
                break;

            case 1:
                ViewHolderAnimals viewHolderAnimals = (ViewHolderAnimals) payload;
                if (viewHolderAnimals.getBindingAdapterPosition() != -1) {
                    All_Animals_Activity context = ((All_Animals_Activity) ((ViewGroup) target).getContext());
                    RecyclerView recyclerView = ((RecyclerView) viewHolderAnimals.itemView.getParent());
                    if (recyclerView.isEnabled()) {
                        // Same flow as kind 0 for the animals grid; reading the position before
                        // the animation does not change the value.
                        final int position = viewHolderAnimals.getBindingAdapterPosition();
                        SoundPlayer.animateClick(viewHolderAnimals.itemView);
                        recyclerView.setEnabled(false);
                        SoundPlayer.playSound(v, R.raw.click_effect);
                        viewHolderAnimals.itemView
                                .postDelayed(new DispatchRunnable(position, context, 1), 200);
                    }
                }
                break;

            case 2:
                AdapterHolder adapterHolder = (AdapterHolder) target;
                ArrayList<ColorItem> colors = adapterHolder.items;
                ViewHolderItem viewHolderItem = (ViewHolderItem) payload;
                if (viewHolderItem.getBindingAdapterPosition() != -1) {
                    // Single selection by index: for a three-item list tapped at position 1 the
                    // flags become 0, 1, 0.
                    for (int i = 0; i < colors.size(); i++) {
                        ColorItem headerElementModel = colors.get(i);
                        if (viewHolderItem.getBindingAdapterPosition() == i) {
                            headerElementModel.selected = 1;
                        } else {
                            headerElementModel.selected = 0;
                        }
                    }
                    ColorItem headerElementModel = colors.get(viewHolderItem.getBindingAdapterPosition());
                    adapterHolder.d();
                }

                break;

            case 3:
                DrawingAdapter titleAdapter = (DrawingAdapter) target;
                List<ChoiceState> elementModels = titleAdapter.items;
                ViewHolderChoice itemViewHolder = (ViewHolderChoice) payload;
                if (itemViewHolder.getBindingAdapterPosition() != -1) {
                    for (int i = 0; i < elementModels.size(); i++) {
                        ChoiceState headerElementModel = elementModels.get(i);
                        if (itemViewHolder.getBindingAdapterPosition() == i) {
                            headerElementModel.selected = 1;
                        } else {
                            headerElementModel.selected = 0;
                        }
                    }
                    ChoiceState headerElementModel = elementModels.get(itemViewHolder.getBindingAdapterPosition());
                    // The listener may be null; then only the selection flags change and d() still
                    // runs.
                    ChoiceListener listener = (ChoiceListener) titleAdapter.listener;
                    if (listener != null) {
                        listener.onChoiceSelected(itemViewHolder.getBindingAdapterPosition(), headerElementModel);
                    }
                    titleAdapter.d();
                }

                break;

            case 4:
                DrawingAdapter subtitleAdapter = (DrawingAdapter) target;
                // Unchecked cast: if items holds anything other than ColorItem, the
                // ClassCastException appears at get inside the loop, not here.
                ArrayList<ColorItem> elementModels_ = (ArrayList<ColorItem>) subtitleAdapter.items;
                ViewHolderItem subtitleViewHolder_ = (ViewHolderItem) payload;
                if (subtitleViewHolder_.getBindingAdapterPosition() != -1) {
                    for (int i = 0; i < elementModels_.size(); i++) {
                        ColorItem subtitleElementModel_ = elementModels_.get(i);
                        if (subtitleViewHolder_.getBindingAdapterPosition() == i) {
                            subtitleElementModel_.selected = 1;
                        } else {
                            subtitleElementModel_.selected = 0;
                        }
                    }
                    ColorItem subtitleElementModel = elementModels_.get(subtitleViewHolder_.getBindingAdapterPosition());
                    DrawingFragment fragment = (DrawingFragment) subtitleAdapter.listener;
                    if (fragment != null) {
                        // The fragment gets the position and the item after the flags are set, so
                        // on receiving them it already sees the new selection.
                        fragment.onColorSelected(subtitleViewHolder_.getBindingAdapterPosition(), subtitleElementModel);
                    }
                    subtitleAdapter.d();
                    // Kinds 4 and 5 play their click sound only when the holder still has a
                    // position.
                    SoundPlayer.playSound(v, R.raw.click_005);
                }

                break;

            case 5:
                DrawingAdapter colorAdapter = (DrawingAdapter) target;
                ArrayList<ColorItem> elementModels1_ = (ArrayList<ColorItem>) colorAdapter.items;
                // Same flow as kind 4, but the clicked holder is a ColorPairViewHolder.
                ColorPairViewHolder subtitleViewHolder1_ = (ColorPairViewHolder) payload;
                if (subtitleViewHolder1_.getBindingAdapterPosition() != -1) {
                    for (int i = 0; i < elementModels1_.size(); i++) {
                        ColorItem subtitleElementModel1_ = elementModels1_.get(i);
                        if (subtitleViewHolder1_.getBindingAdapterPosition() == i) {
                            subtitleElementModel1_.selected = 1;
                        } else {
                            subtitleElementModel1_.selected = 0;
                        }
                    }
                    ColorItem subtitleElementModel = elementModels1_.get(subtitleViewHolder1_.getBindingAdapterPosition());
                    DrawingFragment fragment = (DrawingFragment) colorAdapter.listener;
                    if (fragment != null) {
                        fragment.onColorSelected(subtitleViewHolder1_.getBindingAdapterPosition(), subtitleElementModel);
                    }
                    colorAdapter.d();
                    SoundPlayer.playSound(v, R.raw.click_005);
                }

                break;

            case 6:
                ViewHolderFruits fruitsViewHolder = (ViewHolderFruits) payload;
                if (fruitsViewHolder.getBindingAdapterPosition() != -1) {
                    All_Fruits_Activity context = ((All_Fruits_Activity) ((ViewGroup) target).getContext());
                    RecyclerView recyclerView1 = ((RecyclerView) fruitsViewHolder.itemView.getParent());
                    if (recyclerView1.isEnabled()) {
                        SoundPlayer.animateClick(fruitsViewHolder.itemView);
                        SoundPlayer.playSound(v, R.raw.click_effect);
                        final int position = fruitsViewHolder.getBindingAdapterPosition();
                        recyclerView1.setEnabled(false);
                        fruitsViewHolder.itemView
                                .postDelayed(new DispatchRunnable(position, context, 5), 200);
                    }
                }

                break;

            case 7:
                DrawingAdapter adapter = (DrawingAdapter) target;
                // adapter.listener must be the Settings activity and adapter.items must hold
                // UserProfile entries for these casts to succeed.
                Settings activity = (Settings) adapter.listener;
                ViewHolderSettings holder = (ViewHolderSettings) payload;
                if (holder.getBindingAdapterPosition() != -1) {
                    final UserProfile ap = (UserProfile) adapter.items.get(holder.getBindingAdapterPosition());
                    // A profile whose state is 2 opens Create_Profile through the activity's
                    // launcher; any other state opens the dialog for that position and profile.
                    if (ap.state == 2) {
                        Intent intent = new Intent(activity, Create_Profile.class);
                        activity.activityLauncher.launch(intent, null);
                    } else {
                        Settings.showProfileDialog(holder.getBindingAdapterPosition(), ap, activity);
                    }
                }

                break;

            case 8:
                View view = (View) payload;
                // The clicked View supplies the context for starting Sub_Final_buy; then the
                // Subscribe activity reached through the holder's owner is finished, removing it
                // from the back stack.
                view.getContext().startActivity(new Intent(view.getContext(), Sub_Final_buy.class));
                ((Subscribe) ((SubScreenViewHolder) target).owner.host).finish();
                break;

            default:
                // Reached by kind 9 and any other value outside 0 to 8, so target must be a
                // ToolbarWrapper; the item is passed only when face.k is non-null and face.l is
                // true.
                ToolbarWrapper face = (ToolbarWrapper) target;
                Window.Callback callback = face.k;
                if (callback != null && face.l) {
                    callback.onMenuItemSelected(0, (android.view.MenuItem) payload);
                }
                break;
        }
    }
}
