/*
 * An Options subclass that wraps a Flags built with false and takes its equality and hash from
 * that Flags.
 */
package unnamed;

public final class OptionsHolder extends Options {
    public final Flags options;

    public OptionsHolder() {
        Key key = Flags.KEY;
        this.options = new Flags(false);
    }

    public final boolean equals(Object object) {
        // Any OptionsHolder equals another when their Flags objects are equal, and only
        // OptionsHolder instances can match.
        return object == this || ((object instanceof OptionsHolder) && ((OptionsHolder) object).options.equals(this.options));
    }

    public final int hashCode() {
        return this.options.hashCode();
    }
}
