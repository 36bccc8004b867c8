/*
 * Runs a letter-finding round in which the child drags a bee sprite onto whichever of four letter
 * tiles matches the target letter that is spoken aloud. newRound picks the target, stores it as
 * the bee's tag, fills the tiles with that letter and three other indices in shuffled order, and
 * plays the prompt sound. onTouch moves the bee with the finger and, on release, compares the
 * bee's tag with the tag of the tile under the finger. A match hides the other tiles, records the
 * score and plays a celebration animation; a miss counts a mistake and slides the bee back. The
 * lifecycle methods cancel animators, timers and sounds on pause and start a fresh round on
 * restart.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import unnamed.AdCallback;
import unnamed.IdleCountdownTimer;
import unnamed.LocalizedActivity;
import unnamed.SwitchAnimatorListener;
import unnamed.MultiCallbackListener;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.ActionListener;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.CallbackWrapper;

public class Find_Alphabet extends LocalizedActivity
        implements View.OnClickListener, View.OnTouchListener
{

    /**
     * Compared with session.getShowHelp() in newRound; any other value lets the child touch the
     * bee while the prompt sound is still playing.
     */
    public static final int DEFAULT_STAGE = 0;

    public FrameLayout adsContent;

    /**
     * Draggable sprite whose tag holds the target letter index for the current round.
     */
    public ImageView bee;

    /**
     * Four answer tiles; each tag holds the letter index shown on it, and onTouch compares these
     * tags with the bee's tag as strings.
     */
    public TextView letter1, letter2, letter3, letter4;

    public ConstraintLayout contentLayout;

    /**
     * Background view whose touches onTouch consumes without acting on them.
     */
    public View touchView;

    //Global Properties
    public ProgressRecord session;

    /**
     * Session id that is passed to updateProgressScore; it is written to the saved state so a
     * recreated activity keeps reporting under the same id.
     */
    public int progress;

    /**
     * Set false in onCreate and onResume and true in onStop.
     */
    public boolean stopped = true;
    /**
     * True only until the first newRound, so the spoken directions come before the letter sound
     * just once per activity instance.
     */
    public boolean showHelp = false;

    /**
     * Same four tiles in order, used for the hit test, for hiding the wrong tiles and for showing
     * them all again.
     */
    public ArrayList<TextView> letterViews;

    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    /**
     * Bee animation from a tile tap; any running one is cancelled with its listeners removed
     * before a new one starts, and again on pause.
     */
    public ObjectAnimator beeAnimator;

    public ObjectAnimator moveAnimator;

    public AnimatorSet idleAnimator;

    /**
     * Built by setUpBeeMover and released in onStop.
     */
    public CloudEmitter beeMover;

    /**
     * Celebration view added by showWinAnimation and removed in onPause.
     */
    public LottieAnimationView winAnimation;


    //Helper Properties
    public int targetIndex;
    /**
     * Point inside the dragged view that stays under the finger: horizontal centre and bottom
     * edge, set on ACTION_DOWN.
     */
    public float dragStartX = 0.0f, dragStartY;
    /**
     * False while the prompt or win sequence plays; onTouch ignores every event while it is false.
     */
    public boolean touchEnabled = true;

    /**
     * Null whenever no countdown is running; startIdleTimer relies on this to avoid starting a
     * second one.
     */
    public IdleCountdownTimer idleTimer = null;
    /**
     * Id of the view being dragged, or 0 when no drag is in progress; it locks a gesture to the
     * first view touched.
     */
    public int activeViewId = 0, errorCount;

    @Override
    public void onClick(final View v)
    {
        final int vid = v.getId();
        // The finish button sets the pending flag before showing the interstitial, so onStop skips
        // AdInterstitialHelper.onStopped while the ad covers the screen.
        if (vid == finishButton.getId())
        {
            hasPendingAction = true;
            interstitialAd.show_ads(this, new AdCallback(7,
                    this, v, false));
        }
        else if (vid == letter1.getId() || vid == letter2.getId() || vid == letter3.getId() || vid == letter4.getId())
        {
            // Tapping a tile flies the bee to it instead of requiring a drag.
            moveBeeTo(v);
        }
    }

    /**
     * Animates the bee's x and y from where it is now to the tapped view's position, then passes
     * the view's tag to the animator listener.
     */
    public final void moveBeeTo(View v)
    {
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("x",
                (float) bee.getX(), v.getX());

        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("y",
                (float) bee.getY(), v.getY());

        // Stops an earlier flight and detaches its listener so that flight cannot report an end
        // after the new one starts.
        if (beeAnimator != null)
        {
            beeAnimator.removeAllListeners();
            beeAnimator.cancel();
            beeAnimator = null;
        }

        beeAnimator = ObjectAnimator.ofPropertyValuesHolder(bee,
                x, y, x, y);

        final int vid = v.getId();

        // The first two tiles get a 1500 ms flight and the other two 1000 ms.
        if (vid == letter1.getId() || vid == letter2.getId())
        {

            beeAnimator.setDuration(1500);
        }
        else
        {

            beeAnimator.setDuration(1000);
        }

        beeAnimator.start();

        // Read before the listener is built so the listener receives the tapped tile's letter
        // index.
        final String tag = v.getTag().toString();

        beeAnimator.addListener(new SwitchAnimatorListener(2,
                this, tag));
    }

    @Override
    public final void onCreate(Bundle
                                          savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_alphabet);

        // Without initialized app state the screen cannot run, so it hands over to the splash
        // screen and returns before any view is bound.
        if (!AppContainer.isInitialized
                (this))
        {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        bee = findViewById(R.id.activity_find_alphabet_bee);
        letter1 = findViewById(R.id.activity_find_alphabet_letter_1);
        letter2 = findViewById(R.id.activity_find_alphabet_letter_2);
        letter3 = findViewById(R.id.activity_find_alphabet_letter_3);
        letter4 = findViewById(R.id.activity_find_alphabet_letter_4);
        adsContent = findViewById(R.id.activity_find_alphabet_ads_content);
        touchView = findViewById(R.id.touch);
        finishButton = findViewById(R.id.finish);

        //INIT AND GET GLOBALLY USED PROPERTIES

        stopped = false;

        showHelp = true;

        letterViews = new ArrayList<>(4);
        contentLayout = findViewById(R.id.activity_find_alphabet_layout_content);

        final String res_code = ErrorLogger2.buildKey(getResources()
                .getResourceEntryName(R.drawable.main_icon_find_alphabet_ar), 3, 0);

        // On recreation, the saved progress id is kept while a new session object is still
        // obtained from saveActivity for this instance.
        if (savedInstanceState != null)
        {
            progress = savedInstanceState.getInt("id_progress");

            if (session == null)
                session = AppContainer.get(this).getProgressDao().
                        saveActivity(AppConstants.getLetterCount(), this,
                                res_code);
        }
        else
        {
            // On a fresh start, the new session's id becomes the progress key.
            session = AppContainer.get(this).getProgressDao().
                    saveActivity(AppConstants.getLetterCount(), this,
                            res_code);
            progress = session.getId();
        }

        //Start listening to click for button back home
        finishButton.setOnClickListener(this);

        //Start listening to clicks on the letters and touches on the background
        letter1.setOnClickListener(this);
        letter2.setOnClickListener(this);
        letter3.setOnClickListener(this);
        letter4.setOnClickListener(this);
        touchView.setOnTouchListener(this);


        // These callbacks are removed in onDestroy so the delayed task cannot run after the
        // activity is gone.
        handler = new Handler();
        handler.postDelayed(new TaskRunnable(4, this), 1000);

        // The sprite drawable is cast to AnimationDrawable and started so its frames loop.
        bee.setImageResource(R.drawable.bee_sprite);
        ((AnimationDrawable) bee.getDrawable()).start();

        ImageRequestBuilder2 b = (ImageRequestBuilder2) Glide.with(this);
        ImageLoader.loadResource(R.drawable.btn_back_home_square_ico_home, b).into(finishButton);

        bee.setOnTouchListener(this);

        // The list must be filled before newRound, which loops over it to show the tiles and set
        // their text.
        letterViews.add(letter1);
        letterViews.add(letter2);
        letterViews.add(letter3);
        letterViews.add(letter4);

        newRound();

        // Back presses are routed to this callback instead of the default finish.
        pendingTask = new ActionCallback(this, 28);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

    }

    // Starts the idle timer only while no mistake was counted and no timer is running
    public final void startIdleTimer()
    {
        if (errorCount > 0 || idleTimer != null) { return; }

        // The same value is passed as both timer arguments.
        final long delay = ErrorLogger2.randomInRange(10001,
                10000);
        idleTimer = new IdleCountdownTimer(this, delay, delay, 15);
        idleTimer.start();
    }

    //Resets the view back to start position
    public static void returnViewHome(View v)
    {
        //Play Animation for return to home
        int duration;
        // The view's bottom coordinate is the input handed to computeDuration together with 80 and
        // 100.
        duration = v.getBottom();
        duration =
                ErrorLogger2.computeDuration(v, duration, 80,
                100);

        // Translation is reset to 0 because setX and setY during a drag only change translation,
        // so this returns the view to its layout position.
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                0);

        PropertyValuesHolder y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                0);

        ObjectAnimator returnHome;
        returnHome = ObjectAnimator.ofPropertyValuesHolder(v, x, y);

        // A result of zero or less falls back to a one-second return.
        if (duration <= 0)
            duration = 1000;

        returnHome.setDuration(duration);
        returnHome.start();
    }

    @Override
    public final void onResume()
    {
        stopped = false;
        super.onResume();

        // While an interstitial is showing, the banner is left paused.
        if (interstitialAd.is_showing_ads)
            return;

        Ads_Banner_View.
                onresume_ads(adsContent);
    }

    @Override
    public final void onPause()
    {
        // Cancels every animation, timer and sound, detaching listeners first so no end callback
        // fires while paused; winAnimation is also removed from the layout.
        bee.clearAnimation();

        if (idleAnimator != null)
        {
            idleAnimator.removeAllListeners();
            idleAnimator.cancel();
        }

        if (winAnimation != null)
        {
            winAnimation.cancelAnimation();
            contentLayout.removeView(winAnimation);
        }


        if (idleTimer != null)
        {
            idleTimer.cancel();
            idleTimer = null;
        }

        if (beeAnimator != null)
        {
            beeAnimator.removeAllListeners();
            beeAnimator.cancel();
            beeAnimator = null;
        }

        if (moveAnimator != null)
        {
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }

        SoundManager.getInstance().stopAll();

        Ads_Banner_View.onpasue(adsContent);

        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        outState.putInt("id_progress", progress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop()
    {
        // hasPendingAction is true when the finish button just launched an ad, in which case the
        // stop is not reported to AdInterstitialHelper.
        if (!hasPendingAction)
            AdInterstitialHelper.onStopped();
        if (beeMover != null)
        {
            beeMover.release();
            beeMover = null;
        }
        stopped = true;
        super.onStop();
    }

    @Override
    public final void onRestart()
    {
        // Returning from the background starts a fresh round, unless an interstitial is what is
        // being shown.
        if (!interstitialAd.is_showing_ads)
        {
            AdInterstitialHelper.onRestarted();
            hasPendingAction = false;

            newRound();
        }
        super.onRestart();
    }

    @Override
    public final void onDestroy()
    {
        // Passing null clears every pending callback and message, including the delayed
        // TaskRunnable.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        Ads_Banner_View.
                remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent
            event)
    {
        final int vid = view.getId(),
                evtAction = event.getAction();

        // Background touches, and every touch while touchEnabled is false, are consumed so nothing
        // beneath reacts.
        if (vid == touchView.getId() ||
                !touchEnabled)
        {
            return true;
        }

        //Detect the View touched
        if (activeViewId == 0)
            activeViewId = view.getId();


        //Event works only on touched views
        if (view.getId() == activeViewId)
        {
            // Masking with 0xFF keeps only the action code, so pointer-index bits in the high byte
            // do not hide the case.
            switch (evtAction & 0xFF)
            {
                case MotionEvent.ACTION_DOWN:
                    SoundManager.getInstance().
                            play(this,
                                    R.raw.animals_effect_bee_s,
                                    true,
                                    SoundManager.volume(90));

                    if (idleTimer != null)
                    {
                        idleTimer.cancel();
                        idleTimer = null;
                    }

                    // Example: for a 100x80 bee, a move event at (30, 20) inside the view shifts
                    // it by (-20, -60), which puts the finger back at its bottom centre.
                    dragStartX = view.getWidth() / 2.0f;
                    dragStartY = view.getHeight();
                    break;


                case MotionEvent.ACTION_MOVE:
                    // event.getX and getY are relative to the view, so the view is moved by the
                    // finger's offset from the drag point.
                    view.setX(view.getX() + event.getX() - dragStartX);
                    view.setY(view.getY() + event.getY() - dragStartY);
                    break;

                case MotionEvent.ACTION_UP:

                    SoundManager.getInstance().
                            play(this,
                                    R.raw.animals_effect_bee_s,
                                    true,
                                    SoundManager.volume(50));

                    final Point evtLocationOnScreen;
                    evtLocationOnScreen = new Point(
                            (int) event.getRawX(),
                            (int) event.getRawY()
                    );

                    View match = null;

                    // Each tile's screen rectangle is grown left and up by a quarter of the bee's
                    // size. Example: tile at (200, 300) sized 120x120, bee 100x80: disX=25,
                    // disY=20, so p1=(175, 280) and p2=(320, 420).
                    final int disX = view.getWidth() / 4,
                            disY = view.getHeight() / 4;

                    // The shared counter read by loopLimitReached is reset before each loop so
                    // every loop starts from zero.
                    LocaleUtils.loopCounter = 0;
                    for (int k = 0; k != letterViews.size() &&
                            !LocaleUtils.loopLimitReached(); k++)
                    {
                        TextView letterView;
                        letterView = (TextView) letterViews.get(k);

                        final int location[];
                        location = new int[2];

                        letterView.getLocationOnScreen(location);

                        final Point p1;
                        p1 = new Point(location[0] - disX,
                                location[1] - disY);

                        final Point p2;
                        p2 = new Point(p1.x + letterView.getWidth() +
                                disX
                                , p1.y
                                + letterView.getHeight() + disY
                        );

                        // The bottom edge also reaches a third of the first tile's height lower;
                        // with 120-pixel tiles, 420 becomes 460.
                        p2.y += ((TextView) (letterViews.get(0))).getHeight() / 3;

                        if (evtLocationOnScreen.x >= p1.x
                                && evtLocationOnScreen.x <= p2.x
                                && evtLocationOnScreen.y >= p1.y
                                && evtLocationOnScreen.y
                                <= p2.y)
                        {
                            // The first tile in list order whose area holds the release point
                            // wins, even where expanded areas overlap.
                            match = letterView;
                            break;
                        }
                    }

                    // A miss is either a release outside every tile or a tile whose letter index
                    // differs from the bee's.
                    if (match != null &&
                            match.getTag().toString().
                                    equals(view.getTag().toString())
                    )
                    {
                        LocaleUtils.loopCounter = 0;
                        for (int k = 0; k <
                                ((ArrayList<TextView>)
                                this.letterViews).size() && !LocaleUtils.loopLimitReached(); k++)
                        {
                            TextView letterView;
                            letterView = ((ArrayList<TextView>)
                                    this.letterViews).get(k);
                            if (letterView.getTag().toString().
                                    equals(view.getTag().toString())
                            )
                            {
                                continue;
                            }
                            // Only the matching tile stays visible while the celebration plays;
                            // newRound makes all four visible again.
                            letterView.setVisibility(View.INVISIBLE);
                        }

                        showWinAnimation();

                    }
                    else
                    {
                        // On a miss the count rises for the score and the bee slides back to its
                        // start so the child can try again.
                        startIdleTimer();

                        touchEnabled = true;
                        mistakeCount++;
                        returnViewHome(view);

                    }
                    // Clearing the lock lets the next gesture pick a new view.
                    activeViewId = 0;
                    return true;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture returns the bee without counting a mistake.
                    returnViewHome(view);
                    activeViewId = 0;
                    return true;
            }
        }
        // end of onTouch
        return true;
    }

    //  ==========================
    //      HELPER METHODS
    //  ==========================

    public final void showWinAnimation()
    {
        // Saves the result under the session's progress id with the target letter and this round's
        // mistakes.
        AppContainer.get(this).getLanguageDao().updateProgressScore(this.progress,
                this.targetIndex, this,
                this.mistakeCount);

        // Dragging stays off until something turns it back on after the celebration.
        touchEnabled = false;

        winAnimation = new LottieAnimationView(this);

        SoundManager.getInstance().stop();
        SoundManager.getInstance().
                play(this,
                        R.raw.win_kids);

        ImageLoader.setSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                winAnimation);
        winAnimation.setScaleType(ImageView.ScaleType.FIT_XY);

        // The animation file is chosen by RandomUtils.nextInt(3) from CELEBRATION_ANIMATIONS.
        final String achievementAnimationPath =
                AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)];

        winAnimation.setAnimation(achievementAnimationPath);

        // Inserting at childCount - 1 puts the animation just below the topmost child, which stays
        // on top of it.
        contentLayout.addView(winAnimation, contentLayout.getChildCount() - 1);
        winAnimation.addAnimatorListener(new ActionListener(6,
                this));
        winAnimation.playAnimation();
    }

    public final void newRound()
    {
        // Starts a round: mistakes reset, all tiles shown, a target drawn from 0 to letterCount -
        // 1, the prompt played and the tiles refilled.
        mistakeCount = 0;
        LocaleUtils.applyLocale(this);
        final int lettersCount = AppConstants.getLetterCount();

        Random rGen;

        rGen = new Random();

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i != letterViews.size()
                && !LocaleUtils.loopLimitReached(); i++)
            //Show all letters again
            letterViews.get(i).setVisibility(View.VISIBLE);

        //Generates random number
        targetIndex = rGen.nextInt(lettersCount);

        bee.setVisibility(View.VISIBLE);

        // The first round plays the localized directions followed by the letter's sound; later
        // rounds play only the letter's sound.
        if (showHelp)
        {
            touchEnabled = false;

            SoundManager.getInstance().play(this,
                    LocaleUtils.getLocalizedSound(this,
                            R.raw.directions_help_bees_reach_letter),
                    AppConstants.getLetterSound(targetIndex),
                    new MultiCallbackListener(13, this));

            showHelp = false;

        }
        else
        {
            touchEnabled = false;
            SoundManager.getInstance().play(this,
                    AppConstants.getLetterSound(targetIndex), new CallbackWrapper(14, this));

        }

        // Unless the session's help stage equals DEFAULT_STAGE, dragging is allowed at once
        // instead of waiting for the sound.
        if (session.getShowHelp() != DEFAULT_STAGE)
            touchEnabled = true;

        // Clears any drag offset and horizontal flip left from the last round and tags the bee
        // with the target index.
        bee.setTranslationX(0.0f);
        bee.setTranslationY(0.0f);
        bee.setScaleX(1.0f);
        bee.setTag(targetIndex);

        //Get three other index numbers
        int index_1 = targetIndex,
                index_2 = rGen.nextInt(lettersCount);

        LocaleUtils.loopCounter = 0;
        // Draws index_2 again while it equals the target, within the loop guard.
        while (index_1 == index_2 &&
                !LocaleUtils.loopLimitReached())
            index_2 = rGen.nextInt(lettersCount);

        int index_3 = rGen.nextInt(lettersCount);

        LocaleUtils.loopCounter = 0;
        while (index_3 == index_1 ||
                index_3 == index_2 &&
                        !LocaleUtils.loopLimitReached())
            index_3 = rGen.nextInt(lettersCount);

        int index_4 = rGen.nextInt(lettersCount);

        LocaleUtils.loopCounter = 0;
        // Draws index_4 again while it equals any of the three earlier picks, within the loop
        // guard.
        while (((index_4 == index_1) || (index_4 == index_2) || (index_4 == index_3))
                && !LocaleUtils.loopLimitReached())
        {
            index_4 = rGen.nextInt(lettersCount);
        }

        // Slot 0 always holds the target; the shuffle below decides which tile gets each slot.
        final int[] letterChoices =
                {
                        index_1,
                        index_2,
                        index_3,
                        index_4
                };

        //Shuffling Mechanism

        final Random rgen = new Random();
        final int returnletterIds[] = new int[4];

        final ArrayList<Integer> intlist = new ArrayList<>(4);

        // Drawing positions from this list without replacement makes returnletterIds a permutation
        // of 0..3, whatever order the list starts in.
        intlist.add(3);
        intlist.add(2);
        intlist.add(0);
        intlist.add(1);

        LocaleUtils.loopCounter = 0;
        for (int index = 0; index < returnletterIds.length
                && !LocaleUtils.loopLimitReached(); index++)
        {
            // Example: draws giving {2, 0, 3, 1} put index_3 on letter1, the target on letter2,
            // index_4 on letter3 and index_2 on letter4.
            final int randomPosition = rgen.nextInt(intlist.size());
            returnletterIds[index] = intlist.get(randomPosition);
            intlist.remove(randomPosition);
        }

        // Each tile shows only the first character of the letter's name.
        letter1.setText(
                AppConstants.getLetterName(letterChoices
                        [returnletterIds[0]]).substring(0, 1));
        letter2.setText(
                AppConstants.getLetterName(letterChoices
                        [returnletterIds[1]]).substring(0, 1));
        letter3.setText(
                AppConstants.getLetterName(letterChoices
                        [returnletterIds[2]]).substring(0, 1));
        letter4.setText(
                AppConstants.getLetterName(letterChoices
                        [returnletterIds[3]]).substring(0, 1));

        // Tags are set from the same permutation as the text, so a tile's tag always names the
        // letter it shows.
        letter1.setTag(letterChoices
                [returnletterIds[0]]);
        letter2.setTag(letterChoices
                [returnletterIds[1]]);
        letter3.setTag(letterChoices
                [returnletterIds[2]]);
        letter4.setTag(letterChoices
                [returnletterIds[3]]);
    }

    /**
     * Builds a translation animation of the content layout from the bee's position to the third
     * tile, lowered by a third of its height, lasting 1500 ms and repeated once, and hands it to a
     * new CloudEmitter stored in beeMover.
     */
    public static void setUpBeeMover(final Find_Alphabet
                                              instance)
    {
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                (float) instance.bee.getX(), instance.letter3.getX());

        PropertyValuesHolder y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                (float) instance.bee.getY(), instance.letter3.getY() +
                        instance.letter3.getHeight() / 3.0f);

        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(instance.contentLayout, x, y);
        animation.setDuration(1500);

        animation.setRepeatMode(ObjectAnimator.RESTART);
        animation.setRepeatCount(1);

        // Example: a 150-pixel-wide bee gives 100 as the size argument, and a 1000-pixel layout
        // with a 120-pixel tile gives a start y of 440.
        instance.beeMover = new CloudEmitter(instance.contentLayout,
                instance.contentLayout.getChildCount(), (float) instance.bee.getX(),
                ((float) instance.contentLayout.getHeight() * 0.5f) -
                        (float) instance.letter3.getHeight() / 2.0f,
                45,
                (int) ((float) instance.bee.getWidth() / 1.5), animation,
                instance);
    }
}
