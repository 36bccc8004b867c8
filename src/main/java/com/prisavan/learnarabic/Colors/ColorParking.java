/*
 * Runs a color-matching game in which six car images are dragged into six colored parking slots,
 * each labeled with a color name. setupBoard runs on every resume and reshuffles the board: it
 * picks six of eleven colors at random and pairs each color with one slot and one car. onTouch
 * drags only the car touched first, tests the drop point against the slots' enlarged screen
 * bounds, and then either parks and rotates the car or snaps it back. Each correct drop saves a
 * score with the count of repeated wrong tries, and the sixth parked car ends the round. The
 * lifecycle methods pause or cancel car animators, the hint timer, the banner and the widget
 * animation, and keep the progress id across recreation.
 */
package com.prisavan.learnarabic.Colors;

import base.BaseActivity;

import db.AppDatabase;

import core.Level;
import core.LevelDao;
import core.WidgetAnimation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.s2_2;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.SplashActivity;

import palette.ColorPalette;

import tasks.DelayedTask;

import util.Utils;

import java.util.ArrayList;
import java.util.Random;

import parking.ColorCard;

import timers.HintTimer;

import helper.AppHelper;
import helper.ImageRequests;

import v4.ClickAction;

import sound.SoundPlayer;

import banner.BannerAds;

import ads.InterstitialAds;

import callbacks.GameCallback;

/**
 * The activity is its own touch listener for every car and the show button, and its own click
 * listener for the root image box.
 */
public class ColorParking extends BaseActivity implements View.OnTouchListener, View.OnClickListener
{
    public FrameLayout mBannerLayout;
    public Image_View_Width_Same_Height_By_Width_Default mImageRootBox;
    public View slot1, slot2, slot3, slot4, slot5, slot6, btn_show;

    public ImageView car1,car2,car3,car4,car5,car6;

    /**
     * Counts cars dropped on their matching slot since the last setupBoard; reaching 6 ends the
     * round.
     */
    public int parkedCount;

    public VerticalTextView colorLabel1,colorLabel2,colorLabel3,colorLabel4,colorLabel5,colorLabel6;

    /**
     * These lists are index-aligned: slot k, label k and the color chosen in setupBoard's k-th
     * draw belong together.
     */
    public ArrayList<View> mImageSlots;
    public ArrayList<VerticalTextView> colorCodes;
    public ArrayList<ImageView> cars;


    /**
     * Wraps each car view with its animator, saved drag origin, state and assigned color index; a
     * car view's tag is its index in this list.
     */
    public ArrayList<ColorCard> cars4;

    public ConstraintLayout main_view_cons;


