/*
 * Hosts a drawing-progress screen: it shows a ProgressFragment list in fragmentcontainer and opens
 * a ProgressDetailFragment through a BackgroundFragment placed in background_container. onCreate
 * first checks that AppDatabase is ready and otherwise goes back to SplashActivity, then restores
 * or looks up the progress id and builds or re-shows the list. openProgressDetail passes the
 * detail fragment to showBackgroundFragment, and BackgroundFragment reports back through
 * onFragmentTransition with action codes 1 and 2. The shared field currentFragmentName records
 * whether a detail screen is open, and actionImage clicks, handleExit and handleFragmentBack all
 * branch on it. The closing flag links finishing to onPause so that AppUtils.pause is skipped
 * while the activity is closing.
 */
package com.prisavan.learnarabic.Game.Drawing_New;

import ads.InterstitialHelper;

import background.BackgroundFragment;
import background.FragmentTransitionListener;

import backpress.BackPressCallback;

import banner.BannerManager;

import base.BaseActivity;

import callback.ActionCallback;

import common.AppUtils;
import common.ImageRequests;

import database.AppDatabase;

import drawing.ProgressDetailFragment;
import drawing.ProgressFragment;

import fragmentutil.FragmentUtils;

import helper.Shortcuts;

import image.ImageLoader;

import layout.RootLayoutHelper;

import model.ProgressDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.s2_2;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.SplashActivity;

import w.e_2;

public class Drawing_New extends BaseActivity implements View.OnClickListener, FragmentTransitionListener {
    public ImageView actionImage;
    public ConstraintLayout mainLayout;
    public FrameLayout rootLayout, fragmentContainer;
    /**
     * activityId comes from the "id_activity" extra and is 0 when that extra is absent. progressId
     * is read from the database on a fresh start, and positionId is set only in
     * openProgressDetail. onSaveInstanceState stores all three and onCreate reads them back, so
     * they survive recreation.
     */
    public int activityId, progressId, positionId;
    /**
     * Null while the progress list is the active screen. It holds the detail fragment's class name
     * from showBackgroundFragment until handleFragmentBack or the list branch of
     * onFragmentTransition clears it.
     */
    public String currentFragmentName;

