/*
 * Runs the alphabet drawing screen: a SavedDrawingsFragment acting as home, child fragments
 * swapped into the same container, and a TransformationFragment in a second container. onCreate
 * rebuilds progress and restores or creates the fragments, and onTransformation, onFragmentClosed,
 * showDrawingFragment and resetDrawing then switch between them. currentFragmentName is the shared
 * state: null means home, so the finish button and resetDrawing finish the activity (unless
 * playback is running), while a class name means a TransformationFragment is open and they close
 * it instead. Every fragment lookup uses the class name as tag, and the lifecycle methods drive
 * the banner, the interstitial and sound.
 */
package com.prisavan.learnarabic.Alphabet.Drawing_Alphabet;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.AdsRequestBody;
import unnamed.ActionCallback;
import unnamed.ApiClientHolder;
import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.CloudEmitter;
import unnamed.ConstraintParams;
import unnamed.DelayedRunnable;
import unnamed.DrawingAlphabetFragment;
import unnamed.ErrorCallback;
import unnamed.ErrorLogger2;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.SavedDrawingsFragment;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder2;
import unnamed.LocalizedActivity;
import unnamed.MediaType;
import unnamed.MultiRoleWrapper;
import unnamed.OptionsFragment;
import unnamed.ProgressRecord;
import unnamed.RequestBody;
import unnamed.SoundManager;
import unnamed.TouchInterceptor;
import unnamed.TransformationFragment;
import unnamed.TransformationHost;

