package unnamed;

import android.widget.TextView;

/** A text view, as a text-watching helper holds it. */
public class TextViewWrapper {
    public final TextView view;

    public TextViewWrapper(TextView view) {
        this.view = view;
    }
}
