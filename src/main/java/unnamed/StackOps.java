/*
 * Names the arithmetic, bitwise, comparison and stack operations of the signal program, each as a
 * function from a VirtualMachine to an optional ErrorCode. All twenty-one fields point to the one
 * VirtualMachine.UNSUPPORTED function. Running any of them gives the same result, and a reference
 * check cannot tell one operation from another.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Function;

/**
 * Arithmetic and stack operations of the signal program. Each answers ErrorCode.UNSUPPORTED
 * (see VirtualMachine).
 */
public final class StackOps {
    /**
     * Each field is static and final, so a caller that keeps a reference sees the same function
     * for as long as the class is loaded.
     */
    public static final Function<VirtualMachine, Optional<ErrorCode>> push = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> dup = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> rem = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> neg = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> xor = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> add = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> sub = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> mul = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> div = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> not = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> shl = VirtualMachine.UNSUPPORTED;
    /**
     * The comparisons share the function the arithmetic operations use, so their result says
     * nothing about the order of their operands.
     */
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpEq = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpNe = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpLt = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpGt = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> shr = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> and = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> ushr = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> swap = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> pop = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> or = VirtualMachine.UNSUPPORTED;

    /**
     * The private constructor leaves the class as a holder of its static fields only.
     */
    private StackOps() {
    }
}
