/*
 * Runs a spell-the-word game in which a horizontally paging RecyclerView shows one card per word,
 * built from word texts and image IDs that AppConstants supplies and that are cached on first use.
 * The stored progress record picks the starting card. spellNextLetter moves charPosition through
 * the current word, colouring one character red and playing its letter sound. Once it passes the
 * end of the word's letter set, it resets the counters, starts a LetterTimer and replays the word
 * audio. resetWordState and click_adapter restart that cycle for the visible card, and the next
 * and back buttons wrap currentIndex and scroll the list. Text, image, audio and letter-set
 * lookups all take the same word index.
 */
package com.prisavan.learnarabic.Alphabet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.CallbackDispatcher4;
import unnamed.CloudEmitter;
import unnamed.ErrorLogger2;
import unnamed.ImageLoader;
import unnamed.ImageRequestManager;
import unnamed.LetterTimer;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiTypeAdapter;
import unnamed.MultiTypeCallback;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.ProgressRecord;
import unnamed.ResetCallback;
import unnamed.ScrollListener;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TaskRunnable;
import unnamed.TimeoutCallback;
import unnamed.WordItem;
import unnamed.WordHolder;

/**
 * Each of the four lookup getters fills its cache on first call and returns an empty or zero value
 * for an index past the end, so callers never have to check bounds above the range.
 */
public class Spell_The_Word extends LocalizedActivity implements View.OnClickListener {

    /**
     * Cache of letter-index arrays, one per word, filled by getLetterSets by joining three
     * locale-chosen groups.
     */
    public int[][] wordLetterSets;
    public int[] imageIds;
    public int[] audioIds;
    public ArrayList<String> wordTexts;
  /**
   * Set from imageIds.length in onCreate, so the image group sizes decide how many cards and
   * navigation positions exist.
   */
  public int wordCount;
    public ConstraintLayout contentLayout;
    public MultiTypeAdapter wordAdapter;
    /**
     * Index of the card being spelled, shared by the getters, the navigation buttons and
     * spellNextLetter.
     */
    public int currentIndex = 0;
    public FrameLayout adsContent;
    public RecyclerView wordList;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public ImageView nextButton, backButton;
    /**
     * Holds the running LetterTimer so stopTimer can cancel it; null when no timer is active.
     */
    public CountDownTimer timer2 = null;
/**
 * Any click dismisses and clears this before the button is handled.
 */
public CloudEmitter pendingAction;



    /**
     * Raw list of WordItem objects that the adapter receives; the click handlers check its size
     * through wordAdapter.items before scrolling.
     */
    public ArrayList wordItems;

    /**
     * Id of the progress record, written to the saved-instance bundle under "id_progress" so a
     * recreated activity can read it back.
     */
    public int savedProgress;
    public ProgressRecord progressStore;

    /**
     * Parses to 0; used as a size threshold and as the layout direction value.
     */
    public static final int ZERO_VALUE = Integer.parseInt("0");



    @Override
    public final void onRestart() {



        super.onRestart();
        // Clears the red highlight and letter counters on the visible card and replays its word
        // audio when the user comes back to the screen.
        resetWordState();
    }

