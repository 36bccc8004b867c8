package unnamed;

import android.os.Build;
import android.view.View;

/** Holds a view's AutofillId (value), or null where autofill is missing (before API 26). */
public final class AutofillIdHolder {
    public final Object value;

    public AutofillIdHolder(Object value) {
        this.value = value;
    }

    /** The holder of the view's AutofillId; null before API 26. */
    public static AutofillIdHolder of(View view) {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        return new AutofillIdHolder(view.getAutofillId());
    }
}
