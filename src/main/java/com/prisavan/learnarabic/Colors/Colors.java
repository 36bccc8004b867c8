/*
 * Shows one color at a time: its name tinted in that color, a picture, and its spoken name. Next
 * and back buttons step through eleven colors and wrap at both ends. showCurrentColor draws
 * everything, starts the zoom animations and clears interactionEnabled, the flag that the tap
 * handlers check. onClick routes each button and, after a manual move, writes the current index to
 * the language DAO. Auto-play hides the navigation buttons and starts the spoken name with a
 * callback, and onPause always returns to manual mode. The starting index comes from the progress
 * record's last used index.
 */
package com.prisavan.learnarabic.Colors;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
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

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.CallbackWrapper;
import unnamed.CloudEmitter;
import unnamed.ColorTransitionListener;
import unnamed.ComponentDispatcher;
import unnamed.DelayedRunnable;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiCallbackListener;
import unnamed.ActionCallback;
import unnamed.ErrorLogger2;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;

public class Colors extends LocalizedActivity implements View.OnClickListener,View.OnTouchListener {


    /**
     * Index of the color on screen, from 0 to colorCount-1 under normal navigation, first read
     * from the progress record's last used index.
     */
    public int currentIndex;
    /**
     * Set to 11 in onCreate; next and back wrap using this count.
     */
    public int colorCount;
    public boolean autoPlaying = false;
    /**
     * Gates the next, back, word and image taps and the border tap. showCurrentColor and the word
     * and image taps clear it; onPause and leaving auto-play set it again.
     */
    public boolean interactionEnabled;

    public ImageView colorImage,borderImage,backgroundImage,autoPlayButton;
    public View touchOverlay;
    /**
     * Holds the id of the first non-overlay view passed to onTouch; later touches never change it.
     */
    public int lastTouchedId = 0;
    public TextView colorWord;
    public Animation wordAnimation;
    public Animation imageAnimation;
    public FrameLayout adsContent;
    public ConstraintLayout contentLayout;
    public Image_View_Width_Same_Height_By_Width_Default nextButton,backButton,finishButton;
    public ProgressRecord progressRecord;
    public CloudEmitter beeFlight;

    /**
     * Listeners are detached from the old animations before they are cleared, so they cannot fire
     * for the color being replaced.
     */
    public final void showCurrentColor() {
        int colorValue;
        this.interactionEnabled = false;

        colorWord.clearAnimation();
        colorImage.clearAnimation();
        if (this.wordAnimation != null) {
            this.wordAnimation.setAnimationListener(null);
        }
        if (this.imageAnimation != null) {
            this.imageAnimation.setAnimationListener(null);
        }
        // In auto-play no sound is started here, and the listener gets 1 instead of 0 as its
        // second argument. Manual mode plays the color's sound directly.
        if(this.autoPlaying) {
            colorValue = Color.parseColor(AppConstants.getColorHex(currentIndex));
            colorWord.setTextColor(colorValue);
            this.nextButton.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
            this.backButton.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
            this.colorWord.startAnimation(wordAnimation);
            this.colorImage.startAnimation(imageAnimation);
            this.colorWord.setText(AppConstants.colorName(currentIndex));
            // New animation objects are loaded from the same zoom resource on every call, running
            // 800 ms for the word and 700 ms for the image.
            this.wordAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);

            this.imageAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);

            wordAnimation.setDuration(800);
            imageAnimation.setDuration(700);

            // Indices of 11 or more fall back to the first picture, so index 12 loads
            // colorImages[0]; lower indices load their own picture.
            if(currentIndex >= 11) {
                ((ImageRequestBuilder2)Glide.with(this)).load(AppConstants.colorImages[0]).into(colorImage);
            } else {
                ((ImageRequestBuilder2)Glide.with(this)).load(AppConstants.colorImages[currentIndex]).into(colorImage);
            }

            this.wordAnimation.setAnimationListener(new ColorTransitionListener(this, 1));

