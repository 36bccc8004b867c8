/*
 * Runs a fill-in-the-missing-numbers round: ten fish views show a run of ten numbers with every
 * other one left blank, and the blank numbers are handed to Missing_Numbers_View as bubbles in
 * shuffled order. resetRound builds each round, alternating between the first and second block of
 * ten from AppConstants.NUMBERS, then either makes the round playable at once or slides the fish
 * in first. The static helpers animateFlyToTarget, playNumberPop and animateFishExit take the
 * activity as an argument and work on its shared fields, with popIndex and focusPending carrying
 * state between calls. Lifecycle methods stop timers, animations and sound on pause, start a round
 * on resume, and keep the progress id across recreation.
 */
package com.prisavan.learnarabic.Numbers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Numbers.Missing_Numbers_Library.Missing_Numbers_View;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.Bubble;
import unnamed.BackPressHandler;
import unnamed.CallbackDispatcher4;
import unnamed.CloudEmitter;
import unnamed.DelayedAction;
import unnamed.ErrorLogger2;
import unnamed.ImageLoader;
import unnamed.ImageRequestManager;
import unnamed.IdleCountdownTimer;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.ProgressRecord;
import unnamed.MixedHolder;
import unnamed.NumberSpeaker;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.StageListener;
import unnamed.SwitchAnimatorListener;
import unnamed.GameEventListener;
import unnamed.TaggedWrapper;

/**
 * Acts as click listener for the finish button and touch listener for the overlay view;
 * hasPendingAction, progressId, handler, pendingTask and mistakeCount are inherited, not declared
 * here.
 */
public class Missing_Numbers extends LocalizedActivity implements View.OnClickListener,View.OnTouchListener {

    /**
     * Static, so one bitmap is shared by every instance; onDestroy recycles it and sets it back to
     * null.
     */
    public static Bitmap  sharedBitmap;

    public ConstraintLayout contentLayout;
    /**
     * Holds fish1 to fish10 in that order, so index i is fish i+1; resetRound and playNumberPop
     * depend on this order.
     */
    public ArrayList<TextView> fishViews;

    /**
     * fish1–fish5 and fish6–fish10 are animated as two groups that move in opposite directions on
     * entry and exit.
     */
    public TextView fish1,fish2,fish3,fish4,fish5,fish6,fish7,fish8,fish9,fish10;
    public int selectedIndex = 0;
    public String selectedAnswer = "";
    public Random random;
    /**
     * Record returned by saveActivity in onCreate; on a fresh start progressId is read from it.
     */
    public ProgressRecord contentItem;
    public LottieAnimationView lottieView;
    /**
     * Created by animateFlyToTarget and released in onStop.
     */
    public CloudEmitter flyingFish;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    public FrameLayout adsLayout;
    public Missing_Numbers_View  numbersView;
    public TextView selectedView = null;
    /**
     * onPause cancels each non-null entry.
     */
    public ArrayList<Animator> runningAnimators;
    /**
     * Kept in a field so onPause can cancel the exit animation while it is running.
     */
    public AnimatorSet exitAnimatorSet;
    /**
     * Both are zeroed in resetRound; popIndex is the fishViews index that the next playNumberPop
     * animates.
     */
    public int checkedCount, popIndex = 0;
    public View touchView;
    /**
     * Null whenever no timer is active; startCountdown creates it only while null and
     * cancelCountdown nulls it.
     */
    public IdleCountdownTimer   countdownTimer = null;

    /**
     * Set true in onCreate; animateFlyToTarget looks up a bubble only while it is true and then
     * clears it.
     */
    public boolean focusPending = false;
    /**
     * onTouch reacts to the overlay only while this is positive, and startCountdown creates no
     * timer while it is positive.
     */
    public int     pendingCount;
    // Which block of ten numbers the next round fills (0 or 1).
    public int     numberSet;
    // Says a dragged number aloud.
    public final NumberSpeaker speaker = new NumberSpeaker(this);
    // Posts the delayed round start from onResume; cleared in onPause.
    private Handler resumeHandler;




