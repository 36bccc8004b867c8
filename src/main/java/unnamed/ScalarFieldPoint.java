/*
 * Builds a point from a DecoderInputBuffer. It fills the base class's sum and difference arrays
 * from the settings' x and y coordinates, copies ten precomputed values, and multiplies the
 * buffer's value by FieldConstants.FACTOR into product. mulTo multiplies its input by that stored
 * precomputed array.
 */
package unnamed;

public final class ScalarFieldPoint extends FieldPointBase {

  public final long[] precomputed;

  public ScalarFieldPoint(DecoderInputBuffer x) {
    this(x, new long[10], new long[10], new long[10], new long[10]);
  }

  // The arrays handed to the base class are filled in after the super call.
  private ScalarFieldPoint(DecoderInputBuffer x, long[] sum, long[] difference, long[] precomputed, long[] product) {
    super(sum, difference, product);
    this.precomputed = precomputed;
    GameSettings settings = ((GameSettings) x.settings);
    CursorHelper.add(sum, (long[]) settings.xCoords, (long[]) settings.yCoords);
    CursorHelper.sub(difference, (long[]) settings.xCoords, (long[]) settings.yCoords);
    // Copies exactly ten entries, so precomputedSource needs at least ten.
    System.arraycopy((long[]) settings.precomputedSource, 0, this.precomputed, 0, 10);
    CursorHelper.mul(product, ((long[]) x.value), FieldConstants.FACTOR);
  }

  @Override
  public final void mulTo(long[] p, long[] s) {
    CursorHelper.mul(p, s, precomputed);
  }
}
