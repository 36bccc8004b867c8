/*
 * Holds one handler for each object or reflection instruction, sixteen in all, and each handler
 * maps the VirtualMachine to an optional ErrorCode.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Function;

/**
 * Object and reflection operations of the signal program. Each answers ErrorCode.UNSUPPORTED
 * (see VirtualMachine).
 */
public final class ObjectOps {
    /**
     * Every field refers to the same shared function object, so the handlers cannot be told apart
     * by identity. Giving one instruction real behaviour means assigning a different function to
     * that field alone.
     */
    public static final Function<VirtualMachine, Optional<ErrorCode>> newArray = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> arraySet = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> arrayLength = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> invokeStatic = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> getStatic = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> instanceOf = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> unbox = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> setStatic = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> getField = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> setField = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> box = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> findClass = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> arrayGet = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> checkCast = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> newObject = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> invokeMethod = VirtualMachine.UNSUPPORTED;

    /**
     * Private constructor: the class has only static fields and is never instantiated.
     */
    private ObjectOps() {
    }
}
