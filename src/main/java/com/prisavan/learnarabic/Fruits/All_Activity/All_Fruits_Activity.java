/*
 * Hosts the fruit lessons in one screen: a main menu fragment, five level fragments shown one at a
 * time, a row of five star images, a finish/back button and an ads container. A level is opened
 * through a transition fragment that showBackgroundFragment places and hands the next fragment and
 * layout; onTransformation then adds that fragment (operation 1) and later removes the transition
 * (operation 2). pendingFragmentName records that a transition is under way, and starAnimating
 * records that a reward star is flying and the current position must be unlocked once the main
 * fragment is back. After the last level a star flies into place, progress is stored under
 * progressId and positionId, and the menu returns. exitActivity either finishes at once or shows
 * an interstitial first, depending on whether a transition is pending.
 */
package com.prisavan.learnarabic.Fruits.All_Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.FragmentManager;
import unnamed.FruitShootFragment;
import unnamed.FruitsShoppingFragment;
import unnamed.LocalizedActivity;
import unnamed.FruitsMainFragment;
import unnamed.RequestBody;
import unnamed.ConstraintParams;
import unnamed.MixedHolder;
import unnamed.SoundManager;
import unnamed.DelayedRunnable;
import unnamed.TransformationHost;
import unnamed.ImageLoader;
import unnamed.FragmentTransaction;
import unnamed.MediaType;
import unnamed.ErrorReportCallback;
import unnamed.BaseFragment;
import unnamed.TransformationFragment;
import unnamed.MultiRoleWrapper;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.MediaCompletionListener;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.StarPauseListener;
import unnamed.AppConstants;
import unnamed.ImageLoader2;
import unnamed.StarAnimationListener;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.QuizFragment;
import unnamed.ImageRequests;
import unnamed.FruitsDragDropFragment;
import unnamed.FruitsLearnFragment;

/**
 * Activity for the fruit lessons; as the TransformationHost it receives the transition fragment's
 * callbacks, and it handles clicks on the finish button itself.
 */
public class All_Fruits_Activity extends LocalizedActivity implements View.OnClickListener, TransformationHost {

    /**
     * Ad banner holder; fragment layouts are constrained to end above it, and the lifecycle
     * methods pause, resume and remove its ads.
     */
    public FrameLayout adsContainer;
    /**
     * Acts as home button on the menu and as back button inside a level; its icon is swapped
     * accordingly, and any click on it leads to exitActivity.
     */
    public ImageView finishButton;
    /**
     * Taken from the intent extra id_activity (0 if absent), then overwritten from saved state
     * when the activity is recreated.
     */
    public int activityId;
    /**
     * Id of the saved activity record; created through saveActivity on a fresh start, restored
     * from saved state otherwise, and passed to the main fragment as id_progress.
     */
    public int progressId;
    /**
     * Passed to each level as id_position and to unlockPosition and updateProgress; restored from
     * saved state in onCreate.
     */
    public int positionId;
    /**
     * Container the menu and level fragments are added to; its constraints are rewritten whenever
     * the menu or a level takes over.
     */
    public FrameLayout fragmentContainer;
    public ConstraintLayout parentLayout;

    /**
     * Five reward star images, tinted translucent at start; the flying stars end at the positions
     * of star5 and star1.
     */
    public Image_View_Width_Same_Height_By_Width_Default star1;
    public Image_View_Width_Same_Height_By_Width_Default star2;
    public Image_View_Width_Same_Height_By_Width_Default star3;
    public Image_View_Width_Same_Height_By_Width_Default star4;
    public Image_View_Width_Same_Height_By_Width_Default star5;


    /**
     * Cancelled in exitActivity and onDestroy, and paused or resumed with the lifecycle.
     */
    public AnimatorSet animatorSet;
    public LottieAnimationView lottieView;

    public final String lottieViewId = "id_lottieAnimationview";

    /**
     * Class name of the fragment a running transition will show, or null when none is pending;
     * exitActivity uses it to choose between finishing directly and showing an interstitial.
     */
    public String pendingFragmentName;

    /**
     * Saved layouts for the five stars in star1 to star5 order; resetStarLayouts reads all five
     * entries and does nothing while the array or its first entry is null.
     */
    public ConstraintParams[] starLayoutParams;

