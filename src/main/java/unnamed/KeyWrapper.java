package unnamed;

/** Wraps a key; equality and hash code follow the key. */
public final class KeyWrapper
{
	/** The wrapped key. */
	public final Object key;

	public boolean dirty;

	public boolean committed;

	public MultiRoleWrapper buffer;

	/** Initializes a new wrapper for the provided key. */
	public KeyWrapper(Object key)
	{
		this.key = key;
		this.buffer = new MultiRoleWrapper(15);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || KeyWrapper.class != o.getClass()) return false;

		KeyWrapper that = (KeyWrapper) o;

		return this.key.equals(that.key);
	}

	@Override
	public final int hashCode()
	{
		return this.key.hashCode();
	}
}
