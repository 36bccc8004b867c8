package unnamed;

/** A buffer that floats are read from and written to. */
public class hl2 {
}