    /**
     * Every level fragment class, used as the set of tags to find and remove; the order here is
     * not the play order, which levelOrder holds.
     */
    public final Class[] fragmentClasses = {FruitsLearnFragment.class,
            FruitsDragDropFragment.class,
            FruitShootFragment.class,
            QuizFragment.class,
            FruitsShoppingFragment.class};


    /**
     * Holds the flying-star animator so exitActivity, onPause, onResume and onDestroy can pause,
     * resume or cancel it; both star methods reuse this one field.
     */
    public ObjectAnimator starAnimator;

    public int extraCount;
    /**
     * Set when the final reward star starts; cleared once the main fragment has unlocked
     * positionId, so the unlock happens only once per reward.
     */
    public boolean starAnimating = false;

    /**
     * Reward after the last level: plays a praise sound, flies a new star from the centre of the
     * layout to star5's position, stores progress, and removes every level fragment before the
     * flight starts.
     */
    public final void startStarAnimation() {
        // Set first, so the main fragment shown later knows it still has to unlock positionId.
        starAnimating = true;

        SoundManager ads_sound_manager = SoundManager.getInstance();
        int[] soundPaths = LocaleUtils.getPraiseSounds(this);

        // Calculate random index and get the corresponding sound path
        int randomIndex = RandomUtils.nextInt(3);
        // The random index must be valid for the array returned by getPraiseSounds.
        int selectedSoundPath = soundPaths[randomIndex];

        // Play sound using the selected path
        ads_sound_manager.play(this, selectedSoundPath);
        // A throwaway star view sized like star5 (copied percent height and width) and centred by
        // constraining all four sides to the parent with 0.5 bias.
        Image_View_Width_Same_Height_By_Width_Default tempView = new Image_View_Width_Same_Height_By_Width_Default(this);
        tempView.setIs_height(true);
        ConstraintParams tempParams = new ConstraintParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        ConstraintParams starLayoutParams = (ConstraintParams) star5.getLayoutParams();
        tempParams.matchConstraintPercentHeight = starLayoutParams.matchConstraintPercentHeight;
        tempParams.matchConstraintPercentWidth = starLayoutParams.matchConstraintPercentWidth;
        tempParams.verticalBias = 0.5f;
        tempParams.horizontalBias = 0.5f;
        tempParams.startToStart = parentLayout.getId();
        tempParams.endToEnd = parentLayout.getId();
        tempParams.topToTop = parentLayout.getId();
        tempParams.bottomToBottom = parentLayout.getId();

        tempView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        int drawableId = R.drawable.ic_star_active;
        ImageLoader2.with(tempView).load(drawableId).into(tempView);
        tempView.setLayoutParams(tempParams);
        parentLayout.addView(tempView);


        // Animates absolute x and y from the parent's pivot, its centre by default, to star5's
        // current coordinates.
        starAnimator = ObjectAnimator.ofPropertyValuesHolder(tempView, PropertyValuesHolder.ofFloat("x", parentLayout.getPivotX(), star5.getX()),
                PropertyValuesHolder.ofFloat("y", parentLayout.getPivotY(), star5.getY()));
        // Progress is written before the animation runs, so it is kept even if the activity ends
        // mid-flight.
        AppContainer.get(this).getLanguageDao().updateProgress(progressId, positionId, this);
        // Ties the flight to the length of the praise sound just started; with no media player it
        // falls back to 1000 ms.
        if (SoundManager.getInstance().mediaPlayer != null) {
            int duration = SoundManager.getInstance().mediaPlayer.getDuration();
            starAnimator.setDuration(duration);
        } else {
            starAnimator.setDuration(1000);
        }
        starAnimator.addPauseListener(new StarPauseListener(this, tempView, 1));
        FragmentManager manager = fragmentManager();

        // Clears all level fragments so the star flies over an empty content area; the loop
        // removes each class found, not just the first.
        if (manager.fragmentStore.getFragments().size() > 0) {
            for (Class fragmentClass : fragmentClasses) {
                BaseFragment fragment = manager.findFragmentByTag(fragmentClass.getName());
                if (fragment != null) {
                    ImageLoader.removeFragment(manager, fragment);
                }
            }
        }
        // Mode 1 of the listeners marks this as the final-star flight, as opposed to mode 2 in
        // animateStarToTarget.
        starAnimator.addListener(new StarAnimationListener(this, tempView, 1));
        starAnimator.start();

    }


