/*
 * Runs an animal-learning screen. It holds a list fragment of animals, four level fragments that
 * are played in turn for one animal, and a row of stars that fills as levels finish. Every level
 * change goes through a transition fragment opened by openBackgroundFragment, which later calls
 * onTransformation: update 1 installs the target fragment and its container layout, and update 2
 * removes the transition. currentFragmentName records that a level is pending or open, and
 * animation_run with position carry the result of the last star back to the list. The home/back
 * button always goes through exitWithAd, which either finishes at once or shows an interstitial
 * first.
 */
package com.prisavan.learnarabic.Animals.All_Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import unnamed.ProgressRecord;
import unnamed.FragmentManager;
import unnamed.AnimalsStarLevelFragment;
import unnamed.AnimalsAnimationListener;
import unnamed.AnimalsSoundFragment;
import unnamed.ErrorReportCallback;
import unnamed.LocalizedActivity;
import unnamed.AnimalsChoseWordByImageFragment;
import unnamed.RequestBody;
import unnamed.AnimalDragDropFragment;
import unnamed.ConstraintParams;
import unnamed.AnimalsListFragment;
import unnamed.SoundManager;
import unnamed.DelayedRunnable;
import unnamed.TransformationHost;
import unnamed.ImageLoader;
import unnamed.FragmentTransaction;
import unnamed.MediaType;
import unnamed.BaseFragment;
import unnamed.TransformationFragment;
import unnamed.MultiRoleWrapper;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.ActionCallback;
import unnamed.StarAnimationListener;
import unnamed.StarPauseListener;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.AppConstants;
import unnamed.ImageLoader2;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

public class All_Animals_Activity extends LocalizedActivity implements View.OnClickListener, TransformationHost {

    /**
     * The four star slots, loaded in onCreate with the active star image and a multiply colour
     * filter. star1, star2 and star4 are the landing targets of the star flights below.
     */
    public Image_View_Width_Same_Height_By_Width_Default star1 , star2 , star3 , star4;
    public ImageView finish;
    /**
     * Set when animateStarToFourth starts the last star. Whichever path shows the list next
     * (onTransformation update 2, showAnimalsFragment, onFragmentClosed) reveals the item at
     * position and clears the flag. While it is set, onPause and onResume also pause and resume
     * star_animation.
     */
    public boolean animation_run = false ;
    /**
     * The flight animation of the newest star. Each animateStarTo method replaces it, and
     * exitWithAd and onDestroy strip its listeners and cancel it.
     */
    public ObjectAnimator star_animation;
    /**
     * On a fresh start this comes from the record returned by saveActivity; after recreation it is
     * read from the saved bundle. It is then passed to the list fragment and to updateProgress.
     */
    public int id_progress;
    public int id_activity;
    /**
     * Index of the animal being played. It is restored from "id_position", passed to each level
     * under that key, written by updateProgress, and used as the list item revealed after the last
     * star.
     */
    public int position;
    public ConstraintLayout content_parent;
    public ProgressRecord progressRecord;
    public AnimatorSet animatorSet;
    public FrameLayout content_ads_content ;
    /**
     * Saved layouts for star1 to star4, in that order. resetStars restores from it only when the
     * array and its first entry are non-null.
     */
    public ConstraintParams [] layoutParams_Star ;
    public FrameLayout fragmentContainer ;
    public LottieAnimationView lottieAnimationview;
   /**
    * Tag put on the celebration view in playCelebration, so that view can be looked up later.
    */
   public final String  id_lottieAnimationview = "id_lottieAnimationview";
   public int current_index;
    /**
     * Class name of the fragment a transition is heading to. openBackgroundFragment sets it, and
     * it is cleared when the list is shown again or a level closes. exitWithAd uses it to choose
     * between finishing directly (null) and showing an interstitial first (non-null).
     */
    public String currentFragmentName;

    @Override
    public  void onClick(View v){
        // Only the finish button is handled. The stars and the button are hidden first, so they
        // are off screen during whatever exitWithAd does next, whether a direct finish or an ad.
        if(v.getId() == finish.getId()){
            setStarsVisible(false);

            finish.setVisibility(View.INVISIBLE);
            SoundPlayer.t(v ,
                    R.raw.click_effect);
            exitWithAd();
        }
    }