    // Starts the countdown timer unless one is already running or
// pendingCount is positive.
    public final void startCountdown() {
        if (pendingCount <= 0 && countdownTimer == null) {
            // The same random value is passed as both duration arguments of the timer.
            int randomDelay = ErrorLogger2.randomInRange(10001, 10000);
            countdownTimer = new IdleCountdownTimer(Missing_Numbers.this, (long) randomDelay, (long) randomDelay, 28);
            countdownTimer.start();
        }
    }

    // Cancels and clears the active countdown timer, if one is running.
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // Clearing the field lets the next startCountdown create a new timer.
            countdownTimer = null;
        }
    }

    /**
     * Builds the next round from the block picked by numberSet, hands the blank numbers to
     * numbersView, then shows the fish; onResume calls it directly or after a delay.
     */
    public final void resetRound() {

        // Per-round selection state and the mistake count start empty for each round.
        selectedAnswer = "";
        selectedIndex = 0;
        mistakeCount = 0;
        selectedView = null;

        LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);

        numbersView.setTextView(fish1);
        checkedCount= 0;
        popIndex = 0;



        // Example: with numberSet 0 the round uses NUMBERS[0..9] and sets numberSet to 1, so the
        // next round uses NUMBERS[10..19] and sets it back to 0.
        if (numberSet == 0) {

            Locale  selectedLocale;
            // Text, tags and bubble keys are all formatted with this one locale, which matters
            // because animateFlyToTarget matches bubble text against fish tags.
            if(LocaleUtils.getLanguage(this).equals("ar")){
                selectedLocale = new Locale("ar", "US");
            }else{
                selectedLocale = new Locale("en", "US");
            }

            // Random starting parity: if true, fish at indices 0,2,4,6,8 show numbers and
            // 1,3,5,7,9 are blank; if false the roles swap, so five numbers are hidden unless the
            // loop ends early.
            boolean isEven = random.nextInt(2) == 0;
            ArrayList<Object> equations = new ArrayList<>(5);
            // loopCounter is zeroed before each loop guarded by loopLimitReached.
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < 10 && !LocaleUtils.loopLimitReached(); i++) {
                if (isEven) {
                    if(i<5){
                        // Shown fish get a "down" drawable and blank fish a "center" one, orange
                        // for the first five and red for the last five.
                        fishViews.get(i).setBackgroundResource(R.drawable.fish_orange_down);
                    }else{
                        fishViews.get(i).setBackgroundResource(R.drawable.fish_red_down);
                    }

                    fishViews.get(i).setText(String.format(selectedLocale, "%d",  AppConstants.NUMBERS[i]));
                    // The tag holds the number even when the text is blank, so every fish carries
                    // its own answer.
                    fishViews.get(i).setTag(String.format(selectedLocale, "%d",  AppConstants.NUMBERS[i]));
                    isEven = false;
                } else {
                    if(i<5){
                        fishViews.get(i).setBackgroundResource(R.drawable.fish_orange_center);
                    }else{
                        fishViews.get(i).setBackgroundResource(R.drawable.fish_red_center);
                    }

                    fishViews.get(i).setText("");
                    equations.add(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    fishViews.get(i).setTag(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    isEven = true;
                }
            }


            LocaleUtils.loopCounter = 0;
            // Each pass removes a random element, so bubble i gets a shuffled hidden number; for
            // example NUMBERS[1],[3],[5],[7],[9] might become bubbles 0–4 as [7],[1],[9],[3],[5].
            // The loop ends when the list is empty.
            for (int i = 0; equations.size() > 0; i++) {

                if(LocaleUtils.loopLimitReached()){
                    break;
                }
                String key = (String) ImageLoader.removeRandom(equations, random);
                numbersView.addBubble(i, key);
            }


            numberSet = 1;

        } else {

            Locale  selectedLocale;
            if(LocaleUtils.getLanguage(this).equals("ar")){
                selectedLocale = new Locale("ar", "US");
            }else{
                selectedLocale = new Locale("en", "US");
            }
            boolean isEven = random.nextInt(2) == 0;
            ArrayList<Object> equations = new ArrayList<>(5);
            LocaleUtils.loopCounter = 0;
            // Fills fish i-10 from NUMBERS[10..19]; this branch sets no backgrounds, so each fish
            // keeps the drawable from the previous round.
            for (int i = 10; i < 20 && !LocaleUtils.loopLimitReached(); i++) {
                if (isEven) {
                    fishViews.get(i-10).setText(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    fishViews.get(i-10).setTag(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    isEven = false;
                } else {
                    fishViews.get(i-10).setText("");
                    equations.add(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    fishViews.get(i-10).setTag(String.format(selectedLocale, "%d", AppConstants.NUMBERS[i]));
                    isEven = true;
                }
            }

            LocaleUtils.loopCounter = 0;
            for (int i = 0; equations.size() > 0; i++) {

                if(LocaleUtils.loopLimitReached()){
                    break;
                }
                String key = (String) ImageLoader.removeRandom(equations, random);
                numbersView.addBubble(i, key);
            }


            numberSet = 0;
        }

        // A new GameEventListener is attached on every round.
        numbersView.setListener(new GameEventListener(this));
        // Plays the localized instruction sound with a TaggedWrapper callback.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this,R.raw.directions_order_numbers_asc), new TaggedWrapper( 23, this));

        // A height of zero means the fish are not laid out yet, so they cannot be animated to
        // their positions; the round is made playable at once instead.
        if(fish1.getHeight()==0) {
            setTouchAllowed(true);
            numbersView.lastFrameTime = System.nanoTime();
            numbersView.setVisibility(View.VISIBLE);
            numbersView.startTimer();
        }else{
            // Example: content height 1000 and fish8 bottom 900 start fish1–fish5 at y = -1000 and
            // fish6–fish10 at y = 1900, and each ends at its own getTop.
            float interval1 = -contentLayout.getHeight();
            float interval2 = contentLayout.getHeight() + fish8.getBottom();

            ObjectAnimator objectAnimator1 =  ObjectAnimator.ofFloat(fish1, "y", interval1, fish1.getTop());
            ObjectAnimator objectAnimator2 =  ObjectAnimator.ofFloat(fish2, "y", interval1, fish2.getTop());
            ObjectAnimator objectAnimator3 =  ObjectAnimator.ofFloat(fish3, "y", interval1, fish3.getTop());
            ObjectAnimator objectAnimator4 =  ObjectAnimator.ofFloat(fish4, "y", interval1, fish4.getTop());
            ObjectAnimator objectAnimator5 =  ObjectAnimator.ofFloat(fish5, "y", interval1, fish5.getTop());

            ObjectAnimator objectAnimator6 =  ObjectAnimator.ofFloat(fish6, "y", interval2,fish6.getTop());
            ObjectAnimator objectAnimator7 =  ObjectAnimator.ofFloat(fish7, "y", interval2,fish7.getTop());
            ObjectAnimator objectAnimator8 =  ObjectAnimator.ofFloat(fish8, "y", interval2,fish8.getTop());
            ObjectAnimator objectAnimator9 =  ObjectAnimator.ofFloat(fish9, "y", interval2,fish9.getTop());
            ObjectAnimator objectAnimator10 =  ObjectAnimator.ofFloat(fish10, "y", interval2,fish10.getTop());

            AnimatorSet animatorSet = new AnimatorSet();
            objectAnimator1.setInterpolator(new LinearInterpolator());
            objectAnimator2.setInterpolator(new LinearInterpolator());
            objectAnimator3.setInterpolator(new LinearInterpolator());
            objectAnimator4.setInterpolator(new LinearInterpolator());
            objectAnimator5.setInterpolator(new LinearInterpolator());
            objectAnimator6.setInterpolator(new LinearInterpolator());
            objectAnimator7.setInterpolator(new LinearInterpolator());
            objectAnimator8.setInterpolator(new LinearInterpolator());
            objectAnimator9.setInterpolator(new LinearInterpolator());
            objectAnimator10.setInterpolator(new LinearInterpolator());

            objectAnimator1.setDuration(1500);
            objectAnimator2.setDuration(1500);
            objectAnimator3.setDuration(1500);
            objectAnimator4.setDuration(1500);
            objectAnimator5.setDuration(1500);
            objectAnimator6.setDuration(1500);
            objectAnimator7.setDuration(1500);
            objectAnimator8.setDuration(1500);
            objectAnimator9.setDuration(1500);
            objectAnimator10.setDuration(1500);

            animatorSet.playTogether(objectAnimator1,objectAnimator2,objectAnimator3,objectAnimator4,objectAnimator5,objectAnimator6,
                    objectAnimator7,objectAnimator8,objectAnimator9,objectAnimator10);


            // Bubbles stay hidden during the 1.5 s entry; StageListener with stage 1 gets the
            // set's events, and adding it after start still catches the end.
            numbersView.setVisibility(View.INVISIBLE);
            animatorSet.start();


            animatorSet.addListener(new StageListener(this, 1));

        }

    }

    public final void setTouchAllowed(boolean allow) {
        numbersView.setIs_allow_touch(allow);
    }


    /**
     * Uses the first blank fish as the target: fish1 if its text is empty, otherwise fish2,
     * because shown and blank fish alternate. The start point is the centre of the bubble whose
     * text equals that fish's tag, but only on the first call while focusPending is true;
     * otherwise, or if no bubble matches, it is the centre of contentLayout.
     */
    public static void animateFlyToTarget(Missing_Numbers missingNumbers) {
        View view = missingNumbers.fish1;
        if(!missingNumbers.fish1.getText().toString().equals("")){
            view = missingNumbers.fish2;
        }
        float f = 0.0f;
        float f2;
        List<Bubble> list = missingNumbers.numbersView.getList_bubble();
        if (list == null || !missingNumbers.focusPending) {
            f2 = missingNumbers.contentLayout.getWidth() / 2.0f;
            f = missingNumbers.contentLayout.getHeight() / 2.0f;
        } else {
            f2 = 0.0f;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).text.equals(view.getTag().toString())) {
                    f2 = list.get(i).bounds.centerX();
                    f = list.get(i).bounds.centerY();
                    break;
                }
                // On the last bubble with no match so far, falls back to the layout centre.
                if (i == list.size() - 1) {
                    f2 = missingNumbers.contentLayout.getWidth() / 2.0f;
                    f = missingNumbers.contentLayout.getHeight() / 2.0f;
                }
            }
            missingNumbers.focusPending = false;
        }
        // Moves x from the start point to the target's left edge and y to its top plus pivotY.
        ObjectAnimator objectAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(missingNumbers.contentLayout, PropertyValuesHolder.ofFloat("x", f2, view.getLeft()), PropertyValuesHolder.ofFloat("y", f, view.getTop() + view.getPivotY()));
        objectAnimatorOfPropertyValuesHolder.setDuration(1500L);
        // Repeat mode 1 is RESTART and the repeat count is 1, so the path runs twice, 3 s in
        // total.
        objectAnimatorOfPropertyValuesHolder.setRepeatMode(1);
        objectAnimatorOfPropertyValuesHolder.setRepeatCount(1);
        // The emitter gets the layout, its child count, a point at the horizontal centre and half
        // a fish height above the vertical centre, and the animator; the field lets onStop release
        // it.
        missingNumbers.flyingFish = new CloudEmitter(missingNumbers.contentLayout, missingNumbers.contentLayout.getChildCount(), missingNumbers.contentLayout.getWidth() / 2.0f, (missingNumbers.contentLayout.getHeight() * 0.5f) - (view.getHeight() / 2.0f), 45, view.getWidth() / 2, objectAnimatorOfPropertyValuesHolder, missingNumbers);
    }

    /**
     * Pops the fish at popIndex by scaling it from 0.1 to full size over 1 s, advances popIndex
     * and plays that number's sound.
     */
    public static void playNumberPop(Missing_Numbers missingNumbers) {
        View view3 = missingNumbers.fishViews.get(missingNumbers.popIndex);
        // parseInt accepts Unicode decimal digits, so locale digits in the text parse too; the
        // en-US round trip yields a plain int. Example: text "4" gives 4 and plays numberSound(3).
        // Empty text throws NumberFormatException, so the fish at popIndex must show a number.
        int selectedValue = Integer.parseInt(String.format(new Locale("en", "US"), "%d", Integer.parseInt(missingNumbers.fishViews.get(missingNumbers.popIndex).getText().toString())));
        ObjectAnimator objectX = ObjectAnimator.ofPropertyValuesHolder(view3, PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0.1f, 1f));
        objectX.setDuration(1000L);
        objectX.setInterpolator(new LinearInterpolator());
        objectX.addListener(new SwitchAnimatorListener(6, missingNumbers, view3));
        objectX.start();
        // The next call pops the next fish; an eleventh call in one round would index past
        // fishViews.
        missingNumbers.popIndex += 1;
        SoundManager.getInstance().play(missingNumbers, AppConstants.numberSound(selectedValue - 1), new CallbackDispatcher4(23, missingNumbers));
    }

    /**
     * Sends fish1–fish5 below the layout and fish6–fish10 above it over 1.5 s, and reports the end
     * to StageListener with stage 0.
     */
    public static void animateFishExit(Missing_Numbers missingNumbers) {
        // Target y for the first group is the layout's bottom plus one fish height, fully out of
        // view.
        float interval1 = missingNumbers.contentLayout.getBottom() + missingNumbers.fish1.getHeight();

        ObjectAnimator objectAnimator1 =  ObjectAnimator.ofFloat(missingNumbers.fish1, "y", interval1);
        ObjectAnimator objectAnimator2 =  ObjectAnimator.ofFloat(missingNumbers.fish2, "y", interval1);
        ObjectAnimator objectAnimator3 =  ObjectAnimator.ofFloat(missingNumbers.fish3, "y", interval1);
        ObjectAnimator objectAnimator4 =  ObjectAnimator.ofFloat(missingNumbers.fish4, "y", interval1);
        ObjectAnimator objectAnimator5 =  ObjectAnimator.ofFloat(missingNumbers.fish5, "y", interval1);

        ObjectAnimator objectAnimator6 =  ObjectAnimator.ofFloat(missingNumbers.fish6, "y", -missingNumbers.fish6.getHeight());
        ObjectAnimator objectAnimator7 =  ObjectAnimator.ofFloat(missingNumbers.fish7, "y", -missingNumbers.fish7.getHeight());
        ObjectAnimator objectAnimator8 =  ObjectAnimator.ofFloat(missingNumbers.fish8, "y", -missingNumbers.fish8.getHeight());
        ObjectAnimator objectAnimator9 =  ObjectAnimator.ofFloat(missingNumbers.fish9, "y", -missingNumbers.fish9.getHeight());
        ObjectAnimator objectAnimator10 =  ObjectAnimator.ofFloat(missingNumbers.fish10, "y", -missingNumbers.fish10.getHeight());
        missingNumbers.exitAnimatorSet = new AnimatorSet();

        objectAnimator1.setInterpolator(new LinearInterpolator());
        objectAnimator2.setInterpolator(new LinearInterpolator());
        objectAnimator3.setInterpolator(new LinearInterpolator());
        objectAnimator4.setInterpolator(new LinearInterpolator());
        objectAnimator5.setInterpolator(new LinearInterpolator());
        objectAnimator6.setInterpolator(new LinearInterpolator());
        objectAnimator7.setInterpolator(new LinearInterpolator());
        objectAnimator8.setInterpolator(new LinearInterpolator());
        objectAnimator9.setInterpolator(new LinearInterpolator());
        objectAnimator10.setInterpolator(new LinearInterpolator());

        // With auto-cancel, a later animator on the same property of the same fish cancels this
        // one instead of fighting it.
        objectAnimator1.setAutoCancel(true);
        objectAnimator2.setAutoCancel(true);
        objectAnimator3.setAutoCancel(true);
        objectAnimator4.setAutoCancel(true);
        objectAnimator5.setAutoCancel(true);
        objectAnimator6.setAutoCancel(true);
        objectAnimator7.setAutoCancel(true);
        objectAnimator8.setAutoCancel(true);
        objectAnimator9.setAutoCancel(true);
        objectAnimator10.setAutoCancel(true);

        objectAnimator1.setDuration(1500L);
        objectAnimator2.setDuration(1500L);
        objectAnimator3.setDuration(1500L);
        objectAnimator4.setDuration(1500L);
        objectAnimator5.setDuration(1500L);
        objectAnimator6.setDuration(1500L);
        objectAnimator7.setDuration(1500L);
        objectAnimator8.setDuration(1500L);
        objectAnimator9.setDuration(1500L);
        objectAnimator10.setDuration(1500L);

        missingNumbers.exitAnimatorSet.playTogether(objectAnimator1,objectAnimator2,objectAnimator3,objectAnimator4,objectAnimator5,objectAnimator6,
                objectAnimator7,objectAnimator8,objectAnimator9,objectAnimator10);
        missingNumbers.exitAnimatorSet.addListener(new StageListener(missingNumbers, 0));
        missingNumbers.exitAnimatorSet.start();
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == finishButton.getId()) {
            // Marks the exit as user-initiated so onStop skips the interstitial background call.
            hasPendingAction = true;
            SoundPlayer.play(v, R.raw.click_effect);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_missing_numbers);

        // Without an initialized AppContainer the activity sends the user to the splash screen and
        // finishes.
        if( AppContainer.isInitialized(this)) {
            runningAnimators = new ArrayList<>();
            contentLayout = findViewById(R.id.missing_numbers_layout_parent_content);

            fishViews = new ArrayList<>(10);
            ConstraintLayout fishContentLayout =  findViewById(R.id.missing_numbers_fish_content);

            touchView=  findViewById(R.id.touch);
            adsLayout = findViewById(R.id.missing_numbers_ads_content);

            fish1= findViewById(R.id.missing_numbers_fish_1);
            fish2= findViewById(R.id.missing_numbers_fish_2);
            fish3= findViewById(R.id.missing_numbers_fish_3);
            fish4= findViewById(R.id.missing_numbers_fish_4);
            fish5= findViewById(R.id.missing_numbers_fish_5);
            fish6= findViewById(R.id.missing_numbers_fish_6);
            fish7= findViewById(R.id.missing_numbers_fish_7);
            fish8= findViewById(R.id.missing_numbers_fish_8);
            fish9= findViewById(R.id.missing_numbers_fish_9);
            fish10= findViewById(R.id.missing_numbers_fish_10);

            finishButton =  findViewById(R.id.finish);

            random = new Random();

            numbersView= findViewById(R.id.missing_numbers_content_view);


            touchView.setOnTouchListener(this);
            finishButton.setOnClickListener(this);


            // This delayed action is removed in onDestroy if it has not run yet.
            handler = new Handler();
            handler.postDelayed(new DelayedAction(this, 0),1000);

            numbersView.setFPS(25);

            fishViews.add(fish1);
            fishViews.add(fish2);
            fishViews.add(fish3);
            fishViews.add(fish4);
            fishViews.add(fish5);
            fishViews.add(fish6);
            fishViews.add(fish7);
            fishViews.add(fish8);
            fishViews.add(fish9);
            fishViews.add(fish10);

            // The progress source key is built from the resource entry name of the game's icon
            // drawable.
            String source = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_missing_numbers_ar), 3, 0);

            // After recreation the saved id is kept; a record is still saved in both branches, but
            // only a fresh start takes its id.
            if (bundle != null) {
                progressId = bundle.getInt("id_progress");
                MixedHolder progressStore = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                contentItem = progressStore.saveActivity(20, this, source);
            } else {
                MixedHolder progressStore = AppContainer.get(this).getProgressDao();
                AppConstants.ensureInitialized();
                contentItem = progressStore.saveActivity(20, this, source);
                progressId = contentItem.getId();
            }

            // Lets the first animateFlyToTarget call start from the matching bubble.
            focusPending= true;

            numbersView.setOpaque(false);

            // Arabic lays the fish out right to left so the number order reads in that direction.
            if(LocaleUtils.getLanguage(this).equals("ar")) {
                fishContentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }else{
                fishContentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestManager) Glide.with(this)).into(finishButton);
            // Back presses go through this callback, registered against this activity's lifecycle.
            pendingTask = new BackPressHandler(this,11);
            this.getOnBackPressedDispatcher().addCallback(this,pendingTask);
        }else {
            Intent intent = new Intent(this, BabyGamesSplashActivity.class);
            startActivity(intent);
            finish();

        }


    }


    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsLayout);


        // Example: on the first resume the width is 0, so resetRound runs at once; when the layout
        // is measured and taller than wide, the round starts through DelayedAction after 1 s; when
        // it is measured and wider than tall, it starts at once.
        if (contentLayout.getWidth() != 0 && contentLayout.getHeight() > contentLayout.getWidth() ) {

            resumeHandler = new Handler(Looper.getMainLooper());
            resumeHandler.postDelayed(new DelayedAction(this, 1), 1000);
        }else{
            resetRound();
        }



    }



    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The overlay consumes all touches through the return value; only when pendingCount is
        // positive does it hide itself and hand touch to numbersView with its timer running.
        if(v.getId()== touchView.getId()){


            if(pendingCount>0) {
                startCountdown();
                touchView.setVisibility(View.GONE);
                setTouchAllowed(true);
                numbersView.startTimer();
            }


        }

        return  true;
    }



    @Override
    public final void onPause() {
        // Drops a pending delayed round start so it cannot fire while the activity is paused.
        if (resumeHandler != null) {
            resumeHandler.removeCallbacksAndMessages(null);
        }
        cancelCountdown();
        Ads_Banner_View.onpasue(adsLayout);
        if (runningAnimators != null) {
            for (int i = 0; i < runningAnimators.size(); i++) {
                if (runningAnimators.get(i) != null) {
                    ((Animator) runningAnimators.get(i)).cancel();
                }
            }
        }

        if (lottieView != null) {
            lottieView.cancelAnimation();
            contentLayout.removeView(lottieView);
        }
        if (exitAnimatorSet != null) {
            exitAnimatorSet.cancel();
        }

        // Bubbles are cleared and the view timer stopped, so onResume has to build a new round.
        if(numbersView!=null){
            numbersView.clearBubbles();
            numbersView.stopTimer();
        }


        // Stops any playing sound so completion callbacks do not drive the game while paused.
        SoundManager.getInstance().stop();

        super.onPause();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onCreate reads when restoring.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // Removes the delayed action posted in onCreate in case it is still pending.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Ads_Banner_View.remove_ads(adsLayout);

        if(numbersView!=null) {
            // Recycles the view's bubble bitmap to free its pixel memory.
            Bitmap bitmap = numbersView.bubbleBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        // Nulled after recycling so later instances do not see a recycled bitmap.
        if (sharedBitmap != null) {
            sharedBitmap.recycle();
            sharedBitmap = null;
        }

        super.onDestroy();
    }


    @Override
    public final void onStop() {
        // Releases the emitter and nulls the field so a later stop does not release it twice.
        if (flyingFish != null) {
            flyingFish.release();
            flyingFish = null;
        }


        // Tells the interstitial helper the app went to the background unless the finish button
        // caused the stop.
        if (!hasPendingAction){
            AdInterstitialHelper.onBackground();

        }
        super.onStop();
    }



    @Override
    public final void onRestart() {

        // Pairs with the onBackground call in onStop and clears the finish flag for the next stop.
        AdInterstitialHelper.onForeground();
        hasPendingAction = false;
        super.onRestart();
    }

}
