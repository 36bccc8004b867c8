package unnamed;

/** Settings for the threads a factory makes: their name prefix and priority. */
public final class ThreadConfig {
    public String namePrefix = "worker";
    public int priority = Thread.NORM_PRIORITY;
}
