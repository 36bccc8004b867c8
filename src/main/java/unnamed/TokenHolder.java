/*
 * Pairs a ContextOwner with a growable token list that starts with the given string.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenHolder {
    public final ArrayList<String> tokens = new ArrayList<>();
    public final ContextOwner owner;

    public TokenHolder(ContextOwner contextOwner, String str) {
        this.owner = contextOwner;
        this.tokens.add(str);
    }
}
