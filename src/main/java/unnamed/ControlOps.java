/*
 * Maps each control operation of the signal program to a handler that takes the VirtualMachine and
 * answers an optional ErrorCode. Twenty of the fields share the one VirtualMachine.UNSUPPORTED
 * function, so each of them gives the same answer. Only nop answers an empty Optional. Its machine
 * argument is never touched. The fields are static and final, so a dispatcher reads them without
 * an instance.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Function;

/**
 * Control operations of the signal program. Each answers ErrorCode.UNSUPPORTED
 * (see VirtualMachine), except nop, which does nothing.
 */
public final class ControlOps {
    /**
     * Every field set from VirtualMachine.UNSUPPORTED holds the same function object, so comparing
     * two handlers by identity cannot tell these operations apart.
     */
    public static final Function<VirtualMachine, Optional<ErrorCode>> halt = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> enter = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> loadLocal = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> loadGlobal = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> jump = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> jumpIfFalse = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> call = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> returnVoid = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> storeGlobal = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> throwError = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpLe = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> cmpGe = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> loadString = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> concat = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> storeLocal = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> catchError = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> jumpIfTrue = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> loadConst = VirtualMachine.UNSUPPORTED;
    public static final Function<VirtualMachine, Optional<ErrorCode>> leave = VirtualMachine.UNSUPPORTED;
    /**
     * The only handler that answers an empty Optional. It ignores its machine argument entirely,
     * so any machine, in any state, gives the same answer.
     */
    public static final Function<VirtualMachine, Optional<ErrorCode>> nop = machine -> Optional.empty();
    public static final Function<VirtualMachine, Optional<ErrorCode>> returnValue = VirtualMachine.UNSUPPORTED;

    /**
     * The constructor is private and never called here, so the class only serves as a holder of
     * its static handler fields.
     */
    private ControlOps() {
    }
}
