/*
 * Built from an lt6; getUrl casts the inherited u to lr5 and returns its p().
 */
package unnamed;

public final class PlaybackUrlHolder extends et6 {
  public final String getUrl() {
    return ((lr5) u).p();
  }

  public PlaybackUrlHolder(lt6 message) {
    super(message);
  }
}
