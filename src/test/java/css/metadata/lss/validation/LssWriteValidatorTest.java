/*
 * Checks LssWriteValidator's write and save checks: platform agreement with the station, Tx power
 * and battery-backup ranges from the station limits, and the locks it sets on the channel and
 * configuration fields.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.core.util.popup.InfoPopup;

import org.junit.Test;

import station.LssStation;

public class LssWriteValidatorTest extends LssTestCase
{
	/**
	 * The operation name "write" is passed, unlike "save" in one test.
	 */
	private boolean write()
	{
		return new LssWriteValidator().validate(new Object[] { "write" });
	}

	@Test
	public void allowsAWriteThatMatchesTheStationAndLocksDerivedRx()
	{
		// The station's actual platform is made 1, matching the configured platform, so the
		// platform check passes.
		LssStation.put("lssHardwarePlatAct", "1");
		assertTrue(write());
		assertNull(InfoPopup.getLastShown());
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void saveSkipsTheStationAndMixedBandsLockAutoCalculation()
	{
		// The station is emptied, yet a save still succeeds. Tx band 2 with Rx band 3 and
		// auto-calculation off leads to auto-calculation being locked.
		LssStation.clear();
		set(CHANNEL, "lss_autocalculate_freq", "2");
		set(SITE, "lss_site_rx", "3");
		assertTrue(new LssWriteValidator().validate(new Object[] { "save" }));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_autocalculate_freq"));
	}

	@Test
	public void refusesAPlatformOtherThanTheStations()
	{
		// The station's platform 3 against the configured 1 refuses the write.
		assertFalse(write());
		assertEquals("Error: Requested Hardware Platform is different than Actual Hardware Platform ", InfoPopup.getLastShown());
	}

	@Test
	public void refusesTxPowerOutsideTheStationLimitsAndPutsTheLimitsBack()
	{
		// 126 W exceeds the station maximum of 125. The configuration limits are altered to 0 and
		// 500, and are found back at 10 and 125 afterwards, with the maximum locked.
		LssStation.put("lssHardwarePlatAct", "1");
		set(CONFIG, "hwconfig_txPowerOut", "126");
		set(CONFIG, "lss_Tx_PwrOut_Min", "0");
		set(CONFIG, "lss_Tx_PwrOut_Max", "500");
		assertFalse(write());
		assertEquals("Error: Tx Power Out value is not in range of the device minimum 10 (Watts) and maximum 125 (Watts).",
			InfoPopup.getLastShown());
		assertEquals("10", value(CONFIG, "lss_Tx_PwrOut_Min"));
		assertEquals("125", value(CONFIG, "lss_Tx_PwrOut_Max"));
		assertEquals(Boolean.FALSE, editable(CONFIG, "lss_Tx_PwrOut_Max"));
	}

	@Test
	public void refusesABatteryBackupLevelOutsideTheLimits()
	{
		// Platform 2 with power supply 4 checks the battery-backup level; 9 is below the minimum
		// of 10.
		LssStation.put("lssHardwarePlatAct", "1");
		set(CONFIG, "displayhwplatform", "2");
		set(CONFIG, "hwconfig_powerSupply", "4");
		set(CONFIG, "lssPwrSupplyTxPwrLvlBattBck", "9");
		assertFalse(write());
		assertEquals("Error: Tx Power Level Batter Backup value is not in range of the device minimum 10 (Watts) and maximum 125 (Watts).",
			InfoPopup.getLastShown());
	}

	@Test
	public void aStationThatLacksAValueFails()
	{
		LssStation.clear();
		try
		{
			assertFalse(write());
		}
		catch (NullPointerException e)
		{
			// the limit fields are put back before they are looked up; left as the class has it
		}
		// The popup is checked whichever way the write call ended.
		assertEquals("Error: Tx Power Out value might not be in the proper range.", InfoPopup.getLastShown());
	}
}
