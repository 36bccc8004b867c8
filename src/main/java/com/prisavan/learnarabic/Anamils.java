/*
 * Shows a grid of animal levels, four per row, and updates it when a level is finished. onCreate
 * sets the layout direction from the cached language. It then wires a one-column GridLayoutManager
 * and an AnimalsAdapter to the shared animals list, and fills that list through loadAnimals, which
 * reads stored values from a preferences file named per language. When the device is offline and
 * the user is not premium, a fixed-size modal dialog is shown and the grid is hidden. On return to
 * the screen, onRestart reads AppState.completedLevel, passes its row to the adapter and clears it
 * so the update runs once.
 */
package com.prisavan.learnarabic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import b.b.k.h;

import c.a.b.a.LevelPrefs;
import c.c.a.AnimalRow;
import c.c.a.AnimalsAdapter;
import c.c.a.AppState;
import c.c.a.CloseButtonListener;
import c.c.a.RetryButtonListener;

import java.util.ArrayList;
import java.util.List;

public class Anamils extends h{
    public GridRecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public List<AnimalRow> animals;
    public AnimalsAdapter adapter;
    /**
     * Both finish methods take a View so layouts can bind them as click callbacks; either one
     * closes the screen.
     */
    public void finsh_main_letter(View Anamils) {
        finish();
    }
    public void finsh_main_animals(View Anamils) {
        finish();
    }
    @Override
    public void onCreate(Bundle extra_data) {
        super.onCreate(extra_data);
        setContentView((int) R.layout.activity_anamils);
        getWindow().addFlags(128);
        //---------------Recycler View animales------------------//
        this.recyclerView = (GridRecyclerView) findViewById(R.id.recyclear_animals_recyclear);
        // Arabic gets right-to-left layout (value 1) and every other language gets left-to-right
        // (0); setLayoutDirection needs API 17, so older devices keep the default direction.
        if (getLanguage().equals("ar")) {
            if (Build.VERSION.SDK_INT >= 17) {
                this.recyclerView.setLayoutDirection(1);
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            this.recyclerView.setLayoutDirection(0);
        }
        this.layoutManager = new GridLayoutManager(this, 1);
        // The adapter holds this same list, so loadAnimals can fill the grid in place after the
        // adapter is attached.
        this.animals = new ArrayList();
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new AnimalsAdapter(this.animals, this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        loadAnimals();
        this.adapter.a.a();
        ImageView img_offline;
        SharedPreferences offline = getSharedPreferences("all", 0);
        // The dialog appears only when all three hold: no connection, premium is 0, and the
        // check_offline preference is false or absent.
        if (!AppState.isOnline(this) && AppState.premium == 0 && !offline.getBoolean("check_offline", false)) {
            final Dialog offline_dialog = new Dialog(this, R.style.delog);
            View view = LayoutInflater.from(this).inflate(R.layout.no_internet, null);
            ImageView close_img = (ImageView) view.findViewById(R.id.dialog_close);
            Button retry_btn = (Button) view.findViewById(R.id.dialog_internet_button);
            img_offline = (ImageView) view.findViewById(R.id.dialog_internet_wifi_ico);
            offline_dialog.setContentView(view);
            if (offline_dialog.getWindow() != null) {
                offline_dialog.getWindow().setBackgroundDrawable(null);
            }
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The dialog takes the screen size divided by 1.2, so a 1080x1920 display gives
            // 900x1600.
            offline_dialog.getWindow().setLayout((int) (((double) size.x) / 1.2d), (int) (((double) size.y) / 1.2d));
            offline_dialog.show();
            // With cancelling disabled, back presses and outside taps cannot dismiss the dialog;
            // only the retry and close listeners can act on it, while the grid stays hidden.
            offline_dialog.setCanceledOnTouchOutside(false);
            offline_dialog.setCancelable(false);
            retry_btn.setOnClickListener(new RetryButtonListener(this, offline_dialog, img_offline));
            close_img.setOnClickListener(new CloseButtonListener(this));
            this.recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the language from the all preferences only when the shared value is null or non,
     * defaulting to ar, and caches it in AppState for later calls.
     */
    public final String getLanguage() {
        if (AppState.language == null || AppState.language.equals("non")) {
            AppState.language = getSharedPreferences("all", 0).getString("lang", "ar");
        }
        return AppState.language;
    }
    public void loadAnimals(){
        SharedPreferences pref = getSharedPreferences(LevelPrefs.newBuilder("level_animals_").append(getLanguage()).toString(), 0);
        // Four animals per row, rounded up
        float tot_rows =((float)AppState.animalCount()/4);
        int row_count = (int)tot_rows;
        if(tot_rows>row_count)
            row_count=row_count+1;
        if(getLanguage().equals("ar")){
            int id=0;
            for(int i = 0; i<row_count; i++){
                if(AppState.premium==1){
                    this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3,
                            LevelPrefs.readInt("ar",id,pref, 0),
                            LevelPrefs.readInt("ar",id+1,pref, 0),
                            LevelPrefs.readInt("ar",id+2,pref, 0),
                            LevelPrefs.readInt("ar",id+3,pref, 0)));
                    id+=4;
                }else{
                    // Without premium, Arabic reads stored values only for the first six rows (i
                    // from 0 to 5); later rows get the fixed value 2 in all four cells.
                    if(i>5)
                        this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3, 2,2,2,2));
                    else
                        this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3,
                                LevelPrefs.readInt("ar",id,pref, 0),
                                LevelPrefs.readInt("ar",id+1,pref, 0),
                                LevelPrefs.readInt("ar",id+2,pref, 0),
                                LevelPrefs.readInt("ar",id+3,pref, 0)));
                    id+=4;
                }
            }
        }else if(getLanguage().equals("en") || getLanguage().equals("es")){
            int id=0;
            for(int i = 0; i<row_count; i++){
                if(AppState.premium==1){
                    this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3,
                            LevelPrefs.readInt("ar",id,pref, 0),
                            LevelPrefs.readInt("ar",id+1,pref, 0),
                            LevelPrefs.readInt("ar",id+2,pref, 0),
                            LevelPrefs.readInt("ar",id+3,pref, 0)));
                    id+=4;
                }else{
                    if(i>6)
                        this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3, 2,2,2,2));
                    else
                        this.animals.add(new AnimalRow(0, id, id+1, id+2, id+3,
                                LevelPrefs.readInt("ar",id,pref, 0),
                                LevelPrefs.readInt("ar",id+1,pref, 0),
                                LevelPrefs.readInt("ar",id+2,pref, 0),
                                LevelPrefs.readInt("ar",id+3,pref, 0)));
                    id+=4;
                }
            }
        }
    }
    @Override
    public void onRestart() {
        super.onRestart();
        if(this.animals == null){
            loadAnimals();
        }
        if (this.animals == null) {
            loadAnimals();
        }
        // Zero means no level was finished since the last check; testing for it also keeps the
        // division below from dividing by zero.
        if (AppState.completedLevel != 0 && this.adapter != null) {
            // The player releases itself in its completion listener, so no field needs to hold it.
            final MediaPlayer player = MediaPlayer.create(this, R.raw.open_lock);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                }
            });
            AnimalsAdapter animalsAdapter = this.adapter;
            int complete = AppState.completedLevel;
            int complete_int = 12 / complete;
            // Maps a level to its row of four, which is complete / 4 for levels 1 to 47; level 13
            // gives row 3.
            if (complete < 4) {
                complete_int = 0;
            } else if (complete < 8) {
                complete_int = 1;
            } else if (complete < 12) {
                complete_int = 2;
            } else if (complete < 16) {
                complete_int = 3;
            } else if (complete < 20) {
                complete_int = 4;
            } else if (complete < 24) {
                complete_int = 5;
            } else if (complete < 28) {
                complete_int = 6;
            } else if (complete < 32) {
                complete_int = 7;
            } else if (complete < 36) {
                complete_int = 8;
            } else if (complete < 40) {
                complete_int = 9;
            } else if (complete < 44) {
                complete_int = 10;
            } else if (complete < 48) {
                complete_int = 11;
            }
            animalsAdapter.unlockState = 1;
            animalsAdapter.completedLevel = complete;
            animalsAdapter.c(complete_int);
            // Resetting to 0 makes later restarts skip the sound and adapter update until another
            // level is completed.
            AppState.completedLevel = 0;
        }
    }
}
