package unnamed;

/** The density a draw scope converts sizes with. */
public interface DrawPolicy {
}
