/*
 * Holds two objects of any type in final fields, set once.
 */
package unnamed;

public final class ObjectPair {


    public final Object first;
    public final Object second;

    public ObjectPair(final Object a, final Object b) {
        first = a;
        second = b;
    }

}
