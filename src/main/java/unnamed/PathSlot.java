package unnamed;

/**
 * One trolley lane of the numbers amusement-park game (TrolleyGameView2): the angle, in radians,
 * at which its trolley starts on the shared elliptical path.
 */
public final class PathSlot {
    public float startAngle;
}
