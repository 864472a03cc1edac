/*
 * Reacts to a new site Rx band value. It does nothing while the parent window is still populating.
 * Otherwise it finds the channel and configuration windows and their fields, then waits a bounded
 * time for both windows to finish populating. It then writes the band's lowest Rx frequency into
 * the channel Rx frequency field and sets that field's editability. For three hardware platform
 * codes it turns auto-calculate on or off, depending on whether the Tx and Rx bands are both 700
 * or both 800. The trigger field is set to the band code and then back to "0".
 */
package css.metadata.lss.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Enumeration;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.ui.PnmField;
import pnm.util.Audit;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

public class LssRxBandComputation
	implements ComputationIfc, CssConstants, Constants
{
	private static final String FILE = LssRxBandComputation.class.getSimpleName();

	/**
	 * These references are looked up again by initVariables on every call that gets past the
	 * populating check. A name that is not found keeps the reference from the previous call, or
	 * null on the first call.
	 */
	private XField m_trigger = null;
	private XWindow m_chWindow = null;
	private XWindow m_cfgWindow = null;
	private XField m_txFreqBand = null;
	private XField m_rxFreq = null;
	private XField m_displayHwPlat = null;
	private XField m_autocalc = null;

	/**
	 * Band codes compared with the incoming value. Code "1" (none) is not listed here and is
	 * handled separately below.
	 */
	private final String BAND800 = "2";
	private final String BAND700 = "3";
	private final String VHF1 = "4";
	private final String VHF2 = "5";
	private final String UHF0 = "6";
	private final String UHF1 = "7";
	private final String UHF2 = "8";
	private final String UHF3 = "9";
	private final String UHF4 = "10";

	/**
	 * Lowest Rx frequency of each band, as a UI-format string written into the channel Rx
	 * frequency field; for example, band code "3" selects 792.00625.
	 */
	private final String MIN_700_RX_RANGE = "792.00625";
	private final String MIN_800_RX_RANGE = "806.00625";
	private final String MIN_VHF1_RX_RANGE = "132.00000";
	private final String MIN_VHF2_RX_RANGE = "150.00000";
	private final String MIN_UHF0_RX_RANGE = "380.00000";
	private final String MIN_UHF1_RX_RANGE = "403.00000";
	private final String MIN_UHF2_RX_RANGE = "438.00000";
	private final String MIN_UHF3_RX_RANGE = "470.00000";
	private final String MIN_UHF4_RX_RANGE = "494.00000";

	//	hardware platforms
	private final String STR3000 = "1";
	/**
	 * Platform codes are compared ignoring case. Any other platform value skips the auto-calculate
	 * block, so that field is left as it was.
	 */
	private final String QUANTAR = "2";
	private final String GTR = "4";

	public LssRxBandComputation()
	{
	}

	// Rx band is dependent upon computation
	public Object[] compute(Vector fieldValueList, Object parentWindow)
	{
		Audit.audit(1009, FILE, "Enter compute(): fieldValueList = " + fieldValueList);
		// The same result (TRUE, "0", 0) is returned on every path; nothing below changes it.
		Object[] rtnValues = new Object[]
			{ Boolean.TRUE, "0", new Integer(0), };

		// Values loaded while the window populates must not trigger these side effects, so the
		// work is skipped and the fixed result is still returned.
		if ((((XWindow) parentWindow).get_populating_window()) == 0)
		{
			initVariables((XWindow) parentWindow);

			try
			{
				//	wait for channel and cfg metadata to be populated
				int sleepTime = CSSUtilities.getMetadataSleepTime();
				int sleepCount = CSSUtilities.getMetadataSleepCount();

				int i = 0;

				// Polls at most sleepCount times, sleeping sleepTime ms each, while either window
				// reports populating == 1. For example, a count of 10 and 100 ms gives about one
				// second at most, after which the code goes on even if population has not
				// finished.
				while ((i < sleepCount)
					&& ((m_chWindow.get_populating_window() == 1)
					|| (m_cfgWindow.get_populating_window() == 1)))
				{
					Thread.sleep(sleepTime);
					i++;
				}
			} catch (Exception e)
			{
				// Any failure while waiting is only logged; the band handling below still runs.
				Audit.audit(
					1002,
					FILE,
					e.toString() + " : While waiting for Channel window to be populated");
			}

			try
			{
				String fieldName = (String) fieldValueList.elementAt(0);
				// Only element 1, the new band code, drives the logic; element 0 is read as the
				// field name.
				String fieldValue = (String) fieldValueList.elementAt(1);

				String hwPlatform = m_displayHwPlat.get_current_value();
				String txFreqBand = m_txFreqBand.get_current_value();
				// Stays "0" when no band matches, for example "1" (none), so the Rx frequency is
				// then set to 0.
				String fieldValue_uivalue = "0";

				if (fieldValue.equals(BAND700))
				{
					fieldValue_uivalue = MIN_700_RX_RANGE;
				}
				else if (fieldValue.equals(BAND800))
				{
					fieldValue_uivalue = MIN_800_RX_RANGE;
				}
				else if (fieldValue.equals(VHF1))
				{
					fieldValue_uivalue = MIN_VHF1_RX_RANGE;
				}
				else if (fieldValue.equals(VHF2))
				{
					fieldValue_uivalue = MIN_VHF2_RX_RANGE;
				}
				else if (fieldValue.equals(UHF0))
				{
					fieldValue_uivalue = MIN_UHF0_RX_RANGE;
				}
				else if (fieldValue.equals(UHF1))
				{
					fieldValue_uivalue = MIN_UHF1_RX_RANGE;
				}
				else if (fieldValue.equals(UHF2))
				{
					fieldValue_uivalue = MIN_UHF2_RX_RANGE;
				}
				else if (fieldValue.equals(UHF3))
				{
					fieldValue_uivalue = MIN_UHF3_RX_RANGE;
				}
				else if (fieldValue.equals(UHF4))
				{
					fieldValue_uivalue = MIN_UHF4_RX_RANGE;
				}

				//	set the minimum value in the frequency range
				Object[] valueAndDisplay = new Object[]
					{ fieldValue_uivalue, Boolean.FALSE, };
				PnmEventDistributor
					.generateEvent(new PnmEvent("fld3__set_value", valueAndDisplay), m_rxFreq);

				// Marks the Rx frequency as controlled by a dependency and makes it editable. The
				// none band and the auto-calculate-on case below turn editing off again.
				m_rxFreq.setDisabledByDependency(true);
				PnmField.setEditable(m_rxFreq.get_field_id(), true);

				//	disable for 'none' site rx freq band
				if (fieldValue.equals("1"))
				{
					PnmField.setEditable(m_rxFreq.get_field_id(), false);
				}

				// The trigger gets the band code here and is reset to "0" at the end, so each band
				// change produces a change in the trigger's value.
				Object[] valueAndDisplay1 = new Object[]
					{ fieldValue, new Boolean(false), };
				PnmEventDistributor.generateEvent
					(new PnmEvent("fld3__set_value", valueAndDisplay1), m_trigger);

				//	only certain platforms and bands can have auto calc
				if ((hwPlatform.equalsIgnoreCase(STR3000))
					|| (hwPlatform.equalsIgnoreCase(QUANTAR))
					|| (hwPlatform.equalsIgnoreCase(GTR)))
				{
					//	enable auto calc when tx and rx bands are both 700 or both 800
					if ((txFreqBand.equals(BAND700) && fieldValue.equals(BAND700))
						|| (txFreqBand.equals(BAND800) && fieldValue.equals(BAND800)))
					{
						Object[] valueAndDisplay2 = new Object[]
							{ "1", Boolean.FALSE, };
						PnmEventDistributor
							.generateEvent(new PnmEvent("fld3__set_value", valueAndDisplay2), m_autocalc);
						m_autocalc.set_field_state(1);
						PnmField.setEditable(m_autocalc.get_field_id(), true);
						// With auto-calculate on, the Tx frequency validation derives Rx from Tx,
						// so direct editing is turned off.
						PnmField.setEditable(m_rxFreq.get_field_id(), false);
					}
					//	otherwise disable auto calc
					else
					{
						Object[] valueAndDisplay2 = new Object[]
							{ "2", Boolean.FALSE, };
						PnmEventDistributor
							.generateEvent(new PnmEvent("fld3__set_value", valueAndDisplay2), m_autocalc);
						m_autocalc.set_field_state(0);
						PnmField.setEditable(m_autocalc.get_field_id(), false);
					}
				}

				//	reset the value in the trigger field to 0
				Object[] valueAndDisplay3 = new Object[]
					{ "0", new Boolean(false), };
				PnmEventDistributor
					.generateEvent(new PnmEvent("fld3__set_value", valueAndDisplay3), m_trigger);
			} catch (Exception e)
			{
				// Any exception in this block is logged with this one fixed message, whatever its
				// cause, for example a null field reference or a short value list.
				Audit.error(FILE, "Configured field has a non numeric value");
			}
		}
		Audit.audit(1010, FILE, "Exit compute(): rtnValues = " + rtnValues);
		return rtnValues;
	}

	/**
	 * Window names are matched ignoring case, and with duplicate names the last one wins. The
	 * trigger and Tx band come from the parent window, the platform from the first match in the
	 * configuration window, and auto-calculate and Rx frequency from the channel window. A window
	 * named lss_configuration and one named lss_channel must exist, because their fields are
	 * enumerated without a check.
	 */
	private void initVariables(XWindow parentWindow)
	{
		//	identify channel and cfg metadata windows
		for (Enumeration e = Window.getInstances(); e.hasMoreElements();)
		{
			XWindow window = (XWindow) e.nextElement();
			String windowName = window.get_window_name();
			if (windowName.equalsIgnoreCase("lss_channel"))
			{
				m_chWindow = window;
			}
			else if (windowName.equalsIgnoreCase("lss_configuration"))
			{
				m_cfgWindow = window;
			}
		}

		//	identify trigger
		for (Enumeration e = parentWindow.getFieldsInWindow(); e.hasMoreElements();)
		{
			XField field = (XField) e.nextElement();
			String name = field.get_field_name();
			if (name.equalsIgnoreCase("hdRxFreqBand"))
			{
				m_trigger = field;
			}
			if (name.equalsIgnoreCase("lss_site_tx"))
			{
				m_txFreqBand = field;
			}
		}
		//	identify cfg metadata field
		for (Enumeration e = m_cfgWindow.getFieldsInWindow(); e.hasMoreElements();)
		{
			XField field = (XField) e.nextElement();
			if (field.get_field_name().equalsIgnoreCase("displayhwplatform"))
			{
				m_displayHwPlat = field;
				break;
			}
		}

		//	identify channel metadata fields
		for (Enumeration e = m_chWindow.getFieldsInWindow(); e.hasMoreElements();)
		{
			XField field = (XField) e.nextElement();
			String name = field.get_field_name();
			if (name.equalsIgnoreCase("lss_autocalculate_freq"))
			{
				m_autocalc = field;
			}
			if (name.equalsIgnoreCase("lss_channel_rx_freq"))
			{
				m_rxFreq = field;
			}
		}
	}
}
