/*
 * Passes each of the three standard view constructors straight to AppCompatImageView and adds no
 * state or behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The AppCompat image view the app's custom image views extend. */
public class StyledImageView extends AppCompatImageView {
    public StyledImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so subclasses declared in XML rely on it.
     */
    public StyledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
