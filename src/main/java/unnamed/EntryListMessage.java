/*
 * A generated-message class with one repeated field, entries, and a default instance that is
 * registered at class load. dynamicMethod answers numbered requests from the base class.
 * newBuilder and getDefaultInstance both work through the shared default instance. addAllEntries
 * first swaps in a larger list when the current one is not modifiable, then appends to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryListMessage extends GeneratedMessageBase {

    /**
     * Starts as the shared empty list, which addAllEntries replaces before its first write.
     */
    private ProtoList entries = EmptyProtoList.EMPTY;

    private static final EntryListMessage DEFAULT_INSTANCE;
    static {
        EntryListMessage defaultInstance = new EntryListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(EntryListMessage.class, (GeneratedMessageBase) defaultInstance);
    }

    public final List getEntries() {
        return this.entries;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one. i=1 returns the byte 1, i=3 returns schema
        // info, i=4 a fresh message, i=5 a builder and i=6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2: {

                Object[] objArr = {"", Note.class};

                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4: return new Builder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 3: return new EntryListMessage();
            // Any other number, 2 included, throws a NullPointerException through throw null.
            default: throw null;
        }
    }
    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addAllEntries(ArrayList list) {
        ProtoList current = this.entries;
        // A list that is not modifiable is replaced by withCapacity(size + size). For example, a
        // list of size 3 asks for a capacity of 6, and the shared empty list asks for 0.
        if (!((MutableListFlag) current).modifiable) {
            int size = current.size();
            this.entries = current.withCapacity(size + size);
        }
        ProtoLists.addAll(list, this.entries);
    }
}
