// Stand-in for the configuration tool: records whether each field can be edited.
package pnm.ui;

import java.util.HashMap;
import java.util.Map;

public class PnmField
{
	private static Map s_editable = new HashMap();

	public static void setEditable(int fieldId, boolean editable)
	{
		s_editable.put(Integer.valueOf(fieldId), Boolean.valueOf(editable));
	}

	/**
	 * @return whether the field was last made editable, or null if never set
	 */
	public static Boolean isEditable(int fieldId)
	{
		return (Boolean) s_editable.get(Integer.valueOf(fieldId));
	}

	public static void clear()
	{
		s_editable.clear();
	}
}
