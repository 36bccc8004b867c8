package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.R;

/**
 * Work that a game scene, drawn off the main thread, hands to its screen's UI thread
 * (runOnUiThread). What it does depends on kind:
 * <ul>
 * <li>3, 4, 13: the scene of the colours amusement park (target: TaggedDispatcher whose payload is
 * the Color_Amusment_Park), of the colour bees (TaggedWrapper holding the Color_Bee_Drag) or of
 * the swimming ducks (ViewControllerHolder holding the Swimming_Ducks) failed; message is sent to
 * the app's error report and the screen closes.</li>
 * <li>7: the numbers amusement park (target: NumbersTask) has dealt its trolleys and clouds; the
 * scene is drawn again and the idle countdown starts.</li>
 * <li>9: a row of the main menu was picked (target: MainActivity_plus, extra: its ListItem); the
 * game it names is opened.</li>
 * <li>11: the animals balloon scene (target: ComponentDispatcher holding the Animals_Balloon) let a
 * new balloon rise; the idle countdown starts again.</li>
 * <li>{@code new UiTask(callback, 0)}: in the colours amusement park (callback: MultiTypeCallback
 * whose target is the TaggedDispatcher of the Color_Amusment_Park) all five clouds are matched; the
 * win animation plays and a new round follows. {@code new UiTask(callback, 1)}: an answer was
 * named and the round goes on; the idle countdown starts again.</li>
 * </ul>
 */
public final class UiTask implements Runnable {
    /** Kind of {@link #UiTask(Object, int)} with step 0: the round is won. */
    public static final int ROUND_WON = 20;
    /** Kind of {@link #UiTask(Object, int)} with step 1: the round goes on. */
    public static final int ROUND_GOES_ON = 21;

    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public UiTask(int kind, Object target) {
        this(kind, target, null, false);
    }

    public UiTask(int kind, Object target, Object extra, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    /** A step of the colours amusement park after an answer: 0 the round is won, 1 it goes on. */
    public UiTask(Object callback, int step) {
        this(step == 0 ? ROUND_WON : ROUND_GOES_ON, callback, null, false);
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                Color_Amusment_Park park = (Color_Amusment_Park) ((TaggedDispatcher) target).payload;
                reportAndClose(park, (String) extra);
                if (park.renderView != null) {
                    park.renderView.stopTimer();
                }
                return;
            }
            case 4: {
                Color_Bee_Drag bees = (Color_Bee_Drag) ((TaggedWrapper) target).value;
                reportAndClose(bees, (String) extra);
                if (bees.beeRender != null) {
                    bees.beeRender.stopRender();
                }
                return;
            }
            case 13: {
                Swimming_Ducks ducks = (Swimming_Ducks) ((ViewControllerHolder) target).activity;
                reportAndClose(ducks, (String) extra);
                return;
            }
            case 7: {
                Amusment_Park_Number park = ((NumbersTask) target).activity;
                if (park.isFinishing() || park.isDestroyed()) {
                    return;
                }
                park.renderView.startRendering();
                Amusment_Park_Number.startCountdown(park);
                return;
            }
            case 9: {
                MainActivity_plus menu = (MainActivity_plus) target;
                ListItem item = (ListItem) extra;
                if (menu.isFinishing() || item == null || item.directory == null) {
                    return;
                }
                Class<?> screen = gameClass(item.directory);
                if (screen == null) {
                    ErrorLogger2.log(new ClassNotFoundException(item.directory), new StringBuilder(""), "menu");
                    return;
                }
                Intent intent = new Intent(menu, screen);
                intent.putExtra("id_activity", item.activityId);
                intent.putExtra("id_progress", item.progressId);
                menu.startActivity(intent);
                return;
            }
            case 11: {
                Object holder = target instanceof ComponentDispatcher ? ((ComponentDispatcher) target).target : target;
                Animals_Balloon balloons = (Animals_Balloon) holder;
                if (!balloons.isFinishing()) {
                    balloons.startCountdown();
                }
                return;
            }
            case ROUND_WON: {
                Color_Amusment_Park park = parkOf(target);
                if (park.isFinishing() || park.isDestroyed()) {
                    return;
                }
                celebrate(park);
                return;
            }
            case ROUND_GOES_ON: {
                Color_Amusment_Park park = parkOf(target);
                if (!park.isFinishing()) {
                    Color_Amusment_Park.startCountdown(park);
                }
                return;
            }
            default:
                return;
        }
    }

    private static Color_Amusment_Park parkOf(Object callback) {
        Object dispatcher = callback instanceof MultiTypeCallback ? ((MultiTypeCallback) callback).target : callback;
        return (Color_Amusment_Park) ((TaggedDispatcher) dispatcher).payload;
    }

    /** The win animation over the colours amusement park; when it ends, a new round is dealt. */
    private static void celebrate(final Color_Amusment_Park park) {
        final LottieAnimationView lottie = new LottieAnimationView(park);
        park.lottieView = lottie;
        SoundManager.getInstance().play(park, R.raw.win_kids);
        ImageLoader.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
        lottie.setScaleType(ImageView.ScaleType.FIT_XY);
        lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(AppConstants.CELEBRATION_ANIMATIONS.length)]);
        park.parentLayout.addView(lottie);
        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                park.parentLayout.removeView(lottie);
                if (park.lottieView == lottie) {
                    park.lottieView = null;
                }
                if (!park.isFinishing()) {
                    park.resetGame();
                }
            }
        });
        lottie.playAnimation();
    }

    /** The class of a game screen named by the menu: a full class name or one under the app's package. */
    private static Class<?> gameClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName("com.prisavan.learnarabic." + name);
            } catch (ClassNotFoundException e2) {
                return null;
            }
        }
    }

    /** Sends message, prefixed with the screen's name, to the error report and closes the screen. */
    private static void reportAndClose(Activity screen, String message) {
        String text = screen.getClass().getSimpleName() + "__" + message;
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("text/plain");
        } catch (IllegalArgumentException ignored) {
            // the report goes without a media type
        }
        RequestBody body = RequestBody.create(mediaType, text);
        ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(screen), body).enqueue(new ConfigSetupTask(11));
        if (!screen.isFinishing()) {
            screen.finish();
        }
    }
}
