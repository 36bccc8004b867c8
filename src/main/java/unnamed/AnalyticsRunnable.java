/*
 * Sends one analytics event when run, choosing the event by the kind value fixed at construction.
 * run reaches the analytics collector through owner.listener, which must be a ViewHolderWrapper,
 * and passes it an event time, a numeric event code and a listener action.
 */
package unnamed;

public final class AnalyticsRunnable implements Runnable {
    public final int kind;
    public final AnimationCallback owner;
    public AnalyticsRunnable(AnimationCallback owner, long timestamp, int index) {
        this.owner = owner;
        this.kind = 1;
    }
    
        public AnalyticsRunnable(AnimationCallback owner, String label, long startTime, long endTime) {
        this.kind = 0;
        this.owner = owner;
    }
     
    /**
     * Here kind comes straight from index, so it can select any branch in run; values outside 0 to
     * 3 fall to the default.
     */
    public AnalyticsRunnable(AnimationCallback owner, Object task, int index) {
        this.kind = index;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // Kinds 0, 2, 3 and the default stamp the event with the reading period's time, while kind
        // 1 uses the playing period from the collector's queue. Any kind other than 0 to 3 sends
        // event 1015.
        switch(kind) {
            case 0:
            String tag = ByteUtils.TAG;
       AnalyticsEventCollector collector = ((ViewHolderWrapper) this.owner.listener).player.analyticsCollector;
       collector.sendEvent(collector.readingPeriodEventTime(), 1016, new ListenerEvent(28, (byte) 0));
        break;
        case 1:
        tag = ByteUtils.TAG;
       collector = ((ViewHolderWrapper) this.owner.listener).player.analyticsCollector;
       collector.sendEvent(collector.eventTimeFor((MediaPeriodRef) collector.periodQueue.playingPeriod), 1021, new SharedAction(29));
    break;
    case 2:
    tag = ByteUtils.TAG;
       collector = ((ViewHolderWrapper) this.owner.listener).player.analyticsCollector;
       collector.sendEvent(collector.readingPeriodEventTime(), 1019, new SharedAction(28));
       break;
    case 3:
    tag = ByteUtils.TAG;
       collector = ((ViewHolderWrapper) this.owner.listener).player.analyticsCollector;
       collector.sendEvent(collector.readingPeriodEventTime(), 1030, new SimpleEvent(0));
    break;
    default:
    tag = ByteUtils.TAG;
       collector = ((ViewHolderWrapper) this.owner.listener).player.analyticsCollector;
       collector.sendEvent(collector.readingPeriodEventTime(), 1015, new SharedAction(27));
        }
    }
}
