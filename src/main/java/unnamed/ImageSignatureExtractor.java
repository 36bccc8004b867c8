/*
 * Recognises a still-image container by its leading bytes and then passes init, seek and read
 * straight to a dk3 delegate. The constructor chooses the delegate's MIME string from type, and
 * sniff chooses which signature to test from the same type. sniff only peeks and resets the shared
 * 4-byte scratch buffer before every peek, so nothing is consumed from the input.
 */
package unnamed;

import java.io.IOException;

/**
 * Checks the file signature of AVIF (type 0) or WebP (any other type) images and hands
 * the rest of the work to a single-sample extractor.
 */
public final class ImageSignatureExtractor implements Extractor {

  public final int type;
  public final ParsableByteArray scratch;
  public final dk3 delegate;

  /**
   * Only type 1 gets the other MIME string; every other value falls through to the default
   * delegate.
   */
  public ImageSignatureExtractor(int type) {
    this.type = type;
    switch (type) {
      case 1:
        scratch = new ParsableByteArray(4);
        delegate = new dk3("", -1, -1);
        return;
      default:
        scratch = new ParsableByteArray(4);
        delegate = new dk3("image/avif", -1, -1);
        return;
    }
  }

  private void noOp() {}

  private void idle() {}

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    switch (type) {
      case 0: {
        DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
        // The first four bytes, the box size, are skipped, so the box type is read from bytes 4 to
        // 7 and the brand from bytes 8 to 11.
        peekInput.advancePeekPosition(4, false);
        scratch.reset(4);
        peekInput.peekFully(scratch.data, 0, 4, false);
        // "ftyp" box followed by the "avif" brand
        if (scratch.readUnsignedInt() == 1718909296L) {
          scratch.reset(4);
          peekInput.peekFully(scratch.data, 0, 4, false);
          if (scratch.readUnsignedInt() == 1635150182L) {
            return true;
          }
        }
        return false;
      }
      default: {
        scratch.reset(4);
        byte[] data = scratch.data;
        DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
        peekInput.peekFully(data, 0, 4, false);
        // "RIFF" header followed by the "WEBP" form type
        if (scratch.readUnsignedInt() == 1380533830L) {
          // The peek position is already at 4 after the header, so skipping four more puts the
          // form-type check at bytes 8 to 11.
          peekInput.advancePeekPosition(4, false);
          scratch.reset(4);
          peekInput.peekFully(scratch.data, 0, 4, false);
          if (scratch.readUnsignedInt() == 1464156752L) {
            return true;
          }
        }
        return false;
      }
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void release() {
    // Do nothing.
  }

}
