/*
 * Runs read-time validation for an LSS configuration. validate waits until the channel, site and
 * configuration windows exist and finish populating, then stores handles to their fields by name.
 * It runs NAC validation and rewrites field values, enumerations and editability from the Tx
 * service and hardware platform. It then adjusts the channel frequency fields from the Tx and Rx
 * bands and finally refreshes the RMC fields and RMC tab. The window and field handles are
 * instance state shared by every step, so the steps only work in that order: the field scans need
 * the windows, and the later steps read the stored fields.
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
import pnm.ui.PnmField;
import pnm.ui.PnmWindow;
import pnm.ui.PnmWindowIfc;
import pnm.util.Audit;
import pnm.util.PnmEvent;
import pnm.util.PnmEventDistributor;

/**
 * validate is the entry point, and every other step reads the window and field handles it leaves
 * in the instance fields. Field changes go out as events through PnmEventDistributor, and
 * read-only state is set both on each field and through PnmField.
 */
public class ReadValidator implements ObjectValidatorIfc, CssConstants, Constants {


    /**
     * Source name passed with every Audit message from this class.
     */
    private final String FILE = "ReadValidator";

    //LSS band enumeration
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

    //LSS HWPlatform enumeration
    private final String STR3000 = "1";
    private final String QUANTAR = "2";
    private final String GTR8000 = "3";


    /**
     * Window handles are looked up by name once and then kept. waitForWindowPopulation only
     * searches for handles that are still null, so a reused instance keeps the windows it found
     * first.
     */
    private XWindow channel = null;
    private XWindow site = null;
    private XWindow config = null;

    /**
     * Field handles are found by name in initializeVariables. A name that is not found leaves its
     * handle as it was, which is null on first use. Any step that then reads it throws
     * NullPointerException, and setHWPlatformDependencies catches and logs that.
     */
    private XField txBand = null;
    private XField hwPlat = null;
    private XField powerSupply = null;
    private XField freqRef = null;
    private XField txMod = null;
    private XField rxBand = null;
    private XField txService = null;
    private XField displayHW = null;
    private XField dummyDisplayHW = null;
    private XField simulCast = null;
    private XField txPowerOut = null;
    private XField batteryBackup = null;
    private XField paRating = null;
    private XField paType = null;
    private XField bsi = null;
    private XField brTimeRefReq = null;
    private XField ethernetType = null;
    private XField infrastructureInterface = null;
    private XField lssPwrSupplyBattType = null;
    private XField validateHwConfiguration = null;
    private XField moscadIp = null;

        
    /**
     * Name of the configuration window, used both for the window lookup and for the CSSUtilities
     * field calls in updateRMCFields.
     */
    private final String LSS_CONFIG_WINDOW = "lss_configuration";

    /**
     * Field names used by updateRMCFields. LSS_HARDWARE_PLAT_REQ_FIELD is also the name
     * initializeVariables matches to find displayHW, so both read the same displayed platform
     * field.
     */
    private final String LSS_RMC_CONFIG_FIELD = "brRMCConfigSetting";
    private final String LSS_SITE_RMC_CONFIG_FIELD = "brSiteRMCConfigSetting";
    private final String LSS_SYSTEM_GAIN_CONFIG_FIELD = "brRMCGain";
    private final String LSS_HARDWARE_PLAT_REQ_FIELD = "displayhwplatform";
    private final String LSS_RMC_TAB = "rmc_config_tab";

    /**
     * Runs the steps in a fixed order and returns true whenever it reaches the end, whatever the
     * steps found. An exception that a step does not catch itself passes out of this method
     * instead.
     */
    public boolean validate(Object[] args)
    {
        Audit.audit(1009, FILE, "Enter " + "validate(): args = " + (args));
        
        // Wait for all windows to completely populate
        waitForWindowPopulation();
        
        // This needs all three windows. If the wait ended with one still missing, no field handles
        // are filled.
        initializeVariables();
        
        // validate NAC
        validateNAC(args);

        // Resolve hw platform specific interdependencies
        setHWPlatformDependencies();

        // disable rx & other fields based on tx band
        disableBand(channel);

        // update RMC fields
        updateRMCFields();

        Audit.audit(1010, FILE, "Exit " + "validate()");
        return true;
    }

