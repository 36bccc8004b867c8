package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView's DefaultItemAnimator with the move bookkeeping the move step reads: the batches
 * of pending moves, the holders whose move runs, and the move duration.
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    public final ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    public long mMoveDuration = getMoveDuration();

    /** Called when a move ends: the holder leaves the running moves and the animator is told. */
    public void onMoveEnded(RecyclerView.ViewHolder holder) {
        dispatchMoveFinished(holder);
        mMoveAnimations.remove(holder);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
