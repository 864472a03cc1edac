// Stand-in for the configuration tool: an event sent to a field.
package pnm.util;

public class PnmEvent
{
	private String m_name;
	private Object[] m_args;

	public PnmEvent(String name, Object[] args)
	{
		m_name = name;
		m_args = args;
	}

	public String getName()
	{
		return m_name;
	}

	public Object[] getArgs()
	{
		return m_args;
	}
}
