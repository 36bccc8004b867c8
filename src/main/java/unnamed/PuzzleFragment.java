/*
 * Fragment that runs a picture puzzle. onCreateView inflates the layout, loads the board and help
 * images with Glide, and picks one of forty photos at random as a reference image that starts
 * hidden. It reads the "level" argument to set the grid size, attaches a PuzzleDragListener and
 * queues a TaskRunnable. The help button toggles the reference photo. onItemAction records the
 * dragged adapter position, which onPause uses to cancel an unfinished drag. onDestroy releases
 * the tile bitmaps.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.Ads.Ads_Rewarded;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class PuzzleFragment extends BaseFragment implements View.OnClickListener, OnItemActionListener {


    public ImageView helpView;
    public ImageView backgroundView;
    public View dragEventView;
    public int level;
    public float tileScale;
    public int tileCount;
    /**
     * Holds PuzzlePiece objects, whose bitmaps onDestroy recycles.
     */
    public ArrayList tiles;
    public double startX = 0, startY = 0;
    public ConstraintLayout layout;
    /**
     * -1 means no item has been reported through onItemAction yet.
     */
    public int dragIndex = -1;
    public BubbleAnimation puzzleBoard;
    /**
     * These defaults of 3 stay in effect when level is missing or outside 1 to 4.
     */
    public int gridSize = 3;
    public int columns = 3;
    public int photoIndex;
    public String language;
    public ImageView rightBackground;
    public RecyclerView recyclerView;
    public PuzzleAdapter  tileAdapter;
    public ImageView photoView;
    public ImageView imageView;
    public ImageView touchView;
    public float dragScale;

    /**
     * Forty drawable ids, so photoIndex falls in the range 0 to 39.
     */
    public final int[] puzzleImages = {R.drawable.puzzle_image_1, R.drawable.puzzle_image_2,
            R.drawable.puzzle_image_3, R.drawable.puzzle_image_4,
            R.drawable.puzzle_image_5, R.drawable.puzzle_image_6,
            R.drawable.puzzle_image_7, R.drawable.puzzle_image_8,
            R.drawable.puzzle_image_9, R.drawable.puzzle_image_10,
            R.drawable.puzzle_image_11, R.drawable.puzzle_image_12,
            R.drawable.puzzle_image_13, R.drawable.puzzle_image_14,
            R.drawable.puzzle_image_15, R.drawable.puzzle_image_16,
            R.drawable.puzzle_image_17, R.drawable.puzzle_image_18,
            R.drawable.puzzle_image_19, R.drawable.puzzle_image_20,
            R.drawable.puzzle_image_21, R.drawable.puzzle_image_22,
            R.drawable.puzzle_image_23, R.drawable.puzzle_image_24,
            R.drawable.puzzle_image_25, R.drawable.puzzle_image_26,
            R.drawable.puzzle_image_27, R.drawable.puzzle_image_28,
            R.drawable.puzzle_image_29, R.drawable.puzzle_image_30,
            R.drawable.puzzle_image_31, R.drawable.puzzle_image_32,
            R.drawable.puzzle_image_33, R.drawable.puzzle_image_34,
            R.drawable.puzzle_image_35, R.drawable.puzzle_image_36,
            R.drawable.puzzle_image_37, R.drawable.puzzle_image_38,
            R.drawable.puzzle_image_39, R.drawable.puzzle_image_40};

    @Override
    public void onDestroy() {
        // Each tile's bitmap is recycled and then set to null, so nothing later draws a recycled
        // bitmap; null tiles and tiles without a bitmap are skipped.
        int i = 0;
        if (this.tiles != null) {
            while (i < this.tiles.size()) {
                if (this.tiles.get(i) != null && ((PuzzlePiece) this.tiles.get(i)).bitmap != null) {
                    ((PuzzlePiece) this.tiles.get(i)).bitmap.recycle();
                    ((PuzzlePiece) this.tiles.get(i)).bitmap = null;
                }
                i++;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        BubbleAnimation bubbleAnimation = this.puzzleBoard;
        if (bubbleAnimation != null) {
            bubbleAnimation.cancel();
        }
        // Any exception from the view-holder lookup or from cancelling the drag is logged under
        // the tag "here", so super.onPause still runs.
        try {
            TileViewHolder holder = (TileViewHolder) this.recyclerView.findViewHolderForAdapterPosition(this.dragIndex);
            if (holder != null) {
                holder.a.cancelDragAndDrop();
            }
        } catch (Exception e) {
            Log.e("here", e.toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This relies on onCreateView having already set helpView, which the fragment lifecycle
        // does before onStart.
        this.helpView.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_game_puzzle_puzzle, viewGroup, false);
        this.layout = inflate.findViewById(R.id.layout);
        this.backgroundView = inflate.findViewById(R.id.imageview_background);
        this.photoView = inflate.findViewById(R.id.imageview_photo);
        this.helpView = inflate.findViewById(R.id.help);
        this.touchView = inflate.findViewById(R.id.touch_imageview);
        this.dragEventView = inflate.findViewById(R.id.drag_event);
        ImageLoader.load(R.drawable.puzzle_bord, GlideHelper.withFragment(this)).into(this.backgroundView);
        ImageLoader.load(R.drawable.puzzle_help, GlideHelper.withFragment(this)).into(this.helpView);
        // With no arguments, level stays 0 and the default 3×3 grid is used.
        Bundle args = getArguments();
        if (args != null) {
            this.level = args.getInt("level");
        }
        this.recyclerView = inflate.findViewById(R.id.recyclerview);
        this.rightBackground = inflate.findViewById(R.id.recyclerview_imageview_background);
        this.imageView = inflate.findViewById(R.id.imageview);
        // Without an activity, the method returns before a photo is chosen or the drag listener
        // and task are set, and photoIndex stays 0.
        if (getActivity() == null) {
            return inflate;
        }
        this.photoIndex = new Random().nextInt(this.puzzleImages.length);
        GlideHelper.withView(this.photoView).load(this.puzzleImages[this.photoIndex]).into(this.photoView);
        // Alpha 0 hides the reference photo, and onClick uses that value to decide what a tap on
        // the help button does.
        this.photoView.setAlpha(0.0f);
        HostActivity activity = getHostActivity();
        ImageLoader.load(R.drawable.reigth_bord, (ImageRequestManager) com.bumptech.glide.Glide.with(activity)).into(this.rightBackground);
        // Level 1 gives a 2×2 grid, levels 2 and 4 give 3×3, and level 3 gives 4×4.
        int i = this.level;
        if (i == 1) {
            this.columns = 2;
            this.gridSize = 2;
        } else if (i == 2) {
            this.columns = 3;
            this.gridSize = 3;
        } else if (i == 3) {
            this.columns = 4;
            this.gridSize = 4;
        } else if (i == 4) {
            this.columns = 3;
            this.gridSize = 3;
        }
        this.dragEventView.setOnDragListener(new PuzzleDragListener(this));
        // Posting defers the TaskRunnable to a later UI-thread message instead of running it
        // during inflation.
        this.imageView.post(new TaskRunnable(10, this));
        return inflate;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.helpView.getId()) {
            SoundPlayer.animateClick(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
            // While the photo is hidden, a tap passes a TypedCallbackAdapter to
            // Ads_Rewarded.show_ads, provided the activity is still alive; this method never shows
            // the photo itself.
            if (this.photoView.getAlpha() == 0.0f) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                Ads_Rewarded.show_ads(getActivity(), new TypedCallbackAdapter(19, this));
                return;
            }
            // A tap while the photo is visible hides it again.
            this.photoView.setAlpha(0.0f);
        }
    }

    @Override
    public void onItemAction(int i, Object obj) {
        this.dragIndex = i;
    }
}
