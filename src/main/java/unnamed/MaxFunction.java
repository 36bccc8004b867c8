/*
 * Wraps Math.max as a shared two-argument function object describing the method max(II)I.
 */
package unnamed;

public final class MaxFunction extends FunctionRef implements BinaryFunction {
    public static final MaxFunction MAX;

    static {
        MaxFunction function = new MaxFunction(2, MathFunctions.class, "max", "max(II)I", 1);
        MAX = function;
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Both arguments must be Numbers, and intValue truncates them, so apply(2.9, 2) compares 2
     * with 2 and returns a boxed 2.
     */
    public final Object apply(Object first, Object second) {
        Number firstNumber = (Number)first;
        int firstValue = firstNumber.intValue();
        Number secondNumber = (Number)second;
        int secondValue = secondNumber.intValue();
        int max = Math.max(firstValue, secondValue);
        return max;
    }
}
