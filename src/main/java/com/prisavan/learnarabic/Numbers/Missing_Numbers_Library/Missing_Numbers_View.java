/*
 * Shows a row of number bubbles on a TextureView and lets the player drag one onto a target.
 * addBubble lays each bubble out in a horizontal row, and startTimer schedules a repeating
 * ViewHolder task at the fps rate. updateBubbles reads the touch events that onTouchEvent passes
 * to touchHandler. On a touch-down it picks up a copy of the bubble hit, on a move it moves that
 * copy, and on release it reports the copy and drop point to the listener's findViewAt.
 * drawBubbles paints the row with the dragged copy on top. Any exception is caught and its message
 * is posted to the Missing_Numbers host's UI thread.
 */
package com.prisavan.learnarabic.Numbers.Missing_Numbers_Library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.TextView;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.BitmapLoader;
import unnamed.Bubble;
import unnamed.FeedbackRunnable;
import unnamed.GameEventListener;
import unnamed.MissingNumbersListener;
import unnamed.SetTitleRunnable;
import unnamed.GameSettings;
import unnamed.TouchPoint;
import unnamed.ViewHolder;

public class Missing_Numbers_View extends TextureView implements TextureView.SurfaceTextureListener {

	public final float density;
	public final ArrayList bubbles;
	public final Bitmap bubbleBitmap;
	public final Matrix matrix;
	public final ArrayList items;
	public MissingNumbersListener listener;
	public TextView textView;
	public Timer timer;
	/**
	 * Sets the timer period as 1000 / fps whole milliseconds, so 25 gives 40 ms; a new value only
	 * takes effect on the next startTimer.
	 */
	public int fps = 25;
	public float screenWidth, screenHeight;
	/**
	 * While false, onTouchEvent rejects every event, so bubbles cannot be picked up until
	 * setIs_allow_touch(true).
	 */
	public boolean allowTouch = false;
	public GameSettings touchHandler;
	public long lastFrameTime = System.nanoTime();
	public float frameDelta;
	/**
	 * Holds the copy that follows the finger, or null when nothing is dragged; it decides which
	 * branch updateBubbles takes.
	 */
	public Bubble draggedBubble;
	/**
	 * Records the touch-down that started the drag; only events with its pointer id move or drop
	 * the dragged copy.
	 */
	public TouchPoint test;
	/**
	 * Is read by addBubble when a bubble is created, so it must be set before bubbles are added;
	 * changing it later leaves existing bubbles unchanged.
	 */
	public float textSize = 0;

	public Missing_Numbers_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        this.touchHandler = new GameSettings(8);
        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // addBubble and enableBubble work on bubbles, and drawBubbles and updateBubbles iterate
        // items, which is the same list.
        bubbles = new ArrayList(5);
        items = bubbles;

        touchHandler = new GameSettings(8);
        // These are the display size until the surface reports its own size in
        // onSurfaceTextureAvailable or onSurfaceTextureSizeChanged.
        float mX = dm.widthPixels;
        float mY = dm.heightPixels;
        screenHeight = mY;
        screenWidth = mX;
        
        // Scales against a 544x320 layout using the tighter axis, e.g. 1088x960 gives min(2, 3) =
        // 2.
        density = Math.min(mX/(float)544, mY/(float)320);
        matrix = new Matrix();
        float f = 0.65f;

        // Square bubble sized from the screen width
    	int x = (int) (res.getDisplayMetrics().widthPixels*0.15f) ;
    	// The bitmap is square with side 0.65 of the bubble width, e.g. width 1080 gives x = 162
    	// and y = (int)105.3 = 105.
    	int y = (int)(x*f);

