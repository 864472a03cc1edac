// Stand-in for the configuration tool: runs the commands of its rules against the station.
package css.core.service;

import java.util.HashMap;
import java.util.Map;

import pnm.util.Audit;

public class CmdHandler
{
	private static final int OK = 0;
	private static final int FAILED = 1;

	private CmdHandlerRules m_rules;
	private String m_name;
	private ProtocolMultiplexer m_link;
	private Map m_oids = new HashMap();
	private Map m_parameters = new HashMap();

	public CmdHandler(CmdHandlerRules rules, String name, ProtocolMultiplexer link)
	{
		m_rules = rules;
		m_name = name;
		m_link = link;
	}

	public DataObject processSyncRequest(int command)
	{
		return processSyncRequest(command, null);
	}

	/**
	 * Command 1009 takes the table of {parameter name, OID, Byte type}. A command given values sets
	 * its parameters; "name.instanceId" is the instance suffix of the OID of name. A command without
	 * values reads each of its parameters from the station.
	 */
	public DataObject processSyncRequest(int command, Object[] values)
	{
		Object[] rule = m_rules.getRule(command);
		if (rule == null)
		{
			return fail(command, "unknown command");
		}
		String[] names = (String[]) rule[1];
		String[] types = (String[]) rule[2];

		if (command == 1009)
		{
			Object[][] table = (Object[][]) values[0];
			for (int i = 0; i < table.length; i++)
			{
				m_oids.put(table[i][0], table[i][1]);
			}
			return new DataObject(OK, types, new Object[0]);
		}
		if (values != null)
		{
			for (int i = 0; i < names.length; i++)
			{
				m_parameters.put(names[i], values[i]);
			}
			return new DataObject(OK, types, new Object[0]);
		}

		Object[] read = new Object[names.length];
		for (int i = 0; i < names.length; i++)
		{
			String oid = (String) m_oids.get(names[i]);
			if (oid == null)
			{
				return fail(command, "no OID for " + names[i]);
			}
			String instance = (String) m_parameters.get(names[i] + ".instanceId");
			try
			{
				read[i] = m_link.get((instance == null) ? oid : oid + instance);
			}
			catch (IllegalArgumentException e)
			{
				return fail(command, e.getMessage());
			}
		}
		return new DataObject(OK, types, read);
	}

	private DataObject fail(int command, String reason)
	{
		Audit.error(m_name, "command " + command + ": " + reason);
		return new DataObject(FAILED, null, new Object[0]);
	}
}
