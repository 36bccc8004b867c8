/*
 * Groups one shared lock object with three concurrent maps, named entries, sessions and listeners,
 * and defines no behavior.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class LockedCaches {
   public final Object lock = new Object();
   public final ConcurrentHashMap entries = new ConcurrentHashMap();
   public final ConcurrentHashMap sessions = new ConcurrentHashMap();
   public final ConcurrentHashMap listeners = new ConcurrentHashMap();

}
