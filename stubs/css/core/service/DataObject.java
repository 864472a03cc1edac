// Stand-in for the configuration tool: the answer to a command, with the parameter values read.
package css.core.service;

public class DataObject
{
	private int m_error;
	private String[] m_types;
	private Object[] m_values;

	public DataObject(int error, String[] types, Object[] values)
	{
		m_error = error;
		m_types = types;
		m_values = values;
	}

	/**
	 * @return 0, or the error of the command
	 */
	public int getError()
	{
		return m_error;
	}

	/**
	 * Turns each value read into its declared type: "Integer[]" or "String[]".
	 */
	public void convertAllTypeToDefault()
	{
		try
		{
			for (int i = 0; i < m_values.length; i++)
			{
				if (m_types[i].equals("Integer[]"))
				{
					m_values[i] = new Integer[] { Integer.valueOf((String) m_values[i]) };
				}
				else if (m_types[i].equals("String[]"))
				{
					m_values[i] = new String[] { (String) m_values[i] };
				}
			}
		}
		catch (NumberFormatException e)
		{
			m_error = 2;
		}
	}

	public int getTotalNumOfParameters()
	{
		return m_values.length;
	}

	public Object getParameterValue(int index)
	{
		return m_values[index];
	}
}
