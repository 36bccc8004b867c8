package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Numbers.SwimmingLibrary.ImageView_Screen_Duck;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.R;

import java.util.Locale;
import java.util.Random;

/**
 * Steps of the swimming-ducks game (Swimming_Ducks) run on its UI thread.
 * Kind 8 ({@code callback} the screen, {@code value} its Random, {@code number} the most ducks a
 * screen asks for): a round starts; each of the two screens shows how many ducks it wants, no duck
 * yet, the numbers are spoken and the scene runs again.
 * Kind 7 ({@code callback} the scene's ViewControllerHolder, {@code number} the screen, 0 left or 1
 * right, {@code value} the dropped DuckSprite): a duck was dropped on a screen. While the screen
 * wants more, it takes the duck and the new count is spoken; when both screens are full the round
 * is won, saved, celebrated and a new one starts. A screen that is full already sends the duck
 * back to the water.
 */
public final class BalloonPopAction implements Runnable {
    public final int kind;
    /** Who asked for this step: the screen or the scene's holder. */
    public final Object callback;
    public final Object value;
    public final int number;

    /** Kind 8: a new round of screen, drawn with random, up to max ducks a screen. */
    public BalloonPopAction(Object callback, Object value, int number, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.number = number;
    }

    /** Kind 7: duck was dropped on screen zone. */
    public BalloonPopAction(Object callback, int zone, Object duck, int kind) {
        this(callback, duck, zone, kind);
    }

    @Override
    public void run() {
        if (kind == 8) {
            startRound((Swimming_Ducks) callback);
        } else if (kind == 7) {
            Swimming_Ducks game = (Swimming_Ducks) ((ViewControllerHolder) callback).activity;
            dropDuck(game, number, (DuckSprite) value);
        }
    }

    private static void startRound(Swimming_Ducks game) {
        if (game.isFinishing() || game.isDestroyed() || game.screens == null) {
            return;
        }
        int[] wanted = {game.leftDuckCount, game.rightDuckCount};
        Locale locale = LocaleUtils.getLanguage(game).equals("ar") ? new Locale("ar", "US") : new Locale("en", "US");
        for (int i = 0; i < 2; i++) {
            game.duckPositions[i] = 0;
            ImageView_Screen_Duck screen = game.screens.get(i);
            if (screen == null) {
                continue;
            }
            screen.duckItems.clear();
            screen.layoutIndex = 0;
            screen.numberProgress = wanted[i];
            screen.animating = true;
            screen.setNumber(String.format(locale, "%d", wanted[i]));
            screen.invalidate();
        }
        SwimmingDucksView scene = game.gameScreen;
        if (scene != null) {
            scene.lastTickTime = 0;
            scene.isPaused = false;
        }
        SoundManager.getInstance().play(AppConstants.numberSound(wanted[0] - 1), AppConstants.numberSound(wanted[1] - 1), game);
    }

    private static void dropDuck(final Swimming_Ducks game, int zone, DuckSprite duck) {
        if (game.isFinishing() || game.isDestroyed() || zone < 0 || zone > 1) {
            return;
        }
        int wanted = zone == 0 ? game.leftDuckCount : game.rightDuckCount;
        if (game.duckPositions[zone] >= wanted) {
            int[] wrong = LocaleUtils.getWrongSounds(game);
            SoundManager.getInstance().play(game, wrong[RandomUtils.nextInt(wrong.length)]);
            if (game.gameScreen != null && duck != null) {
                game.gameScreen.activateDucksWithId(duck);
            }
            return;
        }
        game.duckPositions[zone]++;
        ImageView_Screen_Duck screen = game.screens.get(zone);
        screen.addDucks(1);
        screen.invalidate();
        if (game.duckPositions[0] < game.leftDuckCount || game.duckPositions[1] < game.rightDuckCount) {
            SoundManager.getInstance().play(game, AppConstants.numberSound(game.duckPositions[zone] - 1));
            return;
        }
        // both screens are full: the round is won
        AppContainer.get(game).getLanguageDao().updateProgress(game.progressId, game.leftDuckCount + game.rightDuckCount, game);
        if (game.gameScreen != null) {
            game.gameScreen.isPaused = true;
        }
        final LottieAnimationView lottie = new LottieAnimationView(game);
        game.animationView = lottie;
        lottie.setTag(game.lottieAnimationId);
        SoundManager.getInstance().play(game, R.raw.win_kids);
        ImageLoader.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
        lottie.setScaleType(ImageView.ScaleType.FIT_XY);
        lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(AppConstants.CELEBRATION_ANIMATIONS.length)]);
        game.parentLayout.addView(lottie);
        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                game.parentLayout.removeView(lottie);
                if (game.animationView == lottie) {
                    game.animationView = null;
                }
                if (!game.isFinishing()) {
                    game.startNewRound();
                }
            }
        });
        lottie.playAnimation();
    }
}
