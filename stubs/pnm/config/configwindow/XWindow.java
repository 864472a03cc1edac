// Stand-in for the configuration tool: a window built from metadata, with its fields in the order added.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class XWindow extends Window
{
	private String m_name;
	private int m_populating = 0;
	private Vector m_fields = new Vector();

	public XWindow(String name)
	{
		m_name = name;
	}

	public String get_window_name()
	{
		return m_name;
	}

	/**
	 * @return 1 while the window is being populated, else 0
	 */
	public int get_populating_window()
	{
		return m_populating;
	}

	public void set_populating_window(int populating)
	{
		m_populating = populating;
	}

	public Enumeration getFieldsInWindow()
	{
		return m_fields.elements();
	}

	void addField(XField field)
	{
		m_fields.addElement(field);
	}
}
