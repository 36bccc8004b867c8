/*
 * Shows alphabet letters one at a time in a horizontal recycler view, with a row of one-character
 * index buttons, next and previous arrows, a repeat button and a mode toggle. onCreate binds the
 * views, checks AppDatabase validity, restores the progress id and position, fills the adapter
 * through populateLetters, and sets up ads and listeners. Every tap goes through onClick, which
 * dispatches on the view id: index buttons carry ids 0 to letterCount-1, and the other controls
 * are compared with their own ids. The fields currentIndex, playState, playMode and locked tie
 * together highlighting, audio, arrow visibility and the recycler lock. Each position change is
 * written back through AppDatabase.positionStore().savePosition.
 */
package com.prisavan.learnarabic.Alphabet;

import actions.ImageClickAction;

import adapters.LetterAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.D_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import audio.AudioPlayer;

import banner.BannerAds;

import base.BaseActivity;

import callbacks.BannerCallback;

import com.bumptech.glide.o_2;
import com.google.android.gms.internal.ads.s2_2;
import com.google.android.material.datepicker.j_2;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Castum_View.Recycler_View_Test;
import com.prisavan.learnarabic.Castum_View.TextView_Auto_Center;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.SplashActivity;

import common.PendingRequest;
import common.RepeatListener;
import common.SelectionListener;
import common.UnitProgress;

import database.AppDatabase;

import imaging.AppImages;

import images.ImageLoader;

import interstitial.InterstitialAds;

import java.util.ArrayList;
import java.util.List;

import letters.LetterData;

import models.LetterItem;

import playback.LetterSoundListener;

import snapping.LetterSnapHelper;

import ui.ModeIconTarget;
import ui.PlayIconTarget;
import ui.ProgressRunnable;

import util.AppGlideRequests;
import util.LocaleHelper;

/**
 * Registers itself as the click listener of every control and index button, so onClick tells them
 * apart only by view id.
 */
