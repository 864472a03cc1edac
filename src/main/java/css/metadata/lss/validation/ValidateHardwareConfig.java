/*
 * Reads seven hardware attributes from the connected device, compares them with the values entered
 * in the matching screen fields, and reports the result in a popup. configButtonPressed checks the
 * connection and the device type string, locks the widget and calls run. The widget is unlocked
 * afterwards even if run throws. run builds a CmdHandler from a rules table, sends the parameter
 * table as request 1009, reads the device values with request 1, then compares them with the
 * screen index by index. A failed request or conversion shows error popup -64 instead of a
 * comparison.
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
import css.core.util.popup.InfoPopup;

import java.util.Enumeration;

import pnm.config.configwindow.XField;
import pnm.config.core.AttributeType;
import pnm.config.core.EnumValue;
import pnm.config.misc.AbstractConfigButtonAppln;
import pnm.config.misc.Convert;
import pnm.ui.PnmDialog;
import pnm.ui.PnmWindow;
import pnm.util.Audit;
import pnm.util.EngineUtilities;

/**
 * Validate Hardware Configuration
 * 
 * 1. Get hardware configuration from the device
 * 2. Compare with hardware screen
 * 3. Info popup to user that hardware config has been verified successfully 
 *    or Error popup enumerating which items in hardware configuration don't match
 */
