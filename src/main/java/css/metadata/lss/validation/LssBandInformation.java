package css.metadata.lss.validation;

import css.core.util.CssConstants;
import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * Validator that never rejects a value; it only tells the user which frequencies will be
 * defaulted.
 */
public class LssBandInformation implements FieldValidatorIfc, CssConstants, Constants
{
	private static final String FILE = "LssBandInformation";
	private InfoPopup m_infoPopup;

	public LssBandInformation()
	{
		m_infoPopup = new InfoPopup();
	}
	/**
	 * This method is the default validation method
	 * of any validation class.
	 * @param g_window		Name of the window object of the field whose
	 * 						value was changed.
	 * @param the_field		Field object whose value was changed.
	 * @param given_field_value
	 * 						The new value of the field being changed.
	 *
	 * @return 				Object[] - whether the field is valid (always true)
	 * 						and a null second entry; shows an information popup
	 */
	public Object[] validate(Object g_window,
										 Object the_field,
										 	String given_field_value)
	{
		String			field_name;
		Object[]		_result = new Object[2];

		Audit.audit(1009, FILE,
			"Enter validate(): given_fieldValue = " + given_field_value);

		field_name = ((XField) the_field).get_field_name();

		// The Tx band field warns about both Tx and Rx. Any other field using this validator warns
		// about Rx only. A null value shows nothing.
		if (field_name.equals("lss_site_tx"))
		{
			if (given_field_value != null)
			{
				m_infoPopup.display(
					" The Tx and  Rx Frequency Values Will be Defaulted to the Minimum For the Selected Band.");
			}
		}
		else
		{
			if(given_field_value != null)
			{
				m_infoPopup.display(
					" The Rx Frequency Value Will be Defaulted to " +
					"the Minimum For the Selected Band.");
			}
		}

		// Always valid, with a null second entry.
		_result[0] = Boolean.TRUE;
		_result[1] = null;

		Audit.audit(1010, FILE,
			"Exit validate(): _result = " + _result);

		return _result;
	}
}
