package unnamed;

/** Told when memory runs low and when its owner is cleared. */
public interface hw0 {
    void onTrimMemory(int level);

    void onCleared();
}
