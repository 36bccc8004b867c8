/*
 * Adapts a BackPressedCallback to BackEventHandler by forwarding press and cancel events directly
 * and wrapping each BackEvent in a BackEventWrapper for start and progress events.
 */
package unnamed;

public final class WrappingSubscriber extends BackEventHandler {
   public final BackPressedCallback upstream;
   public boolean enabled;

   @Override
   public final void onBackPressed() {
      this.upstream.handleOnBackPressed();
   }

   @Override
   public final void onBackCancelled() {
      this.upstream.handleOnBackCancelled();
   }

   @Override
   public final void onBackProgressed(BackEvent event) {
      final BackEventWrapper wrapper =  new BackEventWrapper(event);
      this.upstream.handleOnBackProgressed(wrapper);
   }

   @Override
   public final void onBackStarted(BackEvent event) {
      final BackEventWrapper wrapper = new BackEventWrapper(event);
      this.upstream.handleOnBackStarted(wrapper);
   }

   /**
    * Active requires both this flag and the upstream flag as read at this moment, so a later
    * upstream change has no effect until setEnabled is called again.
    */
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.setActive(this.enabled && this.upstream.isEnabled);
   }

   public WrappingSubscriber(BackPressedCallback source, BackEventOwner owner) {
      super();
      this.owner = owner;
      // The initial active state copies the source's flag, while enabled starts true.
      this.active = source.isEnabled;
      this.upstream = source;
      this.enabled = true;
   }
}
