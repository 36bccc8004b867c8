/*
 * Runs a drag-and-drop spelling round: a random word's picture is shown, the first three
 * characters of that word fill three answer slots, and those letters plus two random distractors
 * are dealt in random order to five draggable letter views. Each resume starts a new round through
 * startNewRound. onTouch moves the touched letter under the finger, then on release hit-tests the
 * answer slots in screen coordinates and either animates the letter into a slot or slides it back.
 * Arabic rounds tag slots and letters by position and show joined letter forms, while other
 * languages tag them with the letters themselves. After three correct drops dragging stops, and
 * showWinAnimation records the score and plays praise sounds.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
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
import unnamed.CallbackDispatcher2;
import unnamed.ViewDropListener;
import unnamed.Analytics;
import unnamed.LocalizedActivity;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.LetterAnimationListener;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.IdleCountdownTimer;
import unnamed.CallbackWrapper;

/**
 * Handles clicks on the home button and the word picture, and touches on the letter views and
 * touchArea; all of these share the round state held in the fields below.
 */
public class Sort_Same_Letters_of_Word extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Tag of the first answer slot in Arabic rounds, matching the string "0" carried by its letter
     * view.
     */
    public static final int defaultIndex = 0;
    public TextView letterView1;
    public TextView letterView2;
    public TextView letterView3;
    public TextView letterView4;
    public TextView letterView5;
    public ConstraintLayout contentLayout;
    /**
     * Id of the progress record: restored from the bundle key id_progress after recreation,
     * otherwise taken from the record created in onCreate.
     */
    public int progress;
    public ProgressRecord progressRecord;
    public TextView answerSlot1;
    public TextView answerSlot2;
    public TextView answerSlot3;
    /**
     * Background view whose touches onTouch consumes without acting on them.
     */
    public View touchArea;
    public View elevationLine1;
    public View elevationLine3;

    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public String answerWord;
    /**
     * Number of letters placed correctly this round; startNewRound resets it, and reaching 3 ends
     * the round.
     */
    public int correctCount;
    /**
     * Built once in startNewRound; index i holds the slot for character i of answerWord.
     */
    public ArrayList<TextView> answerSlots;
    /**
     * Built once in startNewRound; index i is filled with the i-th dealt letter.
     */
    public ArrayList<TextView> letterViews;

    public int wordIndex;
    public ImageView wordImage;
    public TextView answerWordView;
    public TextView answerWordTowView;
    public CloudEmitter pendingTask4;

    /**
     * Gates onTouch and the word-picture replay; it becomes true once letters are dealt and false
     * after the third correct drop.
     */
    public boolean dragEnabled = false;
    /**
     * Tag that showWinAnimation uses to find and remove the previous win view.
     */
    public final String lottieViewTag = "id_lottieAnimationview";
    public LottieAnimationView winAnimationView;
    // Arabic letters that do not join the letter that follows them
    public final String[] nonConnectingLetters = new String[]{"د", "ذ", "ر", "ز", "أ", "ا", "و"};
    public FrameLayout adsContainer;
    /**
     * Holds the view id of the letter being dragged, or 0 when no letter is dragged; it locks
     * dragging to one letter until ACTION_UP or ACTION_CANCEL.
     */
    public int activePointerId = 0;
    /**
     * Point inside the dragged view that stays under the finger; ACTION_DOWN sets it to half the
     * width and the full height, so the letter's bottom centre follows the touch.
     */
    public float touchOffsetX = 0;
    public float touchOffsetY;
    public int idleSeconds;
    /**
     * At most one idle timer exists: startIdleTimer creates one only while this field is null, and
     * ACTION_DOWN and onPause cancel and clear it.
     */
    public IdleCountdownTimer idleTimer = null;

    /**
     * Removes any earlier win view found by tag first, so repeated wins never stack Lottie views
     * in the layout. The saved result uses progress, wordIndex and mistakeCount, which counts the
     * wrong drops made in this round.
     */
    public static void showWinAnimation(final Sort_Same_Letters_of_Word window) {

        final View existing = window.contentLayout.findViewWithTag(window.lottieViewTag);
        if (existing != null) {
            window.contentLayout.removeView(existing);
        }

        // A new view is created on every call and kept in winAnimationView, tagged so the next
        // call can find it.
        window.winAnimationView = new LottieAnimationView(window);
        window.winAnimationView.setTag(window.lottieViewTag);

        AppContainer.get(window).getLanguageDao().updateProgressScore(window.progress, window.wordIndex, window, window.mistakeCount);
        // Sized to fill the parent; FIT_XY then stretches the animation to those bounds.
        ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, window.winAnimationView);

        window.winAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The celebration is picked by an index from RandomUtils.nextInt(3), and the praise sound
        // below is picked the same way.
        window.winAnimationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);

        // Plays a praise sound, then the win sound; a CallbackWrapper with code 29 wrapping the
        // activity is passed as the callback.
        SoundManager.getInstance().play(
                window,
                LocaleUtils.getPraiseSounds(window)[RandomUtils.nextInt(3)],
                R.raw.win_kids,

                new CallbackWrapper(29, window));

    }

    /**
     * Slides a letter back to its layout position by animating both translations to 0, because
     * dragging moves it only through setX and setY, which change translation. computeDuration
     * receives the view's bottom with 80 and 100, and a result of 0 or less falls back to 1000 ms.
     * ViewDropListener with code 16 receives the animator events.
     */
    public final void returnViewToStart(View view) {

        final int duration = ErrorLogger2.computeDuration(view, view.getBottom(), 80, 100);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view
                , android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f)
                , android.animation.PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f));
        animator.setDuration(duration > 0 ? duration : 1000);
        animator.addListener(new ViewDropListener(16, this));
        animator.start();
    }

    /**
     * Deals a new word: resets the counters, picks a random word index, builds five letter
     * strings, tags the slots, deals the letters into the five letter views in random order with a
     * staggered pop-in, enables dragging, and plays the spoken instruction and the word. onResume
     * calls it, so every resume starts over. answerWord must have at least three characters,
     * because charAt(0) to charAt(2) are read.
     */
    public final void startNewRound() {

        // mistakeCount starts each round at 0 because showWinAnimation saves it with the round's
        // score.
        mistakeCount = 0;

        LocaleUtils.getLanguage(this);
        // The lists are filled only once; onCreate must already have bound answerSlot1 to 3 and
        // letterView1 to 5, since those references are copied here.
        if (answerSlots == null || answerSlots.isEmpty()) {
            answerSlots = new ArrayList<TextView>(3);
            answerSlots.add(answerSlot1);
            answerSlots.add(answerSlot2);
            answerSlots.add(answerSlot3);
        }

        if (letterViews == null || letterViews.isEmpty()) {
            letterViews = new ArrayList<TextView>(5);
            letterViews.add(letterView1);
            letterViews.add(letterView2);
            letterViews.add(letterView3);
            letterViews.add(letterView4);
            letterViews.add(letterView5);
        }

        int textSize = AppConstants.getWordCount();
        Random random = new Random();
        correctCount = 0;
        // nextInt(textSize) gives 0 to textSize - 1; a word count of 0 makes Random throw
        // IllegalArgumentException.
        wordIndex = random.nextInt(textSize);
        answerWord = AppConstants.getWord(wordIndex);
        // Clears both word text views and hides the second one; the third slot is then centred
        // with gravity 17, which is Gravity.CENTER.
        answerWordTowView.setText("");
        answerWordTowView.setVisibility(View.GONE);

        answerWordView.setText("");
        ((TextView) answerSlots.get(2)).setGravity(17);

        // Only the first three characters become answers. Letters 4 and 5 are distractors, each
        // made from the lowercased first character of a random letter name.
        int letterCount = AppConstants.getLetterCount();
        String letter1 = String.valueOf(answerWord.charAt(0));
        // Lowercased copy of the first letter, used only to compare against the lowercased
        // distractors; letter1 keeps its case for display and, outside Arabic, as the slot tag.
        String letter1L = String.valueOf(answerWord.charAt(0)).toLowerCase();
        String letter2 = String.valueOf(answerWord.charAt(1));
        String letter3 = String.valueOf(answerWord.charAt(2));
        String letter4 = String.valueOf(AppConstants.getLetterName(random.nextInt(letterCount))).substring(0, 1).toLowerCase();
        String letter5 = String.valueOf(AppConstants.getLetterName(random.nextInt(letterCount))).substring(0, 1).toLowerCase();

        // Pick two extra letters that differ from the letters of the word
        LocaleUtils.loopCounter = 0;
        // Redraws letter4 while it equals letter1L or letter2, or while it equals letter3 and
        // loopLimitReached is false. The shared LocaleUtils.loopCounter is reset before each
        // guarded loop.
        for (; letter4.equals(letter1L) || letter4.equals(letter2) || letter4.equals(letter3) && !LocaleUtils.loopLimitReached(); ) {
            letter4 = String.valueOf(AppConstants.getLetterName(random.nextInt(letterCount))).substring(0, 1).toLowerCase();
        }

        LocaleUtils.loopCounter = 0;
        // letter5 is also compared with letter4, so the second distractor is kept apart from the
        // first as well.
        for (; letter5.equals(letter1L) || letter5.equals(letter2) || letter5.equals(letter3) || letter5.equals(letter4) && !LocaleUtils.loopLimitReached(); ) {
            letter5 = String.valueOf(AppConstants.getLetterName(random.nextInt(letterCount))).substring(0, 1).toLowerCase();
        }

        ArrayList letters = new ArrayList(5);
        // Makes both elevation lines visible at the start of each round.
        elevationLine3.setVisibility(View.VISIBLE);
        elevationLine1.setVisibility(View.VISIBLE);
        String l = LocaleUtils.getLanguage(this);
        // Arabic rounds tag by position: the slots get Integer tags 0, 1 and 2, and their letters
        // the strings "0", "1" and "2", which onTouch compares through toString. Distractor tags
        // are their displayed strings, which start with a tatweel or are an alef form, so they do
        // not equal any of these tags.
        if (l.equals("ar")) {

            boolean l1 = false;
            boolean l2 = false;

            // l1 is set when the first letter is in nonConnectingLetters, and l2 likewise for the
            // second letter. If loopLimitReached reports true, the method returns before any
            // letter is dealt or dragging is enabled.
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < nonConnectingLetters.length; i++) {
                if (letter1.equals(nonConnectingLetters[i])) {
                    l1 = true;
                    break;
                }
                if (LocaleUtils.loopLimitReached()) {
                    return;
                }
            }
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < nonConnectingLetters.length; i++) {
                if (letter2.equals(nonConnectingLetters[i])) {
                    l2 = true;
                    break;
                }
                if (LocaleUtils.loopLimitReached()) {
                    return;
                }
            }

            // Add tatweel so each letter shows the form it has inside the word
            if (!l1) {
                // letter1 gets a trailing tatweel only when it joins the letter after it.
                letter1 = letter1 + "ـ";
            }
            // Worked cases: l1 false and l2 true give letter1 a trailing tatweel, letter2 only a
            // leading one, and leave letter3 bare, because the second letter does not join the
            // third. l1 true and l2 false leave letter1 bare, give letter2 a trailing tatweel and
            // build letter3 with a leading one. When both are true nothing changes.
            if (!l2) {
                if (!l1) {
                    letter2 = "ـ" + letter2 + "ـ";
                    letter3 = ImageLoader.concat("ـ", letter3);
                } else {
                    letter2 = letter2 + "ـ";
                    letter3 = ImageLoader.concat("ـ", letter3);
                }
            } else if (!l1) {
                letter2 = ImageLoader.concat("ـ", letter2);
            }

            // Distractors get a leading tatweel, except the two alef forms checked here, which
            // stay bare.
            if (!letter4.equals("أ") && !letter4.equals("ا")) {
                letter4 = "ـ" + letter4;
            }
            if (!letter5.equals("أ") && !letter5.equals("ا")) {
                letter5 = "ـ" + letter5;
            }

            // setTag(defaultIndex) stores an Integer; onTouch casts this tag back to Integer to
            // choose the spoken letter.
            answerSlot1.setTag(defaultIndex);
            answerSlot2.setTag(1);
            answerSlot3.setTag(2);

            letters.add(String.valueOf(defaultIndex));
            letters.add(String.valueOf(1));
            letters.add(String.valueOf(2));
        } else {
            // Outside Arabic the slot tag is the letter itself, so if the word repeats a letter,
            // two slots share a tag and either matching letter view fits either of them.
            answerSlot1.setTag(letter1);
            answerSlot2.setTag(letter2);
            answerSlot3.setTag(letter3);
            letters.add(letter1);
            letters.add(letter2);
            letters.add(letter3);
        }

        // Distractors go last in both branches; the dealing loop below randomises the order.
        letters.add(letter4);
        letters.add(letter5);

        answerSlot1.setText(letter1);
        answerSlot2.setText(letter2);
        answerSlot3.setText(letter3);

        // Parallel to letters: the same random index is removed from both lists, so each letter
        // view gets a matching tag from letters and display text from letterPlaceholder. In
        // Arabic, for example, the tag "1" travels with the displayed form of the second letter.
        ArrayList letterPlaceholder = new ArrayList(5);
        letterPlaceholder.add(letter1);
        letterPlaceholder.add(letter2);
        letterPlaceholder.add(letter3);
        letterPlaceholder.add(letter4);
        letterPlaceholder.add(letter5);

        ((ImageRequestBuilder2) Glide.with(this)).load(AppConstants.getWordImage(wordIndex)).applyOptions().into(wordImage);

        // White text colour applied to the three answer slots as they are dealt.
        int white = getColor(R.color.withe_text);

        // Deal the letters to the draggable views in random order
        LocaleUtils.loopCounter = 0;
        // vCount runs from 0 to 4, one step per letter view; only the first three steps change
        // answer slots, because answerSlots holds three.
        int vCount = 0;
        while (letters.size() > 0 && !LocaleUtils.loopLimitReached()) {

            // Draws a random remaining index: 0 to 4 on the first pass, then 0 to 3, and so on
            // down to 0 alone.
            int r = random.nextInt(letters.size());
            String letter = (String) letters.remove(r);
            String s = (String) letterPlaceholder.remove(r);

            if (vCount < 3) {
                ((TextView) answerSlots.get(vCount)).setVisibility(View.VISIBLE);
                ((TextView) answerSlots.get(vCount)).setTextColor(white);

            }

            ((TextView) letterViews.get(vCount)).setTag(letter);
            ((TextView) letterViews.get(vCount)).setText(s);
            ((TextView) letterViews.get(vCount)).setTranslationX(0);
            ((TextView) letterViews.get(vCount)).setTranslationY(0);
            ((TextView) letterViews.get(vCount)).setVisibility(View.VISIBLE);

            // Each letter fades in and grows from 1 to 1.2 over 150 ms around the absolute pixel
            // point (50, 50). The set has no fillAfter, so the view returns to normal size when
            // the animation ends.
            AnimationSet set = new AnimationSet(true);

            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(150);

            Animation animation2 = new ScaleAnimation(1, 1.2f, 1, 1.2f, 50, 50);
            animation2.setDuration(150);

            set.addAnimation(animation);
            set.addAnimation(animation2);
            // Start offsets of 0, 100, 200, 300 and 400 ms stagger the five letters.
            set.setStartOffset(vCount * 100l);

            ((TextView) letterViews.get(vCount)).startAnimation(set);
            vCount++;

        }

        // Dragging is enabled only after dealing; an early return from the nonConnectingLetters
        // loops skips this line.
        this.dragEnabled = true;
        // Plays the localized drag instruction and then the word's sound; a CallbackDispatcher2
        // with code 27 is passed as the callback.
        SoundManager.getInstance().play(
                this,
                LocaleUtils.getLocalizedSound(this, R.raw.directions_drag_the_letters_of_the_word),
                AppConstants.getWordSound(this.wordIndex),

                new CallbackDispatcher2(27, this));
    }

    /**
     * Starts a timer only when idleSeconds is 0 or less and no timer is running, so repeated
     * misses do not stack timers. The value from ErrorLogger2.randomInRange is passed as both of
     * the first two duration arguments, with 30 as the last.
     */
    public final void startIdleTimer() {
        if (this.idleSeconds <= 0 && this.idleTimer == null) {
            int delayInMillis10 = (ErrorLogger2.randomInRange(10001, 10000));
            IdleCountdownTimer timer = new IdleCountdownTimer(this, delayInMillis10, delayInMillis10, 30);

            this.idleTimer = timer;
            timer.start();
        }
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == finishButton.getId()) {
            // hasPendingAction is set before finish() so that onStop skips
            // AdInterstitialHelper.pauseSession when the player leaves through the home button.
            hasPendingAction = true;
            SoundPlayer.playClick(v, R.raw.click_effect);
            finish();
        } else if (vId == wordImage.getId() && this.dragEnabled) {
            // Tapping the picture replays the word only while dragEnabled is true, so taps after
            // the third correct drop do nothing.
            SoundManager.getInstance().play(this, AppConstants.getWordSound(wordIndex));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_same_letters_of_word);

        // Without an initialized AppContainer the activity hands over to the splash screen and
        // returns before any view is looked up, so the view fields stay null.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        contentLayout = (ConstraintLayout) findViewById(R.id.sort_same_letters_of_word_layout_parent_content);

        finishButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.finish);
        adsContainer = (FrameLayout) findViewById(R.id.sort_same_letters_of_word_ads_content);

        answerSlot1 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_ans_1);
        answerSlot2 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_ans_2);
        answerSlot3 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_ans_3);
        touchArea = (View) findViewById(R.id.touch);
        elevationLine1 = (View) findViewById(R.id.text_elevation_line_1);
        elevationLine3 = (View) findViewById(R.id.text_elevation_line_3);
        letterView1 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_letter_1);
        letterView2 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_letter_2);
        letterView3 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_letter_3);
        letterView4 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_letter_4);
        letterView5 = (TextView) findViewById(R.id.sort_same_letters_of_word_image_letter_5);
        answerWordView = (TextView) findViewById(R.id.sort_same_letters_of_word_image_ans_word);
        answerWordTowView = (TextView) findViewById(R.id.sort_same_letters_of_word_image_ans_word_tow);
        this.wordImage = (ImageView) findViewById(R.id.sort_same_letters_of_word_image);
        // Every letter view and touchArea share this listener; onTouch tells them apart by view
        // id.
        touchArea.setOnTouchListener(this);
        letterView1.setOnTouchListener(this);
        letterView2.setOnTouchListener(this);
        letterView3.setOnTouchListener(this);
        letterView4.setOnTouchListener(this);
        letterView5.setOnTouchListener(this);
        // s identifies this game to the progress DAO; ErrorLogger2.buildKey builds it from the
        // resource entry name of the game's icon.
        String s = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_making_words_ar), 3, 0);

        wordImage.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // Cleared so that onStop pauses the interstitial session unless the home button was
        // pressed.
        this.hasPendingAction = false;

        // After recreation the saved progress id is kept. progressRecord is null on the new
        // instance, so saveActivity runs again to supply the record that getShowHelp reads below,
        // and its id does not replace progress.
        if (savedInstanceState != null) {
            this.progress = savedInstanceState.getInt("id_progress");

            if (progressRecord == null) {

                progressRecord = AppContainer.get(this).getProgressDao().saveActivity(
                        AppConstants.getWordCount(),
                        this,
                        s

                );
            }
        } else {

            this.progressRecord = AppContainer.get(this).getProgressDao().saveActivity(
                    AppConstants.getWordCount(),
                    this,
                    s

            );
            // On a fresh start, progress is the id of the newly saved record.
            this.progress = this.progressRecord.getId();
        }

        ImageLoader.checkNotNull(Analytics.init(this));

        // The interstitial loads unless the preference f_a_l holds "2"; a missing key reads as
        // "0", so the ad loads.
        String n = Analytics.preferences.getString("f_a_l", "0");
        if (!n.equals("2")) {
            interstitialAd.Load_Ads_InterstitialAd(this);
        }

        Ads_Banner_View.load_ad_banner_ads(adsContainer, this, null);

        // When showHelp is 0, a TaskRunnable with code 27 is posted to the layout, so it runs once
        // the view is attached to a window.
        if (progressRecord.getShowHelp() == 0) {

            this.contentLayout.post(
                    new TaskRunnable(27, this));
        }

        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL and is used for Arabic; 0 is LTR for
        // other languages.
        String language = LocaleUtils.getLanguage(this);
        if (language.equals("ar")) {
            this.contentLayout.setLayoutDirection(1);
        } else {
            this.contentLayout.setLayoutDirection(0);
        }

        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // keeps it active only while the activity is at least started.
        pendingTask = new BackPressHandler(this, 18);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

    }

    @Override
    public final void onDestroy() {
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adsContainer);
        // Cancels and clears the idle timer so startIdleTimer can create a new one later, and
        // stops any sound still playing.
        if (this.idleTimer != null) {
            this.idleTimer.cancel();
            this.idleTimer = null;
        }
        SoundManager.getInstance().stop();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Returning from the stopped state resumes the interstitial session and clears
        // hasPendingAction.
        AdInterstitialHelper.resumeSession();
        this.hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        // Every resume deals a new word, so coming back from the background discards the current
        // round, including correctCount and mistakeCount.
        startNewRound();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the progress id is saved; onResume deals a fresh round after recreation.
        outState.putInt("id_progress", this.progress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        if (this.pendingTask4 != null) {
            this.pendingTask4.release();
            this.pendingTask4 = null;
        }

        // When the home button set hasPendingAction, the interstitial session is left running on
        // stop.
        if (!hasPendingAction) {
            AdInterstitialHelper.pauseSession();
        }
        super.onStop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Touches on touchArea, and any touch while dragEnabled is false, are swallowed. This
        // method returns true on every path, so the letter views get no default touch handling
        // from these events.
        if (v.getId() == this.touchArea.getId() || !this.dragEnabled) {
            return true;
        }
        // The first view touched claims the drag; touches on other letters are ignored until
        // activePointerId goes back to 0 on ACTION_UP or ACTION_CANCEL.
        if (this.activePointerId == 0) {
            this.activePointerId = v.getId();
        }
        if (v.getId() == this.activePointerId) {
            int action = event.getAction();
            // Masking drops the pointer index.
            int eventAction = action & MotionEvent.ACTION_MASK;
            if (eventAction == MotionEvent.ACTION_DOWN) {
                // A new touch stops the idle countdown; startIdleTimer restarts it after a miss or
                // a correct non-final drop.
                if (this.idleTimer != null) {
                    this.idleTimer.cancel();
                    this.idleTimer = null;
                }
                // With these offsets, the move step keeps the letter's horizontal centre and
                // bottom edge under the finger.
                this.touchOffsetX = ((float) v.getWidth()) / 2.0f;
                this.touchOffsetY = (float) v.getHeight();
            } else {
                if (eventAction == MotionEvent.ACTION_UP) {

                    // Drop point is the touch position on the screen.
                    int currentlyDropedInsideLetterSlotOf = (int) event.getRawX();
                    int posy = (int) event.getRawY();

                    // halfw and halfh are a quarter of the dragged view's width and height. A hit
                    // box starts halfw left of and halfh above the slot; its right and bottom
                    // edges fall on the slot's own right and bottom, plus a third of the first
                    // slot's height. Example: slot at screen (400, 600), 60 by 60, first slot also
                    // 60 tall, dragged view 80 by 100: halfw 20, halfh 25, box x 380 to 460, y 575
                    // to 680.
                    int halfw = v.getWidth() / 4;
                    int halfh = v.getHeight() / 4;

                    View view3 = null;
                    String ll = LocaleUtils.getLanguage(this);
                    if (ll.equals("ar")) {

                        // Only the slot whose tag matches the letter is checked; the third slot has a wider drop area
                        LocaleUtils.loopCounter = 0;
                        // In Arabic only the slot whose tag equals the dragged letter's tag is
                        // tested. A wrong letter therefore finds no slot and takes the plain
                        // return path below, without adding to mistakeCount.
                        for (int i = 0; i < answerSlots.size() && !LocaleUtils.loopLimitReached(); i++) {
                            TextView textViewHelper = (TextView) answerSlots.get(i);

                            if (textViewHelper.getTag().toString().equals(v.getTag().toString())) {
                                // For the third slot the box extends left by half the dragged
                                // width, and its right edge reaches twice the slot width from the
                                // slot's left. For a dragged width of 80 and a slot at x 400 that
                                // is 60 wide, x runs from 360 to 520; the vertical range matches
                                // the other slots.
                                if (i == 2) {

                                    int halfWidth = v.getWidth() / 2;
                                    View slot = (View) answerSlots.get(i);

                                    // A disabled slot is never a drop target.
                                    if (slot.isEnabled()) {
                                        int[] location = new int[]{0, 0};
                                        slot.getLocationOnScreen(location);
                                        Point topLeftPoint = new Point(location[0] - halfWidth, location[1] - halfh);
                                        Point bottomRightPoint = new Point((topLeftPoint.x + (slot.getWidth() * 2)) + halfWidth, (topLeftPoint.y + slot.getHeight()) + halfh);
                                        bottomRightPoint.y = bottomRightPoint.y + ((TextView) answerSlots.get(0)).getHeight() / 3;

                                        if (currentlyDropedInsideLetterSlotOf >= topLeftPoint.x && currentlyDropedInsideLetterSlotOf <= bottomRightPoint.x && posy >= topLeftPoint.y && posy <= bottomRightPoint.y) {
                                            view3 = slot;
                                        }
                                    }

                                } else {

                                    View slot = (View) answerSlots.get(i);
                                    if (slot.isEnabled()) {
                                        int[] location = new int[]{0, 0};
                                        slot.getLocationOnScreen(location);
                                        Point topLeftPoint = new Point(location[0] - halfw, location[1] - halfh);
                                        Point bottomRightPoint = new Point((topLeftPoint.x + slot.getWidth()) + halfw, (topLeftPoint.y + slot.getHeight()) + halfh);
                                        bottomRightPoint.y = bottomRightPoint.y + ((TextView) answerSlots.get(0)).getHeight() / 3;

                                        if (currentlyDropedInsideLetterSlotOf >= topLeftPoint.x && currentlyDropedInsideLetterSlotOf <= bottomRightPoint.x && posy >= topLeftPoint.y && posy <= bottomRightPoint.y) {
                                            view3 = slot;
                                        }
                                    }

                                }
                                // Only the matching slot is examined, so the loop stops after it
                                // whether or not the drop point was inside.
                                break;
                            }

                        }
                    } else {

                        LocaleUtils.loopCounter = 0;
                        // Takes the first enabled slot, in order 1 to 3, whose hit box contains
                        // the drop point, matching or not; the match is judged afterwards.
                        for (int i = 0; i < answerSlots.size() && !LocaleUtils.loopLimitReached(); i++) {

                            View slot = (View) answerSlots.get(i);
                            if (slot.isEnabled()) {
                                int[] location = new int[]{0, 0};
                                slot.getLocationOnScreen(location);
                                Point topLeftPoint = new Point(location[0] - halfw, location[1] - halfh);
                                Point bottomRightPoint = new Point((topLeftPoint.x + slot.getWidth()) + halfw, (topLeftPoint.y + slot.getHeight()) + halfh);
                                bottomRightPoint.y = bottomRightPoint.y + ((TextView) answerSlots.get(0)).getHeight() / 3;

                                if (currentlyDropedInsideLetterSlotOf >= topLeftPoint.x && currentlyDropedInsideLetterSlotOf <= bottomRightPoint.x && posy >= topLeftPoint.y && posy <= bottomRightPoint.y) {
                                    view3 = slot;
                                    break;
                                }
                            }

                        }
                    }

                    if (view3 != null) {
                        View answerSlot = view3;
                        // Tags are compared as strings because in Arabic the slot tags are
                        // Integers and the letter tags are Strings.
                        boolean isLetterMatched = answerSlot.getTag().toString().equals(v.getTag().toString());
                        String ll2 = LocaleUtils.getLanguage(this);
                        if (ll2.equals("ar")) {
                            if (isLetterMatched) {
                                this.correctCount++;

                                // The third correct drop disables dragging at once, so no other
                                // letter can be grabbed during the final animation.
                                // LetterAnimationListener with code 0 gets the slot first and the
                                // letter second, the reverse of the code 1 call below.
                                if (this.correctCount == 3) {
                                    this.dragEnabled = false;
                                    int duration = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);

                                    // fromX works out to v.getX() - v.getLeft(), the letter's
                                    // current translation, so the slide starts where the finger
                                    // let go. toX lines up the letter's left edge with the slot's,
                                    // and toY lines up the bottoms. Example: left 100, x 250 and
                                    // slot left 40 give translationX 150 going to -60.
                                    float slotleft = answerSlot.getLeft() - v.getX();
                                    float slotTop = answerSlot.getTop() - v.getY();
                                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_X, answerSlot.getLeft() - slotleft - v.getLeft(), answerSlot.getLeft() - v.getLeft())
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, answerSlot.getTop() - slotTop - v.getTop(), answerSlot.getBottom() - v.getBottom()));
                                    animator.setDuration(duration > 0 ? duration : 1000);
                                    animator.start();
                                    animator.addListener(new LetterAnimationListener(this, answerSlot, v, 0));

                                } else {
                                    // A correct drop that is not the last restarts the idle timer,
                                    // animates the letter into the slot and speaks that letter.
                                    startIdleTimer();

                                    int duration;
                                    float fromX;
                                    float toX;
                                    float fromY;
                                    float toY;
                                    if (v.getLeft() >= answerSlot.getLeft()) {
                                        duration = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);
                                        float offsetX = answerSlot.getLeft() - v.getX();
                                        float offsetY = answerSlot.getTop() - v.getY();
                                        fromX = answerSlot.getLeft() - offsetX - v.getLeft();
                                        toX = answerSlot.getLeft() - v.getLeft();
                                        toY = answerSlot.getBottom() - v.getBottom();
                                        fromY = answerSlot.getTop() - offsetY - v.getTop();
                                    } else {
                                        duration = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);
                                        float offsetX = answerSlot.getLeft() - v.getX();
                                        float offsetY = answerSlot.getTop() - v.getY();
                                        fromX = answerSlot.getLeft() - offsetX - v.getLeft();
                                        toX = answerSlot.getLeft() - v.getLeft();
                                        toY = answerSlot.getBottom() - v.getBottom();
                                        fromY = answerSlot.getTop() - offsetY - v.getTop();
                                    }
                                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX)
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY));
                                    animator.setDuration(duration > 0 ? duration : 1000);
                                    animator.start();
                                    animator.addListener(new LetterAnimationListener(this, v, answerSlot, 1));

                                    // The Integer slot tag is the character index in answerWord;
                                    // tag 2, for example, speaks the third character. ئ and ء play
                                    // arar29, and any other character uses the sound of entry
                                    // letterIndex of the word's letter array.
                                    int letterIndex = (Integer) answerSlot.getTag();
                                    String letter = String.valueOf(answerWord.charAt(letterIndex));
                                    int id;
                                    if (letter.equals("ئ") || letter.equals("ء")) {
                                        id = R.raw.arar29;
                                    } else {
                                        id = AppConstants.getLetterSound(AppConstants.getWordLetters(wordIndex)[letterIndex]);
                                    }
                                    SoundManager.getInstance().play(this, id);
                                }
                            } else {

                                // Wrong drops are counted in mistakeCount and saved with the
                                // round's result.
                                this.mistakeCount++;
                                startIdleTimer();
                                returnViewToStart(v);
                            }
                        } else {
                            if (isLetterMatched) {
                                this.correctCount++;

                                // Same ending as the Arabic branch, with listener code 2 in place
                                // of 0.
                                if (this.correctCount == 3) {
                                    this.dragEnabled = false;
                                    int animationDuration = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);

                                    float slotleft = answerSlot.getLeft() - v.getX();
                                    float slotTop = answerSlot.getTop() - v.getY();
                                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_X, answerSlot.getLeft() - slotleft - v.getLeft(), answerSlot.getLeft() - v.getLeft())
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, answerSlot.getTop() - slotTop - v.getTop(), answerSlot.getBottom() - v.getBottom()));
                                    animator.setDuration(animationDuration > 0 ? animationDuration : 1000);
                                    animator.start();
                                    animator.addListener(new LetterAnimationListener(this, answerSlot, v, 2));
                                } else {

                                    // Listener code 3 here takes the place of code 1 in the Arabic
                                    // branch.
                                    startIdleTimer();
                                    int animationDuration2;
                                    float fromX;
                                    float toX;
                                    float fromY;
                                    float toY;
                                    if (v.getLeft() >= answerSlot.getLeft()) {
                                        animationDuration2 = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);
                                        float offsetX = answerSlot.getLeft() - v.getX();
                                        float offsetY = answerSlot.getTop() - v.getY();
                                        fromX = answerSlot.getLeft() - offsetX - v.getLeft();
                                        toX = answerSlot.getLeft() - v.getLeft();
                                        toY = answerSlot.getBottom() - v.getBottom();
                                        fromY = answerSlot.getTop() - offsetY - v.getTop();
                                    } else {
                                        animationDuration2 = ErrorLogger2.computeDuration(v, answerSlot.getBottom(), 80, 100);
                                        float offsetX = answerSlot.getLeft() - v.getX();
                                        float offsetY = answerSlot.getTop() - v.getY();
                                        fromX = answerSlot.getLeft() - offsetX - v.getLeft();
                                        toX = answerSlot.getLeft() - v.getLeft();
                                        toY = answerSlot.getBottom() - v.getBottom();
                                        fromY = answerSlot.getTop() - offsetY - v.getTop();
                                    }
                                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX)
                                            , PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY));
                                    animator.setDuration(animationDuration2 > 0 ? animationDuration2 : 1000);
                                    animator.start();
                                    animator.addListener(new LetterAnimationListener(this, v, answerSlot, 3));
                                    // indexOf returns the first position of the slot's letter in
                                    // answerWord, so for a letter that occurs twice the sound
                                    // comes from its first position.
                                    int letterIndex = answerWord.indexOf(answerSlot.getTag().toString());
                                    int k = AppConstants.getLetterSound(AppConstants.getWordLetters(wordIndex)[letterIndex]);
                                    SoundManager.getInstance().play(this, k);

                                }

                            } else {

                                // Outside Arabic a wrong letter can land in a slot, because every
                                // slot is hit-tested; the mistake is counted and the letter slides
                                // back.
                                this.mistakeCount++;
                                startIdleTimer();
                                returnViewToStart(v);
                            }
                        }
                    } else {
                        // A drop outside every hit box costs no mistake: the letter returns and
                        // the idle timer restarts.
                        startIdleTimer();
                        returnViewToStart(v);
                    }
                    // Releases the drag claim so that any letter can be grabbed next.
                    this.activePointerId = 0;
                    return true;
                }
                // Action 2 is ACTION_MOVE. Other actions except ACTION_CANCEL, such as secondary
                // pointers, are consumed without effect and keep the drag claim.
                if (eventAction != 2) {
                    if (eventAction == MotionEvent.ACTION_CANCEL) {
                        // A cancelled gesture sends the letter back as a miss does, but without
                        // restarting the idle timer.
                        returnViewToStart(v);
                        this.activePointerId = 0;
                        return true;
                    }
                    return true;
                }
                // event.getX() is relative to the view, so v.getX() + event.getX() is the finger's
                // position in parent coordinates, and subtracting the offsets puts the bottom
                // centre there. Example: a view 80 by 100 at (200, 300) touched at (30, 20) moves
                // to X 190 and Y 220, so its bottom sits at 320, the finger's y.
                v.setX((v.getX() + event.getX()) - this.touchOffsetX);
                v.setY((v.getY() + event.getY()) - this.touchOffsetY);
                return true;
            }
        }
        // Touches on any letter other than the one being dragged end here, consumed without
        // effect.
        return true;
    }

}
