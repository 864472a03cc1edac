// Stand-in for the configuration tool: converts between shown and stored field values.
package pnm.config.misc;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Convert
{
	/**
	 * A frequency field shows megahertz with five decimals and stores hertz.
	 */
	public static final String FREQUENCY = "frequency";

	public static String uiValToDBVal(String fieldType, String uiValue)
	{
		if (FREQUENCY.equals(fieldType))
		{
			return String.valueOf(new BigDecimal(uiValue).movePointRight(6).intValueExact());
		}
		return uiValue;
	}

	public static String dbValToUIVal(String fieldType, int dbValue)
	{
		if (FREQUENCY.equals(fieldType))
		{
			return BigDecimal.valueOf(dbValue).movePointLeft(6).setScale(5, RoundingMode.HALF_UP).toPlainString();
		}
		return String.valueOf(dbValue);
	}
}
