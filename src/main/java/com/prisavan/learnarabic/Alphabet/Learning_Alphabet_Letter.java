/*
 * Shows the alphabet one letter per page in a horizontal, snapping list, with a row of tappable
 * letter tabs, and plays each letter's sound or song. onCreate builds the tabs and list items
 * through populateArabicLetters, takes the position from the progress record and starts the first
 * sound. onClick routes every tap: a tab jumps to its letter, next and back step with wrap-around,
 * play toggles auto play, the song button swaps the list between two item sets, and finish closes
 * the screen. All handlers share locked, currentPosition and autoPlayState, and setLocked hides
 * the arrows and locks the list during a step or auto play. Each position change is written back
 * through the language progress store.
 */
package com.prisavan.learnarabic.Alphabet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Castum_View.Recycler_View_Test;
import com.prisavan.learnarabic.Castum_View.TextView_Auto_Center;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.CallbackDispatcher3;
import unnamed.CallbackDispatcher4;
import unnamed.DispatchRunnable2;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LetterItem;
import unnamed.LetterScrollListener;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiPurposeHandler;
import unnamed.MultiTypeAdapter;
import unnamed.MultiTypeCallback;
import unnamed.ProgressRecord;
import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.CloudEmitter;
import unnamed.ErrorLogger2;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

/**
 * Serves as the click listener for the letter tabs and all five buttons, so onClick tells them
 * apart by view id; tab ids are the letter indices 0 to letterCount-1.
 */
public class Learning_Alphabet_Letter extends LocalizedActivity implements View.OnClickListener {

    /**
     * Holds the generated letter tabs, one per letter, in index order.
     */
    public LinearLayout container;
    public Image_View_Width_Same_Height_By_Width_Default finish;
    public FrameLayout ads_banner;

    public ConstraintLayout mainRL;
    public Recycler_View_Test recyclerView;
    public ImageView next;
    public ImageView back;
    public ImageView play;
    public ImageView img_liner;
    /**
     * Built in onCreate from the snap helper and layout manager; detached while a tab jump runs
     * and in onDestroy.
     */
    public LetterScrollListener mScrollListener;
    /**
     * Tabs in index order, so views.get(i) is the tab for letter i; setActiveLetter and
     * clearActiveLetter index into it directly.
     */
    public ArrayList<TextView> views;

    public MultiTypeAdapter adapter;
    /**
     * Song-mode items, built on the first switch to song mode and reused on later switches.
     */
    public ArrayList<LetterItem> latinLetters;
    /**
     * The list passed to the adapter's constructor in onCreate.
     */
    public ArrayList<LetterItem> adapterItems;
    /**
     * Letter-mode items, built once; a non-empty list makes populateArabicLetters skip rebuilding.
     */
    public ArrayList<LetterItem> arabicLetters;
    /**
     * Set from AppConstants.getLetterCount() when items are built; bounds the valid tab ids and
     * the wrap-around in next and back.
     */
    public int letterCount;

    /**
     * Passed as the second argument of the sound call when auto play starts in song mode.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Id of the progress record, restored from saved state or taken from saveActivity; every
     * updateProgress call passes it.
     */
    public int progressId;
    // 0 = letter sounds, 1 = song sounds
    public int soundMode;
    public int extraState;
    // 1 while auto play is running
    public int autoPlayState = 0;
    /** While true, the end of a letter sound unlocks the screen and resets auto play. */
    public boolean soundEnabled = true;
    /**
     * True during a next/back step or auto play; while set, tab taps fall through to the button
     * checks and UpdateButtons does nothing.
     */
    public boolean locked = false;

    /**
     * Index of the selected letter; drives the tab highlight, the list scroll and which sound
     * plays.
     */
    public int currentPosition = 0;

    /**
     * Disposed and cleared at the start of every click and in onStop.
     */
    public CloudEmitter emitter;

