/*
 * An immutable pair of an int and a boolean, compared and hashed by both fields.
 */
package unnamed;

public final class IntBoolPair{
    public final int number;
    public final boolean flag;

    public IntBoolPair(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;

        if(o == null || IntBoolPair.class != o.getClass()) return false;

        IntBoolPair pair = (IntBoolPair) o;
        return this.number == pair.number && this.flag == pair.flag;
    }

    public final int hashCode(){
        // For example, (2, true) hashes to 2*31+1 = 63 and (2, false) hashes to 62.
        return (this.number * 31) + (this.flag ? 1 : 0);
    }
}
