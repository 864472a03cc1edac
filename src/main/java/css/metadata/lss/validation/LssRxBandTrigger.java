/*
 * Reacts to a new site Rx band value by passing a set identifier, a value and two flags to
 * ReadValidator.setEnumeration for the lss_site_rx field. The set is chosen from the configuration
 * window's hardware platform. Like the Rx band computation, it skips the work while the parent
 * window populates. On each call it resolves the windows and fields again through initVariables
 * and waits a bounded time for the channel and configuration windows before reading the platform.
 * The returned array is fixed.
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
import pnm.util.Audit;

/**
 * This class is trigger computation based on a change in the configuration hardware platform.
 * Possible options for frequency band selections are updated based on the hardware platform
 * that is selected.
 */
public class LssRxBandTrigger
	implements
	ComputationIfc,
	CssConstants,
	Constants
{

	private static final String FILE = LssRxBandTrigger.class.getSimpleName();

	private XWindow m_chWindow = null;
	private XWindow m_cfgWindow = null;

	// Channel metadata Fields
	private XField m_rxFreqBand = null;

	// Configuration metadata Field
	private XField m_displayHwPlat = null;

	/**
	 * Band codes matched against the incoming value; they use the same numbering as the Rx band
	 * computation.
	 */
	private final String NONE = "1";
	private final String BAND800 = "2";
	private final String BAND700 = "3";
	private final String VHF1 = "4";
	private final String VHF2 = "5";
	private final String UHF0 = "6";
	private final String UHF1 = "7";
	private final String UHF2 = "8";
	private final String UHF3 = "9";
	private final String UHF4 = "10";

	//	hw platforms
	private final String STR3000 = "1";
	/**
	 * Platform codes are compared ignoring case. A platform that matches none of them leaves the
	 * enumeration unchanged.
	 */
	private final String QUANTAR = "2";
	private final String QSR = "3";
	private final String GTR = "4";


	public LssRxBandTrigger()
	{
	}

	public Object[] compute(Vector fieldValueList, Object parentWindow)
	{
		Audit.audit(1009, FILE, "Enter compute(): fieldValueList = " + fieldValueList);
		// Returned unchanged on every path.
		Object[] rtnValues = new Object[]
			{
				Boolean.TRUE,
				"0",
				new Integer(0), };

		// Skipped while the parent window is populating, so loading stored values does not reset
		// the choices.
		if ((((XWindow) parentWindow).get_populating_window()) == 0)
		{
			// initialize variables
			initVariables((XWindow) parentWindow);

			try
			{

				//	wait for channel and cfg metadata to be populated
				int sleepTime = CSSUtilities.getMetadataSleepTime();
				int sleepCount = CSSUtilities.getMetadataSleepCount();

				int i = 0;

				// Bounded poll: at most sleepCount sleeps of sleepTime ms each, ending early once
				// neither window reports populating == 1. Failures while waiting are only logged.
				while ((i < sleepCount)
					&& ((m_chWindow.get_populating_window() == 1) || (m_cfgWindow
						.get_populating_window() == 1)))
				{
					Thread.sleep(sleepTime);
					i++;
				}
			} catch (Exception e)
			{
				Audit.audit(
					1002,
					FILE,
					e.toString() + " : While waiting for Channel window to be populated");
			}

			try
			{
				String fieldName = (String) fieldValueList.elementAt(0);
				// Only the band code in element 1 decides the outcome; element 0 is read as the
				// field name.
				String fieldValue = (String) fieldValueList.elementAt(1);

				//	hw platform
				String hwPlatform = m_displayHwPlat.get_current_value();

				// Traced per platform. Platform "1" maps none to set "1" with the first flag true,
				// and 700 or 800 to set "2". Platform "3" always gets set "6" with value NONE,
				// whatever band arrived. Platform "4" maps 700 and 800 to set "2", and none to set
				// "1" with NONE and the first flag true. On every platform, a band not listed for
				// it changes nothing.
				if (hwPlatform.equalsIgnoreCase(STR3000))
				{
					if (fieldValue.equals(NONE))
					{
						//	none selected
						ReadValidator.setEnumeration(m_rxFreqBand, "1", fieldValue, true, false);
					}
					else if (fieldValue.equals(BAND700) || fieldValue.equals(BAND800))
					{
						//	band 700 or 800
						ReadValidator
							.setEnumeration(m_rxFreqBand, "2", fieldValue, false, false);
					}
				}
				else if (hwPlatform.equalsIgnoreCase(QUANTAR))
				{
					// Platform "2": none maps to set "1", 800 to "5", either VHF code to "3" and
					// any UHF code to "4". Band 700 matches none of these.
					if (fieldValue.equals(NONE))
					{
						//	none selected
						ReadValidator.setEnumeration(m_rxFreqBand, "1", fieldValue, true, false);
					}
					else if (fieldValue.equals(BAND800))
					{
						//	band 800
						ReadValidator.setEnumeration(m_rxFreqBand, "5", fieldValue, false, false);
					}
					else if (fieldValue.equals(VHF1) || fieldValue.equals(VHF2))
					{
						//	vhf 1 or 2
						ReadValidator
							.setEnumeration(m_rxFreqBand, "3", fieldValue, false, false);
					}
					else if (fieldValue.equals(UHF0) || fieldValue.equals(UHF1)
						|| fieldValue.equals(UHF2) || fieldValue.equals(UHF3)
						|| fieldValue.equals(UHF4))
					{
						//	uhf band
						ReadValidator
							.setEnumeration(m_rxFreqBand, "4", fieldValue, false, false);
					}
				}
				else if (hwPlatform.equalsIgnoreCase(QSR))
				{
					//	qsr hw platform
					ReadValidator.setEnumeration(m_rxFreqBand, "6", NONE, false, false);
				}
				else if (hwPlatform.equalsIgnoreCase(GTR))
				{
					//	gtr hw platform
					if (fieldValue.equals(BAND800))
					{
						//	band 800
						ReadValidator
							.setEnumeration(m_rxFreqBand, "2", fieldValue, false, false);
					}
					else if (fieldValue.equals(BAND700))
					{
						//	band 700
						ReadValidator
							.setEnumeration(m_rxFreqBand, "2", fieldValue, false, false);
					}
					else if (fieldValue.equals(NONE))
					{
						//	none selected
						ReadValidator.setEnumeration(m_rxFreqBand, "1", NONE, true, false);
					}
				}

			} catch (Exception e)
			{
				// Any exception here, including a null platform or Rx band field, is logged with
				// this one fixed message.
				Audit.error(FILE, "Configured field has a non numeric value");
			}
		}
		Audit.audit(1010, FILE, "Exit compute(): rtnValues = " + rtnValues);
		return rtnValues;
	}

	/**
	 * Windows are matched by name ignoring case, and with duplicates the last one wins. The parent
	 * window supplies lss_site_rx, and the configuration window supplies the first
	 * displayhwplatform field. A window named lss_configuration must exist, because its fields are
	 * enumerated without a check, outside compute's try blocks.
	 */
	private void initVariables(XWindow parentWindow)
	{
		Audit.audit(1009, FILE, "Enter initVariables(): " + parentWindow);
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

		//	identify channel metadata fields
		for (Enumeration e = parentWindow.getFieldsInWindow(); e.hasMoreElements();)
		{
			XField field = (XField) e.nextElement();
			String name = field.get_field_name();
			if (name.equalsIgnoreCase("lss_site_rx"))
			{
				m_rxFreqBand = field;
			}
		}

		//	identify cfg metadata fields
		for (Enumeration e = m_cfgWindow.getFieldsInWindow(); e.hasMoreElements();)
		{
			XField field = (XField) e.nextElement();

			if (field.get_field_name().equalsIgnoreCase("displayhwplatform"))
			{
				m_displayHwPlat = field;
				break;
			}
		}

		Audit.audit(1010, FILE, "Exit initVariables()");
	}
}
