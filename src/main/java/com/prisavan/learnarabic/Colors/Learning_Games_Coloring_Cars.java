/*
 * Runs a colour-matching parking game: six cars, each tinted with one of six colours drawn at
 * random from eleven, must be dragged onto the parking slot whose tag, background and label carry
 * the same colour. onCreate binds the views and opens a progress record, and every onResume calls
 * resetGame to deal a fresh round into the shared slot, label and car lists. onTouch moves one car
 * at a time and tests where it is dropped against the slot hit boxes. On a match it locks the car
 * in place and records the answer with the count of repeated misses, and six matches end the
 * round. Lifecycle methods pause the car animators, stop sound and cancel the idle timer, and
 * onStop shows an exit interstitial unless the finish button has set hasPendingAction.
 */
package com.prisavan.learnarabic.Colors;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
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
import unnamed.LocalizedActivity;
import unnamed.SoundManager;
import unnamed.ImageLoader;
import unnamed.TaskRunnable;
import unnamed.TaggedDispatcher;
import unnamed.LocaleUtils;
import unnamed.ErrorLogger2;
import unnamed.BackPressHandler;
import unnamed.CloudEmitter;
import unnamed.AppConstants;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;
import unnamed.CarHolder;

/**
 * Registered as the touch listener for all six car images and the touch area, and as the click
 * listener for the finish button, so onTouch and onClick tell the sources apart by view id.
 */
