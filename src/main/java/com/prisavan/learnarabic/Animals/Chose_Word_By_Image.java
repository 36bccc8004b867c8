/*
 * Runs an animal quiz screen in one of two modes, picked by LocaleUtils.getLevel. For levels 1 to
 * maxLevel it plays an animal's sound and shows three animal pictures; otherwise it shows the
 * animal's picture and three name buttons. onResume calls startRound, which draws a correct animal
 * and two distractors, shuffles them into the three slots and rewrites choice1..choice3 so each
 * slot's field holds the animal that slot displays. onClick sends a slot tap to
 * onAnswerButtonPicked or onAnswerImagePicked, which compare that slot's animal with correctIndex,
 * store the score with the round's mistakeCount and play reward sounds; celebrate then places a
 * particle effect at the winning slot. Wrong picks start an idle timer, which every click and
 * onPause cancel.
 */
package com.prisavan.learnarabic.Animals;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.AdCallback;
import unnamed.AdCallback;
import unnamed.LocalizedActivity;
import unnamed.ComponentDispatcher;
import unnamed.MultiCallbackListener;
import unnamed.AdCallback;
import unnamed.ConstraintParams;
import unnamed.BubbleAnimation;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaggedDispatcher;
import unnamed.LottieEndListener;
import unnamed.DelayedAction;
import unnamed.ActionCallback;
import unnamed.DelegatingCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.AnimationConfig;

/**
 * Activity that gets clicks from every answer slot, the question image and the home button, and
 * touches from touchView. All of these views are bound in onCreate, which must happen before
 * onResume starts a round.
 */
