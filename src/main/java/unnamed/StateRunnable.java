/*
 * Runnable that forwards one player state to the owner's listener. Action 0 reports playing, 1
 * reports paused, and any other value reports ended.
 */
package unnamed;

public final class StateRunnable implements Runnable {
    public final int action;
    public final PlayerOwner owner;

    public StateRunnable(PlayerOwner playerOwner, int i) {
        this.action = i;
        this.owner = playerOwner;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not at construction, so a listener set or
        // cleared later is honoured. With no listener each case does nothing.
        int i = this.action;
        PlayerOwner playerOwner = this.owner;
        switch (i) {
            case 0:
                PlayerListener playerListener = playerOwner.listener;
                if (playerListener != null) {
                    // startNotified makes onStarted fire only for the first action 0; later ones
                    // call onPlaying alone.
                    if (!playerOwner.startNotified) {
                        playerListener.onStarted();
                        playerOwner.startNotified = true;
                    }
                    playerOwner.listener.onPlaying();
                    return;
                }
                return;
            case 1:
                PlayerListener playerListener2 = playerOwner.listener;
                if (playerListener2 != null) {
                    playerListener2.onPaused();
                    return;
                }
                return;
            // Any action other than 0 or 1 counts as ended.
            default:
                PlayerListener playerListener3 = playerOwner.listener;
                if (playerListener3 != null) {
                    playerListener3.onEnded();
                    return;
                }
                return;
        }
    }
}
