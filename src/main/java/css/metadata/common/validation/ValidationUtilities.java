package css.metadata.common.validation;

import java.math.BigDecimal;

/**
 * Helpers shared by the validation classes.
 */
public class ValidationUtilities
{
	/**
	 * Converts a frequency entered in megahertz ("851.00625") to whole hertz (851006250), exactly.
	 * @param megahertz	the entered value
	 * @return the frequency in hertz
	 * @throws NumberFormatException when the text is not a number
	 * @throws ArithmeticException when it is not a whole number of hertz
	 */
	public static int frequencyToInt(String megahertz)
	{
		return new BigDecimal(megahertz).movePointRight(6).intValueExact();
	}
}
