/*
 * Models an ID3 chapter entry with its id, an ordered pair of offsets, a pair of times and the
 * frames nested inside it. The constructor rejects reversed offsets and scans the nested frames
 * for the first lm3 text frame that matches and has values. equals compares every field, including
 * the nested frames element by element, while hashCode mixes the scalar fields and the chapter id.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Chapter frame ("CHAP") holding an id, two ranges and its sub-frames.
 */
public final class ChapterFrame extends Id3Frame implements pl3 {

  public final String chapterId;
  public final int startOffset;
  public final int endOffset;
  public final long startTimeMs;
  public final long endTimeMs;
  public final Id3Frame[] subFrames;

  public ChapterFrame(
      String chapterId,
      int startOffset,
      int endOffset,
      long startTimeMs,
      long endTimeMs,
      Id3Frame[] subFrames) {
    super("CHAP");
    // Equal start and end offsets pass the check; only a start greater than the end is rejected.
    Assertions.checkArgument(startOffset <= endOffset);

    this.chapterId = chapterId;
    this.startOffset = startOffset;
    this.endOffset = endOffset;

    // First value of the first matching text sub-frame, if any
    String firstValue = null;
    for (Id3Frame subFrame : subFrames) {
      if (subFrame instanceof lm3) {
        lm3 textFrame = (lm3) subFrame;
        tx5 values = textFrame.c;
        if (textFrame.a.equals("") && !values.isEmpty()) {
          firstValue = (String) values.get(0);
          break;
        }
      }
    }
    if (firstValue != null) {
      new l47(null, firstValue);
    }

    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.subFrames = subFrames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ChapterFrame other = (ChapterFrame) o;
    return startOffset == other.startOffset
        && endOffset == other.endOffset
        && startTimeMs == other.startTimeMs
        && endTimeMs == other.endTimeMs
        && Objects.equals(chapterId, other.chapterId)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + startOffset;
    result = 31 * result + endOffset;
    // The casts keep only the low 32 bits of each time, so 4294967296 ms hashes the same as 0.
    // chapterId must be non-null here, while equals also accepts null ids.
    result = 31 * result + (int) startTimeMs;
    result = 31 * result + (int) endTimeMs;
    result = 31 * result + chapterId.hashCode();
    return result;
  }

}
