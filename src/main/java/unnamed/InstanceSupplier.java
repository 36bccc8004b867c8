/*
 * Serializable supplier that returns the same object on every get(). Equality and hashing follow
 * the wrapped value, so two suppliers holding equal values compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier, Serializable {
    public final Object value;

    public InstanceSupplier(Object obj) {
        this.value = obj;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            Object obj2 = ((InstanceSupplier) obj).value;
            // The identity check makes two null values equal, and the null guard keeps equals from
            // being called on null.
            return this.value == obj2 || (this.value != null && this.value.equals(obj2));
        }
        return false;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override // java.lang.Object
    public final String toString() {
        String obj = String.valueOf(this.value);
        // 22 is the length of the fixed text: "Suppliers.ofInstance(" is 21 characters and ")" is
        // 1.
        StringBuilder sb = new StringBuilder(obj.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
