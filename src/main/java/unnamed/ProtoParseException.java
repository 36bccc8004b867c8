package unnamed;

/** Stored bytes are not a valid message. */
public class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
