package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A game scene drawn on a {@link GameSurfaceView}: each frame {@link #frame} lets the scene move
 * by the time passed ({@link #update(float)}), draw itself ({@link #draw(Canvas)}) and draw what
 * goes on top ({@link #drawOverlay(float, Canvas)}); the scene is prepared
 * ({@link #initialize()}) before its first frame. Touches arrive through {@link #settings}.
 */
public abstract class AnimationLayer {
    public final Context context;
    /** The touch handler of the view; also known as {@link #gameSettings} and {@link #input}. */
    public final GameSettings settings;
    public final GameSettings gameSettings;
    public final GameSettings input;
    /** The scene's size, given by its view when the surface is made or changes ({@link #setSize}). */
    public float width;
    public float height;
    /** The same size as {@link #width}/{@link #height}, under the names some scenes read. */
    public float viewWidth;
    public float viewHeight;
    /** The size before the surface last changed. */
    public float oldWidth;
    public float oldHeight;
    /** For the scene's own use: set once it has loaded what it draws. */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public boolean touchEnabled = true;
    public boolean soundEnabled = true;
    private boolean prepared;
    /** A hidden scene still moves but draws nothing (View.VISIBLE shows it). */
    public boolean visible = true;
    /** Seconds between two {@link #onTick()} calls, and the time since the last one. */
    public static final float TICK_SECONDS = 0.5f;
    private float tickTime;

    public AnimationLayer(Context context, GameSettings settings, float width, float height) {
        this.context = context;
        this.settings = settings;
        this.gameSettings = settings;
        this.input = settings;
        setSize(width, height);
    }

    /** Gives the scene its size: every name a scene reads it by. */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /** One frame: prepares the scene the first time, then moves and draws it. */
    public void frame(Canvas canvas, float deltaSeconds) {
        if (!prepared) {
            prepared = true;
            initialize();
        }
        // The scene's slow clock (spawning and the like) ticks every TICK_SECONDS.
        tickTime += deltaSeconds;
        if (tickTime >= TICK_SECONDS) {
            tickTime = 0f;
            onTick();
        }
        update(deltaSeconds);
        if (!visible) {
            return;
        }
        draw(canvas);
        drawOverlay(deltaSeconds, canvas);
    }

    public void setVisibility(int visibility) {
        visible = visibility == android.view.View.VISIBLE;
    }

    /** Prepares the scene again, as when its surface was made anew. */
    public void reset() {
        prepared = true;
        initialize();
    }

    public void initialize() {
    }

    /** Lets go of the scene's bitmaps. */
    public void recycleBitmaps() {
    }

    public void update(float deltaSeconds) {
    }

    /** A step without time, for scenes that keep their own clock. */
    public void update() {
    }

    public void draw(Canvas canvas) {
    }

    public void drawOverlay(float deltaSeconds, Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    public void onTouch(GameEvent event) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void togglePause() {
    }

    /** Asks the scene to clear what it shows at its next step. */
    public void requestClear() {
    }

    public void onResize(float newHeight) {
    }

    /** The slow clock of {@link #frame}. */
    public void onTick() {
    }

    public void onIdle() {
    }

    public void onTapped() {
    }
}
