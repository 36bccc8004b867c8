/*
 * Holds one value of the signal program, marked either as a callable operation or as a plain
 * object. The factories set the mark, and each accessor checks it before returning, so an
 * operation is never handed out as a plain value and a plain value is never handed out as an
 * operation.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Function;

/** A value of the ads SDK's signal program: an operation or a plain Java object. */
public final class Value {
    private final Object content;
    private final boolean callable;

    private Value(Object content, boolean callable) {
        this.content = content;
        this.callable = callable;
    }

    public static Value of(Function<VirtualMachine, Optional<ErrorCode>> operation) {
        return new Value(operation, true);
    }

    public static Value wrap(Object object) {
        return new Value(object, false);
    }

    public static Value from(Object object) {
        return wrap(object);
    }

    @SuppressWarnings("unchecked")
    public Function<VirtualMachine, Optional<ErrorCode>> asFunction() throws TypeMismatchException {
        if (!callable) {
            throw new TypeMismatchException("not callable");
        }
        // This cast holds because only of() sets callable to true, and it stores a Function of
        // this type.
        return (Function<VirtualMachine, Optional<ErrorCode>>) content;
    }

    public Object unwrap() throws TypeMismatchException {
        if (callable) {
            throw new TypeMismatchException("an operation is no plain value");
        }
        return content;
    }
}
