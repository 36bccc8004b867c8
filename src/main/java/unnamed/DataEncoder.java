package unnamed;

/** Writes data of one class to a file (an image loader encoder). */
public interface DataEncoder {
}
