/*
 * Runs a drag-and-drop color matching game in which the train carries one color-group index as its
 * tag and the child drags the car with the same tag onto it. Every resume calls startRound, which
 * tags up to five car slots with random color groups, flips them in, picks the train's tag from
 * those cars and slides the train in with spinning wheels. onTouch locks onto one car at a time
 * and moves it under the finger. On release it tests the drop point against the train's screen
 * bounds: a miss counts a mistake and animates the car back, while a hit records progress and
 * plays the color sound, then either sends the train off or, once tapCount reaches roundSize,
 * hides every car. loop and startCountdown stop and restart the idle timer and the shake set built
 * by trainWheelsD, and onPause cancels the running animators so the next startRound rebuilds them.
 */
package com.prisavan.learnarabic.Colors;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Train_Library.ImageView_Train_Custom;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.MultiTypeCallback;
import unnamed.TrainAnimationListener;
import unnamed.LocalizedActivity;
import unnamed.SwitchAnimatorListener;
import unnamed.TrainItem;
import unnamed.SoundTask;
import unnamed.SoundManager;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.ActionCallback;
import unnamed.ErrorLogger2;
import unnamed.GameAnimatorListener;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.ImageLoader2;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;
import unnamed.ImageRequest;
import unnamed.ImageViewTarget;
import unnamed.ImageRequestManager;
import unnamed.LocaleUtils;

/**
 * Handles clicks only on the back button and touches on the five cars and on tapClickView;
 * per-round state lives in the public fields below, which the static helpers at the end reach
 * through the activity passed to them.
 */
