/*
 * Hosts a single BasicFragment in basic_layout, placed on the first creation only. It registers a
 * back-press callback and pauses background sound when the screen leaves the foreground, unless an
 * action flagged in hasPendingAction is under way.
 */
package com.prisavan.learnarabic;

import android.os.Bundle;

import unnamed.AdInterstitialHelper;
import unnamed.FragmentManager;
import unnamed.LocalizedActivity;
import unnamed.BasicFragment;
import unnamed.FragmentTransaction;
import unnamed.ActionCallback;
import unnamed.LocaleUtils;

public class Basic_Activity extends LocalizedActivity {

    public int type = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int is_spah;
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_basic);
        LocaleUtils.getLanguage(this);

        // The type and is_splash extras default to 0; both branches below add the same fragment,
        // whatever their values.
        type = getIntent().getIntExtra("type",0);
        is_spah = getIntent().getIntExtra("is_splash",0);


        // Only on a fresh start; when the activity is recreated from saved state, no new fragment
        // is placed over the restored one.
        if(savedInstanceState == null)
        {
            if( type == 0 && is_spah == 1) {
                BasicFragment MatchingBirthdayGame = new BasicFragment();
                FragmentManager Fragmentmanager = getFragmentRegistry();
                FragmentTransaction fragmentTransaction2 = new FragmentTransaction(Fragmentmanager);
                fragmentTransaction2.replace(R.id.basic_layout,MatchingBirthdayGame,null);
                // The replacement is not on the back stack, so Back is left to the registered
                // callback.
                fragmentTransaction2.disallowAddToBackStack();
                fragmentTransaction2.commitInternal(false);

            }else {
                BasicFragment MatchingBirthdayGame = new BasicFragment();
                FragmentManager Fragmentmanager = getFragmentRegistry();
                FragmentTransaction fragmentTransaction2 = new FragmentTransaction(Fragmentmanager);
                fragmentTransaction2.replace(R.id.basic_layout,MatchingBirthdayGame,null);
                fragmentTransaction2.disallowAddToBackStack();
                fragmentTransaction2.commitInternal(false);


            }
        }


        // Cleared here so that, until an action sets it, onPause stops the background sound.
        hasPendingAction = false;
        // Back presses are routed to ActionCallback mode 10 for this activity's lifetime.
        pendingTask = new ActionCallback(this, 10);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }


    @Override
    public final void onPause() {
        // Background sound keeps playing while hasPendingAction is set.
        if (!hasPendingAction)
            AdInterstitialHelper.pause();
        super.onPause();

    }

}
