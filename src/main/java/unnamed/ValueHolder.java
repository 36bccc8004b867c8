package unnamed;

/** Holds a single {@link Clock2} value. */
public final class ValueHolder
{
	/** Initializes a holder for the given value. */
	public ValueHolder(Clock2 value)
	{
	     this.value = value;
	}

	/** The held value. */
	public final Clock2 value;
}
