/*
 * A mutable holder pairing a Button with its label text. Both fields start null.
 */
package unnamed;

import android.widget.Button;

public final class LabeledButton {
    public Button button;
    public String label;
}
