/*
 * Runs a color-matching round where a bee has to reach the beehive painted in the color named by a
 * spoken instruction. onResume calls startRound on every return to the screen. startRound picks
 * two different color indices, tints and tags the two house images, plays the instruction and
 * starts the bee render view. onPause stops rendering, sound and the idle timer. The static
 * launchBee moves parentLayout toward one house and passes that animation to a CloudEmitter kept
 * in beeFlight, which onStop cancels. Progress goes through the progress DAO, and its record id
 * survives state saves under "id_progress".
 */
package com.prisavan.learnarabic.Colors;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag_Library.Bee_Color_Render;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.Analytics;
import unnamed.ActionCallback;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.DelegatingCallback;
import unnamed.ErrorLogger2;
import unnamed.FlyingBeeView;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.ProgressRecord;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TaggedDispatcher;
import unnamed.TaggedWrapper;
import unnamed.TypedCallbackAdapter;

public class Color_Bee_Drag extends LocalizedActivity implements View.OnClickListener {

    /**
     * tapCount is reset to zero by startRound at the start of every round.
     */
    public int tapCount, counter;
    public static final int ZERO = 0;
    /**
     * Color indices for the current round, each in 0..10 once startRound has run and -1 before
     * that.
     */
    public int startColorIndex = -1,endColorIndex = -1;
    /**
     * Slot of the two-color pair that was put on startHouse: 0 means startHouse shows
     * startColorIndex, 1 means it shows endColorIndex.
     */
    public int correctSide = -1;

    public ImageView startHouse,endHouse;
    public Bee_Color_Render beeRender;
    public FrameLayout startHouseContent,endHouseContent,adsContent;
    public ConstraintLayout parentLayout;
    public FlyingBeeView screen;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    /**
     * Raw list of the two house content frames, in start then end order, rebuilt on every round.
     */
    public ArrayList houseViews;

    public ProgressRecord progressHolder;


    public int remainingTime;
    public IdleCountdownTimer countDownTimer = null;

    /**
     * Raised at each round start and consumed by launchBee, so only the first launch after
     * startRound picks a house by color.
     */
    public boolean targetPending = false;
    /** True from the start of a round until the screen pauses; idle prompts act only meanwhile. */
    public boolean isActive;
    public CloudEmitter beeFlight;

    /**
     * The first call after a round compares startColorIndex, which is the spoken color, with the
     * tag on startHouse. A match targets startHouseContent and anything else targets
     * endHouseContent: for example, startColorIndex 3 with startHouse tagged "7" targets the end
     * house. Once targetPending is cleared, later calls always target startHouseContent.
     */
    public static void launchBee(Color_Bee_Drag host) {
        ObjectAnimator emitterAnimation;
        PropertyValuesHolder horizontal , vertical;
        PropertyValuesHolder[] positionHolders;
        float startOffset;
        View chosenHouse;
        int width;
        boolean correctHouse;

        correctHouse = false;
        if(host.targetPending) {
            correctHouse = String.valueOf(host.startColorIndex).equals(host.startHouse.getTag().toString());
            if(correctHouse) {
                chosenHouse = host.startHouseContent;
            } else {
                chosenHouse = host.endHouseContent;
            }
            host.targetPending = false;
        } else {
            chosenHouse = host.startHouseContent;
        }

        // The target x is the house's left edge plus its pivot X, which is its horizontal center
        // while the pivot stays at its default; the y value below is built the same way from top
        // and pivot Y.
        startOffset = chosenHouse.getLeft() + chosenHouse.getPivotX();
        horizontal = PropertyValuesHolder.ofFloat("x", startOffset);
        
        startOffset = chosenHouse.getPivotY() + chosenHouse.getTop();
        vertical = PropertyValuesHolder.ofFloat("y", startOffset);

        positionHolders = new PropertyValuesHolder[]{horizontal,vertical};
        emitterAnimation = ObjectAnimator.ofPropertyValuesHolder(host.parentLayout,positionHolders);
        emitterAnimation.setDuration(1500);
        
        // RESTART with one repeat makes the 1500 ms move play twice, 3000 ms in all, jumping back
        // to the start value between the two passes.
        emitterAnimation.setRepeatMode(ValueAnimator.RESTART);
        emitterAnimation.setRepeatCount(1);
        // Emitter width is 1.2 times the finish button width, so a 100 px button gives 120 px; the
        // int cast drops any fraction.
        width = (int)(host.finishButton.getWidth() * 1.2);
        // The emitter receives the parent's current child count and pivot point together with the
        // animation. Its reference stays in beeFlight so onStop can cancel it.
        host.beeFlight = new CloudEmitter(host.parentLayout,host.parentLayout.getChildCount() ,host.parentLayout.getPivotX(),
                host.parentLayout.getPivotY(),45,width,emitterAnimation,host);
    }

