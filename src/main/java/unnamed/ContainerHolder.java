/*
 * Final subclass of rt3 that adds no members of its own.
 */
package unnamed;

public final class ContainerHolder extends rt3 {
}
