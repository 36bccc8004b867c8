package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.util.Locale;

/**
 * The missing-numbers screen (host, Missing_Numbers) as listener of its bubbles view. A bubble
 * dropped on the empty fish that wants its number fills that fish: the number is spoken and
 * saved with the misses before it, and when all five gaps are filled the fish count through
 * (Missing_Numbers.playNumberPop). A bubble dropped anywhere else comes back, and the fish it
 * belongs to shakes as a hint from the second miss on.
 */
public final class GameEventListener implements MissingNumbersListener {
    /** Gaps in a round. */
    public static final int GAPS = 5;

    public final Missing_Numbers host;

    public GameEventListener(Missing_Numbers host) {
        this.host = host;
    }

    @Override
    public void findViewAt(final Bubble bubble, final float x, final float y) {
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drop(bubble, x, y);
            }
        });
    }

    private void drop(Bubble bubble, float x, float y) {
        Missing_Numbers game = host;
        if (game.isFinishing() || game.isDestroyed() || bubble == null) {
            return;
        }
        int[] origin = new int[2];
        game.numbersView.getLocationOnScreen(origin);
        float screenX = origin[0] + x;
        float screenY = origin[1] + y;
        TextView target = null;
        for (TextView fish : game.fishViews) {
            int[] at = new int[2];
            fish.getLocationOnScreen(at);
            if (screenX >= at[0] && screenX <= at[0] + fish.getWidth()
                    && screenY >= at[1] && screenY <= at[1] + fish.getHeight()) {
                target = fish;
                break;
            }
        }
        boolean right = target != null && target.getText().toString().isEmpty()
                && target.getTag() != null && target.getTag().toString().equals(bubble.text);
        if (right) {
            target.setText(bubble.text);
            game.checkedCount++;
            int value = Integer.parseInt(String.format(new Locale("en", "US"), "%d", Integer.parseInt(bubble.text)));
            AppContainer.get(game).getLanguageDao().updateProgressScore(game.pendingFlags, value, game, game.pendingCode);
            game.pendingCode = 0;
            game.selectedIndex = 0;
            game.selectedAnswer = "";
            if (game.checkedCount >= GAPS) {
                game.setTouchAllowed(false);
                game.cancelCountdown();
                game.numbersView.stopTimer();
                Missing_Numbers.playNumberPop(game);
            } else {
                SoundManager.getInstance().play(game, AppConstants.numberSound(value - 1));
            }
            return;
        }
        game.numbersView.enableBubble(bubble.text);
        game.pendingCode++;
        SoundManager.getInstance().play(game, R.raw.incorrect_place1);
        if (game.selectedIndex >= 1) {
            for (TextView fish : game.fishViews) {
                if (fish.getTag() != null && fish.getTag().toString().equals(bubble.text)) {
                    fish.startAnimation(AnimationUtils.loadAnimation(game, R.anim.vibration));
                    break;
                }
            }
        }
        game.selectedIndex++;
        game.startCountdown();
    }
}
