package unnamed;

import java.io.File;

/** Writes data of one kind into a file; answers false when writing fails. */
public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
