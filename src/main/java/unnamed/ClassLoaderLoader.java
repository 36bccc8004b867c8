package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Looks up one method by reflection off the caller's thread (RefreshRunnable step 25); done opens
 * when the look-up has ended, whether method was found or not.
 */
public class ClassLoaderLoader {
    public final LoaderState state;
    public final String encodedClassName;
    public final String encodedMethodName;
    public final Class<?>[] parameterTypes;
    public final CountDownLatch done = new CountDownLatch(1);
    public volatile Method method;

    public ClassLoaderLoader(LoaderState state, String encodedClassName, String encodedMethodName,
            Class<?>... parameterTypes) {
        this.state = state;
        this.encodedClassName = encodedClassName;
        this.encodedMethodName = encodedMethodName;
        this.parameterTypes = parameterTypes;
    }
}
