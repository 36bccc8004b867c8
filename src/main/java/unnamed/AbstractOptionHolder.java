/*
 * Abstract OptionsBase subclass whose constructor passes null upward; DEFAULT_VALUE is zero.
 */
package unnamed;

public abstract class AbstractOptionHolder extends OptionsBase implements OptionsContract {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractOptionHolder() {
        super(null);
    }
}
