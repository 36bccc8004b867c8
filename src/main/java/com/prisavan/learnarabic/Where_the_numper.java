/*
 * Runs a listening quiz in which a spoken prompt is followed by a number sound and the player taps
 * which of fifteen images shows that number. playNextQuestion picks the answer and queues the two
 * sounds, each game_arN tap forwards to checkAnswer, and the animation listeners then either call
 * playNextQuestion again (right answer) or shake the right image (wrong answer). All audio shares
 * the single mediaPlayer field, so every new sound first stops and releases the previous player.
 * The isAnimating flag blocks new answers until the current feedback animation ends. For
 * non-subscribers, ads are set up one second after creation.
 */
package com.prisavan.learnarabic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import b.b.k.h;
import b.b.k.k;

import c.b.b.b.a.c_2;
import c.b.b.b.a.e_2;
import c.b.b.b.a.j;
import c.b.b.b.a.o;
import com.common.app.AppState;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Activity screen whose fifteen answer images are numbered 1 to 15 to match correctIndex and the
 * game_arN handlers.
 */
public class  Where_the_numper extends h {
    public j interstitialAd;
    public ImageView answer1Image, answer2Image, answer3Image,answer4Image,answer5Image,answer6Image,answer7Image,answer8Image,answer9Image,answer10Image,answer11Image,answer12Image,answer13Image,answer14Image,answer15Image;
    public AdView adView;
    public ImageView goodAnswerImage;
    /**
     * Always 1 to 15 once playNextQuestion has run, because it is drawn as nextInt(15) + 1.
     */
    public int correctIndex; // لتخزين الرقم الصحيح (الذي يتم تشغيله)
    public MediaPlayer mediaPlayer; // مشغل الصوت
    /**
     * Set true when checkAnswer starts feedback and cleared in the animation end callbacks, so
     * taps during an animation are ignored.
     */
    public boolean isAnimating = false; // يتحقق إذا كانت الإجابة تعمل على التحريك حاليًا
    /**
     * Checked by the delayed ad setup so it does nothing once onDestroy has run.
     */
    public boolean isDestroyed;

    /**
     * Returns the cached AppState.language unless it is null or "non", in which case it reads
     * "lang" from the "all" preferences with "ar" as default; the result is written back to
     * AppState so later calls skip the preference read.
     */
    public final String getLanguage() {
        String lang = AppState.language;
        if (lang == null || lang.equals("non")) {
            lang = getSharedPreferences("all", 0).getString("lang", "ar");
        }
        AppState.language = lang;
        return lang;

    }


