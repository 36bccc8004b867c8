package unnamed;

/** A scrolling view that can be flung and stopped. */
public interface FlingTarget {
    boolean startFling(float velocity);

    void stopFling();

    float getScrollFactor();
}
