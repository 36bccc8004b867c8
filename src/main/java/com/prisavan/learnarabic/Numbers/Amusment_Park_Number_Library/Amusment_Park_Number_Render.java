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
		// The base class supplies touchHandler, width and height; every list is created fresh and
		// counters reset before the game becomes screen.
		TrolleyGameView2 game = new TrolleyGameView2(context, touchHandler, width, height);
		game.items = new ArrayList<>();
		game.targets = new ArrayList<>();
		game.movingItems = new ArrayList<>();
		game.placedItems = new ArrayList<>();
		game.itemCount = 10;
		game.score = 0;
		game.gameOver = false;
		game.level = 1;
		screen = game;
	}	
}
