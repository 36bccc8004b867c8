package unnamed;

/** Builder for a {@link BaseMessage}. */
public final class MessageBuilder3 extends BaseContextWrapper
{
	/** Creates a builder for the given message. */
	public MessageBuilder3(BaseMessage defaultInstance)
	{
		super(defaultInstance);
	}



}
