/*
 * Source interface that adds one call returning a StateSnapshot.
 */
package unnamed;

abstract public interface SnapshotSource extends BaseSource {
    public abstract StateSnapshot getSnapshot();
}
