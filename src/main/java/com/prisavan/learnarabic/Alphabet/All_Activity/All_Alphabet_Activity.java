/*
 * Hosts an alphabet screen that switches one container between a letter list fragment and six
 * exercise fragments, with a TransformationFragment in a second container that plays between them.
 * showBackgroundFragment starts a switch by placing that transition fragment and storing the
 * target fragment and layout params on it. The overridden onTransformation callback then swaps the
 * fragments, backgrounds and container constraints. showFragment and the finish button lead back
 * to the list, or out of the activity through exitWithAds. currentFragmentName is the shared
 * switch: null means the list is active and leaving finishes the activity directly, while non-null
 * means an exercise is active and leaving goes through an interstitial ad. The flyStarTo methods
 * animate a temporary reward star into a star slot, and flyStarToStar7 also saves progress and
 * sets pendingRestore so the list re-selects position when it is next shown.
 */
package com.prisavan.learnarabic.Alphabet.All_Activity;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import unnamed.AdInterstitialHelper;
import unnamed.LetterTracingFragment;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.FragmentManager;
import unnamed.AlphabetListFragment;
import unnamed.LocalizedActivity;
import unnamed.RequestBody;
import unnamed.ConstraintParams;
import unnamed.SoundManager;
import unnamed.AlphabetAnimationListener;
import unnamed.DelayedRunnable;
import unnamed.ViewRemovalListener;
import unnamed.TransformationHost;
import unnamed.ImageLoader;
import unnamed.FragmentTransaction;
import unnamed.MediaType;
import unnamed.ClientCallbacks;
import unnamed.BaseFragment;
import unnamed.TransformationFragment;
import unnamed.MultiRoleWrapper;
import unnamed.ApiClientHolder;
import unnamed.AdsRequestBody;
import unnamed.FindAlphabetFragment;
import unnamed.TouchInterceptor;
import unnamed.CompleteBlanksFragment;
import unnamed.MediaCompletionListener;
import unnamed.MatchingFragment;
import unnamed.ActionCallback;
import unnamed.SortSameLettersFragment;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.SpellWordFragment;
import unnamed.AppConstants;
import unnamed.ImageLoader2;
import unnamed.SoundPlayer;
import unnamed.RandomUtils;
import unnamed.ImageRequestBuilder2;

