/*
 * Builds a bee game screen inside a game surface view, passing the inherited touch handler and
 * size, resetting its counters and flags, then installing it as the screen.
 */
package com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers_Library;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BeeView;
import unnamed.GameSurfaceView;

public class Bee_Number_Render extends GameSurfaceView
{
	public Bee_Number_Render (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		BeeView bee = new BeeView(context, touchHandler, width, height);
		bee.frameCounter = 0;
		bee.crashed = false;
		bee.lastIndex = -1;
		bee.handled = false;
		bee.minBees = 7;
		bee.needsCleanup = false;
		screen = bee;
	}
	
}
