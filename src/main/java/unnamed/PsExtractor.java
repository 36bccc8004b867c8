/*
 * Parses an MPEG program stream. read is called repeatedly: it returns 1 after putting a seek
 * target in seekPosition, 0 after handling one step, or -1 at the end. When the length is known,
 * it first peeks windows at the end and then the start to find the last and first pack timestamps
 * and derive the duration. It then emits a seek map once. After that, it skips headers and unknown
 * bytes, creates readers for audio, private and video stream ids until tracks end, and feeds each
 * PES payload with its adjusted timestamp. payloadReaders and timestampAdjuster are shared between
 * read and seek.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public final class PsExtractor implements Extractor {

  /**
   * Shared by every stream state created in read, so all streams are adjusted against one offset.
   */
  public final TimestampAdjuster timestampAdjuster;
  public final ByteCursor packetBuffer;
  /**
   * Maps a stream id (the low byte of the start code) to its PsStreamState.
   */
  public final SparseArray payloadReaders;
  /**
   * Holds the state of the duration probe: progress flags, the first and last timestamps, and the
   * resulting duration.
   */
  public final TimestampParser ptsSeekState;
  public ExtractorOutput output;
  /**
   * Once true, no new stream readers are created.
   */
  public boolean tracksEnded;
  public boolean seekMapCreated;
  public SegmentSeeker tsSeeker;
  public boolean hasAudio;
  public boolean hasVideo;
  /**
   * Overwritten each time a reader is created, so it holds the position of the most recently found
   * stream.
   */
  public long firstTrackPosition;
  public PsExtractor() {
    TimestampAdjuster pesTimestampAdjuster = new TimestampAdjuster();
    timestampAdjuster = pesTimestampAdjuster;
    packetBuffer = new ByteCursor(4096);
    payloadReaders = new SparseArray<>();
    ptsSeekState = new TimestampParser(0);
  }
  public void releaseAllReaders() {
    // Signals end of input to every stream reader before read returns -1.
    for (int i = 0; i < payloadReaders.size(); i++) {
      ((PsStreamState) payloadReaders.valueAt(i)).reader.onEndOfInput();
    }
  }
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    byte[] scratch = new byte[14];
    DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
    defaultInput.peekFully(scratch, 0, 14, false);
    // Accepts only data that starts with the pack start code (442), has the fixed marker bits of a
    // 14-byte pack header set, and is followed, after stuffing, by another 0x000001 start code
    // prefix.
    if (442 != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16) | ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF))
        || (scratch[4] & 0xC4) != 0x44
        || (scratch[6] & 4) != 4
        || (scratch[8] & 4) != 4
        || (scratch[9] & 1) != 1
        || (scratch[12] & 3) != 3) {
      return false;
    }
    // The low three bits of byte 13 give the pack stuffing length, which is skipped before the
    // next prefix is checked.
    int pack_stuffing_length = scratch[13] & 7;
    defaultInput.advancePeekPosition(pack_stuffing_length, false);
    defaultInput.peekFully(scratch, 0, 3, false);
    return (((scratch[0] & 0xFF) << 16) | ((scratch[1] & 0xFF) << 8) | (scratch[2] & 0xFF)) == 1;
  }
  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }
  @Override
  public void seek(long position, long timeUs) {
    // The adjuster is reset to timeUs unless it already has an offset and its first sample
    // timestamp is unset, zero or equal to timeUs. For example, with an offset set, a first sample
    // of 5000 and a timeUs of 0, it is reset.
    boolean resetAdjuster = true;
    long timestampOffsetUs;
    synchronized (timestampAdjuster) {
      timestampOffsetUs = timestampAdjuster.timestampOffsetUs;
    }
    if (timestampOffsetUs != -9223372036854775807L) {
      long firstSampleUs = timestampAdjuster.getFirstSampleTimestampUs();
      if (firstSampleUs == -9223372036854775807L || firstSampleUs == 0 || firstSampleUs == timeUs) {
        resetAdjuster = false;
      }
    }
    if (resetAdjuster) {
      timestampAdjuster.reset(timeUs);
    }
    if (tsSeeker != null) {
      tsSeeker.startSearch(timeUs);
    }
    for (int i = 0; i < payloadReaders.size(); i++) {
      PsStreamState streamState = (PsStreamState) payloadReaders.valueAt(i);
      // Clearing seenFirstDts makes the next packet that carries a DTS seed the adjuster again.
      streamState.seenFirstDts = false;
      streamState.reader.seek();
    }
  }
  @Override
  public void release() {
  }
  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    ExtractorOutput outputRef = this.output;
    // Throws if init has not supplied an output.
    outputRef.getClass();
    long inputLength = input.getLength();
    // The probe runs only when the input length is known and the probe has not finished.
    if (inputLength != -1L && !ptsSeekState.headerFound) {
      ByteCursor scratch = ptsSeekState.scratch;
      // Duration is read in steps: last timestamp near the end, then first one at the start
      if (!ptsSeekState.lastValueRead) {
        long streamLength = input.getLength();
        // The window is the last min(20000, length) bytes. For a 50000-byte input, searchStart is
        // 30000, and if the input is elsewhere, read asks for a seek there and returns 1.
        int i = (int) Math.min(20000L, streamLength);
        long searchStart = streamLength - i;
        if (input.getPosition() != searchStart) {
          seekPosition.position = searchStart;
          return 1;
        }
        scratch.reset(i);
        input.resetPeekPosition();
        input.peekFully(scratch.data, 0, i);
        long lastValue = -9223372036854775807L;
        int timestampPosition = scratch.position;
        // Scans backwards for the last pack start code whose timestamp parses. The unset marker
        // remains if none is found.
        for (int j = scratch.limit - 4; j >= timestampPosition; j--) {
          if (442 == TimestampParser.readBigEndianInt(j, scratch.data)) {
            scratch.setPosition(j + 4);
            long pts = TimestampParser.parseTimestamp(scratch);
            if (pts != -9223372036854775807L) {
              lastValue = pts;
              break;
            }
          }
        }
        ptsSeekState.lastSampleUs = lastValue;
        ptsSeekState.lastValueRead = true;
        return 0;
      }
      // Without a last timestamp, the probe ends and the duration stays unknown.
      if (ptsSeekState.lastSampleUs == -9223372036854775807L) {
        scratch.resetData(0, ByteUtils.EMPTY_BYTES);
        ptsSeekState.headerFound = true;
        input.resetPeekPosition();
        return 0;
      }
      if (!ptsSeekState.firstValueRead) {
        // The first timestamp is searched in the first min(20000, length) bytes, after first
        // requesting a seek to 0.
        int i = (int) Math.min(20000L, input.getLength());
        if (input.getPosition() != 0L) {
          seekPosition.position = 0L;
          return 1;
        }
        scratch.reset(i);
        input.resetPeekPosition();
        input.peekFully(scratch.data, 0, i);
        int timestampPosition = scratch.position;
        int limit = scratch.limit;
        long firstValue = -9223372036854775807L;
        // Stops 3 bytes before the limit so each 4-byte read fits in the buffer.
        for (int j = timestampPosition; j < limit - 3; j++) {
          if (442 == TimestampParser.readBigEndianInt(j, scratch.data)) {
            scratch.setPosition(j + 4);
            long pts = TimestampParser.parseTimestamp(scratch);
            if (pts != -9223372036854775807L) {
              firstValue = pts;
              break;
            }
          }
        }
        ptsSeekState.firstSampleUs = firstValue;
        ptsSeekState.firstValueRead = true;
        return 0;
      }
      long firstValue = ptsSeekState.firstSampleUs;
      if (firstValue == -9223372036854775807L) {
        scratch.resetData(0, ByteUtils.EMPTY_BYTES);
        ptsSeekState.headerFound = true;
        input.resetPeekPosition();
        return 0;
      }
      // Duration is the adjusted last timestamp minus the adjusted first timestamp, both taken
      // through the probe's own adjuster.
      TimestampAdjuster durationAdjuster = ptsSeekState.timestampAdjuster;
      long firstSampleTimeUs = durationAdjuster.adjustTsTimestamp(firstValue);
      ptsSeekState.durationUs = durationAdjuster.adjustLaterTimestamp(ptsSeekState.lastSampleUs) - firstSampleTimeUs;
      scratch.resetData(0, ByteUtils.EMPTY_BYTES);
      ptsSeekState.headerFound = true;
      input.resetPeekPosition();
      return 0;
    }
    // The seek map is emitted once. A known duration gets a SegmentSeeker built with the probe
    // adjuster and input length. Otherwise a plain SeekMap is built from the unset duration and
    // position 0.
    if (!seekMapCreated) {
      seekMapCreated = true;
      long durationUs = ptsSeekState.durationUs;
      if (durationUs != -9223372036854775807L) {
        TimestampAdjuster psDurationTimestampAdjuster = ptsSeekState.timestampAdjuster;
        PayloadReaderFactory payloadReaderFactory = new PayloadReaderFactory(13);
        AnimationCallback segmentIndexExtractor = new AnimationCallback(psDurationTimestampAdjuster);
        tsSeeker =
            new SegmentSeeker(
                payloadReaderFactory,
                segmentIndexExtractor,
                durationUs,
                durationUs + 1L,
                0L,
                inputLength,
                188L,
                1000);
        output.seekMap(tsSeeker.seekTable);
      } else {
        outputRef.seekMap(new SeekMap(durationUs, 0L));
      }
    }
    // While a seek search is in progress, every read is handed to the seeker.
    if (tsSeeker != null && tsSeeker.segmentState != null) {
      return tsSeeker.searchPosition(input, seekPosition);
    }
    input.resetPeekPosition();
    long inputRemaining = inputLength != -1L ? inputLength - input.getPeekPosition() : -1L;
    // With fewer than 4 bytes left, no start code can follow, so the readers are flushed and -1 is
    // returned.
    if (inputRemaining != -1L && inputRemaining < 4) {
      releaseAllReaders();
      return -1;
    }
    ByteCursor packetBuffer = this.packetBuffer;
    // With end of input allowed, peekFully returns false at the end instead of throwing.
    if (!input.peekFully(packetBuffer.data, 0, 4, true)) {
      releaseAllReaders();
      return -1;
    }
    packetBuffer.setPosition(0);
    int nextStartCode = packetBuffer.readInt();
    // Program end code (441) ends the stream. A pack header (442) is skipped as 14 bytes plus the
    // stuffing length from byte 9, so a stuffing value of 2 skips 16 bytes. A system header (443)
    // is skipped as its 2-byte length field plus 6.
    if (nextStartCode == 441) {
      releaseAllReaders();
      return -1;
    } else if (nextStartCode == 442) {
      input.peekFully(packetBuffer.data, 0, 10);
      packetBuffer.setPosition(9);
      int psPacketLength = (packetBuffer.readUnsignedByte() & 7) + 14;
      input.skipFully(psPacketLength);
      return 0;
    } else if (nextStartCode == 443) {
      input.peekFully(packetBuffer.data, 0, 2);
      packetBuffer.setPosition(0);
      int psPacketLength = packetBuffer.readUnsignedShort() + 6;
      input.skipFully(psPacketLength);
      return 0;
    } else if ((nextStartCode >> 8) != 0x000001) {
      input.skipFully(1);
      return 0;
    }
    int stream_id = nextStartCode & 0xFF;
    PsStreamState psStreamState = (PsStreamState) payloadReaders.get(stream_id);
    if (!tracksEnded) {
      if (psStreamState == null) {
        ElementaryStreamReader elementaryStreamReader;
        // Id 0xBD gets an Ac4ElementaryReader, ids 0xC0–0xDF get an AudioReader and ids 0xE0–0xEF
        // get a VideoReader. Packets of any other id are skipped whole.
        if (stream_id == 0xBD) {
          elementaryStreamReader = new Ac4ElementaryReader(0, 0, null, "video/mp2p");
          hasAudio = true;
          firstTrackPosition = input.getPosition();
        } else if ((nextStartCode & 0xE0) == 0xC0) {
          elementaryStreamReader = new AudioReader(0, null, "video/mp2p");
          hasAudio = true;
          firstTrackPosition = input.getPosition();
        } else if ((nextStartCode & 0xF0) == 0xE0) {
          elementaryStreamReader = new VideoReader(null, "video/mp2p");
          hasVideo = true;
          firstTrackPosition = input.getPosition();
        } else {
          elementaryStreamReader = null;
        }
        if (elementaryStreamReader != null) {
          IdGenerator idGenerator = new IdGenerator(Integer.MIN_VALUE, stream_id, 256);
          elementaryStreamReader.createTracks(output, idGenerator);
          psStreamState = new PsStreamState(elementaryStreamReader, timestampAdjuster);
          payloadReaders.put(stream_id, psStreamState);
        }
      }
      // Track discovery ends 8192 bytes past the latest new stream once both audio and video are
      // found. Otherwise it ends after 1048576 bytes of input.
      if (hasAudio && hasVideo) {
        if (input.getPosition() > firstTrackPosition + 8192) {
          tracksEnded = true;
          output.endTracks();
        }
      } else if (input.getPosition() > 1048576) {
        tracksEnded = true;
        output.endTracks();
      }
    }
    // These two bytes follow the 4 start-code bytes already peeked. They give the PES packet
    // length, and 6 is added for the start code and the length field.
    input.peekFully(packetBuffer.data, 0, 2);
    packetBuffer.setPosition(0);
    int psPacketLength = packetBuffer.readUnsignedShort() + 6;
    if (psStreamState == null) {
      input.skipFully(psPacketLength);
    } else {
      // The whole packet is read into the buffer. Position 6 is just past the start code and the
      // length field.
      packetBuffer.reset(psPacketLength);
      input.readFully(packetBuffer.data, 0, psPacketLength);
      packetBuffer.setPosition(6);
      TimestampAdjuster pesTimestampAdjuster = psStreamState.timestampAdjuster;
      BitArray pesScratch = psStreamState.scratch;
      // The three bytes read are two flag bytes and the header data length. The PTS and DTS flags
      // are the top two bits of the second byte.
      packetBuffer.readBytes(pesScratch.data, 0, 3);
      pesScratch.setPosition(0);
      pesScratch.skipBits(8);
      psStreamState.ptsFlag = pesScratch.readBit();
      psStreamState.dtsFlag = pesScratch.readBit();
      pesScratch.skipBits(6);
      int pesEsLength = pesScratch.readBits(8);
      packetBuffer.readBytes(pesScratch.data, 0, pesEsLength);
      pesScratch.setPosition(0);
      long pesTimeUs = 0;
      // Builds the 33-bit PTS from 3, 15 and 15 bit pieces, skipping the marker bit after each
      // piece.
      if (psStreamState.ptsFlag) {
        pesScratch.skipBits(4);
        long pts = pesScratch.readBits(3);
        pesScratch.skipBits(1);
        pts <<= 15;
        pts |= pesScratch.readBits(15);
        pesScratch.skipBits(1);
        pts <<= 15;
        pts |= pesScratch.readBits(15);
        pesScratch.skipBits(1);
        // The DTS is read only for the first packet with one since start or the last seek, and is
        // used only to seed the adjuster.
        if (!psStreamState.seenFirstDts && psStreamState.dtsFlag) {
          pesScratch.skipBits(4);
          long dts = pesScratch.readBits(3);
          pesScratch.skipBits(1);
          dts <<= 15;
          dts |= pesScratch.readBits(15);
          pesScratch.skipBits(1);
          dts <<= 15;
          dts |= pesScratch.readBits(15);
          pesScratch.skipBits(1);
          pesTimestampAdjuster.adjustTsTimestamp(dts);
          psStreamState.seenFirstDts = true;
        }
        // pesTimeUs stays 0 when the packet carries no PTS.
        pesTimeUs = pesTimestampAdjuster.adjustTsTimestamp(pts);
      }
      ElementaryStreamReader elementaryStreamReader = psStreamState.reader;
      elementaryStreamReader.packetStarted(4, pesTimeUs);
      elementaryStreamReader.consume(packetBuffer);
      elementaryStreamReader.packetFinished();
      // Restores the limit to the full array so the next packet can reset the buffer.
      packetBuffer.setLimit(packetBuffer.data.length);
    }
    return 0;
  }
}