    /**
     * Threshold for hintBlocker: hints are suppressed only while hintBlocker is above this value.
     */
    public static final int DEFAULT_VALUE = 0;
    public WidgetAnimation mWidgetAnimation;
    public Level myDb;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492910);


        // Returns before any view lookup, so none of the fields below are set when the database is
        // not ready.
        if (!AppDatabase.isReady(this)) {
            startActivity(new Intent(this,SplashActivity.class));
            finish();
            return;
        }


        colorLabel1=(VerticalTextView)   findViewById(2131296605);
        colorLabel2=(VerticalTextView)   findViewById(2131296606);
        colorLabel3=(VerticalTextView)   findViewById(2131296607);
        colorLabel4=(VerticalTextView)   findViewById(2131296608);
        colorLabel5=(VerticalTextView)   findViewById(2131296609);
        colorLabel6=(VerticalTextView)   findViewById(2131296610);

        car1= (ImageView) findViewById(2131296598);
        car2=(ImageView)  findViewById(2131296599);
        car3=(ImageView)  findViewById(2131296600);
        car4=(ImageView)  findViewById(2131296601);
        car5=(ImageView)  findViewById(2131296602);
        car6=(ImageView)  findViewById(2131296603);

        slot1=findViewById(2131296611);
        slot2=findViewById(2131296612);
        slot3=findViewById(2131296613);
        slot4=findViewById(2131296614);
        slot5=findViewById(2131296615);
        slot6=findViewById(2131296616);
        mImageRootBox = (Image_View_Width_Same_Height_By_Width_Default) findViewById(2131296750);
        btn_show        = findViewById(2131297373);

        btn_show.setOnTouchListener(this);

        adShowing = false;
        mBannerLayout = (FrameLayout) findViewById(2131296597);
        main_view_cons = (ConstraintLayout) findViewById(2131296604);
        AppHelper.prepareWindow(this);


        AppHelper.prepareScreen(this);

        String name    = getResources().getResourceEntryName(2131231442);

        name = s2_2.q(name, 3, 0);

        // After recreation the progress id comes from the saved bundle rather than from the level
        // record, so progress made in this activity survives a rotation.
        if(savedInstanceState != null)
        {
            progressId = savedInstanceState.getInt("id_progress");

            LevelDao levelDao = AppDatabase.getInstance(this).levelDao();
            int mode = ColorPalette.mode;
            myDb=levelDao.getLevel(11,this,name);
        }
        else
        {
            LevelDao levelDao = AppDatabase.getInstance(this).levelDao();
            int mode = ColorPalette.mode;
            myDb=levelDao.getLevel(11,this,name);
            progressId=myDb.getProgressId();
        }

        car1.setOnTouchListener(this);
        car2.setOnTouchListener(this);
        car3.setOnTouchListener(this);
        car4.setOnTouchListener(this);
        car5.setOnTouchListener(this);
        car6.setOnTouchListener(this);

        mImageRootBox.setOnClickListener(this);

        // Only the first three labels are changed, matching the slots at indexes 0 to 2 that
        // onTouch treats as the left side.
        colorLabel1.topDown = false;
        colorLabel2.topDown = false;
        colorLabel3.topDown = false;

        new Handler().postDelayed(new DelayedTask(20, this), 1000);

        ((ImageRequests) c_2.b(this).e(this)).x(2131231036).I(mImageRootBox);
        r().a(this, new androidx.fragment.app.D_2(this,true,19));
    }

    @Override
    public final void onPause()
    {
        // cars4 is built lazily in setupBoard, so it can still be null here.
        if (cars4 != null) {
            AppHelper.loopCount = 0;
            // Each loop in this class resets AppHelper.loopCount first and also stops once
            // AppHelper.loopLimitReached() reports true.
            for (int i = 0; i < cars4.size() && !AppHelper.loopLimitReached(); ++i) {
                if (cars4.get(i).animator != null) {
                    cars4.get(i).animator.pause();
                }
            }
        }
        SoundPlayer.getInstance().stop();
        // Dropping the reference lets hintTimer() create a fresh timer later, because it only
        // creates one while the field is null.
        if(hintTimer != null)
        {
            hintTimer.cancel();
            hintTimer = null;
        }

        BannerAds.pause(mBannerLayout);
        super.onPause();
    }
    /**
     * Drag handling below runs only while isTouch is true; startCar holds the id of the car being
     * dragged, and 0 means no car is locked.
     */
    public boolean isTouch = false;
    /**
     * Holds the color index, as a string, of the car last dropped on a wrong slot; an empty string
     * means no such car.
     */
    public String imageForCarDetection="";
    public int startCar = 0;
    public float distnceX=0;
    public float distnceY;
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
// While the show button is pressed, cars in state 1 that are enabled and not yet animating have
// their animators started; the event is always consumed.
if(v.getId()==btn_show.getId()){

    int action = (event.getAction()) & MotionEvent.ACTION_MASK;

    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {

        AppHelper.loopCount = 0;
        for (int i = 0; i < cars4.size() && !AppHelper.loopLimitReached(); ++i) {
            if (cars4.get(i).state == 1 && cars4.get(i).view.isEnabled() && !cars4.get(i).animator.isRunning()) {
                cars4.get(i).animator.start();

            }
        }


    }
    return true;
}


        if (isTouch) {
            // Locks the gesture to the first car touched, so events from other cars are swallowed
            // until UP or CANCEL resets startCar to 0.
            if (startCar == 0) {
                startCar = v.getId();

            }
            if (v.getId() != startCar)
                return true;

            int action = (event.getAction()) & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                if(hintTimer != null)
                {
                    hintTimer.cancel();
                    hintTimer = null;
                }

                SoundPlayer.getInstance().play(this, 2131820735);

                int i = (Integer) v.getTag();

                cars4.get(i).animator.pause();

                // The start position is where the car snaps back to after a cancelled, missed or
                // wrong drop.
                cars4.get(i).startX = v.getX();
                cars4.get(i).startY = v.getY();
                if(hintTimer != null)
                {
                    hintTimer.cancel();
                    hintTimer = null;
                }

                // Offsets keep the finger at the car's horizontal center and bottom edge: for an
                // 80x120 car touched at local (50, 100), MOVE shifts it by (50-40, 100-120) =
                // (+10, -20).
                distnceX=v.getWidth() / 2.0F;
                distnceY=v.getHeight();

            } else if (action == MotionEvent.ACTION_MOVE) {
                float x_cord = v.getX();
                x_cord += event.getX() - distnceX;

                v.setX(x_cord);

                float y_cord = v.getY();

                y_cord += event.getY() - distnceY;

                v.setY(y_cord);

            } else if (action == MotionEvent.ACTION_CANCEL) {
                int i = (Integer) v.getTag();
                cars4.get(i).view.setX(cars4.get(i).startX);
                cars4.get(i).view.setY(cars4.get(i).startY);

                cars4.get(i).animator.resume();

                startCar = 0;
            } else if (action == MotionEvent.ACTION_UP) {

                // The drop point is the finger's position on the screen.
                int x1 = (int) event.getRawX();
                int y1 = (int) event.getRawY();
                // A quarter of the car's size widens each slot's hit area; raw coordinates and
                // getLocationOnScreen are both in screen space, so they compare directly.
                int divW=v.getWidth()/4;
                int divH=v.getHeight()/4;

                AppHelper.loopCount = 0;

                // Find the enabled slot whose enlarged bounds contain the drop point
                View matchV=null;
                for(int j=0;j<mImageSlots.size() && !AppHelper.loopLimitReached();j++) {

                    matchV = mImageSlots.get(j);
                    if(matchV.isEnabled()) {
                        int loc[] = {0, 0};
                        matchV.getLocationOnScreen(loc);

                        // For a slot at screen (100, 200) sized 60x90 and an 80x120 car, divW=20
                        // and divH=30, so x must lie in 80..180 and y in 170..350, with an extra
                        // third of the first slot's height (30) added below.
                        int minX = loc[0] - divW;
                        int minY = loc[1] - divH;

                        Point p = new Point(minX, minY);

                        int maxX = loc[0] + matchV.getWidth() + divW;
                        int maxY = loc[1] + matchV.getHeight() + divH;


                        Point p1 = new Point(maxX, maxY);

                        maxY =  p1.y + mImageSlots.get(0).getHeight() /3;

                        Point p2 = new Point(maxX, maxY);

                        if ((x1 >= p.x && x1 <= p2.x )&& ((y1 >= p.y && y1 <= p2.y))) {

                            break;
                        }
                    }

                    // Cleared after every slot that misses, so matchV stays non-null only when the
                    // loop breaks on a hit.
                    matchV=null;
                }

                int index = (int)  v.getTag();

                if (matchV!=null) {
                // Slot tags hold the color index as a string, so a match means the slot's color
                // equals the car's assigned color.
                if (matchV.getTag().toString().equals(String.valueOf(cars4.get(index).colorIndex))) {




                    // Keeps the wrong-try count only if this same car was the one dropped wrongly
                    // before; otherwise the count and the remembered car are cleared.
                    if(!imageForCarDetection.equals("") && imageForCarDetection.equals(String.valueOf(cars4.get(index).colorIndex))){

                    }else{
                        wrongAnswers=0;
                        imageForCarDetection="";
                    }

                    // A disabled car is skipped by the show button and stays parked.
                    cars4.get(index).view.setEnabled(false);

               v.setY(matchV.getY());

              int vtag = (int) v.getTag();

              String checkWith = String.valueOf(cars4.get(vtag).colorIndex);

                    // Slot tags are distinct, so exactly one slot matches; slots 0 to 2 park the
                    // car rotated -90 degrees, and the others park it rotated +90 degrees, offset
                    // inward by twice the car's width from the slot's right edge.
                    for (int i = 0; i < mImageSlots.size() && !AppHelper.loopLimitReached(); i++) {
                        if (mImageSlots.get(i).getTag().toString().equals(checkWith))
                        {

                            if (i < 3) //LEFT
                            {
                                v.setRotation(-90);
                                v.setX(matchV.getLeft() + v.getWidth());
                            }
                            else        //RIGHT
                            {
                                v.setX(matchV.getRight() - v.getWidth() - v.getWidth());
                                v.setRotation(90);
                            }

                        }
                    }

                    // Listeners are removed first so that cancel() does not deliver the cancel and
                    // end callbacks to them.
                    cars4.get(vtag).animator.removeAllListeners();
                    cars4.get(vtag).animator.cancel();
                    parkedCount++;
                    // The score for the last car is saved before the completion sound; a
                    // GameCallback runs once that sound has finished.
                    if (parkedCount == 6) { //WHEN ALL CARS GO TO CORRECT POSITION
                        AppDatabase.getInstance(this).scoreDao().saveScore(progressId, cars4.get(vtag).colorIndex, wrongAnswers, this);

                        wrongAnswers = 0;
                        final PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
                        final PropertyValuesHolder p12 = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
                        final ObjectAnimator mWidgetSparkAnimator = ObjectAnimator.ofPropertyValuesHolder(v, p11, p12);
                        mWidgetSparkAnimator.setDuration(500);
                        mWidgetSparkAnimator.start();
                        SoundPlayer.getInstance().playThen(this, ColorPalette.getSoundRes(cars4.get(vtag).colorIndex), new GameCallback(28, this));
                    }
                    else {
                        // Before the sixth car is parked, a hint timer is re-armed for the next
                        // car, and the score is saved with the wrong tries counted for this car.
                        hintTimer();

                        final PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
                        final PropertyValuesHolder p12 = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
                        final ObjectAnimator mWidgetSparkAnimator = ObjectAnimator.ofPropertyValuesHolder(v, p11, p12);
                        mWidgetSparkAnimator.setDuration(500);
                        mWidgetSparkAnimator.start();
                        SoundPlayer.getInstance().playPair(this, 2131820773, ColorPalette.getSoundRes(cars4.get(vtag).colorIndex));
                        AppDatabase.getInstance(this).scoreDao().saveScore(progressId, cars4.get(vtag).colorIndex, wrongAnswers, this);
                        wrongAnswers = 0;
                    }




                }
                else {

                    // Repeated wrong drops of the same car are counted as mistakes
                    if(imageForCarDetection.equals(String.valueOf(cars4.get(index).colorIndex))){
                        wrongAnswers++;

                    }else{
                        imageForCarDetection = String.valueOf(cars4.get(index).colorIndex);
                        wrongAnswers=0;
                    }

                    cars4.get(index).view.setX(cars4.get(index).startX);
                    cars4.get(index).view.setY(cars4.get(index).startY);
                    cars4.get(index).animator.resume();
                    hintTimer();
                }
                }
                else {
                    // A drop outside every slot returns the car without counting a wrong answer or
                    // starting a hint timer.
                    cars4.get(index).view.setX(cars4.get(index).startX);
                    cars4.get(index).view.setY(cars4.get(index).startY);
                    cars4.get(index).animator.resume();
                }



                startCar = 0;
            }
        }
        return true;
    }

    public int hintBlocker = DEFAULT_VALUE;

    public HintTimer hintTimer = null;

    /**
     * Does nothing while hints are blocked, or while a timer already exists, so at most one timer
     * runs at a time.
     */
    public final void hintTimer()
    {
        int mode = ColorPalette.mode;
        if(hintBlocker > DEFAULT_VALUE)
            return;

        if(hintTimer == null)
        {
            long hintLimit = Utils.randomInt(10001, 10000);

            // The same limit is passed for both duration arguments of the timer.
            hintTimer = new HintTimer(this,hintLimit,hintLimit,16);
            hintTimer.start();
        }
    }

    /**
     * Called from onResume, so every return to this activity starts a new shuffled round with
     * counters cleared.
     */
    public final void setupBoard()
    {
        AppHelper.prepareWindow(this);
        imageForCarDetection="";
        wrongAnswers = 0;
        parkedCount = 0;

        // The view lists and the ColorCard wrappers are built once and reused on later rounds.
        if(mImageSlots == null || mImageSlots.isEmpty())
        {
            mImageSlots = new ArrayList<>();
            mImageSlots.add(slot1);
            mImageSlots.add(slot2);
            mImageSlots.add(slot3);
            mImageSlots.add(slot4);
            mImageSlots.add(slot5);
            mImageSlots.add(slot6);
        }

        if(colorCodes == null || colorCodes.isEmpty())
        {
            colorCodes = new ArrayList<>();
            colorCodes.add(colorLabel1);
            colorCodes.add(colorLabel2);
            colorCodes.add(colorLabel3);
            colorCodes.add(colorLabel4);
            colorCodes.add(colorLabel5);
            colorCodes.add(colorLabel6);
        }

        if(cars == null || cars.isEmpty())
        {
            cars = new ArrayList<>();
            cars.add(car1);
            cars.add(car2);
            cars.add(car3);
            cars.add(car4);
            cars.add(car5);
            cars.add(car6);
        }

        if(cars4 == null)
        {
            cars4 = new ArrayList<>();

            cars4.add(new ColorCard(car1));
            cars4.add(new ColorCard(car2));
            cars4.add(new ColorCard(car3));
            cars4.add(new ColorCard(car4));
            cars4.add(new ColorCard(car5));
            cars4.add(new ColorCard(car6));
        }

        AppHelper.loopCount = 0;
        // Each car is reset to state 0, hidden, unscaled, unrotated and moved to y=0, undoing the
        // changes that parking and the win animation made.
        for (int i = 0; i < cars4.size() && !AppHelper.loopLimitReached(); i++)
        {
            cars4.get(i).state = 0;
            cars4.get(i).view.setVisibility(View.INVISIBLE);
            cars4.get(i).view.setScaleX(1);
            cars4.get(i).view.setScaleY(1);
            cars4.get(i).view.setRotation(0);
            cars4.get(i).view.setY(0);
        }

        Random rand = new Random();
        int mode = ColorPalette.mode;

        // Colors 1..11 to pick from, car positions 1..6 to place them on
        ArrayList<Integer> list_ran = new ArrayList<>(11);
        ArrayList<Integer> cars_list = new ArrayList<>(6);
        AppHelper.loopCount = 0;
        for(int m=1;m<=11 && !AppHelper.loopLimitReached();m++){
            if(m < 7)
            {
                cars_list.add(m);
            }

            list_ran.add(m);
        }

        final ArrayList<Integer> list = list_ran;
        final ArrayList<Integer> list1 = cars_list;

        AppHelper.loopCount = 0;
        // The loop runs while more than five colors remain, so it draws exactly six times (11 down
        // to 5); that uses up all six car positions, and k covers slots 0 to 5.
        for (int k = 0; list.size() > 5 && !AppHelper.loopLimitReached(); ++k) {
            int x = rand.nextInt(list.size());
            int l = rand.nextInt(list1.size());
            // The (int) cast selects remove(int index), which returns the element removed; for
            // example, drawing value 4 gives color index 3.
            int i = list.remove((int) x) - 1;//Get value from List

            int getRandomValueCar = list1.remove((int) l) - 1;


            // Color.parseColor throws IllegalArgumentException if the palette returns a string it
            // cannot parse.
            int currentCode = Color.parseColor(ColorPalette.getColorHex(i));
            cars4.get(getRandomValueCar).colorIndex = i;

            ImageRequests reqImg = (ImageRequests) c_2.b(this).e(this);
            Utils.load(i >= 11 ? 0 : ColorPalette.carImages[i], reqImg).I(cars4.get(getRandomValueCar).view);

            // The tag records the car's index in cars4, which onTouch reads back to find the car's
            // ColorCard.
            cars4.get(getRandomValueCar).view.setTag(getRandomValueCar);

            // The k-th slot and label get the color just drawn, but that color's car is a
            // separately drawn position, so the cars do not line up with their slots.
            mImageSlots.get(k).setTag(String.valueOf(i));
            mImageSlots.get(k).setBackgroundColor(currentCode);
            colorCodes.get(k).setText(ColorPalette.getColorName(i));
            colorCodes.get(k).setTextColor(currentCode);
            cars4.get(getRandomValueCar).view.setEnabled(true);

        }

        SoundPlayer.getInstance().playThen(this, AppHelper.localizedSound(this, 2131820837), new hh(2,this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mImageRootBox.getId())
        {

            // Marks that an ad is showing so that onStop skips AppHelper.onAppStop while the
            // interstitial covers this activity.
            adShowing = true;
            InterstitialAds.show(this,new ClickAction(this,v,2));
        }

    }

    @Override
    public final void onRestart() {
        AppHelper.onAppRestart();
        // Clears the ad flag on return, so the next normal stop runs AppHelper.onAppStop again.
        adShowing = false;
        super.onRestart();
    }

    @Override
    public final void onStop() {
        if(!adShowing) {
            AppHelper.onAppStop();
        }

        // The animation is cancelled and dropped so that it cannot keep running on views that are
        // no longer visible.
        if(mWidgetAnimation != null)
        {
            mWidgetAnimation.cancel();
            mWidgetAnimation = null;
        }

        super.onStop();


    }

    @Override
    public final void onDestroy() {
        BannerAds.destroy(mBannerLayout);

        super.onDestroy();
    }

    @Override

    public final void onResume() {
        super.onResume();
        BannerAds.resume(mBannerLayout);

        // The banner resumes before setupBoard reshuffles the board and replays its opening sound.
        setupBoard();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This key is the one onCreate reads back when restoring.
        outState.putInt("id_progress", progressId);
        super.onSaveInstanceState(outState);
    }

    // Moves the parking layout from its pivot toward the fifth slot and starts the widget animation
    public static void startParkingAnimation(ColorParking parking) {
        // Both properties run from the layout's pivot coordinates to the fifth slot's position
        // within its parent.
        PropertyValuesHolder kfxBreak = PropertyValuesHolder.ofFloat("x", parking.main_view_cons.getPivotX(), parking.slot5.getX());
        PropertyValuesHolder kfyBreak = PropertyValuesHolder.ofFloat("y", parking.main_view_cons.getPivotY(), parking.slot5.getY());

        ObjectAnimator ani_break = ObjectAnimator.ofPropertyValuesHolder(parking.main_view_cons,kfxBreak,kfyBreak);
        ani_break.setDuration(1500);
        // Repeat mode 1 is ValueAnimator.RESTART, and with a repeat count of 1 the move plays
        // twice, 3 seconds in all.
        ani_break.setRepeatMode(1);
        ani_break.setRepeatCount(1);

        ConstraintLayout rootParentLayout = parking.main_view_cons;
        // The result is stored in mWidgetAnimation so that onStop can cancel it; the size passed
        // is 1.2 times the root image box width.
        parking.mWidgetAnimation = new WidgetAnimation(rootParentLayout, rootParentLayout.getChildCount(),0,0,45, (int) (parking.mImageRootBox.getWidth() * 1.2),ani_break,parking);
    }
}
