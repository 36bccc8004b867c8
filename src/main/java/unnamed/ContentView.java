package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list shown inside a drop-down popup (DismissiblePopup.getContentView()). While a hover
 * change is still to be resolved ({@code pendingState}), drawable state updates wait; the pending
 * task clears it and then asks for the update.
 */
public class ContentView extends ListView {
    public Runnable pendingState;

    public ContentView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (pendingState != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
