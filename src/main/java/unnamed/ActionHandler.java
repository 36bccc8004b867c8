/*
 * Contract for handlers: readiness check, item filtering, priority, and dispatch with time,
 * arguments and flags.
 */
package unnamed;

public interface ActionHandler {
    boolean isReady(TaskContext context);
    boolean canHandle(Item item);
    int getPriority();
    void dispatch(TaskContext context, long when, TaskArgs args, int flags, boolean trackBusy);
}