public class ValidateHardwareConfig
    extends AbstractConfigButtonAppln
    implements Runnable,
               CssConstants,
               CssErrorCodes
    {
    /**
     * Source name passed to every Audit call in this class.
     */
    private static final String FILE = "ValidateHardwareConfig";
    /**
     * Both popups are created once per instance and reused on every run.
     */
    private ErrorPopup m_errPopup = new ErrorPopup ();
    private InfoPopup m_infoPopup = new InfoPopup ();

    /**
     * Runs the validation while the given widget is locked, provided a
     * connection to an STR 3000 Simulcast Radio exists; otherwise shows an error.
     **/           
    public void configButtonPressed(Object pWidget)
        {
        Audit.audit(1009, FILE, "Enter configButtonPressed(): " + pWidget);
        // Only connection state 1 lets validation go on; any other state shows the connect-first
        // dialog, and a wrong device type string shows the device-type dialog.
        if (ConnectionInfoObject.getConnectionState() == 1)
            {
            if (ConnectionInfoObject.getDeviceType().equals("STR 3000 Simulcast Radio"))
                {
                // The widget is locked before run and unlocked in finally, so it is released even
                // when run throws, for example a NumberFormatException from parsing a screen
                // value.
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
        // Reached after either error dialog and after a normal run; an exception thrown by run
        // skips this exit entry.
        Audit.audit(1010, FILE, "Exit configButtonPressed(): ");
        }

    public void run()
        {
        Audit.audit(1009, FILE, "Enter run(): ");
        /**
         * Loop through the fields and get the current values for
         * the hardware module field names.
         */
        String [] hwModuleFieldNames = {"hwconfig_hwplatform", "hwconfig_rxFreqBand", "hwconfig_txFrequencyBand", "lssPwrAmpType", "hwconfig_paRating", "hwconfig_powerSupply", "hwconfig_frequencyReference"};
        // hwModuleFieldNames, matches and hwModuleFieldDesc are parallel arrays. Index i names a
        // screen field, its result flag and its description. The same index is also the position
        // of the matching actual* value in rules row 1 and in parameterValues, so reordering one
        // array without the others pairs fields with the wrong device values.
        boolean [] matches = new boolean[hwModuleFieldNames.length];
        String [] hwModuleFieldDesc = {"Hardware Platform", "Receiver Frequency Band", "Transmitter Frequency Band", "Power Amplifier Type", "Power Amplifier Rating", "Power Supply", "Frequency Reference"};
        
        // Each rules row starts with the request number later given to processSyncRequest, then
        // the parameter names and their types. Row 1009 takes a single Object[][] argument, and
        // row 1 returns the seven actual* values, each as an Integer[].
        Object [][] tblData =
            {
                { new Integer (1009), new String [] {"deviceOidParName"}, new String [] {"Object[][]"}, new Integer (1009) },
                { new Integer(1), new String[]{"actualHwPlatform", "actualRxFreqBand", "actualTxFreqBand",
                                               "actualPaType", "actualPaRating", "actualPowerSupply", "actualFrequencyReference"},
                  new String[]{"Integer[]", "Integer[]", "Integer[]", "Integer[]", "Integer[]", "Integer[]", "Integer[]"}, new Integer (1006) }
            };

        CmdHandlerRules cmdAssocRules = new CmdHandlerRules (tblData);
        CmdHandler cmdHandler = new CmdHandler (cmdAssocRules, "Validate HW Config", ProtocolMultiplexer.getCoreProtocolMultiplexer() );

        // Each entry pairs a row-1 parameter name with an object identifier string and a Byte of
        // 2; the names here must match those in row 1.
        Object [] [] parameterValues =
        {
                 { "actualHwPlatform", ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.13", new Byte((byte) 2)},
                 { "actualRxFreqBand", ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.9", new Byte((byte) 2) },
                 { "actualTxFreqBand", ".1.3.6.1.4.1.161.3.6.22.2.3.4.1.4", new Byte((byte) 2) },
                 { "actualPaType", ".1.3.6.1.4.1.161.3.6.22.2.4.4.1.9", new Byte((byte) 2) },
                 { "actualPaRating", ".1.3.6.1.4.1.161.3.6.22.2.4.4.1.3", new Byte((byte) 2) },
                 { "actualPowerSupply", ".1.3.6.1.4.1.161.3.6.22.2.5.4.1.4", new Byte((byte) 2) },
                 { "actualFrequencyReference", ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.11", new Byte((byte) 2) }
        };

        // Request 1009 hands over the parameter table; request 1 reads the values only if this
        // request reports error 0.
        DataObject data = cmdHandler.processSyncRequest (1009, new Object[] {parameterValues}); 
        
        // Per index, the message shown if that item mismatches; entries left null fall back to the
        // plain description.
        String [] fieldErrors = new String [500];
        if (data.getError() == 0)
            {
            /* 
             * parse out enumerated values and translate using enumValue table query to string
             */
            DataObject dev = cmdHandler.processSyncRequest(1);

            if (dev.getError() == 0)
                {
                // The conversion can set its own error, so the error is checked again before the
                // values are read.
                dev.convertAllTypeToDefault();
                if (dev.getError() == 0)
                    {
                    // get the device data
                    int [] devNumValues = new int [dev.getTotalNumOfParameters()];
                    // Only the first element of each Integer[] is kept, so parameter 2, the
                    // transmitter band, becomes devNumValues[2] and is compared with the field at
                    // index 2 of hwModuleFieldNames.
                    for (int x1 = 0; x1 < devNumValues.length; x1++)
                        {
                        Integer [] numVal = (Integer []) dev.getParameterValue(x1);
                        devNumValues[x1] = numVal[0];
                        }
                    // loop through the fields and get the current values for
                    // the hardware module configuration
                    Enumeration e = XField.getInstances(); 
                    
                    String strValue;
                    
                    // first intialize the matches arrays to false
                    //
                    for (int x2 = 0; x2 < matches.length; x2++) 
                       {
                       matches[x2] = false;
                       }
    
                    // next loop through the fields to test for correct values
                    //
                    while (e.hasMoreElements())
                        {
                        XField field = (XField) e.nextElement();
                        // i stays -1 for any screen field whose name is not one of the seven, and
                        // such fields are skipped.
                        int i = -1;
                        for (int x3 = 0; x3 < hwModuleFieldNames.length; x3++)
                            {
                            if (field.get_field_name().equals(hwModuleFieldNames[x3]))
                                {
                                i = x3;
                                break;
                                }
                            }
                        
                        if (i != -1)
                            {
                            // The converted screen value is parsed as an int below, so it
                            // must be a decimal integer string. Otherwise NumberFormatException is
                            // thrown.
                            strValue = Convert.uiValToDBVal(field.get_field_type(), field.get_current_value());
                            AttributeType at = AttributeType.getByKeys(field.get_field_type());
    
                            // For attribute types whose data type is 2, the message names the
                            // device's value by its enum label, giving for example "Receiver
                            // Frequency Band: " followed by that label.
                            if (at.get_data_type() == 2)
                                {
                                Enumeration enumValues = EnumValue.getInstances();
                                while (enumValues.hasMoreElements())
                                    {
                                    EnumValue ev = (EnumValue) enumValues.nextElement();
                                    if (ev.get_attribute_type().equals(field.get_field_type()) && ev.get_value() == devNumValues[i])
                                        {
                                        fieldErrors[i] = hwModuleFieldDesc[i] + ": " + ev.get_value_label ();
                                        }
                                    // Once any enum entry has been checked, a still-empty message
                                    // gets a fallback. Power Supply gets a manual-check note, and
                                    // every other item gets the invalid-value text. A later entry
                                    // matching the device value overwrites the fallback with its
                                    // label.
                                    if (fieldErrors[i] == null)
                                        {
                                        if (!hwModuleFieldDesc[i].equals("Power Supply") )
                                            {
                                            fieldErrors[i] = hwModuleFieldDesc[i] + ": " + "Invalid Configuration Value in Station";
                                            }
                                        else
                                            {
                                            fieldErrors[i] = hwModuleFieldDesc[i] + ": " + "This Component Cannot be Automatically Verified,\n" +
                                                            "Please Perform this Check Manually";
                                            }
                                        }
                                    }
                                }
                            
                            // The parsed screen value is compared with the device value; a screen
                            // value of "3" against device value 3 marks index i as matching. This
                            // runs for every listed field, whatever its data type.
                            if (Integer.parseInt(strValue) == devNumValues[i])
                                {
                                matches[i] = true;
                                }
                            }
                        }

                    // build errorMessageArray with the necessary array elements
                    //
                    boolean success = true;
                    // One entry per item. A mismatch gets a newline plus its message, and a match
                    // gets an empty string, so the array always has seven entries.
                    String [] errorMessageArray = new String [matches.length];
                    for (int x6 = 0; x6 < matches.length; x6++)
                        {
                        if (false == matches[x6])
                            {
                            // The leading newline puts each mismatch on its own line in the popup.
                            // An item with no message built is named by its description.
                            errorMessageArray[x6] = "\n" + ((fieldErrors[x6] != null) ? fieldErrors[x6] : hwModuleFieldDesc[x6]);
                            success = false;
                            }
                        else
                            {
                            errorMessageArray[x6] = "";
                            }
                        }

                    // A single mismatch shows popup -66 with the messages. An item whose field
                    // never appears among the XField instances stays false and is listed by its
                    // description. Only when all seven match is info popup -65 shown.
                    if (false == success)
                        {
                        m_errPopup.display(-66, errorMessageArray);
                        }
                    else
                        {
                        m_infoPopup .display(-65);
                        }
                    }
                else
                    {
                    // Conversion of the request-1 values failed.
                    m_errPopup.display (-64);
                    }
                }
            else
                {
                // Request 1 failed.
                m_errPopup.display (-64);
                }
            }
        else
            {
            // Request 1009 failed.
            m_errPopup.display (-64);
            }
        Audit.audit(1010, FILE, "Exit run(): ");
        }
    }
