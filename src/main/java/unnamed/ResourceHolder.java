/*
 * Carries buffers and handlers in public fields; close() closes only the Closeable2 held by
 * connectionRef and leaves the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
  public ChannelBuffer headerBuffer;
  public DelegatingCallback sourceReader;
  public ChannelBuffer bodyBuffer;
  public MultiPurposeHandler sinkWriter;
  public ChannelBuffer connectionRef;
  public ChannelBuffer pendingRef;

  @Override
  public final void close() {
    ((Closeable2) connectionRef.get()).close();
  }
}
