// Stand-in for the configuration tool: its link to the station, here the station stand-in.
package css.core.service;

import station.LssStation;

public class ProtocolMultiplexer
{
	private static ProtocolMultiplexer s_core = new ProtocolMultiplexer();

	public static ProtocolMultiplexer getCoreProtocolMultiplexer()
	{
		return s_core;
	}

	/**
	 * @throws IllegalArgumentException when the station lacks the OID
	 */
	public String get(String oid)
	{
		return LssStation.get(oid);
	}
}
