package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base provider holding a read-only view over a LinkedHashMap, so iteration keeps insertion order.
 */
public abstract class ImmutableMapHolder implements Provider2 {

  public final Map map;

  public ImmutableMapHolder(LinkedHashMap map) {
    this.map = Collections.unmodifiableMap(map);
  }
}
