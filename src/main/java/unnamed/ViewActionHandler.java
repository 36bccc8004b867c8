/*
 * Contract for a handler identified by a type and a name. It records input events and answers four
 * kinds of signal requests, each returning a ResultHolder: by context, by context with a view and
 * activity, from a cache, and for a labelled click on a target view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface ViewActionHandler {
    int getType();
    String getName();
    void recordInputEvent(InputEvent event);
    ResultHolder requestSignals(Context context);
    ResultHolder requestViewSignals(Context context, View view, Activity activity);
    ResultHolder requestCachedSignals();
    ResultHolder requestClickSignals(Context context, String label, View targetView);
}
