/*
 * Exposes one track of a SampleQueueHolder as a SampleStream: readiness, skipping, reading and
 * error checks all act on the holder's sample queue at trackIndex. Skip and read produce nothing
 * while a reset is pending; otherwise they call prepareTrack first. When they yield nothing, they
 * ask the holder to maybe start loading. Read and write indices are read and changed under the
 * queue's own lock, while sample bytes are copied by the queue's SampleDataReader after the lock
 * is released.
 */
package unnamed;

import java.io.IOException;

public final class QueueSampleStream implements SampleStream {
  public final SampleQueueHolder owner;
  public final int trackIndex;

  public QueueSampleStream(SampleQueueHolder owner, int trackIndex) {
    this.owner = owner;
    this.trackIndex = trackIndex;
  }

  @Override
  public final boolean isReady() {
    SampleQueueHolder holder = owner;
    // Ready only when no reset is pending and the queue reports readable data, given whether
    // loading has finished.
    return !holder.isPendingReset() && holder.sampleQueues[trackIndex].isReadyToRead(holder.loadingFinished);
  }

  @Override
  public final int skipData(long positionUs) {
    SampleQueueHolder holder = owner;
    int index = trackIndex;
    if (holder.isPendingReset()) {
      return 0;
    } else {
      holder.prepareTrack(index);
      SampleQueue sampleQueue = holder.sampleQueues[index];
      boolean isLoadingFinished = holder.loadingFinished;
      int skipCount = 0;
      synchronized (sampleQueue) {
        int relativeIndex = sampleQueue.relativeIndex(sampleQueue.readIndex);
        int readIndex = sampleQueue.readIndex;
        int writeIndex = sampleQueue.writeIndex;
        // Skipping needs at least one unread sample and a target time at or after the next
        // sample's time; otherwise skipCount stays 0.
        if (readIndex != writeIndex && positionUs >= sampleQueue.timesUs[relativeIndex]) {
          // Past the largest queued time with loading finished, every unread sample is dropped:
          // readIndex 3 and writeIndex 8 give a skipCount of 5.
          if (positionUs > sampleQueue.largestQueuedTimeUs && isLoadingFinished) {
            skipCount = writeIndex - readIndex;
          } else {
            // Otherwise the search covers only the unread samples; a result of -1 leaves skipCount
            // at 0.
            int found = sampleQueue.searchSample(relativeIndex, writeIndex - readIndex, positionUs, true);
            if (found != -1) {
              skipCount = found;
            }
          }
        }
      }
      // The lock is taken again to apply the skip, and checkArgument rejects any count that would
      // move readIndex past writeIndex.
      synchronized (sampleQueue) {
        Assertions.checkArgument(
            skipCount >= 0 && sampleQueue.readIndex + skipCount <= sampleQueue.writeIndex);
        sampleQueue.readIndex += skipCount;
      }
      // A skip of nothing counts as starving the track, so the holder may start loading more data.
      if (skipCount == 0) {
        holder.maybeStartLoading(index);
        return 0;
      }
      return skipCount;
    }
  }

