/*
 * Runs a fruit-shopping drag game: each round places nine fruit pictures on screen, of which four
 * match a four-item shopping list, and the child drags the listed fruits into a basket.
 * setupRound() builds the view lists once, draws random fruits, tags each picture with its fruit
 * index or "false", and plays the directions sound. onTouch() moves one picture at a time and, on
 * release, tests the finger position against the basket's screen rectangle to accept or reject it.
 * Accepted drops tick the list entry, fill the next basket slot and record progress, and the
 * fourth one stores the final score. Shared state (dragEnabled, activeViewId, collectedCount,
 * mistakeCount, hintTimer) is reset or changed by the round setup, the touch handler and the
 * lifecycle methods.
 */
package com.prisavan.learnarabic.Fruits;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppContainer;
import unnamed.ProgressRecord;
import unnamed.IdleCountdownTimer;
import unnamed.TaggedWrapper;
import unnamed.AnimationEndListener;
import unnamed.LocalizedActivity;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.DelegatingCallback;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;

public class Fruits_Shopping extends LocalizedActivity implements View.OnClickListener,View.OnTouchListener {

    public ConstraintLayout parentContent,fruitsNameContent,basketGroup;
    public ImageView mkoalaImage,basketImage;

    public Image_View_Width_Same_Height_By_Width_Default finishButton,fruitImage1,fruitImage2,fruitImage3,fruitImage4,fruitImage5,fruitImage6,fruitImage7,fruitImage8,fruitImage9 ;
    public ImageView checkImage1,checkImage2,checkImage3,checkImage4 ,checkHelpImage1,checkHelpImage2,checkHelpImage3,checkHelpImage4;
    public TextView nameLabel1,nameLabel2,nameLabel3,nameLabel4;
    public ImageView inBasketImage1,inBasketImage2,inBasketImage3,inBasketImage4;

    /**
     * Id of the picture currently being dragged; 0 means none, so the first touched picture claims
     * the drag and touches on any other picture are ignored until it is released or cancelled.
     */
    public int activeViewId = 0;
    public static final int defaultState = 0;
    /**
     * Local point inside the dragged view that is kept under the finger during ACTION_MOVE, set on
     * ACTION_DOWN.
     */
    public float lastX = defaultState, lastY = defaultState;
    /**
     * The list indexes of these four lists match one another: slot i of checkImages,
     * checkHelpImages and nameLabels describe the same shopping-list entry, while fruitImages
     * holds all nine board positions.
     */
    public ArrayList<Image_View_Width_Same_Height_By_Width_Default> fruitImages ;
    public ArrayList<TextView> nameLabels ;
    public ArrayList<ImageView> checkImages ;
    public ArrayList<ImageView> checkHelpImages ;
    /**
     * Gates all fruit dragging in onTouch(); it starts false, and this class sets it true again
     * after each non-final drop and false after the fourth correct drop.
     */
    public boolean dragEnabled = false;

    /**
     * Four basket slots filled in drop order, indexed by collectedCount.
     */
    public ArrayList<ImageView> basketImages ;
    public boolean initialized = false ;
    public ProgressRecord dataSession ;
    public SoundManager  audioPlayer ;
    public ObjectAnimator basketAnimator ;
    public CloudEmitter pendingTask5;
    /**
     * Number of correct fruits placed in the basket this round, from 0 to 4; it is also the index
     * of the next free basket slot.
     */
    public  int collectedCount ;
    /**
     * Touches on this view are consumed by onTouch() without any effect.
     */
    public View touchView ;
    public FrameLayout  adsContent;
    public LottieAnimationView lottieView ;

    public final String lottieViewIdName = "id_lottieAnimationview";

