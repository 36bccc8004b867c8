/*
 * Runs a fill-in-the-blank letter game. Each time the screen resumes, setupQuestion picks a random
 * word, hides its second character in the title, and puts that character plus two other letters on
 * three draggable tiles beside crab, jellyfish and koala pictures. onTouch lets one tile be
 * dragged at a time. Dropping the tile whose tag equals answerLetter on the title shows the whole
 * word and plays its sound. Any other drop starts the idle timer and sends the tile home through
 * animateBack. Tile tags link setupQuestion, revealTile and onTouch, so the tags must be set
 * before either of the other two reads them.
 */
package com.prisavan.learnarabic.Alphabet;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.TaggedWrapper;
import unnamed.LocalizedActivity;
import unnamed.SwitchAnimatorListener;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.ActivityTask2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.TypedCallbackAdapter;

public class Complete_blanks extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * wordIndex picks the word, its picture and its sound from AppConstants, and the title's click
     * handler replays the sound for it.
     */
    public int wordCount, wordIndex;

    /**
     * inputEnabled gates all dragging in onTouch. It is false while a question is being built and
     * after a correct drop, until the next setupQuestion. hintShown limits the help hint to once
     * per activity instance, even though setupQuestion runs on every resume.
     */
    public boolean inputEnabled = false, hintShown = false;

    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ImageView jellyfishImage, crabImage, mkoalaImage, photoShape;
    public ConstraintLayout contentLayout;

    public TextView jellyfishLetter, crabLetter, mkoalaLetter, titleText;

    /**
     * answerLetter holds the word's second character. A drop is correct when the dragged tile's
     * tag equals it.
     */
    public String answerLetter, word;

    public ProgressRecord progressTracker;

    /**
     * The slide-home animation of the last released tile, kept so that a new touch down can cancel
     * it.
     */
    public ObjectAnimator returnAnimator;
    /**
     * activeTouchId is the id of the tile being dragged, or 0 when no tile is held. startIdleTimer
     * only creates a timer while remainingTime is zero or less.
     */
    public int activeTouchId = 0, remainingTime;

    public ImageView bubbleImage;
    /**
     * Letters that do not connect to the following letter; the Arabic title puts no tatweel after
     * them.
     */
    public final String[] nonJoiningLetters = {"د", "ذ", "ر", "ز", "أ", "ا", "و"};
    /**
     * progress survives recreation through the bundle key "id_progress".
     */
    public int progress, phaseLimit;

    public View touchView;
    /**
     * Set on touch down from the held tile's size. halfWidth and viewHeight are the drag offsets,
     * and viewHeight also extends the drop area below the title.
     */
    public float viewHeight;
    public static final int INITIAL_VALUE = 0;

    public float halfWidth = INITIAL_VALUE;

    public FrameLayout adsContent;
    /** The ad container's height when the jellyfish was last anchored to it. */
    public int pendingCount;

    /**
     * Null when no timer is running. It is cancelled on pause and on each touch down.
     */
    public IdleCountdownTimer idleTimer = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_blanks);
        jellyfishImage = findViewById(R.id.activity_complete_blanks_jellyfish);
        jellyfishLetter = findViewById(R.id.activity_complete_blanks_jellyfish_letter);
        crabImage = findViewById(R.id.activity_complete_blanks_crab);
        crabLetter = findViewById(R.id.activity_complete_blanks_crab_letter);
        mkoalaImage = findViewById(R.id.activity_complete_blanks_mkoala);
        mkoalaLetter = findViewById(R.id.activity_complete_blanks_mkoala_letter);
        photoShape = findViewById(R.id.activity_complete_blanks_photo_shape);
        titleText = findViewById(R.id.activity_complete_blanks_title);
        finishButton = findViewById(R.id.finish);
        bubbleImage = findViewById(R.id.activity_complete_blanks_bubble);
        adsContent = findViewById(R.id.activity_complete_blanks_ads_content);
        touchView = findViewById(R.id.touch);

        // Without an initialized container, the activity hands over to the splash screen and
        // returns before any listener or progress record is set up.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this))
                .into(finishButton);

        photoShape.setBackgroundResource(R.drawable.btn_back_home_square_green);
        titleText.setBackgroundResource(R.drawable.btn_back_home_square_green);

        // Cleared here, so onStop pauses the interstitial helper unless the finish button sets
        // this flag first.
        hasPendingAction = false;


        AdInterstitialHelper.pause();

        contentLayout = findViewById(R.id.activity_complete_blanks_layout_content_parent);


        String key = getResources().getResourceEntryName(R.drawable.main_icon_complete_blanks_ar);
        String id = ErrorLogger2.buildKey(key, 3, 0);

        // On recreation the saved progress value is kept, but a progress record is still fetched,
        // because progressTracker always starts null in a new instance.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
            if (progressTracker == null) {
                progressTracker = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getWordCount(), this, id);
            }
        } else {
            progressTracker = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getWordCount(), this, id);
            progress = progressTracker.getId();
        }

        ImageLoader.load(R.drawable.mkoala_with_painting, (ImageRequestBuilder2) Glide.with(this))
                .into(mkoalaImage);

        ImageLoader.load(R.drawable.jellyfish_with_painting, (ImageRequestBuilder2) Glide.with(this))
                .into(jellyfishImage);

        ImageLoader.load(R.drawable.crab_with_painting, (ImageRequestBuilder2) Glide.with(this))
                .into(crabImage);


        finishButton.setOnClickListener(this);
        jellyfishLetter.setOnTouchListener(this);
        crabLetter.setOnTouchListener(this);
        mkoalaLetter.setOnTouchListener(this);

        titleText.setOnClickListener(this);
        touchView.setOnTouchListener(this);

        // This handler is cleared in onDestroy, so the delayed task posted below cannot run after
        // the activity is destroyed.
        handler = new Handler();

        handler.postDelayed(new ActivityTask2(this, 0), 1000);


        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        pendingTask = new ActionCallback(this, 21);
        getOnBackPressedDispatcher()
                .addCallback(this, pendingTask);
    }


    @Override
    public final void onStop() {
        // hasPendingAction is true only after the finish button was tapped and before the next
        // restart. Leaving through that button therefore skips the pause.
        if (!hasPendingAction) {

            AdInterstitialHelper.pause();

        }
        // Nulled after release, so a later stop does not release the same emitter again.
        if (pendingTask2 != null) {
            pendingTask2.release();
            pendingTask2 = null;
        }
        super.onStop();
    }


    /**
     * Returns one tile to its resting look: no square background, and the character picture in its
     * painted version. s is compared with the crab, jellyfish and koala tags in that order, and
     * only the first match is handled. setupQuestion calls it once with each tile's own tag, so
     * distinct letters reset every tile. The early return keeps Glide from loading into a
     * finishing or destroyed activity.
     */
    public final void revealTile(String s) {
        if (isFinishing() || isDestroyed()) return;
        if (s.equals(crabLetter.getTag().toString())) {
            crabLetter.setBackground(null);
            crabLetter.setVisibility(View.VISIBLE);
            crabLetter.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
            requests.load(R.drawable.crab_with_painting).into(crabImage);
        } else if (s.equals(jellyfishLetter.getTag().toString())) {
            jellyfishLetter.setBackground(null);
            jellyfishLetter.setVisibility(View.VISIBLE);
            jellyfishLetter.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
            requests.load(R.drawable.jellyfish_with_painting).into(jellyfishImage);
        } else if (s.equals(mkoalaLetter.getTag().toString())) {

            mkoalaLetter.setBackground(null);
            mkoalaLetter.setVisibility(View.VISIBLE);
            // The koala tile also hides the speech bubble that a touch down on it shows.
            bubbleImage.setVisibility(View.INVISIBLE);
            mkoalaLetter.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
            requests.load(R.drawable.mkoala_with_painting).into(mkoalaImage);
        }
    }

    @Override
    public void onClick(View view) {


        int viewId = view.getId();
        if (viewId == finishButton.getId()) {

            // The flag is set before finish so that onStop skips the interstitial pause.
            hasPendingAction = true;
            SoundPlayer.playClick(view, R.raw.click_effect);
            finish();
        } else if (viewId == titleText.getId()) {
            SoundManager soundManager = SoundManager.getInstance();

            // Replays the current word's sound. wordIndex is replaced by setupQuestion on every
            // resume.
            int rawResourceId = AppConstants.getWordSound(wordIndex);
            soundManager.play(this, rawResourceId);
        }


    }

    @Override
    public final void onPause() {
        // Pauses the banner, cancels the idle timer so it cannot fire while hidden, and stops any
        // playing sound.
        Ads_Banner_View.onpasue(adsContent);

        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        SoundManager.getInstance().stop();

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);


        // A new question is built on every resume, so returning from another screen replaces a
        // half-finished question.
        setupQuestion();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed task
            // posted in onCreate.
            handler.removeCallbacksAndMessages(null);
        }

        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Undoes the pause from onStop and clears the finish flag for the next stop.
        AdInterstitialHelper.resume();
        hasPendingAction = false;
        super.onRestart();
    }

    /**
     * Generates a new question:
     */


    public final void setupQuestion() {


        LocaleUtils.getLanguage(this);
        // Input is switched off first, so no touch is handled while the tiles are rebuilt. It is
        // switched on again once the tiles carry their new letters.
        mistakeCount = 0;
        inputEnabled = false;

        wordCount = AppConstants.getWordCount();

        Random rnd = new Random();



        // The index is uniform in the range zero up to getWordCount(). The word needs at least two
        // characters, since charAt(1) is the answer.
        wordIndex = rnd.nextInt(AppConstants.getWordCount());
        word = AppConstants.getWord(wordIndex);


        jellyfishLetter.setVisibility(View.VISIBLE);
        crabLetter.setVisibility(View.VISIBLE);
        mkoalaLetter.setVisibility(View.VISIBLE);


        ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
        requests.load(AppConstants.getWordImage(wordIndex)).S().into(photoShape);


        // The missing letter is always the word's second character
        String letter1 = String.valueOf(word.charAt(1));
        String letter2, letter3;
        answerLetter = letter1;


        // A distractor is the first character of a random letter name, lowercased. It is redrawn
        // while it equals the answer. loopCounter is reset before each redraw loop, and the loop
        // also stops once LocaleUtils.loopLimitReached() reports true, in which case the letters
        // can repeat.
        letter2 = AppConstants.getLetterName(rnd.nextInt(wordCount)).substring(0, 1).toLowerCase();
        LocaleUtils.loopCounter = 0;
        while (letter1.equals(letter2) && !LocaleUtils.loopLimitReached()) {
            letter2 = AppConstants.getLetterName(rnd.nextInt(wordCount)).substring(0, 1).toLowerCase();
        }

        // The third letter is redrawn while it matches either the answer or the second letter.
        letter3 = AppConstants.getLetterName(rnd.nextInt(wordCount)).substring(0, 1).toLowerCase();
        LocaleUtils.loopCounter = 0;
        while (letter1.equals(letter3) || letter2.equals(letter3) && !LocaleUtils.loopLimitReached()) {
            letter3 = AppConstants.getLetterName(rnd.nextInt(wordCount)).substring(0, 1).toLowerCase();
        }

        // Each array lists, for the crab, jellyfish and koala tiles in that order, an index into
        // {answer, letter2, letter3}. For example, which = 1 selects {1,2,0}: crab gets letter2,
        // jellyfish gets letter3, and koala gets the answer. The answer sits on the koala for
        // choices 0 and 1, on the crab for 2, and on the jellyfish otherwise.
        int[] pos1 = new int[]{2, 1, 0};
        int[] pos2 = new int[]{1, 2, 0};
        int[] pos3 = new int[]{0, 2, 1};
        int[] pos4 = new int[]{2, 0, 1};

        // Any result other than 0, 1 or 2 takes the default arrangement.
        int which = RandomUtils.nextInt(4);

        switch (which) {
            case 0:
                break;
            case 1:
                pos1 = pos2;
                break;
            case 2:
                pos1 = pos3;
                break;
            default:
                pos1 = pos4;
                break;
        }

        //setting view params:
        String[] letterObjects = new String[]{letter1, letter2, letter3};
        // Dragging moves tiles with setX and setY, which change the translation. Zeroing the
        // translation puts each tile back at its layout position.
        jellyfishLetter.setTranslationY(0);
        jellyfishLetter.setTranslationX(0);
        crabLetter.setTranslationY(0);
        crabLetter.setTranslationX(0);
        mkoalaLetter.setTranslationY(0);
        mkoalaLetter.setTranslationX(0);
        String text0 = String.valueOf(letterObjects[pos1[0]]);
        String text1 = String.valueOf(letterObjects[pos1[1]]);
        String text2 = String.valueOf(letterObjects[pos1[2]]);
        crabLetter.setText(text0);
        jellyfishLetter.setText(text1);
        mkoalaLetter.setText(text2);
        crabLetter.setVisibility(View.VISIBLE);
        jellyfishLetter.setVisibility(View.VISIBLE);
        mkoalaLetter.setVisibility(View.VISIBLE);
        // Tags come from the same array entries as the text. onTouch and revealTile compare these
        // tags, not the displayed text.
        crabLetter.setTag(letterObjects[pos1[0]]);
        jellyfishLetter.setTag(letterObjects[pos1[1]]);
        mkoalaLetter.setTag(letterObjects[pos1[2]]);

        // Clears the lifted look and unpainted pictures left over from the last drag or correct
        // answer.
        revealTile(crabLetter.getTag().toString());
        revealTile(jellyfishLetter.getTag().toString());
        revealTile(mkoalaLetter.getTag().toString());


        // The hint is posted only when the progress record's help flag is 0 and it has not yet run
        // in this instance. It is queued on the content layout rather than run inline.
        if (!hintShown && progressTracker.getShowHelp() == 0) {


            contentLayout.post(new ActivityTask2(this, 1));
            hintShown = true;
        }

        // Input is enabled before the directions sound starts, so tiles can be dragged while it
        // plays.
        inputEnabled = true;

        SoundManager soundManager = SoundManager.getInstance();
        soundManager.play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_fill_in_the_blanks_with_the_correct),
                new TaggedWrapper(9, this));


        // Arabic titles are built from joined letter forms instead of HTML. Both branches return,
        // so the coloured title below never applies to Arabic.
        if (LocaleUtils.getLanguage(this).equals("ar")) {
            char[] chars = word.toCharArray();
            if (word.length() >= 3) {
                String offset0 = String.valueOf(chars[0]);
                String offset1 = String.valueOf(chars[1]);
                String offset2 = String.valueOf(chars[2]);

                boolean firstOffset = false;
                LocaleUtils.loopCounter = 0;
                for (String nonJoiningLetter : nonJoiningLetters) {
                    if (offset0.equals(nonJoiningLetter)) {
                        firstOffset = true;
                        break;
                    }
                    // If the loop limit is hit during the scan, setupQuestion returns and the
                    // title keeps its previous text.
                    if (LocaleUtils.loopLimitReached()) return;
                }

                boolean secondOffset = false;
                LocaleUtils.loopCounter = 0;
                for (String nonJoiningLetter : nonJoiningLetters) {
                    if (offset1.equals(nonJoiningLetter)) {
                        secondOffset = true;
                        break;
                    }
                    if (LocaleUtils.loopLimitReached()) return;
                }

                // Letters that do not join the next one need no connecting tatweel
                if (!firstOffset)
                    offset0 += "ـ";
                // If the hidden letter joins the next one, the third character is shown in its
                // connected form with a leading tatweel. Both branches here produce the same
                // result.
                if (!secondOffset) {
                    if (!firstOffset)
                        offset2 = "ـ" + offset2;
                    else
                        offset2 = "ـ" + offset2;
                }

                // Worked through for كتاب: ك joins, giving "كـ"; ت joins, giving "ـا"; the rest is
                // "ب"; so the title reads "كـ...ـاب".
                String q = offset0 + "..." + offset2 + word.substring(3);
                titleText.setText(q);
                return;

            } else {
                // In a two-character word the hidden letter is the last one, so nothing follows
                // the ellipsis.
                String offset0 = String.valueOf(chars[0]);
                String offset1 = String.valueOf(chars[1]);
                boolean firstOffset = false;
                boolean secondOffset = false;
                LocaleUtils.loopCounter = 0;
                for (String nonJoiningLetter : nonJoiningLetters) {
                    if (offset0.equals(nonJoiningLetter)) {
                        firstOffset = true;
                        break;
                    }
                    if (LocaleUtils.loopLimitReached()) return;
                }

                LocaleUtils.loopCounter = 0;
                for (String nonJoiningLetter : nonJoiningLetters) {
                    if (offset1.equals(nonJoiningLetter)) {
                        secondOffset = true;
                        break;
                    }
                    if (LocaleUtils.loopLimitReached())
                        return;
                }
                if (!firstOffset)
                    offset0 += "ـ";

                offset0 += "...";
                titleText.setText(offset0);
                return;

            }
        }

        // The first character is black, the ellipsis red, then a space and the text from index 2
        // in black. For "cat" this shows "c", a red "...", then " t".
        String htmlText = "<font color=#000000>" + word.substring(0, 1) + "</font>" + "<font color=#ff0000>" + "..." + "</font>" + " <font color=#000000>" + word.substring(2) + "</font>";
        Spanned styledText = Html.fromHtml(htmlText);
        titleText.setText(styledText);


    }

    /**
     * Released and cleared in onStop.
     */
    public CloudEmitter pendingTask2;



    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate when the activity is recreated.
        outState.putInt("id_progress", progress);
        super.onSaveInstanceState(outState);
    }


    /**
     * A timer is created only when none is running and remainingTime is not positive, so repeated
     * misses do not stack timers. The same delay is passed as both timer arguments.
     */
    public final void startIdleTimer() {
        if (remainingTime <= 0) {
            if (idleTimer == null) {
                int delay = ErrorLogger2.randomInRange(10001, 10000);
                idleTimer = new IdleCountdownTimer(this, delay, delay, 13);
                idleTimer.start();
            }
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // The touch overlay consumes its events without ever starting a drag.
        if (v.getId() == touchView.getId())
            return true;

        if (inputEnabled) {
            // Latches the first tile touched. Events from other tiles are skipped until UP or
            // CANCEL resets the latch to 0, so a second finger cannot move another tile. This
            // relies on no tile having id 0.
            if (activeTouchId == INITIAL_VALUE)
                activeTouchId = v.getId();
            if (v.getId() == activeTouchId) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        int id = v.getId();
                        // Stops a tile that is still sliding home so it can be grabbed where it
                        // is, and detaches the old animation's listener.
                        if (returnAnimator != null) {
                            returnAnimator.cancel();
                            returnAnimator.removeAllListeners();
                        }
                        // The lifted tile gets a white square background, and its character
                        // switches to the unpainted picture. The koala also shows a speech bubble.
                        if (id == crabLetter.getId()) {
                            crabLetter.setBackgroundResource(R.drawable.btn_back_home_square);
                            crabLetter.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
                            requests.load(R.drawable.crab_without_painting)
                                    .into(crabImage);
                        } else if (id == jellyfishLetter.getId()) {
                            jellyfishLetter.setBackgroundResource(R.drawable.btn_back_home_square);
                            jellyfishLetter.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
                            requests.load(R.drawable.jellyfish_withput_painting)
                                    .into(jellyfishImage);
                        } else if (id == mkoalaLetter.getId()) {
                            mkoalaLetter.setBackgroundResource(R.drawable.btn_back_home_square);
                            ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
                            requests.load(R.drawable.bubble)
                                    .into(bubbleImage);

                            bubbleImage.setVisibility(View.VISIBLE);
                            mkoalaLetter.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                            ImageRequestBuilder2 requests2 = (ImageRequestBuilder2) Glide.with(this);
                            requests2.load(R.drawable.mkoala_without_painting)
                                    .into(mkoalaImage);
                        }
                        // Elevation 1 draws the held tile above its siblings. ACTION_UP sets it
                        // back to 0.
                        v.setElevation(1f);
                        if (idleTimer != null) {
                            idleTimer.cancel();
                            idleTimer = null;
                        }
                        halfWidth = v.getWidth() / 2f;
                        viewHeight = v.getHeight();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Event coordinates are relative to the tile. Adding them to the tile
                        // position, then subtracting half its width and its full height, keeps the
                        // tile centred on the finger with its bottom edge at the finger. For
                        // example, a 100x80 tile touched at (70,40) moves 20 right and 40 up.
                        v.setX(v.getX() + event.getX() - halfWidth);
                        v.setY(v.getY() + event.getY() - viewHeight);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.setElevation(0f);
                        // The drop point in parent coordinates: the tile position plus the
                        // finger's offset within the tile.
                        int X = (int) ((int) v.getX() + event.getX());
                        int Y = (int) ((int) v.getY() + event.getY());
                        int[] location = new int[]{0, 0};
                        titleText.getLocationOnScreen(location);
                        // The hit box spans the title's on-screen horizontal range. Vertically, it
                        // runs from 0 down to the title height plus the tile height, because p0.y
                        // is 0. With the title at x 200, width 400 and height 120, and an 80-tall
                        // tile, a drop at (350,150) hits and (350,250) misses.
                        Point p0 = new Point(location[0], 0);
                        Point p1 = new Point(p0.x + titleText.getWidth(), (int) (p0.y + titleText.getHeight() + viewHeight));

                        View viewHit = (X >= p0.x && X <= p1.x && Y >= p0.y && Y <= p1.y) ? titleText : null;

                        if (viewHit != null) {
                            if (v.getTag().toString().equals(answerLetter)) {

                                // On a correct drop, all tiles are hidden, every character shows
                                // its unpainted picture, and input stays off until the next
                                // setupQuestion. The full word replaces the blank, and its sound
                                // plays with a completion callback.
                                jellyfishLetter.setVisibility(View.INVISIBLE);
                                crabLetter.setVisibility(View.INVISIBLE);
                                mkoalaLetter.setVisibility(View.INVISIBLE);
                                ImageRequestBuilder2 requests = (ImageRequestBuilder2) Glide.with(this);
                                requests.load(R.drawable.crab_without_painting)
                                        .S()
                                        .into(crabImage);
                                ImageRequestBuilder2 requests2 = (ImageRequestBuilder2) Glide.with(this);
                                requests2.load(R.drawable.jellyfish_withput_painting)
                                        .S()
                                        .into(jellyfishImage);
                                ImageRequestBuilder2 requests3 = (ImageRequestBuilder2) Glide.with(this);
                                requests3.load(R.drawable.mkoala_without_painting)
                                        .S()
                                        .into(mkoalaImage);


                                inputEnabled = false;
                                v.setVisibility(View.INVISIBLE);
                                titleText.setText(word);
                                SoundManager soundManager = SoundManager.getInstance();

                                int rawResourceId = AppConstants.getWordSound(wordIndex);
                                soundManager.play(this, rawResourceId, new TypedCallbackAdapter(11, this));

                            } else {
                                // Only a wrong letter dropped on the title counts as a mistake.
                                // Drops elsewhere just return the tile.
                                mistakeCount += 1;
                                startIdleTimer();

                                animateBack(v);
                            }
                        } else {
                            startIdleTimer();


                            animateBack(v);
                        }
                        // Releases the latch so the next touch can pick any tile.
                        activeTouchId = INITIAL_VALUE;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        animateBack(v);
                        activeTouchId = INITIAL_VALUE;
                        break;
                }

                // Returning true keeps MOVE and UP events coming to this listener. Ignored events
                // are consumed as well.
                return true;
            }
        }
        return true;
    }

    /**
     * Slides the tile back to its layout position by animating its translation to 0. The duration
     * comes from computeDuration, measured against the crab tile's bottom, with 1000 ms used when
     * the result is not positive. The animator is stored so the next touch down can cancel it.
     */
    public final void animateBack(View v) {
        float initX = INITIAL_VALUE;
        float initY = INITIAL_VALUE;
        int distance = ErrorLogger2.computeDuration(v, crabLetter.getBottom(), 80, 100);
        if (distance <= 0) distance = 1000;

        returnAnimator = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, initX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, initY)
        );
        returnAnimator.setDuration(distance);
        returnAnimator.addListener(new SwitchAnimatorListener(1, this, v));
        returnAnimator.start();
    }


}
