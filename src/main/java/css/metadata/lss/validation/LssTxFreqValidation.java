package css.metadata.lss.validation;

import css.core.util.CssConstants;
import css.core.util.popup.InfoPopup;

import java.util.Enumeration;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Convert;
import pnm.util.Audit;

/**
 * This class is validation computation used for Tx autocalculate frequency; this
 * validation is for the Tx field text box.
 */
public class LssTxFreqValidation
	implements ComputationIfc, CssConstants
{
	private static final String FILE = LssTxFreqValidation.class.getSimpleName();

	private final int DISABLED = 2;
	private final int ENABLED = 1;
	// Band field values from metadata dictionary
	private static final String BAND_800MHZ = "2";
	private static final String BAND_700MHZ = "3";

	private InfoPopup m_infoPopup = new InfoPopup();

	/**
	 * This method is executed based on the validation dependency defined in the metadata file.
	 * When auto calculate is enabled, the Rx frequency is derived from the Tx frequency
	 * according to the site Tx band.
	 *
	 * @param fieldValueList a vector with field names, each followed by its field value
	 * @param parentWindow the window in which the field is being validated
	 * @return Object[] the validation result
	 */
	public Object[] compute(Vector fieldValueList, Object parentWindow)
	{
		// Returned unchanged on every path, including after a failure.
		Object[] rtnValues = new Object[]
			{
				Boolean.FALSE,
				"N/A",
				new Integer(0), };

		int autoCalc = 0;
		String frequency = null;
		String txBand = null;
		String field, value;

		try
		{
			// The list alternates name and value. A trailing name without a value is dropped, and
			// a repeated name keeps its last value.
			for (int i = 0; i < fieldValueList.size();)
			{
				field = (String) fieldValueList.elementAt(i++);

				if (i >= fieldValueList.size())
				{
					break;
				}

				value = (String) fieldValueList.elementAt(i++);

				if (field.equalsIgnoreCase("lss_autocalculate_freq"))
				{
					// Only 2 disables; any other number enables. A non-numeric value throws, which
					// the catch below logs.
					if (Integer.parseInt(value) == DISABLED)
					{
						autoCalc = 0;
					}
					else
					{
						autoCalc = 1;
					}
				}
				else if (field.equalsIgnoreCase("lss_channel_tx_freq"))
				{
					frequency = value;
				}
				else if (field.equalsIgnoreCase("lss_site_tx"))
				{
					txBand = value;
				}
			}

			XField txField = getFieldInWindow("lss_channel_tx_freq", parentWindow);
			XField rxField = getFieldInWindow("lss_channel_rx_freq", parentWindow);

			// Only rxField is checked; txField must also be present.
			if (rxField != null)
			{
				String fieldType = txField.get_field_type();
				// The stored value is in Hz. For example, 851012500 - 45000000 gives 806012500 for
				// 800 MHz, and 762006250 + 30000000 gives 792006250 for 700 MHz.
				int frequencyInt = Integer.parseInt(Convert.uiValToDBVal(fieldType, frequency));
				Object[] valueObjectArray = new Object[]
					{
						null,
						Boolean.FALSE, };

				if (autoCalc == 1)
				{
					// For other bands the Tx value is copied to Rx unchanged. A missing
					// lss_site_tx entry throws here.
					if (txBand.equals(BAND_800MHZ))
					{
						// For the 800 MHz band, subtract 45 MHz (Tx - Rx).
						frequencyInt -= 45000000;
					}
					else if (txBand.equals(BAND_700MHZ))
					{
						// For the 700 MHz band, add 30 MHz (Rx - Tx)
						frequencyInt += 30000000;
					}

					valueObjectArray[0] = Convert.dbValToUIVal(fieldType, frequencyInt);

					// Rx is written only when auto-calculate is on.
					rxField.Set_Value(valueObjectArray);
				}
			}
		} catch (Exception e)
		{
			Audit.audit(1001, FILE,
				"Error in computing dependency for field: " + "lss_channel_tx_freq"
					+ " value: " + frequency);
		}

		return rtnValues;
	}

	/**
	 * This method searches for the field object inside a given window.
	 */
	private XField getFieldInWindow(String name, Object parentWindow)
	{
		// Matches case-sensitively, returns the first match, or null when none is found.
		Enumeration e = ((XWindow) parentWindow).getFieldsInWindow();

		XField field = null;

		//	It is assumed that the fields are unique, if found exit the loop
		while (e.hasMoreElements())
		{
			field = (XField) e.nextElement();
			if (field.get_field_name().equals(name))
			{
				break;
			}
			field = null;
		}

		return field;
	}
}
