// Stand-in for the configuration tool: a value of an enumerated attribute type, with its label.
package pnm.config.core;

import java.util.Enumeration;
import java.util.Vector;

public class EnumValue
{
	private static Vector s_instances = new Vector();

	private String m_attributeType;
	private int m_value;
	private String m_label;

	public EnumValue(String attributeType, int value, String label)
	{
		m_attributeType = attributeType;
		m_value = value;
		m_label = label;
		s_instances.addElement(this);
	}

	public static Enumeration getInstances()
	{
		return s_instances.elements();
	}

	public String get_attribute_type()
	{
		return m_attributeType;
	}

	public int get_value()
	{
		return m_value;
	}

	public String get_value_label()
	{
		return m_label;
	}

	public static void clear()
	{
		s_instances.removeAllElements();
	}
}