public class Chose_Word_By_Image extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    public static final int INITIAL_STATE = 0;

    public View touchView;
    /**
     * questionImage shows a megaphone in picture mode and the correct animal's picture in word
     * mode; tapping it in either mode replays the correct animal's sound.
     */
    public ImageView answerImage1, answerImage2, answerImage3, questionImage;
    public Button answerButton1, answerButton2, answerButton3;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public LinearLayout questionLayout, hintLayout;
    public ConstraintLayout contentLayout;
    /**
     * Set by celebrate; onStop stops it and sets it back to null so the effect does not outlive
     * the visible screen.
     */
    public CloudEmitter celebrationEffect;
    /**
     * Set to true just before the home-button interstitial is shown, so that onStop skips
     * AdInterstitialHelper.onActivityStop; onRestart clears it when no interstitial is showing.
     */
    public boolean adShown;

    /**
     * Both lists hold the three slots in the order 1, 2, 3; the pick handlers loop over them and
     * compare view ids to hide every slot except the tapped one.
     */
    public ArrayList answerButtons;
    public ArrayList answerImages;

    /**
     * correctIndex is the animal to find; after startRound's reorder, choiceN is the animal shown
     * in slot N, and onClick passes that value as the pick.
     */
    public int choice1, choice2, choice3, correctIndex;
    /**
     * Gates startCountdown: the idle timer is created only while this is zero or below.
     */
    public int idleHintLevel;
    /**
     * While positive, the pick handlers play the animal sound with a praise sound and return; only
     * a value of zero or below reaches the Lottie celebration path.
     */
    public int rewardStage = 2;
    /**
     * Levels 1 to 5 use picture mode; level 0 and anything above 5 use word mode.
     */
    public final int maxLevel = 5;
    public FrameLayout adsContent;

    public IdleCountdownTimer timer;

    public ProgressRecord progressRecord;
    /**
     * Id of the progress record that scores are written to; saved under "id_progress" and read
     * back in onCreate after recreation.
     */
    public int progressId;
    /**
     * Wrong picks in the current round; startRound resets it and the correct pick passes it to
     * updateProgressScore.
     */
    public int mistakeCount;
    public BubbleAnimation bubbleAnimation;

    /** Randomly pick a shuffled order of indices 0..2 */
    public static int[] shuffleIndices() {
        // Draws without replacement from the list [2, 0, 1], so the result is a permutation of
        // 0..2. Example: drawn positions 1, 1, 0 take 0 (list becomes [2, 1]), then 1 (list
        // becomes [2]), then 2, which gives {0, 1, 2}.
        Random rand = new Random();
        int[] order = new int[3];
        ArrayList<Integer> indexList = new ArrayList<>(3);
        indexList.add(2);
        indexList.add(0);
        indexList.add(1);

        // The counter is reset so the loop guard starts fresh; if the guard stops the loop early,
        // the unfilled slots keep Java's default of 0.
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int idx = rand.nextInt(indexList.size());
            order[i] = indexList.get(idx);
            indexList.remove(idx);
        }
        return order;
    }

    /**
     * Builds a new round: it resets per-round state, picks three animals, fills the slots for the
     * current mode and plays the opening sound.
     */
    public final void startRound() {
        // answerPending is raised again here so that the next celebrate call looks for the winning
        // slot instead of using the middle one.
        mistakeCount = 0;
        answerPending = true;
        LocaleUtils.applyLocale(this);
        // ---- image mode ----
        if (LocaleUtils.getLevel(this) <= maxLevel && LocaleUtils.getLevel(this) != 0) {
            questionLayout.setVisibility(View.VISIBLE);
            int totalAnimals = AppConstants.getAnimalCount();
            Random rand = new Random();
            // choose correct index
            int c1 = rand.nextInt(totalAnimals);
            correctIndex = c1;
            choice1 = correctIndex;
            questionImage.setEnabled(true);

            // make up two distractors
            c1 = rand.nextInt(totalAnimals);
            choice2 = c1;
            LocaleUtils.loopCounter = 0;
            while (choice1 == choice2 && !LocaleUtils.loopLimitReached()) {
                c1 = rand.nextInt(totalAnimals);
                choice2 = c1;
            }
            c1 = rand.nextInt(totalAnimals);
            choice3 = c1;

            LocaleUtils.loopCounter = 0;
            // choice3 is redrawn while it equals choice1, or while it equals choice2 and the loop
            // limit has not been reached.
            while (choice3 == choice1 || (choice3 == choice2 && !LocaleUtils.loopLimitReached())) {
                c1 = rand.nextInt(totalAnimals);
                choice3 = c1;
            }

            // make a shuffle
            int[] oroder = shuffleIndices();
            // translate to drawables
            int[] oimgs = {
                    AppConstants.getAnimalImage(choice1),
                    AppConstants.getAnimalImage(choice2),
                    AppConstants.getAnimalImage(choice3),
            };
            // Clearing the tints removes the green or red left on a slot from the previous round's
            // pick.
            answerImage1.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerImage2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerImage3.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerImage1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            answerImage2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            answerImage3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            // load images
            ImageLoader.load(oimgs[oroder[0]], ((ImageRequestBuilder2) Glide.with(this))).into(answerImage1);
            ImageLoader.load(oimgs[oroder[1]], ((ImageRequestBuilder2) Glide.with(this))).into(answerImage2);
            ImageLoader.load(oimgs[oroder[2]], ((ImageRequestBuilder2) Glide.with(this))).into(answerImage3);
            // Picture mode answers through the images only, so the three name buttons are removed
            // from the layout.
            answerButton1.setVisibility(View.GONE);
            answerButton2.setVisibility(View.GONE);
            answerButton3.setVisibility(View.GONE);
            answerImage1.setEnabled(true);
            answerImage2.setEnabled(true);
            answerImage3.setEnabled(true);
            questionImage.setEnabled(true);

            // The question image is moved below questionLayout with a fixed aspect ratio and
            // biases; the edited params take effect only when setLayoutParams is called a few
            // lines later.
            ConstraintParams constraintParams = (ConstraintParams) questionImage.getLayoutParams();
            constraintParams.horizontalBias = 0.1f;
            constraintParams.verticalBias = 0.2f;
            constraintParams.topToBottom = questionLayout.getId();
            constraintParams.dimensionRatio = "H,1.1:1";
            hintLayout.setVisibility(View.GONE);
            questionImage.setLayoutParams(constraintParams);
            ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.ic_megaphone).into(questionImage);

            // reorder choices & images
            int[] allChoices = {choice1, choice2, choice3};
            // The choices are reordered with the same permutation as the images so each field
            // matches its picture. The snapshot in allChoices is needed because the assignments
            // overwrite the fields they read: with order {2, 0, 1}, choice1 takes the old choice3.
            choice1 = allChoices[oroder[0]];
            choice2 = allChoices[oroder[1]];
            choice3 = allChoices[oroder[2]];
            answerImage1.setVisibility(View.VISIBLE);
            answerImage2.setVisibility(View.VISIBLE);
            answerImage3.setVisibility(View.VISIBLE);

            // The correct animal's sound is the cue the player must match to one of the three
            // pictures.
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex), new ComponentDispatcher(8, this));
        } else {
            // Word mode: one picture is shown with three name buttons, and the animals are chosen
            // the same way as in picture mode.
            int totalAnimals = AppConstants.getAnimalCount();
            Random rand = new Random();
            int c1 = rand.nextInt(totalAnimals);
            correctIndex = c1;
            choice1 = correctIndex;

            LocaleUtils.loopCounter = 0;
            // This undoes the previous round's pick, which left the other buttons invisible and
            // all of them disabled.
            for (int i = 0; i < answerButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                ((Button) answerButtons.get(i)).setVisibility(View.VISIBLE);
                ((Button) answerButtons.get(i)).setEnabled(true);
            }
            questionImage.setEnabled(true);
            // The tint reset clears last round's green or red button backgrounds.
            answerButton1.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerButton2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerButton3.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            answerButton1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            answerButton2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            answerButton3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            // make up two distractors
            c1 = rand.nextInt(totalAnimals);
            choice2 = c1;
            LocaleUtils.loopCounter = 0;
            while (choice1 == choice2 && !LocaleUtils.loopLimitReached()) {
                c1 = rand.nextInt(totalAnimals);
                choice2 = c1;
            }
            c1 = rand.nextInt(totalAnimals);
            choice3 = c1;
            LocaleUtils.loopCounter = 0;
            while (choice3 == choice1 || (choice3 == choice2 && !LocaleUtils.loopLimitReached())) {
                c1 = rand.nextInt(totalAnimals);
                choice3 = c1;
            }

            // shuffle order
            int[] order = shuffleIndices();

            // The names are built in pre-shuffle order and then placed by order[k], in the same
            // way as the pictures are.
            String[] opts = {
                    AppConstants.getAnimalName(choice1),
                    AppConstants.getAnimalName(choice2),
                    AppConstants.getAnimalName(choice3),
            };
            // Turning off all-caps keeps the animal names exactly as AppConstants returns them.
            answerButton1.setAllCaps(false);
            answerButton2.setAllCaps(false);
            answerButton3.setAllCaps(false);

            answerButton1.setText(opts[order[0]]);
            answerButton2.setText(opts[order[1]]);
            answerButton3.setText(opts[order[2]]);

            // Same reorder as in picture mode, so choiceN names the animal whose text is on button
            // N.
            int[] allChoices = {choice1, choice2, choice3};
            choice1 = allChoices[order[0]];
            choice2 = allChoices[order[1]];
            choice3 = allChoices[order[2]];

            ((ImageRequestBuilder2) Glide.with(this))
                    .load(AppConstants.getAnimalImage(correctIndex))
                    .S()
                    .into(questionImage);

            // Plays the localized spoken instruction that asks what the shown animal is called.
            SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_whats_the_animal_called), new MultiCallbackListener(7, this));
        }
    }

    /**
     * Handles a tap on a name button; picked is the animal held by the tapped slot, and it is
     * correct only when it equals correctIndex.
     */
    public final void onAnswerButtonPicked(int picked, Button btn) {
        ColorStateList light;
        if (picked == correctIndex) {
            // Star particles burst from the tapped button for 1500 ms; the object is also kept in
            // bubbleAnimation.
            BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 1500L);
            bubbleAnimation = stars;
            stars.setSpeedRange(-0.05f, 0.05f, -0.05f, 0.05f);
            stars.randomizeRotation();
            stars.randomizeScale();
            stars.setFadeOut(1000L);
            stars.addModifier(new AnimationConfig(0.15f, 1500L));
            stars.burst(btn);
            // The score is saved against progressId using the mistakes made so far; for example,
            // two wrong taps before the right one store a mistakeCount of 2.
            AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, correctIndex, this, mistakeCount);
            // Light green background for correct button
            light = ColorStateList.valueOf(getColor(R.color.btn_around_green_back));
            // A green tint marks the correct button.
            btn.setBackgroundTintList(light);
            btn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            // hide the other buttons
            LocaleUtils.loopCounter = 0;
            // Every button except the tapped one is hidden, found by comparing view ids, so only
            // the answer stays on screen.
            for (int i = 0; i < answerButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                if (((Button) answerButtons.get(i)).getId() != btn.getId()) {
                    ((Button) answerButtons.get(i)).setVisibility(View.INVISIBLE);
                }
            }
            // All buttons and the question image are disabled, so no further picks or replays
            // happen until startRound runs again.
            answerButton1.setEnabled(false);
            answerButton2.setEnabled(false);
            answerButton3.setEnabled(false);
            questionImage.setEnabled(false);
            // With rewardStage positive, the animal sound is played together with one of three
            // praise sounds chosen through RandomUtils.nextInt(3), and the method ends there.
            int r = rewardStage;
            if (r > 0) {
                SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex),
                        LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)], new DelegatingCallback(7, this));
                return;
            }
            if (r == 2) {
                rewardStage++;
            }

            // The Lottie path adds a full-size celebration view using one of
            // CELEBRATION_ANIMATIONS. LottieEndListener gets tag 0 here, for button mode, and the
            // view is handed to AdCallback along with the animal sound.
            LottieAnimationView lottie = new LottieAnimationView(this);
            ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
            lottie.setScaleType(ImageView.ScaleType.FIT_XY);
            lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
            lottie.addAnimatorListener(new LottieEndListener(this, lottie, 0));
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex), new AdCallback(4, this, lottie, false));
        } else {
            // record mistake & schedule idle
            mistakeCount++;
            // The idle timer starts only if none is running, so repeated wrong taps do not stack
            // timers.
            startCountdown();
            // apply light-red background
            light = ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha));
            btn.setBackgroundTintList(light);
            btn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            // Disabling the wrong button stops the same mistake from being counted twice.
            btn.setEnabled(false);
            // play wrong feedback
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Picture-mode counterpart of onAnswerButtonPicked. It has a larger and longer star burst,
     * disables the tapped image first, gives LottieEndListener tag 1 and uses TaggedDispatcher for
     * the praise callback.
     */
    public final void onAnswerImagePicked(int picked, ImageView btn) {
        ColorStateList light;
        if (picked == correctIndex) {
            // The correct image is disabled right away, before the effects start.
            btn.setEnabled(false);
            BubbleAnimation stars = new BubbleAnimation(this, R.drawable.ic_stars, 2000L);
            bubbleAnimation = stars;
            stars.setSpeedRange(-0.1f, 0.1f, -0.1f, 0.1f);
            stars.randomizeRotation();
            stars.randomizeScale();
            stars.setFadeOut(1000L);
            stars.addModifier(new AnimationConfig(0.2f, 2000L));
            stars.burst(btn);
            // Records the score in the same way as the button path.
            AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, correctIndex, this, mistakeCount);
            // hide the other images
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < answerImages.size() && !LocaleUtils.loopLimitReached(); i++) {
                if (((ImageView) answerImages.get(i)).getId() != btn.getId()) {
                    ((ImageView) answerImages.get(i)).setVisibility(View.INVISIBLE);
                }
            }
            // Disabling all images and the question image locks the round until the next
            // startRound.
            answerImage1.setEnabled(false);
            answerImage2.setEnabled(false);
            answerImage3.setEnabled(false);
            questionImage.setEnabled(false);
            // Light green background for correct image
            light = ColorStateList.valueOf(getColor(R.color.btn_around_green_back));
            btn.setBackgroundTintList(light);
            btn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            // The same rewardStage gate as in the button path.
            int r = rewardStage;
            if (r > 0) {
                SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex),
                        LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)], new TaggedDispatcher(8, this));
                return;
            }
            if (r == 2) {
                rewardStage++;
            }
            LottieAnimationView lottie = new LottieAnimationView(this);
            ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottie);
            lottie.setScaleType(ImageView.ScaleType.FIT_XY);
            lottie.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
            lottie.addAnimatorListener(new LottieEndListener(this, lottie, 1));
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex), new AdCallback(4, this, lottie, false));
        } else {
            // record mistake & schedule idle
            mistakeCount++;
            // Same idle-timer rule as for a wrong button.
            startCountdown();
            // apply light-red background
            light = ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha));
            // Unlike the button path, the wrong image stays enabled, so tapping it again adds
            // another mistake and plays another wrong sound.
            btn.setBackgroundTintList(light);
            btn.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            // play wrong feedback
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Scales the content layout up and launches a CloudEmitter centered near the slot that holds
     * correctIndex, for whichever mode is active.
     */
    public static void celebrate(Chose_Word_By_Image activity) {
        // The animator enlarges contentLayout to 1.2 times its size on both axes and is also
        // passed to the CloudEmitter.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                activity.contentLayout,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        ImageLoader.startAnimator(scaleAnim, 500L, 2, 5);
        // Filled by getLocationInWindow; it stays {0, 0} if no slot's choice matches correctIndex.
        int[] xy = new int[2];

        if (LocaleUtils.getLevel(activity) <= activity.maxLevel && LocaleUtils.getLevel(activity) != 0) {
            // answerPending is set at the start of each round and cleared here. Without it, the
            // position comes from the middle slot.
            if (activity.answerPending) {
                int correctIndex = activity.correctIndex;
                if (correctIndex == activity.choice1) {
                    activity.answerImage1.getLocationInWindow(xy);
                } else {
                    if (correctIndex == activity.choice2) {
                        activity.answerImage2.getLocationInWindow(xy);
                    } else if (correctIndex == activity.choice3) {
                        activity.answerImage3.getLocationInWindow(xy);
                    }
                }
                activity.answerPending = false;
            } else {
                activity.answerImage2.getLocationInWindow(xy);
            }
            ConstraintLayout contentLayout = activity.contentLayout;
            int childCount = contentLayout.getChildCount();
            // The window position of the located slot is offset by answerImage2's pivot, whichever
            // slot was found.
            float pivotX = xy[0] + activity.answerImage2.getPivotX();
            float pivotY = xy[1] + activity.answerImage2.getPivotY();
            double width = activity.finishButton.getWidth();
            // The emitter size is 1.2 times finishButton's width; for example, a 100 px home
            // button gives 120.
            activity.celebrationEffect = new CloudEmitter(contentLayout, childCount, pivotX, pivotY,
                    45, (int) (width * 1.2d), scaleAnim, activity);
            return;
        }
        // Word mode finds the winning button the same way; the middle button is the fallback.
        if (activity.answerPending) {
            int correctIndex2 = activity.correctIndex;
            if (correctIndex2 == activity.choice1) {
                activity.answerButton1.getLocationInWindow(xy);
            } else {
                if (correctIndex2 == activity.choice2) {
                    activity.answerButton2.getLocationInWindow(xy);
                } else if (correctIndex2 == activity.choice3) {
                    activity.answerButton3.getLocationInWindow(xy);
                }
            }
            activity.answerPending = false;
        } else {
            activity.answerButton2.getLocationInWindow(xy);
        }
        ConstraintLayout contentLayout2 = activity.contentLayout;
        int childCount2 = contentLayout2.getChildCount();
        float f = xy[0];
        // As in picture mode, answerButton2's pivot is added to the located button's window
        // position.
        float pivotX2 = f + activity.answerButton2.getPivotX();
        float f2 = xy[1];
        float pivotY2 = f2 + activity.answerButton2.getPivotY();
        double width2 = activity.finishButton.getWidth();
        activity.celebrationEffect = new CloudEmitter(contentLayout2, childCount2, pivotX2, pivotY2,
                45, (int) (width2 * 1.2d), scaleAnim, activity);
    }

    /**
     * Starts the idle timer after a wrong pick, unless one is already running or idleHintLevel is
     * positive.
     */
    public final void startCountdown() {
        // start the idle timer only once and only when hints are not suppressed
        if (idleHintLevel <= 0 && timer == null) {
            // Both the first and the repeat interval of the timer come from
            // ErrorLogger2.randomInRange.
            int delay = ErrorLogger2.randomInRange(10001, 10000);
            timer = new IdleCountdownTimer(this, delay, delay, 8);
            timer.start();
        }
    }

    /**
     * Nulling the field lets the next startCountdown create a new timer; every click and onPause
     * call this.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shared between startRound, which sets it, and celebrate, which reads and clears it.
     */
    public boolean answerPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_word_by_image);
        // If the app container is not ready, the screen hands off to the splash activity and
        // returns before any views are bound or listeners are attached.
        if (!AppContainer.isInitialized(this)) {
            Intent i = new Intent(this, BabyGamesSplashActivity.class);
            startActivity(i);
            finish();
            return;
        }
        // Binds the three name buttons, the three answer images and the question image from the
        // layout.
        answerButton1 = (Button) findViewById(R.id.chose_word_by_image_button_1);
        answerButton2 = (Button) findViewById(R.id.chose_word_by_image_button_2);
        answerButton3 = (Button) findViewById(R.id.chose_word_by_image_button_3);

        answerImage1 = (ImageView) findViewById(R.id.activity_chose_animals_by_sound_image_1);
        answerImage2 = (ImageView) findViewById(R.id.activity_chose_animals_by_sound_image_2);
        answerImage3 = (ImageView) findViewById(R.id.activity_chose_animals_by_sound_image_3);

        questionImage = (ImageView) findViewById(R.id.chose_word_by_image_image);
        questionLayout = (LinearLayout) findViewById(R.id.linearLayout);
        hintLayout = (LinearLayout) findViewById(R.id.relativeLayout);

        finishButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.finish);
        touchView = findViewById(R.id.touch);

        contentLayout = findViewById(R.id.chose_word_by_image_parent_content);
        adsContent = findViewById(R.id.chose_word_by_image_ads_content);
        // Set before the first round so the first celebrate finds the winning slot.
        answerPending = true;

        // prepare containers
        answerButtons = new ArrayList(3);
        answerImages = new ArrayList(3);
        // first round setup
        if (LocaleUtils.getLevel(this) <= maxLevel && LocaleUtils.getLevel(this) != 0) {
            answerImage1.post(new DelayedAction(this, 0));
        } else {
            answerButton1.setBackgroundResource(R.drawable.btn_background_recatangle);
            answerButton2.setBackgroundResource(R.drawable.btn_background_recatangle);
            answerButton3.setBackgroundResource(R.drawable.btn_background_recatangle);
        }
        // listeners
        touchView.setOnTouchListener(this);
        finishButton.setOnClickListener(this);
        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerImage1.setOnClickListener(this);
        answerImage2.setOnClickListener(this);
        answerImage3.setOnClickListener(this);
        // The lists are filled in slot order 1, 2, 3, which the hide loops in the pick handlers
        // rely on.
        answerButtons.add(answerButton1);
        answerButtons.add(answerButton2);
        answerButtons.add(answerButton3);

        answerImages.add(answerImage1);
        answerImages.add(answerImage2);
        answerImages.add(answerImage3);

        questionImage.setOnClickListener(this);
        int count = 3;
        // The progress key combines the screen icon's resource entry name with 3 and 0.
        String s = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_chose_word_by_image_ar), count, 0);
        // start
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            if (progressRecord == null) {
                progressRecord = AppContainer.get(this)
                        .getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, s);
            }
        } else {
            // A first launch creates a progress record sized by the animal count and takes its id.
            progressRecord = AppContainer.get(this)
                    .getProgressDao().saveActivity(AppConstants.getAnimalCount(), this, s);
            progressId = progressRecord.getId();
        }
        // DelayedAction with tag 1 runs after one second; onDestroy removes it if it is still
        // pending.
        handler = new Handler();
        handler.postDelayed(new DelayedAction(this, 1), 1000L);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, ((ImageRequestBuilder2) Glide.with(this))).into(finishButton);
        // Registers ActionCallback 14 with the back-press dispatcher, tied to this activity's
        // lifecycle.
        pendingTask = new ActionCallback(this, 14);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onStop() {
        // The interstitial helper is told about the stop only when the stop was not caused by the
        // home-button ad.
        if (!adShown) {
            AdInterstitialHelper.onActivityStop();
        }
        if (celebrationEffect != null) {
            celebrationEffect.stop();
            celebrationEffect = null;
        }
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Any click first cancels the idle timer, so a pending idle action cannot fire during a
        // pick.
        int id = view.getId();
        cancelTimer();
        if (id == finishButton.getId()) {
            // adShown is raised before the ad is shown, so the onStop it may trigger skips
            // AdInterstitialHelper.onActivityStop.
            adShown = true;
            interstitialAd.show_ads(this, new AdCallback(4, this, view, false));
        } else if (id == answerButton1.getId()) {
            // Each slot passes its own choice field, which after startRound's reorder is the
            // animal it displays.
            onAnswerButtonPicked(choice1, answerButton1);
        } else if (id == answerButton2.getId()) {
            onAnswerButtonPicked(choice2, answerButton2);
        } else if (id == answerButton3.getId()) {
            onAnswerButtonPicked(choice3, answerButton3);
        } else if (id == questionImage.getId()) {
            // The question image replays the correct animal's sound in both modes.
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(correctIndex));
        } else if (id == answerImage1.getId()) {
            onAnswerImagePicked(choice1, answerImage1);
        } else if (id == answerImage2.getId()) {
            onAnswerImagePicked(choice2, answerImage2);
        } else if (id == answerImage3.getId()) {
            onAnswerImagePicked(choice3, answerImage3);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true, so touchView consumes every touch that reaches it.
        view.getId();
        touchView.getId();
        return true;
    }

    @Override
    public final void onPause() {
        // Pauses the banner, silences any playing sound and drops the idle timer while the screen
        // is not in front.
        Ads_Banner_View.onpasue(adsContent);
        SoundManager.getInstance().stop();
        cancelTimer();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // The helper is notified and adShown reset only when the restart is not caused by an
        // interstitial that is still showing.
        if (!interstitialAd.is_showing_ads) {
            AdInterstitialHelper.onActivityRestart();
            adShown = false;
        }
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unless an interstitial is showing, every resume restarts the banner and calls
        // startRound; this is where the first round begins, and a return from the background gives
        // a new round.
        if (!interstitialAd.is_showing_ads) {
            Ads_Banner_View.onresume_ads(adsContent);
            startRound();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves progressId under the key that onCreate reads back after recreation.
        outState.putInt("id_progress", this.progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // Clears pending handler callbacks, including the delayed tag-1 action, before the banner
        // is removed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

}
