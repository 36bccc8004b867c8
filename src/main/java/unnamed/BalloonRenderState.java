/*
 * Runs the balloon scene in three calls: initialize loads the scaled bitmaps once and asks for a
 * fresh flight, update handles taps, moves the balloons and refills the sky, and draw paints
 * balloons and burst frames. The balloons and colors lists stay index-aligned; each add or remove
 * touches both. Burst animations are marked done in draw and dropped in update. A burst posts the
 * confetti step to the screen's UI thread and, on the tenth burst, the win; recycleBitmaps frees
 * every loaded bitmap.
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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * The scene of the colour balloons game (Color_Balloon, drawn by Balloon_Render): balloons of the
 * app's eleven colours rise from below the screen. A tapped balloon bursts; the screen names its
 * colour and throws confetti where it was (DispatchRunnable2 kind 4 through the listener). After
 * {@link #POPS_TO_WIN} bursts the round is won. While {@code paused} is set (the screen sets it
 * when it pauses or starts a game), the next frame starts a fresh flight of balloons.
 */
public final class BalloonRenderState extends AnimationLayer {
    /** Bursts that win a round. */
    public static final int POPS_TO_WIN = 10;
    /** Balloons in the air at once. */
    public static final int BALLOONS_IN_AIR = 6;

    /**
     * Indexed by the colour index kept in colors, so the order here is the colour order the
     * listener receives.
     */
    private static final int[] BALLOON_DRAWABLES = {
            R.drawable.ic_balloon_blus_black, R.drawable.ic_balloon_blus_blue, R.drawable.ic_balloon_blus_brown,
            R.drawable.ic_balloon_blus_orange, R.drawable.ic_balloon_blus_green, R.drawable.ic_balloon_blus_grey,
            R.drawable.ic_balloon_blus_pink, R.drawable.ic_balloon_blus_purple, R.drawable.ic_balloon_blus_red,
            R.drawable.ic_balloon_blus_white, R.drawable.ic_balloon_blus_yellow};

    /** Balloons in the air (BalloonSprite); colours holds the colour index of each, in the same order. */
    public ArrayList balloons;
    public final ArrayList<Integer> colors = new ArrayList<>();
    public final ArrayList<PoppingBalloon> popping = new ArrayList<>();
    /** A tap burst a balloon in this frame. */
    public boolean exploded;
    /** The round is won; no balloon rises until the next game. */
    public boolean finished;
    /** A fresh flight is wanted (set by the screen). */
    public volatile boolean paused;
    public DrawingListener listener;
    public int pops;

    public Bitmap[] balloonBitmaps;
    public Bitmap[] frameBitmaps;
    public Random random;
    public Matrix matrix;
    public int balloonSize;
    public float scale;

    public BalloonRenderState(Context context, GameSettings settings, float width, float height) {
        super(context, settings, width, height);
    }

    @Override
    public void initialize() {
        if (initialized.compareAndSet(false, true)) {
            Resources resources = context.getResources();
            if (width <= 0 || height <= 0) {
                width = resources.getDisplayMetrics().widthPixels;
                height = resources.getDisplayMetrics().heightPixels;
            }
            random = new Random();
            matrix = new Matrix();
            // Scales from a 544 by 320 layout, keeping the tighter side: a 1088 by 960 view gives
            // min(2, 3) = 2, so balloonSize is 160 pixels.
            scale = Math.min(width / 544.0f, height / 320.0f);
            balloonSize = (int) (80.0f * scale);
            balloonBitmaps = new Bitmap[BALLOON_DRAWABLES.length];
            for (int i = 0; i < BALLOON_DRAWABLES.length; i++) {
                balloonBitmaps[i] = BitmapLoader.load(resources, BALLOON_DRAWABLES[i], balloonSize, balloonSize);
            }
            frameBitmaps = new Bitmap[]{
                    BitmapLoader.load(resources, R.drawable.balloon_frame_1, balloonSize, balloonSize),
                    BitmapLoader.load(resources, R.drawable.balloon_frame_2, balloonSize, balloonSize),
                    BitmapLoader.load(resources, R.drawable.balloon_frame_3, balloonSize, balloonSize),
                    BitmapLoader.load(resources, R.drawable.balloon_frame_4, balloonSize, balloonSize)};
            // Balloons is created only when missing.
            if (balloons == null) {
                balloons = new ArrayList();
            }
            // Makes the first update start a fresh flight instead of drawing nothing.
            paused = true;
        }
    }

    /** A new flight: no balloon, no burst, nothing won yet. */
    private void restart() {
        balloons.clear();
        colors.clear();
        popping.clear();
        pops = 0;
        finished = false;
        exploded = false;
    }

    private void addBalloon() {
        int colour = random.nextInt(balloonBitmaps.length);
        Bitmap bitmap = balloonBitmaps[colour];
        BalloonSprite balloon = new BalloonSprite();
        // Max keeps the bound at least 1 when the view is narrower than a balloon, since nextInt
        // throws on zero or less.
        int left = random.nextInt(Math.max(1, (int) width - bitmap.getWidth()));
        // Starts each balloon below the screen, between height and 1.5 times height, so balloons
        // enter staggered.
        float top = height + random.nextFloat() * height * 0.5f;
        balloon.bounds = new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
        balloon.bitmap = bitmap;
        balloon.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Rising speed is 60 to 119 layout units per second; at scale 2 that is 120 to 238 pixels
        // per second.
        balloon.baseVelocity = (60.0f + random.nextInt(60)) * scale;
        balloon.velocity = balloon.baseVelocity;
        balloon.swaySpeed = 20.0f;
        balloons.add(balloon);
        colors.add(colour);
    }

