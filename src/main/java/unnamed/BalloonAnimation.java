/*
 * Runs a balloon-popping animation layer. initialize loads eleven coloured balloon bitmaps and
 * four pop frames sized to the screen, then places forty balloons at random depths. update moves
 * balloons upward, drops those that leave the screen, and turns the first touched balloon into a
 * popping sprite. draw paints both lists and advances each pop's frame counter. initialize must
 * run before update or draw, because the lists, bitmaps and matrix are only created there;
 * requestClear only sets a flag that the next update acts on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class BalloonAnimation
    extends AnimationLayer
{
  public Random random;
  public float scale;
  public ArrayList balloons;
  public ArrayList poppingBalloons;
  public Bitmap[] balloonBitmaps;
  public float screenWidth;
  public float screenHeight;
  public int balloonSize;
  public Bitmap[] frameBitmaps;
  public boolean clearRequested;
  /**
   * Set and reset within one pass of update's touch loop, only to break out after a pop.
   */
  public boolean popRequested;
  /**
   * One matrix is shared by every bitmap drawn, and setTranslate resets it each time.
   */
  public Matrix matrix;

  @Override
  public final void recycleBitmaps()
  {
    Bitmap[] balloonBitmaps = this.balloonBitmaps;
    if (balloonBitmaps != null) {
      for (Bitmap bitmap : balloonBitmaps) {
        if (bitmap != null) {
          bitmap.recycle();
        }
      }

      // The frame bitmaps are checked inside the balloon-array check, so before initialize neither
      // array is touched.
      Bitmap[] frameBitmaps = this.frameBitmaps;
      if (frameBitmaps != null) {
        for (Bitmap bitmap : frameBitmaps) {
          if (bitmap != null) {
            bitmap.recycle();
          }
        }
      }
    }
  }

  @Override
  public final void initialize()
  {
    Resources resources;
    // Only the first call sees false and swaps in true, so resources load once and later calls
    // return at once.
    if(this.initialized.compareAndSet(false, true)) {
      resources = this.context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      float widthScale = (float)metrics.widthPixels / 544.0F;
      float heightScale = (float)metrics.heightPixels / 320.0F;
      this.random = new Random();
      // Scale is the smaller of the two ratios to 544 by 320. For example, 1920 by 1080 gives
      // min(3.53, 3.375) = 3.375, so balloonSize is (int)(80 × 3.375) = 270.
      this.scale = Math.min(widthScale, heightScale);
      this.balloons = new ArrayList();
      this.poppingBalloons = new ArrayList();
      this.screenWidth = (float)metrics.widthPixels;
      this.screenHeight = (float)metrics.heightPixels;
      this.balloonSize = (int)(80.0F * this.scale);
      this.balloonBitmaps = new Bitmap[11];
      this.balloonBitmaps[0] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_black, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[1] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_blue, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[2] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_brown, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[3] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_orange, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[4] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_green, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[5] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_grey, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[6] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_pink, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[7] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_purple, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[8] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_red, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[9] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_white, this.balloonSize, this.balloonSize);
      this.balloonBitmaps[10] = BitmapLoader.load(resources, R.drawable.ic_balloon_blus_yellow, this.balloonSize, this.balloonSize);
      this.matrix = new Matrix();

      for(int count = 0; count < 40; ++count) {
        BalloonSprite balloon = new BalloonSprite();
        balloon.swaySpeed = 30.0F;
        int index = this.random.nextInt(this.balloonBitmaps.length);
        Bitmap bitmap = this.balloonBitmaps[index];
        // The random left edge is nudged so the balloon fits. With width 1920 and a 270 by 270
        // bitmap, 1800 overflows and becomes 1530, while 100 is at or below balloonSize and moves
        // to 100 + 270 + 270 = 640.
        int left = this.random.nextInt((int)this.screenWidth);
        if ((float)(left + bitmap.getWidth()) > this.screenWidth) {
          left -= bitmap.getWidth();
        } else if (left <= this.balloonSize) {
          left = left + bitmap.getHeight() + this.balloonSize;
        }

        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the bitmap when it is drawn.
        balloon.paint = new Paint(2);
        // Balloons start below the screen at a random depth
        float depth = (this.random.nextFloat() + 0.18F) * 5.0F;
        // Depth runs from 0.9 to just under 5.9 screen heights, and the box starts 0.2 of the
        // bitmap height above that line. With height 1080, depth 2 and a 270-pixel bitmap, top is
        // 2160 − 54 = 2106.
        float top = this.screenHeight * depth - (float)bitmap.getHeight() * 0.2F;
        float bottom = this.screenHeight * depth + (float)bitmap.getHeight() * 0.8F;
        balloon.bounds = new RectF((float)left, top, (float)(left + bitmap.getWidth()), bottom);
        balloon.bitmap = bitmap;
        // update replaces this starting velocity with baseVelocity every time it runs.
        balloon.velocity = 30.0F * this.scale;
        balloon.baseVelocity = 150.0F * this.scale;

        this.balloons.add(balloon);
      }

      int frameSize = this.balloonSize;
      this.frameBitmaps = new Bitmap[4];
      this.frameBitmaps[0] = BitmapLoader.load(resources, R.drawable.balloon_frame_1, frameSize, frameSize);
      this.frameBitmaps[1] = BitmapLoader.load(resources, R.drawable.balloon_frame_2, frameSize, frameSize);
      this.frameBitmaps[2] = BitmapLoader.load(resources, R.drawable.balloon_frame_3, frameSize, frameSize);
      this.frameBitmaps[3] = BitmapLoader.load(resources, R.drawable.balloon_frame_4, frameSize, frameSize);
    }

  }

  @Override
  public final void draw(Canvas canvas)
  {
    // CLEAR mode wipes the whole canvas to transparent before each frame, whatever colour is
    // passed.
    canvas.drawColor(218103808, PorterDuff.Mode.CLEAR);
    Iterable items = (Iterable)this.balloons;
    Iterator iterator = items.iterator();

    while(iterator.hasNext()) {
      BalloonSprite balloon = (BalloonSprite)iterator.next();
      Matrix matrix = this.matrix;
      matrix.setTranslate(balloon.getBounds().left, balloon.getBounds().top);
      Bitmap bitmap = balloon.bitmap;

      // Recycled bitmaps are skipped
      if(!bitmap.isRecycled()) {
        canvas.drawBitmap(balloon.bitmap, matrix, balloon.paint);
      }
    }

    items = (Iterable)this.poppingBalloons;
    iterator = items.iterator();

    while(iterator.hasNext()) {
      PoppingBalloon popping = (PoppingBalloon)iterator.next();
      Matrix matrix = this.matrix;
      RectF bounds = popping.bounds;
      matrix.setTranslate(bounds.left, bounds.top);
      // The counter advances here in draw, so each of the four frames shows for five draws. At 20
      // the last frame shows once more, the counter resets, and done lets the next update remove
      // the pop.
      int frame = popping.frame;
      Bitmap frameBitmap;
      if (frame < 5) {
        popping.frame = frame + 1;
        frameBitmap = popping.getFrames()[0];
      } else if (frame < 10) {
        popping.frame = frame + 1;
        frameBitmap = popping.getFrames()[1];
      } else if (frame < 15) {
        popping.frame = frame + 1;
        frameBitmap = popping.getFrames()[2];
      } else if (frame < 20) {
        popping.frame = frame + 1;
        frameBitmap = popping.getFrames()[3];
      } else {
        popping.frame = 0;
        popping.done = true;
        frameBitmap = popping.getFrames()[3];
      }

      canvas.drawBitmap(frameBitmap, matrix, (Paint)null);
    }

  }

  @Override
  public final void drawOverlay(float deltaTime, Canvas canvas)
  {
  }

  @Override
  public final void onPause()
  {
  }

  @Override
  public final void onTouch(GameEvent event)
  {
  }

  @Override
  public final void requestClear()
  {
    this.clearRequested = true;
  }

  @Override
  public final void update(float delta)
  {
    // Clearing empties only the live balloons, so popping ones keep animating; this update also
    // skips touches and movement.
    if(this.clearRequested) {
      this.balloons.clear();
      this.clearRequested = false;
      return;
    }

    Iterable touchPoints = (Iterable)this.settings.getTouchPoints();
    Iterator touchIterator = touchPoints.iterator();

    // Only the first balloon hit in this frame is popped
    while(touchIterator.hasNext()) {
      TouchPoint touch = (TouchPoint)touchIterator.next();
      int index = 0;

      while(index < this.balloons.size()) {
        // Only touches of kind 0 can pop, and each is tested against balloons in list order.
        if(touch.kind != 0 || !((BalloonSprite)this.balloons.get(index)).bounds.contains(touch.x, touch.y)) {
          ++index;
          continue;
        }

        RectF hitBounds = ((BalloonSprite)this.balloons.get(index)).bounds;
        PoppingBalloon popping = new PoppingBalloon();
        popping.swaySpeed = 30.0F;
        popping.frames = this.frameBitmaps;
        // The bounds are copied so the pop keeps its own box after the balloon is removed.
        popping.bounds = new RectF(hitBounds.left, hitBounds.top, hitBounds.right, hitBounds.bottom);
        popping.verticalOffset = 0.0F;
        this.poppingBalloons.add(popping);
        this.balloons.remove(index);
        this.popRequested = true;
        break;
      }

      // The flag ends the touch loop after one pop and is reset at once, so the next update starts
      // clear.
      if(this.popRequested) {
        this.popRequested = false;
        break;
      }
    }

    int x = 0;

    while(x < this.balloons.size()) {
      BalloonSprite balloon = (BalloonSprite)this.balloons.get(x);
      float width = this.screenWidth;
      balloon.getBounds().centerY();
      balloon.getBounds().height();
      // Velocity is reset to baseVelocity and the step added is zero, so balloons rise a constant
      // baseVelocity × delta, e.g. 300 × 0.016 = 4.8 pixels at scale 2.
      balloon.velocity = balloon.baseVelocity;
      // A balloon is kept while it overlaps the screen horizontally and its bottom is not above
      // the top, so balloons still below the screen stay.
      if (!(balloon.getBounds().right < 0.0F) && !(balloon.getBounds().left > width) && !(balloon.getBounds().bottom < 0.0F)) {
        float step = 0.0F * delta;
        balloon.velocity = balloon.velocity + step;
        float sway = balloon.sway;
        // Past ±7 the sway speed flips to ∓20, so sway swings back and forth around zero.
        if (sway > 7.0F) {
          balloon.swaySpeed = -20.0F;
        } else if (sway < -7.0F) {
          balloon.swaySpeed = 20.0F;
        }

        float fade = balloon.fade;
        if (fade < 1.0F) {
          balloon.fade = 1.0F * delta + fade;
        } else {
          balloon.fade = 1.0F;
        }

        balloon.sway = balloon.swaySpeed * delta + sway;
        // A negative y offset moves the box up, since canvas y grows downward.
        balloon.getBounds().offset(step, -(balloon.velocity * delta));
      } else {
        // Balloons that left the screen are dropped
        this.balloons.remove(x);
        // Stepping back after a removal stops the next balloon, now shifted into this index, from
        // being skipped.
        --x;
      }
      ++x;
    }

    for(x = 0; x < this.poppingBalloons.size(); ++x) {
      PoppingBalloon popping = (PoppingBalloon)this.poppingBalloons.get(x);
      if (!popping.done) {
        float step = 0.0F * delta;
        // With a zero step the offset stays 0, so a popping balloon holds its place while its
        // frames play.
        float offset = popping.verticalOffset = popping.verticalOffset + step;
        float sway = popping.sway;
        if (sway > 7.0F) {
          popping.swaySpeed = -20.0F;
        } else if (sway < -7.0F) {
          popping.swaySpeed = 20.0F;
        }

        float fade = popping.fade;
        if (fade < 1.0F) {
          popping.fade = 1.0F * delta + fade;
        } else {
          popping.fade = 1.0F;
        }

        popping.sway = popping.swaySpeed * delta + sway;
        popping.bounds.offset(step, -(offset * delta));
      } else {
        // Pops that draw has marked done are removed here, stepping back the index in the same
        // way.
        this.poppingBalloons.remove(x);
        --x;
      }
    }
  }

  public BalloonAnimation(Context context, GameSettings settings, float width, float height) {
    super(context, settings, width, height);
  }
}
