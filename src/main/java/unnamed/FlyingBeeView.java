/*
 * Animation layer that flies bee sprites across the view, lets a touch pick one up and drag it,
 * and reports to the host when it is grabbed, released and dropped on one of two flower
 * rectangles. initialize must run first: it builds the bitmaps, the three flyer configs, the
 * flower rectangles and the first bee. onTick raises needsCleanup on every second call. The next
 * update then removes off-screen bees and may spawn one, handles touches, and moves the free bees.
 * draw paints the free bees and then the held bee.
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
import android.graphics.RectF;

import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public final class FlyingBeeView extends AnimationLayer {
    public int[] dirX, dirY, flipX, flipY;
    public float[] startYs, endXs, endYs, startX, speeds;
    public int[] delays;
    /**
     * Set by onTick and cleared by update once off-screen bees are removed, so cleanup and
     * spawning happen at most once per two ticks.
     */
    public boolean needsCleanup = false;
    public Bitmap[] beeBitmaps;
    /**
     * Copy of the touch that picked up heldBee; only its pointerId is compared later, so the drag
     * follows that one pointer.
     */
    public TouchPoint selectedTouch;
    public ArrayList<BeeSprite> bees;
    public Random random;
    public int frame = 0;

    public Matrix matrix;
    public float scaleX, scaleY;
    public boolean touchConsumed = false;
    /**
     * Set by a draw exception, or by an update before initialize. Nothing here resets it, and
     * while it is set each update empties bees.
     */
    public boolean crashed;
    public Paint paint;
    public ArrayList<FlyerConfig> flyerConfigs;
    public ArrayList<RectF> flowerRects;
    /**
     * Kept out of bees while held, so the motion loop and off-screen cleanup skip it.
     */
    public BeeSprite heldBee;
    /**
     * Holds the last flyer config index, not a bitmap index. It starts at 0, so a first roll of 0
     * is rolled again.
     */
    public int lastBitmapIndex;
    public int maxBees;

    public TaggedWrapper host;

    public FlyingBeeView(Context context, GameSettings settings, float width, float height) {
        super(context, settings, width, height);
    }

    public final void spawnBee() {
        int randomIndex = random.nextInt(flyerConfigs.size());

        // Re-roll once to avoid repeating the previous configuration
        if (randomIndex == lastBitmapIndex) {
            // The second roll is final and may still match the previous index.
            randomIndex = random.nextInt(flyerConfigs.size());
        }
        lastBitmapIndex = randomIndex;
        FlyerConfig flyer = flyerConfigs.get(randomIndex);
        // Example: config 0 has angle 60, giving vx = 0.5 * 45 * scaleX = 22.5 * scaleX and vy =
        // -0.866 * 10 * scaleY, about -8.66 * scaleY, so the bee moves right and up on screen.
        float angleRad = (float) Math.toRadians(flyer.angle);

        float startupSpeed = 45f * scaleX; // base horizontal startup speed
        float turnSpeed = 10f * scaleY;    // base vertical turning speed

        // Compute velocity
        float vx = (float) (Math.cos(angleRad) * startupSpeed);
        float vy = -(float) (Math.sin(angleRad) * turnSpeed);
        // Constant vertical acceleration applied in update; config 2 has -1, so its bee gets
        // -scaleY.
        float speedY = flyer.verticalSpeed * scaleY;

        BeeSprite bee = new BeeSprite();
        bee.velocityX = vx;
        bee.velocityY = vy;
        bee.accelerationY = speedY;
        bee.frames = beeBitmaps;
        bee.direction = flyer.direction;
        // The bounds are a square of the first frame's width; bitmaps are decoded square in
        // initialize, so the box matches the image.
        int width = bee.frames[0].getWidth();

        // Handle mirroring if configured
        if (flyer.flipX == 1) {
            bee.velocityX = -bee.velocityX;
        }
        if (flyer.flipY == 1) {
            bee.velocityY = -bee.velocityY;
        }

        // Set up remaining properties
        bee.paint = paint;
        float left = flyer.left;
        float top = flyer.top;
        bee.bounds = new RectF(left, top, left + width, top + width);
        bees.add(bee);
    }

    public final void initFlyers() {
        dirX = new int[]{-1, 1, 1};
        dirY = new int[]{-1, 1, -1};
        flipX = new int[]{0, 1, 0};
        flipY = new int[]{0, 1, 1};
        // Config values come from these tables by position: left from startYs, top from endYs,
        // angle from speeds, verticalSpeed from delays. Example: config 1 starts at left =
        // viewWidth and top = -h/2, h being the bee height.
        startYs = new float[]{-beeBitmaps[0].getHeight() / 2f, viewWidth, (viewWidth - beeBitmaps[0].getHeight()) * 0.122f};
        endXs = new float[]{viewWidth, 0, viewWidth - (0.56f * beeBitmaps[0].getHeight())};
        endYs = new float[]{(viewHeight - beeBitmaps[0].getHeight()) * 0.88f, -beeBitmaps[0].getHeight() / 2f, -beeBitmaps[0].getHeight() / 2f};
        startX = new float[]{viewHeight, (viewHeight - beeBitmaps[0].getHeight()) * 0.468f, -beeBitmaps[0].getHeight() / 2f};
        // The loop runs only over dirY's three entries, so the fourth entries of speeds and delays
        // are never read.
        speeds = new float[]{60, 60, 75,75};
        delays = new int[]{0, 0, -1, 1};


        if (flyerConfigs != null) {
            flyerConfigs.clear();
        }
        flyerConfigs = new ArrayList<>(speeds.length);

        // Create configurations for all flyers
        for (int i = 0; i < dirY.length; i++) {
            FlyerConfig Flyer = new FlyerConfig();
            int horizontalDirection = dirX[i];

            // Set movement parameters

            Flyer.flipX = flipX[i];
            Flyer.flipY = flipY[i];
            Flyer.direction = dirY[i];
            // Set starting position
            Flyer.left = startYs[i];
            float endX = endXs[i];
            Flyer.top = endYs[i];
            float startXValue = startX[i];
            Flyer.angle = speeds[i];
            Flyer.verticalSpeed = delays[i];
            // Add to configurations list
            flyerConfigs.add(Flyer);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        try {


            // CLEAR mode wipes the previous frame to transparent, because the layer redraws
            // everything each call.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            ArrayList<BeeSprite> bees = this.bees;
            int count = bees.size();
            for (int i = 0; i < count; i++) {
                bees.get(i).draw(canvas, matrix);
            }
            // The held bee is drawn after the free ones, so it appears on top.
            if (heldBee != null) {
                heldBee.draw(canvas, matrix);
            }
        } catch (Exception e) {

            // After this, update empties bees on every call; when a host is present, the error
            // text is posted to its activity's UI thread.
            crashed = true;
            if (host != null) {
                String message = "Crash + class name " + FlyingBeeView.class.getSimpleName() + "line 496 Error::" + e.toString();
                ((Color_Bee_Drag) host.value).runOnUiThread(new UiTask(4, host, message, false));
            }

        }
    }

    @Override
    public final void update(float delta) {
        int i;
        if (crashed) {
            if (bees != null) {
                bees.clear();
            }
        } else if (bees == null) {
            // bees is still null only before initialize has run; marking crashed stops later
            // updates from touching nulls.
            crashed = true;
        } else {
            if (needsCleanup) {
                for (i = 0; i < bees.size(); i++) {
                    BeeSprite bee = bees.get(i);
                    if (bee.bounds.right < 0 || bee.bounds.left > viewWidth || bee.bounds.top > viewHeight || bee.bounds.bottom < 0) {
                        // Stepping i back after a removal keeps the element that shifted into slot
                        // i from being skipped.
                        bees.remove(i);
                        i--; // Adjust index after removal
                    }
                }

                // Spawn a new bee only if we're under the limit
                if (bees.size() < maxBees) {
                    spawnBee();
                }

                needsCleanup = false;
            }

            if (heldBee == null) {
                // Picks the first free bee whose bounds contain a touch with action 0.
                // touchConsumed stops the outer loop after that one pickup and is reset right
                // after.
                for (Object item : settings.getTouches()) {
                    TouchPoint touch = (TouchPoint) item;
                    for (int j = 0; j < bees.size(); j++) {
                        if (bees.get(j).bounds.contains(touch.x, touch.y) && touch.action == 0)
                        {
                            heldBee = bees.get(j);
                            // Zeroing motion, then removing the bee from bees, stops physics and
                            // cleanup from acting on it while it is dragged.
                            heldBee.velocityX = 0;
                            heldBee.velocityY = 0;
                            heldBee.accelerationY = 0;
                            bees.remove(j);
                            // The touch is copied field by field, because only its pointerId
                            // matters for later updates.
                            selectedTouch = new TouchPoint();
                            selectedTouch.pointerId = touch.pointerId;
                            selectedTouch.x = touch.x;
                            selectedTouch.y = touch.y;
                            selectedTouch.action = touch.action;
                            if (host != null) {
                                ((Color_Bee_Drag) host.value).runOnUiThread(new BalloonHitAction(host, 0, 0));

                            }
                            touchConsumed = true; // Mark as consumed
                            break;
                        }
                    }
                    if (touchConsumed) break; // Exit after processing one bee
                }
                touchConsumed = false;
            } else {
                // Process touch events for held bee's action
                for (Object item : settings.getTouches()) {
                    TouchPoint touch = (TouchPoint) item;
                    // Touches from other pointers are ignored while a bee is held.
                    if (touch.pointerId == selectedTouch.pointerId) {

                        if (touch.action == 2) { // Keep the held bee centered on the touch
                            // The bounds are rebuilt around the touch point at the frame's size,
                            // so the bee stays centred under the finger.
                            heldBee.bounds.top = touch.y - (heldBee.frames[0].getHeight() / 2f);
                            heldBee.bounds.bottom = touch.y + (heldBee.frames[0].getHeight() / 2f);
                            heldBee.bounds.left = touch.x - (heldBee.frames[0].getWidth() / 2f);
                            heldBee.bounds.right = touch.x + (heldBee.frames[0].getWidth() / 2f);
                        } else if (touch.action == 1) // Check for drop
                        {
                            // On action 1 the host first gets a release event (1, 0), then a hit
                            // event with the flower index when the point lies in a flower.
                            // Example: the left flower is index 0.
                            if (host != null) {
                                ((Color_Bee_Drag) host.value).runOnUiThread(new BalloonHitAction(host, 1, 0));

                            }
                            // Check if dropped on a flower
                            for (int flowerIndex = 0; flowerIndex < flowerRects.size(); flowerIndex++) {
                                if (flowerRects.get(flowerIndex).contains(touch.x, touch.y)) {
                                    // Notify callback
                                    if (host != null) {
                                        ((Color_Bee_Drag) host.value).runOnUiThread(new BalloonHitAction(host, flowerIndex, 1));
                                    }
                                    heldBee = null;
                                    break;
                                }
                            }

                            // drop outside any flower
                            heldBee = null;

                            break;
                        }
                    }
                }

            }
            // Simple Euler motion: velocityY gains accelerationY * delta and the bounds shift by
            // velocity * delta. Example: vy = -8, acceleration 0, delta 0.5 moves the bee up 4 px.
            for (BeeSprite bee : bees) {
                bee.velocityX += 0f * delta; // no horizontal acceleration
                bee.velocityY += (bee.accelerationY * delta);
                bee.bounds.offset(bee.velocityX * delta, bee.velocityY * delta);
            }
        }
    }

    @Override
    public final void drawOverlay(float delta, Canvas canvas) {
    }

    @Override
    public final void onTouch(GameEvent event) {
        // Not used
    }

    @Override
    public final void onTick() {
        // frame alternates 0 → 1 → 0, so needsCleanup is raised on every second tick.
        if (frame > 0) {
            frame = 0;
            needsCleanup = true;
        } else {
            frame++;
        }
    }

    @Override
    public final void initialize() {
        // compareAndSet lets setup run once, even if initialize is called again.
        if (initialized.compareAndSet(false, true)) {
            Resources resources = context.getResources();

            bees = new ArrayList<>();
            matrix = new Matrix();
            random = new Random();
            // Scales relative to a 544 x 320 layout. Example: a 1088 x 640 view gives 2 on both
            // axes, doubling spawn speeds.
            scaleX = viewWidth / 544f;
            scaleY = viewHeight / 320f;
            paint = new Paint(Paint.FILTER_BITMAP_FLAG);

            flowerRects = new ArrayList<>(2);
            beeBitmaps = new Bitmap[2];
            // Both bee frames are decoded square at 22% of the view height. initFlyers reads that
            // height, so the bitmaps must exist first.
            int scaledWidth = (int) (viewHeight * 0.22);


            beeBitmaps[0] = BitmapLoader.decodeScaled(resources, R.drawable.bee1, scaledWidth, (int) scaledWidth);
            beeBitmaps[1] = BitmapLoader.decodeScaled(resources, R.drawable.bee2, scaledWidth, (int) scaledWidth);
            initFlyers();
            // Example for 1000 x 600: each flower is 200 x 324; the right one starts at (760,
            // 110.4) and the left one at (33.6, 153.18).
            float width = 0.2f * viewWidth;
            float height = 0.54f * viewHeight;

            float xr = (0.95f * (viewWidth - width));
            float yr = (0.4f * (viewHeight - height));

            float xl = (0.042f * (viewWidth - width));
            float yl = (0.555f * (viewHeight - height));
            RectF balloonRect = new RectF(xr, yr, xr + width, yr + height);
            RectF flowerLeft = new RectF(xl, yl, xl + width, yl + height);
            // The left rectangle is added first, so flower index 0 in drop events means the left
            // one.
            flowerRects.add(flowerLeft);
            flowerRects.add(balloonRect);
            spawnBee();
        }

    }


    @Override
    public final void onPause() {

    }

    @Override
    public final void recycleBitmaps() {
        // Recycles each non-null frame; the array still holds the recycled bitmaps.
        if (beeBitmaps != null) {
            for (Bitmap bitmap : beeBitmaps) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }
}
