/*
 * Shows one animal at a time, with its picture and its name, and plays the sounds for it. Next and
 * back buttons move through the animals and wrap around at both ends. Every index change is saved
 * to a progress record through the app container's DAOs, and a saved record is reopened at its
 * last used index. An auto-play toggle plays the current word. highlightNextLetter spells the name
 * one letter per call, colouring the current letter red and playing its sound. Once the last
 * letter is reached, it starts a WordTimer and plays the whole word. Sound callback objects and
 * timers hold the activity and call back into it.
 */
package com.prisavan.learnarabic.Animals;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Castum_View.TextViewOutline;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.AppConstants;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.DelegatingCallback;
import unnamed.ErrorLogger2;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.ProgressRecord;
import unnamed.SoundCallback;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TaggedWrapper;
import unnamed.ActionCallback;
import unnamed.TypedCallbackAdapter;
import unnamed.WordTimer;

public class Animals extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener{
    /**
     * Id of the progress record; it is written to the saved instance state, so a recreated
     * activity keeps using the same record.
     */
    public int progressId;

    public ProgressRecord progressStore;
    public ImageView nextButton;

    /**
     * Any click dismisses an alert held here and clears the field.
     */
    public CloudEmitter activeAlert;

    public ImageView backButton,autoPlayButton;
    public ImageView animalImage;
    public WordTimer delayTimer = null;
    public boolean isPlaying = false;

    /**
     * wordIndex selects the animal in AppConstants, wordCount is the number of animals, and
     * letterIndex is the next character to spell.
     */
    public int wordIndex = 0, wordCount, letterIndex = 0, repeatCount = 0;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ConstraintLayout contentLayout;
    public TextViewOutline wordView;
    public FrameLayout adContainer;
    /**
     * Indexed by letterIndex; each entry is passed to AppConstants.getLetterSound to pick the
     * sound for that letter.
     */
    public int[] letterSoundIds;
    /**
     * Gates taps on the word and on the image, so a new playback cannot start while one that was
     * started by a tap is still running.
     */
    public boolean canSpeakWord;
    public View touchOverlay;
    /**
     * Records the id of the first view, other than the overlay, that reports a touch; later
     * touches leave it unchanged.
     */
    public int lastTouchedId = 0;
    public CountDownTimer autoPlayTimer;

    /**
     * Spells one step per call. While letters remain, it skips a space, plays the letter's sound,
     * colours that character red and advances letterIndex. Once letterIndex reaches the letter
     * count, it resets, enables taps, starts a WordTimer and plays the animal's name.
     */
    public static void highlightNextLetter(Animals animals) {
        if (animals.letterIndex < AppConstants.getAnimalLetters(animals.wordIndex).length) {
            char letter = AppConstants.getAnimalName(animals.wordIndex).charAt(animals.letterIndex);

            // Only one space is skipped per call, so two spaces in a row would make the second one
            // get highlighted.
            if (String.valueOf(letter).equals(" ")) {
                animals.letterIndex++;
            }

            // A second bound check is needed because skipping a space may have moved letterIndex
            // onto the end of the sound table.
            if (animals.letterIndex < animals.letterSoundIds.length) {
                letter = AppConstants.getAnimalName(animals.wordIndex).charAt(animals.letterIndex);
                int soundResId = animals.letterSoundIds[animals.letterIndex];

                // Both hamza forms share the fixed sound R.raw.arar29; every other letter is
                // looked up by its entry in letterSoundIds.
                int soundToPlay = (String.valueOf(letter).equals("ئ") || String.valueOf(letter).equals("ء"))
                        ? R.raw.arar29
                        : AppConstants.getLetterSound(soundResId);

                // Stopping the current sound first keeps letter sounds from overlapping; a sound
                // id of 0 means nothing is played.
                if (!animals.isFinishing() && soundToPlay != 0) {
                    SoundManager.getInstance().stop();
                    SoundManager.getInstance().play(animals, soundToPlay, new TypedCallbackAdapter(3,animals));
                }

                // Returns before touching views or the letter position on an activity that is
                // closing.
                if (animals.isFinishing() || animals.isDestroyed()) {
                    return;
                }

                // Only one character is coloured; with letterIndex = 1 the span covers [1, 2), the
                // second character of the name.
                SpannableString styledText = new SpannableString(AppConstants.getAnimalName(animals.wordIndex));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(animals.getColor(R.color.red_lettr_frag));
                styledText.setSpan(colorSpan, animals.letterIndex, animals.letterIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                animals.wordView.setText(styledText);

                animals.letterIndex++;
            }
        } else {
            // The whole word has been spelled, so the position is reset and tapping is enabled
            // again.
            animals.letterIndex = 0;
            animals.canSpeakWord = true;
            animals.repeatCount = 0;

                // Stored in autoPlayTimer so that stopAutoPlay and onDestroy can cancel it.
                animals.autoPlayTimer = new WordTimer( animals,1).start();


            SoundManager.getInstance().play( animals, AppConstants.getAnimalSound(animals.wordIndex));
        }
    }

    /**
     * Turns tapping off and shows the image and plain name for wordIndex. It then plays the name
     * followed by the effect sound, with a SoundCallback whose mode is 0 when idle and 1 during
     * auto-play.
     */
    public final void loadWord() {
        canSpeakWord = false;
        ((ImageRequestBuilder2) Glide.with(this))
                .load(AppConstants.getAnimalImage(wordIndex))
                .into(animalImage);
        wordView.setText(AppConstants.getAnimalName(wordIndex));
        if (!isPlaying) {
            animalImage.clearAnimation();
            int soundResId = AppConstants.getAnimalEffect(wordIndex);
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(wordIndex),soundResId,new SoundCallback(this,soundResId,0));
        } else {
            int soundResId = AppConstants.getAnimalEffect(wordIndex);
            SoundManager.getInstance().play(this, AppConstants.getAnimalSound(wordIndex),AppConstants.getAnimalEffect(wordIndex),new SoundCallback(this,soundResId,1));
        }
    }

