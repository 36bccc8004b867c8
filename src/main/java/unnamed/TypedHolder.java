package unnamed;

/**
 * Holds up to three values, a kind telling what they are and a flag. Kind 5 holds the content a
 * keyboard commits where the platform InputContentInfo is missing (before API 25): the content
 * URI, its description and the link URI.
 */
public final class TypedHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public TypedHolder(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }
}
