// Stand-in for the configuration tool: the interface of a computation on dependent fields.
package pnm.config.configwindow;

import java.util.Vector;

public interface ComputationIfc
{
	/**
	 * @param fieldValueList	field names, each followed by its current value
	 * @param window			the window of the computed field
	 */
	Object[] compute(Vector fieldValueList, Object window);
}