    @Override
    public void update(float delta) {
        if (balloonBitmaps == null) {
            return;
        }
        // Paused is volatile because the screen sets it from its own thread; clearing it first
        // means one request gives one restart.
        if (paused) {
            paused = false;
            restart();
        }
        ArrayList<TouchPoint> touches = settings.getTouchPoints();
        for (TouchPoint touch : touches) {
            // Taps are ignored once the round is won, and only a touch-down can burst.
            if (touch.action != TouchPoint.DOWN || finished) {
                continue;
            }
            // Searches from the end because later balloons are drawn on top, so the top balloon
            // under the finger bursts.
            for (int i = balloons.size() - 1; i >= 0; i--) {
                BalloonSprite balloon = (BalloonSprite) balloons.get(i);
                if (balloon.bounds.contains(touch.x, touch.y)) {
                    burst(i);
                    exploded = true;
                    break;
                }
            }
            // At most one balloon bursts per frame; the remaining touches of this frame are
            // dropped.
            if (exploded) {
                exploded = false;
                break;
            }
        }
        for (int i = 0; i < balloons.size(); i++) {
            BalloonSprite balloon = (BalloonSprite) balloons.get(i);
            // Sway swings between about -7 and 7 at 20 units per second; the side drift is half
            // that, 10 pixels per second, so a balloon wanders about 7 pixels each way.
            if (balloon.sway > 7.0f) {
                balloon.swaySpeed = -20.0f;
            } else if (balloon.sway < -7.0f) {
                balloon.swaySpeed = 20.0f;
            }
            balloon.sway += balloon.swaySpeed * delta;
            balloon.bounds.offset(balloon.swaySpeed * delta * 0.5f, -balloon.velocity * delta);
            if (balloon.bounds.bottom < 0.0f) {
                // Removes from both lists at the same index and steps i back so the next balloon
                // is not skipped.
                balloons.remove(i);
                colors.remove(i);
                i--;
            }
        }
        for (int i = 0; i < popping.size(); i++) {
            if (popping.get(i).done) {
                popping.remove(i);
                i--;
            }
        }
        // Refills to six balloons after each frame; once finished, the remaining balloons just
        // float off.
        while (!finished && balloons.size() < BALLOONS_IN_AIR) {
            addBalloon();
        }
    }

    private void burst(int index) {
        BalloonSprite balloon = (BalloonSprite) balloons.remove(index);
        int colour = colors.remove(index);
        PoppingBalloon pop = new PoppingBalloon();
        pop.frames = frameBitmaps;
        // Copies the bounds so the burst keeps the balloon's place after the balloon is dropped.
        pop.bounds = new RectF(balloon.bounds);
        popping.add(pop);
        pops++;
        final DrawingListener host = listener;
        if (host == null || !(host.target instanceof Color_Balloon)) {
            return;
        }
        final Color_Balloon game = (Color_Balloon) host.target;
        // Gets its own copy of the bounds, since it runs later on the UI thread.
        game.runOnUiThread(new DispatchRunnable2(4, host, new BalloonData(new RectF(balloon.bounds), colour), false));
        // Finished stops taps and refills at once on this thread; the win itself is posted to the
        // UI thread after the confetti step.
        if (pops >= POPS_TO_WIN) {
            finished = true;
            game.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    win(game);
                }
            });
        }
    }

    /** The win: the celebration is made ready and the praise and win sounds play (MultiCallbackListener kind 8 shows it, then the ad and the next game). */
    private static void win(Color_Balloon game) {
        if (game.isFinishing() || game.isDestroyed()) {
            return;
        }
        game.lottieView = new LottieAnimationView(game);
        game.lottieView.setTag(game.lottieViewKey);
        ImageLoader.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, game.lottieView);
        game.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
        game.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(AppConstants.CELEBRATION_ANIMATIONS.length)]);
        int[] praise = LocaleUtils.getPraiseSounds(game);
        SoundManager.getInstance().play(game, praise[RandomUtils.nextInt(praise.length)], R.raw.win_kids,
                new MultiCallbackListener(8, game));
    }

    @Override
    public void draw(Canvas canvas) {
        // Clears the canvas to transparent so the previous frame does not remain.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Draw can run before initialize has made the list.
        if (balloons == null) {
            return;
        }
        for (Object item : balloons) {
            BalloonSprite balloon = (BalloonSprite) item;
            // Skips bitmaps already freed by recycleBitmaps.
            if (balloon.bitmap != null && !balloon.bitmap.isRecycled()) {
                matrix.setTranslate(balloon.bounds.left, balloon.bounds.top);
                canvas.drawBitmap(balloon.bitmap, matrix, balloon.paint);
            }
        }
        for (PoppingBalloon pop : popping) {
            Bitmap[] frames = pop.frames;
            if (frames == null || frames.length == 0) {
                pop.done = true;
                continue;
            }
            // Each burst frame is shown for five draws; with four frames a burst lasts 20 draws
            // and is then marked done for update to remove.
            int step = pop.frame / 5;
            if (step >= frames.length) {
                pop.done = true;
                continue;
            }
            pop.frame++;
            Bitmap frame = frames[step];
            if (frame != null && !frame.isRecycled()) {
                matrix.setTranslate(pop.bounds.left, pop.bounds.top);
                canvas.drawBitmap(frame, matrix, null);
            }
        }
    }

    @Override
    public void recycleBitmaps() {
        recycle(balloonBitmaps);
        recycle(frameBitmaps);
    }

    private static void recycle(Bitmap[] bitmaps) {
        // Null arrays and null entries are skipped.
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }
}
