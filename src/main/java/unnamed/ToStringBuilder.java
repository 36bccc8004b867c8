/*
 * Prints the class name and then each entry that was linked after head, in chain order.
 */
package unnamed;

/** Builds "Name{value, name=value}" texts from a chain of entries that starts after head. */
public class ToStringBuilder {
    public final String className;
    /**
     * The head node is a sentinel that is never printed; real entries begin at head.next.
     */
    public final ToStringNode head = new ToStringNode(0);
    public Object tail = head;
    private final int capacity;

    /**
     * capacity only sets the builder's starting size, not a limit on the output.
     */
    public ToStringBuilder(int capacity, String className) {
        this.capacity = capacity;
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(capacity).append(className).append('{');
        String separator = "";
        // The separator is empty before the first entry. For example, entries (no name, 5) and
        // (id, 7) under class name Foo give "Foo{5, id=7}".
        for (ToStringNode node = head.next; node != null; node = node.next) {
            builder.append(separator);
            if (node.name != null) {
                builder.append(node.name).append('=');
            }
            builder.append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