public class All_Alphabet_Activity extends LocalizedActivity
        implements View.OnClickListener, TransformationHost {

    /**
     * Single button that either closes the activity or leaves the current exercise, depending on
     * currentFragmentName; its icon switches between a home image and a back image to match.
     */
    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    /**
     * Layout params for star2 to star7, in that order, that resetStarLayouts puts back; nothing is
     * restored while the array or its first entry is null.
     */
    public ConstraintParams[] starLayoutParams;
    public AnimatorSet animatorSet;
    /**
     * Animator of the latest flying reward star; each flyStarTo call overwrites it, and
     * exitWithAds pauses, cancels and clears it.
     */
    public ObjectAnimator starAnimator;

    /**
     * Progress record loaded in onCreate; its id becomes progress.
     */
    public ProgressRecord progressLoader;
    /**
     * Class name of the exercise fragment being shown, which is also its fragment tag; null while
     * the list is the active screen, which makes the finish button finish the activity instead of
     * showing an ad.
     */
    public String currentFragmentName=null;

    public ConstraintLayout contentLayout;

    public Image_View_Width_Same_Height_By_Width_Default star2;
    public Image_View_Width_Same_Height_By_Width_Default star3;
    public Image_View_Width_Same_Height_By_Width_Default star4;
    public Image_View_Width_Same_Height_By_Width_Default star5;
    public Image_View_Width_Same_Height_By_Width_Default star6;
    public Image_View_Width_Same_Height_By_Width_Default star7;
    /**
     * Main fragment container; its layout params are replaced on each screen change, either with
     * the list constraints or with the params passed to onTransformation.
     */
    public FrameLayout fragmentContainer;
    public FrameLayout adsContainer;
    public LottieAnimationView lottieAnimationView;
    public int progress;
    /**
     * Index of the list item to re-select on return to the list; it is kept in the instance state
     * and saved together with progress by flyStarToStar7.
     */
    public int position;
    public int tempIndex;
    public int selectedIndex;
    public int lastIndex =-1;

    public final String lottieViewId="id_lottieAnimationview";

    /**
     * Set by flyStarToStar7 and cleared once the list has re-selected position; while it is set,
     * onPause and onResume also pause and resume starAnimator.
     */
    public boolean pendingRestore=false;
    /**
     * Exercise fragments, each added under its class name as tag, so scanning these names finds
     * whichever exercise the fragment manager holds; the order only sets the scan order.
     */
    public final Class[]  fragmentClasses = {FindAlphabetFragment.class
                                                ,CompleteBlanksFragment.class
                                                ,MatchingFragment.class
                                                ,SortSameLettersFragment.class
                                                ,SpellWordFragment.class
                                                ,LetterTracingFragment.class};

    @Override
    public void onClick(View v){
        int id =v.getId();
        // Only the finish button is handled; a click on any other view does nothing.
        if(id == finishButton.getId())
            if(currentFragmentName ==null){
                // Setting the flag before finish() makes onPause skip pausing the ad helper and
                // animators while the activity closes.
                hasPendingAction=true;
                SoundPlayer.playClick(v,R.raw.click_effect);
                finish();
            }else{
                // In an exercise, the stars and the button are hidden at once so they cannot be
                // tapped again while exitWithAds tears down the exercise and shows the ad.
                SoundPlayer.playClick(v,R.raw.click_effect);
                setStarsVisible(false);
                finishButton.setVisibility(View.INVISIBLE);
                exitWithAds();
            }
    }

    /**
     * Stops sound, removes the temporary overlay text and cancels every running animation, then
     * returns the finish button and stars to rest and removes any transition fragment. From the
     * list it finishes directly, and from an exercise it shows an interstitial. wait_to_close
     * records whether the transition fragment's playbackSet was still running, and it is passed to
     * MultiRoleWrapper with the ad. If the list is active while that playback is still running,
     * the method returns without finishing.
     */
    public final void exitWithAds(){
        SoundManager.getInstance().stop();
        boolean wait_to_close = false;
        FragmentManager fragmentManager = getFragmentRegistry();
        // An overlay tagged temp_text, if one was added to the content layout, is removed so it
        // does not outlive the exit.
        View view = contentLayout.findViewWithTag("temp_text");
        if (view != null) {
            contentLayout.removeView(view);
        }
        // Listeners are removed before cancel() so that cancelling does not fire their cancel and
        // end callbacks on the temporary star view.
        if (starAnimator != null) {
            starAnimator.pause();
            starAnimator.removeAllListeners();
            starAnimator.cancel();
            starAnimator = null;
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet=null;

        }
        // Undoes any translation or scale left on the button by an animation, so it returns to its
        // laid-out place at normal size.
        finishButton.clearAnimation();
        finishButton.setTranslationX(0);
        finishButton.setTranslationY(0);
        finishButton.setScaleX(1f);
        finishButton.setScaleY(1f);
        resetStarLayouts();
        // The transition fragment is found by its class-name tag, the same tag
        // showBackgroundFragment gives it.
        if (fragmentManager.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            try {
                TransformationFragment fragment = ((TransformationFragment) fragmentManager.findFragmentByTag(TransformationFragment.class.getName()));
                if (fragment != null) {
                    if (fragment.playbackSet != null && fragment.playbackSet.isRunning()) {
                        wait_to_close = true;
                    } else {
                        wait_to_close = false;
                    }
                    // The transition fragment is cancelled and removed only while an exercise is
                    // active.
                    if (currentFragmentName !=null) {
                        fragment.cancelAnimations();
                        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commitInternal(true);
                    }
                }
            }catch (Exception e) {
                // Any exception here is reported instead of thrown. The message joins the simple
                // and full class names, a fixed marker and the exception text, and it is queued as
                // a plain-text request so the exit carries on.
                String error = " "+ getClass().getSimpleName() + "__" + getClass().getName()+"_1628_" + e.toString();
                String mediaType2="text/plain";
                MediaType mediaType=null;
                try {
                    mediaType = MediaType.get(mediaType2);
                }catch (IllegalArgumentException e2){
                    // the report is sent without a media type
                }
                RequestBody body= RequestBody.create(mediaType,error);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(this),body).enqueue(new ClientCallbacks(0));
            }

        }

        if(currentFragmentName ==null) {
            if(!wait_to_close){
                hasPendingAction=true;
                // The back-press callback is disabled before finish so it cannot act again while
                // the activity closes.
                if (pendingTask != null) {
                    pendingTask.setEnabled(false);
                }
                finish();
            }
        }else{
            // From an exercise, leaving is handed to the interstitial, and what follows the ad is
            // up to MultiRoleWrapper, which receives wait_to_close.
            interstitialAd.show_ads(this, new MultiRoleWrapper(this, wait_to_close, 0));
        }


    }


    /**
     * Sets up views, star images and listeners, restores or builds the fragments, plays the
     * opening directions and registers the back-press callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_alphabet_activity);
        // When the app container is not initialized, the user is sent to the splash activity and
        // the method returns before any view lookup, so none of the view fields are set.
        if(!AppContainer.isInitialized(this)){
            Intent intent=new Intent(this,BabyGamesSplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The progress key is built from the resource entry name of the alphabet icon plus two
        // fixed numbers; the record saved under that key supplies the progress id.
        String progressKey = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_all_alphabet_ar),3,0);
        // Both branches load the same record. On restore, the saved id_progress is replaced at
        // once by the record's id, while position keeps its saved value.
        if(savedInstanceState!=null){
            progress=savedInstanceState.getInt("id_progress");
            position=savedInstanceState.getInt("id_position");
            progressLoader=AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(),this,progressKey);
            progress =progressLoader.getId();

        }else{
            progressLoader=AppContainer.get(this).getProgressDao().saveActivity(AppConstants.getLetterCount(),this,progressKey);
            progress=progressLoader.getId();
        }

        fragmentContainer=(FrameLayout)findViewById(R.id.all_alphabet_activity_content_fragment);
        View  touch = (View)findViewById(R.id.touch);
        finishButton = (Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.finish);
        contentLayout=(ConstraintLayout)findViewById(R.id.all_alphabet_activity_content);
        adsContainer=(FrameLayout)findViewById(R.id.all_alphabet_activity_ads_content);

        int id_finish =R.drawable.ic_star_active;

        star2=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_2);
        star3=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_3);
        star4=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_4);
        star5=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_5);
        star6=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_6);
        star7=(Image_View_Width_Same_Height_By_Width_Default) findViewById(R.id.all_alphabet_activity_star_7);

        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star2);
        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star3);
        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star4);
        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star5);
        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star6);
        ((ImageRequestBuilder2) Glide.with(this)).load(id_finish).S().into(star7);
        // All six stars show the active star image tinted by start_tint_trans through a multiply
        // filter, so the drawable's colours are multiplied by that tint.
        star2.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star3.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star4.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star5.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star6.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
        star7.setColorFilter(getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);

        LocaleUtils.applyLocale(All_Alphabet_Activity.this);


        finishButton.setOnClickListener(All_Alphabet_Activity.this);

        touch.setOnTouchListener(new TouchInterceptor(0));


        // The delayed task runs one second after creation; onDestroy clears this handler so the
        // task does not run once the activity is gone.
        handler = new Handler();
        handler.postDelayed(new DelayedRunnable(1,this), 1000);

        FragmentManager fm = getFragmentRegistry();
        boolean found=false;
        // On restore only exercise fragments are re-shown here; on a fresh start showMainFragment
        // builds the list.
        if(savedInstanceState!=null){
            // re-show an exercise fragment restored by the system
            LocaleUtils.loopCounter=0;
            // loopLimitReached is checked on every pass and can end the scan before all six
            // classes are tried; the shared counter is reset just above.
            for(int x=0;x<fragmentClasses.length;x++) {
                if (LocaleUtils.loopLimitReached())
                    break;
                if(fm.findFragmentByTag(fragmentClasses[x].getName())!=null) {

                    BaseFragment fragment = (BaseFragment)fm.findFragmentByTag(fragmentClasses[x].getName());
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction = new FragmentTransaction(fm);
                        fragmentTransaction.show(fragment);
                        fragmentTransaction.commit();
                        // If more than one exercise is restored, each one is shown and
                        // currentFragmentName keeps the last one in array order.
                        found = true;
                        currentFragmentName = fragmentClasses[x].getName();
                    }

                }
            }
        }else {
            showMainFragment();
        }
        {
            // With an exercise restored, the list stays hidden behind it. Otherwise the container
            // gets the list constraints back (from the finish button's end to the parent end, and
            // from the parent top to the ad container) and the list is shown.
            if(fm.findFragmentByTag(AlphabetListFragment.class.getName()) != null){
                BaseFragment fragment = (BaseFragment)fm.findFragmentByTag(AlphabetListFragment.class.getName());
                if(fragment!=null){
                    if(found){
                        FragmentTransaction fragmentTransaction= new FragmentTransaction(fm);
                        fragmentTransaction.hide(fragment);
                        fragmentTransaction.commit();
                    }
                    else{
                        ConstraintParams params=new ConstraintParams(0,0);
                        setStarsVisible(false);

                        params.endToEnd   =this.contentLayout.getId();
                        params.startToEnd       =this.finishButton.getId();
                        params.topToTop     =this.contentLayout.getId();
                        params.bottomToTop     =this.adsContainer.getId();
                        this.fragmentContainer.setLayoutParams(params);
                        FragmentTransaction fragmentTransaction= new FragmentTransaction(fm);
                        fragmentTransaction.show(fragment);
                        fragmentTransaction.commit();
                    }
                }
            }
        }
        // Any transition fragment present at this point is removed, so the screen never starts in
        // the middle of a transition.
        if(fm.findFragmentByTag(TransformationFragment.class.getName()) != null) {
            BaseFragment fragment = (BaseFragment)fm.findFragmentByTag(TransformationFragment.class.getName());
            if(fragment!=null) {

                FragmentTransaction fragmentTransaction= new FragmentTransaction(fm);
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitInternal(false);
            }
        }


        (SoundManager.getInstance()).play(LocaleUtils.getLocalizedSound(this,R.raw.directions_lets_learn),LocaleUtils.getLocalizedSound(this,R.raw.directions_alphabet),All_Alphabet_Activity.this);
        // The icon follows currentFragmentName: home while the list is active, back when an
        // exercise was restored.
        ImageLoader.load(currentFragmentName==null?R.drawable.btn_back_home_square_ico_home:R.drawable.btn_back_home_square_ico_back,(ImageRequestBuilder2)Glide.with(this)).into(finishButton);
        // pendingTask is kept so exitWithAds can disable this back callback before finishing.
        pendingTask=new ActionCallback(this,0);
        getOnBackPressedDispatcher().addCallback(this,pendingTask);

    }


    /**
     * Puts star2 to star7 back on their saved params and resets their scale to 1. When the first
     * entry is non-null the array must hold six entries, with index i going to star i+2.
     */
    public final void resetStarLayouts(){
        if(starLayoutParams==null||starLayoutParams[0]==null)return;
        star2.setLayoutParams(starLayoutParams[0]);
        star3.setLayoutParams(starLayoutParams[1]);
        star4.setLayoutParams(starLayoutParams[2]);
        star5.setLayoutParams(starLayoutParams[3]);
        star6.setLayoutParams(starLayoutParams[4]);
        star7.setLayoutParams(starLayoutParams[5]);
        star2.setScaleX(1);
        star2.setScaleY(1);
        star3.setScaleX(1);
        star3.setScaleY(1);
        star4.setScaleX(1);
        star4.setScaleY(1);
        star5.setScaleX(1);
        star5.setScaleY(1);
        star6.setScaleX(1);
        star6.setScaleY(1);
        star7.setScaleX(1);
        star7.setScaleY(1);

    }

    /**
     * INVISIBLE keeps the stars' space in the layout, so views constrained to them keep their
     * positions.
     */
    public final void setStarsVisible(boolean visible) {
        if (visible) {
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
            star5.setVisibility(View.VISIBLE);
            star6.setVisibility(View.VISIBLE);
            star7.setVisibility(View.VISIBLE);
        } else {
            star2.setVisibility(View.INVISIBLE);
            star3.setVisibility(View.INVISIBLE);
            star4.setVisibility(View.INVISIBLE);
            star5.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.INVISIBLE);
            star7.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a new list fragment with progress under id_progress and adds it to the main
     * container, tagged with its class name, then resets the container constraints and shows the
     * finish button. The selection restore runs only if the new fragment already has its
     * recyclerView; otherwise pendingRestore stays set for a later return to the list.
     */
    public final void showMainFragment() {
        AlphabetListFragment fragment = new AlphabetListFragment();
        Bundle fragment_data = new Bundle();
        fragment_data.putInt("id_progress", progress);

        this.setStarsVisible(false);
        fragment.a0(fragment_data);
        FragmentManager fm = getFragmentRegistry();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fm);
        fragmentTransaction.doAddOp(R.id.all_alphabet_activity_content_fragment, fragment,AlphabetListFragment.class.getName(),1);
        fragmentTransaction.commitInternal(true);

        // Zero-size params with these four constraints make the container span from the finish
        // button's end to the parent end, and from the parent top down to the ad container.
        ConstraintParams params=new ConstraintParams(0,0);
        params.endToEnd   =this.contentLayout.getId();
        params.startToEnd       =this.finishButton.getId();
        params.topToTop     =this.contentLayout.getId();
        params.bottomToTop     =this.adsContainer.getId();
        if (fragment.recyclerView != null) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setEnabled(true);
            if (pendingRestore) {
                fragment.selectItem(position);
                pendingRestore = false;
            }
        }
        finishButton.setVisibility(View.VISIBLE);
        this.fragmentContainer.setLayoutParams(params);


    }

    /**
     * Stores progress and position under the same keys that onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress",progress );
        outState.putInt("id_position",position );
        super.onSaveInstanceState(outState);
    }


    @Override

    public final void onPause() {

        // Pausing the ad helper and animators is skipped once an exit has set hasPendingAction;
        // sound and the banner are paused every time.
        if (!hasPendingAction) {
            AdInterstitialHelper.pause();
            if (animatorSet != null) {
                animatorSet.pause();
            }
            if (pendingRestore && starAnimator != null && starAnimator.isRunning()) {
                starAnimator.pause();
            }
        }
        SoundManager.getInstance().pause();
        Ads_Banner_View.onpasue(adsContainer);

        super.onPause();

    }


    @Override

    public final void onDestroy() {


        // Removing all callbacks drops the task posted in onCreate if it has not run yet.
        if(handler!=null)handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }


        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }

    @Override

    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);

        // Clearing the flag makes the next onPause pause ads and animations again, including after
        // an exit that did not finish the activity.
        hasPendingAction=false;
        AdInterstitialHelper.resume();
        if (animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
        if (pendingRestore && starAnimator != null && starAnimator.isPaused()) {
            starAnimator.resume();
        }
    }
    /**
     * which_transition 1 replaces the shown exercise with recevied and applies params to the main
     * container. Value 2 removes the transition fragment and, when returning to the list with
     * pendingRestore set, re-selects position and plays the unlock sound. Any other value does
     * nothing.
     */
    @Override
    public final void onTransformation(int which_transition, ConstraintParams params, BaseFragment recevied) {
        if(which_transition == 1){
            FragmentManager fragmentManager= getFragmentRegistry();
            // Every exercise found by tag is removed before the new fragment is added, so
            // afterwards at most the newly added exercise remains.
            if(fragmentManager.store.getFragments().size()>0) {
                LocaleUtils.loopCounter=0;
                for (int x = 0; x < fragmentClasses.length; x++) {
                    if (LocaleUtils.loopLimitReached())
                        break;
                    if (fragmentManager.findFragmentByTag(fragmentClasses[x].getName()) != null) {
                        BaseFragment r = (BaseFragment) fragmentManager.findFragmentByTag(fragmentClasses[x].getName());
                        if (r != null) {
                            ImageLoader.removeFragment(fragmentManager, r);
                        }
                    }

                }
            }
            // Whether recevied is the list is decided by exact class name, so any other class,
            // including a subclass, takes the exercise path.
            boolean list=false;
            if(recevied.getClass().getName().equals(AlphabetListFragment.class.getName())){
                list=true;
            }
            if(!list){
                ImageLoader.load(R.drawable.btn_back_home_square_ico_back,ImageLoader2.with(finishButton)).into(finishButton);
                // The tracing and spelling exercises get their own backgrounds; every other
                // exercise clears the background.
                if(recevied.getClass().getName().equals(LetterTracingFragment.class.getName())){
                    contentLayout.setBackgroundResource(R.drawable.background_writing_letters);
                }else if(recevied.getClass().getName().equals(SpellWordFragment.class.getName())){
                    contentLayout.setBackgroundResource(R.drawable.background_spell_the_word);
                }
                else
                    contentLayout.setBackground(null);
                finishButton.setVisibility(View.VISIBLE);
                FragmentManager fg=getFragmentRegistry();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fg);
                // Added under its class name, the tag that the fragmentClasses scans and the list
                // lookups rely on.
                fragmentTransaction.doAddOp(R.id.all_alphabet_activity_content_fragment, recevied,recevied.getClass().getName(),1);
                fragmentTransaction.commitInternal(true);
                // The list is hidden, not removed, so the list branch below can show it again
                // without rebuilding it.
                if(fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName())!=null) {
                    BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName());
                    if (fragment != null) {
                       FragmentTransaction fragmentTransaction2 = new FragmentTransaction(fragmentManager);
                       fragmentTransaction2.hide(fragment);
                       fragmentTransaction2.commit();
                    }
                }
            }else{

                this.finishButton.setVisibility(View.VISIBLE);
                ImageLoader.load(R.drawable.btn_back_home_square_ico_home,ImageLoader2.with(finishButton)).into(finishButton);
                // Returning to the list shows the existing list fragment again; a new one is built
                // only when none exists.
                if(fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName())!=null) {

                    setStarsVisible(false);
                    currentFragmentName =null;
                    AlphabetListFragment fragment = (AlphabetListFragment) fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName());
                    if(fragment!=null){
                        FragmentTransaction fragmentTransaction2 = new FragmentTransaction(fragmentManager);
                        fragmentTransaction2.show(fragment);
                        fragmentTransaction2.commit();
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setEnabled(true);
                    }
                }else{
                    showMainFragment();
                }
            }
            // Only the matching exercise shows the star row; every other path in this method
            // leaves the stars as they were or hides them.
            if (MatchingFragment.class.getName().equals(recevied.getClass().getName())) {

                setStarsVisible(true);
            }
            this.fragmentContainer.setLayoutParams(params);

        }else if(which_transition == 2){
            FragmentManager fragmentManager= getFragmentRegistry();
            TransformationFragment fragment= (TransformationFragment) fragmentManager.findFragmentByTag(TransformationFragment.class.getName());
            if(fragment != null){
                finishButton.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
                if(recevied.getClass().getName().equals(AlphabetListFragment.class.getName())){
                    if(fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName())!=null){
                        AlphabetListFragment list = (AlphabetListFragment)fragmentManager.findFragmentByTag(AlphabetListFragment.class.getName());
                        // The position restore happens once, because pendingRestore is cleared
                        // right after selectItem.
                        if(pendingRestore){
                            resetStarLayouts();
                            list.recyclerView.setVisibility(View.VISIBLE);
                            list.recyclerView.setEnabled(true);
                            list.selectItem(position);
                            pendingRestore=false;

                            // The unlock sound uses its own MediaPlayer outside SoundManager; that
                            // player is passed to the completion listener.
                            MediaPlayer menu_sound = MediaPlayer.create(this, R.raw.open_lock);
                            menu_sound.start();
                            menu_sound.setOnCompletionListener(new MediaCompletionListener(menu_sound,0));
                        }
                    }
                }

            }


        }
    }

    /**
     * Sets pendingRestore, saves progress and position, plays a random praise clip and flies a new
     * star view from the content layout's pivot to star7. The flight lasts as long as
     * SoundManager's current media player, or 1000 ms when there is none; for example, a 2400 ms
     * player gives a 2400 ms flight.
     */
    public final void flyStarToStar7() {
        pendingRestore = true;
        AppContainer.get(this).getLanguageDao().updateProgress(progress, position, this);

        // The clip index comes from RandomUtils.nextInt(3), so the array returned by
        // getPraiseSounds must cover any index that call returns.
        SoundManager.getInstance().play(this, LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)]);



        int id_finish = R.drawable.ic_star_active;
        Image_View_Width_Same_Height_By_Width_Default view = new  Image_View_Width_Same_Height_By_Width_Default(this);

        view.setIs_height(true);

        // The flying star copies the target slot's percent width and height, so it is drawn at the
        // same size as the slot it lands on.
        ConstraintParams params_button = new ConstraintParams(-2, 0);

        ConstraintParams old_params = (ConstraintParams) star7.getLayoutParams();
        params_button.matchConstraintPercentHeight = old_params.matchConstraintPercentHeight;

        params_button.matchConstraintPercentWidth = old_params.matchConstraintPercentWidth;
        params_button.verticalBias = 0.5f;
        params_button.horizontalBias = 0.5f;



        params_button.startToStart       =contentLayout.getId();
        params_button.endToEnd   =contentLayout.getId();

        params_button.topToTop      =contentLayout.getId();
        params_button.bottomToBottom    =contentLayout.getId();
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.with(view).load(id_finish).S().into(view);
        view.setLayoutParams(params_button);
        contentLayout.addView(view);

        // "x" and "y" are the view's left and top. A view's pivot defaults to its centre, so on a
        // 1000 by 600 layout the star's top-left corner starts at (500, 300) and ends at star7's
        // top-left corner.
        starAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("x", contentLayout.getPivotX(), star7.getX()),
                PropertyValuesHolder.ofFloat("y", contentLayout.getPivotY(), star7.getY()));

        if (SoundManager.getInstance().mediaPlayer != null) {
            starAnimator.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());
        }else{
            starAnimator.setDuration(1000);
        }

        // Both the end listener and the pause listener receive the temporary view. The last
        // argument is 2 here, 0 in flyStarToStar5 and 5 in flyStarToStar4.
        starAnimator.addListener(new AlphabetAnimationListener(this,view,2));

        starAnimator.addPauseListener(new ViewRemovalListener(this,view,2));

        starAnimator.start();

    }

    /**
     * Same flight as flyStarToStar7 but aimed at star5; it neither sets pendingRestore nor saves
     * progress, and its listeners get 0.
     */
    public final void flyStarToStar5() {
        SoundManager.getInstance().play(this, LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)]);

        int id_finish = R.drawable.ic_star_active;

        Image_View_Width_Same_Height_By_Width_Default view = new  Image_View_Width_Same_Height_By_Width_Default(this);

        view.setIs_height(true);

        ConstraintParams params_button = new ConstraintParams(-2, 0);

        ConstraintParams old_params = (ConstraintParams) star5.getLayoutParams();
        params_button.matchConstraintPercentHeight = old_params.matchConstraintPercentHeight;

        params_button.matchConstraintPercentWidth = old_params.matchConstraintPercentWidth;
        params_button.verticalBias = 0.5f;
        params_button.horizontalBias = 0.5f;


        params_button.startToStart       =contentLayout.getId();
        params_button.endToEnd   =contentLayout.getId();

        params_button.topToTop      =contentLayout.getId();
        params_button.bottomToBottom    =contentLayout.getId();
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.with(view).load(id_finish).S().into(view);
        view.setLayoutParams(params_button);
        contentLayout.addView(view);

        starAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("x", contentLayout.getPivotX(), star5.getX()),
                PropertyValuesHolder.ofFloat("y", contentLayout.getPivotY(), star5.getY()));

        if (SoundManager.getInstance().mediaPlayer != null) {
            starAnimator.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());
        }else{
            starAnimator.setDuration(1000);
        }

        starAnimator.addListener(new AlphabetAnimationListener(this , view,0));

        starAnimator.addPauseListener(new ViewRemovalListener(this,view,0));


        starAnimator.start();

    }

    /**
     * Same flight aimed at star4, with no progress save and no pendingRestore; its listeners get
     * 5.
     */
    public final void flyStarToStar4() {
        SoundManager.getInstance().play(this, LocaleUtils.getPraiseSounds(this)[RandomUtils.nextInt(3)]);

        int id_finish = R.drawable.ic_star_active;

        Image_View_Width_Same_Height_By_Width_Default view = new  Image_View_Width_Same_Height_By_Width_Default(this);

        view.setIs_height(true);

        ConstraintParams params_button = new ConstraintParams(-2, 0);

        ConstraintParams old_params = (ConstraintParams) star4.getLayoutParams();
        params_button.matchConstraintPercentHeight = old_params.matchConstraintPercentHeight;

        params_button.matchConstraintPercentWidth = old_params.matchConstraintPercentWidth;
        params_button.verticalBias = 0.5f;
        params_button.horizontalBias = 0.5f;

        params_button.startToStart       =contentLayout.getId();
        params_button.endToEnd   =contentLayout.getId();

        params_button.topToTop      =contentLayout.getId();
        params_button.bottomToBottom    =contentLayout.getId();
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ImageLoader2.with(view).load(id_finish).S().into(view);
        view.setLayoutParams(params_button);
        contentLayout.addView(view);

        starAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("x", contentLayout.getPivotX(), star4.getX()),
                PropertyValuesHolder.ofFloat("y", contentLayout.getPivotY(), star4.getY()));

        if (SoundManager.getInstance().mediaPlayer != null) {
            starAnimator.setDuration(SoundManager.getInstance().mediaPlayer.getDuration());
        }else{
            starAnimator.setDuration(1000);
        }

        starAnimator.addListener(new AlphabetAnimationListener(this,view,5));

        starAnimator.addPauseListener(new ViewRemovalListener(this,view,5));


        starAnimator.start();

    }

    /**
     * The list's class name means leave: currentFragmentName is cleared first so exitWithAds
     * finishes without an ad, unless a transition is still playing. Any other name means return to
     * the list: an existing list is shown again with its constraints and selection restored, or a
     * new one is built. In both cases the exercises are removed and the stars hidden, and
     * currentFragmentName ends up null on every path.
     */
    public final void showFragment(String name) {
        if(name.equals(AlphabetListFragment.class.getName())){
            currentFragmentName =null;
            exitWithAds();
        }
else{
            finishButton.setVisibility(View.VISIBLE);
            SoundManager.getInstance().stop();
            FragmentManager fm = getFragmentRegistry();
            if (getFragmentRegistry().findFragmentByTag(AlphabetListFragment.class.getName()) != null) {


                    AlphabetListFragment list = (AlphabetListFragment)getFragmentRegistry().findFragmentByTag(AlphabetListFragment.class.getName());

                        Bundle fragment_data = new Bundle();
                        fragment_data.putInt("id_progress", progress );

                        ConstraintParams params=new ConstraintParams(0,0);
                        params.startToEnd       =this.finishButton.getId();
                        params.endToEnd   =this.contentLayout.getId();
                        params.topToTop     =this.contentLayout.getId();
                        params.bottomToTop     =this.adsContainer.getId();
                        this.fragmentContainer.setLayoutParams(params);


                        if(list!=null){
                            list.recyclerView.setVisibility(View.VISIBLE);
                            list.recyclerView.setEnabled(true);

                            FragmentTransaction fragmentTransaction = new FragmentTransaction(fm);
                            fragmentTransaction.show(list);
                            fragmentTransaction.commitInternal(true);
                            // Re-selection happens only after a completed item has set
                            // pendingRestore, and it happens once.
                            if (pendingRestore) {
                                list.selectItem(position);
                                pendingRestore = false;
                            }

                        }



                setStarsVisible(false);
                LocaleUtils.loopCounter=0;
                for(int x=0;x<fragmentClasses.length;x++){
                    if(LocaleUtils.loopLimitReached())
                        break;
                    if(fm.findFragmentByTag(fragmentClasses[x].getName())!=null) {
                        BaseFragment r = (BaseFragment) fm.findFragmentByTag(fragmentClasses[x].getName());
                        if(r!=null){
                            ImageLoader.removeFragment(fm, r);
                        }

                    }
                }
                // The exercise background set in onTransformation is cleared on return to the
                // list.
                contentLayout.setBackground(null);

            }else{
                setStarsVisible(false);
                LocaleUtils.loopCounter=0;
                for(int x=0;x<fragmentClasses.length;x++){
                    if(LocaleUtils.loopLimitReached())
                        break;
                    if(fm.findFragmentByTag(fragmentClasses[x].getName())!=null) {
                        BaseFragment r = (BaseFragment) fm.findFragmentByTag(fragmentClasses[x].getName());
                        if(r!=null){
                            ImageLoader.removeFragment(fm, r);
                        }

                    }
                }
                // No list fragment exists, so one is built after the exercises are removed.
                showMainFragment();
            }
            currentFragmentName =null;


        }

    }
    /**
     * Places a TransformationFragment, with backgroundResId under background_id, in the second
     * container under its class-name tag; replace drops any earlier transition in that container.
     * The target fragment and params are stored on it. currentFragmentName takes the target's
     * class name at once, so from then on the finish button leaves through exitWithAds and the
     * interstitial.
     */
    public final void showBackgroundFragment(int backgroundResId, ConstraintParams params, BaseFragment fragment) {
        TransformationFragment newFragment = new TransformationFragment();
        Bundle fragmentData = new Bundle();
        fragmentData.putInt("background_id", backgroundResId);
        newFragment.a0(fragmentData);
        FragmentManager fm = getFragmentRegistry();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fm);
        fragmentTransaction.replace(R.id.all_alphabet_activity_content_fragment_tow, newFragment, TransformationFragment.class.getName());
        fragmentTransaction.commitInternal(true);
        newFragment.listenerFragment= fragment;
        newFragment.data = params;
        currentFragmentName =(fragment.getClass().getName());
    }
}
