package unnamed;

/** An ad shown over a game; game is the screen it was shown on. */
public class AdRequest {
    public final Object game;

    public AdRequest(Object game) {
        this.game = game;
    }
}
