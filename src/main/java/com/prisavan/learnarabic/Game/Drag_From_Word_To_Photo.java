/*
 * Shows the word-to-photo drag layout, first sending the user to the splash screen if the app
 * container is not initialized.
 */
package com.prisavan.learnarabic.Game;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import unnamed.AppContainer;
import unnamed.LocalizedActivity;

public class Drag_From_Word_To_Photo extends LocalizedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drag_from_word_to_photo);

        boolean k = AppContainer.isInitialized(this);

        // Finishing here removes this screen, and the splash screen runs in its place.
        if (!k) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }


    }
}
