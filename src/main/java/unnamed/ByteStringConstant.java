package unnamed;

import java.util.LinkedList;

/**
 * A setting of the ads SDK: a key with its default value. Remote flag values never arrive here, so
 * {@link #getValue()} is always the default. Some of the SDK's internal copies also use an object of
 * this class as a lock-guarded request queue or as a holder of two parts; those fields are below.
 */
public class ByteStringConstant {

    public final String key;
    public final Object defaultValue;

    /** Lock and queue, for the copies that use this object as a pending-request queue. */
    public final Object lock = new Object();
    public final Object queue = new LinkedList<Object>();

    /** The two parts, for the copies that use this object as a holder. */
    public Object supplier;
    public Object holder;

    /** For the copy that is one log event to send (RefreshRunnable default step). */
    public Object serviceState;
    public Object payload;
    public int code;

    public ByteStringConstant(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ByteStringConstant forBoolean(String key, boolean defaultValue) {
        return new ByteStringConstant(key, defaultValue);
    }

    public static ByteStringConstant ofBoolean(String key, boolean defaultValue) {
        return forBoolean(key, defaultValue);
    }

    public static ByteStringConstant forLong(String key, long defaultValue) {
        return new ByteStringConstant(key, defaultValue);
    }

    public static ByteStringConstant of(String key, boolean defaultValue) {
        return forBoolean(key, defaultValue);
    }

    public Object getValue() {
        return defaultValue;
    }

    /** Queues a request unless it is queued already. */
    @SuppressWarnings("unchecked")
    public void add(Object request) {
        synchronized (lock) {
            LinkedList<Object> list = (LinkedList<Object>) queue;
            if (!list.contains(request)) {
                list.add(request);
            }
        }
    }
}
