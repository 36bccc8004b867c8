package unnamed;

/**
 * A value that observers watch. A value posted from another thread waits in mPendingData (under
 * mDataLock) until the main thread sets it.
 */
public class LiveData {
    /** Marks that no value is pending. */
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private volatile Object data = NOT_SET;

    public void setValue(Object value) {
        data = value;
    }

    /** The current value, or null when none was set. */
    public Object getValue() {
        Object value = data;
        return value == NOT_SET ? null : value;
    }
}
