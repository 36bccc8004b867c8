/*
 * Named quantity with two labels built from its name, a plain one and one for its maximum;
 * toString gives the bare name.
 */
package unnamed;

public final class NamedLimit implements unnamed.Labeled {
    public final unnamed.Label maximumLabel;
    public final String name;
    public final unnamed.Label plainLabel;

    public final String toString() {
        return this.name;
    }

    public NamedLimit(String str) {
        this.name = str;
        this.plainLabel = new unnamed.Label(str);
        // e.g. the name memory gives the maximum label memory maximum.
        this.maximumLabel = new unnamed.Label(str.concat(" maximum"));
    }
}
