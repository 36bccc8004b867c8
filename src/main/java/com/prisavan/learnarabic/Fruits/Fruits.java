/*
 * Runs a fruit-word lesson driven by currentIndex, which is the shared cursor into LetterData's
 * fruit arrays. Next and back wrap around the list, and each move is saved with
 * getLanguageDao().updateProgress; onCreate resumes from the progress record's last index.
 * revealNextLetter colors one letter red per call and plays its sound. Once past the last letter
 * it marks the word revealed, speaks the whole word, starts autoPlayTimer and shows the arrows
 * again, after which taps on the word or picture replay its sound. An auto-play mode hides the
 * arrows and plays the word's sound with its own callback. stopTimers, onPause and onDestroy
 * cancel timers, sound and pending callbacks.
 */
package com.prisavan.learnarabic.Fruits;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import unnamed.ActivityRef;
import unnamed.AdInterstitialHelper;
import unnamed.AnimationEndListener2;
import unnamed.AppContainer;
import unnamed.ImageRequestBuilder2;
import unnamed.BackPressHandler;
import unnamed.CallbackDispatcher4;
import unnamed.CloudEmitter;
import unnamed.ErrorLogger2;
import unnamed.ImageLoader;
import unnamed.LetterData;
import unnamed.LetterRevealTimer;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiCallbackListener;
import unnamed.MultiPurposeHandler;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TaskRunnable;

