/*
 * Routes many unrelated callbacks through one object whose kind number picks the behaviour and
 * whose payload holds what that behaviour acts on, such as a game screen, a SignalSource, a
 * ByteBuffer, an encoder list or a float array. Most methods cast payload to the type their kind
 * needs, so each constructor must pair the kind with the right payload. The callbacks cover game
 * events, WebView messages that open and close ad sessions, permission results and timed signal
 * fetches. Other methods read big-endian bytes, look up encoders by class, wrap drawables and
 * parse SVG path data. A shared kind-24 instance comes with a SoundPool that can be released and
 * rebuilt.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.TextView;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A method does useful work only on an instance built with the kind and payload it expects;
 * nothing in the type system ties an interface to a kind.
 */
public class TaggedDispatcher implements

        WebMessageListenerBoundaryInterface,
        ClickReceiver,
        DrawableTranscoder,
        Ad_Listener_Plus,
        ByteReader,
        ResultCallback,
        DispatchTarget
{

    public static TaggedDispatcher globalInstance;
    /**
     * Only getSharedInstance assigns this here, and only while it is null; it is built by the
     * constructor that sets kind alone, so its payload starts out null.
     */
    public static TaggedDispatcher sharedInstance;
    /**
     * Shared by all callers of getSharedInstance; releaseSoundPool nulls it, so the next
     * getSharedInstance call builds a fresh pool while returning the same shared instance.
     */
    public static SoundPool soundPool;
    public static final Object sLock = new Object();
    /**
     * Selects the branch each multi-purpose method takes and the type payload must hold; for
     * example 13 goes with a ByteBuffer, 28 with a list of EncoderEntry objects, 1 with a
     * SignalSource and 22 with a View.
     */
    public final int kind;
    /**
     * The object the current kind works on; methods cast it without checks, so a mismatched kind
     * and payload ends in ClassCastException, and parsePathData may swap it for a larger float
     * array.
     */
    public Object payload;

    /**
     * The field is cleared only after release returns; if release throws IllegalStateException the
     * exception is dropped and the field keeps the old pool, so getSharedInstance will not build a
     * new one.
     */
    public static void releaseSoundPool() {
        if (soundPool != null) {
            try {
                soundPool.release();
                soundPool = null;
            } catch (IllegalStateException e) {
                e.fillInStackTrace();
            }
        }

    }

    public static TaggedDispatcher getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TaggedDispatcher(24, false);
        }
        // The pool is checked on every call, not only when the shared instance is first made, so a
        // pool dropped by releaseSoundPool is rebuilt here.
        if (soundPool == null) {
            // Game usage with sonification content marks these as interface sounds for the
            // platform; the pool mixes at most 10 streams at once.
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(attrs)
                    .build();
        }
        return sharedInstance;
    }



    /**
     * Only kinds 6 and 28 get a ready-made payload; every other kind gets a node provider built
     * around this instance, the API 26 variant on Android 8.0 and later and the API 19 variant
     * before that.
     */
    public TaggedDispatcher(int i) {
        this.kind = i;
        switch (kind) {
            case 6:
                this.payload = new AtomicInteger(0);
                break;
            // This list is what findComponentByClass scans under the instance lock.
            case 28:
                this.payload = new ArrayList<>();
                break;
            default:
                this.payload = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderApi19(this);

        }
    }

    /**
     * Ad-listener callback where i is an event code; only code 4 does anything for kinds 10 and
     * 12, and only codes 3 and 6 for kind 21 and the default branch.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int i) {
        switch (kind) {
            case 10: {
                Color_Bee_Drag color_Bee_Drag = (Color_Bee_Drag) payload;
                // The stored height is a guard: the flyers are reset only when code 4 arrives with
                // a height different from the last one seen. Example: counter 0 and height 150
                // runs the reset and stores 150; a second call at 150 returns at once.
                if (i != 4 || color_Bee_Drag.isFinishing() || color_Bee_Drag.counter == color_Bee_Drag.adsContent.getHeight()) {
                    return;
                }
                color_Bee_Drag.counter = color_Bee_Drag.adsContent.getHeight();
                ((FlyingBeeView) color_Bee_Drag.beeRender.get_screen()).initFlyers();
                return;
            }
            case 12: {
                Complete_blanks complete_blanks = ((ActivityTask2) payload).activity;
                if (i != 4 || complete_blanks.isFinishing() || complete_blanks.pendingCount == complete_blanks.adsContent.getHeight()) {
                    return;
                }
                complete_blanks.pendingCount = complete_blanks.adsContent.getHeight();
                // Anchoring the image's bottom to the top of the ad container with vertical bias
                // 1.0 keeps it resting right above the ads whatever height they take; the same
                // height guard as kind 10 stops repeats.
                ConstraintParams constraintParams = (ConstraintParams) complete_blanks.jellyfishImage.getLayoutParams();
                constraintParams.bottomToTop = complete_blanks.adsContent.getId();
                constraintParams.verticalBias = 1.0f;
                complete_blanks.jellyfishImage.setLayoutParams(constraintParams);
                return;
            }
            case 21: {
                // Codes 3 and 6 both start a new round; any other code is ignored.
                if (i != 6 && i != 3) {
                    return;
                }
                Fruits_Shopping fruits_Shopping = (Fruits_Shopping) payload;
                int marker = Fruits_Shopping.defaultState;
                fruits_Shopping.setupRound();
                return;
            }
            default: {
                // Every kind other than 10, 12 and 21 lands here, so payload must be a
                // TaggedWrapper holding a Shoot_the_fruit, or the cast throws ClassCastException.
                if (i != 6 && i != 3) {
                    return;
                }
                Shoot_the_fruit shoot_the_fruit = (Shoot_the_fruit) ((TaggedWrapper) payload).value;
                int marker = Shoot_the_fruit.ZERO;
                // The task goes onto the content view's queue instead of running now, so it runs
                // on the UI thread after the current work finishes.
                shoot_the_fruit.contentParent.post(new ActivityTask(shoot_the_fruit, 1));
            }
        }

    }

    /**
     * Status callback where i is a status code; 2 drives most branches and 1 is used by kinds 11,
     * 17 and 19. Most branches return first when their activity is finishing or their fragment has
     * no live host, so late callbacks after a screen closes do nothing.
     */
    @Override
    public void onStatus(int i) {
        switch (kind) {
            case 3: {
                Alphabet_Balloon alphabet_Balloon = ((GameActivityRef) payload).activity;
                if (alphabet_Balloon.isFinishing()) {
                    return;
                }
                if (i == 2) {
                    ProgressRecord progressRecord = alphabet_Balloon.gameSession;
                    if (progressRecord != null && progressRecord.getShowHelp() == 0) {
                        Alphabet_Balloon.startBurstEmitter(alphabet_Balloon);
                    }
                }

                return;
            }
            case 4: {
                Amusment_Park_Number amusment_Park_Number = (Amusment_Park_Number) ((IdleCountdownTimer) payload).activity;
                if (amusment_Park_Number.isFinishing()) {
                    return;
                }
                int marker = Amusment_Park_Number.defaultValue;
                // Acts only once the screen is initialized, so a status 2 arriving during setup is
                // dropped.
                if (amusment_Park_Number.initialized && i == 2) {
                    // The old countdown is cancelled and cleared before startCountdown makes a new
                    // one, so the old timer cannot keep ticking beside the new one; remainingCount
                    // goes up by one per status 2.
                    CountDownTimer countDownTimer = amusment_Park_Number.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        amusment_Park_Number.countDownTimer = null;
                    }
                    Amusment_Park_Number.setupCloudAnimation(amusment_Park_Number);
                    amusment_Park_Number.remainingCount++;
                    Amusment_Park_Number.startCountdown(amusment_Park_Number);
                }

                return;
            }
            case 5: {
                Animals_Drag_And_Drop animals_Drag_And_Drop = (Animals_Drag_And_Drop) ((IdleCountdownTimer) payload).activity;
                if (animals_Drag_And_Drop.isFinishing()) {
                    return;
                }
                if (i == 2) {
                    int marker = Animals_Drag_And_Drop.INITIAL_STATE;
                    // Same cancel, act, count and restart order as kind 4; wrongInThisRound goes
                    // up by one per status 2 before the idle countdown starts again.
                    CountDownTimer countDownTimer2 = animals_Drag_And_Drop.idleTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        animals_Drag_And_Drop.idleTimer = null;
                    }
                    Animals_Drag_And_Drop.showHint(animals_Drag_And_Drop);
                    animals_Drag_And_Drop.wrongInThisRound++;
                    animals_Drag_And_Drop.startIdleCountdown();
                }


                return;
            }
            case 8: {
                Chose_Word_By_Image chose_Word_By_Image = (Chose_Word_By_Image) payload;
                if (chose_Word_By_Image.isFinishing()) {
                    return;
                }
                if (i == 2) {
                    int marker = Chose_Word_By_Image.INITIAL_STATE;
                    chose_Word_By_Image.startRound();
                }
                return;
            }
            case 11: {
                Color_Train color_Train = (Color_Train) payload;
                if (color_Train.isFinishing()) {
                    return;
                }
                // Status 1 swaps in the animation: any view carrying lottieTaskId as its tag is
                // removed first so the layout holds one copy, then lottieView is added and played.
                if (i == 1) {
                    View findViewWithTag = color_Train.parentLayout.findViewWithTag(color_Train.lottieTaskId);
                    if (findViewWithTag != null) {
                        color_Train.parentLayout.removeView(findViewWithTag);
                    }
                    color_Train.parentLayout.addView(color_Train.lottieView);
                    color_Train.lottieView.playAnimation();
                }
                // Status 2 removes lottieView again, so a status 1 followed by a status 2 shows
                // the animation for the time between the two calls.
                if (i != 2) {
                    return;
                }
                color_Train.parentLayout.removeView(color_Train.lottieView);


                return;
            }
            case 14: {
                Drag_Drop drag_Drop = (Drag_Drop) payload;
                if (drag_Drop.isFinishing()) {
                    return;
                }
                if (i == 2) {
                    // Stores half of the image's width and height before the idle timer is
                    // scheduled; a 120 by 80 image gives 60 and 40.
                    drag_Drop.xDelta = drag_Drop.draggableImage1.getWidth() / 2.0f;
                    drag_Drop.yDelta = drag_Drop.draggableImage1.getHeight() / 2.0f;
                    drag_Drop.scheduleIdleTimer();
                }


                return;
            }
            case 17: {
                // Unlike most branches, this one does not check whether the host activity is
                // finishing.
                AnimalsStarLevelFragment pageFragment = (AnimalsStarLevelFragment) payload;
                // State 2 always moves to the next animal. State 1 does so only when the page is
                // not playing its own sounds.
                if (pageFragment.getHostActivity() != null && i == 2) {
                    All_Animals_Activity all_Animals_Activity2 = (All_Animals_Activity) pageFragment.getHostActivity();
                    if (all_Animals_Activity2 != null) {
                        all_Animals_Activity2.openNextPage();
                    }
                } else if (pageFragment.getHostActivity() != null && i == 1 && !pageFragment.playing) {
                    All_Animals_Activity all_Animals_Activity3 = (All_Animals_Activity) pageFragment.getHostActivity();
                    if (all_Animals_Activity3 != null) {
                        all_Animals_Activity3.openNextPage();
                    }
                }

                return;
            }
            case 18: {
                AnimalDragDropFragment dragDropFragment = (AnimalDragDropFragment) payload;
                if (dragDropFragment.getHostActivity() == null || dragDropFragment.getHostActivity().isFinishing()) {
                    return;
                }

                if (i == 2) {
                    // The cast assumes the host is an All_Animals_Activity.
                    All_Animals_Activity all_Animals_Activity = (All_Animals_Activity) dragDropFragment.getHostActivity();
                    if (all_Animals_Activity != null) {
                        // Builds a star view sized like star3 by copying its percent width and
                        // height, centred in content_parent by 0.5 biases and bounded below by the
                        // top of the ad container.
                        Image_View_Width_Same_Height_By_Width_Default image_View_Width_Same_Height_By_Width_Default = new Image_View_Width_Same_Height_By_Width_Default(all_Animals_Activity);
                        image_View_Width_Same_Height_By_Width_Default.setIs_height(true);
                        ConstraintParams constraintParams2 = new ConstraintParams(-2, 0);
                        ConstraintParams constraintParams3 = (ConstraintParams) all_Animals_Activity.star3.getLayoutParams();
                        constraintParams2.matchConstraintPercentWidth = constraintParams3.matchConstraintPercentWidth;
                        constraintParams2.matchConstraintPercentHeight = constraintParams3.matchConstraintPercentHeight;
                        constraintParams2.verticalBias = 0.5f;
                        constraintParams2.horizontalBias = 0.5f;
                        constraintParams2.startToStart = all_Animals_Activity.content_parent.getId();
                        constraintParams2.endToEnd = all_Animals_Activity.content_parent.getId();
                        constraintParams2.topToTop = all_Animals_Activity.content_parent.getId();
                        constraintParams2.bottomToTop = all_Animals_Activity.content_ads_content.getId();
                        // 1 is the platform's right-to-left layout direction.
                        image_View_Width_Same_Height_By_Width_Default.setLayoutDirection(1);
                        ImageLoader2.with(image_View_Width_Same_Height_By_Width_Default).load(R.drawable.ic_star_active).fit().into(image_View_Width_Same_Height_By_Width_Default);
                        image_View_Width_Same_Height_By_Width_Default.setLayoutParams(constraintParams2);
                        all_Animals_Activity.content_parent.addView(image_View_Width_Same_Height_By_Width_Default);
                        // The star flies from the parent's pivot point to star3's current x and y
                        // over 1000 ms; the animator is stored in the activity's star_animation
                        // field before its listeners, which get the new view and the value 3, are
                        // added and it starts.
                        ObjectAnimator starAnimator = ObjectAnimator.ofPropertyValuesHolder(image_View_Width_Same_Height_By_Width_Default, PropertyValuesHolder.ofFloat("x", all_Animals_Activity.content_parent.getPivotX(), all_Animals_Activity.star3.getX()), PropertyValuesHolder.ofFloat("y", all_Animals_Activity.content_parent.getPivotY(), all_Animals_Activity.star3.getY()));
                        all_Animals_Activity.star_animation = starAnimator;
                        starAnimator.setDuration(1000L);
                        all_Animals_Activity.star_animation.addListener(new StarAnimationListener(all_Animals_Activity, image_View_Width_Same_Height_By_Width_Default, 3));
                        all_Animals_Activity.star_animation.addPauseListener(new StarPauseListener(all_Animals_Activity, image_View_Width_Same_Height_By_Width_Default, 3));
                        all_Animals_Activity.star_animation.start();
                    }
                }

                return;
            }
            case 19: {
                FruitsShoppingFragment fruitsShoppingFragment = (FruitsShoppingFragment) payload;
                if (fruitsShoppingFragment.getHostActivity() == null || fruitsShoppingFragment.getHostActivity().isFinishing()) {
                    return;
                }
                if (1 == i) {
                    // Status 1 records the horizontal centre and the height of the basket group as
                    // the target; a 300 by 200 basket gives 150 and 200. These come from the
                    // basket's size alone, not its position.
                    fruitsShoppingFragment.targetX = fruitsShoppingFragment.basketGroup.getWidth() / 2.0f;
                    fruitsShoppingFragment.targetY = fruitsShoppingFragment.basketGroup.getHeight();
                }

                return;
            }
            case 20: {
                Fruits_Chose_Word_By_Image fruits_Chose_Word_By_Image = (Fruits_Chose_Word_By_Image) ((IdleCountdownTimer) payload).activity;
                if (fruits_Chose_Word_By_Image.isFinishing()) {
                    return;
                }
                if (i == 2) {
                    int marker = Fruits_Chose_Word_By_Image.INITIAL_VALUE;
                    // Same cancel, celebrate, count and restart order as kinds 4 and 5, with
                    // idleSecs going up by one per status 2.
                    fruits_Chose_Word_By_Image.cancelIdleTimer();
                    Fruits_Chose_Word_By_Image.startCelebration(fruits_Chose_Word_By_Image);
                    fruits_Chose_Word_By_Image.idleSecs++;
                    fruits_Chose_Word_By_Image.startIdleTimer();
                }

                return;
            }
            case 23: {
                Learning_Games_Coloring_Cars learning_Games_Coloring_Cars = (Learning_Games_Coloring_Cars) payload;
                if (learning_Games_Coloring_Cars.isDestroyed() || learning_Games_Coloring_Cars.isFinishing()) {
                    return;
                }
                int marker = Learning_Games_Coloring_Cars.DEFAULT_STATE;
                // Nothing starts while an action is pending; otherwise every car whose holder
                // state is 0 is put in a random lane and set moving.
                if (!learning_Games_Coloring_Cars.hasPendingAction) {
                    // Lane x positions are 36, 50 and 64.2 percent of the free width, the layout
                    // width minus one car width. Example: layout 1000 and car 200 give free width
                    // 800 and lanes at 288, 400 and 513.6.
                    int width2 = learning_Games_Coloring_Cars.parentLayout.getWidth() - learning_Games_Coloring_Cars.carImage1.getWidth();
                    int heightPixels = learning_Games_Coloring_Cars.getResources().getDisplayMetrics().heightPixels;
                    float laneWidth = width2;
                    float[] lanes = {0.36f * laneWidth, 0.5f * laneWidth, laneWidth * 0.642f};
                    Random random = new Random();
                    // Base trip time in ms is layout height times 1000 over car height, plus 1500
                    // added below; a 2000 px layout and a 250 px car give 8000 + 1500 = 9500 ms.
                    // carImage1 must have a nonzero height, since this is integer division and
                    // zero throws ArithmeticException.
                    long height = learning_Games_Coloring_Cars.parentLayout.getHeight() * 1000L / learning_Games_Coloring_Cars.carImage1.getHeight();
                    // The shared guard counter is reset so loopLimitReached starts from zero for
                    // this pass; the loop also ends early if that guard reports its limit.
                    LocaleUtils.loopCounter = 0;
                    for (int index = 0; index < learning_Games_Coloring_Cars.carHolders.size() && !LocaleUtils.loopLimitReached(); index++) {
                        if (((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).state == 0) {
                            ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).carView.setX(lanes[random.nextInt(3)]);
                            ObjectAnimator existing = ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).animator;
                            ArrayList cars = learning_Games_Coloring_Cars.carHolders;
                            if (existing == null) {
                                // A new animator moves the car from one car height below the
                                // screen bottom to one car height above the top, so it enters and
                                // leaves out of view; each car's start is delayed 1500 ms times
                                // its index, which staggers them.
                                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((CarHolder) cars.get(index)).carView, "Y", ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).carView.getHeight() + heightPixels, -((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).carView.getHeight());
                                ofFloat.setInterpolator(new LinearInterpolator());
                                ofFloat.setDuration((int) (height + 1500L));
                                // Repeat count 10 gives 11 passes in all; mode 1 is the platform's
                                // restart mode, so each pass begins again at the bottom.
                                ofFloat.setRepeatCount(10);
                                ofFloat.setRepeatMode(1);
                                ofFloat.setStartDelay(1500L * index);
                                ofFloat.addListener(new CarAnimatorListener(learning_Games_Coloring_Cars, index));
                                ofFloat.start();
                                ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).animator = ofFloat;
                            } else {
                                // An existing animator is reused: the car is first moved one car
                                // height below the layout's bottom edge, then the same animator
                                // starts again.
                                View view = ((CarHolder) cars.get(index)).carView;
                                int roadHeight = learning_Games_Coloring_Cars.parentLayout.getHeight();
                                view.setY(((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).carView.getHeight() + roadHeight);
                                ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).animator.start();
                            }
                            ((CarHolder) learning_Games_Coloring_Cars.carHolders.get(index)).carView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The idle timer and dragging are switched on last, once every idle car has
                    // been placed and started.
                    learning_Games_Coloring_Cars.startIdleTimer();
                    learning_Games_Coloring_Cars.dragEnabled = true;


                }
                return;
            }
            default: {
                // Every kind not listed above lands here, so payload must be a Puzzle_Game_Shape.
                Puzzle_Game_Shape puzzle_Game_Shape = (Puzzle_Game_Shape) payload;
                if (puzzle_Game_Shape.isFinishing()) {
                    return;
                }
                int marker = Puzzle_Game_Shape.$stable;
                // On status 2 with no pending action, and only when the registry reports active
                // fragments, each level fragment class is looked up by its name and any match is
                // passed to ImageLoader.u with the registry.
                if (!puzzle_Game_Shape.hasPendingAction && i == 2) {
                    FragmentRegistry registry = puzzle_Game_Shape.getFragmentRegistry();
                    if (registry.store.getActive().size() > 0) {
                        Class[] fragmentClasses = puzzle_Game_Shape.levelFragmentClasses;
                        for (Class fragmentClass : fragmentClasses) {
                            BaseFragment fragment = registry.findByTag(fragmentClass.getName());
                            if (fragment != null) {
                                ImageLoader.u(registry, fragment);
                            }
                        }
                    }
                    // The view moves from its left plus pivot x and its y plus pivot y to half the
                    // parent's width and height while scaling to 1.7. Example: left 100, pivot 50
                    // and a 600-wide parent move x from 150 to 300.
                    float left = puzzle_Game_Shape.contentFragment.getLeft() + puzzle_Game_Shape.contentFragment.getPivotX();
                    float width = puzzle_Game_Shape.parentContent.getWidth() / 2.0f;
                    float y = puzzle_Game_Shape.contentFragment.getY();
                    ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(puzzle_Game_Shape.contentFragment, PropertyValuesHolder.ofFloat("x", left, width), PropertyValuesHolder.ofFloat("y", puzzle_Game_Shape.contentFragment.getPivotY() + y, puzzle_Game_Shape.parentContent.getHeight() / 2.0f), PropertyValuesHolder.ofFloat("scaleX", 1.7f), PropertyValuesHolder.ofFloat("scaleY", 1.7f));
                    moveAnimator.setDuration(1000L);
                    moveAnimator.setInterpolator(new LinearInterpolator());
                    // The pulse swings scale between 1.5 and 1.7 every 500 ms; repeat count 5 with
                    // mode 2, the platform's reverse mode, gives six swings that bounce back and
                    // forth.
                    ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(puzzle_Game_Shape.contentFragment, PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.7f), PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.7f));
                    pulseAnimator.setDuration(500L);
                    pulseAnimator.setRepeatCount(5);
                    pulseAnimator.setRepeatMode(2);
                    // Auto-cancel makes starting either animator cancel any running animator on
                    // the same view with the same properties.
                    pulseAnimator.setAutoCancel(true);
                    moveAnimator.setAutoCancel(true);
                    AnimatorSet animatorSet = new AnimatorSet();
                    puzzle_Game_Shape.animator = animatorSet;
                    animatorSet.setTarget(puzzle_Game_Shape.contentFragment);
                    // playSequentially runs the move first and the pulse only after it ends; the
                    // set is kept in the activity's animator field.
                    puzzle_Game_Shape.animator.playSequentially(moveAnimator, pulseAnimator);
                    puzzle_Game_Shape.animator.start();
                }
            }
        }
    }


    /**
     * Receives a message posted from page script through the WebView listener boundary and passes
     * JSON commands to the session holder reached through payload, which must be an
     * SdkChromiumTranslator.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // Each raw InvocationHandler is wrapped as the boundary interface it stands for before any
        // call is made on it.
        WebMessageBoundaryInterface boundaryInterface = (WebMessageBoundaryInterface) CommonUtil.createProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = boundaryInterface.getPorts();
        // Each transferred port is wrapped in a kind-28 ComponentDispatcher holding its port
        // proxy; the array has one slot per port and is empty for a message without ports.
        ComponentDispatcher[] ports2 = new ComponentDispatcher[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler3 = ports[i];
            ComponentDispatcher componentDispatcher = new ComponentDispatcher(28);
            componentDispatcher.target = (WebMessagePortBoundaryInterface) CommonUtil.createProxy(WebMessagePortBoundaryInterface.class, invocationHandler3);
            ports2[i] = componentDispatcher;
        }

        WebMessageData answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer = null;
        // When the array-buffer feature is supported the payload reports its type, 0 for string
        // data and 1 for bytes; any other type leaves the data null. Without the feature only
        // string data is read.
        if (WebFeatures.ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) CommonUtil.createProxy(WebMessagePayloadBoundaryInterface.class, boundaryInterface.getMessagePayload());
            switch (messagePayload.getType()) {
                case 0:
                    answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer = new WebMessageData(11, messagePayload.getAsString());
                    break;
                case 1:
                    answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer = new WebMessageData(messagePayload.getAsArrayBuffer());
                    break;

            }

        } else {

            answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer = new WebMessageData(11, boundaryInterface.getData());

        }
        // Null data means an unknown payload type, and the message is ignored with no reply.
        if (answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer != null) {
            JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) CommonUtil.createProxy(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxy replyChannel = (ReplyProxy) replyProxy.getOrCreatePeer(new PeerFactory(2, replyProxy));
            CallbackHolder value = (CallbackHolder) ((SdkChromiumTranslator) payload).target;
            int dataType = answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer.type;
            // Only string data is handled; anything else throws IllegalStateException out of this
            // listener.
            if (dataType != 0) {
                String errorMessage = StringUtil.concat(new StringBuilder("Wrong data accessor type detected. "), dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(errorMessage);
            }
            String message = (String) answerContextWebMessagePayloadBoundaryInterfaceClassAsArrayBuffer.value;

            try {
                // Expected shape: {"method":"finishSession","data":{"adSessionId":"s1"}}.
                // data.adSessionId is read before the method is checked, so a message without it
                // fails with JSONException even when its method is neither of the two handled.
                JSONObject jSONObject = new JSONObject(message);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                if (string.equals("startSession")) {
                    value.startSession(string2);
                } else {
                    if (string.equals("finishSession")) {
                        // finishSession finishes the session and removes it from the map; an
                        // unknown id is ignored, so finishing the same id twice does nothing the
                        // second time.
                        HashMap map = value.sessions;
                        AdSession adSession = (AdSession) map.get(string2);
                        if (adSession != null) {
                            adSession.finish();
                            map.remove(string2);
                        }
                    }

                }
            } catch (JSONException e) {
                // Malformed JSON and missing keys are logged here and not thrown, so the page gets
                // no error back.
                AdLogger.error("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    public void onSessionEvent(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    /**
     * Hit-tests a dropped bubble against the fish views and reports on the UI thread: a match when
     * the first enabled fish whose widened box holds the point has a tag equal to the bubble text,
     * a mismatch when its tag differs, and a miss when no fish is hit. f and f2 are compared with
     * getLocationOnScreen results, so they must be screen coordinates.
     */
    public void findViewAt(Bubble dragItem, float f, float f2) {
        Missing_Numbers missing_Numbers = (Missing_Numbers) payload;
        RectF rectF = dragItem.bounds;
        int itemWidth = (int) rectF.width();
        int itemQuarterHeight = (int) (rectF.height() / 4.0f);
        // Resets the shared loop guard; the scan ends with no hit when it runs past the list or
        // the guard reports its limit.
        LocaleUtils.loopCounter = 0;
        int index = 0;
        View view;
        while (true) {
            if (index == missing_Numbers.fishViews.size() || LocaleUtils.loopLimitReached()) {
                view = null;
                break;
            }
            view = (View) missing_Numbers.fishViews.get(index);
            // Disabled fish are skipped.
            if (view.isEnabled()) {
                int[] location = {0, 0};
                view.getLocationOnScreen(location);
                // The box grows a full bubble width to the left, a third of it to the right, a
                // quarter bubble height above, and a third of the first fish's height below, so
                // fishViews[0] must be a TextView. Example: bubble 90 by 40, fish at (200, 300)
                // sized 100 by 60, first fish 60 high: x 110 to 330, y 290 to 380.
                Point point = new Point(location[0] - itemWidth, location[1] - itemQuarterHeight);
                Point point2 = new Point(location[0] + view.getWidth() + itemWidth / 3, point.y + view.getHeight() + itemQuarterHeight);
                point2.y = ((TextView) missing_Numbers.fishViews.get(0)).getHeight() / 3 + point2.y;
                if (f >= point.x && f <= point2.x && f2 >= point.y && f2 <= point2.y) {
                    break;
                }
            }
            index++;
        }
        if (view != null) {
            // The tag's string must equal the bubble text exactly; a hit fish must carry a
            // non-null tag.
            if (view.getTag().toString().equals(dragItem.text)) {
                missing_Numbers.runOnUiThread(new DispatchTask(this, view, dragItem, 3, false));
                return;
            }
            // Both the wrong-fish and the missed cases also speak the bubble's text.
            missing_Numbers.runOnUiThread(new DispatchRunnable2(11, this, dragItem, false));
            missing_Numbers.speaker.say(dragItem.text);
            return;
        }
        missing_Numbers.runOnUiThread(new FeedbackRunnable(this, 0));
        missing_Numbers.speaker.say(dragItem.text);
    }

    /**
     * Delivers a permission result map of names to granted flags to the fragment that asked first.
     * Each true becomes 0 and each false -1, matched to names by position in the map's iteration
     * order, so {a=true, b=false} arrives as names [a, b] with results [0, -1].
     */
    @Override
    public void onResult(Object obj) {
        Map map2 = (Map) obj;
        FragmentRegistry registry = (FragmentRegistry) payload;
        String[] strArr = (String[]) map2.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map2.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // Requests are answered oldest first: the first queued request is taken off even when its
        // fragment is no longer found.
        LaunchedRequest request = (LaunchedRequest) registry.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.who;
        BaseFragment fragment = registry.store.findByWho(str);
        // A result for a fragment that has gone away is logged and dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        } else {
            fragment.onRequestPermissionsResult(request.requestCode, strArr, iArr);
        }
    }

    /**
     * Fetches a signal string within a time limit and turns failures into fixed codes: "17" on a
     * timeout with no usable cache, "3" when the task fails, and an empty string when the thread
     * is interrupted.
     */
    public String fetchSignal(Context context) {
        SignalSource source = (SignalSource) this.payload;
        SessionTracker tracker = source.tracker;
        EventLogger eventLogger = source.eventLogger;
        long lastSignalTime = source.lastSignalTime;
        boolean hasCache = source.hasCache;
        boolean useCache = false;
        // A cached signal is usable when one exists and is no older than cacheTtlMs; with a 60000
        // ms limit, a signal from 30000 ms ago counts. This is decided once, before the wait
        // starts.
        if (hasCache && System.currentTimeMillis() - lastSignalTime <= source.cacheTtlMs) {
            useCache = true;
        }
        Timing timing = eventLogger.startTiming(3);
        try {
            timing.begin();
            ClientHolder holder = source.clientHolder;
            ClientFuture client;
            // The client is read under the holder's lock; a null client throws
            // NullPointerException, which the Throwable catch below records and rethrows.
            synchronized (holder) {
                client = (ClientFuture) holder.client;
                if (client == null) {
                    throw null;
                }
            }
            // With a usable cache the wait is bounded by cachedTimeoutMs, otherwise by timeoutMs.
            return (String) TaskUtil.transformAsync(client, new SignalTask(15, source, context), DirectExecutor.INSTANCE).get(useCache ? source.cachedTimeoutMs : source.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException unused) {
            // On timeout a usable cache answers with the signal stored for lastSignalTime;
            // otherwise event 56 is logged and code 17 returned.
            if (useCache) {
                return ((CachedSignals) source.cacheProvider.get()).get(lastSignalTime);
            }
            eventLogger.logEvent(56);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            // The cause is recorded when present, falling back to the wrapping exception itself.
            Throwable cause = e.getCause();
            timing.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e2) {
            // The interrupt flag is set again so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            timing.fail(e2);
            return "";
        } catch (Throwable th) {
            timing.fail(th);
            throw th;
        } finally {
            // Runs on every exit, the rethrow included, so each timing begun here is finished and
            // the tracker ended once per call.
            timing.finish();
            tracker.end();
        }
    }

    /**
     * Same flow as fetchSignal for a signal tied to a string and a view, but with no cache: timing
     * kind 5, the wait is always timeoutMs, and event 58 is logged on timeout.
     */
    public String fetchSignalForView(Context context, String str, View view) {
        SignalSource source = (SignalSource) this.payload;
        SessionTracker tracker = source.tracker;
        EventLogger eventLogger = source.eventLogger;
        Timing timing = eventLogger.startTiming(5);
        try {
            timing.begin();
            ClientHolder holder = source.clientHolder;
            ClientFuture client;
            synchronized (holder) {
                client = (ClientFuture) holder.client;
                if (client == null) {
                    throw null;
                }
            }
            return (String) TaskUtil.transformAsync(client, new ViewSignalTask(source, context, str, view, 8), DirectExecutor.INSTANCE).get(source.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException unused) {
            eventLogger.logEvent(58);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            timing.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e2) {
            Thread.currentThread().interrupt();
            timing.fail(e2);
            return "";
        } catch (Throwable th) {
            timing.fail(th);
            throw th;
        } finally {
            timing.finish();
            tracker.end();
        }
    }

    public void dispatchTouch(MotionEvent motionEvent) {
        // Touches go to the handler behind touchRouter; when its reference yields null, event 54
        // is logged and the touch is dropped.
        TouchRouter touchRouter = ((SignalSource) this.payload).touchRouter;
        TouchHandler touchHandler = (TouchHandler) touchRouter.handlerRef.get();
        if (touchHandler == null) {
            touchRouter.eventLogger.logEvent(54);
        } else {
            touchHandler.onTouch(motionEvent);
        }
    }

    public NodeInfo getChildFragment(int i) {
        return null;
    }

    public NodeInfo getParentFragment(int i) {
        return null;
    }

    /**
     * Returns the encoder of the first entry whose data class is cls or a supertype of it, or null
     * if none matches. Order matters: with entries for Object then String, a String lookup gets
     * the Object entry's encoder. The scan holds this object's lock, so list changes made under
     * the same lock cannot interleave with it.
     */
    public DataEncoder findComponentByClass(Class cls) {
        synchronized (this) {
            int size = ((ArrayList) payload).size();
            for (int i = 0; i < size; i++) {
                EncoderEntry entry = (EncoderEntry) ((ArrayList) payload).get(i);
                if (entry.dataClass.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
            }

            return null;
        }
    }

    /**
     * Reports to the boundary layer the feature names this listener handles.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public boolean handleAction(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        // A non-null resource is wrapped with the Resources held in payload; options are not used,
        // and a null resource gives null.
        Resources resources = (Resources) this.payload;
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(resources, resource);
    }

    /**
     * Handles an answer pick: i is compared with the screen's pending index to judge it, and i2 is
     * the chosen item's id. validid and gameCounter count repeated wrong picks of one id, and that
     * count is saved with the next correct answer.
     */
    public void onAnswerSelected(int i, int i2) {
        Color_Amusment_Park color_Amusment_Park = (Color_Amusment_Park) payload;
        if (i == color_Amusment_Park.gameScreen.pendingIndex) {
            color_Amusment_Park.currentLevel++;
            // Only the step to exactly 5 runs UiTask 0; later correct answers pass 5 without
            // running it again.
            if (color_Amusment_Park.currentLevel == 5) {
                color_Amusment_Park.runOnUiThread(new UiTask(this, 0));
            }
            // The wrong-pick count is kept only when those picks were of this same id. Example:
            // wrong on 7, wrong on 7 again (count 1), then correct on 7 records 1; a correct pick
            // on 8 instead records 0.
            if (color_Amusment_Park.validid.equals("") || !color_Amusment_Park.validid.equals(String.valueOf(i2))) {
                color_Amusment_Park.gameCounter = 0;
                color_Amusment_Park.validid = "";
            }
            AppContainer.get(color_Amusment_Park).getProgressDao().recordAnswer(color_Amusment_Park.progressId, i2, color_Amusment_Park, color_Amusment_Park.gameCounter);
            // Reset after saving so the next question counts from zero; validid keeps its value.
            color_Amusment_Park.gameCounter = 0;

            SoundManager.getInstance().play(color_Amusment_Park, AppConstants.colorSound(i2), new SoundCallback(8, this));
            return;
        }
        // A wrong pick of the same id as the last one adds one; a wrong pick of a new id remembers
        // that id and starts again at 0.
        if (color_Amusment_Park.validid.equals(String.valueOf(i2))) {
            color_Amusment_Park.gameCounter++;
        } else {
            color_Amusment_Park.validid = String.valueOf(i2);
            color_Amusment_Park.gameCounter = 0;
        }
        color_Amusment_Park.runOnUiThread(new UiTask(this, 1));

    }

    /**
     * Sets only kind and leaves payload null; the boolean is ignored. getSharedInstance uses this
     * form, so no node provider is built.
     */
    public TaggedDispatcher(int i, boolean unused) {
        this.kind = i;
    }

    /**
     * Kind-1 instance whose payload is the SignalSource from a new SignalComponent, the form
     * fetchSignal, fetchSignalForView and dispatchTouch need. A null context or config throws
     * NullPointerException before anything is built.
     */
    public TaggedDispatcher(Context context, AdConfig adConfig, SignalOptions signalOptions) {
        this.kind = 1;
        Objects.requireNonNull(context);
        Objects.requireNonNull(adConfig);
        SignalComponent component = new SignalComponent(adConfig, context, signalOptions);
        this.payload = (SignalSource) ((LazyProvider) component.sourceProvider).get();
    }

    /**
     * Kind 22 with the view as payload; both fields are set before a task holding this instance is
     * handed to MainThread.post.
     */
    public TaggedDispatcher(View view) {
        this.kind = 22;
        this.payload = view;
        MainThread.post(new ViewTask(6, this));
    }

    /**
     * General form that stores any pairing; the caller must supply the payload type that the
     * kind's methods cast to.
     */
    public TaggedDispatcher(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * The order is set on the caller's own buffer, so it stays big-endian for anyone else using
     * that buffer.
     */
    public TaggedDispatcher(ByteBuffer byteBuffer) {
        this.kind = 13;
        this.payload = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public int readUInt16() throws EndOfStreamException {

        // The first byte is the high byte: 0x12 then 0x34 give 0x1234, which is 4660. If the
        // second read throws, the first byte has already been consumed.
        int high = readUInt8();
        high <<= 8;
        return high | readUInt8();
    }

    @Override
    public int read(int i, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Copies at most i bytes into the start of bArr and returns how many; with 10 left and i 4
        // it returns 4. It returns -1 when nothing can be copied, at the end of the buffer or when
        // i is 0.
        int count = Math.min(i, byteBuffer.remaining());
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, count);
        return count;
    }

    @Override
    public short readUInt8() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfStreamException();
        }
        // Masking with 255 turns the signed byte into 0 to 255, so byte -1 reads as 255.
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Skips at most what remains and returns that count; with 5 bytes left, skip(8) moves 5
        // and returns 5.
        int count = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
        return count;
    }

    /**
     * Parses SVG path data into path nodes, reusing the float array held in the dispatcher's payload.
     */
    public static ArrayList parsePathData(TaggedDispatcher taggedDisp, String input) {
        // Gathers one node per command group; numbers for the current command go into the float
        // array in taggedDisp.payload, which must hold at least one element, since a value is
        // stored before the size check.
        ArrayList<Object> pathVertices = new ArrayList<>();

        int inputLength = input.length();

        int ensureNextChar;
        // trim leading and trailing characters up to ' '
        for (ensureNextChar = 0; ensureNextChar < inputLength && CompareUtil.compare(input.charAt(ensureNextChar), 32) <= 0; ensureNextChar++) {
        }
        for (; inputLength > ensureNextChar && CompareUtil.compare(input.charAt(inputLength - 1), 32) <= 0; inputLength--) {
        }
        // Counts the floats read for the current command; it is reset to 0 at each new command
        // except z and Z, and every scan below stops at the trimmed inputLength while fullLength
        // only guards charAt.
        int nextDataIndex = 0;
        while (ensureNextChar < inputLength) {
            int ensureNextIndex;
            char command;
            // find the next command letter; 'e'/'E' belong to numbers
            while (true) {
                ensureNextIndex = ensureNextChar + 1;
                command = input.charAt(ensureNextChar);
                int lower = command | 0x20;
                // OR with 0x20 folds upper case to lower, and (lower - 122) * (lower - 97) <= 0
                // holds only from 97 to 122, so only ASCII letters stop the scan; if the input
                // ends first, command becomes 0 and no node is added.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                if (ensureNextIndex >= inputLength) {
                    command = '\0';
                    break;
                }
                ensureNextChar = ensureNextIndex;
            }

            if (command != '\0') {
                // Close commands take no numbers, so number reading is skipped for them.
                if ((command | 0x20) != 122) {
                    nextDataIndex = 0;
                    while (true) {
                        // Characters up to and including space are skipped before each number.
                        if (ensureNextIndex < inputLength && CompareUtil.compare(input.charAt(ensureNextIndex), 32) <= 0) {
                            ensureNextIndex++;
                            continue;
                        }
                        float[] powersOfTen = CommonUtil.floatPowersOfTen;
                        int slot;
                        // end index in the high 32 bits, float bits in the low 32 bits
                        long packed;
                        parseNumber:
                        {
                            // A NaN float in the packed result means no number was found here; its
                            // index part still says where scanning resumes.
                            if (ensureNextIndex == inputLength) {
                                int nanBits = Float.floatToRawIntBits(Float.NaN);
                                slot = nextDataIndex;
                                packed = nanBits & 0xffffffffL | (long) ensureNextIndex << 32;
                            } else {
                                slot = nextDataIndex;
                                char ch = input.charAt(ensureNextIndex);
                                int negative;
                                // Only a leading minus is taken as a sign; a plus is not read as
                                // part of a number.
                                if (ch == '-') {
                                    negative = 1;
                                } else {
                                    negative = 0;
                                }
                                int start;
                                long endBits;
                                long nanBits;
                                if (negative != 0) {
                                    start = ensureNextIndex + 1;
                                    if (start == inputLength) {
                                        packed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        break parseNumber;
                                    }
                                    ch = input.charAt(start);
                                    // (char) (ch - 48) >= 10 is a single not-a-digit test, because
                                    // characters below '0' wrap to large char values; a minus
                                    // followed by neither digit nor dot gives NaN ending just
                                    // after the minus.
                                    if ((char) (ch - 48) >= '\n' && ch != '.') {
                                        endBits = (long) start << 32;
                                        nanBits = Float.floatToRawIntBits(Float.NaN);
                                        packed = endBits | nanBits & 0xffffffffL;
                                        break parseNumber;
                                    }
                                } else {
                                    start = ensureNextIndex;
                                }
                                int fullLength = input.length();
                                long signBit = 0L;
                                int intEnd = start;
                                long mantissa = 0L;
                                // Integer digits build mantissa; digitCount counts them and later
                                // gains the fraction digits.
                                while (intEnd != inputLength) {
                                    int digit = ch - 48;
                                    if ((char) digit >= '\n') {
                                        break;
                                    }
                                    mantissa = mantissa * 10L + digit;
                                    if (++intEnd < fullLength) {
                                        ch = input.charAt(intEnd);
                                        continue;
                                    }
                                    ch = '\0';
                                }
                                int digitCount = intEnd - start;
                                int fracEnd;
                                int fracStart;
                                int exponent;
                                if (intEnd != inputLength && ch == '.') {
                                    fracStart = intEnd + 1;
                                    // read four fraction digits at a time
                                    for (fracEnd = fracStart; inputLength - fracEnd >= 4; fracEnd += 4) {
                                        // The four chars are packed 16 bits apiece into one long,
                                        // the first char lowest.
                                        long chunk = input.charAt(fracEnd) | (long) input.charAt(fracEnd + 1) << 16
                                                | (long) input.charAt(fracEnd + 2) << 32 | (long) input.charAt(fracEnd + 3) << 48;
                                        // fourDigits is -1 when the test on the chunk fails, which
                                        // ends the bulk loop and leaves the rest to the
                                        // digit-by-digit loop below.
                                        long offsetChunk = chunk - 13511005043687472L;
                                        int fourDigits;
                                        if (((chunk + 19703549022044230L | offsetChunk) & ~0x7f007f007f007fL) != 0L) {
                                            fourDigits = -1;
                                        } else {
                                            fourDigits = (int) (offsetChunk * 281475406208040961L >>> 48);
                                        }
                                        if (fourDigits < 0) {
                                            break;
                                        }
                                        mantissa = mantissa * 10000L + fourDigits;
                                    }
                                    char fracChar = 0;
                                    int hasChar;
                                    if (fracEnd < fullLength) {
                                        fracChar = input.charAt(fracEnd);
                                        hasChar = 1;
                                    } else {
                                        hasChar = 0;
                                    }
                                    // Reads the remaining fraction digits one at a time up to the
                                    // trimmed end; hasChar 0 marks that charAt would pass the
                                    // string, and the loop then feeds a 0 character that stops it.
                                    while (true) {
                                        if (hasChar != 0) {
                                            if (fracEnd != inputLength) {
                                                int digit = fracChar - 48;
                                                if ((char) digit < '\n') {
                                                    mantissa = mantissa * 10L + digit;
                                                    if (++fracEnd < fullLength) {
                                                        fracChar = input.charAt(fracEnd);
                                                        hasChar = 1;
                                                        continue;
                                                    }
                                                    hasChar = 0;
                                                    continue;
                                                }
                                            }
                                            // exponent becomes minus the number of fraction digits
                                            // and digitCount gains them. Example: "1.5" gives
                                            // mantissa 15, exponent -1 and digitCount 2.
                                            exponent = fracStart - fracEnd;
                                            digitCount -= exponent;
                                            ch = fracChar;
                                            break;
                                        }
                                        fracChar = '\0';
                                        hasChar = 1;
                                    }
                                } else {
                                    fracStart = intEnd;
                                    fracEnd = fracStart;
                                    exponent = 0;
                                }
                                // No digits at all, as in "." or "-.", gives NaN ending at
                                // fracEnd.
                                if (digitCount != 0) {
                                    int numberEnd;
                                    int explicitExponent;
                                    // An e or E after the digits starts an exponent with an
                                    // optional sign; its value stops growing once it reaches 1024,
                                    // which keeps the int from overflowing while still leaving it
                                    // far outside float range.
                                    if ((ch | 0x20) == 101) {
                                        numberEnd = fracEnd + 1;
                                        char expChar;
                                        if (numberEnd < fullLength) {
                                            expChar = input.charAt(numberEnd);
                                        } else {
                                            expChar = '\0';
                                        }
                                        int expNegative;
                                        if (expChar == '-') {
                                            expNegative = 1;
                                        } else {
                                            expNegative = 0;
                                        }
                                        if (expNegative != 0 || expChar == '+') {
                                            numberEnd = fracEnd + 2;
                                        }
                                        int expDigit = input.charAt(numberEnd);
                                        explicitExponent = 0;
                                        while (numberEnd != inputLength) {
                                            expDigit -= 48;
                                            if ((char) expDigit >= '\n') {
                                                break;
                                            }
                                            if (explicitExponent < 1024) {
                                                explicitExponent = explicitExponent * 10 + expDigit;
                                            }
                                            expDigit = ++numberEnd < fullLength ? (int) input.charAt(numberEnd) : 0;
                                        }
                                        if (expNegative != 0) {
                                            explicitExponent = -explicitExponent;
                                        }
                                        exponent += explicitExponent;
                                    } else {
                                        numberEnd = fracEnd;
                                        explicitExponent = 0;
                                    }
                                    int truncated;
                                    // With more than 19 significant digits the mantissa may have
                                    // overflowed, so it is rebuilt from the leading digits while
                                    // it stays below 10^18 as an unsigned value; XOR with the sign
                                    // bit makes Long.compare unsigned, and -8223372036854775808 is
                                    // Long.MIN_VALUE plus 10^18. truncated then rules out the fast
                                    // path.
                                    if (digitCount > 19) {
                                        // leading zeros and the dot do not count as significant digits
                                        char leadChar = input.charAt(start);
                                        int scan = start;
                                        while (numberEnd != inputLength && (leadChar == '0' || leadChar == '.')) {
                                            if (leadChar == '0') {
                                                digitCount--;
                                            }
                                            scan++;
                                            if (scan < fullLength) {
                                                leadChar = input.charAt(scan);
                                            } else {
                                                leadChar = '\0';
                                            }
                                        }
                                        if (digitCount > 19) {
                                            char digitChar = input.charAt(start);
                                            mantissa = 0L;
                                            while (start != intEnd
                                                    && Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) < 0) {
                                                mantissa = mantissa * 10L + (digitChar - 48);
                                                digitChar = ++start < fullLength ? input.charAt(start) : '\0';
                                            }
                                            // If the integer digits alone reach the limit, the
                                            // exponent counts the unread integer digits; otherwise
                                            // fraction digits are added up to the limit and the
                                            // exponent counts back from where that stopped.
                                            if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                exponent = intEnd - start + explicitExponent;
                                            } else {
                                                char fracDigit = input.charAt(fracStart);
                                                int fracIndex = fracStart;
                                                while (fracIndex != fracEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    mantissa = mantissa * 10L + (fracDigit - 48);
                                                    fracIndex++;
                                                    fracDigit = fracIndex < fullLength ? input.charAt(fracIndex) : '\0';
                                                }
                                                exponent = fracStart - fracIndex + explicitExponent;
                                            }
                                            truncated = 1;
                                        } else {
                                            truncated = 0;
                                        }
                                    } else {
                                        truncated = 0;
                                    }
                                    long highBits;
                                    int floatBits;
                                    // Fast path: exponent from -10 to 10, no truncation, and
                                    // mantissa at most 2^24, the constant being Long.MIN_VALUE
                                    // plus 16777216, so the float conversion is exact and one
                                    // multiply or divide by a powersOfTen entry gives the value.
                                    // Example: mantissa 15 and exponent -1 give 15 /
                                    // powersOfTen[1].
                                    if (-10 <= exponent && exponent < 11 && truncated == 0
                                            && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                        float f = mantissa;
                                        float value;
                                        if (exponent < 0) {
                                            value = f / powersOfTen[-exponent];
                                        } else {
                                            value = f * powersOfTen[exponent];
                                        }
                                        if (negative != 0) {
                                            value = -value;
                                        }
                                        highBits = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(value);
                                    } else if (mantissa == 0L) {
                                        highBits = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // multiply by the 64-bit power-of-ten mantissa and round to a double
                                        long power = CommonUtil.powerMantissas[exponent + 325];
                                        int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                        long normalized = mantissa << leadingZeros;
                                        long normalizedLow = normalized & 0xffffffffL;
                                        long normalizedHigh = normalized >>> 32;
                                        long powerLow = power & 0xffffffffL;
                                        long powerHigh = power >>> 32;
                                        // The 128-bit product of the normalized mantissa and the
                                        // table entry is built from 32-bit halves, and only its
                                        // upper 64 bits are kept in product.
                                        long cross = powerHigh * normalizedLow;
                                        long product = normalizedHigh * powerHigh
                                                + (normalizedHigh * powerLow + (normalizedLow * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                + (cross >>> 32);
                                        // upperBit is the top bit of product; shifting by 9 plus
                                        // that bit leaves 54 bits, one more than a double's 53-bit
                                        // significand, for rounding.
                                        int upperBit = (int) (product >>> 63);
                                        long shifted = product >>> upperBit + 9;
                                        int shift = leadingZeros + (upperBit ^ 1);
                                        long lowBits = product & 0x1ffL;
                                        // When the nine dropped bits are all ones, or all zeros
                                        // with the kept bits ending in binary 01, the text goes to
                                        // Float.parseFloat instead.
                                        if (lowBits != 511L && (lowBits != 0L || (3L & shifted) != 1L)) {
                                            // Adding 1 then shifting right rounds to 53 bits;
                                            // reaching 2^53 means the rounding carried into a new
                                            // bit, so the value becomes 2^52 and shift drops by
                                            // one.
                                            long rounded = shifted + 1L >>> 1;
                                            if (rounded >= 9007199254740992L) {
                                                shift--;
                                                rounded = 4503599627370496L;
                                            }
                                            // Clearing bit 52 removes the implicit leading one of
                                            // a normal double.
                                            long significand = rounded & ~0x10000000000000L;
                                            // exponent * 217706 >> 16 approximates exponent times
                                            // log2(10), since 217706 / 65536 is about 3.3219; 1087
                                            // and shift complete the biased binary exponent.
                                            long biasedExponent = (exponent * 217706L >> 16) + 1087L - shift;
                                            // Only biased exponents 1 to 2046 give normal doubles;
                                            // zero, subnormal or infinite results go to
                                            // Float.parseFloat.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                long doubleBits = significand | biasedExponent << 52;
                                                if (negative != 0) {
                                                    signBit = Long.MIN_VALUE;
                                                }
                                                // The sign bit is set for a leading minus, and the
                                                // double is narrowed to float for the result.
                                                float f = (float) Double.longBitsToDouble(doubleBits | signBit);
                                                highBits = (long) numberEnd << 32;
                                                floatBits = Float.floatToRawIntBits(f);
                                            } else {
                                                float parsed = Float.parseFloat(input.substring(ensureNextIndex, numberEnd));
                                                highBits = (long) numberEnd << 32;
                                                floatBits = Float.floatToRawIntBits(parsed);
                                            }
                                        } else {
                                            float parsed = Float.parseFloat(input.substring(ensureNextIndex, numberEnd));
                                            highBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(parsed);
                                        }
                                    } else {
                                        // Exponents outside -126 to 127 go straight to
                                        // Float.parseFloat on the original text, the minus sign
                                        // included.
                                        float parsed = Float.parseFloat(input.substring(ensureNextIndex, numberEnd));
                                        highBits = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(parsed);
                                    }
                                    packed = highBits | floatBits & 0xffffffffL;
                                } else {
                                    endBits = (long) fracEnd << 32;
                                    nanBits = Float.floatToRawIntBits(Float.NaN);
                                    packed = endBits | nanBits & 0xffffffffL;
                                }
                            }
                        }
                        // Resumes after the number and takes its float out of the low 32 bits.
                        ensureNextIndex = (int) (packed >>> 32);
                        float fIntBitsToFloat = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        if (!Float.isNaN(fIntBitsToFloat)) {
                            // A number is stored at slot; when the next slot reaches the array's
                            // end, the array is replaced by one twice as long and written back to
                            // payload, so later calls start with the larger array. Example: length
                            // 4 after storing slot 3 grows to 8.
                            float[] values = (float[]) taggedDisp.payload;
                            nextDataIndex = slot + 1;
                            values[slot] = fIntBitsToFloat;
                            if (nextDataIndex >= values.length) {
                                float[] grown = new float[nextDataIndex * 2];
                                taggedDisp.payload = grown;
                                System.arraycopy(values, 0, grown, 0, values.length);
                            }
                        } else {
                            // NaN stores nothing and leaves the count unchanged.
                            nextDataIndex = slot;
                        }

                        // Any run of commas after a number is skipped.
                        while (ensureNextIndex < inputLength && input.charAt(ensureNextIndex) == ',') {
                            ensureNextIndex++;
                        }

                        // Number reading stops at the end of input or at the first non-number,
                        // which is usually the next command letter, left at ensureNextIndex.
                        if (ensureNextIndex >= inputLength || Float.isNaN(fIntBitsToFloat)) {
                            break;
                        }
                    }
                }
                ensureNextChar = ensureNextIndex;
                float[] values = (float[]) taggedDisp.payload;
                // Each command turns its floats into nodes in fixed-size groups: 7 for arcs, 6 for
                // C, 4 for Q and S, 2 for L, T and M, 1 for H and V. Floats that do not fill a
                // group are ignored; "L1 2 3" gives one line node to (1, 2) and drops the 3.
                switch (command) {
                    case 'A':
                        for (int k = 0; k <= nextDataIndex - 7; k += 7) {
                            // The two arc flags are true for any non-zero value, so 0.5 counts as
                            // set.
                            pathVertices.add(new ArcToNode(values[k], values[k + 1], values[k + 2], Float.compare(values[k + 3], 0.0f) != 0, Float.compare(values[k + 4], 0.0f) != 0, values[k + 5], values[k + 6]));
                        }
                        break;
                    case 'C':
                        for (int k = 0; k <= nextDataIndex - 6; k += 6) {
                            pathVertices.add(new CurveToNode(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]));
                        }
                        break;
                    case 'H':
                        for (int k = 0; k <= nextDataIndex - 1; k++) {
                            pathVertices.add(new HorizontalToNode(values[k]));
                        }
                        break;
                    case 'L':
                        for (int k = 0; k <= nextDataIndex - 2; k += 2) {
                            pathVertices.add(new LineToNode(values[k], values[k + 1]));
                        }
                        break;
                    case 'M':
                        // Only the first pair of M is a move; later pairs become line nodes, so
                        // "M1 2 3 4" gives a move to (1, 2) and a line to (3, 4). Fewer than two
                        // floats add nothing.
                        if (nextDataIndex - 2 >= 0) {
                            pathVertices.add(new MoveToNode(values[0], values[1]));
                            for (int k = 2; k <= nextDataIndex - 2; k += 2) {
                                pathVertices.add(new LineToNode(values[k], values[k + 1]));
                            }
                        }
                        break;
                    case 'Q':
                        for (int k = 0; k <= nextDataIndex - 4; k += 4) {
                            pathVertices.add(new QuadToNode(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 'S':
                        for (int k = 0; k <= nextDataIndex - 4; k += 4) {
                            pathVertices.add(new ReflectiveCurveToNode(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 'T':
                        for (int k = 0; k <= nextDataIndex - 2; k += 2) {
                            pathVertices.add(new ReflectiveQuadToNode(values[k], values[k + 1]));
                        }
                        break;
                    case 'V':
                        for (int k = 0; k <= nextDataIndex - 1; k++) {
                            pathVertices.add(new VerticalToNode(values[k]));
                        }
                        break;
                    case 'Z':
                    // Both cases add the single shared close node and read no numbers.
                    case 'z':
                        pathVertices.add(CloseNode.INSTANCE);
                        break;
                    case 'a':
                        for (int k = 0; k <= nextDataIndex - 7; k += 7) {
                            pathVertices.add(new RelativeArcToNode(values[k], values[k + 1], values[k + 2], Float.compare(values[k + 3], 0.0f) != 0, Float.compare(values[k + 4], 0.0f) != 0, values[k + 5], values[k + 6]));
                        }
                        break;
                    case 'c':
                        for (int k = 0; k <= nextDataIndex - 6; k += 6) {
                            pathVertices.add(new RelativeCurveToNode(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]));
                        }
                        break;
                    case 'h':
                        for (int k = 0; k <= nextDataIndex - 1; k++) {
                            pathVertices.add(new RelativeHorizontalToNode(values[k]));
                        }
                        break;
                    case 'l':
                        for (int k = 0; k <= nextDataIndex - 2; k += 2) {
                            pathVertices.add(new RelativeLineToNode(values[k], values[k + 1]));
                        }
                        break;
                    case 'm':
                        // Same rule as M, using the relative move and line nodes.
                        if (nextDataIndex - 2 >= 0) {
                            pathVertices.add(new RelativeMoveToNode(values[0], values[1]));
                            for (int k = 2; k <= nextDataIndex - 2; k += 2) {
                                pathVertices.add(new RelativeLineToNode(values[k], values[k + 1]));
                            }
                        }
                        break;
                    case 'q':
                        for (int k = 0; k <= nextDataIndex - 4; k += 4) {
                            pathVertices.add(new RelativeQuadToNode(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 's':
                        for (int k = 0; k <= nextDataIndex - 4; k += 4) {
                            pathVertices.add(new RelativeReflectiveCurveToNode(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 't':
                        for (int k = 0; k <= nextDataIndex - 2; k += 2) {
                            pathVertices.add(new RelativeReflectiveQuadToNode(values[k], values[k + 1]));
                        }
                        break;
                    case 'v':
                        for (int k = 0; k <= nextDataIndex - 1; k++) {
                            pathVertices.add(new RelativeVerticalToNode(values[k]));
                        }
                        break;
                    default:
                        // Letters with no path meaning, such as b, reach here and throw
                        // IllegalArgumentException.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                continue;
            }
            // Reached when the scan hit the end without a letter; the index is then at or past the
            // end, so the outer loop stops.
            ensureNextChar = ensureNextIndex;
        }
        return pathVertices;
    }


}
