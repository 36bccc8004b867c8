/*
 * Runs a three-row fill-in-the-blank letter game: each row shows a picture and a word whose second
 * character is hidden, plus three letter buttons, one of which holds the hidden letter. newRound
 * picks three word indices and uses each index for a word, a picture and a sound, which getWord,
 * getImageResId and getAudioId build lazily from four parts each. The static handleRow1Choice,
 * handleRow2Choice and handleRow3Choice judge a chosen letter for their row; on a match they
 * record progress, lock the row and raise the shared solvedCount, and the third solve plays the
 * word's sound with a callback object. onCreate binds views and listeners, registers a progress
 * record and then starts the first round. onRestart starts a fresh round, and onStop, onPause and
 * onDestroy pause or release sounds, ads and pending handler work.
 */
package com.prisavan.learnarabic.Game;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import unnamed.ViewDropListener;
import unnamed.CallbackDispatcher3;
import unnamed.RequestCallback;
import unnamed.MultiPurposeHandler;
import unnamed.LocalizedActivity;
import unnamed.TaggedHolder;
import unnamed.RequestBody;
import unnamed.CallbackDispatcher4;
import unnamed.SoundManager;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.MediaType;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ChoiceClickListener;
import unnamed.ErrorLogger2;
import unnamed.LetterData;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

