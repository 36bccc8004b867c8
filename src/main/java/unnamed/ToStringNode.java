package unnamed;

/** One entry of a ToStringBuilder: an optional name, a value, and the next entry. */
public class ToStringNode {
    public final int kind;
    public String name;
    public Object value;
    public ToStringNode next;

    public ToStringNode(int kind) {
        this.kind = kind;
    }
}
