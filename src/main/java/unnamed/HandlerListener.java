package unnamed;

/** Told at each tick of {@link TickScheduler} while {@link HandlerSingleton} is enabled. */
public interface HandlerListener {
    void onTick(float scale);
}
