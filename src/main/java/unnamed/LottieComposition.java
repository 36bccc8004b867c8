/*
 * Holds the data of a parsed animation: frame range and rate, bounds, layers, precompositions,
 * image assets, fonts and characters. It also collects warnings, both logging and keeping them.
 * The fields are public and filled in from outside. getImages lazily rescales image assets
 * whenever the display scale differs from the scale recorded at the last call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class LottieComposition {
   public final PerformanceMonitor performance = new PerformanceMonitor();
   public final HashSet warnings = new HashSet();
   public TrackerRegistry performanceTracker;
   public Rect bounds;
   public float startFrame;
   public float endFrame;
   public float frameRate;
   public int lastLayerIndex = 0;
   public HashMap precomps;
   public HashMap images;
   public ArrayList fonts;
   public ArrayList layers;
   public HashMap layerMap;
   public CharacterMap characters;
   public float scale;
   public boolean hasDashes;

   /**
    * Warnings go to the logger every time, but the HashSet keeps each distinct text only once.
    */
   public final void addWarning(String warning) {
      ErrorLogger.warning(warning);
      this.warnings.add(warning);
   }

   public final float getDurationMs() {
      // Duration is frames divided by rate, in milliseconds, truncated through a long. For
      // example, start 0, end 90 and rate 30 give 3000. With equal start and end and a zero rate
      // the NaN becomes 0.
      return (long)((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
   }

   public final Map getImages() {
      float currentScale = ListUtils.dpScale();
      // Assets are rebuilt only when the current dp scale differs from the stored one; otherwise
      // the map is returned as is.
      if (currentScale != this.scale) {
         Iterator iterator = this.images.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            HashMap imageMap = this.images;
            String key = (String)entry.getKey();
            ImageAsset asset = (ImageAsset)entry.getValue();
            // The factor is old scale over new scale. With a stored scale of 1.0 and a current
            // scale of 2.0, a 200x100 asset becomes 100x50.
            float factor = this.scale;
            factor /= currentScale;
            int width = (int)(asset.width * factor);
            int height = (int)(asset.height * factor);
            ImageAsset scaled = new ImageAsset(width, height, asset.id, asset.fileName, asset.dirName);
            Bitmap bitmap = asset.bitmap;
            if (bitmap != null) {
               // Only assets that already hold a bitmap get a filtered, scaled copy; the others
               // just receive the new dimensions.
               scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }

            // Replacing the value of an existing key is not a structural change to the HashMap, so
            // the entry iterator stays valid.
            imageMap.put(key, scaled);
         }
      }

      // Recording the new scale makes the next call at the same density skip the rescale loop.
      this.scale = currentScale;
      return this.images;
   }

   public final FontInfo findFont(String name) {
      // Linear, case-insensitive search in list order; the first match wins, and null is returned
      // when no font matches.
      int size = this.fonts.size();

      for(int index = 0; index < size; ++index) {
         FontInfo font = (FontInfo)this.fonts.get(index);
         String fontName = font.name;
         // a stored name may end with a stray carriage return
         if (fontName.equalsIgnoreCase(name) || fontName.endsWith("\r") && fontName.substring(0, fontName.length() - 1).equalsIgnoreCase(name)) {
            return font;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      // Each layer describes itself with a tab prefix, and the results are concatenated under a
      // fixed header.
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      Iterator iterator = this.layers.iterator();

      while(iterator.hasNext()) {
         builder.append(((Layer)iterator.next()).describe("\t"));
      }

      return builder.toString();
   }
}