    /**
     * Starts a letter sound only when the shared MediaPlayer is absent or not playing, so calls
     * made while a sound runs are dropped; the callback is built around this activity.
     */
    public final void playLetterSound(int resId, int playerType) {
        if (SoundManager.getInstance().mediaPlayer == null || !SoundManager.getInstance().mediaPlayer.isPlaying()) {
            SoundManager.getInstance().play(this, resId, playerType, new MultiTypeCallback(23, this));
        }
    }

    /**
     * Highlights tab i and makes it current; indices outside 0..letterCount-1 are ignored and
     * currentPosition keeps its value. The old tab is not reset here, so callers run
     * clearActiveLetter first.
     */
    public final void setActiveLetter(int i) {
        if (i < letterCount && i >= 0) {
            views.get(i).setBackgroundColor(getColor(R.color.gnt_red));
            views.get(i).setTextColor(getColor(R.color.withe_text));
            views.get(i).setElevation(15.0f);
            currentPosition = i;
        }
    }

    /**
     * The pause icon shows only while auto play runs and the activity is neither destroyed nor
     * finishing; every other case shows the play icon.
     */
    public final void updatePlayIcon() {
        if (autoPlayState == 1 && !isDestroyed() && !isFinishing()) {
            play.setImageResource(R.drawable.icon_puase);
        } else {
            play.setImageResource(R.drawable.icon_play);
        }
    }

    /**
     * Song mode gets the icon color and colored frame; letter mode gets the grey ones.
     */
    public final void updateSongButton() {
        if (soundMode == 1) {
            img_liner.setColorFilter(getColor(R.color.icon_color));
            img_liner.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
        } else {
            img_liner.setColorFilter(getColor(R.color.color_tint_grey));
            img_liner.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
        }
    }

    /**
     * Arrow visibility by position, skipped while locked because setLocked already hid both. With
     * 28 letters, position 27 shows only back, 0 only next, anything between both; with a single
     * letter, position 0 hits the first branch and shows only back.
     */
    public final void UpdateButtons() {
        if (!locked) {
            if (letterCount - 1 == currentPosition) {
                next.setVisibility(View.INVISIBLE);
                back.setVisibility(View.VISIBLE);
            } else if (currentPosition == 0) {

                back.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plays the sound for pos and runs the animation on view, but does nothing during auto play or
     * while locked. setLocked(false) reapplies the arrows; letter mode passes the letter and word
     * sound ids, song mode only the song sound.
     */
    public final void play(int pos, View view, Animation animation) {
        if (autoPlayState == 1) {
            return;
        }
        if (!locked) {
            view.startAnimation(animation);
            setLocked(false);
            autoPlayState = 0;
            updatePlayIcon();
            if (soundMode == 0) {
                playLetterSound(AppConstants.getLetterSound(pos), AppConstants.getWordSound(pos));
            } else {
                SoundManager.getInstance().play(this, AppConstants.getSongSound(pos));
            }
        }
    }

    /**
     * On the first call builds the letter items, adds any missing tabs and highlights the tab at
     * currentPosition; on every call it then replaces the adapter's items with the letter items.
     */
    public final void populateArabicLetters() {
        if (arabicLetters.isEmpty()) {
            letterCount = AppConstants.getLetterCount();

            for (int i = 0; i < letterCount; i++) {
                LetterItem letterItem = new LetterItem();

                letterItem.letterIcon = AppConstants.getLetterIcon(i);
                letterItem.index = i;
                letterItem.word = AppConstants.getWord(i);
                letterItem.image = AppConstants.getWordImage(i);

                arabicLetters.add(letterItem);
                // Tabs serve both modes, so this check keeps a tab row already built by the
                // song-mode path from getting duplicates.
                if (this.container.getChildCount() < letterCount) {
                    TextView_Auto_Center textView = new TextView_Auto_Center(this);
                    // The tab shows the first character of the letter name, and setId(i) lets
                    // onClick map a tap back to the letter index.
                    textView.setText(AppConstants.getLetterName(i).substring(0, 1));
                    textView.setId(i);
                    textView.setOnClickListener(this);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    // Weight 1 on every tab shares the row among them.
                    params.weight = 1f;
                    textView.setLayoutParams(params);

                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getColor(R.color.green));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large_big));

                    container.addView(textView);
                    views.add(textView);
                }
            }

            // Highlights inline rather than through setActiveLetter; currentPosition must already
            // be a valid index here, as onCreate restores it before calling.
            if (!views.isEmpty()) {
                views.get(currentPosition).setBackgroundColor(getColor(R.color.gnt_red));
                views.get(currentPosition).setTextColor(getColor(R.color.withe_text));
                views.get(currentPosition).setElevation(15.0f);
            }

        }
        // The items list is cleared and refilled in place, with the adapter's d method called
        // after each step.
        MultiTypeAdapter adapter = this.adapter;
        List items = (List) adapter.items;
        if (!items.isEmpty()) {
            items.clear();
        }
        adapter.d();
        items.addAll(arabicLetters);
        adapter.d();
    }

