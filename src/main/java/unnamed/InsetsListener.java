package unnamed;

import android.view.View;

/** Told the window insets a view receives; returns the insets to pass on. */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
