package unnamed;

/** The signal program's builtin table is incomplete. */
public class VmError extends RuntimeException {
    public VmError(String message) {
        super(message);
    }

    public VmError(String message, int unused) {
        super(message);
    }
}
