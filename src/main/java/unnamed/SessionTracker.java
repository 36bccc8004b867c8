/*
 * Counts requests for one named session under a lock, with persisted state in a PreferenceStore.
 * On the first event it restores the sample count if the last stored session is still within the
 * configured expiry. Each counted event advances the counters and computes the time since a
 * persisted reset timestamp, starting a new reset when the sample count reaches zero. sentCount
 * has its own lock, and reset undoes one count when a flag is on.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.HashMap;

public final class SessionTracker {
    public final String name;
    public final PreferenceStore storage;
    /**
     * -1 marks that no event has been seen yet; firstTimestamp is tested against it to detect the
     * first event.
     */
    public long lastTimestamp = -1;
    public long firstTimestamp = -1;
    public int sessionCount = -1;
    public int sampleCount = -1;
    public long elapsedSinceReset = 0;
    public final Object lock = new Object();
    public final Object countLock = new Object();
    public int pendingCount = 0;
    public int sentCount = 0;
    public int droppedCount = 0;
    public int retryCount = 0;
    public final HashMap countsByKey = new HashMap();
    public final HashMap timesByKey = new HashMap();

    public SessionTracker(String str, PreferenceStore preferenceStore) {
        this.name = str;
        this.storage = preferenceStore;
    }

    /**
     * j feeds only the first and last timestamps. Expiry and elapsed time use the wall clock.
     */
    public final void onSessionEvent(AdRequestHolder requestInfo, long j) {
        synchronized (this.lock) {
            PreferenceStore preferenceStore = this.storage;
            preferenceStore.ensureLoaded();
            long lastSessionMillis;
            synchronized (preferenceStore.lock) {
                lastSessionMillis = preferenceStore.lastSessionMillis;
            }
            AppGlobals.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // On the first event, a gap larger than the expiry sets sampleCount to -1, so the next
            // increment yields 0 and starts a reset. For example, stored 100000, now 100500 and
            // expiry 1000 gives a gap of 500, so the stored count is resumed.
            if (this.firstTimestamp == -1) {
                if (currentTimeMillis - lastSessionMillis > ((Number) ConfigHolder.instance.flags.get(ConfigKeys.SESSION_EXPIRY_MILLIS)).longValue()) {
                    this.sampleCount = -1;
                } else {
                    preferenceStore.ensureLoaded();
                    int storedSampleCount;
                    synchronized (preferenceStore.lock) {
                        storedSampleCount = preferenceStore.storedSampleCount;
                    }
                    this.sampleCount = storedSampleCount;
                }
                this.firstTimestamp = j;
                this.lastTimestamp = j;
            } else {
                this.lastTimestamp = j;
            }
            ByteStringConstant configKey = ConfigKeys.COUNT_ALL_EVENTS;
            // Timestamps are already updated when a skipped request returns here, but no counter
            // moves.
            if (!((Boolean) ConfigHolder.instance.flags.get(configKey)).booleanValue()) {
                // Requests flagged in their extras are not counted
                BaseBundle extras = requestInfo.extras;
                if (extras != null && extras.getInt("", 2) == 1) {
                    return;
                }
            }
            this.sessionCount++;
            int i = this.sampleCount + 1;
            this.sampleCount = i;
            // A count of exactly 0 starts a new run: elapsed goes to 0 and the current time is
            // persisted as the reset point. Any other count measures elapsed time from the stored
            // reset point.
            if (i == 0) {
                this.elapsedSinceReset = 0L;
                preferenceStore.setResetMillis(currentTimeMillis);
            } else {
                preferenceStore.ensureLoaded();
                long resetMillis;
                synchronized (preferenceStore.lock) {
                    resetMillis = preferenceStore.resetMillis;
                }
                this.elapsedSinceReset = currentTimeMillis - resetMillis;
            }
        }
    }

    /** Ends one signal request of this session: it counts as sent. */
    public final void end() {
        // A separate lock lets sent requests be counted without waiting on the session lock held
        // by onSessionEvent.
        synchronized (this.countLock) {
            this.sentCount++;
        }
    }

    public final void reset() {
        // When the flag is off, reset does nothing. When it is on, it takes back one increment of
        // both counters made by onSessionEvent.
        if (((Boolean) AdsUrlFlags.separateUrlGenerationEnabled.getValue()).booleanValue()) {
            synchronized (this.lock) {
                this.sessionCount--;
                this.sampleCount--;
            }
        }
    }
}
