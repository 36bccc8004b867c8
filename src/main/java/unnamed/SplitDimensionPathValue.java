/*
 * Pairs separate x and y values. f1 combines their f1 results into an ep2, n1 always throws, and
 * p1 is true only when both parts' p1 are.
 */
package unnamed;

import java.util.List;

public final class SplitDimensionPathValue implements zb {
  public final sb x;
  public final sb y;

  public SplitDimensionPathValue(sb x, sb y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final vm f1() {
    return new ep2(x.f1(), y.f1());
  }

  @Override
  public final List n1() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public final boolean p1() {
    return x.p1() && y.p1();
  }
}
