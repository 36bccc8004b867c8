/*
 * Builds this surface's game state. It creates a TrolleyGameView wired to the inherited touch
 * handler and sized from the inherited width and height, gives it empty label and trolley lists, a
 * color count of 10 and a pending index of 1, and stores it as this view's screen.
 */
package com.prisavan.learnarabic.Colors.Color_Amusment_Park_Library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.GameSurfaceView;
import unnamed.TrolleyGameView;

/**
 * Canvas view for the Amusement Park color game.
 */
public class Amusment_Park_Color_Render extends GameSurfaceView {

    public Amusment_Park_Color_Render(Context context, AttributeSet attrs) {
        super(context, attrs);
        TrolleyGameView trolleyView = new TrolleyGameView(context, touchHandler, width, height);
        trolleyView.labels = new ArrayList<>();
        trolleyView.activeLabels = new ArrayList<>();
        trolleyView.trolleys = new ArrayList<>();
        trolleyView.activeTrolleys = new ArrayList<>();
        trolleyView.colorCount = 10;
        trolleyView.eventConsumed = false;
        trolleyView.pendingIndex = 1;
        this.screen = trolleyView;
    }
}
