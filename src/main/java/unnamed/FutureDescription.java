/*
 * Describes a pending future by reading the completer's tag through a reference held by completer,
 * and reports a coming failure once that referent is collected.
 */
package unnamed;

public final class FutureDescription extends AbstractFutureBase {
   public final CompleterHolder completer;

   public FutureDescription(CompleterHolder completer) {
      this.completer = completer;
   }

   @Override
   public final String pendingToString() {
      CompleterTag completerHolder = (CompleterTag) this.completer.completerReference.get();
      if (completerHolder == null) {
         return "Completer object has been garbage collected, future " + "will fail soon";
      }
      return "tag=[" + completerHolder.tag + "]";
   }
}
