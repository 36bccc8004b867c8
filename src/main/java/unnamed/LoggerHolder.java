/*
 * Holds two shared static objects, an Analytics and a Clock, both built with 23.
 */
package unnamed;

public final class LoggerHolder {

    public static final Analytics primaryLogger = new Analytics(23);
    public static final Clock secondaryLogger = new Clock(23);
}
