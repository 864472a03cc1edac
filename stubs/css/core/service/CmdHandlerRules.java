// Stand-in for the configuration tool: the commands that a CmdHandler knows.
package css.core.service;

public class CmdHandlerRules
{
	private Object[][] m_table;

	/**
	 * @param table	rows of {Integer command, String[] parameter names, String[] parameter types,
	 * 				Integer operation}
	 */
	public CmdHandlerRules(Object[][] table)
	{
		m_table = table;
	}

	/**
	 * @return the row of the command, or null
	 */
	public Object[] getRule(int command)
	{
		for (int i = 0; i < m_table.length; i++)
		{
			if (((Integer) m_table[i][0]).intValue() == command)
			{
				return m_table[i];
			}
		}
		return null;
	}
}
