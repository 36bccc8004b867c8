package unnamed;

/** An animation that gives a value for each point of its keyframes' progress. */
public interface KeyframeAnimation {
}
