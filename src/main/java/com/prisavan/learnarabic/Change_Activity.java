/*
 * Forwards to an activity named by the class_dir extra, passing on id_activity and id_progress,
 * which default to 0. MainActivity_plus is placed beneath the target, so Back from the target
 * lands on the main menu. A class name that cannot be loaded sends the user to the splash screen
 * instead.
 */
package com.prisavan.learnarabic;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import unnamed.LocalizedActivity;

public class Change_Activity extends LocalizedActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_change);
        int id_activity = 0,id_progress = 0;
        id_activity= getIntent().getIntExtra("id_activity",0);
        id_progress= getIntent().getIntExtra("id_progress",0);
        String class_dir = getIntent().getStringExtra("class_dir");

        // Without class_dir nothing is started and this screen stays open on activity_change.
        if(class_dir==null){
            return;
        }
        Class clas = null;
        Intent intent = null;
        try {
            // Any fully qualified name is accepted here; it is loaded by reflection.
            clas = Class.forName(class_dir);
            intent=new Intent(this, clas);
            intent.putExtra("id_activity", id_activity);
            intent.putExtra("id_progress", id_progress);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent intent2 =new Intent(this, MainActivity_plus.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both activities start as one task stack, main menu first and target on top, then
            // this screen closes.
            TaskStackBuilder.create(this)
                    .addNextIntent(intent2)
                    .addNextIntent(intent)
                    .startActivities();
            finish();
        } catch (ClassNotFoundException e) {

            // Fallback for an unknown class name: restart from the splash screen.
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
        }


    }
}
