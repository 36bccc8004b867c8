/*
 * Creates a FlyingBeeView from the inherited touch handler and size, sets its starting values (at
 * most 5 bees, frame 0, last bitmap index -1, crashed and touch-consumed flags false) and stores
 * it as this surface's screen.
 */
package com.prisavan.learnarabic.Colors.Color_Bee_Drag_Library;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FlyingBeeView;
import unnamed.GameSurfaceView;

public class Bee_Color_Render extends GameSurfaceView {

    public Bee_Color_Render(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        FlyingBeeView sonnyInvadersState = new FlyingBeeView(context, touchHandler, width,height);
        sonnyInvadersState.maxBees = 5;
        sonnyInvadersState.frame = 0;
        sonnyInvadersState.needsCleanup = false;
        sonnyInvadersState.lastBitmapIndex = -1;
        sonnyInvadersState.crashed = false;
        sonnyInvadersState.touchConsumed = false;

        this.screen = sonnyInvadersState;
    }
}
