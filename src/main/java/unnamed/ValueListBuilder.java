/*
 * A builder whose two methods each call copyOnWrite first, then pass an int to addValue or
 * addAllValues on the built instance, cast to Note.
 */
package unnamed;

public final class ValueListBuilder extends GeneratedBuilder {

    public final void addValue(int index) {
        copyOnWrite();
        Note note = (Note) ((GeneratedMessageBase) this.instance);

        note.addValue(index);
    }

    public final void addAllValues(int index) {
        copyOnWrite();
        Note note = (Note) ((GeneratedMessageBase) this.instance);

        note.addAllValues(index);
    }

    public ValueListBuilder(GeneratedMessageBase message) {
        super((GeneratedMessageBase) message);
    }
}
