/*
 * Runs the puzzle game screen. A home fragment in content_fragment offers the levels, and a chosen
 * level appears only after a transition fragment in content_fragment_tow calls back through
 * onTransformation. openLevel builds a PuzzleFragment and hands it to showPuzzleFragment, which
 * records its class name in pendingFragmentName. Phase 1 of onTransformation swaps the visible
 * fragment and phase 2 removes the transition. The finish button leads to exitPuzzle, as does
 * handleBackStack when given HomeFragment's name. exitPuzzle finishes the activity when nothing is
 * pending and no transition is running, and otherwise hands off to the interstitial ad.
 */
package com.prisavan.learnarabic.Game.Puzzle;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Ads.Ads_Rewarded;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AdsRequestBody;
import unnamed.ApiClientHolder;
import unnamed.AppContainer;
import unnamed.BackPressHandler;
import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.Clock;
import unnamed.ConstraintParams;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.HomeFragment;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.LocaleUtils;
import unnamed.MediaType;
import unnamed.MultiRoleWrapper;
import unnamed.PuzzleFragment;
import unnamed.RequestBody;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TransformationFragment;
import unnamed.TransformationHost;

public class Puzzle_Game_Shape extends LocalizedActivity implements View.OnClickListener, TransformationHost {

    public static final int $stable = 0;
    public ImageView finishButton;
    public FrameLayout adsContainer;
    public ConstraintLayout parentContent;
    public FrameLayout contentFragment;
    /**
     * Class name of the fragment a transition is bringing in. It is set in showPuzzleFragment and
     * cleared by handleBackStack and by onTransformation when home is shown again. While it is
     * non-null, exitPuzzle shows an interstitial instead of finishing.
     */
    public String pendingFragmentName;
    /**
     * When set, onPause cancels it and removes it from parentContent.
     */
    public LottieAnimationView lottieAnimationView;
    /**
     * Animation on the finish button; exitPuzzle cancels it and sets this back to null.
     */
    public AnimatorSet animator;
    /**
     * Fragment classes treated as levels. Every loop that clears levels looks each one up by its
     * class-name tag, so with this single entry only the PuzzleFragment tag is checked.
     */
    public final Class[] levelFragmentClasses = {PuzzleFragment.class};
    public final String lottieViewTag;

    public Puzzle_Game_Shape() {
        this.lottieViewTag = "id_lottieAnimationview";
    }

    /**
     * Returns from a level to home, or exits when the given name is HomeFragment's. If a
     * HomeFragment exists, it is shown and every level fragment is removed. Otherwise the level
     * fragments are removed and a new home is added, so at most one fragment carries the
     * HomeFragment tag.
     */
    public final void handleBackStack(String pendingFragmentName) {
        if (pendingFragmentName.equals(HomeFragment.class.getName())) {
            // Cleared before exitPuzzle so that exitPuzzle takes its finish branch rather than its
            // interstitial branch.
            this.pendingFragmentName = null;
            this.exitPuzzle();
            return;
        }
        SoundManager.getInstance().stopAll();

        FragmentManager fragmentManager = getFragmentRegistry();
        // Home is looked up by the class-name tag that showHomeFragment gives it.
        BaseFragment homeFragment = getFragmentRegistry().findFragmentByTag(HomeFragment.class.getName());
        Class[] fragmentClasses = this.levelFragmentClasses;
        if (homeFragment != null) {
            // Return to HomeFragment
            HomeFragment existingHome = (HomeFragment) getFragmentRegistry().findFragmentByTag(HomeFragment.class.getName());
            new Bundle().putInt("id_progress", this.progressId);

            if (existingHome != null) {
                this.finishButton.setVisibility(View.VISIBLE);
                // The finish button gets the home icon again, matching the home screen that is now
                // visible.
                ImageLoader.load(R.drawable.btn_back_home_square_ico_home, ImageLoader2.asRequestBuilder(this.finishButton)).into(this.finishButton);

                FragmentTransaction ft = new FragmentTransaction(fragmentManager);
                ft.show(existingHome);
                ft.commitInternal(true);
            }

            // Levels are removed only after home has been shown, each found one in its own
            // transaction.
            for (Class levelClass : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(levelClass.getName()) != null) {
                    BaseFragment levelFragment = fragmentManager.findFragmentByTag(levelClass.getName());
                    if (levelFragment != null) {
                        FragmentTransaction ft2 = new FragmentTransaction(fragmentManager);
                        ft2.remove(levelFragment);
                        ft2.commitInternal(true);
                    }
                }
            }
        } else {
            for (Class fragmentClass : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(fragmentClass.getName()) != null) {
                    BaseFragment fragmentToRemove = fragmentManager.findFragmentByTag(fragmentClass.getName());
                    if (fragmentToRemove != null) {
                        ImageLoader.removeFragment(fragmentManager, fragmentToRemove);
                    }
                }
            }

