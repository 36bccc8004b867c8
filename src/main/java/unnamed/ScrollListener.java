package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.prisavan.learnarabic.Alphabet.Spell_The_Word;

/**
 * Follows the scrolling of a screen's list; {@code kind} tells the screen. Kind 1 (Spell_The_Word):
 * when the word list comes to rest on another page, that word becomes the current one; the page it
 * rests on is saved as the place to resume at. Other
 * kinds hand the scrolling to the screen, which implements {@link Host}.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    /** A screen that reacts to its list's scrolling. */
    public interface Host {
        void onListScrolled(RecyclerView list, int dx, int dy);
    }

    public final int kind;
    public final Object target;
    public final SnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(Spell_The_Word activity, SnapHelper snapHelper, LinearLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.target = activity;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.snapHelper = null;
        this.layoutManager = null;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind != 1 || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        Spell_The_Word activity = (Spell_The_Word) target;
        if (activity.isFinishing()) {
            return;
        }
        View snapped = snapHelper.findSnapView(layoutManager);
        if (snapped == null) {
            return;
        }
        int position = layoutManager.getPosition(snapped);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position != activity.currentIndex) {
            activity.currentIndex = position;
            activity.stopTimer();
            activity.updateNavButtons();
            activity.resetWordState();
        }
        // The word the list rests on (after a swipe, next or back) is where the screen resumes.
        AppContainer.get(activity).getLanguageDao().updateProgress(activity.savedProgress, position, activity);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 1 && target instanceof Host) {
            ((Host) target).onListScrolled(recyclerView, dx, dy);
        }
    }
}
