/*
 * Writes each event record through the inherited delegate, cast to a RecordStore, after calling
 * the inherited initialization check.
 */
package unnamed;

public final class CountingEncoder extends BaseContextWrapper {
    public CountingEncoder(ServiceContext context) {
        super(context);
    }

    public final void writeRecord(EventRecord record) {
        this.checkInitialized();
        RecordStore store = (RecordStore)super.delegate;
        store.write(record);
    }
}
