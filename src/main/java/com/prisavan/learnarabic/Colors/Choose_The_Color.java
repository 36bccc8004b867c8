/*
 * Runs a drag-and-drop matching round: one of eight target pictures is shown, nine option cells
 * are filled so that two or three hold images from the target's group and the rest come from other
 * groups, and the player drags the matching cells onto the picture. startNewRound deals and tags
 * the cells, and onTouch lets one claimed cell follow the finger. On release it either animates a
 * correct drop into a slot on the picture or slides the cell back through returnToPosition. The
 * parallel arrays indexed by targetIndex must keep eight entries in the same order, and the
 * lifecycle methods cancel the idle timer, sound, handler posts and hint emitter.
 */
package com.prisavan.learnarabic.Colors;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.ActionCallback;
import unnamed.CloudEmitter;
import unnamed.DelayedRunnable;
import unnamed.ErrorLogger2;
import unnamed.IdleCountdownTimer;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiCallbackListener;
import unnamed.SoundManager;
import unnamed.TaggedHolder;
import unnamed.ViewAnimationListener;

public class Choose_The_Color extends LocalizedActivity implements View.OnTouchListener, View.OnClickListener  {

    /**
     * Picture the cells are dropped on; its on-screen bounds are the only drop zone checked in
     * onTouch.
     */
    public ImageView targetPhoto;
    /**
     * Index from 0 to 7 chosen each round, used for targetDrawables, backgroundColors, promptIds
     * and the choice tables; matching cells carry it as a string tag.
     */
    public int targetIndex;

    //9 option cells
    public ImageView optionPhoto1;
    public ImageView optionPhoto2;
    public ImageView optionPhoto3;
    public ImageView optionPhoto4;
    public ImageView optionPhoto5;
    public ImageView optionPhoto6;
    public ImageView optionPhoto7;
    public ImageView optionPhoto8;
    public ImageView optionPhoto9;

    //touch area
    public View touchView;
    /**
     * Set true only once startNewRound has dealt the cells, and cleared when the last required
     * drop lands, so no further drags start.
     */
    public boolean touchEnabled=false;
    /**
     * Id of the cell currently being dragged; 0 means free, so the first cell touched claims the
     * drag and touches on any other cell are ignored until it is reset to 0.
     */
    public int draggedViewId=0;
    public FrameLayout adsContainer;
    /**
     * Its click starts the interstitial hand-off in onClick.
     */
    public Image_View_Width_Same_Height_By_Width_Default finishButton;

    /**
     * Half the dragged view's size, set on ACTION_DOWN so that ACTION_MOVE keeps the view centred
     * under the finger.
     */
    public float touchOffsetX=0;
    public float touchOffsetY;

    //id of the last dropped view of the round
    public int finishedViewId;

    /**
     * Null means no idle countdown is running; startIdleCountdown creates one only while this is
     * null, so every cancel also nulls it.
     */
    public IdleCountdownTimer countdownTimer = null;

    /**
     * Any value above zero stops startIdleCountdown from starting a timer.
     */
    public int idleTime;

    /**
     * The nine option cells in layout order; position i gets the i-th shuffled code and an entry
     * delay of i × 100 ms.
     */
    public ArrayList<ImageView> imageViews;

    /**
     * Last return-to-place animator, kept so a new touch can cancel a slide still in progress.
     */
    public ObjectAnimator slideAnimator;

    /**
     * Hint emitter built by startHintAnimation; onStop stops it and clears it.
     */
    public CloudEmitter flyingViews;

    public static final int INITIAL_STATE = 0;

    //lottee animation
    public final String lottieViewId="id_lottieAnimationview";
    public LottieAnimationView lottieView;
    public ConstraintLayout contentParent;

    /**
     * dropCount counts correct drops this round; matchCount (2 or 3) is how many matching cells
     * were dealt and how many drops end the round.
     */
    public int dropCount=0,matchCount;

    /**
     * Group numbers 0 to 7; the distractor loop walks these and skips the target's group.
     */
    public final int[]  indexes = new int[]{
            0,1,2,3,4,5,6,7
    };
    /**
     * One prompt id per group, passed to AppConstants.colorSound for the spoken part after the
     * directions sound.
     */
    public final int[] promptIds =new int[]{
            1, 2, 3, 5, 6, 9, 11, 0
    };

