/*
 * Runs a word-spelling game. Each round picks a random word, shows its picture, plays the
 * instruction sound with the word's audio, and spreads the word's letters in shuffled order over
 * up to twelve draggable tiles. The player drags tiles onto the answer text in word order. onTouch
 * checks each drop against expectedLetter and fills in the placeholder text. On the last letter it
 * passes the wrong-drop count to the progress score update and starts a celebration. startRound
 * runs on every onResume, so coming back to the screen starts a new word. Words, image ids and
 * sound ids are three arrays that share one index, and the getters build them lazily.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Castum_View.TextViewOutline;
import com.prisavan.learnarabic.Castum_View.TextView_Auto_Size_Auto_Center;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.ViewDropListener;
import unnamed.IdleCountdownTimer;
import unnamed.AnimationEndListener;
import unnamed.DrawingListener;
import unnamed.LocalizedActivity;
import unnamed.MultiCallbackListener;
import unnamed.SoundManager;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

/**
 * Acts as the touch listener for all twelve letter tiles and the blocking touch view, and as the
 * click listener for the finish button.
 */
public class Alphabet_Order_Letter_Of_Word extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Only the finish button is handled. Setting hasPendingAction first keeps onStop from
        // pausing the interstitial helper while the activity is leaving this way.
        if (view.getId() == finishButton.getId()) {
            hasPendingAction = true;
            // The back callback is turned off before finishing so it cannot act on a closing
            // activity.
            if (pendingTask != null)
                pendingTask.setEnabled(false);

            finish();
        }
    }

    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_letters_of_words);
        // If the app container is not ready, the splash screen is started instead and onCreate
        // stops here, before any view lookups or data setup.
        if (!AppContainer.isInitialized(this)) {
            Intent mIntent = new Intent(this, BabyGamesSplashActivity.class);
            startActivity(mIntent);
            this.finish();
            return;
        }
        parentLayout = findViewById(R.id.activity_order_lettres_of_words_parent_layout_content);
        photoShape = findViewById(R.id.activity_order_lettres_of_words_photo_shape);
        finishButton = findViewById(R.id.finish);
        wordAnswerView = findViewById(R.id.activity_order_lettres_of_words_word_ans);
        adsContent = findViewById(R.id.activity_order_lettres_of_words_ads_content);

        touchView = findViewById(R.id.touch);

        firstLetterView = findViewById(R.id.order_letters_of_word_text_1);
        // Tiles two to twelve are local variables. After this method they are reached only through
        // letterViews, while the first tile is also kept as a field for animateWordToAnswer.
        TextView_Auto_Size_Auto_Center secondLetterView = findViewById(R.id.order_letters_of_word_text_2);
        TextView_Auto_Size_Auto_Center thirdLetterView = findViewById(R.id.order_letters_of_word_text_3);
        TextView_Auto_Size_Auto_Center fourthLetterView = findViewById(R.id.order_letters_of_word_text_4);
        TextView_Auto_Size_Auto_Center fifthLetterView = findViewById(R.id.order_letters_of_word_text_5);
        TextView_Auto_Size_Auto_Center sixthLetterView = findViewById(R.id.order_letters_of_word_text_6);
        TextView_Auto_Size_Auto_Center seventhLetterView = findViewById(R.id.order_letters_of_word_text_7);
        TextView_Auto_Size_Auto_Center eighthLetterView = findViewById(R.id.order_letters_of_word_text_8);
        TextView_Auto_Size_Auto_Center ninthLetterView = findViewById(R.id.order_letters_of_word_text_9);
        TextView_Auto_Size_Auto_Center tenthLetterView = findViewById(R.id.order_letters_of_word_text_10);
        TextView_Auto_Size_Auto_Center eleventhLetterView = findViewById(R.id.order_letters_of_word_text_11);
        TextView_Auto_Size_Auto_Center twelfthLetterView = findViewById(R.id.order_letters_of_word_text_12);

        hasPendingAction = false;

        // The resource entry name of this drawable has its last three characters cut off. For
        // example, main_icon_alphabet_order_letters_of_words_ar becomes
        // main_icon_alphabet_order_letters_of_words, and that name is used as the progress key.
        String baseName = getResources().getResourceEntryName(R.drawable.main_icon_alphabet_order_letters_of_words_ar);
        baseName = baseName.substring(0, baseName.length() - 3);
        // These calls are made for their side effect: each builds its array on first use.
        // imageResIds must exist before its length is read just below.
        getAudioResource(0);
        getWordText(0);
        getImageResource(0);
        // After recreation, progress is read back from the bundle. On a fresh start, progress
        // becomes the id of the record just saved.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
            if (progressData == null)
                progressData = AppContainer.get(this).getProgressDao().saveActivity(imageResIds.length, this, baseName);
        } else {
            progressData = AppContainer.get(this).getProgressDao().saveActivity(imageResIds.length, this, baseName);
            progress = progressData.getId();
        }

        LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);

        finishButton.setOnClickListener(this);
        touchView.setOnTouchListener(this);

        firstLetterView.setOnTouchListener(this);
        secondLetterView.setOnTouchListener(this);
        thirdLetterView.setOnTouchListener(this);
        fourthLetterView.setOnTouchListener(this);
        fifthLetterView.setOnTouchListener(this);
        sixthLetterView.setOnTouchListener(this);
        seventhLetterView.setOnTouchListener(this);
        eighthLetterView.setOnTouchListener(this);
        ninthLetterView.setOnTouchListener(this);
        tenthLetterView.setOnTouchListener(this);
        eleventhLetterView.setOnTouchListener(this);
        twelfthLetterView.setOnTouchListener(this);
        handler = new Handler();
        DelayedRunnable runnable = new DelayedRunnable(4, this);
        handler.postDelayed(runnable, 1000);

        // The order of this list sets which tile gets which shuffled letter in startRound and its
        // entry-animation delay (index times 100 ms).
        letterViews = new ArrayList<>(12);
        letterViews.add(firstLetterView);
        letterViews.add(secondLetterView);
        letterViews.add(thirdLetterView);
        letterViews.add(fourthLetterView);
        letterViews.add(fifthLetterView);
        letterViews.add(sixthLetterView);
        letterViews.add(seventhLetterView);
        letterViews.add(eighthLetterView);
        letterViews.add(ninthLetterView);
        letterViews.add(tenthLetterView);
        letterViews.add(eleventhLetterView);
        letterViews.add(twelfthLetterView);

        String language = LocaleUtils.getLanguage(this);

        // The answer text runs right to left only for Arabic, so filled letters and placeholders
        // read in the language's direction.
        if (language.equals("ar"))
            wordAnswerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            wordAnswerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Set only after all views and listeners are ready. An early return for the splash case
        // leaves it false.
        initialized = true;
        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home,
            (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        pendingTask = new ActionCallback(this, 4);
        getBackDispatcher().addCallback(this, pendingTask);
    }

    // Views
    public ArrayList letterViews;
    /**
     * Shows one placeholder per letter, fills in as correct letters are dropped, and its on-screen
     * bounds are the drop target.
     */
    public TextViewOutline wordAnswerView;
    public ImageView photoShape;
    public FrameLayout adsContent;
    public ConstraintLayout parentLayout;

    // Data
    public ArrayList builtLetters;
    /**
     * Concatenation of the three word arrays, using the same index as imageResIds and audioResIds.
     */
    public ArrayList wordList;
    /**
     * Tag used to find and remove the previous celebration view before a new one is made.
     */
    public final String lottieTag = "id_lottieAnimationview";
    /**
     * While above zero, startHintTimer does nothing.
     */
    public int hintCounter;
    /**
     * The next letter that must be dropped. It is compared with the dropped tile's tag.
     */
    public String expectedLetter = "";
    /**
     * Set on touch down to half the tile's width and its full height. ACTION_MOVE subtracts them
     * so the tile stays centred above the finger.
     */
    public float touchOffsetX = 0f;
    public float touchOffsetY;
    /**
     * Returns true from onTouch at once, so it swallows touches without any other handling.
     */
    public View touchView;
    public TextView_Auto_Size_Auto_Center firstLetterView;
    /**
     * Id of the tile being dragged, or 0 when no drag is active. It stops a second finger from
     * moving another tile at the same time.
     */
    public int touchedViewId = 0;
    /**
     * Created by animateWordToAnswer and released in onStop.
     */
    public CloudEmitter wordAnimator;
    public LottieAnimationView winAnimationView;
    /**
     * Number of letters placed so far, which is also the index of the next expected letter in
     * currentWord.
     */
    public int letterIndex;
    /** Wrong letters dropped on the current word; saved with its score. */
    public int wrongAttempts;
    public String currentWord;
    /**
     * Gates all tile handling in onTouch. It is false while a round is built and after a correct
     * drop until the answer text is updated.
     */
    public boolean canTouch = false;
    /**
     * Null when no hint countdown is pending. startHintTimer will not start a second one while it
     * is set.
     */
    public IdleCountdownTimer hintTimer = null;
    public ProgressRecord progressData;
    /**
     * Its length bounds the random word index, so the word, image and sound arrays must line up
     * entry for entry.
     */
    public int[] imageResIds;
    public int[] audioResIds;

    public int wordIndex;
    /**
     * Id of the progress record for this activity. It is saved in the instance state and passed to
     * the score update.
     */
    public int progress;
    public boolean initialized = false;

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);
        // A fresh word is chosen on every resume, not only on the first one.
        startRound();
    }

    @Override
    public final void onDestroy() {
        // Drops the delayed runnable posted in onCreate and anything else queued, so nothing runs
        // after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        canTouch = true;
        Ads_Banner_View.onpasue(adsContent);
        SoundManager.getInstance().stop();
        // The pending hint countdown is cancelled and cleared, so a later startHintTimer can
        // create a new one.
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) {
        saveInstanceState.putInt("id_progress", progress);
        super.onSaveInstanceState(saveInstanceState);
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.resume();
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onStop() {
        if (wordAnimator != null) {
            wordAnimator.release();
            wordAnimator = null;
        }
        // The interstitial helper is paused only when the stop was not caused by the finish
        // button.
        if (!hasPendingAction) {
            AdInterstitialHelper.pause();
        }
        super.onStop();
    }

    /**
     * Resets the round state, then builds a new word on the tiles. Touch is blocked until the
     * tiles are set up.
     */
    public final void startRound() {
        canTouch = false;
        LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);
        builtLetters = new ArrayList();
        wrongAttempts = 0;
        letterIndex = 0;
        int length = imageResIds.length;
        builtLetters = new ArrayList();

        // The same index picks the audio, the word text and the picture, so all three belong to
        // one entry.
        wordIndex = RandomUtils.nextInt(length);
        SoundManager.getInstance().play(this,
            LocaleUtils.getLocalizedSound(this, R.raw.directions_arrange_the_letters_of_the_word),
            getAudioResource(wordIndex), new DrawingListener(3, this));
        currentWord = getWordText(wordIndex);
        ((ImageRequestBuilder2) Glide.with(this))
            .load(getImageResource(wordIndex)).applyOptions()
            .into(photoShape);
        // The first letter of the word is the first one expected.
        expectedLetter = String.valueOf(currentWord.charAt(0));
        int length2 = currentWord.length();
        StringBuilder builtText = new StringBuilder();
        // Each loop below is bounded by the shared loop guard, reset before it starts
        LocaleUtils.loopCounter = 0;
        for (int j = 0; j < length2 && !LocaleUtils.loopLimitReached(); j++) {
            // Each letter gets a four-character placeholder (two spaces, two dots) in
            // builtLetters, but only three characters (space, two dots) in the first answer text.
            // For a 3-letter word the text is " .. .. ..".
            builtLetters.add("  ..");
            builtText.append(" ..");
        }
        SpannableString spannableString = new SpannableString(builtText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
        // Highlights characters 0 to 3, which is the first placeholder.
        spannableString.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordAnswerView.setText(spannableString);
        // Each letter needs its own tile, so the word can have at most the 12 available tiles. For
        // a 4-letter word, tiles 4 to 11 are hidden.
        int extra = letterViews.size() - length2;
        LocaleUtils.loopCounter = 0;
        for (int j = 0; j < extra && !LocaleUtils.loopLimitReached(); j++) {
            ((TextView_Auto_Size_Auto_Center) letterViews.get(length2 + j)).setVisibility(View.GONE);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(length2 + j)).clearAnimation();
        }
        // Holds positions 1..n. Each pass removes one at random, so every letter lands on exactly
        // one tile in shuffled order.
        ArrayList positions = new ArrayList(length2);
        LocaleUtils.loopCounter = 0;
        for (int j = 1; j <= length2 && !LocaleUtils.loopLimitReached(); j++)
            positions.add(j);
        Random random = new Random();
        LocaleUtils.loopCounter = 0;
        int i = 0;
        // j is never increased. The loop ends when positions is empty, after one pass per letter,
        // while i moves through the tiles. For "cat", drawing 2, then 3, then 1 gives tiles "a",
        // "t", "c".
        for (int j = 0; j < positions.size() && !LocaleUtils.loopLimitReached(); i++) {
            int idx = random.nextInt(positions.size());
            View lastLetterView = (View) letterViews.get(i);
            int pos = (int) positions.remove(idx) - 1;
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setText(String.valueOf(currentWord.charAt(pos)));
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setTag(String.valueOf(currentWord.charAt(pos)));
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setText(String.valueOf(currentWord.charAt(pos)));
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setTranslationX(0);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setTranslationY(0);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setVisibility(View.VISIBLE);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setAllCaps(false);
            AnimationSet animSet = new AnimationSet(true);
            Animation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(100);
            // A 100 ms fade-in plus a 15-pixel move up-left, then back over the next 100 ms. The
            // whole set is delayed i times 100 ms, so the tiles pop in one after another.
            Animation animMove1 = new TranslateAnimation(0, -15, 0, -15);
            Animation animMove2 = new TranslateAnimation(-15, 0, -15, 0);
            animMove1.setDuration(100);
            animMove2.setDuration(100);
            animMove2.setStartOffset(100);
            animSet.addAnimation(alpha);
            animSet.addAnimation(animMove1);
            animSet.addAnimation(animMove2);
            animSet.setStartOffset(i * 100L);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).setEnabled(true);
            ((TextView_Auto_Size_Auto_Center) letterViews.get(i)).clearAnimation();
            animSet.setAnimationListener(new AnimationEndListener(0, this));
            lastLetterView.startAnimation(animSet);
        }
        canTouch = true;
    }

    public final void startHintTimer() {
        // No timer is started while hints are counted or while one is already pending.
        if (hintCounter > 0 || hintTimer != null)
            return;

        int rand = ErrorLogger2.randomInRange(10001, 10000);

        long hintDelay = (long) rand;
        // The same random value is used for both time arguments of the countdown.
        hintTimer = new IdleCountdownTimer(this, hintDelay, hintDelay, 1);
        hintTimer.start();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == touchView.getId())
            return true;

        if (canTouch) {
            // The first tile touched claims the drag. Events for other tiles are consumed and
            // ignored until ACTION_UP or ACTION_CANCEL resets the id to 0.
            if (touchedViewId == 0) {
                touchedViewId = v.getId();
            }

            if (v.getId() != touchedViewId)
                return true;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // Touching a tile cancels any pending hint countdown.
                    if (hintTimer != null) {
                        hintTimer.cancel();
                        hintTimer = null;
                    }
                    touchOffsetX = v.getWidth() / 2f;
                    touchOffsetY = v.getHeight();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // The result of this call is not used.
                    isFinishing();
                    // Drop point is the touch position on the screen.
                    int minX = (int) event.getRawX();
                    int minY = (int) event.getRawY();
                    int[] location = {0, 0};
                    wordAnswerView.getLocationOnScreen(location);
                    Point topLeft = new Point(location[0], location[1]);
                    int right = topLeft.x + wordAnswerView.getWidth();
                    int bottom = topLeft.y + wordAnswerView.getHeight();
                    // The target area reaches below the answer view by the tile's height. For an
                    // answer view at (100, 200) sized 300×80 and a 60-pixel tile, drops are
                    // accepted for x 100–400 and y 200–340.
                    bottom += touchOffsetY;
                    Point bottomRight = new Point(right, bottom);
                    View destView = null;
                    if (minX >= topLeft.x && minX <= bottomRight.x && minY >= topLeft.y
                        && minY <= bottomRight.y)
                        destView = wordAnswerView;
                    if (destView != null) {
                        // The tag is compared with expectedLetter, so a correct letter dropped out
                        // of order is rejected like a wrong one.
                        if (v.getTag().toString().equals(expectedLetter)) {
                            // A correct tile is hidden, not moved into the text. The letter
                            // appears through builtLetters instead.
                            v.setVisibility(View.INVISIBLE);
                            canTouch = false;
                            builtLetters.set(letterIndex, expectedLetter);
                            StringBuilder builtText = new StringBuilder();
                            LocaleUtils.loopCounter = 0;
                            for (int j = 0; j < builtLetters.size() && !LocaleUtils
                                .loopLimitReached(); j++)
                                builtText.append(builtLetters.get(j));

                            letterIndex += 1;
                            // Once every letter is placed, the full word is shown. Touch stays
                            // blocked until the next round.
                            if (letterIndex == currentWord.length()) {
                                wordAnswerView.setText(builtText.toString());
                                View lottieAnimationview = parentLayout.findViewWithTag(lottieTag);
                                if (lottieAnimationview != null)
                                    parentLayout.removeView(lottieAnimationview);
                                winAnimationView = new LottieAnimationView(this);
                                winAnimationView.setTag(lottieTag);
                                // wrongAttempts is passed with the score update for this word's
                                // index.
                                AppContainer.get(this).getLanguageDao().updateProgressScore(progress, wordIndex, this, wrongAttempts);
                                ImageLoader.setLayoutSize(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, winAnimationView);
                                winAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // The animation is chosen from the first three celebration
                                // entries.
                                winAnimationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                                winAnimationView.addAnimatorListener(new ViewDropListener(1, this));
                                SoundManager.getInstance().play(this,
                                    LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)],
                                    R.raw.win_kids, new MultiCallbackListener(2, this));
                                builtLetters.clear();
                            } else {
                                // Placed letters take one character each, and each remaining
                                // placeholder takes four. For "cat" after 'c', the text is "c  ..
                                // .." with letterIndex 1, so the span 2..5 covers " .." of the
                                // next slot.
                                SpannableString spannableString = new SpannableString(builtText);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
                                spannableString.setSpan(foregroundColorSpan, letterIndex + 1, letterIndex + 4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                wordAnswerView.setText(spannableString);
                                expectedLetter = String.valueOf(currentWord.charAt(letterIndex));
                                canTouch = true;
                            }
                        } else {
                            // Only a wrong letter inside the target counts as a mistake. A drop
                            // outside the target just returns the tile.
                            wrongAttempts++;
                            startHintTimer();
                            animateViewBack(v);
                        }
                    } else {
                        startHintTimer();
                        animateViewBack(v);
                    }
                    touchedViewId = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // event.getX and event.getY are relative to the tile. Subtracting the offsets
                    // keeps the touch point at the tile's bottom centre.
                    v.setX(v.getX() + event.getX() - touchOffsetX);
                    v.setY(v.getY() + event.getY() - touchOffsetY);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled gesture returns the tile and releases the drag lock without
                    // counting an attempt.
                    animateViewBack(v);
                    touchedViewId = 0;
                    break;
                }
                default: {
                }
            }
        }
        // Touches are always consumed, so these views never pass events on.
        return true;
    }

    public static final int ZERO_VALUE = 0;

    /**
     * Animates the tile's translation back to zero, which puts it back at its layout position
     * after a drag.
     */
    public static void animateViewBack(final View v) {
        int myDistance = ErrorLogger2.computeDuration(v, v.getBottom(), 80,
            100);
        ObjectAnimator animatorSet = ObjectAnimator
            .ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    0.f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                    0.f));
        // If the computed duration is not positive, one second is used instead.
        animatorSet.setDuration(myDistance > 0 ? myDistance : 1000);
        animatorSet.start();
    }

    /**
     * Builds an animator that moves parentLayout from the first tile's position toward the answer
     * text (its horizontal centre and a third of its height down). It lasts 1.5 s and repeats
     * once. The animator is handed to a CloudEmitter kept in wordAnimator, which onStop releases.
     */
    public static void animateWordToAnswer(Alphabet_Order_Letter_Of_Word activity) {
        PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, activity.firstLetterView.getX(),
            activity.wordAnswerView.getX()
                + activity.wordAnswerView.getWidth() / 2f);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, activity.firstLetterView.getY(),
            activity.wordAnswerView.getY()
                + activity.wordAnswerView.getHeight() / 3f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(activity.parentLayout,
            pvhBottom, pvhRight);
        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 1 with RESTART plays the motion twice from the start.
        animator.setRepeatCount(1);

        activity.wordAnimator = new CloudEmitter(activity.parentLayout,
            activity.parentLayout.getChildCount(),
            activity.firstLetterView.getX(),
            activity.parentLayout.getHeight() * 1f / 2
                - activity.wordAnswerView.getHeight() / 2f,
            45, (int) (activity.firstLetterView.getWidth() / 1.3), animator,
            activity);
    }

    /**
     * Builds the word list on first use, or again if it is empty, by joining the three word arrays
     * in order. Returns an empty string for an index past the end.
     */
    public final String getWordText(int number) {
        if (wordList == null || wordList.isEmpty()) {
            wordList = new ArrayList();
            wordList.addAll(Arrays.asList(AppConstants.getWords1()));
            wordList.addAll(Arrays.asList(AppConstants.getWords2()));
            wordList.addAll(Arrays.asList(AppConstants.getWords3()));

        }
        return number < wordList.size() ? (String) wordList.get(number) : "";
    }

    /**
     * Joins the three image arrays into one, in order, on first use. With lengths 10, 8 and 5,
     * index 12 gives the third entry of the second array. An index past the end gives 0.
     */
    public final int getImageResource(int number) {
        if (imageResIds == null) {
            int[] tempA = AppConstants.getImages1();
            int[] tempAR1 = AppConstants.getImages2();
            int[] tempAR2 = AppConstants.getImages3();
            imageResIds = new int[tempA.length + tempAR1.length + tempAR2.length];
            System.arraycopy(tempA, 0, imageResIds, 0, tempA.length);
            System.arraycopy(tempAR1, 0, imageResIds, tempA.length, tempAR1.length);
            System.arraycopy(tempAR2, 0, imageResIds, tempA.length + tempAR1.length, tempAR2.length);
        }
        return number < imageResIds.length ? imageResIds[number] : 0;
    }

    /**
     * Built in the same way and order as imageResIds, so each index picks the matching sound. An
     * index past the end gives 0.
     */
    public final int getAudioResource(int number) {
        if (audioResIds == null) {
            int[] tempA = AppConstants.getSounds1();
            int[] tempAR1 = AppConstants.getSounds2();
            int[] tempAR2 = AppConstants.getSounds3();
            audioResIds = new int[tempA.length + tempAR1.length + tempAR2.length];
            System.arraycopy(tempA, 0, audioResIds, 0, tempA.length);
            System.arraycopy(tempAR1, 0, audioResIds, tempA.length, tempAR1.length);
            System.arraycopy(tempAR2, 0, audioResIds, tempA.length + tempAR1.length, tempAR2.length);
        }
        return number < audioResIds.length ? audioResIds[number] : 0;
    }

}
