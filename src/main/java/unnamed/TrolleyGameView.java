/*
 * Runs a drag-and-drop color matching game. Five colored trolleys start stacked at one spot while
 * five clouds, each showing a color name, bounce sideways; the player drags a trolley onto the
 * cloud of its color. initialize builds everything once, picking five distinct color indexes
 * shared by trolley i and cloud i. Each update copies the master lists into the active lists,
 * handles grab, drag and drop, and moves the clouds. draw renders the active lists and empties
 * them, so update must precede every draw. Results go to listener.onAnswerSelected, and errors
 * stop sound and post an error task.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;

import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public final class TrolleyGameView extends AnimationLayer {

    /**
     * Cloud size in pixels, set in initialize; createLabels uses it for every cloud rectangle and
     * for the clouds' travel limits.
     */
    public int                   cloudWidth;
    public int                   cloudHeight;
    /**
     * Copy of the touch that started the current grab; only its pointerId is read later, to decide
     * which pointer may drag or drop.
     */
    public TouchPoint            touchEvent;
    /**
     * Set inside the per-trolley scan so the outer event loop stops too; it is reset at once, so
     * at most one trolley is grabbed per frame.
     */
    public boolean               eventConsumed;
    /**
     * Sent as the first argument of onAnswerSelected on a correct drop; a wrong drop sends 0
     * instead.
     */
    public int                   pendingIndex;
    /**
     * Its payload is cast to the Color_Amusment_Park activity for the countdown timer and error
     * reporting; each use is skipped while it is null.
     */
    public TaggedDispatcher      listener;
    public Bitmap[]              trolleyBitmaps;
    /**
     * labels and trolleys are master lists built once; activeLabels and activeTrolleys are
     * per-frame copies that update fills and draw empties.
     */
    public ArrayList<Lane>       labels;
    public ArrayList<Lane>       activeLabels;
    /**
     * Width ratio against a 544-pixel layout, used for cloud speed; textScale instead takes the
     * smaller of the ratios against 544 by 320, so text fits both ways.
     */
    public float                 scale;
    public ArrayList<Slot>       slots;
    public Matrix                matrix;
    public Random                random;
    public ArrayList<Trolley>    trolleys;
    public ArrayList<Trolley>    activeTrolleys;
    /**
     * Five distinct color indexes; entry i colors both trolley i and cloud i, which is how a
     * trolley is paired with its cloud.
     */
    public ArrayList<Integer>    colorIndexes;
    /**
     * Separate copy of the trolley being dragged, drawn last so it stays on top; null while
     * nothing is held.
     */
    public Trolley               grabbedSprite;
    public float                 textScale;
    /**
     * Must be set before initialize and be at least 5, or picking five distinct indexes never
     * ends; nextInt throws when it is 0 or less.
     */
    public int                   colorCount;
    public Bitmap                cloudBitmap;
    /**
     * Cloud start positions; createLabels keeps them if they already hold five or more entries,
     * otherwise it fills them from fractions of the free space.
     */
    public float[]               laneX;
    public float[]               laneY;
    public int                   trolleySize;
    public float[]               laneOffsets;
    public float[]               spriteX;
    public float[]               spriteZ;

    @Override
    public final void drawOverlay(float t, Canvas canvas) {
    }

    /**
     * Touch input is read in update from input.getTouchPoints, so this stays empty.
     */
    @Override
    public final void onTouch(GameEvent event) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void initialize() {
        // compareAndSet makes the setup run only once, even if initialize is called again.
        if (initialized.compareAndSet(false, true)) {
            Resources resources = context.getResources();
            trolleys = new ArrayList<>();
            activeTrolleys = new ArrayList<>();
            matrix = new Matrix();
            random = new Random();
            // Example: a 1088 by 480 view gives textScale min(2, 1.5) = 1.5 and scale 2.
            textScale = Math.min((float) width / 544, (float) height / 320);
            scale = width / 544f;

            colorIndexes = new ArrayList<>(5);
            colorIndexes = new ArrayList<>(5);

            // Generate unique random indices

            while (colorIndexes.size() < 5) {
                int randomIndex = random.nextInt(colorCount);
                if (!colorIndexes.contains(randomIndex)) {
                    colorIndexes.add(randomIndex);
                }
            }
            labels = new ArrayList<>(5);
            activeLabels = new ArrayList<>(5);
            // For a 1088 by 480 view the cloud is (int)(0.116 * 480) = 55 pixels high and
            // (int)(0.178 * 1088) = 193 wide.
            cloudHeight = (int) (0.116 * height);
            cloudWidth = (int) (0.178 * width);
            cloudBitmap = BitmapLoader.loadScaled(resources, R.drawable.cloud, cloudWidth, cloudHeight);
            trolleyBitmaps = new Bitmap[5];
            ArrayList<Integer> colorIndextrolley = new ArrayList<>(3);
            while (colorIndextrolley.size() < 3) {
                int randomIndex = random.nextInt(colorCount);
                if (!colorIndexes.contains(randomIndex)) {
                    colorIndextrolley.add(randomIndex);
                }
            }
            // Trolley bitmaps are requested square at trolleySize per side; 480 pixels of height
            // gives (int)69.6 = 69.
            trolleySize = (int) (0.145f * height);
            trolleyBitmaps[0] = BitmapLoader.loadScaled(resources, R.drawable.trolley_transparent, trolleySize, trolleySize);
            trolleyBitmaps[1] = BitmapLoader.loadScaled(resources, R.drawable.trolley_transparent, trolleySize, trolleySize);
            trolleyBitmaps[2] = BitmapLoader.loadScaled(resources, R.drawable.trolley_transparent, trolleySize, trolleySize);
            trolleyBitmaps[3] = BitmapLoader.loadScaled(resources, R.drawable.trolley_transparent, trolleySize, trolleySize);
            trolleyBitmaps[4] = BitmapLoader.loadScaled(resources, R.drawable.trolley_transparent, trolleySize, trolleySize);

            float[] laneDrop = new float[] { 0 , 20f , 40f , 60f , 80.3f };
            // Slot i receives offset i, and createSprites copies it into trolley i as laneOffset.
            laneOffsets = laneDrop;

            float track = width - trolleySize;
            float[] xPos = new float[5];
            xPos[0] = 0.5f * track;
            xPos[1] = 0.645f * track;
            xPos[2] = 0.593f * track;
            xPos[3] = 0.4121f * track;
            xPos[4] = 0.354f * track;
            spriteX = xPos;

            float[] zPos = new float[5];
            zPos[0] = (height - trolleyBitmaps[0].getHeight()) * 0.061f;
            zPos[1] = (height - trolleyBitmaps[0].getHeight()) * 0.298f;
            zPos[2] = (height - trolleyBitmaps[0].getHeight()) * 0.667f;
            zPos[3] = (height - trolleyBitmaps[0].getHeight()) * 0.667f;
            float h = (height - trolleyBitmaps[0].getHeight()) * 0.298f;
            zPos[4] = h;
            spriteZ = zPos;

            slots = new ArrayList<>(5);

            // One slot per spriteX entry, giving five slots whose order matches colorIndexes and
            // the trolleys built next.
            for (int i = 0; i < spriteX.length; i++) {
                float x = spriteX[i];
                Slot slot = new Slot();
                float zValue = spriteZ[i];
                slot.offset = laneOffsets[i];
                slots.add(slot);
            }
            // Both builders need colorIndexes, the bitmaps and the scale fields set above, so they
            // must run last.
            createSprites();
            createLabels();
        }
    }

    /**
     * The null checks let this run before initialize. The active lists and slots are left
     * untouched, and colorIndexes must hold five entries again before createSprites or
     * createLabels can run.
     */
    public final void clearLists() {
        if (colorIndexes != null) colorIndexes.clear();
        if (trolleys != null) trolleys.clear();
        if (labels != null) {
            labels.clear();
        }
    }

    /**
     * Builds five trolleys, one per slot and color index, each with its own fill paint, hit box,
     * head box and home point.
     */
    public final void createSprites() {
        int count = 5;
        for (int i = 0; i < count; i++) {
            Slot slot = (Slot) slots.get(i);
            Paint paint = new Paint();

            paint.setStyle(Paint.Style.FILL);

            paint.setColor(Color.parseColor(AppConstants.getColorHex(((int) (colorIndexes.get(i))))));
            Trolley trolley = new Trolley();
            float areaWidth = 0.3f * width;
            float areaHeight = 0.6f * height;

            trolley.laneOffset = slot.offset;
            // The 0.3 by 0.6 area only sets the half sizes and the home point; it is not the hit
            // box.
            float halfWidth = areaWidth / 2f, halfHeight = areaHeight / 2f;
            trolley.halfWidth = halfWidth;
            trolley.halfHeight = halfHeight;

            int colorIndex = (int) colorIndexes.get(i);
            trolley.colorIndex = colorIndex;
            // drawX always reduces to 0.35 * width + 0.15 * width = width / 2, and drawY to 0.0384
            // * height + 0.3 * height, about 162.4 for a height of 480. All five trolleys
            // therefore start stacked on one point.
            float drawX = ((width - areaWidth) * 0.5f) + halfWidth;
            float drawY = ((height - (areaHeight)) * (0.096f)) + halfHeight;

            int w = trolleySize;
            // Trolley.sprite is static, so after the loop it holds trolleyBitmaps[4]; the drag
            // code sizes the held trolley from it.
            Trolley.sprite = trolleyBitmaps[i];

            // The box hangs from drawY at its top edge rather than being centered on it. Its left
            // edge uses the bitmap width and its right edge uses trolleySize.
            trolley.bounds = new RectF(drawX - trolleyBitmaps[i].getWidth() / 2f, drawY, drawX + w / 2f, drawY + trolleyBitmaps[i].getHeight());

            w = trolleySize;
            float h = (float) (0.65f * w), ww = 0.72f * w;
            // The head box is 0.72 by 0.65 of trolleySize, inset 0.14 * trolleySize from the left
            // and 0.217 * trolleySize from the top. For 69 pixels that is about 49.7 by 44.9,
            // offset by 9.7 and 15.
            float l = trolley.bounds.left + (w - ww) * 0.5f, t = trolley.bounds.top + (w - h) * 0.62f;

            trolley.headBounds = new RectF(l, t, l + ww, t + h);
            // available marks a trolley that can still be grabbed; a grab clears it, and a missed
            // drop sets it again.
            trolley.available = true;
            trolley.homeX = drawX;
            trolley.homeY = drawY;
            trolley.paint = paint;
            trolley.scaleFactor = 0.6000000238418579D;
            trolley.originX = drawX;
            trolley.originY = drawY;
            trolleys.add(trolley);
        }
    }

    /**
     * Builds one moving cloud per color index, carrying its color name, background, fill and
     * stroke paints, and its horizontal travel limits.
     */
    public final void createLabels() {
        if (laneX == null || laneX.length < 5) {
            float space = width - cloudWidth;
            // space is the width left after one cloud, so a fraction of 1 would sit flush with the
            // right edge. With 895 pixels of space the x positions are about 136.9, 34.9, 853.8,
            // 755.4 and 855.6.
            laneX = new float[] { 0.153f * space, 0.039f * space, 0.954f * space, 0.844f * space, 0.956f * space };
        }
        if (laneY == null || laneY.length < 5) {
            float space = height - cloudHeight;
            laneY = new float[] { 0.223f * space, 0.396f * space, 0.057f * space, space * 0.223f, space * 0.396f };
        }
        int cw = cloudWidth;
        int ch = cloudHeight;
        // Cloud speed is 30 times scale, for example 60 for a 1088-pixel-wide view; update shifts
        // a cloud by velocity * deltaTime each frame.
        float sp = scale * 30;
        for (int i = 0; i < laneX.length; i++) {
            Lane lane = new Lane();
            lane.minX = 0;
            lane.maxX = 0;
            String text = AppConstants.colorName((int) colorIndexes.get(i));
            lane.colorIndex = (int) colorIndexes.get(i);
            lane.bitmap = cloudBitmap;
            lane.minX = laneX[i];
            float x = laneX[i];
            float y = laneY[i];

            lane.bounds = new RectF(x, y, x + cw, y + ch);
            lane.speed = scale * 30;
            // Cloud 0 turns back at its starting right edge and at x 0. Cloud 1 starts leftward
            // and may pass its start by half a cloud on the right. Clouds 2 and 4 range from half
            // a cloud left of their start to the view width, and cloud 3 from its start to the
            // view width.
            if (i == 0) {
                lane.velocity = sp;
                lane.maxX = laneX[i] + cw;
                lane.minX = 0;
            } else if (i == 1) { lane.velocity = -sp;
                lane.maxX = laneX[i] + cw + cw / 2f;
                lane.minX = 0;

            } else if (i == 2) {
                lane.velocity = sp;
                lane.maxX = width;
                lane.minX = laneX[i] - cw / 2f;
            } else if (i == 3) {
                lane.velocity = sp;
                lane.maxX = width;
                lane.minX = laneX[i];

            } else if (i == 4) {
                lane.velocity = sp;
                lane.maxX = width;
                lane.minX = laneX[i] - cw / 2f;
            }
            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setColor(Color.parseColor("#14477e"));

            borderPaint.setFakeBoldText(true);
            Paint textFillPaint = new Paint();
            textFillPaint.setStyle(Paint.Style.FILL);
            textFillPaint.setColor(Color.parseColor(AppConstants.getColorHex((int) colorIndexes.get((int) i))));
            textFillPaint.setTextSize(textScale * 20f);
            textFillPaint.setShadowLayer(4.0f, 4.0f, 4.0f, 0xFF000000);

            // b is a scratch rect: its size is read into cHeight and cWidth before getTextBounds
            // overwrites it with the text bounds, measured relative to the baseline.
            Rect b = new Rect((int) (lane.bounds.left), (int) (lane.bounds.top), (int) (lane.bounds.right), (int) (lane.bounds.bottom));

            int cHeight = b.height();
            int cWidth = b.width();
            textFillPaint.setTextAlign(Paint.Align.LEFT);
            textFillPaint.getTextBounds(text, 0, text.length(), b);
            // Center the text inside the cloud
            lane.textOffsetX = cWidth / 2f - b.width() / 2f - b.left;
            // The baseline sits below the cloud's middle by two thirds of the text height minus
            // the descent held in b.bottom.
            lane.textOffsetY = cHeight / 2f + b.height() / 1.5f - b.bottom;
            Paint textBorderPaint = new Paint();
            textBorderPaint.setStyle(Paint.Style.STROKE);
            int strokeColorIndex = (int) colorIndexes.get(i);
            String[] strokeColors = AppConstants.strokeColors;
            textBorderPaint.setColor(Color.parseColor(strokeColorIndex >= 11 ? "0" : strokeColors[strokeColorIndex]));
            textBorderPaint.setFakeBoldText(true);
            textBorderPaint.setTextSize(textScale * 20f);
            textBorderPaint.setFakeBoldText(true);
            lane.text = text;
            lane.backgroundPaint = borderPaint;
            lane.textStrokePaint = textBorderPaint;
            lane.textFillPaint = textFillPaint;
            labels.add(lane);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // CLEAR mode wipes the canvas to fully transparent, so nothing from the previous frame
        // remains.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        try {
            // Trolleys, then clouds, then the held trolley, so the dragged one is painted over
            // everything else.
            for (Trolley object : activeTrolleys) {
                object.draw(canvas, matrix);
            }
            for (Lane label : activeLabels) {
                label.draw(canvas, matrix);
            }

            if (grabbedSprite != null) {
                grabbedSprite.draw(canvas, matrix);
            }
        }  catch (Exception e) {
            if (listener != null) {
                String	errorMessage = "Crash + class name " + TrolleyGameView.class.getSimpleName() + "line 496 Error::" + e.toString();
                Color_Amusment_Park activityRef = (Color_Amusment_Park) listener.payload;
                SoundManager soundPlayer = SoundManager.getInstance();
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                activityRef.runOnUiThread(new UiTask(3, listener, errorMessage, false));
            }
        }
        // After this clear, a second draw without an update in between renders an empty frame;
        // update refills both lists.
        activeTrolleys.clear();


        activeLabels.clear();
    }

    /**
     * Each frame snapshots the master lists, processes touch points for grab, drag and drop,
     * updates the trolleys, then bounces the clouds between their limits.
     */
    @Override
    public final void update(float deltaTime) {

        activeTrolleys.clear();
        activeLabels.clear();

        activeTrolleys.addAll(trolleys);

        activeLabels.addAll(labels);
        try {

            ArrayList<TouchPoint> events = input.getTouchPoints();

            // With nothing held, the scan looks for a press (action 0) on an available trolley,
            // and the first match in list order wins. Since all trolleys share one home spot, a
            // press takes the lowest-index trolley still available.
            if (grabbedSprite == null) {
                for (TouchPoint event : events) {

                    for (int index = 0; index < activeTrolleys.size(); index++) {
                        if (activeTrolleys.get(index).bounds.contains(event.x, event.y) && (activeTrolleys.get(index)).available && event.action == 0) {


                            if (listener != null) {
                                Color_Amusment_Park activityRef= (Color_Amusment_Park) listener.payload;
                                // A grab cancels the activity's countdown timer and clears its
                                // reference.
                                CountDownTimer countdownTimer=activityRef.countdownTimer;
                                if (countdownTimer != null) {
                                    countdownTimer.cancel();
                                    activityRef.countdownTimer = null;
                                }
                            }
                            // The held trolley is a field-by-field copy with new RectF objects, so
                            // dragging moves only the copy while the original stays home, marked
                            // unavailable.
                            grabbedSprite = new Trolley();

                            grabbedSprite.bounds = new RectF(activeTrolleys.get(index).bounds);
                            grabbedSprite.headBounds = new RectF(activeTrolleys.get(index).headBounds);
                            grabbedSprite.colorIndex = activeTrolleys.get(index).colorIndex;
                            grabbedSprite.homeX = activeTrolleys.get(index).homeX;
                            grabbedSprite.homeY = activeTrolleys.get(index).homeY;
                            grabbedSprite.paint = activeTrolleys.get(index).paint;
                            grabbedSprite.available = activeTrolleys.get(index).available;
                            grabbedSprite.halfHeight = activeTrolleys.get(index).halfHeight;
                            grabbedSprite.halfWidth = activeTrolleys.get(index).halfWidth;
                            grabbedSprite.originX = activeTrolleys.get(index).originX;
                            grabbedSprite.originY = activeTrolleys.get(index).originY;
                            grabbedSprite.laneOffset = activeTrolleys.get(index).laneOffset;
                            grabbedSprite.offsetX = activeTrolleys.get(index).offsetX;
                            grabbedSprite.offsetY = activeTrolleys.get(index).offsetY;
                            (activeTrolleys.get(index)).available = false;

                            touchEvent = new TouchPoint();
                            touchEvent.pointerId = event.pointerId;
                            touchEvent.x = event.x;
                            touchEvent.y = event.y;
                            touchEvent.action = event.action;

                            eventConsumed = true;
                            break;
                        }
                    }
                    if (eventConsumed) {
                        eventConsumed = false;
                        break;
                    }
                }
            }
            else {
                for (TouchPoint event : events) {
                    // Only the pointer that grabbed the trolley moves or drops it
                    if (event.pointerId == touchEvent.pointerId) {
                        // A move (action 2) recenters the held box on the touch point: trolleySize
                        // tall and sprite-width wide. The head box runs from 0.3 above to 0.4
                        // below, and 0.4 of the width to each side.
                        if (event.action == 2) {
                            if (grabbedSprite == null) {
                                break;
                            }
                            grabbedSprite.bounds.top = event.y - trolleySize / 2f;
                            grabbedSprite.bounds.bottom = event.y + trolleySize / 2f;
                            grabbedSprite.bounds.left = event.x - Trolley.sprite.getWidth() / 2f;
                            grabbedSprite.bounds.right = event.x + Trolley.sprite.getWidth() / 2f;
                            grabbedSprite.headBounds.top = event.y - Trolley.sprite.getHeight() * 0.3f;
                            grabbedSprite.headBounds.bottom = event.y + Trolley.sprite.getHeight() * 0.4f;
                            grabbedSprite.headBounds.left = event.x - Trolley.sprite.getWidth() * 0.4f;
                            grabbedSprite.headBounds.right = event.x + Trolley.sprite.getWidth() * 0.4f;
                        } else if (event.action == 1) {

                            // Dropped: check whether the trolley landed on the cloud of its color
                            for (Lane lane : labels) {
                                // A release always ends the grab below, whether or not the drop
                                // hits.
                                if (grabbedSprite == null) break;
                                // Color indexes are distinct, so exactly one cloud matches. Clouds
                                // visited before it fall through to the loop after this block,
                                // which marks the trolley available.
                                if (lane.colorIndex == grabbedSprite.colorIndex) {
                                    float yu = event.y;
                                    // A point up to half a cloud height above or below the cloud
                                    // is pulled toward it by that much. With top 100 and height
                                    // 55, a drop at y 80 tests 107.5 and hits, while y 40 tests
                                    // 67.5 and misses; x gets no such tolerance.
                                    if (lane.bounds.top > event.y) {
                                        yu = event.y + lane.bitmap.getHeight() / 2f;
                                    } else if (lane.bounds.bottom < event.y) {
                                        yu = event.y - lane.bitmap.getHeight() / 2f;
                                    }
                                    if (lane.bounds.contains(event.x, yu)) {
                                        for (int i = 0; i < activeTrolleys.size(); i++) {

                                            // A hit tints the cloud background with the trolley
                                            // color through SRC_IN, leaves the trolley
                                            // unavailable, and reports pendingIndex with the
                                            // color. It also stops the cloud, and zero speed keeps
                                            // the bounce from restarting it.
                                            if (activeTrolleys.get(i).colorIndex == grabbedSprite.colorIndex) {

                                                (lane.backgroundPaint).setColorFilter(new PorterDuffColorFilter(activeTrolleys.get(i).paint.getColor(), PorterDuff.Mode.SRC_IN));
                                                (activeTrolleys.get(i)).available = false;

                                                lane.speed = 0;
                                                lane.velocity = 0;

                                                if (listener != null) {
                                                    listener.onAnswerSelected(pendingIndex, grabbedSprite.colorIndex);
                                                }
                                                break;
                                            }

                                        }
                                    } else {
                                        // A miss makes the original trolley grabbable again and
                                        // reports 0 with the color.
                                        for (int i = 0; i < activeTrolleys.size(); i++) {
                                            if (activeTrolleys.get(i).colorIndex == grabbedSprite.colorIndex) {
                                                (activeTrolleys.get(i)).available = true;
                                                if (listener != null) {
                                                    int val = 0;

                                                    listener.onAnswerSelected(val, grabbedSprite.colorIndex);
                                                }
                                                break;

                                            }
                                        }
                                    }
                                    break;
                                }
                                // Runs for each non-matching cloud visited before the matching
                                // one. A later hit sets available back to false, and a later miss
                                // sets it true again anyway.
                                for (int i = 0; i < activeTrolleys.size(); i++) {
                                    if (activeTrolleys.get(i).colorIndex == grabbedSprite.colorIndex) {
                                        (activeTrolleys.get(i)).available = true;
                                        break;
                                    }
                                }

                            }
                            // Clearing the held copy and breaking ends touch handling for this
                            // frame, so any later events in the list are not processed.
                            grabbedSprite = null;
                            break;
                        }
                    }

                }
            }

            for (Trolley object : activeTrolleys) {
                object.update(deltaTime);
            }
            for (Lane lane : activeLabels) {
                // Adding 0 * deltaTime leaves speed unchanged, so totalTime is just the cloud's
                // speed, and a stopped cloud with speed 0 stays put.
                float totalTime = lane.speed += 0 * deltaTime;

                // Past minX the velocity becomes +speed, and past maxX it becomes -speed. A cloud
                // can overshoot a limit by one frame's step before it turns.
                if (lane.bounds.left < lane.minX) {
                    lane.velocity = totalTime;
                } else if (lane.bounds.right > lane.maxX) {
                    lane.velocity = -totalTime;
                }
                lane.bounds.offset(lane.velocity * deltaTime, 0);
            }

        }  catch (Exception e) {
            if (listener != null) {
                // Errors in update take the same path as in draw: stop sound, then post UiTask 3
                // with this message to the UI thread.
                String	errorMessage = "Crash + class name update" + TrolleyGameView.class.getSimpleName() + "line 1021 Error::" + e.toString();
                Color_Amusment_Park activityRef = (Color_Amusment_Park) listener.payload;
                SoundManager soundPlayer = SoundManager.getInstance();
                if (soundPlayer != null) {
                    soundPlayer.stop();
                }
                activityRef.runOnUiThread(new UiTask(3, listener, errorMessage, false));
            }
        }
    }

    /**
     * Only forwards to AnimationLayer; every list and bitmap stays null until initialize runs.
     */
    public TrolleyGameView(Context parent, GameSettings settings, float scaleX, float scaleY) {
        super(parent, settings, scaleX, scaleY);
    }

    /**
     * Recycles the five trolley bitmaps and the cloud bitmap, so this must come after the last
     * draw that uses them.
     */
    @Override public final void recycleBitmaps() {
        if (null != trolleyBitmaps) {
            for (Bitmap bitmap : trolleyBitmaps) {
                if (null != bitmap) {
                    bitmap.recycle();
                }
            }
        }
        if (null != cloudBitmap) {
            cloudBitmap.recycle();
        }
    }
}
