/*
 * Holds a message, an info string and an object array, and decodes an int of flags from the
 * string's leading chars for getSyntax to read.
 */
package unnamed;

public final class ProtoInfo {
    public final int flags;
    public final String info;
    public final Object[] objects;
    public final SyntaxType syntax;

    public ProtoInfo(LiteMessage messageLite, String str, Object[] objArr) {
        this.syntax = messageLite;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        // A first char below 0xD800 is the whole flag value.
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // the flags are spread over several chars, 13 bits each
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        // Each char at or above 0xD800 adds its low 13 bits at the next 13-bit position, and the
        // first char below it supplies the top bits; for example, 0xD801 followed by 0x0002 gives
        // (2 << 13) | 1 = 16385.
        while (true) {
            int i4 = i3 + 1;
            charAt = str.charAt(i3);
            if (charAt >= '\ud800') {
                i |= (charAt & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = (charAt << i2) | i;
                return;
            }
        }
    }

    /**
     * Bit 1 returns 1, bit 4 returns 3, and neither returns 2; bit 1 wins when both are set.
     */
    public final int getSyntax() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        if ((this.flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
