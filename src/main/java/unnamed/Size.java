/*
 * Mutable float width and height pair, 1x1 by default, printed as width "x" height, e.g.
 * "2.0x3.5".
 */
package unnamed;

public final class Size {
   public float width;
   public float height;

   public Size() {
      this(1.0F, 1.0F);
   }

   public Size(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.width);
      builder.append("x");
      builder.append(this.height);
      return builder.toString();
   }
}