    /**
     * This API ensures that all the windows involve in read validation are completely
     * populated so that the handles to all the window and the fields in the window
     * can be safely obtained.
     * It keeps checking the population in a loop, sleeping between checks while a
     * window is missing or still populating, for a fixed number of iterations.
     */
    public void waitForWindowPopulation()
    {
        Audit.audit(1009, FILE, "Enter " + "waitForWindowPopulation(): ");
        // The iteration count and the pause length come from CSSUtilities, and the pause is in
        // milliseconds. The longest wait is roughly their product: for example, 10 passes of 500
        // ms give about 5 seconds.
        int metadataSleepCount = CSSUtilities.getMetadataSleepCount();
        int metadataSleepTime = CSSUtilities.getMetadataSleepTime();

        // The loop always runs its full count. Once nothing is missing or populating, the
        // remaining passes only repeat the checks without sleeping. When the count runs out, the
        // method returns whether or not the windows are ready.
        for (int sleepCount = 0; sleepCount < metadataSleepCount; sleepCount++)
        {
            // Each window is fetched only while its handle is still null.
            if (channel == null)
            {
                channel = getWindow("lss_channel");
            }
            if (site == null)
            {
                site = getWindow("lss_site");
            }
            if (config == null)
            {
                config = getWindow(LSS_CONFIG_WINDOW);
            }

            try
            {
                if (channel == null || site == null || config == null)
                {
                    // one of the window is null
                    // some window has not been populated
                    // so sleep for the default time and try again
                    Thread.sleep(metadataSleepTime);
                }
                else if (channel.get_populating_window() == 1 || site.get_populating_window() == 1
                        || config.get_populating_window() == 1)
                {
                    // window is still being populated
                    // so sleep for the default time and try again 
                    Thread.sleep(metadataSleepTime);
                }
            }
            catch (Exception e)
            {
                // An interrupted sleep or a failing window call is only logged, and the loop goes
                // on with its next pass.
                Audit.audit(102, FILE, e.toString() + " while trying to get a handle to windows");
            }
        }
        Audit.audit(1010, FILE, "Exit " + "waitForWindowPopulation()");
    }

    /**
     * This method updates the rmc fields once the validation is completed. It satisfies any field order
     * dependencies that may be required to make sure that the rmc fields get displayed properly.
     * Also, the RMC tab is enabled only when the displayed hardware platform value is 4.
     */
    private void updateRMCFields()
    {
        // Wait for the window to be ready
        CSSUtilities.waitForWindowReady(LSS_CONFIG_WINDOW);

        // Remember the current site & gain values
        XField siteRMCConfigField = CSSUtilities.getField(LSS_CONFIG_WINDOW, LSS_SITE_RMC_CONFIG_FIELD);
        // Both values are captured before the refire so they can be written back after it.
        String rmcSiteConfigValue = siteRMCConfigField.get_current_value();
        XField systemGainField = CSSUtilities.getField(LSS_CONFIG_WINDOW, LSS_SYSTEM_GAIN_CONFIG_FIELD);
        String rmcSystemGainValue = systemGainField.get_current_value();

        // The rmc config field's dependencies are refired first
        CSSUtilities.refireDependencies(LSS_CONFIG_WINDOW, LSS_RMC_CONFIG_FIELD);
        
        // Restore the site & gain values in this order
        CSSUtilities.setFieldValue(siteRMCConfigField, rmcSiteConfigValue);
        // The site value is written and its own dependencies are refired before the gain is
        // restored. This way the gain value is written after whatever the site refire changes.
        CSSUtilities.refireDependencies(LSS_CONFIG_WINDOW, LSS_SITE_RMC_CONFIG_FIELD);
        CSSUtilities.setFieldValue(systemGainField, rmcSystemGainValue);

        boolean enableRmc = false;
        // The displayed platform value must parse as an integer. Otherwise a NumberFormatException
        // leaves validate, since nothing here catches it. Only 4 enables the tab. The GTR8000
        // branch writes "4", so that platform gets the tab. Tx service "2" writes "3",
        // STR3000 writes "1" and Quantar writes "2", and all of these leave the tab disabled.
        if (Integer.parseInt(CSSUtilities.getField(LSS_CONFIG_WINDOW, LSS_HARDWARE_PLAT_REQ_FIELD).get_current_value()) == 4) {
            enableRmc = true;
        }

        // The tab is looked up by its tab name. If no window is found, or the object found is not
        // a PnmWindowIfc, the tab state is left unchanged.
        Object pnm_window = PnmWindow.getWindowByTabName(LSS_RMC_TAB);
        if ((pnm_window != null) && (pnm_window instanceof PnmWindowIfc)) {
            ((PnmWindowIfc)pnm_window).setEnabledTab(LSS_RMC_TAB, enableRmc);
        }
    }