    /**
     * Animates the view back to its original position.
     *
     * @param view image that will be moved back
     */
    public static void resetViewPosition(View view) {
        int movingTime = ErrorLogger2.computeDuration(view, view.getBottom(), 80, 100);
        // setX/setY during a drag only change the translation, so animating both translations back
        // to 0 returns the picture to its layout position.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f );
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view, pvh1, pvh2);
        // Falls back to one second when the computed duration is zero or negative.
        oa.setDuration(movingTime > 0 ? movingTime : 1000);
        oa.start();
    }

    /**
     * Called on pause and at the start of each drag: stops the basket movement and puts the basket
     * back in place, and drops the hint timer reference so that startHintTimer() can create a
     * fresh one later.
     */
    public final void stopAnimations() {
        if (basketAnimator != null) {
            basketAnimator.cancel();
            basketGroup.setTranslationX(0f);
        }
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
    }

    /*
     Sets up a new round: picks the fruits, fills the shopping list
     and plays the direction sound. Called from onResume().
     */
    public final void setupRound() {
        // Safe check
        if (isFinishing() || isDestroyed()) return;

        LocaleUtils.getLanguage(this);

        // Each list is built only the first time, or if it is empty, so later rounds reuse the
        // same view references.
        if(fruitImages == null || fruitImages.isEmpty()){
            fruitImages = new ArrayList<>(3*3);
            fruitImages.add(fruitImage1) ;
            fruitImages.add(fruitImage2) ;
            fruitImages.add(fruitImage3) ;
            fruitImages.add(fruitImage4) ;
            fruitImages.add(fruitImage5) ;
            fruitImages.add(fruitImage6) ;
            fruitImages.add(fruitImage7) ;
            fruitImages.add(fruitImage8) ;
            fruitImages.add(fruitImage9) ;
        }
        if(nameLabels == null || nameLabels.isEmpty()){
            nameLabels = new ArrayList<>(4);

                nameLabels.add(nameLabel1) ;
                nameLabels.add(nameLabel2) ;
                nameLabels.add(nameLabel3) ;
                nameLabels.add(nameLabel4) ;
        }
        if(checkImages == null || checkImages.isEmpty()){
            checkImages = new ArrayList<>(4);
            checkImages.add(checkImage1) ;
            checkImages.add(checkImage2) ;
            checkImages.add(checkImage3) ;
            checkImages.add(checkImage4) ;
        }
        if(checkHelpImages == null || checkHelpImages.isEmpty()){
            checkHelpImages = new ArrayList<>(4);
            checkHelpImages.add(checkHelpImage1) ;
            checkHelpImages.add(checkHelpImage2) ;
            checkHelpImages.add(checkHelpImage3) ;
            checkHelpImages.add(checkHelpImage4) ;
        }

        // On later rounds the four basket slots are hidden and emptied, and on the first round the
        // slot list is created.
        if(basketImages != null && !basketImages.isEmpty()){
            // clear the basket of the previous round
            LocaleUtils.loopCounter = 0;
            // The shared LocaleUtils.loopCounter is zeroed before every loop in this class, and
            // each loop stops early when loopLimitReached() returns true.
            for (int i = 0; i < basketImages.size(); i++) {
                if (LocaleUtils.loopLimitReached()) break ;
                basketImages.get(i).setVisibility(View.INVISIBLE);
                basketImages.get(i).setImageDrawable(null);
            }

        } else {
            basketImages = new ArrayList<>(4);
            basketImages.add(inBasketImage1) ;
            basketImages.add(inBasketImage2) ;
            basketImages.add(inBasketImage3) ;
            basketImages.add(inBasketImage4) ;

        }
        // Starts the round with no mistakes and the basket hidden.
        mistakeCount = 0 ;
        basketGroup.setVisibility(View.INVISIBLE);

        Random rand = new Random();
        // RESET ROUND COUNT
        collectedCount = 0 ;

        // LOADING DATA ///////////////////////////////////////////////////////////
        int fruitsCount = AppConstants.getFruitsCount() ;
        // nameIndexes holds the board positions 1 to 9 (only values below 10 are added), and
        // allImageIndexes holds every fruit number from 1 to fruitsCount.
        ArrayList<Integer> nameIndexes = new ArrayList<Integer>(9);
        ArrayList<Integer> allImageIndexes = new ArrayList<Integer>(fruitsCount);

        LocaleUtils.loopCounter = 0;
        for (int i = 1; i <= fruitsCount ; i++) {
            if (LocaleUtils.loopLimitReached()) break ;
            if (i < 10){// init first 9 images
                nameIndexes.add(i);
            }
            allImageIndexes.add(i);

        }

        ArrayList<Integer> currentNameIndexes = new ArrayList<Integer>(9);

        // Set up target image id
        LocaleUtils.loopCounter = 0;
        // Draws random fruits until 19 remain, storing them 0-based: with 28 fruits, 9 are drawn,
        // which is one per board position. The next loop removes one entry per position, so this
        // must produce at least nine.
        for (int i = 0; allImageIndexes.size()> 19 ; i++) {
            if (LocaleUtils.loopLimitReached()) break ;
            int x = (Integer) ImageLoader.removeRandom(
                    allImageIndexes, rand);
            currentNameIndexes.add(x - 1);
        }

        // GIVE FRUIT IMAGES ID WHICH SPACE NOT EMPTY
        LocaleUtils.loopCounter = 0;
        // Runs once per board position, nine times, pairing a random drawn fruit with a random
        // free position; nameIndex is converted to a 0-based list index.
        for (int i = 0; nameIndexes.size()>0 ; i++) {
            if (LocaleUtils.loopLimitReached()) break ;
            int currentNameIndex = (Integer) ImageLoader.removeRandom(currentNameIndexes, rand);
            int nameIndex = (Integer) ImageLoader.removeRandom(nameIndexes, rand) - 1; //reverse 1 for match with index of array
            // Every picture is first tagged "false", which marks it as a fruit not on the list.
            fruitImages.get(nameIndex).setTag("false");
            // The first four pairings become the shopping list: the check slot and the picture
            // share the fruit index as a tag, and onTouch() relies on that to find which entry to
            // tick. The other five pictures keep the "false" tag.
            if(i < 4){
                checkImages.get(i).setTag(String.valueOf(currentNameIndex)) ;
                checkImages.get(i).setImageDrawable(null);
                nameLabels.get(i).setText(AppConstants.getFruitName(currentNameIndex));
                ((ImageRequestBuilder2) Glide.with(this))
                        .load(AppConstants.getFruitImage(currentNameIndex))
                        .S()
                        .into(checkHelpImages.get(i));
                fruitImages.get(nameIndex).setTag(String.valueOf(currentNameIndex));
            }
            // Clears any offset left by an earlier drag and shows the picture again, since
            // accepted fruits were hidden.
            fruitImages.get(nameIndex).setTranslationX(0f);
            fruitImages.get(nameIndex).setTranslationY(0f);
            fruitImages.get(nameIndex).setVisibility(View.VISIBLE);

            ((ImageRequestBuilder2) Glide.with(this))
                    .load(AppConstants.getFruitImage(currentNameIndex))
                    .S()
                    .into(fruitImages.get(nameIndex));
        }


        // start animation
        LocaleUtils.loopCounter = 0;
        // Each picture fades in over 100 ms while moving 15 px up-left and back over the next 100
        // ms; starts are staggered by 100 ms, so picture 9 begins at 800 ms.
        for (int i = 0; i < fruitImages.size(); i++) {
            if (LocaleUtils.loopLimitReached()) break ;
            AnimationSet animationZoomInAnimationSet = new AnimationSet(true);
            AlphaAnimation fadeInAnimation =  new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation .setDuration(100);

            TranslateAnimation translateAnimation1 = new TranslateAnimation(
                    0.0f, -15.0f, 0.0f, -15.0f);
            TranslateAnimation translateAnimation2 = new TranslateAnimation(
                    -15.0f, 0.0f, -15.0f, 0.0f);
            translateAnimation1.setDuration(100);
            translateAnimation2.setDuration(100);
            translateAnimation2.setStartOffset(100);


            animationZoomInAnimationSet.addAnimation(fadeInAnimation);
            animationZoomInAnimationSet.addAnimation(translateAnimation1);
            animationZoomInAnimationSet.addAnimation(translateAnimation2);
            animationZoomInAnimationSet.setStartOffset(i*100L);

            fruitImages.get(i).startAnimation(animationZoomInAnimationSet);


                // Only the last picture's animation set gets the end listener, so that callback
                // runs after the whole board has appeared.
                if ( i == fruitImages.size()-1){
                    animationZoomInAnimationSet.setAnimationListener(new AnimationEndListener(4,this));
                }


        }

        //PLAY DIRECTION
        audioPlayer = SoundManager.getInstance();
        // The directions sound is played in the current language, with a callback object attached.
        audioPlayer.play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_fill_the_cart_with_order), new TaggedWrapper(19,this));


    }
    /**
     * At most one idle countdown runs at a time; stopAnimations() cancels it and sets it back to
     * null.
     */
    public IdleCountdownTimer hintTimer = null;

    // Starts the idle countdown unless one is already running
    public final void startHintTimer() {
        // Calling this while a timer is already running has no effect, so repeated misses do not
        // restart the countdown.
        if (hintTimer == null) {
            hintTimer = new IdleCountdownTimer(24, this);
            hintTimer.start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == finishButton.getId()) {
            // Setting the flag before finish() makes onStop() skip
            // AdInterstitialHelper.onAppStop() for this exit.
            hasPendingAction = true;
            SoundPlayer.play(view, R.raw.click_effect);
            finish();
        }

    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits_shopping);
        // The view lookups below are skipped when the app container is not ready: the splash
        // screen is started instead and this activity ends.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }




        parentContent = (ConstraintLayout)findViewById(R.id.fruits_shopping_layout_parent_content);
        basketGroup = (ConstraintLayout)findViewById(R.id.fruits_shopping_basket_group);
        adsContent = (FrameLayout)findViewById(R.id.fruits_shopping_ads_content);
        basketImage = (ImageView) findViewById(R.id.fruits_shopping_image_basket);
        fruitsNameContent= findViewById(R.id.fruits_shopping_name_content);
        fruitImage1= findViewById(R.id.fruits_shopping_image_1);
        fruitImage2= findViewById(R.id.fruits_shopping_image_2);
        fruitImage3= findViewById(R.id.fruits_shopping_image_3);
        fruitImage4= findViewById(R.id.fruits_shopping_image_4);
        fruitImage5= findViewById(R.id.fruits_shopping_image_5);
        fruitImage6= findViewById(R.id.fruits_shopping_image_6);
        fruitImage7= findViewById(R.id.fruits_shopping_image_7);
        fruitImage8= findViewById(R.id.fruits_shopping_image_8);
        fruitImage9= findViewById(R.id.fruits_shopping_image_9);
        checkImage1= findViewById(R.id.fruits_shopping_image_check_1);
        checkImage2= findViewById(R.id.fruits_shopping_image_check_2);
        checkImage3= findViewById(R.id.fruits_shopping_image_check_3);
        checkImage4= findViewById(R.id.fruits_shopping_image_check_4);
        checkHelpImage1= findViewById(R.id.fruits_shopping_image_check_help_1);
        checkHelpImage2= findViewById(R.id.fruits_shopping_image_check_help_2);
        checkHelpImage3= findViewById(R.id.fruits_shopping_image_check_help_3);
        checkHelpImage4= findViewById(R.id.fruits_shopping_image_check_help_4);
        nameLabel1= findViewById(R.id.fruits_shopping_name_1);
        nameLabel2= findViewById(R.id.fruits_shopping_name_2);
        nameLabel3= findViewById(R.id.fruits_shopping_name_3);
        nameLabel4= findViewById(R.id.fruits_shopping_name_4);
        inBasketImage1= findViewById(R.id.fruits_shopping_image_inbasket_1);
        inBasketImage2= findViewById(R.id.fruits_shopping_image_inbasket_2);
        inBasketImage3= findViewById(R.id.fruits_shopping_image_inbasket_3);
        inBasketImage4= findViewById(R.id.fruits_shopping_image_inbasket_4);
        touchView  = findViewById(R.id.touch);
        mkoalaImage  = findViewById(R.id.fruits_shopping_mkoala);

        finishButton = findViewById(R.id.finish);
        finishButton.setOnClickListener(this);
        // The activity is the single touch listener for the cover view and all nine pictures, and
        // onTouch() tells them apart by id.
        touchView.setOnTouchListener(this);

        fruitImage1.setOnTouchListener(this);
        fruitImage2.setOnTouchListener(this);
        fruitImage3.setOnTouchListener(this);
        fruitImage4.setOnTouchListener(this);
        fruitImage5.setOnTouchListener(this);
        fruitImage6.setOnTouchListener(this);
        fruitImage7.setOnTouchListener(this);
        fruitImage8.setOnTouchListener(this);
        fruitImage9.setOnTouchListener(this);

        // Flush flag before set
        hasPendingAction = false;
        initialized = true;

        handler = new Handler();
        // A delayed task is posted one second after creation; onDestroy() removes anything still
        // queued on this handler.
        handler.postDelayed(new TaskRunnable(14, this), 1000);

        ImageLoader.load(R.drawable.mekoala, (ImageRequestBuilder2) Glide.with(this))
                .into(mkoalaImage);
        ImageLoader.load(R.drawable.basket, (ImageRequestBuilder2) Glide.with(this))
                .into(basketImage);

        // set  UI
        if (LocaleUtils.getLanguage(this).equals("ar")) {
            // Arabic lays the shopping-list row out right to left, and every other language left
            // to right.
            fruitsNameContent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)    ;
        }else {
            fruitsNameContent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)   ;
        }
        // Builds the key passed to saveActivity from the resource entry name of the
        // fruits-shopping icon.
        String currentMainIcon = ErrorLogger2.buildKey(
                getResources().getResourceEntryName(R.drawable.main_icon_fruits_shopping_ar),3,0);

        // On recreation the stored progress id is kept from the bundle, and on a first start it is
        // taken from the new session, so a restored activity keeps writing to the same progress
        // record.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
             dataSession = AppContainer.get(this)
                    .getProgressDao()
                    .saveActivity(AppConstants.getFruitsCount(), this, currentMainIcon
                           );
           } else {
             dataSession = AppContainer.get(this)
                    .getProgressDao()
                    .saveActivity(AppConstants.getFruitsCount(), this, currentMainIcon
                    );
            progressId = dataSession.getId();
        }

        // SET IMAGE
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this))
                .into(finishButton);


        // Add callback for back button
        pendingTask = new BackPressHandler(this, 4);
        // Back presses go to this callback, which is bound to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, pendingTask);

    }






    @Override
    public final void onDestroy() {


        // Remove Code in Handler
        if (handler !=null)
            handler.removeCallbacksAndMessages(null);

        if (audioPlayer != null) {
            audioPlayer = null;
        }
        // remove Ads banner
        Ads_Banner_View.remove_ads(adsContent);

        // Queued handler tasks are removed and the player reference and banner are released before
        // the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    public final void onPause() {

        // Stops the basket movement and hint timer, pauses the banner and sound, and cancels
        // pendingTask5 so that nothing fires while the activity is in the background.
        stopAnimations();
        // pause Ads banner
        Ads_Banner_View.onpasue(adsContent);

        if (pendingTask5 != null) {
            pendingTask5.cancel();
            pendingTask5 = null;
        }
        if(audioPlayer != null) {
         audioPlayer.pause();
        }

        super.onPause();
    }

    @Override
    public final void onRestart() {

        AdInterstitialHelper.onAppRestart();

        // Clears the flag set by the finish button so that the next onStop() reports the app stop
        // again.
        hasPendingAction = false;

        super.onRestart();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // resume Ads banner
        Ads_Banner_View.onresume_ads(adsContent);

        // Each resume starts a fresh round, so coming back from the background reshuffles the
        // board and empties the basket.
        setupRound();
        }



    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate() under the same key.
        outState.putInt("id_progress",progressId);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {

        // Check if button or menu is presently pressed
        if (!hasPendingAction) {
            // This hook runs only when the stop did not come from the finish button.
            AdInterstitialHelper.onAppStop();
        }

        super.onStop();

    }




    @Override
    public final boolean onTouch(View v, MotionEvent event) {


        /*
         * to make sure move only one catch at the time
         */
        if ((v.getId() != touchView.getId())) {

            // Pictures cannot be moved while dragEnabled is false; the final return true still
            // consumes those touches.
            if (dragEnabled){
            // The first picture touched claims the drag, and touches on any other id fall through
            // until activeViewId is cleared on release or cancel.
            if (activeViewId == 0) activeViewId = v.getId();
            if (v.getId() == activeViewId) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        stopAnimations();
                        // The grab point is the bottom centre of the view: for a 100×100 picture
                        // touched at local (30, 40), the first move shifts it by (−20, −60), so
                        // the fruit then sits just above the finger.
                        lastX = ((float)v.getWidth()/2);
                        lastY = v.getHeight();

                        return true;
                    case MotionEvent.ACTION_POINTER_DOWN:

                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Event coordinates are relative to the view, so the difference from
                        // lastX/lastY is the distance needed to bring the grab point back under
                        // the finger.
                        v.setX(v.getX() + event.getX() - lastX);
                        v.setY(v.getY() + event.getY() - lastY);

                        return true;
                    case MotionEvent.ACTION_UP:


                        // Pictures tagged "false" are not on the list and are always sent back,
                        // whatever the drop point.
                        if (!v.getTag().toString().equals("false")) {

                            // The drop point is the screen position where the finger was lifted.
                            Point FruitImageLocation = new Point((int) event.getRawX(),
                                    (int) event.getRawY());

                            // position of basket
                            int[] basketGroupShowLocation = {defaultState,defaultState};
                            // The basket's screen rectangle runs from its top-left corner to that
                            // corner plus its width and height; for example, a 300×200 basket at
                            // (400, 800) accepts raw x from 400 to 700 and y from 800 to 1000,
                            // edges included.
                            basketGroup.getLocationOnScreen(basketGroupShowLocation);

                            ConstraintLayout basketGroupShowPosition = null;
                            Point basketGroupShowPositionAdjust = new Point(
                                    basketGroupShowLocation[0],
                                    basketGroupShowLocation[1]);

                            basketGroupShowLocation = new int[]{basketGroupShowPositionAdjust .x+  basketGroup.getWidth(),
                                    basketGroupShowPositionAdjust .y +  basketGroup.getHeight()};

                            Point PaperPositionTop = basketGroupShowPositionAdjust;
                            Point PaperPositionBottom = new Point(basketGroupShowLocation[0],basketGroupShowLocation[1]);

                            // The test uses the finger's raw screen position, not the picture's
                            // bounds, so only the point where the finger lifted decides the drop.
                            if (FruitImageLocation.x >= PaperPositionTop.x
                                    && FruitImageLocation.x <= PaperPositionBottom.x
                                    && FruitImageLocation.y >= PaperPositionTop.y
                                    && FruitImageLocation.y <= PaperPositionBottom.y) {
                                basketGroupShowPosition = basketGroup;
                            }


                            // Any listed fruit is accepted, in any order; its tag gives the
                            // 0-based fruit index used for the image, the sound and the progress
                            // record.
                            if (basketGroupShowPosition!= null) {
                                //now in case correct box
                                int targetID = Integer.parseInt(v.getTag().toString());

                                    // loop for set state of check points
                                    LocaleUtils.loopCounter = 0;
                                    // Finds the list entry whose tag equals the picture's tag and
                                    // shows the tick there; setting i to 10 ends the loop after
                                    // the first match.
                                    for (int i = 0; i < checkImages.size(); i++) {
                                        if (LocaleUtils.loopLimitReached()) break ;

                                        if (checkImages.get(i).getTag().equals(v.getTag())) {
                                            ((ImageRequestBuilder2) Glide.with(this))
                                                    .load(R.drawable.ic_circl_true_24)
                                                    .into(checkImages.get(i));
                                            i = 10;
                                        }

                                    }

                                    ((ImageRequestBuilder2) Glide.with(this))
                                            .load(AppConstants.getFruitImage(targetID))
                                            .S()

                                            .into(basketImages.get(collectedCount));

                                    // The slot index is read before the increment, so drops fill
                                    // slots 0 to 3 in order; with four listed fruits on the board
                                    // the index never goes past 3.
                                    basketImages.get(collectedCount).setVisibility(View.VISIBLE);
                                    collectedCount++;
                                // The fourth correct drop ends the round: the result and
                                // mistakeCount are saved, dragging stays off, and the fruit's sound
                                // plays with a callback. Earlier drops record a single answer and
                                // re-enable dragging.
                                if (collectedCount == 4) {
                                    AppContainer.get(this).getLanguageDao().updateProgressScore(
                                            progressId,
                                            targetID,
                                            this, mistakeCount);
                                    // mistakeCount counts the missed drops made while exactly two
                                    // fruits were in the basket. It is reset once stored.
                                    mistakeCount = 0;
                                    // Dragging stays off after the last fruit, and the sound is
                                    // played with a callback object attached.
                                    dragEnabled = false;

                                    v.setVisibility(View.INVISIBLE);

                                    // play voice when true
                                    audioPlayer.play(this, AppConstants.getFruitSound(targetID), new DelegatingCallback(21, this));



                                } else {
                                    // A non-final drop records one answer, hides the dropped
                                    // picture, plays that fruit's name and restarts the hint
                                    // countdown if none is running.
                                    AppContainer.get(this).getLanguageDao().updateProgress(
                                            progressId,
                                            targetID,
                                            this);

                                    dragEnabled = true;
                                    v.setVisibility(View.INVISIBLE);
                                    audioPlayer.play(this, AppConstants.getFruitSound(targetID));

                                    startHintTimer();
                                }
                            }else {
                                // A listed fruit dropped outside the basket goes back to its place
                                // and dragging stays allowed.
                                startHintTimer();

                                dragEnabled = true;


                                // Only a miss made with exactly two fruits collected adds to
                                // mistakeCount.
                                if (collectedCount == 2)
                                    mistakeCount++;

                                resetViewPosition(v);

                            }

                        } else {
                            // Dragging a picture that is not on the list gets the same treatment
                            // as a drop outside the basket: a possible mistake, the hint timer,
                            // and a return to its place.
                            if (collectedCount == 2)
                                mistakeCount++;
                            startHintTimer();
                            dragEnabled = true;

                            resetViewPosition(v);

                        }
                        // Releases the drag claim so that the next touch on any picture can start
                        // a new drag.
                        activeViewId = 0;

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture returns the picture without changing dragEnabled or
                        // the round state.
                        resetViewPosition(v);


                        activeViewId = 0;
                        return true;
                    default:

                        break;
                }
            }
                        }

        }
        // All touches are reported as handled, including those on touchView and those ignored
        // while dragging is off or another picture is claimed.
        return true;
    }

}
