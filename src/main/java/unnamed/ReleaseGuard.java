/*
 * release logs "Already released" when the volatile released flag is set, and otherwise returns.
 */
package unnamed;

public final class ReleaseGuard {
   public volatile boolean released;

   public final void release() {
      if (!this.released) {
         return;
      }
      Logger2.error("Already released");
   }
}
