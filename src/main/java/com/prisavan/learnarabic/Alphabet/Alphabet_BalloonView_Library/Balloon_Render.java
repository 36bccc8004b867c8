/*
 * A GameSurfaceView whose constructor builds a BalloonGameScene from the view's inherited
 * touchHandler, width and height, sets its starting state (five max pops, empty choice and balloon
 * lists, initialIndex -1, both request flags off) and installs it as the inherited screen.
 */
package com.prisavan.learnarabic.Alphabet.Alphabet_BalloonView_Library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.BalloonGameScene;
import unnamed.GameSurfaceView;

public class Balloon_Render extends GameSurfaceView {

    public Balloon_Render(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalloonGameScene balloonGameScene = new BalloonGameScene(context, touchHandler, width, height);
        balloonGameScene.maxPops = 5;
        balloonGameScene.choices = new ArrayList<>();
        balloonGameScene.balloons = new ArrayList<>();
        balloonGameScene.initialIndex = -1;
        balloonGameScene.clearRequested = false;
        balloonGameScene.popRequested = false;
        screen = balloonGameScene;
    }
}
