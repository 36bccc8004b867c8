/*
 * Holds a public zero-valued flag constant, set in a static initializer.
 */
package unnamed;

public abstract class FlagsBase extends BaseComponent
{
	public static final int FLAG_NONE;

	static
	{
		FLAG_NONE = 0;
	}
}
