package unnamed;

import java.io.IOException;

/** The end of a byte stream was reached while reading. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
