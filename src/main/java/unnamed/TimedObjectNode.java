/*
 * Timed node that holds one object reference; assignFrom and copyAtTime share that reference
 * instead of copying it, and assignFrom's source must be a TimedObjectNode.
 */
package unnamed;

public final class TimedObjectNode extends TimedNode
{
	public Object value;

	public TimedObjectNode(long timeId, Object value)
	{
		super(timeId);

		this.value = value;
	}

	@Override
	public final void assignFrom(TimedNode source)
	{
		value = ((TimedObjectNode) source).value;
	}

	@Override
	public final TimedNode copyAtTime(long timeId)
	{
		return new TimedObjectNode(sn2.k().g(), value);
	}
}
