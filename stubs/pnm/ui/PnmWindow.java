// Stand-in for the configuration tool: its main window, with its tabs and whether each is enabled.
package pnm.ui;

import java.util.HashMap;
import java.util.Map;

import pnm.util.Audit;
import pnm.util.EngineUtilities;

public class PnmWindow implements PnmWindowIfc
{
	private static final String FILE = "PnmWindow";
	private Map m_tabs = new HashMap();

	public static void lock(Object widget)
	{
		Audit.audit(1009, FILE, "lock(): " + widget);
	}

	public static void unlock(Object widget)
	{
		Audit.audit(1010, FILE, "unlock(): " + widget);
	}

	/**
	 * @return the tool's window that holds the tab, or null
	 */
	public static Object getWindowByTabName(String tab)
	{
		PnmWindow window = (PnmWindow) EngineUtilities.getMainApplicationWindow();
		return window.m_tabs.containsKey(tab) ? window : null;
	}

	public void setEnabledTab(String tab, boolean enabled)
	{
		m_tabs.put(tab, Boolean.valueOf(enabled));
	}

	/**
	 * @return whether the tab is enabled, or null if the window has no such tab
	 */
	public Boolean isEnabledTab(String tab)
	{
		return (Boolean) m_tabs.get(tab);
	}
}
