/*
 * Record support for runtimes that lack records: isRecord reports false for every class, and the
 * other lookups throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsupportedRecordFactory
extends Assertions3 {
    public UnsupportedRecordFactory() {
    }

    @Override
    public final Constructor getCanonicalConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getComponentNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getRecordAccessor(Class clazz, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class clazz) {
        // Callers are expected to test isRecord first; since it is always false, they never need
        // the throwing methods.
        return false;
    }
}