    /**
     * Class-name tags of the level fragments, used by each loop that shows level fragments or
     * hands them to ImageLoader.u. Its order differs from levelOrder, which alone drives
     * openNextPage.
     */
    public final Class[] fragmentClasses = {
            AnimalsChoseWordByImageFragment.class,
            AnimalsStarLevelFragment.class,
            AnimalsSoundFragment.class,
            AnimalDragDropFragment.class
    };
    @Override
    public final void onPause(){
        // The banner is paused on every pause.
        Ads_Banner_View.onpasue(content_ads_content);
        super.onPause();

        // The interstitial helper and the animations are paused only when hasPendingAction is
        // false. exitWithAd sets it to true right before finish(), so a pause caused by leaving
        // skips this work. The sound manager is paused in both cases.
        if (!hasPendingAction) {
            AdInterstitialHelper.c();
            if (animatorSet != null) {
                animatorSet.pause();
            }
            if (animation_run) {
                if (star_animation != null && star_animation.isRunning()) {
                    star_animation.pause();
                }
            }
        }

        SoundManager.getInstance().pause();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_animals);

        // Without an initialized app container, the splash activity is started and this one
        // finishes before any view is looked up, so nothing below runs.
        if(!AppContainer.isInitialized(this)){
            startActivity(new Intent(this , BabyGamesSplashActivity.class));
            finish();
            return;

        }
        content_ads_content = findViewById(R.id.activity_all_animals_fragment_content_ads_content);

        finish=findViewById(R.id.finish);
        content_parent = findViewById(R.id.activity_all_animals_content_parent);
        fragmentContainer = findViewById(R.id.activity_all_animals_fragment_content);

        finish.setOnClickListener(this);
        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        // Key for the progress record, built from the resource entry name of the all-animals icon
        // with the arguments 3 and 0. The same key is passed to saveActivity in both branches
        // below.
        String id_progressRecord =
                ErrorLogger2.buildKey(
                        getResources().
                                getResourceEntryName(R.drawable.main_icon_all_animals_ar),
                        3,
                        0);
        // After recreation, the ids and position come from the bundle written by
        // onSaveInstanceState. progressRecord is not kept in that bundle, so it is fetched again
        // with the same key.
        if(savedInstanceState==null) {
            progressRecord=AppContainer.get(this).getProgressDao().saveActivity(
                    AppConstants.getAnimalCount(),
                    this,
                    id_progressRecord);
            id_progress = progressRecord.getId();
        }else{
            id_activity=savedInstanceState.getInt("id_activity");
            id_progress=savedInstanceState.getInt("id_progress");
            position=savedInstanceState.getInt("id_position");
            if (progressRecord==null){
                progressRecord=AppContainer.get(this).getProgressDao().saveActivity(
                        AppConstants.getAnimalCount(),
                        this,
                        id_progressRecord);
            }
        }

        // Each star receives the active star image and then a multiply filter with the
        // start_tint_trans colour, so all four start in that tint.
        Integer starIcon = R.drawable.ic_star_active;
        ((ImageRequestBuilder2) Glide.with(this)).load(starIcon).S().into(star1);
        ((ImageRequestBuilder2) Glide.with(this)).load(starIcon).S().into(star2);
        ((ImageRequestBuilder2) Glide.with(this)).load(starIcon).S().into(star3);
        ((ImageRequestBuilder2) Glide.with(this)).load(starIcon).S().into(star4);
        star1.setColorFilter(
                getColor(R.color.start_tint_trans),
                PorterDuff.Mode.MULTIPLY
        );
        star2.setColorFilter(
                getColor(R.color.start_tint_trans),
                PorterDuff.Mode.MULTIPLY
        );

        star3.setColorFilter(
                getColor(R.color.start_tint_trans),
                PorterDuff.Mode.MULTIPLY
        );

        star4.setColorFilter(
                getColor(R.color.start_tint_trans),

                PorterDuff.Mode.MULTIPLY
        );

        // The handler is stored so that onDestroy can drop this delayed DelayedRunnable (argument
        // 2), along with anything else posted on it, if the activity dies within the second.
        handler = new Handler();
        handler.postDelayed(
                new DelayedRunnable(
                        2 , this
                ),
                1000
        );
        FragmentManager fragmentManager = getFragmentRegistry();

        // Records whether a level fragment survived recreation. It decides below whether the list
        // fragment is hidden behind that level, or laid out and shown.
        boolean run_fragment_level ;
        run_fragment_level = false ;

