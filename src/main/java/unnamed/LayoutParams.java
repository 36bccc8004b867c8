package unnamed;

/** Placement rules of a laid-out element; an OffsetParams moves the one it wraps. */
public class LayoutParams {
}
