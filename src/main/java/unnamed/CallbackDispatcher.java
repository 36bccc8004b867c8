/*
 * get() and run(Object) each choose their branch by kind: get() returns a numeric or general flag
 * value, and run(Object) casts its argument to the listener type for that kind and calls one
 * method on it. apply(Object) calls onResult on a ResultTarget whatever the kind. Each shared
 * constant fixes one kind, so a caller pairs a constant with the object type its branch casts to.
 * A mismatched pair throws ClassCastException.
 */
package unnamed;

import java.util.List;

// One shared class for many small callbacks; kind selects the behaviour
public final class CallbackDispatcher implements ResultCallback2, ObjectAction, ErrorCallback {
    /**
     * Shared instances, one for each kind from 1 to 29. Callers pick the instance whose kind
     * reaches the get() or run() branch they need.
     */
    public static final CallbackDispatcher REQUEST_DELAY = new CallbackDispatcher(1);
    public static final CallbackDispatcher RETRY_DELAY = new CallbackDispatcher(2);
    public static final CallbackDispatcher AD_CLICKED = new CallbackDispatcher(3);
    public static final CallbackDispatcher INTERNAL_ERROR = new CallbackDispatcher(4);
    public static final CallbackDispatcher IMPRESSION = new CallbackDispatcher(5);
    public static final CallbackDispatcher AD_OPENED = new CallbackDispatcher(6);
    public static final CallbackDispatcher AD_CLOSED = new CallbackDispatcher(7);
    public static final CallbackDispatcher CACHE_DURATION = new CallbackDispatcher(8);
    public static final CallbackDispatcher CLICK_TRACKED = new CallbackDispatcher(9);
    public static final CallbackDispatcher MANAGER_AD_LOADED = new CallbackDispatcher(10);
    public static final CallbackDispatcher MANAGER_AD_CLOSED = new CallbackDispatcher(11);
    public static final CallbackDispatcher MANAGER_AD_OPENED = new CallbackDispatcher(12);
    public static final CallbackDispatcher MANAGER_LEFT_APPLICATION = new CallbackDispatcher(13);
    public static final CallbackDispatcher MANAGER_IMPRESSION = new CallbackDispatcher(14);
    public static final CallbackDispatcher MAX_ATTEMPTS = new CallbackDispatcher(15);
    public static final CallbackDispatcher SLOT_SIZE = new CallbackDispatcher(16);
    public static final CallbackDispatcher MAX_PENDING = new CallbackDispatcher(17);
    public static final CallbackDispatcher SHOWN = new CallbackDispatcher(18);
    public static final CallbackDispatcher RESUMED = new CallbackDispatcher(19);
    public static final CallbackDispatcher PAUSED = new CallbackDispatcher(20);
    public static final CallbackDispatcher ENABLED = new CallbackDispatcher(21);
    public static final CallbackDispatcher EXPANDED = new CallbackDispatcher(22);
    public static final CallbackDispatcher COLLAPSED = new CallbackDispatcher(23);
    public static final CallbackDispatcher LABEL = new CallbackDispatcher(24);
    public static final CallbackDispatcher REWARDED = new CallbackDispatcher(25);
    public static final CallbackDispatcher STARTED = new CallbackDispatcher(26);
    public static final CallbackDispatcher PENDING_DELIVERY = new CallbackDispatcher(27);
    public static final CallbackDispatcher MUTED = new CallbackDispatcher(28);
    public static final CallbackDispatcher VIDEO_ENDED = new CallbackDispatcher(29);

    /**
     * Fixed at construction. It chooses the switch branch in get() and run(), while apply ignores
     * it.
     */
    public final int kind;

