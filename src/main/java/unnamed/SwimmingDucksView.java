/*
 * Runs a duck-dragging mini game drawn on a canvas layer for the Swimming_Ducks screen.
 * initialize() sizes the bitmaps and builds three water strips and two drop zones. update() spawns
 * ducks on a frame cadence, prunes ducks outside the view and now and then plays a quack.
 * update(float) snapshots ducks and strips into the draw lists, handles grab, drag and drop from
 * polled touch points, repositions strips when the height changes and advances motion. A drop
 * inside a zone reports the duck to the screen on the UI thread; a drop elsewhere makes ducks
 * sharing its group id draggable again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Ducks spawn at the right edge and drift left across three bobbing water strips. A duck can be
 * dragged onto one of two drop zones. update(float) moves everything and fills the draw lists;
 * draw paints them and then empties them.
 */
public final class SwimmingDucksView extends AnimationLayer {
    public Bitmap duckBitmap;
    public Bitmap duckQuackBitmap;
    /**
     * Set only when update(float) grabs a duck, to break out of the outer touch loop; it is
     * cleared right after.
     */
    public boolean duckGrabbed;
    public Random random;
    /**
     * Two RectF zones, left then right; the index of the zone hit is passed to the screen on a
     * drop.
     */
    public ArrayList dropZones;
    /**
     * The three water strips; a duck's layerIndex points into this list, and their order matches
     * sourceType 0 to 2.
     */
    public ArrayList backgroundLayers;
    /**
     * Live ducks: update() adds and prunes them, and update(float) copies them into drawDucks
     * every frame.
     */
    public ArrayList ducks;

    /**
     * Copy of the duck being dragged, or null; while it is set, update(float) follows only the
     * touch with activeTouch's pointer id.
     */
    public DuckSprite grabbedDuck;
    /**
     * Snapshot of the touch that started the grab; later only its pointerId is compared.
     */
    public TouchPoint activeTouch;
    public ViewControllerHolder listener;

    // Background
    public int layerHeight;
    /**
     * Top, center and bottom strip bitmaps, each the view width by layerHeight; null until a
     * positive view size lets them decode.
     */
    public Bitmap[] waterBitmaps;
    /**
     * Per-frame copy of backgroundLayers, filled by update(float) and emptied at the end of draw.
     */
    public ArrayList drawLayers;

    /**
     * One shared matrix, reset with a translation for each strip and passed to each duck's draw.
     */
    public Matrix matrix;
    /**
     * Per-frame copy of ducks, filled by update(float) and emptied at the end of draw.
     */
    public ArrayList drawDucks;
    /**
     * Only ever incremented; update() compares it with 9 to choose the spawn cadence.
     */
    public int frameCount;
    /**
     * Spawn cadence counter cycling through 0, 1 and 2; see update().
     */
    public int state;
    /**
     * Updates since the last quack; a new quack needs at least 4 here and at least three ducks.
     */
    public int quackCounter;
    /**
     * Fit factor against a 544 by 320 reference; it scales duck drift speed (30) and strip bob
     * speed (7).
     */
    public float scale;
    /**
     * Gates update(); initialize sets it and a draw exception clears it.
     */
    public boolean ready;
    /**
     * Once a draw exception sets it, each later draw asks the screen to refresh and empties ducks
     * and strips.
     */
    public boolean resetPending;
    /**
     * Side of the square duck bitmaps, 14.7% of the view height; spawn bounds are duckSize/1.5
     * either side of the right edge.
     */
    public int duckSize;
    /**
     * Height at the last layout; update(float) repositions strips and ducks when the current
     * height differs.
     */
    public float lastHeight;

    /** Frame timing, kept by the render view's frame loop; the screen clears it when it pauses. */
    public int tickCount;
    public long lastTickTime;
    public long startTime;
    public boolean isRunning;
    public boolean isPaused;

