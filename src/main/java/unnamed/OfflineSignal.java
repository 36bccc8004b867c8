package unnamed;

import java.nio.ByteBuffer;

/**
 * One stored offline signal: its status and time. Stored form: status as an int, then the time as
 * a long.
 */
public final class OfflineSignal {
    public int status;
    public long timestamp;

    public static OfflineSignal parseFrom(byte[] data) throws ProtoParseException {
        if (data == null || data.length < 12) {
            throw new ProtoParseException("Offline signal too short");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        OfflineSignal signal = new OfflineSignal();
        signal.status = buffer.getInt();
        signal.timestamp = buffer.getLong();
        return signal;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
