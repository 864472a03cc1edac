// Stand-in for the configuration tool: reads device field values from the station.
package css.core.appservices.das;

import station.LssStation;

public class SnmpEngineUtilities
{
	/**
	 * @return the station's values for the names, as text, in the same order
	 * @throws IllegalArgumentException for a name that the station lacks
	 */
	public static Object[] getDeviceFieldValues(String address, String[] names)
	{
		Object[] values = new Object[names.length];
		for (int i = 0; i < names.length; i++)
		{
			values[i] = LssStation.get(names[i]);
		}
		return values;
	}
}