            this.colorWord.startAnimation(wordAnimation);
            this.colorImage.startAnimation(imageAnimation);
        } else {
            this.wordAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);

            this.imageAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_center_in_to_out);

            wordAnimation.setDuration(800);
            imageAnimation.setDuration(700);

            if(currentIndex >= 11) {
                ((ImageRequestBuilder2)Glide.with(this)).load(AppConstants.colorImages[0]).into(colorImage);
            } else {
                ((ImageRequestBuilder2)Glide.with(this)).load(AppConstants.colorImages[currentIndex]).into(colorImage);
            }
            SoundManager.getInstance().play(this, AppConstants.colorSound(currentIndex));
            this.wordAnimation.setAnimationListener(new ColorTransitionListener(this, 0));
            this.colorWord.setText(AppConstants.colorName(currentIndex));

            colorValue = Color.parseColor(AppConstants.getColorHex(currentIndex));
            this.colorWord.setTextColor(colorValue);
            nextButton.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);
            this.backButton.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP);

            this.colorWord.startAnimation(wordAnimation);
            this.colorImage.startAnimation(imageAnimation);
        }
    }

    /**
     * While auto-play is on, the button takes the icon color and a colored outline; otherwise it
     * gets a grey tint and a grey outline.
     */
    public final void updateAutoPlayIcon() {
        if(this.autoPlaying) {
            this.autoPlayButton.setColorFilter(this.getColor(R.color.icon_color));
            this.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_icon_color_line);
        } else {
            this.autoPlayButton.setColorFilter(this.getColor(R.color.color_tint_grey));
            this.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
        }
    }

    /**
     * Resets the label to the current color's name; every tap handler below calls this before
     * acting.
     */
    public final void refreshWord() {
        this.colorWord.setText(AppConstants.colorName(this.currentIndex));
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();

        // Any click first cancels a running emitter and drops its reference.
        if(this.beeFlight != null) {
            this.beeFlight.cancel();
            this.beeFlight = null;
        }
        if(vid == this.finishButton.getId()) {
            SoundPlayer.playClick(view,R.raw.click_effect);
            finish();
        } else if(vid == this.nextButton.getId()) {
            // Next wraps around: with colorCount 11, index 10 goes to 0 and any lower index goes
            // up by one. Manual navigation also leaves auto-play and stops the current playback.
            if (this.interactionEnabled) {
                refreshWord();
                this.autoPlaying = false;
                SoundManager.getInstance().stopPlayback();
                if (this.currentIndex >= this.colorCount - 1) {
                    this.currentIndex = 0;
                    showCurrentColor();
                } else {
                    this.currentIndex = 1 + this.currentIndex;
                    showCurrentColor();
                }
                // The new index is saved so the screen can reopen on that color.
                AppContainer.get(this).getLanguageDao().updateProgress(this.progressId,currentIndex,this);
            }
        } else if(vid == this.backButton.getId()) {
            if (this.interactionEnabled) {
                refreshWord();
                this.autoPlaying = false;
                SoundManager.getInstance().stopPlayback();
                // Back wraps the other way, sending index 0 to colorCount-1, which is 10 for
                // eleven colors. The guard stops a zero count from producing -1.
                if(this.colorCount > 0) {
                    if (this.currentIndex == 0) {
                        this.currentIndex = this.colorCount - 1;
                        showCurrentColor();
                    } else {
                        this.currentIndex -= 1;
                        showCurrentColor();
                    }
                }
                AppContainer.get(this).getLanguageDao().updateProgress(this.progressId,currentIndex,this);
            }

        } else if(vid == this.autoPlayButton.getId()) {
            refreshWord();
            // Leaving auto-play brings back the navigation buttons, detaches the animation
            // listeners and re-enables taps directly.
            if (this.autoPlaying) {
                this.autoPlaying = false;
                this.nextButton.setVisibility(View.VISIBLE);
                this.backButton.setVisibility(View.VISIBLE);
                SoundManager.getInstance().stopPlayback();
                updateAutoPlayIcon();
                this.colorWord.clearAnimation();
                this.colorImage.clearAnimation();
                if (this.wordAnimation != null) {
                    this.wordAnimation.setAnimationListener(null);
                }
                if (this.imageAnimation != null) {
                    this.imageAnimation.setAnimationListener(null);
                }
                this.interactionEnabled = true;
            } else {
                // Starting auto-play hides next and back so the user cannot step by hand, then
                // plays the current color's name with a ComponentDispatcher callback.
                this.autoPlaying = true;
                updateAutoPlayIcon();
                this.colorWord.clearAnimation();
                this.colorImage.clearAnimation();
                if (this.wordAnimation != null) {
                    this.wordAnimation.setAnimationListener(null);
                }
                if (this.imageAnimation != null) {
                    this.imageAnimation.setAnimationListener(null);
                }
                this.autoPlaying = true;
                this.nextButton.setVisibility(View.INVISIBLE);
                this.backButton.setVisibility(View.INVISIBLE);

                SoundManager.getInstance().play(this ,AppConstants.colorSound(this.currentIndex),new ComponentDispatcher(11,this));
            }
        } else if(vid == this.colorWord.getId()) {
            if (this.interactionEnabled) {
                refreshWord();
                // The word tap acts only in manual mode: it blocks further taps, zooms the word
                // and replays the color's name.
                if (!this.autoPlaying) {
                    this.interactionEnabled = false;
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));

                    SoundManager.getInstance().play(this,AppConstants.colorSound(this.currentIndex),new MultiCallbackListener(10,this));
                }
            }
        } else if(vid == this.colorImage.getId()) {
            // The image tap uses the same gate, plays a vibration animation and replays the name.
            if (this.interactionEnabled && !this.autoPlaying) {
                refreshWord();
                this.interactionEnabled = false;
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibration));
                SoundManager.getInstance().play(this ,AppConstants.colorSound(this.currentIndex),new CallbackWrapper(11,this));
            }
        } else if(vid == this.borderImage.getId()) {
            // The border tap shakes for 200 ms and plays the localized color instruction followed
            // by the current color's name. Unlike the other taps, it leaves interactionEnabled
            // unchanged.
            if (this.interactionEnabled && !this.autoPlaying) {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.vibration);
                shake.setDuration(200);
                this.borderImage.startAnimation(shake);
                SoundManager.getInstance().play(LocaleUtils.getLocalizedSound(this, R.raw.directions_color),AppConstants.colorSound(this.currentIndex),this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        String entryName;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors2);

        // If the app container is not ready, the screen hands off to the splash activity and
        // returns before binding any view.
        if(! AppContainer.isInitialized(this)) {
            startActivity(new Intent(this,BabyGamesSplashActivity.class));
            finish();
            return;
        }
        this.finishButton = findViewById(R.id.finish);
        this.adsContent = findViewById(R.id.activity_color_ads_content);
        this.backgroundImage = findViewById(R.id.activity_color_image_background);
        this.borderImage = findViewById(R.id.i_image_bord_color);
        this.colorImage = findViewById(R.id.activity_color_image);
        this.colorWord = findViewById(R.id.activity_color_word);
        this.contentLayout = findViewById(R.id.activity_color_content);

        this.interactionEnabled  = false;
        this.nextButton = findViewById(R.id.activity_color_next);
        this.backButton = findViewById(R.id.activity_color_back);
        this.autoPlayButton = findViewById(R.id.activity_color_auto_play);

        this.touchOverlay = findViewById(R.id.touch);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        autoPlayButton.setOnClickListener(this);
        colorImage.setOnClickListener(this);
        colorWord.setOnClickListener(this);
        borderImage.setOnClickListener(this);

        entryName = getResources().getResourceEntryName(R.drawable.main_icon_color_learn_color_ar);
        entryName = ErrorLogger2.buildKey(entryName, 3, 0);


        // After recreation the saved id is restored and a progress record is still fetched. Only a
        // fresh start takes its id from that record.
        if (savedInstanceState != null)
        {
            this.progressId = savedInstanceState.getInt("id_progress");
            int appStatus = AppConstants.status;
            this.progressRecord = AppContainer.get(this).getProgressDao().saveActivity(11, this, entryName);
        } else {
            int appStatus = AppConstants.status;
            this.progressRecord = AppContainer.get(this).getProgressDao().saveActivity(11, this, entryName);
            this.progressId = this.progressRecord.getId();
        }

        LocaleUtils.setupWindow(this);

        // This must be set before showCurrentColor and navigation run, since both rely on it for
        // wrapping.
        colorCount = 11;
        AdInterstitialHelper.onLeave();
        
        ImageLoader.load(R.drawable.color_plus_background, (ImageRequestBuilder2) Glide.with(this)).into(this.backgroundImage);
        ImageLoader.load(R.drawable.color_border,(ImageRequestBuilder2) Glide.with(this)).into(this.borderImage);

        this.colorWord.setBackgroundResource(R.drawable.border_color_recyclerview);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(this.finishButton);

        
        this.touchOverlay.setOnTouchListener(this);
        this.autoPlaying = false;
        // A fresh handler posts a runnable for one second later; onDestroy removes every pending
        // callback on it.
        handler = new Handler();
        handler.postDelayed(new DelayedRunnable(23,this), 1000);
        // The screen resumes at the last used index, and that index is written back to the
        // language DAO right after.
        this.currentIndex = this.progressRecord.getLastIndexUse();
        showCurrentColor();
        AppContainer.get(this).getLanguageDao().updateProgress(this.progressId,currentIndex,this);
        this.pendingTask = new ActionCallback(this,19);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }
    @Override
    public final void onDestroy()
    {
        // Passing a null token removes every pending runnable and message, so the delayed task
        // cannot run after destruction.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }
    @Override
    public final void onPause()
    {
        Ads_Banner_View.onpasue(adsContent);
        // Pausing always ends auto-play: the icon is reset, the navigation buttons are shown, the
        // animations are cancelled with their listeners detached, and taps are re-enabled.
        this.autoPlaying = false;
        updateAutoPlayIcon();
        this.backButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        if (this.wordAnimation != null) {
            this.wordAnimation.setAnimationListener(null);
            this.wordAnimation.cancel();
        }
        if (this.imageAnimation != null) {
            this.imageAnimation.setAnimationListener(null);
            this.imageAnimation.cancel();
        }
        this.interactionEnabled = true;
        SoundManager.getInstance().pause();
        super.onPause();
    }
    @Override
    public final void onRestart()
    {
        // The window setup is applied again whenever the activity restarts.
        LocaleUtils.setupWindow(this);
        super.onRestart();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);
    }
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // The progress id is stored so onCreate can restore it after recreation.
        outState.putInt("id_progress",this.progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent me) {
        int vid = view.getId();
        // The full-screen overlay swallows touches
        if(vid == this.touchOverlay.getId()) {
            return true;
        }
        // Any view other than the overlay records its id only the first time; every touch is
        // reported as handled by returning true.
        if (lastTouchedId == 0)
        {
            lastTouchedId = view.getId();
        }
        vid = view.getId();
        return true;
    }
}
