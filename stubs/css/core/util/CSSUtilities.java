// Stand-in for the configuration tool: helpers on its windows and fields.
package css.core.util;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;
import pnm.util.Audit;

public class CSSUtilities
{
	private static final String FILE = "CSSUtilities";

	/**
	 * @return milliseconds to sleep between two checks of a populating window
	 */
	public static int getMetadataSleepTime()
	{
		return 10;
	}

	/**
	 * @return how many times a populating window is checked before going on
	 */
	public static int getMetadataSleepCount()
	{
		return 5;
	}

	/**
	 * Waits, bounded by the sleep settings, until the window exists and is not populating.
	 */
	public static void waitForWindowReady(String window)
	{
		try
		{
			for (int i = 0; i < getMetadataSleepCount(); i++)
			{
				XWindow w = getWindow(window);
				if ((w != null) && (w.get_populating_window() == 0))
				{
					return;
				}
				Thread.sleep(getMetadataSleepTime());
			}
		}
		catch (InterruptedException e)
		{
			Audit.audit(1002, FILE, e + " : While waiting for window " + window);
		}
	}

	/**
	 * @return the field of the first window with that name, or null
	 */
	public static XField getField(String window, String field)
	{
		XWindow w = getWindow(window);
		if (w != null)
		{
			for (Enumeration e = w.getFieldsInWindow(); e.hasMoreElements();)
			{
				XField f = (XField) e.nextElement();
				if (f.get_field_name().equals(field))
				{
					return f;
				}
			}
		}
		return null;
	}

	public static void disableField(XField field)
	{
		field.set_field_state(0);
		PnmField.setEditable(field.get_field_id(), false);
		field.setDisabledByDependency(true);
	}

	public static void setFieldValue(XField field, String value)
	{
		field.set_current_value(value);
	}

	/**
	 * The tool re-runs the metadata dependencies of the field; none is bound to it here.
	 */
	public static void refireDependencies(String window, String field)
	{
		Audit.audit(1009, FILE, "refireDependencies(): " + window + "." + field);
	}

	/**
	 * @return the first window with that name, or null
	 */
	public static XWindow getWindow(String name)
	{
		for (Enumeration e = Window.getInstances(); e.hasMoreElements();)
		{
			XWindow w = (XWindow) e.nextElement();
			if (w.get_window_name().equals(name))
			{
				return w;
			}
		}
		return null;
	}
}
