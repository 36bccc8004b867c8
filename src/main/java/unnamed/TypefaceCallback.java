/*
 * Font-load callback whose kind chooses the target type. Kind 0 treats the target as a Chip and
 * refreshes its text and layout when a font arrives, and it ignores failures. Any other kind
 * treats the target as a TextLayoutHelper: it marks the text size dirty and, if the delegate
 * reference still yields a ChipBackgroundDrawable, tells it that the text size changed and redraws
 * it.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallback extends Checks {
   public final int kind; public final Object target;

   private void noOp(int value) {}

   @Override
   public void onFontRetrievalFailed(int reason) {
      switch (this.kind) {
         case 0:
            break;
         default:
            TextLayoutHelper helper = (TextLayoutHelper)this.target;
            helper.textSizeDirty = true;
            ChipBackgroundDrawable drawable = (ChipBackgroundDrawable)helper.delegateReference.get();
            if (drawable != null) {
               drawable.onTextSizeChange();
               drawable.invalidateSelf();
            }
      }
   }

   @Override
   public void onFontRetrieved(Typeface typeface, boolean synchronous) {
      switch (this.kind) {
         case 0:
            Chip chip = (Chip)target;
            ChipBackgroundDrawable drawable = chip.x;
            // If shouldDrawText is true, the drawable's chipText is applied; otherwise the chip's
            // current text is set again, followed by a relayout and a redraw.
            chip.setText(drawable.shouldDrawText ? drawable.chipText : ((Chip)target).getText());
            chip.requestLayout();
            chip.invalidate();
            break;
         default:
            // Only fonts delivered asynchronously trigger the refresh; synchronous deliveries
            // change nothing here.
            if (!synchronous) {
               TextLayoutHelper helper = (TextLayoutHelper)this.target;
               helper.textSizeDirty = true;
               ChipBackgroundDrawable delegate = (ChipBackgroundDrawable)helper.delegateReference.get();
               if (delegate != null) {
                  delegate.onTextSizeChange();
                  delegate.invalidateSelf();
               }
            }
      }
   }

   public TypefaceCallback(int id, Object textInputEditText) {
      super();
      this.kind = id;
      this.target = textInputEditText;
   }
}