    /**
     * It lists one class, so each loop over this array that stops at its first match acts on at
     * most the ProgressDetailFragment.
     */
    public final Class[] fragmentClasses = new Class[]{ProgressDetailFragment.class};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_new);
        // Without prepared data, go back through the splash screen
        if (!AppDatabase.isReady(this)) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            // Returning here stops the view lookup, the database query and the ad loading for an
            // activity that is already finishing.
            return;
        }

        rootLayout = findViewById(R.id.rootLayout);
        actionImage = findViewById(R.id.actionImage);
        mainLayout = findViewById(R.id.mainLayout);
        fragmentContainer = findViewById(R.id.fragmentcontainer);

        actionImage.setOnClickListener(this);

        Intent intent = getIntent();
        activityId = intent.getIntExtra("id_activity", 0);

        // On recreation the saved values override the intent extra read just above.
        if (savedInstanceState != null) {
            activityId = savedInstanceState.getInt("id_activity");
            progressId = savedInstanceState.getInt("id_progress");
            positionId = savedInstanceState.getInt("id_position");
        } else {
            // On a fresh start progressId comes from the progress DAO, queried with a name built
            // from the anhem_draw resource entry name. getId() is called directly on the result,
            // so this query has to return a record.
            String nameObject = s2_2.q(getResources().getResourceEntryName(R.drawable.anhem_draw), 3, 0);
            progressId = AppDatabase.getInstance(this).progressDao().getProgress(129, this, nameObject).getId();
        }

        RootLayoutHelper.attach(this, rootLayout, null);
        InterstitialHelper.load(this);

        FragmentManager fragmentManager = M.a();

        // After recreation the first restored fragment that matches fragmentClasses is passed to
        // FragmentUtils.remove. This way the activity comes back to the list and not to a detail
        // screen.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragmentClasses.length; i++) {
                if (fragmentManager.A(fragmentClasses[i].getName()) != null) {
                    Fragment currentFragment = fragmentManager.A(fragmentClasses[i].getName());
                    if (currentFragment != null) {
                        FragmentUtils.remove(fragmentManager, currentFragment);
                        break;
                    }
                }
            }
        } else {
            showProgressFragment();
        }

        // When the manager returns a ProgressFragment for its class name, the container gets the
        // list layout params again and that fragment goes through a new transaction. Otherwise
        // showProgressFragment builds a new one.
        if (fragmentManager.A(ProgressFragment.class.getName()) != null) {
            Fragment progressFragment = fragmentManager.A(ProgressFragment.class.getName());
            if (progressFragment != null) {
                fragmentContainer.setLayoutParams(createFragmentLayoutParams());
                BackStackRecord backgroundTransaction = new BackStackRecord(fragmentManager);
                backgroundTransaction.n(progressFragment);
                backgroundTransaction.f();
            }
        } else {
            showProgressFragment();
        }

        // A BackgroundFragment that came back with the restored state is put through its own
        // transaction, with false passed to e.
        if (fragmentManager.A(BackgroundFragment.class.getName()) != null) {
            Fragment backgroundFragment = fragmentManager.A(BackgroundFragment.class.getName());
            if (backgroundFragment != null) {
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.l(backgroundFragment);
                fragmentTransaction.e(false);
            }
        }
        BannerManager.getInstance().load(this, AppUtils.getPlacement(this, R.string.PLACEMENT_BANNER));
        ((ImageRequests) com.bumptech.glide.c_2.b(this).e(this)).x(R.drawable.anch_qua).I(actionImage);
        r().a(this, new BackPressCallback(this, 2));

    }


    /**
     * Builds a new ProgressFragment with progressId and activityId as arguments and places it in
     * fragmentcontainer, tagged with its class name so later lookups by that name find it. It also
     * clears currentFragmentName, so a click on actionImage then finishes the activity.
     */
    public final void showProgressFragment() {
        currentFragmentName = null;
        ProgressFragment progressFragment = new ProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id_progress", progressId);
        bundle.putInt("id_activity", activityId);
        fragmentContainer.setLayoutParams(createFragmentLayoutParams());
        progressFragment.b0(bundle);
        FragmentManager fragmentManager = M.a();
        BackStackRecord progressFragmentTransaction = Shortcuts.newTransaction(fragmentManager, fragmentManager);
        progressFragmentTransaction.g(R.id.fragmentcontainer, progressFragment, ProgressFragment.class.getName(), 1);
        progressFragmentTransaction.f();

        View progressFragmentView = progressFragment.p0;
        if (progressFragmentView != null) {
            progressFragmentView.setVisibility(View.VISIBLE);
            progressFragmentView.setEnabled(true);
        }
        Shortcuts.load(R.drawable.anch_qua, ImageLoader.with(actionImage)).I(actionImage);
        actionImage.setVisibility(View.VISIBLE);

    }

    /**
     * Stores adapterId on the ProgressDetails and copies its position into positionId so that
     * recreation keeps it. The position, the adapter id and the serializable details are bundled
     * into a new ProgressDetailFragment. actionImage is hidden and the fragment is handed to
     * showBackgroundFragment with the draw_bg_2 background.
     */
    public final void openProgressDetail(int adapterId, ProgressDetails progress) {
        InterstitialHelper.load(this);
        progress.adapterId = adapterId;
        e_2 constraintParam = new e_2(0, 0);
        constraintParam.t = mainLayout.getId();
        constraintParam.v = mainLayout.getId();
        constraintParam.i = mainLayout.getId();
        constraintParam.l = mainLayout.getId();

        Fragment newFrag = new ProgressDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id_position", positionId = progress.getPosition());
        bundle.putInt("id_adapter", adapterId);
        bundle.putSerializable("progress_details", progress);
        newFrag.b0(bundle);

        actionImage.setVisibility(View.INVISIBLE);
        showBackgroundFragment(R.drawable.draw_bg_2, constraintParam, newFrag);
    }

    /**
     * The content fragment and its params are assigned to fields of the new BackgroundFragment
     * after its transaction call, not passed as arguments. Only background_id travels in its
     * bundle.
     */
    public final void showBackgroundFragment(int backgroundId, e_2 constraintParam, Fragment currentFragment) {
        BackgroundFragment backgroundFragment = new BackgroundFragment();
        Bundle backgroundBundle = new Bundle();
        backgroundBundle.putInt("background_id", backgroundId);
        backgroundFragment.b0(backgroundBundle);
        FragmentManager fragmentManager = M.a();
        BackStackRecord backgroundTransaction = Shortcuts.newTransaction(fragmentManager, fragmentManager);
        backgroundTransaction.m(R.id.background_container, backgroundFragment, backgroundFragment.getClass().getName());
        backgroundTransaction.f();
        // Đặt fragment tương ứng và constraint params vào fragment nền
        backgroundFragment.contentFragment = currentFragment;
        backgroundFragment.constraintParams = constraintParam;
        // Setting the name here is what marks a detail screen as open for onClick and handleExit.
        currentFragmentName = currentFragment.getClass().getName();
    }


    @Override
    public final void onFragmentTransition(int action, e_2 constraintParam, Fragment currentFragment) {

        FragmentManager fragmentManager = M.a();

        if (action == 1) {
            if (fragmentManager.c.f().size() > 0) {
                for (Class clazz : fragmentClasses) {
                    Fragment fragment = fragmentManager.A(clazz.getName());
                    if (fragment != null) {
                        FragmentUtils.remove(fragmentManager, fragment);
                        break;
                    }
                }
            }
            actionImage.setVisibility(View.VISIBLE);

            // Classes are compared by name, so a subclass of ProgressFragment would take this
            // first branch.
            if (!currentFragment.getClass().getName().equals(ProgressFragment.class.getName())) {
                FragmentManager transactionPlayFragment = M.a();
                BackStackRecord ft = Shortcuts.newTransaction(transactionPlayFragment, transactionPlayFragment);
                ft.g(R.id.fragmentcontainer, currentFragment, currentFragment.getClass().getName(), 1);
                ft.f();

                Shortcuts.load(R.drawable.anch_lock, ImageLoader.with(actionImage)).I(actionImage);
                if (fragmentManager.A(ProgressFragment.class.getName()) != null) {
                    BackStackRecord progressTransaction = new BackStackRecord(fragmentManager);
                    progressTransaction.k(fragmentManager.A(ProgressFragment.class.getName()));
                    progressTransaction.f();
                }
            } else {

                Shortcuts.load(R.drawable.anch_qua, ImageLoader.with(actionImage)).I(actionImage);
                if (fragmentManager.A(ProgressFragment.class.getName()) != null) {
                    this.getWindow().setBackgroundDrawableResource(R.drawable.draw_bg);
                    currentFragmentName = null;
                    ProgressFragment progressFragment = (ProgressFragment) fragmentManager.A(ProgressFragment.class.getName());

                    if (progressFragment != null) {
                        BackStackRecord progressFragmentTransaction = new BackStackRecord(fragmentManager);
                        progressFragmentTransaction.n(progressFragment);
                        progressFragmentTransaction.f();

                        progressFragment.p0.setVisibility(View.VISIBLE);
                        progressFragment.p0.setEnabled(true);
                    }
                } else {
                    showProgressFragment();
                }
            }
            // This runs after either branch. When showProgressFragment ran above, the params from
            // createFragmentLayoutParams are replaced by the constraintParam passed in.
            fragmentContainer.setLayoutParams(constraintParam);
        } else if (action == 2) {
            Fragment backgroundFragment = fragmentManager.A(BackgroundFragment.class.getName());
            if (backgroundFragment != null) {
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.l(backgroundFragment);
                transaction.f();
                if (currentFragment.getClass().getName().equals(ProgressFragment.class.getName())) {
                    if (fragmentManager.A(ProgressFragment.class.getName()) != null) {
                        ProgressFragment progressFragment = (ProgressFragment) fragmentManager.A(ProgressFragment.class.getName());
                    }
                }
            }
        }
    }


    /**
     * Each call builds new params sized (0, 0) that refer to actionImage, mainLayout and
     * rootLayout by id. The list state always uses these params, while detail screens use the
     * params from openProgressDetail.
     */
    public final e_2 createFragmentLayoutParams() {
        e_2 constraintParam = new e_2(0, 0);
        constraintParam.i = actionImage.getId();
        constraintParam.e = mainLayout.getId();
        constraintParam.h = mainLayout.getId();
        constraintParam.k = rootLayout.getId();
        constraintParam.S = -1;
        constraintParam.F = 0.0f;
        return constraintParam;
    }

    /**
     * The ProgressFragment name hands the work to onBackPressed. Any other name returns to the
     * list: the window gets the draw_bg background and the banner is hidden. An existing
     * ProgressFragment is re-shown with the list params while each listed detail fragment goes
     * through a transaction. Without a ProgressFragment, the detail fragments are removed and a
     * new list is built.
     */
    public final void handleFragmentBack(String fName) {
        if (fName.equals(ProgressFragment.class.getName())) {
            currentFragmentName = null;
            onBackPressed();
        } else {
            this.getWindow().setBackgroundDrawableResource(R.drawable.draw_bg);
            BannerManager.getInstance().hide();

            FragmentManager root = M.a();
            Fragment progressFragment = M.a().A(ProgressFragment.class.getName());
            if (progressFragment != null) {
                ProgressFragment progressFrag = (ProgressFragment) M.a().A(ProgressFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putInt("id_progress", progressId);
                fragmentContainer.setLayoutParams(createFragmentLayoutParams());
                if (progressFrag != null) {
                    actionImage.setVisibility(View.VISIBLE);
                    progressFrag.p0.setVisibility(View.VISIBLE);
                    progressFrag.p0.setEnabled(true);
                    BackStackRecord root_ = new BackStackRecord(root);
                    root_.n(progressFrag);
                    root_.e(true);
                }
                for (Class aClass : fragmentClasses) {
                    if (root.A(aClass.getName()) != null) {
                        Fragment currentFragment = root.A(aClass.getName());
                        if (currentFragment != null) {
                            BackStackRecord currentFragment_ = new BackStackRecord(root);
                            currentFragment_.l(currentFragment);
                            currentFragment_.e(true);
                        }
                    }
                }
            } else {
                for (Class fragmentClass : fragmentClasses) {
                    if (root.A(fragmentClass.getName()) != null) {
                        Fragment currentFragment = root.A(fragmentClass.getName());
                        if (currentFragment != null) {
                            FragmentUtils.remove(root, currentFragment);
                        }
                    }
                }
                showProgressFragment();
            }
            // Clearing the name here means the next actionImage click finishes the activity.
            currentFragmentName = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreate, so a recreated activity restores the same three
        // ids.
        outState.putInt("id_activity", activityId);
        outState.putInt("id_progress", progressId);
        outState.putInt("id_position", positionId);
    }


    /**
     * Hides the banner and removes the view tagged "temp_text" from mainLayout. It also puts
     * actionImage back to zero translation and scale 1 before deciding whether to finish or show
     * an interstitial.
     */
    public final void handleExit() {
        BannerManager.getInstance().hide();
        FragmentManager fragmentManager = M.a();
        ConstraintLayout layout = mainLayout;
        View tempTextView = layout.findViewWithTag("temp_text");
        layout.removeView(tempTextView);

        actionImage.clearAnimation();
        actionImage.setTranslationX(0f);
        actionImage.setTranslationY(0f);
        actionImage.setScaleX(1f);
        actionImage.setScaleY(1f);

        // True while the background fragment's animation is still running
        boolean check = false;
        if (fragmentManager.A(BackgroundFragment.class.getName()) != null) {
            try {
                BackgroundFragment backgroundFragment = (BackgroundFragment) fragmentManager.A(BackgroundFragment.class.getName());
                if (backgroundFragment != null) {
                    if (backgroundFragment.animatorSet != null && backgroundFragment.animatorSet.isRunning()) {
                        check = true;
                    }
                    // Only while a detail screen is open: c0 is called on the background fragment
                    // and it goes through a transaction with true passed to e. Any exception
                    // thrown here is caught, so handleExit still reaches the decision below.
                    if (currentFragmentName != null) {
                        backgroundFragment.c0();
                        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                        fragmentTransaction.l(backgroundFragment);
                        fragmentTransaction.e(true);
                    }
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }

        // In the list state the activity finishes only when no background animation is running; if
        // one is running, this call does nothing. With a detail open, InterstitialHelper.show
        // receives an ActionCallback that carries the animation flag.
        if (currentFragmentName == null) {
            if (!check) {
                closing = true;
                finish();
            }
        } else if (currentFragmentName != null) {
            boolean finalCheck = check;
            InterstitialHelper.show(this, new ActionCallback(this, finalCheck, 12));
        }
    }


    @Override
    public void onClick(View v) {
        // In the list state a click finishes at once. With a detail open, the image is hidden and
        // handleExit decides what happens.
        if (v.getId() == actionImage.getId()) {
            if (currentFragmentName == null) {
                // closing is set before finish so that the onPause that follows skips
                // AppUtils.pause.
                closing = true;
                finish();
            } else {
                actionImage.setVisibility(View.INVISIBLE);
                handleExit();
            }
        }
    }
    @Override
    public final void onDestroy() {

        // The root layout helper is released before the superclass teardown runs.
        RootLayoutHelper.release(rootLayout);

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // closing is true only between a finish started here or in handleExit and the next
        // onResume.
        if (!closing) {
            AppUtils.pause();
        }

        RootLayoutHelper.pause(rootLayout);

        BannerManager.getInstance().pause();

        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the flag means a later pause that does not come from finishing calls
        // AppUtils.pause again.
        closing = false;
        RootLayoutHelper.resume(rootLayout);
        AppUtils.resume();
    }

}
