package unnamed;

/**
 * One of the five trolley places of the colours amusement-park game (TrolleyGameView): the
 * offset its trolley takes from the shared home point.
 */
public final class Slot {
    public float offset;
}
