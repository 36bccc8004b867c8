package unnamed;

/**
 * The Simon game's fixed data: first holds the preset pad sequences (int[][]), second the sound of
 * each pad (int[], in pad order).
 */
public final class SequenceConfig {
    public Object first;
    public Object second;
}
