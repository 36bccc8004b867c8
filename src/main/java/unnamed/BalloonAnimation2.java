/*
 * Runs a balloon-popping overlay in which a tick counter schedules balloons and each drawOverlay
 * frame does the rest. In each frame it spawns any pending balloon near the bottom edge with a
 * random colour bitmap, tests down-touches against balloon bounds, moves the surviving balloons
 * upward with a swinging tilt, drops those that left the screen and redraws the rest on a cleared
 * canvas. initialize must run before drawing, because it sizes everything from the display and
 * builds the parallel bitmaps and colors lists that spawning indexes together. Pops are reported
 * to the hosting Animals_Balloon activity through activityRef, which plays a sound and keeps its
 * own pop count.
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
import android.util.DisplayMetrics;

import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public final class BalloonAnimation2 extends AnimationLayer {

  public Random random;

  public int tickCount;
  public float scale;
  public boolean spawnPending;

  public ArrayList colors;
  public ArrayList balloons;

  public int balloonTypeCount;
  public int poppedCount;
  public int targetPops;

  public boolean clearPending;
  public boolean paused;
  public boolean finished;
  public boolean removedThisFrame;

  public Matrix matrix;

  public float screenWidth;
  public float screenHeight;

  public int balloonSize;
  public int bitmapSize;

  /**
   * Balloon bitmaps
   * 0:black | 1:blue | 2:brown | 3:orange | 4:green
   * | 5:grey | 6:pink | 7:purple | 8:red | 9:white
   * | 10:yellow
   */
  public Bitmap[] bitmaps;
  public ComponentDispatcher activityRef;

  public BalloonAnimation2(Context context, GameSettings settings, float width, float height) {
    super(context, settings, width, height);
  }

  @Override
  public void onTick() {
    // With tickCount starting at 0, the first two calls raise it to 1 and 2, and the third finds
    // it above 1, so a spawn is flagged on every third tick and the count restarts at 0.
    if (tickCount > 1) {
      spawnPending = true;
      tickCount = 0;
    } else {
      tickCount++;
    }
  }

  @Override
  public void onTouch(GameEvent event) {

  }

  @Override
  public void update(float secondsPerFrame) {

  }

  @Override
  public void requestClear() {
    clearPending = true;
  }

  @Override
  public void initialize() {
    // Only the call that flips the flag from false to true runs the setup, so later calls to
    // initialize change nothing.
    if (initialized.compareAndSet(false, true)) {

      DisplayMetrics metrics = context.getResources().getDisplayMetrics();

      int designWidth = 544;
      int designHeight = 320;

      float widthScale = (float) metrics.widthPixels / designWidth;
      float heightScale = (float) metrics.heightPixels / designHeight;

      random = new Random();
      // Taking the smaller of the two ratios against the 544x320 design size keeps balloons in
      // proportion. For example, a 1088x960 screen gives ratios 2 and 3, so scale is 2, balloons
      // are 160 px and icons are 100 px.
      scale = Math.min(widthScale, heightScale);

      colors = new ArrayList();
      balloons = new ArrayList();

      screenWidth = metrics.widthPixels;
      screenHeight = metrics.heightPixels;

      balloonSize = (int) (80.0F * scale);
      bitmapSize = (int) (50.0F * scale);
      matrix = new Matrix();

      // initBitmap reads bitmapSize and random, so both must be set before this call.
      initBitmap(balloonSize, balloonSize);
    }
  }

  @Override
  public void recycleBitmaps() {
    if (bitmaps != null) {
      for (Bitmap bmp : bitmaps) {
        if (bmp != null)
          bmp.recycle();
      }
    }
  }

  @Override
  public void drawOverlay(float delta, Canvas canvas) {
    // A pending clear empties the list and the canvas and ends the frame without spawning or touch
    // handling; resetting the flag means only one frame is skipped.
    if (clearPending) {
      balloons.clear();
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      clearPending = false;
      return;
    }
    /*
     * add balloons
     */
    if (spawnPending) {

      ComponentDispatcher dispatcher = activityRef;
      // Posts a UiTask with code 11 to the activity's UI thread; nothing is posted while no
      // activity is attached.
      if (dispatcher != null)
        ((Animals_Balloon) dispatcher.target).runOnUiThread(new UiTask(11, dispatcher));
      spawnPending = false;
      RectHolder balloon = new RectHolder();
      int fallSpeed = 30;
      balloon.tilt = 0.0f;
      balloon.tiltSpeed = fallSpeed;
      // The same random index selects both the bitmap and its entry in colors, so both lists must
      // be in the same order and colors must be at least as long as bitmaps.
      int index = random.nextInt(bitmaps.length);
      Bitmap bmp = bitmaps[index];
      int colorValue = (int) colors.get(index);

      // x is pulled back by one bitmap width if the balloon would overrun the right edge, or
      // pushed right when it starts within balloonSize of the left. With width 1000 and a 160 px
      // bitmap, x=900 becomes 740 and x=50 becomes 370 (50+160+160).
      int x = random.nextInt((int) screenWidth);
      if ((float) (bmp.getWidth() + x) > screenWidth) {
        x -= bmp.getWidth();
      } else if (x <= balloonSize) {
        x += (bmp.getHeight() + balloonSize);
      }
      balloon.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
      balloon.index = colorValue;
      // The rect starts with 20% of the bitmap above the bottom edge and 80% below it, so balloons
      // rise into view from off-screen.
      balloon.bounds = new RectF(x, screenHeight - (float) bmp.getHeight() * 0.2f, x + (float) bmp.getWidth(),
          screenHeight + ((float) bmp.getHeight() * 0.8f));
      balloon.bitmap = bmp;
      // Speeds are multiplied by delta when a balloon moves; fastSpeed, twice the base, is used
      // while the balloon is still near the bottom.
      balloon.speed = fallSpeed * scale;
      balloon.fastSpeed = balloon.speed * 2.0f;
      balloon.baseSpeed = balloon.speed;

      balloons.add(balloon);
    }
    /*
     * check for touched balloons
     */
    ArrayList touchPointer = settings.getTouchPoints();
    int touchCount = touchPointer.size();
    for (int t = 0; t < touchCount; t++) {
      TouchPoint pointer = (TouchPoint) touchPointer.get(t);
      // Only touch points with action 0 are tested, and the inner loop breaks at the first balloon
      // that contains the point, so one touch pops at most one balloon.
      if (pointer.action == 0) {
        for (int n = 0; n < balloons.size(); n++) {
          RectHolder balloon = ((RectHolder) balloons.get(n));
          if (balloon.bounds.contains(pointer.x, pointer.y)) {
            ComponentDispatcher dispatcher = activityRef;
            if (dispatcher != null) {
              Animals_Balloon activity = (Animals_Balloon) dispatcher.target;
              SoundManager.getInstance().play(activity, AppConstants.soundResource(balloon.index));
              // popCount lives on the activity and keeps counting across frames. The tenth pop
              // flags the render screen to clear and posts a RectTask with a copy of the bounds;
              // every other pop posts a DispatchRunnable3 carrying the balloon itself.
              int pops = ++activity.popCount;
              int itemIndex = balloon.index;
              if (pops == 10) {
                RectF popRect = new RectF(balloon.bounds);
                activity.renderScreen.clearPending = true;
                activity.runOnUiThread(new RectTask(dispatcher, popRect, itemIndex, 1));
              } else {
                activity.runOnUiThread(new DispatchRunnable3(2, dispatcher, balloon, false));
              }
            }
            // poppedCount also counts pops made while no activity is attached. Once it reaches
            // targetPops, the canvas is cleared and the frame ends before balloons are moved or
            // drawn.
            poppedCount++;
            balloons.remove(n);
            removedThisFrame = true;
            if (poppedCount >= targetPops) {
              canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
              return;
            }
            break;
          }
        }
      }

      // Breaking out after the first touch that removed a balloon limits each frame to at most one
      // pop.
      if (removedThisFrame) {
        removedThisFrame = false;
        break;
      }
    }
    /*
     * move the balloons up and drop those that left the screen
     */
    for (int n = 0; n < balloons.size(); n++) {
      RectHolder balloon = (RectHolder) balloons.get(n);
      float counterForceX = 0, counterForceY = 0;
      float screenWidth = this.screenWidth;
      float screenHeight = this.screenHeight;
      // While the centre is within one balloon height of the bottom, the balloon moves at
      // fastSpeed; after that it returns to baseSpeed.
      if (balloon.bounds.centerY() > screenHeight - balloon.bounds.height())
        balloon.speed = balloon.fastSpeed;
      else
        balloon.speed = balloon.baseSpeed;

      RectF balloonRect = balloon.bounds;
      // A balloon lying wholly outside the screen is removed, and n is decremented so the element
      // that shifted into slot n is not skipped.
      if (balloonRect.right < 0 ||
          balloonRect.left > screenWidth ||
          balloonRect.top > screenHeight ||
          balloonRect.bottom < 0) {
        balloons.remove(n);
        n--;
      } else {
        RectHolder balloonUpdate = (RectHolder) balloons.get(n);
        // Because delta is multiplied by zero, counterForceX is always 0, speed stays unchanged
        // and the balloon moves straight up by speed times delta.
        counterForceX = delta * 0.0F;
        counterForceY = balloonUpdate.speed + counterForceX;
        balloonUpdate.speed = counterForceY;

        // Once tilt passes 7 or -7, tiltSpeed flips to 20 in the opposite direction, so the tilt
        // swings back and forth; it starts at 30 from the spawn code.
        if (balloonUpdate.tilt > 7.0f)
          balloonUpdate.tiltSpeed = -20.0f;
        else if (balloonUpdate.tilt < -7.0f)
          balloonUpdate.tiltSpeed = 20.0f;

        // fadeIn grows by delta each frame until it reaches 1, then stays at 1.
        balloonUpdate.fadeIn = (balloonUpdate.fadeIn < 1.0f) ? balloonUpdate.fadeIn + 1.0f * delta : 1.0f;
        balloonUpdate.tilt = balloonUpdate.tilt + balloonUpdate.tiltSpeed * delta;
        balloonUpdate.bounds.offset(counterForceX, -(counterForceY * delta));
      }
    }

    // Any exception thrown while clearing or drawing is caught and logged, so a bad frame does not
    // propagate out of drawOverlay.
    try {
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      for (Object balloon : balloons) {
        ((RectHolder) balloon).draw(canvas, matrix);
      }
    } catch (Exception e) {
      ErrorLogger2.log(e, new StringBuilder(""), "here");
    }
  }

  @Override
  public void draw(Canvas canvas) {

  }

  /**
   * Load the individual bitmaps at the current size
   */
  public void initBitmap(int width, int height) {
    int b = balloonTypeCount;

    int arrayWidth = AppConstants.itemCount();
    if (colors == null) {
      colors = new ArrayList();
    } else {
      colors.clear();
    }

    // Builds the candidate indices 0 to itemCount-1, stopping early if LocaleUtils reports its
    // loop limit; the shared loop counter is then reset to 0.
    ArrayList arrayList = new ArrayList(arrayWidth);
    for (int i = 0; i < arrayWidth && !LocaleUtils.loopLimitReached(); i++) {
      arrayList.add(i);
    }
    LocaleUtils.loopCounter = 0;

    // Random candidates are drawn until b are collected, and those whose sound resource is 0 are
    // skipped. Nothing removes a drawn candidate, so the same item can appear more than once.
    while (colors.size() < b) {
      int color = (int) ImageLoader.randomElement(arrayList, random);
      if (AppConstants.soundResource(color) == 0) {
        continue;
      }

      colors.add(color);
    }

    bitmaps = new Bitmap[b];

    bitmaps[0] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_black, width, height);
    bitmaps[1] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_blue, width, height);
    bitmaps[2] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_brown, width, height);
    bitmaps[3] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_orange, width, height);
    bitmaps[4] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_green, width, height);
    bitmaps[5] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_grey, width, height);
    bitmaps[6] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_pink, width, height);
    bitmaps[7] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_purple, width, height);
    bitmaps[8] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_red, width, height);
    bitmaps[9] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_white, width, height);
    bitmaps[10] = BitmapLoader.decodeScaled(context.getResources(), R.drawable.ic_balloon_blus_yellow, width, height);

    int iconSize = bitmapSize;
    Resources resources = context.getResources();
    if (random == null) {
      random = new Random();
    }

    // Each balloon bitmap gets its item's icon drawn a quarter of the icon's size in from the
    // top-left, and the icon is recycled afterwards. A null or immutable icon returns at once,
    // leaving the remaining balloons without icons.
    for (int i = 0; i < b; i++) {
      int iconResId = AppConstants.iconResource((int) colors.get(i));
      Bitmap icon = BitmapLoader.decodeScaled(resources, iconResId, iconSize, iconSize);
      if (icon == null || !icon.isMutable())
        return;

      Canvas canvas = new Canvas(bitmaps[i]);
      canvas.drawBitmap(icon, icon.getWidth() / 4f, icon.getHeight() / 4f, null);
      icon.recycle();
    }
  }
}
