/*
 * Runs a listen-and-pick quiz: each round plays a spoken prompt and one animal's sound, shows
 * three different animal pictures, and the child taps the one that made the sound. onResume starts
 * a round through startNewRound, which resets state and calls first_hint_times to choose the
 * animals, shuffle their slots and load the images. The slot fields img1Target to img3Target and
 * finishTarget are shared by onClick and click, which compare a tapped slot's animal index with
 * finishTarget. Taps on pictures and the speaker are handled only while canchoice is true. onPause
 * tears down the celebration view, sounds, hint timer and star emitter.
 */
package com.prisavan.learnarabic.Animals;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.WeakHashMap;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.AdCallback;
import unnamed.IdleCountdownTimer;
import unnamed.LocalizedActivity;
import unnamed.CallbackDispatcher4;
import unnamed.BubbleAnimation;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ActivityTask;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;
import unnamed.AnimationConfig;
import unnamed.TintCache;

public class Chose_Animals_By_Sound extends LocalizedActivity implements View.OnClickListener, View.OnTouchListener {
    public static final int DEFAULT_INDEX = 0;
    public View touchWindow_view;
    public ConstraintLayout ll_main;
    public ImageView img_sound;
    /**
     * Home button; a tap on it is handled even while canchoice is false.
     */
    public Image_View_Width_Same_Height_By_Width_Default finish;
    /**
     * Animal indices: finishTarget is the animal whose sound plays, and each imgNTarget is the
     * animal shown in img_N after the shuffle.
     */
    public int finishTarget, img1Target, img2Target, img3Target;
    public int hintCount;
    public int progress_current = 0;

    public int firstTouchId = 0;

    public CloudEmitter mSimpleCloudEmitter;

    public FrameLayout ads_view_container;
    public ImageView img_1, img_2, img_3;

    /**
     * Tag of the celebration LottieAnimationView, so onPause and startNewRound can find it in
     * ll_main and remove it.
     */
    public final String LAV_TAG = "id_lottieAnimationview";
    /**
     * canchoice gates picture and speaker taps; startNewRound, onCreate and a correct answer all
     * clear it.
     */
    public boolean isStoping = true, canchoice = true, isfirsthint = false;
    public IdleCountdownTimer hint_first_timer = null;
    public ProgressRecord progressUnit;
    /**
     * Set when the home button is tapped and cleared in onRestart, so onStop skips
     * AdInterstitialHelper.onAppStop when leaving through the home button.
     */
    public boolean mIsInterruptActivated;
    public BubbleAnimation bubbleAnimation;
    public int mistakeCount;
    public Handler super_handler;
    public ActionCallback mRunnable;
    public boolean adsReady;

    /**
     * Scales ll_main up to 1.2 and starts a CloudEmitter over it. When isfirsthint is set, the
     * origin is the window location of whichever picture holds finishTarget, and the flag is
     * cleared so later calls use img_2. If no slot matches, parent_loc stays {0, 0}. The pivot of
     * img_2 is added in either case. The size passed is 1.2 times the home button's width, so a
     * width of 100 gives 120.
     */
    public static void setStarCelebrationAnim(Chose_Animals_By_Sound sound) {
        View parent_view = sound.ll_main;
        final ObjectAnimator obj_anim = ObjectAnimator.ofPropertyValuesHolder(parent_view, PropertyValuesHolder.ofFloat("scaleX", 1.2F),
                PropertyValuesHolder.ofFloat("scaleY", 1.2F));
        ImageLoader.animateRepeat(obj_anim, 500L, 2, 5);
        int[] parent_loc = new int[2];
        if (sound.isfirsthint) {
            if (sound.finishTarget == sound.img1Target) {
                sound.img_1.getLocationInWindow(parent_loc);
            } else if (sound.finishTarget == sound.img2Target) {
                sound.img_2.getLocationInWindow(parent_loc);
            } else if (sound.finishTarget == sound.img3Target) {
                sound.img_3.getLocationInWindow(parent_loc);
            }
            sound.isfirsthint = false;
        } else {
            sound.img_2.getLocationInWindow(parent_loc);
        }

        sound.mSimpleCloudEmitter = new CloudEmitter(sound.ll_main, sound.ll_main.getChildCount(), parent_loc[0] + sound.img_2.getPivotX(),
                parent_loc[1] + sound.img_2.getPivotY(), 45, (int) (sound.finish.getWidth() * 1.2), obj_anim, sound);


    }

