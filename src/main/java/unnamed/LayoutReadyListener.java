package unnamed;

import android.view.ViewTreeObserver;

import com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel;

/**
 * Runs once when a screen's views are laid out, then stops listening. Kind 3 (Drawing_Pixel):
 * the first colour swatch, the pen's starting colour, is shown as the selected one.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutReadyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 3) {
            return;
        }
        Drawing_Pixel activity = (Drawing_Pixel) target;
        activity.getColor1View().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!activity.isFinishing()) {
            activity.selectColorView(activity.getColor1View().getId());
        }
    }
}
