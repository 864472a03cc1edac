package css.metadata.lss.validation;

import java.util.Enumeration;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;

/**
 * Class <code>TxPowerOutRange</code> validates
 * the data contained within the tx power out field to ensure integrity.
 */
public class TxPowerOutRange implements FieldValidatorIfc, Constants
{

    // the File (i.e. this) class
    private static final String FILE = "TxPowerOutRange";


	/**
	 * Limits come from XField instances in any window. A limit not found stays 0. Bounds are
	 * inclusive, and a non-numeric value throws to the caller.
	 */
	public Object[] validate( Object window, Object field, String given_fieldValue )
	{
		Object[] retVals = new Object[2];

		XField f;
		int min = 0;
		int max = 0;
		int given_value = 0;
		int cntr = 0;

		Boolean canContinue = Boolean.TRUE;
		String errorString = null ;

		// stop once both the min and the max field have been found
		for(Enumeration e = XField.getInstances(); e.hasMoreElements() ;)
		{
			f = (XField)e.nextElement();

			// A second field with the same name also counts, so the search can stop before the
			// other limit is found.
			if(cntr == 2)
				break;

			if( (f.get_field_name()).equalsIgnoreCase("lss_Tx_PwrOut_Min") )
			{
				min = Integer.parseInt( f.get_current_value() );
				cntr++;
			}
			if( (f.get_field_name()).equalsIgnoreCase("lss_Tx_PwrOut_Max") )
			{
				max = Integer.parseInt( f.get_current_value() );
				cntr++;
			}
		}

		given_value = Integer.parseInt( given_fieldValue );

		if ( (given_value < min) || (given_value > max) )
		{
		    canContinue = Boolean.FALSE;
		    errorString = "The Value Entered Should Be In The Range of " + min + " and " + max +".";
		}

		retVals[0] = canContinue;
		retVals[1] = errorString;

		return retVals;
	}

}
