package unnamed;

/** Hears where a number bubble of the missing-numbers game (Missing_Numbers_View) was dropped. */
public interface MissingNumbersListener {
    /** bubble was let go at (x, y) of the bubbles view. */
    void findViewAt(Bubble bubble, float x, float y);
}
