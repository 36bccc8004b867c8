/*
 * Runs a tap-to-shoot round in which seven fruit views show the correct fruit and three randomly
 * drawn wrong ones, an arrow sweeps vertically along them, and a tap fires it sideways at
 * whichever fruit its middle lines up with. onCreateView binds the views and reads the correct
 * position. onResume fills, shuffles and animates the fruits and plays the directions sound.
 * startArrowAnimation starts the sweep and enables shooting, and onTouch stops the sweep and
 * launches the shot. The canShoot flag gates taps between these steps, and onPause cancels the
 * four animators and clears that flag.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class FruitShootFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Root of the inflated layout and the only view setListeners registers for touches; onTouch
     * acts only when the touched view has its id.
     */
    public ConstraintLayout contentParent;
    /**
     * The seven fruit slots, checked in this order by onTouch, and the arrow that sweeps past them
     * and is shot.
     */
    public ImageView fruitView1,
            fruitView2,
            fruitView3,
            fruitView4,
            fruitView5,
            fruitView6,
            fruitView7,
            arrowView;
    /**
     * The same seven views in a list, so onResume can fill them by index 0..6.
     */
    public ArrayList<ImageView> fruitViews;
    /**
     * idPosition comes from the id_position argument; selectedPosition copies it in onResume and
     * chooses the fruit sound played with the directions.
     */
    public int idPosition, selectedPosition;

    //flags and helper variables for shooting animation
    public boolean canShoot = true, hasTarget = false;
    /**
     * Stop point for a hit arrow in parent coordinates: the target fruit's left edge minus the
     * arrow width, or 0 on a miss. It also feeds the shot duration.
     */
    public float shootTargetX;
    /**
     * On pause each of these four is cancelled with its listeners removed and then set to null.
     */
    public ObjectAnimator shootAnimator, verticalAnimator, bounceAnimator, fadeAnimator;

    /**
     * Fruit picked by the latest tap; it is reset to null when a tap starts and stays null on a
     * miss.
     */
    public ImageView hitFruitView;
    public int shotCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fruits_shoot, container, false);

        contentParent = view.findViewById(R.id.shoot_the_fruit_content_parent);
        fruitView1 = view.findViewById(R.id.shoot_the_fruit_fruit_1);
        fruitView2 = view.findViewById(R.id.shoot_the_fruit_fruit_2);
        fruitView3 = view.findViewById(R.id.shoot_the_fruit_fruit_3);
        fruitView4 = view.findViewById(R.id.shoot_the_fruit_fruit_4);
        fruitView5 = view.findViewById(R.id.shoot_the_fruit_fruit_5);
        fruitView6 = view.findViewById(R.id.shoot_the_fruit_fruit_6);
        fruitView7 = view.findViewById(R.id.shoot_the_fruit_fruit_7);
        arrowView = view.findViewById(R.id.shoot_the_fruit_arrow);

        // Without arguments idPosition keeps its default of 0, so position 0 becomes the correct
        // fruit.
        if (getArguments() != null) {
            idPosition = getArguments().getInt("id_position", 0);
        }

        ImageLoader.load(R.drawable.arrow, ImageLoader2.with(this))
                .into(arrowView);

        // Builds fruitViews from the views just found, before onResume fills them.
        initFruitViews();

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // While the host activity shows an interstitial ad, the whole setup is skipped, so the
        // fruits, flags and sound are left as they were.
        if (getActivity() != null
                && getActivity() instanceof LocalizedActivity
                && !((LocalizedActivity) getActivity()).interstitialAd.is_showing_ads) {
            // Checked again because onCreateView may have bound new views since the list was
            // built.
            initFruitViews();

            LocaleUtils.applySystemUiVisibility(getActivity());
            LocaleUtils.applyStatusBarColor(getActivity());

            // Taps stay disabled until startArrowAnimation runs, because onTouch ignores them
            // while canShoot is false.
            canShoot = false;
            hasTarget = false;
            shotCount = 0;

            Random randomGenerator = new Random();
            // Called before AppConstants.getSound is used at the end of this block.
            AppConstants.ensureInitialized();

            //define the position of the correct answer
            int correctAnswerPosition = this.idPosition;
            selectedPosition = correctAnswerPosition;

            //the correct fruit fills four of the seven slots
            int correctAnswerPosition1 = correctAnswerPosition;
            int correctAnswerPosition2 = correctAnswerPosition;
            int correctAnswerPosition3 = correctAnswerPosition;

            //pick three wrong positions, each different from the correct one and from the earlier picks;
            //give up when the retry limit is reached
            LocaleUtils.loopCounter = 0;
            // Positions are drawn from 0..27, and LocaleUtils.loopCounter is reset to 0 before
            // each loop that consults loopLimitReached(). If loopLimitReached() returns true in
            // this loop or the next one, onResume returns before any fruit is shown or any sound
            // is played.
            int wrongAnswer1Position = randomGenerator.nextInt(28);
            while (wrongAnswer1Position == correctAnswerPosition3) {
                wrongAnswer1Position = randomGenerator.nextInt(28);
                if (LocaleUtils.loopLimitReached())
                    return;
            }

            LocaleUtils.loopCounter = 0;
            int wrongAnswer2Position = randomGenerator.nextInt(28);
            while (wrongAnswer2Position == wrongAnswer1Position
                    || wrongAnswer2Position == correctAnswerPosition2) {
                wrongAnswer2Position = randomGenerator.nextInt(28);
                if (LocaleUtils.loopLimitReached())
                    return;
            }

            LocaleUtils.loopCounter = 0;
            int wrongAnswer3Position = randomGenerator.nextInt(28);
            // Unlike the first two loops, this one stops when the limit is reached instead of
            // returning, so the round is still built with the last drawn value.
            while (!LocaleUtils.loopLimitReached()
                    && (wrongAnswer3Position == wrongAnswer1Position
                    || wrongAnswer3Position == correctAnswerPosition2
                    || wrongAnswer3Position == wrongAnswer2Position)) {
                wrongAnswer3Position = randomGenerator.nextInt(28);
            }

            // Views are filled in order 0..6, while the numbers 1..7 drawn from this list decide
            // which entry of indexes each view gets.
            ArrayList<Integer> numbers = new ArrayList<>(7);
            LocaleUtils.loopCounter = 0;
            for (int i = 1; i <= 7; i++) {
                numbers.add(i);
                if (LocaleUtils.loopLimitReached())
                    break;
            }
            Random rand = new Random();
            LocaleUtils.loopCounter = 0;

            // Entries 0..3 all hold the correct position and entries 4..6 hold the wrong ones, so
            // the drawn number alone decides whether a view gets a right or a wrong fruit.
            int[] indexes = new int[] { correctAnswerPosition, correctAnswerPosition1,
                    correctAnswerPosition2, correctAnswerPosition3, wrongAnswer1Position,
                    wrongAnswer2Position, wrongAnswer3Position };

            int selectedViewIndex = 0, selectedIndexInIndexes;
            // The loop ends when numbers is empty or the limit is reached.
            while (numbers.size() > 0 && !LocaleUtils.loopLimitReached()) {
                Integer selected = (Integer) ImageLoader.removeRandom(numbers, rand);
                // Maps a drawn 1..7 to an index 0..6 into indexes. For example, a drawn 5 gives
                // indexes[4], the first wrong position.
                selectedIndexInIndexes = (selected - 1);

                // Clears any translation and scale the view carries from an earlier round before
                // its entry animation runs.
                fruitViews.get(selectedViewIndex).setTranslationY(0);
                fruitViews.get(selectedViewIndex).setTranslationX(0);
                fruitViews.get(selectedViewIndex).setScaleX(1f);
                fruitViews.get(selectedViewIndex).setScaleY(1f);

                // true makes the fade and both moves share the set's interpolator.
                AnimationSet set = new AnimationSet(true);

                Animation fade = new AlphaAnimation(0.0f, 1.0f);
                fade.setDuration(100);

                //shaking animation
                Animation anim1 = new TranslateAnimation(0.0f, -15.0f, 0.0f, -15.0f);
                Animation anim2 = new TranslateAnimation(-15.0f, 0.0f, -15.0f, 0.0f);
                anim1.setDuration(100);
                anim2.setDuration(100);
                // anim2 starts when anim1 ends, so the view moves 15 px up and to the left and
                // back within 200 ms while fading in during the first 100 ms.
                anim2.setStartOffset(100);

                set.addAnimation(fade);
                set.addAnimation(anim1);
                set.addAnimation(anim2);
                // Staggers the entries by 100 ms per view: view 0 starts at once and view 6 after
                // 600 ms.
                set.setStartOffset(100L * selectedViewIndex);

                // The tag records the shown fruit position as a decimal string, so code holding
                // only the view can read it back.
                fruitViews.get(selectedViewIndex).setTag(String.valueOf(indexes[selectedIndexInIndexes]));

                ImageLoader2.with(this)
                        .load(LetterData.
                                getFruitImage(indexes[selectedIndexInIndexes]))
                        .applyDefaults()
                        .into(fruitViews.get(selectedViewIndex));

                fruitViews.get(selectedViewIndex).startAnimation(set);

                // A non-activated fruit can be targeted, because onTouch skips activated ones.
                fruitViews.get(selectedViewIndex).setActivated(false);
                fruitViews.get(selectedViewIndex).setVisibility(View.VISIBLE);

                selectedViewIndex++;
            }

            String language = LocaleUtils.getLanguage(getActivity());
            int teachFrontBack = AppConstants.TEACH_FRONT_BACK;

            //launches welcome sound
            int sound_resource = R.raw.directions_target_fruits_with_arrow;
            // Both branches play the same localized directions sound together with the correct
            // fruit's sound. Only the completion callback differs: CallbackWrapper with code 17
            // for English, and MultiPurposeHandler with code 18 otherwise.
            if (language.equals("en")) {
                SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(), sound_resource),
                        AppConstants.getSound(selectedPosition), new CallbackWrapper(17, this));
            } else {
                SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(), sound_resource),
                        AppConstants.getSound(selectedPosition), new MultiPurposeHandler(18, this));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        //stop the arrow from moving
        if (arrowView != null)
            arrowView.setVisibility(View.INVISIBLE);
        // Listeners are removed before cancel because ObjectAnimator.cancel would otherwise call
        // their onAnimationCancel and onAnimationEnd.
        if (verticalAnimator != null) {
            verticalAnimator.removeAllListeners();
            verticalAnimator.cancel();
            verticalAnimator = null;
        }
        if (shootAnimator != null) {
            shootAnimator.removeAllListeners();
            shootAnimator.cancel();
            shootAnimator = null;
        }
        if (bounceAnimator != null) {
            bounceAnimator.removeAllListeners();
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        // Taps are now ignored until startArrowAnimation enables them again.
        canShoot = false;
        hasTarget = false;
        shootTargetX = 0f;
    }

    @Override
    public final void setListeners() {
        // Every touch on contentParent is routed to onTouch.
        contentParent.setOnTouchListener(this);
    }

    /**
     * The list is rebuilt only when the fruit views change, and keeps the order fruitView1..fruitView7.
     */
    public final void initFruitViews() {
        // Element 0 is compared by identity. Once onCreateView binds a new fruitView1, the list
        // still holds the old view and is rebuilt.
        if (fruitViews == null
                || fruitViews.isEmpty()
                || fruitViews.get(0) != fruitView1) {
            fruitViews = new ArrayList<>(7);
            fruitViews.add(fruitView1);
            fruitViews.add(fruitView2);
            fruitViews.add(fruitView3);
            fruitViews.add(fruitView4);
            fruitViews.add(fruitView5);
            fruitViews.add(fruitView6);
            fruitViews.add(fruitView7);
        }
    }

    public final void startArrowAnimation() {

        // onPause makes the arrow invisible, so it is shown again here before the sweep starts.
        if(arrowView.getVisibility() != View.VISIBLE)
            arrowView.setVisibility(View.VISIBLE);

        // Drops a sweep that is still running without firing its listeners, then clears any view
        // Animation on the arrow.
        if (verticalAnimator != null) {
            verticalAnimator.removeAllListeners();
            verticalAnimator.cancel();
            verticalAnimator = null;
            arrowView.clearAnimation();
        }

        // Undoes translation left by an earlier shot, so the sweep starts from the arrow's
        // laid-out position.
        arrowView.setTranslationX(0f);
        arrowView.setTranslationY(0f);

        int height = (fruitView7.getBottom()
                - fruitView1.getTop()
                + arrowView.getHeight() / 2);
        if (verticalAnimator == null) {
            verticalAnimator = new ObjectAnimator();
            // Animates y from its current value to fruitView7's bottom and back. REVERSE with 15
            // repeats gives 16 passes of 1700 ms each, about 27 s in all, before it stops.
            verticalAnimator = ObjectAnimator.ofFloat(arrowView,
                    "y", fruitView7.getBottom());
            verticalAnimator.setDuration((height * 1000L) / arrowView.getHeight());
            verticalAnimator.setInterpolator(new LinearInterpolator());
            verticalAnimator.setRepeatMode(ValueAnimator.REVERSE);
            verticalAnimator.setRepeatCount(15);
            verticalAnimator.setDuration(1700);
            // autoCancel makes this animator cancel any other running ObjectAnimator on the same
            // target and property when it starts.
            verticalAnimator.setAutoCancel(true);
        }
        // Shooting is enabled only once a sweep is about to run.
        canShoot = true;
        verticalAnimator.start();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Masking removes the pointer index, so a second finger's ACTION_POINTER_DOWN also counts
        // as a tap.
        action = action & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            if (view.getId() == contentParent.getId()) {
                if (canShoot) {
                    // Cleared at once, so further taps are ignored until the next
                    // startArrowAnimation. The sweep is also stopped, so the arrow stays at the
                    // height it had when tapped.
                    canShoot = false;
                    hasTarget = false;
                    shootTargetX = 0f;
                    hitFruitView = null;
                    if (verticalAnimator != null) {
                        verticalAnimator.removeAllListeners();
                        verticalAnimator.cancel();
                        verticalAnimator = null;
                    }

                    // Hit test of the arrow's vertical middle against each fruit's top and bottom,
                    // strictly inside, checking fruitView1 first. The first non-activated fruit
                    // that contains the middle wins. For example, arrow y 300 with height 80 gives
                    // a middle of 340, which hits a fruit spanning 320..420.
                    float arrowMiddleY = arrowView.getY() + (float) arrowView.getHeight() / 2;
                    if (arrowMiddleY > fruitView1.getTop() && arrowMiddleY < fruitView1.getBottom()
                            && !fruitView1.isActivated()) {
                        // The arrow stops with its right edge on the fruit's left edge.
                        shootTargetX = (float) (fruitView1.getLeft()
                                - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView1;
                    } else if (arrowMiddleY > fruitView2.getTop() && arrowMiddleY < fruitView2.getBottom()
                            && !fruitView2.isActivated()) {
                        shootTargetX = (float) (fruitView2.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView2;
                    } else if (arrowMiddleY > fruitView3.getTop() && arrowMiddleY < fruitView3.getBottom()
                            && !fruitView3.isActivated()) {
                        shootTargetX = (float) (fruitView3.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView3;
                    } else if (arrowMiddleY > fruitView4.getTop() && arrowMiddleY < fruitView4.getBottom()
                            && !fruitView4.isActivated()) {
                        shootTargetX = (float) (fruitView4.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView4;
                    } else if (arrowMiddleY > fruitView5.getTop() && arrowMiddleY < fruitView5.getBottom()
                            && !fruitView5.isActivated()) {
                        shootTargetX = (float) (fruitView5.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView5;
                    } else if (arrowMiddleY > fruitView6.getTop() && arrowMiddleY < fruitView6.getBottom()
                            && !fruitView6.isActivated()) {
                        shootTargetX = (float) (fruitView6.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView6;
                    } else if (arrowMiddleY > fruitView7.getTop() && arrowMiddleY < fruitView7.getBottom()
                            && !fruitView7.isActivated()) {
                        shootTargetX = (float) (fruitView7.getLeft() - arrowView.getWidth());
                        hasTarget = true;
                        hitFruitView = fruitView7;
                    } else {
                        hasTarget = false;
                        shootTargetX = 0;
                    }

                    //start shooting animation
                    canShoot = false;

                    // The shot sound plays for hits and misses alike.
                    SoundManager.getInstance().play(getActivity(), R.raw.shoot_arrow);

                    // Any earlier shot is dropped without running its listener.
                    if (shootAnimator != null) {
                        shootAnimator.removeAllListeners();
                        shootAnimator.cancel();
                        shootAnimator = null;
                    }

                    // A hit flies from the arrow's current X to the stop point. A miss flies to
                    // the parent's width, which carries the arrow past the right edge.
                    if (hasTarget) {
                        shootAnimator = ObjectAnimator.ofFloat(arrowView,
                                "X", arrowView.getX(), (float) (hitFruitView.getLeft()
                                        - arrowView.getWidth()));
                    } else {
                        shootAnimator = ObjectAnimator.ofFloat(arrowView,
                                "X", contentParent.getWidth());
                    }
                    // Duration covers three arrow widths per second, measured from the parent's
                    // left edge. For example, a stop point of 600 px with a 100 px arrow gives
                    // 1000*600/300 = 2000 ms. On a miss shootTargetX is 0, so a 1080 px parent and
                    // an arrow right edge at 200 give 1000*880/300 = 2933 ms.
                    int shootingSpeed = 0;
                    if (hasTarget) {
                        shootingSpeed = (int) ((1000 * shootTargetX)
                                / (arrowView.getWidth() * 3));
                    } else {    //arrow should get out of screen
                        shootingSpeed = (int) ((1000 * (contentParent.getWidth()
                                - shootTargetX - arrowView.getRight()))
                                / (arrowView.getWidth() * 3));
                    }
                    // A zero or negative result, as when the stop point is at or left of the
                    // parent's origin, falls back to 1000 ms.
                    if (shootingSpeed <= 0)
                        shootingSpeed = 1000;
                    shootAnimator.setInterpolator(new LinearInterpolator());
                    shootAnimator.setDuration(shootingSpeed);
                    shootAnimator.setAutoCancel(true);
                    // shootTargetX has been consumed by the duration and is reset, while
                    // hitFruitView stays set while the shot flies.
                    shootTargetX = 0;
                    shootAnimator.addListener(new ViewDropListener(10, this) );
                    shootAnimator.setTarget(arrowView);
                    shootAnimator.start();
                }
            }
        }
        // Every event is consumed, including ignored ones, so contentParent keeps receiving the
        // rest of the gesture.
        return true;
    }
}
