package unnamed;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The work specs whose constraints are tracked, by id; the controller watches the whole set. */
public class ConstraintTracker {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> trackedSpecs = new HashMap<>();
    public final Set<WorkSpec> trackedSet = new HashSet<>();
    public WorkConstraintsTracker controller;
}