            // No home existed here, so adding one cannot duplicate the tag, as showHomeFragment
            // requires.
            this.showHomeFragment();
        }
        this.pendingFragmentName = null;
    }

    /**
     * Clears the screen's passing state, then either finishes or hands off to the interstitial. If
     * a transition fragment exists, isMorphing records whether its playbackSet is running. With
     * nothing pending, the activity finishes only when no transition was running; if one was, the
     * call does nothing more. With a pending fragment, the transition is cancelled and removed,
     * and the interstitial is shown with a wrapper that receives isMorphing.
     */
    public final void exitPuzzle() {
        SoundManager.getInstance().stopAll();

        FragmentManager fragmentManager = getFragmentRegistry();

        ConstraintLayout parentContent = this.parentContent;
        parentContent.removeView(parentContent.findViewWithTag("temp_text"));

        // Resetting the animation and the transforms to identity keeps a half-run animation from
        // leaving the button moved or scaled.
        this.finishButton.clearAnimation();
        this.finishButton.setTranslationX(0.0F);
        this.finishButton.setTranslationY(0.0F);
        this.finishButton.setScaleX(1.0F);
        this.finishButton.setScaleY(1.0F);

        AnimatorSet animator = this.animator;
        MediaType mediaType = null;
        if (animator != null) {
            // Listeners are removed before cancel, because AnimatorSet.cancel notifies listeners
            // of cancel and end; otherwise their end callbacks would run during exit.
            animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }

        boolean isMorphing = false;
        if (fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            try {
                TransformationFragment transform = (TransformationFragment) fragmentManager.findFragmentByTag(TransformationFragment.class.getName());
                if (transform != null) {
                    AnimatorSet playbackSet = transform.playbackSet;
                    isMorphing = playbackSet != null && playbackSet.isRunning();
                    if (this.pendingFragmentName != null) {
                        // Only a transition that is carrying a pending fragment is cancelled and
                        // removed here.
                        transform.cancelAnimations();

                        FragmentTransaction ft = new FragmentTransaction(fragmentManager);
                        ft.remove(transform);
                        ft.commitInternal(true);
                    }
                }
            } catch (Exception e) {
                // Report the failure to the server
                String message = " " + this.getClass().getSimpleName() + "__" + this.getClass().getName()
                        + "_391_" + e.toString();
                // If text/plain fails to parse, mediaType stays null and the error body is still
                // built and sent.
                try {
                    mediaType = MediaType.parse("text/plain");
                } catch (IllegalArgumentException ignored) {
                }
                RequestBody body = RequestBody.create(mediaType, message);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this), body).enqueue(new Clock(13));
            }
        }

        if (this.pendingFragmentName == null) {
            if (!isMorphing) {
                // Set before finish, so onPause, which runs while finishing, skips
                // AdInterstitialHelper.pauseAds.
                this.hasPendingAction = true;

                BackPressedCallback backTask = this.pendingTask;
                if (backTask != null) {
                    // Disabling the callback stops further back presses from reaching it while the
                    // activity finishes.
                    backTask.setEnabled(false);
                }

                finish();
            }
        } else {
            interstitialAd.show_ads(this, new MultiRoleWrapper(this, isMorphing, 6));
        }
    }

    /**
     * Starts a level. It plays the click and preloads the interstitial that exitPuzzle may later
     * show. It then passes a PuzzleFragment with the level number under "level" to the transition.
     * The finish button stays hidden until onTransformation phase 1 makes it visible.
     */
    public final void openLevel(View view, int level) {
        SoundPlayer.prepare(view);
        SoundPlayer.playSound(view, R.raw.click_effect);

        interstitialAd.Load_Ads_InterstitialAd(this);
        BaseFragment fragment = new PuzzleFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        this.finishButton.setVisibility(View.INVISIBLE);
        this.showPuzzleFragment(fragment);
    }

    /**
     * Always adds a new HomeFragment tagged with its class name, so callers check that none is
     * present first, or two would share the tag. The progress passed under "id_progress" is
     * progressId.
     */
    public final void showHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id_progress", this.progressId);
        homeFragment.setArguments(bundle);
        FragmentManager fm = getFragmentRegistry();
        FragmentTransaction ft = new FragmentTransaction(fm);
        ft.doAddOp(R.id.content_fragment, homeFragment, HomeFragment.class.getName(), 1);
        ft.commitInternal(true);

        ConstraintParams constraintParams = new ConstraintParams(0, 0);
        constraintParams.topToTop = this.parentContent.getId();
        constraintParams.startToStart = this.parentContent.getId();
        constraintParams.bottomToBottom = this.parentContent.getId();
        constraintParams.endToEnd = this.parentContent.getId();
        // The three buttons are re-enabled only when HomeFragment's firstButton view already
        // exists.
        View firstButton = homeFragment.firstButton;
        if (firstButton != null) {
            firstButton.setEnabled(true);
            homeFragment.secondButton.setEnabled(true);
            homeFragment.thirdButton.setEnabled(true);
        }
        // On home the finish button shows the home icon; onClick sends every press of it to
        // exitPuzzle.
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, ImageLoader2.asRequestBuilder(this.finishButton)).into(this.finishButton);

        this.finishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a TransformationFragment with the puzzle background into content_fragment_tow,
     * replacing any earlier one there, and attaches nextFragment as its listenerFragment.
     * nextFragment itself is not added here; onTransformation adds the fragment it is given.
     * Recording the class name makes exitPuzzle treat the screen as having a pending fragment.
     */
    public final void showPuzzleFragment(BaseFragment nextFragment) {
        TransformationFragment fragment = new TransformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("background_id", R.drawable.background_game_puzzle);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentRegistry();
        FragmentTransaction ft = new FragmentTransaction(fragmentManager);
        ft.replace(R.id.content_fragment_tow, fragment, TransformationFragment.class.getName());
        ft.commit();

        fragment.listenerFragment = nextFragment;

        pendingFragmentName = nextFragment.getClass().getName();
    }

    /**
     * Callback from the transition fragment; i selects the phase, and any value other than 1 or 2
     * is ignored. In phase 1 the first level fragment found is removed and the finish button is
     * shown. Then baseFragment is added with the back icon and home is hidden. If baseFragment is
     * a HomeFragment, the existing home is shown with its buttons re-enabled instead, or a new one
     * is added if none exists. Phase 2 removes the transition fragment.
     */
    @Override // unnamed.TransformationHost
    public final void onTransformation(int i, ConstraintParams constraintParams, BaseFragment baseFragment) {
        if (i == 1) {
            FragmentManager fragmentManagerLocal = getFragmentRegistry();
            if (fragmentManagerLocal.fragmentStore.getFragments().size() > 0) {
                Class[] levelFragments = this.levelFragmentClasses;
                for (Class<?> cls : levelFragments) {
                    BaseFragment levelFragment = fragmentManagerLocal.findFragmentByTag(cls.getName());
                    if (levelFragment != null) {
                        ImageLoader.removeFragment(fragmentManagerLocal, levelFragment);
                        // The break means at most one level fragment is removed per call.
                        break;
                    }
                }
            }

            this.finishButton.setVisibility(View.VISIBLE);

            // Classes are compared by exact name, so a subclass of HomeFragment would take this
            // branch.
            if (!baseFragment.getClass().getName().equals(HomeFragment.class.getName())) {
                FragmentManager fragmentManager2 = getFragmentRegistry();
                FragmentTransaction ft2 = new FragmentTransaction(fragmentManager2);
                ft2.doAddOp(R.id.content_fragment, baseFragment, baseFragment.getClass().getName(), 1);
                ft2.commit();

                // The back icon shows while a level is displayed.
                ImageLoader.load(R.drawable.btn_back_home_square_ico_back, ImageLoader2.asRequestBuilder(this.finishButton)).into(this.finishButton);

                if (fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName()) != null) {
                    FragmentTransaction ft3 = new FragmentTransaction(fragmentManagerLocal);
                    ft3.hide(fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName()));
                    ft3.commit();
                }
            } else {
                ImageLoader.load(R.drawable.btn_back_home_square_ico_home, ImageLoader2.asRequestBuilder(this.finishButton)).into(this.finishButton);

                if (fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName()) == null) {
                    showHomeFragment();
                    return;
                }
                // Clearing this lets a later exitPuzzle finish the activity instead of showing the
                // interstitial.
                this.pendingFragmentName = null;

                HomeFragment homeFragmentInstance = (HomeFragment) fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName());
                if (homeFragmentInstance != null) {
                    FragmentTransaction ft2 = new FragmentTransaction(fragmentManagerLocal);
                    ft2.show(homeFragmentInstance);
                    ft2.commit();

                    View button1 = homeFragmentInstance.firstButton;
                    if (button1 != null) {
                        button1.setEnabled(true);
                        homeFragmentInstance.secondButton.setEnabled(true);
                        homeFragmentInstance.thirdButton.setEnabled(true);
                    }
                }
            }
        } else if (i == 2) {
            FragmentManager fragmentManagerLocal = getFragmentRegistry();
            BaseFragment transformFragment = fragmentManagerLocal.findFragmentByTag(TransformationFragment.class.getName());
            // Phase 2 acts only if the transition fragment is still present; exitPuzzle may
            // already have removed it.
            if (transformFragment != null) {
                FragmentTransaction ft = new FragmentTransaction(fragmentManagerLocal);
                ft.remove(transformFragment);
                ft.commit();

                if (baseFragment.getClass().getName().equals(HomeFragment.class.getName())
                        && fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName()) != null) {
                    HomeFragment homeInstance = (HomeFragment) fragmentManagerLocal.findFragmentByTag(HomeFragment.class.getName());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is handled; a click on any other view using this listener is
        // ignored.
        if (v.getId() == this.finishButton.getId()) {
            SoundPlayer.playSound(v, R.raw.click_effect);

            this.exitPuzzle();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the initialization check. When the app container is not
        // initialized, the activity opens the splash screen and finishes without binding any
        // views.
        this.setContentView(R.layout.activity_paziil_game_shape);
        if (!AppContainer.isInitialized(this)) {
            // Redirect to splash
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            this.finish();
            return;
        }
        this.finishButton = (ImageView) findViewById(R.id.finish);
        this.parentContent = (ConstraintLayout) findViewById(R.id.parent_content);
        this.contentFragment = (FrameLayout) findViewById(R.id.content_fragment);
        this.adsContainer = (FrameLayout) findViewById(R.id.drawing_content_ads_content);

        this.finishButton.setOnClickListener(this);
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(this.finishButton);

        FragmentManager fragmentManager = getFragmentRegistry();

        // A fresh start adds the home fragment. On recreation, a restored PuzzleFragment is
        // removed so the game comes back on home, and an existing HomeFragment is shown rather
        // than duplicated.
        if (savedInstanceState == null) {
            this.showHomeFragment();
        } else {
            LocaleUtils.loopCounter = 0;

            if (fragmentManager.findFragmentByTag(PuzzleFragment.class.getName()) != null) {
                BaseFragment levelFragment = fragmentManager.findFragmentByTag(PuzzleFragment.class.getName());
                if (levelFragment != null) {
                    ImageLoader.removeFragment(fragmentManager, levelFragment);
                }
            }

            if (fragmentManager.findFragmentByTag(HomeFragment.class.getName()) != null) {
                BaseFragment existingHomeFragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
                if (existingHomeFragment != null) {
                    FragmentTransaction ft = new FragmentTransaction(fragmentManager);
                    ft.show(existingHomeFragment);
                    ft.commit();
                }
            } else {
                this.showHomeFragment();
            }
        }
        Ads_Banner_View.load_ad_banner_ads(this.adsContainer, this, null);

        // Handle back press
        this.pendingTask = new BackPressHandler(this, 14);
        // The callback is kept in pendingTask so that exitPuzzle can disable it before finishing.
        this.getBackPressedDispatcher().addCallback(this, this.pendingTask);

        Ads_Rewarded.Load_Ads_InterstitialAd(this, null);
    }

    @Override
    public final void onDestroy() {
        // The banner ad is torn down before the superclass destroy runs.
        Ads_Banner_View.remove_ads(this.adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // In this class hasPendingAction is set only by exitPuzzle just before finish, and
        // onResume resets it; while it is true, the interstitial helper is not paused.
        if (!hasPendingAction) {
            AdInterstitialHelper.pauseAds();
        }
        Ads_Banner_View.onpasue(adsContainer);
        // Stop and pause all sounds
        SoundManager.getInstance().pauseAll();
        // A Lottie animation that is showing is cancelled and removed from the layout rather than
        // paused.
        LottieAnimationView lottieAnimationView = this.lottieAnimationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            this.parentContent.removeView(this.lottieAnimationView);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing is resumed while an interstitial is showing, so hasPendingAction and the paused
        // ads stay as they are.
        if (!interstitialAd.is_showing_ads) {
            this.hasPendingAction = false;
            Ads_Banner_View.onresume_ads(this.adsContainer);
            AdInterstitialHelper.resumeAds();
        }
    }
}
