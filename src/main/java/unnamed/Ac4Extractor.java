/*
 * Recognises and feeds an AC-4 audio stream. b peeks past leading ID3 tags and accepts the input
 * only after four AC-4 sync words in a row, each reached by jumping one computed frame size. f
 * hands the output to the ar3 reader. g then passes up to 16384 bytes per call to that reader
 * through one reused buffer. e clears outputStarted, so the next g sets the reader's o back to 0.
 */
package unnamed;

import java.io.IOException;

public final class Ac4Extractor implements jj3 {
  public final ar3 ac4Reader;
  public final ha5 sampleBuffer;
  
  public boolean outputStarted;

  static {
    // Reading r61.C makes sure r61 is initialized together with this class.
    int ignored = r61.C;
  }

  public Ac4Extractor() {
    ac4Reader = new ar3(0, 1, null, "audio/ac4");
    sampleBuffer = new ha5(16384);
  }

  // Checks whether the input holds AC-4 sync frames, after any leading ID3 tags.
  @Override
  public boolean b(kj3 input) throws IOException {
    ha5 scratch = new ha5(10);
    zi3 peekInput = (zi3) input;
    int bytesSkipped = 0;
    while (true) {
      peekInput.A(scratch.a, 0, 10, false);
      scratch.E(0);
      // "ID3" tag header
      if (scratch.O() != 0x4944_33) {
        break;
      }
      scratch.G(3);
      int tagSize = scratch.g();
      // Each tag adds its 10-byte header plus tagSize, so a tag of size 100 moves the frame search
      // start by 110.
      bytesSkipped += 10 + tagSize;
      peekInput.d(tagSize, false);
    }
    peekInput.y = 0;
    peekInput.d(bytesSkipped, false);
    // Check valid frame sync found for four frames.
    int startPosition = bytesSkipped;
    int frameSyncSkip = 0;
    int validFramesSeenCount = 0;
    while (true) {
      peekInput.A(scratch.a, 0, 7, false);
      scratch.E(0);
      int syncBytes = scratch.L();
      if (syncBytes == 0xAC40 || syncBytes == 0xAC41) {
        validFramesSeenCount++;
        if (validFramesSeenCount >= 4) {
          return true;
        }
        byte[] data = scratch.a;
        int frameSize;
        if (data.length < 7) {
          frameSize = -1;
        } else {
          int headerSize = 7;
          // Example: bytes 2-3 of 0x0100 give payloadSize 256 and a 4-byte header, sync 0xAC41
          // adds 2, so frameSize is 262. A value of 0xFFFF instead takes a 24-bit size from bytes
          // 4-6 with a 7-byte header.
          int payloadSize = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
          if (payloadSize == 0xFFFF) {
            payloadSize = ((data[4] & 0xFF) << 16) | ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);
          } else {
            headerSize = 4;
          }
          if (syncBytes == 0xAC41) {
            headerSize += 2;
          }
          frameSize = payloadSize + headerSize;
        }
        if (frameSize == -1) {
          return false;
        } else {
          // Seven header bytes were already peeked, so frameSize - 7 more reaches the next sync
          // word.
          peekInput.d(frameSize - 7, false);
        }
      } else {
        validFramesSeenCount = 0;
        peekInput.y = 0;
        // Retries one byte further on, and gives up once 8192 bytes past the tags have failed.
        bytesSkipped++;
        frameSyncSkip = bytesSkipped - startPosition;
        if (frameSyncSkip >= 8192) {
          return false;
        }
        peekInput.d(bytesSkipped, false);
      }
    }
  }

  @Override
  public void f(lj3 output) {
    is3 trackIdGenerator = new is3(Integer.MIN_VALUE, 0, 1);
    ac4Reader.e(output, trackIdGenerator);
    output.B();
    output.D(new oj3(-9223372036854775807L, 0L));
  }

  @Override
  public void e(long position, long timeUs) {
    outputStarted = false;
    ac4Reader.a();
  }

  @Override
  public void c() {
    // Do nothing.
  }

  @Override
  public int g(kj3 input, nj3 seekPosition) throws IOException {
    int bytesRead = input.c(sampleBuffer.a, 0, 16384);
    if (bytesRead == -1) {
      return -1;
    }

    sampleBuffer.E(0);
    sampleBuffer.C(bytesRead);

    if (!outputStarted) {
      ac4Reader.o = 0L;
      outputStarted = true;
    }

    ac4Reader.d(sampleBuffer);
    return 0;
  }
}