    /**
     * Target picture per group, indexed by targetIndex.
     */
    public final int[] targetDrawables=new int[]{
            R.drawable.mekoala,
            R.drawable.crab_without_painting,
            R.drawable.mekoala,
            R.drawable.crab_without_painting,
            R.drawable.jellyfish_withput_painting,
            R.drawable.mekoala,
            R.drawable.jellyfish_withput_painting,
            R.drawable.crab_without_painting
    };

    /**
     * Root background colour per group, parsed with Color.parseColor when a round starts.
     */
    public final String[] backgroundColors=new String[]{
            "#fec7b3","#fedc82","#acdfe3","#acdfe3","#aace76","#fedc82","#acdfe3","#aace76"
    };

    /**
     * Images per group used when the language is "ar". Row sizes differ, and a row of exactly two
     * forces matchCount to 2, so every row needs at least two entries (three for a round of three)
     * for the no-repeat loop in startNewRound to find distinct neighbours.
     */
    public final int[][] arabicChoices=new int[][] {
            new int[]{
                    R.drawable.ann13,
                    R.drawable.ann_en10,
                    R.drawable.ann23,
                    R.drawable.arn7,
                    R.drawable.arn13
            },
            new int[]{
                    R.drawable.ann10,
                    R.drawable.ann7,
                    R.drawable.ann15,
                    R.drawable.ann9,
                    R.drawable.ann_en17,
                    R.drawable.ann2,
                    R.drawable.messa,
                    R.drawable.owl
            },
            new int[]{
                    R.drawable.carrot,
                    R.drawable.orange,
                    R.drawable.pineapple,
                    R.drawable.mango,
                    R.drawable.ar21,
                    R.drawable.arn5
            },
            new int[]{
                    R.drawable.ann_en9,
                    R.drawable.ann8,
                    R.drawable.arn3,
                    R.drawable.arn6,
                    R.drawable.frog,
                    R.drawable.arn17,
                    R.drawable.ann6,
                    R.drawable.lettuce,
                    R.drawable.spinach
            },
            new int[]{
                    R.drawable.ann26,
                    R.drawable.wolf,
                    R.drawable.bat,

            },
            new int[]{
                    R.drawable.strawberry,
                    R.drawable.pomegranate,
                    R.drawable.tomato,
                    R.drawable.arn4,
                    R.drawable.rose
            },
            new int[]{
                    R.drawable.banana,
                    R.drawable.ann18,
                    R.drawable.arn8,
                    R.drawable.ar25,
                    R.drawable.ann24,
                    R.drawable.guava,
                    R.drawable.queso
            },
            new int[]{
                    R.drawable.en_ltter8,
                    R.drawable.berry,
            }
    };

    /**
     * Images per group for any language other than "ar"; same row layout and length rules as
     * arabicChoices.
     */
    public final int[][] englishChoices=new int[][] {
            new int[]{
                    R.drawable.ann_en10,
                    R.drawable.ann13,
                    R.drawable.ann23,
                    R.drawable.e20,
                    R.drawable.e12

            },
            new int[]{
                    R.drawable.ann10,
                    R.drawable.ann7,
                    R.drawable.ann15,
                    R.drawable.ann9,
                    R.drawable.ann_en17,
                    R.drawable.ann2,
                    R.drawable.messa,
                    R.drawable.owl
            },
            new int[]{
                    R.drawable.carrot,
                    R.drawable.orange,
                    R.drawable.pineapple,
                    R.drawable.mango,
                    R.drawable.ar21
            },
            new int[]{
                    R.drawable.ann_en9,
                    R.drawable.ann8,
                    R.drawable.frog,
                    R.drawable.lettuce,
                    R.drawable.spinach,
                    R.drawable.e11,
                    R.drawable.ann6,

            },
            new int[]{
                    R.drawable.ann26,
                    R.drawable.wolf,
                    R.drawable.bat,

            },
            new int[]{
                    R.drawable.en4,
                    R.drawable.en7,
                    R.drawable.strawberry,
                    R.drawable.pomegranate,
                    R.drawable.tomato,
                    R.drawable.en2,
                    R.drawable.rose

            },
            new int[]{
                    R.drawable.banana,
                    R.drawable.duck,
                    R.drawable.en1,
                    R.drawable.ar25,
                    R.drawable.ann24,
                    R.drawable.guava,
                    R.drawable.queso,
                    R.drawable.e15,

            },
            new int[]{
                    R.drawable.en_ltter8,
                    R.drawable.berry,
            }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_the_color);

