package unnamed;

/** Adapts a media player and tells its listener. */
public class PlayerAdapter {
    public PlayerListener listener;
}
