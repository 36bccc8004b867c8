/*
 * Runs a game view on a SurfaceView. A java.util.Timer runs a ViewHolder task built with this view
 * every frameDelayMs. redraw updates the current AnimationLayer and posts a DispatchRunnable2 to
 * the parent, and any exception is sent as plain text to a remote error endpoint. The surface
 * callbacks keep width, height and the screen's size in step. They also reset the screen once per
 * surface, when it first becomes ready. Touch events go to a GameSettings handler.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Arrays;
import java.util.Timer;

public abstract class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public GameSurfaceView(Context context) {
        super(context);
    }

    /**
     * surfaceChanged uses screen without a null check, so it must be assigned before the surface
     * reports a size.
     */
    public AnimationLayer screen;
    public Timer timer;

    public SurfaceHolder holder;

    public AnimationLayer get_screen() {
        return screen;
    }


    public float scale;
    public float width, height;
    /**
     * This is the period between timer runs in milliseconds. The default of 25 gives 40 runs per
     * second.
     */
    public int frameDelayMs;
    /**
     * surfaceCreated and surfaceDestroyed clear this flag. surfaceChanged sets it the first time
     * it goes on to reset the screen.
     */
    public boolean surfaceReady;
    public long lastNanos;
    public long accumulator;
    public float elapsed;


    public GameSettings touchHandler;


    public GameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameDelayMs = 25;
        surfaceReady = false;

        // Set up SurfaceHolder.Callback listener
        holder = getHolder();
        holder.addCallback(this);
        // startTimer seeds this again each time it starts.
        lastNanos = System.nanoTime();
        elapsed = 0.0F;
        this.touchHandler = new GameSettings(8);
        holder.addCallback(this);


    }

    public final void redraw() {
        try {
            // The shared dispatcher's sound pool is released before every screen update.
            TaggedDispatcher.getSharedInstance().releaseSoundPool();
            if (get_screen() != null)
                get_screen().update();

            ViewParent parent = this.getParent();

            // A detached view has a null parent and skips the post. Otherwise the runnable is
            // queued on the parent's UI thread.
            if (parent instanceof ViewGroup) {
                View gameView = (View) parent;
                gameView.post(new DispatchRunnable2(12, this, gameView, false));
            }
        }catch (Exception e){
            // The report joins the class name, the stack trace and the exception text.
            String StackTrace_error="Crash + class name "+getClass().getSimpleName() + "line 280 Error::" + Arrays.toString(e.getStackTrace())+e.toString();

            MediaType mediaType = null;
            // If the type string fails to parse, mediaType stays null and the error is swallowed.
            try {
                mediaType = MediaType.get("text/plain");
            }catch (IllegalArgumentException e2){}
            RequestBody requestFile = RequestBody.create(mediaType, StackTrace_error);
            AdsRequestBody api_base_data = new AdsRequestBody(this.getContext());


            // The report is sent asynchronously, so redraw returns without waiting for it.
            ApiClientHolder.getInstance().api.send_error_in_app(api_base_data, requestFile).enqueue(new Analytics(16
            ));
        }
    }

    public long all_time_set =0;

    public long getAll_time_set() {
        return all_time_set;
    }


    public void setfps(int FPS) {
        // Integer division applies, so 60 gives 16 and 0 throws ArithmeticException. The new
        // period takes effect only on the next startTimer.
        this.frameDelayMs = 1000 / FPS;
    }


    public final void startTimer() {
        // Stopping first means a restart never leaves two timers running. A cancelled Timer cannot
        // be reused, so a new one is made.
        stopTimer();
        timer = new Timer();
        lastNanos = System.nanoTime();
        // The first run is immediate, with delay 0. Timer.schedule uses fixed delay, so a late run
        // pushes back the runs after it.
        this.timer.schedule(new ViewHolder(this, 4), 0L, this.frameDelayMs);

    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes repeated stops no-ops.
            timer = null;
        }
    }

    /** Same as {@link #startTimer()}. */
    public final void startRendering() {
        startTimer();
    }

    /** Same as {@link #stopTimer()}. */
    public final void stopRendering() {
        stopTimer();
    }

    /** Same as {@link #startTimer()}. */
    public final void startRender() {
        startTimer();
    }

    /** Same as {@link #stopTimer()}. */
    public final void stopRender() {
        stopTimer();
    }

    /** Same as {@link #startTimer()}. */
    public final void startDrawing() {
        startTimer();
    }

    /** Same as {@link #stopTimer()}. */
    public final void stopDrawing() {
        stopTimer();
    }



    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.touchHandler.onTouch(event);
        // Returning true consumes every event, so this view keeps receiving the rest of each
        // gesture.
        return true;
    }


    public void setAll_time_set(long all_time_set) {
        this.all_time_set = all_time_set;
    }


    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        int orientation = this.getResources().getConfiguration().orientation;
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE, and only landscape updates the recorded
        // size.
        if (orientation == 2) {
            // The previous size is handed to screen before the current view size is read.
            screen.oldWidth =this.width;
            screen.oldHeight = this.height;
            this.width = this.getWidth();
            this.height = this.getHeight();

            screen.setSize(this.width, this.height);
            // Value -2 is PixelFormat.TRANSPARENT.
            holder.setFormat(-2);
            // The reset happens only on the first change after surfaceCreated or surfaceDestroyed
            // cleared the flag.
            if (!this.surfaceReady) {
                this.surfaceReady = true;
                screen.reset();
            }


        } else {
            holder.setFormat(-2);


            // Only reset once a size has been recorded
            if (this.width == 0.0F)
                return;
            // Not portrait-specific: this runs for any non-landscape orientation. A width of 0
            // means no size has been recorded yet, so the first reset waits until a size exists.
            if (!this.surfaceReady) {
                this.surfaceReady = true;
                screen.reset();
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // This uses the same lock as surfaceDestroyed, so surfaceReady changes are serialized.
        synchronized (this) {
            try {
                screen.oldWidth = width;
                screen.oldHeight = this.height;


                this.width = this.getWidth();
                this.height = this.getHeight();
                screen.setSize(this.width, this.height);

                // Clearing the flag makes the next surfaceChanged reset the screen for this new
                // surface.
                this.surfaceReady = false;
            } catch (Exception e) {
            }
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        try {
            holder.setFormat(-2);
            synchronized (this) {

                this.surfaceReady = false;

            }
        }catch (Exception e) {
            // The error is reported only when a context is available to build the request data.
            if (getContext() != null) {
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("text/plain");
                }catch (IllegalArgumentException e2){}
                RequestBody requestFile = RequestBody.create(mediaType, "surfaceDestroyed_414_" + e.toString());
                AdsRequestBody api_base_data = new AdsRequestBody(this.getContext());


                ApiClientHolder.getInstance().api.send_error_in_app(api_base_data, requestFile).enqueue(new Clock(16
                ));
            }
        }
    }

}
