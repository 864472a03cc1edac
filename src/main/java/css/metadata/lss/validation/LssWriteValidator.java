/*
 * Decides whether an operation on the LSS configuration may proceed, after first adjusting fields
 * in the LSS channel window. validate turns off the receive frequency field while autocalculation
 * is on, or turns off autocalculation when the site's transmit and receive bands mix 700 and 800
 * MHz. Save and save-as operations stop there with true. Any other operation reads the device's
 * power limits and hardware platform over SNMP and gathers the matching values from the
 * lss_configuration window. The write is rejected with an error popup when the platform differs or
 * a power value falls outside the device limits.
 */
package css.metadata.lss.validation;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.popup.ErrorPopup;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.util.Audit;

/**
 * Class <code>LssWriteValidator</code> validates
 * data contained within the specified window to ensure integrity within reason.
 */
public class LssWriteValidator implements ObjectValidatorIfc, CssConstants
{

    // the File (i.e. this) class
    private final String FILE = "WriteValidator";

	// constants
	private static final String SAVE_OPERATION="save";
	private static final String SAVEAS_OPERATION="save as";
	/**
	 * Hardware platform codes, compared against the value of the displayhwplatform field.
	 */
	private final String QUANTAR="2";
	private final String QSR="3";
	private final String STR="1";
	private final String GTR="4";
	/**
	 * Band codes as stored in the site window's band fields: "2" for 800 MHz and "3" for 700 MHz,
	 * the same codes LssValidationClass branches on.
	 */
	private static final String BAND800="2";
	private static final String BAND700="3";
	private final String LSS_CHANNEL_WINDOW = "lss_channel";
	private final String LSS_AUTOCALC_FIELD = "lss_autocalculate_freq";
	private final String LSS_RX_FREQ_FIELD = "lss_channel_rx_freq";
	private final String LSS_SITE_WINDOW = "lss_site";
	private final String LSS_TX_FREQ_BAND_FIELD = "lss_site_tx";
	private final String LSS_RX_FREQ_BAND_FIELD = "lss_site_rx";

