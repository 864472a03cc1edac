// Stand-in for the configuration tool: its audit log, one line each on standard error.
package pnm.util;

public class Audit
{
	public static void audit(int code, String file, String message)
	{
		System.err.println(code + " " + file + ": " + message);
	}

	public static void error(String file, String message)
	{
		System.err.println("ERROR " + file + ": " + message);
	}
}