    /**
     * Any int is accepted. A kind that matches no case falls through to the default branch of
     * get() and of run().
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Object o) {
        // Every kind forwards here the same way. An argument that is not a ResultTarget throws
        // ClassCastException.
        ResultTarget dst = (ResultTarget) o;
        dst.onResult();
    }

    @Override
    public void fail(Throwable th) {
    }

    @Override
    public Object get() {
        // Only kinds 1, 2, 8, 15, 17 and 21 have their own branch. Every other kind, LABEL (24)
        // among them, returns the label flag.
        switch (kind) {
            case 1 -> {
                List flags = FlagRegistry.flags;
                NumericFlagSource.current.get();
                return NumericFlags.requestDelay.getValue();
            }
            case 2 -> {
                List flags = FlagRegistry.flags;
                NumericFlagSource.current.get();
                return NumericFlags.retryDelay.getValue();
            }
            case 8 -> {
                List flags = FlagRegistry.flags;
                NumericFlagSource.current.get();
                return NumericFlags.cacheDuration.getValue();
            }
            case 15 -> {
                List flags = FlagRegistry.flags;
                NumericFlagSource.current.get();
                // The flag holds a Long and the int cast keeps only its low 32 bits, so a value
                // above Integer.MAX_VALUE wraps; for example 4294967297L becomes 1.
                return (int) ((Long) NumericFlags.maxAttempts.getValue()).longValue();
            }
            case 17 -> {
                List flags = FlagRegistry.flags;
                NumericFlagSource.current.get();
                // This uses the same narrowing as MAX_ATTEMPTS, so 2147483648L comes back as
                // -2147483648.
                return (int) ((Long) NumericFlags.maxPending.getValue()).longValue();
            }
            case 21 -> {
                List flags = FlagRegistry.flags;
                GeneralFlagSource.current.get();
                return GeneralFlags.enabled.getValue();
            }
            default -> {
                List flags = FlagRegistry.flags;
                GeneralFlagSource.current.get();
                return GeneralFlags.label.getValue();
            }
        }
    }

    @Override
    public void run(Object o) {
        // Each case casts the argument to the listener type its kind expects and makes one call.
        // An object of another type throws ClassCastException.
        switch (kind) {
            case 3:
                ((AdClickListener) o).onAdClicked();
                return;
            case 4:
                ((FailureListener) o).onFailure(AdErrors.create(11, null, null));
                return;
            case 5:
                ((ImpressionListener) o).onImpression();
                return;
            case 6:
                ((AdLifecycleListener) o).onAdOpened();
                return;
            case 7:
                ((AdLifecycleListener) o).onAdClosed();
                return;
            case 9:
                ((ClickTracker) o).track();
                return;
            case 10:
                ((AdManagerListener) o).onAdLoaded();
                return;
            case 11:
                ((AdManagerListener) o).onAdClosed();
                return;
            case 12:
                ((AdManagerListener) o).onAdOpened();
                return;
            case 13:
                ((AdManagerListener) o).onAdLeftApplication();
                return;
            case 14:
                ((AdManagerListener) o).onAdImpression();
                return;
            case 16:
                AdSlot adSlot = (AdSlot) o;
                // The slot's monitor is held for the whole branch, so other code locking the same
                // slot cannot change its state between the isReady() check and the call that
                // follows. The listener lock is taken inside it, giving the lock order slot then
                // listener.
                synchronized (adSlot) {
                    AdSlotState slotState = adSlot.state;
                    if (slotState.isReady()) {
                        slotState.complete();
                    } else {
                        AdSizeListener adSizeListener = slotState.sizeListener;
                        SizeCallback sizeCallback = slotState.callback;
                        int adWidth;
                        // Only the width read happens under the listener's lock. onSizeChanged
                        // runs after that lock is released but still under the slot's lock.
                        synchronized (adSizeListener) {
                            adWidth = adSizeListener.adWidth;
                        }
                        sizeCallback.onSizeChanged(adWidth);
                    }
                    return;
                }
            case 18:
                ((ShownListener) o).onShown();
                return;
            case 19:
                ((ResumeListener) o).onResumed();
                return;
            case 20:
                ((PauseListener) o).onPaused();
                return;
            case 22:
                ((ExpandListener) o).onExpand();
                return;
            case 23:
                ((CollapseListener) o).onCollapse();
                return;
            case 25:
                ((RewardListener) o).onReward();
                return;
            case 26:
                ((StartListener) o).onStarted();
                return;
            case 27:
                // Deliver the pending event only once
                PendingEvent pendingEvent = (PendingEvent) o;
                // delivered is set only after deliver() returns, so if deliver throws, the event
                // stays undelivered and a later call tries again.
                if (!pendingEvent.delivered) {
                    pendingEvent.sink.deliver(pendingEvent.key, pendingEvent.payload);
                    pendingEvent.delivered = true;
                    return;
                }
                return;
            case 28:
                ((MuteListener) o).onMuted();
                return;
            // Kinds without their own case, such as VIDEO_ENDED (29), land here, and the argument
            // must be a VideoListener.
            default:
                ((VideoListener) o).onVideoEnd();
                return;
        }
    }
}
