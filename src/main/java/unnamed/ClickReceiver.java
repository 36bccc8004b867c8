package unnamed;

/**
 * Hears how a sound played through {@link SoundManager} goes: {@link #FIRST_DONE} when the first
 * of two sounds has ended and the second starts, {@link #DONE} when all has been played (or
 * could not be played).
 */
public interface ClickReceiver {
    int FIRST_DONE = 1;
    int DONE = 2;

    void onStatus(int status);
}