public class Color_Train extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Each array is one color group of drawable ids; a group's identity in the game is its
     * position in colorGroups, not its declaration order here.
     */
    public final int[] blackIds = {R.drawable.arr15, R.drawable.arr3, R.drawable.ic_balloon_blus_black, R.drawable.car_black};
    public final int[] blueIds = {R.drawable.ann13, R.drawable.ar8, R.drawable.en_ltter8, R.drawable.ola, R.drawable.ic_balloon_blus_blue, R.drawable.ar19, R.drawable.car_blue};
    public final int[] brownIds = {R.drawable.ann10, R.drawable.ann15, R.drawable.ann9, R.drawable.ann_en17, R.drawable.messa, R.drawable.owl, R.drawable.escoba, R.drawable.en_ltter7, R.drawable.ann22, R.drawable.ar4, R.drawable.ann_es12, R.drawable.ar23, R.drawable.arr2, R.drawable.kiwi, R.drawable.car_brown, R.drawable.ic_balloon_blus_brown};
    public final int[] orangeIds = {R.drawable.ar28, R.drawable.carrot, R.drawable.ann27, R.drawable.ar4, R.drawable.ar21, R.drawable.orange, R.drawable.zapato, R.drawable.ann19, R.drawable.ic_balloon_blus_orange, R.drawable.peach, R.drawable.car_orange, R.drawable.beetle};
    public final int[] greenIds = {R.drawable.ann_en9, R.drawable.ann8, R.drawable.frog, R.drawable.lettuce, R.drawable.spinach, R.drawable.ann6, R.drawable.ar9, R.drawable.ar13, R.drawable.avocado, R.drawable.cucumber, R.drawable.ic_balloon_blus_green, R.drawable.car_green};
    public final int[] greyIds = {R.drawable.ann20, R.drawable.ann21, R.drawable.ann26, R.drawable.bat, R.drawable.seel, R.drawable.wolf, R.drawable.ic_balloon_blus_grey, R.drawable.car_grey};
    public final int[] redIds = {R.drawable.ann_en1, R.drawable.pomegranate, R.drawable.tomato, R.drawable.apple, R.drawable.arr12, R.drawable.rose, R.drawable.cherry, R.drawable.en_ltter10, R.drawable.mushroom, R.drawable.strawberry, R.drawable.ic_balloon_blus_red, R.drawable.car_red};
    public final int[] yellowIds = {R.drawable.banana, R.drawable.duck, R.drawable.ar25, R.drawable.ann24, R.drawable.lemon, R.drawable.baso, R.drawable.queso, R.drawable.ic_balloon_blus_yellow, R.drawable.car_yellow, R.drawable.jugo, R.drawable.en_ltter22};
    public final int[] pinkIds = {R.drawable.ann1, R.drawable.ar20, R.drawable.ar27, R.drawable.ic_balloon_blus_pink, R.drawable.car_pink};
    public final int[] purpleIds = {R.drawable.grabe, R.drawable.berry, R.drawable.eggplant, R.drawable.fig, R.drawable.yoyo, R.drawable.ic_balloon_blus_purple, R.drawable.car_purple};
    public final int[] whiteIds = {R.drawable.penguin, R.drawable.ventana, R.drawable.en_ltter9, R.drawable.arr6, R.drawable.ann14, R.drawable.ar10, R.drawable.ic_balloon_blus_white, R.drawable.car_white, R.drawable.draw_car, R.drawable.draw_shuttle, R.drawable.draw_sheep, R.drawable.draw_plan};

    /**
     * Instance initializers run top to bottom, so these arrays must stay declared above this line
     * or the entries would be null. The index into this array is what cars and the train carry as
     * tags and what is passed to AppConstants.getColorSound and getColorHex; for example pinkIds
     * is index 6 and yellowIds is index 10.
     */
    public final int[][] colorGroups = {blackIds, blueIds, brownIds, orangeIds, greenIds, greyIds, pinkIds, purpleIds, redIds, whiteIds ,yellowIds};
    /**
     * -1 means no target color; startRound resets it and then sets it to the train's tag.
     */
    public int selectedTag = -1;
    /**
     * Counts entries, not distinct drawables: the groups hold 106 ids in all, and R.drawable.ar4
     * is counted twice because it appears in both brownIds and orangeIds. The total is passed to
     * saveActivity in onCreate.
     */
    public final int totalItemCount() {
        int total = 0;
        total += blackIds.length;
        total += blueIds.length;
        total += brownIds.length;
        total += orangeIds.length;
        total += greenIds.length;
        total += greyIds.length;
        total += pinkIds.length;
        total += purpleIds.length;
        total += redIds.length;
        total += whiteIds.length;
        total += yellowIds.length;
        return total;
    }
    /**
     * One TrainItem per color group, built once in startRound and reused across rounds.
     */
    public ArrayList<TrainItem> trainItems;
    /**
     * The five car views in fixed order; slotIndex in startRound indexes into it.
     */
    public ArrayList<View> slotViews;
    /**
     * Refilled from slotViews each round as the pool from which the train's tag is drawn.
     */
    public ArrayList<View> availableViews;
    public ProgressRecord progressRecord;
    /**
     * Correct drops needed to finish a round; set to 2 in onCreate.
     */
    public int roundSize;
    /**
     * Correct drops made in the current round; reset to 0 in startRound.
     */
    public int tapCount;

    public Image_View_Width_Same_Height_By_Width_Default back_btn;
    /**
     * Arrival set created by startRound; cancelled and nulled in onPause.
     */
    public AnimatorSet fwdAnim;
    /**
     * Departure set built after a correct drop that does not end the round.
     */
    public AnimatorSet returnAnim;
    /**
     * Hint mover created by startTrainMove or startTrainMoveLinear; stopped and dropped in
     * onPause.
     */
    public CloudEmitter horizontalMover;
    public ConstraintLayout parentLayout;
    public FrameLayout adsLayout;
    public ConstraintLayout trainView;
    public ImageView_Train_Custom trainImg;
    public ImageView trainGear1, trainGear2, trainGear3, trainGear4, trainGear5;
    public ImageView carImg1;
    public ImageView inTrainImage1;
    public ImageView carImg2, carImg3, carImg4, carImg5;
    /**
     * Shake set built once by trainWheelsD and reused; loop cancels it but keeps the instance.
     */
    public AnimatorSet trainAnimSet;
    public LottieAnimationView lottieView;

    /**
     * Car drags are handled only while this is true; a correct drop sets it false.
     */
    public boolean ActiveTaskIsTraining = false;
    /**
     * Set in onCreate and cleared by a touch on tapClickView or once a hint has been started.
     */
    public boolean typeOnConnect = false;
    /**
     * Half the dragged car's width and height, so the move step keeps the car's centre under the
     * finger.
     */
    public float xDownPoint, yDownPoint;
    public Random rnd;
    /**
     * currentDragId is the id of the car being dragged, 0 when none. autoRestarting above zero
     * stops startCountdown from creating a timer.
     */
    public int currentDragId, autoRestarting;
    public final String lottieTaskId = "id_lottieAnimationview";
    public View tapClickView;

    /**
     * Non-null only while a countdown runs; loop cancels and clears it.
     */
    public IdleCountdownTimer idleTimer = null;

    private static final int WHEEL_ICON = R.drawable.wheel_train;
    public static final int INITIAL_ZERO = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == back_btn.getId()) {
            // Set before finish so that onStop skips the interstitial notice for this exit.
            hasPendingAction = true;
            SoundPlayer.play(v, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the init check, so even the redirect path has inflated its
        // views.
        setContentView(R.layout.activity_color_train);
        if (!AppContainer.isInitialized(this)) {
            // Without an initialized app container the splash activity is started and this one
            // closes; the return skips every lookup and setup step below.
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        parentLayout = findViewById(R.id.color_train_layout_parent_content);
        adsLayout = findViewById(R.id.color_train_ads_content);
        trainView = findViewById(R.id.color_train_train_group);
        trainImg = findViewById(R.id.color_train_image_train);

        trainGear1 = findViewById(R.id.color_train_wheel_1);
        trainGear2 = findViewById(R.id.color_train_wheel_2);
        trainGear3 = findViewById(R.id.color_train_wheel_3);
        trainGear4 = findViewById(R.id.color_train_wheel_4);
        trainGear5 = findViewById(R.id.color_train_wheel_5);

        inTrainImage1 = findViewById(R.id.color_train_image_intrain_1);

        carImg1 = findViewById(R.id.color_train_layout_image_1);
        carImg2 = findViewById(R.id.color_train_layout_image_2);
        carImg3 = findViewById(R.id.color_train_layout_image_3);
        carImg4 = findViewById(R.id.color_train_layout_image_4);
        carImg5 = findViewById(R.id.color_train_layout_image_5);

        // Starting true allows one hint from startTrainMoveLinear until the player touches
        // tapClickView.
        typeOnConnect = true;
        back_btn = findViewById((R.id.finish));
        tapClickView = findViewById(R.id.touch);

        back_btn.setOnClickListener(this);
        tapClickView.setOnTouchListener(this);

        // All five cars share this activity as touch listener; onTouch tells them apart by view
        // id.
        carImg1.setOnTouchListener(this);
        carImg2.setOnTouchListener(this);
        carImg3.setOnTouchListener(this);
        carImg4.setOnTouchListener(this);
        carImg5.setOnTouchListener(this);

        // Cleared so that a plain stop of this screen still reaches
        // AdInterstitialHelper.notifyStop.
        hasPendingAction = false;
        handler = new Handler();
        // Posted one second after creation; onDestroy removes it if it has not run yet.
        handler.postDelayed(new DelayedRunnable(22, this), 1000);

        ImageLoader.load(R.drawable.train, (ImageRequestBuilder2) Glide.with(this)).into(trainImg);

        ((ImageRequestBuilder2) Glide.with(this)).load(WHEEL_ICON).centerCrop().into(trainGear1);
        ((ImageRequestBuilder2) Glide.with(this)).load(WHEEL_ICON).centerCrop().into(trainGear2);
        ((ImageRequestBuilder2) Glide.with(this)).load(WHEEL_ICON).centerCrop().into(trainGear3);
        ((ImageRequestBuilder2) Glide.with(this)).load(WHEEL_ICON).centerCrop().into(trainGear4);
        ((ImageRequestBuilder2) Glide.with(this)).load(WHEEL_ICON).centerCrop().into(trainGear5);


        carImg1.setBackgroundResource(R.drawable.frame_photo);
        carImg2.setBackgroundResource(R.drawable.frame_photo);
        carImg3.setBackgroundResource(R.drawable.frame_photo);
        carImg4.setBackgroundResource(R.drawable.frame_photo);
        carImg5.setBackgroundResource(R.drawable.frame_photo);

        // The key is derived from the menu icon's resource entry name, so renaming that drawable
        // changes the category passed to saveActivity.
        String category = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_color_train_ar), 3, 0);
        // The key "id_progress" must match the one written in onSaveInstanceState. The record is
        // fetched on both paths, but progressId comes from the bundle when state is restored and
        // from the record id on a fresh start.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(totalItemCount(), this, category);
        } else {
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(totalItemCount(), this, category);
            progressId = progressRecord.getId();
        }

        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(back_btn);
        // A round ends after two correct drops; startRound raises roundSize only when it is below
        // 2.
        roundSize = 2;
        rnd = new Random();
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        pendingTask = new ActionCallback(this, 18);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onPause() {
        // Stops the shake set and idle timer first, so neither fires while paused.
        loop();
        Ads_Banner_View.onpasue(adsLayout);
        if (fwdAnim != null) {
            // Listeners are removed before cancel, because AnimatorSet.cancel still sends end
            // callbacks and the TrainAnimationListener steps would otherwise run while paused. The
            // fields are nulled so that startRound builds new sets on resume.
            fwdAnim.removeAllListeners();
            fwdAnim.cancel();
            fwdAnim = null;
        }
        if (returnAnim != null) {
            returnAnim.removeAllListeners();
            returnAnim.cancel();
            returnAnim = null;
        }
        // The hint mover is stopped and forgotten, so a later hint builds a new one.
        if (horizontalMover != null) {
            horizontalMover.stop();
            horizontalMover = null;
        }
        // Sounds are stopped before the manager is released, so nothing is left playing.
        SoundManager.getInstance().stopAll();
        SoundManager.getInstance().release();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // handler is null after the early return in onCreate, hence the check; removing all
            // callbacks drops the delayed runnable posted at creation.
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsLayout);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsLayout);
        // A round restarts on each resume, which also rebuilds fwdAnim after onPause cancelled and
        // nulled it.
        startRound();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.notifyRestart();
        // Clears the back-button flag so the next stop is reported again.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onStop() {
        // Only stops not caused by the back button are reported.
        if (!hasPendingAction) {
            AdInterstitialHelper.notifyStop();
        }
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touching tapClickView only turns off the one-time hint; the event is consumed.
        if (view.getId() == tapClickView.getId()) {
            typeOnConnect = false;
            return true;
        } else if (ActiveTaskIsTraining) {
            int currentSlotId = view.getId();
            // The first car touched claims the drag; touches on other cars are ignored until
            // currentDragId returns to 0 on release or cancel.
            if (currentDragId == 0) {
                currentDragId = currentSlotId;
            }
            // Cars disabled after a correct drop this round cannot be dragged again.
            if (view.getId() == currentDragId && view.isEnabled()) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Starting a drag stops the idle shake and countdown.
                        loop();
                        // Raised elevation draws the dragged car above its neighbours; this code
                        // sets it back to 0 on a correct drop.
                        view.setElevation(1.0f);
                        xDownPoint = ((float) view.getWidth()) / 2.0f;
                        yDownPoint = ((float) view.getHeight()) / 2.0f;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Raw coordinates are screen-based, matching getLocationOnScreen below.
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        ConstraintLayout constraintLayout = null;
                        int[] reference_array = new int[]{0, 0};
                        trainView.getLocationOnScreen(reference_array);
                        Point main_slot = new Point(reference_array[0], reference_array[1]);
                        // left_slot holds the train's bottom-right corner. Example: a train at
                        // (400, 300) sized 500 by 200 accepts drops with x from 400 to 900 and y
                        // from 300 to 500.
                        Point left_slot = new Point(main_slot.x + trainView.getWidth(), main_slot.y + trainView.getHeight());
                        if (x >= main_slot.x && x <= left_slot.x && y >= main_slot.y && y <= left_slot.y) {
                            constraintLayout = trainView;
                        }
                        // A drop counts only if the point lies inside the train bounds (edges
                        // included) and the car's tag equals the train's tag as a string. Any
                        // other drop adds a miss to mistakeCount and sends the car back.
                        if (constraintLayout == null || !trainView.getTag().toString().equals(view.getTag().toString())) {
                            // The countdown starts only if none is running, so repeated misses do
                            // not stack timers.
                            startCountdown();
                            ActiveTaskIsTraining = true;
                            mistakeCount++;
                            returnCarToStart(view);
                        } else {
                            view.setElevation(0.0f);
                            // Tags are the colorGroups index written as a string by startRound, so
                            // parseInt gets a group index back.
                            int tagValue = Integer.parseInt(view.getTag().toString());
                            // mistakeCount holds the misses made before this correct drop. It is
                            // stored with the answer and then reset.
                            AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, tagValue, this, mistakeCount);
                            mistakeCount = 0;
                            loop();
                            SoundManager.getInstance().stopAll();
                            // selectedTag now equals tagValue, since the cast view is the same
                            // car.
                            selectedTag = Integer.parseInt(((ImageView) view).getTag().toString());
                            ((ImageRequest) ImageLoader2.with(inTrainImage1)
                                    .asDrawable()
                                    .load(((ImageView) view).getDrawable()))
                                    .centerCrop()
                                    .into(inTrainImage1);
                            // The car's picture is copied into the train before the car itself is
                            // hidden.
                            inTrainImage1.setVisibility(View.VISIBLE);

                            ImageLoader2.with((ImageView) view).track(new ImageViewTarget((ImageView) view));
                            // Translations are cleared so the car sits at its layout slot when it
                            // is next shown.
                            view.setTranslationX(0.0f);
                            view.setTranslationY(0.0f);
                            tapCount++;
                            view.setVisibility(View.INVISIBLE);
                            // Round over: with roundSize 2 this is the second correct drop. All
                            // cars are hidden and training stays off, so no car can be dragged
                            // while the color sound plays; a MultiTypeCallback is passed along
                            // with that sound.
                            if (tapCount == roundSize) {
                                LocaleUtils.loopCounter = 0;
                                for (int i = 0; i < slotViews.size() && !LocaleUtils.loopLimitReached(); i++) {
                                    slotViews.get(i).setVisibility(View.INVISIBLE);
                                    ImageRequestManager requestManager = ImageLoader2.with(slotViews.get(i));
                                    View track = slotViews.get(i);
                                    requestManager.track(new ImageViewTarget(track));
                                }
                                ActiveTaskIsTraining = false;
                                SoundManager.getInstance().play(this, AppConstants.getColorSound(tagValue), new MultiTypeCallback(10, this));

                            } else {
                                // Not the last drop: the placed car is disabled, its color sound
                                // plays, the countdown restarts and the train leaves.
                                ActiveTaskIsTraining = false;
                                view.setEnabled(false);
                                SoundManager.getInstance().play(this, AppConstants.getColorSound(tagValue));
                                startCountdown();
                                mistakeCount = 0;
                                // The departure always starts from the train's resting x.
                                trainView.setTranslationX(0.0f);
                                // Ending at minus getRight moves the train's right edge to the
                                // parent's left edge, so it leaves the screen. Example: with right
                                // at 900 it travels 900 pixels left over two seconds.
                                ObjectAnimator moveLeft = ObjectAnimator.ofFloat(trainView, "translationX", new float[]{(float) (-trainView.getRight())});
                                moveLeft.setAutoCancel(true);
                                moveLeft.setDuration(2000);
                                // Each wheel turns -900 degrees, two and a half turns, in step
                                // with the slide.
                                ObjectAnimator rotateGear1 = ObjectAnimator.ofFloat(trainGear1, View.ROTATION, new float[]{0.0f, -900.0f});
                                rotateGear1.setDuration(2000);
                                ObjectAnimator rotateGear2 = ObjectAnimator.ofFloat(trainGear2, View.ROTATION, new float[]{0.0f, -900.0f});
                                rotateGear2.setDuration(2000);
                                ObjectAnimator rotateGear3 = ObjectAnimator.ofFloat(trainGear3, View.ROTATION, new float[]{0.0f, -900.0f});
                                rotateGear3.setDuration(2000);
                                ObjectAnimator rotateGear4 = ObjectAnimator.ofFloat(trainGear4, View.ROTATION, new float[]{0.0f, -900.0f});
                                rotateGear4.setDuration(2000);
                                ObjectAnimator rotateGear5 = ObjectAnimator.ofFloat(trainGear5, View.ROTATION, new float[]{0.0f, -900.0f});
                                rotateGear5.setDuration(2000);
                                returnAnim = new AnimatorSet();
                                returnAnim.playTogether(new Animator[]{moveLeft, rotateGear1, rotateGear2, rotateGear3, rotateGear4, rotateGear5});
                                trainView.setVisibility(View.VISIBLE);
                                // Step 3 of TrainAnimationListener is attached to the departure;
                                // the same class is attached with 0 to the arrival, 1 to the shake
                                // and 2 to the card hide animation.
                                returnAnim.addListener(new TrainAnimationListener(this, 3));
                                returnAnim.start();
                            }
                        }
                        // Releases the drag lock after both a hit and a miss.
                        currentDragId = 0;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // event.getX is relative to the view, so this keeps the car's centre under
                        // the finger. Example: a 200 px wide car touched at x 150 moves right by
                        // 50 pixels.
                        view.setX((view.getX() + event.getX()) - xDownPoint);
                        view.setY((view.getY() + event.getY()) - yDownPoint);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture sends the car back like a miss but adds no mistake,
                        // and it releases the lock.
                        returnCarToStart(view);
                        currentDragId = 0;
                        return true;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Sets up one round: it resets per-round state, tags the cars, picks the target color and
     * starts the train's arrival.
     */
    public final void startRound() {
        selectedTag = -1;
        mistakeCount = 0;
        // Checked after the resets, so a destroyed activity still clears them but builds no views
        // or animators.
        if (isDestroyed()) return;

        ImageRequestManager requestManager = ImageLoader2.with(inTrainImage1);
        ImageView target = inTrainImage1;
        requestManager.track(new ImageViewTarget(target));

        tapCount = 0;
        // Built only when absent or empty, so each TrainItem keeps its index and color array for
        // the activity's lifetime.
        if (trainItems == null || trainItems.isEmpty()) {
            trainItems = new ArrayList<>();
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < colorGroups.length && !LocaleUtils.loopLimitReached(); i++) {
                TrainItem item = new TrainItem();
                // item.index becomes the car tag, so it must equal the group's position in
                // colorGroups.
                item.index = i;
                item.colors = colorGroups[i];
                trainItems.add(item);
            }
        }

        if (slotViews == null || slotViews.isEmpty()) {
            slotViews = new ArrayList<>(5);
            slotViews.add(carImg1);
            slotViews.add(carImg2);
            slotViews.add(carImg3);
            slotViews.add(carImg4);
            slotViews.add(carImg5);
        }
        // Cleared rather than rebuilt on every round after the first.
        if (availableViews == null) {
            availableViews = new ArrayList<>(5);
        } else {
            availableViews.clear();
        }

        // roundSize starts at 2, so this only raises a smaller value, and only after the hint flag
        // has been cleared.
        if (roundSize < 2 && !typeOnConnect) {
            roundSize++;
        }

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < slotViews.size() && !LocaleUtils.loopLimitReached(); i++) {
            // Every car starts hidden and enabled; the ones that get a tag are made visible below.
            slotViews.get(i).setVisibility(View.INVISIBLE);
            slotViews.get(i).setEnabled(true);
        }
        // keep at most five color groups for this round
        ArrayList<TrainItem> deck = new ArrayList<>(trainItems);
        LocaleUtils.loopCounter = 0;
        // With all 11 groups, six random removals leave five, one per car slot.
        while (deck.size() > 5 && !LocaleUtils.loopLimitReached()) {
            deck.remove(rnd.nextInt(deck.size()));
        }

        //show cars in random order
        int delayStep = 0;
        LocaleUtils.loopCounter = 0;
        int slotIndex = 0;
        // Each pass fills the next slot in slotViews, so the five-item deck lines up with the five
        // cars.
        while (deck.size() > 0 && !LocaleUtils.loopLimitReached()) {
            View target2 = slotViews.get(slotIndex);
            TrainItem selected = (TrainItem) ImageLoader.pickRandom(deck, rnd);
            // The tag is the colorGroups index as text; onTouch compares these strings with the
            // train's tag.
            target2.setTag(String.valueOf(selected.index));
            // Later slots start later and flip more slowly: slot 0 has no delay and runs 300 ms,
            // slot 4 waits 400 ms and runs 700 ms.
            delayStep = slotIndex * 100;

            ObjectAnimator showAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.front_animation);
            ObjectAnimator hideAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.back_animation);
            showAnim.setTarget(target2);
            hideAnim.setTarget(target2);

            long duration = delayStep + 300;
            showAnim.setDuration(duration);
            hideAnim.setDuration(duration);
            // Made visible at once; the inflated show animation starts after its delay.
            target2.setVisibility(View.VISIBLE);
            showAnim.setStartDelay((long) delayStep);
            hideAnim.addListener(new TrainAnimationListener(this, 2));
            // The hide animator is not started here; it is handed to GameAnimatorListener along
            // with the slot index and the chosen item.
            showAnim.addListener(new GameAnimatorListener(this, hideAnim, slotIndex, selected));
            showAnim.start();
            slotIndex++;
        }
        // The train's tag is drawn from the car views, so a car in this round carries a matching
        // tag.
        availableViews.addAll(slotViews);
        View SelectedToLoad = (ImageView) ImageLoader.pickRandom(availableViews, rnd);
        // Stored as a string to compare with car tags in onTouch, while selectedTag keeps the
        // parsed index.
        trainView.setTag(SelectedToLoad.getTag().toString());
        selectedTag = Integer.parseInt(SelectedToLoad.getTag().toString());

        // Levels 1 to 3 tint the train in the target group's color; level 0 or a level above 3
        // leaves the tint unchanged.
        if (LocaleUtils.getLevel(this) <= 3  && LocaleUtils.getLevel(this) != 0) {
            trainImg.set_color_(Color.parseColor(AppConstants.getColorHex(selectedTag)));
            trainImg.postInvalidate();
        }

        SoundManager.getInstance().play(this, R.raw.train_effect, false, (float) SoundManager.dpToPx(70));
        // The train enters from the right: on a 1080 px wide screen it starts 720 px to the right
        // and slides to its layout position in 2.5 s, while each wheel turns -1000 degrees.
        float startX = (float) getResources().getDisplayMetrics().widthPixels / 1.5f;
        ObjectAnimator slideX = ObjectAnimator.ofFloat(trainView, "translationX", new float[]{startX, 0.0f});
        slideX.setDuration(2500);
        ObjectAnimator spinGear1 = ObjectAnimator.ofFloat(trainGear1, View.ROTATION, new float[]{0.0f, -1000.0f});
        spinGear1.setDuration(2500);
        ObjectAnimator spinGear2 = ObjectAnimator.ofFloat(trainGear2, View.ROTATION, new float[]{0.0f, -1000.0f});
        spinGear2.setDuration(2500);
        ObjectAnimator spinGear3 = ObjectAnimator.ofFloat(trainGear3, View.ROTATION, new float[]{0.0f, -1000.0f});
        spinGear3.setDuration(2500);
        ObjectAnimator spinGear4 = ObjectAnimator.ofFloat(trainGear4, View.ROTATION, new float[]{0.0f, -1000.0f});
        spinGear4.setDuration(2500);
        ObjectAnimator spinGear5 = ObjectAnimator.ofFloat(trainGear5, View.ROTATION, new float[]{0.0f, -1000.0f});
        spinGear5.setDuration(2500);
        fwdAnim = new AnimatorSet();
        fwdAnim.playTogether(new Animator[]{slideX, spinGear1, spinGear2, spinGear3, spinGear4, spinGear5});
        // Step 0 of TrainAnimationListener follows the arrival.
        fwdAnim.addListener(new TrainAnimationListener(this, 0));
        fwdAnim.start();
    }

    //stop train idle animation and idle countdown
    public final void loop() {
        // Listeners are removed first so cancelling does not fire the shake's end step; the set
        // itself is kept for reuse by trainWheelsD.
        if (trainAnimSet != null) {
            trainAnimSet.removeAllListeners();
            trainAnimSet.cancel();
            // The shake can leave the train up to 50 pixels to the right, so its x is reset after
            // cancelling.
            trainView.setTranslationX(0.0f);
        }
        if (idleTimer != null) {
            idleTimer.cancel();
            // Nulling the field lets startCountdown create a fresh timer.
            idleTimer = null;
        }
    }

    //start the idle countdown timer if none is running
    public final void startCountdown() {
        // autoRestarting above zero blocks a new timer as well.
        if (autoRestarting <= 0 && idleTimer == null) {
            int startt = ErrorLogger2.randomInRange(10001, 10000);
            // The same value is passed for both time arguments of the timer.
            idleTimer = new IdleCountdownTimer(this, (long) startt, (long) startt, 12);
            idleTimer.start();
        }
    }

    // return car to Original position
    public final void returnCarToStart(View view) {
        // The duration in ms is 80% of the gap from the car's bottom to the parent's bottom.
        // Example: parent height 1800 and car bottom 1300 give 400 ms.
        int desiredDestination = ((parentLayout.getHeight() - view.getBottom()) * 80) / 100;
        // Animating both translations to 0 returns the car to its layout slot from wherever it was
        // dropped.
        ObjectAnimator returnAnim2 = ObjectAnimator.ofPropertyValuesHolder(view,
                new PropertyValuesHolder[]{
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{0.0f}),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{0.0f})
                }
        );
        // A car whose bottom reaches or passes the parent's bottom gives zero or less, which falls
        // back to 1000 ms.
        if (desiredDestination <= 0) {
            desiredDestination = 1000;
        }
        returnAnim2.addListener(new SwitchAnimatorListener(0, this, view));
        returnAnim2.setDuration((long) desiredDestination);
        returnAnim2.start();
    }

    // linear hint animation from the second car toward the train, only while it is still enabled
    public static void startTrainMoveLinear(Color_Train train) {
        // Runs at most once per typeOnConnect: the flag is cleared at the end, and a touch on
        // tapClickView clears it too.
        if (train.typeOnConnect) {
            // The path starts at car 2's x and one third of its height, and ends at the train's
            // horizontal centre and top edge.
            PropertyValuesHolder[] propertyValuesHolders = new PropertyValuesHolder[]{
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{train.carImg2.getX(), train.trainView.getX() + (train.trainView.getWidth() / 2.0f)}),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{train.carImg2.getY() + (((float) train.carImg2.getHeight()) / 3.0f), train.trainView.getTop()})
            };
            // The animator targets parentLayout and is handed to CloudEmitter instead of being
            // started here.
            ObjectAnimator trainAnimation = ObjectAnimator.ofPropertyValuesHolder(train.parentLayout, propertyValuesHolders);
            trainAnimation.setDuration(1500);
            // One repeat in RESTART mode plays the path twice, 1.5 s each, at constant speed.
            trainAnimation.setRepeatMode(ValueAnimator.RESTART);
            trainAnimation.setRepeatCount(1);
            trainAnimation.setInterpolator(new LinearInterpolator());
            // Kept in horizontalMover so onPause can stop it; the vertical start centres car 2 on
            // the parent's middle, and 70% of car 2's width is passed as an int.
            train.horizontalMover = new CloudEmitter(train.parentLayout, train.parentLayout.getChildCount(), train.carImg2.getX(), (train.parentLayout.getHeight() * 0.5f) - (train.carImg2.getHeight() / 2.0f), 45, (int) (((float) train.carImg2.getWidth()) * 0.7f), trainAnimation, train);
            train.typeOnConnect = false;
        }
    }

    // hint animation from the second car toward the train
    public static void startTrainMove(Color_Train train) {
        // Unlike startTrainMoveLinear this runs whatever typeOnConnect holds and keeps the default
        // interpolator, yet it still clears the flag, so a later linear hint is skipped.
        PropertyValuesHolder[] propertyValuesHolders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{train.carImg2.getX(), train.trainView.getX() + (train.trainView.getWidth() / 2.0f)}),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{train.carImg2.getY() + (((float) train.carImg2.getHeight()) / 3.0f), train.trainView.getTop()})
        };
        ObjectAnimator trainAnimation = ObjectAnimator.ofPropertyValuesHolder(train.parentLayout, propertyValuesHolders);
        trainAnimation.setDuration(1500);
        trainAnimation.setRepeatMode(ValueAnimator.RESTART);
        trainAnimation.setRepeatCount(1);
        train.horizontalMover = new CloudEmitter(train.parentLayout, train.parentLayout.getChildCount(), train.carImg2.getX(), (train.parentLayout.getHeight() * 0.5f) - (train.carImg2.getHeight() / 2.0f), 45, (int) (((float) train.carImg2.getWidth()) * 0.7f), trainAnimation, train);
        train.typeOnConnect = false;
    }

    // shake the train and its wheels while the train sound plays
    public static void trainWheelsD(Color_Train train) {
        // Built only on the first call; later calls reuse the same set and only swap its listener.
        if (train.trainAnimSet == null) {
            train.trainAnimSet = new AnimatorSet();
            // The single-value form animates from the current translationX to 50.
            ObjectAnimator bounceOut = ObjectAnimator.ofFloat(train.trainView, "translationX", new float[]{50.0f});
            bounceOut.setDuration(250);
            // Three repeats in reverse mode (mode 2) give four 250 ms passes, out, back, out,
            // back, so the train ends where it started after one second.
            bounceOut.setRepeatCount(3);
            bounceOut.setAutoCancel(true);
            bounceOut.setRepeatMode(2);

            // Each wheel rocks from 0 to 90 degrees and back twice on the same timing.
            ObjectAnimator rotateGear1 = ObjectAnimator.ofFloat(train.trainGear1, View.ROTATION, new float[]{0.0f, 90.0f});
            rotateGear1.setDuration(250);
            rotateGear1.setRepeatCount(3);
            rotateGear1.setAutoCancel(true);
            rotateGear1.setRepeatMode(2);
            rotateGear1.setAutoCancel(true);
            ObjectAnimator rotateGear2ObjectAnimator = ObjectAnimator.ofFloat(train.trainGear2, View.ROTATION, new float[]{0.0f, 90.0f});
            rotateGear2ObjectAnimator.setDuration(250);
            rotateGear2ObjectAnimator.setRepeatCount(3);
            rotateGear2ObjectAnimator.setAutoCancel(true);
            rotateGear2ObjectAnimator.setRepeatMode(2);
            rotateGear2ObjectAnimator.setAutoCancel(true);
            ObjectAnimator rotateGear3ObjectAnimator = ObjectAnimator.ofFloat(train.trainGear3, View.ROTATION, new float[]{0.0f, 90.0f});
            rotateGear3ObjectAnimator.setDuration(250);
            rotateGear3ObjectAnimator.setRepeatCount(3);
            rotateGear3ObjectAnimator.setAutoCancel(true);
            rotateGear3ObjectAnimator.setRepeatMode(2);
            rotateGear3ObjectAnimator.setAutoCancel(true);
            ObjectAnimator rotateGear4ObjectAnimator = ObjectAnimator.ofFloat(train.trainGear4, View.ROTATION, new float[]{0.0f, 90.0f});
            rotateGear4ObjectAnimator.setDuration(250);
            rotateGear4ObjectAnimator.setRepeatCount(3);
            rotateGear4ObjectAnimator.setAutoCancel(true);
            rotateGear4ObjectAnimator.setRepeatMode(2);
            rotateGear4ObjectAnimator.setAutoCancel(true);
            ObjectAnimator rotateGear5ObjectAnimator = ObjectAnimator.ofFloat(train.trainGear5, View.ROTATION, new float[]{0.0f, 90.0f});
            rotateGear5ObjectAnimator.setDuration(250);
            rotateGear5ObjectAnimator.setRepeatCount(3);
            rotateGear5ObjectAnimator.setAutoCancel(true);
            rotateGear5ObjectAnimator.setRepeatMode(2);
            rotateGear5ObjectAnimator.setAutoCancel(true);

            train.trainAnimSet.playTogether(new Animator[]{bounceOut, rotateGear1, rotateGear2ObjectAnimator, rotateGear3ObjectAnimator, rotateGear4ObjectAnimator, rotateGear5ObjectAnimator});
        }
        // Old listeners are removed so that only one step-1 listener fires when the shake ends.
        train.trainAnimSet.removeAllListeners();
        train.trainAnimSet.addListener(new TrainAnimationListener(train, 1));
        SoundManager soundManager = SoundManager.getInstance();
        float volume = SoundManager.dpToPx(70);
        // the sound runs on the sound manager's single background executor
        if (SoundManager.executor == null) {
            SoundManager.executor = Executors.newSingleThreadExecutor();
        }
        soundManager.playCount = 0;
        // A failure in prepare or execute is logged and swallowed, and the shake below still
        // starts.
        try {
            soundManager.prepare();
            SoundManager.executor.execute(new SoundTask(soundManager, train, volume));
        } catch (Exception e) {
            ErrorLogger2.log(e, new StringBuilder(""), "here");
        }
        train.trainAnimSet.start();
    }

}
