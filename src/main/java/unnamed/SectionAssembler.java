/*
 * Rebuilds variable-length sections from a stream of data chunks and hands each finished section
 * to sectionConsumer.onFailure as a ByteCursor over the shared buffer. A chunk with bit 0 of flags
 * set begins with a one-byte pointer to where a new section starts; after a headers frame, a
 * reset, an 0xFF first byte or a failed checksum, input is ignored until such a chunk arrives.
 * Three header bytes give each section's length, and bytesRead tracks how much of the current
 * section is already in buffer.data, so one section may span many chunks.
 */
package unnamed;

public final class SectionAssembler implements StreamEventListener {

    public final TaskCallback sectionConsumer;
    public final ByteCursor buffer;

    /**
     * Set from bit 7 of the second header byte; when true the section ends in four checksum bytes
     * that are verified and then stripped.
     */
    public boolean syntaxIndicator;
    /**
     * Whole section length, including the three header bytes.
     */
    public int payloadLength;
    /**
     * Bytes of the current section copied into buffer.data so far; 0 to 2 means the header is
     * still incomplete.
     */
    public int bytesRead;
    public boolean needsResync;

    public SectionAssembler(TaskCallback sectionConsumer) {
        this.sectionConsumer = sectionConsumer;
        this.buffer = new ByteCursor(32);
    }

    @Override
    public final void onHeadersFrame(ClockAdjuster clockAdjuster, OutputSink outputSink, IdGenerator idGenerator) {
        // Forwards the headers to the consumer, then drops any partly built section by waiting for
        // the next start flag.
        sectionConsumer.onResult(clockAdjuster, outputSink, idGenerator);
        needsResync = true;
    }

    @Override
    public final void onDataFrame(int flags, ByteCursor data) {
        int sectionStartOffset = -1;
        if ((flags & 1) != 0) {
            int pointerField = data.readUnsignedByte();
            // The pointer counts from the byte after itself, so a pointer of 0 means the section
            // starts right after it.
            sectionStartOffset = data.position + pointerField;
        }
        if (needsResync) {
            if ((flags & 1) == 0) {
                return;
            }
            needsResync = false;
            // Skips any tail of an earlier section that precedes the pointed-to start and begins
            // collecting a new section from scratch.
            data.setPosition(sectionStartOffset);
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    // Peeks at the first byte and steps back; 0xFF here means no further section,
                    // so the rest of the chunk is dropped until the next start flag.
                    int tableId = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    if (tableId == 0xFF) {
                        needsResync = true;
                        return;
                    }
                }
                // The header may also be split across chunks; only its missing bytes are copied.
                int headerBytesToRead = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(buffer.data, bytesRead, headerBytesToRead);
                bytesRead += headerBytesToRead;
                if (bytesRead == 3) {
                    // Parse the header from buffer and populate the fields.
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1);
                    int headerByte = buffer.readUnsignedByte();
                    boolean newSyntaxIndicator = (headerByte & 0x80) != 0;
                    int secondByte = buffer.readUnsignedByte();
                    // Length is the low four bits of the second byte and all of the third, plus 3
                    // for the header. Example: header bytes 0x00 0xB0 0x0D give syntaxIndicator
                    // true and payloadLength 13 + 3 = 16.
                    payloadLength = ((headerByte & 0xf) << 8 | secondByte) + 3;
                    int currentCapacity = buffer.data.length;
                    if (currentCapacity < payloadLength) {
                        // Grows to at least the section length, doubling when that is larger, but
                        // never past 4098, the most the 12-bit length plus 3 can give. Example:
                        // capacity 32 and length 100 give 100; length 40 gives 64.
                        int newCapacity = Math.min(4098, Math.max(payloadLength, currentCapacity * 2));
                        buffer.ensureCapacity(newCapacity);
                    }
                    syntaxIndicator = newSyntaxIndicator;
                }
                continue;
            }

            int sectionBytesAvailable = Math.min(data.bytesLeft(), payloadLength - bytesRead);
            // Copy data into the dest byte array.
            data.readBytes(buffer.data, bytesRead, sectionBytesAvailable);
            bytesRead += sectionBytesAvailable;

            if (bytesRead != payloadLength) {
                continue;
            }
            // A complete section is handed on as a cursor at position 0 over buffer.data, and
            // bytesRead is reset so the loop can start the next section in the same chunk; the
            // consumer sees the shared array, which the next section overwrites. With
            // syntaxIndicator set, a nonzero checksum over the whole section, checksum bytes
            // included, rejects it.
            if (!syntaxIndicator) {
                // Section without a trailing checksum: pass it on whole.
                buffer.setLimit(payloadLength);
                buffer.setPosition(0);
                sectionConsumer.onFailure(buffer);
                bytesRead = 0;
            } else if (ByteUtils.checksum(0, payloadLength, -1, buffer.data) != 0) {
                // Checksum mismatch: drop the section and wait for the next start.
                needsResync = true;
                return;
            } else {
                // Strip the trailing 4 checksum bytes before passing the section on.
                buffer.setLimit(payloadLength - 4);
                buffer.setPosition(0);
                sectionConsumer.onFailure(buffer);
                bytesRead = 0;
            }
        }
    }

    @Override
    public final void onReset() {
        // Makes onDataFrame ignore chunks until one marks a section start.
        needsResync = true;
    }

}
