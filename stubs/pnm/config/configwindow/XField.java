// Stand-in for the configuration tool: a field of a window, with its current and saved value.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class XField
{
	private static int s_nextId = 1;

	private String m_name;
	private String m_type;
	private int m_id;
	private String m_currentValue;
	private String m_savedValue;
	private int m_state = 1;
	private boolean m_disabledByDependency = false;
	private int m_enumItemId = -1;

	public XField(XWindow window, String name, String type, String value)
	{
		m_name = name;
		m_type = type;
		m_id = s_nextId++;
		m_currentValue = value;
		m_savedValue = value;
		window.addField(this);
	}

	/**
	 * @return every field of every window
	 */
	public static Enumeration getInstances()
	{
		Vector fields = new Vector();
		for (Enumeration e = Window.getInstances(); e.hasMoreElements();)
		{
			for (Enumeration f = ((XWindow) e.nextElement()).getFieldsInWindow(); f.hasMoreElements();)
			{
				fields.addElement(f.nextElement());
			}
		}
		return fields.elements();
	}

	public String get_field_name()
	{
		return m_name;
	}

	public String get_field_type()
	{
		return m_type;
	}

	public int get_field_id()
	{
		return m_id;
	}

	public String get_current_value()
	{
		return m_currentValue;
	}

	public void set_current_value(String value)
	{
		m_currentValue = value;
	}

	public String get_saved_value()
	{
		return m_savedValue;
	}

	public void set_saved_value(String value)
	{
		m_savedValue = value;
	}

	public void set_field_state(int state)
	{
		m_state = state;
	}

	public void setDisabledByDependency(boolean disabled)
	{
		m_disabledByDependency = disabled;
	}

	/**
	 * @return the item id of the enumeration that the field offers, or -1 if never rebuilt
	 */
	public int get_enum_item_id()
	{
		return m_enumItemId;
	}

	/**
	 * Rebuilds the enumeration: which list of choices the field offers, and the value selected.
	 */
	public void build_enum(int itemId, String selected, boolean saved)
	{
		m_enumItemId = itemId;
		m_currentValue = selected;
		if (saved)
		{
			m_savedValue = selected;
		}
	}

	/**
	 * @param values	{value, Boolean}; sets the current value
	 */
	public void Set_Value(Object[] values)
	{
		m_currentValue = (String) values[0];
	}
}
