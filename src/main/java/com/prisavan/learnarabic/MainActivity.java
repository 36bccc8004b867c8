/*
 * Builds the home screen, which has six round menu buttons, a rotating image and, when
 * paymentstate is 0, an ad banner. onCreate loads per-language progress values into the shared
 * mainLevels array and animates each button's ring to its value. When the last ring animation
 * ends, it may show a rating dialog and load the ad. queryBilling runs in onCreate and again on
 * every onResume; it inspects the "subs" list and writes the result into the "modren" preferences
 * and the static paymentstate. onRestart replays a ring animation only for buttons whose AppState
 * flag another screen has set, and onResume recreates the activity when the stored language has
 * changed.
 */
package com.prisavan.learnarabic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.b.k.h;
import b.b.k.k;

import c.a.a.a.d_2;
import c.a.a.a.q;
import c.a.a.a.s;
import c.a.a.a.t;
import c.b.b.b.a.e_2;
import c.b.b.b.a.o;
import com.app.common.CircleAngleAnimation;
import com.app.common.DialogCloseClickListener;
import com.app.common.FirstRunHintView;
import com.app.common.InternetButtonClickListener;
import com.app.common.RateDialog;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.app.common.AppState.an_i_a;
import static com.app.common.AppState.ap_i_a;
import static com.app.common.AppState.beebe;
import static com.app.common.AppState.ck_i_a;
import static com.app.common.AppState.gm_i_a;
import static com.app.common.AppState.img_i_a;
import static com.app.common.AppState.isOnline;
import static com.app.common.AppState.lettersCount;
import static com.app.common.AppState.mainLevels;
import static com.app.common.AppState.paymentstate;
import static com.app.common.AppState.resul;
import static com.app.common.AppState.wr_i_a;

public class MainActivity extends h {

    /**
     * Each menu button draws its progress as a ring; the ring's angle comes from one slot of
     * mainLevels (abc 0, foaka 1, animals 2, game 3, write 4, myApp 5).
     */
    public CircleImageView abcButton;
    public CircleImageView animalsButton;
    /**
     * Replaced by a new instance on every queryBilling call, so the callbacks always use the most
     * recently built one.
     */
    public d_2 billingClient;
    public CircleImageView foakaButton;
    public CircleImageView gameButton;
    /**
     * Stays null until an ad is requested, which happens only when paymentstate is 0; onDestroy
     * checks for null before releasing it.
     */
    public AdView adView;
    /**
     * Set in onDestroy so that animation callbacks which fire late do not show the rating dialog
     * or touch the views.
     */
    public boolean destroyed;
    public CircleImageView writeCountButton;
    public CircleImageView myAppButton;
    public RelativeLayout parentLayout;
    /**
     * Language captured at creation; onResume compares it with getLanguage2() to decide whether to
     * recreate.
     */
    public String language;
    /**
     * Opens the Subscribe screen when tapped. Every navigation handler stops its rotation and
     * onResume restarts it, so it spins only while this screen is in front.
     */
    public ImageView rotatingImage;


    /**
     * Handles the reply to the request that queryBilling sends for an entry whose flag is still
     * false. On code 0 it writes the same three marker strings as the already-flagged branch, but
     * it does not change paymentstate or store "desc" and "type".
     */
    public c.a.a.a.b_2 acknowledgeListener =
            new c.a.a.a.b_2() {
                @Override
                public void a(q billingResult) {
                    // The activity may already be closing by the time the reply arrives, and then
                    // nothing is written.
                    if (isFinishing()) {
                        return;
                    }
                    if (billingResult.a == 0) {
                        if (isFinishing()) {
                            return;
                        }
                        SharedPreferences sharedPreferences = getSharedPreferences("modren", 0);
                        sharedPreferences.edit().putString("ok", "okoko").apply();
                        sharedPreferences.edit().putString("is_try", "is_tr").apply();
                        sharedPreferences.edit().putString("stat", "statstat").apply();
                    }
                }
            };


