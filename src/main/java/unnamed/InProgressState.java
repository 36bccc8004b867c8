/*
 * Holds the latest ProgressEvent as an immutable value whose equality, hash and text depend only
 * on that event. It calls the IconUtils constructor with 0, and its text always reports direction
 * -1.
 */
package unnamed;

public final class InProgressState extends IconUtils {
    public final ProgressEvent latestEvent;

    public InProgressState(ProgressEvent event) {
        super(0);
        this.latestEvent = event;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means an object of any other class never equals this one.
        if (obj == null || InProgressState.class != obj.getClass()) {
            return false;
        }
        InProgressState inProgressState = (InProgressState) obj;
        // A null latestEvent makes this call throw, so the event is expected to be non-null.
        return this.latestEvent.equals(inProgressState.latestEvent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Subtracting 31 keeps the hash a function of the event alone, matching equals: equal
        // events give equal hashes.
        return this.latestEvent.hashCode() - 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
