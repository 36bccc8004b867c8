package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a screen's blocking layer. Kind 2 (memory game): the layer swallows every
 * touch while it is shown, so nothing under it can be tapped.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
