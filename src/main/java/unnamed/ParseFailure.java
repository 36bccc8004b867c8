/*
 * A BaseFailure that carries only a message, with 0 as its second argument.
 */
package unnamed;

public final class ParseFailure extends BaseFailure {
    public ParseFailure(String msg) {
        super(msg, 0);
    }
}