        // Without an initialised app container the screen goes to the splash activity and stops
        // here, before any view or listener is set up.
        if(!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }

        targetPhoto = findViewById(R.id.choose_the_color_photo);
        optionPhoto1 = findViewById(R.id.choose_the_color_photo_1);
        optionPhoto2 = findViewById(R.id.choose_the_color_photo_2);
        optionPhoto3 = findViewById(R.id.choose_the_color_photo_3);
        optionPhoto4 = findViewById(R.id.choose_the_color_photo_4);
        optionPhoto5 = findViewById(R.id.choose_the_color_photo_5);
        optionPhoto6 = findViewById(R.id.choose_the_color_photo_6);
        optionPhoto7 = findViewById(R.id.choose_the_color_photo_7);
        optionPhoto8 = findViewById(R.id.choose_the_color_photo_8);
        optionPhoto9 = findViewById(R.id.choose_the_color_photo_9);

        touchView = findViewById(R.id.touch);
        finishButton = findViewById(R.id.finish);
        adsContainer=  findViewById(R.id.choose_the_color_ads_content);
        contentParent = findViewById(R.id.choose_the_color_content_parent);
        // This colour only shows until startNewRound replaces it with the group's background
        // colour.
        int col= Color.parseColor("#989ec2");
        contentParent.getRootView().setBackgroundColor(col);

        // Cleared so onStop pauses the interstitial helper unless the finish button has been
        // pressed since.
        hasPendingAction =false;

        final String language=LocaleUtils.getLanguage(this);
        LocaleUtils.applyLocale(this);

        ///////////////////////////////////start game /////////////////////////////////////////////

        optionPhoto1.setOnTouchListener(this);
        optionPhoto2.setOnTouchListener(this);
        optionPhoto3.setOnTouchListener(this);
        optionPhoto4.setOnTouchListener(this);
        optionPhoto5.setOnTouchListener(this);
        optionPhoto6.setOnTouchListener(this);
        optionPhoto7.setOnTouchListener(this);
        optionPhoto8.setOnTouchListener(this);
        optionPhoto9.setOnTouchListener(this);
        touchView.setOnTouchListener(this);
        finishButton.setOnClickListener(this);

        // The handler is kept so onDestroy can remove every post it made, including the delayed
        // runnable below.
        handler=new Handler();

        final Runnable idleRunnable = new DelayedRunnable(16,this);

