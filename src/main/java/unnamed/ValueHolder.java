package unnamed;

/** Holds a single value. */
public final class ValueHolder
{
	/** Initializes a holder for the given value. */
	public ValueHolder(Object value)
	{
	     this.value = value;
	}

	/** The held value. */
	public final Object value;
}
