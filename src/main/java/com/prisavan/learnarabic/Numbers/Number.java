/*
 * Activity that teaches one number at a time, keyed by a zero-based index from 0 to 19 held in
 * currentNumber. showNumberLayout is the single redraw path: it restarts the idle timer, stops
 * sounds, writes the digit and the name, plays the number's sound and fills numberContent with
 * size + 1 copies of one placeholder image in a hand-placed or grid layout. The next, back,
 * auto-play and digit buttons all go through onClick, which moves the index within 0..19, saves it
 * through the language DAO under progressId and redraws. onCreate restores progressId from saved
 * state or a new progress record, and the pause, stop and destroy hooks cancel the timer, end
 * auto-play and release sound and ad resources.
 */
package com.prisavan.learnarabic.Numbers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Castum_View.TextViewOutline;
import com.prisavan.learnarabic.R;

import java.util.Locale;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.ComponentDispatcher;
import unnamed.ConstraintParams;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequestManager;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.MultiCallbackListener;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TaskRunnable;
import unnamed.TouchHandler;

/**
 * Handles its own clicks: onCreate registers this activity as the listener on five views, and
 * onClick tells them apart by comparing view ids. The fields progressId, handler, pendingTask and
 * isTopResumed, and getBackDispatcher, are not declared here and so come from LocalizedActivity.
 */
