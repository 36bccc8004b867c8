/*
 * Immutable record of an id, a transport context and an event, with value equality over all three
 * fields and a matching hash and string form.
 */
package unnamed;

public final class PersistedEvent {
    public final long id;
    public final EventData event;
    public final TransportContextInfo transportContext;

    public PersistedEvent(long j, TransportContextInfo transportContextInfo, EventData eventData) {
        this.id = j;
        this.transportContext = transportContextInfo;
        this.event = eventData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            // Context and event are compared with equals and assumed non-null; a null in either
            // field throws here.
            if (this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.id;
        // Folds the 64-bit id into 32 bits by XOR-ing its halves, then mixes in the context and
        // event hashes with alternating XOR and multiplication by 1000003. It covers the same
        // three fields equals compares.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + String.valueOf(this.transportContext) + ", event=" + String.valueOf(this.event) + "}";
    }
}
