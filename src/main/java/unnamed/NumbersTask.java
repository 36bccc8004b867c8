/*
 * Runs the steps of the numbers screen, with code choosing the step. Code 0 loads the ads. Any
 * code other than 0 or 3 does two things. On the first pass it plays the directions and hands
 * completion to a code-3 task through onStatus. On later passes it resets the game view and
 * refills its random picks. Either way it then installs a listener and posts UI work.
 */
package unnamed;

import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;

public final class NumbersTask implements Runnable, ClickReceiver {

    /**
     * {@link Amusment_Park_Number} this task runs for
     */
    public final Amusment_Park_Number activity;
    /**
     * Action code value
     */
    public final int code;

    public NumbersTask(Amusment_Park_Number activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    /** Code 3 hears the spoken directions: when they end, the way is shown on a first visit and the idle countdown starts. */
    @Override
    public final void onStatus(int status) {
        if (status == DONE) {
            run();
        }
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 3: {
                // These steps touch the activity's views, so they are skipped once the activity is
                // finishing or destroyed.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    if (this.activity.gameSession != null && this.activity.gameSession.getShowHelp() == 0) {
                        Amusment_Park_Number.setupCloudAnimation(this.activity);
                    }
                    Amusment_Park_Number.startCountdown(this.activity);
                }
                return;
            }
            default: {
                if (!this.activity.isFinishing()) {
                    // initialized is cleared before the sound plays, so only the first pass plays
                    // the directions and every later pass takes the reset branch.
                    if (this.activity.initialized) {
                        this.activity.initialized = false;
                        // Play the spoken directions first
                        SoundManager.getInstance().play(this.activity, LocaleUtils.getLocalizedSound(this.activity, R.raw.directions_drag_numbers_to_their_words), new NumbersTask(this.activity, 3));
                    } else {
                        final TrolleyGameView2 game = this.activity.gameScreen;
                        // The reset happens only once the game view reports it is initialized;
                        // otherwise only the listener and UI task below are set.
                        if (game.initialized.get()) {
                            if (game.cloudSprites != null) game.cloudSprites.clear();
                            if (game.trolleyBackup != null) game.trolleyBackup.clear();
                            if (game.passengerIds != null) game.passengerIds.clear();
                            final ArrayList list = new ArrayList(game.trolleyCount);
                            // loopCounter is set back to 0 before each bounded loop, so each loop
                            // gets its own loopLimitReached budget.
                            LocaleUtils.loopCounter = 0;
                            for (int i = 0; i < game.trolleyCount; i += 1) {
                                if (LocaleUtils.loopLimitReached()) break;
                                list.add(Integer.valueOf(i));
                            }
                            LocaleUtils.loopCounter = 0;
                            // Picks are drawn from the indices 0 to trolleyCount minus 1 until
                            // passengerIds holds 5 or the loop limit stops it. A null pick throws
                            // instead of being added.
                            while (game.passengerIds.size() < 5) {
                                if (LocaleUtils.loopLimitReached()) break;
                                final Integer i = (Integer) ImageLoader.randomItem(list, game.random);
                                if (i == null) throw new NullPointerException();
                                game.passengerIds.add(i);
                            }
                            list.clear();
                            game.createLabels();
                            game.createClouds();
                        }
                    }
                    // A fresh listener and UI task are installed on the first pass and on every
                    // later pass alike.
                    this.activity.gameScreen.listener = new CallbackDispatcher3(4, this);
                    this.activity.runOnUiThread(new UiTask(7, this));
                }
                return;
            }
            case 0: {
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    ImageLoader.init(Analytics.getInstance(this.activity));
                    // The interstitial loads unless the stored preference reads "2". When the
                    // value is absent, the default "0" lets it load, while the banner always
                    // loads.
                    if (!Analytics.preferences.getString("", "0").equals("2")) {
                        this.activity.interstitialAd.Load_Ads_InterstitialAd(this.activity);
                    }
                    Ads_Banner_View.load_ad_banner_ads(this.activity.adsContainer, this.activity, null);
                }
            }
        }
    }
}
