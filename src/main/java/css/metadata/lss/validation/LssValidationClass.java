/*
 * Checks a channel's transmit or receive frequency entry against the band selected in the same
 * window. validate scans the window's fields for the transmit and receive band codes. It then
 * picks the field being edited, converts the entered text to an int and looks up the inclusive
 * range for that band code among the constants below. The value must lie in that range and be a
 * multiple of one of the band's channel steps. The result is a two-slot array holding a Boolean
 * verdict and an error message, and fields other than the two frequency fields get an explicit
 * TRUE.
 */
package css.metadata.lss.validation;

import css.core.util.CssConstants;
import css.metadata.common.validation.ValidationUtilities;

import java.util.Enumeration;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * Class <code>LssValidationClass</code> is
 * the custom validation class for Tx and Rx Frequency fields for
 * LSS. This class also has all the validation frequency range information.
 */
public class LssValidationClass implements FieldValidatorIfc, Constants, CssConstants
{

    // the File (i.e. this) class
    private static final String FILE = "LssValidationClass";

	// frequency range constants
 	public static final int MIN_VHF_RANGE = 132000000;
	/**
	 * Values are in hertz and the bounds are inclusive.
	 */
	public static final int MAX_VHF_RANGE = 154000000;

	/**
	 * Overlaps the first VHF range between 150 and 154 MHz, so a value such as 152000000 passes
	 * under either band code "4" or "5".
	 */
	public static final int MIN_VHF_RANGE2 = 150000000;
	public static final int MAX_VHF_RANGE2 = 174000000;

	/**
	 * Band code "6" uses this range; band code "7" below covers only its upper part, 403 to 433
	 * MHz, with the same maximum.
	 */
	public static final int MIN_UHF_RANGE = 380000000;
	public static final int MAX_UHF_RANGE = 433000000;

	public static final int MIN_UHF_RANGE2 = 403000000;
	public static final int MAX_UHF_RANGE2 = 433000000;

		/**
		 * The third, fourth and fifth UHF ranges share endpoints; since every bound is inclusive,
		 * 470000000 passes under both band codes "8" and "9", and 494000000 under both "9" and
		 * "10".
		 */
		public static final int MIN_UHF_RANGE3 = 438000000;
	public static final int MAX_UHF_RANGE3 = 470000000;

		public static final int MIN_UHF_RANGE4 = 470000000;
	public static final int MAX_UHF_RANGE4 = 494000000;

		public static final int MIN_UHF_RANGE5 = 494000000;
	public static final int MAX_UHF_RANGE5 = 520000000;


	/**
	 * 800 MHz transmit range, used only for transmit band code "2"; both bounds are themselves
	 * multiples of 6250 Hz, e.g. 851006250 = 6250 × 136161 and 869993750 = 6250 × 139199.
	 */
	public static final int MIN_800_TX_RANGE = 851006250;
	public static final int MAX_800_TX_RANGE = 869993750;

	/**
	 * 800 MHz receive range, used for receive band code "2"; it sits 45 MHz below the transmit
	 * range (851006250 − 806006250 = 45000000).
	 */
	public static final int MIN_800_RX_RANGE = 806006250;
	public static final int MAX_800_RX_RANGE = 824993750;

	/**
	 * 700 MHz transmit range for transmit band code "3"; its receive counterpart lies 30 MHz
	 * higher (792006250 − 762006250 = 30000000), the reverse of the 800 MHz pair.
	 */
	public static final int MIN_700_TX_RANGE = 762006250;
	public static final int MAX_700_TX_RANGE = 775993750;

	public static final int MIN_700_RX_RANGE = 792006250;
	public static final int MAX_700_RX_RANGE = 805993750;

