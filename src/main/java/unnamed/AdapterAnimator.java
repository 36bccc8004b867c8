package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list's item animator that runs change animations in batches: changesList holds the pending
 * batches, changeAnimations the holders being animated.
 */
public class AdapterAnimator extends DefaultItemAnimator {
    public final ArrayList<ArrayList<ItemAnimationInfo>> changesList = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();
    public long changeDuration = getChangeDuration();

    /** Called when the change animation of one holder has ended. */
    public void onChangeAnimationEnd(RecyclerView.ViewHolder holder, boolean oldItem) {
        changeAnimations.remove(holder);
        dispatchChangeFinished(holder, oldItem);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
