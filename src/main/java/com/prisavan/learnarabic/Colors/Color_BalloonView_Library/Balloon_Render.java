/*
 * Installs a BalloonRenderState as this surface's screen. It is built from the inherited touch
 * handler, width and height, and starts with an empty balloon list and both the exploded and
 * finished flags false.
 */
package com.prisavan.learnarabic.Colors.Color_BalloonView_Library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.BalloonRenderState;
import unnamed.GameSurfaceView;

public class Balloon_Render extends GameSurfaceView {

    public Balloon_Render(Context context, AttributeSet attrs) {
        super(context, attrs);

        BalloonRenderState balloonRenderState = new BalloonRenderState(context, this.touchHandler, this.width, this.height);
        balloonRenderState.balloons = new ArrayList<>();
        balloonRenderState.exploded = false;
        balloonRenderState.finished = false;

        this.screen = balloonRenderState;
    }
}