    public final void updatePlayButton() {
        if (isPlaying) {
            // Skips updating the image when the activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                autoPlayButton.setImageResource(R.drawable.icon_puase);
            }
        } else {
            if (!isFinishing() && !isDestroyed()) {
                autoPlayButton.setImageResource(R.drawable.icon_play);
            }
        }
    }
    /**
     * Resetting the text to the plain name removes any red highlight left over from spelling; both
     * pending timers are cancelled.
     */
    public final void stopAutoPlay() {
        letterIndex = 0;
        wordView.setText(AppConstants.getAnimalName(wordIndex));
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
            autoPlayTimer = null;
        }
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (activeAlert != null) {
            activeAlert.dismiss();
            activeAlert = null;
        }
        if (viewId == finishButton.getId()) {
            SoundPlayer.playClick(view, R.raw.click_effect);
            finish();
            return;
        }

        if (viewId == nextButton.getId()) {
            stopAutoPlay();
            isPlaying = false;
            SoundManager.getInstance().stop();
            // Wraps from the last animal back to the first; with wordCount 10, index 9 becomes 0.
            if (wordIndex >= wordCount - 1) {
                wordIndex = 0;
            } else {
                wordIndex++;
            }
            // Progress is saved on every change of index, so the record always holds the word
            // currently shown.
            AppContainer.get(this).getLanguageDao().updateProgress(progressId, wordIndex, this);
            // The arrows stay hidden while the word plays. They are shown again once it has been
            // spelled (WordTimer), when auto-play is stopped or on pause.
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            loadWord();
            return;
        }

        if (viewId == backButton.getId()) {
            stopAutoPlay();
            isPlaying = false;
            SoundManager.getInstance().stop();
            // The guard avoids setting wordIndex to -1 when the list is empty; from index 0 it
            // wraps to wordCount - 1.
            if (wordCount > 0) {
                if (wordIndex == 0) {
                    wordIndex = wordCount - 1;
                } else {
                    wordIndex--;
                }
                AppContainer.get(this).getLanguageDao().updateProgress(progressId, wordIndex, this);
                nextButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                loadWord();
            }
            return;
        }

        // Toggles auto-play. Stopping shows the arrows again and enables taps. Starting hides the
        // arrows and plays the name and effect, with a TaggedWrapper as the callback.
        if (viewId == autoPlayButton.getId()) {
            stopAutoPlay();
            if (isPlaying) {
                isPlaying = false;
                nextButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                SoundManager.getInstance().stop();
                updatePlayButton();
                wordView.clearAnimation();
                animalImage.clearAnimation();
                canSpeakWord = true;
            } else {
                isPlaying = true;
                updatePlayButton();
                wordView.clearAnimation();
                animalImage.clearAnimation();
                isPlaying = true;
                nextButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                SoundManager.getInstance().play(this, AppConstants.getAnimalSound(wordIndex),AppConstants.getAnimalEffect(wordIndex),new TaggedWrapper(2,this));
            }
            return;
        }

        if (viewId == wordView.getId()) {
            // Replays the word only when taps are enabled and auto-play is off, and turns taps off
            // again until the sound callback enables them.
            if (canSpeakWord) {
                stopAutoPlay();
                    if (!isPlaying) {
                        canSpeakWord = false;
                        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
                        int soundResId = AppConstants.getAnimalEffect(wordIndex);
                        SoundManager.getInstance().play(this, AppConstants.getAnimalSound(wordIndex),soundResId,new SoundCallback(this,soundResId,2));
                    }

            }
            return;
        }

        if (viewId == animalImage.getId()) {
            // Unlike the word tap, the effect sound is played before the name here.
            if (canSpeakWord && !isPlaying) {
                stopAutoPlay();
                canSpeakWord = false;
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                SoundManager.getInstance().play(this, AppConstants.getAnimalEffect(wordIndex),AppConstants.getAnimalSound(wordIndex),new DelegatingCallback(3,this));
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animals);

        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        contentLayout = findViewById(R.id.activity_animals_content);
        String resourceName = this.getResources().getResourceEntryName(R.drawable.main_icon_animals_ar);
        String iconId = ErrorLogger2.buildKey(resourceName, 3, 0);
        // After recreation the id comes from the bundle. progressStore is always null on a new
        // instance, so saveActivity runs again, but progressId keeps the saved value instead of
        // the new record's id.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            if (progressStore == null){
                progressStore = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(),this, iconId);

            }
        }else{
            // On a fresh start a record is created for this screen, sized by the animal count, and
            // its id is adopted.
            progressStore = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimalCount(),this, iconId);
            progressId = progressStore.getId();
        }

        finishButton = findViewById(R.id.finish);
        adContainer = findViewById(R.id.activity_animals_ads_content);
        animalImage = findViewById(R.id.activity_animals_image);
        wordView = findViewById(R.id.activity_animals_word);
        nextButton = findViewById(R.id.activity_animals_next);
        backButton = findViewById(R.id.activity_animals_back);
        autoPlayButton = findViewById(R.id.activity_animals_auto_play);
        canSpeakWord = false;
        animalImage.setOnClickListener(this);
        wordView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        autoPlayButton.setOnClickListener(this);

        LocaleUtils.applyLocale(this);

        AdInterstitialHelper.preload();
        touchOverlay = findViewById(R.id.touch);
        isPlaying = false;

        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        ImageLoader.loadDrawable(R.drawable.ic_chevron_left, (ImageRequestBuilder2) Glide.with(this)).into(backButton);
        ImageLoader.loadDrawable(R.drawable.ic_chevron_rigth, (ImageRequestBuilder2) Glide.with(this)).into(nextButton);

        // Touches on the overlay are consumed in onTouch, so they don't reach the views beneath
        // it.
        touchOverlay.setOnTouchListener(this);
        handler = new Handler();
        // Runs a DelayedRunnable one second after creation; onDestroy removes it if it is still
        // pending.
        handler.postDelayed(new DelayedRunnable(9,this), 1000);


        // Restores the last word the player reached, taken from the progress record.
        wordIndex = progressStore.getLastIndexUse();
            isPlaying = false;

        LocaleUtils.applyLocale(this);
        wordCount = AppConstants.getAnimalCount();

        loadWord();
        AppContainer.get(this).getLanguageDao().updateProgress(progressId, wordIndex, this);
            pendingTask = new ActionCallback(this, 6);
        // Registered with this activity as lifecycle owner, so the back-press callback goes away
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }
    @Override
    public final void onDestroy() {
        // Cancels the auto-play timer and pending handler messages so neither calls back into a
        // destroyed activity, then removes the banner.
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
            autoPlayTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adContainer);
        // Leaving the screen ends auto-play, shows the arrows again and pauses the sounds. The
        // spelling timer delayTimer is cancelled here, but autoPlayTimer is not.
        isPlaying = false;
        updatePlayButton();
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        backButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        SoundManager.getInstance().pause();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        LocaleUtils.applyLocale(this);
        // Coming back always starts in the stopped state with the play icon, after the locale is
        // applied again.
        isPlaying = false;
        updatePlayButton();
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adContainer);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves only the record id; the word index is restored from the record itself in onCreate.
        outState.putInt("id_progress",progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The overlay consumes every touch. For any other view the first id is stored, and true is
        // still returned.
        if (v.getId() == touchOverlay.getId()) {
            return true;
        }

        if (lastTouchedId == 0) {
            lastTouchedId = v.getId();
        }

        v.getId();
            return true;
    }
}
