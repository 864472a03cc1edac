// Stand-in for the configuration tool: the attribute type of a field type, from the tool's metadata.
package pnm.config.core;

import java.util.HashMap;
import java.util.Map;

public class AttributeType
{
	private static Map s_instances = new HashMap();

	private int m_dataType;

	/**
	 * @param dataType	2 for an enumerated type
	 */
	public AttributeType(String fieldType, int dataType)
	{
		m_dataType = dataType;
		s_instances.put(fieldType, this);
	}

	public static AttributeType getByKeys(String fieldType)
	{
		return (AttributeType) s_instances.get(fieldType);
	}

	public int get_data_type()
	{
		return m_dataType;
	}

	public static void clear()
	{
		s_instances.clear();
	}
}
