/*
 * Hosts the drawing game: a list of drawings and, once one is picked, a DrawingFragment reached
 * through a TransformationFragment overlay. openGame builds the DrawingFragment and hands it to
 * showColoringFragment, which puts the overlay in content_fragment_tow and stores the drawing's
 * class name in currentFragmentName. onTransformation with action 1 mounts the fragment it is
 * given and hides or shows the list; action 2 removes the overlay. currentFragmentName is the
 * shared switch: null means the list is in front, so back finishes the activity, otherwise back
 * goes through resetAndExit. The three ids survive recreation through onSaveInstanceState and
 * onCreate.
 */
package com.prisavan.learnarabic.Game.Drawing_Coloring;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.ActionCallback;
import unnamed.AppConstants;
import unnamed.DrawingFragment;
import unnamed.DrawingListFragment;
import unnamed.DrawingProgress;
import unnamed.ErrorLogger2;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequests;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MixedHolder;
import unnamed.MultiRoleWrapper;
import unnamed.SoundManager;
import unnamed.TransformationFragment;
import unnamed.TransformationHost;
import unnamed.ConstraintParams;

public class Drawing_Coloring extends LocalizedActivity implements View.OnClickListener, TransformationHost {
    /**
     * Fragment types treated as an open drawing; every removal loop walks this array and looks
     * each one up by its class-name tag.
     */
    public final Class<?>[] fragmentClasses = {DrawingFragment.class};
    /**
     * Comes from the "id_activity" intent extra (0 if absent) or from saved state, and is passed
     * to the list as "id_activity".
     */
    public int activityId;
    /**
     * Id of the progress record saved on a fresh start, or restored from saved state; handed to
     * every new list as "id_progress".
     */
    public int progressId;
    /**
     * Taken from the picked drawing's progress in openGame; otherwise it is only saved and
     * restored.
     */
    public int positionId;
    public ImageView finishButton;
    /**
     * Holds the class name of the open drawing's fragment, set in showColoringFragment and null
     * while the list is in front; handleBack, resetAndExit and onImageLoadFailed branch on it.
     */
    public String currentFragmentName; // Track currently displayed fragment
    public FrameLayout adsContainer;
    public FrameLayout fragmentContainer;
    public ConstraintLayout contentParent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_new);
        // Without an initialized container the splash screen is started and this activity ends
        // before any view or progress lookup.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        adsContainer = findViewById(R.id.drawing_content_ads_content);
        finishButton = findViewById(R.id.finish);

        contentParent = findViewById(R.id.activity_all_animals_content_parent);
        fragmentContainer = findViewById(R.id.activity_all_animals_fragment_content);

        finishButton.setOnClickListener(this);
        activityId = getIntent().getIntExtra("id_activity", 0);

        // Recreation reuses the saved ids; only a fresh start creates a new progress record.
        if (savedInstanceState != null) {
            activityId = savedInstanceState.getInt("id_activity");
            progressId = savedInstanceState.getInt("id_progress");
            positionId = savedInstanceState.getInt("id_position");
        } else {
            String activityName = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_game_draw_ar), 3, 0);
            MixedHolder holder = AppContainer.get(this).getProgressDao();
            int appConstant = AppConstants.value;
            // The returned record's id becomes progressId, which showMainFragment later passes on
            // to the list.
            progressId = holder.saveActivity(129, this, activityName).getId();
        }
        Ads_Banner_View.load_ad_banner_ads(adsContainer, this, null);
        interstitialAd.Load_Ads_InterstitialAd(this);

        FragmentManager fm = getFragmentRegistry();
        // On a fresh start the list is added once, below, when none is found.
        if (savedInstanceState != null) {
            // The progress is reset to 0 before the loop. The loop removes at most one leftover
            // DrawingFragment and also stops as soon as LocaleUtils.loopLimitReached() returns true.
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < fragmentClasses.length && !LocaleUtils.loopLimitReached(); i++) {
                if (fm.findFragmentByTag(fragmentClasses[i].getName()) != null) {
                    BaseFragment fragment  = fm.findFragmentByTag(fragmentClasses[i].getName());
                    if (fragment  != null) {
                        ImageLoader.removeFragment(fm, fragment );
                        break;
                    }
                }
            }
        }

        // A list already registered under its class-name tag is shown again instead of adding a
        // second one; otherwise a new list is built.
        if (fm.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
            BaseFragment list = fm.findFragmentByTag(DrawingListFragment.class.getName());
            if (list != null) {
                // The container is reset to the list area, since onTransformation may have left it
                // with a drawing's full-parent params.
                fragmentContainer.setLayoutParams(createLayoutParams());
                FragmentTransaction ft = new FragmentTransaction(fm);

                ft.show(list);
                ft.commit();

            }
        } else {
            showMainFragment();
        }
        // currentFragmentName starts null after creation, so an overlay left over from before
        // would no longer be tracked; it is removed here.
        if (fm.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            BaseFragment list = fm.findFragmentByTag(TransformationFragment.class.getName());
            if (list != null) {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.remove(list);
                ft.commitInternal(false);
            }
        }
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_color_the_shape));


        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, (ImageRequests) Glide.with(this)).into(finishButton);

        // System back presses go to this callback; resetAndExit disables it before finishing so it
        // cannot act on a closing activity.
        pendingTask = new ActionCallback(this, 26);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

    }

    @Override
    public final void onDestroy() {
        // The banner is removed before the activity is torn down.
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    /**
     * Opens a drawing: the interstitial is loaded again, the DrawingFragment gets its position,
     * adapter id and progress as arguments, and the overlay is started with it.
     */
    public final void openGame(int adapterId, DrawingProgress generalProgress) {
        interstitialAd.Load_Ads_InterstitialAd(this);
        generalProgress.adapterId = adapterId;
        // A 0 by 0 size with all four sides tied to contentParent makes the drawing fill the
        // parent; onTransformation later applies params of this kind to fragmentContainer.
        ConstraintParams params = new ConstraintParams(0, 0);
        params.startToStart = contentParent.getId();
        params.endToEnd = contentParent.getId();
        params.topToTop = contentParent.getId();
        params.bottomToBottom = contentParent.getId();
        BaseFragment fragment = new DrawingFragment();
        Bundle args = new Bundle();
        positionId = generalProgress.getPosition();
        args.putInt("id_position", positionId);
        args.putInt("id_adapter", adapterId);
        args.putSerializable("progress_details", generalProgress);
        fragment.a0(args);
        // The finish button stays hidden during the transition; action 1 of onTransformation shows
        // it again.
        finishButton.setVisibility(View.INVISIBLE);
        showColoringFragment(R.drawable.background_game_drawoomg_new, params, fragment);
    }

    public final void restoreFragments(String backFragment) {

        // Going back to the list name clears the open drawing, so handleBack finishes the
        // activity.
        if (backFragment.equals(DrawingListFragment.class.getName())) {
            currentFragmentName = null;
            handleBack();
        } else {
            SoundManager.getInstance().stopAll();

            FragmentManager fm = getFragmentRegistry();
            // If the list still exists it is shown again and every drawing fragment is removed;
            // otherwise the drawings are removed and a new list is built.
            if (getFragmentRegistry().findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                DrawingListFragment fg = (DrawingListFragment) getFragmentRegistry().findFragmentByTag(DrawingListFragment.class.getName());
                Bundle args = new Bundle();
                args.putInt("id_progress", progressId);
                fragmentContainer.setLayoutParams(createLayoutParams());
                if (fg != null) {


                    finishButton.setVisibility(View.VISIBLE);

                    fg.recyclerView.setVisibility(View.VISIBLE);
                    fg.recyclerView.setEnabled(true);
                    FragmentTransaction ft = new FragmentTransaction(fm);
                    ft.show(fg);
                    ft.commitInternal(true);
                }

                for (Class<?> fragmentClass : fragmentClasses) {

                    if (fm.findFragmentByTag(fragmentClass.getName()) != null) {
                        BaseFragment fragment = fm.findFragmentByTag(fragmentClass.getName());
                        if (fragment != null) {
                            FragmentTransaction ft = new FragmentTransaction(fm);
                            ft.remove(fragment);
                            ft.commitInternal(true);
                        }
                    }
                }
            } else {

                for (Class<?> fragmentClass : fragmentClasses) {

                    if (fm.findFragmentByTag(fragmentClass.getName()) != null) {
                        BaseFragment fragment = fm.findFragmentByTag(fragmentClass.getName());
                        if (fragment != null) {
                            ImageLoader.removeFragment(fm, fragment);
                        }
                    }
                }
                showMainFragment();
            }
            currentFragmentName = null;
        }
    }

    /**
     * Area for the list: full width, from the top of the finish button down to the top of the ad
     * banner; 0 by 0 means the size follows the constraints, and verticalBias 0 keeps it at the
     * top.
     */
    public final ConstraintParams createLayoutParams() {
        ConstraintParams params = new ConstraintParams(0, 0);
        params.topToTop = finishButton.getId();
        params.leftToLeft = contentParent.getId();
        params.rightToRight = contentParent.getId();
        params.bottomToTop = adsContainer.getId();
        params.matchConstraintPercentHeight = -1;
        params.verticalBias = 0;
        return params;
    }

    /**
     * Closes the open drawing or the activity, after stopping sounds and undoing any movement or
     * scaling left on the finish button.
     */
    public final void resetAndExit() {
        SoundManager.getInstance().stopAll();

        FragmentManager fm = getFragmentRegistry();
        // Drops a view tagged "temp_text" if one is present in the parent.
        contentParent.removeView(contentParent.findViewWithTag("temp_text"));
        finishButton.clearAnimation();
        finishButton.setTranslationX(0);
        finishButton.setTranslationY(0);
        finishButton.setScaleX(1);
        finishButton.setScaleY(1);

        boolean isAnimating = false;


        if (fm.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            try {
                TransformationFragment fragment = (TransformationFragment) fm.findFragmentByTag(TransformationFragment.class.getName());
                if (fragment != null) {
                    AnimatorSet animatorSet = fragment.playbackSet;
                    // Whether the overlay's animation is still running is read before anything is
                    // cancelled, and decides the exit path below.
                    isAnimating = animatorSet != null && animatorSet.isRunning();
                    if (currentFragmentName != null) {
                        fragment.cancelAnimations();
                        // The overlay is removed only while a drawing is open.
                        FragmentTransaction ft = new FragmentTransaction(fm);
                        ft.remove(fragment);
                        ft.commitInternal(true);
                    }
                }
            } catch (Exception e) {
                // If the overlay lookup or removal throws, back handling is switched off and the
                // activity simply finishes.
                if (pendingTask != null) {
                    pendingTask.setEnabled(false);
                }
                finish();
                Log.e("here", "");
            }

        }

        // List in front and no animation: finish. List in front with an animation running: nothing
        // happens. Drawing open: the interstitial is shown with a MultiRoleWrapper that carries
        // isAnimating.
        if (currentFragmentName == null) {
            if (!isAnimating) {
                // Set before finish so onPause skips pausing the interstitial helper; onResume
                // clears it again.
                hasPendingAction = true;
                if (pendingTask != null) {
                    pendingTask.setEnabled(false);
                }
                finish();
            }
        } else {
            interstitialAd.show_ads(this, new MultiRoleWrapper(this, isAnimating,5));
        }
    }

    /**
     * Builds a new list with the progress and activity ids, sizes the container for it and adds it
     * under its class-name tag.
     */
    public final void showMainFragment() {
        currentFragmentName = null;
        DrawingListFragment fragment = new DrawingListFragment();
        Bundle args = new Bundle();
        args.putInt("id_progress", progressId);
        args.putInt("id_activity", activityId);
        fragmentContainer.setLayoutParams(createLayoutParams());
        fragment.a0(args);

        FragmentManager fm = getFragmentRegistry();
        FragmentTransaction ft = new FragmentTransaction(fm);
        ft.doAddOp(R.id.activity_all_animals_fragment_content, fragment, fragment.getClass().getName(), 1);
        ft.commit();
        // The recycler is touched only when the new list already has one.
        if (fragment.recyclerView != null) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setEnabled(true);
        }
        // The list is the top level, so the button shows the home icon.
        ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, ImageLoader2.forView(finishButton)).into(finishButton);
        finishButton.setVisibility(View.VISIBLE);

    }

    /**
     * Puts a TransformationFragment with the given background in content_fragment_tow, replacing
     * what was there.
     */
    public final void showColoringFragment(int backgroundRes, ConstraintParams params, BaseFragment backFragment) {
        BaseFragment newFragment = new TransformationFragment();
        Bundle args = new Bundle();
        args.putInt("background_id", backgroundRes);
        newFragment.a0(args);

        FragmentManager fm = getFragmentRegistry();
        FragmentTransaction ft = new FragmentTransaction(fm);
        ft.replace(R.id.content_fragment_tow, newFragment, TransformationFragment.class.getName());

        ft.commit();
        ((TransformationFragment) newFragment).listenerFragment = backFragment;


        ((TransformationFragment) newFragment).data = params;
        // From here handleBack and resetAndExit treat a drawing as open.
        currentFragmentName = backFragment.getClass().getName();
    }

    @Override
    public void onClick(View v) {
        // The finish button behaves like back.
        if (v.getId() == finishButton.getId()) {
            handleBack();

        }

    }

    /**
     * The canvas could not load the saved picture of the open drawing: the drawing is closed and
     * the list comes back.
     */
    public final void onImageLoadFailed(String message) {
        Log.e("Drawing_Coloring", "image not loaded " + message);
        // Only acts while a drawing is open and the activity is not already finishing.
        if (currentFragmentName != null && !isFinishing()) {
            finishButton.setVisibility(View.INVISIBLE);
            resetAndExit();
        }
    }

    /**
     * With no drawing open the activity finishes; otherwise the button is hidden and the drawing
     * is closed through resetAndExit.
     */
    public final void handleBack() {
        if (currentFragmentName == null) {
            hasPendingAction = true;
            finish();
        } else {
            finishButton.setVisibility(View.INVISIBLE);
            resetAndExit();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same three keys are read back in onCreate when saved state is present.
        outState.putInt("id_activity", activityId);
        outState.putInt("id_progress", progressId);
        outState.putInt("id_position", positionId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        hasPendingAction = false;

        Ads_Banner_View.onresume_ads(adsContainer);
        AdInterstitialHelper.resume();
    }

    @Override
    public final void onPause() {
        // The interstitial helper is not paused when the activity is pausing because it is
        // finishing on purpose.
        if (!hasPendingAction) {
            AdInterstitialHelper.pause();
        }
        Ads_Banner_View.onpasue(adsContainer);
        SoundManager.getInstance().pause();
        super.onPause();
    }

    @Override
    public final void onTransformation(int action, ConstraintParams data, BaseFragment backFragment) {
        // Action 1 mounts backFragment: a drawing takes the container over the hidden list, while
        // the list itself is shown again or rebuilt.
        if (action == 1) {
            FragmentManager fm = getFragmentRegistry();

            // Any earlier drawing is removed first, so at most one DrawingFragment sits in the
            // container under its tag.
            if (fm.store.getFragments().size() > 0) {

                for (Class<?> fragmentClass : fragmentClasses) {
                    BaseFragment back = fm.findFragmentByTag(fragmentClass.getName());
                    if (back != null) {
                        ImageLoader.removeFragment(fm, back);
                        break;
                    }

                }
            }
            finishButton.setVisibility(View.VISIBLE);

            // Anything other than the list is added to the container, and the list, if present, is
            // hidden behind it.
            if (!backFragment.getClass().getName().equals(DrawingListFragment.class.getName())) {

                FragmentManager fm1 = getFragmentRegistry();
                FragmentTransaction ft = new FragmentTransaction(fm1);
                ft.doAddOp(R.id.activity_all_animals_fragment_content, backFragment, backFragment.getClass().getName(), 1);
                ft.commit();


                // The back icon shows that the list is waiting behind the drawing.
                ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_back, ImageLoader2.forView(finishButton)).into(finishButton);

                if (fm.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                    FragmentTransaction fts = new FragmentTransaction(fm);
                    fts.hide(fm.findFragmentByTag(DrawingListFragment.class.getName()));
                    fts.commit();

                }

            } else {

                ImageLoader.loadDrawable(R.drawable.btn_back_home_square_ico_home, ImageLoader2.forView(finishButton)).into(finishButton);

                // The existing list is shown again with its recycler enabled; with no list,
                // showMainFragment builds one.
                if (fm.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                    currentFragmentName = null;
                    DrawingListFragment fragment = (DrawingListFragment) fm.findFragmentByTag(DrawingListFragment.class.getName());
                    if (fragment != null) {
                        FragmentTransaction ft = new FragmentTransaction(fm);
                        ft.show(fragment);
                        ft.commit();
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setEnabled(true);
                    }
                } else {
                    showMainFragment();
                }


            }

            // The container takes the params passed in; for a drawing opened by openGame they fill
            // contentParent.
            fragmentContainer.setLayoutParams(data);


        } else if (action == 2) {
            // Action 2 removes the overlay once it is found under its class-name tag.
            FragmentManager fm = getFragmentRegistry();
            BaseFragment back = fm.findFragmentByTag(TransformationFragment.class.getName());
            if (back != null) {
                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.remove(back);
                ft.commit();


                if (backFragment.getClass().getName().equals(DrawingListFragment.class.getName())) {
                    if (fm.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                        DrawingListFragment fragment = (DrawingListFragment) fm.findFragmentByTag(DrawingListFragment.class.getName());

                    }
                }
            }
        }
    }

}
