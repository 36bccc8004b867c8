/*
 * Abstract base marking its subclasses as Android Spannable text, adding no members of its own.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}
