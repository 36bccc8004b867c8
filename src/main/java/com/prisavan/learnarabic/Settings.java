/*
 * An activity for choosing the app language among ar, en and es. onCreate sizes the panel relative
 * to the display and highlights the flag that matches getSavedLanguage. Each flag handler writes
 * the choice to the "lang" key of the "all" preferences and to AppState.language, then moves the
 * highlight. getSavedLanguage reads preferences only when AppState.language is null or "non", so
 * later calls return the value held in memory.
 */
package com.prisavan.learnarabic;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b.b.k.h;

import app.common.data.AppState;

public class Settings extends h {
    public LinearLayout flagContainer;
    /**
     * The three flag rows; the code gives the selected one btn_blue_back and the other two
     * back_ground_settings_med.
     */
    public LinearLayout arabicFlagLayout ;
    public LinearLayout englishFlagLayout ;
    public LinearLayout spanishFlagLayout ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        flagContainer =(LinearLayout) findViewById(R.id.setting_liner_flag);
        arabicFlagLayout =(LinearLayout) findViewById(R.id.setting_liner_flag_ar);
        englishFlagLayout =(LinearLayout) findViewById(R.id.setting_liner_flag_en);
        spanishFlagLayout =(LinearLayout) findViewById(R.id.setting_liner_flag_es);

        RelativeLayout setting_layout=(RelativeLayout) findViewById(R.id.setting_layout);
        ViewGroup.LayoutParams lp_setting_layout= setting_layout.getLayoutParams();
        Display disp = getWindowManager().getDefaultDisplay();
        Point outp=new Point();
        disp.getSize(outp);
        // The panel takes three quarters of the width and five sixths of the height that getSize
        // reports: 1080 by 1920 gives 810 by 1600.
        int offset_setting=outp.x/4;
        int offset_h_setting=outp.y/6;
        lp_setting_layout.height = outp.y-offset_h_setting;
        lp_setting_layout.width = outp.x-offset_setting;
        setting_layout.setLayoutParams(lp_setting_layout);

        // The first call may load the language from preferences, and later calls reuse it. A value
        // other than ar, en or es leaves every flag with its layout background.
        if (getSavedLanguage().equals("ar")){
            arabicFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);
            englishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            spanishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);

        }else  if (getSavedLanguage().equals("en")){
            arabicFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            englishFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);
            spanishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);

        }else  if (getSavedLanguage().equals("es")){
            arabicFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            englishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            spanishFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);
        }


    }

    /**
     * Opens Basic_Activity with extra type=2 and finishes this screen, so it is not left on the
     * back stack. The View argument is not used.
     */
    public void setting_lang(View view){
        Intent i=new Intent(this,Basic_Activity.class).putExtra("type",2);
        startActivity(i);
        finish();
    }

    public void setting_liner_flag_ar(View view) {
        // Writing both the preference and AppState.language keeps getSavedLanguage and
        // MyFCMService reading the same value; apply() saves in the background.
        getSharedPreferences("all", MODE_PRIVATE).edit().putString("lang", "ar").apply();
        AppState.language ="ar";
        englishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        arabicFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);

    }
    public void setting_liner_flag_en(View view) {
        // Same as setting_liner_flag_ar, for "en".
        getSharedPreferences("all", MODE_PRIVATE).edit().putString("lang", "en").apply();
        AppState.language ="en";
        arabicFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        englishFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);

    }
    public void setting_liner_flag_es(View view) {
        // Same as setting_liner_flag_ar, for "es".
        getSharedPreferences("all", MODE_PRIVATE).edit().putString("lang", "es").apply();
        AppState.language ="es";
        arabicFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        englishFlagLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishFlagLayout.setBackgroundResource(R.drawable.btn_blue_back);

    }
    /**
     * Only closes the screen; any language choice was already saved by the flag handler.
     */
    public void settings_finsh(View view) {
        finish();
    }




    public final String getSavedLanguage() {
        // A null value or the string "non" triggers a read of "lang" from the "all" preferences,
        // defaulting to "ar"; otherwise the value held in AppState is returned, which the flag
        // handlers keep in step with preferences.
        if (AppState.language == null || AppState.language.equals("non")) {
            AppState.language = getSharedPreferences("all", MODE_PRIVATE).getString("lang", "ar");
        }
        return AppState.language;
    }






}