	/**
	 * Only args[0], the operation name, is read. Returns true to let the operation proceed and
	 * false after showing an error popup.
	 */
	public boolean validate( Object[] args )
	{
	    // audit
	    Audit.audit(1009, FILE, "Enter validate(): " + "args = " + args);

		// Order matters: the device results are read back by index, with slot 0 as the minimum
		// power, 1 as the maximum and 2 as the actual hardware platform.
		String[] get_arr = new String[3];
		Object[] set_arr = null;
		String txPowerOutMin = null;
		String txPowerOutMax = null;
		int hwconfig_txPowerOut = 0;
		int lssPwrSupplyTxPwrLvlBattBck = 0;
		int lssHardwarePlatform = 0;
		int txPowerOutMinHw = 0;
		int txPowerOutMaxHw = 0;
		int lssPowerSupply = 0;

		XField txPowerOutMinField = null;
		XField txPowerOutMaxField = null;

		Enumeration e;

		String displayhwconfig_hwplatform = null;
		int hwconfig_hwplatform = 0;

		ErrorPopup valPop = new ErrorPopup();
		get_arr[0] =  "lss_Tx_PwrOut_Min";
		get_arr[1] =  "lss_Tx_PwrOut_Max";
		get_arr[2] =  "lssHardwarePlatAct";

        XField autocalc_field = null;
        XField rx_freq_field = null ;
		String ipaddr = ConnectionService.getIPAddress();

        /* The receive frequency field is disabled while autocalculation is on;
         * autocalculation is disabled when 700 MHz and 800 MHz bands are mixed
        */
		CSSUtilities.waitForWindowReady(LSS_CHANNEL_WINDOW);
		autocalc_field = CSSUtilities.getField(LSS_CHANNEL_WINDOW, LSS_AUTOCALC_FIELD);
		rx_freq_field = CSSUtilities.getField(LSS_CHANNEL_WINDOW, LSS_RX_FREQ_FIELD);
		if (autocalc_field != null)
		{
			// A value of 1 turns the receive frequency field off; any other numeric value leads to
			// the band-mix check instead.
			if ( Integer.parseInt(autocalc_field.get_current_value()) == 1 )
			{
				CSSUtilities.disableField(rx_freq_field);
			}
			else
			{
				CSSUtilities.waitForWindowReady(LSS_SITE_WINDOW);
				XField op_tx_band_freq = CSSUtilities.getField(LSS_SITE_WINDOW, LSS_TX_FREQ_BAND_FIELD);
				XField op_rx_band_freq = CSSUtilities.getField(LSS_SITE_WINDOW, LSS_RX_FREQ_BAND_FIELD);
				String transmitBand = op_tx_band_freq.get_current_value();
				String recieveBand = op_rx_band_freq.get_current_value();

				// Only a 700/800 mix in either direction turns autocalculation off; transmit "3"
				// with receive "2" does, while "2" with "2" leaves it alone. Nothing here turns
				// the field back on.
				if ( (transmitBand.equals(BAND700) && recieveBand.equals(BAND800)) ||
					   (transmitBand.equals(BAND800) && recieveBand.equals(BAND700)) )
				{
					CSSUtilities.disableField(autocalc_field);
				}
			}
		}

		// The operation names are compared with ==, by reference, so this early return depends on
		// args[0] being the same String instance as these constants.
		if ( (args[0] == SAVE_OPERATION) || (args[0] == SAVEAS_OPERATION) )
		{
		    // audit
		    Audit.audit(1010, FILE, "Exit validate() return true");
			return true;
		}
		else
		{
			try
			{
				// Device values arrive as Strings and are parsed to int; a non-numeric reply
				// throws into the catch below, which resets the power fields.
				set_arr = SnmpEngineUtilities.getDeviceFieldValues(ipaddr, get_arr);

				txPowerOutMinHw = Integer.parseInt((String)set_arr[0]);
				txPowerOutMin=(String)set_arr[0];
				txPowerOutMaxHw = Integer.parseInt((String)set_arr[1]);
				txPowerOutMax= (String)set_arr[1];

				lssHardwarePlatform = Integer.parseInt((String)set_arr[2]);

				XWindow w = null;
				// Stops at the first window named lss_configuration, ignoring case.
				for(Enumeration ew = Window.getInstances(); ew.hasMoreElements();) {
					w = (XWindow) ew.nextElement();
					if (w.get_window_name().equalsIgnoreCase("lss_configuration")) {
						break;
					}
				}


				e = w.getFieldsInWindow();

				// loop to get all values needed from class
				while( e.hasMoreElements() )
				{
					XField f = (XField) e.nextElement();
					String temp = f.get_field_name();

					// Values come from the window as currently shown; the min and max fields are
					// kept as objects so they can be reset when a check fails.
					if ( temp.equalsIgnoreCase("hwconfig_txPowerOut") )
					{
						hwconfig_txPowerOut = Integer.parseInt(f.get_current_value());
					}
					else if( temp.equalsIgnoreCase("lssPwrSupplyTxPwrLvlBattBck") )
					{
						lssPwrSupplyTxPwrLvlBattBck = Integer.parseInt(f.get_current_value());
					}
					else if( temp.equalsIgnoreCase("hwconfig_hwplatform") )
					{
						hwconfig_hwplatform = Integer.parseInt(f.get_current_value());
					}
					else if( temp.equalsIgnoreCase("displayhwplatform") )
					{
						displayhwconfig_hwplatform = f.get_current_value();

						// parsed only to make sure the displayed platform is numeric
						Integer.parseInt(displayhwconfig_hwplatform);
					}
					else if( temp.equalsIgnoreCase("lss_Tx_PwrOut_Min") )
					{
						txPowerOutMinField = f;
					}
					else if( temp.equalsIgnoreCase("lss_Tx_PwrOut_Max") )
					{
						txPowerOutMaxField = f;
					}
					else if( temp.equalsIgnoreCase("hwconfig_powerSupply") )
					{
					      lssPowerSupply = Integer.parseInt(f.get_current_value());
					}

				} // end while loop for getting all write values requred




				// The platform check runs first, so a mismatch is reported even when the power
				// values are also out of range, and the power fields are not reset in this case.
				if(hwconfig_hwplatform != lssHardwarePlatform)
				{
				    //Integrity check for hardware platform in profile against the device
					valPop.display("Requested Hardware Platform is different than Actual Hardware Platform ");
				    // audit
				    Audit.audit(1010, FILE, "Exit validate() return false");
					return false;
				}
				//Integrity check for valid range of tx power ouput
				if( !(displayhwconfig_hwplatform.equals(QSR)) && ( (hwconfig_txPowerOut > txPowerOutMaxHw) || (hwconfig_txPowerOut < txPowerOutMinHw) ) )
				{
					valPop.display("Tx Power Out value is not in range of the device minimum "+txPowerOutMinHw+" (Watts) and maximum "+ txPowerOutMaxHw +" (Watts).");

					// put min and max transmit power valus back to their last read values
					ReadValidator.setXFieldValue( txPowerOutMin, txPowerOutMinField, true );
					ReadValidator.setXFieldValue( txPowerOutMax, txPowerOutMaxField, true );

				    // audit
				    Audit.audit(1010, FILE, "Exit validate() return false");
					return false;
				}
				//Integrity check for valid range of tx power level battery back up

				else if( ( (displayhwconfig_hwplatform.equals(QUANTAR)) || (displayhwconfig_hwplatform.equals(QSR)) || (displayhwconfig_hwplatform.equals(GTR)) )
					&&
					( (lssPowerSupply == 4) || (lssPowerSupply == 6) || (lssPowerSupply == 11)||(lssPowerSupply == 12) ) &&
					( (lssPwrSupplyTxPwrLvlBattBck > txPowerOutMaxHw) || (lssPwrSupplyTxPwrLvlBattBck < txPowerOutMinHw) ) )
				{

					// Applies only to QUANTAR, QSR or GTR platforms with power supply code 4, 6,
					// 11 or 12; e.g. a QSR with supply 4 and battery backup level 5 against a 10 W
					// minimum fails.
					valPop.display("Tx Power Level Batter Backup value is not in range of the device minimum "+txPowerOutMinHw+" (Watts) and maximum "+ txPowerOutMaxHw +" (Watts).");

					// put min and max transmit power valus back to their last read values
					ReadValidator.setXFieldValue( txPowerOutMin, txPowerOutMinField, true );
					ReadValidator.setXFieldValue( txPowerOutMax, txPowerOutMaxField, true );

				    // audit
				    Audit.audit(1010, FILE, "Exit validate() return false");
					return false;
				}
				else
				{
				    // audit
				    Audit.audit(1010, FILE, "Exit validate() return true");
					return true;
				}
			}
			catch(Exception exc )
			{
				// Any exception from the device read, the window search or a parse ends here, and
				// the min and max fields are reset to the device values held at that point.
				exc.printStackTrace();
				valPop.display("Tx Power Out value might not be in the proper range.");
				// put min and max transmit power valus back to their last read values
				ReadValidator.setXFieldValue( txPowerOutMin, txPowerOutMinField, true );
				ReadValidator.setXFieldValue( txPowerOutMax, txPowerOutMaxField, true );
			    // audit
			    Audit.audit(1002, FILE, "Exit validate() return false because exception was catch");
				return false;
			}
		}
	}

}
