package unnamed;

/**
 * A record the app gets back about itself: whether it is valid and complete, its hash, and the
 * status it came with. The subclasses (RecordMarker, BalloonPopLayer) differ only by type.
 */
public class BaseRecord {
    public boolean valid;
    public boolean complete;
    public String hash = "";
    public Status status = new Status(false, 0L);

    public boolean isValid() {
        return valid;
    }

    public String getHash() {
        return hash;
    }

    public boolean isComplete() {
        return complete;
    }

    public Status getStatus() {
        return status;
    }

    /** Whether the record's request succeeded, and its code. */
    public static final class Status {
        public final boolean ok;
        public final long code;

        public Status(boolean ok, long code) {
            this.ok = ok;
            this.code = code;
        }

        public boolean isOk() {
            return ok;
        }

        public long getCode() {
            return code;
        }
    }
}
