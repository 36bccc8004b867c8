/*
 * Contract for deciding when to keep loading media, start playback or preload, with lifecycle
 * callbacks keyed by a PlayerToken.
 */
package unnamed;

public interface PlaybackBufferPolicy {
   /**
    * The default logs a warning and returns false, so preloading never continues unless an
    * implementation overrides it.
    */
   default boolean shouldContinuePreloading() {
      CursorHelper.warn("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
      return false;
   }

   void onPrepared(PlayerToken player);

   long getBackBufferDuration();

   void onTracksSelected(LoadParameters parameters, TrackSelection[] trackSelectionArray);

   boolean shouldContinueLoading(LoadParameters parameters);

   BufferAllocator getAllocator(PlayerToken player);

   void onReleased(PlayerToken player);

   void onStopped(PlayerToken player);

   boolean shouldStartPlayback(LoadParameters parameters);
}