    /**
     * Nulling the field after cancelling lets startCountdown build a new timer, since it only
     * creates one when the field is null.
     */
    public final void cancelTimer() {

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Starts a fresh round; because onResume calls it, each return to the screen gets new colors.
     * isActive and targetPending are raised first so idle prompts and launchBee see the new round.
     */
    public final void startRound() {
        Random randomColor;
        int[] colorSides;
        int appStatus,randomSide;

        mistakeCount = ZERO;
        isActive = true;
        targetPending = true;

        LocaleUtils.setupWindow(this);

        beeRender.setVisibility(View.VISIBLE);
        this.screen = (FlyingBeeView)this.beeRender.get_screen();
        screen.maxBees = 5;
        // The screen is flagged crashed while it is reconfigured, and the flag is cleared just
        // before startRender at the end of the method.
        screen.crashed = true;
        screen.host = new TaggedWrapper(7,this);
        houseViews = new ArrayList(2);
        houseViews.add(this.startHouseContent);
        houseViews.add(this.endHouseContent);
        tapCount = ZERO;

        startColorIndex = -1;
        endColorIndex = -1;

        randomColor = new Random();
        appStatus = AppConstants.status;

        // nextInt(11) yields indices 0 to 10 inclusive.
        startColorIndex = randomColor.nextInt(11);
        endColorIndex = randomColor.nextInt(11);

        // Re-pick the second color until it differs or the retry limit is hit
        LocaleUtils.loopCounter = ZERO;
        // loopCounter is reset on the line above, so the retry limit counts only this round's
        // re-picks.
        while(startColorIndex == endColorIndex && ! LocaleUtils.loopLimitReached()) {
            endColorIndex = randomColor.nextInt(11);
        }
        colorSides = new int[]{startColorIndex,endColorIndex};

        // Example: start 3, end 7 and randomSide 1 give startHouse the tag "7" and endHouse the
        // tag "3", with correctSide 1. The instruction names color 3, so the end house is the
        // match.
        randomSide = randomColor.nextInt(2);
        // The tag holds the color index as a string; launchBee compares it with startColorIndex to
        // choose its target.
        this.startHouse.setTag(String.valueOf(colorSides[randomSide]));
        this.startHouse.setColorFilter(Color.parseColor(AppConstants.getColorHex(colorSides[randomSide])),
                PorterDuff.Mode.SRC_ATOP);

        correctSide = randomSide;
        if(correctSide == 1) {
            this.endHouse.setTag(String.valueOf(colorSides[0]));
            endHouse.setColorFilter(Color.parseColor(AppConstants.getColorHex(colorSides[0])),
                    PorterDuff.Mode.SRC_ATOP);
        } else {
            this.endHouse.setTag(String.valueOf(colorSides[1]));
            endHouse.setColorFilter(Color.parseColor(AppConstants.getColorHex(colorSides[1])),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Both branches play the same instruction followed by the spoken name of startColorIndex;
        // only the callback adapter type differs by language.
        if(LocaleUtils.getLanguage(this).equals("en")) {
            SoundManager.getInstance().play(this,LocaleUtils.getLocalizedSound(this,
                    R.raw.directions_drag_the_bee_to_the_behive_with_color),
                    AppConstants.colorSound(this.startColorIndex),new DelegatingCallback(9,this));
        } else {
            SoundManager.getInstance().play(this,LocaleUtils.getLocalizedSound(this,
                    R.raw.directions_drag_the_bee_to_the_behive_with_color),
                    AppConstants.colorSound(startColorIndex),new TypedCallbackAdapter(9,this));
        }
        screen.crashed = false;
        beeRender.startRender();
    }

    /**
     * A timer is built and started only when remainingTime is not positive and none is running, so
     * repeated calls never stack timers. Its length comes from ErrorLogger2.randomInRange.
     */
    public final void startCountdown() {
        int appStatusC,counterRange;

        if(this.remainingTime <= ZERO) {
            appStatusC = AppConstants.status;
            if(countDownTimer == null) {
                counterRange = ErrorLogger2.randomInRange(10001, 10000);
                countDownTimer = new IdleCountdownTimer(this, counterRange, counterRange, 11);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
         if(vid == this.finishButton.getId()) {
            // Marking a pending action makes onStop skip AdInterstitialHelper.onLeave for this
            // exit through the finish button; onRestart clears the flag again.
            hasPendingAction = true;
            SoundPlayer.playClick(view,R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String entryName;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_bee_drag);


        // When the app container is not ready, the screen hands off to the splash activity and
        // returns before binding any view, which leaves fields such as screen null.
        if(! AppContainer.isInitialized(this)) {
            startActivity(new Intent(this,BabyGamesSplashActivity.class));
            finish();
            return;
        }
        this.parentLayout = findViewById(R.id.color_bee_drag_layout_parent_content);
        this.adsContent = findViewById(R.id.color_bee_drag_ads_content);
        this.finishButton = findViewById(R.id.finish);
        this.startHouse = findViewById(R.id.color_bee_drag_house_start);
        this.endHouse = findViewById(R.id.color_bee_drag_house_end);
        this.startHouseContent = findViewById(R.id.color_bee_drag_house_start_content);
        this.endHouseContent = findViewById(R.id.color_bee_drag_house_end_content);
        ImageView startLayer = findViewById(R.id.color_bee_drag_house_start_layer);
        ImageView endLayer = findViewById(R.id.color_bee_drag_house_end_layer);

        this.beeRender = findViewById(R.id.color_bee_drag_content_balloon);

        this.finishButton.setOnClickListener(this);

        this.targetPending = true;

        entryName = getResources().getResourceEntryName(R.drawable.main_icon_color_bee_drag_ar);

        entryName = ErrorLogger2.buildKey(entryName, 3, ZERO);

        // After recreation the saved progress id is restored, and a record is still fetched
        // because a new instance starts with progressHolder null. A fresh start takes its id from
        // the new record instead.
        if (savedInstanceState != null) {
            this.progressId = savedInstanceState.getInt("id_progress");
            if (this.progressHolder == null) {
                int appStatus = AppConstants.status;
                this.progressHolder = AppContainer.get(this).getProgressDao().saveActivity(11, this, entryName);
            }
        } else {
            int appStatus = AppConstants.status;
            this.progressHolder = AppContainer.get(this).getProgressDao().saveActivity(11, this, entryName);
            this.progressId = this.progressHolder.getId();
        }

        ImageLoader.load(R.drawable.left_bee_house_material,
                (ImageRequestBuilder2) Glide.with(this)).into(this.startHouse);
        ImageLoader.load(R.drawable.right_bee_house_material,
                (ImageRequestBuilder2) Glide.with(this)).into(this.endHouse);

        ((ImageRequestBuilder2)Glide.with(this)).load(R.drawable.left_bee_house_layer).S().into(startLayer);
        ((ImageRequestBuilder2)Glide.with(this)).load(R.drawable.right_bee_house_layer).S().into(endLayer);

        this.beeRender.setZOrderOnTop(true);
        this.beeRender.setfps(30);
        ImageLoader.apply(Analytics.from(this));

        // Interstitial is skipped when the stored "f_a_l" flag is "2"
        if(! Analytics.prefs.getString("f_a_l","0").equals("2")) {
            interstitialAd.Load_Ads_InterstitialAd(this);
        }
        Ads_Banner_View.load_ad_banner_ads(this.adsContent,this,new TaggedDispatcher(10,this));
        // An existing handler is reused; the delayed runnable fires one second after creation.
        if(handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new DelayedRunnable(21,this), 1000);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home,
                (ImageRequestBuilder2) Glide.with(this)).into(this.finishButton);

        // screen is fetched here as well, so onDestroy can recycle its bitmaps even if no round
        // has started.
        this.screen = (FlyingBeeView)this.beeRender.get_screen();
        screen.maxBees = 5;
        pendingTask = new ActionCallback(this,17);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        // screen is still null when onCreate redirected early, hence the check.
        if(screen != null) {
            screen.recycleBitmaps();
        }
        Ads_Banner_View.remove_ads(adsContent);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // isActive is cleared first so idle prompts stop before rendering, sound and the timer are
        // halted.
        isActive = false;
        this.beeRender.stopRender();
        Ads_Banner_View.onpasue(adsContent);
        SoundManager.getInstance().pause();
        cancelTimer();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.onReturn();
        // Cleared so that a later leave that does not go through the finish button reports through
        // onLeave again.
        hasPendingAction = false;
        super.onRestart();
    }
    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContent);
        startRound();
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress",this.progressId);
        super.onSaveInstanceState(outState);
    }
    @Override
    public final void onStop() {
        if(! hasPendingAction) {
            AdInterstitialHelper.onLeave();
        }
        // Cancelling the emitter here keeps its animation from running while the screen is not
        // visible.
        if(this.beeFlight != null) {
            this.beeFlight.cancel();
            this.beeFlight = null;
        }
        super.onStop();
    }
}
