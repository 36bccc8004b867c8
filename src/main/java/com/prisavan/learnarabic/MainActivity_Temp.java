/*
 * Shows a single balloon view from the temp layout and ties its drawing to the activity lifecycle.
 * The view is configured once at creation, starts rendering on each resume and stops rendering on
 * each pause.
 */
package com.prisavan.learnarabic;

import android.os.Bundle;
import android.view.View;

import com.prisavan.learnarabic.Castum_View.Balloon_Victory.Balloon_Render_Victory;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_Temp extends AppCompatActivity {

    public Balloon_Render_Victory balloonRender;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp);

        // The cast throws if the view with this id in the layout is not a Balloon_Render_Victory.
        balloonRender = (Balloon_Render_Victory) findViewById(R.id.bg_simple_forVictory);
        balloonRender.setfps(60);
        balloonRender.setVisibility(View.VISIBLE);
        balloonRender.setZOrderOnTop(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        balloonRender.startRendering();
    }

    @Override
    public final void onPause() {
        // Rendering stops before the superclass pause runs.
        balloonRender.stopRendering();
        super.onPause();
    }
}