        // After recreation, every level fragment the manager still holds goes through l; the loop
        // stops early once LocaleUtils.loopLimitReached() returns true, which is why LocaleUtils.loopCounter is reset
        // before it.
        if(savedInstanceState!=null) {
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < fragmentClasses.length ; i++) {
                if(LocaleUtils.loopLimitReached()){
                    break;
                }
                // Each surviving level is shown and the flag is set. If several survived, each of
                // them is shown.
                if(fragmentManager.findFragmentByTag(fragmentClasses[i].getName())!=null){
                    BaseFragment level_f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                    if(level_f !=null){
                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.show(level_f);
                        transaction.commit();
                    }
                    run_fragment_level = true ;


                }

            }
        }
        else {
            // Fresh start: the list fragment is built and added.
            showAnimalsFragment();

        }

        // If a level was restored, the list stays hidden under it. Otherwise the stars are hidden,
        // the container is placed between the finish button and the parent end, from the top down
        // to the ad bar, and the list is shown.
        if(fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName())!=null){
            BaseFragment animals_list_fragment = fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName());
            if(animals_list_fragment !=null){
                if(run_fragment_level){
                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.hide(animals_list_fragment);
                    transaction.commit();
                }else{
                    ConstraintParams frameLayout_params = new ConstraintParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    );
                    setStarsVisible(false);
                    frameLayout_params.startToEnd = finish.getId();
                    frameLayout_params.endToEnd = content_parent.getId();
                    frameLayout_params.topToTop = content_parent.getId();
                    frameLayout_params.bottomToTop = content_ads_content.getId();
                    fragmentContainer.setLayoutParams(frameLayout_params);

                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.show(animals_list_fragment);
                    transaction.commit();

                }

            }
        }

        // A transition fragment still registered after recreation is removed.
        // openBackgroundFragment puts only the background id in its arguments; the target fragment
        // and layout are set on its fields.
        if(fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) !=null){

            BaseFragment transformationFragment =
                    fragmentManager.
                            findFragmentByTag(TransformationFragment.class.getName());
            if(transformationFragment!=null){
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.remove(transformationFragment);
                transaction.commitInternal(false);
            }
        }
        // Plays the localized "let's learn" clip followed by the "animals" clip, with this
        // activity as context.
        SoundManager.getInstance().play(LocaleUtils.getLocalizedSound(this, R.raw.directions_lets_learn), LocaleUtils.getLocalizedSound(this, R.raw.directions_animals), this);
        // The button starts with the home icon; onTransformation swaps in the back icon while a
        // level is open.
        ImageLoader.e(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this)).into(finish);

        // The back-press callback is kept in pendingTask so that exitWithAd can disable it just
        // before calling finish().
        pendingTask = new ActionCallback(this,1);
        getOnBackPressedDispatcher()
                .addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        // All pending runnables are cleared. Listeners are removed before cancel(), because
        // cancel() notifies them with cancel and end callbacks, which would otherwise run against
        // a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (star_animation != null) {
            star_animation.removeAllListeners();
            star_animation.cancel();
        }

        Ads_Banner_View.remove_ads(content_ads_content);
        super.onDestroy();
    }

    @Override
    public final void onTransformation(int update,ConstraintParams frameLayout_params , BaseFragment baseFragment){
        // Update 1 arrives when the transition reaches its target. The first level fragment found
        // in fragmentClasses order is handed to ImageLoader.u (only that one, because of the
        // break). Then the target is added or the list is shown, and the container takes the
        // layout the transition carried.
        if(update == 1){
            FragmentManager fragmentManager = getFragmentRegistry();
            if(fragmentManager.store.getFragments().size()>0){
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < fragmentClasses.length ; i++) {
                    if(LocaleUtils.loopLimitReached()){
                        break;
                    }
                    BaseFragment level_f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                    if(level_f !=null){
                        ImageLoader.u(fragmentManager, level_f);
                        break;
                    }
                }
            }

            finish.setVisibility(View.VISIBLE);
            // A level target is added under its class name as tag, which the later lookups through
            // fragmentClasses rely on. The button switches to the back icon, and the list is
            // hidden under the level.
            if(!baseFragment.getClass().getName().equals(AnimalsListFragment.class.getName())) {
                 fragmentManager = getFragmentRegistry();
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.doAddOp(R.id.activity_all_animals_fragment_content, baseFragment, baseFragment.getClass().getName(), 1);
                transaction.commit();
                ImageLoader.e(R.drawable.btn_back_home_square_ico_back, ImageLoader2.A(finish)).into(finish);
                if (fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName()) != null) {
                    BaseFragment animals_list_fragment =
                            fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName());

                    FragmentTransaction transactiones = new FragmentTransaction(fragmentManager);
                    transactiones.hide(animals_list_fragment);
                    transactiones.commit();
                }
            }else{
                // Returning to the list: an existing list is shown with its grid re-enabled and
                // currentFragmentName cleared; otherwise showAnimalsFragment builds a new one.
                ImageLoader.e(R.drawable.btn_back_home_square_ico_home, ImageLoader2.A(finish)).into(finish);
                if (fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName()) != null) {
                    currentFragmentName = null ;
                    AnimalsListFragment animals_list_fragment = (AnimalsListFragment) fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName());
                    if (animals_list_fragment !=null){
                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.show(animals_list_fragment);
                        transaction.commit();
                        animals_list_fragment.gridRecyclerView.setVisibility(View.VISIBLE);
                        animals_list_fragment.gridRecyclerView.setEnabled(true);
                    }
                } else{
                    showAnimalsFragment();
                }
            }
            // the stars are only shown for the star level
            if(AnimalsStarLevelFragment.class.getName().equals(baseFragment.getClass().getName())){
                setStarsVisible(true);

            }

            // Applied after the fragment changes, for either target.
            fragmentContainer.setLayoutParams(frameLayout_params);
        }  else if(update == 2){
            finish.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getFragmentRegistry();
            BaseFragment baseFragment1 = fragmentManager.findFragmentByTag(TransformationFragment.class.getName());

            if(baseFragment1!=null) {
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.remove(baseFragment1);
                transaction.commit();

                if(baseFragment.getClass().getName().equals(AnimalsListFragment.class.getName())){
                    if (fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName()) != null) {
                        AnimalsListFragment animals_list_fragment = (AnimalsListFragment) fragmentManager.findFragmentByTag(AnimalsListFragment.class.getName());
                        if (animals_list_fragment !=null){
                            animals_list_fragment.gridRecyclerView.setVisibility(View.VISIBLE);
                            animals_list_fragment.gridRecyclerView.setEnabled(true);
                            if(animation_run){
                                animation_run = false ;
                                resetStars();
                                animals_list_fragment.revealItem(position);
                                MediaPlayer animalSound = MediaPlayer.create(this, R.raw.open_lock);
                                animalSound.start();
                                animalSound.setOnCompletionListener(mp -> {
                                    animalSound.release();
                                });
                            }
                        }
                    }

                }
            }

        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Clearing hasPendingAction makes the next onPause do its full work again. The animator
        // set resumes only if it was paused, and the star animation only if it was paused while
        // animation_run is set.
        hasPendingAction = false;
        Ads_Banner_View.onresume_ads(content_ads_content);
        AdInterstitialHelper.d();

        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }

        if (animation_run) {
            if (star_animation != null && star_animation.isPaused()) {
                star_animation.resume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys match the reads in onCreate; progressRecord itself is not saved.
        outState.putInt("id_activity" , id_activity);
        outState.putInt("id_progress" , id_progress);
        outState.putInt("id_position" , position);
        super.onSaveInstanceState(outState);
    }

    /**
     * A temporary star takes star1's percent height and width and is centred in the area between
     * the parent top and the ad bar. The flight starts at content_parent's pivot, which is the
     * view's centre unless a pivot was set, and ends at star1's current x and y. star1 must
     * therefore already be laid out for the target to be right.
     */
    public final void animateStarToFirst() {
        Image_View_Width_Same_Height_By_Width_Default fade_star = new Image_View_Width_Same_Height_By_Width_Default(this);
        fade_star.setIs_height(true);

        ConstraintParams layoutParams =new ConstraintParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.
                MATCH_CONSTRAINT);

        ConstraintParams layoutParams_star =(ConstraintParams) star1.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = layoutParams_star.matchConstraintPercentHeight;
        layoutParams.matchConstraintPercentWidth = layoutParams_star.matchConstraintPercentWidth;
        layoutParams.verticalBias = 0.5f;
        layoutParams.horizontalBias =0.5f;
        layoutParams.startToStart = content_parent.getId();
        layoutParams.endToEnd = content_parent.getId();
        layoutParams.topToTop = content_parent.getId();
        layoutParams.bottomToTop = content_ads_content.getId();


        fade_star.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.A(fade_star).load(R.drawable.ic_star_active).S().into(fade_star);
        fade_star.setLayoutParams(layoutParams);
        content_parent.addView(fade_star);
        // fly the star from the centre of the screen to the first slot
         star_animation = ObjectAnimator.ofPropertyValuesHolder(fade_star,
                PropertyValuesHolder.ofFloat("x", content_parent.getPivotX(), star1.getX()),
                PropertyValuesHolder.ofFloat("y", content_parent.getPivotY(), star1.getY()
                ));

        star_animation.setDuration(1000);
         // The end and pause listeners receive the temporary star and step 1.
         star_animation.addListener(new StarAnimationListener(this ,fade_star , 1));
        star_animation.addPauseListener(new StarPauseListener(this ,fade_star , 1));
        star_animation.start();
    }
    /**
     * The same flight as animateStarToFirst, aimed at star2, with step 2 passed to the listeners.
     */
    public final void animateStarToSecond() {
        Image_View_Width_Same_Height_By_Width_Default fade_star = new Image_View_Width_Same_Height_By_Width_Default(this);
        fade_star.setIs_height(true);

        ConstraintParams layoutParams = new ConstraintParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.
                MATCH_CONSTRAINT);

        ConstraintParams layoutParams_star = (ConstraintParams) star2.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = layoutParams_star.matchConstraintPercentHeight;
        layoutParams.matchConstraintPercentWidth = layoutParams_star.matchConstraintPercentWidth;
        layoutParams.verticalBias = 0.5f;
        layoutParams.horizontalBias = 0.5f;
        layoutParams.startToStart = content_parent.getId();
        layoutParams.endToEnd = content_parent.getId();
        layoutParams.topToTop = content_parent.getId();
        layoutParams.bottomToTop = content_ads_content.getId();


        fade_star.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.A(fade_star).load(R.drawable.ic_star_active).S().into(fade_star);
        fade_star.setLayoutParams(layoutParams);
        content_parent.addView(fade_star);
        star_animation = ObjectAnimator.ofPropertyValuesHolder(fade_star,
                PropertyValuesHolder.ofFloat("x", content_parent.getPivotX(), star2.getX()),
                PropertyValuesHolder.ofFloat("y", content_parent.getPivotY(), star2.getY()
                ));

        star_animation.setDuration(1000);

        star_animation.addListener(new StarAnimationListener(this, fade_star, 2));

        star_animation.addPauseListener(new StarPauseListener(this ,fade_star , 2));
        star_animation.start();
    }
    public final void animateStarToFourth() {
        // animation_run is set before anything else, so the next list shown reveals the item at
        // position. A praise clip, picked from getPraiseSounds with RandomUtils.nextInt(3), starts
        // before the star is built.
        animation_run=true;
        SoundManager.getInstance().play(this,
                LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)]);
        Image_View_Width_Same_Height_By_Width_Default fade_star = new Image_View_Width_Same_Height_By_Width_Default(this);
        fade_star.setIs_height(true);
        ConstraintParams layoutParams =new ConstraintParams(ConstraintLayout.LayoutParams. WRAP_CONTENT,ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        ConstraintParams layoutParams_star = (ConstraintParams) star4.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = layoutParams_star.matchConstraintPercentHeight;
        layoutParams.matchConstraintPercentWidth = layoutParams_star.matchConstraintPercentWidth;
        layoutParams.verticalBias = 0.5f;
        layoutParams.horizontalBias = 0.5f;
        layoutParams.startToStart = content_parent.getId();
        layoutParams.endToEnd = content_parent.getId();
        layoutParams.topToTop = content_parent.getId();
        // Unlike the other flights, this star is centred over the whole parent, ad bar included,
        // because its bottom is tied to the parent's bottom.
        layoutParams.bottomToBottom = content_parent.getId();
        fade_star.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.A(fade_star).load(R.drawable.ic_star_active).S().into(fade_star);
        fade_star.setLayoutParams(layoutParams);
        content_parent.addView(fade_star);
         star_animation = ObjectAnimator.ofPropertyValuesHolder(fade_star,
                PropertyValuesHolder.ofFloat("x", content_parent.getPivotX(), star4.getX()),
                PropertyValuesHolder.ofFloat("y", content_parent.getPivotY(), star4.getY()
                ));

        // Unlike m, this loop passes every level fragment found to ImageLoader.u, stopping only
        // when LocaleUtils.loopLimitReached() returns true.
        FragmentManager fragmentManager = getFragmentRegistry();
        if(fragmentManager.store.getFragments().size()>0){
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < fragmentClasses.length ; i++) {
                if(LocaleUtils.loopLimitReached()){
                    break;
                }
                BaseFragment level_f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                if(level_f !=null){
                    ImageLoader.u(fragmentManager, level_f);

                }

            }
        }

       // Progress for this animal is written through the language DAO with id_progress and
       // position before the flight starts.
       AppContainer.get(this).getLanguageDao().updateProgress(id_progress , position , this);

        // the last star travels as long as the praise sound plays
        if ( SoundManager.getInstance().mediaPlayer != null) {

            // Example: a 2500 ms praise clip gives a 2500 ms flight. With no media player present,
            // the flight lasts 1000 ms like the others.
            star_animation.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());

        } else {

            star_animation.setDuration(1000);

        }

        // Step 0 marks the final star for both listeners.
        star_animation.addListener(new StarAnimationListener(this , fade_star , 0));

        star_animation.addPauseListener(new StarPauseListener(this ,fade_star , 0));
        star_animation.start();
    }
    /**
     * Stops the sound and every animation this activity holds, returns the finish button and stars
     * to rest, and then decides how to leave.
     */
    public final void exitWithAd() {
        SoundManager.getInstance().stop();

        FragmentManager fragmentManager = getFragmentRegistry();


       // Removes the view tagged temp_text if one is present.
       content_parent.removeView(content_parent.findViewWithTag("temp_text"));
        if (star_animation != null) {
            star_animation.pause();
            star_animation.removeAllListeners();
            star_animation.cancel();
            star_animation = null;
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        finish.clearAnimation();

        // The button's translation and scale go back to identity, undoing any animation that moved
        // it.
        finish.setTranslationX(0f);
        finish.setTranslationY(0f);
        finish.setScaleX(1f);
        finish.setScaleY(1f);

        resetStars();

        boolean isTransformationRunning = false;
        // If a transition fragment exists, the code records whether its playback set is running. A
        // transition heading to a fragment (currentFragmentName set) also has its animations
        // cancelled and is removed at once.
        if (fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) != null) {

            try {
                TransformationFragment transformationFragment = (TransformationFragment) fragmentManager.findFragmentByTag(TransformationFragment.class.getName());
                if (transformationFragment != null) {

                    AnimatorSet animatorSet = transformationFragment.playbackSet;
                    isTransformationRunning = animatorSet != null && animatorSet.isRunning();

                    if (currentFragmentName != null) {
                        transformationFragment.cancelAnimations();

                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);

                        transaction.remove(transformationFragment);
                        transaction.commitInternal(true);

                    }
                }
            } catch (Exception e) {

                // report the failure to the server
                String error = " " + getClass().getSimpleName() + "__" + getClass().getName() + "_1484_" + e.
                        toString();
                // The error text is sent as text/plain. If MediaType.get rejects that string, the
                // body is built with a null media type.
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("text/plain");
                } catch (IllegalArgumentException ignored) {
                }
                RequestBody body = RequestBody.create(mediaType,
                        error);

                ApiClientHolder.getInstance().api.send_error_in_app(new
                        AdsRequestBody(this), body)
                        .enqueue(new ErrorReportCallback(1));

            }
        }

        // Worked cases: name null and no transition running leads to hasPendingAction, the back
        // callback disabled, and finish(). Name null with a transition running does nothing here.
        // Name non-null shows the interstitial with a MultiRoleWrapper carrying the running flag
        // and 1.
        if (currentFragmentName == null) {

            if (!isTransformationRunning) {

                // Set before finish() so that the onPause which follows skips pausing the
                // interstitial helper and the animations.
                hasPendingAction = true ;

                if (pendingTask != null) pendingTask.setEnabled(false);

                finish();

            }
        } else {

            interstitialAd.show_ads(this, new
                    MultiRoleWrapper(this, isTransformationRunning, 1));

        }


    }
    /**
     * Builds a new list fragment with id_progress in its arguments and adds it under the list
     * class name as tag, which later lookups use to find it.
     */
    public final void showAnimalsFragment() {
        AnimalsListFragment levels_fragment;
        levels_fragment = new AnimalsListFragment();
        Bundle args = new Bundle();
        args.putInt("id_progress", id_progress);
        ConstraintParams frameLayout_params = new ConstraintParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        );
        // The container sits between the finish button and the parent end, from the parent top
        // down to the ad bar. onCreate and onFragmentClosed use the same layout when they show the
        // list.
        frameLayout_params.startToEnd = finish.getId();
        frameLayout_params.endToEnd = content_parent.getId();
        frameLayout_params.topToTop = content_parent.getId();
        frameLayout_params.bottomToTop = content_ads_content.getId();
        fragmentContainer.setLayoutParams(frameLayout_params);
        setStarsVisible(false);
        levels_fragment.a0(args);
        FragmentManager fragmentManager = getFragmentRegistry();

        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        transaction.doAddOp(R.id.activity_all_animals_fragment_content, levels_fragment,
                AnimalsListFragment.class.getName(), 1);
        transaction.commitInternal(true);
        // gridRecyclerView is read right after the commit and is null-checked. Only when it exists
        // is the grid re-enabled, and, after a last star, the item at position revealed and
        // animation_run cleared.
        View gridView = levels_fragment.gridRecyclerView;
        if(gridView !=null){
            gridView.setVisibility(View.VISIBLE);
            levels_fragment.gridRecyclerView.setEnabled(true);
            if(animation_run){
                levels_fragment.revealItem(position);
                animation_run = false ;
            }
        }
        ImageLoader.e(R.drawable.btn_back_home_square_ico_home, ImageLoader2.A(finish)).into(finish);
        finish.setVisibility(View.VISIBLE);

    }
    /**
     * Replaces the content of content_fragment_tow with a new transition fragment whose arguments
     * carry only background_id. The target fragment and its container layout are set on the
     * transition's fields. currentFragmentName records the target, so exitWithAd treats a level as
     * pending.
     */
    public final void openBackgroundFragment(int backgroundResId, ConstraintParams params, BaseFragment baseFragment) {
        TransformationFragment transformationFragment = new TransformationFragment();
        Bundle args = new Bundle();
        args.putInt("background_id", backgroundResId);
        transformationFragment.a0(args);

        FragmentManager fragmentManager = getFragmentRegistry();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        transaction.replace(R.id.content_fragment_tow, transformationFragment, TransformationFragment.class.getName());
        transaction.commit();
        transformationFragment.listenerFragment = baseFragment;
        transformationFragment.data = params;
        currentFragmentName = baseFragment.getClass().getName();
    }
    public final void resetStars() {

        // With layoutParams_Star null, or its first entry null, nothing changes. Once the first
        // entry is present, all four entries are read and every star is set back to scale 1.
        if (layoutParams_Star != null && layoutParams_Star[0] != null) {

            star1.setLayoutParams(layoutParams_Star[0]);

            star2.setLayoutParams(layoutParams_Star[1]);

            star3.setLayoutParams(layoutParams_Star[2]);

            star4.setLayoutParams(layoutParams_Star[3]);



            star1.setScaleX(1f);

            star1.setScaleY(1f);

            star2.setScaleX(1f);

            star2.setScaleY(1f);

            star3.setScaleX(1f);

            star3.setScaleY(1f);

            star4.setScaleX(1f);

            star4.setScaleY(1f);

        }


    }
    public final void setStarsVisible(boolean visible) {
        // Hidden stars use GONE rather than INVISIBLE, so they take no layout space while hidden.
        if (visible) {

            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
        } else {
            star1.setVisibility(View.GONE);
            star2.setVisibility(View.GONE);
            star3.setVisibility(View.GONE);
            star4.setVisibility(View.GONE);
        }
    }
    public final void onFragmentClosed(String fragmentName) {
        // Closing the list clears currentFragmentName first. exitWithAd then finishes directly, or
        // does nothing while a transition is still running.
        if (fragmentName.equals(AnimalsListFragment.class.getName())) {
            currentFragmentName = null ;
            setStarsVisible(false);
            exitWithAd();
        }else {
            // Closing a level: the sound stops, the list is restored or rebuilt, every level
            // fragment found is handed to ImageLoader.u, and currentFragmentName is cleared at the
            // end.
            finish.setVisibility(View.VISIBLE);
            SoundManager.getInstance().stop();
            FragmentManager fragmentManager = getFragmentRegistry();
            if(getFragmentRegistry().findFragmentByTag(AnimalsListFragment.class.getName())!=null){
                AnimalsListFragment levels_Fragment = (AnimalsListFragment) getFragmentRegistry().findFragmentByTag(AnimalsListFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putInt("id_progress", id_progress);

                ConstraintParams frameLayout_params = new ConstraintParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                );
                frameLayout_params.startToEnd = finish.getId();
                frameLayout_params.endToEnd = content_parent.getId();
                frameLayout_params.topToTop = content_parent.getId();
                frameLayout_params.bottomToTop = content_ads_content.getId();
                fragmentContainer.setLayoutParams(frameLayout_params);

                if (levels_Fragment != null) {

                    levels_Fragment.gridRecyclerView.setVisibility(View.VISIBLE);
                    levels_Fragment.gridRecyclerView.setEnabled(true);

                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.show(levels_Fragment);
                    transaction.commitInternal(true);
                    if (animation_run) {
                        levels_Fragment.revealItem(position);
                        animation_run = false;
                    }
                }
                setStarsVisible(false);
                // This loop ignores LocaleUtils.loopLimitReached() and passes every level fragment found to
                // ImageLoader.u.
                for (int i = 0; i < fragmentClasses.length; i++) {
                    if (fragmentManager.findFragmentByTag(fragmentClasses[i].getName()) != null) {

                        BaseFragment level_f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                        if (level_f != null) {
                            ImageLoader.u(fragmentManager, level_f);
                        }
                    }

                }

                // The parent's background is cleared only in this branch, where the existing list
                // is reused.
                content_parent.setBackground(null);
            }else{
                // No list is registered: the level fragments are handed off first, and then a new
                // list is built.
                setStarsVisible(false);

                for (int i = 0; i < fragmentClasses.length; i++) {
                    if (fragmentManager.findFragmentByTag(fragmentClasses[i].getName()) != null) {

                        BaseFragment level_f = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                        if (level_f != null) {
                            ImageLoader.u(fragmentManager, level_f);
                        }
                    }

                }
                showAnimalsFragment();
            }
            currentFragmentName = null ;
        }
    }

    /**
     * The levels of one animal in the order they are played: learning the animal (the star level),
     * picking it by its sound, dragging it onto its shape, then picking its name.
     */
    public final Class[] levelOrder = {
            AnimalsStarLevelFragment.class,
            AnimalsSoundFragment.class,
            AnimalDragDropFragment.class,
            AnimalsChoseWordByImageFragment.class
    };

    /**
     * Opens the level after the one on screen through the transition fragment; after the last
     * level the final star flies instead.
     */
    public final void openNextPage() {
        // The loop keeps the last matching index, so current is the highest level in levelOrder
        // whose tag is found, or -1 when none is found.
        FragmentManager fragmentManager = getFragmentRegistry();
        int current = -1;
        for (int i = 0; i < levelOrder.length; i++) {
            if (fragmentManager.findFragmentByTag(levelOrder[i].getName()) != null) {
                current = i;
            }
        }
        // Worked cases: nothing found gives -1 and opens the star level. AnimalDragDropFragment
        // found (index 2) opens AnimalsChoseWordByImageFragment through the default case. Index 3
        // found starts the final star instead.
        if (current >= levelOrder.length - 1) {
            animateStarToFourth();
            return;
        }
        BaseFragment next;
        int background;
        switch (current + 1) {
            case 0:
                next = new AnimalsStarLevelFragment();
                background = R.drawable.background_animals_new;
                break;
            case 1:
                next = new AnimalsSoundFragment();
                background = R.drawable.background_chose_animals_by_sound;
                break;
            case 2:
                next = new AnimalDragDropFragment();
                background = R.drawable.background_animals_drag_drop;
                break;
            default:
                next = new AnimalsChoseWordByImageFragment();
                background = R.drawable.background_animals_new;
                break;
        }
        Bundle args = new Bundle();
        // The level receives position under "id_position", the same key the activity uses in its
        // saved state.
        args.putInt("id_position", position);
        next.a0(args);
        ConstraintParams params = new ConstraintParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        // The level fills the whole parent, ad bar included. The finish button stays hidden until
        // onTransformation makes it visible again.
        params.topToTop = content_parent.getId();
        params.bottomToBottom = content_parent.getId();
        params.startToStart = content_parent.getId();
        params.endToEnd = content_parent.getId();
        finish.setVisibility(View.INVISIBLE);
        openBackgroundFragment(background, params, next);
    }

    /**
     * The animal's levels are done: a celebration plays over the screen, and when it ends the
     * stars gather around the animal (AnimalsAnimationListener step 0).
     */
    public final void playCelebration() {
        // The tag id_lottieAnimationview lets this view be found by tag later.
        lottieAnimationview = new LottieAnimationView(this);
        lottieAnimationview.setTag(id_lottieAnimationview);
        ConstraintParams params = new ConstraintParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        params.topToTop = content_parent.getId();
        params.bottomToBottom = content_parent.getId();
        params.startToStart = content_parent.getId();
        params.endToEnd = content_parent.getId();
        lottieAnimationview.setLayoutParams(params);
        lottieAnimationview.setScaleType(ImageView.ScaleType.FIT_XY);
        // The animation is picked from CELEBRATION_ANIMATIONS with RandomUtils.nextInt(3). The
        // full-parent layout with FIT_XY stretches it over the whole screen.
        lottieAnimationview.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
        lottieAnimationview.addAnimatorListener(new AnimalsAnimationListener(this, 0));
        content_parent.addView(lottieAnimationview);
        lottieAnimationview.playAnimation();
    }
}
