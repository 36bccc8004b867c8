package unnamed;

/** The layout direction of a draw scope. */
public enum DrawFormat {
    LTR, RTL
}
