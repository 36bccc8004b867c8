package unnamed;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;

/**
 * Adapter of the main menu's two lists. Rows are games (ActivityLaunchData, the main grid) or
 * sections (SectionItem, the section strip that DispatchRunnable2 step 10 builds). Tapping a game
 * opens it through DispatchRunnable3 step 9 (with extras id_activity and id_progress) and marks it
 * in AppConstants.pendingActivityId so that its tile is refreshed on return; tapping a section
 * selects it and scrolls the main grid to the section's first game.
 * <p>
 * The puzzle screen sets the tile fields (pieces, startX, startY, fragment) on an adapter made
 * with the no-argument constructor; it then lists the pieces as {@link TileViewHolder} rows.
 */
public class PuzzleAdapter extends ListItemOwner {
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_SECTION = 1;
    /** A piece of the puzzle screen's list (when pieces is set). */
    public static final int TYPE_TILE = 2;
    /** Taps closer together than this (ms) are one tap. */
    public static final long TAP_INTERVAL = 600L;

    public ArrayList items;
    public ImageRequestBuilder2 imageRequestBuilder;
    public long lastTapAt;

    public float startX;
    public float startY;
    public ArrayList pieces;
    public PuzzleFragment fragment;

    public PuzzleAdapter() {
    }

    public PuzzleAdapter(ArrayList items, ImageRequestBuilder2 imageRequestBuilder) {
        this.items = items;
        this.imageRequestBuilder = imageRequestBuilder;
    }

    @Override
    public int getItemCount() {
        if (pieces != null) {
            return pieces.size();
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (pieces != null) {
            return TYPE_TILE;
        }
        return items.get(position) instanceof SectionItem ? TYPE_SECTION : TYPE_ACTIVITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TILE) {
            return TileViewHolder.create(parent);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SECTION) {
            return new ProgressBinder.SectionHolder(inflater.inflate(R.layout.holder_main_section, parent, false));
        }
        return new ProgressBinder(inflater.inflate(R.layout.holder_main_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TileViewHolder) {
            ((TileViewHolder) holder).bind(this, position);
            return;
        }
        if (holder instanceof ProgressBinder.SectionHolder) {
            ((ProgressBinder.SectionHolder) holder).bind((SectionItem) items.get(position), imageRequestBuilder);
        } else {
            ((ProgressBinder) holder).bind((ActivityLaunchData) items.get(position), imageRequestBuilder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap(holder, view);
            }
        });
    }

    public void onTap(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        long now = SystemClock.elapsedRealtime();
        if (position == RecyclerView.NO_POSITION || now - lastTapAt < TAP_INTERVAL) {
            return;
        }
        lastTapAt = now;
        if (!(view.getContext() instanceof MainActivity_plus)) {
            return;
        }
        MainActivity_plus activity = (MainActivity_plus) view.getContext();
        SoundPlayer.playSound(view, R.raw.click_effect);
        SoundPlayer.animatePress(view);
        Object item = items.get(position);
        if (item instanceof SectionItem) {
            selectSection(activity, (SectionItem) item);
            return;
        }
        ActivityLaunchData game = (ActivityLaunchData) item;
        // Keeps the background music playing while the game opens (see the menu's onPause).
        activity.hasPendingAction = true;
        AppConstants.pendingActivityId = game.idActivity;
        activity.runOnUiThread(new DispatchRunnable3(9, game, activity));
    }

    /** Marks the section as the selected one and brings its first game into view. */
    public void selectSection(MainActivity_plus activity, SectionItem section) {
        for (int i = 0; i < items.size(); i++) {
            SectionItem other = (SectionItem) items.get(i);
            int selected = other == section ? 1 : 0;
            if (other.getSelected() != selected) {
                other.setSelected(selected);
                notifyItemChanged(i);
            }
        }
        ArrayList games = activity.sectionItems;
        for (int i = 0; games != null && i < games.size(); i++) {
            if (((ActivityLaunchData) games.get(i)).idSectionActivity == section.getId()) {
                activity.mainRecyclerView.smoothScrollToPosition(i);
                return;
            }
        }
    }
}
