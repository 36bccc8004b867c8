/*
 * Runs a first start outside a test runner, inside a Robolectric AndroidSandbox. It builds a
 * configuration from one map, sets up application state from the given manifest and APK paths,
 * then starts the splash. It then follows each newly started screen, idling the paused main looper
 * and saving a PNG screenshot of each one. On the start screen it clicks Start. The loop ends when
 * a screen starts nothing within 10 s of app time.
 */
package com.prisavan.learnarabic.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs inside the sandbox class loader (see RoboMain): starts the launcher and goes on as a user
 * does on first start (splash, start screen, Start, main menu), saving a screenshot of each screen.
 */
public class AppRun implements Runnable {
  private final AndroidSandbox sandbox;
  private final Path manifest;
  private final Path apk;
  private final File outDir;

  public AppRun(AndroidSandbox sandbox, Path manifest, Path apk, String outDir) {
    this.sandbox = sandbox;
    this.manifest = manifest;
    this.apk = apk;
    this.outDir = new File(outDir);
  }

  @Override
  public void run() {
    // Code that loads classes through the thread's context loader then finds the sandbox's
    // classes.
    Thread.currentThread().setContextClassLoader(sandbox.getRobolectricClassLoader());
    // Keys are the configuration types and values the chosen modes. The anonymous Configuration
    // answers get, keySet and map from this one map.
    Map<Class<?>, Object> m = new HashMap<>();
    m.put(ConscryptMode.Mode.class, ConscryptMode.Mode.OFF);
    m.put(LooperMode.Mode.class, LooperMode.Mode.PAUSED);
    m.put(LazyApplication.LazyLoad.class, LazyApplication.LazyLoad.OFF);
    // Native graphics mode makes drawing into a Bitmap produce real pixels for the screenshots.
    m.put(GraphicsMode.Mode.class, GraphicsMode.Mode.NATIVE);
    m.put(SQLiteMode.Mode.class, SQLiteMode.Mode.NATIVE);
    // The SDK level is taken from the sandbox itself, so the configuration matches it.
    m.put(Config.class, new Config.Builder().setSdk(sandbox.getSdk().getApiLevel()).build());
    ConfigurationStrategy.Configuration cfg =
        new ConfigurationStrategy.Configuration() {
          @Override public <T> T get(Class<T> c) { return c.cast(m.get(c)); }
          @Override public Collection<Class<?>> keySet() { return m.keySet(); }
          @Override public Map<Class<?>, Object> map() { return m; }
        };
    // No separate resource or asset directories and no libraries: resources come from the APK.
    AndroidManifest appManifest =
        new AndroidManifest(manifest, null, null, List.of(), "com.prisavan.learnarabic", apk);
    // The configuration is registered first; then the application state is set up from the same
    // cfg.
    sandbox.updateConfigurationRegistry(cfg);
    sandbox.getTestEnvironment().setUpApplicationState("robomain", cfg, appManifest);
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));

    Activity screen = Robolectric.buildActivity(com.prisavan.learnarabic.BabyGamesSplashActivity.class).setup().get();
    int step = 1;
    while (screen != null) {
      // Half a second of app time lets the screen settle before it is drawn.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      // Steps count from 1, so the splash is step 1 and the start screen step 2.
      shot(screen, step++);
      if (screen instanceof com.prisavan.learnarabic.Start_Screen.Start_Screen) {
        // On the start screen only, Start is clicked directly, as a user would go on.
        screen.findViewById(com.prisavan.learnarabic.R.id.start).performClick();
      }
      Intent next = null;
      for (int i = 0; i < 100 && next == null; i++) { // up to 10 s of the app's time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next = shadowOf(screen).getNextStartedActivity();
      }
      // A null screen ends the loop after the last screenshot.
      screen = next == null ? null : start(next);
    }
  }

  private static Activity start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(c, intent).setup().get();
    } catch (ClassNotFoundException e) {
      // A class name that cannot be loaded ends the run with an unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  private void shot(Activity screen, int step) {
    View root = screen.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either side
    // is 0.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    // For example, step 2 on the start screen writes "2-Start_Screen.png".
    File out = new File(outDir, step + "-" + screen.getClass().getSimpleName() + ".png");
    // Creates the output directory if it is absent.
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    System.out.println("Screen " + step + ": " + screen.getClass().getName() + ", screenshot " + out.getAbsolutePath());
  }
}
