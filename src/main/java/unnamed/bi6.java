package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the app's protobuf-lite messages (GeneratedMessageLite; protobuf is not on the class
 * path, so only what the messages use is here): each message class registers its default
 * instance ({@link #t}) and answers the numbered generated methods through {@link #v}.
 */
public abstract class bi6 {
    /** Generated method numbers, 1-based as {@link #v} receives them. */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final Map<Class<?>, bi6> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Registers the default instance of a message class. */
    public static void t(Class<?> type, bi6 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The registered default instance of a message class, or null. */
    public static bi6 defaultInstanceOf(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    /** Runs generated method {@code method} (1-based, see the constants) with an optional argument. */
    public abstract Object v(int method, bi6 argument);
}