        // The runnable posted here runs one second after creation.
        handler.postDelayed(idleRunnable,1000);
        // Cells are dealt before the back-press callback is registered.
        startNewRound();
        pendingTask = new ActionCallback(this,12);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy()
    {
        final Handler h = handler;
        if(h!=null)
        {
            // Passing null removes all pending callbacks and messages, so the delayed runnable
            // cannot run after the activity is gone.
            h.removeCallbacksAndMessages(null);
        }
        Ads_Banner_View.remove_ads(adsContainer);

        super.onDestroy();
    }
    @Override
    public final void onPause()
    {
        Ads_Banner_View.onpasue(adsContainer);
        SoundManager.getInstance().stop();

        // The timer is nulled as well as cancelled; otherwise startIdleCountdown would see a timer
        // and never start a new one.
        CountDownTimer ct1 = countdownTimer;
        if(ct1!=null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        final LottieAnimationView lottieAnim = lottieView;
        // Any attached animation view is cancelled and detached from the content layout so it does
        // not linger after the pause.
        if(lottieAnim!=null){
            lottieAnim.cancelAnimation();
            contentParent.removeView(lottieView);
        }
        super.onPause();

    }

    @Override
    public final void onResume() {

        super.onResume();
        // The banner is not resumed while an interstitial is showing.
        if(!interstitialAd.is_showing_ads){

            Ads_Banner_View.onresume_ads(adsContainer);
        }
    }

    @Override
    public final void onRestart() {
        // Coming back to the screen deals a fresh round and clears the pending flag, except while
        // an interstitial is showing.
        if(!interstitialAd.is_showing_ads){
            AdInterstitialHelper.resume();

            hasPendingAction =false;
            startNewRound();
        }
        super.onRestart();
    }

    /**
     * Starts at most one idle timer after a wrong drop; it is skipped when idleTime is positive or
     * a timer already exists.
     */
    public final void startIdleCountdown()
    {
        if(idleTime>0 )
            return;
        if(countdownTimer!=null)
            return ;

        int millisInFuture=ErrorLogger2.randomInRange(10001,10000);

        // The same value is used as both the total length and the tick interval, so the timer
        // reaches its end in a single step.
        countdownTimer=new IdleCountdownTimer(this,millisInFuture,millisInFuture,6);

        countdownTimer.start();
    }

    @Override
    public final void onStop()
    {
        // While a finish action is pending, the interstitial helper is left running through the
        // stop.
        if(!hasPendingAction)
            AdInterstitialHelper.pause();

        CloudEmitter emitter = flyingViews;
        if(emitter!=null) {
            emitter.stop();
            flyingViews=null;
        }
        super.onStop();
    }


    /**
     * Deals a new round: it picks the target, chooses 2 or 3 matching images and 9 − matchCount
     * distractors, plays the prompt, and then shuffles all nine codes into the cells with tags and
     * a staggered entry animation.
     */
    public final void startNewRound()
    {
        final String language=LocaleUtils.getLanguage(this);



        // The list is built once, and it is rebuilt only if it is missing or empty.
        if (imageViews == null || imageViews.isEmpty()) {
            imageViews = new ArrayList<>();
            imageViews.add(optionPhoto1);
            imageViews.add(optionPhoto2);
            imageViews.add(optionPhoto3);
            imageViews.add(optionPhoto4);
            imageViews.add(optionPhoto5);
            imageViews.add(optionPhoto6);
            imageViews.add(optionPhoto7);
            imageViews.add(optionPhoto8);
            imageViews.add(optionPhoto9);
        }

        final Random random=new Random();
        int nImages = indexes.length;
        // Reset on every round, so drop counting and the finished cell start over.
        finishedViewId =-1;
        dropCount=0;
        targetIndex =random.nextInt(nImages);

        ((ImageRequestBuilder2) Glide.with(this)).load(targetDrawables[targetIndex]).into(targetPhoto);

        contentParent.getRootView().setBackgroundColor(Color.parseColor(backgroundColors[targetIndex]));

        // Language "ar" selects arabicChoices, and anything else selects englishChoices.
        int[] src=(LocaleUtils.getLanguage(this).equals("ar")) ? arabicChoices[ targetIndex ] : englishChoices [ targetIndex ];
        // A two-entry row gives exactly 2 matches, and any longer row gives 2 or 3 at random. For
        // example, group 7 always gives 2, while group 4 (three entries) may give 3.
        if(src.length==2)
            matchCount = 2;
        else
            matchCount =2 + random.nextInt(2);

        //initialize optioncodes
        int[] optionCodes = new int[ 9 ];
        int targetAt = targetIndex;
        // With 2 matches there are 7 distractors, one from each other group in one pass; with 3
        // there are 6, and the loop stops before the last non-target group.
        int distractorTotal = 9 - matchCount;
        Random rnd;
        int at;
        rnd = new Random();
        at=0;

        boolean languageEquivalent=(LocaleUtils.getLanguage(this).equals("ar"));
        while(at<distractorTotal)
        {
            for (int i = 0;i< indexes.length  && at<distractorTotal;i++)
            {
                if(targetAt!=indexes[i])
                {
                    // The row is chosen by position i, which equals indexes[i] because indexes
                    // holds 0 to 7 in order.
                    int[] array = languageEquivalent ? arabicChoices[i] : englishChoices[i];
                    optionCodes[at++]=array[rnd.nextInt(array.length) ];
                }
            }
        }

        int lastCode = src[ random.nextInt(src.length) ];

        // the matching codes fill the end of the array, never equal to the code before them
        LocaleUtils.loopCounter = 0;
        int c  = distractorTotal ;
        // Fills slots distractorTotal to 8 with images from the target's row; the loop also stops
        // when LocaleUtils.loopLimitReached reports true after the counter reset above.
        while(c<9 && !LocaleUtils.loopLimitReached() )
        {
            // With three matches the last slot (8) is redrawn until it differs from both previous
            // slots, so all three are distinct; with two it only has to differ from slot 7.
            if(9-distractorTotal==3)
            {
                if(c==8)
                {
                    while(lastCode==optionCodes[c-1] ||lastCode==optionCodes[c-2]) {

                        lastCode =src[random.nextInt(src.length)];
                    }
                }else
                {
                    while(lastCode==optionCodes[c-1]) {

                        lastCode =src[random.nextInt(src.length)];
                    }
                }
            }else
            {
                // With two matches, slot 7 differs from distractor slot 6 and slot 8 differs from
                // slot 7.
                while(lastCode==optionCodes[c-1]) {

                    lastCode =src[random.nextInt(src.length)];
                }
            }

            optionCodes[c]= lastCode;
            c++;
        }


        // Plays the shared directions sound with the group's prompt; the callback object is
        // created with code 6.
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_choose_the_color), AppConstants.colorSound(promptIds [targetIndex]), new MultiCallbackListener(6, this));

