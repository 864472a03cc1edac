// Stand-in for the configuration tool: its information popup, shown as one line on standard output.
package css.core.util.popup;

public class InfoPopup
{
	private static String s_lastShown = null;

	public void display(String message)
	{
		show("Info: " + message);
	}

	public void display(int messageNumber)
	{
		show("Info: " + messageNumber);
	}

	/**
	 * Shows the line and keeps it as the last popup shown, information or error.
	 */
	protected static void show(String line)
	{
		s_lastShown = line.replace('\n', ' ');
		System.out.println(s_lastShown);
	}

	/**
	 * @return the last popup shown, or null
	 */
	public static String getLastShown()
	{
		return s_lastShown;
	}

	public static void clear()
	{
		s_lastShown = null;
	}
}
