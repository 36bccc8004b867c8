package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The semantics properties a node declares. */
public class SemanticsConfig {
    public final Set<Object> props = new HashSet<>();
}
