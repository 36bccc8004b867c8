package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Billing.Subscribe;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;

/**
 * UI-thread work that follows a touch or a loaded value.
 * <ul>
 * <li>{@code new BalloonHitAction(host, action, 0)} / {@code (host, house, 1)}: the colour-bees
 * scene (FlyingBeeView; host holds the Color_Bee_Drag) reports that a bee was grabbed (action 0)
 * or let go (action 1), or that it was dropped on house 0 (the start house) or 1 (the end house).
 * A grabbed bee stops the idle countdown, a bee let go restarts it; a bee on the house of the
 * named colour is a right answer (saved with the misses before it), and the next round follows
 * the colour's sound; a bee on the other house is a miss.</li>
 * <li>kind 14: the subscription screen (Sub_Final_buy) shows the full yearly price (extra).</li>
 * <li>kind 15: the subscribe screen (Subscribe) turns its pager (extra) to the next page, the
 * first after the last, and comes back in three seconds.</li>
 * <li>kind 26: the ads SDK's script engine would load the page at extra; the ads are stand-ins
 * here that load nothing, so nothing is loaded.</li>
 * </ul>
 */
public final class BalloonHitAction implements Runnable {
    /** A bee was grabbed (index 0) or let go (index 1). */
    public static final int BEE_TOUCH = 30;
    /** A bee was dropped on house index. */
    public static final int BEE_ON_HOUSE = 31;
    /** Pause between two turns of the subscribe pager, in ms. */
    public static final long SCROLL_DELAY = 3000L;

    public final int kind;
    public final Object target;
    public final Object extra;
    public final int index;

    /** A report of the colour-bees scene: phase 0 a touch (index = action), 1 a drop on house index. */
    public BalloonHitAction(TaggedWrapper host, int index, int phase) {
        this.kind = phase == 1 ? BEE_ON_HOUSE : BEE_TOUCH;
        this.target = host;
        this.extra = null;
        this.index = index;
    }

    public BalloonHitAction(int kind, Object target, Object extra, boolean flag) {
        this(kind, target, extra);
    }

    public BalloonHitAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.index = 0;
    }

    @Override
    public void run() {
        switch (kind) {
            case BEE_TOUCH:
            case BEE_ON_HOUSE:
                onBee((Color_Bee_Drag) ((TaggedWrapper) target).value);
                return;
            case 14: {
                Sub_Final_buy screen = (Sub_Final_buy) target;
                if (!screen.isFinishing() && screen.price2Total != null) {
                    screen.price2Total.setText((String) extra);
                }
                return;
            }
            case 15: {
                Subscribe screen = (Subscribe) target;
                ViewPager2 pager = (ViewPager2) extra;
                if (screen.isFinishing() || screen.isDestroyed()) {
                    return;
                }
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                int count = adapter == null ? 0 : adapter.getItemCount();
                if (count > 1) {
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                }
                Handler handler = screen.handler2;
                if (handler != null) {
                    handler.postDelayed(this, SCROLL_DELAY);
                }
                return;
            }
            default:
                return;
        }
    }

    private void onBee(final Color_Bee_Drag game) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        if (kind == BEE_TOUCH) {
            if (index == 0) {
                game.cancelTimer();
                if (game.beeFlight != null) {
                    game.beeFlight.stop();
                    game.beeFlight = null;
                }
            } else {
                game.startCountdown();
            }
            return;
        }
        android.widget.ImageView house = index == 0 ? game.startHouse : game.endHouse;
        if (house == null || house.getTag() == null) {
            return;
        }
        if (String.valueOf(game.startColorIndex).equals(house.getTag().toString())) {
            game.cancelTimer();
            AppContainer.get(game).getLanguageDao().updateProgressScore(game.progressId, game.startColorIndex, game, game.mistakeCount);
            game.mistakeCount = 0;
            game.tapCount++;
            game.screen.crashed = true;
            SoundManager.getInstance().play(game, AppConstants.colorSound(game.startColorIndex), new ClickReceiver() {
                @Override
                public void onStatus(int status) {
                    if (status == DONE && !game.isFinishing()) {
                        game.startRound();
                    }
                }
            });
        } else {
            game.mistakeCount++;
            int[] wrong = LocaleUtils.getWrongSounds(game);
            SoundManager.getInstance().play(game, wrong[RandomUtils.nextInt(wrong.length)]);
        }
    }
}