public class Drawing_Alphabet extends LocalizedActivity
        implements View.OnClickListener ,
        TransformationHost {
    /**
     * Doubles as home and back button: onClick finishes the activity when currentFragmentName is
     * null and otherwise closes the open TransformationFragment; its icon switches between the
     * home and back drawables in showHomeFragment and onTransformation.
     */
    public ImageView finishButton;


    public View touchView;
    public ConstraintLayout contentParent;
    /**
     * Holds the home fragment and the child fragments; its layout params are switched between
     * createFragmentLayoutParams, the full-parent params used on restore, and the params passed to
     * onTransformation.
     */
    public FrameLayout fragmentContainer;
    public FrameLayout adsContainer;
    /**
     * Order matters: the restore loop in onCreate and the loop in onTransformation stop at the
     * first attached class, so DrawingAlphabetFragment wins over OptionsFragment.
     */
    public final Class[] fragmentClasses = {
            DrawingAlphabetFragment.class,
            OptionsFragment.class
    };

    /**
     * Null while the home screen shows. showDrawingFragment sets it to the opening fragment's
     * class name; showHomeFragment, onFragmentClosed and the home branch of onTransformation clear
     * it.
     */
    public String currentFragmentName;
    public int activityId;
    /**
     * Passed to each new home fragment as id_progress and written out in onSaveInstanceState.
     */
    public int progress;
    /**
     * Only carried across recreation through id_position.
     */
    public int position;
    public ProgressRecord progressHolder;

    public CloudEmitter pendingTask3;

    /**
     * Order is fixed: the initialization check runs before any view or DAO access, progress is set
     * before showHomeFragment puts it into the home fragment's arguments, and fragment restore
     * runs before the home fragment is shown or hidden, because that step reads isFragmentActive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing_alphabet);

        // Without an initialized AppContainer the activity hands over to the splash activity and
        // finishes; the return keeps the DAO, ads and fragment code below from running.
        if (!AppContainer.isInitialized(this)) {
            Intent intent = new Intent(Drawing_Alphabet.this, BabyGamesSplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }


        this.adsContainer = findViewById(R.id.drawing_content_ads_content);
        this.finishButton = findViewById(R.id.finish);
        this.touchView = findViewById(R.id.touch);
        this.contentParent = findViewById(R.id.activity_all_animals_content_parent);
        this.fragmentContainer = findViewById(R.id.activity_all_animals_fragment_content);

        finishButton.setOnClickListener(this);

        // Defaults to 0 when the intent has no extra; on recreation the saved value replaces it.
        activityId = getIntent().getIntExtra("id_activity", 0);

        Resources res = getResources();
        String resourceName = res.getResourceEntryName(R.drawable.main_icon_alphabet_draw_ar);
        // The key derived from the drawable's entry name is what saveActivity receives on both
        // branches below.
        String audioRef = ErrorLogger2.buildKey(resourceName, 3, 0);

        // Set when a fragment from fragmentClasses is restored; it decides below whether the home
        // fragment is hidden behind it or shown with the home layout.
        boolean isFragmentActive = false;

        // On recreation progress comes from the saved bundle, not progressHolder.getId(), so the value
        // held before recreation survives. progressHolder is never saved, so it is rebuilt on both
        // paths.
        if (savedInstanceState != null) {
            activityId = savedInstanceState.getInt("id_activity");
            progress = savedInstanceState.getInt("id_progress");
            position = savedInstanceState.getInt("id_position");
            progress = savedInstanceState.getInt("id_progress");
            progressHolder = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(), this, audioRef);
        } else {
            progressHolder = AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(), this, audioRef);
            progress = progressHolder.getId();
        }



        // The banner in adsContainer is resumed in onResume, paused in onPause and removed in
        // onDestroy; the interstitial loaded next is the one resetDrawing shows when a drawing is
        // closed.
        Ads_Banner_View.load_ad_banner_ads(adsContainer,this,null);

        interstitialAd.Load_Ads_InterstitialAd(this);


        FragmentManager fragmentManager = getFragmentRegistry();



        if (savedInstanceState != null) {
            // restore the first child fragment that is still attached, filling the whole parent
            for (int i = 0; i < fragmentClasses.length; i++) {
                Class<?> fragmentClass = fragmentClasses[i];
                if (fragmentManager.findFragmentByTag(fragmentClass.getName()) != null) {
                    BaseFragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
                    if (fragment != null) {
                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.show(fragment);
                        transaction.commit();

                        // Zero size with all four edges tied to contentParent, unlike the home
                        // layout, which starts below the finish button.
                        ConstraintParams constraintParams = new ConstraintParams(0, 0);

                        constraintParams.startToStart = contentParent.getId();
                        constraintParams.endToEnd = contentParent.getId();
                        constraintParams.topToTop = contentParent.getId();
                        constraintParams.bottomToBottom = contentParent.getId();
                        fragmentContainer.setLayoutParams(constraintParams);

                        isFragmentActive = true;
                        break;
                    }
                }
            }
        } else {
            showHomeFragment();
        }

        // Runs on both paths: behind a restored child fragment the home fragment stays hidden,
        // otherwise it gets the home layout and is shown.
        if (fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName()) != null) {
            BaseFragment fragment = fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName());
            if (fragment != null) {
                if (isFragmentActive){
                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.hide(fragment);
                    transaction.commit();

                }else {
                    fragmentContainer.setLayoutParams(createFragmentLayoutParams());
                    FragmentTransaction transaction = new FragmentTransaction( fragmentManager);
                    transaction.show(fragment);
                    transaction.commit();

                }
            }
        }



        // A TransformationFragment left from before recreation is always removed; its
        // listenerFragment and data are only set in showDrawingFragment, so recreation never
        // reopens a drawing here.
        if (fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            BaseFragment fragment = fragmentManager.findFragmentByTag(TransformationFragment.class.getName());

            if (fragment != null) {
                FragmentTransaction transaction = new FragmentTransaction( fragmentManager);
                transaction.remove(fragment);
                transaction.commitInternal(false);
            }
        }




        // View.post runs this later on the UI thread, after onCreate has returned.
        fragmentContainer.post(new DelayedRunnable(29,this));



        touchView.setOnTouchListener(new TouchInterceptor(1));

        ImageLoader.e(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finishButton);

        // Kept in pendingTask so resetDrawing can disable this back callback just before calling
        // finish().
        this.pendingTask = new ActionCallback(this, 24);
        this.getOnBackPressedDispatcher().addCallback(this, this.pendingTask);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reset on every resume so a later pause that is not caused by this activity's own
        // finish() runs AdInterstitialHelper.c() again.
        hasPendingAction = false;


        Ads_Banner_View.onresume_ads(adsContainer);


        AdInterstitialHelper.d();
    }

    @Override
    public final void onPause() {
        // hasPendingAction is set just before finish() in onClick and resetDrawing, so pausing on
        // the way out skips this call.
        if (!hasPendingAction) {
            AdInterstitialHelper.c();
        }
        // Cleared after stop() so a later pause does not call stop() on it again.
        if (pendingTask3 != null) {
            pendingTask3.stop();
            pendingTask3 = null;
        }


        Ads_Banner_View.onpasue(adsContainer);


        SoundManager.getInstance().pause();

        super.onPause();
    }

    @Override
    public final void onDestroy() {




        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }

    /**
     * Receives the class name of the fragment being closed. Closing the home fragment goes through
     * resetDrawing, which finishes the activity unless a TransformationFragment's playbackSet is
     * running. Closing OptionsFragment removes it and returns to DrawingAlphabetFragment if
     * attached. Every other case stops sound, shows the home fragment, reusing an attached one or
     * adding a new one, and clears currentFragmentName.
     */
    public final void onFragmentClosed(String fragmentName) {
        boolean isHome = fragmentName.equals(SavedDrawingsFragment.class.getName());
        if (isHome) {
            contentParent.setBackgroundResource(R.drawable.background_public_purple);
            currentFragmentName = null;
            resetDrawing();
            return;
        }
        contentParent.setBackgroundResource(R.drawable.background_public_purple);
        FragmentManager fragmentManager = getFragmentRegistry();

        // Calls equals on currentFragmentName, so this path expects it to be non-null; a null
        // value throws NullPointerException.
        if (currentFragmentName.equals(OptionsFragment.class.getName())) {
            if (fragmentManager.findFragmentByTag(OptionsFragment.class.getName()) != null) {
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.remove(fragmentManager.findFragmentByTag(OptionsFragment.class.getName()));
                transaction.commit();
            }
            if (fragmentManager.findFragmentByTag(DrawingAlphabetFragment.class.getName()) != null) {
                finishButton.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.show(fragmentManager.findFragmentByTag(DrawingAlphabetFragment.class.getName()));
                transaction.commit();
                // Returns with currentFragmentName still holding the OptionsFragment name.
                return;
            }
        }

        SoundManager.getInstance().stop();
        BaseFragment existingHome = getFragmentRegistry().findFragmentByTag(SavedDrawingsFragment.class.getName());
        if (existingHome != null) {
            SavedDrawingsFragment homeFragment = (SavedDrawingsFragment) getFragmentRegistry().findFragmentByTag(SavedDrawingsFragment.class.getName());
            new Bundle().putInt("id_progress", progress);
            // The home layout replaces whatever params onTransformation applied for the child
            // screen.
            fragmentContainer.setLayoutParams(createFragmentLayoutParams());
            if (homeFragment != null) {
                finishButton.setVisibility(View.VISIBLE);
                homeFragment.rootView.setVisibility(View.VISIBLE);
                homeFragment.rootView.setEnabled(true);
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.show(homeFragment);
                transaction.commit();
            }
            // Unlike onTransformation, this calls ImageLoader.u on every attached class, not
            // just the first.
            for (Class<?> fragmentClass : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(fragmentClass.getName()) != null) {
                    BaseFragment available = fragmentManager.findFragmentByTag(fragmentClass.getName());
                    if (available != null) {
                        ImageLoader.u(fragmentManager, available);
                    }
                }
            }
        } else {
            // No home fragment is attached, so ImageLoader.u runs on each attached class before a
            // new home fragment is added.
            for (Class<?> fragmentClass : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(fragmentClass.getName()) != null) {
                    BaseFragment available = fragmentManager.findFragmentByTag(fragmentClass.getName());
                    if (available != null) {
                        ImageLoader.u(fragmentManager, available);
                    }
                }
            }
            showHomeFragment();
        }
        currentFragmentName = null;
    }

    /**
     * Opens a TransformationFragment in the content_fragment_tow container, with the image id
     * under background_id; its class-name tag is what onCreate, resetDrawing and onTransformation
     * search for to remove it.
     */
    public final void showDrawingFragment(int imageResId, ConstraintParams constraints, BaseFragment fragment) {
        Bundle arguments = new Bundle();
        TransformationFragment transformationFragment = new TransformationFragment();
        arguments.putInt("background_id", imageResId);
        transformationFragment.a0(arguments);

        FragmentManager fragmentManager = getFragmentRegistry();

        FragmentTransaction transaction = new FragmentTransaction( fragmentManager);


        transaction.replace(R.id.content_fragment_tow, transformationFragment, TransformationFragment.class.getName());


        transaction.commit();

        transformationFragment.listenerFragment = fragment;
        transformationFragment.data = constraints;
        // Records the caller's class, not TransformationFragment, so onFragmentClosed compares
        // against the screen that opened the drawing; a non-null value also makes the finish
        // button close the drawing instead of the activity.
        currentFragmentName = fragment.getClass().getName();
    }

    /**
     * Adds a new home fragment on every call, so onFragmentClosed and onTransformation first look
     * for an attached one and only call this when none is found. It also resets background, layout
     * and finish icon to the home state and clears currentFragmentName.
     */
    public final void showHomeFragment() {
        currentFragmentName = null;

        SavedDrawingsFragment homeFragment = new SavedDrawingsFragment();


        Bundle bundle = new Bundle();
        // progress must already be set; onCreate assigns it before it calls this method.
        bundle.putInt("id_progress", progress);
        contentParent.setBackgroundResource(R.drawable.background_public_purple);
        fragmentContainer.setLayoutParams(createFragmentLayoutParams());

        homeFragment.a0(bundle);
        FragmentManager fragmentManager = getFragmentRegistry();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
        fragmentTransaction.doAddOp(R.id.activity_all_animals_fragment_content, homeFragment, SavedDrawingsFragment.class.getName(), 1);
        fragmentTransaction.commit();

        // Only acts when the new fragment already has a rootView after commit; otherwise its view
        // is left as the fragment creates it.
        if (homeFragment.rootView != null) {
            homeFragment.rootView.setVisibility(View.VISIBLE);
            homeFragment.rootView.setEnabled(true);
        }

        ImageLoader.e(R.drawable.btn_back_home_square_ico_home, ImageLoader2.A(finishButton)).into(finishButton);

        finishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only the finish button is handled. At home it sets hasPendingAction, which keeps onPause
     * from calling AdInterstitialHelper.c(), and finishes; otherwise the button is hidden and
     * resetDrawing closes the open drawing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == finishButton.getId()) {
            if (currentFragmentName == null) {
                hasPendingAction = true;
                finish();
            } else {
                finishButton.setVisibility(View.INVISIBLE);
                resetDrawing();
            }
        }
    }

    /**
     * Layout for the home screen. onTransformation replaces it with caller-supplied params for
     * other fragments.
     */
    public final ConstraintParams createFragmentLayoutParams() {
        ConstraintParams layoutParams = new ConstraintParams(0, 0);

        layoutParams.topToBottom = finishButton.getId();
        layoutParams.rightToRight = contentParent.getId();
        layoutParams.leftToLeft = contentParent.getId();
        layoutParams.bottomToBottom = contentParent.getId();
        // Example: in a parent 1000 px tall the container is 700 px high, and a bias of 0.0 pins
        // it to the top of the space between the button's bottom and the parent's bottom.
        layoutParams.matchConstraintPercentHeight = 0.7f;
        layoutParams.verticalBias = 0.0f;

        return layoutParams;
    }

    /** The canvas could not load the page's saved picture: the open drawing is closed. */
    public final void onImageLoadFailed(String message) {
        android.util.Log.e("Drawing_Alphabet", "image not loaded " + message);
        // Skipped while finishing, since resetDrawing can reach finish() or commit fragment
        // transactions on the closing activity.
        if (!isFinishing()) {
            resetDrawing();
        }
    }

    /**
     * Stops sound, removes the temp_text view and returns the finish button to its resting state,
     * then closes the open drawing. With currentFragmentName set, the TransformationFragment is
     * cancelled and removed and the interstitial is shown; with it null, the activity finishes
     * unless that fragment's playback is running.
     */
    public final void resetDrawing() {
        SoundManager.getInstance().stop();
        boolean hasActiveTransformation = false;
        FragmentManager fragmentManager = getFragmentRegistry();
        ConstraintLayout layout = this.contentParent;
        layout.removeView(layout.findViewWithTag("temp_text"));
        finishButton.clearAnimation();
        // Translation back to 0 and scale back to 1, so an interrupted animation does not leave
        // the button moved or resized.
        finishButton.setTranslationX(0.0F);
        finishButton.setTranslationY(0.0F);
        finishButton.setScaleX(1.0F);
        finishButton.setScaleY(1.0F);
        if (fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            try {
                TransformationFragment transformationFragment = (TransformationFragment) fragmentManager.findFragmentByTag(TransformationFragment.class.getName());
                if (transformationFragment != null) {
                    AnimatorSet playbackSet = transformationFragment.playbackSet;
                    // Read before cancelAnimations below, so the flag reports whether playback was
                    // running when the reset started.
                    if (playbackSet != null && playbackSet.isRunning()) {
                        hasActiveTransformation = true;
                    } else {
                        hasActiveTransformation = false;
                    }

                    // With currentFragmentName null the fragment stays attached; only the running
                    // check above is used then.
                    if (currentFragmentName != null) {
                        contentParent.setBackgroundResource(R.drawable.background_public_purple);

                        transformationFragment.cancelAnimations();

                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.remove(transformationFragment);
                        transaction.commit();
                    }
                }
            } catch (Exception e) {
                // report the failure to the server
                String errorMessage = " " + this.getClass().getSimpleName() + "__" + this.getClass().getName() + "_" + "422" + "_" + e.toString();
                MediaType type = null;

                try {
                    // An IllegalArgumentException here leaves the type null, and the report is
                    // still built and sent.
                    type = MediaType.get("text/plain");
                } catch (IllegalArgumentException f) {
                    type = null;
                }

                // With the names above the body reads "
                // Drawing_Alphabet__com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet_422_"
                // followed by the exception text, including the leading space.
                RequestBody body = RequestBody.create(type, errorMessage);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this), body).enqueue(new ErrorCallback( 2));
            }
        }

        if (currentFragmentName == null) {
            if (!hasActiveTransformation) {
                this.hasPendingAction = true;

                // The back callback is disabled before finish() so the dispatcher no longer routes
                // back presses to it while the activity closes.
                BackPressedCallback task = this.pendingTask;
                if (task != null) {
                    task.setEnabled(false);
                }

                this.finish();
            }
        } else {
            // The MultiRoleWrapper carries this activity, the playback flag and 4 into the
            // interstitial call; the TransformationFragment, when found, was already removed
            // above.
            interstitialAd.show_ads(this, new MultiRoleWrapper( this, hasActiveTransformation, 4));
        }


    }

    /**
     * These three keys are the ones onCreate reads from savedInstanceState.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("id_activity", this.activityId);
        outState.putInt("id_progress", this.progress);
        outState.putInt("id_position", this.position);
    }

    /**
     * TransformationHost callback. actionType 1 shows the given fragment in fragmentContainer with
     * the given params: the home fragment gets the purple background and home icon, any other gets
     * the back icon and no background with home hidden. actionType 2 removes the
     * TransformationFragment; any other value does nothing.
     */
    @Override
    public final void onTransformation(int actionType, ConstraintParams
            layoutParams, BaseFragment
                                                 fragment) {
        Integer ico = R.drawable.btn_back_home_square_ico_back;
        if (actionType == 1) {

            FragmentManager fragmentManager = this.getFragmentRegistry();

            // With no fragments attached the OptionsFragment swap and the ImageLoader.u pass are
            // skipped.
            if (fragmentManager.store.getFragments().size() > 0) {

                if (fragmentManager.findFragmentByTag(OptionsFragment.class.getName()) != null) {


                    // Compared by class name, so only an exact DrawingAlphabetFragment takes this
                    // path.
                    if (fragment.getClass().getName().equals(DrawingAlphabetFragment.class.getName())) {
                        // OptionsFragment is first hidden, then removed, in two separate
                        // transactions.
                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.hide(fragmentManager.findFragmentByTag(OptionsFragment.class.getName()));
                        transaction.commit();

                        FragmentTransaction transaction_GridAlphabetAndWords = new FragmentTransaction(fragmentManager);
                        transaction_GridAlphabetAndWords.remove(fragmentManager.findFragmentByTag(OptionsFragment.class.getName()));
                        transaction_GridAlphabetAndWords.commit();

                        if (fragmentManager.findFragmentByTag(DrawingAlphabetFragment.class.getName()) != null) {
                            ImageLoader2.A(finishButton).load(ico).S().into(finishButton);
                            finishButton.setVisibility(View.VISIBLE);

                            FragmentTransaction transaction_All = new FragmentTransaction(fragmentManager);
                            transaction_All.show(fragmentManager.findFragmentByTag(DrawingAlphabetFragment.class.getName()));
                            transaction_All.commit();
                            // This return and the one below skip setLayoutParams at the end, so
                            // the container keeps its current params.
                            return;
                        }
                        FragmentManager fragmentManager_DrawingAlphabetFragment = getFragmentRegistry();
                        FragmentTransaction fragmentTransaction_DrawingAlphabetFragment = new FragmentTransaction(fragmentManager_DrawingAlphabetFragment);

                        fragmentTransaction_DrawingAlphabetFragment.doAddOp(R.id.activity_all_animals_fragment_content, fragment, fragment.getClass().getName(), 1);
                        fragmentTransaction_DrawingAlphabetFragment.commit();
                        ImageLoader2.A(finishButton).load(ico).S().into(finishButton);
                        return;
                    }

                }

                // a fragment is never the same object as a class name, so this always holds
                if ((Object) fragment != OptionsFragment.class.getName()) {
                    for (Class<?> fragmentClass : this.fragmentClasses) {
                        BaseFragment available = fragmentManager.findFragmentByTag(fragmentClass.getName());
                        if (available != null) {
                            ImageLoader.u(fragmentManager, available);
                            break;
                        }
                    }
                }
            }

            finishButton.setVisibility(View.VISIBLE);

            // A fragment of any other class is added under its class-name tag with home hidden
            // behind it; currentFragmentName is not set on this path.
            if (!fragment.getClass().getName().equals(SavedDrawingsFragment.class.getName())) {

                FragmentManager fragmentManagerForFragment = getFragmentRegistry();
                FragmentTransaction fragmentTransactionForFragment = new FragmentTransaction(fragmentManagerForFragment);
                fragmentTransactionForFragment.doAddOp(R.id.activity_all_animals_fragment_content, fragment, fragment.getClass().getName(), 1);
                fragmentTransactionForFragment.commit();

                ImageLoader2.A(finishButton).load(ico).S().into(finishButton);

                // The purple background comes back through onFragmentClosed, resetDrawing or the
                // home branch below.
                contentParent.setBackground(null);

                if (fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName()) != null) {
                    FragmentTransaction transaction_Home = new FragmentTransaction(fragmentManager);
                    transaction_Home.hide(fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName()));
                    transaction_Home.commit();

                }

            } else {
                contentParent.setBackgroundResource(R.drawable.background_public_purple);

                ImageLoader.e(R.drawable.btn_back_home_square_ico_home, ImageLoader2.A(finishButton)).into(finishButton);

                if (fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName()) != null) {
                    currentFragmentName = null;
                    SavedDrawingsFragment fragmentHome = (SavedDrawingsFragment) fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName());
                    if (fragmentHome != null) {
                        FragmentTransaction transactionHome = new FragmentTransaction(fragmentManager);
                        transactionHome.show(fragmentHome);
                        transactionHome.commit();
                        fragmentHome.rootView.setVisibility(View.VISIBLE);
                        fragmentHome.rootView.setEnabled(true);
                    }

                } else {
                    // Falls back to a new home fragment when none is attached; the params applied
                    // after this replace the ones showHomeFragment sets.
                    showHomeFragment();
                }

            }

            // Applied on every actionType 1 path that reaches here, the home one included, so the
            // caller decides the final layout.
            fragmentContainer.setLayoutParams(layoutParams);

        } else if (actionType == 2) {

            FragmentManager fragmentManager = getFragmentRegistry();
            BaseFragment drawingFragment = fragmentManager.findFragmentByTag(TransformationFragment.class.getName());


            // Only the TransformationFragment is removed; currentFragmentName, the finish button
            // and the background stay as they are.
            if (drawingFragment != null) {

                FragmentTransaction transactionRemove = new FragmentTransaction(fragmentManager);
                transactionRemove.remove(drawingFragment);
                transactionRemove.commit();


                if (fragment.getClass().getName().equals(SavedDrawingsFragment.class.getName())) {

                    if (fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName()) != null) {
                        SavedDrawingsFragment fragmentHome = (SavedDrawingsFragment) fragmentManager.findFragmentByTag(SavedDrawingsFragment.class.getName());
                    }
                }


            }
        }
    }

}
