package unnamed;

import java.util.Set;

/** Hears which tables (by id) changed. */
public interface InvalidationListener {
    void onInvalidated(Set tables);
}