    /**
     * Resets the colors of the tab at oldPosition and drops the elevation of the tab at
     * currentPosition; every caller passes currentPosition before changing it, so both touch the
     * same tab.
     */
    public final void clearActiveLetter(int oldPosition) {
        views.get(currentPosition).setElevation(0.0f);
        views.get(oldPosition).setTextColor(getColor(R.color.green));
        views.get(oldPosition).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * A tab tap with an in-range id while unlocked jumps straight to that letter below; every
     * other tap falls through nested id checks for finish, next, back, play and the song button,
     * and an id matching none returns.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (emitter != null) {
            emitter.dispose();
            emitter = null;
        }
        if ((id < 0 || id >= letterCount) || locked) {
            if (id != finish.getId()) {
                if (id != next.getId()) {
                    if (id != back.getId()) {
                        if (id != play.getId()) {
                            if (id != img_liner.getId()) {
                                return;
                            }
                            // Switching to song mode: stops auto play and sound, unlocks, builds
                            // the song items on first use, loads them into the adapter and plays
                            // the current letter's song.
                            if (soundMode != 1) {
                                soundMode = 1;
                                if (autoPlayState == 1) {
                                    autoPlayState = 0;
                                    updatePlayIcon();
                                }
                                SoundManager.getInstance().stop();
                                setLocked(false);
                                updateSongButton();
                                if (latinLetters.isEmpty()) {
                                    letterCount = AppConstants.getLetterCount();

                                    for (int i = 0; i < letterCount; i++) {
                                        LetterItem letterItem = new LetterItem();

                                        letterItem.index = i;

                                        // image and word depend on the content language, with fallback to Arabic
                                        int[] arabicImages = AppConstants.arabicSongImages;
                                        int image;
                                        // The bounds 28, 26 and 27 guard each table; with language
                                        // "en" and i = 26 the item gets image 0 and word " ", and
                                        // any language other than the three codes uses the first
                                        // tables.
                                        if (AppConstants.language.equals("ar")) {
                                            image = i < 28 ? arabicImages[i] : 0;
                                        } else if (AppConstants.language.equals("en")) {
                                            int[] englishImages = AppConstants.englishSongImages;
                                            image = i < 26 ? englishImages[i] : 0;
                                        } else if (AppConstants.language.equals("es")) {
                                            int[] spanishImages = AppConstants.spanishSongImages;
                                            image = i < 27 ? spanishImages[i] : 0;
                                        } else {
                                            image = i < 28 ? arabicImages[i] : 0;
                                        }
                                        letterItem.image = image;

                                        String[] arabicWords = AppConstants.arabicSongWords;
                                        String word;
                                        if (AppConstants.language.equals("ar")) {
                                            word = i < 28 ? arabicWords[i] : "";
                                        } else if (AppConstants.language.equals("en")) {
                                            String[] englishWords = AppConstants.englishSongWords;
                                            word = i < 26 ? englishWords[i] : " ";
                                        } else if (AppConstants.language.equals("es")) {
                                            String[] spanishWords = AppConstants.spanishSongWords;
                                            word = i < 27 ? spanishWords[i] : " ";
                                        } else {
                                            word = i < 28 ? arabicWords[i] : " ";
                                        }
                                        letterItem.word = word;
                                        letterItem.letterIcon = AppConstants.getLetterIcon(i);

                                        latinLetters.add(letterItem);
                                        // Tabs are added here only when populateArabicLetters,
                                        // which onCreate runs first, has not already filled the
                                        // row.
                                        if (this.container.getChildCount() < letterCount) {
                                            TextView_Auto_Center textView = new TextView_Auto_Center(this);
                                            textView.setText(AppConstants.getLetterName(i).substring(0, 1));
                                            textView.setId(i);
                                            textView.setOnClickListener(this);

                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                                            );
                                            params.weight = 1f;
                                            textView.setLayoutParams(params);

                                            textView.setGravity(Gravity.CENTER);
                                            textView.setTextColor(getColor(R.color.green));
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large_big));

                                            container.addView(textView);
                                            views.add(textView);
                                        }
                                    }

                                    // Highlights only when the letter items were never built, as
                                    // that path already highlighted the current tab.
                                    if (!views.isEmpty() && arabicLetters.isEmpty()) {
                                        views.get(currentPosition).setBackgroundColor(getColor(R.color.gnt_red));
                                        views.get(currentPosition).setTextColor(getColor(R.color.withe_text));
                                        views.get(0).setElevation(15.0f);
                                    }

                                }

                                MultiTypeAdapter adapter = this.adapter;
                                List items = (List) adapter.items;
                                if (!items.isEmpty()) {
                                    items.clear();
                                }
                                adapter.d();
                                items.addAll(latinLetters);
                                adapter.d();
                                // Plays the song for the current letter right after the swap, then
                                // passes the current position to the adapter's e method.
                                SoundManager.getInstance().play(this, AppConstants.getSongSound(currentPosition));
                                this.adapter.e(currentPosition);
                                return;
                            } else if (autoPlayState == 1) {
                                autoPlayState = 0;
                                updatePlayIcon();
                            }
                            setLocked(false);
                            soundMode = 0;
                            SoundManager.getInstance().stop();
                            updateSongButton();
                            populateArabicLetters();
                            playLetterSound(AppConstants.getLetterSound(currentPosition), AppConstants.getWordSound(currentPosition));
                            return;
                        } else if (autoPlayState != 1) {
                            autoPlayState = 1;
                            setLocked(true);

                            updatePlayIcon();
                            if (soundMode == 0) {
                                int soundResId = AppConstants.getLetterSound(currentPosition);
                                int playerType = AppConstants.getWordSound(currentPosition);
                                SoundManager.getInstance().play(this, soundResId, playerType, new CallbackDispatcher3(24, this));
                                return;
                            }
                            int soundResIdLatin = AppConstants.getSongSound(currentPosition);
                            SoundManager.getInstance().play(this, DEFAULT_INDEX, soundResIdLatin, new CallbackDispatcher3(24, this));
                            return;
                        } else {
                            autoPlayState = 0;
                            updatePlayIcon();
                            setLocked(false);
                            SoundManager.getInstance().stop();
                            return;
                        }
                    } else if (autoPlayState == 1) {
                        autoPlayState = 0;
                        updatePlayIcon();
                        setLocked(false);
                    }
                    SoundManager.getInstance().stop();
                    clearActiveLetter(currentPosition);
                    if (currentPosition == 0) {
                        currentPosition = letterCount - 1;
                    } else {
                        currentPosition--;
                    }

                    // The new position is stored before the screen locks.
                    AppContainer.get(this).getLanguageDao().updateProgress(progressId, currentPosition, this);

                    // Stays locked until some later call to setLocked(false), such as another
                    // button, onPause or onRestart.
                    setLocked(true);
                    setActiveLetter(currentPosition);
                    UpdateButtons();
                    // The smooth scroll runs only when the adapter holds items.
                    if (((List) adapter.items).size() > 0) {
                        recyclerView.smoothScrollToPosition(currentPosition);
                        return;
                    }
                    return;
                } else if (autoPlayState == 1) {
                    autoPlayState = 0;
                    updatePlayIcon();
                    setLocked(false);
                }
                SoundManager.getInstance().stop();
                int i2 = currentPosition;
                clearActiveLetter(i2);
                if (i2 >= letterCount - 1) {
                    currentPosition = 0;
                } else {
                    currentPosition++;
                }
                AppContainer.get(this).getLanguageDao().updateProgress(progressId, currentPosition, this);

