/*
 * Receives stream callbacks: header setup with timestamp adjuster, output and id generator; data
 * frames that may fail as malformed; and resets.
 */
package unnamed;

public interface StreamEventListener {

    void onDataFrame(int lookbackAmount, ByteCursor data) throws MalformedDataException;

    void onHeadersFrame(TimestampAdjuster timestampAdjuster, ExtractorOutput output, IdGenerator idGenerator);

    void onReset();
}