    public t purchasesListener =
            new t() {
                @Override
                public void a(q responseCode, List<s> list) {
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        destroyed = false;
        // The levels are kept in a separate preferences file per language, e.g. "level_main_en"
        // for English.
        final SharedPreferences array = getSharedPreferences("level_main_" + getLanguage2(), MODE_PRIVATE);
        float[] my_levle = new float[11];
        // Reads keys "lev_main0" to "lev_main10" with a default of 1 for a missing key; only slots
        // 0 to 5 are used on this screen.
        for (int i = 0; i < 11; i++) my_levle[i] = array.getFloat("lev_main" + i, 1);
        // Stored in the shared static array so other screens see the same progress values.
        mainLevels = my_levle;
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        abcButton = (CircleImageView) findViewById(R.id.img_abc_button);
        animalsButton = (CircleImageView) findViewById(R.id.animalgo);
        foakaButton = (CircleImageView) findViewById(R.id.cklickfawack);
        gameButton = (CircleImageView) findViewById(R.id.gamewold);
        writeCountButton = (CircleImageView) findViewById(R.id.writecount);
        myAppButton = (CircleImageView) findViewById(R.id.myappimg);
        parentLayout = (RelativeLayout) findViewById(R.id.main_parint);
        rotatingImage = (ImageView) findViewById(R.id.main_mcoala);
        // English and Spanish get the alternate images only when the device locale is not Arabic;
        // otherwise the default images from the layout stay.
        if (getLanguage2().equals("en") || getLanguage2().equals("es")) {
            if (!Locale.getDefault().getLanguage().equals("ar")) {
                abcButton.setImageResource(R.drawable.abc_en);
                writeCountButton.setImageResource(R.drawable.peper_en);
                myAppButton.setImageResource(R.drawable.arf_en);

            }
        }

        final SharedPreferences beb = getSharedPreferences("all", 0);
        // beebe holds the launch count from before this launch, so it is 0 on the very first run
        // and 4 on the fifth.
        beebe = beb.getInt("login", 0);
        // getTimeInMillis counts from the epoch and does not depend on the calendar's time zone,
        // so "time_log" gets the same number of seconds in any zone.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+3"));
        long time = calendar.getTimeInMillis() / 1000;
        beb.edit().putInt("login", beebe + 1).apply();
        beb.edit().putInt("time_log", (int) time).apply();
        // Read once here and captured by the animation callback below; 0 lets the rating dialog
        // appear.
        final int reteSet = beb.getInt("rete_set", 0);
        language = getLanguage2();


        rotatingImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation));
        queryBilling();
        // From Lollipop on, the rings grow over 1.5 seconds; older devices skip to the else
        // branch, which sets each angle directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircleAngleAnimation a = new CircleAngleAnimation(abcButton, (int) mainLevels[0]);
            // On the first run the abc ring is not animated here; the first-run hint below
            // animates it once tapped.
            if (beebe != 0) {
                a.setDuration(1500);
                abcButton.startAnimation(a);
            }
            CircleAngleAnimation b = new CircleAngleAnimation(foakaButton, (int) mainLevels[1]);
            b.setDuration(1500);
            foakaButton.startAnimation(b);
            CircleAngleAnimation c = new CircleAngleAnimation(animalsButton, (int) mainLevels[2]);
            c.setDuration(1500);

            animalsButton.startAnimation(c);
            CircleAngleAnimation e = new CircleAngleAnimation(gameButton, (int) mainLevels[3]);
            e.setDuration(1500);
            gameButton.startAnimation(e);


            CircleAngleAnimation z = new CircleAngleAnimation(writeCountButton, (int) mainLevels[4]);
            z.setDuration(1500);

            writeCountButton.startAnimation(z);