	/**
	 * object is cast to XWindow and field to XField without checks; the band codes are read from
	 * the window's current field values, while the value under test comes only from
	 * given_fieldValue.
	 */
	public Object[] validate( Object object, Object field, String given_fieldValue )
	{
	    // audit
		Audit.audit(1009, FILE, "Enter validate(): " + "given_fieldValue = " + given_fieldValue);

		String trans_band, rec_band;
		trans_band = null;
		rec_band = null;
		// Slot 0 holds the verdict and slot 1 the message; a frequency that passes its checks
		// leaves both slots null, since only failures and the non-frequency case assign them.
		Object[] return_array = new Object[2];

		// Get Transmit Band and Receive Band Field
		Enumeration e = ((XWindow)object).getFieldsInWindow();

		// Band fields are matched ignoring case; if a name appears more than once the last one
		// enumerated wins, and a band field that is absent leaves its variable null.
		while(e.hasMoreElements())
		{
			XField f = (XField) e.nextElement();
			if ( (f.get_field_name()).equalsIgnoreCase("lss_trans_freq_band") )
			{
				trans_band = f.get_current_value();
			}
			else if ( (f.get_field_name()).equalsIgnoreCase("lss_receiver_freq_band") )
			{
				rec_band = f.get_current_value();
			}
		}

		// The frequency field names are matched case-sensitively, unlike the band lookup above, so
		// a name differing only in case falls through to the accepting else branch.
		if ( ((XField)field).get_field_name().equals("lss_channel_tx_freq") )
		{
			try {

				// The converted value is compared in hertz against the constants, so the entered
				// text must convert to that unit.
				int tx_freq = ValidationUtilities.frequencyToInt( given_fieldValue );
				// Band codes are strings: "2" is 800 MHz, "3" is 700 MHz, "4" and "5" are the two
				// VHF ranges, and "6" to "10" are the five UHF ranges; any other code reaches the
				// Band Out of Range branch.
				if ( trans_band.equals("2") ) // 800MHz
				{
					// The range is checked first, so an out-of-range value gets the range message
					// even if its step is also wrong. The step test passes if either remainder is
					// zero: 851010000 leaves 3750 for 6250 but divides by 5000 and is accepted,
					// while 851007500 leaves 1250 and 2500 and is rejected.
					if ( (tx_freq >= MIN_800_TX_RANGE) && (tx_freq <= MAX_800_TX_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && ( tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( trans_band.equals("3") ) // 700MHz
				{
					if ( (tx_freq >= MIN_700_TX_RANGE) && (tx_freq <= MAX_700_TX_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( trans_band.equals("4") ) // VHF
				{
					// The VHF bands use a 2.5 kHz step instead of 5 kHz: 150002500 divides by 2500
					// and passes, while 150001000 leaves 1000 for both divisors and is rejected.
					if ( (tx_freq >= MIN_VHF_RANGE) && (tx_freq <= MAX_VHF_RANGE) )
					{
						if ( ((tx_freq%6250) != 0) && (tx_freq%2500 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 2.5 or 6.25 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( trans_band.equals("5") ) // VHF
				{
					if ( (tx_freq >= MIN_VHF_RANGE2) && (tx_freq <= MAX_VHF_RANGE2) )
					{
						if ( ((tx_freq%6250) != 0) && (tx_freq%2500 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 2.5 or 6.25 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( trans_band.equals("6") ) // UHF
				{
					if ( (tx_freq >= MIN_UHF_RANGE) && (tx_freq <= MAX_UHF_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( trans_band.equals("7") ) // UHF
				{
					if ( (tx_freq >= MIN_UHF_RANGE2) && (tx_freq <= MAX_UHF_RANGE2) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( trans_band.equals("8") ) // UHF
				{
					if ( (tx_freq >= MIN_UHF_RANGE3) && (tx_freq <= MAX_UHF_RANGE3) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( trans_band.equals("9") ) // UHF
				{
					if ( (tx_freq >= MIN_UHF_RANGE4) && (tx_freq <= MAX_UHF_RANGE4) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( trans_band.equals("10") ) // UHF
				{
					if ( (tx_freq >= MIN_UHF_RANGE5) && (tx_freq <= MAX_UHF_RANGE5) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((tx_freq%6250) != 0) && (tx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else
				{
					// Reached for any transmit band code outside the listed codes.
					return_array[0] = Boolean.FALSE;
					return_array[1] = "Band Out of Range";
				}

			} catch (Exception ex1) {
					// Any exception raised inside the block, whether from converting the text or
					// from the band comparisons, ends here and gives one message listing all three
					// steps regardless of band.
					return_array[0] = Boolean.FALSE;
					return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 or 2.5 kHz";
			}
		} // end if for tx field
		else if ( ((XField)field).get_field_name().equals("lss_channel_rx_freq") )
		{
			try {

				// Mirrors the transmit branch but reads the receive band and uses the receive
				// constants for 800 and 700 MHz; the VHF and UHF ranges are shared by both
				// directions.
				int rx_freq = ValidationUtilities.frequencyToInt( given_fieldValue );
				if ( rec_band.equals("2") ) // 800MHz
				{
					// Bounds are inclusive, so 806006250 itself passes the range and, being 6250 ×
					// 128961, the step test too.
					if ( (rx_freq >= MIN_800_RX_RANGE) && (rx_freq <= MAX_800_RX_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( rec_band.equals("3") ) // 700MHz
				{
					if ( (rx_freq >= MIN_700_RX_RANGE) && (rx_freq <= MAX_700_RX_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( rec_band.equals("4") ) // VHF
				{
					if ( (rx_freq >= MIN_VHF_RANGE) && (rx_freq <= MAX_VHF_RANGE) )
					{
						if ( ((rx_freq%6250) != 0) && (rx_freq%2500 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 2.5 or 6.25 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( rec_band.equals("5") ) // VHF
				{
					if ( (rx_freq >= MIN_VHF_RANGE2) && (rx_freq <= MAX_VHF_RANGE2) )
					{
						if ( ((rx_freq%6250) != 0) && (rx_freq%2500 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 2.5 or 6.25 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}
				else if ( rec_band.equals("6") ) // UHF
				{
					if ( (rx_freq >= MIN_UHF_RANGE) && (rx_freq <= MAX_UHF_RANGE) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( rec_band.equals("7") ) // UHF
				{
					if ( (rx_freq >= MIN_UHF_RANGE2) && (rx_freq <= MAX_UHF_RANGE2) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( rec_band.equals("8") ) // UHF
				{
					if ( (rx_freq >= MIN_UHF_RANGE3) && (rx_freq <= MAX_UHF_RANGE3) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( rec_band.equals("9") ) // UHF
				{
					if ( (rx_freq >= MIN_UHF_RANGE4) && (rx_freq <= MAX_UHF_RANGE4) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else if ( rec_band.equals("10") ) // UHF
				{
					if ( (rx_freq >= MIN_UHF_RANGE5) && (rx_freq <= MAX_UHF_RANGE5) )
					{
						// both 5000 and 6250 hz steps are allowed
						if ( ((rx_freq%6250) != 0) && (rx_freq%5000 != 0) )
						{
							return_array[0] = Boolean.FALSE;
							return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";
						}
					}
					else
					{
						return_array[0] = Boolean.FALSE;
						return_array[1] = "Frequency Out of Range";
					}
				}

				else
				{
					// Reached for any receive band code outside the listed codes.
					return_array[0] = Boolean.FALSE;
					return_array[1] = "Band Out of Range";
				}

			} catch (Exception ex1) {
					// Same catch-all as the transmit branch, with the same three-step message.
					return_array[0] = Boolean.FALSE;
					return_array[1] = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 or 2.5 kHz";
			}
		} // end if for rx field
		else   // valid when the field is neither the tx nor the rx frequency field
			return_array[0] = Boolean.TRUE;

		// audit
		Audit.audit(1010, FILE, "Exit validate() ");
		// Each call returns a new array; slot 0 is FALSE on failure, TRUE for non-frequency
		// fields, or null for a frequency that passed.
		return return_array;

	} // end validate

} // end class LssValidationClass
