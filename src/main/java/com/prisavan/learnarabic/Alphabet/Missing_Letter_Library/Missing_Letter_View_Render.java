/*
 * Draws a row of letter bubbles on a TextureView and lets the player drag one with a finger.
 * Touches go to the GameSettings handler in onTouchEvent. The pointer list it collects is read in
 * updateFrame, which starts a drag, moves the dragged copy or drops it. On a drop it posts a
 * LetterTapTask with the drop point to the owning Missing_Letter activity. A java.util.Timer,
 * started by startTimer and cancelled by stopTimer or surface destruction, runs a ViewHolder task
 * every 1000/fps ms. drawFrame paints every tile and then the dragged copy, and each frame
 * updateFrame bobs and rocks the tiles.
 */
package com.prisavan.learnarabic.Alphabet.Missing_Letter_Library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AnswerContext;
import unnamed.BitmapLoader;
import unnamed.DispatchRunnable3;
import unnamed.GameSettings;
import unnamed.LetterTapTask;
import unnamed.LetterTile;
import unnamed.RenderListener;
import unnamed.TaskRunnable;
import unnamed.TouchPoint;
import unnamed.ViewHolder;

/**
 * The view registers itself as its own SurfaceTextureListener in the constructor, so the surface
 * callbacks below arrive on this same object.
 */
public class Missing_Letter_View_Render extends TextureView implements TextureView.SurfaceTextureListener {
    public final Matrix matrix;
    public int fps = 25;
    public Timer frameTimer;
    public RenderListener listener;
    /**
     * Fit factor against a 544x320 reference area, using whichever axis is tighter; a 1088x960
     * screen gives min(2.0, 3.0) = 2.0.
     */
    public final float scale;
    public float scaleFactorUnused;
    /**
     * Edge length in pixels of the square bubble bitmap, derived from the screen width in the
     * constructor.
     */
    public final int bubbleSize;
    public final Bitmap bubbleBitmap;
    public boolean allowTouch = true;
    public float screenWidth, screenHeight;
    /**
     * Neither field is read in the shown code; startTimer resets lastFrameTime each time the timer
     * starts.
     */
    public float timeAccumulator = 0f;
    public long lastFrameTime = System.nanoTime();

    /**
     * Tiles are stored as LetterTile and cast on every read; getList_bubble hands this same list
     * out to callers.
     */
    public final ArrayList bubbles;

    /**
     * Assigned the very same list object as bubbles, so clearing or filling one changes the other.
     */
    public final ArrayList drawables;

    /**
     * A separate copy of the grabbed tile, made on touch-down; it is drawn after the other tiles
     * and set back to null on release.
     */
    public LetterTile draggedBubble;

    /**
     * Keeps the pointer id of the finger that grabbed the bubble, so only that finger moves or
     * drops it in a multi-touch gesture.
     */
    public TouchPoint dragPoint;

    /**
     * Set when a tile is grabbed, so the outer pointer loop can stop; it is cleared again right
     * away in the same frame.
     */
    public boolean bubbleGrabbed = false;

    public TextView textView;
    /**
     * Receives raw MotionEvents in onTouchEvent and exposes them as TouchPoint entries through
     * getPointers, which updateFrame polls each frame.
     */
    public GameSettings touchHandler;