    /**
     * Picks the sound animal and two distractors, shuffles their slots, loads the three pictures,
     * then plays the direction prompt followed by the animal's effect.
     */
    private void first_hint_times(int selected_img_view) {
        int all_imge_Sa3BAy = AppConstants.getAnimalCount();
        Random random = new Random();
        int nxt;
        int finis_Sa3ba;
        // pick an animal that has a sound, giving up after the loop limit
        for (nxt = random.nextInt(all_imge_Sa3BAy),
             finishTarget = nxt,
             finis_Sa3ba = AppConstants.getAnimalEffect(nxt),
             LocaleUtils.loopCounter = 0;
                 finis_Sa3ba == 0 && !LocaleUtils.loopLimitReached();
                 nxt = random.nextInt(all_imge_Sa3BAy),
                         finishTarget = nxt,
                         finis_Sa3ba = AppConstants.getAnimalEffect(nxt))
            ;

        // The sound animal starts in slot 1; the shuffle below moves it, but finishTarget keeps
        // its index, so whichever slot ends up holding it is the correct answer.
        img1Target = nxt;

        int num = random.nextInt(all_imge_Sa3BAy);
        img2Target = num;
        LocaleUtils.loopCounter = 0;
        // Redraws until slot 2 differs from slot 1, or until LocaleUtils stops the loop.
        while (img1Target == img2Target && !LocaleUtils.loopLimitReached()) {
            num = random.nextInt(all_imge_Sa3BAy);
            img2Target = num;
        }
        num = random.nextInt(all_imge_Sa3BAy);
        img3Target = num;
        LocaleUtils.loopCounter = 0;
        // The limit check sits only inside the second clause, so a match with img2Target is always
        // redrawn, while a match with img1Target is redrawn only until the limit is reached.
        while (img3Target == img2Target || (img3Target == img1Target && !LocaleUtils.loopLimitReached())) {
            img3Target = random.nextInt(all_imge_Sa3BAy);
        }
        int[] arrayID = new int[3];
        // Image ids are captured before the shuffle, in the same order as arrayInt, so
        // arrayIDs[arrayID[k]] and arrayInt[arrayID[k]] always name the same animal.
        int[] arrayIDs = {AppConstants.getAnimalImage(img1Target), AppConstants.getAnimalImage(img2Target), AppConstants.getAnimalImage(img3Target)};
        Random rando = new Random();
        // Drawing from {2, 0, 1} without replacement fills arrayID with a permutation of 0 to 2.
        ArrayList num_targets = new ArrayList<Integer>(3);
        num_targets.add(2);
        num_targets.add(0);
        num_targets.add(1);
        LocaleUtils.loopCounter = 0;
        // shuffle the three positions
        for (int i = 0; i < 3 && !LocaleUtils.loopLimitReached(); i++) {
            int n = rando.nextInt(num_targets.size());
            arrayID[i] = (int) num_targets.get(n);
            num_targets.remove(n);
        }

        int[] arrayInt = {img1Target, img2Target, img3Target};
        // Example: if arrayID is {1, 2, 0}, slot 1 gets the old img2Target and shows arrayIDs[1],
        // slot 2 gets the old img3Target, and slot 3 gets the sound animal.
        img1Target = arrayInt[arrayID[0]];
        img2Target = arrayInt[arrayID[1]];
        img3Target = arrayInt[arrayID[2]];
        int static_num = 1;
        ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this);
        requestBuilder.load(arrayIDs[arrayID[0]]).into(img_1);

