package unnamed;

/** Prepares a player and hands it out. */
public interface PlayerTask {
    void prepare();

    Player getPlayer();

    /** A player that runs registered tasks when it is ready. */
    interface Player {
        void register(Runnable task);
    }
}
