// Stand-in for the configuration tool: its error dialog, shown as one line on standard output.
package pnm.ui;

public class PnmDialog
{
	private static String s_lastError = null;

	public static void error(Object parent, String messageKey)
	{
		s_lastError = messageKey;
		System.out.println("Dialog: " + messageKey);
	}

	/**
	 * @return the message key of the last error dialog, or null
	 */
	public static String getLastError()
	{
		return s_lastError;
	}

	public static void clear()
	{
		s_lastError = null;
	}
}
