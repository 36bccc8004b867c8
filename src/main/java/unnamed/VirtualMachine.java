package unnamed;

import java.util.Optional;
import java.util.function.Function;

/**
 * Stand-in for the ads SDK's signal program runner: its value stack, reader and frames. The
 * programs it would run come with the ads SDK, which is not part of this build, so its operations
 * answer UNSUPPORTED.
 */
public final class VirtualMachine {
    public static final Function<VirtualMachine, Optional<ErrorCode>> UNSUPPORTED = machine -> Optional.of(ErrorCode.UNSUPPORTED);

    public final ValueStack stack;
    public final BytecodeReader reader;
    public final FrameStack frames = new FrameStack();
    public ErrorCode pending;

    public VirtualMachine(ValueStack stack, BytecodeReader reader) {
        this.stack = stack;
        this.reader = reader;
    }

    public Optional<ErrorCode> pendingError() {
        return Optional.ofNullable(pending);
    }
}