public class Learning_Games_Coloring_Cars extends LocalizedActivity implements View.OnTouchListener,
        View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Point inside the dragged car, in the car's own coordinates, that stays under the finger; set
     * on ACTION_DOWN and subtracted on every ACTION_MOVE.
     */
    public float touchOffsetY;
    public float touchOffsetX;
    /**
     * Cars parked correctly in the current round; resetGame zeroes it, and the drop that makes it
     * 6 takes the final-car branch in onTouch.
     */
    public int matchedCount;
    /**
     * Six parking slot views in slot order; each slot's tag holds its colour id as a String, which
     * a dropped car's carId is compared against.
     */
    public ArrayList backgroundViews;
    public ArrayList carImages;
    /**
     * Label views in the same slot order as backgroundViews, so index i names the colour of slot
     * i.
     */
    public ArrayList labelViews;
    /**
     * One CarHolder per car at index 0..5; that index is also the Integer tag on the car view,
     * which onTouch uses to get from a touched view back to its holder.
     */
    public ArrayList carHolders;
    /**
     * Created by animateToParking, then stopped and cleared in onStop.
     */
    public CloudEmitter carAnimator;
    public Image_View_Width_Same_Height_By_Width_Default finishButton;
    public FrameLayout adsContainer;
    public ProgressRecord gameRecord;
    public final String lottieIdKey = "id_lottieAnimationview";
    public ConstraintLayout parentLayout;
    public LottieAnimationView lottieView;
    /**
     * Id of the car being dragged, 0 when none; while set, touches on other cars are ignored until
     * ACTION_UP or ACTION_CANCEL clears it.
     */
    public int dragViewId = 0;
    /**
     * Null whenever no countdown is pending, which is what lets startIdleTimer create a new one.
     */
    public IdleCountdownTimer idleTimer = null;
    /**
     * onTouch ignores every touch on the cars while this is false.
     */
    public boolean dragEnabled = false;
    /**
     * Colour id, as a String, of the car last dropped on a wrong slot, or empty when none;
     * wrongAttempts counts further misses with that same colour and is handed to recordAnswer on
     * the next correct drop.
     */
    public String lastWrongColor = "";
    public int wrongAttempts;
    /**
     * startIdleTimer creates no timer while this is above zero.
     */
    public int idleCounter;

    public VerticalTextView labelView1;
    public ImageView carImage1;
    public VerticalTextView labelView2;
    public ImageView carImage2;
    public VerticalTextView labelView3;
    public ImageView carImage3;
    public VerticalTextView labelView4;
    public ImageView carImage4;
    public VerticalTextView labelView5;
    public ImageView carImage5;
    public VerticalTextView labelView6;
    public ImageView carImage6;
    public View backgroundView1;
    public View backgroundView2;
    public View backgroundView3;
    public View backgroundView4;
    public View backgroundView5;
    public View backgroundView6;
    public View touchArea;

    public static void animateToParking(Learning_Games_Coloring_Cars c) {
        // Builds an animator from the layout pivot towards the fifth parking spot and hands it to the cloud emitter
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("x", c.parentLayout.getPivotX(), c.backgroundView5.getX());
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", c.parentLayout.getPivotY(), c.backgroundView5.getY());
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(c.parentLayout, pvhX, pvhY);
        // With RESTART mode and a repeat count of 1 the move from pivot to slot runs twice, 1500
        // ms each time.
        animator.setDuration(1500L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(1);

        // The emitter's int argument is 1.2 times the finish button width, truncated; a 100 px
        // button gives 120.
        c.carAnimator = new CloudEmitter(c.parentLayout, c.parentLayout.getChildCount(),
                0.0F, 0.0F, 45,
                (int) (c.finishButton.getWidth() * 1.2), animator, c);
    }

    /**
     * Deals a new round and runs on every onResume, so returning to the activity throws away a
     * round in progress. The four lists are filled only when null or empty, so after the first
     * call the same holders and views are reused and only their state is reset.
     */
    public final void resetGame() {
        LocaleUtils.applyLocale(this);
        lastWrongColor = "";
        wrongAttempts = 0;
        matchedCount = 0;

        if (backgroundViews == null || backgroundViews.isEmpty()) {
            backgroundViews = new ArrayList();
            backgroundViews.add(backgroundView1);
            backgroundViews.add(backgroundView2);
            backgroundViews.add(backgroundView3);
            backgroundViews.add(backgroundView4);
            backgroundViews.add(backgroundView5);
            backgroundViews.add(backgroundView6);
        }
        if (labelViews == null || labelViews.isEmpty()) {
            labelViews = new ArrayList();
            labelViews.add(labelView1);
            labelViews.add(labelView2);
            labelViews.add(labelView3);
            labelViews.add(labelView4);
            labelViews.add(labelView5);
            labelViews.add(labelView6);
        }
        if (carImages == null || carImages.isEmpty()) {
            carImages = new ArrayList();
            carImages.add(carImage1);
            carImages.add(carImage2);
            carImages.add(carImage3);
            carImages.add(carImage4);
            carImages.add(carImage5);
            carImages.add(carImage6);
        }
        if (carHolders == null || carHolders.isEmpty()) {
            carHolders = new ArrayList();
            carHolders.add(new CarHolder(carImage1));
            carHolders.add(new CarHolder(carImage2));
            carHolders.add(new CarHolder(carImage3));
            carHolders.add(new CarHolder(carImage4));
            carHolders.add(new CarHolder(carImage5));
            carHolders.add(new CarHolder(carImage6));
        }
        // Each loop zeroes LocaleUtils.loopCounter and checks isCancelled on every pass; keep the
        // two together when adding loops.
        LocaleUtils.loopCounter = 0;
        // Hides every car, sets its state back to 0 so the touch area will not restart it, and
        // undoes the scale, rotation and y position left by an earlier match.
        for (int i = 0; i < carHolders.size() && !LocaleUtils.loopLimitReached(); i++) {
            ((CarHolder) carHolders.get(i)).state = 0;
            ((CarHolder) carHolders.get(i)).carView.setVisibility(View.INVISIBLE);
            ((CarHolder) carHolders.get(i)).carView.setScaleX(1.0F);
            ((CarHolder) carHolders.get(i)).carView.setScaleY(1.0F);
            ((CarHolder) carHolders.get(i)).carView.setRotation(0.0F);
            ((CarHolder) carHolders.get(i)).carView.setY(0.0F);
        }

        Random rand = new Random();
        int baseValue = AppConstants.BASE_VALUE;
        // ids holds colour numbers 1..11 and levels holds car numbers 1..6; both are 1-based and
        // shifted down by one when drawn.
        ArrayList ids = new ArrayList(11);
        ArrayList levels = new ArrayList(6);
        LocaleUtils.loopCounter = 0;
        for (int i = 1; i <= 11 && !LocaleUtils.loopLimitReached(); i++) {
            if (i < 7) {
                levels.add(i);
            }
            ids.add(i);
        }
        LocaleUtils.loopCounter = 0;
        // Pick six random colours and assign each to a random car and parking slot
        int slot = 0;
        // Each pass removes one colour and one car, so eleven colours fall to five after six
        // passes, exactly matching the six cars; slot runs 0..5 in order while the car index is
        // random. Example: rand1 = 3 takes colour 4 (colorId 3) and rand2 = 0 takes car 1 (carIdx
        // 0), so car 0 gets carId 3 and slot 0 gets tag "3" with that colour's background and
        // name.
        while (ids.size() > 5 && !LocaleUtils.loopLimitReached()) {
            int rand1 = rand.nextInt(ids.size());
            int rand2 = rand.nextInt(levels.size());
            int colorId = ((Integer) ids.remove(rand1)) - 1;
            int carIdx = ((Integer) levels.remove(rand2)) - 1;
            int colorInt = Color.parseColor(AppConstants.getColorHex(colorId));
            ((CarHolder) carHolders.get(carIdx)).carId = colorId;

            // The car view's tag is its Integer index into carHolders, while the slot's tag is the
            // colour id as a String; onTouch casts and compares with exactly these types.
            ImageRequestBuilder2 glideReq = (ImageRequestBuilder2) Glide.with(this);
            int[] palette = AppConstants.PALETTE;
            // colorId can only be 0..10 here, so the tint always comes from palette[colorId].
            ImageLoader.loadTinted(colorId >= 11 ? 0 : palette[colorId], glideReq)
                    .into(((CarHolder) carHolders.get(carIdx)).carView);
            ((CarHolder) carHolders.get(carIdx)).carView.setTag(carIdx);
            ((View) backgroundViews.get(slot)).setTag(String.valueOf(colorId));
            ((View) backgroundViews.get(slot)).setBackgroundColor(colorInt);
            ((TextView) labelViews.get(slot)).setText(AppConstants.colorName(colorId));
            ((TextView) labelViews.get(slot)).setTextColor(colorInt);
            ((CarHolder) carHolders.get(carIdx)).carView.setEnabled(true);
            slot++;
        }

        // Plays the localized instruction for the round, with a TaggedDispatcher built from this
        // activity as its callback.
        SoundManager.getInstance().play(this,
                LocaleUtils.getLocalizedSound(this, R.raw.directions_park_the_car_in_color),
                new TaggedDispatcher(23, this));
    }

    /**
     * Starts at most one idle countdown and does nothing while a timer exists or idleCounter is
     * positive; callers cancel the timer and null the field before a new one can start. The same
     * delay is passed for both timer arguments.
     */
    public final void startIdleTimer() {
        if (idleCounter <= 0 && idleTimer == null) {
            int delay = ErrorLogger2.randomInRange(10001, 10000);
            idleTimer = new IdleCountdownTimer(this, delay, delay, 26);
            idleTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == finishButton.getId()) {
            // Set before finish so that onStop skips the exit interstitial for this deliberate
            // exit.
            hasPendingAction = true;
            SoundPlayer.playClick(v, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_parking);

        // Without an initialized app container the activity hands over to the splash screen and
        // returns before any view is bound, so every view field and list stays null.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        labelView1 = findViewById(R.id.colorparking_text_1);
        labelView2 = findViewById(R.id.colorparking_text_2);
        labelView3 = findViewById(R.id.colorparking_text_3);
        labelView4 = findViewById(R.id.colorparking_text_4);
        labelView5 = findViewById(R.id.colorparking_text_5);
        labelView6 = findViewById(R.id.colorparking_text_6);

        carImage1 = findViewById(R.id.colorparking_car_1);
        carImage2 = findViewById(R.id.colorparking_car_2);
        carImage3 = findViewById(R.id.colorparking_car_3);
        carImage4 = findViewById(R.id.colorparking_car_4);
        carImage5 = findViewById(R.id.colorparking_car_5);
        carImage6 = findViewById(R.id.colorparking_car_6);

        backgroundView1 = findViewById(R.id.colorparking_text_background_1);
        backgroundView2 = findViewById(R.id.colorparking_text_background_2);
        backgroundView3 = findViewById(R.id.colorparking_text_background_3);
        backgroundView4 = findViewById(R.id.colorparking_text_background_4);
        backgroundView5 = findViewById(R.id.colorparking_text_background_5);
        backgroundView6 = findViewById(R.id.colorparking_text_background_6);

        finishButton = findViewById(R.id.finish);
        touchArea = findViewById(R.id.touch);
        touchArea.setOnTouchListener(this);
        // hasPendingAction, progressId, handler and pendingTask are not declared here and come
        // from LocalizedActivity.
        hasPendingAction = false;

        adsContainer = findViewById(R.id.colorparking_ads_content);
        parentLayout = findViewById(R.id.colorparking_layout_parent_content);
        LocaleUtils.applyLocale(this);
        LocaleUtils.applyLocale(this);

        String obfuscatedEntry = ErrorLogger2.buildKey(
                getResources().getResourceEntryName(R.drawable.main_icon_color_parking_ar),
                3, 0);
        // On re-creation progressId is restored from the value that onSaveInstanceState stored,
        // although saveActivity is still called and its record kept in gameRecord; on a first
        // start the id comes from the new record.
        if (savedInstanceState != null) {
            progressId = savedInstanceState.getInt("id_progress");
            ProgressRecord progress = AppContainer.get(this).getProgressDao()
                    .saveActivity(11, this, obfuscatedEntry);
            gameRecord = progress;
        } else {
            ProgressRecord progress = AppContainer.get(this).getProgressDao()
                    .saveActivity(11, this, obfuscatedEntry);
            gameRecord = progress;
            progressId = progress.getId();
        }

        // Empty lists make the first resetGame, run from onResume, fill them from the views bound
        // above.
        backgroundViews = new ArrayList();
        carHolders = new ArrayList();
        carImages = new ArrayList();
        labelViews = new ArrayList();
        carImage1.setOnTouchListener(this);
        carImage2.setOnTouchListener(this);
        carImage3.setOnTouchListener(this);
        carImage4.setOnTouchListener(this);
        carImage5.setOnTouchListener(this);
        carImage6.setOnTouchListener(this);
        finishButton.setOnClickListener(this);
        // The first three labels are drawn rotated counter-clockwise, matching the -90 degree turn
        // given to cars parked in slots 0..2 in onTouch.
        labelView1.rotateClockwise = false;
        labelView2.rotateClockwise = false;
        labelView3.rotateClockwise = false;
        Ads_Banner_View.load_ad_banner_ads(adsContainer, this, null);
        handler = new Handler();
        // Runs TaskRunnable 16 once, one second after creation; onDestroy drops it if it is still
        // pending.
        handler.postDelayed(new TaskRunnable(16, this), 1000L);

        ImageLoader.loadTinted(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this))
                .into(finishButton);
        // Back presses are routed through BackPressHandler, registered with this activity as its
        // lifecycle owner.
        pendingTask = new BackPressHandler(this, 8);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        // Clears pending posts so the delayed TaskRunnable cannot run against a destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContainer);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // carHolders is null only when onCreate returned early to the splash screen.
        if (carHolders != null) {
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < carHolders.size() && !LocaleUtils.loopLimitReached(); i++) {
                if (((CarHolder) carHolders.get(i)).animator != null) {
                    ((CarHolder) carHolders.get(i)).animator.pause();
                }
            }
        }
        SoundManager.getInstance().stopAll();
        // Cancelled and nulled so that startIdleTimer can start a fresh one after the next resume.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }

        Ads_Banner_View.onpasue(adsContainer);
        super.onPause();
    }

    @Override
    public final void onRestart() {
        // Clears the finish flag so that a later stop shows the exit interstitial again.
        AdInterstitialHelper.resetState();
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(adsContainer);
        // Runs after the super call and the ad resume, dealing a new round every time the activity
        // comes to the front.
        resetGame();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        // Only a stop that was not caused by the finish button shows the exit interstitial.
        if (!hasPendingAction) {
            AdInterstitialHelper.showOnExit();
        }

        if (carAnimator != null) {
            carAnimator.stop();
            carAnimator = null;
        }
        super.onStop();
    }

    /**
     * Returns true for every event so the touched view keeps getting the rest of the gesture.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Restart stopped car animations on touch down
        if (v.getId() == touchArea.getId()) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < carHolders.size() && !LocaleUtils.loopLimitReached(); i++) {
                    // Restarts only cars in state 1 that are still enabled, that is not yet
                    // parked, and whose animator is stopped.
                    if (((CarHolder) carHolders.get(i)).state == 1
                            && ((CarHolder) carHolders.get(i)).carView.isEnabled()
                            && !((CarHolder) carHolders.get(i)).animator.isRunning()) {
                        ((CarHolder) carHolders.get(i)).animator.start();
                    }
                }
            }
        }

        // Dragging enabled - attach to first touched view
        else if (dragEnabled) {
            // The first car touched while no drag is active claims the drag.
            if (dragViewId == 0) {
                dragViewId = v.getId();
            }
            if (v.getId() == dragViewId) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        if (idleTimer != null) {
                            idleTimer.cancel();
                            idleTimer = null;
                        }
                        SoundManager.getInstance().play(this, R.raw.carhorn3);

                        // The Integer tag from resetGame maps the view back to its CarHolder; the
                        // position before the drag is kept so a cancelled or failed drop can snap
                        // back.
                        int carIndex = ((Integer) v.getTag()).intValue();
                        ((CarHolder) carHolders.get(carIndex)).animator.pause();
                        ((CarHolder) carHolders.get(carIndex)).originX = v.getX();
                        ((CarHolder) carHolders.get(carIndex)).originY = v.getY();
                        if (idleTimer != null) {
                            idleTimer.cancel();
                            idleTimer = null;
                        }

                        // Grab point: horizontally centred, vertically at the full car height
                        touchOffsetX = v.getWidth() / 2.0F;
                        touchOffsetY = v.getHeight();

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        int carIndex2 = ((Integer) v.getTag()).intValue();
                        ((CarHolder) carHolders.get(carIndex2)).carView.setX(((CarHolder) carHolders.get(carIndex2)).originX);
                        ((CarHolder) carHolders.get(carIndex2)).carView.setY(((CarHolder) carHolders.get(carIndex2)).originY);
                        ((CarHolder) carHolders.get(carIndex2)).animator.resume();
                        dragViewId = 0;
                        break;

                    // Moves the car by the finger's offset from the grab point. Example: car at x
                    // 200, width 80, gives touchOffsetX 40; an event at x 50 moves the car to 210.
                    case MotionEvent.ACTION_MOVE:
                        float x = v.getX();
                        v.setX(x + event.getX() - touchOffsetX);

                        float y = v.getY();
                        v.setY(y + event.getY() - touchOffsetY);
                        break;

                    // The drop point is the finger's position on the screen.
                    case MotionEvent.ACTION_UP:

                        // Raw coordinates are screen-based, the same frame that
                        // getLocationOnScreen gives for the slots below.
                        int touchX = (int) event.getRawX();
                        int touchY = (int) event.getRawY();
                        View view = null;
                        // Each slot's hit box is widened by a quarter of the car size on each
                        // side, and extended below by a third of the first slot's height.
                        // Example: car 80x160 and slot at (300, 500) sized 100x120 give x 280..420
                        // and y 460..700.
                        int w = v.getWidth() / 4;
                        int h = v.getHeight() / 4;
                        // Find the enabled parking spot under the drop point, with a tolerance margin
                        LocaleUtils.loopCounter = 0;
                        // The first enabled slot whose widened box contains the point wins; later
                        // slots are not tested.
                        for (int i6 = 0; i6 != backgroundViews.size() && !LocaleUtils.loopLimitReached(); i6++) {
                            View relativeLayout = (View) backgroundViews.get(i6);
                            if (relativeLayout.isEnabled()) {
                                int[] loc = {0, 0};
                                relativeLayout.getLocationOnScreen(loc);
                                Point pLT = new Point(loc[0] - w, loc[1] - h);
                                Point pRB = new Point(loc[0] + relativeLayout.getWidth() + w, loc[1] + relativeLayout.getHeight() + h);
                                pRB.y += ((View) backgroundViews.get(0)).getHeight() / 3;
                                if (touchX >= pLT.x && touchX <= pRB.x && touchY >= pLT.y && touchY <= pRB.y) {
                                    view = relativeLayout;
                                    break;
                                }
                            }
                        }
                        int carIndex3 = ((Integer) v.getTag()).intValue();
                        if (view != null) {
                            String tag = view.getTag().toString();
                            // Compares the slot's String tag with the car's carId turned into a
                            // String.
                            boolean matches = tag.equals(String.valueOf(((CarHolder) carHolders.get(carIndex3)).carId));
                            String lastWrong = lastWrongColor;
                            if (matches) {
                                // The miss count is cleared unless the last wrong drop used this
                                // same colour, so repeated misses with one car last until this
                                // correct drop records them. Example: colour 4 missed three times
                                // leaves lastWrongColor "4" and wrongAttempts at 0, 1, 2 in turn;
                                // the correct drop then records 2.
                                if (lastWrong.equals("") || !lastWrongColor.equals(String.valueOf(((CarHolder) carHolders.get(carIndex3)).carId))) {
                                    wrongAttempts = 0;
                                    lastWrongColor = "";
                                }
                                ((CarHolder) carHolders.get(carIndex3)).carView.setEnabled(false);
                                // The car was just disabled so the touch area will not restart it,
                                // and its y now snaps to the slot's.
                                v.setY(view.getY());
                                int carIdx = ((Integer) v.getTag()).intValue();
                                String id = String.valueOf(((CarHolder) carHolders.get(carIdx)).carId);

                                // The slot whose tag equals the car's colour is the matched slot,
                                // since the six colours differ. For slots 0..2 the car turns -90
                                // degrees with x at the slot's left plus one car width; for the
                                // others it turns 90 degrees with x at the slot's right minus two
                                // widths. Example: with a car width of 80, left 100 gives x 180
                                // and right 900 gives x 740.
                                for (int k = 0; k < backgroundViews.size() && !LocaleUtils.loopLimitReached(); k++) {
                                    if (((View) backgroundViews.get(k)).getTag().toString().equals(id)) {
                                        if (k < 3) {
                                            v.setRotation(-90.0F);
                                            v.setX(view.getLeft() + v.getWidth());
                                        } else {
                                            v.setX((view.getRight() - v.getWidth()) - v.getWidth());
                                            v.setRotation(90.0F);
                                        }
                                    }
                                }
                                ((CarHolder) carHolders.get(carIdx)).animator.removeAllListeners();
                                ((CarHolder) carHolders.get(carIdx)).animator.cancel();

                                // The animator's listeners were removed just before it was
                                // cancelled, so the cancel fires none of their end callbacks; the
                                // count then decides whether this was the last of the six cars.
                                matchedCount++;

                                // The final car starts no idle timer; the colour sound runs with a
                                // TaggedWrapper built from this activity as its callback.
                                if (matchedCount == 6) {
                                    AppContainer.get(this).getProgressDao().recordAnswer(
                                            progressId, ((CarHolder) carHolders.get(carIdx)).carId, this, wrongAttempts);
                                    wrongAttempts = 0;
                                    PropertyValuesHolder scaleXpv = PropertyValuesHolder.ofFloat("scaleX", 1.2F);
                                    PropertyValuesHolder scaleYpv = PropertyValuesHolder.ofFloat("scaleY", 1.2F);
                                    ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v, scaleXpv, scaleYpv);
                                    scaleAnim.setDuration(500L);
                                    scaleAnim.start();
                                    SoundManager.getInstance().play(this,
                                            AppConstants.colorSound(((CarHolder) carHolders.get(carIdx)).carId),
                                            new TaggedWrapper(21, this));
                                } else {
                                    // Restarts the idle countdown that ACTION_DOWN cancelled.
                                    startIdleTimer();
                                    PropertyValuesHolder scaleXpv = PropertyValuesHolder.ofFloat("scaleX", 1.2F);
                                    PropertyValuesHolder scaleYpv = PropertyValuesHolder.ofFloat("scaleY", 1.2F);
                                    ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v, scaleXpv, scaleYpv);
                                    scaleAnim.setDuration(500L);
                                    scaleAnim.start();
                                    SoundManager.getInstance().play(R.raw.dinin2,
                                            AppConstants.colorSound(((CarHolder) carHolders.get(carIdx)).carId), this);
                                    // The answer is recorded with the miss count before that count
                                    // is cleared for the next car.
                                    AppContainer.get(this).getProgressDao().recordAnswer(
                                            progressId, ((CarHolder) carHolders.get(carIdx)).carId, this, wrongAttempts);
                                    wrongAttempts = 0;
                                }
                            } else {
                                // A second or later miss with the same colour raises the count; a
                                // miss with a new colour makes it the tracked colour and starts
                                // the count at 0.
                                if (lastWrong.equals(String.valueOf(((CarHolder) carHolders.get(carIndex3)).carId))) {
                                    wrongAttempts++;
                                } else {
                                    lastWrongColor = String.valueOf(((CarHolder) carHolders.get(carIndex3)).carId);
                                    wrongAttempts = 0;
                                }
                                ((CarHolder) carHolders.get(carIndex3)).carView.setX(((CarHolder) carHolders.get(carIndex3)).originX);
                                ((CarHolder) carHolders.get(carIndex3)).carView.setY(((CarHolder) carHolders.get(carIndex3)).originY);
                                ((CarHolder) carHolders.get(carIndex3)).animator.resume();
                                startIdleTimer();
                            }
                        } else {
                            ((CarHolder) carHolders.get(carIndex3)).carView.setX(((CarHolder) carHolders.get(carIndex3)).originX);
                            ((CarHolder) carHolders.get(carIndex3)).carView.setY(((CarHolder) carHolders.get(carIndex3)).originY);
                            ((CarHolder) carHolders.get(carIndex3)).animator.resume();
                        }
                        // Releases the drag lock whatever the drop outcome. A drop outside every
                        // slot snaps back the same way as a wrong slot but starts no idle timer.
                        dragViewId = 0;
                        break;
                }
            }
        }
        return true;
    }
}