                setLocked(true);
                setActiveLetter(currentPosition);
                UpdateButtons();
                if (((List) adapter.items).size() > 0) {
                    recyclerView.smoothScrollToPosition(currentPosition);
                    return;
                }
                return;
            }
            // Finish button: plays the click effect, then closes the screen.
            SoundPlayer.playClick(view, R.raw.click_effect);
            finish();
            return;
        }

        // detach the scroll listener while jumping to the tapped letter
        RecyclerView recyclerView = this.recyclerView;
        LetterScrollListener scrollListener = this.mScrollListener;
        recyclerView.removeOnScrollListener(scrollListener);
        setLocked(false);
        if (autoPlayState == 1) {
            autoPlayState = 0;
            updatePlayIcon();
        }

        // Tapping the tab that is already current only reattaches the listener; nothing plays.
        if (view.getId() == currentPosition) {
            recyclerView.addOnScrollListener(mScrollListener);
            return;
        } else {
            // setActiveLetter updates currentPosition, so the scroll and sound below use the
            // tapped letter.
            clearActiveLetter(currentPosition);
            setActiveLetter(view.getId());
            UpdateButtons();

            if (((List) adapter.items).size() > 0) {
                // Jumps without animation; id equals the new currentPosition.
                recyclerView.scrollToPosition(id);

                if (soundMode == 0) {
                    int soundResId = AppConstants.getLetterSound(currentPosition);
                    int playerType = AppConstants.getWordSound(currentPosition);
                    SoundManager.getInstance().play(this, soundResId, playerType, new CallbackDispatcher4(21, this));
                } else {
                    SoundManager.getInstance().play(this, AppConstants.getSongSound(currentPosition));
                }
            }
            // The listener removed above is handed back to the list only after any jump and
            // sound have started.
            recyclerView.addOnScrollListener(mScrollListener);
            // The new position is saved even when the adapter is empty and no sound played.
            AppContainer.get(this).getLanguageDao().updateProgress(progressId, currentPosition, this);
        }
    }

    /**
     * Builds the screen only once AppContainer is initialized; otherwise it starts the splash
     * activity and finishes.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alphabet_letter);

        container = findViewById(R.id.activity_alphabet_letter_content);
        finish = findViewById(R.id.finish);
        ads_banner = findViewById(R.id.activity_alphabet_ads_content);

        recyclerView = findViewById(R.id.activity_alphabet_recyclerview);
        mainRL = findViewById(R.id.activity_alphabet_content);
        next = findViewById(R.id.activity_alphabet_next);
        back = findViewById(R.id.activity_alphabet_back);
        play = findViewById(R.id.activity_alphabet_auto_play);
        img_liner = findViewById(R.id.activity_alphabet_song);

        if (AppContainer.isInitialized(this)) {

            next.setOnClickListener(this);
            back.setOnClickListener(this);
            finish.setOnClickListener(this);
            play.setOnClickListener(this);
            img_liner.setOnClickListener(this);

            AdInterstitialHelper.init();
            back.setVisibility(View.INVISIBLE);

            // The item and tab lists must exist before the adapter and populateArabicLetters use
            // them.
            views = new ArrayList<>();
            adapterItems = new ArrayList<>();
            arabicLetters = new ArrayList<>();
            latinLetters = new ArrayList<>();

            LocaleUtils.getLanguage(this);

            adapter = new MultiTypeAdapter(adapterItems, (ImageRequestBuilder2) Glide.with(this));
            soundMode = 0;
            autoPlayState = 0;

            // A horizontal layout manager plus PagerSnapHelper makes the list settle on one page
            // at a time; the same helper and manager are handed to the scroll listener.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setAdapter(adapter);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            String letterPrimaryResName = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_alphabet_letter_ar), 3, 0);

            ProgressRecord progress;

            // In both branches the position is finally taken from the record's last used index,
            // assigned right after this block.
            if (bundle != null) {
                progressId = bundle.getInt("id_progress");
                currentPosition = bundle.getInt("id_position");
                progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(), this, letterPrimaryResName);
            } else {
                progress = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(), this, letterPrimaryResName);
                progressId = progress.getId();
            }
            currentPosition = progress.getLastIndexUse();

            // Items and tabs are built before the list scrolls to the restored position.
            populateArabicLetters();

            // Arabic lays the tabs and list out right to left; Spanish also hides the song button.
            if (LocaleUtils.getLanguage(this).equals("ar")) {
                recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                if (LocaleUtils.getLanguage(this).equals("es")) {
                    img_liner.setVisibility(View.GONE);
                }
            }
            // The jump to the restored position happens before the listener is attached.
            mScrollListener = new LetterScrollListener(this, snapHelper, mLinearLayoutManager, 0);
            recyclerView.scrollToPosition(currentPosition);
            recyclerView.addOnScrollListener(mScrollListener);

            // The first sound and the banner load are skipped when the activity is already
            // finishing.
            if (!isFinishing()) {
                playLetterSound(AppConstants.getLetterSound(currentPosition), AppConstants.getWordSound(currentPosition));
                Ads_Banner_View.load_ad_banner_ads(ads_banner, this, new MultiPurposeHandler(21, this));
            }
            // The runnable carrying the progress record runs once the root view's message queue
            // reaches it.
            mainRL.post(new DispatchRunnable2(9, this, progress, false));
            UpdateButtons();
            AppContainer.get(this).getLanguageDao().updateProgress(progressId, currentPosition, this);

            ImageLoader.load(R.drawable.ic_chevron_left, (ImageRequestBuilder2) Glide.with(this)).into(back);

            ImageLoader.load(R.drawable.ic_chevron_rigth, (ImageRequestBuilder2) Glide.with(this)).into(next);

            ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finish);

            // Back presses go through a BackPressHandler registered with this activity as
            // lifecycle owner.
            pendingTask = new BackPressHandler(this, 7);

            getOnBackPressedDispatcher().addCallback(this, pendingTask);

        } else {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
        }
    }


    /**
     * Detaches the scroll listener and removes the banner before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        RecyclerView recyclerView = this.recyclerView;
        LetterScrollListener scrollListener = this.mScrollListener;
        recyclerView.removeOnScrollListener(scrollListener);
        Ads_Banner_View.remove_ads(ads_banner);
        super.onDestroy();
    }


    /**
     * The banner is paused before the rest of the pause handling.
     */
    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(ads_banner);
        super.onPause();
        // Auto play is marked stopped, input unlocked, the play icon refreshed and the sound
        // paused.
        autoPlayState = 0;
        setLocked(false);
        updatePlayIcon();
        SoundManager.getInstance().pause();
    }


    /**
     * On return from stopped, auto play is marked off, input unlocked and the list lock cleared
     * again.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        autoPlayState = 0;
        setLocked(false);
        updatePlayIcon();
        recyclerView.setLock(false);
    }


    /**
     * Locking hides both arrows and locks the list; unlocking frees the list, recomputes the
     * arrows and removes any touch listener on the list.
     */
    public final void setLocked(boolean z) {
        // The flag is set first because UpdateButtons does nothing while it is true.
        locked = z;
        if (z) {
            next.setVisibility(View.INVISIBLE);
            back.setVisibility(View.INVISIBLE);
            recyclerView.setLock(true);
        } else {
            recyclerView.setLock(false);
            UpdateButtons();
            recyclerView.setOnTouchListener(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(ads_banner);
    }


    /**
     * Stores the record id and position under the keys onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("id_progress", this.progressId);
        bundle.putInt("id_position", this.currentPosition);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Disposes the pending emitter so nothing from it outlives the visible screen.
     */
    @Override
    public final void onStop() {
        CloudEmitter emitter = this.emitter;
        if (emitter != null) {
            emitter.dispose();
            this.emitter = null;
        }
        super.onStop();
    }
}
