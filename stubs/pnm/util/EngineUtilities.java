// Stand-in for the configuration tool: hands out its main application window.
package pnm.util;

import pnm.ui.PnmWindow;

public class EngineUtilities
{
	private static PnmWindow s_mainWindow = new PnmWindow();

	public static Object getMainApplicationWindow()
	{
		return s_mainWindow;
	}

	/**
	 * Replaces the main window with a new one without tabs.
	 */
	public static void clear()
	{
		s_mainWindow = new PnmWindow();
	}
}
