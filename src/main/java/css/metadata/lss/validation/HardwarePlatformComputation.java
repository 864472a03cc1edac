/*
 * Receives a newly selected hardware platform and, unless the calling window is still being
 * populated, sends set-value events to several dependent fields. First it looks up the trigger,
 * written-hardware, dummy request and tx service fields in the calling window, and the site,
 * channel and configuration windows among all windows. It then waits a bounded time for those
 * windows to finish populating. If the new value differs from the dummy field's value captured
 * during the lookup, it maps platforms "1" to "4" onto written-hardware and tx service codes and
 * finally sets the trigger back to "0". Every path returns the same default result.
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
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * This class propagates a changed hardware platform selection to the
 * trigger, written hardware platform and `Transmission Service' fields.
 */

public class HardwarePlatformComputation implements
									ComputationIfc, CssConstants, Constants
{
	private static final String FILE = "HardwarePlatformComputation";
	/**
	 * Holds the last incoming value that differed from the dummy snapshot; it is static, so one
	 * value is shared by all instances of this computation.
	 */
	private static String m_activeValue = null;

	/**
	 * The hdHardwarePlat field of the calling window; each acting call sets it to the new platform
	 * value and then to "0".
	 */
	private XField m_trigger = null;

	/**
	 * The hwconfig_hwplatform field, which receives "1" for platform 1, "2" for platforms 2 and 3,
	 * and "3" for platform 4.
	 */
	private XField m_writtenHw = null;

	/**
	 * The lss_txservice field, which gets "2" for platform 3 and "1" for platforms 1, 2 and 4.
	 */
	private XField m_txService = null;

	/**
	 * These windows are found by name among all Window instances, and compute polls their
	 * populating flags before it sends events.
	 */
	private XWindow 	m_chWindow = null;
	private XWindow 	m_siteWindow = null;
	private XWindow 	m_cfgWindow = null;

	/**
	 * The dummy_HardwarePlatReq field and the value it held when initVariables ran; compute acts
	 * only when the incoming value differs from that snapshot, and it then writes the new value
	 * into this field as well.
	 */
	private XField m_dummyTriggerReq = null;
	private String m_dummyFldValue = null;

	public HardwarePlatformComputation()
	{
	}

	/**
	 * Sets the dependent fields according to the selected hardware platform.
	 */
	public Object[] compute(Vector fieldValueList, Object user_arg_from_call)
	{
		// This default result is returned unchanged on every path, including the early exit and
		// caught exceptions.
		Object[]		rtnValues = { Boolean.TRUE, "0", new Integer(0) };

		Audit.audit(1009, FILE,
			"Enter compute(): fieldValueList = " + fieldValueList);

		// Proceed only when the window is not being populated
		if(((XWindow)user_arg_from_call).get_populating_window() != 0)
		{
			Audit.audit(1010, FILE,
				"Exit compute(): rtnValues = " + rtnValues);
			// A non-zero populating flag on the calling window means its values are being loaded,
			// so no events are sent.
			return rtnValues;
		}

		// The lookups run on every call, but nothing resets the fields first, so a name that is
		// not found leaves the value stored by an earlier call of this instance.
		initVariables((XWindow)user_arg_from_call);

		// Let channel window be populated before proceeding
		try
		{
			// The wait lasts at most sleepCount times sleepTime milliseconds (for example, 5 and
			// 200 give up to one second) and stops early once none of the three windows reports
			// populating flag 1.
			int		sleepTime = CSSUtilities.getMetadataSleepTime();
			int		sleepCount = CSSUtilities.getMetadataSleepCount();

			for (int i = 0; i < sleepCount; i++)
			{
				if (	(m_chWindow.get_populating_window() == 1) ||
						(m_cfgWindow.get_populating_window() == 1) ||	
						(m_siteWindow.get_populating_window() == 1))
							Thread.sleep(sleepTime);
				else
					break;
			}
		}
		catch (Exception ce)
		{
			// A failure while waiting, such as a window that was not found and is still null, is
			// only logged, and the computation goes on.
			Audit.audit(1002,
						FILE,
						ce.toString() +
							" : While waiting for Channel window to be populated");
		}

		try
		{
			// We know we will get one value each value dependent field !
			String			fieldName = (String) fieldValueList.elementAt(0);
			// Only the first pair of the list is read, so the value at index 1 is the selected
			// platform.
			String			fieldValue = (String) fieldValueList.elementAt(1);
	
			// Only act when the value differs from the dummy field
			if ( ((m_dummyFldValue != null) && !m_dummyFldValue.equals(fieldValue)))
			{
				// This block is reached only when the snapshot is non-null and differs from the
				// new value; a null snapshot skips every update, including the trigger reset.
				m_activeValue = fieldValue;

				if ( m_activeValue.equals("1"))
				{
					// For platform 1, the trigger and dummy fields get "1" from one shared event
					// object, written hardware gets "1", and tx service gets "1" with the flag
					// true.
					PnmEvent		tmpevent = new PnmEvent("fld3__set_value",
															new Object[] { m_activeValue, new Boolean(false) });

					PnmEventDistributor.generateEvent(tmpevent, m_trigger);
					PnmEventDistributor.generateEvent(tmpevent,
														m_dummyTriggerReq);

					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { m_activeValue,
													new Boolean(false) }),
														m_writtenHw);

					// Give this '1' !
					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "1",
													new Boolean(true) }),
														m_txService);
				}
				else if ( m_activeValue.equals("2"))
				{
					// Platform 2 differs from platform 1 only in the false flag sent with the tx
					// service value.
					PnmEvent		tmpevent = new PnmEvent("fld3__set_value",
															new Object[] { m_activeValue, new Boolean(false) });

					PnmEventDistributor.generateEvent(tmpevent, m_trigger);
					PnmEventDistributor.generateEvent(tmpevent,
														m_dummyTriggerReq);

					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { m_activeValue,
													new Boolean(false) }),
														m_writtenHw);

					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "1",
													new Boolean(false) }),
														m_txService);
				}
				else if ( m_activeValue.equals("3"))
				{
					PnmEvent		tmpevent = new PnmEvent("fld3__set_value",
															new Object[] { m_activeValue, new Boolean(false) });

					PnmEventDistributor.generateEvent(tmpevent, m_trigger);
					PnmEventDistributor.generateEvent(tmpevent,
														m_dummyTriggerReq);

					// Platform 3 writes "2" to written hardware and "2" with flag true to tx
					// service, so from here on the written code is no longer the platform number.
					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "2",
													new Boolean(false) }),
														m_writtenHw);

					// Give this '2' !
					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "2",
													new Boolean(true) }),
														m_txService);
				}
				else if ( m_activeValue.equals("4"))
				{
					PnmEvent		tmpevent = new PnmEvent("fld3__set_value",
															new Object[] { m_activeValue, new Boolean(false) });

					PnmEventDistributor.generateEvent(tmpevent, m_trigger);
					PnmEventDistributor.generateEvent(tmpevent,
														m_dummyTriggerReq);

					// Platform 4 maps to written hardware "3" and tx service "1" with flag true;
					// any other differing value sends only the trigger reset below.
					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "3",
													new Boolean(false) }),
														m_writtenHw);

					// Give this '1' !
					PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "1",
													new Boolean(true) }),
														m_txService);
				}

				// Reset 'm_trigger'
				PnmEventDistributor.generateEvent(
									new PnmEvent("fld3__set_value",
									new Object[] { "0",
													new Boolean(false) }),
														m_trigger);

			}	// If there was something new
		}
		catch(Exception e)
		{
			// Any exception in the update block, whatever its cause, is logged with this fixed
			// text, and the default result is still returned.
			Audit.error(FILE, "Configured field has a non numeric value");
		}

		Audit.audit(1010, FILE,
			"Exit compute(): rtnValues = " + rtnValues);
		return(rtnValues);
	}

	/**
	 * Method to initialize the values of the member variables
	 * m_trigger, m_txService
	 */
	private void initVariables(XWindow g_window)
	{
		Enumeration		theFields;
		XField			fld;
		String			fldName;
		XWindow			wnd;
		String			wndName;
		// This counts matches of the four field names. The check runs after the next field has
		// been taken, so the scan stops one element past the fourth match, and a repeated name
		// also counts toward the four.
		int				breakcondition = 0;

		Audit.audit(1009, FILE,
			"Enter initVariables(): g_window = " + g_window);

		// Find out trigger field
		theFields = g_window.getFieldsInWindow();

		while(theFields.hasMoreElements() )
		{
			fld = (XField) theFields.nextElement();
			fldName = fld.get_field_name();

			// Time to break out ??
			if (breakcondition == 4)
				break;

			// Trigger field
			if (fldName.equalsIgnoreCase("hdHardwarePlat"))
			{
				m_trigger = fld;

				// Increment break condition
				breakcondition++;
			}

			// Var field
			if (fldName.equalsIgnoreCase("hwconfig_hwplatform"))
			{
				m_writtenHw = fld;

				// Increment break condition
				breakcondition++;
			}

			// Dummy var field
			if (fldName.equalsIgnoreCase("dummy_HardwarePlatReq"))
			{
				m_dummyTriggerReq = fld;
				// This snapshot is taken before compute sends any event, and compute compares the
				// incoming value against it.
				m_dummyFldValue = fld.get_current_value();

				// Increment break condition
				breakcondition++;
			}

			// THE VAR FIELD TxService
			if (fldName.equalsIgnoreCase("lss_txservice"))
			{
				m_txService = fld;

				// Increment break condition
				breakcondition++;
			}
		}

		// Find out site, channel and configuration windows
		theFields = Window.getInstances();

		while(theFields.hasMoreElements() )
		{
			// All windows are scanned without an early exit, so when a name appears more than once
			// the last match is kept.
			wnd = (XWindow) theFields.nextElement();
			wndName = wnd.get_window_name();

			if (wndName.equalsIgnoreCase("lss_site"))
				m_siteWindow = wnd;
			if (wndName.equalsIgnoreCase("lss_channel"))
				m_chWindow = wnd;
			if (wndName.equalsIgnoreCase("lss_configuration"))
				m_cfgWindow = wnd;
		}

		Audit.audit(1010, FILE,
						"Exit initVariables():");
	}

}
