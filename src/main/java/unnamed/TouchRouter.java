package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Routes touches to the signals touch handler, when one is set; else logs event 54. */
public class TouchRouter {
    public final AtomicReference<Object> handlerRef = new AtomicReference<>();
    public EventLogger eventLogger = new EventLogger();
}
