/*
 * Groups an owner reference with two hash sets, one for active and one for pending sessions; both
 * start empty and this class has no behaviour of its own.
 */
package unnamed;

import java.util.HashSet;

public final class ConnectionRegistry {
    public final HashSet activeSessions = new HashSet();
    public final HashSet pendingSessions = new HashSet();
    public final RegistryOwner owner;

    public ConnectionRegistry(RegistryOwner owner) {
        this.owner = owner;
    }
}
