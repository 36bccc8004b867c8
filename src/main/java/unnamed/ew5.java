/*
 * Holds an empty byte array and a base-31 hash over a byte slice.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ew5 {
	public static final byte[] a = {};

	static {
		ByteBuffer.wrap(ew5.a);
	}

	public static int a(int h, int from, int len, byte[] a) {
		int to = from + len;
		for(int i = from; i < to; ++i) {
			// From h 1, bytes {2, 3} give 31*(31+2)+3 = 1026.
			h = 0x1F * h + a[i];
		}
		return h;
	}
}