        ArrayList<Integer> mixedNumbers=new ArrayList<>(optionCodes.length);

        int index=0;
        LocaleUtils.loopCounter = 0;
        c=0;
        while (c<optionCodes.length && !LocaleUtils.loopLimitReached())
        {
            // Fills the list with 1 to 9, i.e. code position + 1, so the draw below can take one
            // position per pass.
            mixedNumbers.add(c+1);
            c++;

        }
        Random mixRandom = new Random();
        int codeIndex;
        while (mixedNumbers.size()>0)
        {
            // Each pass takes one remaining number out of the list at random; position 0 gets a
            // random code, position 1 another, and so on until all nine are used once.
            codeIndex =  ImageLoader.removeRandom(mixedNumbers, mixRandom) - 1;

            // Codes at positions distractorTotal and above are the matching ones. With 7
            // distractors, codeIndex 7 or 8 tags the cell with targetIndex, and 0 to 6 tag it
            // "false".
            if(codeIndex>=distractorTotal ) {

                imageViews.get(index).setTag(String.valueOf(targetIndex));
            }else {
                imageViews.get(index).setTag("false");
            }


            // Clears translation and scale left by the previous round's drop or drag so each cell
            // starts at its layout position.
            imageViews.get(index).setTranslationY(0);
            imageViews.get(index).setTranslationX(0);
            imageViews.get(index).setScaleX(1);
            imageViews.get(index).setScaleY(1);


            AnimationSet set = new AnimationSet(true);

            Animation fadein = new AlphaAnimation(0, 1);
            fadein.setDuration(100);

            // Together with shakeleft below, this moves the cell up-left by 15 px for 100 ms and
            // back over the next 100 ms, while the fade-in runs.
            Animation shakeright = new TranslateAnimation(0, -15, 0, -15);
            Animation shakeleft = new TranslateAnimation(-15, 0, -15, 0);

            shakeright.setDuration(100);
            shakeleft.setDuration(100);
            shakeleft.setStartOffset(100);

            set.addAnimation(fadein);
            set.addAnimation(shakeright);
            set.addAnimation(shakeleft);
            // Staggers the cells: cell 0 starts at once, and cell 8 starts 800 ms later.
            set.setStartOffset(index * 100);


            ImageLoader2.with(imageViews.get(index))
                    .load(optionCodes[codeIndex ])
                    .into(imageViews.get(index));
            imageViews.get(index).setEnabled(true);

            imageViews.get(index).startAnimation(set);
            index++;

        }

