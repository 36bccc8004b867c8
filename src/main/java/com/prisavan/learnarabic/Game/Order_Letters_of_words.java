/*
 * A word-spelling game screen: it shows a picture and a word, deals the word's letters in shuffled
 * order onto up to eleven buttons, and the player taps them to rebuild the word. onCreate binds
 * the views, creates or restores the progress record, fills the word, audio and image tables and
 * calls setupRound. onClick sends each letter tap to addLetter, which fills the next answer slot
 * and checks the answer once every slot is filled. The eraser branch of onClick undoes the last
 * tap. filledCount, answerLetters and answerHistory are shared between these paths and must change
 * together.
 */
package com.prisavan.learnarabic.Game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.CallbackDispatcher3;
import unnamed.AnimationEndListener;
import unnamed.LocalizedActivity;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.LocaleUtils;
import unnamed.ButtonAnimationListener;
import unnamed.BackPressHandler;
import unnamed.LabeledButton;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

public class Order_Letters_of_words extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener{

    public FrameLayout adContainer;
    public LottieAnimationView actionBarAnimation;
    public ImageView finishButton, eraserView;
    public View touchArea;
    public Button letterButton1, letterButton2, letterButton3, letterButton4
            , letterButton5, letterButton6, letterButton7, letterButton8
            , letterButton9, letterButton10, letterButton11;
    public TextView answerView;
    public TextView nameView;
    public ImageView imageView;

    /**
     * Built on first use by concatenating three groups from AppConstants; the same wordIndex is
     * used to look up the audio, the image and the word text.
     */
    public int[] imageResIds, audioResIds;

    public ProgressRecord progressRecord;
    /**
     * wordIndex is the current word's position in the concatenated tables; filledCount is how many
     * answer slots are filled and is also the index of the next slot to fill.
     */
    public int wordIndex, filledCount, defaultAnswerColor;
    public String targetWord;
    /**
     * answerLetters has one entry per letter of targetWord, holding either the chosen letter or
     * the "  .." placeholder for an empty slot.
     */
    public ArrayList wordList, answerLetters;
    /**
     * Holds button_11 first and button_1 last, so the first buttons dealt in setupRound are
     * button_11, button_10 and so on.
     */
    public ArrayList letterButtons;
    /**
     * Set only by the finish button and cleared in onRestart; onStop reads it to decide whether to
     * call AdInterstitialHelper.c().
     */
    public boolean finishing;
    public static final int INITIAL_STATE = 0;


    /**
     * Concatenates the three sound groups once, keeping group order. With groups of 10, 12 and 8
     * entries, index 15 falls in the second group at 15 - 10 = 5. An index past the end returns 0;
     * a negative index is not checked.
     */
    public final int getAudioResId(int wordIndex){
        if(audioResIds == null){
            int[] audio1 = AppConstants.getSounds1();
            int[] audio2 = AppConstants.getSounds2();
            int[] audio3 = AppConstants.getSounds3();
            audioResIds = new int[audio1.length + audio2.length + audio3.length];
            System.arraycopy(audio1, 0, audioResIds, 0, audio1.length);
            System.arraycopy(audio2, 0, audioResIds, audio1.length, audio2.length);
            System.arraycopy(audio3, 0, audioResIds, audio1.length + audio2.length, audio3.length);
        }
        if(wordIndex < audioResIds.length){
            return audioResIds[wordIndex];
        }
        else return 0;
    }

    /**
     * Works like getAudioResId for images; setupRound reads imageResIds.length directly, so this
     * must run before the first round.
     */
    public final int getImageResId(int wordIndex){
        if(imageResIds == null){
            int[] image1 = AppConstants.getImages1();
            int[] image2 = AppConstants.getImages2();
            int[] image3 = AppConstants.getImages3();

            imageResIds = new int[image1.length + image2.length + image3.length];
            System.arraycopy(image1, 0, imageResIds, 0, image1.length);
            System.arraycopy(image2, 0, imageResIds, image1.length, image2.length);
            System.arraycopy(image3, 0, imageResIds, image1.length + image2.length, image3.length);
        }
        if(wordIndex < imageResIds.length){
            return imageResIds[wordIndex];
        }
        else return 0;
    }

