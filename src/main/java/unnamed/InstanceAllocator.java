package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** Makes instances of classes that have no usable constructor (Gson's UnsafeAllocator). */
public final class InstanceAllocator {
    public static final InstanceAllocator instance = new InstanceAllocator();

    private InstanceAllocator() {
    }

    public <T> T allocate(Class<T> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
