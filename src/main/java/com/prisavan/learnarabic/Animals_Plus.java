/*
 * Runs one animals lesson level as a sequence of fragments in the single container
 * R.id.container_letters: an intro, then LettersFragment, then AgeFiveFragment or
 * DefaultAgeFragment depending on the stored age. The next-button handler moves through these
 * using `stage`, and accepts taps only while `nextEnabled` (and, at stage 1, `fragmentReady`) is
 * set. The public methods advanceStage, animateFavourite and onLevelComplete fly star images to
 * fixed X positions on mainLayout and set those flags when the stars land. onLevelComplete also
 * marks the level as done in SharedPreferences and raises an overall progress percentage, which is
 * mirrored into AppState. Unless AppState.adsDisabled is set, banner and interstitial ads are set
 * up one second after onCreate, and every exit path goes through exitWithAd.
 */
package com.prisavan.learnarabic;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.b.k.h;
import b.i.a.k;
import b.i.a.r;

import c.a.a.a.b_2;
import c.a.a.a.d_2;
import c.a.a.a.q;
import c.a.a.a.s;
import c.a.a.a.t;
import c.b.b.b.a.c_2;
import c.b.b.b.a.e_2;
import c.b.b.b.a.j;
import c.b.b.b.a.o;
import app.kids.lessons.AgeFiveFragment;
import app.kids.lessons.AppState;
import app.kids.lessons.BillingStateListener;
import app.kids.lessons.DefaultAgeFragment;
import app.kids.lessons.IntroFragment;
import app.kids.lessons.LettersFragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class Animals_Plus extends h {

    /**
     * Set when the next button leaves stage 0; it holds the letters fragment placed in the
     * container.
     */
    public LettersFragment lettersFragment;
    /**
     * Read from the "lev" intent extra, defaulting to 1; onLevelComplete uses it as the per-level
     * preference key suffix and lifts 0 to 1 there.
     */
    public int level;
    public ImageButton nextButton;
    /**
     * 0 while the intro shows, 1 after the letters fragment is placed, 2 after the age-specific
     * fragment; advanceStage can also set it directly.
     */
    public int stage;
    /**
     * Starts false, so taps on the next button are ignored until advanceStage's star lands or
     * animateFavourite's second star lands.
     */
    public boolean nextEnabled;

    /**
     * Supplies starSize and the star X positions every star animation targets; the animation
     * methods check it for null before use.
     */
    public RelativeLayout_Catume mainLayout;
    public MediaPlayer mediaPlayer;
    /**
     * Set in onDestroy so the delayed ad setup callback does nothing once the activity is gone.
     */
    public boolean destroyed;
    public j interstitialAd;
    public d_2 billingClient;

    public AdView adView;
    /**
     * Only logs: with response code 0 and a non-null list, one line is logged per purchase; any
     * code other than 0 or 1 falls to the generic log.
     */
    public t purchaseListener= new t() {
        @Override
        public void a(final q billingResult, List<s> list) {
            if (billingResult.a == 0 && list != null) {
                for (final s purchase : list) {
                    Log.e("user_status:",  "BillingResponseCode.OK");
                }
            } else if (billingResult.a == 1) {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.e("user_status:",  "USER_CANCELED");
            } else {
                Log.e("user_status",  "Handle any other error codes." );
            }
        }
    };

    /**
     * On response code 0, writes three string entries into the "modren" preferences, and skips
     * this entirely if the activity is already finishing.
     */
    public b_2 billingSetupListener = new b_2() {
        @Override
        public void a(final q billingResult) {
            if(Animals_Plus.this.isFinishing())
                return;
            if (billingResult.a == 0) {

                if(Animals_Plus.this.isFinishing())
                    return;
                SharedPreferences sh= getSharedPreferences("modren",MODE_PRIVATE);
                sh.edit().putString("ok","okoko").apply();
                sh.edit().putString("is_try","is_tr").apply();
                sh.edit().putString("stat","statstat").apply();
            }
        }
    };

    /**
     * Click handler for the next button, stepping stage 0 to 1 to 2 and then leaving; every tap is
     * ignored while nextEnabled is false.
     */
    public void animals_buttn_next_plus(View view) {
        if(nextEnabled)
        {
            if(stage==0) {
                // Stops any pulse animation left by advanceStage before the letters fragment
                // replaces the intro.
                nextButton.clearAnimation();
                nextButton.setVisibility(View.VISIBLE);
                lettersFragment = new LettersFragment();
                r ft = new b.i.a.a_2((k) l());
                ft.g(R.id.container_letters, lettersFragment);
                ft.d();
                stage=1;
                // Stage becomes 1 here, so the next accepted tap takes the branch that requires
                // fragmentReady.
                nextButton.setBackgroundResource(R.drawable.btn_transition_wight_black);
            }
            else if(stage==1) {
                // fragmentReady is only set true by animateFavourite(true), so taps at stage 1 do
                // nothing until that has happened.
                if(fragmentReady) {
                    nextButton.clearAnimation();
                    // An age of exactly 5 picks AgeFiveFragment; any other value, including 0 when
                    // no age was ever stored, picks DefaultAgeFragment.
                    if (getAge() == 5) {
                        nextButton.setVisibility(View.INVISIBLE);
                        final AgeFiveFragment nextFragment = new AgeFiveFragment();
                        r ft = new b.i.a.a_2((k) l());
                        ft.g(R.id.container_letters, nextFragment);
                        ft.d();

                    } else {
                        nextButton.setVisibility(View.INVISIBLE);
                        DefaultAgeFragment nextFragment = new DefaultAgeFragment();
                        r ft = new b.i.a.a_2((k) l());
                        ft.g(R.id.container_letters, nextFragment);
                        ft.d();

                    }
                    // Only reached when fragmentReady was true, so stage stays 1 until a tap
                    // arrives after that.
                    stage=2;

                }
            }
            else if(stage==2) {
                // Stage 2 has no further fragment; the next accepted tap leaves the activity.
                exitWithAd();
            }

        }
    }
    /**
     * Written only by animateFavourite, true for a letter and false otherwise; it gates the stage
     * 1 step of the next button.
     */
    public boolean fragmentReady = false;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animals_plus);
        // Keeps the display on for the whole lesson, since the child may go long stretches without
        // touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mainLayout=findViewById(R.id.layoutmain_plus_anmi);
        {
            // The purchase listener is attached to the builder before the client is built.
            d_2.b_2 builder = d_2.b(this);
            // Register an update listener with a reference to the IAP purchaseListener.
            builder.e = purchaseListener;
            builder.d = true;
            // Build the billing client.
            billingClient = builder.a();

            // Start the billing connection.
            billingClient.d(new BillingStateListener(this));
        }
        nextButton=findViewById(R.id.animals_buttn_next_plus);
        destroyed=false;
        // Without the extra, level is 1, so a plain launch counts as the first level when progress
        // is recorded.
        level = getIntent().getIntExtra("lev",1);

        // After recreation the fragment manager restores the fragment that was showing, so adding
        // the intro again would stack a second fragment in the container.
        if (savedInstanceState == null) {
            final IntroFragment playIntro = new IntroFragment();
            r ft = new b.i.a.a_2((k) l());
            ft.g(R.id.container_letters, playIntro);
            ft.d();
        }
        // Any nonzero adsDisabled value skips all ad setup, which leaves adView and interstitialAd
        // null; exitWithAd then simply finishes.
        if (AppState.adsDisabled==0) {
            // Set up the ads one second after start, unless the activity is gone by then
            Handler handler=new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // The activity can be destroyed within the one-second delay; without this
                    // check the setup would reach into views of a dead activity.
                    if(!destroyed)
                    {
                        final o.a_2 rcConfiguration = b.b.k.k.i.h0().a();
                        rcConfiguration.c(1);
                        rcConfiguration.b("G");
                        b.b.k.k.i.i1(rcConfiguration.a());
                        adView= findViewById(R.id.animals_plus_ads);
                        adView.setVisibility(View.VISIBLE);
                        // The "max_ad_content_rating" extra of "G" is passed together with
                        // AdMobAdapter.class when the banner request is built.
                        Bundle bundle= new Bundle();
                        bundle.putString("max_ad_content_rating", "G");
                        e_2.a_2 adRequestBuilder=new e_2.a_2();
                        adRequestBuilder.a(AdMobAdapter.class,bundle);
                        final e_2 adRequest2 =adRequestBuilder.c();
                        adView.b(adRequest2);

                        // Both callbacks below finish the activity, so once this listener is set,
                        // either event ends the lesson screen.
                        interstitialAd = new j(Animals_Plus.this);
                        String storedAdUnitId = AppState.adUnitId;
                        interstitialAd.e("ca-app-pub-0000000000000000/0000000000");
                        interstitialAd.d(new  c_2() {
                            @Override
                            public void a() {
                                Animals_Plus.this.finish();
                            }
                            @Override
                            public void e() {
                                Animals_Plus.this.finish();

                            }
                        });
                        // The request is built only when b() and a() both return false; a() is the
                        // same check exitWithAd makes before calling g().
                        if (!interstitialAd.b() && !interstitialAd.a()) {

                            int max=AppState.interstitialMax;
                            int delay=AppState.interstitialDelay;
                            e_2.a_2 requestBuilder = new e_2.a_2();
                            requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            interstitialAd.c(requestBuilder.c());
                        }
                    }

                    // Returning false lets Handler.handleMessage run as well; it does nothing
                    // because Handler is not subclassed here.
                    return false;
                }
            });
            // The message value 0 is ignored by the callback; only the one-second delay matters.
            handler.sendEmptyMessageDelayed(0,1000);

        }
    }


    /**
     * Resets AppState.currentSection to 0 before leaving, which the back button path does not do.
     */
    public void finsh_animal(View view) {
        AppState.currentSection=0;

        exitWithAd();


    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behaviour is replaced and leaving always goes
        // through exitWithAd.
        exitWithAd();

    }

    @Override
    public void onDestroy() {
        destroyed=true;

        // adView stays null when ads are disabled or the activity ended before the delayed setup
        // ran.
        if(adView!=null)
        {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops and releases the win sound when the screen leaves the foreground. The sound is not
        // restarted on resume, and onStop then finds the player already null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onStop();
    }

    /**
     * AppState.age acts as a cache where 0 means not loaded, so a stored age of 0, or no stored
     * age, causes a fresh read on every call and returns 0.
     */
    public final int getAge() {
        if (AppState.age == 0) {
            AppState.age = getSharedPreferences("all", MODE_PRIVATE).getInt("age",0);
        }
        return AppState.age;
    }

    /**
     * A null language or the value "non" counts as not loaded; when no language is stored, "ar" is
     * used and cached in AppState.
     */
    public final String getLanguage(){
        if(AppState.language==null || AppState.language.equals("non"))
        {
            AppState.language=getSharedPreferences("all", MODE_PRIVATE).getString("lang","ar");
        }
        return AppState.language;
    }

    /**
     * For a letter, two stars fly one after the other to secondStarX and thirdStarX, nextEnabled
     * stays false until the second lands, and the button turns green. Otherwise only fragmentReady
     * is cleared and the button turns red.
     */
    public void animateFavourite(boolean isLetter){
        if(mainLayout!=null) {
            if(isLetter) {
                final ImageView favourite=new ImageView(this);
                int size=mainLayout.starSize;
                favourite.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
                favourite.setImageResource(R.drawable.ic_favourites);
                mainLayout.addView(favourite);
                nextEnabled=false;
                // The star is added at the layout's top-left, so these offsets move it from the
                // layout centre to (secondStarX, 10); for example, in a 1000x600 layout it starts
                // at (500, 300).
                Animation translate=new TranslateAnimation(mainLayout.getWidth()/2f,mainLayout.secondStarX,mainLayout.getHeight()/2f,10);
                translate.setDuration(1000);
                // Fill-after keeps the star drawn at its end point until the listener pins it
                // there with setX/setY.
                translate.setFillAfter(true);
                favourite.setAnimation(translate);
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // If the activity is finishing, the chain stops here and the second star
                        // is never created.
                        if(Animals_Plus.this.isFinishing())
                            return;
                        favourite.setX(mainLayout.secondStarX);
                        favourite.setY(10);
                        // Clearing the animation after setX/setY stops the kept translation from
                        // being added on top of the new position, which would otherwise shift the
                        // star twice.
                        favourite.clearAnimation();
                        final ImageView favourite=new ImageView(Animals_Plus.this);
                        int size=mainLayout.starSize;
                        favourite.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
                        favourite.setImageResource(R.drawable.ic_favourites);
                        mainLayout.addView(favourite);

                        Animation translate=new TranslateAnimation(mainLayout.getWidth()/2f,mainLayout.thirdStarX,mainLayout.getHeight()/2f,10);
                        translate.setDuration(1000);
                        translate.setFillAfter(true);
                        favourite.setAnimation(translate);
                        translate.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                if(Animals_Plus.this.isFinishing())
                                    return;
                                // The next button becomes usable again only when this second star
                                // lands.
                                nextEnabled=true;
                                favourite.setX(mainLayout.thirdStarX);
                                favourite.setY(10);
                                favourite.clearAnimation();

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // By this point the star animation has already started, but fragmentReady is left
                // unchanged and the button is not recoloured.
                if(nextButton==null)
                {
                    return;
                }
                fragmentReady = isLetter;
                nextButton.setBackgroundResource(R.drawable.btn_green_full_reight);
            }
            else
            {
                if(nextButton==null)
                {
                    return;
                }
                fragmentReady =  isLetter;
                nextButton.setBackgroundResource(R.drawable.btn_transition_red_black);
            }
        }

    }



    /**
     * Calls g() on the interstitial when its a() reports true; otherwise, or when no interstitial
     * was created, it finishes directly. The interstitial listener finishes the activity in the
     * first case.
     */
    public final void exitWithAd(){
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.g();
        } else {
            finish();
        }
    }

    /**
     * Flies one star to firstStarX and, when it lands, starts the next-button pulse and sets
     * nextEnabled. stage is changed immediately, not when the star lands.
     */
    public void advanceStage(int newStage) {
        final ImageView favourite=new ImageView(this);
        int size=mainLayout.starSize;
        favourite.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
        favourite.setImageResource(R.drawable.ic_favourites);
        mainLayout.addView(favourite);
        Animation translate=new TranslateAnimation(mainLayout.getWidth()/2f,mainLayout.firstStarX,mainLayout.getHeight()/2f,10);
        translate.setDuration(1000);
        translate.setFillAfter(true);
        favourite.setAnimation(translate);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Without a next button nothing is enabled, and the star is not pinned, so it
                // stays drawn through fill-after only.
                if(nextButton!=null)
                {
                    Animation animation1=AnimationUtils.loadAnimation(Animals_Plus.this,R.anim.buttton_next_anmite);
                    nextButton.setAnimation(animation1);


                    favourite.setX(mainLayout.firstStarX);
                    favourite.setY(10);
                    favourite.clearAnimation();
                    if (getAge() == 5) {
                        // Only age 5 overrides the repeat count, to 10; other ages keep the count
                        // defined by the animation resource.
                        nextButton.getAnimation().setRepeatCount(10);
                    }
                    nextButton.setVisibility(View.VISIBLE);
                    nextEnabled = true;

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        stage=newStage;
    }

    /**
     * Chains a star to fourthStarX, then one to fifthStarX, then a win image with a sound, and
     * finally a looping next-button pulse. It also records progress right away, without waiting
     * for the animations.
     */
    public void onLevelComplete() {
        if(mainLayout!=null)
        {
            final ImageView favourite=new ImageView(this);
            int size=mainLayout.starSize;
            favourite.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
            favourite.setImageResource(R.drawable.ic_favourites);
            mainLayout.addView(favourite);

            Animation translate=new TranslateAnimation(mainLayout.getWidth()/2f,mainLayout.fourthStarX,mainLayout.getHeight()/2f,10);
            translate.setDuration(1000);
            translate.setFillAfter(true);
            favourite.setAnimation(translate);

            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    if(Animals_Plus.this.isFinishing())
                        return;
                    // Both guards repeat in the inner listener because each step runs a second
                    // later, when the activity may be finishing.
                    if(mainLayout==null)
                        return;

                    favourite.setX(mainLayout.fourthStarX);
                    favourite.setY(10);
                    favourite.clearAnimation();
                    // This second star is added to the layout now, but its animation is attached
                    // only after its listener is set up.
                    final ImageView favourite=new ImageView(Animals_Plus.this);
                    int size=mainLayout.starSize;
                    favourite.setLayoutParams(new RelativeLayout.LayoutParams(size,size));
                    favourite.setImageResource(R.drawable.ic_favourites);
                    Animation translate=new TranslateAnimation(mainLayout.getWidth()/2f,mainLayout.fifthStarX,mainLayout.getHeight()/2f,10);
                    translate.setDuration(1000);
                    translate.setFillAfter(true);
                    mainLayout.addView(favourite);
                    translate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            if(Animals_Plus.this.isFinishing())
                                return;
                            if(mainLayout==null)
                                return;


                            favourite.setX(mainLayout.fifthStarX);
                            favourite.setY(10);
                            favourite.clearAnimation();
                            Animation amb=AnimationUtils.loadAnimation(Animals_Plus.this,R.anim.win2);
                            amb.setFillAfter(true);
                            ImageView win=new ImageView(Animals_Plus.this);
                            // The win image is 2.5 times the star size; for example, a starSize of
                            // 80 gives a 200x200 image.
                            RelativeLayout.LayoutParams ule=new RelativeLayout.LayoutParams((int)((double)mainLayout.starSize*2.5D),(int)((double)mainLayout.starSize*2.5D));
                            // -1 is RelativeLayout.TRUE, so the win image is pinned to the
                            // parent's left edge.
                            ule.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                            win.setLayoutParams(ule);
                            win.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            win.setImageResource(R.drawable.t11);
                            mainLayout.addView(win);
                            win.startAnimation(amb);


                            // Releases any earlier player first, so starting the win sound never
                            // leaves an unreleased MediaPlayer behind.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                                    mediaPlayer.stop();
                                }
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            mediaPlayer = MediaPlayer.create(Animals_Plus.this, R.raw.win_kids);
                            mediaPlayer.start(); // no need to call prepare(); create() does that for you

                            amb.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation1) {
                                    if(nextButton!=null)
                                    {
                                        Animation animation=AnimationUtils.loadAnimation(Animals_Plus.this,R.anim.buttton_next_anmite);
                                        nextButton.setAnimation(animation);
                                        // Unlike advanceStage, the pulse here repeats without end,
                                        // and the button image becomes the star icon.
                                        nextButton.getAnimation().setRepeatCount(Animation.INFINITE);
                                        nextButton.setVisibility(View.VISIBLE);
                                        nextButton.setImageResource(R.drawable.ic_favourites);

                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    favourite.setAnimation(translate);


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            // Loads AppState.language if needed; the call's result is ignored because the lines
            // below call getLanguage() again.
            getLanguage();
            int ck = AppState.levelCount();

                // Mark this level as done; the first time it is done, raise the overall progress
                SharedPreferences levelPrefs = getSharedPreferences("level_animals_" + getLanguage(), MODE_PRIVATE);
                // The preference file depends on the language, but the key prefix is always "ar";
                // the value is 0 until the level is first completed, and it is set to 1 on every
                // completion.
                int lev_done = levelPrefs.getInt("ar" + level,0);
                levelPrefs.edit().putInt("ar" + level,1).apply();
                // Progress rises only on the first completion of a level, so replaying a level
                // changes nothing below.
                if (lev_done ==0 ) {

                    // Level 0 is recorded as lastLevel 0 and then moved to 1. Levels from 1 to
                    // ck-1 are recorded as is, and levels at or above ck leave lastLevel
                    // untouched.
                    if(level ==0)
                    {
                        AppState.lastLevel = level;
                        level =1;

                    } else if (level <ck && level>0 ) {
                        AppState.lastLevel = level;

                    }

                    // v1 is the percent worth of one level. v2 turns the stored percent back into
                    // a level count, and v3 adds one level and converts it back to percent. For
                    // example, with ck=20 and 10 stored: v1=5, v2=2, v3=15.
                    float v1 =100f/(float) ck ;
                    SharedPreferences mainPrefs = getSharedPreferences("level_main_" + getLanguage(), MODE_PRIVATE);
                    // With nothing stored, the default of 1 percent is used; for ck=20 that gives
                    // v2=0.2 and a new value of 6.
                    float aFloat = mainPrefs.getFloat("lev_main2", 1);
                    GregorianCalendar gregorianCalendar= new GregorianCalendar(TimeZone.getTimeZone("GMT+3"));
                    // getTimeInMillis gives the same instant whatever the time zone, so the stored
                    // value is epoch seconds cast to int.
                    long timeInMillis = gregorianCalendar.getTimeInMillis();
                    long seconds = timeInMillis / 1000;
                    mainPrefs.edit().putInt("lev_time_main2", (int) (seconds)).apply();
                    float v2 =aFloat*(float) ck /100f;
                    float v3 = (v2 + 1f) * v1;
                    mainPrefs.edit().putFloat("lev_main2", v3).apply();

                    // The in-memory progress at index 2 and the changed flag are updated only when
                    // the array already exists; the stored preference is written either way.
                    if(AppState.sectionProgress!=null)
                    {
                        AppState.sectionProgress[2]=v3;
                        AppState.progressChanged=1;

                    }
                }

            }



    }
}
