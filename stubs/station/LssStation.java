// Stand-in for the LSS station: its values, each under its OID or its device field name.
package station;

import java.util.HashMap;
import java.util.Map;

public class LssStation
{
	private static Map s_values = new HashMap();

	public static void put(String key, String value)
	{
		s_values.put(key, value);
	}

	/**
	 * @throws IllegalArgumentException when the station lacks the value
	 */
	public static String get(String key)
	{
		String value = (String) s_values.get(key);
		if (value == null)
		{
			throw new IllegalArgumentException("No such value in the station: " + key);
		}
		return value;
	}

	public static void clear()
	{
		s_values.clear();
	}
}
