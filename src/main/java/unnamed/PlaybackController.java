/*
 * PlaybackController declares a component that checks and dispatches items, initialises with a
 * context, applies state through a callback, handles events, toggles a session and can stop.
 */
package unnamed;

import android.content.Context;

public interface PlaybackController {
    boolean canHandle(gm1 item);

    void applyState(rm1 callback);

    void initialize(Context context, dm1 menu);

    boolean isRunning();

    boolean handleEvent(ur2 subMenu);

    void setSessionActive(dm1 menu, boolean active);

    void stop();

    boolean shouldDispatch(gm1 item);
}
