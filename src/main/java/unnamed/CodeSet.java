/*
 * Tests membership in the EnumSet of error codes given at construction.
 */
package unnamed;

import java.util.EnumSet;

/** A set of error codes. */
public final class CodeSet {
    private final EnumSet<ErrorCode> codes;

    public CodeSet(EnumSet<ErrorCode> codes) {
        this.codes = codes;
    }

    public boolean contains(Object code) {
        // Null or any non-ErrorCode object answers false without querying the set.
        return code instanceof ErrorCode && codes.contains(code);
    }
}
