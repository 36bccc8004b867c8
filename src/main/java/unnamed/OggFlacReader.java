/*
 * Reads FLAC audio carried in Ogg packets. processPacket handles the stream-info header first,
 * then a seek-table metadata block, and stops header parsing at the first audio frame, handing on
 * the track format and a ReaderState seeker. readGranule gives each audio packet's block size.
 * Header state is cleared only at the start of a stream.
 */
package unnamed;

import java.util.Arrays;

public final class OggFlacReader extends PacketStreamReader {
    public FlacStreamInfo headers;
    public ReaderState seekMap;

    @Override
    public final void resetState(final boolean startOfStream) {
        super.resetState(startOfStream);
        if (startOfStream) {
            this.headers = null;
            this.seekMap = null;
        }
    }

    @Override
    public long readGranule(final ByteCursor packet) {
        final byte[] data = packet.data;
        long n3 = -1L;
        // Audio frames begin with a 0xFF sync byte; any other packet yields -1. The high nibble of
        // byte 2 is the block-size code. Codes 6 and 7 keep the size after the frame's coded
        // number, so the cursor skips 4 bytes and that number before the size is read. The
        // position is then reset to 0 for later parsing.
        if ((data[0] & 0xFF) == 0xFF) {
            final int coded_frame_size_data = (data[2] & 0xFF) >> 4;
            int coded_frame_size_data2;
            if (coded_frame_size_data != 6 && coded_frame_size_data != 7) {
                coded_frame_size_data2 = coded_frame_size_data;
            }
            else {
                packet.skipBytes(4);
                packet.readEncodedLong();
                coded_frame_size_data2 = coded_frame_size_data;
            }
            final int blockSize = StateHolder2.readFlacBlockSize(coded_frame_size_data2, packet);
            packet.setPosition(0);
            n3 = blockSize;
        }
        return n3;
    }

    @Override
    public boolean processPacket(final ByteCursor packet, final long position, final RankingDao id3Callback) {
        final byte[] data = packet.data;
        final FlacStreamInfo headers = this.headers;
        // The first packet builds the stream info and the track format, the latter from byte 9 to
        // the packet limit, and returns true to keep reading headers.
        if (headers == null) {
            this.headers = new FlacStreamInfo(17, data);
            final TrackFormat format = this.headers.toTrackFormat(Arrays.copyOfRange(data, 9, packet.limit), null);
            final TrackFormatBuilder builder = new TrackFormatBuilder(format);
            builder.setContainerType("audio/ogg");
            id3Callback.format = new TrackFormat(builder);
            return true;
        }
        // Metadata block type 3 is the seek table. The stream info is rebuilt with the seek data
        // and the same tags, and the -1 fields stay unset until the first frame.
        if ((data[0] & 0x7F) == 0x3) {
            final AgeDao metadata = CursorHelper.readSeekData(packet);
            final FlacStreamInfo headers2 = this.headers;
            final TagList tags = headers2.tags;
            this.headers = new FlacStreamInfo(headers2.minBlockSize, headers2.maxBlockSize, headers2.minFrameSize, headers2.maxFrameSize, headers2.sampleRate, headers2.channels, headers2.bitsPerSample, headers2.totalSamples, metadata, tags);
            final ReaderState seekMap = new ReaderState();
            seekMap.streamInfo = this.headers;
            seekMap.seekData = metadata;
            seekMap.firstFrameOffset = -1L;
            seekMap.seekGranule = -1L;
            this.seekMap = seekMap;
        }
        else {
            if ((data[0] & 0xFF) == 0xFF) {
                final ReaderState seekMap2 = this.seekMap;
                if (seekMap2 != null) {
                    seekMap2.firstFrameOffset = position;
                    id3Callback.seeker = seekMap2;
                }
                ((TrackFormat)id3Callback.format).getClass();
                return false;
            }
        }
        return true;
    }
}
