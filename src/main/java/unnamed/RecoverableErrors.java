package unnamed;

import java.util.EnumSet;

/** The error codes a program may catch; the others end the run. */
public final class RecoverableErrors {
    public static final CodeSet codes = new CodeSet(EnumSet.of(ErrorCode.CALL_FAILED));

    private RecoverableErrors() {
    }
}
