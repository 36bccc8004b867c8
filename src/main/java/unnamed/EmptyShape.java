/*
 * Options singleton with no content; every EmptyShape equals every other and all share the class's
 * hash code.
 */
package unnamed;

public final class EmptyShape extends Options {
    public static final EmptyShape INSTANCE = new EmptyShape();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyShape;
    }

    @Override
    public final int hashCode() {
        return EmptyShape.class.hashCode();
    }
}
