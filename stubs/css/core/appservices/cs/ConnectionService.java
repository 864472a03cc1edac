// Stand-in for the configuration tool: the address of the connected station.
package css.core.appservices.cs;

public class ConnectionService
{
	/**
	 * @return the setting lss.station.address, by default this machine
	 */
	public static String getIPAddress()
	{
		return System.getProperty("lss.station.address", "127.0.0.1");
	}
}
