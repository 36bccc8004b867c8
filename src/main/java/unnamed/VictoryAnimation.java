package unnamed;

/**
 * The victory animation shown when a pixel drawing is complete; its class name is the tag the
 * animation view is shown under.
 */
public final class VictoryAnimation {
    private VictoryAnimation() {
    }
}