    public Missing_Letter_View_Render(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        touchHandler = new GameSettings(8);
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        bubbles = new ArrayList(5);
        drawables = bubbles;
        touchHandler = new GameSettings(8);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Uses the display metrics at construction time; the surface callbacks overwrite
        // screenWidth/screenHeight later, but scale is final and keeps this value.
        scale = Math.min(screenWidth / 544f, screenHeight / 320f);

        matrix = new Matrix();

        // Bubble size is 65% of 15% of the screen width
        int maxSize = (int)(resources.getDisplayMetrics().widthPixels * 0.15f);
        // Worked example: a 1080 px wide display gives maxSize = 162 and bubbleSize = (int)(162 *
        // 0.65) = 105.
        bubbleSize = (int)(maxSize * 0.65f);

        // Load the bubble bitmap at bubble size
        bubbleBitmap = BitmapLoader.decodeScaled(
                resources,
                R.drawable.bubble_numbers_letters,
                bubbleSize,
                bubbleSize
        );
    }
    public final void clearBubbles() {
        bubbles.clear();
    }
    /**
     * Paints onto a canvas supplied by the caller. Any exception is caught and, when a listener is
     * set, reported as a text message through a DispatchRunnable3 run on the activity's UI thread.
     */
    public final void drawFrame(Canvas canvas) {
        try {
            if (bubbles == null || drawables == null) return;
            int size = drawables.size();
            for (int i = 0; i < size; i++) {
                LetterTile el = (LetterTile) drawables.get(i);
                if (el != null) {
                    el.draw( canvas, matrix);
                }
            }
            // Drawn last so the dragged copy appears on top of every other tile, including the
            // original it was copied from.
            if (draggedBubble != null) {
                draggedBubble.draw( canvas, matrix);
            }
        } catch (Exception e) {
            // The cast requires the listener to be an AnswerContext whose owner is a
            // Missing_Letter activity, because the report has to run on that activity's UI thread.
            if (listener != null){
                String text="Crash + class name "+getClass().getSimpleName()+"line 533" +" "+ "Error::"+e.toString();
                AnswerContext answerContext = (AnswerContext) listener;
                ((Missing_Letter) answerContext.owner).runOnUiThread(new DispatchRunnable3(10, answerContext, text, false));
            }
        }
    }
    /**
     * Marks every tile whose letter equals text as active. With duplicate letters all of them are
     * activated, and only active tiles can be picked up in updateFrame.
     */
    public final void showLetter(String text) {
        for (int i=0; i<bubbles.size(); i++){
            if (((LetterTile)bubbles.get(i)).letter.equals(text)){
                ((LetterTile)bubbles.get(i)).active=true;
            }
        }
    }
    /**
     * Cancels any running timer first, so only one frame task ever runs. The period is integer
     * 1000/fps, 40 ms at the default 25; fps must be above zero.
     */
    public final void startTimer() {
        stopTimer();
        frameTimer = new Timer();
        lastFrameTime = System.nanoTime();
        frameTimer.schedule(new ViewHolder(this, 0),0, 1000/fps);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, which is why startTimer always builds
     * a new one.
     */
    public final void stopTimer() {
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
        // Synchronized on the view, as onSurfaceTextureDestroyed is, so the size update and the
        // clear don't interleave with teardown.
        synchronized (this) {
            try {
                screenWidth = width;
                screenHeight = height;
                // Clears the new surface to fully transparent so no stale pixels show before the
                // first frame; any exception in this step is ignored.
                Canvas canvas = lockCanvas();

                if (canvas != null) {
                    canvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                }
                unlockCanvasAndPost(canvas);
            } catch (Exception e) {}
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        synchronized (this){
            // Stopping the timer here keeps frame tasks from running against a surface that is
            // being released.
            stopTimer();
        }
        // Returning true lets the view release the SurfaceTexture, as TextureView defines.
        return true;
    }
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Tracks the new surface size; scale and bubbleSize are not recomputed.
        screenWidth = width;
        screenHeight = height;
    }
    @Override
    public final void onSurfaceTextureUpdated(final SurfaceTexture surface){
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on to other views instead of being consumed here.
        if (!allowTouch) {
            return false;
        }
        // Only buffers the event; the drag logic runs later, in updateFrame, on the frame thread.
        touchHandler.handleTouch(event);
        return true;
    }
    /**
     * Works in two modes. While a copy is being dragged, it follows its pointer and is dropped on
     * release. Otherwise each down pointer is hit-tested against the active tiles. After that,
     * every tile is animated by deltaTime seconds.
     */
    public final void updateFrame(float deltaTime) {
        if (draggedBubble != null) {
            List activePointers = touchHandler.getPointers();
            int activePointerCount = activePointers.size();
            int pointerIndex = 0;
            while (pointerIndex < activePointerCount) {
                TouchPoint point = (TouchPoint) activePointers.get(pointerIndex);
                // Pointers other than the one that started the drag are ignored. The action values
                // follow MotionEvent: 2 is ACTION_MOVE and 1 is ACTION_UP.
                if (point.pointerId == dragPoint.pointerId) {
                    if (point.action == 2) {
                        // Centres the copy on the finger; with a 105 px bitmap and point.y = 500,
                        // top = 447.5 and bottom = 552.5.
                        draggedBubble.bounds.top = point.y - ((float) draggedBubble.bitmap.getHeight())/ 2.0f;
                        draggedBubble.bounds.bottom =point.y + ((float) draggedBubble.bitmap.getHeight()) / 2.0f;
                        draggedBubble.bounds.left = point.x - ((float) draggedBubble.bitmap.getWidth()) / 2.0f;
                        draggedBubble.bounds.right = point.x + ((float) draggedBubble.bitmap.getWidth()) / 2.0f;
                    } else if (point.action == 1) {
                        if (this.listener != null) {
                            AnswerContext answerContext = (AnswerContext) listener;
                            ((Missing_Letter) answerContext.owner).runOnUiThread(new LetterTapTask(answerContext, draggedBubble, point.x, point.y));
                            // The copy is dropped either way. The original stays inactive until
                            // showLetter marks it active again.
                            draggedBubble = null;
                            break;
                        } else {
                            draggedBubble = null;
                            break;
                        }
                    }
                }
                pointerIndex++;
            }
        } else {
            List activePointers2 = touchHandler.getPointers();
            int activePointerCount2 = activePointers2.size();
            int pointerIndex = 0;
            while (true) {
                if (pointerIndex >= activePointerCount2) {
                    break;
                }
                TouchPoint point = (TouchPoint) activePointers2.get(pointerIndex);
                // For each down pointer, a TaskRunnable is posted to the activity's UI thread, but
                // only while tiles exist, whether or not the touch hits one.
                if (point.action == 0 && listener != null && !drawables.isEmpty()) {
                    AnswerContext answerContext = (AnswerContext) listener;
                    ((Missing_Letter) answerContext.owner).runOnUiThread(new TaskRunnable(20, answerContext));
                }
                int bubbleIndex = 0;
                while (true) {
                    if (bubbleIndex >= drawables.size()) {
                        break;
                    }
                    if (point.action == 0) {
                        // A tile is picked up only when the touch is inside its bounds and it is
                        // active; tiles are tested in list order, and the first match wins.
                        if (((LetterTile) drawables.get(bubbleIndex)).bounds.contains(point.x, point.y) && ((LetterTile) drawables.get(bubbleIndex)).active) {
                            draggedBubble = new LetterTile();

                            // The bounds are copied into a new RectF so that moving the copy
                            // leaves the original tile in place; the bitmap and paints are shared
                            // by reference.
                            draggedBubble.bounds = new RectF(((LetterTile) drawables.get(bubbleIndex)).bounds);
                            draggedBubble.bitmap = ((LetterTile) drawables.get(bubbleIndex)).bitmap;
                            draggedBubble.textSize = ((LetterTile) drawables.get(bubbleIndex)).textSize;
                            draggedBubble.index = ((LetterTile) drawables.get(bubbleIndex)).index;
                            draggedBubble.letter = ((LetterTile) drawables.get(bubbleIndex)).letter;
                            draggedBubble.tag = ((LetterTile) drawables.get(bubbleIndex)).tag;

                            draggedBubble.height = (((LetterTile) drawables.get(bubbleIndex)).height);
                            draggedBubble.paint = (((LetterTile) drawables.get(bubbleIndex)).paint);
                            draggedBubble.textPaint = (((LetterTile) drawables.get(bubbleIndex)).textPaint);
                            draggedBubble.baseTop = (((LetterTile) drawables.get(bubbleIndex)).baseTop);
                            draggedBubble.active = true;

                            // Zero speed and velocity keep the copy from bobbing while it follows
                            // the finger.
                            draggedBubble.speed = 0f;
                            draggedBubble.velocityY = 0f;

                            dragPoint = new TouchPoint();
                            dragPoint.pointerId = point.pointerId;
                            dragPoint.x = point.x;
                            dragPoint.y = point.y;
                            dragPoint.action = point.action;
                            ((LetterTile) drawables.get(bubbleIndex)).active = false;
                            bubbleGrabbed = true;
                            break;
                        }
                    }
                    bubbleIndex++;
                }
                // Ends the pointer loop after the first grab, so a single frame starts at most one
                // drag.
                if (bubbleGrabbed) {
                    bubbleGrabbed = false;
                    break;
                }
                pointerIndex++;
            }
        }

        // Update bubble animations
        int bubbleCount = drawables.size();
        // Each tile bobs vertically between baseTop - height/7 and baseTop and rocks its angle
        // between -30 and +30 degrees.
        for (int j = 0; j < bubbleCount; j++) {
            final LetterTile letterTile = (LetterTile)drawables.get(j);
            if (letterTile != null) {
                // The added term is always zero, so the speed stays at whatever value the tile
                // already has.
                letterTile.speed = 0f * deltaTime + letterTile.speed;

                // Above the upper limit the tile moves down, and below baseTop it moves up. With
                // height 105 the band is 15 px, from baseTop - 15 to baseTop.
                if (letterTile.bounds.top < (letterTile.baseTop - letterTile.height /7f)) {
                    letterTile.velocityY = letterTile.speed;
                } else if (letterTile.bounds.top > letterTile.baseTop) {
                    letterTile.velocityY = -letterTile.speed;
                }
                // Reverses the rocking direction once past ±30 degrees; an angle of 31 sets
                // angularSpeed to -30 degrees per second.
                if (letterTile.angle > 30f) {
                    letterTile.angularSpeed = -30f;
                } else if (letterTile.angle < -30f) {
                    letterTile.angularSpeed = 30f;
                }

                letterTile.angle = letterTile.angle + (letterTile.angularSpeed * deltaTime);
                // Only the vertical offset is applied; angle is stored on the tile for its own
                // drawing.
                letterTile.bounds.offset(
                        (0f),
                        letterTile.velocityY * deltaTime
                );
            }
        }
    }
    /**
     * Returns the live list, the same object as drawables, so whatever a caller adds or removes is
     * drawn on the next frame.
     */
    public List<LetterTile> getList_bubble(){
        return bubbles;
    }

    public void  setFPS(long i){
    }
    public void setIs_allow_touch(boolean allow){
        allowTouch = allow;
    }
    public void setListener(RenderListener listener) {
        this.listener = listener;
    }
    /**
     * Takes effect only on the next startTimer call, because the running timer keeps the period it
     * was scheduled with.
     */
    public void  setmFps(int fps){
        this.fps = fps;
    }
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
