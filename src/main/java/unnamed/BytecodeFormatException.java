package unnamed;

/** The signal program's header or checksum is wrong. */
public class BytecodeFormatException extends Exception {
    public BytecodeFormatException(String message) {
        super(message);
    }

    public BytecodeFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public BytecodeFormatException(String message, int unused) {
        super(message);
    }
}
