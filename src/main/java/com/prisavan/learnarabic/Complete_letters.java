package com.prisavan.learnarabic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h;
import b.b.k.k;

import c.a.a.a.d_2;
import c.a.a.a.q;
import c.a.a.a.s;
import c.a.a.a.t;

import app.learning.core.AppState;
import app.learning.core.BillingSetupListener;
import app.learning.core.Ob__com_w;
import app.learning.core.Ob__com_w3;
import app.learning.core.Ob__com_wr;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prisavan.learnarabic.R.drawable;
import com.prisavan.learnarabic.R.id;
import com.prisavan.learnarabic.R.layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Complete_letters  extends h {
    public TextView rowOneHeader, rowTwoHeader, rowThreeHeader;
    public TextView rowOneLetterOne, rowOneLetterTwo, rowOneLetterThree, rowTwoLetterOne, rowTwoLetterTwo, rowTwoLetterThree;
    public TextView rowThreeLetterOne, rowThreeLetterTwo, rowThreeLetterThree;
    public ImageView rowOneImage, rowTwoImage, rowThreeImage, winImage;
    public ImageButton[] orderButtons;
    public ImageButton rowOneOrderButton, rowTwoOrderButton, rowThreeOrderButton;
    public int rowOneIndex, rowTwoIndex, rowThreeIndex;

    public int correctCount;
    public String rowOneWord, rowTwoWord, rowThreeWord;
    public String rowOneAnswer, rowTwoAnswer, rowThreeAnswer;

    public AdView adView;
    public MediaPlayer player;
    public RelativeLayout completeLayout;
    public List<String> words;
    public int[] soundIds, imageIds;

    public boolean adRequested = false;

    // Dialogs
    public Dialog dialog;
    public d_2 billingClient;
    public c.a.a.a.t purchaseListener = (q billingResult, List<s> purchases) -> {
      if (billingResult.a == 0
          && purchases != null) {
        for (s purchase : purchases) {
          Log.e("user_status:","BillingResponseCode.OK");

        }
      } else if (billingResult.a == 1) {
        Log.e("user_status:","USER_CANCELED");
        // Handle an error caused by a user cancelling the purchase flow.
      } else {
        Log.e("user_status","Handle any other error codes.");
        // Handle any other error codes.
      }
    };

    public c.a.a.a.b_2 acknowledgeListener = billingResult -> {
      if (!isFinishing()&&billingResult.a == 0) {
        if (!isFinishing()) {
          SharedPreferences prf = getSharedPreferences("modren", MODE_PRIVATE);

          prf.edit().putString("ok", "okoko").apply();
          prf.edit().putString("is_try", "is_tr").apply();
          prf.edit().putString("stat", "statstat").apply();
        }
      }
    };

    // wrong answer sounds
    public int[]wrongSounds={R.raw.worn1, R.raw.worn2, R.raw.worn2};

    // alphabet
    public String arabicLetters = "اأبتثجحخدذرزسشصضطظعغفقكلمنهوي";
    public String englishLetters = "abcdefghijklmnopqrstuvwxyz";
    public String spanishLetters = "abcdefghijklmnñopqrstuvwxyóüz";

    public static void handleRowOneClick(Complete_letters ctx, String choice, TextView textView) {
        Complete_letters activity = ctx;
        if (choice.equals(activity.rowOneAnswer)) {
            activity.markLevelComplete(activity.rowOneIndex);
            activity.rowOneLetterTwo.setEnabled(false);
            activity.rowOneLetterOne.setEnabled(false);
            activity.rowOneLetterThree.setEnabled(false);
            activity.rowOneHeader.setText(activity.rowOneWord);
            activity.rowOneHeader.setTextColor(Color.GREEN);
            activity.rowOneOrderButton.setImageResource(drawable.shap_green);
            textView.setActivated(true);
            activity.correctCount++;
            if (activity.correctCount == 3) {
                activity.correctCount = 0;
                int end = activity.getSoundId(activity.rowOneIndex);
                if (end != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, end);
                    activity.player.start();
                    activity.player.setOnCompletionListener(new Ob__com_w(activity));
                }
            } else {
                int rt = activity.getSoundId(activity.rowOneIndex);
                if (rt != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, rt);
                    activity.player.start();
                }
            }
        } else {
            // Wrong
            activity.rowOneOrderButton.setImageResource(drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            activity.playResource(activity.wrongSounds[new Random().nextInt(2)]);
        }
    }

    public static void handleRowTwoClick(Complete_letters ctx, String choice, TextView textView) {
        Complete_letters activity = ctx;
        if (choice.equals(activity.rowTwoAnswer)) {
            activity.markLevelComplete(activity.rowTwoIndex);
            activity.rowTwoHeader.setText(activity.rowTwoWord);
            activity.rowTwoHeader.setTextColor(Color.GREEN);
            textView.setActivated(true);
            activity.rowTwoOrderButton.setImageResource(drawable.shap_green);
            activity.rowTwoLetterOne.setEnabled(false);
            activity.rowTwoLetterTwo.setEnabled(false);
            activity.rowTwoLetterThree.setEnabled(false);
            activity.correctCount++;
            if (activity.correctCount == 3) {
                activity.correctCount = 0;
                int end = activity.getSoundId(activity.rowTwoIndex);
                if (end != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, end);
                    activity.player.start();
                    activity.player.setOnCompletionListener(new Ob__com_wr(activity));
                }
            } else {
                int rt = activity.getSoundId(activity.rowTwoIndex);
                if (rt != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, rt);
                    activity.player.start();
                }
            }
        } else {
            // Wrong
            activity.rowTwoOrderButton.setImageResource(drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            activity.playResource(activity.wrongSounds[new Random().nextInt(2)]);
        }
    }

    public static void handleRowThreeClick(Complete_letters ctx, String choice, TextView textView) {
        Complete_letters activity = ctx;
        if (choice.equals(activity.rowThreeAnswer)) {
            activity.markLevelComplete(activity.rowThreeIndex);
            textView.setActivated(true);
            activity.correctCount++;
            activity.rowThreeLetterOne.setEnabled(false);
            activity.rowThreeLetterTwo.setEnabled(false);
            activity.rowThreeLetterThree.setEnabled(false);
            activity.rowThreeOrderButton.setImageResource(drawable.shap_green);
            activity.rowThreeHeader.setText(activity.rowThreeWord);
            activity.rowThreeHeader.setTextColor(Color.GREEN);
            if (activity.correctCount == 3) {
                activity.correctCount = 0;
                int end = activity.getSoundId(activity.rowThreeIndex);
                if (end != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, end);
                    activity.player.start();
                    activity.player.setOnCompletionListener(new Ob__com_w3(activity));
                }
            } else {
                int rt = activity.getSoundId(activity.rowThreeIndex);
                if (rt != 0) {
                    if (activity.player != null) {
                        if (activity.player.isPlaying() || activity.player.isLooping()) {
                            activity.player.stop();
                        }
                        activity.player.release();
                        activity.player = null;
                    }
                    activity.player = MediaPlayer.create(activity, rt);
                    activity.player.start();
                }
            }
        } else {
            // Wrong
            textView.setEnabled(false);
            activity.rowThreeOrderButton.setImageResource(drawable.shapeshap);
            textView.setSelected(true);
            textView.setEnabled(false);
            activity.playResource(activity.wrongSounds[new Random().nextInt(2)]);
        }
    }



    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   onCreate
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.activity_complete_letters);

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Layout direction
        completeLayout = findViewById(R.id.complete_layout);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            String Lang = getLanguage();
            if (Lang.equals(AppState.arabicCode)) {completeLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);}
        }
        d_2.b_2 builder =
                d_2.b(this);
        builder.e = purchaseListener;
        builder.d = true;
        billingClient = builder.a();

        // Connect to google play billing services
        billingClient.d(new BillingSetupListener(this));

        rowOneHeader = findViewById(id.com_write_name_1);
        rowTwoHeader = findViewById(id.com_write_name_2);
        rowThreeHeader = findViewById(id.com_write_name_3);

        rowOneLetterOne = findViewById(id.com_write_ltter_1_1);
        rowOneLetterTwo = findViewById(id.com_write_ltter_1_2);
        rowOneLetterThree = findViewById(id.com_write_ltter_1_3);

        rowTwoLetterOne = findViewById(id.com_write_ltter_2_1);
        rowTwoLetterTwo = findViewById(id.com_write_ltter_2_2);
        rowTwoLetterThree = findViewById(id.com_write_ltter_2_3);

        rowThreeLetterOne = findViewById(id.com_write_ltter_3_1);
        rowThreeLetterTwo = findViewById(id.com_write_ltter_3_2);
        rowThreeLetterThree = findViewById(id.com_write_ltter_3_3);

        rowOneImage = findViewById(id.com_write_image_1);
        rowTwoImage = findViewById(id.com_write_image_2);
        rowThreeImage = findViewById(id.com_write_image_3);
        winImage = findViewById(id.com_write_win_image);
        rowOneOrderButton = findViewById(id.com_write_order_1);
        rowTwoOrderButton = findViewById(id.com_write_order_2);
        rowThreeOrderButton = findViewById(id.com_write_order_3);
        orderButtons = new ImageButton[]{rowOneOrderButton, rowTwoOrderButton, rowThreeOrderButton};
        correctCount = 0; // initialize correct count

        rowOneLetterOne.setOnClickListener(view -> {
            String choice = rowOneLetterOne.getText().toString();
            handleRowOneClick(Complete_letters.this, choice, rowOneLetterOne);
        });

        rowOneLetterTwo.setOnClickListener(view -> {
            String choice = rowOneLetterTwo.getText().toString();
            handleRowOneClick(Complete_letters.this, choice, rowOneLetterTwo);
        });

        rowOneLetterThree.setOnClickListener(view -> {
            String choice = rowOneLetterThree.getText().toString();
            handleRowOneClick(Complete_letters.this, choice, rowOneLetterThree);
        });

        // Row Two listeners
        rowTwoLetterOne.setOnClickListener(view -> {
            String choice = rowTwoLetterOne.getText().toString();
            handleRowTwoClick(Complete_letters.this, choice, rowTwoLetterOne);
        });

        rowTwoLetterTwo.setOnClickListener(view -> {
            String choice = rowTwoLetterTwo.getText().toString();
            handleRowTwoClick(Complete_letters.this, choice, rowTwoLetterTwo);
        });

        rowTwoLetterThree.setOnClickListener(view -> {
            String choice = rowTwoLetterThree.getText().toString();
            handleRowTwoClick(Complete_letters.this, choice, rowTwoLetterThree);
        });

        // Row Three listeners
        rowThreeLetterOne.setOnClickListener(view -> {
            String choice = rowThreeLetterOne.getText().toString();
            handleRowThreeClick(Complete_letters.this, choice, rowThreeLetterOne);
        });

        rowThreeLetterTwo.setOnClickListener(view -> {
            String choice = rowThreeLetterTwo.getText().toString();
            handleRowThreeClick(Complete_letters.this, choice, rowThreeLetterTwo);
        });

        rowThreeLetterThree.setOnClickListener(view -> {
            String choice = rowThreeLetterThree.getText().toString();
            handleRowThreeClick(Complete_letters.this, choice, rowThreeLetterThree);
        });
        try {
            generateQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppState.adFreeState == 0) {

            new Handler().postDelayed(
                    () -> {
                        if (!isFinishing()) {
                            adView = findViewById(id.com_write_ads_alyout);
                            // Set max content rating
                            c.b.b.b.a.o.a_2 configBuilder = k.i.h0().a();
                            configBuilder.c(1);
                            configBuilder.b("G");
                            k.i.i1(configBuilder.a());

                            adView.setVisibility(View.VISIBLE);
                            Bundle extras = new Bundle();
                            extras.putString("max_ad_content_rating", "G");
                            AdRequest adRequest =
                                    new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                            adView.loadAd(adRequest);
                        }
                    },
                    1000);}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   getImageId
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    public final int getImageId(int index)  {
        if (imageIds == null) {
            int[] id1 = AppState.imagesPartOne();
            int[] id2 = AppState.imagesPartTwo();
            imageIds = new int[id1.length + id2.length];
            System.arraycopy(id1, 0, imageIds, 0, id1.length);
            System.arraycopy(id2, 0, imageIds, id1.length, id2.length);
        }
        if (index < imageIds.length) {
            return imageIds[index];
        } else {
            return 0;
        }
    }

    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   getSoundId
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    public final int getSoundId(int index) {
        if (soundIds == null) {
            int[] id1 = AppState.soundsPartOne();
            int[] id2 = AppState.soundsPartTwo();
            soundIds = new int[id1.length + id2.length];
            System.arraycopy(id1, 0, soundIds, 0, id1.length);
            System.arraycopy(id2, 0, soundIds, id1.length, id2.length);
        }
        if (index < soundIds.length) {
            return soundIds[index];
        } else {
            return 0;
        }
    }


    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   getWord
    /*****************************************************************************************************/
    /*****************************************************************************************************/

    public final String getWord(int level) {

        if (words == null||words.isEmpty()) {
            words = new ArrayList<>();
            words.addAll(Arrays.asList(AppState.wordsPartOne()));
            words.addAll(Arrays.asList(AppState.wordsPartTwo()));
        }

        if (level < words.size())
            return words.get(level);

        return "";
    }


    public final int[] shuffleOrder() {
        int[] order1 = {2, 1, 0};
        int[] order2 = {1, 2, 0};
        int[] order3 = {0, 2, 1};
        int[] order4 = {2, 0, 1};
        int ch = new Random().nextInt(4);
        int[] currentOrder;
        if (ch == 0) {
            currentOrder = order1;
        } else if (ch == 1) {
            currentOrder = order2;
        } else if (ch == 2) {
            currentOrder = order3;
        } else  {
            currentOrder = order4;
        }
        return currentOrder;
    }
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   generateQuestions
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    public final void generateQuestions() {
        String option1, option2, option3;
        int[] currentOrder;
        getImageId(0);

        correctCount = 0;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {// block1
                rowThreeOrderButton.setImageResource(drawable.shapblack_op50);
                rowTwoOrderButton.setImageResource(drawable.shapblack_op50);
                rowOneOrderButton.setImageResource(drawable.shapblack_op50);

                rowOneLetterOne.setSelected(false);
                rowOneLetterTwo.setSelected(false);
                rowOneLetterThree.setSelected(false);

                rowOneLetterOne.setActivated(false);
                rowOneLetterTwo.setActivated(false);
                rowOneLetterThree.setActivated(false);

                rowOneLetterOne.setEnabled(true);
                rowOneLetterTwo.setEnabled(true);
                rowOneLetterThree.setEnabled(true);
                rowTwoLetterOne.setEnabled(true);
                rowTwoLetterTwo.setEnabled(true);
                rowTwoLetterThree.setEnabled(true);
                rowThreeLetterOne.setEnabled(true);
                rowThreeLetterTwo.setEnabled(true);
                rowThreeLetterThree.setEnabled(true);

                Random random = new Random();
                rowOneIndex = random.nextInt(imageIds.length);
                rowOneWord = getWord(rowOneIndex);
                int imgResourceId = getImageId(rowOneIndex);
                rowOneImage.setImageResource(imgResourceId);

                rowOneAnswer = String.valueOf(rowOneWord.charAt(1));
                // the second letter is hidden and shown in red as "..."
                rowOneHeader.setText(Html.fromHtml(new StringBuilder("<font color=#000000>").append(rowOneWord.substring(0, 1))
                        .append("</font><font color=#ff0000>...</font> <font color=#000000>").append(rowOneWord.substring(2))
                        .append("</font>").toString()));

                option1 = rowOneAnswer;

                option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option2.equals(option1)) {
                    option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option2.equals(option1)) {
                        option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    }
                }

                option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option3.equals(option1) || option3.equals(option2)) {
                    option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option3.equals(option1) || option3.equals(option2)) {
                        option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        if (option3.equals(option1) || option3.equals(option2)) {
                            option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        }
                    }
                }


                currentOrder = shuffleOrder();
                String[] options = new String[]{option1, option2, option3};
                rowOneLetterOne.setText(options[currentOrder[0]]);
                rowOneLetterTwo.setText(options[currentOrder[1]]);
                rowOneLetterThree.setText(options[currentOrder[2]]);

            } else if (i == 1) {// block2

                rowTwoLetterOne.setSelected(false);
                rowTwoLetterTwo.setSelected(false);
                rowTwoLetterThree.setSelected(false);

                rowTwoLetterOne.setActivated(false);
                rowTwoLetterTwo.setActivated(false);
                rowTwoLetterThree.setActivated(false);

                rowTwoLetterOne.setEnabled(true);
                rowTwoLetterTwo.setEnabled(true);
                rowTwoLetterThree.setEnabled(true);

                Random random = new Random();
                rowTwoIndex = random.nextInt(imageIds.length);
                rowTwoWord = getWord(rowTwoIndex);
                if (rowTwoIndex == rowOneIndex) {
                    rowTwoIndex = random.nextInt(imageIds.length);
                    rowTwoWord = getWord(rowTwoIndex);
                    if (rowTwoIndex == rowOneIndex) {
                        rowTwoIndex = random.nextInt(imageIds.length);
                        rowTwoWord = getWord(rowTwoIndex);
                        if (rowTwoIndex == rowOneIndex) {
                            rowTwoIndex = random.nextInt(imageIds.length);
                            rowTwoWord = getWord(rowTwoIndex);
                        }
                    }
                }
                int imgResourceId = getImageId(rowTwoIndex);
                rowTwoImage.setImageResource(imgResourceId);

                rowTwoAnswer = String.valueOf(rowTwoWord.charAt(1));
                rowTwoHeader.setText(Html.fromHtml(new StringBuilder("<font color=#000000>").append(rowTwoWord.substring(0, 1))
                        .append("</font><font color=#ff0000>...</font> <font color=#000000>").append(rowTwoWord.substring(2))
                        .append("</font>").toString()));

                option1 = rowTwoAnswer;
                option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option2.equals(option1)) {
                    option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option2.equals(option1)) {
                        option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    }
                }

                option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option3.equals(option1) || option3.equals(option2)) {
                    option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option3.equals(option1) || option3.equals(option2)) {
                        option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        if (option3.equals(option1) || option3.equals(option2)) {
                            option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        }
                    }
                }


                currentOrder = shuffleOrder();
                String[] options = new String[]{option1, option2, option3};
                rowTwoLetterOne.setText(options[currentOrder[0]]);
                rowTwoLetterTwo.setText(options[currentOrder[1]]);
                rowTwoLetterThree.setText(options[currentOrder[2]]);
            }// end block2
            else if (i == 2) {// block3

                rowThreeLetterOne.setSelected(false);
                rowThreeLetterTwo.setSelected(false);
                rowThreeLetterThree.setSelected(false);

                rowThreeLetterOne.setActivated(false);
                rowThreeLetterTwo.setActivated(false);
                rowThreeLetterThree.setActivated(false);

                rowThreeLetterOne.setEnabled(true);
                rowThreeLetterTwo.setEnabled(true);
                rowThreeLetterThree.setEnabled(true);

                Random random = new Random();
                rowThreeIndex = random.nextInt(imageIds.length);
                rowThreeWord = getWord(rowThreeIndex);

                if (rowThreeIndex == rowOneIndex || rowThreeIndex == rowTwoIndex) {
                    rowThreeIndex = random.nextInt(imageIds.length);
                    rowThreeWord = getWord(rowThreeIndex);
                    if (rowThreeIndex == rowOneIndex || rowThreeIndex == rowTwoIndex) {
                        rowThreeIndex = random.nextInt(imageIds.length);
                        rowThreeWord = getWord(rowThreeIndex);
                        if (rowThreeIndex == rowOneIndex || rowThreeIndex == rowTwoIndex) {
                            rowThreeIndex = random.nextInt(imageIds.length);
                            rowThreeWord = getWord(rowThreeIndex);
                        }
                    }
                }
                int imgResourceId = getImageId(rowThreeIndex);
                rowThreeImage.setImageResource(imgResourceId);

                rowThreeAnswer = String.valueOf(rowThreeWord.charAt(1));
                rowThreeHeader.setText(Html.fromHtml(new StringBuilder("<font color=#000000>").append(rowThreeWord.substring(0, 1))
                        .append("</font><font color=#ff0000>...</font> <font color=#000000>").append(rowThreeWord.substring(2))
                        .append("</font>").toString()));

                option1 = rowThreeAnswer;
                option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option2.equals(option1)) {
                    option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option2.equals(option1)) {
                        option2 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    }
                }

                option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                if (option3.equals(option1) || option3.equals(option2)) {
                    option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                    if (option3.equals(option1) || option3.equals(option2)) {
                        option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        if (option3.equals(option1) || option3.equals(option2)) {
                            option3 = String.valueOf(getAlphabet().charAt(random.nextInt(getAlphabet().length())));
                        }
                    }
                }

                currentOrder = shuffleOrder();
                String[] options = new String[]{option1, option2, option3};
                rowThreeLetterOne.setText(options[currentOrder[0]]);
                rowThreeLetterTwo.setText(options[currentOrder[1]]);
                rowThreeLetterThree.setText(options[currentOrder[2]]);

            } // end block3
        }
    }

    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   markLevelComplete
    /*****************************************************************************************************/
    /*****************************************************************************************************/

    public final void markLevelComplete(int level) {
        SharedPreferences prefs = getSharedPreferences(new StringBuilder().append("level_complete_").append(getLanguage()).toString(), MODE_PRIVATE);
        if (prefs.getInt("ar" + level, 0) == 0) {
            int completeCount = AppState.completeLettersCount();

            prefs.edit().putInt("ar" + level, 1).apply();

            StringBuilder sb = new StringBuilder();
            sb.append("level_main_");
            sb.append(getLanguage());
            SharedPreferences prfs = getSharedPreferences(sb.toString(), MODE_PRIVATE);
            int firstCount = AppState.levelCountOne();
            int levelTotal = (AppState.levelCountTwo() + firstCount) * 2 + completeCount * 2;
            float mainTotal = AppState.levelCountThree() + levelTotal;
            float mainProgress = (prfs.getFloat("lev_main3", 1.0f) * mainTotal / 100.0f + 1.0f) * (100.0f / mainTotal);
            prfs.edit().putFloat("lev_main3", mainProgress).apply();

            float completeTotal = completeCount;
            float completeProgress = (prfs.getFloat("lev_main7", 1.0f) * completeTotal / 100.0f + 1.0f) * (100.0f / completeTotal);
            prfs.edit().putFloat("lev_main7", completeProgress).apply();

            if (AppState.mainLevels != null) {
                AppState.mainLevels[3] = mainProgress;
                AppState.mainLevels[7] = completeProgress;
                AppState.progressUpdated = '\u0001';
                AppState.progressDirty = '\u0001';
            }
        }
    }


    public void com_write_finsh(View view) {
        finish();
    }
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   free resources
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    @Override
    public void onDestroy() {

        if (player != null) {
            if (player.isPlaying() || player.isLooping()) {
                player.stop();
            }
            player.release();
            player = null;
        }

        if (adView != null) {
            adView.a();

        }
        super.onDestroy();
    }
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    //ToDo                                                   restarts
    /*****************************************************************************************************/
    /*****************************************************************************************************/
    @Override
    public void onRestart() {
        if (completeLayout != null) {
            completeLayout.setVisibility(View.VISIBLE);
            generateQuestions();
        }
        super.onRestart();
    }

    // Plays a sound resource on the given activity
    public static void playSound(Complete_letters activity, int rd_s) {
        activity.playResource(rd_s);
    }

    public final void playResource(int resourceId) {
        if (player != null) {
            if (player.isPlaying() || player.isLooping()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        player = MediaPlayer.create(this, resourceId);
        player.start();
    }

    public final String getLanguage() {
        String lang = AppState.language;
        if (lang == null || lang.equals("non"))
            lang = AppState.language = getSharedPreferences("all", MODE_PRIVATE).getString("lang", "ar");
        return lang;
    }

    public final String getAlphabet() {
        String alphabet;
        if (getLanguage().equals(AppState.arabicCode)) {
            alphabet = arabicLetters;
        } else if (getLanguage().equals(AppState.englishCode)) {
            alphabet = englishLetters;
        } else if (getLanguage().equals(AppState.spanishCode)) {
            alphabet = spanishLetters;
        } else {
            alphabet = arabicLetters;
        }
        return alphabet;
    }
}
