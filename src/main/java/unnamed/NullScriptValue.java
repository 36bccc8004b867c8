/*
 * Script value for null: calling any function throws IllegalStateException naming that function,
 * it displays as "null", and it converts to 0.0 and false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullScriptValue implements ScriptValue
{
	@Override
	public final ScriptValue callFunction(String name, MenuItemHolder state, ArrayList args)
	{
		throw new IllegalStateException("null has no function ".concat(name));
	}

	@Override
	public final Iterator getIterator()
	{
		return null;
	}

	@Override
	public final ScriptValue getSingleton()
	{
		return NULL_VALUE;
	}

	@Override
	public final String toDisplayString()
	{
		return "null";
	}

	@Override
	public final Double toNumber()
	{
		return 0.0;
	}

	@Override
	public final Boolean toBoolean()
	{
		return false;
	}

	@Override
	public final int hashCode()
	{
		return 1;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}

		// Any two NullScriptValue instances compare equal, which fits the fixed hash code of 1.
		return other instanceof NullScriptValue;
	}
}
