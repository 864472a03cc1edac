/*
 * Builds three configuration windows (configuration, site and channel) with default field values,
 * registers attribute types and enumeration labels for the hardware fields, and loads a station
 * whose hardware matches the configuration except for the platform. The main method then drives
 * each validator, computation and button class in turn and prints what each one changed. All of
 * this state lives in static registries: windows and fields are found again by name through
 * CSSUtilities, and station values are keyed by name or OID. createWindows must run before
 * anything looks a field up. Several steps in main set a field first, because a later class reads
 * it from the window rather than from its arguments.
 */
package css.metadata.lss.example;

import css.core.appservices.cs.ConnectionInfoObject;
import css.core.util.CSSUtilities;
import css.core.util.popup.InfoPopup;
import css.metadata.lss.validation.CNetworkAccessCode;
import css.metadata.lss.validation.HardwareInformation;
import css.metadata.lss.validation.HardwarePlatformComputation;
import css.metadata.lss.validation.LssAutoCalculateFreq;
import css.metadata.lss.validation.LssBandInformation;
import css.metadata.lss.validation.LssFreqBandTrigger;
import css.metadata.lss.validation.LssRxBandComputation;
import css.metadata.lss.validation.LssRxBandTrigger;
import css.metadata.lss.validation.LssTxFreqValidation;
import css.metadata.lss.validation.LssValidationClass;
import css.metadata.lss.validation.LssWriteValidator;
import css.metadata.lss.validation.ReadValidator;
import css.metadata.lss.validation.TxPowerOutRange;
import css.metadata.lss.validation.ValidateHardwareConfig;
import css.metadata.lss.validation.ValidateNACOnRead;
import css.metadata.lss.validation.ValidateRfThreshold;

import java.util.Arrays;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.core.AttributeType;
import pnm.config.core.EnumValue;
import pnm.config.misc.Convert;
import pnm.ui.PnmField;
import pnm.ui.PnmWindow;
import pnm.util.EngineUtilities;
import station.LssStation;

/**
 * Does the configuration tool's part: builds the LSS windows as its metadata would, puts values
 * into the station stand-in, connects it, and calls each LSS class as the tool would.
 */
public class LssExample
{
	/**
	 * Window names used both to create the windows and to find them again through
	 * CSSUtilities.getWindow; LssTestCase reuses the same constants.
	 */
	public static final String CONFIG = "lss_configuration";
	public static final String SITE = "lss_site";
	public static final String CHANNEL = "lss_channel";
	/**
	 * This tab is disabled at the end of createWindows, and main prints its state after the read
	 * validator has run.
	 */
	public static final String RMC_TAB = "rmc_config_tab";

