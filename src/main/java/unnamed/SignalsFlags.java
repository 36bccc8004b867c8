/*
 * Defines one boolean flag, made by LogSession.booleanFlag, with a default value of true.
 */
package unnamed;

public abstract class SignalsFlags {

    public static final LogSession signalsCollectionEnabled = LogSession.booleanFlag("gads:signals_collection_on_service:enabled", true);
}
