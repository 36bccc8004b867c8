package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Steps of the how-many-ducks game (How_Many_Ducks).
 * Kind 0 (a second after the screen opens): the banner and the interstitial ad are loaded.
 * Kind 1 (each time the screen comes back, and when a won round's win sound ends): a new round;
 * a number of ducks is picked and three numbers are offered, the right one among them; the
 * question is asked, and when it has been heard the ducks come in (ComponentDispatcher kind 19)
 * and the child may answer.
 */
public final class HowManyDucksHolder implements Runnable {
    public final How_Many_Ducks target;
    public final int kind;

    public HowManyDucksHolder(How_Many_Ducks target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        How_Many_Ducks game = target;
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            Ads_Banner_View.load_ad_banner_ads(game.adsContainer, game, null);
            game.interstitialAd.Load_Ads_InterstitialAd(game);
            return;
        }
        newRound(game);
    }

    private void newRound(How_Many_Ducks game) {
        Random random = new Random();
        int ducks = game.allDuckViews.length;
        // correctAnswer is an index: correctAnswer + 1 ducks are shown
        game.correctAnswer = random.nextInt(ducks);
        for (ImageView duck : game.allDuckViews) {
            duck.clearAnimation();
            duck.setVisibility(View.INVISIBLE);
        }
        ArrayList<Integer> offered = new ArrayList<>(3);
        offered.add(game.correctAnswer);
        LocaleUtils.loopCounter = 0;
        while (offered.size() < 3 && !LocaleUtils.loopLimitReached()) {
            int other = random.nextInt(ducks);
            if (!offered.contains(other)) {
                offered.add(other);
            }
        }
        Collections.shuffle(offered, random);
        game.choice1Value = offered.get(0);
        game.choice2Value = offered.get(Math.min(1, offered.size() - 1));
        game.choice3Value = offered.get(Math.min(2, offered.size() - 1));
        showChoice(game.numberChoice1, game.choice1Value);
        showChoice(game.numberChoice2, game.choice2Value);
        showChoice(game.numberChoice3, game.choice3Value);
        game.inputEnabled = true;
        SoundManager.getInstance().play(game, LocaleUtils.getLocalizedSound(game, R.raw.directions_choose_number),
                new ComponentDispatcher(19, (Object) this));
    }

    private static void showChoice(ImageView view, int index) {
        view.setActivated(false);
        view.setSelected(false);
        view.setImageResource(AppConstants.getNumberImage(index));
    }
}
