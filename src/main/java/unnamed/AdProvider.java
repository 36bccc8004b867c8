/*
 * Contract for an ad source that builds ad views in three ways, forwards input events and reports
 * its options, type and name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdProvider {
    AdView createView(Context context, View view, Activity activity);

    AdView createFor(Context context, String adName, View view);

    AdView createBanner(Context context);

    void onInput(InputEvent inputEvent);

    AdOptions getOptions();

    int getType();

    String getName();
}
