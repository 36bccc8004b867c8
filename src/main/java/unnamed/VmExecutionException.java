package unnamed;

/** The ads SDK's signal program failed; stage says where, code and position what and at which offset. */
public class VmExecutionException extends Exception {
    public final FailureStage stage;
    public final ErrorCode code;
    public final long position;

    public VmExecutionException(FailureStage stage, Throwable cause) {
        super(String.valueOf(stage), cause);
        this.stage = stage;
        this.code = null;
        this.position = -1L;
    }

    public VmExecutionException(FailureStage stage, ErrorCode code, long position) {
        super(stage + ": " + code + " at " + position);
        this.stage = stage;
        this.code = code;
        this.position = position;
    }
}
