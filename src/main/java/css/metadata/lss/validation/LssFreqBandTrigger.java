/*
 * Reacts to a new Tx frequency band by updating the channel's auto-calculate field, the Rx band
 * field and a trigger field, unless the calling window is still being populated. initVariables
 * finds the trigger and Rx band fields in the calling window, the channel and configuration
 * windows among all windows, and the auto-calculate field in the channel window. compute then
 * waits a bounded time for the channel and configuration windows to finish populating before it
 * sends set-value events. Every path returns the same default result.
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

/**
 * This class propagates a changed Tx frequency band to the channel
 * auto-calculate frequency field, the Rx band field and the trigger field.
 */

public class LssFreqBandTrigger implements ComputationIfc, CssConstants, Constants
{
	private  static final String FILE = "LssFreqBandTrigger";
	private static String m_activeValue = null;

	/**
	 * The channel window's lss_autocalculate_freq field, set to "1" for bands "2" and "3" and to
	 * "2" otherwise; LssAutoCalculateFreq reads "2" as disabled.
	 */
	private XField m_autocalc = null;
	/**
	 * The hdTxFreqBand field of the calling window; each call sets it to the new band and then to
	 * "0".
	 */
	private XField m_trigger = null;
	private XWindow m_chWindow = null;
	private XWindow m_cfgWindow = null;
	 /**
	  * The lss_site_rx field of the calling window; it always receives the new Tx band and is left
	  * editable.
	  */
	 private XField m_rxFreqBand = null;
	/**
	 * These are the band codes that switch auto-calculation on, the same codes
	 * LssAutoCalculateFreq treats as 800 MHz and 700 MHz.
	 */
	private final String BAND800 = "2";
	private final String BAND700 = "3";
	/**
	 * Updates the dependent fields for the selected Tx frequency band.
	 */
	public Object[] compute(Vector fieldValueList, Object user_arg_from_call)
	{
	    // This default result is returned unchanged on every path, including the early exit and
	    // caught exceptions.
	    Object[]       rtnValues = { Boolean.TRUE, "0", new Integer(0) };
	    Audit.audit(1009, FILE, "Enter compute(): fieldValueList = " + fieldValueList);
	    // Proceed only when the window is not being populated
	    if(((XWindow)user_arg_from_call).get_populating_window() != 0) {
	        // A non-zero populating flag on the calling window means its values are being loaded,
	        // so nothing is changed.
	        Audit.audit(1010, FILE, "Exit compute(): rtnValues = " + rtnValues);
	        return rtnValues;
	    }
	    // The lookups are repeated on every call, and fields that are not found keep the values
	    // stored by an earlier call of this instance.
	    initVariables((XWindow)user_arg_from_call);
	    // Let channel window be populated before proceeding
	    try {
	        // The wait lasts at most sleepCount times sleepTime milliseconds. Only the channel and
	        // configuration windows are polled here.
	        int sleepTime = CSSUtilities.getMetadataSleepTime();
	        int sleepCount = CSSUtilities.getMetadataSleepCount();
	        for (int i = 0; i < sleepCount; i++) {
	            if ((m_chWindow.get_populating_window() == 1) ||
	                    (m_cfgWindow.get_populating_window() == 1)) {
	                Thread.sleep(sleepTime);
	            } else {
	           	 break;
	            }
	        }
	        
	        }
	    catch (Exception ce)
	        {
	            // A failure while waiting is only logged, and the field updates still run.
	            Audit.audit(1002,FILE,
	                        ce.toString() +
	                            " : While waiting for Channel window to be populated");
	        }
	    
	    try
        {
            // We know we will get one value each value dependent field !
            String            fieldName = (String) fieldValueList.elementAt(0);
            // fieldValue is the new Tx band; fieldName is not used.
            String            fieldValue = (String) fieldValueList.elementAt(1);
            // For example, band "3" sets auto-calculate to "1" with state 1 and makes it editable,
            // while band "1" sets it to "2" with state 0 and locks it. Both branches mark the
            // field as disabled by dependency.
            if ((fieldValue.equals(BAND800) || fieldValue.equals(BAND700))) {
	            Object[] values = new Object[2];
	            values[0] = "1";
	            values[1] = Boolean.FALSE;
	            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",
										values),
									m_autocalc);
	            m_autocalc.set_field_state(1);
	            PnmField.setEditable(m_autocalc.get_field_id(), true);
	            m_autocalc.setDisabledByDependency(true);
	           }
	            else {
	            Object[] values = new Object[2];
	            values[0] = "2";
	            values[1] = Boolean.FALSE;
	            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",
										values),
									m_autocalc);
	            m_autocalc.set_field_state(0);
	            PnmField.setEditable(m_autocalc.get_field_id(), false);
	            m_autocalc.setDisabledByDependency(true);
	            }
            
            // The Rx band field always receives the same value as the Tx band, is made editable,
            // and is cleared of its dependency lock.
            Object[] values = new Object[2];
            values[0] = fieldValue;
            values[1] = Boolean.FALSE;
            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",
									values),
								m_rxFreqBand);
            m_rxFreqBand.set_field_state(1);
            PnmField.setEditable(m_rxFreqBand.get_field_id(), true);
            m_rxFreqBand.setDisabledByDependency(false);
            
            Object[] values2 = new Object[2];
            values2[0] = fieldValue;
            values2[1] = new Boolean(false);
            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",
									values2),
							m_trigger);
            // The trigger gets the band first and then "0", so each call leaves it at "0".
            Object[] value3 = new Object[2];
            value3[0] = "0";
            value3[1] = new Boolean(false);
            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",
            			value3), m_trigger);
            
        }
        
            
        catch(Exception e)
		{
			// Any exception in this block, such as a null field left by a failed lookup, is logged
			// with this fixed text.
			Audit.error(FILE, "Configured field has a non numeric value");
		}

	   
	    Audit.audit(1010, FILE, "Exit compute(): rtnValues = " + rtnValues);
	    return(rtnValues);
	}
	
	 private void initVariables(XWindow g_window)
    {
        Enumeration theFields;
        XField fld;
        String     fldName;
        XWindow wnd;
        // The check runs after the next field has been taken, so the scan stops one element past
        // the second match of hdTxFreqBand or lss_site_rx.
        int breakcondition = 0;
        Audit.audit(1009, FILE, "Enter initVariables(): " + g_window);
        theFields = g_window.getFieldsInWindow();
        while(theFields.hasMoreElements()) {
            fld = (XField) theFields.nextElement();
            fldName = fld.get_field_name();
            if (breakcondition == 2) {
                break;
            }
            if (fldName.equalsIgnoreCase("hdTxFreqBand")) {
                m_trigger = fld;
                breakcondition++;
            } else if(fldName.equalsIgnoreCase("lss_site_rx")) {
            		m_rxFreqBand = fld;
            		breakcondition++; }
        }
        // All windows are scanned, and when a name appears more than once the later match is kept.
        theFields = Window.getInstances();
        while(theFields.hasMoreElements()) {
            wnd = (XWindow) theFields.nextElement();
            String wndName = wnd.get_window_name();
            if (wndName.equalsIgnoreCase("lss_channel")) {
                m_chWindow = wnd;
            } else if (wndName.equalsIgnoreCase("lss_configuration")) {
                m_cfgWindow = wnd;
            }
        }
        // This needs m_chWindow from the scan above, and since this method runs outside compute's
        // try blocks, an exception here passes to the caller of compute.
        theFields = m_chWindow.getFieldsInWindow();
        while(theFields.hasMoreElements()) {
            fld = (XField) theFields.nextElement();
            if (fld.get_field_name().equalsIgnoreCase("lss_autocalculate_freq"))
            {
                // The first field with this name is kept.
                m_autocalc = fld;
                break;
            }
        }
       Audit.audit(1010, FILE, "Exit initVariables()");
    }
}
