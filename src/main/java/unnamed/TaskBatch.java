/*
 * On n(), passes each listed task to tp5.s0 with a fresh as4(0). The xr4 constructor wraps
 * tp5.P(task) in an immutable one-item list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TaskBatch implements e95 {
    public final List tasks;

    public TaskBatch(xr4 task) {
        this.tasks = Collections.singletonList(tp5.P(task));
    }

    @Override
    public final void n() {
        for (bf1 task : (List<bf1>) tasks) {
            tp5.s0(task, new as4(0), u16.INSTANCE);
        }
    }

    public TaskBatch(List list) {
        this.tasks = list;
    }
}
