package unnamed;

/** Builder for a {@link BaseMessage}. */
public final class MessageBuilderLite extends BaseContextWrapper
{
	/** Creates a builder for the given message. */
	public MessageBuilderLite(BaseMessage defaultInstance)
	{
		super(defaultInstance);
	}
}
