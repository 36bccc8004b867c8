/*
 * Routes many unrelated callbacks through one class. The int kind picks the behaviour, and target
 * holds the object that each callback acts on, cast to whatever type that callback expects. A
 * dispatcher is usable only for the callbacks that match the target it was built with; the wrong
 * pairing gives a ClassCastException. The ad and status callbacks drive game screens, and the
 * fling and scroll methods drive a NestedScrollView. The resize, scale and translate methods
 * transform a canvas, and buildPointerEvent tracks pointers across events. The Context constructor
 * backs a process-wide singleton over a PreferenceStore.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.learnarabic.R;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public final class CallbackDispatcher2 implements ClickReceiver, Ad_Listener_Plus, ProgressListener, ConnectionResultCallback, FlingTarget, GameEvent, InsetsListener, g3 {
    /**
     * Process-wide instance, created lazily by getInstance and read and written only under the
     * class lock there.
     */
    public static CallbackDispatcher2 instance;
    /**
     * Picks which branch of the switch-based callbacks runs; it is fixed at construction.
     */
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type must match what the chosen kind's
     * callbacks cast it to.
     */
    public Object target;

    /**
     * Kind 24 gets a fresh LongObjectMap, which buildPointerEvent later uses as its memory of
     * pointers. Kind 28 returns before assigning, so target keeps its default null, the same as
     * every other kind.
     */
    public CallbackDispatcher2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                target = new LongObjectMap(null);
                return;
            case 28:
                return;
            default:
                target = null;
                return;
        }
    }

    /**
     * Creation and read both happen under the class lock, so concurrent first calls build only one
     * instance. The Context is used only by the call that creates the instance; contexts passed on
     * later calls are ignored.
     */
    public static final CallbackDispatcher2 getInstance(Context context) {
        CallbackDispatcher2 result;
        synchronized (CallbackDispatcher2.class) {
            if (CallbackDispatcher2.instance == null) {
                CallbackDispatcher2.instance = new CallbackDispatcher2(context);
            }
            result = CallbackDispatcher2.instance;
        }
        return result;
    }

    /**
     * Only state 4 does anything. Kind 3 re-anchors the balloon screen's render view to sit above
     * the ads container with the margin_5dp bottom margin. It then clears isLayoutReady, so this
     * runs once and later state-4 calls skip it. Every other kind treats target as the tracing
     * screen and rebuilds the tracing view only when the ad content height differs from the cached
     * adHeight. For example, heights 0 then 120 then 120 rebuild once.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int state) {
        switch (kind) {
            case 3: {
                Animals_Balloon activity = (Animals_Balloon) ((BalloonCallbacks) target).activity;
                if (state == 4 && !activity.isFinishing() && activity.isLayoutReady) {
                    ConstraintParams layoutParams = (ConstraintParams) activity.renderView.getLayoutParams();
                    layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin_5dp);
                    layoutParams.bottomToTop = activity.adsContainer.getId();
                    activity.renderView.setLayoutParams(layoutParams);
                    activity.isLayoutReady = false;
                }
                return;
            }
            default: {
                Drawing_Alphabet_Tracing activity = (Drawing_Alphabet_Tracing) target;
                if (state == 4 && !activity.isFinishing() && activity.adHeight != activity.adsContent.getHeight()) {
                    activity.adHeight = activity.adsContent.getHeight();
                    activity.resetTracingView();
                }
                return;
            }
        }
    }

    /**
     * Status code 0 requests the service with the client's scopes. Any other code goes to the
     * client's failure listener when one is set, and is otherwise dropped.
     */
    @Override
    public void onConnectionResult(ConnectionStatus status) {
        ServiceClient client = (ServiceClient) target;
        if (status.code == 0) {
            client.requestService(null, client.getScopes());
            return;
        }
        FailureListener listener = client.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(status);
        }
    }

    /**
     * Zero velocity returns false without touching the view. Otherwise any running fling is
     * stopped first so the new one replaces it, and the velocity is truncated toward zero: 1234.9
     * becomes 1234.
     */
    @Override
    public boolean startFling(float velocity) {
        if (velocity == 0.0F) {
            return false;
        }
        stopFling();
        ((NestedScrollView) target).fling((int) velocity);
        return true;
    }

    /**
     * Shrinks the holder's stored size by the four offsets and shifts the canvas origin by the
     * left and top offsets. For example, a size of 100x80 with offsets 10, 5, 20, 15 becomes
     * (100-30)x(80-20) = 70x60, and the canvas moves by (10, 5). A negative or NaN width or height
     * fails the >= 0 test and goes to Checks.fail.
     */
    public void resizeBy(float offsetX, float offsetY, float offsetR, float offsetB) {
        ClipFontHolder clipFontHolder = (ClipFontHolder) this.target;
        DrawCanvas canvas = clipFontHolder.getCallback();
        // The size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
        float clippedWidth = Float.intBitsToFloat((int) (clipFontHolder.getPosition() >> 32)) - (offsetR + offsetX);
        float height = Float.intBitsToFloat((int) (clipFontHolder.getPosition() & 0xFFFFFFFFL)) - (offsetB + offsetY);
        // The low half is masked so that a negative height's sign-extended bits cannot overwrite
        // the width in the high half.
        long packedValue = (((long) Float.floatToRawIntBits(clippedWidth)) << 32) | (((long) Float.floatToRawIntBits(height)) & 4294967295L);
        if (!(Float.intBitsToFloat((int) (packedValue >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (packedValue & 4294967295L)) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero");
        }
        clipFontHolder.setPosition(packedValue);
        canvas.translate(offsetX, offsetY);
    }

    /**
     * Values up to 7 are ignored. Above 7, the game timer pauses, the looping sound stops, and the
     * follow-up task is posted to the container's queue, so it runs later on the view's thread
     * rather than inside this callback.
     */
    @Override
    public void onProgress(int value) {
        PixelCallbacks callbacks = (PixelCallbacks) target;
        BaseGameActivity activity = (BaseGameActivity) callbacks.activity;
        if (value > 7) {
            activity.gameTimer.pause();
            activity.soundLoop.stop();
            ((ViewGroup) callbacks.container).post(new DeferredTask(3, this));
        }
    }

    /**
     * Turns a raw pointer event into per-pointer changes by pairing each pointer with what was
     * remembered about the same id on the previous call. The map in target persists between calls
     * and holds only the pointers that were down last time. For example, if id 3 is pressed,
     * moved, then lifted, the first call reports previousDown false. The second reports
     * previousDown true with the first position, and the third reports the lift and forgets id 3.
     */
    public ProcessedPointerEvent buildPointerEvent(PointerEvent event, PositionCalculator calculator) {
        LongObjectMap previousPointers = (LongObjectMap) target;
        List pointers = (List) event.pointers;
        LongObjectMap changes = new LongObjectMap(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerData data = (PointerData) pointers.get(i);
            long id = data.id;
            PreviousPointerData previous = (PreviousPointerData) previousPointers.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer that is new, or was up last time, uses its own uptime and position as the
            // previous ones with previousDown false, so its change shows a press with no movement.
            if (previous == null) {
                previousUptime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousUptime = previous.uptime;
                previousDown = previous.down;
                // The remembered screen position is mapped through the calculator into current
                // local coordinates, so movement is measured correctly even if the layout moved
                // between events.
                previousPosition = calculator.screenToLocal(previous.positionOnScreen);
            }
            changes.put(data.id, new PointerChange(data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta,
                    data.originalPosition));
            // Down pointers are stored with their screen position, and lifted ones are removed.
            // This keeps the map limited to pointers currently down.
            boolean down = data.down;
            if (down) {
                previousPointers.put(id, new PreviousPointerData(data.uptime, data.positionOnScreen, down));
            } else {
                previousPointers.remove(id);
            }
        }
        ProcessedPointerEvent result = new ProcessedPointerEvent();
        result.changes = changes;
        result.event = event;
        return result;
    }

    /**
     * Returns the platform's scaled vertical scroll factor for the view's context, with its sign
     * flipped.
     */
    @Override
    public float getScrollFactor() {
        return -android.view.ViewConfiguration.get(((NestedScrollView) target).getContext()).getScaledVerticalScrollFactor();
    }

    /**
     * The pivot is packed like the size in resizeBy, with x in the high 32 bits and y in the low
     * 32 bits. The canvas translates to the pivot, scales, then translates back, so the pivot
     * stays fixed. For example, scale 2 about (10, 10) keeps (10, 10) in place and maps (11, 10)
     * to (12, 10).
     */
    public void scaleAround(float scaleX, float scaleY, long pivot) {
        DrawCanvas canvas = ((ClipFontHolder) target).getCallback();
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
        canvas.translate(pivotX, pivotY);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-pivotX, -pivotY);
    }

    @Override
    public void stopFling() {
        // A zero-distance smooth scroll replaces the running fling, which stops it.
        ((NestedScrollView) target).smoothScrollBy(0, 0);
    }

    /**
     * Shifts the canvas origin only; unlike resizeBy, it leaves the stored size untouched.
     */
    public void translate(float dx, float dy) {
        ((ClipFontHolder) target).getCallback().translate(dx, dy);
    }

    /**
     * Stores the insets on the layout only when they differ from the last ones, so repeated
     * identical dispatches skip the relayout. A positive top inset turns drawing on. With no top
     * inset and no background, drawing is turned off. The insets are returned unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        InsetsCoordinatorLayout layout = (InsetsCoordinatorLayout) target;
        if (!Objects.equals(layout.G, insets)) {
            layout.G = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            layout.H = hasTopInset;
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap animators = ViewHelpers.animatorMap;
                    if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    /**
     * Removes both keys while holding the same class lock that getInstance uses, so the removal
     * cannot overlap creation of the singleton.
     */
    public void clearVendorIds() {
        synchronized (CallbackDispatcher2.class) {
            PreferenceStore store = (PreferenceStore) target;
            store.remove("vendor_scoped_gpid_v2_id");
            store.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    /**
     * Status callback shared by many game screens; kind picks the screen type that target is cast
     * to. Most branches act only when state is 2 and the screen is not finishing or destroyed.
     * Kinds 8 and 10 act on any state.
     */
    @Override
    public void onStatus(int state) {
        switch (kind) {
            case 2: {
                Alphabet_Balloon activity = (Alphabet_Balloon) ((RoundCallbacks) target).activity;
                if (!activity.isFinishing() && state == 2) {
                    int count = Alphabet_Balloon.defaultValue;
                    // The old countdown is stopped and cleared before startCountdown begins a new
                    // one, and the counter is advanced in between.
                    CountDownTimer timer = activity.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                        activity.countdownTimer = null;
                    }
                    Alphabet_Balloon.startBurstEmitter(activity);
                    activity.countdownRemaining++;
                    Alphabet_Balloon.startCountdown(activity);
                }
                return;
            }
            case 7: {
                Chose_Word_By_Image activity = (Chose_Word_By_Image) ((RoundCallbacks) target).activity;
                if (!activity.isFinishing() && state == 2) {
                    int count = Chose_Word_By_Image.INITIAL_STATE;
                    activity.cancelTimer();
                    Chose_Word_By_Image.celebrate(activity);
                    activity.mistakeCount++;
                    activity.startRound();
                }
                return;
            }
            case 8: {
                // The earlier celebration view is found by its tag and removed first, so repeated
                // wins do not stack views with that tag. The new view fills the parent. The
                // animation and the praise sound are each picked with RandomUtils.nextInt(3).
                BalloonSession session = (BalloonSession) ((BalloonGameCallbacks) target).session;
                if (!((Color_Balloon) session.activity).isFinishing()) {
                    Color_Balloon activity = (Color_Balloon) session.activity;
                    View balloonArea = activity.parentLayout;
                    String winTag = activity.lottieViewKey;
                    View view = balloonArea.findViewWithTag(winTag);
                    if (view != null) {
                        activity.parentLayout.removeView(view);
                    }
                    (activity.lottieView = new LottieAnimationView(activity)).setTag(winTag);
                    ImageLoader.applyLayoutSize(-1, -1, activity.lottieView);
                    activity.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    activity.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    activity.lottieView.addAnimatorListener(new LottieListener(4, activity));
                    SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)], R.raw.win_kids, new SoundCallback(8, activity));
                }
                return;
            }
            case 9: {
                Color_Bee_Drag activity = (Color_Bee_Drag) target;
                if (!activity.isFinishing()) {
                    int count = Color_Bee_Drag.ZERO;
                    // The countdown and the bees_group sound start only while the screen is
                    // active.
                    if (activity.isActive && state == 2) {
                        activity.startCountdown();
                        SoundManager.getInstance().play(activity, R.raw.bees_group, true, SoundManager.volume(50));
                    }
                }
                return;
            }
            case 10: {
                Color_Train activity = (Color_Train) target;
                // Starts the train moving on any state, as long as the activity is not finishing.
                if (!activity.isFinishing()) {
                    Color_Train.startTrainMove(activity);
                }
                return;
            }
            case 11: {
                Complete_blanks activity = (Complete_blanks) ((RoundCallbacks) target).activity;
                if (!activity.isFinishing() && state == 2) {
                    int count = Complete_blanks.INITIAL_VALUE;
                    CountDownTimer timer = activity.idleTimer;
                    if (timer != null) {
                        timer.cancel();
                        activity.idleTimer = null;
                    }
                    // The content task is posted so it runs after this callback. wordIndex
                    // advances before setupQuestion so the next question uses the following word.
                    activity.contentLayout.post(new ActivityTask2(activity, 1));
                    activity.wordIndex++;
                    activity.setupQuestion();
                }
                return;
            }
            case 16: {
                BaseFragment fragment = (CompleteBlanksFragment) target;
                // Looks up the index of the letter at activity.position by comparing names. The
                // scan stops at the first match or when loopLimitReached says to. loopCounter is
                // reset first so that an earlier scan's count cannot end this one early.
                if (fragment.getHostActivity() != null && !fragment.getHostActivity().isDestroyed() && state == 2) {
                    All_Alphabet_Activity activity = (All_Alphabet_Activity) fragment.getHostActivity();
                    if (activity != null) {
                        Class[] fragmentClasses = activity.fragmentClasses;
                        activity.lastIndex = -1;
                        String letterName = AppConstants.getLetterName(activity.position);
                        LocaleUtils.loopCounter = 0;
                        for (int index = 0; index < AppConstants.getLetterCount() && !LocaleUtils.loopLimitReached(); index++) {
                            if (AppConstants.getLetterName(index).equals(letterName)) {
                                activity.lastIndex = index;
                                break;
                            }
                        }
                        // When no letter matched, pendingRestore is set and any registered
                        // fragment of the listed classes is removed.
                        if (activity.lastIndex == -1) {
                            activity.pendingRestore = true;
                            FragmentRegistry registry = activity.getRegistry();
                            if (registry.store.getFragments().size() > 0) {
                                LocaleUtils.loopCounter = 0;
                                for (int index = 0; index < fragmentClasses.length && !LocaleUtils.loopLimitReached(); index++) {
                                    BaseFragment found = registry.findByTag(fragmentClasses[index].getName());
                                    if (found != null) {
                                        ImageLoader.removeFragment(registry, found);
                                    }
                                }
                            }
                        }
                        SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)]);
                        // Builds a star centred in the content layout and sized with the percent
                        // constraints copied from star6. It is then animated from the layout's
                        // pivot to star6's position.
                        Image_View_Width_Same_Height_By_Width_Default star = new Image_View_Width_Same_Height_By_Width_Default(activity);
                        star.setIs_height(true);
                        ConstraintParams starParams = new ConstraintParams(-2, 0);
                        ConstraintParams targetParams = (ConstraintParams) activity.star6.getLayoutParams();
                        starParams.matchConstraintPercentHeight = targetParams.matchConstraintPercentHeight;
                        starParams.matchConstraintPercentWidth = targetParams.matchConstraintPercentWidth;
                        starParams.verticalBias = 0.5F;
                        starParams.horizontalBias = 0.5F;
                        starParams.startToStart = activity.contentLayout.getId();
                        starParams.endToEnd = activity.contentLayout.getId();
                        starParams.topToTop = activity.contentLayout.getId();
                        starParams.bottomToBottom = activity.contentLayout.getId();
                        // Layout direction 1 is right-to-left.
                        star.setLayoutDirection(1);
                        ImageRequests.with(star).load(R.drawable.ic_star_active).prepare().into(star);
                        star.setLayoutParams(starParams);
                        activity.contentLayout.addView(star);
                        // The star flies from the center of the layout to the target view.
                        activity.starAnimator = ObjectAnimator.ofPropertyValuesHolder(star,
                                PropertyValuesHolder.ofFloat("x", activity.contentLayout.getPivotX(), activity.star6.getX()),
                                PropertyValuesHolder.ofFloat("y", activity.contentLayout.getPivotY(), activity.star6.getY()));
                        // The flight lasts as long as the praise sound when a media player exists,
                        // otherwise 1000 ms.
                        MediaPlayer player = SoundManager.getInstance().mediaPlayer;
                        ObjectAnimator starAnimator = activity.starAnimator;
                        if (player != null) {
                            starAnimator.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());
                        } else {
                            starAnimator.setDuration(1000L);
                        }
                        activity.starAnimator.addListener(new AlphabetAnimationListener(activity, star, 1));
                        activity.starAnimator.addPauseListener(new ViewRemovalListener(activity, star, 1));
                        activity.starAnimator.start();
                        return;
                    }
                }
                return;
            }
            case 17: {
                LessonFragment fragment = (LessonFragment) target;
                if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing() && state == 2) {
                    fragment.nextQuestion();
                }
                return;
            }
            case 18: {
                // Advances after one second. A game activity's own handler is reused, and created
                // on first need. Any other host gets a new Handler on the current thread's looper
                // and a different DelayedTask kind.
                BaseFragment fragment = (ReviewFragment) ((FragmentCallbacks) target).fragment;
                if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing() && state == 2) {
                    if (fragment.getHostActivity() != null) {
                        HostActivity host = fragment.getHostActivity();
                        if (host instanceof BaseGameActivity) {
                            BaseGameActivity gameActivity = (BaseGameActivity) host;
                            if (gameActivity.handler == null) {
                                gameActivity.handler = new Handler();
                            }
                            gameActivity.handler.postDelayed(new DelayedTask(this, 0), 1000L);
                            return;
                        }
                    }
                    new Handler().postDelayed(new DelayedTask(this, 1), 1000L);
                }
                return;
            }
            case 20: {
                Fruits_Chose_Word_By_Image activity = (Fruits_Chose_Word_By_Image) target;
                if (!activity.isFinishing() && state == 2) {
                    int count = Fruits_Chose_Word_By_Image.INITIAL_VALUE;
                    // The idle timer starts only while no ad is showing.
                    if (!activity.showingAds) {
                        activity.startIdleTimer();
                    }
                }
                return;
            }
            case 21: {
                Learning_Games_Coloring_Cars activity = (Learning_Games_Coloring_Cars) ((RoundCallbacks) target).activity;
                if (!activity.isFinishing()) {
                    int count = Learning_Games_Coloring_Cars.DEFAULT_STATE;
                    // Acts only while dragging is enabled: it restarts the idle timer around the
                    // parking animation and counts the event.
                    if (activity.dragEnabled && state == 2) {
                        CountDownTimer timer = activity.idleTimer;
                        if (timer != null) {
                            timer.cancel();
                            activity.idleTimer = null;
                        }
                        Learning_Games_Coloring_Cars.animateToParking(activity);
                        activity.idleCounter++;
                        activity.startIdleTimer();
                    }
                }
                return;
            }
            case 26: {
                Shoot_the_fruit activity = ((ShootCallbacks) target).activity;
                if (!activity.isFinishing()) {
                    int count = Shoot_the_fruit.ZERO;
                    // The directions sound plays only while shooting is allowed.
                    if (activity.canShoot && state == 2) {
                        SoundManager.getInstance().play(activity, LocaleUtils.getLocalizedSound(activity, R.raw.directions_target_fruits_with_arrow1), new SoundCallback(27, activity));
                    }
                }
                return;
            }
            default: {
                // Every kind not listed above lands here and treats target as the letter-sorting
                // screen.
                Sort_Same_Letters_of_Word activity = (Sort_Same_Letters_of_Word) target;
                if (!activity.isFinishing() && state == 2) {
                    int count = Sort_Same_Letters_of_Word.defaultIndex;
                    activity.startIdleTimer();
                }
                return;
            }
        }
    }

    /**
     * Kind 5 wraps a service client for onConnectionResult; a null client fails at once with
     * NullPointerException.
     */
    public CallbackDispatcher2(ServiceClient client) {
        kind = 5;
        Objects.requireNonNull(client);
        this.target = client;
    }

    /**
     * Kind 0 constructor used by getInstance. It creates the shared PreferenceStore on first use
     * and initializes the context helper. getInstance calls it under the class lock.
     */
    public CallbackDispatcher2(Context context) {
        kind = 0;
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context, 1);
        }
        target = PreferenceStore.instance;
        ContextInitializer.initialize(context);
    }

    /**
     * The caller must pass a target whose type matches what the chosen kind's callbacks cast it
     * to.
     */
    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
