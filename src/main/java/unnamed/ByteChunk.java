/*
 * Holds a byte array together with a count, both fixed at construction.
 */
package unnamed;

public final class ByteChunk {
  public final byte[] data;
  public final int count;

  public ByteChunk(int count, byte[] data) {
    this.count = count;
    this.data = data;
  }
}
