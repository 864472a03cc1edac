// Stand-in for the configuration tool: delivers an event to a field.
package pnm.util;

import pnm.config.configwindow.XField;

public class PnmEventDistributor
{
	/**
	 * fld3__set_value {value, Boolean} sets the current value; fld4__build_enum_field
	 * {Integer item id, String selected value, Boolean saved} rebuilds the enumeration.
	 */
	public static void generateEvent(PnmEvent event, Object target)
	{
		XField field = (XField) target;
		Object[] args = event.getArgs();

		if (event.getName().equals("fld3__set_value"))
		{
			field.Set_Value(args);
		}
		else if (event.getName().equals("fld4__build_enum_field"))
		{
			field.build_enum(((Integer) args[0]).intValue(), (String) args[1], Boolean.TRUE.equals(args[2]));
		}
	}
}
