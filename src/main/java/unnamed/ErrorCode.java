package unnamed;

/** Why one step of the ads SDK's signal program failed. */
public enum ErrorCode {
    READ_FAILED, BAD_SLOT, NOT_CALLABLE, CALL_FAILED, ABORTED, UNSUPPORTED
}