    /**
     * Puts the five stars back to their saved layouts and normal scale after an animation has
     * moved or scaled them.
     */
    public final void resetStarLayouts() {
        if (starLayoutParams != null) {
            if (starLayoutParams[0] != null) {
                star1.setLayoutParams(starLayoutParams[0]);
                star2.setLayoutParams(starLayoutParams[1]);
                star3.setLayoutParams(starLayoutParams[2]);
                star4.setLayoutParams(starLayoutParams[3]);
                star5.setLayoutParams(starLayoutParams[4]);
                star1.setScaleX(1);
                star1.setScaleY(1);
                star2.setScaleX(1);
                star2.setScaleY(1);
                star3.setScaleX(1);
                star3.setScaleY(1);
                star4.setScaleX(1);
                star4.setScaleY(1);
                star5.setScaleX(1);
                star5.setScaleY(1);
            }
        }
    }


    /**
     * Called with the name of the fragment now shown; returning to the menu name exits, any other
     * name tears the levels down and brings the menu back.
     */
    public final void onFragmentChanged(String currentFragmentName) {

        // Reaching the menu itself means the user is leaving, so the pending transition is dropped
        // before exitActivity decides whether to finish.
        if (currentFragmentName.equals(FruitsMainFragment.class.getName())) {
            pendingFragmentName = null;
            setStarsVisible(false);
            exitActivity();
            return;
        } else {
            finishButton.setVisibility(View.VISIBLE);
            SoundManager.getInstance().stop();

            FragmentManager manager = fragmentManager();
            // If the menu fragment still exists it is re-laid out and shown again; otherwise a new
            // one is created in the else branch.
            if (fragmentManager().findFragmentByTag(FruitsMainFragment.class.getName()) != null) {

                String key = "id_progress";
                Bundle bundle = new Bundle();
                bundle.putInt(key, this.progressId);

                // Places the content area right of the finish button, across to the parent end,
                // from the parent top down to the ads container.
                ConstraintParams params = new ConstraintParams(0, 0);
                params.startToEnd = finishButton.getId();
                params.endToEnd = parentLayout.getId();
                params.topToTop = parentLayout.getId();
                params.bottomToTop = adsContainer.getId();

                fragmentContainer.setLayoutParams(params);
                FruitsMainFragment fragment = (FruitsMainFragment) fragmentManager().findFragmentByTag(FruitsMainFragment.class.getName());
                if (fragment != null) {
                    fragment.rootView.setVisibility(View.VISIBLE);
                    fragment.rootView.setEnabled(true);
                    FragmentTransaction tran = new FragmentTransaction(manager);
                    tran.show(fragment);
                    // commitInternal(true) is used here, unlike the plain commit in
                    // onTransformation.
                    tran.commitInternal(true);


                    // A finished reward star unlocks the current position exactly once, then the
                    // flag is cleared.
                    if (starAnimating) {
                        fragment.unlockPosition(positionId);
                        starAnimating = false;

                    }
                }
                setStarsVisible(false);
                // Removes any level fragment left behind so only the menu remains.
                for (Class fragmentClass : fragmentClasses) {
                    if (manager.findFragmentByTag(fragmentClass.getName()) != null) {

                        BaseFragment removeFragment = manager.findFragmentByTag(fragmentClass.getName());
                        if (removeFragment != null) {
                            ImageLoader.removeFragment(manager, removeFragment);
                        }
                    }
                }
                // Drops the level background so the menu is drawn without it.
                parentLayout.setBackground(null);

            } else {
                setStarsVisible(false);
                for (Class fragmentClass : fragmentClasses
                ) {
                    if (manager.findFragmentByTag(fragmentClass.getName()) != null) {

                        BaseFragment removeFragment = manager.findFragmentByTag(fragmentClass.getName());
                        if (removeFragment != null) {
                            ImageLoader.removeFragment(manager, removeFragment);
                        }
                    }
                }
                showMainFragment();
            }

        }
        // Reached only from the non-menu branches; the transition is treated as done.
        pendingFragmentName = null;
    }

