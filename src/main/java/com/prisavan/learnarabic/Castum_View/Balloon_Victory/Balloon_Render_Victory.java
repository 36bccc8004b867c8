/*
 * Hosts a balloon animation in a game surface view as a display-only victory effect, with touch
 * and sound turned off before it becomes the screen.
 */
package com.prisavan.learnarabic.Castum_View.Balloon_Victory;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BalloonAnimation;
import unnamed.GameSurfaceView;

public final class Balloon_Render_Victory extends GameSurfaceView {

    public Balloon_Render_Victory(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalloonAnimation animation = new BalloonAnimation(context, touchHandler, width, height);
        animation.touchEnabled = false;
        animation.soundEnabled = false;
        screen = animation;
    }
}
