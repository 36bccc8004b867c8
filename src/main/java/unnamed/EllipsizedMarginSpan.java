/*
 * Reserves no margin width, and moves the canvas only when the line holding start is the layout's
 * last line and has ellipsized characters.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * {@link android.text.style.LeadingMarginSpan} that shifts the last line of a layout by the
 * ellipsis offset when that line is ellipsized.
 */
public final class EllipsizedMarginSpan implements LeadingMarginSpan {

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint paint, int x,
                                  int dir, int top, int baseline, int bot,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Without a layout or a paint there is nothing to measure, so drawing is left as it is.
        if (layout == null || paint == null) return;
        int line = layout.getLineForOffset(start);
        if (line != layout.getLineCount() - 1) return;
        DiagnosticsLevel level = Diagnostics.level;
        if (layout.getEllipsisCount(line) > 0) {
            float ellipsisStart = ThreadChecker.getEllipsisStart(layout, line, paint);
            // The shift is the ellipsis start plus the ellipsis width, so 120 plus 18 gives a 138
            // pixel translation; a total of zero skips the translate.
            float pxOffset = ellipsisStart + ThreadChecker.getEllipsisWidth(layout, line, paint);
            if (pxOffset == 0) return;
            // The translation is not undone here.
            c.translate(pxOffset, 0);
        }
    }
}