public class Number extends LocalizedActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public Image_View_Width_Same_Height_By_Width_Default backButton;
    /**
     * True only while auto-play runs. The auto-play button sets it; next, back, a second press of
     * that button and onPause clear it. runAutoPlayStep picks its path from it.
     */
    public boolean autoPlaying = false;
    /**
     * Index of the numberContent child that playNumberAnimation reveals and whose sound it plays.
     * showNumberLayout and the auto-play button reset it to 0, so each new layout starts from its
     * first child.
     */
    public int childIndex = 0;
    /**
     * Zero-based number index. It is kept within 0..19 by onClick and runAutoPlayStep, and it is
     * used both as the index into AppConstants.numberValues and as the layout size, so index n
     * draws n + 1 images.
     */
    public int currentNumber;
    /**
     * Idle timer, or null when none is running. showNumberLayout creates and starts a new one only
     * when this is null, so every other path that stops the timer must also null it, as
     * cancelAutoPlayTimer does.
     */
    public IdleCountdownTimer autoPlayTimer = null;
    public ImageView autoPlayButton;
    public FrameLayout adContent;
    /**
     * Drawable that every image cell of every layout loads. It is final and set once in the
     * constructor, so all cells of a layout look the same.
     */
    public final int placeholderDrawable;
    public ConstraintLayout numberContent;
    public ConstraintLayout parentContent;
    public Image_View_Width_Same_Height_By_Width_Default nextButton;
    public TextViewOutline numberText;
    public TextViewOutline numberDigitText;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ProgressRecord progressRecord;
    /**
     * Released and set to null in onStop when it is non-null. Nothing else in this class reads it.
     */
    public CloudEmitter soundPlayer;

    /**
     * Sets the final placeholderDrawable. It must be assigned here or at its declaration, because
     * a final field may not be left unset.
     */
    public Number() {
        placeholderDrawable = R.drawable.ar25;
    }

    /**
     * Reveals the child at activity.childIndex with the zoom_in animation and plays the sound for
     * that same index. It is static and takes the activity so that a callback object holding only
     * the activity can call it. childIndex must be below numberContent's child count, because
     * ViewGroup.getChildAt returns null for an index that is out of range.
     */
    public static void playNumberAnimation(Number activity) {
        activity.numberContent.getChildAt(activity.childIndex).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
        activity.numberContent.getChildAt(activity.childIndex).setVisibility(View.VISIBLE);
        // Plays the sound for childIndex, not currentNumber, so each revealed child gets its own
        // sound. A ComponentDispatcher built from code 22 and this activity goes to the player
        // with it.
        SoundManager.getInstance().play(activity, AppConstants.getNumberSound(activity.childIndex),
                new ComponentDispatcher(22, activity));
    }

    /**
     * Stops the timer and drops the reference. Calling it when no timer exists does nothing, so
     * callers may call it without checking.
     */
    public final void cancelAutoPlayTimer() {
        if (this.autoPlayTimer != null) {
            this.autoPlayTimer.cancel();
            // Without this null, the check in showNumberLayout would see a cancelled timer and
            // never start a fresh one.
            this.autoPlayTimer = null;
        }
    }

    /**
     * Shows or hides the arrows for the current index. At 19 only back shows, at 0 only next
     * shows, and any index in between shows both. For example, index 5 leaves both visible, and
     * after next is pressed at 18 the index becomes 19 and next hides.
     */
    public final void updateNavigationButtons() {
        int u = this.currentNumber;
        AppConstants.ensureInitialized();
        if (u == 19) {
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
            return;
        }
        int u2 = this.currentNumber;
        if (u2 == 0) {
            nextButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            return;
        }
        nextButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the screen for a number, where size is the index to draw and each case lays out size
     * + 1 images. Cases 0 to 7 place every image at fixed percentage biases inside numberContent,
     * and the default case builds a grid of at most four columns. Each case first clears running
     * animations and removes the old children, so repeated calls never stack images. It also
     * restarts the idle timer and any sound, which is why onRestart calls it again.
     */
    public final void showNumberLayout(int size) {
        LocaleUtils.applyLocale(this);
        // A new layout starts its reveal sequence at the first child again.
        this.childIndex = 0;
        // Cancel first so that the null check below always succeeds and a new timer starts from
        // zero on each redraw.
        cancelAutoPlayTimer();
        if (this.autoPlayTimer == null) {
            this.autoPlayTimer = new IdleCountdownTimer(this);
            this.autoPlayTimer.start();
        }
        // Stops every sound still playing before the new number's sound starts, so two number
        // sounds never overlap.
        SoundManager.getInstance().stopAll();
        String language = LocaleUtils.getLanguage(this);
        // The digit comes from AppConstants.numberValues at the current index and is formatted
        // through Java's Formatter, which writes %d with the digit symbols of the given locale. An
        // "ar" language therefore gets Arabic-locale digits, and any other language gets the en-US
        // form.
        if (language.equals("ar")) {
            Locale arLocale = new Locale("ar", "US");
            TextView textView = this.numberDigitText;
            textView.setText(String.format(arLocale, "%d", AppConstants.numberValues[this.currentNumber]));
        } else {
            Locale enLocale = new Locale("en", "US");
            TextView textView2 = this.numberDigitText;
            textView2.setText(String.format(enLocale, "%d", AppConstants.numberValues[this.currentNumber]));
        }
        // The spoken name sits in numberText, separate from the digit in numberDigitText, and
        // onCreate may hide it for some levels.
        this.numberText.setText(AppConstants.getNumberName(this.currentNumber));
        SoundManager.getInstance().play(this, AppConstants.getNumberSound(this.currentNumber));
        // The case number is the index, and the number of images added is that value plus one. For
        // example, case 3 adds four images.
        switch (size) {
            // One image at 30% of the container's width and height, with all four edges tied to
            // numberContent so that it sits in the centre.
            case 0:
                // Clears each child's animation before removeAllViews, so that zoom animations
                // started by playNumberAnimation do not keep running on views being dropped.
                for (int i = 0; i < this.numberContent.getChildCount(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                ImageView tempImage = new ImageView(this);
                ConstraintParams params_of_Select_Box = new ConstraintParams(0, 0);
                params_of_Select_Box.matchConstraintPercentHeight = 0.3f;
                params_of_Select_Box.matchConstraintPercentWidth = 0.3f;
                params_of_Select_Box.topToTop = this.numberContent.getId();
                params_of_Select_Box.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box.leftToLeft = this.numberContent.getId();
                params_of_Select_Box.rightToRight = this.numberContent.getId();
                tempImage.setLayoutParams(params_of_Select_Box);
                ImageLoader2.with(tempImage).load(this.placeholderDrawable).into(tempImage);
                // The one image here gets id 1. Case 1 uses ids 0 and 1, and case 2 uses ids 0 to
                // 2.
                tempImage.setId(1);
                this.numberContent.addView(tempImage);
                return;
            // Two images at 25%, centred vertically. A horizontal bias of 0.3 puts one left of
            // centre, and 0.7 puts the other right of centre.
            case 1:
                // Resets the counter that loopLimitReached checks before each guarded loop. Every
                // loop below that uses that check is preceded by the same reset.
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                ImageView imageView = new ImageView(this);
                ImageView imageView2 = new ImageView(this);
                ConstraintParams params_of_Select_Box2 = new ConstraintParams(0, 0);
                ConstraintParams params_of_Select_Box3 = new ConstraintParams(0, 0);
                params_of_Select_Box2.matchConstraintPercentHeight = 0.25f;
                params_of_Select_Box2.matchConstraintPercentWidth = 0.25f;
                params_of_Select_Box2.topToTop = this.numberContent.getId();
                params_of_Select_Box2.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box2.startToStart = this.numberContent.getId();
                params_of_Select_Box2.endToEnd = this.numberContent.getId();
                // With both the start and end edges bound to the container, the bias splits the
                // free horizontal space. For example, 0.3 leaves 30% of it on the left and 70% on
                // the right.
                params_of_Select_Box2.horizontalBias = 0.3f;
                ImageLoader2.with(imageView).load(this.placeholderDrawable).into(imageView);
                imageView.setLayoutParams(params_of_Select_Box2);
                imageView.setId(0);
                params_of_Select_Box3.topToTop = this.numberContent.getId();
                params_of_Select_Box3.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box3.startToStart = this.numberContent.getId();
                params_of_Select_Box3.endToEnd = this.numberContent.getId();
                params_of_Select_Box3.matchConstraintPercentHeight = 0.25f;
                params_of_Select_Box3.matchConstraintPercentWidth = 0.25f;
                params_of_Select_Box3.horizontalBias = 0.7f;
                imageView2.setLayoutParams(params_of_Select_Box3);
                ImageLoader2.with(imageView2).load(this.placeholderDrawable).into(imageView2);
                imageView2.setId(1);
                this.numberContent.addView(imageView);
                this.numberContent.addView(imageView2);
                return;
            // Three images in a triangle. One sits at the top centre (biases 0.5 and 0.3), and two
            // sit along the bottom at horizontal 0.3 and 0.7 with vertical 0.7.
            case 2:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                ImageView imageView3 = new ImageView(this);
                ImageView imageView4 = new ImageView(this);
                ImageView imageView5 = new ImageView(this);
                ConstraintParams params_of_Select_Box4 = new ConstraintParams(0, 0);
                ConstraintParams params_of_Select_Box5 = new ConstraintParams(0, 0);
                ConstraintParams params_of_Select_Box6 = new ConstraintParams(0, 0);
                params_of_Select_Box5.matchConstraintPercentHeight = 0.25f;
                params_of_Select_Box5.matchConstraintPercentWidth = 0.25f;
                params_of_Select_Box5.topToTop = this.numberContent.getId();
                params_of_Select_Box5.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box5.startToStart = this.numberContent.getId();
                params_of_Select_Box5.endToEnd = this.numberContent.getId();
                params_of_Select_Box5.horizontalBias = 0.3f;
                params_of_Select_Box5.verticalBias = 0.7f;
                params_of_Select_Box6.topToTop = this.numberContent.getId();
                params_of_Select_Box6.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box6.startToStart = this.numberContent.getId();
                params_of_Select_Box6.endToEnd = this.numberContent.getId();
                params_of_Select_Box6.matchConstraintPercentHeight = 0.25f;
                params_of_Select_Box6.matchConstraintPercentWidth = 0.25f;
                params_of_Select_Box6.horizontalBias = 0.7f;
                params_of_Select_Box6.verticalBias = 0.7f;
                params_of_Select_Box4.topToTop = this.numberContent.getId();
                params_of_Select_Box4.bottomToBottom = this.numberContent.getId();
                params_of_Select_Box4.startToStart = this.numberContent.getId();
                params_of_Select_Box4.endToEnd = this.numberContent.getId();
                params_of_Select_Box4.matchConstraintPercentHeight = 0.25f;
                params_of_Select_Box4.matchConstraintPercentWidth = 0.25f;
                params_of_Select_Box4.horizontalBias = 0.5f;
                params_of_Select_Box4.verticalBias = 0.3f;
                imageView5.setLayoutParams(params_of_Select_Box6);
                ImageLoader2.with(imageView5).load(this.placeholderDrawable).into(imageView5);
                imageView5.setId(2);
                imageView3.setLayoutParams(params_of_Select_Box4);
                ImageLoader2.with(imageView3).load(this.placeholderDrawable).into(imageView3);
                imageView3.setId(0);
                imageView4.setLayoutParams(params_of_Select_Box5);
                ImageLoader2.with(imageView4).load(this.placeholderDrawable).into(imageView4);
                imageView4.setId(1);
                // Adding in this order makes the top image child 0 and the bottom-left image child
                // 1. childIndex therefore reveals the top image first, then the bottom-left, then
                // the bottom-right.
                this.numberContent.addView(imageView3);
                this.numberContent.addView(imageView4);
                this.numberContent.addView(imageView5);
                return;
            // Four images in a 2x2 square at biases 0.3 and 0.7 on each axis, filled row by row
            // from the top left.
            case 3:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                LocaleUtils.loopCounter = 0;
                // Builds the four cells in one loop. The position picks the bias pair, and every
                // cell shares the 25% size and the four container edges.
                for (int position = 0; position < 4 && !LocaleUtils.loopLimitReached(); position++) {
                    ImageView image = new ImageView(this);
                    // Ids run from 1 to 4 here, one above the position, so child index k has id k
                    // + 1.
                    image.setId(position + 1);
                    ConstraintParams temp_params = new ConstraintParams(0, 0);
                    if (position == 0) {
                        temp_params.matchConstraintPercentHeight = 0.25f;
                        temp_params.matchConstraintPercentWidth = 0.25f;
                        temp_params.topToTop = this.numberContent.getId();
                        temp_params.bottomToBottom = this.numberContent.getId();
                        temp_params.startToStart = this.numberContent.getId();
                        temp_params.endToEnd = this.numberContent.getId();
                        temp_params.horizontalBias = 0.3f;
                        temp_params.verticalBias = 0.3f;
                        image.setLayoutParams(temp_params);
                    } else if (position == 1) {
                        temp_params.topToTop = this.numberContent.getId();
                        temp_params.bottomToBottom = this.numberContent.getId();
                        temp_params.startToStart = this.numberContent.getId();
                        temp_params.endToEnd = this.numberContent.getId();
                        temp_params.matchConstraintPercentHeight = 0.25f;
                        temp_params.matchConstraintPercentWidth = 0.25f;
                        temp_params.horizontalBias = 0.7f;
                        temp_params.verticalBias = 0.3f;
                        image.setLayoutParams(temp_params);
                    } else if (position == 2) {
                        temp_params.matchConstraintPercentHeight = 0.25f;
                        temp_params.matchConstraintPercentWidth = 0.25f;
                        temp_params.topToTop = this.numberContent.getId();
                        temp_params.bottomToBottom = this.numberContent.getId();
                        temp_params.startToStart = this.numberContent.getId();
                        temp_params.endToEnd = this.numberContent.getId();
                        temp_params.horizontalBias = 0.3f;
                        temp_params.verticalBias = 0.7f;
                        image.setLayoutParams(temp_params);
                    } else if (position == 3) {
                        temp_params.topToTop = this.numberContent.getId();
                        temp_params.bottomToBottom = this.numberContent.getId();
                        temp_params.startToStart = this.numberContent.getId();
                        temp_params.endToEnd = this.numberContent.getId();
                        temp_params.matchConstraintPercentHeight = 0.25f;
                        temp_params.matchConstraintPercentWidth = 0.25f;
                        temp_params.horizontalBias = 0.7f;
                        temp_params.verticalBias = 0.7f;
                        image.setLayoutParams(temp_params);
                    }
                    ImageLoader2.with(image).load(this.placeholderDrawable).into(image);
                    this.numberContent.addView(image);
                }
                return;
            // Five images: the four corners at horizontal 0.25 or 0.75 and vertical 0.15 or 0.85,
            // plus one more image added last.
            case 4:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                LocaleUtils.loopCounter = 0;
                for (int position = 0; position < 5 && !LocaleUtils.loopLimitReached(); position++) {
                    ImageView image2 = new ImageView(this);
                    image2.setId(position + 1);
                    ConstraintParams temp_params2 = new ConstraintParams(0, 0);
                    if (position == 0) {
                        temp_params2.matchConstraintPercentHeight = 0.25f;
                        temp_params2.matchConstraintPercentWidth = 0.25f;
                        temp_params2.topToTop = this.numberContent.getId();
                        temp_params2.bottomToBottom = this.numberContent.getId();
                        temp_params2.startToStart = this.numberContent.getId();
                        temp_params2.endToEnd = this.numberContent.getId();
                        temp_params2.horizontalBias = 0.25f;
                        temp_params2.verticalBias = 0.15f;
                        image2.setLayoutParams(temp_params2);
                    } else if (position == 1) {
                        temp_params2.topToTop = this.numberContent.getId();
                        temp_params2.bottomToBottom = this.numberContent.getId();
                        temp_params2.startToStart = this.numberContent.getId();
                        temp_params2.endToEnd = this.numberContent.getId();
                        temp_params2.matchConstraintPercentHeight = 0.25f;
                        temp_params2.matchConstraintPercentWidth = 0.25f;
                        temp_params2.horizontalBias = 0.75f;
                        temp_params2.verticalBias = 0.15f;
                        image2.setLayoutParams(temp_params2);
                    } else if (position == 2) {
                        temp_params2.matchConstraintPercentHeight = 0.25f;
                        temp_params2.matchConstraintPercentWidth = 0.25f;
                        temp_params2.topToTop = this.numberContent.getId();
                        temp_params2.bottomToBottom = this.numberContent.getId();
                        temp_params2.startToStart = this.numberContent.getId();
                        temp_params2.endToEnd = this.numberContent.getId();
                        temp_params2.horizontalBias = 0.25f;
                        temp_params2.verticalBias = 0.85f;
                        image2.setLayoutParams(temp_params2);
                    } else if (position == 3) {
                        temp_params2.topToTop = this.numberContent.getId();
                        temp_params2.bottomToBottom = this.numberContent.getId();
                        temp_params2.startToStart = this.numberContent.getId();
                        temp_params2.endToEnd = this.numberContent.getId();
                        temp_params2.matchConstraintPercentHeight = 0.25f;
                        temp_params2.matchConstraintPercentWidth = 0.25f;
                        temp_params2.horizontalBias = 0.75f;
                        temp_params2.verticalBias = 0.85f;
                        image2.setLayoutParams(temp_params2);
                    } else if (position == 4) {
                        temp_params2.topToTop = this.numberContent.getId();
                        temp_params2.bottomToBottom = this.numberContent.getId();
                        temp_params2.startToStart = this.numberContent.getId();
                        temp_params2.endToEnd = this.numberContent.getId();
                        temp_params2.matchConstraintPercentHeight = 0.25f;
                        temp_params2.matchConstraintPercentWidth = 0.25f;
                        // The fifth image is centred at biases 0.5 and 0.5, like the centre pip on
                        // a die face showing five.
                        temp_params2.horizontalBias = 0.5f;
                        temp_params2.verticalBias = 0.5f;
                        image2.setLayoutParams(temp_params2);
                    }
                    ImageLoader2.with(image2).load(this.placeholderDrawable).into(image2);
                    this.numberContent.addView(image2);
                }
                return;
            // Six images in three columns and two rows. Horizontal biases are 0.1, 0.5 and 0.9,
            // and vertical biases are 0.2 for the first three and 0.6 for the last three.
            case 5:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                LocaleUtils.loopCounter = 0;
                for (int position = 0; position < 6 && !LocaleUtils.loopLimitReached(); position++) {
                    ImageView image3 = new ImageView(this);
                    image3.setId(position + 1);
                    ConstraintParams temp_params3 = new ConstraintParams(0, 0);
                    if (position == 0) {
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.horizontalBias = 0.1f;
                        temp_params3.verticalBias = 0.2f;
                        image3.setLayoutParams(temp_params3);
                    } else if (position == 1) {
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.horizontalBias = 0.5f;
                        temp_params3.verticalBias = 0.2f;
                        image3.setLayoutParams(temp_params3);
                    } else if (position == 2) {
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.horizontalBias = 0.9f;
                        temp_params3.verticalBias = 0.2f;
                        image3.setLayoutParams(temp_params3);
                    } else if (position == 3) {
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.horizontalBias = 0.1f;
                        temp_params3.verticalBias = 0.6f;
                        image3.setLayoutParams(temp_params3);
                    } else if (position == 4) {
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.horizontalBias = 0.5f;
                        temp_params3.verticalBias = 0.6f;
                        image3.setLayoutParams(temp_params3);
                    } else if (position == 5) {
                        temp_params3.topToTop = this.numberContent.getId();
                        temp_params3.bottomToBottom = this.numberContent.getId();
                        temp_params3.startToStart = this.numberContent.getId();
                        temp_params3.endToEnd = this.numberContent.getId();
                        temp_params3.matchConstraintPercentHeight = 0.25f;
                        temp_params3.matchConstraintPercentWidth = 0.25f;
                        temp_params3.horizontalBias = 0.9f;
                        temp_params3.verticalBias = 0.6f;
                        image3.setLayoutParams(temp_params3);
                    }
                    ImageLoader2.with(image3).load(this.placeholderDrawable).into(image3);
                    this.numberContent.addView(image3);
                }
                return;
            // Seven images: three across the top at vertical 0.15, three across the bottom at
            // 0.85, and one in the centre, which is added last.
            case 6:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                LocaleUtils.loopCounter = 0;
                for (int position = 0; position < 7 && !LocaleUtils.loopLimitReached(); position++) {
                    // This case uses the project's square-by-width image view instead of a plain
                    // ImageView, while keeping the same 25% constraint percentages as the other
                    // cases.
                    Image_View_Width_Same_Height_By_Width_Default image2 = new Image_View_Width_Same_Height_By_Width_Default(this);
                    image2.setId(position + 1);
                    ConstraintParams temp_params4 = new ConstraintParams(0, 0);
                    if (position == 0) {
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.horizontalBias = 0.1f;
                        temp_params4.verticalBias = 0.15f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 1) {
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.horizontalBias = 0.5f;
                        temp_params4.verticalBias = 0.15f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 2) {
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.horizontalBias = 0.9f;
                        temp_params4.verticalBias = 0.15f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 3) {
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.horizontalBias = 0.1f;
                        temp_params4.verticalBias = 0.85f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 4) {
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.horizontalBias = 0.5f;
                        temp_params4.verticalBias = 0.85f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 5) {
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.horizontalBias = 0.9f;
                        temp_params4.verticalBias = 0.85f;
                        image2.setLayoutParams(temp_params4);
                    } else if (position == 6) {
                        temp_params4.topToTop = this.numberContent.getId();
                        temp_params4.bottomToBottom = this.numberContent.getId();
                        temp_params4.startToStart = this.numberContent.getId();
                        temp_params4.endToEnd = this.numberContent.getId();
                        temp_params4.matchConstraintPercentHeight = 0.25f;
                        temp_params4.matchConstraintPercentWidth = 0.25f;
                        temp_params4.horizontalBias = 0.5f;
                        temp_params4.verticalBias = 0.5f;
                        image2.setLayoutParams(temp_params4);
                    }
                    ImageLoader2.with(image2).load(this.placeholderDrawable).into(image2);
                    this.numberContent.addView(image2);
                }
                return;
            // Eight images in four columns and two rows at 20% size. Horizontal biases are 0.05,
            // 0.35, 0.65 and 0.95, and vertical biases are 0.3 and 0.65.
            case 7:
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                this.numberContent.removeAllViews();
                LocaleUtils.loopCounter = 0;
                for (int position = 0; position < 8 && !LocaleUtils.loopLimitReached(); position++) {
                    ImageView image4 = new ImageView(this);
                    image4.setId(position + 1);
                    ConstraintParams temp_params5 = new ConstraintParams(0, 0);
                    // The edge bindings and size are the same for all eight cells, so they are set
                    // once before the branch, and the branch sets only the two biases.
                    temp_params5.topToTop = this.numberContent.getId();
                    temp_params5.bottomToBottom = this.numberContent.getId();
                    temp_params5.startToStart = this.numberContent.getId();
                    temp_params5.endToEnd = this.numberContent.getId();
                    temp_params5.matchConstraintPercentHeight = 0.2f;
                    temp_params5.matchConstraintPercentWidth = 0.2f;
                    if (position == 0) {
                        temp_params5.horizontalBias = 0.05f;
                        temp_params5.verticalBias = 0.3f;
                    } else if (position == 1) {
                        temp_params5.horizontalBias = 0.35f;
                        temp_params5.verticalBias = 0.3f;
                    } else if (position == 2) {
                        temp_params5.horizontalBias = 0.65f;
                        temp_params5.verticalBias = 0.3f;
                    } else if (position == 3) {
                        temp_params5.horizontalBias = 0.95f;
                        temp_params5.verticalBias = 0.3f;
                    } else if (position == 4) {
                        temp_params5.horizontalBias = 0.05f;
                        temp_params5.verticalBias = 0.65f;
                    } else if (position == 5) {
                        temp_params5.horizontalBias = 0.35f;
                        temp_params5.verticalBias = 0.65f;
                    } else if (position == 6) {
                        temp_params5.horizontalBias = 0.65f;
                        temp_params5.verticalBias = 0.65f;
                    } else if (position == 7) {
                        temp_params5.horizontalBias = 0.95f;
                        temp_params5.verticalBias = 0.65f;
                    }
                    // Here the image is requested before the layout parameters are attached. Both
                    // steps finish before addView, so the cell is fully set up when it joins the
                    // container.
                    ImageLoader2.with(image4).load(this.placeholderDrawable).into(image4);
                    image4.setLayoutParams(temp_params5);
                    this.numberContent.addView(image4);
                }
                return;
            // Indexes from 8 upward get a computed grid instead of hand-placed cells. Cells are
            // linked to each other and to the parent by view id, and 0 in these constraint fields
            // is the parent id used by ConstraintLayout.
            default:
                // size2 is the number of images to place. The while loop below counts it down, so
                // it also stops the last row once every image is placed.
                int size2 = size + 1;
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached(); i++) {
                    this.numberContent.getChildAt(i).clearAnimation();
                }
                // grid of at most four columns
                int num_col = 4;
                // Fewer than four images would use that many columns. For example, 3 images would
                // give 3 columns in a single row.
                if (size2 < 4) {
                    num_col = size2;
                }
                this.numberContent.removeAllViews();
                float num_col_float = num_col;
                float number_width_float = size2 / num_col_float;
                // number of rows, rounded up
                double abs = Math.abs(number_width_float);
                int num_row = (int) abs;
                // If there is any fractional part, one more row is added for the partly filled
                // last row. For example, 9 images over 4 columns gives 2.25, which becomes 3 rows.
                if (abs - num_row > 0.0d) {
                    num_row++;
                    if (number_width_float < 0.0f) {
                        num_row = -num_row;
                    }
                } else if (number_width_float < 0.0f) {
                    num_row = -num_row;
                }
                // Each cell is 80% of the layout divided
                // evenly. For example, size 9 gives 10 images in 3 rows and 4 columns: height 0.8
                // / 3 ≈ 0.267 and width 0.8 / 4 = 0.2.
                float table_prop_height = 80 / 100.0f / num_row;
                float table_prop_width = 80 / 100.0f / num_col_float;
                LocaleUtils.loopCounter = 0;
                // Index of the next child to add, which equals the number of children added so
                // far. It serves both to find earlier cells with getChildAt and to work out ids
                // that are not yet assigned.
                int out_place_iterator_ = 0;
                for (int row = 0; row < num_row && !LocaleUtils.loopLimitReached(); row++) {
                    int col = 0;
                    // Fills a row until it has num_col cells or until no images are left, so the
                    // last row may end short of num_col.
                    while (col < num_col && size2 > 0) {
                        ImageView image5 = new ImageView(this);
                        // Ids run from 1 upward in add order, so child index k always has id k +
                        // 1. The arithmetic on out_place_iterator_ below rests on this rule.
                        int view_id = out_place_iterator_ + 1;
                        image5.setId(view_id);
                        ConstraintParams temp_params6 = new ConstraintParams(0, 0);
                        temp_params6.matchConstraintPercentWidth = table_prop_width;
                        temp_params6.matchConstraintPercentHeight = table_prop_height;
                        // Chain style 0 is ConstraintLayout's spread style, which spaces the
                        // linked cells of a row evenly across the width.
                        temp_params6.horizontalChainStyle = 0;
                        // Cells in the top row are linked left and right to their row neighbours.
                        // The neighbour to the right is not added yet, so it is named by the id it
                        // will receive.
                        if (row == 0) {
                            if (row == num_row - 1) {
                                // For a grid of only one row, the cell is bound to both the top
                                // and bottom of the parent, which centres the row vertically.
                                temp_params6.bottomToBottom = 0;
                                temp_params6.topToTop = 0;
                                if (col == 0) {
                                    if (out_place_iterator_ == size) {
                                        temp_params6.startToStart = 0;
                                        temp_params6.endToEnd = 0;
                                    } else {
                                        temp_params6.startToStart = 0;
                                        // out_place_iterator_ + 2 is the id the next cell will
                                        // get. ConstraintLayout resolves ids when it lays out, so
                                        // a forward reference works as long as that cell is added
                                        // before layout.
                                        temp_params6.endToStart = out_place_iterator_ + 2;
                                    }
                                } else if (col == num_col - 1) {
                                    temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - 1).getId();
                                    temp_params6.endToEnd = 0;
                                } else if (out_place_iterator_ == size) {
                                    temp_params6.endToEnd = 0;
                                    temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - 1).getId();
                                } else {
                                    temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - 1).getId();
                                    temp_params6.endToStart = out_place_iterator_ + 2;
                                }
                            } else {
                                // When the top row is not also the last, its cells hang from the
                                // parent's top and point their bottoms at ids computed from the
                                // column and add index.
                                temp_params6.topToTop = 0;
                                if (col == 0) {
                                    temp_params6.startToStart = 0;
                                    temp_params6.endToStart = out_place_iterator_ + 2;
                                    temp_params6.bottomToTop = out_place_iterator_ + 5;
                                } else if (col == num_col - 1) {
                                    temp_params6.endToEnd = 0;
                                    temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - 1).getId();
                                    temp_params6.bottomToTop = out_place_iterator_ + 2;
                                } else {
                                    temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - 1).getId();
                                    temp_params6.endToStart = out_place_iterator_ + 2;
                                    temp_params6.bottomToTop = num_col - col + out_place_iterator_ + 1;
                                }
                            }
                        } else if (row == num_row - 1) {
                            temp_params6.bottomToBottom = 0;
                            // The child at out_place_iterator_ - num_col is the cell directly
                            // above. For example, in 4 columns, the cell with add index 9 (id 10)
                            // sits under index 5 (id 6).
                            temp_params6.topToBottom = this.numberContent.getChildAt(out_place_iterator_ - num_col).getId();
                            if (col == 0) {
                                temp_params6.startToStart = 0;
                                // Lower rows take their horizontal place from the row above.
                                // out_place_iterator_ - (num_col - 1) is the cell above and one
                                // column to the right, and the cell's end is bound to that cell's
                                // start.
                                temp_params6.endToStart = this.numberContent.getChildAt(out_place_iterator_ - (num_col - 1)).getId();
                            } else if (col == num_col - 1) {
                                // out_place_iterator_ - (num_col + 1) is the cell above and one
                                // column to the left. A cell bound between the upper-left and
                                // upper-right cells lines up under the cell above it.
                                temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - (num_col + 1)).getId();
                                temp_params6.endToEnd = 0;
                            } else {
                                temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - (num_col + 1)).getId();
                                temp_params6.endToStart = this.numberContent.getChildAt(out_place_iterator_ - (num_col - 1)).getId();
                            }
                        } else {
                            int preview_view_iterator = out_place_iterator_ - num_col;
                            temp_params6.topToBottom = this.numberContent.getChildAt(preview_view_iterator).getId();
                            if (col == 0) {
                                temp_params6.startToStart = 0;
                                temp_params6.endToStart = this.numberContent.getChildAt(out_place_iterator_ - (num_col - 1)).getId();
                            } else if (col == num_col - 1) {
                                temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - (num_col + 1)).getId();
                                temp_params6.endToEnd = 0;
                            } else {
                                temp_params6.endToStart = this.numberContent.getChildAt(out_place_iterator_ - (num_col - 1)).getId();
                                temp_params6.startToEnd = this.numberContent.getChildAt(out_place_iterator_ - (num_col + 1)).getId();
                            }
                            temp_params6.bottomToTop = num_col - col + out_place_iterator_ + 1;
                            temp_params6.topToBottom = this.numberContent.getChildAt(preview_view_iterator).getId();
                        }
                        image5.setLayoutParams(temp_params6);
                        // One fewer image remains to place. The while condition reads this, so
                        // placement stops when the count reaches zero.
                        size2--;
                        ImageLoader2.with(image5).load(this.placeholderDrawable).into(image5);
                        this.numberContent.addView(image5);
                        col++;
                        // Advances the add index to the count of cells added, which equals the id
                        // just assigned.
                        out_place_iterator_ = view_id;
                    }
                }
                return;
        }
    }

    /**
     * Sets one visibility on every current child of numberContent. Callers pass 0, which is
     * View.VISIBLE in Android, to show every image at once.
     */
    public final void setChildrenVisibility(int visible) {
        LocaleUtils.loopCounter = 0;
        int index = 0;
        while (index < this.numberContent.getChildCount() && !LocaleUtils.loopLimitReached()) {
            // Skips null entries, so an index that has become stale while looping does not throw.
            if (this.numberContent.getChildAt(index) != null) {
                this.numberContent.getChildAt(index).setVisibility(visible);
            }
            index++;
        }
    }

    /**
     * Takes one step of the reveal-and-speak sequence, with four paths. When not auto-playing, an
     * index of 3 or more replays the sound and zooms the digit, and a lower index does nothing.
     * When auto-playing, an index of 3 or more does the same with a MultiCallbackListener
     * attached, but only while the activity is not finishing and is the top resumed activity. An
     * index under 3 instead moves to the next number and redraws.
     */
    public final void runAutoPlayStep() {
        if (!this.autoPlaying) {
            // Manual case. For example, at index 5 with auto-play off, the number's sound plays
            // again and numberDigitText runs zoom_out, and the images are left alone.
            if (this.currentNumber >= 3) {
                SoundManager.getInstance().play(this, AppConstants.getNumberSound(this.currentNumber));
                this.numberDigitText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
                return;
            }
        } else if (this.currentNumber >= 3) {
            // Skips playback once the activity is finishing or another activity is in front, so no
            // sound or callback starts for a screen the user cannot see.
            if (!isFinishing() && isTopResumed) {
                SoundManager.getInstance().play(this, AppConstants.getNumberSound(this.currentNumber),
                        new MultiCallbackListener(23, this));
                this.numberDigitText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
                return;
            }
        } else {
            int number = this.currentNumber;
            AppConstants.ensureInitialized();
            if (number < 19) {
                int next = this.currentNumber + 1;
                this.currentNumber = next;
                showNumberLayout(next);
            }
        }
    }

    /**
     * Handles every registered button. Next and back are checked with separate ifs, while finish,
     * auto-play and the digit form one else-if chain, so only one of those three runs per click.
     */
    @Override
    public void onClick(View view) {
        // Next ends any auto-play, moves the index up by one but not past 19, then refreshes the
        // arrows, saves the progress and redraws.
        if (view.getId() == this.nextButton.getId()) {
            this.autoPlaying = false;
            int i = this.currentNumber;
            AppConstants.ensureInitialized();
            // Clamps instead of stepping, so a click at 19 saves and redraws 19 again rather than
            // moving out of range.
            if (i >= 19) {
                AppConstants.ensureInitialized();
                this.currentNumber = 19;
            } else {
                this.currentNumber++;
            }
            updateNavigationButtons();
            // Stores the new index under the progressId that onCreate set up, so a later onCreate
            // can start from it through getLastIndexUse.
            AppContainer.get(this).getLanguageDao().updateProgress(this.progressId, this.currentNumber, this);
            showNumberLayout(this.currentNumber);
        }
        // Back mirrors next, with a floor at 0. It saves before it refreshes the arrows, and
        // because both read only currentNumber, the order does not change the result.
        if (view.getId() == this.backButton.getId()) {
            this.autoPlaying = false;
            int i3 = this.currentNumber;
            if (i3 <= 0) {
                this.currentNumber = 0;
            } else {
                this.currentNumber = i3 - 1;
            }
            AppContainer.get(this).getLanguageDao().updateProgress(this.progressId, this.currentNumber, this);
            updateNavigationButtons();
            showNumberLayout(this.currentNumber);
        }
        // Finish stops the idle timer before leaving, so it cannot fire on a finishing activity,
        // and plays the click sound on the view.
        if (view.getId() == this.finishButton.getId()) {
            cancelAutoPlayTimer();
            SoundPlayer.playEffect(view, R.raw.click_effect);
            finish();
        } else if (view.getId() == this.autoPlayButton.getId()) {
            setChildrenVisibility(0);
            // Turning off: cancel the timer, reset the reveal index, silence all sound, restore
            // the arrows for the index and grey out the button.
            if (this.autoPlaying) {
                this.autoPlaying = false;
                cancelAutoPlayTimer();
                this.childIndex = 0;
                SoundManager.getInstance().stopAll();
                updateNavigationButtons();
                this.autoPlayButton.setColorFilter(getColor(R.color.color_tint_grey));
                this.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
                return;
            }
            this.autoPlayButton.setColorFilter(getColor(R.color.icon_color));
            this.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
            // While auto-play runs both arrows are hidden, so that manual steps cannot mix in.
            // updateNavigationButtons brings them back when it stops.
            this.nextButton.setVisibility(View.INVISIBLE);
            this.backButton.setVisibility(View.INVISIBLE);
            this.childIndex = 0;
            cancelAutoPlayTimer();
            SoundManager.getInstance().stopAll();
            this.autoPlaying = true;
            // autoPlaying must be true before this call, or runAutoPlayStep would take the manual
            // path.
            runAutoPlayStep();
        } else if (view.getId() == this.numberDigitText.getId()) {
            cancelAutoPlayTimer();
            setChildrenVisibility(0);
            SoundManager.getInstance().play(this, AppConstants.getNumberSound(this.currentNumber));
        }
    }

    /**
     * Builds the screen. It sends the user to the splash screen when the app container is not
     * ready, finds the views, wires the listeners, then sets up progress tracking and draws the
     * saved number. The order matters: progressRecord must exist before currentNumber is read from
     * it, and showNumberLayout needs the views already found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        super.onCreate(bundle);
        // The layout is set before the readiness check, so the activity has its content even when
        // it closes right away.
        setContentView(R.layout.activity_number);
        // When AppContainer is not ready, the splash activity starts, this activity finishes, and
        // the rest of setup is skipped.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        this.parentContent = (ConstraintLayout) findViewById(R.id.activity_number_parent_content);
        this.adContent = (FrameLayout) findViewById(R.id.activity_number_ads_content);
        this.finishButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.finish);
        this.backButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.activity_number_back);
        this.nextButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.activity_number_next);
        this.autoPlayButton = (ImageView) findViewById(R.id.activity_number_auto_play);
        this.numberContent = (ConstraintLayout) findViewById(R.id.activity_number_number_content);
        this.numberText = (TextViewOutline) findViewById(R.id.activity_number_number_text);
        this.numberDigitText = (TextViewOutline) findViewById(R.id.activity_number_number_text_text);
        // Applies the locale before any text is set. showNumberLayout applies it again on each
        // redraw.
        LocaleUtils.applyLocale(this);
        AdInterstitialHelper.preload();
        // For a level from LocaleUtils of at most 2 but not 0, the name text is hidden and its
        // vertical bias moves to 0.9. Level 0 and levels above 2 keep it visible in place.
        if (LocaleUtils.getLevel(this) <= 2) {
            if (LocaleUtils.getLevel(this) != 0) {
                this.numberText.setVisibility(View.GONE);
                ConstraintParams params = (ConstraintParams) this.numberText.getLayoutParams();
                params.verticalBias = 0.9f;
                this.numberText.setLayoutParams(params);
            }
        }
        findViewById(R.id.touch).setOnTouchListener(new TouchHandler(3));
        this.nextButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.finishButton.setOnClickListener(this);
        this.autoPlayButton.setOnClickListener(this);
        this.numberDigitText.setOnClickListener(this);
        // The progress key is built from the resource entry name of this screen's icon drawable,
        // passed through ErrorLogger2.buildKey with 3 and 0, and then handed to saveActivity.
        String resourceName2 = getResources().getResourceEntryName(R.drawable.main_icon_numbers_ar);
        String resourceName3 = ErrorLogger2.buildKey(resourceName2, 3, 0);
        // Both branches call saveActivity the same way. A restored instance keeps the progressId
        // saved by onSaveInstanceState, and a fresh start takes the id of the record just
        // returned.
        if (bundle != null) {
            this.progressId = bundle.getInt("id_progress");
            MixedHolder downloadManager = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            this.progressRecord = downloadManager.saveActivity(20, this, resourceName3);
        } else {
            MixedHolder downloadManager2 = AppContainer.get(this).getProgressDao();
            AppConstants.ensureInitialized();
            this.progressRecord = downloadManager2.saveActivity(20, this, resourceName3);
            this.progressId = this.progressRecord.getId();
        }
        Ads_Banner_View.load_ad_banner_ads(this.adContent, this, null);
        // The handler field comes from the base activity and is created only when missing, so one
        // handler serves any later use.
        if (handler == null) {
            handler = new Handler();
        }
        // Posts a TaskRunnable with code 22 to run on this activity one second after setup.
        handler.postDelayed(new TaskRunnable(22, this), 1000L);
        // Resumes at the saved index. A stored value of 0 or less starts at 0, so a negative index
        // never reaches numberValues or the layout.
        if (this.progressRecord.getLastIndexUse() > 0) {
            this.currentNumber = this.progressRecord.getLastIndexUse();
        } else {
            this.currentNumber = 0;
        }
        // Draws first and then sets the arrows, and then saves the index so the record matches
        // what is on screen.
        showNumberLayout(this.currentNumber);
        updateNavigationButtons();
        AppContainer.get(this).getLanguageDao().updateProgress(this.progressId, this.currentNumber, this);
        ImageLoader.load(R.drawable.ic_chevron_left, (ImageRequestManager) Glide.with(this)).into(this.backButton);
        ImageLoader.load(R.drawable.ic_chevron_rigth, (ImageRequestManager) Glide.with(this)).into(this.nextButton);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestManager) Glide.with(this)).into(this.finishButton);
        // pendingTask, kept in an inherited field, is registered with the back dispatcher for this
        // activity, so system back presses go to this BackPressHandler.
        this.pendingTask = new BackPressHandler(this, 12);
        getBackDispatcher().addCallback(this, this.pendingTask);
    }

    /**
     * Removes the banner ad from its container before the base class tears the activity down.
     */
    @Override
    public final void onDestroy() {
        Ads_Banner_View.remove_ads(this.adContent);
        super.onDestroy();
    }

    /**
     * Leaving the screen always ends auto-play: the timer stops, the arrows come back, the button
     * turns grey, and ads and sounds pause. A later return therefore never resumes in the middle
     * of auto-play.
     */
    @Override
    public final void onPause() {
        cancelAutoPlayTimer();
        this.autoPlaying = false;
        updateNavigationButtons();
        this.autoPlayButton.setColorFilter(getColor(R.color.color_tint_grey));
        this.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
        Ads_Banner_View.onpasue(this.adContent);
        SoundManager.getInstance().pause();
        super.onPause();
    }

    /**
     * Redraws the current number on return from stopped. This also starts a fresh idle timer and
     * replays the sound, since onStop cancelled the timer.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        showNumberLayout(this.currentNumber);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(this.adContent);
    }

    /**
     * Saves only progressId, under the key "id_progress" that onCreate reads back. currentNumber
     * is not saved here and is restored from the progress record instead.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", this.progressId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Releases soundPlayer when one exists and nulls it, so a second stop does not release it
     * twice. It also cancels the idle timer.
     */
    @Override
    public final void onStop() {
        if (this.soundPlayer != null) {
            this.soundPlayer.release();
            this.soundPlayer = null;
        }
        cancelAutoPlayTimer();
        super.onStop();
    }
}
