package unnamed;

/** A slot of the signal program's stack is out of range. */
public class SlotException extends Exception {
    public SlotException(String message) {
        super(message);
    }
}