public class Complete_Blanks_All extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * All picture resource ids in one array, built on the first getImageResId call; newRound uses
     * its length as the range for word indices, so that call must come first.
     */
    public int[] imageIds;
    /**
     * Sound resource ids, built on the first getAudioId call in the same part order as imageIds.
     */
    public int[] audioIds;
    /**
     * Word list filled lazily by getWord; entries are read back as String.
     */
    public ArrayList wordList;
    /**
     * Rows answered correctly in the current round, from 0 to 3; set back to 0 by newRound and
     * when the third row is solved.
     */
    public int solvedCount;
    /**
     * Letter buttons, three per row (A, B, C); their text comes from shuffleOrder, selected marks
     * a wrong pick and activated marks the correct one.
     */
    public TextView choice1A;
    public TextView choice1B;
    public TextView choice1C;
    public TextView choice2A;
    public TextView choice2B;
    public TextView choice2C;
    public TextView choice3A;
    public TextView choice3B;
    public TextView choice3C;
    /**
     * Shows the word with its second character masked, then the full word in green once the row is
     * solved.
     */
    public TextView wordView1;
    public TextView wordView2;
    public TextView wordView3;
    /**
     * Picture of each row's word, set from getImageResId with that row's index.
     */
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    /**
     * Made visible and played by showWinAnimation.
     */
    public LottieAnimationView winAnimation;
    /**
     * Per-row status shapes: reset to shapblack_op50 by newRound, shap_green on a correct letter,
     * shapeshap on a wrong one.
     */
    public ImageButton statusButton1;
    public ImageButton statusButton2;
    public ImageButton statusButton3;
    /**
     * Root layout; its direction is forced in onCreate for Arabic and it is made visible again in
     * onRestart.
     */
    public ConstraintLayout rootLayout;
    /**
     * Holds the banner ad; it is paused in onPause and cleared in onDestroy.
     */
    public FrameLayout adContainer;
    /**
     * Correct hidden letter of each row, the second character of its word, kept as a one-character
     * String so it can be compared with the tapped text.
     */
    public String firstBlank;
    public String secondBlank;
    public String thirdBlank;
    /**
     * Full words of the three rows, shown in place of the masked text once a row is solved.
     */
    public String firstWord;
    public String secondWord;
    public String thirdWord;
    /**
     * Home icon whose click opens the interstitial ad.
     */
    public ImageView finishButton;
    /**
     * Set just before the interstitial opens from finishButton, so the onStop that follows skips
     * AdInterstitialHelper.pause; cleared in onCreate and onRestart.
     */
    public boolean isAdShown;
    /**
     * Word index of each row, shared by getWord, getImageResId and getAudioId and passed to
     * updateProgressScore.
     */
    public int firstarrayBlannk;
    public int secondCarrayBlannk;
    public int thirdarrayBlannk;
    /** Wrong taps counted with each solved row (none are counted yet: 0). */
    public int initialflag;
    /**
     * Overlay view whose touches onTouch consumes.
     */
    public View touchView;
    /**
     * Progress record made by saveActivity in onCreate, sized by the number of pictures.
     */
    public ProgressRecord progressRecord;
    /**
     * Letter pools for the wrong choices; getAlphabet picks one by app language.
     */
    public final String arabicLetters = "اأبتثجحخدذرزسشصضطظعغفقكلمنهوي";
    public final String englishLetters = "abcdefghijklmnopqrstuvwxyz";
    public final String spanishLetters = "abcdefghijklmnñopqrstuvwxyóüz";

    /**
     * Picks the distractor letters by language: English and Spanish get their own lists, while
     * Arabic and any other language fall back to arabicLetters.
     */
    public final String getAlphabet() {
        String language = unnamed.LocaleUtils.getLanguage(this);
        int languageFlag = unnamed.AppConstants.initFlag;
        String resultText = arabicLetters;
        if (language.equals("ar")) {
            resultText = arabicLetters;
        } else if (unnamed.LocaleUtils.getLanguage(this).equals("en")) {
            resultText = englishLetters;
        } else if (unnamed.LocaleUtils.getLanguage(this).equals("es")) {
            resultText = spanishLetters;
        }
        return resultText;
    }

    /**
     * Builds wordList from four parts on first use, or again whenever it is empty, so index n
     * lines up with picture n and sound n; an index past the end gives an empty String.
     */
    public final String getWord(int index) {
        if (wordList == null || wordList.isEmpty()) {
            wordList = new ArrayList();
            wordList.addAll(Arrays.asList(unnamed.AppConstants.getWords1()));
            wordList.addAll(Arrays.asList(unnamed.AppConstants.getWords2()));
            wordList.addAll(Arrays.asList(unnamed.AppConstants.getWords3()));
            wordList.addAll(Arrays.asList(unnamed.AppConstants.getWords4()));
        }
        if (index < wordList.size()) {
            return (String) wordList.get(index);
        }
        return "";
    }

    /**
     * Built once, on first call. Later parts are placed after earlier ones, so part2 starts at
     * part1.length, as in the word and sound lists, and one index names one thing in all three.
     * An index past the end returns 0.
     */
    public final int getImageResId(int index) {
        if (imageIds == null) {
            int[] part1 = unnamed.AppConstants.getImages1();
            int[] part2 = unnamed.AppConstants.getImages2();
            int[] part3 = unnamed.AppConstants.getImages3();
            int[] part4 = unnamed.AppConstants.getImages4();
            imageIds = new int[part1.length + part2.length + part3.length + part4.length];
            System.arraycopy(part1, 0, imageIds, 0, part1.length);
            System.arraycopy(part2, 0, imageIds, part1.length, part2.length);
            System.arraycopy(part3, 0, imageIds, part1.length + part2.length, part3.length);
            System.arraycopy(part4, 0, imageIds, part1.length + part2.length + part3.length, part4.length);
        }
        if (index < imageIds.length) {
            return imageIds[index];
        }
        return 0;
    }

    /**
     * Same lazy four-part join as getImageResId, for sounds; the 0 returned for an index past the
     * end is what the row handlers test before playing anything.
     */
    public final int getAudioId(int index) {
        if (audioIds == null) {
            int[] part1 = unnamed.AppConstants.getSounds1();
            int[] part2 = unnamed.AppConstants.getSounds2();
            int[] part3 = unnamed.AppConstants.getSounds3();
            int[] part4 = unnamed.AppConstants.getSounds4();
            audioIds = new int[part1.length + part2.length + part3.length + part4.length];
            System.arraycopy(part1, 0, audioIds, 0, part1.length);
            System.arraycopy(part2, 0, audioIds, part1.length, part2.length);
            System.arraycopy(part3, 0, audioIds, part1.length + part2.length, part3.length);
            System.arraycopy(part4, 0, audioIds, part1.length + part2.length + part3.length, part4.length);
        }
        if (index < audioIds.length) {
            return audioIds[index];
        }
        return 0;
    }

    /**
     * Refills all three rows in one pass: the loop runs number 0, 1, 2 and each branch resets that
     * row's button states, draws a word index, shows the picture and masked word, and lays out the
     * correct letter with two distractors in a shuffled order. Only the row 0 branch clears all
     * three status shapes and enables all nine buttons.
     */
    public final void newRound() {
        int number = 0;
        // Builds imageIds so that imageIds.length below is never read from a null array.
        getImageResId(0);
        solvedCount = 0;
        while (number < 3) {
            if (number == 0) {
                statusButton3.setImageResource(R.drawable.shapblack_op50);
                statusButton2.setImageResource(R.drawable.shapblack_op50);
                statusButton1.setImageResource(R.drawable.shapblack_op50);
                choice1A.setSelected(false);
                choice1B.setSelected(false);
                choice1C.setSelected(false);
                choice1A.setActivated(false);
                choice1B.setActivated(false);
                choice1C.setActivated(false);
                choice1A.setEnabled(true);
                choice1B.setEnabled(true);
                choice1C.setEnabled(true);
                choice2A.setEnabled(true);
                choice2B.setEnabled(true);
                choice2C.setEnabled(true);
                choice3A.setEnabled(true);
                choice3B.setEnabled(true);
                choice3C.setEnabled(true);
                Random r = new Random();
                // Any index from 0 to imageIds.length - 1; the first row has no earlier row to
                // avoid.
                firstarrayBlannk = r.nextInt(imageIds.length);
                int wordIndex = firstarrayBlannk;
                firstWord = getWord(wordIndex);
                image1.setImageResource(getImageResId(wordIndex));
                // The hidden letter is the word's second char, so every word needs at least two
                // characters for charAt(1) and substring(2).
                firstBlank = String.valueOf(firstWord.charAt(1));
                // For a word "cat" this renders a black "c", a red "...", a space and a black "t",
                // while "a" becomes firstBlank.
                wordView1.setText(Html.fromHtml("<font color=#000000>" + firstWord.substring(0, 1) + "</font><font color=#ff0000>...</font> <font color=#000000>" + firstWord.substring(2) + "</font>"));
                // First distractor: up to three draws, stopping as soon as one differs from the
                // correct letter; the third draw is kept as it is.
                String blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank1.equals(firstBlank)) {
                    blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank1.equals(firstBlank)) {
                        blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    }
                }
                // Second distractor: up to four draws, stopping once one differs from both the
                // correct letter and blank1; the fourth draw is kept as it is.
                String blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank2.equals(firstBlank) || blank2.equals(blank1)) {
                    blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank2.equals(firstBlank) || blank2.equals(blank1)) {
                        blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        if (blank2.equals(firstBlank) || blank2.equals(blank1)) {
                            blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        }
                    }
                }
                // temp[0] is always the correct letter and order maps buttons A, B and C to temp
                // slots; with order {1, 2, 0}, A gets blank1, B gets blank2 and C gets the correct
                // letter.
                int[] order = shuffleOrder();
                String[] temp = new String[]{firstBlank, blank1, blank2};
                choice1A.setText(temp[order[0]]);
                choice1B.setText(temp[order[1]]);
                choice1C.setText(temp[order[2]]);
            } else if (number == 1) {
                choice2A.setSelected(false);
                choice2B.setSelected(false);
                choice2C.setSelected(false);
                choice2A.setActivated(false);
                choice2B.setActivated(false);
                choice2C.setActivated(false);
                choice2A.setEnabled(true);
                choice2B.setEnabled(true);
                choice2C.setEnabled(true);
                Random r = new Random();
                // Up to four draws to get an index different from row 1's, so two rows rarely show
                // the same word; the last draw is kept.
                secondCarrayBlannk = r.nextInt(imageIds.length);
                if (secondCarrayBlannk == firstarrayBlannk) {
                    secondCarrayBlannk = r.nextInt(imageIds.length);
                    if (secondCarrayBlannk == firstarrayBlannk) {
                        secondCarrayBlannk = r.nextInt(imageIds.length);
                        if (secondCarrayBlannk == firstarrayBlannk) {
                            secondCarrayBlannk = r.nextInt(imageIds.length);
                        }
                    }
                }
                int wordIndex = secondCarrayBlannk;
                secondWord = getWord(wordIndex);
                image2.setImageResource(getImageResId(wordIndex));
                secondBlank = String.valueOf(secondWord.charAt(1));
                wordView2.setText(Html.fromHtml("<font color=#000000>" + secondWord.substring(0, 1) + "</font><font color=#ff0000>...</font> <font color=#000000>" + secondWord.substring(2) + "</font>"));
                String blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank1.equals(secondBlank)) {
                    blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank1.equals(secondBlank)) {
                        blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    }
                }
                String blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank2.equals(secondBlank) || blank2.equals(blank1)) {
                    blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank2.equals(secondBlank) || blank2.equals(blank1)) {
                        blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        if (blank2.equals(secondBlank) || blank2.equals(blank1)) {
                            blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        }
                    }
                }
                int[] order = shuffleOrder();
                String[] temp = new String[]{secondBlank, blank1, blank2};
                choice2A.setText(temp[order[0]]);
                choice2B.setText(temp[order[1]]);
                choice2C.setText(temp[order[2]]);
            } else if (number == 2) {
                choice3A.setSelected(false);
                choice3B.setSelected(false);
                choice3C.setSelected(false);
                choice3A.setActivated(false);
                choice3B.setActivated(false);
                choice3C.setActivated(false);
                choice3A.setEnabled(true);
                choice3B.setEnabled(true);
                choice3C.setEnabled(true);
                Random r = new Random();
                // Same redraw rule as row 2, now avoiding both earlier indices.
                thirdarrayBlannk = r.nextInt(imageIds.length);
                int candidate = thirdarrayBlannk;
                if (candidate == firstarrayBlannk || candidate == secondCarrayBlannk) {
                    thirdarrayBlannk = r.nextInt(imageIds.length);
                    candidate = thirdarrayBlannk;
                    if (candidate == firstarrayBlannk || candidate == secondCarrayBlannk) {
                        thirdarrayBlannk = r.nextInt(imageIds.length);
                        candidate = thirdarrayBlannk;
                        if (candidate == firstarrayBlannk || candidate == secondCarrayBlannk) {
                            thirdarrayBlannk = r.nextInt(imageIds.length);
                        }
                    }
                }
                int wordIndex = thirdarrayBlannk;
                thirdWord = getWord(wordIndex);
                image3.setImageResource(getImageResId(wordIndex));
                thirdBlank = String.valueOf(thirdWord.charAt(1));
                wordView3.setText(Html.fromHtml("<font color=#000000>" + thirdWord.substring(0, 1) + "</font><font color=#ff0000>...</font> <font color=#000000>" + thirdWord.substring(2) + "</font>"));
                String blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank1.equals(thirdBlank)) {
                    blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank1.equals(thirdBlank)) {
                        blank1 = ImageLoader.randomLetter(this, r, getAlphabet());
                    }
                }
                String blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                if (blank2.equals(thirdBlank) || blank2.equals(blank1)) {
                    blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                    if (blank2.equals(thirdBlank) || blank2.equals(blank1)) {
                        blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        if (blank2.equals(thirdBlank) || blank2.equals(blank1)) {
                            blank2 = ImageLoader.randomLetter(this, r, getAlphabet());
                        }
                    }
                }
                int[] order = shuffleOrder();
                String[] temp = new String[]{thirdBlank, blank1, blank2};
                choice3A.setText(temp[order[0]]);
                choice3B.setText(temp[order[1]]);
                choice3C.setText(temp[order[2]]);
            }
            number++;
        }
    }

    /**
     * Returns one of four fixed permutations of 0, 1, 2, each a new array per call. Slot 0 of the
     * caller's letters is the correct one, so the correct letter lands on button C for the first
     * two options, on A for the third and on B for the fourth. Any result of
     * RandomUtils.nextInt(4) other than 0, 1 or 2 gives the fourth.
     */
    public static int[] shuffleOrder() {
        int[] option1 = {2, 1, 0};
        int[] option2 = {1, 2, 0};
        int[] option3 = {0, 2, 1};
        int[] option4 = {2, 0, 1};
        int choice = RandomUtils.nextInt(4);
        if (choice == 0) return option1;
        else if (choice == 1) return option2;
        else if (choice == 2) return option3;
        else return option4;
    }

    /**
     * Only finishButton reacts. isAdShown is set before the interstitial opens, and the
     * TaggedHolder carries tag 5, this activity and the tapped view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == finishButton.getId()) {
            isAdShown = true;
            interstitialAd.show_ads(this, new TaggedHolder(5, this, v));
        }
    }

    /**
     * Judges a letter chosen in row 1 against firstBlank. On a match it records progress for the
     * row's word index with initialflag, disables all three buttons, and shows the full word in
     * opaque green (-16711936 is 0xFF00FF00) with the green status shape. It also marks the tapped
     * view activated and counts the solve. On a miss it shows the shapeshap status, marks the
     * tapped view selected and disables only that button, so the other letters can still be tried,
     * then plays one of three wrong-answer sounds.
     */
    public static void handleRow1Choice(Complete_Blanks_All all, String chosen, TextView textView) {
        if (chosen.equals(all.firstBlank)) {
            AppContainer.get(all).getLanguageDao().updateProgressScore(all.progressId, all.firstarrayBlannk, all, all.initialflag);
            all.choice1B.setEnabled(false);
            all.choice1A.setEnabled(false);
            all.choice1C.setEnabled(false);
            all.wordView1.setText(all.firstWord);
            all.wordView1.setTextColor(-16711936);
            all.statusButton1.setImageResource(R.drawable.shap_green);
            textView.setActivated(true);
            all.solvedCount++;
            // Third solve of the round: the counter goes back to 0 and the sound plays with a
            // MultiPurposeHandler(11) callback; when getAudioId gives 0, nothing plays and that
            // callback is not handed on.
            if (all.solvedCount == 3) {
                all.solvedCount = 0;
                if (all.getAudioId(all.firstarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.firstarrayBlannk), new MultiPurposeHandler(11, all));
                }
            } else {
                if (all.getAudioId(all.firstarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.firstarrayBlannk));
                }
            }
        } else {
            all.statusButton1.setImageResource(R.drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            SoundManager.getInstance().play(all, unnamed.LocaleUtils.getWrongSounds(all)[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Row 2 counterpart of handleRow1Choice, using secondBlank, secondCarrayBlannk and a
     * CallbackDispatcher4(12) on the third solve; the UI steps run in a different order but end in
     * the same state.
     */
    public static void handleRow2Choice(Complete_Blanks_All all, String chosen, TextView textView) {
        if (chosen.equals(all.secondBlank)) {
            AppContainer.get(all).getLanguageDao().updateProgressScore(all.progressId, all.secondCarrayBlannk, all, all.initialflag);
            all.wordView2.setText(all.secondWord);
            all.wordView2.setTextColor(-16711936);
            textView.setActivated(true);
            all.statusButton2.setImageResource(R.drawable.shap_green);
            all.choice2A.setEnabled(false);
            all.choice2B.setEnabled(false);
            all.choice2C.setEnabled(false);
            all.solvedCount++;
            // Whichever row is solved last brings the count to 3, so each row handler carries its
            // own completion callback.
            if (all.solvedCount == 3) {
                all.solvedCount = 0;
                if (all.getAudioId(all.secondCarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.secondCarrayBlannk), new CallbackDispatcher4(12, all));
                }
            } else {
                if (all.getAudioId(all.secondCarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.secondCarrayBlannk));
                }
            }
        } else {
            all.statusButton2.setImageResource(R.drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            SoundManager.getInstance().play(all, unnamed.LocaleUtils.getWrongSounds(all)[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Row 3 counterpart, using thirdBlank, thirdarrayBlannk and CallbackDispatcher3(12) on the
     * third solve; solvedCount is raised before the buttons are disabled, but the check comes only
     * after all UI steps.
     */
    public static void handleRow3Choice(Complete_Blanks_All all, String chosen, TextView textView) {
        if (chosen.equals(all.thirdBlank)) {
            AppContainer.get(all).getLanguageDao().updateProgressScore(all.progressId, all.thirdarrayBlannk, all, all.initialflag);
            textView.setActivated(true);
            all.solvedCount++;
            all.choice3A.setEnabled(false);
            all.choice3B.setEnabled(false);
            all.choice3C.setEnabled(false);
            all.statusButton3.setImageResource(R.drawable.shap_green);
            all.wordView3.setText(all.thirdWord);
            all.wordView3.setTextColor(-16711936);
            if (all.solvedCount == 3) {
                all.solvedCount = 0;
                if (all.getAudioId(all.thirdarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.thirdarrayBlannk), new CallbackDispatcher3(12, all));
                }
            } else {
                if (all.getAudioId(all.thirdarrayBlannk) != 0) {
                    SoundManager.getInstance().play(all, all.getAudioId(all.thirdarrayBlannk));
                }
            }
        } else {
            textView.setEnabled(false);
            all.statusButton3.setImageResource(R.drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            SoundManager.getInstance().play(all, unnamed.LocaleUtils.getWrongSounds(all)[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Shows the win view with one of three CELEBRATION_ANIMATIONS, attaches a ViewDropListener(6)
     * and starts playback.
     */
    public static void showWinAnimation(Complete_Blanks_All all) {
        all.winAnimation.setVisibility(View.VISIBLE);
        all.winAnimation.setAnimation(LetterData.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
        all.winAnimation.addAnimatorListener(new ViewDropListener(6, all));
        all.winAnimation.playAnimation();
    }

    /**
     * Order matters: getImageResId(0) runs before saveActivity so imageIds.length is ready as the
     * record size, and all views and listeners are bound before newRound writes into them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_complete_blanks_old);
        touchView = findViewById(R.id.touch);
        finishButton = (ImageView) findViewById(R.id.finish);
        unnamed.LocaleUtils.getLanguage(this);
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        touchView.setOnTouchListener(this);
        finishButton.setOnClickListener(this);
        getImageResId(0);
        String iconName = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_complete_blanks_all_ar), 3, 0);
        // On recreation the saved progress id is reused and a record is still made if none is
        // held; on a first start the new record's id becomes progressId.
        if (bundle != null) {
            progressId = bundle.getInt("id_progress");
            if (progressRecord == null) {
                progressRecord = AppContainer.get(this).getProgressDao().saveActivity(imageIds.length, this, iconName);
            }
        } else {
            progressRecord = AppContainer.get(this).getProgressDao().saveActivity(imageIds.length, this, iconName);
            progressId = progressRecord.getId();
        }
        isAdShown = false;
        rootLayout = findViewById(R.id.complete_layout);
        String language = unnamed.LocaleUtils.getLanguage(this);
        int i = unnamed.AppConstants.initFlag;
        if (language.equals("ar")) {
            // 0 is View.LAYOUT_DIRECTION_LTR, so for Arabic the layout is forced left to right
            // instead of mirrored.
            rootLayout.setLayoutDirection(0);
        }
        wordView1 = findViewById(R.id.com_write_name_1);
        wordView2 = findViewById(R.id.com_write_name_2);
        wordView3 = findViewById(R.id.com_write_name_3);
        choice1A = findViewById(R.id.com_write_ltter_1_1);
        choice1B = findViewById(R.id.com_write_ltter_1_2);
        choice1C = findViewById(R.id.com_write_ltter_1_3);
        choice2A = findViewById(R.id.com_write_ltter_2_1);
        choice2B = findViewById(R.id.com_write_ltter_2_2);
        choice2C = findViewById(R.id.com_write_ltter_2_3);
        choice3A = findViewById(R.id.com_write_ltter_3_1);
        choice3B = findViewById(R.id.com_write_ltter_3_2);
        choice3C = findViewById(R.id.com_write_ltter_3_3);

        image1 = findViewById(R.id.com_write_image_1);
        image2 = findViewById(R.id.com_write_image_2);
        image3 = findViewById(R.id.com_write_image_3);

        winAnimation = findViewById(R.id.com_write_win_image);
        statusButton1 = findViewById(R.id.com_write_order_1);
        statusButton2 = findViewById(R.id.com_write_order_2);
        statusButton3 = findViewById(R.id.com_write_order_3);
        solvedCount = 0;
        // Each button gets its own ChoiceClickListener number: 1 to 8 in row order, and 0 for
        // choice3C.
        choice1A.setOnClickListener(new ChoiceClickListener(this, 1));
        choice1B.setOnClickListener(new ChoiceClickListener(this, 2));
        choice1C.setOnClickListener(new ChoiceClickListener(this, 3));
        choice2A.setOnClickListener(new ChoiceClickListener(this, 4));
        choice2B.setOnClickListener(new ChoiceClickListener(this, 5));
        choice2C.setOnClickListener(new ChoiceClickListener(this, 6));
        choice3A.setOnClickListener(new ChoiceClickListener(this, 7));
        choice3B.setOnClickListener(new ChoiceClickListener(this, 8));
        choice3C.setOnClickListener(new ChoiceClickListener(this, 0));
        // A failure in newRound, such as a word shorter than two characters, does not end the
        // activity; it is sent to the server as plain text naming this class and the exception.
        try {
            newRound();
        } catch (Exception e) {
            // report the failure to the server
            String message = " " + getClass().getSimpleName() + "__" + getClass().getName() + "_373_" + e.toString();
            MediaType mediaType = null;
            // If the media type can't be made, the body is created with a null type.
            try {
                mediaType = MediaType.get("text/plain");
            } catch (IllegalArgumentException ignored) {
            }
            RequestBody body = RequestBody.create(mediaType, message);
            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this), body).enqueue(new RequestCallback(19));
        }
        handler = new Handler();
        // DelayedRunnable(24) runs one second after start; onDestroy clears the handler so it
        // cannot run after the activity is gone.
        handler.postDelayed(new DelayedRunnable(24, this), 1000L);
        // Plays the localized spoken directions for this game once at start.
        SoundManager.getInstance().play(this, unnamed.LocaleUtils.getLocalizedSound(this, R.raw.directions_fill_in_the_blanks_with_the_correct));
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2)
                Glide.with(this)).into(finishButton);
        pendingTask = new ActionCallback(this, 20);
        // Back presses go to ActionCallback(20), registered with this activity as lifecycle owner,
        // so it is dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.pendingTask);
    }

    /**
     * Returns true for every touch, so touches on touchView are consumed and don't reach the views
     * beneath it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == touchView.getId()) {
        }
        return true;
    }

    /**
     * Pauses the banner and stops any playing sound before the activity leaves the foreground.
     */
    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adContainer);
        SoundManager.getInstance().stop();
        super.onPause();
    }

    /**
     * Passing null removes every pending Runnable and message on handler, and the banner is
     * removed after that.
     */
    @Override
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adContainer);
        super.onDestroy();
    }

    /**
     * Runs when the activity comes back from a stop. If no interstitial is on screen, ads resume,
     * isAdShown is cleared and a new round replaces the old rows; while an interstitial is still
     * showing, the board is left as it was.
     */
    @Override
    public final void onRestart() {
        if (!interstitialAd.is_showing_ads) {
            AdInterstitialHelper.resume();
            isAdShown = false;
            if (rootLayout != null) {
                rootLayout.setVisibility(View.VISIBLE);
                newRound();
            }
        }
        super.onRestart();
    }

    /**
     * Pauses the interstitial helper on stop, unless the stop comes from opening the ad through
     * finishButton.
     */
    @Override
    public final void onStop() {
        if (!isAdShown) {
            AdInterstitialHelper.pause();
        }
        super.onStop();
    }
}