            // The myApp ring starts last, so its end callback does the work that must wait until
            // the rings are shown.
            CircleAngleAnimation f = new CircleAngleAnimation(myAppButton, (int) mainLevels[5]);
            f.setDuration(1500);
            f.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!isFinishing()) {
                        // The rating dialog appears from the fifth launch on (beebe greater than
                        // 3), and only while "rete_set" is still 0.
                        if (beebe > 3 && reteSet == 0 && !destroyed) {
                            new RateDialog(MainActivity.this, R.style.delog).show();
                        }
                        // A dialog may have been shown above, but the views are not touched once
                        // onDestroy has run.
                        if (destroyed) return;
                        writeCountButton.clearAnimation();
                        animalsButton.clearAnimation();
                        foakaButton.clearAnimation();
                        abcButton.clearAnimation();
                        gameButton.clearAnimation();
                        myAppButton.clearAnimation();
                        // The ad is requested only while paymentstate is 0. The bundle passes
                        // "max_ad_content_rating" = "G" as extras tied to AdMobAdapter, and the
                        // banner is made visible before the request.
                        if (paymentstate == 0) {

                            o.a_2 p = k.i.h0().a();
                            p.c(1);
                            p.b("G");
                            k.i.i1(p.a());
                            k.i.o0(MainActivity.this);

                            adView = findViewById(R.id.layoutmainadssm);
                            adView.setVisibility(View.VISIBLE);
                            Bundle extras=new Bundle();
                            extras.putString("max_ad_content_rating", "G");
                            e_2.a_2 builder=new e_2.a_2();
                            builder.a(AdMobAdapter.class,extras);
                            e_2 adRequest=builder.c();
                            adView.b(adRequest);
                        }
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            myAppButton.startAnimation(f);


            // First run only: a hint view covers the layout. Tapping it removes the hint and fills
            // the abc ring.
            if (beebe == 0) {
                final FirstRunHintView horseFromBottom = new FirstRunHintView(this);
                parentLayout.addView(horseFromBottom);
                horseFromBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The return value is ignored; the call fills the static resul cache
                        // through getLanguage2.
                        getActivityLanguage(MainActivity.this);
                        parentLayout.removeView(horseFromBottom);
                        // a is 100 divided by the count, and multiplying back by the count gives
                        // about 100, so the ring fills completely. For a count of 28, a is about
                        // 3.57 and the product about 100. The int cast drops any fraction. A count
                        // of 0 makes a infinite, the product NaN, and the cast gives 0.
                        float a = 100.0F / lettersCount();
                        mainLevels[0] = lettersCount() * a;
                        CircleAngleAnimation k = new CircleAngleAnimation(abcButton, (int) mainLevels[0]);
                        k.setDuration(1500);
                        abcButton.startAnimation(k);
                        k.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (!isFinishing()) {
                                    if (abcButton != null) {
                                        abcButton.clearAnimation();
                                    }
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                });
            }

        } else {
            // Devices below Lollipop show the final angles at once, with no animation.
            abcButton.setAngle(mainLevels[0]);
            foakaButton.setAngle(mainLevels[1]);
            animalsButton.setAngle(mainLevels[2]);
            gameButton.setAngle(mainLevels[3]);
            writeCountButton.setAngle(mainLevels[4]);
            myAppButton.setAngle(mainLevels[5]);
            parentLayout = (RelativeLayout) findViewById(R.id.main_parint);

            if (paymentstate == 0) {
                // On these devices the ad request waits 1 second and is skipped entirely if the
                // device is offline at that moment.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (isOnline(MainActivity.this)) {
                            o.a_2 p = k.i.h0().a();
                            p.c(1);
                            p.b("G");
                            k.i.i1(p.a());
                            k.i.o0(MainActivity.this);

                            adView = findViewById(R.id.layoutmainadssm);
                            adView.setVisibility(View.VISIBLE);
                            Bundle extras=new Bundle();
                            extras.putString("max_ad_content_rating", "G");
                            e_2.a_2 builder=new e_2.a_2();
                            builder.a(AdMobAdapter.class,extras);
                            e_2 adRequest=builder.c();
                            adView.b(adRequest);
                        }

                    }
                }, 1000);
            }
        }

        destroyed = false;
        // Click listeners are attached in code only below API 24. On later versions the public
        // methods below, which take a View, perform the same navigation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            abcButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotatingImage != null) {
                        rotatingImage.clearAnimation();
                    }
                    startActivity(new Intent(MainActivity.this, Lettrs.class));
                }
            });
            writeCountButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotatingImage != null) {
                        rotatingImage.clearAnimation();
                    }
                    startActivity(new Intent(MainActivity.this, CountLtters.class));
                }
            });
            myAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotatingImage != null) {
                        rotatingImage.clearAnimation();
                    }
                    startActivity(new Intent(MainActivity.this, Ar_mumper_acti.class));
                }
            });
            gameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotatingImage != null) {
                        rotatingImage.clearAnimation();
                    }
                    startActivity(new Intent(MainActivity.this, Game_List.class));
                }
            });
            foakaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotatingImage != null) {
                        rotatingImage.clearAnimation();
                    }
                    startActivity(new Intent(MainActivity.this, Foaka.class));
                }
            });
            animalsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, Anamils.class));
                }
            });
        }

        queryBilling();
        // paymentstate 1 hides the rotating image, so the Subscribe screen cannot be opened from
        // here.
        if (paymentstate == 1) {
            rotatingImage.setVisibility(View.GONE);
        }

        rotatingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Subscribe.class));
            }
        });


        SharedPreferences sharedPreferences = getSharedPreferences("all", Context.MODE_PRIVATE);

        // When the device is offline and paymentstate is 0, a full-screen notice replaces the
        // layout, unless "check_offline" in the "all" preferences is true.
        if (!isOnline(this) && paymentstate == 0) {

            if (!sharedPreferences.getBoolean("check_offline", false)) {

                Dialog dialog = new Dialog(MainActivity.this, R.style.delog);

                LayoutInflater inflater = LayoutInflater.from(this);


                View view = inflater.inflate(R.layout.no_internet, null);

                ImageView close = view.findViewById(R.id.dialog_close);

                Button dialog_internet_button = view.findViewById(R.id.dialog_internet_button);

                ImageView dialog_internet_wifi_ico = view.findViewById(R.id.dialog_internet_wifi_ico);

                dialog.setContentView(view);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(null);
                }


                // The dialog takes 1/1.2 of each screen dimension; a 1080 x 1920 display gives 900
                // x 1600.
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                int width = size.x;

                int height = size.y;

                dialog.getWindow().setLayout((int) (width / 1.2), (int) (height / 1.2));

                dialog.show();

                // Outside taps and the back key cannot close the dialog; only its two buttons act
                // on it, through the shared listener classes.
                dialog.setCanceledOnTouchOutside(false);

                dialog.setCancelable(false);

                dialog_internet_button.setOnClickListener(new InternetButtonClickListener(MainActivity.this, dialog, dialog_internet_wifi_ico));

                close.setOnClickListener(new DialogCloseClickListener(MainActivity.this));

                // The menu stays hidden behind the dialog; nothing in this class makes it visible
                // again.
                parentLayout.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Builds a new instance through the builder each time, with purchasesListener and the flag d
     * set to true, and stores it in billingClient before starting it.
     */
    public final void queryBilling() {
        d_2.b_2 builder = d_2.b(this);

        builder.e = purchasesListener;
        builder.d = true;

        billingClient = builder.a();


        billingClient.d(new c.a.a.a.o() {
            @Override
            public void a(q resultCode) {
                // Nothing happens unless the reply code is 0; in that case paymentstate is left as
                // it was.
                if (resultCode.a == 0) {

                    s.a_2 results = billingClient.c("subs");

                    if (results != null) {
                        List<s> result = results.a;
                        if (result != null && !result.isEmpty()) {

                            // Entries are handled in list order and each one writes paymentstate,
                            // so the last entry decides the final value. For example, an entry
                            // with a() == 1 followed by one without leaves 0 and cleared
                            // preferences.
                            for (s i : result) {

                                if (i != null) {
                                    MainActivity activity = MainActivity.this;

                                    if (!activity.isFinishing()) {
                                        if (billingClient == null) {
                                            return;
                                        } else {

                                            // Entries with a() == 1 and e() false are sent back
                                            // through billingClient.a, using the token from c();
                                            // acknowledgeListener then handles the reply. Entries
                                            // with e() true are recorded at once.
                                            if (i.a() == 1) {
                                                if (!i.e()) {


                                                    c.a.a.a.a_2.b_2 builder = c.a.a.a.a_2.a();

                                                    builder.a = i.c();

                                                    c.a.a.a.a_2 a = builder.a();


                                                    billingClient.a(a, acknowledgeListener);

                                                } else {

                                                    if (activity.isFinishing()) {
                                                        return;
                                                    }

                                                    SharedPreferences sharedPreferences = activity.getSharedPreferences("modren", Context.MODE_PRIVATE);
                                                    // Saves b() as "desc" and d() as "type" next to the
                                                    // marker strings, and sets paymentstate to 1 so the
                                                    // ads stop.
                                                    final long timeMillis = i.b();
                                                    paymentstate = 1;
                                                    sharedPreferences.edit().putLong("desc", timeMillis).apply();
                                                    sharedPreferences.edit().putString("ok", "okoko").apply();
                                                    sharedPreferences.edit().putString("is_try", "is_tr").apply();
                                                    sharedPreferences.edit().putString("type", i.d()).apply();
                                                    sharedPreferences.edit().putString("stat", "statstat").apply();

                                                }


                                            } else {
                                                // Any entry without a() == 1 wipes the whole
                                                // "modren" file, not just the markers.
                                                MainActivity.this.getSharedPreferences("modren", 0).edit().clear().apply();
                                                paymentstate = 0;
                                            }
                                        }
                                    }

                                }

                            }
                            // After a non-empty list, this return keeps the reset on the next line
                            // from overwriting the values that the loop set.
                            return;
                        }

                    }

                    // Reached only when the "subs" list is null or empty, which resets
                    // paymentstate to 0.
                    paymentstate = 0;
                }

            }

            @Override
            public void b() {
                Log.d("billingprocess", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Static helper that only forwards to getLanguage2; its caller uses it for the side effect of
     * filling the cache.
     */
    public static String getActivityLanguage(MainActivity activity) {
        return activity.getLanguage2();
    }


    /**
     * Same navigation as the listeners attached in onCreate, each stopping the rotation before
     * leaving.
     */
    public void animalgo(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, Anamils.class));
    }

    public void cklickfawack(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, Foaka.class));
    }

    public void gamewold(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, Game_List.class));
    }


    public void img_abc_button(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, Lettrs.class));
    }

    /**
     * Opens Settings without stopping the rotation.
     */
    public void main_anlis(View v) {
        startActivity(new Intent(this, Settings.class));
    }


    public void myappimg(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, Ar_mumper_acti.class));
    }

    /**
     * Closes this activity directly rather than using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Set before the ad is released, so a ring animation that ends during teardown sees it and
        // does nothing.
        destroyed = true;
        c.b.b.b.a.h adView = this.adView;

        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        // Another screen sets one of the static AppState flags to ask for that button's ring to be
        // redrawn here. A level of 0 or a missing view skips the animation.
        if (mainLevels != null) {
            if (img_i_a != 0) {
                if (mainLevels[0] != 0 && abcButton != null) {
                    CircleAngleAnimation a = new CircleAngleAnimation(abcButton,
                            (int) mainLevels[0]);
                    a.setDuration(1500);
                    abcButton.startAnimation(a);
                    // For abc, animals and foaka the flag is cleared only when the animation
                    // actually starts, so a level of 0 keeps the request pending.
                    img_i_a = 0;
                }

            }
            if (an_i_a != 0) {
                if (mainLevels[2] != 0 && animalsButton != null) {
                    CircleAngleAnimation ac = new CircleAngleAnimation(animalsButton,
                            (int) mainLevels[2]);
                    ac.setDuration(1500);
                    animalsButton.startAnimation(ac);
                    an_i_a = 0;
                }

            }
            if (ck_i_a != 0) {
                if (mainLevels[1] != 0 && foakaButton != null) {
                    CircleAngleAnimation ck = new CircleAngleAnimation(foakaButton,
                            (int) mainLevels[1]);
                    ck.setDuration(1500);

                    foakaButton.startAnimation(ck);
                    ck_i_a = 0;
                }

            }
            if (gm_i_a != 0) {
                // For game, write and myApp the flag is cleared before the level check, so the
                // request is dropped even when the level is 0.
                gm_i_a = 0;
                if (mainLevels[3] != 0 && gameButton != null) {
                    CircleAngleAnimation gm = new CircleAngleAnimation(gameButton,
                            (int) mainLevels[3]);
                    gm.setDuration(1500);


                    gameButton.startAnimation(gm);
                }

            }

            if (wr_i_a != 0) {
                wr_i_a = 0;
                if (mainLevels[4] != 0 && writeCountButton != null) {
                    CircleAngleAnimation wrt = new CircleAngleAnimation(writeCountButton,
                            (int) mainLevels[4]);
                    wrt.setDuration(1500);

                    writeCountButton.startAnimation(wrt);
                }

            }


            if (ap_i_a != 0) {
                ap_i_a = 0;
                if (mainLevels[5] != 0 && myAppButton != null) {
                    CircleAngleAnimation ap = new CircleAngleAnimation(myAppButton,
                            (int) mainLevels[5]);
                    ap.setDuration(1500);
                    myAppButton.startAnimation(ap);
                }

            }
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        // A fresh query on every resume, so a purchase made on another screen updates paymentstate
        // here.
        queryBilling();
        // The buttons are re-enabled here each time; the null check on abcButton covers all six,
        // since onCreate assigns them together.
        if (abcButton != null) {
            abcButton.setEnabled(true);
            animalsButton.setEnabled(true);
            foakaButton.setEnabled(true);
            gameButton.setEnabled(true);
            writeCountButton.setEnabled(true);
            myAppButton.setEnabled(true);
        }
        // resul is static and shared, so a language change saved elsewhere shows up here and
        // rebuilds the screen with the matching levels and images.
        if (!language.equals(getLanguage2())) {
            recreate();
        }
        if (rotatingImage != null) {

            rotatingImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation));

        }


        super.onResume();
    }

    @Override
    public void onStart() {


        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Returns the cached static resul unless it is null or "non". Otherwise it reads "lang" from
     * the "all" preferences, defaulting to "ar", and caches that value.
     */
    public final String getLanguage2() {
        if (resul != null && !resul.equals("non")) {

            return resul;
        }


        SharedPreferences array = getSharedPreferences("all", 0);

        resul = array.getString("lang", "ar");

        return resul;
    }

    /**
     * Opens CountLtters and stops the rotation first, like the other navigation handlers.
     */
    public void writecount(View v) {
        if (rotatingImage != null) {
            rotatingImage.clearAnimation();
        }
        startActivity(new Intent(this, CountLtters.class));
    }
}
