package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.prisavan.learnarabic.Game.Kids_Memory_Games;
import com.prisavan.learnarabic.R;

/**
 * Runs when the player's second card of the memory game is face up and compares it with the
 * first. A pair stays face up and is recorded in the game's progress (one detail per picture of
 * the pool); the last pair of the board plays the celebration and deals the next level. A wrong
 * pair turns both cards back (FlipBackListener kind 0 then accepts taps again).
 */
public final class PairCheckListener extends AnimatorListenerAdapter {
    /** Time the celebration plays before the next board is dealt (ms). */
    public static final long NEXT_LEVEL_DELAY = 1500L;

    public final Kids_Memory_Games game;
    public final int firstIndex;
    public final int secondIndex;

    public PairCheckListener(Kids_Memory_Games game, int firstIndex, int secondIndex) {
        this.game = game;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        CardItem first = (CardItem) game.cards.get(firstIndex);
        CardItem second = (CardItem) game.cards.get(secondIndex);
        game.selection1 = -1;
        if (firstIndex == secondIndex || first.pictureIndex != second.pictureIndex) {
            SoundManager.getInstance().play(game, R.raw.incorrect_place1);
            game.flipCard(first.view);
            game.flipCard(second.view);
            return;
        }
        game.correctMatches++;
        AppContainer.get(game).getLanguageDao().updateProgress(game.progressId, first.pictureIndex, game);
        if (game.correctMatches < game.gridSize) {
            SoundManager.getInstance().play(game, R.raw.win_kids);
            game.request = false;
            return;
        }
        // Board cleared: celebrate, then deal the next level.
        SoundManager.getInstance().play(game, R.raw.win_kids);
        if (game.lav_actionBar != null) {
            game.lav_actionBar.setVisibility(View.VISIBLE);
            game.lav_actionBar.playAnimation();
        }
        game.layout3.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextLevel();
            }
        }, NEXT_LEVEL_DELAY);
    }

    /** Clears the board and deals the next level (levels 0 and 1 first show an interstitial). */
    public void nextLevel() {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        for (int i = 0; i < game.cards.size(); i++) {
            View view = ((CardItem) game.cards.get(i)).view;
            view.setEnabled(true);
            view.setRotationY(0.0f);
        }
        game.cards.clear();
        game.correctMatches = 0;
        game.selection1 = -1;
        game.level++;
        game.setupBoard();
        if (game.level >= 2) {
            game.hasPendingAction = false;
            game.request = false;
        }
    }
}
