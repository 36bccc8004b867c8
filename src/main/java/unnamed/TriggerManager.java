package unnamed;

/** Manages measurement triggers; its logger must exist before use. */
public class TriggerManager {
    public MeasurementLogger logger;

    public static void checkLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
