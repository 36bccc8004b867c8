package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds the scheduled config tasks by key; pendingTasks is also the lock. */
public class ConfigTaskHolder {
    public final Map<String, Object> pendingTasks = new HashMap<>();
}
