/*
 * Pairs a Class with the RefHandler given alongside it; both references are fixed at construction.
 */
package unnamed;

public final class ClassRefPair {
    public final RefHandler handler;
    public final Class type;

    public ClassRefPair(Class cls, RefHandler refHandler) {
        this.handler = refHandler;
        this.type = cls;
    }
}
