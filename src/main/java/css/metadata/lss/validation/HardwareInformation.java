package css.metadata.lss.validation;

import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;

/**
 * Validator that never rejects a value; it only warns the user that other settings will be reset.
 */
public class HardwareInformation implements FieldValidatorIfc, Constants
{
	private static final String FILE = "HardwareInformation";
	private InfoPopup m_infoPopup;

	public HardwareInformation()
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
		Object[]		rtnValues = new Object[2];

		field_name = ((XField) the_field).get_field_name();

		// Only this field shows the popup, and only when a value is given; every other field
		// passes silently.
		if (field_name.equals("displayhwplatform"))
		{
			if (given_field_value != null)
			{
				m_infoPopup.display(
					"Hardware Platform Has Been Changed. "+
					"PA And Channel Tx Settings Will Change To "+
					"Default Values.");
			}
		}

		// Always valid, with a null second entry.
		rtnValues[0] = Boolean.TRUE;
		rtnValues[1] = null;
		return rtnValues;
	}
}
