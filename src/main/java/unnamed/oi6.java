package unnamed;

/** Thrown when bytes are not a valid protocol buffer message (Tink keyset parsing). */
public class oi6 extends java.io.IOException {
    public oi6(String message) {
        super(message);
    }
}