        // Drags are accepted only after all nine cells are dealt.
        touchEnabled=true;

    }

    /**
     * Slides a released cell back to its layout position by animating its translation to zero,
     * with the listener created with code 1.
     */
    public final void returnToPosition(View v)
    {
        int delay=ErrorLogger2.computeDuration(v,optionPhoto5.getBottom(),80,100);

        if(delay<=0) {
            // A non-positive computed duration is replaced with one second.
            delay=1000;// something is wrong
        }

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);

        slideAnimator = ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY);
        slideAnimator.setDuration(delay);


        slideAnimator.addListener(new ViewAnimationListener(this, v, 1));

        slideAnimator.start();

    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        final int touchId = v.getId();

        // Touches on the touch area are swallowed without any effect.
        if(touchId==touchView.getId())
            return true;

        if(!touchEnabled) {

            return true;
        }

        // Claims the drag for the first touched cell; later events from other cells fail the check
        // below and are ignored.
        if(this.draggedViewId ==0)
            this.draggedViewId =v.getId();

        final int draggedViewId = this.draggedViewId;
        if(touchId!=draggedViewId || !v.isEnabled())
            return true;
        float x1, y1;
        float dx, dy;
        int maskedEventAction = event.getAction()&MotionEvent.ACTION_MASK;
        switch (maskedEventAction)
        {
            case MotionEvent.ACTION_DOWN:
                // Stops a return slide still in progress so the finger takes over the cell.
                if(slideAnimator!=null) {
                    slideAnimator.cancel();
                    slideAnimator.removeAllListeners();

                }

                // Touching a cell cancels the idle countdown.
                CountDownTimer countDown_Timer0 = countdownTimer;
                if(countDown_Timer0 !=null) {
                    countDown_Timer0.cancel();
                    countdownTimer =null;
                }


                // Raises the cell so it draws above the other cells while dragged.
                v.setElevation(1);
                touchOffsetX = v.getWidth()/2f;
                touchOffsetY = v.getHeight()/2f;
                break;

            case MotionEvent.ACTION_MOVE:
                x1 = v.getX();
                // event.getX() is relative to the view, so subtracting half the width centres it
                // on the finger. For a 100 px cell touched at local x 80, the cell moves right by
                // 30 px.
                dx = x1 +event.getX()- touchOffsetX;
                v.setX(dx);
                y1 = v.getY();
                dy = y1 +event.getY()- touchOffsetY;
                v.setY(dy);
                break;
            case MotionEvent.ACTION_UP:
                // Raw coordinates are screen-based, so they are compared with the picture's
                // location from getLocationOnScreen rather than its layout position.
                int centerX = (int) event.getRawX();
                int centerY = (int) event.getRawY();

                int the_image = 0; //Image where dragged view is dropped
                int[] location = new int[2];
                targetPhoto.getLocationOnScreen(location);
                Point topLeft = new Point(location[0], location[1]);
                Point bottomRight = new Point(topLeft.x + targetPhoto.getWidth(), topLeft.y + targetPhoto.getHeight());

                if ((centerX >= topLeft.x && centerX <= bottomRight.x) && (centerY >= topLeft.y && centerY <= bottomRight.y)) {
                    the_image =  R.id.choose_the_color_photo;
                }

                // A drop counts only inside the picture's bounds and only for a cell tagged with
                // the current targetIndex; a "false" tag never matches.
                if (the_image != 0 && v.getTag().toString().equals(String.valueOf(targetIndex))) {

                    v.setElevation(0);

                    targetPhoto.setEnabled(false);

                    Random random = new Random();
                    int shouldRotate = random.nextInt(2);

                    AnimatorSet animatorSet = new AnimatorSet();

                    float dxf;
                    int dx0; // horizontal slot of this drop on the target
                    // Translation is measured from the layout position, so the cell's bottom ends
                    // one fifth of its height below the picture's bottom.
                    float dyl = targetPhoto.getBottom()-v.getBottom()+v.getHeight()/5f;


                    int totalDropCount;
                    float scaleFactor;
                    totalDropCount = matchCount;

                    // With three matches the picture's width is split into thirds. For W = 300 the
                    // slot is 100, and the offsets are −25, 75 and 176 for drops 0, 1 and 2.
                    if(totalDropCount==3)
                    {

                        // Extra drops past the round's total only release the drag claim.
                        if(dropCount>=totalDropCount )
                        {
                            this.draggedViewId =0;

                            return true;
                        }

                        dx0=targetPhoto.getWidth()/totalDropCount;
                        if(dropCount==0)
                        {
                            dx0=0-targetPhoto.getWidth()/totalDropCount/4;
                        }else if(dropCount==1)
                        {
                            dx0-=dx0/4;
                        }else if(dropCount==2)
                        {
                            double width=dx0;
                            dx0=(int)(width/1.3+width);
                        }

                        // The cell's left edge ends at the picture's left edge plus the slot
                        // offset.
                        dxf = targetPhoto.getLeft()-v.getLeft()+dx0;
                        scaleFactor=0.65f;

                    }else
                    {

                        if(dropCount>=totalDropCount)
                        {
                            this.draggedViewId=0;
                            return true;
                        }

                        // With two matches the first drop lines up with the picture's left edge
                        // and the second one cell width further right.
                        dx0=(dropCount==1)? v.getWidth():0;

                        dxf = targetPhoto.getLeft()-v.getLeft()+dx0;
                        scaleFactor=0.7f;

                    }

                    dropCount++;

                    // The drop that reaches matchCount ends the round: dragging is disabled and
                    // that cell's id is kept.
                    if(dropCount ==totalDropCount) {
                        touchEnabled =false;
                        finishedViewId=v.getId();

                    }

                    // Duration is computed from the cell and the picture's bottom, and a
                    // non-positive result falls back to one second.
                    int delay=ErrorLogger2.computeDuration(v,targetPhoto.getBottom(),150,100);
                    if(delay<=0)
                        delay=1000;// something is wrong

                    PropertyValuesHolder animationX =
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, v.getTranslationX(),dxf);

                    PropertyValuesHolder animationY =
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, v.getTranslationY(),dyl);

                    final  ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(v, animationX,animationY);
                    moveAnimator.setDuration(delay);

                    int duration=(int)(delay/1.5);
                    PropertyValuesHolder scaleXPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", scaleFactor);
                    PropertyValuesHolder scaleYPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", scaleFactor);
                    ObjectAnimator scaleAnimator =
                            ObjectAnimator.ofPropertyValuesHolder(v, scaleXPropertyValuesHolder, scaleYPropertyValuesHolder);
                    scaleAnimator.setDuration(delay);
                    scaleAnimator.setCurrentPlayTime(duration);


                    // Half the drops also spin a full turn while moving.
                    if (shouldRotate == 0){
                        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(v, View.ROTATION, 0f, 360f);
                        rotateAnimator.setDuration(delay);
                        animatorSet.playTogether(moveAnimator, scaleAnimator, rotateAnimator);
                    }
                    else if (shouldRotate == 1)
                        animatorSet.playTogether(moveAnimator, scaleAnimator);

                    animatorSet.start();

                    // The listener, created with code 0, is added after start.
                    ViewAnimationListener listener=new ViewAnimationListener(this,v,0);
                    animatorSet.addListener(listener);

                } else {
                    // A miss or a wrong cell starts the idle countdown and slides the cell back.
                    startIdleCountdown();
                    returnToPosition(v);
                }

                // Releases the claim so any cell can be dragged next.
                this.draggedViewId =0;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends the cell back without starting the idle countdown.
                returnToPosition(v);
                this.draggedViewId =0;
                break;
        }


        return true;

    }

    @Override
    public void onClick(View v) {

        int id=v.getId();

        if(id== finishButton.getId())
        {
            // Setting this flag first keeps onStop from pausing the interstitial helper while the
            // ad takes over.
            hasPendingAction =true;

            interstitialAd.show_ads(this, new TaggedHolder(4, this,v));

        }
    }

    /**
     * Builds a repeating move animator that runs from cell 5 towards the picture (1.5 s, played
     * twice because of one RESTART repeat). It hands that animator to a new CloudEmitter on the
     * content layout and keeps the emitter in flyingViews for onStop.
     */
    public static void startHintAnimation(Choose_The_Color act )
    {

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                act.optionPhoto5.getX(),act.targetPhoto.getX()+act.optionPhoto5.getWidth()/2f );

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                act.optionPhoto5.getY()+act.optionPhoto5.getHeight()/3f,act.targetPhoto.getBottom()-act.targetPhoto.getHeight()/3f );

        ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(act.contentParent, pvhX, pvhY);
        moveAnimator.setDuration(1500);

        moveAnimator.setRepeatMode(ValueAnimator.RESTART);
        moveAnimator.setRepeatCount(1);


        int cloudNumber = act.contentParent.getChildCount();
        // The emitter is given a width of cell 1's width divided by 1.3, a start x at cell 5 and a
        // start y centred vertically in the layout.
        int cloudWidth = (int)(act.optionPhoto1.getWidth()/1.3);
        float flyingViewX = act.optionPhoto5.getX();
        float flyingViewY = act.contentParent.getHeight()*0.5f-act.optionPhoto1.getHeight()/2f;

        act.flyingViews = new CloudEmitter(act.contentParent, cloudNumber, flyingViewX, flyingViewY, 45, cloudWidth, moveAnimator, act);


    }
}