        ImageRequestBuilder2 requestBuilder2 = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this);
        requestBuilder2.load(arrayIDs[arrayID[static_num]]).into(img_2);

        static_num = 2;
        ImageRequestBuilder2 requestBuilder3 = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this);
        requestBuilder3.load(arrayIDs[arrayID[static_num]]).into(img_3);


        // finis_Sa3ba is the effect of the last index drawn, which is finishTarget, so the sound
        // that plays belongs to the animal the child must find.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_whats_animal_voice), finis_Sa3ba, new CallbackDispatcher4(8, this));
    }

    /**
     * Nulling the field lets startTimers create a fresh timer after the next mistake.
     */
    private void cancel_timer() {
        if (hint_first_timer != null) {
            hint_first_timer.cancel();
            hint_first_timer = null;
        }
    }

    public final void startTimers() {
        int hintMode = AppConstants.hintMode;
        // A timer is created only when hintCount is not positive and none is already running, so
        // repeated mistakes don't stack timers.
        if (hintCount <= 0 && hint_first_timer == null) {
            int i = ErrorLogger2.randomInRange(10001, 10000);
            // The same random value is passed as both the duration and the interval.
            hint_first_timer = new IdleCountdownTimer(this, i, i, 7);
            hint_first_timer.start();
        }
    }

    @Override
    public void onClick(View v) {
        int get_id = v.getId();


        // Any tap, including the home button, cancels a pending hint timer.
        cancel_timer();
        if (canchoice) {
            if (get_id == img_1.getId()) {
                click(img1Target, img_1);
            } else if (get_id == img_2.getId()) {
                click(img2Target, img_2);
            } else if (get_id == img_3.getId()) {
                click(img3Target, img_3);
            } else if (get_id == img_sound.getId()) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.vibration);
                v.startAnimation(anim);
                // The speaker replays only the animal's effect, not the spoken direction.
                SoundManager.getInstance().play(this, AppConstants.getAnimalEffect(finishTarget));
            }


        }
        if (get_id == finish.getId()) {
            mIsInterruptActivated = true;
            SoundPlayer.playClick(v, R.raw.click_effect);
            finish();
        }
    }

    /**
     * Compares the animal index of the tapped slot with finishTarget.
     */
    public final void click(int TagOfCorrectAns, ImageView img_clicked) {


        if (TagOfCorrectAns == finishTarget) {
            BubbleAnimation bubble;
            bubbleAnimation = bubble = new BubbleAnimation(this, R.drawable.ic_stars, 2000L);
            float ic_a = -0.1F;
            float ic_b = 0.1F;
            float ic_c = -0.1F;
            float ic_d = 0.1F;
            bubble.setSpeedRange(ic_a, ic_b, ic_c, ic_d);
            bubble.enableRotation();
            bubble.enableScaling();
            bubble.setFadeOut(1000L);
            bubble.addModifier(new AnimationConfig(0.2f, 2000L));

            bubble.emitFrom(img_clicked);
            // Stores the result for this progress record, together with the number of wrong taps
            // in this round.
            AppContainer.get(this).getLanguageDao().updateProgressScore(progress_current, finishTarget, this, mistakeCount);
            // Blocks further taps so the celebration cannot be triggered twice.
            canchoice = false;

            ColorStateList colorStateList = ColorStateList.valueOf(getColor(R.color.btn_around_green_back));
            WeakHashMap viewMap = TintCache.viewMap;

            img_clicked.setBackgroundTintList(colorStateList);
            img_clicked.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);


            // The celebration view is created and tagged here but handed to AdCallback rather than
            // added to the layout in this method.
            LottieAnimationView animation = new LottieAnimationView(this);
            animation.setTag(LAV_TAG);
            animation.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            animation.setScaleType(ImageView.ScaleType.FIT_XY);
            animation.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
            SoundManager.getInstance().play(this, LocaleUtils.getPraiseSounds(this)[RandomUtils.nextIndex(3)], R.raw.win_kids, new AdCallback(9, this, animation, false));
        } else {
            // Choices stay enabled after a wrong tap, so the child can try again; the red tint
            // stays until startNewRound clears it.
            mistakeCount++;
            startTimers();
            ColorStateList colorStateList = ColorStateList.valueOf(getColor(R.color.btn_around_red_alpha));
            WeakHashMap viewMap = TintCache.viewMap;
            img_clicked.setBackgroundTintList(colorStateList);

            img_clicked.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            SoundManager.getInstance().play(this, LocaleUtils.getWrongSounds(this)[RandomUtils.nextIndex(3)]);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_chose_animals_by_sound);

        // Without an initialized AppContainer, the activity opens the splash screen and finishes
        // instead of binding the game.
        if (!AppContainer.isInitialized(this)) {
            Intent i = new Intent(this, BabyGamesSplashActivity.class);
            startActivity(i);
            finish();
        } else {

            ll_main = findViewById(R.id.activity_chose_animals_by_sound_parent);
            img_1 = findViewById(R.id.activity_chose_animals_by_sound_image_1);
            img_2 = findViewById(R.id.activity_chose_animals_by_sound_image_2);
            img_3 = findViewById(R.id.activity_chose_animals_by_sound_image_3);
            ads_view_container = findViewById(R.id.activity_chose_animals_by_sound_ads_content);
            img_sound = findViewById(R.id.activity_chose_animals_by_sound_speaker);
            finish = findViewById(R.id.finish);
            touchWindow_view = findViewById(R.id.touch);
            String progressKey = getResources().getResourceEntryName(R.drawable.main_icon_chose_animals_by_sound_ar);
            img_1.post(new ActivityTask(this, 0));

            // The progress key is derived from this game's icon resource name.
            progressKey = ErrorLogger2.buildKey(progressKey, 3, 0);

            // On re-creation the saved progress id is restored. saveActivity is still called so
            // that progressUnit is set, but its id is not used.
            if (savedInstanceState != null) {
                progress_current = savedInstanceState.getInt("id_progress");
                if (progressUnit == null) {
                    progressUnit = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimals().length, this, progressKey);
                }
            } else {
                progressUnit = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getAnimals().length, this, progressKey);
                progress_current = progressUnit.getId();
            }
            isStoping = false;
            // Choices start disabled; startNewRound also clears this flag.
            canchoice = false;
            finish.setOnClickListener(this);
            img_1.setOnClickListener(this);
            img_2.setOnClickListener(this);
            img_3.setOnClickListener(this);
            img_sound.setOnClickListener(this);
            ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this);
            requestBuilder.load(R.drawable.ic_megaphone).into(img_sound);


            // The full-screen touch view consumes every touch given to it.
            touchWindow_view.setOnTouchListener(this);


            super_handler = new Handler();

            // Delayed by one second after layout; the handler is cleared in onDestroy, so this
            // task cannot run after the activity is destroyed.
            super_handler.postDelayed(new ActivityTask(this, 1), 1000);

            ImageRequest requestBuilder2 = ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) com.bumptech.glide.Glide.with(this));
            requestBuilder2.into(finish);

            mRunnable = new ActionCallback(this, 13);
            getOnBackPressedDispatcher().addCallback(this, mRunnable);


        }


    }


    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(ads_view_container);

        // Removes an unfinished celebration so it does not survive into the next round.
        if (ll_main.findViewWithTag(LAV_TAG) != null) {
            LottieAnimationView lastAddedView = ll_main.findViewWithTag(LAV_TAG);
            // we remove/stop the animation
            lastAddedView.cancelAnimation();
            // finaly we remove it from layout
            ll_main.removeView(lastAddedView);

        }

        SoundManager.getInstance().stopAll();
        cancel_timer();
        if (mSimpleCloudEmitter != null) {
            mSimpleCloudEmitter.stop();
            mSimpleCloudEmitter = null;
        }

        super.onPause();

    }

    @Override
    public final void onDestroy() {


        if (super_handler != null) {
            // A null token removes every pending callback and message posted to this handler.
            super_handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(ads_view_container);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.onAppRestart();
        mIsInterruptActivated = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        isStoping = false;
        super.onResume();
        Ads_Banner_View.onresume_ads(ads_view_container);
        // Every resume, including returning from the background, starts a fresh round with new
        // animals.
        startNewRound();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        outState.putInt("id_progress", progress_current);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {

        if (!mIsInterruptActivated) {
            AdInterstitialHelper.onAppStop();
        }

        isStoping = true;
        super.onStop();
    }


    /**
     * Resets the round: mistakes, choice gate, locale, leftover celebration view and slot tints,
     * then picks new animals.
     */
    public final void startNewRound() {
        mistakeCount = 0;
        canchoice = false;
        LocaleUtils.applyLocale(this);
        if (ll_main.findViewWithTag(LAV_TAG) != null) {
            LottieAnimationView lastAddedView = ll_main.findViewWithTag(LAV_TAG);
            // we remove/stop the animation
            lastAddedView.cancelAnimation();
            // finaly we remove it from layout
            ll_main.removeView(lastAddedView);

        }


        // A transparent tint removes the green or red feedback from the previous round.
        ColorStateList green_trans = ColorStateList.valueOf(Color.TRANSPARENT);
        WeakHashMap viewMap = TintCache.viewMap;
        img_1.setBackgroundTintList(green_trans);
        img_2.setBackgroundTintList(green_trans);
        img_3.setBackgroundTintList(green_trans);

        img_1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        img_2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        img_3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);


        first_hint_times(-1);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touches on the overlay are consumed without other effect.
        if (view.getId() == touchWindow_view.getId()) {
            return true;
        }
        // Records the id of the first other view touched, and only once, since firstTouchId is
        // never reset here.
        if (firstTouchId == 0) {
            firstTouchId = view.getId();
        }
        view.getId();

        return true;
    }
}
