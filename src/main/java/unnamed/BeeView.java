/*
 * Runs a scene in which bees fly across the screen and the player picks one up by touch and drops
 * it on or off a hive region; the outcome is posted to the owning Bee_Houses_Numbers screen.
 * initialize runs once: it loads two bee frames, builds the spawn table and places the hive. Each
 * update handles the cleanup request from onTick, then either a pick-up or the drag of the held
 * bee, then moves the free bees. A failure in draw sets crashed, and after that update only
 * empties the bee list.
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
import android.os.CountDownTimer;

import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public final class BeeView extends AnimationLayer {
    /**
     * Free-flying bees; the held bee is taken out of this list while it is dragged.
     */
    public ArrayList<BeeSprite> entities;
    public int frameCounter;
    public RectF hiveRect;
    public TouchPoint touchPoint;
    public boolean crashed;
    /**
     * Spawn-table index used for the previous bee, so spawnBee can reroll a repeat once.
     */
    public int lastIndex;
    /**
     * Screen size divided by the 544 by 320 reference layout, used to scale bee speeds; a
     * 1088-wide screen gives a scaleX of 2.
     */
    public float scaleX;
    public float scaleY;
    public float[] yPositions;
    public float[] xPositions;
    public float[] yOffsets;
    public float[] xOffsets;
    public float[] speeds;
    public ArrayList<BeeSpawn> beeTypes;
    public Paint paint;
    public int[] flipDeltas;
    public int[] directionX;
    public int[] directionY;
    public int[] flipFlagsLeft;
    public int[] flipFlagsRight;
    /**
     * Bee currently held by the player, or null; it is drawn after the free bees, so it appears on
     * top of them.
     */
    public BeeSprite driver;
    public boolean handled;
    public boolean needsCleanup;
    public Matrix matrix;
    public MultiPurposeHandler host;
    /**
     * update spawns a bee only while the free list holds fewer than this many.
     */
    public int minBees;
    public Random random;
    public Bitmap[] bitmaps;

    @Override
    public void onIdle() {
    }

    @Override
    public void onTouch(GameEvent event) {
    }

    @Override
    public void onTick() {
        // The scene's slow clock alternates frameCounter between 0 and 1. Every second tick
        // requests an off-screen cleanup pass in update, which lets a new bee fly in.
        if (this.frameCounter > 0) {
            this.frameCounter = 0;
            this.needsCleanup = true;
        } else {
            this.frameCounter = this.frameCounter + 1;
        }
    }

    /**
     * Builds one BeeSpawn per entry of directionY, reading every parallel array at the same index.
     * Type 1, for example, gets flipX 1, flipY 1, direction 1, gravity 0, angle 60 and a start at
     * (width, -h/2), where h is the first frame's height.
     */
    public void initBeeData() {
        this.directionX = new int[]{-1, 1, 1};
        this.directionY = new int[]{-1, 1, -1};
        this.flipFlagsLeft = new int[]{0, 1, 0};
        this.flipFlagsRight = new int[]{0, 1, 1};

        this.xPositions = new float[]{-this.bitmaps[0].getHeight() / 2f, this.width, (this.width - this.bitmaps[0].getHeight()) * 0.122f};
        this.xOffsets = new float[]{this.width, 0f, this.width - this.bitmaps[0].getHeight() * 0.56f};
        this.yPositions = new float[]{(this.height - this.bitmaps[0].getHeight()) * 0.88f, -this.bitmaps[0].getHeight() / 2f, -this.bitmaps[0].getHeight() / 2f};
        this.yOffsets = new float[]{this.height, (this.height - this.bitmaps[0].getHeight()) * 0.468f, -this.bitmaps[0].getHeight() / 2f};
        this.speeds = new float[]{60f, 60f, 75f, 75f};
        this.flipDeltas = new int[]{0, 0, -1, 1};

        if (this.beeTypes != null) {
            this.beeTypes.clear();
        }

        this.beeTypes = new ArrayList<>(4);

        int i = 0;
        while (true) {
            if (i >= this.directionY.length) {
                break;
            }

            BeeSpawn data = new BeeSpawn();

            data.flipX = this.flipFlagsLeft[i];
            data.flipY = this.flipFlagsRight[i];
            data.direction = this.directionY[i];
            data.gravity = this.flipDeltas[i];
            data.startX = this.xPositions[i];
            data.startY = this.yPositions[i];
            data.angle = this.speeds[i];
            this.beeTypes.add(data);

            i++;
        }
    }

    @Override
    public void recycleBitmaps() {
        if (this.bitmaps != null) {
            for (Bitmap bitmap : this.bitmaps) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Picks a random spawn type and rerolls once if it matches the last one, so a repeat is less
     * likely but still possible. With scale 1 and an angle of 60, vx is 45 × cos 60 = 22.5 and vy
     * is -10 × sin 60 ≈ -8.66. vy is negative so the bee rises on a downward y axis. The flip
     * flags then negate either component, so type 1 moves at (-22.5, 8.66).
     */
    public void spawnBee() {
        int idx = this.random.nextInt(this.beeTypes.size());

        if (idx == this.lastIndex) {
            idx = this.random.nextInt(this.beeTypes.size());
        }

        this.lastIndex = idx;

        BeeSpawn data = this.beeTypes.get(idx);

        float angleDeg = data.angle;
        float angleRad = (float) Math.toRadians(angleDeg);

        float baseSpeedX = 45.0f * this.scaleX;
        float baseSpeedY = 10.0f * this.scaleY;

        BeeSprite bee = new BeeSprite();

        float speedX = (float) (baseSpeedX * Math.cos(angleRad));
        float speedY = (float) (baseSpeedY * Math.sin(angleRad) * -1d);

        bee.velocityX = speedX;
        bee.velocityY = speedY;

        // Gravity is scaled by screen height; type 2 has a gravity of -1, which gives an
        // acceleration of -scaleY and bends its path upward.
        bee.accelerationY = data.gravity * this.scaleY;

        BeeSprite.frames = this.bitmaps;

        bee.direction = data.direction;

        int size = this.bitmaps[0].getWidth();

        if (data.flipX == 1f) {
            bee.velocityX = -bee.velocityX;
        }

        if (data.flipY == 1f) {
            bee.velocityY = -bee.velocityY;
        }

        bee.paint = this.paint;

        bee.bounds = new RectF(data.startX, data.startY, data.startX + size, data.startY + size);

        this.entities.add(bee);
    }

    @Override
    public void drawOverlay(float t, Canvas c) {
    }

    @Override
    public void initialize() {
        if (this.initialized.compareAndSet(false, true)) {
            Resources res = this.context.getResources();

            this.entities = new ArrayList<>();
            this.matrix = new Matrix();
            this.random = new Random();

            this.scaleX = this.width / 544f;
            this.scaleY = this.height / 320f;

            this.paint = new Paint();

            this.bitmaps = new Bitmap[2];

            // Both frames are decoded at 20% of the screen height, for example 64 by 64 on a
            // 320-high screen.
            int scaledSize = (int) (this.height * 0.2);

            this.bitmaps[0] = BitmapLoader.decodeScaled(res, R.drawable.bee1, scaledSize, scaledSize);
            this.bitmaps[1] = BitmapLoader.decodeScaled(res, R.drawable.bee2, scaledSize, scaledSize);

            initBeeData();

            // The hive is 20% of the width by 54% of the height, near the right edge. On a 544 by
            // 320 screen it spans x 413.44 to 522.24 and y 58.88 to 231.68.
            float hiveHeight = this.height * 0.54f;

            float hiveWidth = this.width * 0.2f;
            float hiveLeft = (this.width - hiveWidth) * 0.95f;
            float hiveTop = (this.height - hiveHeight) * 0.4f;
            this.hiveRect = new RectF(hiveLeft, hiveTop, hiveLeft + hiveWidth, hiveTop + hiveHeight);

            spawnBee();
        }
    }

    @Override
    public void update(float deltaTime) {
        // Once crashed is set, the list is emptied every frame and nothing moves; a missing list
        // also marks the scene as crashed.
        if (this.crashed) {
            if (this.entities != null) {
                this.entities.clear();
            }
        } else {
            if (this.entities == null) {
                this.crashed = true;
                return;
            }

            // Runs only when onTick asked for it, so off-screen checks and spawning follow the
            // slow clock and not every frame.
            if (this.needsCleanup) {
                for (int i = 0; i < this.entities.size(); i++) {
                    BeeSprite bee = this.entities.get(i);

                    float screenWidth = this.width;
                    float screenHeight = this.height;

                    // A bee counts as gone only when it lies entirely outside the screen. After a
                    // removal, i is stepped back so that the element shifted into its slot is
                    // still checked.
                    if (bee.bounds.right < 0 || bee.bounds.left > screenWidth ||
                            bee.bounds.top > screenHeight || bee.bounds.bottom < 0) {
                        this.entities.remove(i);
                        i--;
                    }
                }

                if (this.entities.size() < this.minBees) {
                    spawnBee();
                }

                this.needsCleanup = false;
            }

            ArrayList<TouchPoint> touches;
            MultiPurposeHandler host;

            if (this.driver == null) {
                touches = this.input.getTouchPoints();
                host = this.host;

                // Pick up the first bee touched by a pointer going down.
                for (TouchPoint tp : touches) {
                    for (int j = 0; j < this.entities.size(); j++) {
                        BeeSprite bee = this.entities.get(j);

                        // Only a pointer-down inside a bee's bounds picks the bee up. Its motion
                        // is zeroed, it leaves the free list, and the touch is copied so that
                        // later frames follow the same pointer id.
                        if (bee.bounds.contains(tp.x, tp.y) && tp.action == 0) {
                            this.driver = this.entities.get(j);
                            this.driver.velocityX = 0f;
                            this.driver.velocityY = 0f;
                            this.driver.accelerationY = 0f;

                            this.entities.remove(j);

                            this.touchPoint = new TouchPoint();
                            this.touchPoint.pointerId = tp.pointerId;
                            this.touchPoint.x = tp.x;
                            this.touchPoint.y = tp.y;
                            this.touchPoint.action = tp.action;

                            // Picking up a bee cancels the owner's countdown timer, if one is
                            // running, and clears it.
                            if (host != null) {
                                Bee_Houses_Numbers bee_houses_numbers = (Bee_Houses_Numbers) host.owner;
                                int n = Bee_Houses_Numbers.defaultValue;
                                CountDownTimer timer = bee_houses_numbers.countDownTimer;
                                if (timer != null) {
                                    timer.cancel();
                                    bee_houses_numbers.countDownTimer = null;
                                }
                            }

                            // handled carries the inner break out to the touch loop and is reset
                            // at once, so the next frame starts clear.
                            this.handled = true;
                            break;
                        }
                    }

                    if (this.handled) {
                        this.handled = false;
                        break;
                    }
                }
            } else {
                touches = this.input.getTouchPoints();
                host = this.host;
                // Drag the held bee and report whether it was dropped on the hive.
                for (TouchPoint tp : touches) {
                    if (tp.pointerId != this.touchPoint.pointerId) {
                        continue;
                    }

                    // Action 2 recentres the bee on the pointer using the frame size. For example,
                    // a 64-pixel frame at (100, 200) gives bounds from 68 to 132 across and from
                    // 168 to 232 down.
                    if (tp.action == 2) {
                        this.driver.bounds.top = tp.y - BeeSprite.frames[0].getHeight() / 2f;
                        this.driver.bounds.bottom = tp.y + BeeSprite.frames[0].getHeight() / 2f;
                        this.driver.bounds.left = tp.x - BeeSprite.frames[0].getWidth() / 2f;
                        this.driver.bounds.right = tp.x + BeeSprite.frames[0].getWidth() / 2f;
                    } else if (tp.action == 1) {
                        // Action 1 ends the drag. A release inside the hive posts
                        // NumberAnimationTask with 0 to the UI thread, and any other release posts
                        // 1. In both cases driver is cleared without returning the bee to the free
                        // list, so the bee disappears.
                        if (this.hiveRect.contains(tp.x, tp.y)) {
                            if (host != null) {
                                ((Bee_Houses_Numbers) host.owner).runOnUiThread(new NumberAnimationTask(host, 0));
                            }

                            this.driver = null;
                            break;
                        } else {
                            if (host != null) {
                                ((Bee_Houses_Numbers) host.owner).runOnUiThread(new NumberAnimationTask(host, 1));
                            }

                            this.driver = null;
                            break;
                        }
                    }
                }
            }

            // velocityY gains accelerationY × deltaTime, then the bounds move by velocity ×
            // deltaTime; with a vy of -8.66 and a deltaTime of 0.5, a bee rises 4.33.
            for (BeeSprite bee : this.entities) {
                bee.velocityX = 0.0f * deltaTime + bee.velocityX;
                bee.velocityY += bee.accelerationY * deltaTime;

                bee.bounds.offset(bee.velocityX * deltaTime, bee.velocityY * deltaTime);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            for (BeeSprite bee : this.entities) {
                bee.draw(canvas, this.matrix);
            }

            if (this.driver != null) {
                this.driver.draw(canvas, this.matrix);
            }
        } catch (Exception e) {
            // Any drawing failure stops the scene through crashed. When a host is present, the
            // error text is also sent with code 3 to the owner's UI thread.
            String errorMessage;
            this.crashed = true;

            if (this.host != null) {
                errorMessage = "Crash + class name " + BeeView.class.getSimpleName() +
                        "line 536" + " Error::" + e.toString();
                ((Bee_Houses_Numbers) this.host.owner).runOnUiThread(
                        new DispatchRunnable2(3, this.host, errorMessage, false));
            }
        }
    }

    public BeeView(Context context, GameSettings input, float width, float height) {
        super(context, input, width, height);
    }
}