    /**
     * Whole body is guarded by isAnimating, so a second tap while feedback is still playing is
     * dropped rather than scored twice.
     */
    public void checkAnswer(int answerNumber, ImageView selectedImageView) {
        if(!isAnimating) {



        isAnimating = true;

        if (correctIndex == answerNumber) {
            // إجابة صحيحة

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release(); // حرر الذاكرة
                mediaPlayer = null; // تحرير المشغل
            }
            // Picks a random praise clip; the old player is released first so only one MediaPlayer
            // is ever held.
            mediaPlayer = MediaPlayer.create(this, AppState.correctSounds[new Random().nextInt(AppState.correctSounds.length)]); // إجابة صحيحة
            mediaPlayer.start();
            // Progress is stored per language, one key per number ("ar1" to "ar15"), so a number
            // only counts toward progress the first time it is answered correctly in that
            // language.
            SharedPreferences settings_level_jt = getSharedPreferences("level_where_" + getLanguage(), 0);
            int currentLevel = settings_level_jt.getInt("ar" + answerNumber, 0);
            if (currentLevel == 0) {
                int levelBonus = AppState.whereGroupSize();
                settings_level_jt.edit().putInt("ar" + answerNumber, 1).apply();
                SharedPreferences se = getSharedPreferences("level_main_" + getLanguage(), 0);
                int mainLevel = AppState.firstGroupSize();
                // The total item count used to turn a learned count into a percentage; both group
                // sizes and the where group are counted twice, then the extra group is added.
                int matchesTotal = (mainLevel + AppState.secondGroupSize()) * 2 + levelBonus * 2;
                float total = AppState.extraGroupSize() + matchesTotal;
                // Converts the stored percentage back to an item count, adds one, and converts
                // back; with total 50 and a stored 10, 10 * 50 / 100 = 5, plus 1 is 6, times 2
                // gives 12, so each new number adds 100 / total points.
                float realTimeLrn_3 = (se.getFloat("lev_main3", 1.0f) * total / 100.0f + 1.0f) * (100.0f / total);
                se.edit().putFloat("lev_main3", realTimeLrn_3).apply();
                // Same one-item step against the where group alone; with levelBonus 15 and a
                // stored 20, 20 * 15 / 100 = 3, plus 1 is 4, times 100 / 15 gives about 26.67.
                float realTimeLrn_6 = (se.getFloat("lev_main6", 1.0f) * levelBonus / 100 + 1) * (100.0f / levelBonus);
                se.edit().putFloat("lev_main6", realTimeLrn_6).apply();
                // When the shared in-memory levels array exists, slots 3 and 6 are kept equal to
                // the saved values and flagged as changed, so other screens can see the update
                // without re-reading preferences.
                float[] fArr = AppState.mainLevels;
                if (fArr != null) {
                    fArr[3] = realTimeLrn_3;
                    fArr[6] = realTimeLrn_6;
                    AppState.mainLevel3Changed = (char) 1;
                    AppState.mainLevel6Changed = (char) 1;
                }
            }




            Animation animation;
            // Chooses one of three celebration animations at random, each equally likely.
            int win_no = new Random().nextInt(3);
            if (win_no == 0) {

                animation = AnimationUtils.loadAnimation(this, R.anim.win1); // حركة بسيطة لإظهار التأكيد
            } else if (win_no == 1) {

                animation = AnimationUtils.loadAnimation(this, R.anim.win2);
            }
            else{

                animation = AnimationUtils.loadAnimation(this, R.anim.win3);
            }


            goodAnswerImage.setVisibility(View.VISIBLE);
            // Activated state marks the tapped image as correct until onAnimationEnd clears it.
            selectedImageView.setActivated(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Lets the praise sound finish first, then plays win_kids.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // If the praise clip is still playing, win_kids waits for it to finish
                        // instead of cutting it off.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Identity check skips win_kids if mediaPlayer has since been
                                // replaced, for example by playNextQuestion after the animation
                                // ended.
                                if (mediaPlayer == mp && !isFinishing()) {
                                    mp.release();
                                    mediaPlayer = MediaPlayer.create(Where_the_numper.this, R.raw.win_kids);
                                    mediaPlayer.start();
                                }
                            }
                        });
                        return;
                    }
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release(); // حرر الذاكرة
                        mediaPlayer = null; // تحرير المشغل
                    }

                    mediaPlayer = MediaPlayer.create(Where_the_numper.this, R.raw.win_kids); // إجابة صحيحة
                    mediaPlayer.start();
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Next question starts only after the celebration ends; isAnimating is cleared
                    // last so taps stay blocked until the new question is set.
                    if (!isFinishing()) {
                        goodAnswerImage.setVisibility(View.GONE);
                        selectedImageView.setActivated(false);
                        playNextQuestion();
                        isAnimating = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            goodAnswerImage.startAnimation(animation);

        } else {
            // إجابة خاطئة

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
            // Selected state marks the wrong pick while the zoom_out animation runs.
            selectedImageView.setSelected(true);
            selectedImageView.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {

                    if (!isFinishing()) {
                        selectedImageView.setSelected(false);
                        isAnimating = false;

                    }
                    // After a wrong pick the correct image is shaken, so the player is shown the
                    // right answer before trying again; correctIndex is unchanged, so the same
                    // question stays open.
                    shakeWrongImage(); // هز الإجابة الصحيحة بعد انتهاء الحركة

                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release(); // حرر الذاكرة
                mediaPlayer = null; // تحرير المشغل
            }

            // A random clip from wrongSounds is played alongside the zoom_out animation.
            mediaPlayer = MediaPlayer.create(this, AppState.wrongSounds[new Random().nextInt(AppState.wrongSounds.length)]); // إجابة خاطئة
            mediaPlayer.start();
        }


    }}

    /**
     * Shakes the image whose number equals correctIndex; any value outside 1 to 15 shakes nothing.
     */
    public void shakeWrongImage() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.vibration);

        if (correctIndex == 1) {
            answer1Image.startAnimation(shakeAnimation);

        } else if (correctIndex == 2) {
            answer2Image.startAnimation(shakeAnimation);

        } else if (correctIndex == 3) {
            answer3Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 4) {
            answer4Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 5) {
            answer5Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 6) {
            answer6Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 7) {
            answer7Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 8) {
            answer8Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 9) {
            answer9Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 10) {
            answer10Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 11) {
            answer11Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 12) {
            answer12Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 13) {
            answer13Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 14) {
            answer14Image.startAnimation(shakeAnimation);

        }
        else if (correctIndex == 15) {
            answer15Image.startAnimation(shakeAnimation);

        }

    }



    /**
     * Draws a new answer, plays the wheree prompt, then on its completion plays the sound for the
     * chosen number.
     */
    public void playNextQuestion() {
        // اختيار سؤال عشوائي
        correctIndex = new Random().nextInt(15) + 1;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release(); // حرر الذاكرة
            mediaPlayer = null; // تحرير المشغل
        }
        // The completion listener is attached after start, but the short gap does not matter
        // because completion is reported only when the clip ends.
        mediaPlayer = MediaPlayer.create(this, R.raw.wheree);
        mediaPlayer.start();
        // إعداد المشغل لاستدعاء onCompletion عند انتهاء الصوت

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Nothing plays once the activity is finishing; otherwise the prompt player is
                // released before the number sound replaces it.
                if (!isFinishing()) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release(); // حرر الذاكرة
                    mediaPlayer = null; // تحرير المشغل
                }

                    // Called for its side effect of making sure AppState.language is filled before
                    // numberSound is consulted.
                    getLanguage();
                    int soundResId = AppState.numberSound(correctIndex);
                    // A result of 0 is not a valid Android resource id, so no number sound is
                    // played in that case.
                    if (soundResId != 0) {
                        mediaPlayer = MediaPlayer.create(Where_the_numper.this, soundResId);
                        mediaPlayer.start();
                    }
            }}
        });
    }





        /**
         * Binds the fifteen images, swaps in the en drawables when needed, starts the delayed ad
         * setup for non-subscribers and starts the first question.
         */
        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_where_the_numper);
            getWindow().addFlags(128);

            isDestroyed = false;

            // تهيئة ImageViews
            answer1Image = findViewById(R.id.w_ar1);
            answer2Image = findViewById(R.id.w_ar2);
            answer3Image = findViewById(R.id.w_ar3);
            answer4Image = findViewById(R.id.w_ar4);
            answer5Image = findViewById(R.id.w_ar5);
            answer6Image = findViewById(R.id.w_ar6);
            answer7Image = findViewById(R.id.w_ar7);
            answer8Image = findViewById(R.id.w_ar8);
            answer9Image = findViewById(R.id.w_ar9);
            answer10Image = findViewById(R.id.w_ar10);
            answer11Image = findViewById(R.id.w_ar11);
            answer12Image = findViewById(R.id.w_ar12);
            answer13Image = findViewById(R.id.w_ar13);
            answer14Image = findViewById(R.id.w_ar14);
            answer15Image = findViewById(R.id.w_ar15);

            getLanguage();
            String language = getLanguage();
            String str = AppState.englishCode;
            // Both "en" and "es" use the en drawable set; every other language keeps the images
            // set in the layout.
            boolean useEnglishImages = language.equals("en");
            if (!useEnglishImages) {
                String language2 = getLanguage();
                String str2 = AppState.spanishCode;
                useEnglishImages = language2.equals("es");
            }
            if (useEnglishImages) {
            answer1Image.setImageResource(R.drawable.en1); // تغيير الصورة
            answer2Image.setImageResource(R.drawable.en2);
            answer3Image.setImageResource(R.drawable.en3);
            answer4Image.setImageResource(R.drawable.en4);
            answer5Image.setImageResource(R.drawable.en5);
            answer6Image.setImageResource(R.drawable.en6);
            answer7Image.setImageResource(R.drawable.en7);
            answer8Image.setImageResource(R.drawable.en8);
            answer9Image.setImageResource(R.drawable.en9);
            answer10Image.setImageResource(R.drawable.e10);
            answer11Image.setImageResource(R.drawable.e11);
            answer12Image.setImageResource(R.drawable.e12);
            answer13Image.setImageResource(R.drawable.e13);
            answer14Image.setImageResource(R.drawable.e14);
            answer15Image.setImageResource(R.drawable.e15);
            }



                goodAnswerImage = findViewById(R.id.good_ans);


            // Ads are set up only when AppState.subscribed is 0, and a Handler delays the setup by
            // 1000 ms.
            if (AppState.subscribed == 0) {
                new Handler(new Handler.Callback() {

                    public boolean handleMessage(Message msg) {
                        // The delayed message can arrive after the user has left, so both
                        // finishing and destroyed states are checked before touching views.
                        if (!isFinishing() && !isDestroyed) {
                            adView = (AdView) findViewById(R.id.adviewarwhere);
                            o.a_2 mRequestConfiguration = k.i.h0().a();
                            mRequestConfiguration.c(1);
                            mRequestConfiguration.b("G");
                            k.i.i1(mRequestConfiguration.a());
                            adView.setVisibility(View.VISIBLE);
                            Bundle extrasy = new Bundle();
                            // The "G" rating is passed both through the request configuration
                            // above and as an extra for AdMobAdapter.
                            extrasy.putString("max_ad_content_rating", "G");
                            e_2.a_2 builder = new e_2.a_2();
                            builder.a(AdMobAdapter.class, extrasy);
                            adView.b(builder.c());
                            interstitialAd = new j(Where_the_numper.this);
                            interstitialAd.e(AppState.interstitialAdUnitId);

                            if (interstitialAd == null) {
                                finish();
                                return false;
                            } else if (interstitialAd.b() || interstitialAd.a()) {
                            } else {
                                int intgksayi = AppState.adCounter;
                                int intgksayi2 = AppState.adLimit;
                                // A new request is built and passed to c() only when neither b()
                                // nor a() returns true on interstitialAd.
                                e_2.a_2 testRequestBuilder = new e_2.a_2();
                                testRequestBuilder.a.d.add("YOUR_TEST_DEVICE_ID");
                                interstitialAd.c(testRequestBuilder.c());
                            }
                            // Each time this listener's a() is called, the activity finishes.
                            interstitialAd.d(new c_2() {
                                @Override
                                public void a() {
                                    finish();
                                }
                            });

                            return false;
                        }
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 1000);
            }

            // بدء أول سؤال
            playNextQuestion();
        }

        @Override
        public void onDestroy () {
            // Set before cleanup so a still-pending delayed ad message becomes a no-op.
            isDestroyed = true;
            AdView adView = this.adView;
            if (adView != null) {
                adView.a();
            }
            if (mediaPlayer != null) {

                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release(); // حرر الذاكرة
                mediaPlayer = null; // تحرير المشغل
            }
            super.onDestroy();
        }

        @Override
        public void onStop () {
            super.onStop();
        }

        @Override
        public void onStart () {
            super.onStart();
        }


        @Override
        public void onBackPressed () {
            exitGame();
        }

        /**
         * Finishes at once when there is no interstitialAd or its a() returns false; otherwise it
         * calls g() and does not finish here, leaving finish() to the listener set in onCreate.
         */
        public final void exitGame () {
            if (this.interstitialAd == null || !this.interstitialAd.a()) {
                finish();
                return;
            }
            this.interstitialAd.g();

        }


        /**
         * Each game_arN handler passes its own fixed number and matching image to checkAnswer.
         */
        public void game_ar1(View view) {

            checkAnswer(1, answer1Image);

        }

        public void game_ar2(View view) {

            checkAnswer(2,answer2Image);


        }

        public void game_ar3(View view) {

            checkAnswer(3,answer3Image);

        }
        public void game_ar4(View view) {
            checkAnswer(4,answer4Image);
        }
        public void game_ar5(View view) {

            checkAnswer(5,answer5Image);

        }

        public void game_ar6(View view) {
            checkAnswer(6,answer6Image);
        }
        public void game_ar7(View view) {
            checkAnswer(7,answer7Image);
        }
        public void game_ar8(View view) {
            checkAnswer(8,answer8Image);
        }
        public void game_ar9(View view) {
            checkAnswer(9,answer9Image);
        }
        public void game_ar10(View view) {
            checkAnswer(10,answer10Image);
        }
        public void game_ar11(View view) {
            checkAnswer(11,answer11Image);
        }
        public void game_ar12(View view) {
            checkAnswer(12,answer12Image);
        }
        public void game_ar13(View view) {
            checkAnswer(13,answer13Image);
        }
        public void game_ar14(View view) {
            checkAnswer(14,answer14Image);
        }
        public void game_ar15(View view) {
            checkAnswer(15,answer15Image);
        }
        /**
         * Replays the current number sound; unlike spacerssssimg it is not blocked while feedback
         * is animating.
         */
        public void soundget(View view) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release(); // حرر الذاكرة
                mediaPlayer = null; // تحرير المشغل
            }
            getLanguage();

            int soundResId = AppState.numberSound(correctIndex);
            if (soundResId != 0) {
                mediaPlayer = MediaPlayer.create(this, soundResId);
                mediaPlayer.start();
            }

        }
        /**
         * Replays the current number sound only when no feedback animation is running, so it
         * cannot cut off praise or wrong-answer audio.
         */
        public void spacerssssimg(View view) {

            if(!isAnimating) {

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release(); // حرر الذاكرة
                    mediaPlayer = null; // تحرير المشغل
                }
                getLanguage();
                int soundResId = AppState.numberSound(correctIndex);
                if (soundResId != 0) {
                    mediaPlayer = MediaPlayer.create(this, soundResId);
                    mediaPlayer.start();
                }
            }

        }
        public void stop_actic(View view) {
            exitGame();
        }

        /**
         * Subscribers get a hint by shaking the correct image, which is skipped during feedback
         * animations; everyone else is sent to Sub_PopWindow.
         */
        public void ar_quseton(View view) {
            if (AppState.subscribed != 0) {
                if(!isAnimating) {
                    shakeWrongImage();}
            }
            else{
                startActivity(new Intent(this, Sub_PopWindow.class));
            }

        }

    }
