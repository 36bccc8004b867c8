/*
 * Declares a final BaseRecord subtype that adds no members of its own.
 */
package unnamed;

public final class BalloonPopLayer extends BaseRecord {
}
