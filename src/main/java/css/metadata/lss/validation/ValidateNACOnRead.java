/*
 * Computes the network access code from the system id and the requested access-code index in the
 * site window, and writes it to the network access code field. validate finds the window named
 * lss_site, ignoring case, and waits while that window reports it is still populating. It then
 * scans that window's fields, combines the two values, stores the result as the field's saved and
 * current value, and fires a set-value event on the field. pData is only logged, and the returned
 * result is always true.
 */
package css.metadata.lss.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.config.misc.Constants;
import pnm.util.Audit;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * Computes the network access code (system id high bits + requested access
 * code index) from the "lss_site" window and displays it in the
 * "Network Access Code" field.
 * 
 * Always returns true.
 */
public class ValidateNACOnRead
    implements ObjectValidatorIfc,
                   CssConstants,
                   Constants
    {
    private final String FILE = "ValidateNACOnRead";
    public boolean validate(Object[] pData)
        {
        int systemId = -1;
        int index = -1;
        int nac;
        boolean result = true;
        XWindow siteWindow = null;
        String tag = null;
        XField field;
        
        XWindow window = null;
        XField naField = null;
        
        Audit.audit (1009, FILE, "Enter validate(): args = " + pData);

        //get the site window that has system id
        for(Enumeration e = Window.getInstances();e.hasMoreElements();)
            {
            window = (XWindow) e.nextElement();
            tag = window.get_window_name();
            if(tag.equalsIgnoreCase("lss_site"))
                {
                siteWindow = window;
                break;
                }
            }
        
        //This window must be populated before we get the stuff from it
        try
            {
            // Polls at most sleepCount times, sleeping sleepTime between checks, and stops as soon
            // as the populating flag is no longer 1. If the window is still populating after the
            // last try, the method carries on anyway. Exceptions here are only audited.
            int sleepTime = CSSUtilities.getMetadataSleepTime();
            int sleepCount = CSSUtilities.getMetadataSleepCount();
            for (int x1 = 0; x1 < sleepCount; x1++)
                {
                if (siteWindow.get_populating_window() != 1)
                    {
                    break;
                    }
                else
                    {
                    Thread.sleep(sleepTime);
                    }
                }
            }
        catch(Exception e)
            {
            Audit.audit (1009, FILE, "Exception on sleep: " + e);
            }
        
        // Fields come from window, the last window examined by the search; because the search
        // breaks on a match, that is the site window when one exists.
        for (Enumeration enumeration2 = window.getFieldsInWindow(); enumeration2.hasMoreElements (); )
            {
            // pick up the system id, the requested index and the NAC field
            field = (XField) enumeration2.nextElement();
            tag = field.get_field_name();
            if( tag.equalsIgnoreCase("lss_system_id"))
                {
                // The system id is read as hexadecimal and the index as decimal; if either field
                // is absent, its value stays -1.
                systemId =  Integer.parseInt(field.get_current_value(),16);
                }
            else if( tag.equalsIgnoreCase("site_access_code_index_requested"))
                {
                index = Integer.parseInt(field.get_current_value(),10);
                }
            else if(tag.equalsIgnoreCase("lss_network_access_code"))
                {
                naField =  field;
                }
            }
       
        // With system id "ABC" (0xABC) and index 5, 0xABC & 0xff0 gives 0xAB0, OR 5 gives 0xAB5,
        // shown as "AB5".
        nac = (systemId & 0xff0 )|(index & 0x00f);
        
        Object [] arguments = new Object[2];
        arguments[0]  = Integer.toString(nac,16).toUpperCase();
        arguments[1]  = new Boolean(true);

        naField.set_saved_value ((String)arguments[0]);
        naField.set_current_value((String)arguments[0]);
        
        // The event carries the upper-case hex string and true, the same argument shape used for
        // the threshold field in the RF threshold class.
        PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",arguments),naField);
        Audit.audit (1010, FILE, "Exit validate(): result = " + result);
        return (result);
        }
    }