        bubbleBitmap = BitmapLoader.load(res, R.drawable.bubble_numbers_letters, y, y);
    }

 
    /** Delete all of the bubbles*/
    public final void clearBubbles() {
    	bubbles.clear();
    }
  
    /**
     * Returns the live list, so changes made through it also change what is drawn and updated.
     */
    public List<Bubble> getList_bubble() { return bubbles;}
    public final void drawBubbles(Canvas canvas) {
    	try {
    		int s = items.size();
    		for (int i = 0; i < s; i++) {
    			((Bubble)items.get(i)).draw(canvas, matrix);
    		}
    		// Drawn after the row so the dragged copy appears above every other bubble.
    		if(draggedBubble != null){
    			draggedBubble.draw(canvas, matrix);
    		}
		} catch (Exception e) {
			// Assumes the listener is a GameEventListener whose host is the Missing_Numbers
			// activity; without a listener the error is silently dropped.
			if (listener != null) {
				String error = "Crash + class name " + getClass().getSimpleName() + "line 491 Error::" + e.toString();
				GameEventListener callback = (GameEventListener) listener;
				((Missing_Numbers) callback.host).runOnUiThread(new SetTitleRunnable(11, callback, error, false));
			}
		}
    }

    /** Enable a bubble so that it appears*/
    public final void enableBubble(String text) {
    
    	// Every bubble with matching text is reactivated, duplicates included; unknown text
    	// changes nothing.
    	for (int i = 0; i< bubbles.size(); i++){	
    		if((i< bubbles.size()&& ((Bubble)bubbles.get(i)).text.equals(text))){
    			 ((Bubble)bubbles.get(i)).active = true;
    		}
    	}
    	
    }

    /** Add a bubble to the view */
    public final void addBubble(int index, String string) {
        float screenWidth1 = screenWidth;
        float screenHeight1 = this.screenHeight;

        // The row's top sits at 43% of the height left after the bubble, e.g. (720 - 105) * 0.43 =
        // 264.45, truncated to 264.
        int bitmapHeight = (int) ( (float) (screenHeight1 - (float) (this.bubbleBitmap.getHeight())) * 0.43f );

        float padding = (float)0.15*(screenWidth1);
        float bubbleSeparation = (screenWidth1 * 25)/100/6;
        // Each slot advances by separation plus padding; on a 1080-wide screen padding is 162 and
        // separation 45, so index 0 sits at x 45 and index 2 at 135 + 324 = 459.
        float x = bubbleSeparation * (index + 1) + index * padding;

        Bubble Bubble1 = new Bubble();
        Bitmap bitmap = this.bubbleBitmap;
        Bubble1.boxHeight = bitmap.getHeight();
        float y = bitmapHeight;
        Bubble1.bounds = new RectF(x, y, bitmap.getWidth() + x, Bubble1.boxHeight + y);
        Bubble1.active = true;
        Bubble1.bitmap = bitmap;
        // Equal minimum and maximum give every bubble a fixed speed that scales with density.
        Bubble1.speedMin = Bubble1.speedMax = density * 9;
        // The vertical limits lie a fifth of the bitmap height either side of the start y.
        Bubble1.upperY = y + (float) (Bubble1.bitmap.getHeight()) / 5;
        Bubble1.lowerY = y - (float) (Bubble1.bitmap.getHeight()) / 5;

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#6b309a"));
        paint.setFakeBoldText(true);

        String text = string;
        text = String.valueOf(text);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        RectF rectF = Bubble1.bounds;
        // This Rect first supplies the box size, then getTextBounds overwrites it with the text
        // bounds, so boxWidth and boxHeight must be read before that call.
        Rect bounds = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        int boxHeight = bounds.height();
        int boxWidth = bounds.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Centres the text inside the box by offsetting for the text's own left and bottom, e.g.
        // box 105, text width 40 and left 2 give 52.5 - 20 - 2 = 30.5.
        float textX = (float) boxWidth/2f - bounds.width()/2f - bounds.left;
        float textY = (float) boxHeight/2f + bounds.height()/2f - bounds.bottom;

        Bubble1.textX = textX;
        Bubble1.textY = textY;
        Bubble1.text = text;
        Bubble1.label = text;
        Bubble1.paint = paint;


        bubbles.add(Bubble1);
    }

    /** Starts the frame timer */
    public final void startTimer() {
    	// Cancelling first keeps repeated calls from leaving two timers running.
    	stopTimer();
        timer = new Timer();
        lastFrameTime = System.nanoTime();
		// An fps of 0 makes the division throw, and an fps above 1000 gives a period of 0, which
		// Timer.schedule rejects.
		timer.schedule(new ViewHolder(this, 1), 0, 1000 / fps);
    }
    /** Stops the frame timer */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void updateBubbles(float delta) {
    	try {
    		// Without a drag, touch-downs can pick up a bubble; during a drag, only the dragging
    		// pointer's events count.
    		if(draggedBubble == null){
    			// Pick up the first active bubble hit by a touch-down
        		ArrayList events = touchHandler.getEvents();
        		int count = events.size();
        		for (int i = 0; i < count; i++) {

        			TouchPoint evt = (TouchPoint) events.get(i);
        			// Feedback is posted once for every touch-down while bubbles are shown, whether
        			// or not a bubble is hit.
        			if(evt.type == 0 && listener != null && !items.isEmpty()){
        				GameEventListener callback = (GameEventListener) listener;
        				((Missing_Numbers) callback.host).runOnUiThread(new FeedbackRunnable(callback, 1));
        			}
        			// Only the first active bubble hit is taken; bubbleSelected then ends the
        			// outer loop, so later events in the same batch are ignored.
        			for (int j = 0; j < items.size(); j++) {
        				if(evt.type == 0){
        					
        					if ( ((Bubble) items.get(j)).bounds.contains(evt.x, evt.y) && ((Bubble) items.get(j)).active) {
        						// A copy is dragged with zero speed while the original is
        						// deactivated, which hides it from further picks until
        						// enableBubble restores it.
        						draggedBubble = new Bubble();
        						draggedBubble.bounds = new RectF(((Bubble) items.get(j)).bounds);
        						draggedBubble.bitmap = ((Bubble) items.get(j)).bitmap;
        						draggedBubble.paint = ((Bubble) items.get(j)).paint;
        						draggedBubble.text = ((Bubble) items.get(j)).text;
        						draggedBubble.label = ((Bubble) items.get(j)).label;
        						draggedBubble.boxHeight = ((Bubble) items.get(j)).boxHeight;
        						draggedBubble.textX = ((Bubble) items.get(j)).textX;
        						draggedBubble.textY = ((Bubble) items.get(j)).textY;
        						draggedBubble.active = true;
        						draggedBubble.speedMin = 0f;
        						draggedBubble.speedMax = 0f;
        						test = new TouchPoint();
        						test.id = evt.id;
        						test.x = evt.x;
        						test.y = evt.y;
        						test.type = evt.type;
                    			((Bubble) items.get(j)).active = false;
                    			bubbleSelected = true;
                    			break;
                    		}
        				} 
        			}
        			if(bubbleSelected){
        				bubbleSelected = false;
        				break;
        			}
        		}
    		}else{
    			// Move the dragged bubble with its pointer, drop it on release
    			ArrayList events = touchHandler.getEvents();
        		int count = events.size();
        		for (int i = 0; i < count; i++) {
        			TouchPoint evt = (TouchPoint) events.get(i);
        			// A move event (type 2) recentres the copy on the finger; a release (type 1)
        			// hands the copy and drop point to the listener and ends the drag.
        			if((evt.id == test.id)){
        				if(evt.type == 2){
                			draggedBubble.bounds.top = evt.y- draggedBubble.bitmap.getHeight()/2f;
        					draggedBubble.bounds.bottom = evt.y+ draggedBubble.bitmap.getHeight()/2f;
        					draggedBubble.bounds.left = evt.x- draggedBubble.bitmap.getWidth()/2f;
        					draggedBubble.bounds.right = evt.x+ draggedBubble.bitmap.getWidth()/2f;
                		}else if(evt.type == 1 ){
        						if(listener != null){
        							((GameEventListener) listener).findViewAt(draggedBubble, evt.x, evt.y);
                				}
                			
                			draggedBubble = null;
                			break;
                		}
                	}
        		}
    		}
    		
        	// Every bubble is advanced by delta after input is handled; a null entry stops the
        	// loop, leaving the bubbles after it unmoved this tick.
        	int size = items.size();
        	for (int i = 0; i < size; i++) {
        		Bubble bubble = (Bubble) items.get(i);
        		if (bubble == null) {
    				return;
    			}
    			bubble.update(delta);
    		}

		} catch (Exception e) {
			if (listener != null) {
				String error = "Crash + class name " + getClass().getSimpleName() + "line 626 Error::" + e.toString();
				GameEventListener callback = (GameEventListener) listener;
				((Missing_Numbers) callback.host).runOnUiThread(new SetTitleRunnable(11, callback, error, false));
			}
		}
    	
    }
    public void setListener(MissingNumbersListener listener) {
        this.listener = listener;
    }

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// Takes the real surface size and clears it to transparent once; any failure here is
		// ignored.
		synchronized (this) {
			try {
		        screenWidth =  width;
		        screenHeight =  height;
		        Canvas canvas = lockCanvas();
		        if (canvas != null) {   
		        	canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		        }
		        if (canvas != null) {
		          unlockCanvasAndPost(canvas);
		        }
			} catch (Exception e) {
			}
		}
        

	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		
		synchronized (this) {
			// Stopping the timer first ensures no frame is scheduled against a surface that is
			// being released.
			stopTimer();
			// Returning true lets the view release the SurfaceTexture.
			return true;
		}
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Only later addBubble calls use the new size; bubbles already placed keep their
        // positions.
        screenWidth = width;
        screenHeight = height;

	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surface){}

	/**
	 * Set when a bubble is picked up and reset in the same loop, so it never carries over between
	 * ticks.
	 */
	public boolean bubbleSelected = false;
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the gesture unconsumed, so Android sends no further events of it
		// to this view.
		if (!allowTouch) {
			return false;
		}
		// The event goes to touchHandler, whose getEvents list updateBubbles reads on its next
		// pass.
		touchHandler.dispatch(event);
		return true;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setFPS(int fps) {
		this.fps = fps;
	}
	public void setIs_allow_touch(boolean is_allow_touch) {
		this.allowTouch = is_allow_touch;
	}

	public void setFPS(long fps) {}

}
