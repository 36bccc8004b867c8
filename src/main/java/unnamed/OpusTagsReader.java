/*
 * Reads Opus header packets in an Ogg stream. A packet starting with OPUS_HEAD_MAGIC creates the
 * stream Format, and one starting with OPUS_TAGS_MAGIC merges comment metadata into that Format.
 * Other packets are sized in samples. tagsParsed lets the tags packet count only once until a
 * reset that clears position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OpusTagsReader extends OggStreamReader {
    public static final byte[] OPUS_HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsParsed;

    /**
     * Peeks at the first 8 bytes and restores the cursor, so a failed match leaves the packet
     * unread for the next check. With fewer than 8 bytes left it never matches.
     */
    public static boolean matchesHeader(ByteCursor data, byte[] expectedHeader) {
        if (data.bytesLeft() < 8) {
            return false;
        }
        int previousPosition = data.position;
        byte[] header = new byte[8];
        data.readBytes(header, 0, 8);
        data.setPosition(previousPosition);
        return Arrays.equals(header, expectedHeader);
    }

    /**
     * Only a reset that also resets position clears tagsParsed.
     */
    @Override
    public final void reset(boolean resetPosition) {
        super.reset(resetPosition);
        if (resetPosition) {
            this.tagsParsed = false;
        }
    }

    /**
     * Converts the duration taken from the first one or two bytes into samples. For example, 20000
     * us at 48000 Hz gives 20000 * 48000 / 1000000 = 960. A one-byte packet passes 0 as the second
     * byte.
     */
    @Override
    public final long preparePayload(ByteCursor packet) {
        byte secondByte = 0;
        if (packet.data.length > 1) {
            secondByte = packet.data[1];
        }
        return (OpusHeaders.getPacketDurationUs(packet.data[0], secondByte) * this.sampleRate) / 1000000;
    }

    /**
     * Returns true for both header packets and false for any other packet. A tags packet or other
     * packet arriving before a format exists fails requireNonNull with a NullPointerException.
     */
    @Override
    public final boolean readHeaders(ByteCursor packet, long timeUs, RankingDao setupData) throws MalformedDataException {
        if (matchesHeader(packet, OPUS_HEAD_MAGIC)) {
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9, read unsigned, gives the channel count. The format's sample rate is always
            // set to 48000, whatever the header holds.
            int channelCount = headerData[9] & 255;
            ArrayList<byte[]> initializationData = OpusHeaders.buildInitializationData(headerData);
            // A later head packet keeps the first format.
            if (((Format) setupData.value) == null) {
                FormatBuilder format = new FormatBuilder();
                format.setContainerMimeType("audio/ogg");
                format.setSampleMimeType("audio/opus");
                format.channelCount = channelCount;
                format.sampleRate = 48000;
                format.initializationData = initializationData;
                setupData.value = new Format(format);
                return true;
            }
            return true;
        } else if (matchesHeader(packet, OPUS_TAGS_MAGIC)) {
            Objects.requireNonNull((Format) setupData.value);
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                // Skips the 8 magic bytes so the comment reader starts right after them.
                packet.skipBytes(8);
                Metadata metadata = CommentMetadataParser.parse(StringLists.copyOf((String[]) VorbisCommentReader.readCommentHeader(packet, false, false).comments));
                if (metadata != null) {
                    Format sourceFormat = (Format) setupData.value;
                    FormatBuilder format2 = new FormatBuilder(sourceFormat);
                    // New metadata is merged with the format's existing metadata instead of
                    // replacing it.
                    format2.metadata = metadata.merge(((Format) setupData.value).metadata);
                    setupData.value = new Format(format2);
                    return true;
                }
            }
            return true;
        } else {
            Objects.requireNonNull((Format) setupData.value);
            return false;
        }
    }
}
