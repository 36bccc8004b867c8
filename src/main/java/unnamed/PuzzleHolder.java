package unnamed;

/** Refers to the puzzle fragment a task works on. */
public class PuzzleHolder {
    public final PuzzleFragment fragment;

    public PuzzleHolder(PuzzleFragment fragment) {
        this.fragment = fragment;
    }
}