public class Alphabet_Letter extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public LetterAdapter adapter;
    public Image_View_Width_Same_Height_By_Width_Default mainImage;
    /**
     * Zero-based position of the shown letter; it indexes letterViews and the adapter items and is
     * overwritten from UnitProgress during onCreate.
     */
    public int currentIndex = 0;
    public LinearLayout indexLayout;
    public FrameLayout adContainer;
    /**
     * 1 while repeat playback started by the play button is active, 0 otherwise; updatePlayButton
     * picks the icon from this value.
     */
    public int playState = 0;
    /**
     * Written only by setInputLocked; while true, updateNavButtons does nothing and onClick and
     * playWithAnimation ignore letter taps and playback.
     */
    public boolean locked = false;
    /**
     * 0 plays a letter's name sound followed by its example sound and shows alphabetItems; 1 plays
     * the single letter sound and shows localizedItems.
     */
    public int playMode ;
    public Recycler_View_Test recyclerView ;
    /**
     * Holds the index buttons in creation order, so the entry at position i is the view whose id
     * is i.
     */
    public ArrayList letterViews;
    /**
     * Filled once by populateLetters for mode 0; it is never cleared, so later calls reuse the
     * same items.
     */
    public ArrayList alphabetItems;
    /**
     * Filled once, on the first switch to mode 1, with language-specific images and titles.
     */
    public ArrayList localizedItems;
    /**
     * Empty list handed to the LetterAdapter constructor; the shown items are later set through
     * adapter.items.
     */
    public ArrayList adapterItems;
    /**
     * Progress id read from the saved bundle or from UnitProgress; every savePosition call passes
     * it along with currentIndex.
     */
    public int savedProgress ;
    public int lastState ;
    public ConstraintLayout rootLayout;
    public ImageView nextButton,previousButton,playButton,modeButton;
    /**
     * Set from LetterData.getCount() when the item lists are built; it is the upper bound for
     * index taps, selectPosition and wrap-around.
     */
    public int letterCount ;
    /**
     * Any click and onStop cancel this request and set it to null, so a second cancel never
     * happens.
     */
    public PendingRequest pendingRequest;
    public j_2 scrollListener;

    /**
     * With letterCount 28, index 27 hides next, index 0 hides previous, and any index between
     * shows both. The last-index test comes first, so a single-letter list shows only previous.
     */
    public final void updateNavButtons() {
        // While input is locked the arrows keep whatever visibility setInputLocked gave them.
        if (!locked) {
            if (letterCount - 1 == currentIndex) {
                nextButton.setVisibility(View.INVISIBLE);
                previousButton.setVisibility(View.VISIBLE);
            } else if (currentIndex == 0) {
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs only when repeat is off and input is unlocked; it animates the given view and plays the
     * sound for index according to playMode.
     */
    public final void playWithAnimation(int index, View p, Animation anim) {
        if (playState != 1
                && !locked
        ) {
            p.startAnimation(anim);
            // Input is already unlocked here, so this call mainly refreshes the arrows and clears
            // the recycler's touch listener.
            setInputLocked(false);
            playState = 0;
            updatePlayButton();
            // Mode 0 goes through playAudio, which may skip the sound if one is still playing;
            // mode 1 plays the letter sound directly.
            if (playMode == 0) {
                playAudio(
                        LetterData.getNameSound(index),
                        LetterData.getExampleSound(index)
                );

            } else {
                AudioPlayer
                        .getInstance()
                        .playSound(
                                this
                                ,
                                LetterData.getLetterSound(index)

                        );

            }
        }
    }

    /**
     * Returns without doing anything when the shared player exists and is playing, so repeated
     * taps do not start overlapping name and example sounds.
     */
    public final void playAudio(int letterSoundResId, int imageIndex) {
        if (AudioPlayer.getInstance().player != null && ((MediaPlayer) AudioPlayer.getInstance().player).isPlaying()) {
            return;
        }
        // Both resources are passed in order with a LetterSoundListener, which receives the
        // playback callbacks.
        AudioPlayer
                .getInstance().playSounds

                        (
                                this,
                                letterSoundResId,
                                imageIndex
                                ,
                                new LetterSoundListener(23, this)
                        );


    }

    /**
     * Builds alphabetItems only the first time (when empty), then always replaces the adapter
     * contents with it, so switching back from mode 1 reuses the cached list.
     */
    public final void populateLetters() {
        if (alphabetItems.isEmpty()) {
            // letterCount is refreshed here because onClick and selectPosition use it as their
            // bound.
            letterCount = LetterData.getCount();
            for (int i = 0; i < letterCount; i++) {
                LetterItem kn = new LetterItem();

                // Each item takes details, title and image from LetterData at the same index i,
                // and its position equals that index.
                kn.details = LetterData.getDetails(i);
                kn.position = i;
                kn.title = LetterData.getTitle(i) ;
                kn.image = LetterData.getImage(i);
                alphabetItems.add(kn);
                // Index buttons are created only while the row has fewer children than letters, so
                // the mode-1 builder and this loop never add a second set.
                if (indexLayout.getChildCount() < letterCount) {
                    TextView_Auto_Center view = new TextView_Auto_Center(this);
                    // The label is the first character of the letter's name, so every name from
                    // LetterData must be non-empty.
                    view.setText(LetterData.getName(i).substring(0,1));
                    // The id equals the list position; onClick treats ids from 0 to letterCount-1
                    // as letter taps.
                    view.setId(i);
                    view.setOnClickListener(this);
                    // -1 is MATCH_PARENT in both directions; with weight 1 each button takes an
                    // equal share of the row.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            -1,
                            -1);
                    param.weight = 1.0F;
                    view.setLayoutParams(param);
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(getResources().getColor(2131099782));
                    // Unit 0 is pixels, matching getDimension, which already returns a pixel
                    // value.
                    view.setTextSize(0, getResources().getDimension(R.dimen.Alph_small_letter_item1));
                    indexLayout.addView(view);
                    letterViews.add(view);


                }
            }
            //set highlight on current index
            if (!letterViews.isEmpty()) {
                // Uses currentIndex, so the caller must set the restored position before calling;
                // onCreate does this by reading UnitProgress first.
                TextView tv = (TextView) letterViews.get(currentIndex);
                tv.setBackgroundColor(getResources().getColor(2131099781));
                tv.setTextColor(getResources().getColor(2131100477));
                ((TextView) letterViews.get(currentIndex)).setElevation(15);

            }
        }
        {
            // Runs in every call, whether or not the items were just built.
            List items = adapter.items;
            if (!items.isEmpty()) {
                items.clear();
            }
            // adapter.d() is called both after clearing and after adding, so the adapter is told
            // about the empty list and then the filled one.
            adapter.d();
            items.addAll(alphabetItems);
            adapter.d();
        }
    }

    /**
     * Every caller passes currentIndex, so the same view loses its elevation, default text color
     * and background; it must run before currentIndex moves on.
     */
    public final void resetHighlight(int index) {
        ((TextView) letterViews.get(currentIndex)).setElevation(0);
        TextView tv2 = (TextView) letterViews.get(index);
        tv2.setTextColor(getResources().getColor(2131099782));
        tv2.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The field is written first because updateNavButtons returns early while locked; unlocking in
     * the other order would leave the arrows hidden.
     */
    public final void setInputLocked(boolean locked) {
        this.locked = locked;
        // Locking hides both arrows and locks the recycler view, so neither arrows nor swipes can
        // change the letter mid-transition.
        if (locked) {
            nextButton.setVisibility(View.INVISIBLE);
            previousButton.setVisibility(View.INVISIBLE);
            recyclerView.setLock(true);
        } else {
            recyclerView.setLock(false);
            updateNavButtons();
            // Unlocking also removes any touch listener set on the recycler view.
            recyclerView.setOnTouchListener((View.OnTouchListener) null);
        }
    }

    @Override
    public void onClick(View v) {
        // Position Tapped
        int vid = v.getId();
        //cancel pending request
        {
            // A pending request is dropped on any tap, before the tap is handled.
            if (pendingRequest != null) {
                pendingRequest.cancel();
                pendingRequest = null;
            }
        }
        // A letter tap counts only when its id is a valid index and input is not locked.
        if (vid >= 0 && vid < letterCount && !locked) {

            // detach the scroll listener while the selection changes
            ArrayList scrollListeners = recyclerView.F0;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            // Refreshes the arrows and clears the recycler's touch listener; the lock is already
            // off in this branch.
            setInputLocked(false);


            // A letter tap ends repeat mode and resets the play icon.
            if (playState == 1) {
                playState = 0;
                updatePlayButton();
            }
            int selectedIndex = v.getId();
            // Tapping the letter that is already shown skips highlighting, sound and saving, and
            // only hands the listener back at the end.
            if (selectedIndex != currentIndex) {
                // The old highlight is cleared before selectPosition changes currentIndex; in the
                // reverse order the wrong view would be reset.
                resetHighlight(currentIndex);
                selectPosition(v.getId());
                updateNavButtons();
                // The recycler view is moved only when the adapter has items.
                if (adapter.items.size() > 0) {
                    recyclerView.g0(vid);
                    // Mode 0 plays name then example with a SelectionListener; mode 1 plays the
                    // single letter sound.
                    if (playMode == 0) {
                        AudioPlayer
                                .getInstance().playSounds(
                                        this,
                                        LetterData.getNameSound(currentIndex),
                                        LetterData.getExampleSound(currentIndex)

                                        ,
                                        new SelectionListener(25, this)
                                );


                    } else {
                        AudioPlayer
                                .getInstance()
                                .playSound(
                                        this
                                        ,
                                        LetterData.getLetterSound(currentIndex)
                                );

                    }
                }

                // Saves the new index under the current progress id so the position survives a
                // restart.
                AppDatabase
                        .getInstance
                                (this)
                        .positionStore()
                        .savePosition(
                                savedProgress,
                                currentIndex,
                                this

                        );
            }
            // The same listener object is handed back to the recycler view in every letter-tap
            // path, including when the same letter was tapped.
            recyclerView.j(scrollListener);
        } else if (vid == mainImage.getId()) {
            // A tap on the main picture goes through InterstitialAds.showThen, with an
            // ImageClickAction holding this activity and the tapped view.
            InterstitialAds.showThen(this, new ImageClickAction(this, v, 26));

        } else if (vid == nextButton.getId()) {
            // Next ends repeat mode first, then stops any sound so the old letter's audio does not
            // continue.
            if (playState == 1) {
                playState = 0;
                updatePlayButton();
                setInputLocked(false);
            }
            AudioPlayer
                    .getInstance()
                    .stop();
            resetHighlight(currentIndex);
            // Wraps around: with letterCount 28, index 27 goes to 0 and index 5 goes to 6.
            if (currentIndex < letterCount - 1) {
                currentIndex++;
            } else {
                currentIndex = 0;
            }
            AppDatabase
                    .getInstance
                            (this)
                    .positionStore()
                    .savePosition(
                            savedProgress,
                            currentIndex,
                            this
                    );
            // Locking hides both arrows and updateNavButtons then does nothing, so the arrows stay
            // hidden until a later setInputLocked(false).
            setInputLocked(true);
            selectPosition(currentIndex);
            updateNavButtons();
            if (adapter.items.size() > 0) {
                // currentIndex, not the tapped id, is passed on, since the arrow's id is not a
                // letter index.
                recyclerView.j0(currentIndex);
            }

        } else if (vid == previousButton.getId()) {
            // Previous follows the same order as next: end repeat, stop audio, clear the
            // highlight, move, save, lock and select.
            if (playState == 1) {
                playState = 0;
                updatePlayButton();
                setInputLocked(false);
            }
            AudioPlayer.
                    getInstance().
                    stop();

            resetHighlight(currentIndex);
            // Wraps backwards: index 0 becomes letterCount-1 (27 for 28 letters), and index 5
            // becomes 4.
            currentIndex = (currentIndex == 0 ? letterCount : currentIndex) - 1;
            AppDatabase.getInstance(this)
                    .positionStore()
                    .savePosition(savedProgress, currentIndex, this)
            ;
            setInputLocked(true);
            selectPosition(currentIndex);
            updateNavButtons();
            if (adapter.items.size() > 0) {
                recyclerView.j0(currentIndex);
            }

        } else if (vid == playButton.getId()) {
            {
                // Starting repeat sets playState to 1 and locks input, so arrows, letter taps and
                // swiping are blocked while it plays.
                if (playState != 1) {

                    playState = 1;
                    setInputLocked(true);
                    updatePlayButton();
                    if (playMode == 0) {

                        int letterResId =
                                LetterData.getNameSound(currentIndex);
                        int imageResId =
                                LetterData.getExampleSound(currentIndex);
                        // Mode 0 passes the name and example sounds with a RepeatListener, which
                        // receives the playback callbacks.
                        AudioPlayer.getInstance()
                                .playSounds(
                                        this

                                        ,
                                        letterResId,
                                        imageResId,
                                        new RepeatListener(23, this)
                                );
                    } else {
                        // Mode 1 passes 0 in the first sound slot and the letter sound in the
                        // second, with the same kind of listener.
                        AudioPlayer
                                .getInstance()
                                .playSounds(
                                        this,
                                        0,
                                        LetterData.getLetterSound(currentIndex),
                                        new RepeatListener(23, this)
                                )
                        ;

                    }
                } else {
                    // A second tap on the play button ends repeat, restores the icon, unlocks
                    // input and stops the audio.
                    playState = 0;
                    updatePlayButton();
                    setInputLocked(false);
                    AudioPlayer
                            .getInstance()
                            .stop();

                }
            }

        } else if (vid == modeButton.getId()) {
            {
                {
                    // Switching to mode 1 first ends repeat, stops audio and unlocks input, then
                    // swaps the adapter to localizedItems and plays the current letter's sound.
                    if (playMode != 1) {
                        playMode = 1;
                        if (playState == 1) {
                            playState = 0;
                            updatePlayButton();
                        }
                        AudioPlayer
                                .getInstance()
                                .stop();
                        setInputLocked(false);
                        updateModeButton();
                        {
                            // The localized list is built only once; later switches reuse it.
                            if (localizedItems.isEmpty()) {
                                letterCount = LetterData.getCount();
                                for (int i = 0; i < letterCount; i++) {
                                    LetterItem kn = new LetterItem();

                                    kn.position = i;

                                    // For "ar", "en" and "es" the image comes from that language's
                                    // array while i is below its size (28, 26 or 27); any other
                                    // language uses the Arabic array. Past the size the image is
                                    // 0, so with "en" and 28 letters, i 26 and 27 get image 0.
                                    kn.image =
                                            LetterData
                                                    .language
                                                    .equals("ar")
                                                    ? (i < 28)
                                                    ? LetterData
                                                    .arabicImages[i]
                                                    : 0

                                                    : LetterData
                                                    .language
                                                    .equals("en")
                                                    ? (i < 26)
                                                    ? LetterData
                                                    .englishImages[i]
                                                    : 0
                                                    : LetterData
                                                    .language
                                                    .equals("es")
                                                    ? (i < 27)
                                                    ? LetterData
                                                    .spanishImages[i]
                                                    : 0
                                                    : (i < 28)
                                                    ? LetterData
                                                    .arabicImages[i]
                                                    : 0

                                            ;

                                    // Titles follow the same per-language bounds; an index past
                                    // the bound gets an empty title under "ar" and a single space
                                    // under every other language.
                                    kn.title =
                                            LetterData
                                                    .language
                                                    .equals("ar") ?
                                                    (i < 28 ?
                                                            (LetterData.arabicTitles[i])
                                                            : ("")) :
                                                    LetterData
                                                            .language
                                                            .equals("en") ?
                                                            (i < 26 ?
                                                                    (LetterData.englishTitles[i])
                                                                    : (" ")) :
                                                            LetterData
                                                                    .language
                                                                    .equals("es") ?
                                                                    (i < 27 ?
                                                                            (LetterData.spanishTitles[i])
                                                                            : (" ")) :
                                                                    (i < 28 ?
                                                                            (LetterData.arabicTitles[i])
                                                                            : (" "))
                                    ;

                                    kn.details = LetterData.getDetails(i);

                                    localizedItems.add(kn);
                                    // Same guard as in populateLetters, so the buttons are created
                                    // by whichever builder runs first.
                                    if (indexLayout.getChildCount() < letterCount) {
                                        TextView_Auto_Center view = new TextView_Auto_Center(this);
                                        view.setText(LetterData.getName(i).substring(0,1));
                                        view.setId(i);
                                        view.setOnClickListener(this);
                                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                                -1,
                                                -1);
                                        param.weight = 1.0F;
                                        view.setLayoutParams(param);
                                        view.setGravity(Gravity.CENTER);
                                        view.setTextColor(getResources().getColor(2131099782));
                                        view.setTextSize(0, getResources().getDimension(R.dimen.Alph_small_letter_item1));
                                        indexLayout.addView(view);
                                        letterViews.add(view);

                                    }
                                }
                                // These colors are applied only when alphabetItems is empty; once
                                // populateLetters has run, the existing highlight is kept.
                                if (!letterViews.isEmpty() && alphabetItems.isEmpty()) {
                                    TextView tv = (TextView) letterViews.get(currentIndex);
                                    tv.setBackgroundColor(getResources().getColor(2131099781));
                                    tv.setTextColor(getResources().getColor(2131100477));
                                    ((TextView) letterViews.get(0)).setElevation(15);

                                }
                            }
                            {
                                // Same clear-notify-fill-notify sequence as populateLetters, here
                                // with localizedItems.
                                List items = adapter.items;
                                if (!items.isEmpty()) {
                                    items.clear();
                                }
                                adapter.d();
                                items.addAll(localizedItems);
                                adapter.d();
                            }


                            AudioPlayer
                                    .getInstance()
                                    .playSound(this, LetterData.getLetterSound(currentIndex))
                            ;
                            // The current index is passed to adapter.e after the new list is in
                            // place.
                            adapter
                                    .e(
                                            currentIndex
                                    );

                        }
                    } else {
                        // Switching back to mode 0 resets repeat and the lock, stops audio, and
                        // restores alphabetItems through populateLetters before playing name and
                        // example.
                        if (playState == 1) {
                            playState = 0;
                            updatePlayButton();
                        }
                        setInputLocked(false);
                        playMode = 0;

                        AudioPlayer
                                .getInstance()
                                .stop();
                        updateModeButton();
                        populateLetters();
                        playAudio(
                                LetterData.getNameSound(currentIndex),
                                LetterData.getExampleSound(currentIndex)
                        );

                    }
                }

            }

        }
    }

    @Override
    public final void onCreate(
            Bundle savedInstanceState
    ) {
        // The layout must be set before the findViewById calls below.
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.alphabet
        );
        indexLayout = findViewById(R.id.index_layout)
        ;
        mainImage = findViewById(R.id.mainImage)
        ;
        adContainer = findViewById(R.id.container1)
        ;
        recyclerView = findViewById(R.id.recyclerView)
        ;
        rootLayout = findViewById(R.id.root_layout_1)
        ;
        nextButton = findViewById(R.id.next_id)
        ;
        // The field names differ from the layout ids: previousButton is menu_id, playButton is
        // repeat_id and modeButton is playButton.
        previousButton = findViewById(R.id.menu_id)
        ;
        playButton = findViewById(R.id.repeat_id)
        ;
        modeButton = findViewById(R.id.playButton)
        ;
        // 1. Check data validity
        {
            // When AppDatabase.isValid fails, the activity opens SplashActivity and finishes
            // before any listener, list or adapter is set up.
            if (!AppDatabase.isValid(this)) {
                startActivity(
                        new Intent(
                                this,
                                SplashActivity.class
                        )
                );
                finish();
                return;
            }
        }
        // 2. Setup UI
        {

            nextButton.setOnClickListener(this);
            previousButton.setOnClickListener(this);
            mainImage.setOnClickListener(this);
            playButton.setOnClickListener(this);
            modeButton.setOnClickListener(this);
            LocaleHelper.prepare();
            // Previous starts hidden; updateNavButtons corrects it once the restored index is
            // known.
            previousButton.setVisibility(View.INVISIBLE);
            // The lists must exist before populateLetters and the mode-1 builder use them.
            letterViews = new ArrayList<>();
            adapterItems = new ArrayList<>();
            {

                localizedItems = new ArrayList();
            }
            alphabetItems = new ArrayList<>();
            {
                LocaleHelper
                        .getLanguage(
                                this
                        );
                {
                    // The adapter starts with the empty adapterItems list and a Glide request
                    // object for this activity.
                    adapter =
                            new LetterAdapter
                                    (
                                            adapterItems, //initialize empty
                                            (AppGlideRequests) com.bumptech.glide.c_2
                                                    .b(this)
                                                    .e(
                                                            this
                                                    )
                                    );

                }
            }

            // The screen always opens in mode 0 with repeat off, whatever state it was left in.
            playMode = 0;
            playState = 0;
        }
        // 3. Setup recycler view
        {
            // Horizontal layout manager with a LetterSnapHelper attached; both are later passed to
            // the scroll listener.
            LinearLayoutManager lm = new LinearLayoutManager(
                    LinearLayoutManager.HORIZONTAL)
            ;
            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(adapter);

            LetterSnapHelper snapHelper = new LetterSnapHelper();
            snapHelper.attach(recyclerView);

            // statStr is derived from the entry name of R.drawable.mybanalphlt and passed to
            // loadProgress in both branches.
            String statStr = s2_2.q(
                    getResources()
                            .getResourceEntryName(
                                    R.drawable.mybanalphlt
                            ),
                    3,
                    0
            );

            UnitProgress uProgress;
            if (savedInstanceState != null) {
                savedProgress = savedInstanceState.getInt("id_progress")
                ;
                currentIndex = savedInstanceState.getInt("id_position")
                ;
                uProgress =
                        AppDatabase
                                .getInstance(
                                        this
                                )
                                .progressStore()
                                .loadProgress(
                                        LetterData.getCount(),
                                        this,
                                        statStr
                                );
            } else {
                uProgress =
                        AppDatabase
                                .getInstance(
                                        this
                                )
                                .progressStore()
                                .loadProgress(
                                        LetterData.getCount(),
                                        this,
                                        statStr
                                );
                {
                    // Without a bundle, the progress id comes from the loaded UnitProgress.
                    savedProgress = uProgress.getProgressId();
                }
            }
            {
                // currentIndex always ends up as the position stored in UnitProgress.
                currentIndex = uProgress.getPosition();
            }

            // Runs after currentIndex is final, so the highlight lands on the restored letter.
            populateLetters();

            if ((
                    LocaleHelper.getLanguage(this)
            )
                    .equals("ar")) {
                // Arabic lays out both the recycler and the index row right to left; every other
                // language uses left to right.
                recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                indexLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                indexLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                // Under Spanish the mode button is removed from the layout, so mode 1 cannot be
                // chosen by tapping.
                if ((
                        LocaleHelper.getLanguage(this)
                )
                        .equals("es")
                )
                    modeButton.setVisibility(View.GONE);
            }
            // Built here because it needs the snap helper and the layout manager created above.
            scrollListener = new j_2(this, snapHelper, lm, 1)
            ;
            // The restored index is passed to the recycler before scrollListener is handed to it.
            recyclerView
                    .g0(
                            currentIndex
                    );
            recyclerView
                    .j
                            (
                                    scrollListener
                            );

            // Ads are loaded only if the activity is not already finishing.
            if (!isFinishing()) {
                BannerAds.
                        load(
                                this,
                                adContainer,
                                new BannerCallback(25, this)
                        );
                InterstitialAds.
                        preload(this);
            }
            // The ProgressRunnable is queued on the root view, so it runs on the UI thread after
            // onCreate returns.
            rootLayout.post
                    (
                            new ProgressRunnable(this, 1, uProgress));
            // Sets the arrows for the restored index; input is unlocked at this point, so the call
            // takes effect.
            updateNavButtons();

            // Stores the restored position at once under the current progress id.
            AppDatabase.getInstance(this)
                    .positionStore()
                    .savePosition(
                            savedProgress,
                            currentIndex,
                            this
                    );
            // Both arrow images and the main poster are loaded through Glide into their views.
            ImageLoader.load(R.drawable.leftarrow_1,
                            (AppGlideRequests) com.bumptech.glide.c_2.b(this)
                                    .e(this)
                    )
                    .I(previousButton);
            ImageLoader.load(R.drawable.rightarrow_1,
                            (AppGlideRequests) com.bumptech.glide.c_2.b(this)
                                    .e(this)
                    )
                    .I(nextButton);
            {
                ((AppGlideRequests) com.bumptech.glide.c_2.b(this)
                                        .e(this)
                )
                        .x(R.drawable.oneletterposter2)
                        .I(mainImage);
            }
            {
                // register the back press callback
                r().
                        a
                                (
                                        this
                                        ,
                                        new D_2
                                                (
                                                        this,
                                                        true,
                                                        3
                                                )
                        )
                ;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Takes scrollListener out of the recycler's listener list before the activity goes away.
        ArrayList scrollListeners = recyclerView.F0;
        if (scrollListeners != null) {
            scrollListeners.remove(scrollListener);
        }
        // The banner in adContainer is destroyed before super.onDestroy runs.
        BannerAds.destroy(adContainer)
        ;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused along with the activity.
        BannerAds.pause(adContainer)
        ;
        super.onPause();
        // The state, input lock and play icon are reset here.
        playState = 0;
        setInputLocked(false);
        updatePlayButton();
        AudioPlayer.getInstance().pause()
        ;
    }

    @Override
    public final void onStop() {
        // A pending request is cancelled once the activity is no longer visible.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Repeats the reset from onPause; setLock(false) is also done inside setInputLocked.
        playState = 0;
        setInputLocked(false);
        updatePlayButton();
        recyclerView
                .setLock
                        (
                                false
                        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the banner that onPause paused.
        BannerAds.resume(adContainer);
    }

    @Override
    public final void onSaveInstanceState
            (
                    Bundle outState
            ) {
        // These keys are read back in onCreate; the position read there is overwritten by
        // UnitProgress.
        outState.putInt("id_progress", savedProgress);
        outState.putInt("id_position", currentIndex);
        super.onSaveInstanceState(
                outState
        );
    }

    /**
     * Shows the stop icon with one tint only while repeat is on and the activity is alive; in any
     * other case, including while finishing, it shows the play icon.
     */
    public final void updatePlayButton() {
        if (
                (playState == 1 && !isDestroyed()
                )
                        && !isFinishing())
            {

                playButton.setColorFilter(getResources().getColor(2131099787))
                ;
                // The icon is loaded with the application context into a PlayIconTarget; the last
                // argument marks which state is shown (1 for stop, 0 for play).
                o_2 rm = ((AppGlideRequests) com.bumptech.glide.c_2
                        .e(
                                getApplicationContext()
                        ))
                        .m()
                        .U(R.drawable.stoppause)
                ;
                rm.J(
                        new PlayIconTarget(this, playButton, 1),
                        rm
                )
                ;
            }
        else {
                playButton.setColorFilter(getResources().getColor(2131099722))
                ;
                o_2 rm = ((AppGlideRequests) com.bumptech.glide.c_2
                        .e(
                                getApplicationContext()
                        ))
                        .m()
                        .U(R.drawable.playplay)
                ;
                rm.J(
                        new PlayIconTarget(this, playButton, 0),
                        rm
                )
                ;
            }
    }

    /**
     * Mode 1 gets the stop drawable and a ModeIconTarget with 0; mode 0 gets the play drawable
     * with 1.
     */
    public final void updateModeButton() {
        if (playMode == 1) {
            {
                modeButton.setColorFilter(getResources().getColor(2131099787))
                ;
                // The request is built from AppImages.with(modeButton) instead of the
                // activity-wide requests used in updatePlayButton.
                o_2 model =
                        (AppImages
                                .with(
                                        modeButton
                                ))
                                .m()
                                .U(R.drawable.stoppause)

                ;
                model
                        .J
                                (
                                        new ModeIconTarget(this, 0),
                                        model
                                )
                ;

            }
        } else {
            modeButton.setColorFilter(getResources().getColor(2131099722))
            ;
            o_2 model =
                    (AppImages
                            .with(
                                    modeButton
                            ))
                            .m()
                            .U(R.drawable.playplay);

            model
                    .J
                            (
                                    new ModeIconTarget(this, 1),
                                    model
                            );

        }
    }
    /**
     * Positions outside 0 to letterCount-1 are ignored and leave currentIndex unchanged: with 28
     * letters, 28 or -1 do nothing.
     */
    public final void selectPosition(int position) {
        if (position < letterCount && position >= 0) {
            TextView selectedTV = (TextView) letterViews.get(position);
            {
                selectedTV
                        .setBackgroundColor(getResources().getColor(2131099781));
            }

            selectedTV
                    .setTextColor(
                            getResources().getColor(2131100477));
            {
                selectedTV.setElevation(15);
            }


            // currentIndex changes only after the new view is highlighted, so callers must clear
            // the old highlight first with resetHighlight.
            currentIndex = position;
        }
    }
}