public class Fruits extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {
    public FrameLayout adsContainer;
    /**
     * True while auto-play runs. showWord picks its animation from this flag, and the word and
     * picture replays are skipped while it is set.
     */
    public boolean autoPlaying = false;
    public ImageView wordImage;
    public TextView wordText;
    public Animation wordAnimation;
    public Image_View_Width_Same_Height_By_Width_Default backButton, nextButton, finishButton;
    /**
     * Index of the shown word, kept in 0..wordCount-1 by the wrap-around in onClick.
     */
    public int currentIndex = 0;
    public int wordCount;
    public ImageView autoPlayButton;
    /**
     * Cancelled and cleared by stopTimers and onPause.
     */
    public LetterRevealTimer wordTimer = null;
    public ProgressRecord progress;
    public int id_progress;
    public CloudEmitter hintAnimator;
    /**
     * Started by revealNextLetter once a word is fully spelled; cancelled by stopTimers and
     * onDestroy.
     */
    public CountDownTimer autoPlayTimer;
    /**
     * Gates the word and picture taps. It is set true when a word is fully spelled or auto-play is
     * stopped, and cleared by showWord and by each tap that starts a replay.
     */
    public boolean wordRevealed;
    public ConstraintLayout contentLayout;
    public int touchedViewId = 0;     // 0 = لم يبدأ السحب بعد
    public View touchView;
    public int letterIndex = 0;       // لتتبع الحرف الحالي
    public int revealCount = 0; // عداد لعدد مرات التكرار
    /**
     * Per-letter values for the current word, read at the same index as the word's characters and
     * passed to getCountingVoice. revealNextLetter stops coloring once letterIndex reaches its
     * length.
     */
    public int[] letterPositions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits);

        // When AppContainer reports it is not initialized, the splash activity is started instead
        // and onCreate stops before any view or database lookup.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish(); // تأكد من إنهاء النشاط الحالي
            return; // إيقاف تنفيذ باقي الكود
        }

        finishButton = findViewById(R.id.finish);
        adsContainer = findViewById(R.id.activity_fruits_ads_content);
        wordImage = findViewById(R.id.activity_fruits_image);
        wordText = findViewById(R.id.activity_fruits_word);
        contentLayout = findViewById(R.id.activity_fruits_content);
        wordRevealed = false;
        nextButton = findViewById(R.id.activity_fruits_next);
        backButton = findViewById(R.id.activity_fruits_back);
        autoPlayButton = findViewById(R.id.activity_fruits_auto_play);
        touchView = findViewById(R.id.touch);

        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        autoPlayButton.setOnClickListener(this);
        wordImage.setOnClickListener(this);
        wordText.setOnClickListener(this);

        // The progress record is keyed by a string built from the fruits icon's resource entry
        // name, so renaming that drawable changes the key.
        String pro_name = getResources().getResourceEntryName(R.drawable.main_icon_fruits_ar);
        String cleanedWithUtils = ErrorLogger2.buildKey(pro_name, 3, 0);

        // رفع معرف التقدم
        if (savedInstanceState != null) {
            // After a restore, the id kept in the bundle is used. saveActivity still runs on both
            // paths, with the number of fruit names as its size, so progress is always set.
            id_progress = savedInstanceState.getInt("id_progress");
            progress = AppContainer.getDatabase(this).getProgressDao().saveActivity(LetterData.getFruitNames().length, this, cleanedWithUtils);
        } else {
            progress = AppContainer.getDatabase(this).getProgressDao().saveActivity(LetterData.getFruitNames().length, this, cleanedWithUtils);
            id_progress = progress.getId();
        }

        LocaleUtils.applyLocale(this);
        // إعداد البيانات
        String[] letters = LetterData.getFruitNames();
        wordCount = letters.length;
        AdInterstitialHelper.prepare();

        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);
        ImageLoader.load(R.drawable.ic_chevron_left, (ImageRequestBuilder2) Glide.with(this)).into(backButton);
        ImageLoader.load(R.drawable.ic_chevron_rigth, (ImageRequestBuilder2) Glide.with(this)).into(nextButton);

        touchView.setOnTouchListener(this);
        autoPlaying = false;

        handler = new Handler();
        // TaskRunnable(11) is posted once with a one-second delay; onDestroy clears the handler so
        // it cannot run after the activity is gone.
        handler.postDelayed(new TaskRunnable(11, this), 1000); // 1 ثانية

        // The pulse plays only when the record's help flag is 0: it scales to 1.2 and back at 500
        // ms per pass with 20 repeats after the first, so 21 passes, about 10.5 s.
        if (progress.getShowHelp() == 0) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
            ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(nextButton, scaleX, scaleY);
            scaleAnim.setDuration(500);
            scaleAnim.setRepeatMode(ValueAnimator.REVERSE);
            scaleAnim.setRepeatCount(20);

            // post defers this until the button is laid out, so getX, getY and getWidth hold
            // measured values. For example, a 120 px button at x 800 gives an x of 740 and a size
            // of 144.
            nextButton.post(() -> hintAnimator = new CloudEmitter(
                    contentLayout,
                    contentLayout.getChildCount(),
                    nextButton.getX() - nextButton.getWidth() / 2f,
                    nextButton.getY(),
                    45,
                    (int) (nextButton.getWidth() * 1.2),
                    scaleAnim,
                    this
            ));
        }

        // Resumes at the stored last index, shows that word and writes the same index back at
        // once.
        currentIndex = progress.getLastIndexUse();
        showWord();
        AppContainer.getDatabase(this).getLanguageDao().updateProgress(id_progress, currentIndex, this);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        pendingTask = new BackPressHandler(this, 1);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    public final void showWord() {
        // Taps on the word or picture stay ignored until the new word has been fully spelled.
        wordRevealed = false;

        wordText.clearAnimation();
        wordImage.clearAnimation();

        // The previous animation's listener is detached so it can no longer be called for the new
        // word.
        if (wordAnimation != null) {
            wordAnimation.setAnimationListener(null);
        }

        // Manual mode keeps the picture hidden, plays a sound and zooms the name in with
        // AnimationEndListener2 mode 0. Auto-play instead shows the picture at once, loads it with
        // Glide and slides it to the center with mode 1.
        if (!autoPlaying) {
            wordImage.setVisibility(View.INVISIBLE);

            SoundManager.getInstance().play(Fruits.this, R.raw.wrorn_plus1);

            wordAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            wordAnimation.setAnimationListener(new AnimationEndListener2(this, 0));

            wordText.setText(LetterData.getFruitName(currentIndex));
            wordText.startAnimation(wordAnimation);

        } else {
            wordImage.setVisibility(View.INVISIBLE);
            wordText.setText(LetterData.getFruitName(currentIndex));
            wordAnimation = AnimationUtils.loadAnimation(this, R.anim.up_to_center);
            wordImage.setVisibility(View.VISIBLE);
            ((ImageRequestBuilder2) Glide.with(this)).load(LetterData.getFruitImage(currentIndex)).applyDefaults().into(wordImage);

            wordAnimation.setAnimationListener(new AnimationEndListener2(this, 1));
            wordImage.startAnimation(wordAnimation);
        }
    }

    /**
     * Shows the pause icon while auto-play is on and the play icon otherwise, so it must run after
     * every change to autoPlaying that the user should see.
     */
    public final void updatePlayIcon() {
        if (autoPlaying) {
            autoPlayButton.setImageResource(R.drawable.icon_puase);
        } else {
            autoPlayButton.setImageResource(R.drawable.icon_play);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any click removes the help hint and nulls the field, so the hint is dismissed at most
        // once.
        if (hintAnimator != null) {
            hintAnimator.dismiss();
            hintAnimator = null;
        }
        if (id == finishButton.getId()) {
            SoundPlayer.playEffect(view, R.raw.click_effect);
            finish();
        } else if (id == nextButton.getId()) {
            stopTimers();
            autoPlaying = false;
            SoundManager.getInstance().stop();
            // Both arrows stay hidden until revealNextLetter finishes spelling the new word.
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            // Wraps forward: with 5 words, index 4 goes to 0, and any other index moves up by one.
            if (currentIndex >= wordCount - 1) {
                currentIndex = 0;
                showWord();
            } else {
                currentIndex++;
                showWord();
            }
            // The new index is saved after every step so the next launch resumes on this word.
            AppContainer.getDatabase(this).getLanguageDao().updateProgress(id_progress, currentIndex, this);
        } else if (id == backButton.getId()) {
            stopTimers();
            autoPlaying = false;
            SoundManager.getInstance().stop();

            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            // The wordCount > 0 check keeps an empty list from producing index -1. From index 0 it
            // wraps to the last word, for example 4 when there are 5 words.
            if (wordCount > 0) {
                if (currentIndex == 0) {
                    currentIndex = wordCount - 1;
                    showWord();
                } else {
                    currentIndex--;
                    showWord();

                }
            }
            AppContainer.getDatabase(this).getLanguageDao().updateProgress(id_progress, currentIndex, this);
        } else if (id == autoPlayButton.getId()) {
            stopTimers();

            // Stopping auto-play returns to manual control at once: the arrows and picture are
            // shown and wordRevealed is set, so taps work without re-spelling the word.
            if (autoPlaying) {
                autoPlaying = false;
                nextButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);

                SoundManager.getInstance().stop();
                updatePlayIcon();
                wordText.clearAnimation();
                wordImage.clearAnimation();
                wordImage.setVisibility(View.VISIBLE);
                if (wordAnimation != null) {
                    wordAnimation.setAnimationListener(null);
                }
                wordRevealed = true;
            } else {
                // Starting auto-play hides the arrows and plays the current word's sound with a
                // MultiCallbackListener(17) callback; no new word is shown here.
                autoPlaying = true;
                updatePlayIcon();
                wordText.clearAnimation();
                wordImage.clearAnimation();
                if (wordAnimation != null) {
                    wordAnimation.setAnimationListener(null);
                }
                autoPlaying = true;
                nextButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                SoundManager.getInstance().play(Fruits.this, LetterData.getFruitSound(currentIndex), new MultiCallbackListener(17, this));
            }
        } else if (id == wordText.getId()) {
            // stopTimers runs whenever the word is revealed, even in auto-play, but the replay
            // happens only in manual mode. Clearing wordRevealed blocks further taps until it is
            // set again.
            if (wordRevealed) {
                stopTimers();
                if (!autoPlaying) {
                    wordRevealed = false;
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
                    SoundManager.getInstance().play(Fruits.this, LetterData.getFruitSound(currentIndex), new AnimationEndListener2(Fruits.this, 2));
                }
            }
        } else if (id == wordImage.getId()) {
            // The picture replays the same sound, but with a vibration animation and a different
            // completion callback.
            if (wordRevealed && !autoPlaying) {
                stopTimers();
                wordRevealed = false;
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                SoundManager.getInstance().play(Fruits.this, LetterData.getFruitSound(currentIndex), new MultiPurposeHandler(19, this));
            }
        }
    }

    /**
     * Leaves auto-play, restores the arrows and the play icon and stops any sound, so the screen
     * is in manual mode when it comes back.
     */
    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adsContainer);
        // إزالة listeners وإعادة تعيين الحالة

        if (wordTimer != null) {
            wordTimer.cancel();
            wordTimer = null;
        }
        autoPlaying = false;
        updatePlayIcon();
        backButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        SoundManager.getInstance().stop();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        LocaleUtils.applyLocale(this);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only id_progress is saved. onCreate reads it back on restore, while the word index comes
        // from the progress record.
        outState.putInt("id_progress", id_progress);
        super.onSaveInstanceState(outState);
    }


    /**
     * Resets spelling to the first letter and replaces any red-span text with the plain name, so a
     * cancelled reveal leaves no colored letter, then cancels both timers.
     */
    public final void stopTimers() {
        letterIndex = 0; // إعادة تعيين مؤشر الحرف
        wordText.setText(LetterData.getFruitName(currentIndex));

        if (wordTimer != null) {
            wordTimer.cancel();
            wordTimer = null;
        }
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
            autoPlayTimer = null;
        }
    }

    /**
     * Consumes every touch. Touches on touchView return at once; for any other view, the first
     * touched id is recorded and kept until touchedViewId is reset to 0.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        if (id == touchView.getId()) {
            return true;
        }

        // Remember the first view that was touched
        if (touchedViewId == 0) {
            touchedViewId = view.getId();
        }
        view.getId();

        return true;
    }

    @Override
    public final void onDestroy() {
        // removeCallbacksAndMessages(null) removes every pending runnable, including the delayed
        // TaskRunnable posted in onCreate.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
            autoPlayTimer = null;
        }
        Ads_Banner_View.remove_ads(adsContainer); // Call to clean up ads container

        super.onDestroy();
    }

    /**
     * Advances the spelling by one letter per call. While letterIndex is below the letter count it
     * skips a space, picks a sound, colors that single character red and moves letterIndex on.
     * Once past the last letter it takes the completed-word branch instead.
     */
    public static void revealNextLetter(Fruits fruits) {
        if (fruits.letterIndex < LetterData.getFruitLetters(fruits.currentIndex).length) {
            char currentLetter = LetterData.getFruitName(fruits.currentIndex).charAt(fruits.letterIndex);
            int soundRes = 0;
            // A space is stepped over without its own sound: with a space at index 3, the call
            // made at 3 colors index 4. Only one space is skipped per call.
            if (String.valueOf(currentLetter).equals(" ")) {
                fruits.letterIndex++;
            }
            // letterPositions also bounds the index, since it is read at the same position.
            if (fruits.letterIndex < fruits.letterPositions.length) {
                int actualPosition = fruits.letterPositions[fruits.letterIndex];
                currentLetter = LetterData.getFruitName(fruits.currentIndex).charAt(fruits.letterIndex);
                // The two hamza letters ئ and ء share one fixed sound; every other letter's sound
                // comes from getCountingVoice with its position.
                if (String.valueOf(currentLetter).equals("ئ") || String.valueOf(currentLetter).equals("ء")) {
                    soundRes = R.raw.arar29;
                } else {
                    soundRes = LetterData.getCountingVoice(actualPosition);
                }

                // No sound starts once the activity is finishing or when no resource was chosen.
                // The previous letter's sound is stopped first so the two do not overlap.
                if (!fruits.isFinishing() && soundRes != 0) {
                    SoundManager.getInstance().stop();
                    SoundManager.getInstance().play(fruits, soundRes, new CallbackDispatcher4(18, fruits));
                }

                SpannableString spannableString = new SpannableString(LetterData.getFruitName(fruits.currentIndex));
                ForegroundColorSpan redColorSpan = new ForegroundColorSpan(fruits.getColor(R.color.red_lettr_frag));
                // The span covers only [letterIndex, letterIndex + 1) on a fresh string each call,
                // so exactly one letter is red at a time.
                spannableString.setSpan(redColorSpan, fruits.letterIndex, fruits.letterIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                fruits.wordText.setText(spannableString);
                fruits.letterIndex++;
            }
        } else {
            // الكلمة اكتملت
            fruits.letterIndex = 0;
            // The index is reset for the next spelling and taps are enabled, then autoPlayTimer is
            // started and the whole word is spoken.
            fruits.wordRevealed = true;
            fruits.revealCount = 0; // إعادة تعيين العداد

            fruits.autoPlayTimer = new LetterRevealTimer(fruits, 0);
            fruits.autoPlayTimer.start();
            SoundManager.getInstance().play(fruits, LetterData.getFruitSound(fruits.currentIndex));
            // The word has been spelled: the arrows that next and back hid come back.
            fruits.nextButton.setVisibility(View.VISIBLE);
            fruits.backButton.setVisibility(View.VISIBLE);

        }
    }
}