    /**
     * Stops sound, cancels both animations and restores the finish button and stars; then, when no
     * transition is pending and none is playing, it finishes right away, and with a transition
     * pending it shows an interstitial and hands over isRunning.
     */
    public final void exitActivity() {
        SoundManager.getInstance().stop();

        FragmentManager manager = fragmentManager();
        // Removes the view tagged temp_text, if any, so it does not stay on screen.
        View tempText = parentLayout.findViewWithTag("temp_text");
        parentLayout.removeView(tempText);

        if (starAnimator != null) {

            starAnimator.pause();
            // Listeners are removed before cancel so the cancel triggers none of the star
            // listeners' callbacks.
            starAnimator.removeAllListeners();
            starAnimator.cancel();
            starAnimator = null;
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

        // Undoes any translation or scale left on the finish button by an animation.
        finishButton.clearAnimation();
        finishButton.setTranslationX(0.0f);
        finishButton.setTranslationY(0.0f);
        finishButton.setScaleX(1.0f);
        finishButton.setScaleY(1.0f);
        resetStarLayouts();
        // True only while the transition fragment's playback set is running; it keeps the activity
        // from finishing mid-transition.
        boolean isRunning = false;
        if (manager.findFragmentByTag(TransformationFragment.class.getName()) != null) {

            try {
                TransformationFragment tranfragment = (TransformationFragment) manager.findFragmentByTag(TransformationFragment.class.getName());
                if (tranfragment != null) {
                    AnimatorSet callin = tranfragment.playbackSet;
                    if (callin != null && callin.isRunning()) {
                        isRunning = true;
                    }
                    // A pending transition is cancelled and its fragment removed at once with
                    // commitInternal(true).
                    if (pendingFragmentName != null) {
                        tranfragment.cancelAnimations();
                        FragmentTransaction tran = new FragmentTransaction(manager);
                        tran.remove(tranfragment);
                        tran.commitInternal(true);
                    }

                }
            } catch (Exception e) {
                // Any failure while inspecting the transition fragment is sent as plain text to
                // send_error_in_app; the string joins the simple and full class names with _919_
                // and the exception.
                String senderror = " " + this.getClass().getSimpleName() + "_919_" + this.getClass().getName() + "_919_" + e;

                // MediaType.get throws IllegalArgumentException on a malformed type; that case is
                // caught and the body is built with a null type.
                MediaType MEDIA_TYPE_TEXT = null;
                try {
                    MEDIA_TYPE_TEXT = MediaType.get("text/plain");
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                RequestBody requestbody = RequestBody.create(MEDIA_TYPE_TEXT, senderror);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this), requestbody)
                        .enqueue(new ErrorReportCallback(1));

            }
        }
        // With no transition pending and none playing, hasPendingAction keeps onPause from pausing
        // ads and animations during finish, and the back-press callback is disabled.
        if (pendingFragmentName == null) {
            if (!isRunning) {
                hasPendingAction = true;
                if (pendingTask != null)
                    pendingTask.setEnabled(false);
                finish();
            }
        } else {
            // With a transition pending, the interstitial is shown and the wrapper carries
            // isRunning (mode 2).
            MultiRoleWrapper multiRoleWrapper=new MultiRoleWrapper(this,isRunning,2);
            interstitialAd.show_ads(this,multiRoleWrapper);
        }

    }

    /**
     * Flies a new star from the layout centre to star1 over a fixed 1000 ms, using listener mode
     * 2; unlike startStarAnimation it plays no sound, stores no progress and does not set
     * starAnimating.
     */
    public final void animateStarToTarget() {

        Image_View_Width_Same_Height_By_Width_Default tempView = new Image_View_Width_Same_Height_By_Width_Default(this);
        tempView.setIs_height(true);
        ConstraintParams tempParams = new ConstraintParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        ConstraintParams starLayoutParams = (ConstraintParams) star1.getLayoutParams();
        tempParams.matchConstraintPercentHeight = starLayoutParams.matchConstraintPercentHeight;
        tempParams.matchConstraintPercentWidth = starLayoutParams.matchConstraintPercentWidth;
        tempParams.verticalBias = 0.5f;
        tempParams.horizontalBias = 0.5f;
        tempParams.startToStart = parentLayout.getId();
        tempParams.endToEnd = parentLayout.getId();
        tempParams.topToTop = parentLayout.getId();
        // Bottom is tied to the top of the ads container, so the centring uses the area above the
        // ads rather than the whole parent.
        tempParams.bottomToTop = adsContainer.getId();

        tempView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        int drawableId = R.drawable.ic_star_active;
        ImageLoader2.with(tempView).load(drawableId).configure().into(tempView);
        tempView.setLayoutParams(tempParams);
        parentLayout.addView(tempView);

        starAnimator = ObjectAnimator.ofPropertyValuesHolder(tempView, PropertyValuesHolder.ofFloat("x", parentLayout.getPivotX(), star1.getX()),
                PropertyValuesHolder.ofFloat("y", parentLayout.getPivotY(), star1.getY()));
        starAnimator.setDuration(1000);
        starAnimator.addPauseListener(new StarPauseListener(this, tempView, 2));

        starAnimator.addListener(new StarAnimationListener(this, tempView, 2));

        starAnimator.start();
    }

