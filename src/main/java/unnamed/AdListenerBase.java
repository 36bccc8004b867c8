/*
 * Marker interface that adds no members to the CallbackBase contract.
 */
package unnamed;

public interface AdListenerBase extends CallbackBase {
}