	/**
	 * The seven hardware fields that ValidateHardwareConfig compares: name, field type, value, and
	 * the OID at which the station holds it.
	 */
	public static final String[][] HARDWARE =
		{
			{ "hwconfig_hwplatform", "lss_hw_platform", "1", ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.13" },
			{ "hwconfig_rxFreqBand", "lss_freq_band", "2", ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.9" },
			{ "hwconfig_txFrequencyBand", "lss_freq_band", "2", ".1.3.6.1.4.1.161.3.6.22.2.3.4.1.4" },
			{ "lssPwrAmpType", "lss_pa_type", "1", ".1.3.6.1.4.1.161.3.6.22.2.4.4.1.9" },
			{ "hwconfig_paRating", "lss_pa_rating", "8", ".1.3.6.1.4.1.161.3.6.22.2.4.4.1.3" },
			{ "hwconfig_powerSupply", "lss_power_supply", "2", ".1.3.6.1.4.1.161.3.6.22.2.5.4.1.4" },
			{ "hwconfig_frequencyReference", "lss_freq_reference", "2", ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.11" },
		};

	/**
	 * The RF threshold is stored under RF_THRESHOLD_OID with the suffix ".2.5". That suffix
	 * repeats the instance id 2 and the Rx configuration index 5 that loadStation puts under the
	 * other two OIDs.
	 */
	public static final String INSTANCE_ID_OID = ".1.3.6.1.4.1.161.3.6.22.2.1.4.1.1";
	public static final String RX_CONFIG_INDEX_OID = ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.1000";
	public static final String RF_THRESHOLD_OID = ".1.3.6.1.4.1.161.3.6.22.2.6.4.1.3";

	/**
	 * Builds the three windows with their fields, the RMC tab, and the attribute types and
	 * enumeration values of the hardware fields. The configuration shows an STR 3000 in the 800 MHz
	 * band.
	 */
	public static void createWindows()
	{
		// Each window is registered under its name when it is constructed, so the windows can be
		// looked up again after this method returns.
		XWindow config = new XWindow(CONFIG);
		// Alternating field names and starting values. Platform 1 here differs from the station's
		// platform 3, and the Tx power limits of 10 and 125 match the station's limits.
		String[] configFields =
			{
				"displayhwplatform", "1", "hdHardwarePlat", "0", "dummy_HardwarePlatReq", "1",
				"lss_txservice", "1", "lssTimeRef", "1", "hwconfig_txPowerOut", "100",
				"lssPwrSupplyTxPwrLvlBattBck", "50", "brTimeRefReq", "1", "brStnCtrlBrdEthTypeReq", "1",
				"lss_cs_infrastructure_interface", "2", "hwconfig_validateHwConfiguration", "0",
				"lssPwrSupplyBattType", "1", "lss_Tx_PwrOut_Min", "10", "lss_Tx_PwrOut_Max", "125",
				"brRMCConfigSetting", "1", "brSiteRMCConfigSetting", "2", "brRMCGain", "3",
				"display_RFThre", "",
			};
		// Every field in this list gets the "integer" type, including display_RFThre, which starts
		// empty.
		addFields(config, configFields, "integer");
		for (int i = 0; i < HARDWARE.length; i++)
		{
			// Each hardware field's type is the name of its attribute type, and the EnumValue
			// labels below are keyed by that same name.
			new XField(config, HARDWARE[i][0], HARDWARE[i][1], HARDWARE[i][2]);
			new AttributeType(HARDWARE[i][1], 2);
		}
		// Each row holds an attribute type, a numeric id and its label. The hardware fields'
		// starting values (platform 1, band 2, and so on) each have a label here.
		String[][] labels =
			{
				{ "lss_hw_platform", "1", "STR 3000" }, { "lss_hw_platform", "3", "GTR 8000" },
				{ "lss_freq_band", "2", "800 MHz" }, { "lss_freq_band", "3", "700 MHz" },
				{ "lss_pa_type", "1", "PA Type 1" }, { "lss_pa_rating", "8", "PA Rating 8" },
				{ "lss_power_supply", "2", "Power Supply 2" },
				{ "lss_freq_reference", "2", "Frequency Reference 2" },
			};
		for (int i = 0; i < labels.length; i++)
		{
			// The id is parsed as an int, so a non-numeric id in the table throws
			// NumberFormatException.
			new EnumValue(labels[i][0], Integer.parseInt(labels[i][1]), labels[i][2]);
		}

		XWindow site = new XWindow(SITE);
		// System id 123 with requested index 5 are the inputs that CNetworkAccessCodeTest expects
		// to give "125". The network access code starts empty.
		String[] siteFields =
			{
				"lss_site_tx", "2", "lss_site_rx", "2", "hdTxFreqBand", "0", "hdRxFreqBand", "0",
				"brMoscadIpAddress", "", "lss_system_id", "123", "site_access_code_index_requested", "5",
				"lss_network_access_code", "",
			};
		addFields(site, siteFields, "integer");

		XWindow channel = new XWindow(CHANNEL);
		// The frequency fields are in megahertz with five decimals. Tests rely on Rx staying at
		// 810.00000 whenever nothing derives a new value.
		addFields(channel, new String[] { "lss_channel_tx_freq", "851.01250", "lss_channel_rx_freq", "810.00000" },
			Convert.FREQUENCY);
		// Both frequency band fields start at band 2, which LssValidationClass checks entries
		// against. Its tests change them to band 5 or band 1 to reach other rules.
		String[] channelFields =
			{
				"lss_autocalculate_freq", "1", "lss_channel_tx_modulation_type", "1", "lss_channel_bsi", "",
				"lss_channel_receiver_bandwidth", "1", "lss_trans_freq_band", "2", "lss_receiver_freq_band", "2",
			};
		addFields(channel, channelFields, "integer");

		((PnmWindow) EngineUtilities.getMainApplicationWindow()).setEnabledTab(RMC_TAB, false);
	}

	/**
	 * Puts the station's values into the station stand-in, a GTR 8000 whose hardware otherwise
	 * matches the configuration, and connects it.
	 */
	public static void loadStation()
	{
		// These limits are the ones the write validator's error messages quote; that validator
		// puts them back into the configuration fields.
		LssStation.put("lss_Tx_PwrOut_Min", "10");
		LssStation.put("lss_Tx_PwrOut_Max", "125");
		// Actual platform 3 differs from the requested platform 1, so a write is refused unless a
		// test first puts "1" here.
		LssStation.put("lssHardwarePlatAct", "3");
		// Copies each hardware field's configured value under its OID, so every station value
		// starts equal to the window's value.
		for (int i = 0; i < HARDWARE.length; i++)
		{
			LssStation.put(HARDWARE[i][3], HARDWARE[i][2]);
		}
		// The station is a GTR 8000, the platform that the example chooses
		LssStation.put(HARDWARE[0][3], "3");
		// The instance id and the Rx configuration index together form the ".2.5" suffix of the RF
		// threshold key below.
		LssStation.put(INSTANCE_ID_OID, "2");
		LssStation.put(RX_CONFIG_INDEX_OID, "5");
		LssStation.put(RF_THRESHOLD_OID + ".2.5", "95");
		// Connects with a device description. LssTestCase connects with a different one to get the
		// device-type error.
		ConnectionInfoObject.connect("STR 3000 Simulcast Radio");
	}

	/**
	 * @return the field names and values, as the tool hands them to a computation
	 */
	public static Vector pairs(String... namesAndValues)
	{
		// The result is flat: names and values alternate in one Vector, and a repeated name stays
		// as a separate entry. The Vector copies the list, so callers can change it.
		return new Vector(Arrays.asList(namesAndValues));
	}

	/**
	 * Walks the array two entries at a time as name and value, so an odd-length array throws
	 * ArrayIndexOutOfBoundsException on the last name.
	 */
	private static void addFields(XWindow window, String[] namesAndValues, String type)
	{
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			new XField(window, namesAndValues[i], type, namesAndValues[i + 1]);
		}
	}

	private static String value(String window, String name)
	{
		// The window and field must exist; this assumes createWindows has already run.
		return CSSUtilities.getField(window, name).get_current_value();
	}

	private static String editable(String window, String name)
	{
		// A field reads as locked only when isEditable returns exactly FALSE. Both TRUE and null
		// (never set) print as editable.
		return name + (Boolean.FALSE.equals(PnmField.isEditable(CSSUtilities.getField(window, name).get_field_id())) ? " locked" : " editable");
	}

	public static void main(String[] args)
	{
		// The windows must exist before loadStation and before any class looks a field up.
		createWindows();
		loadStation();
		XWindow config = CSSUtilities.getWindow(CONFIG);
		XWindow site = CSSUtilities.getWindow(SITE);
		XWindow channel = CSSUtilities.getWindow(CHANNEL);

		// The read validator receives the operation name "read"; afterwards the platform, NAC, Rx
		// band choices, battery backup level and RMC tab state are printed.
		boolean ok = new ReadValidator().validate(new Object[] { "read" });
		System.out.println("ReadValidator after a read: " + ok + "; displayhwplatform " + value(CONFIG, "displayhwplatform")
			+ ", NAC " + value(SITE, "lss_network_access_code") + ", lss_site_rx items "
			+ CSSUtilities.getField(SITE, "lss_site_rx").get_enum_item_id() + ", battery backup " + value(CONFIG, "lssPwrSupplyTxPwrLvlBattBck")
			+ ", " + RMC_TAB + " enabled " + ((PnmWindow) EngineUtilities.getMainApplicationWindow()).isEnabledTab(RMC_TAB));

		// Sets requested index 7 before the NAC read check, so that validator works from 7 instead
		// of the starting 5.
		CSSUtilities.getField(SITE, "site_access_code_index_requested").set_current_value("7");
		ok = new ValidateNACOnRead().validate(new Object[] { "read" });
		System.out.println("ValidateNACOnRead with index 7: " + ok + "; NAC " + value(SITE, "lss_network_access_code"));

		// The validator is given the proposed value "2" and returns a flag and message array. Its
		// warning, if any, appears as the last popup shown.
		Object[] result = new LssBandInformation().validate(site, CSSUtilities.getField(SITE, "lss_site_tx"), "2");
		System.out.println("LssBandInformation, Tx band 2 chosen on lss_site_tx: " + Arrays.toString(result) + "; " + InfoPopup.getLastShown());
		// Per LssFreqBandTriggerTest, Tx band 2 turns auto-calculation on, copies band 2 to
		// lss_site_rx and clears hdTxFreqBand to 0.
		new LssFreqBandTrigger().compute(pairs("lss_site_tx", "2"), site);
		System.out.println("LssFreqBandTrigger, Tx band 2: lss_autocalculate_freq " + value(CHANNEL, "lss_autocalculate_freq")
			+ ", lss_site_rx " + value(SITE, "lss_site_rx") + ", hdTxFreqBand " + value(SITE, "hdTxFreqBand"));
		// displayhwplatform is still 1 at this point. For platform 1 with Tx band 2 the tests
		// expect Rx choice list 2 with band 2 selected.
		new LssRxBandTrigger().compute(pairs("lss_site_tx", "2"), site);
		System.out.println("LssRxBandTrigger, Tx band 2 on an STR 3000: lss_site_rx items " + CSSUtilities.getField(SITE, "lss_site_rx").get_enum_item_id());
		// With platform 1, Tx band 2 and Rx band 2, the tests expect Rx seeded at 806.00625, Rx
		// locked and auto-calculation on.
		new LssRxBandComputation().compute(pairs("lss_site_rx", "2"), site);
		System.out.println("LssRxBandComputation, Rx band 2: lss_channel_rx_freq " + value(CHANNEL, "lss_channel_rx_freq")
			+ ", " + editable(CHANNEL, "lss_channel_rx_freq") + ", lss_autocalculate_freq " + value(CHANNEL, "lss_autocalculate_freq"));

		// The validator sees the proposed platform 4 before the field changes; the next line then
		// stores 4, as happens once a value is accepted.
		result = new HardwareInformation().validate(config, CSSUtilities.getField(CONFIG, "displayhwplatform"), "4");
		System.out.println("HardwareInformation, platform 4 chosen: " + Arrays.toString(result) + "; " + InfoPopup.getLastShown());
		CSSUtilities.getField(CONFIG, "displayhwplatform").set_current_value("4");
		// Per HardwarePlatformComputationTest, platform 4 writes hwconfig_hwplatform 3,
		// lss_txservice 1, dummy_HardwarePlatReq 4 and hdHardwarePlat 0.
		new HardwarePlatformComputation().compute(pairs("displayhwplatform", "4"), config);
		System.out.println("HardwarePlatformComputation, platform 4: hwconfig_hwplatform " + value(CONFIG, "hwconfig_hwplatform")
			+ ", lss_txservice " + value(CONFIG, "lss_txservice") + ", dummy_HardwarePlatReq "
			+ value(CONFIG, "dummy_HardwarePlatReq") + ", hdHardwarePlat " + value(CONFIG, "hdHardwarePlat"));

		// 851.025 MHz is 851025000 Hz, which is 136164 × 6250 and also a multiple of 5000, so it
		// lies on the band-2 grid.
		result = new LssValidationClass().validate(channel, CSSUtilities.getField(CHANNEL, "lss_channel_tx_freq"), "851.02500");
		System.out.println("LssValidationClass, Tx 851.02500 in band 2: " + Arrays.toString(result));
		// The Tx field is set first because LssTxFreqValidation writes Rx into the channel window.
		// With auto-calculation on and band 2, Rx becomes 851.025 − 45 = 806.02500.
		CSSUtilities.getField(CHANNEL, "lss_channel_tx_freq").set_current_value("851.02500");
		new LssTxFreqValidation().compute(pairs("lss_autocalculate_freq", "1", "lss_channel_tx_freq", "851.02500",
			"lss_site_tx", "2"), channel);
		System.out.println("LssTxFreqValidation, Tx 851.02500: lss_channel_rx_freq " + value(CHANNEL, "lss_channel_rx_freq"));
		// LssAutoCalculateFreq takes only the auto flag from its arguments and reads Tx from the
		// field, so Tx is changed first. The tests derive 806.03750 here and lock Rx.
		CSSUtilities.getField(CHANNEL, "lss_channel_tx_freq").set_current_value("851.03750");
		new LssAutoCalculateFreq().compute(pairs("lss_autocalculate_freq", "1"), channel);
		System.out.println("LssAutoCalculateFreq, Tx 851.03750, auto on: lss_channel_rx_freq " + value(CHANNEL, "lss_channel_rx_freq")
			+ ", " + editable(CHANNEL, "lss_channel_rx_freq"));

		// 130 W lies above the configured lss_Tx_PwrOut_Max of 125.
		result = new TxPowerOutRange().validate(config, CSSUtilities.getField(CONFIG, "hwconfig_txPowerOut"), "130");
		System.out.println("TxPowerOutRange, 130 W: " + Arrays.toString(result));
		// CNetworkAccessCodeTest expects "AB2" in the second result slot for this system id and
		// index.
		result = new CNetworkAccessCode().compute(pairs("lss_system_id", "3ABC", "site_access_code_index_requested", "18"), site);
		System.out.println("CNetworkAccessCode, system id 3ABC and index 18: " + Arrays.toString(result));

		// Runs the write check after the platform has been changed to 4, then prints whether Rx is
		// locked.
		ok = new LssWriteValidator().validate(new Object[] { "write" });
		System.out.println("LssWriteValidator before a write: " + ok + "; " + editable(CHANNEL, "lss_channel_rx_freq"));

		// The hardware check reports its outcome through a popup, which is printed next.
		new ValidateHardwareConfig().configButtonPressed("hwconfig_validateHwConfiguration");
		System.out.println("ValidateHardwareConfig button: " + InfoPopup.getLastShown());
		// display_RFThre starts empty, so any value printed here was written by the button.
		new ValidateRfThreshold().configButtonPressed("display_RFThre");
		System.out.println("ValidateRfThreshold button: display_RFThre " + value(CONFIG, "display_RFThre"));
	}
}
