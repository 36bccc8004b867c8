/*
 * Adds no behaviour: each of the three standard constructors passes straight to AppCompatTextView,
 * so subclasses can still be built in code or inflated from layout XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The AppCompat text view the app's custom text views extend. */
public class PrefixTextView extends AppCompatTextView {
    public PrefixTextView(Context context) {
        super(context);
    }

    public PrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
