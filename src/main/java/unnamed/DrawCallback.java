package unnamed;

/** The canvas a draw scope draws onto. */
public interface DrawCallback {
}
