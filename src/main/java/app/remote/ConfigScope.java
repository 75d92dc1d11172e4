/*
 * Maps three config scopes to fixed integer codes.
 */
package app.remote;

public enum ConfigScope
{
	VERSION(0), GLOBAL(1), PHONE(2);

	private final int value;

	private ConfigScope(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Linear search by code; an unmatched code such as 3 gives null, not an exception.
	 */
	public static ConfigScope valueOf(int value)
	{
		for (ConfigScope enumValue : ConfigScope.values())
		{
			if (enumValue.getValue() == value)
			{
				return enumValue;
			}
		}

		return null;
	}
}
