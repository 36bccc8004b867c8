package unnamed;

import android.graphics.PorterDuff;
import android.widget.PopupWindow;

/**
 * Hears a popup closing. Kind 0 (DrawingFragment's size popup): the dimming of the colour panel's
 * background is taken off again.
 */
public class OnDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public OnDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        if (kind == 0) {
            DrawingFragment fragment = (DrawingFragment) target;
            if (fragment.colorBackgroundImage != null) {
                fragment.colorBackgroundImage.setColorFilter(0, PorterDuff.Mode.SCREEN);
            }
        }
    }
}
