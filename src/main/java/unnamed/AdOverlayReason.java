/*
 * Declares four fixed overlay reason constants; the constructor does nothing.
 */
package unnamed;

public enum AdOverlayReason
{
  VIDEO_CONTROLS,

  CLOSE_AD,

  NOT_VISIBLE,

  OTHER;

  AdOverlayReason()
  {
  }
}
