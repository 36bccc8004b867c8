package unnamed;

/** Told when the work of a spec id has run, and whether it must be rescheduled. */
public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
