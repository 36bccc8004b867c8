package unnamed;

/** A text direction algorithm; null means the heuristic's default decides. */
public interface Crypto {
}
