package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide state of the first-draw tracking: whether the first frame has been drawn. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final AtomicBoolean drawCompleted = new AtomicBoolean(false);

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }
}
