package unnamed;

/** Handles taps on the fish of a Missing_Numbers screen. */
public class FishTapHandler {
    public final Object screen;

    public FishTapHandler(Object screen) {
        this.screen = screen;
    }
}