    @Override
    public final void onResume() {


        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);

    }

    @Override
    public final void onPause() {
        // Stopping sound and the timer here also sets isPlaying to false (inside stopTimer), so a
        // tap on a card works again after resuming.
        SoundManager.getInstance().stop();
        Ads_Banner_View.onpasue(adsContent);
        stopTimer();
        super.onPause();
    }

    @Override
    public final void onDestroy() {

        // Drops the delayed TaskRunnable and any other queued messages so none run after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }
    @Override
    public final void onStop() {

        stopTimer();
        super.onStop();

    }


    /**
     * Guard for click_adapter: while true, card taps are ignored so a new spelling cycle can't
     * start over one in progress.
     */
    public boolean isPlaying = false;
    public int wordRound = 0;
    /**
     * Position in the current word's text of the next character to highlight; it doubles as the
     * index into letterIndices.
     */
    public int charPosition = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_the_word);
        // Without the app container the activity can't load its data, so it opens the splash
        // screen and returns before any view is touched.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;

        }



        finishButton = findViewById(R.id.finish);
        adsContent = findViewById(R.id.spell_the_word_ads_content);
        wordList = findViewById(R.id.spell_the_word_recyclerview);
        contentLayout = findViewById(R.id.spell_the_word_content);

        nextButton = findViewById(R.id.spell_the_word_next);
        backButton = findViewById(R.id.spell_the_word_back);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        backButton.setVisibility(View.INVISIBLE);

        wordItems = new ArrayList<>();

        LocaleUtils.applyLocale(this);

        // Called before the loop only to fill imageIds, because wordCount is read from its length
        // on the next line.
        getImageId(0);
       wordCount = imageIds.length;
        // The loop counter is reset first so loopLimitReached counts only this loop's passes.
        LocaleUtils.loopCounter = 0;

        for (int i = 0; i < wordCount && !LocaleUtils.loopLimitReached(); i++) {
            WordItem wordItem = new WordItem();
            wordItem.text = getWordText(i);
            wordItem.imageId = getImageId(i);
            // Stops building items if the activity began closing during the lookups, which keeps
            // getColor from running on a finishing activity.
            if (isFinishing() || isDestroyed()) break;
            wordItem.textColor = getColor(R.color.text_color_black);
            wordItems.add(wordItem);

        }

        AdInterstitialHelper.preload();

        wordAdapter = new MultiTypeAdapter(wordItems, (ImageRequestManager) Glide.with(this));
        LinearLayoutManager wordListLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        wordList.setLayoutManager(wordListLayoutManager);
        wordList.setAdapter(wordAdapter);

        // Snaps the horizontal list to one card at a time, so a single adapter position is the
        // visible word.
        PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
        pageSnapHelper.attachToRecyclerView(wordList);




        String resourceEntryName = getResources().getResourceEntryName(R.drawable.main_icon_spell_the_word_ar);

        String code = ErrorLogger2.buildKey(resourceEntryName, 3, ZERO_VALUE);
        // On recreation the record id comes from the bundle and the record is fetched again; on a
        // fresh start a new record is saved and its id kept for later saving.
        if (savedInstanceState != null) {
            savedProgress = savedInstanceState.getInt("id_progress");
            if (progressStore == null) {
                progressStore = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.progressKey(), this, code);
            }
        } else {
            ProgressRecord progressData = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.progressKey(), this, code);
            progressStore = progressData;
            savedProgress = progressData.getId();
        }


        // A value of 0 is View.LAYOUT_DIRECTION_LTR, so card order runs left to right in every
        // locale and matches the adapter index order.
        wordList.setLayoutDirection(ZERO_VALUE);
        // Resumes at the last card the stored progress recorded, then the nav buttons and scroll
        // position are brought into line with it.
        currentIndex = progressStore.getLastIndexUse();


        updateNavButtons();
        wordList.scrollToPosition(currentIndex);


        wordList.addOnScrollListener(new ScrollListener(this, pageSnapHelper, wordListLayoutManager,1));



        handler = new Handler();
        handler.postDelayed(new TaskRunnable(28,this), 1000);

        // Set before the opening audio so taps on a card can't restart spelling while the
        // directions and first word are playing.
        isPlaying = true;
        // Passes both the localized directions sound and the current word's audio to the sound
        // manager, with a callback that receives this activity.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_spell_the_word), getAudioId(currentIndex),new CallbackDispatcher4(29,this));

        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestManager) Glide.with(this)).into(finishButton);




        pendingTask = new BackPressHandler(this, 19);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", savedProgress);
        super.onSaveInstanceState(outState);
    }

    /**
     * Works only on the card currently bound at currentIndex and returns without change if its
     * view holder isn't laid out. Example for a two-letter word with a letter set of length 2: the
     * first call highlights character 0 and sets charPosition to 1, the second highlights
     * character 1 and sets it to 2, and the third sees 2 >= 2, resets to 0, starts the timer and
     * replays the whole word.
     */
    public static void spellNextLetter(Spell_The_Word hostActivity) {
        WordHolder wordViewHolder = (WordHolder) hostActivity.wordList.findViewHolderForAdapterPosition(hostActivity.currentIndex);
        if (wordViewHolder == null) return;

        int[] letterSets = hostActivity.getLetterSets(hostActivity.currentIndex);
        // Past the last letter, the cycle ends: counters are reset for the next round and
        // isPlaying is held true while the word audio plays.
        if (hostActivity.charPosition >= letterSets.length) {
            hostActivity.charPosition = 0;
            hostActivity.wordRound = 0;
            hostActivity.timer2 = new LetterTimer(hostActivity, wordViewHolder).start();
            hostActivity.isPlaying = true;
            SoundManager.getInstance().play(hostActivity, hostActivity.getAudioId(hostActivity.currentIndex), new TimeoutCallback(1,hostActivity));
            return;
        }

        // Loaded once per word; resetWordState clears it so the next word's set is fetched.
        if (hostActivity.letterIndices == null) {
            hostActivity.letterIndices = hostActivity.getLetterSets(hostActivity.currentIndex);
        }

        CharSequence wordWithSpaces = hostActivity.getWordText(hostActivity.currentIndex);
            if (hostActivity.charPosition < wordWithSpaces.length()) {
                char charAt = wordWithSpaces.charAt(hostActivity.charPosition);
                // Spaces are skipped so the highlight lands on the next letter
                if (String.valueOf(charAt).equals(" ")) {
                    hostActivity.charPosition++;
                    charAt = wordWithSpaces.charAt(hostActivity.charPosition);
                }
                // Indexed by character position, not letter count, so the letter set needs an
                // entry for every position the word's text can reach, including spaces.
                int letter = hostActivity.letterIndices[hostActivity.charPosition];
                // Either of the two characters compared here plays AppConstants.hamzaSound instead
                // of the sound looked up from the letter index.
                int voice = (String.valueOf(charAt).equals("ئ") || String.valueOf(charAt).equals("ء")) ? AppConstants.hamzaSound : AppConstants.getLetterSound(letter);

                SoundManager.getInstance().play(hostActivity, voice, new MultiTypeCallback(29,hostActivity));
                // A fresh span on unstyled text each time, so only the current character stays red
                // and the previous highlight is dropped.
                SpannableString text = new SpannableString(hostActivity.getWordText(hostActivity.currentIndex));
                if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                    int color = hostActivity.getColor(R.color.red_lettr_frag);
                    text.setSpan(new ForegroundColorSpan(color), hostActivity.charPosition, hostActivity.charPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordViewHolder.word.setText(text);
                    // The position only advances when the colour was applied; if the activity is
                    // closing, the sound has still been requested but the same character would be
                    // tried again.
                    hostActivity.charPosition++;
                }
            }
    }


    public final void stopTimer() {
    // Clearing isPlaying here re-enables card taps whenever spelling is interrupted by pause, stop
    // or navigation.
    isPlaying=false;
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;

        }
    }


    /**
     * The last-index check comes first, so with a single word (index 0 is also the last) next is
     * hidden and back is shown. With ten words, index 9 hides next, index 0 hides back, and any
     * index between shows both.
     */
    public final void updateNavButtons() {
        if (wordCount - 1 == currentIndex) {
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
        else if(currentIndex == 0){
            backButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
 else {
            nextButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }


    }

    public final void resetWordState() {
        WordHolder holder = (WordHolder) wordList.findViewHolderForAdapterPosition(currentIndex);
        if (holder == null) return;

        TextView textView = holder.word;
        // Converting to a plain String drops the red ForegroundColorSpan, putting the word back to
        // its default colour.
        SpannableString resetText = new SpannableString(textView.getText().toString());
        textView.setText(resetText);

        letterIndices = null;
        charPosition = 0;
        wordRound = 0;

        // Replaying the word audio starts the next spelling round; nothing here runs if the card's
        // holder wasn't found.
        SoundManager.getInstance().play(this, getAudioId(currentIndex), new ResetCallback(1,this));
    }
    public int[] letterIndices;

    /**
     * Retrieves the letter sets for the current word.
     * @param index Index of the word.
     * @return Array of letter indices.
     */
    public final int[] getLetterSets(int index) {
        if (wordLetterSets == null) {
            // Load letter sets from various sources based on locale
            int[][] defaultLetters = AppConstants.alfLettersAr;
            // An unknown language falls back to the Arabic groups; for "es" the first group is
            // empty, so every word's letter set comes from the other two groups.
            int[][] Lang = AppConstants.language.equals("ar") ? AppConstants.alfLettersAr :
                    AppConstants.language.equals("en") ? AppConstants.alfLettersEn :
                            AppConstants.language.equals("es") ? AppConstants.alfLettersEs : defaultLetters;
            int[][] Ar = AppConstants.language.equals("ar") ? AppConstants.arCharLettersAr :
                    AppConstants.language.equals("en") ? AppConstants.arCharLettersEn :
                            AppConstants.language.equals("es") ? AppConstants.arCharLettersEs : AppConstants.arCharLettersAr;
            int[][] En = AppConstants.language.equals("ar") ? AppConstants.digLettersAr :
                    AppConstants.language.equals("en") ? AppConstants.digLettersEn :
                            AppConstants.language.equals("es") ? new int[0][0] : AppConstants.digLettersAr;

            // Combine all sets into wordLetterSets
            int totalLength = En.length + Lang.length + Ar.length;
            wordLetterSets = new int[totalLength][];
            System.arraycopy(En, 0, wordLetterSets, 0, En.length);
            System.arraycopy(Lang, 0, wordLetterSets, En.length, Lang.length);
            System.arraycopy(Ar, 0, wordLetterSets, En.length + Lang.length, Ar.length);
        }
        // An index past the combined arrays gets an empty set, which makes spellNextLetter treat
        // the word as already finished.
        return index < wordLetterSets.length ? wordLetterSets[index] : new int[0];
    }

    /**
     * Retrieves the word text for the current word.
     * @param index Index of the word.
     * @return Word text as a String.
     */
    public final String getWordText(int index) {

        // An empty list is also rebuilt, so a cleared cache reloads instead of returning "" for
        // every index.
        if (wordTexts == null||wordTexts.isEmpty()) {
            // Load word texts from the three word groups
            wordTexts = new ArrayList<>();
            wordTexts.addAll(Arrays.asList( AppConstants.getWords1()));
            wordTexts.addAll(Arrays.asList( AppConstants.getWords2()));
            wordTexts.addAll(Arrays.asList( AppConstants.getWords3()));



        }
        return index < wordTexts.size() ? wordTexts.get(index) : "";


    }

    /** Retrieves the image resource ID for the current word.
     * @param index Index of the word.
     * @return Image resource ID.
     */
    public final int getImageId(int index) {
        if (imageIds == null) {
            // Load image resources from the three word groups
            int[] alf = AppConstants.getImages2();
            int[] ar_char = AppConstants.getImages3();
            int[] dig = AppConstants.getImages1();
            // Create a new array with the total size: dig + alf + ar_char
            imageIds = new int[dig.length + alf.length + ar_char.length];

            // Copy dig to the beginning of imageIds
            System.arraycopy(dig, 0, imageIds, 0, dig.length);

            // Copy alf after dig in imageIds
            System.arraycopy(alf, 0, imageIds, dig.length, alf.length);

            // Copy ar_char after alf in imageIds
            System.arraycopy(ar_char, 0, imageIds, dig.length + alf.length, ar_char.length);
        }
        return index < imageIds.length ? imageIds[index] : 0;
    }

    /**
     * Retrieves the audio resource ID for the current word.
     * @param index Index of the word.
     * @return Audio resource ID.
     */
    public final int getAudioId(int index) {
        if (audioIds == null) {
            // Load audio resources from the three word groups
            int[] alf = AppConstants.getSounds2();
            int[] ar_char = AppConstants.getSounds3();
            int[] dig = AppConstants.getSounds1();
            // Create a new array with the total size: dig + alf + ar_char
            audioIds = new int[dig.length + alf.length + ar_char.length];

            // Copy dig to the beginning of audioIds
            System.arraycopy(dig, 0, audioIds, 0, dig.length);

            // Copy alf after dig in audioIds
            System.arraycopy(alf, 0, audioIds, dig.length, alf.length);

            // Copy ar_char after alf in audioIds
            System.arraycopy(ar_char, 0, audioIds, dig.length + alf.length, ar_char.length);
        }
        return index < audioIds.length ? audioIds[index] : 0;
    }

    /**
     * Handles image click event in the adapter.
     */
    public void click_adapter(View view) {
        // Ignored while a cycle is playing; otherwise the tap shakes the card and restarts
        // spelling, with isPlaying set before the reset so a second tap is blocked.
        if(!isPlaying) {
            view.startAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.vibration));
            isPlaying = true;
            resetWordState();
        }
    }

    @Override
    public void onClick(View v) {


        int id = v.getId();
        if (pendingAction != null) {
            pendingAction.dismiss();
            pendingAction = null;
        }

        if (id == finishButton.getId()) {
            SoundManager.getInstance().stop();
            // Sound is stopped first so the word audio doesn't keep playing over the click effect
            // as the activity closes.
            SoundPlayer.playEffect(v, R.raw.click_effect);finish();
        }
        else {
        if (id == nextButton.getId()) {stopTimer();
            SoundManager.getInstance().stop();
            // Wraps from the last word to index 0; the timer and sound are stopped first so
            // nothing from the old card carries over.
            currentIndex = (currentIndex >= wordCount - 1) ? 0 : currentIndex + 1;
            charPosition=0;
            updateNavButtons();
            // Scrolling only when the adapter holds items keeps smoothScrollToPosition from
            // targeting a position in an empty list.
            if (((List) wordAdapter.items).size() > ZERO_VALUE)  wordList.smoothScrollToPosition(currentIndex);
        }
        else if(id == backButton.getId()){stopTimer();
            // Wraps from index 0 to the last word, wordCount - 1.
            SoundManager.getInstance().stop();currentIndex = (currentIndex == 0) ? wordCount - 1 :currentIndex - 1;
            charPosition=0;
            updateNavButtons();

            if (((List) wordAdapter.items).size() > ZERO_VALUE)  wordList.smoothScrollToPosition(currentIndex);
        }
    }}


}
