/*
 * Turns byte positions and timing state from a stream into sample metadata for output. flushSample
 * writes one record when a sample time is set and bytes have built up since lastOutputOffset.
 */
package unnamed;

public final class BufferedSampleWriter {
   public final StreamSource output;
   public long currentPosition;
   public int sampleCount;
   public boolean keyframe;
   public boolean readingSlice;
   public boolean readingPrefix;
   public boolean readingSuffix;
   public long firstTimestampUs;
   public boolean nalStarted;
   public boolean sampleStarted;
   public long lastOutputOffset;
   public long lastSampleTime;
   public boolean outputPending;

   public BufferedSampleWriter(StreamSource output) {
      this.output = output;
   }

   public final void flushSample(int offset) {
      int size;
      long nextSampleOffset;
      long sampleTimeUs;
      int flags;
      // Long.MIN_VALUE + 1 means no time is set. Equal offsets mean no bytes are pending, so
      // nothing is written.
      if (lastSampleTime != -9223372036854775807L && currentPosition != lastOutputOffset) {
         nextSampleOffset = currentPosition;
         sampleTimeUs = lastSampleTime;
         if (outputPending) {
            flags = 1;
         } else {
            flags = 0;
         }
         // The sample size is the byte span since the last output offset; for lastOutputOffset
         // 1000 and currentPosition 1500 it is 500.
         size = (int) (nextSampleOffset - lastOutputOffset);
         output.writeSampleMetadata(sampleTimeUs, flags, size, offset, null);
      }
   }
}
