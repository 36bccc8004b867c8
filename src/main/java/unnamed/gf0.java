package unnamed;

/** Coroutine scopes; a is the default one. */
public final class gf0 {
    public static final ff0 a = new ff0();

    private gf0() {
    }
}
