/*
 * Builds a BalloonAnimation2 from the context, touch handler and size inherited from
 * GameSurfaceView, resets its lists, counters and flags, then installs it as the active screen.
 */
package com.prisavan.learnarabic.Animals.Animals_BalloonView_Library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.BalloonAnimation2;
import unnamed.GameSurfaceView;

public class Balloon_Render extends GameSurfaceView {
    public Balloon_Render(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalloonAnimation2 balloonAnimation = new BalloonAnimation2(context, touchHandler, width, height);
        balloonAnimation.balloons = new ArrayList();
        balloonAnimation.balloonTypeCount = 11;
        balloonAnimation.targetPops = 10;
        balloonAnimation.poppedCount = 0;
        balloonAnimation.colors = new ArrayList();
        balloonAnimation.paused = false;
        balloonAnimation.finished = false;
        // Assigned last, so the screen is exposed only after every field above is set.
        screen = balloonAnimation;
    }
}