    /**
     * Recycles the swim and quack bitmaps and every non-null water strip. draw() then treats a recycled strip
     * bitmap as absent instead of drawing it.
     */
    @Override
    public final void recycleBitmaps() {
        Bitmap bitmap = this.duckBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap quackBitmap = this.duckQuackBitmap;
        if (quackBitmap != null) {
            quackBitmap.recycle();
        }
        Bitmap[] bitmapArr = this.waterBitmaps;
        if (bitmapArr != null) {
            for (Bitmap waterBitmap : bitmapArr) {
                if (waterBitmap != null) {
                    waterBitmap.recycle();
                }
            }
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void initialize() {
        // compareAndSet lets the body run at most once per instance, even if several threads call
        // it; later calls do nothing.
        if (initialized.compareAndSet(false, true)) {
            Resources resources = super.context.getResources();
            this.matrix = new Matrix();
            // For a 1088 by 480 view, min(2.0, 1.5) gives a scale of 1.5.
            this.scale = Math.min(this.width / 544.0f, this.height / 320.0f);
            // At a height of 480 the ducks are (int) 70.56 = 70 pixels square.
            int currentHeight = (int) (this.height * 0.147d);
            this.duckSize = currentHeight;
            // update(float) compares height against this value to detect a resize.
            this.lastHeight = this.height;
            this.duckBitmap = BitmapLoader.decodeScaled(resources,
                    R.drawable.cuak1, currentHeight, currentHeight);
            int quackSize = this.duckSize;
            this.duckQuackBitmap = BitmapLoader.decodeScaled(resources, R.drawable.cuak2, quackSize, quackSize);
            this.random = new Random();
            this.dropZones = new ArrayList(2);
            this.backgroundLayers = new ArrayList(3);
            this.drawLayers = new ArrayList(3);
            this.ducks = new ArrayList();
            this.drawDucks = new ArrayList();
            // The strips must be decoded before initLayers, which returns early without them.
            loadBackgroundBitmaps(resources);
            initLayers();
            // Zones are 30% of the width by 23% of the height, with their top 91% of the way down
            // the free height, and they start at 17% and 83% of the free width. For 1000 by 500:
            // 300 by 115 zones, top 350.35, left x 119, right x 581.
            float zoneWidth = 0.3f * this.width;
            float viewHeight = this.height;
            float zoneHeight = 0.23f * viewHeight;
            float zoneTop = (viewHeight - zoneHeight) * 0.91f;
            float freeWidth = this.width - zoneWidth;
            float leftZoneX = 0.17f * freeWidth;
            float rightZoneX = freeWidth * 0.83f;
            RectF leftZone = new RectF(leftZoneX, zoneTop, leftZoneX + zoneWidth, zoneHeight + zoneTop);
            RectF rightZone = new RectF(rightZoneX, zoneTop, rightZoneX + zoneWidth, zoneHeight + zoneTop);
            this.dropZones.add(leftZone);
            this.dropZones.add(rightZone);
            // Only from here on may update() do any work.
            this.ready = true;
            this.resetPending = false;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            // Clears to transparent, then paints ducks before strips so the water overlaps
            // swimming ducks, and the grabbed copy last so it stays on top.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            ArrayList duckList = this.drawDucks;
            int size = duckList.size();
            int duckIndex = 0;
            while (duckIndex < size) {
                Object next = duckList.get(duckIndex);
                duckIndex++;
                ((DuckSprite) next).draw(canvas, this.matrix);
            }
            ArrayList layerList = this.drawLayers;
            int sizeLayers = layerList.size();
            int layerIndex = 0;
            while (layerIndex < sizeLayers) {
                Object nextLayer = layerList.get(layerIndex);
                layerIndex++;
                SpriteState layer = (SpriteState) nextLayer;
                Matrix layerMatrix = this.matrix;
                Bitmap layerBitmap = layer.bitmap;
                // A strip whose bitmap was recycled is set to null here and skipped on later
                // frames.
                if (layerBitmap != null) {
                    if (!layerBitmap.isRecycled()) {
                        RectF layerBounds = layer.bounds;
                        layerMatrix.setTranslate(layerBounds.left, layerBounds.top);
                        canvas.drawBitmap(layer.bitmap, layerMatrix, layer.paint);
                    } else {
                        layer.bitmap = null;
                    }
                }
            }
            DuckSprite grabbedDuck = this.grabbedDuck;
            if (grabbedDuck != null) {
                grabbedDuck.draw(canvas, this.matrix);
            }
            // While a reset is pending, every draw posts RefreshRunnable code 2 to the screen when
            // its numberRender exists, and empties ducks and strips so the scene stays blank.
            if (this.resetPending) {
                ViewControllerHolder localHolder = this.listener;
                if (localHolder != null) {
                    Swimming_Ducks activity = (Swimming_Ducks) localHolder.activity;
                    if (activity.numberRender != null) {
                        activity.runOnUiThread(new RefreshRunnable(2, localHolder));
                    }
                }
                ArrayList ducks = this.ducks;
                if (ducks != null) {
                    ducks.clear();
                }
                ArrayList layers = this.backgroundLayers;
                if (layers != null) {
                    layers.clear();
                }
            }
        } catch (Exception exception) {
            // Any drawing error stops updates, marks a reset, and sends the screen a message
            // through UiTask code 13 on the UI thread.
            ErrorLogger2.log(exception, new StringBuilder(""), "here");
            this.resetPending = true;
            this.ready = false;
            ViewControllerHolder localHolder = this.listener;
            if (localHolder != null) {
                String message = "Crash + class name " + SwimmingDucksView.class.getSimpleName() + "line 865 Error::" + exception.toString();
                ((Swimming_Ducks) localHolder.activity).runOnUiThread(new UiTask(13, localHolder, message, false));
            }
        }
        // Emptied outside the try, so the next update(float) starts from empty lists even after an
        // error.
        this.drawDucks.clear();
        this.drawLayers.clear();
    }

    @Override
    public final void drawOverlay(float f, Canvas canvas) {
    }

    @Override
    public final void update() {
        // Does nothing before initialize finishes or after a draw error.
        if (!this.ready) {
            return;
        }
        int frame = ++this.frameCount;
        int currentState = this.state;
        // For the first 8 frames state 1 spawns at once, so a duck comes every 2nd update; from
        // frame 9 on, state must reach 2 first, so one comes every 3rd update.
        if (currentState != 1 || frame >= 9) {
            if (currentState >= 2) {
                int index = 0;
                while (index < this.ducks.size()) {
                    // After a removal the index is stepped back so the duck that shifts into this
                    // slot is not skipped.
                    if (!((DuckSprite) this.ducks.get(index)).isInBounds(this.width, this.height)) {
                        this.ducks.remove(index);
                        index--;
                    }
                    index++;
                }
                addDuck();
                this.state = 0;
            } else {
                this.state = currentState + 1;
            }
        } else {
            int index = 0;
            while (index < this.ducks.size()) {
                if (!((DuckSprite) this.ducks.get(index)).isInBounds(this.width, this.height)) {
                    this.ducks.remove(index);
                    index--;
                }
                index++;
            }
            addDuck();
            this.state = 0;
        }
        // A quack needs at least 4 updates since the last one and three or more ducks; otherwise
        // only the counter advances.
        if (this.quackCounter < 4 || this.ducks.size() <= 2) {
            this.quackCounter++;
            return;
        }
        // The random choice (0 or 1) goes to the completion listener in a one-element array.
        int soundChoice = this.random.nextInt(2);
        int duckIndex = this.random.nextInt(this.ducks.size());
        DuckSprite quackingDuck = (DuckSprite) this.ducks.get(duckIndex);
        // The chosen duck shows the quack bitmap; the completion listener gets this duck and the
        // player.
        quackingDuck.bitmap = this.duckQuackBitmap;
        Context context = this.context;
        if (context != null) {
            int[] array = {soundChoice};

            // A new MediaPlayer is created for every quack and started before its completion
            // listener is attached.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.animals_effect_duck);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new QuackCompletionListener(this, array, quackingDuck, mediaPlayer));
        }
        // Reset only after a quack, so the next one needs at least four more updates.
        this.quackCounter = 0;
    }

    /**
     * Touches are polled from settings in update(float) instead of being handled here.
     */
    @Override
    public final void onTouch(GameEvent event) {

    }

    @Override
    public final void update(float f) {
        // draw() empties these lists, so each update(float) must be followed by a draw, or the
        // same ducks and strips pile up in them.
        this.drawDucks.addAll(this.ducks);
        this.drawLayers.addAll(this.backgroundLayers);
        DuckSprite currentDuck = this.grabbedDuck;
        GameSettings gameSettings = this.settings;
        int duckIndex = 0;
        // With no duck held, the first down touch (action 0) inside a draggable duck grabs it.
        if (currentDuck == null) {
            ArrayList touches = gameSettings.getTouchPoints();
            int size = touches.size();
            int touchIndex = 0;
            while (touchIndex < size) {
                Object item = touches.get(touchIndex);
                touchIndex++;
                TouchPoint touchpoint = (TouchPoint) item;
                int candidateIndex = 0;
                while (candidateIndex < this.drawDucks.size()) {
                    if (!((DuckSprite) this.drawDucks.get(candidateIndex)).bounds.contains(touchpoint.x, touchpoint.y) || !((DuckSprite) this.drawDucks.get(candidateIndex)).draggable || touchpoint.action != 0) {
                        candidateIndex++;
                        continue;
                    }
                    // The grabbed duck is a copy; the original stays disabled until dropped outside a zone
                    this.grabbedDuck = new DuckSprite();
                    this.grabbedDuck.source = new RectF(((DuckSprite) this.drawDucks.get(candidateIndex)).source);
                    this.grabbedDuck.bounds = new RectF(((DuckSprite) this.drawDucks.get(candidateIndex)).bounds);
                    this.grabbedDuck.bitmap = ((DuckSprite) this.drawDucks.get(candidateIndex)).bitmap;
                    this.grabbedDuck.paint = ((DuckSprite) this.drawDucks.get(candidateIndex)).paint;
                    this.grabbedDuck.speed = ((DuckSprite) this.drawDucks.get(candidateIndex)).speed;
                    this.grabbedDuck.groupId = ((DuckSprite) this.drawDucks.get(candidateIndex)).groupId;
                    ((DuckSprite) this.drawDucks.get(candidateIndex)).draggable = false;
                    DuckSprite newGrabbedDuck = this.grabbedDuck;
                    // The copy is draggable and has zero speed, so it moves only with the finger.
                    newGrabbedDuck.draggable = true;
                    newGrabbedDuck.speed = 0.0f;
                    this.activeTouch = new TouchPoint();
                    this.activeTouch.pointerId = touchpoint.pointerId;
                    this.activeTouch.x = touchpoint.x;
                    this.activeTouch.y = touchpoint.y;
                    this.activeTouch.action = touchpoint.action;
                    this.duckGrabbed = true;
                    break;
                }
                if (this.duckGrabbed) {
                    this.duckGrabbed = false;
                    break;
                }
            }
        } else {
            // While holding, only touches with the grabbing pointer id count: action 2 moves the
            // copy and action 1 drops it.
            ArrayList touches = gameSettings.getTouchPoints();
            int size2 = touches.size();
            int touchIndex = 0;
            while (touchIndex < size2) {
                Object item2 = touches.get(touchIndex);
                touchIndex++;
                TouchPoint touchpoint2 = (TouchPoint) item2;
                if (touchpoint2.pointerId == this.activeTouch.pointerId) {
                    if (touchpoint2.action == 2) {
                        // Centres the held copy's bounds on the touch point using its bitmap size.
                        this.grabbedDuck.bounds.top = touchpoint2.y - (this.grabbedDuck.bitmap.getHeight() / 2.0f);
                        this.grabbedDuck.bounds.bottom = touchpoint2.y + (this.grabbedDuck.bitmap.getHeight() / 2.0f);
                        this.grabbedDuck.bounds.left = touchpoint2.x - (this.grabbedDuck.bitmap.getWidth() / 2.0f);
                        this.grabbedDuck.bounds.right = touchpoint2.x + (this.grabbedDuck.bitmap.getWidth() / 2.0f);
                    } else if (touchpoint2.action == 1) {
                        // Zones are checked in order; a hit posts BalloonPopAction with that zone
                        // index and the copy. If the last zone also misses, ducks sharing the
                        // copy's group id become draggable again.
                        int zoneIndex = 0;
                        while (zoneIndex < this.dropZones.size()) {
                            if (((RectF) this.dropZones.get(zoneIndex)).contains(touchpoint2.x, touchpoint2.y)) {
                                ViewControllerHolder localHolder = this.listener;
                                if (localHolder != null) {
                                    DuckSprite droppedDuck = this.grabbedDuck;
                                    ((Swimming_Ducks) localHolder.activity).runOnUiThread(new BalloonPopAction(localHolder, zoneIndex, droppedDuck, 7));
                                }
                                this.grabbedDuck = null;
                                break;
                            } else {
                                if (zoneIndex == this.dropZones.size() - 1) {
                                    activateDucksWithId(this.grabbedDuck);
                                }
                                zoneIndex++;
                            }
                        }
                        // Cleared in every case, so a single up touch ends the drag.
                        this.grabbedDuck = null;
                        break;
                    }
                }
            }
        }
        // On a height change every strip is placed again from the new height and each duck is
        // re-anchored to its strip's base line.
        if (this.lastHeight != this.height) {
            ArrayList layerList = this.drawLayers;
            int size3 = layerList.size();
            int layerIndex = 0;
            while (layerIndex < size3) {
                Object item3 = layerList.get(layerIndex);
                layerIndex++;
                SpriteState layer2 = (SpriteState) item3;
                // Stops when the view size or the strip bitmaps are missing.
                if (this.width <= 0.0f || this.height <= 0.0f || this.waterBitmaps == null || this.waterBitmaps[0] == null) {
                    break;
                }
                float scaledSpeed = 7.0f * this.scale;
                // This does nothing once waterBitmaps exist, so strips keep their first decoded
                // size and only their positions change.
                loadBackgroundBitmaps(this.context.getResources());
                float waterHeight = this.height - this.waterBitmaps[0].getHeight();
                // Base of strip 0 sits at 19.8% of the height left after one strip: for height 500
                // and 35-pixel strips, (500 - 35) * 0.198 = 92.
                int y = (int) (0.198f * waterHeight);
                if (layer2.sourceType == 0) {
                    layer2.speed = this.layerHeight;
                    float top = y;
                    layer2.alpha = top;
                    new Rect(0, 0, this.waterBitmaps[0].getWidth(), this.waterBitmaps[0].getHeight());
                    layer2.bounds = new RectF(0.0f, top, this.width, top + layer2.speed);
                    // passengerId is the upper bob limit, a quarter strip height above the base
                    // line stored in alpha.
                    layer2.passengerId = (int) (top - (layer2.speed / 4.0f));
                    layer2.bitmap = this.waterBitmaps[0];
                    layer2.offsetX = scaledSpeed;
                    layer2.offsetY = scaledSpeed;
                    layer2.paint = new Paint(2);
                }
                if (layer2.sourceType == 1) {
                    layer2.speed = this.layerHeight;
                    int y2 = (int) (waterHeight * 0.375f);
                    layer2.bounds.set(0.0f, y2, this.width, y2 + layer2.speed);
                    layer2.alpha = y2;
                    layer2.offsetX = scaledSpeed;
                    layer2.offsetY = -scaledSpeed;
                    layer2.bitmap = this.waterBitmaps[1];
                    layer2.passengerId = (int) (y2 - (layer2.speed / 4.0f));
                }
                if (layer2.sourceType == 2) {
                    layer2.speed = this.layerHeight;
                    int y3 = (int) (waterHeight * 0.556f);
                    layer2.bounds.set(0.0f, y3, this.width, y3 + layer2.speed);
                    layer2.offsetX = scaledSpeed;
                    layer2.offsetY = scaledSpeed;
                    layer2.alpha = y3;
                    layer2.bitmap = this.waterBitmaps[2];
                    layer2.passengerId = (int) (layer2.alpha - (layer2.speed / 4.0f));
                }
            }
            for (int drawIndex = 0; drawIndex < this.drawDucks.size(); drawIndex++) {
                DuckSprite drawDuck = (DuckSprite) this.drawDucks.get(drawIndex);
                RectF duckBounds = drawDuck.bounds;
                float left = duckBounds.left;
                float right = duckBounds.right;
                // A duck spans from 2/1.5 strip heights above its strip's base to 2/3 below: with
                // a 35-pixel strip and base 92, top 45.33 and bottom 115.33.
                float layerTop = ((SpriteState) this.drawLayers.get(drawDuck.layerIndex)).alpha;

                int currentLayerHeight = this.layerHeight;
                float newTop = layerTop - ((float) (currentLayerHeight * 2)) / 1.5f;
                float layerBase = ((SpriteState) this.drawLayers.get(drawDuck.layerIndex)).alpha;
                duckBounds.set(left, newTop, right, layerBase + ((float) (currentLayerHeight * 2)) / 3.0f);
            }
            this.lastHeight = this.height;
        }
        ArrayList layers = this.drawLayers;
        int sizeLayers = layers.size();
        int iLayers = 0;
        while (iLayers < sizeLayers) {
            Object layerObject = layers.get(iLayers);
            iLayers++;
            SpriteState layer3 = (SpriteState) layerObject;
            // Adding 0 * f leaves offsetX unchanged, so it acts as the strip's fixed bob speed.
            float layerSpeed = layer3.offsetX + (0.0f * f);
            layer3.offsetX = layerSpeed;
            // Bob the layer between its upper limit and its base line
            if (layer3.bounds.top < layer3.passengerId) {
                layer3.offsetY = layerSpeed;
            } else if (layer3.bounds.top > layer3.alpha) {
                layer3.offsetY = -layerSpeed;
            }
            layer3.bounds.offset(0.0f, layer3.offsetY * f);
        }
        // Each listed duck rocks between about -7 and 7 at 30 per unit of f and drifts left by
        // speed * f; the held copy is not in this list.
        while (duckIndex < this.drawDucks.size()) {
            if (duckIndex < this.drawDucks.size()) {
                DuckSprite animDuck = (DuckSprite) this.drawDucks.get(duckIndex);
                float speed = animDuck.speed + (0.0f * f);
                animDuck.speed = speed;
                if (animDuck.angle > 7.0f) {
                    animDuck.angleSpeed = -30.0f;
                } else if (animDuck.angle < -7.0f) {
                    animDuck.angleSpeed = 30.0f;
                }
                animDuck.angle += animDuck.angleSpeed * f;
                animDuck.bounds.offset((-speed) * f, 0.0f * f);
            }
            duckIndex++;
        }
    }

    public final void addDuck() {
        DuckSprite duck = new DuckSprite();
        Bitmap bitmap = this.duckBitmap;
        // Picks a random strip; backgroundLayers must not be empty, since nextInt(0) throws.
        int nextInt = this.random.nextInt(this.backgroundLayers.size());
        SpriteState layer = (SpriteState) this.backgroundLayers.get(nextInt);
        duck.layerIndex = nextInt;
        duck.source = new RectF(0.0f, 0.0f, bitmap.getHeight(), bitmap.getHeight());
        // The new duck straddles the right edge, centred on the width, and its vertical span
        // matches the re-anchoring in update(float).
        duck.bounds = new RectF(this.width - (this.duckSize / 1.5f), layer.alpha - (((float) (this.layerHeight * 2)) / 1.5f), this.width + (this.duckSize / 1.5f), layer.alpha + (((float) (this.layerHeight * 2)) / 3.0f));
        // With scale 1.5 the drift speed is 45.
        float speed = 30.0f * this.scale;
        duck.bitmap = bitmap;
        duck.draggable = true;
        // Group id is the sum of two uniform draws in -7000..6000, giving -14000..12000;
        // activateDucksWithId re-enables every duck with an equal id.
        duck.groupId = this.random.nextInt(13001) - 7000;
        duck.groupId += this.random.nextInt(13001) - 7000;
        duck.speed = speed;
        duck.paint = new Paint();
        this.ducks.add(duck);
    }

    public final void loadBackgroundBitmaps(Resources resources) {
        // Decodes only once, and only when the view has a positive size; strips are 7% of the view
        // height, e.g. 35 pixels at 500.
        if (this.waterBitmaps == null) {
            int viewWidth = (int) this.width;
            int viewHeight = (int) this.height;
            if (viewWidth > 0 && viewHeight > 0) {
                int stripHeight = (int) (viewHeight * 0.07);
                this.layerHeight = stripHeight;
                Bitmap[] bitmapArr = new Bitmap[3];
                this.waterBitmaps = bitmapArr;
                bitmapArr[0] = BitmapLoader.decodeScaled(resources,
                        R.drawable.background_swimming_ducks_top,
                        viewWidth, stripHeight);
                this.waterBitmaps[1] = BitmapLoader.decodeScaled(resources,
                        R.drawable.background_swimming_ducks_center,
                        viewWidth, this.layerHeight);
                this.waterBitmaps[2] = BitmapLoader.decodeScaled(resources,
                        R.drawable.background_swimming_ducks_bottom,
                        viewWidth, this.layerHeight);
            }
        }
    }

    /**
     * Makes every live duck with the given duck's group id draggable again, including the original
     * that the dropped copy came from.
     */
    public final void activateDucksWithId(DuckSprite duck) {
        int index = 0;
        while (index < this.ducks.size()) {
            if (((DuckSprite) this.ducks.get(index)).groupId == duck.groupId) {
                ((DuckSprite) this.ducks.get(index)).draggable = true;
            }
            index++;
        }
    }

    public final void initLayers() {
        // Needs a positive size and decoded strips; otherwise no strips are built.
        if (this.width <= 0.0f || this.height <= 0.0f || this.waterBitmaps == null || this.waterBitmaps[0] == null) {
            return;
        }
        if (this.ducks == null) {
            this.ducks = new ArrayList();
        }
        if (this.drawDucks == null) {
            this.drawDucks = new ArrayList();
        }
        if (this.backgroundLayers == null) {
            this.backgroundLayers = new ArrayList(3);
        }
        if (this.drawLayers == null) {
            this.drawLayers = new ArrayList(3);
        }
        loadBackgroundBitmaps(super.context.getResources());
        // Strip bases sit at 19.8%, 37.5% and 55.6% of the height minus one strip.
        float waterTemp = (float) (this.height - this.waterBitmaps[0].getHeight());
        SpriteState layer0 = new SpriteState();
        layer0.speed = this.layerHeight;
        int y = (int) (0.198f * waterTemp);
        float top0 = (float) y;
        layer0.alpha = top0;
        layer0.sourceType = 0;
        new Rect(0, 0, this.waterBitmaps[0].getWidth(), this.waterBitmaps[0].getHeight());
        layer0.bounds = new RectF(0.0f, top0, this.width, top0 + layer0.speed);
        layer0.passengerId = (int) (top0 - (layer0.speed / 4.0f));
        layer0.bitmap = this.waterBitmaps[0];
        float scaledSpeed = 7.0f * this.scale;
        SpriteState layer1 = new SpriteState();
        layer0.offsetX = scaledSpeed;
        layer0.offsetY = scaledSpeed;
        layer0.paint = new Paint(2);
        layer1.speed = this.layerHeight;
        new Rect(0, 0, this.waterBitmaps[1].getWidth(), this.waterBitmaps[1].getHeight());
        float top1 = (int) (0.375f * waterTemp);
        layer1.bounds = new RectF(0.0f, top1, this.width, top1 + layer1.speed);
        layer1.alpha = top1;
        layer1.offsetX = scaledSpeed;
        // Strip 1 starts moving opposite to strips 0 and 2.
        layer1.offsetY = -scaledSpeed;
        layer1.bitmap = this.waterBitmaps[1];
        layer1.passengerId = (int) (top1 - (layer1.speed / 4.0f));
        layer1.paint = new Paint(2);
        layer1.sourceType = 1;
        SpriteState layer2 = new SpriteState();
        layer2.speed = (float) this.layerHeight;
        new Rect(0, 0, this.waterBitmaps[2].getWidth(), this.waterBitmaps[2].getHeight());
        float top2 = (int) (waterTemp * 0.556f);
        layer2.bounds = new RectF(0.0f, top2, this.width, top2 + layer2.speed);
        layer2.offsetX = scaledSpeed;
        layer2.offsetY = scaledSpeed;
        layer2.alpha = top2;
        layer2.bitmap = this.waterBitmaps[2];
        layer2.paint = new Paint(2);
        layer2.sourceType = 2;
        layer2.passengerId = (int) (layer2.alpha - (layer2.speed / 4.0f));
        if (this.backgroundLayers == null) {
            this.backgroundLayers = new ArrayList(3);
        }
        // Starting from an empty list, as on the call from initialize, each list index equals the
        // strip's sourceType.
        this.backgroundLayers.add(layer0);
        this.backgroundLayers.add(layer1);
        this.backgroundLayers.add(layer2);
    }

    public SwimmingDucksView(Context context, GameSettings settings, float width, float height) {
        super(context, settings, width, height);
    }
}
