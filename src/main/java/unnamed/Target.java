/*
 * Immutable holder tying an ExperimentTarget source to an int priority and a long sequence.
 */
package unnamed;

public final class Target {
    public final ExperimentTarget source;
    public final int priority;
    public final long sequence;

    public Target(ExperimentTarget source, int priority, long sequence) {
        this.source = source;
        this.priority = priority;
        this.sequence = sequence;
    }
}
