/*
 * Configures a GameTextureView for 10 frames per second with the surface not yet ready, starts the
 * frame clock and listens to its own surface texture. It then installs as renderer a
 * SwimmingDucksView, built with a GameSettings(8) touch handler and reset to state 0 with
 * quackCounter 4.
 */
package com.prisavan.learnarabic.Numbers.SwimmingLibrary;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.GameSettings;
import unnamed.GameTextureView;
import unnamed.SwimmingDucksView;

public class Swimming_Duck_Number_Render extends GameTextureView {

    public Swimming_Duck_Number_Render(Context context, AttributeSet attrs) {
        super(context, attrs);
        fps = 10;
        surfaceReady = false;
        lastFrameTime = System.nanoTime();
        scaleY = 0;
        fps = 10;
        setSurfaceTextureListener(this);
        touchHandler = new GameSettings(8);
        SwimmingDucksView swimmingDucksView = new SwimmingDucksView(context, touchHandler, viewWidth, viewHeight);
        swimmingDucksView.state = 0;
        swimmingDucksView.ready = false;
        swimmingDucksView.resetPending = false;
        swimmingDucksView.quackCounter = 4;
        swimmingDucksView.duckGrabbed = false;
        renderer = swimmingDucksView;
    }
}
