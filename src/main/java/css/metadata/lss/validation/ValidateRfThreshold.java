/*
 * Reads the RF threshold for the device's receive configuration and shows it, with a leading minus
 * sign, in the field named display_RFThre. configButtonPressed applies the same connection and
 * device-type checks as the hardware validation and calls run while the widget is locked. run
 * sends the parameter table as request 1009, then reads the configuration index with request 1 and
 * the instance id with request 2. It combines these into an instance suffix, passes that suffix
 * with a threshold string in request 3, and reads the threshold with request 4. Any failed request
 * or conversion shows error popup -83 and ends the run.
 */
package css.metadata.lss.validation;

import css.core.appservices.cs.ConnectionInfoObject;
import css.core.service.CmdHandler;
import css.core.service.CmdHandlerRules;
import css.core.service.DataObject;
import css.core.service.ProtocolMultiplexer;
import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.popup.ErrorPopup;

import java.util.Enumeration;

import pnm.config.configwindow.XField;
import pnm.config.misc.AbstractConfigButtonAppln;
import pnm.ui.PnmDialog;
import pnm.ui.PnmWindow;
import pnm.util.Audit;
import pnm.util.EngineUtilities;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * Read the Rf threshold value from the device and display it
 * on the client.
 * 
 */
public class ValidateRfThreshold extends AbstractConfigButtonAppln
                    implements Runnable,
                               CssConstants,
                               CssErrorCodes
    {
    private static final String FILE = "ValidateRfThreshold";

    /**
     * Runs the read while the given widget is locked, provided a
     * connection to an STR 3000 Simulcast Radio exists; otherwise shows an error.
     **/           
    public void configButtonPressed(Object pWidget)
        {
        // Proceeds only for connection state 1 and an exactly equal device type string; otherwise
        // one of two error dialogs is shown.
        if (ConnectionInfoObject.getConnectionState() == 1)
            {
            if (ConnectionInfoObject.getDeviceType().equals("STR 3000 Simulcast Radio"))
                {
                // Unlocking in finally releases the widget even if run throws, for example on a
                // failed cast of a parameter value.
                PnmWindow.lock(pWidget);
                try
                    {
                    run();
                    }
                finally
                    {
                    PnmWindow.unlock(pWidget);
                    }
                }
            else
                {
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "unable_to_verify_device_type");
                }
            }
        else
            {
            PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "please_connect_to_device_to_performed_this_operation");
            }
        }

    public void run()
        {
        boolean found = false;
        // The fixed first argument of request 3; the value displayed comes from request 4, not
        // from this string.
        String strThreshold = "125";
        String configIndex = null;
        int instanceIndex = 0;
        String instanceOid = null;

        // A new popup is created on each run.
        ErrorPopup errPopup = new ErrorPopup();
        
         // Rows 1, 2 and 4 each return one value, as an Integer[] or String[]. Row 3 takes two
         // Strings: the threshold string and the instance suffix.
         Object [] [] tblData =
            {
                { new Integer (1009), new String[]{"deviceOidParName"}, new String[]{"Object[][]"}, new Integer (1009)},
                { new Integer(1), new String[] {"lssRxConfigIndex"},
                          new String [] {"Integer[]"}, new Integer(1006) },
                { new Integer(2), new String[] {"instanceId"},
                          new String [] {"Integer[]"}, new Integer(1006) },
                { new Integer(3), new String[] {"lssRfThreshold", "lssRfThreshold.instanceId"},
                          new String [] {"String", "String"}, new Integer(1010) },
                { new Integer(4), new String[] {"lssRfThreshold"},
                          new String [] {"String[]"}, new Integer(1006) }                 
            };

        CmdHandlerRules rules = new CmdHandlerRules (tblData);
        
        CmdHandler cmdHandler = new CmdHandler (rules, "Validate RF Theshold", ProtocolMultiplexer.getCoreProtocolMultiplexer() );

        Object [] [] parameterValues =
        {
                 { "instanceId", ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.1", new Byte((byte) 2)},
                 { "lssRxConfigIndex", ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.1000", new Byte((byte) 2) },
                 { "lssRfThreshold", ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.3", new Byte((byte) 2) }
        };
  
        // Request 1009 must succeed before any of the numbered requests is attempted.
        DataObject data = cmdHandler.processSyncRequest (1009, new Object[] {parameterValues}); 
        
        if ( data.getError() == 0)
            {
            DataObject dev = cmdHandler.processSyncRequest(1);

            if (dev.getError() == 0)
                {
                dev.convertAllTypeToDefault();
                if (dev.getError() == 0)
                    {
                    // got the LssRxConfigIndex
                    Integer [] numVal = (Integer []) dev.getParameterValue(0);
                    // The configuration index is kept as a decimal string for building the suffix.
                    configIndex = String.valueOf((int) numVal[0]);
                    
                    // also contains instance id
                    dev = cmdHandler.processSyncRequest(2);

                    if (dev.getError() == 0)
                        {
                        dev.convertAllTypeToDefault();
                        if (dev.getError() == 0)
                            {
                            Integer [] getVal = (Integer []) dev.getParameterValue(0);
                            instanceIndex = getVal[0];
                            // With instance id 1 and configuration index 2, instanceOid becomes
                            // ".1.2".
                            instanceOid = "." + String.valueOf(instanceIndex) + "." + configIndex;

                            // need to construct the instanceId's for the rfThresholds table 
                            //
                            data = cmdHandler.processSyncRequest(3, new Object [] {strThreshold, instanceOid});
                            // Request 3 must report error 0 before request 4 reads the threshold.
                            if (data.getError() == 0) 
                                {
                                dev = cmdHandler.processSyncRequest(4); // lssRfThreshold
                                if (dev.getError() == 0)
                                    {
                                    dev.convertAllTypeToDefault();
                                    // A failed conversion shows -83 and returns at once, skipping
                                    // the field search.
                                    if (dev.getError() != 0)
                                        {
                                        errPopup.display (-83);
                                        return;
                                        }
                                    // got the LssRfThreshold value
                                    Enumeration e = XField.getInstances();
                                    // Only the first element of the returned String[] is used.
                                    String s1 = ((String []) dev.getParameterValue(0))[0];
                        
                                    while (e.hasMoreElements())
                                        {
                                        XField field = (XField) e.nextElement();
                                        // The name is compared ignoring case, and only the first
                                        // matching field is set because of the break.
                                        if (field.get_field_name().equalsIgnoreCase("display_RFThre"))
                                            {
                                            /*
                                             * Place the read value, prefixed with '-', in the field.
                                             */
                                            Object [] args = new Object[2];
                                            // A read value of "110" is displayed as "-110".
                                            args[0]  = "-" + s1;
                                            args[1]  = new Boolean(true);
                                            PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value",args),field);
                                            found = true;
                                            break;
                                            }
                                        } // end of while looking for Entry
                        
                                   // A missing field is only written to the audit log; the user
                                   // sees no popup.
                                   if (found == false)
                                       {
                                       Audit.audit(1010, this.toString (), "The field was not found");
                                       }
                                   }
                                // couldn't get rf threshold from the device
                                else
                                    {
                                    // From here outward, each failed step shows the same code -83,
                                    // so the popup does not tell which request or conversion
                                    // failed.
                                    errPopup.display (-83);
                                    }
                                }
                           // couldn't get rf threshold from the device
                           //
                           else
                               {
                               errPopup.display (-83);
                               }
                            }
                        else
                            {
                            // couldn't get the rf threshold on the device
                            errPopup.display (-83);
                            }
                        }
                    else
                        {
                        // couldn't get the rf threshold on the device
                        errPopup.display (-83);
                        }
                        
                    }
                else
                    {
                    // couldn't get the rf threshold on the device
                    errPopup.display (-83);
                    }
                }
            else
                {
                // couldn't get the rf threshold on the device
                errPopup.display (-83);
                }
            
            }
        else
            {
            // couldn't get the rf threshold on the device
            errPopup.display (-83);
            }

        }
      }
