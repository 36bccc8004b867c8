/*
 * Builds a trolley game screen inside a game surface view: the constructor gives the game the
 * inherited touch handler and size, empty lists and starting counters, then installs it as the
 * screen.
 */
package com.prisavan.learnarabic.Numbers.Amusment_Park_Number_Library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.GameSurfaceView;
import unnamed.TrolleyGameView2;

public class Amusment_Park_Number_Render extends GameSurfaceView
{
	public Amusment_Park_Number_Render (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TrolleyGameView2 game = new TrolleyGameView2(context, touchHandler, width, height);
		game.trolleyBackup = new ArrayList<>();
		game.cloudSprites = new ArrayList<>();
		game.drawList = new ArrayList<>();
		game.passengerSprites = new ArrayList<>();
		game.trolleyCount = 10;
		game.pauseCounter = 0;
		game.pendingDrop = false;
		game.dropTarget = 1;
		screen = game;
	}	
}