    /**
     * The list is rebuilt when it is null or empty, and an index past the end returns "" rather
     * than throwing.
     */
    public final String getWord(int wordIndex){
        if(wordList == null || wordList.isEmpty()){
            wordList = new ArrayList();
            wordList.addAll(Arrays.asList(AppConstants.getWords1()));
            wordList.addAll(Arrays.asList(AppConstants.getWords2()));
            wordList.addAll(Arrays.asList(AppConstants.getWords3()));
        }
        if(wordIndex < wordList.size()){
            return (String) wordList.get(wordIndex);
        }
        else return "";
    }

    /**
     * Disables the tapped button so the same tile cannot be used twice, and records the button
     * with its label in answerHistory so that a wrong answer or the eraser can give the letter
     * back.
     */
    public final void addLetter(String letter, Button button){
        button.setEnabled(false);
        LabeledButton frame1 = new LabeledButton();

        Animation buttonAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_center_to_in);
        button.startAnimation(buttonAnim);
        buttonAnim.setAnimationListener(new ButtonAnimationListener(this, button, 0));
        frame1.label = letter;
        frame1.button = button;

        answerHistory.add(frame1);
        // Letters fill the slots left to right in tap order, whichever button they came from.
        answerLetters.set(filledCount,letter);
        // The display is rebuilt from every slot, so any empty slots still show their
        // placeholders.
        StringBuilder word = new StringBuilder();
        for(int i = 0; i < answerLetters.size(); i++) {
            word.append(answerLetters.get(i));
        }
        answerView.setText(word.toString());
        // The button's text is cleared, but the letter survives in the LabeledButton label for
        // restoring.
        button.setText("");
        filledCount++;
        // The answer is checked only when the last slot is filled; by then no placeholders remain,
        // so the text is exactly the tapped letters joined. For target "cat", tapping t, a, c
        // gives "tac" and takes the wrong branch.
        if(filledCount == targetWord.length()){
            if(answerView.getText().toString().equals(targetWord)) {

                // Records the solved word against the current progress id, together with
                // mistakeCount.
                AppContainer.get(this).getLanguageDao().updateProgressScore(progressId, wordIndex, this, mistakeCount);

                // The eraser is disabled so a correct answer cannot be undone while the word and
                // win sounds play.
                eraserView.setEnabled(false);
                SoundManager.getInstance().play(this, getAudioResId(wordIndex), R.raw.win_kids, new CallbackDispatcher3(27, this));
            }
            else {
                answerView.setTextColor(Color.RED);
                int[] auds = LocaleUtils.getWrongSounds(this);
                // Plays one of the wrong-answer sounds, chosen at random.
                SoundManager.getInstance().play(this, auds[ RandomUtils.nextInt(3)]);

                Animation vibrationAnim = AnimationUtils.loadAnimation(this, R.anim.vibration);
                vibrationAnim.setAnimationListener(new AnimationEndListener(6, this));
                answerView.startAnimation(vibrationAnim);
                // Gives every used letter back to its button. filledCount drops once per history
                // entry, and the history holds exactly the filled slots, so filledCount ends at 0.
                for(int i = 0; i < answerHistory.size(); i++){
                    ((LabeledButton)answerHistory.get(i)).button.setText(((LabeledButton)answerHistory.get(i)).label);
                    ((LabeledButton)answerHistory.get(i)).button.setEnabled(true);
                    Animation buttonAnim2 = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);
                    ((LabeledButton)answerHistory.get(i)).button.startAnimation(buttonAnim2);
                    ((LabeledButton)answerHistory.get(i)).button.setVisibility(View.VISIBLE);
                    filledCount--;
                    answerLetters.set(filledCount, "  ..");
                }
                // The slots are rebuilt as all placeholders so the next try starts from an empty
                // answer of the same length.
                answerHistory.clear();
                answerLetters.clear();
                for(int z = 0; z < targetWord.length(); z++){
                    answerLetters.add("  ..");
                }
            }
        }
    }

    /**
     * Acts as a stack of LabeledButton entries in tap order; its size always matches filledCount.
     */
    public ArrayList answerHistory;
    /**
     * Picks a random word by index, bounded by the image table length, then shows its picture,
     * plays the directions followed by the word, and deals its letters. letterButtons must already
     * be filled, and the word may be at most as long as that list, or the button lookups run past
     * its end.
     */
    public final void setupRound(){
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);
        filledCount = 0;
        answerHistory = new ArrayList();
        int numImages = imageResIds.length;
        answerLetters = new ArrayList();
        wordIndex = RandomUtils.nextInt(numImages);
        // The index is set before this check, but when the activity is closing no sound is played
        // and no view is touched.
        if(isFinishing() || isDestroyed()) return;
        int welcomeResId = LocaleUtils.getLocalizedSound(this, R.raw.directions_arrange_the_letters_of_the_word);
        int wordAudio = getAudioResId(wordIndex);
        SoundManager.getInstance().play(welcomeResId, wordAudio, this);
        targetWord = getWord(wordIndex);
        ((ImageRequestBuilder2) Glide.with(this)).load(getImageResId(wordIndex)).into(imageView);
        if(AppConstants.j == 9) {
            nameView.setVisibility(View.GONE);
        }
        else nameView.setText(targetWord);
        int wordLength = targetWord.length();
        String answerText = "";
        // Shows one placeholder per letter; a 3-letter word shows "  ..  ..  ..". With an empty
        // word the answer text is left unchanged.
        for (int i = 0; i < wordLength; i++) {
            answerLetters.add("  ..");
            answerText = answerText + "  ..";
            answerView.setText(answerText);
        }
        // Buttons past the word length are hidden. For a 4-letter word, button_11 to button_8 stay
        // and button_7 to button_1 are hidden.
        int buttonsToHide = letterButtons.size() - wordLength;
        for(int i = 0; i < buttonsToHide; i++){
            ((Button)letterButtons.get(i + wordLength)).setVisibility(View.GONE);
            ((Button)letterButtons.get(i + wordLength)).clearAnimation();
        }
        // Letter positions are stored 1-based, so the charAt calls below subtract 1.
        ArrayList numbers = new ArrayList(wordLength);
        for (int j = 1; j <= wordLength; j++)
            numbers.add(j);
        Random rand = new Random();
        // The loop runs until numbers is empty, which gives exactly one button per letter.
        for (int k = 0; numbers.size() > 0; k++)   //k is used to keep a separate counter for the buttons, since numbers ArrayList becomes automatically smaller as items are removed from it
        {
            Integer randomNumber = (Integer) ImageLoader.i(numbers, rand);
            ((Button)letterButtons.get(k)).setText(String.valueOf(targetWord.charAt(randomNumber - 1)));
            ((Button)letterButtons.get(k)).setText(String.valueOf(targetWord.charAt(randomNumber - 1)));
            ((Button)letterButtons.get(k)).setVisibility(View.VISIBLE);
            ((Button)letterButtons.get(k)).setAllCaps(false);

            // Each button fades in over 70 ms while moving 15 pixels up, then moves back down over
            // the next 70 ms.
            AnimationSet animTwo = new AnimationSet(true);
            Animation animTwoO = new AlphaAnimation(0.0f, 1.0f);
            animTwoO.setDuration(70);
            Animation animTwoUp = new TranslateAnimation(0.0f, -15f, 0.0f, -15f);
            Animation animTwoDown = new TranslateAnimation(-15f, 0.0f, -15f, 0.0f);
            animTwoUp.setDuration(70);
            animTwoDown.setDuration(70);
            animTwoDown.setStartOffset(70L);
            animTwo.addAnimation(animTwoO);
            animTwo.addAnimation(animTwoUp);
            animTwo.addAnimation(animTwoDown);
            // Staggers the buttons by 100 ms each, so the fourth button (k = 3) starts at 300 ms
            // and they appear one after another.
            animTwo.setStartOffset(k * 100);
            ((Button)letterButtons.get(k)).setEnabled(true);
            ((Button)letterButtons.get(k)).clearAnimation();
            ((Button)letterButtons.get(k)).startAnimation(animTwo);
        }
    }

    /**
     * Public and taking a View, the form used for click handlers named in a layout; it shakes the
     * tapped view and replays the current word's sound.
     */
    public void order_letters_photo(View rootView) {
        rootView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
        SoundManager.getInstance().play(this, getAudioResId(wordIndex));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Integer home_picture = R.drawable.btn_back_home_square_ico_home;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_letters_of_words_old);
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);

        // Drops the last three characters of the resource entry name, so
        // "main_icon_order_letters_of_words_ar" becomes "main_icon_order_letters_of_words", which
        // is used as the key for saveActivity.
        String id_prefix = getResources().getResourceEntryName(R.drawable.main_icon_order_letters_of_words_ar);
        id_prefix = id_prefix.substring(0, id_prefix.length() - 3);

        // The image table has to exist before its length can be passed to saveActivity.
        getImageResId(INITIAL_STATE);
        int count = imageResIds.length;

        // When the activity is recreated, the progress id comes back from the bundle.
        // progressRecord is still null on the new instance, so a record is saved again, but the
        // restored id is kept.
        if(savedInstanceState != null){
            progressId = savedInstanceState.getInt("id_progress");
            if(progressRecord == null) {
                progressRecord = AppContainer.get(this).getProgressDao().saveActivity(count, this, id_prefix);
            }
        }
        else{
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(count, this, id_prefix);
            progressId = progressRecord.getId();
        }

        letterButton1 = (Button) findViewById(R.id.button_1);
        letterButton2 = (Button) findViewById(R.id.button_2);
        letterButton3 = (Button) findViewById(R.id.button_3);
        letterButton4 = (Button) findViewById(R.id.button_4);
        letterButton5 = (Button) findViewById(R.id.button_5);
        letterButton6 = (Button) findViewById(R.id.button_6);
        letterButton7 = (Button) findViewById(R.id.button_7);
        letterButton8 = (Button) findViewById(R.id.button_8);
        letterButton9 = (Button) findViewById(R.id.button_9);
        letterButton10 = (Button) findViewById(R.id.button_10);
        letterButton11 = (Button) findViewById(R.id.button_11);
        touchArea = (View) findViewById(R.id.touch);
        finishButton = (ImageView) findViewById(R.id.finish);
        nameView = (TextView) findViewById(R.id.orderLetters_text_view_name);
        answerView = (TextView) findViewById(R.id.orderLetters_text_view_answer);
        imageView = (ImageView) findViewById(R.id.orderLetters_image_view);
        finishButton.setOnClickListener(this);
        eraserView = (ImageView) findViewById(R.id.eraser);
        finishing = false;
        ((ImageRequestBuilder2) Glide.with(this)).load(home_picture).S().into(finishButton);
        touchArea.setOnTouchListener(this);
        // Stores the answer text's original color before any wrong answer turns it red.
        defaultAnswerColor = answerView.getCurrentTextColor();
        eraserView.setOnClickListener(this);
        letterButton1.setOnClickListener(this);
        letterButton2.setOnClickListener(this);
        letterButton3.setOnClickListener(this);
        letterButton4.setOnClickListener(this);
        letterButton5.setOnClickListener(this);
        letterButton6.setOnClickListener(this);
        letterButton7.setOnClickListener(this);
        letterButton8.setOnClickListener(this);
        letterButton9.setOnClickListener(this);
        letterButton10.setOnClickListener(this);
        letterButton11.setOnClickListener(this);

        letterButtons = new ArrayList();
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);
        actionBarAnimation = findViewById(R.id.lav_actionBar);

        // fill the word, audio and image lookup tables
        getAudioResId(INITIAL_STATE);
        getWord(INITIAL_STATE);
        getImageResId(INITIAL_STATE);

        adContainer = findViewById(R.id.ad_view_container);
        // The handler is kept in a field so that onDestroy can cancel the delayed task if the
        // screen closes within the second.
        handler = new Handler();
        handler.postDelayed(new TaskRunnable(24, this), 1000L);

        // The reversed order decides which buttons setupRound uses first, so for short words the
        // lower-numbered buttons are the ones hidden.
        letterButtons.add(letterButton11);
        letterButtons.add(letterButton10);
        letterButtons.add(letterButton9);
        letterButtons.add(letterButton8);
        letterButtons.add(letterButton7);
        letterButtons.add(letterButton6);
        letterButtons.add(letterButton5);
        letterButtons.add(letterButton4);
        letterButtons.add(letterButton3);
        letterButtons.add(letterButton2);
        letterButtons.add(letterButton1);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(home_picture).S().into(finishButton);
        // Must come after letterButtons is filled, because setupRound indexes into it.
        setupRound();

        // Back presses go through BackPressHandler instead of the default behaviour.
        pendingTask = new BackPressHandler(this, 13);

        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onStart() {
        AdInterstitialHelper.d();
        super.onStart();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.d();
        // Clears the flag so a later stop that does not come from the finish button is handled as
        // leaving the app.
        finishing = false;
        super.onRestart();
    }

    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adContainer);
        // Sound is paused along with the banner so nothing keeps playing in the background.
        SoundManager.getInstance().pause();
        super.onPause();
    }

    @Override
    public final void onStop() {
        // Leaving through the finish button skips AdInterstitialHelper.c().
        if(!finishing) {
            AdInterstitialHelper.c();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy(){
        if(handler != null) {
            // Passing null removes all pending callbacks, including the delayed TaskRunnable
            // posted in onCreate.
            handler.removeCallbacksAndMessages(null);
        }


        Ads_Banner_View.remove_ads(adContainer);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Each letter button passes its current text, which is empty once used; used buttons are
        // disabled, so they cannot send an empty letter.
        if(view.getId() == R.id.button_1) {
            addLetter(letterButton1.getText().toString(), letterButton1);
        }
        else if(view.getId() == R.id.button_2) {
            addLetter(letterButton2.getText().toString(), letterButton2);
        }
        else if(view.getId() == R.id.button_3) {
            addLetter(letterButton3.getText().toString(), letterButton3);
        }
        else if(view.getId() == R.id.button_4) {
            addLetter(letterButton4.getText().toString(), letterButton4);
        }
        else if(view.getId() == R.id.button_5) {
            addLetter(letterButton5.getText().toString(), letterButton5);
        }
        else if(view.getId() == R.id.button_6) {
            addLetter(letterButton6.getText().toString(), letterButton6);
        }
        else if(view.getId() == R.id.button_7) {
            addLetter(letterButton7.getText().toString(), letterButton7);
        }
        else if(view.getId() == R.id.button_8) {
            addLetter(letterButton8.getText().toString(), letterButton8);
        }
        else if(view.getId() == R.id.button_9) {
            addLetter(letterButton9.getText().toString(), letterButton9);
        }
        else if(view.getId() == R.id.button_10) {
            addLetter(letterButton10.getText().toString(), letterButton10);
        }
        else if(view.getId() == R.id.button_11) {
            addLetter(letterButton11.getText().toString(), letterButton11);
        }
        else if(view.getId() == R.id.eraser) {
            StringBuilder word;
            // Does nothing when no letter has been placed. Otherwise it restores the button from
            // the history, drops the last history entry and resets the matching slot.
            if((answerHistory != null) && (answerHistory.size() > 0)) {
                ((LabeledButton) ImageLoader.h(1, answerHistory)).button.setText(((LabeledButton) ImageLoader.h(1, answerHistory)).label);
                ((LabeledButton) ImageLoader.h(1, answerHistory)).button.setEnabled(true);
                Animation buttonAnim2 = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);
                ((LabeledButton) ImageLoader.h(1, answerHistory)).button.startAnimation(buttonAnim2);
                ((LabeledButton) ImageLoader.h(1, answerHistory)).button.setVisibility(View.VISIBLE);
                answerHistory.remove(answerHistory.size() - 1);
                filledCount--;
                // After the decrement, filledCount is the index of the last filled slot; with 3
                // slots filled, slot 2 goes back to "  ..".
                answerLetters.set(filledCount, "  ..");
                word = new StringBuilder();
                for (int i = 0; i < answerLetters.size(); i++) {
                    word.append(answerLetters.get(i));
                }
                answerView.setText(word.toString());
            }
        }
        else if(view.getId() == finishButton.getId()){
            // The flag is set before finish() so that onStop skips the interstitial call.
            finishing = true;
            SoundPlayer.t(view, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if((view.getId() == touchArea.getId())) {

        }
        // Returning true consumes every touch event delivered to touchArea.
        return true;
    }
}