    private void initializeVariables()
    {
        Audit.audit(1009, FILE, "Enter " + "initializeVariables(): ");
        // Without all three windows nothing is looked up, and every field handle stays as it was.
        if (channel != null && site != null && config != null)
        {
            XField field = null;
            String fieldName = null;

            // Get Tx Band
            int expectedCount = 3;
            // Each scan counts its matches and stops once the expected number is reached. The
            // check sits at the top of the loop, so the element after the last match is read
            // before the break. A field name seen twice is counted twice, and the later field
            // wins.
            int foundCount = 0;
            Enumeration enumeration = site.getFieldsInWindow();
            while (enumeration.hasMoreElements())
            {
                field = (XField) enumeration.nextElement();
                fieldName = field.get_field_name();
                if (foundCount == expectedCount)
                {
                    break;
                }

                // Names are matched case-insensitively. These are separate ifs, but a single name
                // can satisfy only one of them.
                if (fieldName.equalsIgnoreCase("lss_site_tx"))
                {
                    txBand = field;
                    foundCount++;
                }
                if (fieldName.equalsIgnoreCase("lss_site_rx"))
                {
                    rxBand = field;
                    foundCount++;
                }
                if (fieldName.equalsIgnoreCase("brMoscadIpAddress"))
                {
                    moscadIp = field;
                    foundCount++;
                }
            }


            // get Tx Mod
            expectedCount = 2;
            // The channel window supplies the Tx modulation and BSI fields, and the count starts
            // again at 0 for this scan.
            foundCount = 0;
            enumeration = channel.getFieldsInWindow();
            while (enumeration.hasMoreElements())
            {
                field = (XField) enumeration.nextElement();
                fieldName = field.get_field_name();
                if (foundCount == expectedCount)
                {
                    break;
                }

                if (fieldName.equalsIgnoreCase("lss_channel_tx_modulation_type"))
                {
                    txMod = field;
                    foundCount++;
                }
                if (fieldName.equalsIgnoreCase("lss_channel_bsi"))
                {
                    bsi = field;
                    foundCount++;
                }
            }

            // Get HW Platform
            expectedCount = 16;
            // The else-if chain below has exactly 16 branches. The scan can end early only when
            // every name has matched once, or when duplicates make up the count.
            foundCount = 0;
            enumeration = config.getFieldsInWindow();
            while (enumeration.hasMoreElements())
            {
                field = (XField) enumeration.nextElement();
                fieldName = field.get_field_name();

                if (foundCount == expectedCount)
                {
                    break;
                }

                if (fieldName.equalsIgnoreCase("hwconfig_hwplatform"))
                {
                    hwPlat = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("hwconfig_powerSupply"))
                {
                    powerSupply = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("hwconfig_frequencyReference"))
                {
                    freqRef = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lss_txservice"))
                {
                    txService = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase(LSS_HARDWARE_PLAT_REQ_FIELD))
                {
                    displayHW = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("dummy_HardwarePlatReq"))
                {
                    dummyDisplayHW = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lssTimeRef"))
                {
                    simulCast = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("hwconfig_txPowerOut"))
                {
                    txPowerOut = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lssPwrSupplyTxPwrLvlBattBck"))
                {
                    batteryBackup = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("hwconfig_paRating"))
                {
                    paRating = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lssPwrAmpType"))
                {
                    paType = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("brTimeRefReq"))
                {
                    brTimeRefReq = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("brStnCtrlBrdEthTypeReq"))
                {
                    ethernetType = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lss_cs_infrastructure_interface"))
                {
                    infrastructureInterface = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("hwconfig_validateHwConfiguration"))
                {
                    validateHwConfiguration = field;
                    foundCount++;
                }
                else if (fieldName.equalsIgnoreCase("lssPwrSupplyBattType"))
                {
                    lssPwrSupplyBattType = field;
                    foundCount++;
                }

            }
        }
        Audit.audit(1010, FILE, "Exit " + "initializeVariables()");
    }

    public void validateNAC(Object[] args)
    {
        Audit.audit(1009, FILE, "Enter " + "validateNAC(): args = " +  (args));
        // NAC checks go to a new ValidateNACOnRead on each call, with the same arguments validate
        // received.
        ValidateNACOnRead validate = new ValidateNACOnRead();
        validate.validate(args);
        Audit.audit(1010, FILE, "Exit " + "validateNAC()");
    }


    public void setHWPlatformDependencies()
    {
        Audit.audit(1009, FILE, "Enter " + "setHWPlatformDependencies(): ");
        try
        {
            int value = 0;
            // Every current value is read up front, before any field is rewritten. Later tests
            // such as the ones on freqRefCurVal and infrustructureInterfaceCurVal therefore see
            // the values as read, not the rebuilt enumerations. A null field handle throws here,
            // and the catch below then skips every change.
            String txBandCurVal = txBand.get_current_value();
            String rxBandCurVal = rxBand.get_current_value();
            String txModCurVal = txMod.get_current_value();

            String powerSupplyCurVal = powerSupply.get_current_value();
            String freqRefCurVal = freqRef.get_current_value();
            String brTimeCurVal = brTimeRefReq.get_current_value();
            String hwPlatCurVal = hwPlat.get_current_value();
            String batteryBackupCurVal = batteryBackup.get_current_value();
            String paTypeCurVal = paType.get_current_value();
            // A power supply value that is not an integer throws NumberFormatException here,
            // before any field changes, and the catch logs it.
            int powerValue = Integer.parseInt(powerSupplyCurVal);
            String simulCastCurVal = simulCast.get_current_value();
            String ethernetTypeCurVal = ethernetType.get_current_value();
            String infrustructureInterfaceCurVal = infrastructureInterface.get_current_value();
            String lssPwrSupplyBattTypeCurVal = lssPwrSupplyBattType.get_current_value();
            String paRatingCurVal = paRating.get_current_value();

            // When the Tx service is not "2" and the platform matches none of the three platform
            // constants, no field is changed.
            if (hwPlat != null)
            {
                // Tx service "2" is tested first and overrides whatever platform hwPlat holds. It
                // forces the displayed platform to "3" (QSR) and the Tx band to NONE.
                if (txService.get_current_value().equalsIgnoreCase("2"))
                {
                    // hw platform drives the readonly status of the following fields

                    setXFieldValue("3", displayHW, false);//hardwareReq
                    // In every branch the dummy platform field is given the same value as the
                    // displayed platform field.
                    setXFieldValue("3", dummyDisplayHW, false);//dummyHardwareReq

                    // The Tx band is forced to NONE and locked. disableBand then takes its Tx
                    // service "2" branch, which looks only at the Rx band.
                    setXFieldValue(NONE, txBand, true);//txbandField

                    // The setEnumeration arguments are the item id, the text to select (here the
                    // value read earlier), the read-only flag and the saved flag. Passing false
                    // does not make a field editable; it only skips the locking.
                    setEnumeration(rxBand, "0", rxBandCurVal, false, true);

                    // Simulcast is written back with its own value. This sends it through the
                    // set-value event again without changing its editability.
                    setXFieldValue(simulCastCurVal, simulCast, false);

                    // Tx power out, PA rating and BSI are set to fixed values and locked.
                    setXFieldValue("0", txPowerOut, true);
                    setXFieldValue("9", paRating, true);
                    setXFieldValue("", bsi, true);

                    setEnumeration(powerSupply, "1", powerSupplyCurVal, false, true);

                    setEnumeration(freqRef, "1", freqRefCurVal, false, true);

                    setEnumeration(txMod, "3", txModCurVal, false, true);

                    setEnumeration(brTimeRefReq, "1", brTimeCurVal, false, true);


                    setEnumeration(lssPwrSupplyBattType, "0", lssPwrSupplyBattTypeCurVal, false, true);
                    // The time reference field is locked when the frequency reference read before
                    // the rebuild was "1" or "9". The same test repeats in each platform branch.
                    if (freqRefCurVal.equalsIgnoreCase("1") || freqRefCurVal.equalsIgnoreCase("9"))
                    {
                        brTimeRefReq.set_field_state(0);
                        PnmField.setEditable(brTimeRefReq.get_field_id(), false);
                        brTimeRefReq.setDisabledByDependency(true);

                    }

                    setEnumeration(ethernetType, "0", ethernetTypeCurVal, false, true);
                    // In every branch the Ethernet type field is locked when the infrastructure
                    // interface value is "1".
                    if (infrustructureInterfaceCurVal.equalsIgnoreCase("1"))
                    {
                        ethernetType.set_field_state(0);
                        PnmField.setEditable(ethernetType.get_field_id(), false);
                        ethernetType.setDisabledByDependency(true);

                    }

                    // Battery backup keeps its read value and its editability only for power
                    // supply values 4 and 6. For example, power 6 keeps the read value, while
                    // power 5 writes "0" and locks the field.
                    if (powerValue == 4 || powerValue == 6)
                    {
                        setXFieldValue(batteryBackupCurVal, batteryBackup, false);
                    }
                    else
                    {
                        setXFieldValue("0", batteryBackup, true);
                    }

                }
                else if (hwPlatCurVal.equals(STR3000))
                {
                    // STR3000 shows its own platform value "1" in both platform display fields.
                    setXFieldValue(STR3000, displayHW, false);
                    setXFieldValue(STR3000, dummyDisplayHW, false);

                    //txbandField
                    setEnumeration(txBand, "0", txBandCurVal, false, true);
                    setXFieldValue(simulCastCurVal, simulCast, false);

                    //power supply
                    setEnumeration(powerSupply, "0", powerSupplyCurVal, false, true);
                    //freqRef
                    setEnumeration(freqRef, "0", freqRefCurVal, false, true);
                    //txModulation
                    setEnumeration(txMod, "2", txModCurVal, false, true);

                    setEnumeration(brTimeRefReq, "0", brTimeCurVal, false, true);


                    setEnumeration(lssPwrSupplyBattType, "0", lssPwrSupplyBattTypeCurVal, false, true);
                    if (freqRefCurVal.equalsIgnoreCase("1") || freqRefCurVal.equalsIgnoreCase("9"))
                    {
                        brTimeRefReq.set_field_state(0);
                        PnmField.setEditable(brTimeRefReq.get_field_id(), false);
                        brTimeRefReq.setDisabledByDependency(true);

                    }

                    setEnumeration(ethernetType, "0", ethernetTypeCurVal, false, true);
                    // For STR3000, battery backup is locked at "0" whatever the power supply
                    // value.
                    setXFieldValue("0", batteryBackup, true);

                    if (infrustructureInterfaceCurVal.equalsIgnoreCase("1"))
                    {
                        ethernetType.set_field_state(0);
                        PnmField.setEditable(ethernetType.get_field_id(), false);
                        ethernetType.setDisabledByDependency(true);

                    }
                    // This runs after the Tx band enumeration is rebuilt and reads the Tx band
                    // value at that point.
                    setStrGtrRxBand(site);

                    // PA rating follows the PA type read earlier. Type "1" builds item 8 and type
                    // "2" builds item 9, and both are then enabled explicitly because
                    // setEnumeration never enables a field. Any other type builds item 5, selects
                    // "9" and locks the field.
                    if (paTypeCurVal.equalsIgnoreCase("1"))
                    {
                        setEnumeration(paRating, "8", paRatingCurVal, false, true);

                        paRating.set_field_state(1);
                        PnmField.setEditable(paRating.get_field_id(), true);
                    }
                    else if (paTypeCurVal.equalsIgnoreCase("2"))
                    {
                        setEnumeration(paRating, "9", paRatingCurVal, false, true);

                        paRating.set_field_state(1);
                        PnmField.setEditable(paRating.get_field_id(), true);
                    }
                    else
                    {
                        setEnumeration(paRating, "5", "9", true, true);

                    }
                }
                else if (hwPlatCurVal.equals(QUANTAR))
                {
                    // Quantar shows its own value "2". Unlike STR3000, its battery backup follows
                    // the 4-or-6 rule below.
                    setXFieldValue(QUANTAR, displayHW, false);
                    setXFieldValue(QUANTAR, dummyDisplayHW, false);
                    //txbandField
                    setEnumeration(txBand, "1", txBandCurVal, false, true);
                    setXFieldValue(simulCastCurVal, simulCast, false);

                    //power supply
                    setEnumeration(powerSupply, "1", powerSupplyCurVal, false, true);

                    //freqRef
                    setEnumeration(freqRef, "1", freqRefCurVal, false, true);
                    //txModulation
                    setEnumeration(txMod, "0", txModCurVal, false, true);

                    setEnumeration(brTimeRefReq, "1", brTimeCurVal, false, true);

                    setEnumeration(lssPwrSupplyBattType, "0", lssPwrSupplyBattTypeCurVal, false, true);

                    if (freqRefCurVal.equalsIgnoreCase("1") || freqRefCurVal.equalsIgnoreCase("9"))
                    {
                        brTimeRefReq.set_field_state(0);
                        PnmField.setEditable(brTimeRefReq.get_field_id(), false);
                        brTimeRefReq.setDisabledByDependency(true);

                    }

                    setEnumeration(ethernetType, "0", ethernetTypeCurVal, false, true);
                    if (infrustructureInterfaceCurVal.equalsIgnoreCase("1"))
                    {
                        ethernetType.set_field_state(0);
                        PnmField.setEditable(ethernetType.get_field_id(), false);
                        ethernetType.setDisabledByDependency(true);

                    }

                    // Quantar uses its own Rx band table, which sets an Rx item for every Tx band
                    // value.
                    setQuantarRxBand(site);

                    if (powerValue == 4 || powerValue == 6)
                    {
                        setXFieldValue(batteryBackupCurVal, batteryBackup, false);

                    }
                    else
                    {
                        setXFieldValue("0", batteryBackup, true);
                    }
                }
                else if (hwPlatCurVal.equals(GTR8000))
                {
                    // This branch shows "4" as the displayed platform, not GTR8000 ("3").
                    // updateRMCFields enables the RMC tab only for 4.
                    setXFieldValue("4", displayHW, false);
                    setXFieldValue("4", dummyDisplayHW, false);
                    //txbandField
                    setEnumeration(txBand, "3", txBandCurVal, false, true);
                    setXFieldValue(simulCastCurVal, simulCast, false);
                    //power supply
                    setEnumeration(powerSupply, "3", powerSupplyCurVal, false, true);
                    //freqRef
                    setEnumeration(freqRef, "3", freqRefCurVal, false, true);
                    //txModulation
                    setEnumeration(txMod, "1", txModCurVal, false, true);

                    setEnumeration(brTimeRefReq, "3", brTimeCurVal, false, true);

                    // Only GTR8000 builds the battery type list with item 1; the other branches
                    // use item 0.
                    setEnumeration(lssPwrSupplyBattType, "1", lssPwrSupplyBattTypeCurVal, false, true);

                    if (freqRefCurVal.equalsIgnoreCase("1") || freqRefCurVal.equalsIgnoreCase("9"))
                    {
                        brTimeRefReq.set_field_state(0);
                        PnmField.setEditable(brTimeRefReq.get_field_id(), false);
                        brTimeRefReq.setDisabledByDependency(true);

                    }

                    // GTR8000 builds Ethernet type item 1, while the other branches use item 0.
                    setEnumeration(ethernetType, "1", ethernetTypeCurVal, false, true);
                    if (infrustructureInterfaceCurVal.equalsIgnoreCase("1"))
                    {
                        ethernetType.set_field_state(0);
                        PnmField.setEditable(ethernetType.get_field_id(), false);
                        ethernetType.setDisabledByDependency(true);

                    }

                    setStrGtrRxBand(site);
                    // For GTR8000 the battery rule is the reverse of the other platforms. Power
                    // supply 13 or 14 locks the field at "0", and every other value keeps the read
                    // value.
                    if (powerValue == 13 || powerValue == 14)
                    {
                        setXFieldValue("0", batteryBackup, true);
                    }
                    else
                    {
                        setXFieldValue(batteryBackupCurVal, batteryBackup, false);
                    }

                    // Only this branch enables the Moscad IP field and clears its
                    // disabled-by-dependency flag. It is also the only branch that locks the
                    // hardware configuration validation field.
                    moscadIp.set_field_state(1);
                    PnmField.setEditable(moscadIp.get_field_id(), true);
                    moscadIp.setDisabledByDependency(false);

                    validateHwConfiguration.set_field_state(0);
                    PnmField.setEditable(validateHwConfiguration.get_field_id(), false);
                    validateHwConfiguration.setDisabledByDependency(true);
                }
            }
        }
        catch (Exception e)
        {
            // An exception partway through a branch stops the remaining updates, and the changes
            // already made stay in place.
            Audit.audit(1002, FILE, e.toString() + " : While waiting for read Validation to be completed");
        }
        Audit.audit(1010, FILE, "Exit " + "setHWPlatformDependencies()");
    }

    /**
     * Rebuilds the Rx band enumeration for a Quantar based on the current Tx band.
     */
    public void setQuantarRxBand(XWindow win)
    {
        // Tx band NONE builds item 1 and locks the Rx band; 800 builds item 5; VHF1 or VHF2 build
        // item 3. Every other value, including 700 and all UHF bands, builds item 4. For example,
        // Tx band "6" (UHF0) gives Rx item 4.
        if (txBand.get_current_value().equalsIgnoreCase(NONE))
        {
            setEnumeration(rxBand, "1", rxBand.get_current_value(), true, true);
        }
        else if (txBand.get_current_value().equalsIgnoreCase(BAND800))// band800
        {
            setEnumeration(rxBand, "5", rxBand.get_current_value(), false, true);
        }
        else if (txBand.get_current_value().equalsIgnoreCase(VHF1) || txBand.get_current_value().equalsIgnoreCase(VHF2))
        {
            setEnumeration(rxBand, "3", rxBand.get_current_value(), false, true);
        }
        else
        {
            setEnumeration(rxBand, "4", rxBand.get_current_value(), false, true);
        }

    }

    /**
     * Rebuilds the Rx band enumeration for an STR/GTR based on the current Tx band.
     * Other Tx bands leave the Rx band untouched.
     */
    public void setStrGtrRxBand(XWindow f)
    {
        // Only NONE (item 1, locked) and 800 or 700 (item 2) change the Rx band. For example, Tx
        // band "4" (VHF1) leaves the Rx band as it was built before.
        if (txBand.get_current_value().equalsIgnoreCase(NONE))
        {
            setEnumeration(rxBand, "1", rxBand.get_current_value(), true, true);

        }
        else if (txBand.get_current_value().equalsIgnoreCase(BAND800) || txBand.get_current_value().equalsIgnoreCase(BAND700))
        {
            setEnumeration(rxBand, "2", rxBand.get_current_value(), false, true);
        }
    }

    /**
     * Sets the current and saved value of a field, notifies listeners and
     * optionally makes the field read only.
     */
    public static void setXFieldValue(String value, XField fld, boolean disableField)
    {
        // The current and saved values are both set to the same value before the event goes out.
        fld.set_current_value(value);
        fld.set_saved_value(value);

        Object[] argumentsArray = new Object[2];
        argumentsArray[0] = value;
        argumentsArray[1] = Boolean.TRUE;

        // The set-value event carries the value and TRUE, and it is targeted at this field.
        PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value", argumentsArray), fld);

        // Locking sets field state 0, turns off editing by field id and marks the field as
        // disabled by dependency. With disableField false, the field's existing state is left
        // alone.
        if (disableField)
        {
            fld.set_field_state(0);
            PnmField.setEditable(fld.get_field_id(), false);
            fld.setDisabledByDependency(true);
        }

    }

    /**
     * Disables or enables the channel's tx/rx frequency related fields based on
     * the tx service, tx band and rx band.
     */
    public void disableBand(XWindow window)
    {
        Audit.audit(1009, FILE, "Enter " + "disableBand(): " + (window));
        // The cached channel window is used; the window argument only appears in the audit
        // message. Outside Tx service "2" the Tx band decides. NONE locks both the Tx and the Rx
        // fields. Any band other than NONE, 800 or 700 locks the auto-calculate field.
        if (!txService.get_current_value().equalsIgnoreCase("2"))
        {
            if (txBand.get_current_value().equalsIgnoreCase(NONE))
            {
                disableTxBandDependentFields(channel);
                disableRxBandDependentFields(channel);
            }
            else if (txBand.get_current_value().equalsIgnoreCase(BAND800)
                    || txBand.get_current_value().equalsIgnoreCase(BAND700))
            {
                // With Tx 800 or 700, the auto-calculate field is locked only when the Rx band is
                // the other band of that pair, for example Tx "2" with Rx "3". Tx and Rx on the
                // same band change nothing.
                if (((txBand.get_current_value().equalsIgnoreCase(BAND800)) && (rxBand.get_current_value()
                        .equalsIgnoreCase(BAND700)))
                        || ((txBand.get_current_value().equalsIgnoreCase(BAND700)) && (rxBand.get_current_value()
                                .equalsIgnoreCase(BAND800))))
                {
                    disableAutoCalculateField(channel);
                }
            }
            else
            {
                disableAutoCalculateField(channel);
            }
        }
        else
        {
            // With Tx service "2" the Tx fields are locked either way. The Rx band decides whether
            // the Rx fields are locked (NONE) or made editable.
            if (rxBand.get_current_value().equalsIgnoreCase(NONE))
            {
                disableTxBandDependentFields(channel);
                disableRxBandDependentFields(channel);
            }
            else
            {
                disableTxBandDependentFields(channel);
                enabledRxBandDependentFields(channel);
            }
        }
        Audit.audit(1010, FILE, "Exit " + "disableBand()");
    }

    /**
     * Makes the tx frequency and tx modulation fields read only and sets the
     * auto calculate field to "2" and read only.
     */
    private void disableTxBandDependentFields(XWindow win)
    {
        Audit.audit(1009, FILE, "Enter " + "disableTxBandDependentFields(): " + (win));
        XField fld = null;
        String fldNam = null;
        // Walks every field in the window without stopping early, so each matching field is
        // handled even if a name repeats.
        Enumeration enm = win.getFieldsInWindow();

        while (enm.hasMoreElements())
        {
            fld = (XField) enm.nextElement();
            fldNam = fld.get_field_name();

            if (fldNam.equalsIgnoreCase("lss_channel_tx_freq") || fldNam.equalsIgnoreCase("lss_channel_tx_modulation_type"))
            {
                // disable tx freq
                fld.set_field_state(0);
                PnmField.setEditable(fld.get_field_id(), false);
                fld.setDisabledByDependency(true);
            }
            else if (fldNam.equalsIgnoreCase("lss_autocalculate_freq"))
            {
                // Auto-calculate is forced to "2" in both its current and saved value, announced
                // with the same set-value event setXFieldValue sends, and then locked.
                fld.set_current_value("2");
                fld.set_saved_value("2");

                Object[] argumentsArray = new Object[2];
                argumentsArray[0] = "2";
                argumentsArray[1] = Boolean.TRUE;

                PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value", argumentsArray), fld);
                fld.set_field_state(0);
                PnmField.setEditable(fld.get_field_id(), false);
                fld.setDisabledByDependency(true);
            }

        }
        Audit.audit(1010, FILE, "Exit " + "disableTxBandDependentFields()");
    }

    /**
     * This method sets the Edit Enable/Disable state for AutoCalculate To Receiver checkbox:
     * 1. set the value of the Auto field to "2" and make it read only
     * 2. RX Frequency field is made editable
     */
    private void disableAutoCalculateField(XWindow win)
    {
        Audit.audit(1009, FILE, "Enter " + "disableAutoCalculateField(): " + (win));
        XField fld = null;
        String fldNam = null;
        Enumeration enm = win.getFieldsInWindow();

        while (enm.hasMoreElements())
        {
            fld = (XField) enm.nextElement();
            fldNam = fld.get_field_name();

            if (fldNam.equalsIgnoreCase("lss_autocalculate_freq"))
            {
                fld.set_current_value("2");
                fld.set_saved_value("2");
                Object[] argumentsArray = new Object[2];
                argumentsArray[0] = "2";
                argumentsArray[1] = Boolean.TRUE;

                PnmEventDistributor.generateEvent(new PnmEvent("fld3__set_value", argumentsArray), fld);
                fld.set_field_state(0);
                PnmField.setEditable(fld.get_field_id(), false);
                fld.setDisabledByDependency(true);
            }
            else if (fldNam.equalsIgnoreCase("lss_channel_rx_freq"))
            {
                // keep the RX freq field editable
                fld.set_field_state(1);
                // The Rx frequency field is made editable while its disabled-by-dependency flag is
                // still set to true. enabledRxBandDependentFields uses the same pair.
                PnmField.setEditable(fld.get_field_id(), true);
                fld.setDisabledByDependency(true);
            }
        }
        Audit.audit(1010, FILE, "Exit " + "disableAutoCalculateField()");
    }

    /**
     * Makes the rx frequency and receiver bandwidth fields read only.
     */
    private void disableRxBandDependentFields(XWindow win)
    {
        Audit.audit(1009, FILE, "Enter " + "disableRxBandDependentFields(): " + (win));
        XField fld = null;
        String fldNam = null;
        Enumeration enm = win.getFieldsInWindow();

        while (enm.hasMoreElements())
        {
            fld = (XField) enm.nextElement();
            fldNam = fld.get_field_name();

            // The Rx frequency and receiver bandwidth fields are matched by case-insensitive name,
            // and every match is locked.
            if (fldNam.equalsIgnoreCase("lss_channel_rx_freq") || fldNam.equalsIgnoreCase("lss_channel_receiver_bandwidth"))
            {
                // disable rx freq
                fld.set_field_state(0);
                PnmField.setEditable(fld.get_field_id(), false);
                fld.setDisabledByDependency(true);
            }
        }
        Audit.audit(1010, FILE, "Exit " + "disableRxBandDependentFields()");
    }

    /**
     * Makes the rx frequency and receiver bandwidth fields editable.
     */
    private void enabledRxBandDependentFields(XWindow win)
    {
        Audit.audit(1009, FILE, "Enter " + "enabledRxBandDependentFields(): " + (win));
        XField fld = null;
        String fldNam = null;
        Enumeration enm = win.getFieldsInWindow();

        while (enm.hasMoreElements())
        {
            fld = (XField) enm.nextElement();
            fldNam = fld.get_field_name();

            // State 1 and setEditable true make both fields editable again, and the dependency
            // flag is set to true as in disableAutoCalculateField.
            if (fldNam.equalsIgnoreCase("lss_channel_rx_freq") || fldNam.equalsIgnoreCase("lss_channel_receiver_bandwidth"))
            {
                // enable rx freq
                fld.set_field_state(1);
                PnmField.setEditable(fld.get_field_id(), true);
                fld.setDisabledByDependency(true);
            }
        }
        Audit.audit(1010, FILE, "Exit " + "enabledRxBandDependentFields()");
    }

    /**
     * Returns the first window instance whose name matches, ignoring case, or null.
     */
    private XWindow getWindow(String name)
    {
        Audit.audit(1009, FILE, "Enter " + "getWindow():" + (name));
        Enumeration enumeration;
        XWindow temp = null;
        XWindow win1 = null;
        enumeration = Window.getInstances();

        // Window.getInstances is searched in its own order, and the first case-insensitive name
        // match wins. If nothing matches, null is returned, which waitForWindowPopulation treats
        // as a window that is not there yet.
        while (enumeration.hasMoreElements())
        {
            temp = (XWindow) enumeration.nextElement();

            if (temp.get_window_name().equalsIgnoreCase(name))
            {
                win1 = temp;
                break;
            }
        }
        Audit.audit(1010, FILE, "Exit " + "getWindow()");
        return win1;
    }

    /**
     * Rebuilds an enumeration field with the given item id and selected text and
     * optionally makes the field read only.
     */
    public static void setEnumeration(XField fld, String selItemId, String selText, boolean disableFld, boolean isSaved)
    {
        Object[] argumentsArray = new Object[3];

        // The item id must be a decimal integer string, or NumberFormatException is thrown before
        // the event is sent. For example, "8" becomes Integer 8.
        argumentsArray[0] = Integer.valueOf(selItemId);
        argumentsArray[1] = selText;

        // Every call in this class passes true.
        if (isSaved)
        {
            argumentsArray[2] = Boolean.TRUE;
        }
        else
        {
            argumentsArray[2] = Boolean.FALSE;
        }

        // The build event carries the item id, the selected text and the saved flag, and it is
        // targeted at the field.
        PnmEventDistributor.generateEvent(new PnmEvent("fld4__build_enum_field", argumentsArray), fld);

        // These are the same locking steps setXFieldValue uses; false leaves the field's state
        // alone.
        if (disableFld)
        {
            fld.set_field_state(0);
            PnmField.setEditable(fld.get_field_id(), false);
            fld.setDisabledByDependency(true);
        }
    }

}
