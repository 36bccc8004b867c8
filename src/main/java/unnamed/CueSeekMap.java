/*
 * Turns the cue points of one track into a seek index. The constructor converts each cue's time
 * and byte position into parallel arrays of sizes, positions, durations and times, drops trailing
 * cues past the total duration, and wraps the result in a CueIndex. getSeekPoints looks up that
 * index, or returns the origin as both points when the track had no cues.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements SeekPointSource {
    public final CueIndex cueMap;
    public final SparseArray<List<CuePoint>> cuePoints;
    public final long durationUs;
    public final int track;

    public CueSeekMap(final SparseArray<List<CuePoint>> cuePoints, final long durationUs, final int track, final long segmentContentPosition, final long segmentContentSize) {
        this.cuePoints = cuePoints;
        this.durationUs = durationUs;
        this.track = track;
        CueIndex cueMap = null;
        List<CuePoint> cues = cuePoints.get(track);
        if (cues != null && !cues.isEmpty()) {
            final int trackCuePointCount = cues.size();
            int[] sizes = new int[trackCuePointCount];
            long[] cueRelativePositions = new long[trackCuePointCount];
            long[] durationsUs = new long[trackCuePointCount];
            long[] timesUs = new long[trackCuePointCount];
            for (int i = 0; i < trackCuePointCount; ++i) {
                final CuePoint cue = cues.get(i);
                timesUs[i] = cue.timeUs;
                cueRelativePositions[i] = cue.position;
            }
            // Each cue's size and duration run up to the next cue; the last kept cue is filled in
            // below.
            for (int j = 0; j < trackCuePointCount - 1; ++j) {
                sizes[j] = (int) (cueRelativePositions[j + 1] - cueRelativePositions[j]);
                durationsUs[j] = timesUs[j + 1] - timesUs[j];
            }
            int lastCueIndex;
            // Walks back past cues at or beyond the duration, stopping at index 0 so the first cue
            // is always kept. Example: cues at 0, 1 s and 2 s at byte positions 0, 500 and 1200,
            // with a duration of 1.5 s and a segment end of 2000. The walk stops at index 1, and
            // after trimming the sizes are 500 and 1500 and the durations 1 s and 0.5 s.
            for (lastCueIndex = trackCuePointCount - 1; lastCueIndex > 0 && timesUs[lastCueIndex] >= durationUs; --lastCueIndex) {}
            // The last kept cue extends to the end of the segment's content and to the total
            // duration.
            sizes[lastCueIndex] = (int) (segmentContentPosition + segmentContentSize - cueRelativePositions[lastCueIndex]);
            durationsUs[lastCueIndex] = durationUs - timesUs[lastCueIndex];
            if (lastCueIndex < trackCuePointCount - 1) {
                CursorHelper.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                final int no_trailing_cues_count = lastCueIndex + 1;
                sizes = Arrays.copyOf(sizes, no_trailing_cues_count);
                cueRelativePositions = Arrays.copyOf(cueRelativePositions, no_trailing_cues_count);
                durationsUs = Arrays.copyOf(durationsUs, no_trailing_cues_count);
                timesUs = Arrays.copyOf(timesUs, no_trailing_cues_count);
            }
            cueMap = new CueIndex(sizes, cueRelativePositions, durationsUs, timesUs);
        }
        this.cueMap = cueMap;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(final long timeUs) {
        final CueIndex cueMap = this.cueMap;
        if (cueMap != null) {
            return cueMap.findSeekPoints(timeUs);
        }
        final SeekPosition start = SeekPosition.ORIGIN;
        return new SeekPointPair(start, start);
    }

    @Override
    public final boolean hasCues() {
        final List<CuePoint> cues = this.cuePoints.get(this.track);
        return cues != null && !cues.isEmpty();
    }
}
