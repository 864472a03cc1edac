// Stand-in for the configuration tool: the state of its connection to a station.
package css.core.appservices.cs;

public class ConnectionInfoObject
{
	private static int s_state = 0;
	private static String s_deviceType = null;

	/**
	 * @return 1 when connected, else 0
	 */
	public static int getConnectionState()
	{
		return s_state;
	}

	public static String getDeviceType()
	{
		return s_deviceType;
	}

	public static void connect(String deviceType)
	{
		s_state = 1;
		s_deviceType = deviceType;
	}

	public static void disconnect()
	{
		s_state = 0;
		s_deviceType = null;
	}
}
