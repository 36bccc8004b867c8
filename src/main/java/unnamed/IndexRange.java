package unnamed;

public final class IndexRange {

  /** A range with both {@link #start} and {@link #end} set to -1. */
  public static final IndexRange UNSET =
      new IndexRange(-1, -1);

  static {
    new IndexRange(0, 0);
    String value = yg5.a;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
  }

  public final int start;
  public final int end;

  /**
   * Creates a new range of indices. {@code start} and {@code end} must each be
   * non-negative or -1.
   */
  public IndexRange(int start, int end) {
    lr2.s((start == -1 || start >= 0)
            && (end == -1 || end >= 0));
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (obj instanceof IndexRange) {
      IndexRange that = (IndexRange) obj;
      return this.start == that.start && this.end == that.end;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return end ^ (start >>> 16 | start << 16);
  }

  @Override
  public String toString() {
    return start + "" + end;
  }
}
