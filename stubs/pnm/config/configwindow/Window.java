// Stand-in for the configuration tool: keeps every window created, in creation order.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class Window
{
	private static Vector s_instances = new Vector();

	protected Window()
	{
		s_instances.addElement(this);
	}

	public static Enumeration getInstances()
	{
		return s_instances.elements();
	}

	/**
	 * Forgets every window, and so every field.
	 */
	public static void clear()
	{
		s_instances.removeAllElements();
	}
}
