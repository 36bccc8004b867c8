/*
 * Holds one boolean flag constant keyed by a string, defaulting to false.
 */
package unnamed;

public abstract class ScarFlags {
    public static final ByteStringConstant scarServiceThreadEnabled = ByteStringConstant.ofBoolean("gads:limit_scar_service_thread_ph:enabled", false);
}
