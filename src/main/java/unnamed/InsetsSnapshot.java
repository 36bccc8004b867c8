/*
 * Wraps one WindowInsetsCompat and builds an InsetsImpl over the same insets; equals and hashCode
 * both defer to the wrapped insets, so snapshots of equal insets match as map keys.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window insets a view received (a WindowInsetsCompat); equal when the insets are. */
public class InsetsSnapshot {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-snapshot argument fails instanceof and yields false.
        return other instanceof InsetsSnapshot && insets.equals(((InsetsSnapshot) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
