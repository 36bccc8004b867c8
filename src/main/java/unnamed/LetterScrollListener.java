package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;

/**
 * Follows the letter cards of the letter lesson: when the child swipes to another card and the list
 * comes to rest, that letter becomes the current one: its tab is highlighted, the arrows updated,
 * its sound played and the place saved. When next or back has scrolled it to the current letter,
 * that letter's sound is played, whose end unlocks the lesson. {@code kind} 0 is the letter lesson.
 */
public final class LetterScrollListener extends RecyclerView.OnScrollListener {
    public final Learning_Alphabet_Letter activity;
    public final SnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public LetterScrollListener(Learning_Alphabet_Letter activity, SnapHelper snapHelper, LinearLayoutManager layoutManager, int kind) {
        this.activity = activity;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || activity.isFinishing()) {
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
        if (position == activity.currentPosition) {
            // Next or back locked the lesson and scrolled here: the letter is read, and the end of
            // its sound unlocks the arrows and tabs (auto play reads on by itself).
            if (activity.locked && activity.autoPlayState == 0) {
                activity.playLetterSound(AppConstants.getLetterSound(position), AppConstants.getWordSound(position));
            }
            return;
        }
        activity.clearActiveLetter(activity.currentPosition);
        activity.setActiveLetter(position);
        activity.UpdateButtons();
        if (!activity.locked) {
            SoundManager.getInstance().stop();
            activity.playLetterSound(AppConstants.getLetterSound(position), AppConstants.getWordSound(position));
        }
        AppContainer.get(activity).getLanguageDao().updateProgress(activity.progressId, position, activity);
    }
}
