/*
 * Runs a balloon-popping letter game as a drawing layer: balloons that carry a letter rise from
 * the bottom of the view, and touching one scores, costs a point or ends the round through the
 * Alphabet_Balloon activity. initialize sets up scaling, eleven coloured balloon bitmaps and the
 * pool of letter choices, and it does this once. onTick raises spawnPending on every third call,
 * and each drawOverlay frame then spawns at most one balloon, handles touches, moves and culls
 * balloons, and redraws them. requestClear and resetChoices let the activity wipe the balloons or
 * change the target letter, and resetChoices does nothing until initialize has run. Each balloon
 * owns a private bitmap copy, which is recycled when the balloon is popped, leaves the view or is
 * cleared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public final class BalloonGameScene extends AnimationLayer {

    /**
     * Side of each balloon bitmap and of its hit box in pixels, which is 80 times scale.
     */
    public int balloonSize;
    /**
     * Letter indexes a new balloon may carry; resetChoices rebuilds the list with the target
     * letter first and fills it to five entries unless the loop limit stops it.
     */
    public ArrayList<Integer> choices;
    public ArrayList<Balloon> balloons;
    /**
     * Eleven colour bitmaps indexed by colour slot; the slot also picks the fill and outline
     * colours of the letter.
     */
    public Bitmap[] bitmaps;
    public Random random;
    public Matrix matrix;

    /**
     * Uniform factor that fits a 544 by 320 layout inside the screen; it uses the smaller of the
     * two axis ratios so nothing is cut off.
     */
    public float scale;
    public float screenWidth;
    public float screenHeight;
    public int bitmapSize;
    /**
     * onTick sets spawnPending and the next frame consumes it; popRequested limits touch handling
     * to one pop per frame; clearRequested holds a requestClear until the next drawOverlay frame.
     */
    public boolean spawnPending, popRequested, clearRequested;

    /**
     * Index of the letter the player must pop, or -1 for none.
     */
    public int initialIndex;
    public int popCount, maxPops;
    public int spawnCounter;
    /**
     * Counts balloons spawned since the last forced target balloon.
     */
    public int consecutiveHits;

    public MultiTypeCallback listener;

    public BalloonGameScene(Context ctx, GameSettings settings, float explosionScale, float ambientScale) {
        super(ctx, settings, explosionScale, ambientScale);
    }

    @Override
    public final void recycleBitmaps() {
        if (balloons != null) {
            for (int i = 0; i < balloons.size(); i++) {
                if (balloons.get(i) != null && balloons.get(i).bitmap != null) {
                    balloons.get(i).bitmap.recycle();
                    balloons.get(i).bitmap = null;
                }
            }
        }
        if (bitmaps != null) {
            for (Bitmap b : bitmaps) {
                if (b != null) b.recycle();
            }
        }
    }

    @Override
    public final void requestClear() {
        this.clearRequested = true;
    }

    @Override
    public final void initialize() {
        // compareAndSet lets setup run at most once.
        if (!initialized.compareAndSet(false, true)) return;

        if (choices == null) choices = new ArrayList<>();

        Context context = this.context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Worked example: a 1080 by 1920 screen gives scaleX 1080/544 ≈ 1.985 and scaleY 1920/320
        // = 6, so scale is about 1.985 and balloons are (int)(1.985 × 80) = 158 pixels.
        float scaleX = metrics.widthPixels / 544.0f;
        float scaleY = metrics.heightPixels / 320.0f;

        random = new Random();
        scale = Math.min(scaleX, scaleY);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        balloons = new ArrayList<>();

        balloonSize = bitmapSize = (int) (scale * 80.0f);
        // Slots are filled out of colour order; the slot number, not the drawable, is what later
        // picks the letter colours.
        if (bitmaps == null) {
            bitmaps = new Bitmap[11];
            bitmaps[1] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_white, bitmapSize, bitmapSize);
            bitmaps[9] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_blue, bitmapSize, bitmapSize);
            bitmaps[0] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_yellow, bitmapSize, bitmapSize);
            bitmaps[2] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_red, bitmapSize, bitmapSize);
            bitmaps[8] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_brown, bitmapSize, bitmapSize);
            bitmaps[6] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_green, bitmapSize, bitmapSize);
            bitmaps[7] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_orange, bitmapSize, bitmapSize);
            bitmaps[4] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_pink, bitmapSize, bitmapSize);
            bitmaps[5] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_grey, bitmapSize, bitmapSize);
            bitmaps[3] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_purple, bitmapSize, bitmapSize);
            bitmaps[10] = BitmapLoader.load(context.getResources(), R.drawable.ic_balloon_blus_black, bitmapSize, bitmapSize);
        }
        matrix = new Matrix();

        // Runs last because resetChoices needs balloons to exist and the initialized flag to be
        // set.
        resetChoices(initialIndex, maxPops);
    }

    @Override
    public final void drawOverlay(float dt, Canvas canvas) {

        // A pending clear blanks the canvas, drops any queued spawn, frees every balloon copy and
        // skips the rest of this frame.
        if (clearRequested) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            spawnPending = false;
            for (int i = 0; i < balloons.size(); i++) {
                if (balloons.get(i).bitmap != null) {
                    balloons.get(i).bitmap.recycle();
                    balloons.get(i).bitmap = null;
                }
            }
            balloons.clear();
            clearRequested = false;
            return;
        }

        // Spawning one balloon: tell the activity on the UI thread, fall back to the screen size
        // if the view is unmeasured, pick a colour and a letter, then paint the letter onto a
        // private copy of the colour bitmap.
        if (spawnPending && bitmaps != null && bitmaps.length != 0) {
            if (listener != null) {
                ((GameActivityRef) listener.target).activity.runOnUiThread(new BalloonUiTask(listener, 1));
            }
            spawnPending = false;
            if (this.viewWidth <= 0) {
                this.viewWidth = screenWidth;
            }
            if (this.viewHeight <= 0) {
                this.viewHeight = screenHeight;
            }

            int index = random.nextInt(bitmaps.length);
            Bitmap balloonBmp = bitmaps[index];
            // The random pick can already be the target letter, since choices contains it.
            int choiceIndex = choices.get(random.nextInt(choices.size()));
            // Every third balloon carries the target letter.
            if (initialIndex != -1 && consecutiveHits == 2) {
                choiceIndex = initialIndex;
                consecutiveHits = 0;
            } else {
                consecutiveHits++;
            }

            // Only the first character of the letter label is painted.
            String letterCode = LetterData.getLetterLabel(choiceIndex).substring(0, 1);

            float w = balloonSize, h = balloonSize;
            float left = viewWidth;
            // The start x keeps the balloon inside the view; with width 1080 and size 158, x =
            // 1000 overflows and becomes 842, and x = 100 lies within one size of the left edge
            // and becomes 416.
            float x = random.nextInt((int) left);
            if (x + w > left) {
                x -= w;
            } else if (x <= w) {
                x += 2 * w;
            }
            // The balloon starts with only its top fifth above the bottom edge and then rises into
            // view.
            float y = viewHeight - 0.2f * h;

            RectF rect = new RectF(x, y, x + h, viewHeight + 0.8f * w);
            // Drawing on a mutable copy leaves the shared colour bitmap blank for later balloons.
            Bitmap bmpCopy = balloonBmp.copy(balloonBmp.getConfig(), true);
            Canvas bc = new Canvas(bmpCopy);

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.parseColor(LetterData.getColorHex(index)));
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(bitmapSize / 2.0f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setShadowLayer(2f, 2, 2, Color.BLACK);

            float cx = bmpCopy.getWidth() * 0.5f, cy = bmpCopy.getHeight() * 0.5f;
            // Shifting the baseline by half of ascent plus descent centres the glyph vertically.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) * 0.5f;
            bc.drawText(letterCode, cx, baseline, textPaint);

            // A second stroke pass, in the slot's outline colour, draws an edge around the filled
            // letter.
            Paint borderPaint = new Paint(textPaint);
            borderPaint.setStyle(Paint.Style.STROKE);
            String strokeColor = index >= 11 ? "0" : LetterData.textColorHexCodes[index];
            borderPaint.setColor(Color.parseColor(strokeColor));
            borderPaint.setStrokeWidth(2.0f);
            bc.drawText(letterCode, cx, baseline, borderPaint);

            Balloon balloon = new Balloon();
            balloon.tilt = 0.0f;
            balloon.tiltSpeed = 30.0f;
            balloon.index = choiceIndex;
            balloon.bitmap = bmpCopy;
            balloon.paint = textPaint;
            balloon.bounds = rect;
            // Rise speed is 30 units times scale normally and 60 while the balloon is near the
            // bottom; with scale 2 that gives 60 and 120 per unit of dt.
            final float spd = 30.0f * scale;

            float startSpeed = scale * 60.0f;
            balloon.speed = spd;
            balloon.fastSpeed = startSpeed;
            balloon.baseSpeed = spd;

            balloons.add(balloon);
        }

        // The first kind-0 touch that lands inside a balloon pops it, and popRequested then breaks
        // the outer loop so each frame pops at most one balloon.
        ArrayList<TouchPoint> touchPoints = settings.getTouchPoints();

        for (TouchPoint src : touchPoints) {
            for (int i = 0; i < balloons.size(); i++) {
                if (src.kind == 0) {
                    Balloon b = balloons.get(i);
                    if (b.bounds.contains(src.x, src.y)) {
                        if (listener != null) {
                            Balloon hit = balloons.get(i);
                            GameActivityRef holder = (GameActivityRef) listener.target;
                            Alphabet_Balloon activity = holder.activity;
                            int target = activity.letterIndex;
                            int hitIndex = hit.index;
                            // A matching pop raises the activity's correctCount; a wrong pop
                            // lowers it by one if it is above zero and plays the burst sound.
                            if (target == hitIndex) {
                                activity.correctCount++;
                            }
                            int correct = activity.correctCount;
                            // Five correct pops finish the round.
                            if (correct == 5 && target == hitIndex) {
                                RectF bounds = new RectF(hit.bounds);
                                // Progress for this letter is saved, then the scene is asked to
                                // clear and the reward task runs on the UI thread with a copy of
                                // the balloon's bounds.
                                TaggedHolder tracker = AppContainer.get(holder.activity).getLanguageDao();
                                LocalizedActivity base = holder.activity;
                                tracker.updateProgress(base.progressId, hit.index, base);
                                int letter = hit.index;
                                Alphabet_Balloon current = holder.activity;
                                current.screen.requestClear();
                                current.runOnUiThread(new BalloonRewardTask(listener, bounds, letter, 0));
                            } else if (target == hitIndex) {
                                activity.runOnUiThread(new TypedTask(2, listener, hit, false));
                            } else {
                                if (correct > 0) {
                                    correct--;
                                    activity.correctCount = correct;
                                    activity.runOnUiThread(new BalloonUiTask(listener, 0));
                                }
                                SoundManager.getInstance().play(holder.activity, R.raw.ballon_boom);
                            }
                        }
                        // Each touched balloon is recycled and removed whatever the outcome, even
                        // with no listener.
                        balloons.get(i).bitmap.recycle();
                        balloons.get(i).bitmap = null;
                        balloons.remove(i);
                        // Reaching maxPops blanks the canvas and ends the frame without moving or
                        // drawing the remaining balloons.
                        if (++popCount >= maxPops) {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            return;
                        }
                        popRequested = true;
                        break;
                    }
                }
            }
            if (popRequested) {
                popRequested = false;
                break;
            }
        }

        // Balloons whose centre is within one height of the bottom use fastSpeed and the others
        // use baseSpeed; a balloon wholly outside the view is freed and removed, and i steps back
        // so the next balloon is not skipped.
        for (int i = 0; i < balloons.size(); i++) {
            Balloon balloon = balloons.get(i);
            float limitation = viewWidth;
            float vh = viewHeight;
            if (balloon.bounds.centerY() > vh - balloon.bounds.height()) {
                balloon.speed = balloon.fastSpeed;
            } else {
                balloon.speed = balloon.baseSpeed;
            }
            RectF rect = balloon.bounds;
            if (rect.right < 0 || rect.left > limitation || rect.top > vh || rect.bottom < 0) {
                balloon.bitmap.recycle();
                balloon.bitmap = null;
                balloons.remove(i);
                i--;
            } else {
                Balloon b = balloons.get(i);
                float val = b.speed + 0.0f * dt;
                b.speed = val;
                // Tilt swings between about -7 and 7 degrees, because past either limit its speed
                // flips to 20 degrees per unit dt in the other direction.
                if (b.tilt > 7.0f) {
                    b.tiltSpeed = -20.0f;
                } else if (b.tilt < -7.0f) {
                    b.tiltSpeed = 20.0f;
                }
                if (b.scale < 1.0f) {
                    b.scale += 1.0f * dt;
                } else {
                    b.scale = 1.0f;
                }
                b.tilt += b.tiltSpeed * dt;
                // Moves the balloon up by speed times dt, with no sideways movement.
                b.bounds.offset(0 * dt, -(val * dt));
            }
        }

        // Each frame clears the whole canvas, then draws every live balloon translated to its
        // top-left and rotated by tilt and scaled about its centre.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (Balloon b : balloons) {
            Matrix m = matrix;
            if (b.bitmap != null && !b.bitmap.isRecycled()) {
                m.setTranslate(b.bounds.left, b.bounds.top);
                m.postRotate(b.tilt, b.bounds.centerX(), b.bounds.centerY());
                m.postScale(b.scale, b.scale, b.bounds.centerX(), b.bounds.centerY());
                canvas.drawBitmap(b.bitmap, m, b.paint);
            } else {
                // A recycled bitmap is dropped instead of drawn.
                if (b.bitmap != null) {
                    b.bitmap = null;
                }
            }
        }
    }

    @Override
    public final void onTick() {
        // The counter goes 0, 1, 2, and at 2 it raises spawnPending and restarts, so every third
        // call queues a spawn.
        if (spawnCounter > 1) {
            spawnPending = true;
            spawnCounter = 0;
        } else {
            spawnCounter++;
        }
    }

    @Override
    public final void onResize(float newHeight) {
    }

    @Override
    public final void onTouch(GameEvent event) {
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
    }

    /**
     * Resets popCount, stores the target and maxPops, and rebuilds choices: letter indexes
     * 0..total-1 go into a temporary list, stopping early if the loop limit trips, then the target
     * is moved out first and random picks fill choices up to five. initialIndex must lie within
     * that list.
     */
    public final void resetChoices(int initialIndex, int maxPops) {
        if (balloons == null) return;
        if (!initialized.get()) return;

        this.maxPops = maxPops;
        popCount = 0;

        final int total = LetterData.getWordCount();
        this.initialIndex = initialIndex;
        if (random == null) random = new Random();

        ArrayList<Integer> temp = new ArrayList<>(total);
        if (choices == null) {
            choices = new ArrayList<>();
        } else {
            choices.clear();
        }

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < total; i++) {
            if (LocaleUtils.loopLimitReached()) break;
            temp.add(i);
        }

        // remove(int) removes by position, and since temp holds 0..total-1 in order, the position
        // equals the letter index.
        choices.add(temp.remove(initialIndex));

        LocaleUtils.loopCounter = 0;
        while (choices.size() < 5) {
            if (LocaleUtils.loopLimitReached()) break;
            choices.add((Integer) ImageLoader.pickRandom(temp, random));
        }
        temp.clear();
    }

}
