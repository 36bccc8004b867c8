/*
 * Holds the state of one stream read from a StreamSource: two int-keyed SparseArrays, a state
 * code, start, end, duration and position times, and end-of-stream, seekable and finished flags.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStreamState {
    public final StreamSource source;
    public final SparseArray tracks;
    public final SparseArray inputs;
    public int state;
    public long startTimeUs;

    public long endTimeUs;

    public long durationUs;

    public long positionUs;
    public boolean isEos;
    public boolean isSeekable;
    public boolean isFinished;

    public SparseStreamState(StreamSource source) {
        this.source = source;
        this.tracks = new SparseArray<>();
        this.inputs = new SparseArray<>();
        byte[] buffer = new byte[128];
        new NalBitReader(buffer, 0, 0);
        // Only source, the two arrays and isFinished are set here. The other fields start at Java
        // defaults: 0 or false.
        this.isFinished = false;
    }
}
