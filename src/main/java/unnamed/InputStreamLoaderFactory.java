package unnamed;

import java.io.InputStream;

/** Factory wrapping {@link InputStream input streams} together with a {@link ByteArrayPool}. */
public final class InputStreamLoaderFactory implements DataWrapperFactory
{
	public final ByteArrayPool encoder;

	/**
	 * Creates a factory that hands {@code encoder} to every wrapper.
	 */
	public InputStreamLoaderFactory(ByteArrayPool encoder)
	{
		this.encoder = encoder;
	}

	/**
	 * Wraps the given model, which must be an {@link InputStream}.
	 *
	 * @param model the stream to wrap
	 */
	@Override
	public final DataWrapper buildLoadData(Object model)
	{
		InputStream tempStream = (InputStream) model;
		return new TaggedWrapper(tempStream, this.encoder);
	}

	/** Returns the data class that this loader uses. */
	@Override
	public final Class getDataClass()
	{
		return InputStream.class;
	}
}
