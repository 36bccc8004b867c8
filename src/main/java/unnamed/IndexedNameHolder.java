/*
 * NameHolderBase subclass adding nothing; its constructor forwards the int and name.
 */
package unnamed;

public final class IndexedNameHolder extends NameHolderBase {
    public IndexedNameHolder(int n, String name) {
        super(n, name);
    }
}
