/*
 * Immutable holder for a possibly null value, returned by get. ofNullable maps null to the shared
 * EMPTY instance; of reports null through ErrorLogger.fail and, if that returns, yields null
 * instead of a holder.
 */
package unnamed;

public final class OptionalValue implements Provider2, ValueProvider {
    public static final OptionalValue EMPTY = new OptionalValue(null);

    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue of(Object value) {
        if (value != null) {
            return new OptionalValue(value);
        } else {
            ErrorLogger.fail("instance cannot be null");
            return null;
        }
    }

    public static OptionalValue ofNullable(Object value) {
        if (value == null) {
            return EMPTY;
        } else {
            return new OptionalValue(value);
        }
    }

    @Override
    public Object get() {
        return this.value;
    }
}