    /**
     * Creates a fresh menu fragment and adds it with its class name as tag, clearing any pending
     * transition and hiding the stars.
     */
    public final void showMainFragment() {


        pendingFragmentName = null;
        FruitsMainFragment mainFragment = new FruitsMainFragment();
        Bundle bundle = new Bundle();
        String key = "id_progress";
        // The menu fragment receives progressId under id_progress.
        bundle.putInt(key, this.progressId);
        ConstraintParams params = new ConstraintParams(0, 0);

        params.startToEnd = finishButton.getId();
        params.endToEnd = parentLayout.getId();
        params.topToTop = parentLayout.getId();
        params.bottomToTop = adsContainer.getId();
        fragmentContainer.setLayoutParams(params);
        setStarsVisible(false);
        mainFragment.setArguments(bundle);

        FragmentManager manager = fragmentManager();
        FragmentTransaction tran = new FragmentTransaction(manager);
        // The tag is the class name, which is how every other method finds the menu again.
        tran.doAddOp(R.id.activity_all_fruits_fragment_content, mainFragment, FruitsMainFragment.class.getName(), 1);
        tran.commitInternal(true);
        // rootView may still be null if the fragment's view was not created by the commit; in that
        // case the unlock is left for a later callback and starAnimating stays set.
        if (mainFragment.rootView != null) {
            mainFragment.rootView.setVisibility(View.VISIBLE);
            mainFragment.rootView.setEnabled(true);
            if (starAnimating) {
                mainFragment.unlockPosition(positionId);
                starAnimating = false;
            }

        }
        // On the menu, the finish button shows the home icon.
        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, ImageLoader2.with(finishButton)).into(finishButton);
        finishButton.setVisibility(View.VISIBLE);
    }
    /**
     * GONE, not INVISIBLE, is used when hiding, so in the ConstraintLayout the stars take no
     * space.
     */
    public final void setStarsVisible(boolean isVisible) {
        if (isVisible) {
            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
            star5.setVisibility(View.VISIBLE);
            return;
        }
        star1.setVisibility(View.GONE);
        star2.setVisibility(View.GONE);
        star3.setVisibility(View.GONE);
        star4.setVisibility(View.GONE);
        star5.setVisibility(View.GONE);
    }

    /**
     * Replaces the transition slot with a transition fragment that shows backgroundId, gives it
     * the next fragment and its layout, and records the next fragment's name as pending.
     */
    public final void showBackgroundFragment(int backgroundId, ConstraintParams params, BaseFragment nextFragment) {
        TransformationFragment background = new TransformationFragment();
        Bundle bundle = new Bundle();
        String key = "background_id";
        bundle.putInt(key, backgroundId);
        background.setArguments(bundle);

        FragmentManager manager = fragmentManager();
        FragmentTransaction tran = new FragmentTransaction(manager);
        tran.replace(R.id.content_fragment_tow, background, TransformationFragment.class.getName());
        // The plain commit is asynchronous, while the fields below are set on the fragment object
        // directly.
        tran.commit();
        background.listenerFragment = nextFragment;
        background.data = params;
        pendingFragmentName = nextFragment.getClass().getName();
    }

    // operationType 1 puts the next fragment in place, 2 removes the transition fragment
    @Override
    public final void onTransformation(int operationType, ConstraintParams params, BaseFragment fragment) {

        // Removes only the first level fragment found in fragmentClasses order, because of the
        // break, before putting the next one in.
        if (operationType == 1) {
            FragmentManager manager = fragmentManager();
            if (manager.fragmentStore.getFragments().size() > 0) {
                for (Class fragmentClass : fragmentClasses) {
                    BaseFragment fragment1 = manager.findFragmentByTag(fragmentClass.getName());
                    if (fragment1 != null) {
                        ImageLoader.removeFragment(manager, fragment1);
                        break;
                    }
                }
            }

            finishButton.setVisibility(View.VISIBLE);
            // For a level, the level is added to the content area, the finish button becomes a
            // back button and the menu is hidden; for the menu, the existing one is shown or a new
            // one made.
            if (!fragment.getClass().getName().equals(FruitsMainFragment.class.getName())) {
                // The shopping level clears the parent background.
                if (fragment.getClass().getName().equals(FruitsShoppingFragment.class.getName())) {
                    parentLayout.setBackground(null);
                }
                FragmentManager contentManager = fragmentManager();
                FragmentTransaction addTran = new FragmentTransaction(contentManager);
                addTran.doAddOp(R.id.activity_all_fruits_fragment_content, fragment, fragment.getClass().getName(), 1);
                addTran.commit();
                ImageLoader2.with(finishButton).load(R.drawable.btn_back_home_square_ico_back).into(finishButton);
                if (manager.findFragmentByTag(FruitsMainFragment.class.getName()) != null) {
                    FragmentTransaction tran = new FragmentTransaction(manager);
                    tran.hide(manager.findFragmentByTag(FruitsMainFragment.class.getName()));
                    tran.commit();
                }
            } else {
                ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, ImageLoader2.with(finishButton)).into(finishButton);
                if (manager.findFragmentByTag(FruitsMainFragment.class.getName()) != null) {
                    pendingFragmentName = null;
                    FruitsMainFragment mainFragment = (FruitsMainFragment) manager.findFragmentByTag(FruitsMainFragment.class.getName());
                    if (mainFragment != null) {
                        FragmentTransaction tran = new FragmentTransaction(manager);
                        tran.show(mainFragment);
                        tran.commit();
                        mainFragment.rootView.setVisibility(View.VISIBLE);
                        mainFragment.rootView.setEnabled(true);
                    }
                } else {
                    showMainFragment();
                }
            }
            // Only the learning level shows the star row.
            if (FruitsLearnFragment.class.getName().equals(fragment.getClass().getName())) {
                setStarsVisible(true);
            }
            // Applied last so the layout given to showBackgroundFragment replaces any set by
            // showMainFragment above.
            fragmentContainer.setLayoutParams(params);
        } else if (operationType == 2) {
            // Second step: the transition fragment is removed; on return to the menu after a
            // reward star, the stars are reset, the position unlocked and the unlock sound played.
            finishButton.setVisibility(View.VISIBLE);
            FragmentManager manager = fragmentManager();
            BaseFragment backgroundFragment = manager.findFragmentByTag(TransformationFragment.class.getName());
            if (backgroundFragment != null) {
                FragmentTransaction tran = new FragmentTransaction(manager);
                tran.remove(backgroundFragment);
                tran.commit();
                if (fragment.getClass().getName().equals(FruitsMainFragment.class.getName()) && manager.findFragmentByTag(FruitsMainFragment.class.getName()) != null) {
                    FruitsMainFragment mainFragment = (FruitsMainFragment) manager.findFragmentByTag(FruitsMainFragment.class.getName());
                    if (starAnimating && mainFragment != null) {

                            mainFragment.rootView.setVisibility(View.VISIBLE);
                            mainFragment.rootView.setEnabled(true);
                            resetStarLayouts();
                            mainFragment.unlockPosition(positionId);
                        starAnimating = false;
                        // The player is released by MediaCompletionListener (mode 2) when it
                        // completes, so it is not kept in a field.
                        MediaPlayer open = MediaPlayer.create(this, R.raw.open_lock);
                        open.start();
                        open.setOnCompletionListener(new MediaCompletionListener(open, 2));

                    }
                }
            }

        }
    }

    /**
     * Only the finish button is handled: it hides the stars, plays the click effect and starts
     * exitActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == finishButton.getId()) {
            setStarsVisible(false);
            finishButton.setVisibility(View.VISIBLE);
            SoundPlayer.playEffect(v, R.raw.click_effect);
            exitActivity();

        }
    }


    /**
     * Sets up views, stars, progress record, fragments, directions sound and back handling; if the
     * app container is not ready it opens the splash screen and returns before touching any view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Integer startDrawable = R.drawable.ic_star_active;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_fruits);
        if (!AppContainer.isInitialized(this)) {
            Intent intent = new Intent(this, BabyGamesSplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        adsContainer = findViewById(R.id.activity_all_fruits_fragment_content_ads_content);
        finishButton = findViewById(R.id.finish);
        parentLayout = findViewById(R.id.activity_all_fruits_content_parent);
        fragmentContainer = findViewById(R.id.activity_all_fruits_fragment_content);

        finishButton.setOnClickListener(this);
        // Default 0 when the intent has no id_activity; replaced below on recreation.
        activityId = getIntent().getIntExtra("id_activity", 0);

        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);

        if (savedInstanceState != null) {
            this.activityId = savedInstanceState.getInt("id_activity");
            this.progressId = savedInstanceState.getInt("id_progress");
            this.positionId = savedInstanceState.getInt("id_position");


        } else {
            // A fresh start creates a new activity record (type 28) keyed from the menu icon's
            // resource entry name, and keeps its id as progressId.
            String itemNameSplited = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_all_fruits_ar), 3, 0);
            MixedHolder repository=AppContainer.get(this).getProgressDao();
           AppConstants.ensureInitialized();
            this.progressId = repository.saveActivity(28,this,itemNameSplited).getId();

        }

        ((ImageRequests) Glide.with(this)).load(startDrawable).configure().configure().into(star1);
        ((ImageRequests) Glide.with(this)).load(startDrawable).configure().configure().into(star2);
        ((ImageRequests) Glide.with(this)).load(startDrawable).configure().configure().into(star3);
        ((ImageRequests) Glide.with(this)).load(startDrawable).configure().configure().into(star4);
        ((ImageRequests) Glide.with(this)).load(startDrawable).configure().configure().into(star5);
        // MULTIPLY with start_tint_trans dims the active-star drawable so the stars look unearned.
        star1.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star2.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star3.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star4.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star5.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        handler = new Handler();
        // Posts DelayedRunnable mode 3 after 1000 ms; onDestroy removes it if it has not run.
        handler.postDelayed(new DelayedRunnable(3, this), 1000);
        FragmentManager manager = fragmentManager();
        boolean foundFragment = false;
        // On recreation, every level fragment the system restored is shown again and foundFragment
        // marks that a level was active.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragmentClasses.length; i++) {
                if (manager.findFragmentByTag(fragmentClasses[i].getName()) != null) {
                    BaseFragment reAttachFragment = manager.findFragmentByTag(fragmentClasses[i].getName());
                    if (reAttachFragment != null) {
                        FragmentTransaction tran = new FragmentTransaction(manager);
                        tran.show(reAttachFragment);
                        tran.commit();
                    }
                    foundFragment = true;
                }
            }

        } else {
            // On a fresh start the menu is created here and then found again by the check below.
            showMainFragment();
        }
        // If a level was restored the menu stays hidden behind it; otherwise the menu is re-laid
        // out next to the finish button and shown.
        if (manager.findFragmentByTag(FruitsMainFragment.class.getName()) != null) {
            BaseFragment detachFragment = manager.findFragmentByTag(FruitsMainFragment.class.getName());
            if (detachFragment != null) {
                if (foundFragment) {
                    FragmentTransaction tran = new FragmentTransaction(manager);
                    tran.hide(detachFragment);
                    tran.commit();
                } else {
                    ConstraintParams params = new ConstraintParams(0, 0);
                    setStarsVisible(false);
                    params.startToEnd = finishButton.getId();
                    params.endToEnd = parentLayout.getId();
                    params.topToTop = parentLayout.getId();
                    params.bottomToTop = adsContainer.getId();
                    fragmentContainer.setLayoutParams(params);
                    FragmentTransaction tran = new FragmentTransaction(manager);
                    tran.show(detachFragment);
                    tran.commit();

                }
            }
        }


        // A restored transition fragment is removed, since its animation does not survive
        // recreation.
        if (manager.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            BaseFragment detachFragment = manager.findFragmentByTag(TransformationFragment.class.getName());
            if (detachFragment != null) {
                FragmentTransaction tran = new FragmentTransaction(manager);
                tran.remove(detachFragment);
                // commitInternal(false), unlike the true passed elsewhere.
                tran.commitInternal(false);
            }
        }
        SoundManager ads_sound_manager = SoundManager.getInstance();
        int directionsLet = LocaleUtils.getLocalizedSound(this, R.raw.directions_lets_learn);
        int directionsFruits = LocaleUtils.getLocalizedSound(this, R.raw.directions_fruits_vegetables);
        // Plays the two localized direction clips through the shared sound manager.
        ads_sound_manager.play(directionsLet, directionsFruits, this);
        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequests) Glide.with(this)).into(finishButton);
        // Back presses are routed to ActionCallback (mode 2); exitActivity disables it before
        // finishing.
        pendingTask = new ActionCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    /**
     * Stops the delayed task and both animations before the activity goes away, with listeners
     * removed before cancel so no end callbacks fire.
     */
    @Override
    public final void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (starAnimator != null) {
            starAnimator.removeAllListeners();
            starAnimator.cancel();
        }

        // Removes the banner ad from its container.
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();

    }

    /**
     * Pauses banners and sound always; interstitials and animations are paused only when
     * exitActivity has not already begun finishing.
     */
    @Override
    public final void onPause() {
        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
        if (!hasPendingAction) {
            AdInterstitialHelper.pauseAll();
            if (animatorSet != null) {
                animatorSet.pause();
            }
            // The star animator is paused only during the final-star flight.
            if (starAnimating) {
                if (starAnimator != null && starAnimator.isRunning()) {
                    starAnimator.pause();
                }
            }
        }
        SoundManager.getInstance().pause();
    }

    /**
     * Clears hasPendingAction so later pauses pause animations again, and resumes only animators
     * that were actually paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hasPendingAction = false;
        Ads_Banner_View.onresume_ads(adsContainer);
        AdInterstitialHelper.resumeAll();
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
        if (starAnimating) {
            if (starAnimator != null && starAnimator.isPaused()) {
                starAnimator.resume();
            }
        }

    }

    /**
     * Saves the three ids that onCreate reads back when savedInstanceState is not null.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_activity", activityId);
        outState.putInt("id_progress", progressId);
        outState.putInt("id_position", positionId);
        super.onSaveInstanceState(outState);
    }

    /**
     * The levels of one fruit in the order they are played: learning the fruit, dragging it onto
     * its shape, shooting it, shopping for it, then picking its name.
     */
    public final Class[] levelOrder = {
            FruitsLearnFragment.class,
            FruitsDragDropFragment.class,
            FruitShootFragment.class,
            FruitsShoppingFragment.class,
            QuizFragment.class
    };

    /**
     * Opens the level after the one on screen through the transition fragment; after the last
     * level the final star flies instead.
     */
    public final void showNextPage() {
        // current ends as the highest level index that has a fragment, or -1 when no level is
        // shown.
        FragmentManager manager = fragmentManager();
        int current = -1;
        for (int i = 0; i < levelOrder.length; i++) {
            if (manager.findFragmentByTag(levelOrder[i].getName()) != null) {
                current = i;
            }
        }
        // Once the last entry (the quiz, index 4) is showing, the final star flies instead of
        // opening a page; for example a shown quiz gives current 4, which is at least 5 - 1.
        if (current >= levelOrder.length - 1) {
            startStarAnimation();
            return;
        }
        BaseFragment next;
        int background;
        // The next page is current + 1: no level gives 0 (learning), a shown drag-drop level (1)
        // gives 2 (shooting), a shown shopping level (3) gives 4 through the default branch
        // (quiz).
        switch (current + 1) {
            case 0:
                next = new FruitsLearnFragment();
                background = R.drawable.background_fruits_learn;
                break;
            case 1:
                next = new FruitsDragDropFragment();
                background = R.drawable.background_fruits_drag_the_shape;
                break;
            case 2:
                next = new FruitShootFragment();
                background = R.drawable.background_fruits_washing;
                break;
            case 3:
                next = new FruitsShoppingFragment();
                background = R.drawable.background_fruits_shopping;
                break;
            default:
                next = new QuizFragment();
                background = R.drawable.background_fruits_choose_the_word;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id_position", positionId);
        next.setArguments(bundle);
        // The new level fills the whole parent, unlike the menu layout that stops at the finish
        // button and the ads.
        ConstraintParams params = new ConstraintParams(0, 0);
        params.topToTop = parentLayout.getId();
        params.bottomToBottom = parentLayout.getId();
        params.startToStart = parentLayout.getId();
        params.endToEnd = parentLayout.getId();
        // The button is hidden for the transition; onTransformation shows it again.
        finishButton.setVisibility(View.INVISIBLE);
        showBackgroundFragment(background, params, next);
    }
}