  @Override
  public final int readData(DecoderInputBuffer buffer, FormatHolder formatHolder, int flags) {
    SampleQueueHolder holder = owner;
    int index = this.trackIndex;
    if (holder.isPendingReset()) {
      return -3;
    } else {
      holder.prepareTrack(index);
      SampleQueue sampleQueue = holder.sampleQueues[index];
      boolean isLoadingFinished = holder.loadingFinished;
      // Flag bit 2 makes any available sample report its format (-5) instead of its data.
      boolean allowOnlyClearBuffers = (flags & 2) != 0;
      DecoderInputState decoderInputState = sampleQueue.inputState;
      // -5: a format was read, -4: a sample or end of stream was read, -3: nothing was read
      int result;
      synchronized (sampleQueue) {
        int readIndex = sampleQueue.readIndex;
        int absoluteIndex = sampleQueue.absoluteStartIndex + readIndex;
        int endIndex = sampleQueue.endIndex;
        // An endIndex of -1 means no end limit; otherwise reading stops once the absolute index
        // reaches endIndex.
        boolean pastEnd = endIndex != -1 && absoluteIndex >= endIndex;
        boolean hasNextSample = readIndex != sampleQueue.writeIndex;
        boolean pastSplit = false;
        // The split index is checked only when no end index is set.
        if (hasNextSample && endIndex == -1) {
          int splitIndex = sampleQueue.splitIndex;
          if (splitIndex != -1 && absoluteIndex >= splitIndex) {
            pastSplit = true;
          }
        }
        if (hasNextSample && !pastSplit && !pastEnd) {
          Format format = sampleQueue.nodes.get(absoluteIndex).format;
          // The format is compared by reference, so a new Format object is reported even if it
          // equals downstreamFormat.
          if (allowOnlyClearBuffers || format != sampleQueue.downstreamFormat) {
            sampleQueue.readFormat(format, buffer);
            result = -5;
          } else {
            int relativeIndex = sampleQueue.relativeIndex(sampleQueue.readIndex);
            // A pending queue error yields -3 and leaves all read state untouched.
            if (sampleQueue.pendingError == null) {
              formatHolder.flags = sampleQueue.flags[relativeIndex];
              // When this is the last queued sample and no more will arrive, 0x20000000 is OR-ed
              // into the sample's flags.
              if (sampleQueue.readIndex == sampleQueue.writeIndex - 1
                  && (isLoadingFinished || sampleQueue.upstreamEnded)) {
                formatHolder.flags = 0x20000000 | formatHolder.flags;
              }
              formatHolder.timeUs = sampleQueue.timesUs[relativeIndex];
              decoderInputState.size = sampleQueue.sizes[relativeIndex];
              decoderInputState.offset = sampleQueue.offsets[relativeIndex];
              decoderInputState.cryptoIndex = sampleQueue.cryptoIndices[relativeIndex];
              result = -4;
            } else {
              result = -3;
            }
          }
        } else if (isLoadingFinished || sampleQueue.upstreamEnded || pastEnd) {
          formatHolder.flags = 4;
          formatHolder.timeUs = Long.MIN_VALUE;
          result = -4;
        } else {
          // With no sample queued yet, a pending format that differs from downstreamFormat is
          // still reported.
          Format format2 = sampleQueue.pendingFormat;
          if (format2 != null && (allowOnlyClearBuffers || format2 != sampleQueue.downstreamFormat)) {
            sampleQueue.readFormat(format2, buffer);
            result = -5;
          } else {
            result = -3;
          }
        }
      }
      // Sample data is handled outside the lock: bit 1 of flags peeks without moving the reader or
      // readIndex, and bit 4 skips copying the data.
      if (result == -4) {
        if (!formatHolder.hasFlag(4)) {
          boolean peek = (flags & 1) != 0;
          if ((flags & 4) == 0) {
            if (peek) {
              SampleDataReader sampleDataReader = sampleQueue.reader;
              ByteCursor byteCursor = (ByteCursor) sampleDataReader.cursor;
              SampleDataReader.read((DataNode) sampleDataReader.state, formatHolder, decoderInputState, byteCursor);
            } else {
              SampleDataReader sampleDataReader = sampleQueue.reader;
              ByteCursor byteCursor = (ByteCursor) sampleDataReader.cursor;
              sampleDataReader.state = SampleDataReader.read((DataNode) sampleDataReader.state, formatHolder, decoderInputState, byteCursor);
              sampleQueue.readIndex++;
            }
          } else if (!peek) {
            // With bit 4 set and no peek, the sample is consumed without copying its bytes.
            sampleQueue.readIndex++;
          }
        }
      }
      if (result == -3) {
        holder.maybeStartLoading(index);
      }
      return result;
    }
  }

  @Override
  public final void maybeThrowError() {
    try {
      SampleQueueHolder holder = owner;
      int index = trackIndex;
      // An error stored on the queue is thrown before any loader error.
      ErrorHolder errorHolder = holder.sampleQueues[index].pendingError;
      if (errorHolder != null) {
        throw (WrappedError) errorHolder.value;
      } else {
        // The retry threshold is 6 when loadingState is 7 and 3 otherwise.
        int minRetryCount = holder.loadingState == 7 ? 6 : 3;
        IOException fatalError = (IOException) holder.loaderHolder.tertiary;
        if (fatalError != null) {
            throw fatalError;
        } else {
            LoadableInfo info = (LoadableInfo) holder.loaderHolder.secondary;
            if (info != null) {
                IOException exception = info.exception;
                // Thrown only after retries pass the threshold: retryCount 4 against 3 throws,
                // while 3 does not.
                if (exception != null && info.retryCount > minRetryCount) {
                    throw exception;
                }
            }
        }
      }
    } catch (Throwable thrown) {
      // Every caught throwable is rethrown as it is, so callers see the original IOException or
      // error type.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
