/*
 * Runs a round-based letter game: ten fish views show a run of ten consecutive letters with every
 * other one blanked, and the blanked letters become shuffled bubble tiles inside a render view.
 * onResume starts each round, either at once or one second later through a MissingLetterTask, and
 * startNewRound fills the fish and bubbles, plays the spoken directions and animates the two fish
 * rows in. The static helpers animateFishOut, launchBubbles and revealNextFish take the activity
 * as their argument and work through its public fields, handing later steps to listener objects
 * that carry numeric codes. Fish tags and bubble tags both hold letter indices as strings, and
 * these matching tags are how a bubble is paired with its blank fish. onPause cancels animations,
 * sounds, bubbles and pending round starts, so each resume rebuilds a fresh round.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Alphabet.Missing_Letter_Library.Missing_Letter_View_Render;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.ComponentDispatcher;
import unnamed.ErrorLogger2;
import unnamed.FishAnimatorListener;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LetterTile;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MissingLetterTask;
import unnamed.MultiPurposeHandler;
import unnamed.AnswerContext;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.SwitchAnimatorListener;

public class Missing_Letter extends LocalizedActivity  implements View.OnClickListener, View.OnTouchListener
{
    /**
     * Null whenever no timer is running; startCountdown creates one only while this is null, and
     * cancelCountdown sets it back to null, so these two methods keep at most one timer alive.
     */
    public IdleCountdownTimer countdownTimer = null;                 // Declaring the countdown timer
    /**
     * Set in onCreate; launchBubbles looks up a bubble position only while this is true and then
     * clears it, so only the first launch after creation starts from a bubble.
     */
    public boolean isInitialPlacement = false;
    /**
     * startCountdown starts a timer only while this is zero or less.
     */
    public int remainingTime;
    /**
     * Created by launchBubbles; onStop stops it and drops the reference.
     */
    public CloudEmitter bubbleLauncher;


    /**
     * Replaced on every animateFishOut call; onPause cancels whichever set is current.
     */
    public AnimatorSet exitAnimatorSet;


    /**
     * When set, onPause cancels its animation and removes it from contentLayout.
     */
    public LottieAnimationView lottieView;

    /**
     * Reset value for selectedIndex, also passed to buildKey in onCreate.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Raw list; onPause casts each non-null element to Animator and cancels it. The AnimatorSet
     * named animators inside startNewRound is a local variable that shadows this field.
     */
    public ArrayList animators;


    /**
     * Holds fish1 to fish10 in that order, so list position 0 to 9 matches the position in the
     * ten-letter window built by startNewRound.
     */
    public ArrayList<TextView> fishViews;
    /**
     * Reset to 0 at the start of each round.
     */
    public int         progressCount;
    /** Wrong drops in a row of the same bubble; reported with the answer. */
    public int         sameMistakeCount;
    public Random      random;


    /**
     * Cleared at the start of each round.
     */
    public String      answerText = "";
    public int         selectedIndex = DEFAULT_VALUE;
    /**
     * Recycled and cleared in onDestroy when set.
     */
    public Bitmap cachedBitmap;
    public ConstraintLayout contentLayout;


    /**
     * Holds the bubble tiles; startNewRound adds one tile per blank fish to its bubbles list.
     */
    public Missing_Letter_View_Render letterRenderView;

    /**
     * fish1 to fish5 form the top row with orange backgrounds, and fish6 to fish10 the bottom row
     * with red ones.
     */
    public TextView fish1;
    public TextView fish2;
    public TextView fish3;
    public TextView fish4;
    public TextView fish5;
    public TextView fish6;
    public TextView fish7;
    public TextView fish8;
    public TextView fish9;
    public TextView fish10;

    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    /**
     * Its touch listener is this activity, and onTouch consumes every event it gets.
     */
    public View touchView;
    public ProgressRecord progressStore;
    /**
     * Id of the progress record, carried across recreation under the "id_progress" key.
     */
    public int savedProgress;


    /**
     * Cleared at the start of each round.
     */
    public TextView selectedView = null;
    public FrameLayout adsContainer;
    /**
     * Next position in fishViews for revealNextFish; startNewRound resets it to 0.
     */
    public int currentIndex = 0;
    /**
     * Main-looper handler for the delayed round start in onResume; onPause removes its pending
     * callbacks.
     */
    private Handler roundHandler;

    // Moves the top row of fish below the layout and the bottom row above it
    public static void animateFishOut(Missing_Letter letter)
    {
        // Target y just past the bottom of the layout, so a top-row fish travels down until it is
        // fully out of view.
        int bottomY = letter.contentLayout.getBottom() + letter.fish1.getHeight();

        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(letter.fish1, "y", bottomY);
        ObjectAnimator topAnimator2 = ObjectAnimator.ofFloat(letter.fish2, "y", bottomY);
        ObjectAnimator topAnimator3 = ObjectAnimator.ofFloat(letter.fish3, "y", bottomY);
        ObjectAnimator topAnimator4 = ObjectAnimator.ofFloat(letter.fish4, "y", bottomY);
        ObjectAnimator topAnimator5 = ObjectAnimator.ofFloat(letter.fish5, "y", bottomY);

        // A y of minus the fish's height puts its bottom edge at the top of the layout, so the
        // bottom row exits upwards.
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(letter.fish6, "y", -letter.fish6.getHeight());
        ObjectAnimator animator2bottom = ObjectAnimator.ofFloat(letter.fish7, "y", -letter.fish7.getHeight());
        ObjectAnimator animator3bottom = ObjectAnimator.ofFloat(letter.fish8, "y", -letter.fish8.getHeight());
        ObjectAnimator animator4bottom = ObjectAnimator.ofFloat(letter.fish9, "y", -letter.fish9.getHeight());
        ObjectAnimator animator5bottom = ObjectAnimator.ofFloat(letter.fish10, "y", -letter.fish10.getHeight());

        // A new set is built on each call and stored in the field so onPause can cancel the latest
        // one.
        letter.exitAnimatorSet = new AnimatorSet();

        topAnimator.setInterpolator(new LinearInterpolator());
        topAnimator2.setInterpolator(new LinearInterpolator());
        topAnimator3.setInterpolator(new LinearInterpolator());
        topAnimator4.setInterpolator(new LinearInterpolator());
        topAnimator5.setInterpolator(new LinearInterpolator());
        bottomAnimator.setInterpolator(new LinearInterpolator());
        animator2bottom.setInterpolator(new LinearInterpolator());
        animator3bottom.setInterpolator(new LinearInterpolator());
        animator4bottom.setInterpolator(new LinearInterpolator());
        animator5bottom.setInterpolator(new LinearInterpolator());

        // With auto-cancel, starting any other ObjectAnimator on the same fish and property
        // cancels this one, so movements on the same fish do not fight.
        topAnimator.setAutoCancel(true);
        topAnimator2.setAutoCancel(true);
        topAnimator3.setAutoCancel(true);
        topAnimator4.setAutoCancel(true);
        topAnimator5.setAutoCancel(true);
        bottomAnimator.setAutoCancel(true);
        animator2bottom.setAutoCancel(true);
        animator3bottom.setAutoCancel(true);
        animator4bottom.setAutoCancel(true);
        animator5bottom.setAutoCancel(true);

        // All ten fish move for 1500 ms, the same length as the entrance animation in
        // startNewRound.
        topAnimator.setDuration(1500);
        topAnimator2.setDuration(1500);
        topAnimator3.setDuration(1500);
        topAnimator4.setDuration(1500);
        topAnimator5.setDuration(1500);
        bottomAnimator.setDuration(1500);
        animator2bottom.setDuration(1500);
        animator3bottom.setDuration(1500);
        animator4bottom.setDuration(1500);
        animator5bottom.setDuration(1500);

        letter.exitAnimatorSet.playTogether(topAnimator
                , topAnimator2
                , topAnimator3
                , topAnimator4
                , topAnimator5
                , bottomAnimator
                , animator2bottom
                , animator3bottom
                , animator4bottom
                , animator5bottom);
        // FishAnimatorListener gets code 0 here for the exit; startNewRound passes code 1 for the
        // entrance.
        letter.exitAnimatorSet.addListener(new FishAnimatorListener(letter, 0));
        letter.exitAnimatorSet.start();
    }

    // Starts the bubble effect from the bubble matching the first empty fish (or the layout centre)
    public static void launchBubbles(Missing_Letter letter)
    {
        View target;
        // startNewRound blanks alternate positions, so one of fish1 and fish2 is empty; for
        // example, when fish1 shows a letter, fish2 is blank and becomes the target.
        if (letter.fish1.getText().toString().equals(""))
        {
            target = letter.fish1;
        }
        else
        {
            target = letter.fish2;
        }

        // May be null, in which case the start point is the layout centre.
        List<LetterTile> bubbles = letter.letterRenderView.getList_bubble();
        float startX;
        float startY;
        if (bubbles != null && letter.isInitialPlacement)
        {
            // The search stops at the first match or once LocaleUtils.loopLimitReached() reports
            // true after the counter is reset.
            LocaleUtils.loopCounter = 0;
            startX = 0.0F;
            startY = 0.0F;
            for (int i = 0; i < bubbles.size() && !LocaleUtils.loopLimitReached(); i++)
            {
                // Bubble tags come from the same index strings that were set as fish tags, so this
                // finds the bubble carrying the target's missing letter.
                if (bubbles.get(i).tag.equals(target.getTag().toString()))
                {
                    startX = bubbles.get(i).bounds.centerX();
                    startY = bubbles.get(i).bounds.centerY();
                    break;
                }
                // On the last bubble with no match the start falls back to the layout centre; with
                // an empty list the loop never runs and the start stays at 0, 0.
                if (i == bubbles.size() - 1)
                {
                    startX = letter.contentLayout.getWidth() / 2.0F;
                    startY = letter.contentLayout.getHeight() / 2.0F;
                }
            }
            // Cleared so later launches always start from the layout centre.
            letter.isInitialPlacement = false;
        }
        else
        {
            startX = letter.contentLayout.getWidth() / 2.0F;
            startY = letter.contentLayout.getHeight() / 2.0F;
        }

        // The path ends at the target fish's left edge, and at its top plus its pivotY.
        float endX = target.getLeft();
        PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
        holders[0] = PropertyValuesHolder.ofFloat("x", startX, endX);
        float targetTop = target.getTop();
        holders[1] = PropertyValuesHolder.ofFloat("y", startY, target.getPivotY() + targetTop);
        // This animator targets contentLayout but is not started here; CloudEmitter receives it.
        // Repeat count 1 with RESTART plays it twice, 3000 ms in all.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(letter.contentLayout, holders);
        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(1);

        ViewGroup layout = letter.contentLayout;
        // The emitter is placed at the horizontal centre of the layout and half a target height
        // above its vertical centre, with half the target's width as a size argument.
        letter.bubbleLauncher = new CloudEmitter(layout, layout.getChildCount(), letter.contentLayout.getWidth() / 2.0F,
                letter.contentLayout.getHeight() * 0.5F - target.getHeight() / 2.0F, 45, target.getWidth() / 2, animator, letter);
    }

    // Scales the next fish in and plays the sound of its letter
    public static void revealNextFish(Missing_Letter letter)
    {
        // Throws IndexOutOfBoundsException once currentIndex reaches 10, because fishViews holds
        // ten fish.
        View view = letter.fishViews.get(letter.currentIndex);
        // The tag is the letter index that startNewRound stored as a string; a non-numeric tag
        // would throw NumberFormatException.
        int letterIndex = Integer.parseInt(letter.fishViews.get(letter.currentIndex).getTag().toString());

        // Grows the fish from 10% to full size over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.1F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.1F, 1.0F));
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new SwitchAnimatorListener(5, letter, view));
        animator.start();

        // Incremented after the animation starts, so the next call reveals the following fish.
        letter.currentIndex++;

        // Plays the sound for this fish's letter index; ComponentDispatcher with code 21 is passed
        // as the completion handler.
        SoundManager.getInstance().play(letter, AppConstants.getLetterSound(letterIndex), new ComponentDispatcher(21, letter));
    }

    /**
     * Cancels and nulls the timer so that startCountdown can create a fresh one later.
     */
    public final void cancelCountdown()
    {
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }



    public final void startCountdown()
    {
        if (remainingTime <= 0 && countdownTimer == null)
        {
            // The same delay is passed as both durations of the timer, which is created with code
            // 27.
            int delay = ErrorLogger2.randomInRange(10001, 10000);

            countdownTimer = new IdleCountdownTimer(Missing_Letter.this, delay, delay, 27);

            countdownTimer.start();      // Start the countdown timer
        }
    }

    @Override
    public void onClick(View v)
    {
          // Only the finish button is handled; other clicks do nothing.
          if(v.getId() == (finishButton.getId()))
        {
            // Set before finish so that onStop skips pausing interstitial ads when the player
            // leaves through this button.
            hasPendingAction = true;



            SoundPlayer.play(v, com.prisavan.learnarabic.R.raw.click_effect);

            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout is set before the initialization check, but when that check fails the method
        // returns before any view is looked up.
        setContentView(com.prisavan.learnarabic.R.layout.activity_missing_letter);
        // If the app container is not initialized, the splash activity opens and this one finishes
        // without building the game.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        contentLayout = findViewById(com.prisavan.learnarabic.R.id.missing_letter_layout_parent_content);

        animators = new ArrayList();

        // The icon's resource entry name is turned into a key with buildKey, and the key is stored
        // with the progress record.
        String resourceName = getResources().getResourceEntryName(com.prisavan.learnarabic.R.drawable.main_icon_missing_letter_ar);
        String associatedImageId = ErrorLogger2.buildKey(resourceName, 3, DEFAULT_VALUE);



        if (savedInstanceState != null)
        {
            // On recreation the id comes from the bundle, not from the record saved below, so
            // savedProgress keeps pointing at the first record.
            savedProgress = savedInstanceState.getInt("id_progress");

            if((progressStore == null))
            {
                progressStore = AppContainer.get(this).getProgressDao()
                        .saveActivity(AppConstants.getLetterCount(), this ,associatedImageId);
            }


        }
        else
        {
            // On a fresh start a record is saved and its id becomes savedProgress, which
            // onSaveInstanceState writes out.
            progressStore = AppContainer.get(this).getProgressDao()
                    .saveActivity(AppConstants.getLetterCount(), this ,associatedImageId);

            savedProgress = progressStore.getId();
        }


        isInitialPlacement = true;

        fishViews = new ArrayList<TextView>(10);


        ConstraintLayout missing_letter_fish_content = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_content);
        adsContainer = findViewById(com.prisavan.learnarabic.R.id.missing_letter_ads_content);
        fish1 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_1);
        fish2 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_2);
        fish3 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_3);
        fish4 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_4);
        fish5 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_5);
        fish6 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_6);
        fish7 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_7);
        fish8 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_8);
        fish9 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_9);
        fish10 = findViewById(com.prisavan.learnarabic.R.id.missing_letter_fish_10);




        finishButton  = findViewById(com.prisavan.learnarabic.R.id.finish);

        touchView = findViewById(com.prisavan.learnarabic.R.id.touch);
        // Registers this activity's onTouch, which consumes every touch on this view.
        touchView.setOnTouchListener((View.OnTouchListener) this);



        random = new Random();



        letterRenderView = findViewById(com.prisavan.learnarabic.R.id.missing_letter_content_view);
        finishButton.setOnClickListener(this);


        // Inherited field; onDestroy removes everything posted to it, including the task posted
        // next.
        handler = new Handler();

        // MissingLetterTask with code 1 runs one second after creation.
        handler.postDelayed(new MissingLetterTask(this,1), 1000);

        letterRenderView.setFPS(25);
        // The order of these adds fixes the mapping from window position to fish that
        // startNewRound and revealNextFish rely on.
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

        fishViews.get(0).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_orange_center);
        fishViews.get(1).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_orange_center);
        fishViews.get(2).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_orange_center);
        fishViews.get(3).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_orange_center);
        fishViews.get(4).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_orange_center);
        fishViews.get(5).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_red_center);
        fishViews.get(6).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_red_center);
        fishViews.get(7).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_red_center);
        fishViews.get(8).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_red_center);
        fishViews.get(9).setBackgroundResource(com.prisavan.learnarabic.R.drawable.fish_red_center);

        // For Arabic the fish row is laid out right to left, so the first letter of the window
        // sits on the right.
        if (LocaleUtils.getLanguage(this).equals("ar"))
        {
            missing_letter_fish_content.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else
        {
            missing_letter_fish_content.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }



        // Glide loads the home icon into the finish button.
        ImageLoader.loadResource(com.prisavan.learnarabic.R.drawable.btn_back_home_square_ico_home,
                (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        letterRenderView.setOpaque(false);



        // The back-press callback is registered against this activity's lifecycle, with code 10.
        pendingTask = new BackPressHandler(this,10);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);



    }

    public final void startNewRound()
    {
        selectedIndex = DEFAULT_VALUE;
        answerText = "";
        progressCount = 0;

        selectedView = null;
        LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);


        progressCount = 0;
        currentIndex = 0;
        // The letter window has ten slots, so the start is chosen from letterCount - 9 values.
        // With 28 letters, startIndex is 0..18 and the last letter used is index 27. nextInt
        // throws if letterCount is 9 or less.
        int baseIndex = (AppConstants.getLetterCount() - 9);
        int startIndex = random.nextInt(baseIndex);

        // When true, the current fish shows its letter; the flag then flips after every fish, so
        // exactly five of the ten are blanked when the loop completes. For example, with
        // startIndex 3 and false, the fish for indices 3, 5, 7, 9 and 11 are blank.
        boolean missing_left = (random.nextInt(2) == 0);


        // Capacity 5 matches the five blanks; letters and orders are appended together, so the
        // same position pairs a letter with its index tag.
        ArrayList<String> letters = new ArrayList<String>(5) ;
        ArrayList<String> orders =  new ArrayList<String>(5) ;



        // Exclusive end, giving ten letters for the ten fish.
        int end_index = startIndex + 10;


        Color.parseColor("#486B309A");
        // Passed to AnswerContext when the listener is set below.
        int letterColor = Color.parseColor("#6b309a");


        LocaleUtils.getLanguageIndex(this);


        // A coin flip decides whether shown and missing letters are lowercased; lowercasing
        // changes only scripts that have case.
        if(random.nextInt(2) == 0)
        {
            LocaleUtils.loopCounter = 0;
            int i = 0;

            for (int x = startIndex; x < end_index && !LocaleUtils.loopLimitReached(); x++)
            {
                if (missing_left)
                {
                    // The fish shows the first character of the letter's name, and its tag keeps
                    // the letter index.
                    fishViews.get(i).setText(AppConstants.getLetterName(x).substring(0, 1).toLowerCase());
                    fishViews.get(i).setTag(String.valueOf(x));

                    missing_left = false;
                }
                else
                {
                    // A blank fish still gets its index tag, which is how its bubble is matched to
                    // it later.
                    fishViews.get(i).setText("");
                    letters.add(AppConstants.getLetterName(x).substring(0, 1).toLowerCase());

                    orders.add(String.valueOf(x));
                    fishViews.get(i).setTag(String.valueOf(x));
                    missing_left = true;
                }
                i++;
            }
        }
        else
        {
            LocaleUtils.loopCounter = 0;
            int i = 0;
            for (int x = startIndex ; x < end_index && !LocaleUtils.loopLimitReached(); x++)
            {
                if (missing_left)
                {
                    fishViews.get(i).setText(AppConstants.getLetterName(x).substring(0, 1));
                    fishViews.get(i).setTag(String.valueOf(x));
                    missing_left = false;
                }
                else
                {
                    fishViews.get(i).setText("");
                    letters.add(AppConstants.getLetterName(x).substring(0, 1));

                    orders.add(String.valueOf(x));
                    fishViews.get(i).setTag(String.valueOf(x));
                    missing_left = true;
                }

                i++;
            }
        }


        // The first fish is handed to the render view.
        letterRenderView.setTextView(fish1);

        LocaleUtils.loopCounter = 0;
        int bubbleIndex = 0;
        // Each pass removes a random pair, so the bubbles come out in shuffled order; the same
        // index is used for both lists to keep letter and tag together.
        while ((letters.size() > 0) &&
                !LocaleUtils.loopLimitReached())
        {
            int index = random.nextInt(letters.size());


            String letter = letters.remove(index);

            String tag = orders.remove(index);

            // Builds a bubble for the missing letter and places it in the row of bubbles
            Missing_Letter_View_Render render = letterRenderView;
            // The bubble row sits 43% of the way down the free height, that is the screen height
            // minus one bubble.
            float top = (render.screenHeight - render.bubbleSize) * 0.43F;
            float viewWidth = render.screenWidth;
            LetterTile tile = new LetterTile();
            float offset = 0.15F * viewWidth * bubbleIndex;
            bubbleIndex++;
            // Each bubble is offset by one step of viewWidth * 25 / 100 / 6 plus 15% of the width.
            // With viewWidth 1000, the lefts are about 41.7, 233.3, 425, 616.7 and 808.3, each
            // 191.7 apart.
            float left = viewWidth * 25.0F / 100.0F / 6.0F * bubbleIndex + offset;
            tile.height = render.bubbleSize;
            // The top is truncated to a whole pixel before it is stored.
            float tileTop = (int) top;
            tile.baseTop = tileTop;
            // The tile is bubbleSize wide and bubbleSize tall, since height was just set to
            // bubbleSize.
            tile.bounds = new RectF(left, tileTop, render.bubbleSize + left, tile.height + tileTop);
            tile.active = true;
            tile.bitmap = render.bubbleBitmap;
            // Current and initial speed both start at the render view's scale times 7.
            tile.initialSpeed = tile.speed = render.scale * 7.0F;

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#6b309a"));
            paint.setFakeBoldText(true);
            // Only the last size call counts: the letter is drawn at half the bubble size.
            paint.setTextSize(1.0F);
            paint.setTextSize(render.bubbleSize * 0.5F);
            paint.setTextSize(render.bubbleSize * 0.5F);

            // The tile's width and height are read before getTextBounds overwrites rect with the
            // glyph bounds around the text origin.
            Rect rect = new Rect((int) tile.bounds.left, (int) tile.bounds.top, (int) tile.bounds.right, (int) tile.bounds.bottom);
            int rectHeight = rect.height();
            int rectWidth = rect.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(letter, 0, letter.length(), rect);
            // These offsets centre the glyph in the tile. For a 200 px tile and bounds left 5, top
            // -70, right 65, bottom 10: x is 100 - 30 - 5 = 65, and y is 40 + 100 - 10 = 130, so
            // the glyph spans 60 to 140 with centre 100.
            tile.textOffsetX = rectWidth / 2.0F - rect.width() / 2.0F - rect.left;
            tile.textOffsetY = rect.height() / 2.0F + rectHeight / 2.0F - rect.bottom;
            tile.letter = letter;
            tile.tag = tag;
            tile.paint = paint;
            // Adding the tile to bubbles makes the render view take it over.
            render.bubbles.add(tile);
        }


        // AnswerContext gets the letter colour and code 6.
        letterRenderView.setListener(new AnswerContext(letterColor,6, this));



        // The localized directions sound plays with MultiPurposeHandler code 23 as its completion
        // handler.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this,com.prisavan.learnarabic.R.raw.directions_order_the_letters_asc)
                ,
                new MultiPurposeHandler(23, this));



        // A fish height of zero means layout has not measured the fish yet, so the entrance
        // animation is skipped and touch and the render timer start at once.
        if (fish1.getHeight() == 0)
        {
            setTouchAllowed(true);


            letterRenderView.setVisibility(View.VISIBLE);
            letterRenderView.startTimer();
        }
        else
        {

            // The bottom row starts one full layout height below fish8's bottom edge.
            int bottomStartY = fish8.getBottom() + contentLayout.getHeight();

            // Each top-row fish drops from one layout height above the top back to its laid-out
            // position.
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(
                    fish1,
                    "y",
                    -contentLayout.getHeight(),
                    fish1.getTop());

            ObjectAnimator topAnimator2 = ObjectAnimator.ofFloat(
                    fish2,
                    "y",
                    -contentLayout.getHeight(),
                    fish2.getTop());
            ObjectAnimator topAnimator3 = ObjectAnimator.ofFloat(
                    fish3,
                    "y",
                    -contentLayout.getHeight(),
                    fish3.getTop());
            ObjectAnimator topAnimator4 = ObjectAnimator.ofFloat(
                    fish4,
                    "y",
                    -contentLayout.getHeight(),
                    fish4.getTop());
            ObjectAnimator topAnimator5 = ObjectAnimator.ofFloat(
                    fish5,
                    "y",
                    -contentLayout.getHeight(),
                    fish5.getTop());


            ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(
                    fish6,
                    "y",
                    bottomStartY,
                    fish6.getTop());




            ObjectAnimator animator2bottom = ObjectAnimator.ofFloat(
                    fish7,
                    "y",
                    bottomStartY,
                    fish7.getTop());


            ObjectAnimator animator3bottom = ObjectAnimator.ofFloat(
                    fish8,
                    "y",
                    bottomStartY,
                    fish8.getTop());


            ObjectAnimator animator4bottom = ObjectAnimator.ofFloat(
                    fish9,
                    "y",
                    bottomStartY,
                    fish9.getTop());


            ObjectAnimator animator5bottom = ObjectAnimator.ofFloat(
                    fish10,
                    "y",
                    bottomStartY,
                    fish10.getTop());



            // Local set that shadows the field of the same name, so onPause's loop does not reach
            // it.
            AnimatorSet animators = new AnimatorSet();

            topAnimator.setInterpolator(new LinearInterpolator());
            topAnimator2.setInterpolator(new LinearInterpolator());
            topAnimator3.setInterpolator(new LinearInterpolator());
            topAnimator4.setInterpolator(new LinearInterpolator());
            topAnimator5.setInterpolator(new LinearInterpolator());

            bottomAnimator.setInterpolator(new LinearInterpolator());
            animator2bottom.setInterpolator(new LinearInterpolator());
            animator3bottom.setInterpolator(new LinearInterpolator());
            animator4bottom.setInterpolator(new LinearInterpolator());
            animator5bottom.setInterpolator(new LinearInterpolator());



            topAnimator.setDuration(1500);
            topAnimator2.setDuration(1500);
            topAnimator3.setDuration(1500);
            topAnimator4.setDuration(1500);
            topAnimator5.setDuration(1500);



            bottomAnimator.setDuration(1500);
            animator2bottom.setDuration(1500);
            animator3bottom.setDuration(1500);
            animator4bottom.setDuration(1500);
            animator5bottom.setDuration(1500);


            animators.playTogether(topAnimator
                    , topAnimator2
                    , topAnimator3
                    , topAnimator4
                    , topAnimator5
                    , bottomAnimator
                    , animator2bottom
                    , animator3bottom
                    , animator4bottom
                    , animator5bottom);

            // The bubbles stay hidden while the fish swim in.
            letterRenderView.setVisibility(View.INVISIBLE);


            animators.start();




            // The listener is added after start, but the set runs on the main thread, so its end
            // still reaches FishAnimatorListener with code 1.
            animators.addListener(new FishAnimatorListener(this,1));

        }

    }



    public final void setTouchAllowed(boolean src)
    {
        // Passes the flag straight to the render view, which decides whether touches on bubbles
        // are handled.
        letterRenderView.setIs_allow_touch(src);

    }


    @Override
    public final void onDestroy()
    {
        if (handler != null)
        {
            // Removes every pending task on the inherited handler, including the one posted in
            // onCreate.
            handler.removeCallbacksAndMessages(null); // Remove all tasks in the queue
        }
        Bitmap bitmap = letterRenderView != null ? letterRenderView.bubbleBitmap : null;
        if (bitmap != null)
        {
            bitmap.recycle(); // Recycling the bitmaps
        }


        // Removes the banner from its container.
        Ads_Banner_View.remove_ads(adsContainer);

        if (cachedBitmap != null)
        {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }



        if ( letterRenderView != null)
        {
            // Stops the render view's frame timer before the activity is torn down.
            letterRenderView.stopTimer();
            bitmap = letterRenderView.bubbleBitmap;
            if (bitmap != null)
            {
                bitmap.recycle();
            }

        }
        super.onDestroy();



    }


    @Override
    public final void onPause()
    {
        // Pauses the banner.
        Ads_Banner_View.onpasue(adsContainer);


        if (animators != null)
        {
            // Cancels every tracked animator, within the limit from
            // LocaleUtils.loopLimitReached().
            LocaleUtils.loopCounter = 0;
            for(int i = 0; i < animators.size() && !LocaleUtils.loopLimitReached() ;i++)
            {
                if (animators.get(i) != null)
                {
                    ((Animator) animators.get(i)).cancel();
                }
            }
        }
        if(lottieView != null)
        {
            lottieView.cancelAnimation();
            // The animation view is removed from the layout, not only stopped.
            contentLayout.removeView(lottieView);
        }


        if (exitAnimatorSet != null)
        {
            exitAnimatorSet.cancel();
        }


        // Stops all sounds, which also stops completion handlers such as codes 21 and 23 from
        // being reached through playback.
        SoundManager.getInstance().stopAll();


        if ( letterRenderView != null)
        {
            // Clearing the bubbles ends the round; onResume builds a new one.
            letterRenderView.clearBubbles();
            letterRenderView.stopTimer();

        }

        if (roundHandler != null)
        {
            // Drops a delayed round start queued by onResume.
            roundHandler.removeCallbacksAndMessages(null);
        }
        cancelCountdown();
        super.onPause();
    }

    @Override
    public final void onRestart()
    {

        super.onRestart();

        // Resumes ads, and clears the flag so that a later onStop pauses them again.
        AdInterstitialHelper.resumeAds();

        hasPendingAction = false;

    }

    @Override
    public final void onResume()
    {
        super.onResume();

        Ads_Banner_View.onresume_ads(adsContainer);

        // A measured layout that is taller than wide, for example 1080 by 1920, gets its round one
        // second later through MissingLetterTask code 0. A width of 0, as on the first resume
        // before layout, or a wide layout starts the round at once.
        if (contentLayout.getWidth() != 0 &&
                (contentLayout.getHeight() > contentLayout.getWidth()))
        {
            roundHandler = new Handler(Looper.getMainLooper());
            roundHandler.postDelayed(new MissingLetterTask(this, 0), 1000);
        }
        else
        {
            startNewRound();
        }

    }


    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Saves the progress id that onCreate reads back on recreation.
        outState.putInt("id_progress", savedProgress);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop()
    {
        if(bubbleLauncher != null)
        {
            // Stops the bubble emitter and drops it so a later launch creates a new one.
            bubbleLauncher.stop();
            bubbleLauncher  = null;
        }


        // Interstitial ads are paused unless the finish button set the flag first.
        if (!hasPendingAction)
        {
            AdInterstitialHelper.pauseAds();

        }
        super.onStop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {


        // Both branches return true, so every touch on the views using this listener is consumed.
        if (v.getId() == (touchView.getId()))
        {
            return true;
        }

        return true;
    }
}
