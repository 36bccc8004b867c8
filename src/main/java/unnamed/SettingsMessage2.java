package unnamed;

/**
 * Message with a count, a source, a target and an enabled flag.
 */
public final class SettingsMessage2 extends GeneratedMessageLite2
{
	/** The default instance. */
	private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

	/** Bit set marking which fields have been set. */
	private int presenceFlags;

	/** Used to store the value of count. */
	private int count;

	/** The source of the message. */
	private FieldMessage source;

	/** The target of the message. */
	private FieldMessage target;

	/** Used to store the value of enabled. */
	private boolean enabled;

	static
	{
		GeneratedMessageLite2.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
	}

	/** Creates a new builder for the message type SettingsMessage2. */
	public static TrackingWrapper newBuilder()
	{
		return (TrackingWrapper) DEFAULT_INSTANCE.createBuilder();
	}

	/** Sets the value of enabled. */
	public final void setEnabled(boolean enabled)
	{
		this.presenceFlags |= 8;
		this.enabled = enabled;
	}

	/** Executes a dynamic method. */
	@Override
	public final Object dynamicMethod(int methodId)
	{
		int methodIdPlus1 = methodId - 1;

		if (methodIdPlus1 == 0)
			return ((byte) 1);

		if (methodIdPlus1 == 2)
		{
			Object[] objects = {"", "", "", "", ""};

			return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
		}

		if (methodIdPlus1 == 3)
			return new SettingsMessage2();

		if (methodIdPlus1 == 4)
			return new TrackingWrapper(DEFAULT_INSTANCE);

		if (methodIdPlus1 != 5)
			throw null;

		return DEFAULT_INSTANCE;
	}

	/** Whether count has been set. */
	public final boolean hasCount()
	{
		return (this.presenceFlags & 1) != 0;
	}

	/**
	 * Gets the value of count.
	 * 
	 * <p>
	 * If count isn't set, returns 0.
	 * </p>
	 */
	public final int getCount()
	{
		return this.count;
	}

	/**
	 * The source of the message.
	 * 
	 * <p>
	 * If source isn't set, returns the default instance of the message.
	 * </p>
	 */
	public final FieldMessage getSource()
	{
		FieldMessage value = this.source;

		if (value == null)
			return FieldMessage.getDefaultInstance();

		return value;
	}

	/** Whether target has been set. */
	public final boolean hasTarget()
	{
		return (this.presenceFlags & 4) != 0;
	}

	/**
	 * The target of the message.
	 * 
	 * <p>
	 * If target isn't set, returns the default instance of the message.
	 * </p>
	 */
	public final FieldMessage getTarget()
	{
		FieldMessage value = this.target;

		if (value == null)
			return FieldMessage.getDefaultInstance();

		return value;
	}

	/** Whether enabled has been set. */
	public final boolean hasEnabled()
	{
		return (this.presenceFlags & 8) != 0;
	}

	/** Gets the value of enabled. */
	public final boolean getEnabled()
	{
		return this.enabled;
	}

	/** Sets the value of count. */
	public final void setCount(int count)
	{
		this.presenceFlags |= 1;
		this.count = count;
	}

	/** The source of the message. */
	public final void setSource(FieldMessage source)
	{
		this.source = source;
		this.presenceFlags |= 2;
	}

	/** The target of the message. */
	public final void setTarget(FieldMessage target)
	{
		this.target = target;
		this.presenceFlags |= 4;
	}
}
