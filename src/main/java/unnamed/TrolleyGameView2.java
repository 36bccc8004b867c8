/*
 * Runs a drag-and-drop number game on a canvas: five trolleys, each labelled with a randomly
 * picked number, orbit on ellipses, while five clouds showing the matching number names slide back
 * and forth. initialize builds all bitmaps and sprites once. Each frame, update refills drawList
 * and passengerSprites from the persistent trolleyBackup and cloudSprites, handles touches and
 * advances motion; draw then paints those lists and clears them. Dragging a trolley creates a copy
 * that follows the pointer, and releasing it on the cloud with the same numberId stops that cloud
 * and reports the answer to the listener.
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
import android.graphics.Rect;
import android.graphics.RectF;

import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public final class TrolleyGameView2 extends AnimationLayer {

    /**
     * togglePause flips this between 0 and 1.
     */
    public int pauseCounter;

    /**
     * Upper bound of the candidate indices 0 to trolleyCount - 1, from which initialize picks
     * passengerIds.
     */
    public int trolleyCount;
    public float[] trolleyXs;
    public float[] trolleyYs;

    /**
     * Start angle of each trolley's path, one per lane; update feeds the angle to sin and cos, so
     * these values are radians.
     */
    public float[] laneOffsets;
    /**
     * View width relative to a 544-pixel reference; a 1088-pixel-wide view gives 2.0, which sets
     * cloud speeds in createClouds.
     */
    public float scale;
    public float textScale;  // scale for text
    /**
     * Per-frame list of clouds: update refills it from cloudSprites and draw clears it, and
     * because it holds the same LabelCloud objects, their motion persists in cloudSprites.
     */
    public ArrayList<LabelCloud> passengerSprites;
    /**
     * Persistent trolley sprites built by createLabels; their orbit state and draggable flag live
     * here between frames.
     */
    public ArrayList<PassengerSprite> trolleyBackup;
    public Random random;

    public PassengerSprite dragged; // the trolley currently being dragged
    public boolean pendingDrop; // set when a drag starts, to leave the touch loop
    public CallbackDispatcher3 listener;

    public ArrayList<Integer> passengerIds; // randomly chosen number indices, one per trolley
    public ArrayList<PathSlot> pathSlots;
    /**
     * Per-frame copy of trolleyBackup with the same objects in the same order, so index j here
     * matches index j there.
     */
    public ArrayList<PassengerSprite> drawList;

    public ArrayList<LabelCloud> cloudSprites;  // the clouds that move on the top of the game layout
    public Matrix matrix;
    /**
     * Value passed to listener.onAnswerChosen when a trolley is dropped on its matching cloud; a
     * missed drop reports 0 instead.
     */
    public int dropTarget;
    /**
     * Copy of the press that started the drag; only touches with its pointerId move or release the
     * dragged trolley.
     */
    public TouchPoint touchedPoint;

    /**
     * Shared by every cloud through the static LabelCloud.bitmap.
     */
    public Bitmap cloudBitmap;
    /**
     * Indexed by trolley: createLabels gives trolley i bitmap i, and the sizes of bitmap 0 also
     * place every trolley.
     */
    public Bitmap[] trolleyBitmaps;

    /**
     * Built once by createClouds and kept for later calls.
     */
    public float[] cloudX;
    public float[] cloudY;

    @Override
    public final void onDetach() {
        if (cloudBitmap != null) {
            cloudBitmap.recycle();
            cloudBitmap = null;
        }
        if (trolleyBitmaps != null) {
            for (int i = 0; i < trolleyBitmaps.length; i++) {
                Bitmap bitmap = trolleyBitmaps[i];
                if (bitmap != null) {
                    bitmap.recycle();
                    trolleyBitmaps[i] = null;
                }
            }
        }
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void initialize() {
        // The compare-and-set lets the setup run at most once even if initialize is called again;
        // update and draw use the lists built here, so it must run before them.
        if (initialized.compareAndSet(false, true)) {
            Resources res = context.getResources();

            trolleyBackup = new ArrayList<>(5);
            drawList = new ArrayList<>(5);
            matrix = new Matrix();
            random = new Random();

            // Example: a 1088×640 view gives textScale min(2.0, 2.0) = 2.0 and scale 2.0, while a
            // 1088×480 view gives textScale 1.5 but scale still 2.0.
            textScale = Math.min(viewWidth / 544.0f, viewHeight / 320.0f);
            scale = viewWidth / 544.0f;

            // the randomly chosen number indices shown on the trolleys and clouds
            passengerIds = new ArrayList<Integer>(trolleyCount);
            // the candidate indices to pick from
            ArrayList<Integer> trolleyValues = new ArrayList<Integer>(trolleyCount);

            // Each guarded loop also stops once LocaleUtils.loopLimitReached() reports true, and
            // the counter is reset to 0 before each one.
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < trolleyCount && !LocaleUtils.loopLimitReached(); i++) {
                trolleyValues.add(i);
            }

            // pick 5 random values from trolleyValues
            LocaleUtils.loopCounter = 0;
            // createLabels and createClouds read passengerIds at indices 0 to 4, so five ids are
            // needed; the loop guard can stop with fewer.
            while (passengerIds.size() < 5 && !LocaleUtils.loopLimitReached()) {
                Integer rndItem = (Integer) ImageLoader.pickRandom(trolleyValues, random);
                passengerIds.add(rndItem);
            }

            trolleyValues.clear();

            cloudSprites = new ArrayList<>(5);
            passengerSprites = new ArrayList<>(5);

            // Sizes are fractions of the view: at 1088×640 the cloud is requested at 193×74 and
            // each trolley at a 92-pixel square.
            cloudBitmap = BitmapLoader.decodeScaled(res, R.drawable.cloud, (int) (viewWidth * 0.178), (int) (viewHeight * 0.116));
            trolleyBitmaps = new Bitmap[5];
            int size = (int) (viewHeight * 0.145f);
            trolleyBitmaps[0] = BitmapLoader.decodeScaled(res, R.drawable.trolley_yellow, size, size);
            trolleyBitmaps[1] = BitmapLoader.decodeScaled(res, R.drawable.trolley_purple, size, size);
            trolleyBitmaps[2] = BitmapLoader.decodeScaled(res, R.drawable.trolley_orange, size, size);
            trolleyBitmaps[3] = BitmapLoader.decodeScaled(res, R.drawable.trolley_pink, size, size);
            trolleyBitmaps[4] = BitmapLoader.decodeScaled(res, R.drawable.trolley_red, size, size);

            laneOffsets = new float[]{0f, 20f, 40f, 60f, 80.3f};

            trolleyXs = new float[]{(viewWidth - trolleyBitmaps[0].getWidth()) * 0.5f,
                    (viewWidth - trolleyBitmaps[0].getWidth()) * 0.645f,
                    (viewWidth - trolleyBitmaps[0].getWidth()) * 0.593f,
                    (viewWidth - trolleyBitmaps[0].getWidth()) * 0.4121f,
                    (viewWidth - trolleyBitmaps[0].getWidth()) * 0.354f
            };

            trolleyYs = new float[]{(viewHeight - trolleyBitmaps[0].getHeight()) * 0.061f,
                    (viewHeight - trolleyBitmaps[0].getHeight()) * 0.298f,
                    (viewHeight - trolleyBitmaps[0].getHeight()) * 0.667f,
                    (viewHeight - trolleyBitmaps[0].getHeight()) * 0.667f,
                    (viewHeight - trolleyBitmaps[0].getHeight()) * 0.298f
            };

            pathSlots = new ArrayList<>(5);

            // trolleyXs has five entries, matching laneOffsets and the five slots createLabels
            // reads from pathSlots.
            for (int i = 0; i < trolleyXs.length; i++) { // for each trolley lane
                PathSlot pathSlot = new PathSlot();
                pathSlot.startAngle = laneOffsets[i];
                pathSlots.add(pathSlot);
            }
            // Both read passengerIds and the bitmaps loaded above, so they run last.
            createLabels();
            createClouds();
        }
    }

    public TrolleyGameView2(Context contextIn,
                     GameSettings gameSettings,
                     float width, float height) {
        super(contextIn, gameSettings, width, height);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Colour 0 with CLEAR mode wipes the canvas to transparent at the start of each frame.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Layer order is orbiting trolleys first, then clouds with their text, then the dragged
        // copy on top.
        for (PassengerSprite sprite : drawList) {
            sprite.draw(canvas, matrix);
        }

        for (LabelCloud label : passengerSprites) {
            // LabelCloud.bitmap is static and shared; once onDetach recycles it, it is nulled here
            // and clouds are skipped from then on.
            if (LabelCloud.bitmap == null) {
                continue;
            }
            if (LabelCloud.bitmap.isRecycled()) {
                LabelCloud.bitmap = null;
                continue;
            }
            // Cloud text offsets are relative to the cloud's top-left, so they are added to
            // bounds.left and bounds.top.
            matrix.setTranslate(label.bounds.left, label.bounds.top);
            canvas.drawBitmap(LabelCloud.bitmap, matrix, label.paint);
            canvas.drawText(label.text, label.textX + label.bounds.left, label.textY + label.bounds.top, label.paint);
        }

        if (dragged != null) {
            dragged.draw(canvas, matrix);
        }
        // After this clearing, a draw with no update before it paints only the dragged copy; the
        // sprites themselves remain in trolleyBackup and cloudSprites.
        passengerSprites.clear();
        drawList.clear();
    }

    @Override
    public final void drawOverlay(float dpMax, Canvas canvas) {

    }

    @Override
    public final void togglePause() {
        if (pauseCounter > 0) {
            pauseCounter = 0;
        } else
            pauseCounter += 1;
    }

    @Override
    public final void onTouch(GameEvent event) {
    }

    @Override
    public final void update(float deltaTime) {
        // The per-frame lists share objects with the persistent ones, so position and flag changes
        // made below carry over to later frames.
        passengerSprites.clear();
        drawList.clear();
        drawList.addAll(trolleyBackup);
        passengerSprites.addAll(cloudSprites);

        /* Active touches */
        ArrayList<TouchPoint> aTouches = this.gameSettings.getTouches();
        if (dragged == null)
            for (TouchPoint touchPoint : aTouches) {
                for (int j = 0; j < drawList.size(); j++) {
                    // Only action 0 inside a draggable trolley's bounds starts a drag, and the
                    // first such trolley in drawList wins.
                    if (
                            ((PassengerSprite) drawList.get(j)).bounds.contains((float) touchPoint.x, (float) touchPoint.y)
                                    && ((PassengerSprite) drawList.get(j)).draggable
                                    && touchPoint.action == 0) {

                        // The listener's target is cast to NumbersTask, so the listener must wrap
                        // one.
                        if (listener != null) {
                            // stop the countdown once a trolley is picked up
                            Amusment_Park_Number activity = ((NumbersTask) listener.target).activity;
                            if (activity.countDownTimer != null) {
                                activity.countDownTimer.cancel();
                                activity.countDownTimer = null;
                            }
                        }
                        // The drag uses a new sprite with its own RectF copy, so moving it leaves
                        // the orbiting original in place; paint and bitmap are shared with the
                        // original.
                        dragged = new PassengerSprite();
                        dragged.bounds = new RectF(drawList.get(j).bounds);
                        // trolleyBackup at the same index j holds the same sprite as
                        // drawList.get(j).
                        dragged.numberId = ((PassengerSprite) trolleyBackup.get(j)).numberId;
                        dragged.text = drawList.get(j).text;
                        dragged.centerX = ((PassengerSprite) drawList.get(j)).centerX;
                        dragged.centerY = ((PassengerSprite) drawList.get(j)).centerY;
                        dragged.paint = ((PassengerSprite) drawList.get(j)).paint;
                        dragged.textY = ((PassengerSprite) drawList.get(j)).textY;
                        dragged.textX = ((PassengerSprite) drawList.get(j)).textX;
                        dragged.draggable = ((PassengerSprite) drawList.get(j)).draggable;
                        dragged.radiusY = ((PassengerSprite) drawList.get(j)).radiusY;
                        dragged.radiusX = ((PassengerSprite) drawList.get(j)).radiusX;
                        dragged.lastX = ((PassengerSprite) drawList.get(j)).lastX;
                        dragged.lastY = ((PassengerSprite) drawList.get(j)).lastY;
                        dragged.angle = ((PassengerSprite) drawList.get(j)).angle;
                        dragged.bitmap = ((PassengerSprite) drawList.get(j)).bitmap;
                        ((PassengerSprite) drawList.get(j)).draggable = false;  // the trolley left in place can't be picked again

                        // The press is copied, and its pointerId selects which later touches drive
                        // the drag.
                        touchedPoint = new TouchPoint();
                        touchedPoint.pointerId = touchPoint.pointerId;
                        touchedPoint.x = touchPoint.x;
                        touchedPoint.y = touchPoint.y;
                        touchedPoint.action = touchPoint.action;
                        // Breaks the inner loop here, and the outer one through the flag, so at
                        // most one trolley is picked per frame.
                        pendingDrop = true;
                        break;
                    }
                }

                if (pendingDrop) {
                    pendingDrop = false;
                    break;
                }
            }
        else
            /* Dragging */
            for (TouchPoint touchPoint : aTouches) {
                if (touchPoint.pointerId != touchedPoint.pointerId)
                    continue;
                // Action 2 recentres the dragged bounds on the pointer: a 92-pixel trolley at
                // (300, 200) gets left 254, top 154, right 346 and bottom 246.
                if (touchPoint.action == 2) {
                    dragged.bounds.top = touchPoint.y - dragged.bitmap.getHeight() / 2.0f;
                    dragged.bounds.bottom = dragged.bitmap.getHeight() / 2.0f + touchPoint.y;
                    dragged.bounds.left = touchPoint.x - dragged.bitmap.getWidth() / 2.0f;
                    dragged.bounds.right = dragged.bitmap.getWidth() / 2.0f + touchPoint.x;
                } else if (touchPoint.action == 1) {
                    for (LabelCloud label : passengerSprites) {
                        if (label.numberId == dragged.numberId) {   // the cloud holding the dragged trolley's number
                            // a touch above or below the cloud counts half a cloud height closer
                            float mighty_y = label.bounds.top > touchPoint.y
                                    ? touchPoint.y + LabelCloud.bitmap.getHeight() / 2f
                                    : label.bounds.bottom < touchPoint.y
                                    ? touchPoint.y - LabelCloud.bitmap.getHeight() / 2f
                                    : touchPoint.y;
                            // Example: for a cloud spanning top 100 to bottom 174 (height 74), a
                            // release at y 70 becomes 107 and lands inside if x fits, while a
                            // release at y 60 becomes 97 and misses.
                            if (label.bounds.contains((float) touchPoint.x, mighty_y)) {
                                // On a hit, the original trolley stays locked, the cloud stops,
                                // and the listener gets dropTarget with the number.
                                for (int ii = 0; ii < drawList.size(); ii++) {
                                    if (((PassengerSprite) drawList.get(ii)).numberId == dragged.numberId) {
                                        ((PassengerSprite) drawList.get(ii)).draggable = false;
                                        // speed is zeroed too because the bounce logic below
                                        // copies speed back into velocity.
                                        label.speed = 0;
                                        label.velocity = 0;
                                        if (listener != null) {
                                            listener.onAnswerChosen(dropTarget, dragged.numberId);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                // On a miss, the original trolley becomes draggable again and the
                                // listener gets 0 with the number.
                                for (int ii = 0; ii < drawList.size(); ii++) {
                                    if (((PassengerSprite) drawList.get(ii)).numberId == dragged.numberId) {
                                        ((PassengerSprite) drawList.get(ii)).draggable = true;
                                        if (listener != null) {
                                            listener.onAnswerChosen(0, dragged.numberId);
                                        }
                                        break;
                                    }
                                }
                            }
                            // Only the matching cloud is judged, and scanning stops after it.
                            break;
                        } else {
                            // Clouds before the matching one also mark the trolley draggable; if
                            // the matching cloud is then hit, that branch sets it back to false.
                            for (int ii = 0; ii < drawList.size(); ii++) {
                                if (((PassengerSprite) drawList.get(ii)).numberId == dragged.numberId) {
                                    ((PassengerSprite) drawList.get(ii)).draggable = true;
                                    break;
                                }
                            }
                        }
                    }

                    // A release always ends the drag and drops the copy, whether it hit or missed.
                    dragged = null;
                    break;
                }
            }

        /* Clouds animation */
        for (LabelCloud label : passengerSprites) {
            label.speed = 0 * deltaTime + label.speed;
            // Clouds bounce: crossing minX sets velocity to +speed and crossing maxX sets it to
            // -speed, so a cloud moving at its initial 20·scale switches to 30·scale at its first
            // bounce.
            if (label.bounds.left < label.minX) {
                label.velocity = label.speed;
            } else if (label.bounds.right > label.maxX) {
                label.velocity = -label.speed;
            }
            label.bounds.offset(label.velocity * deltaTime, 0);
        }

        /* Trolleys animation */
        for (PassengerSprite passengerSprite : drawList) {
            // The angle grows by angularSpeed per unit of deltaTime, and currentX and newY give
            // the point on an ellipse around (centerX, centerY).
            passengerSprite.angle = (float) (deltaTime * passengerSprite.angularSpeed + passengerSprite.angle);
            passengerSprite.currentX = (float) (Math.sin(passengerSprite.angle) * passengerSprite.radiusX + passengerSprite.centerX);
            float newY = (float) (Math.cos(passengerSprite.angle) * passengerSprite.radiusY + passengerSprite.centerY);

            // Offsetting by last minus current adds up over frames, leaving the bounds at their
            // start position plus (centerX - currentX, centerY - newY); at angle π/2 that is
            // radiusX to the left, and at angle 0 it is radiusY above.
            float moveX = passengerSprite.lastX - passengerSprite.currentX;
            float moveY = passengerSprite.lastY - newY;

            passengerSprite.lastX = passengerSprite.currentX;
            passengerSprite.lastY = newY;
            passengerSprite.bounds.offset(moveX, moveY);
        }
    }

    /**
     * Builds the five trolley sprites from pathSlots, passengerIds and trolleyBitmaps and adds
     * them to trolleyBackup, so each of those needs at least five entries.
     */
    public final void createLabels() {
        // create the labels
        for (int i = 0; i < 5; i++) {
            PathSlot pathSlot = (PathSlot) pathSlots.get(i);
            Paint b = new Paint();
            b.setStyle(Paint.Style.FILL);
            b.setColor(Color.parseColor("#14477e"));
            b.setFakeBoldText(true);
            b.setTextSize(1f);

            PassengerSprite p = new PassengerSprite();
            // All five trolleys share one ellipse, 30% of the view wide and 60% high; they differ
            // only in start angle and bitmap.
            final float lwidth = viewWidth * 0.3f;
            final float lheight = viewHeight * 0.6f;

            p.angle = pathSlot.startAngle;
            p.radiusX = lwidth / 2f;
            p.radiusY = lheight / 2f;

            // The value comes from AppConstants.NUMBER_VALUES at the picked index and is formatted
            // with an ar locale when the app language is ar, otherwise with en.
            final String labelText =
                LocaleUtils.getLanguage(context).equals("ar") ?
                            String.format(new Locale("ar", "US"), "%d", AppConstants.NUMBER_VALUES[passengerIds.get(i)]) :
                            String.format(new Locale("en", "US"), "%d", AppConstants.NUMBER_VALUES[passengerIds.get(i)]);

            // The text size grows by 1 from 1 until the glyph bounds reach 40% of the trolley
            // height, for example 36.8 pixels for a 92-pixel trolley.
            float desiredTextHeight = trolleyBitmaps[0].getHeight() * 0.40f;
            Rect bounds = new Rect();

            // Start with small text size and increase until it reaches desiredTextHeight
            float textSize = 1.0f;
            b.getTextBounds(labelText, 0, labelText.length(), bounds);
            while (bounds.height() < desiredTextHeight) {
                textSize += 1.0f;
                b.setTextSize(textSize);
                b.getTextBounds(labelText, 0, labelText.length(), bounds);
            }

            p.numberId = passengerIds.get(i);

            // In a 1088×640 view: radiusX is 163.2, radiusY 192, x 380.8 and y 24.576, so the
            // centre is (544, 216.576), the horizontal middle of the view.
            float x = (viewWidth - lwidth) * 0.5f;
            float y = (viewHeight - lheight) * 0.096f;

            float trolleyX = x + p.radiusX;
            float trolleyY = y + p.radiusY;
            float w = trolleyBitmaps[0].getWidth();
            p.bitmap = trolleyBitmaps[i];
            // The box hangs from the centre: left is half this trolley's width to the left of it,
            // right uses half of trolley 0's width, and the top edge sits on centerY.
            p.bounds = new RectF(trolleyX - trolleyBitmaps[i].getWidth() / 2.0f, trolleyY, w / 2.0f + trolleyX, trolleyBitmaps[i].getHeight() + trolleyY);
            final RectF bounds1 = p.bounds;
            // cloudbounds first supplies the sprite's integer width and height, and getTextBounds
            // then overwrites it with the text's bounds.
            Rect cloudbounds = new Rect((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom);
            int cloudheight = cloudbounds.height();
            int cloudwidth = cloudbounds.width();
            // Paint label text horizontally centered
            b.setTextAlign(Paint.Align.LEFT);
            // Get text dimensions
            b.getTextBounds(labelText, 0, labelText.length(), cloudbounds);
            // These are offsets from the sprite's top-left: textX centres the glyphs horizontally
            // after subtracting the text's left bearing, and textY places the baseline so the
            // glyph box is vertically centred.
            p.textX = cloudwidth / 2f - cloudbounds.width() / 2f - cloudbounds.left;
            p.textY = cloudbounds.height() / 2f + cloudheight / 2f - cloudbounds.bottom;

            p.text = labelText;

            p.draggable = true;
            p.centerX = trolleyX;
            p.centerY = trolleyY;
            p.paint = b;
            // lastX and lastY start at the centre, which update's cumulative offset depends on.
            p.lastX = p.centerX;
            p.angularSpeed = 0.6f;
            p.lastY = p.centerY;
            trolleyBackup.add(p);
        }
    }

    /**
     * Empties the id list and the persistent sprite lists, but only after initialize has run;
     * createLabels and createClouds then need five ids in passengerIds again before they can run.
     */
    public final void clearLists() {
        if (initialized.get()) {
            if (passengerIds != null)
                passengerIds.clear();
            if (trolleyBackup != null)
                trolleyBackup.clear();
            if (cloudSprites != null)
                cloudSprites.clear();
        }
    }

    /**
     * Builds one cloud per entry of cloudX, five in all, each showing AppConstants.getNumberName
     * of passengerIds at the same index, so cloud i and trolley i share a numberId; the clouds are
     * appended to cloudSprites.
     */
    public final void createClouds() {
        // Start positions are computed only on the first call, as fractions of the free space
        // beside and above a cloud.
        if (cloudX == null)
            cloudX = new float[]{(viewWidth - cloudBitmap.getWidth()) * 0.153f,
                    (viewWidth - cloudBitmap.getWidth()) * 0.039f,
                    (viewWidth - cloudBitmap.getWidth()) * 0.954f,
                    (viewWidth - cloudBitmap.getWidth()) * 0.844f,
                    (viewWidth - cloudBitmap.getWidth()) * 0.956f};

        if (cloudY == null)
            cloudY = new float[]{(viewHeight - cloudBitmap.getHeight()) * 0.223f,
                    (viewHeight - cloudBitmap.getHeight()) * 0.396f,
                    (viewHeight - cloudBitmap.getHeight()) * 0.057f,
                    (viewHeight - cloudBitmap.getHeight()) * 0.223f,
                    (viewHeight - cloudBitmap.getHeight()) * 0.396f};

        int width = cloudBitmap.getWidth();  // same width and height for each cloud
        int height = cloudBitmap.getHeight();
        //  Create clouds
        float speed = scale * 20f;
        for (int i = 0; i < cloudX.length; i++) {
            LabelCloud label = new LabelCloud();
            label.minX = 0;
            label.maxX = 0;
            String labelText = AppConstants.getNumberName(passengerIds.get(i));
            label.numberId = passengerIds.get(i); // the cloud is linked to the number it shows
            // The static field points every cloud at the one shared bitmap.
            LabelCloud.bitmap = cloudBitmap;

            label.minX = cloudX[i];
            label.bounds = new RectF(cloudX[i], cloudY[i], cloudX[i] + width, cloudY[i] + height);
            label.speed = 30f * scale;

            // Each index gets its own bounce range: clouds 0 and 1 move between the left edge and
            // near their start, and clouds 2 to 4 move toward the right edge; cloud 0 starts with
            // its right edge on maxX, so its first step right turns it back.
            if (i == 0) {
                label.velocity = speed;

                label.maxX = cloudX[i] + width;  // based on img width
                label.minX = 0;
            } else if (i ==1) {
                label.velocity = -speed;

                label.maxX = cloudX[i] + width + width/2f;  // based on img width
                label.minX = 0;

            } else if (i ==2) {
                label.velocity = speed;

                label.maxX = viewWidth;
                label.minX = cloudX[i] - width/2f ;
            } else if(i==3){
                label.velocity = speed;

                label.maxX = viewWidth;
                label.minX = cloudX[i] ;
            } else if(i==4) {
                label.velocity = speed;

                label.maxX = viewWidth;
                label.minX = cloudX[i] - width/2f ;
            }

            Paint b = new Paint();
            b.setStyle(Paint.Style.FILL);
            b.setColor(Color.parseColor("#14477e"));
            b.setFakeBoldText(true);
            // Text is 20 pixels scaled by textScale, which is 40 at a textScale of 2.
            b.setTextSize(20f * textScale);
            // Paint label text horizontally centered
            b.setTextAlign(Paint.Align.LEFT);
            // bounds first supplies the cloud's integer size and is then overwritten with the text
            // bounds.
            Rect bounds = new Rect((int) label.bounds.left, (int) label.bounds.top, (int) label.bounds.right, (int) label.bounds.bottom);
            int cloudwidth = bounds.width();
            int cloudheight = bounds.height();
            // Get text dimensions
            b.getTextBounds(labelText, 0, labelText.length(), bounds);
            float textX = (cloudwidth / 2f - bounds.width() / 2f - bounds.left);
            // Dividing the text height by 1.25 instead of 2 lowers the baseline by 0.3 of the text
            // height, 12 pixels for a 40-pixel text box.
            float textY = (bounds.height() / 1.25f + cloudheight / 2f - bounds.bottom);

            label.textX = textX;
            label.textY = textY;
            label.text = labelText;
            label.paint = b;
            cloudSprites.add(label);
        }
    }
}
