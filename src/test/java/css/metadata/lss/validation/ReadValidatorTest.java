/*
 * Checks what the read validator does, after a read from the station, to the CONFIG, SITE and
 * CHANNEL window fields and to the RMC tab. Each test sets inputs on the fixture with set(), runs
 * read(), then asserts field values, enumeration item ids and editability. When no input is set,
 * the fixture stands for an STR 3000.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReadValidatorTest extends LssTestCase
{
	private void read()
	{
		// Each case below needs the validator to let the read go on (true); a false return fails
		// the test before any field is checked.
		assertTrue(new ReadValidator().validate(new Object[] { "read" }));
	}

	@Test
	public void anStr3000ReadSetsItsPlatformDependenciesAndNac()
	{
		// No input is changed here, so this pins the STR 3000 baseline that the other tests
		// change.
		read();
		assertEquals("1", value(CONFIG, "displayhwplatform"));
		assertEquals("1", value(CONFIG, "dummy_HardwarePlatReq"));
		assertEquals("125", value(SITE, "lss_network_access_code"));
		assertEquals(0, items(SITE, "lss_site_tx"));
		assertEquals(2, items(CHANNEL, "lss_channel_tx_modulation_type"));
		assertEquals(2, items(SITE, "lss_site_rx"));
		assertEquals(8, items(CONFIG, "hwconfig_paRating"));
		assertEquals("0", value(CONFIG, "lssPwrSupplyTxPwrLvlBattBck"));
		// The battery backup level is forced to "0" and also locked, so it cannot be raised
		// afterwards.
		assertEquals(Boolean.FALSE, editable(CONFIG, "lssPwrSupplyTxPwrLvlBattBck"));
		// The RMC tab must stay disabled here; only the GTR 8000 case below enables it.
		assertEquals(Boolean.FALSE, rmcTab());
		assertEquals("2", value(CONFIG, "brSiteRMCConfigSetting"));
	}

	@Test
	public void anStr3000PaRatingFollowsThePaType()
	{
		set(CONFIG, "lssPwrAmpType", "2");
		read();
		assertEquals(9, items(CONFIG, "hwconfig_paRating"));
		assertEquals(Boolean.TRUE, editable(CONFIG, "hwconfig_paRating"));
		// Re-runs the fixture setup so the second PA type starts from fresh fields, not from the
		// enumeration and locks left by the first read.
		setUp();
		set(CONFIG, "lssPwrAmpType", "3");
		read();
		// PA type 3 gives rating list item 5, with the rating fixed at "9" and locked; PA type 2
		// gave item 9 and left the rating editable.
		assertEquals(5, items(CONFIG, "hwconfig_paRating"));
		assertEquals("9", value(CONFIG, "hwconfig_paRating"));
		assertEquals(Boolean.FALSE, editable(CONFIG, "hwconfig_paRating"));
	}

	@Test
	public void txService2ShowsPlatform3AndLocksTheTxSide()
	{
		set(CONFIG, "lss_txservice", "2");
		read();
		assertEquals("3", value(CONFIG, "displayhwplatform"));
		assertEquals("1", value(SITE, "lss_site_tx"));
		assertEquals(Boolean.FALSE, editable(SITE, "lss_site_tx"));
		assertEquals(0, items(SITE, "lss_site_rx"));
		assertEquals("0", value(CONFIG, "hwconfig_txPowerOut"));
		assertEquals("9", value(CONFIG, "hwconfig_paRating"));
		assertEquals("0", value(CONFIG, "lssPwrSupplyTxPwrLvlBattBck"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_tx_freq"));
		assertEquals("2", value(CHANNEL, "lss_autocalculate_freq"));
		// Unlike the plain tx band "1" case further down, tx service 2 keeps the rx frequency
		// editable.
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_channel_rx_freq"));
		assertEquals(Boolean.FALSE, rmcTab());
	}

	@Test
	public void aQuantarKeepsTheBatteryBackupOnSupply4AndLocksByFrequencyReference()
	{
		set(CONFIG, "hwconfig_hwplatform", "2");
		set(CONFIG, "hwconfig_powerSupply", "4");
		set(CONFIG, "hwconfig_frequencyReference", "9");
		set(CONFIG, "lss_cs_infrastructure_interface", "1");
		read();
		assertEquals("2", value(CONFIG, "displayhwplatform"));
		assertEquals(1, items(SITE, "lss_site_tx"));
		assertEquals(5, items(SITE, "lss_site_rx"));
		// Power supply 4 on this platform keeps the battery backup level at "50", where the other
		// platforms get "0".
		assertEquals("50", value(CONFIG, "lssPwrSupplyTxPwrLvlBattBck"));
		// Frequency reference 9 is the input that locks the time reference and Ethernet type
		// requirement fields.
		assertEquals(Boolean.FALSE, editable(CONFIG, "brTimeRefReq"));
		assertEquals(Boolean.FALSE, editable(CONFIG, "brStnCtrlBrdEthTypeReq"));
	}

	@Test
	public void aGtr8000ShowsPlatform4AndEnablesTheRmcTab()
	{
		set(CONFIG, "hwconfig_hwplatform", "3");
		set(CONFIG, "hwconfig_powerSupply", "13");
		read();
		assertEquals("4", value(CONFIG, "displayhwplatform"));
		assertEquals(3, items(SITE, "lss_site_tx"));
		assertEquals("0", value(CONFIG, "lssPwrSupplyTxPwrLvlBattBck"));
		// With supply 13, the GTR 8000 makes the MOSCAD IP address editable and locks
		// hwconfig_validateHwConfiguration.
		assertEquals(Boolean.TRUE, editable(SITE, "brMoscadIpAddress"));
		assertEquals(Boolean.FALSE, editable(CONFIG, "hwconfig_validateHwConfiguration"));
		assertEquals(Boolean.TRUE, rmcTab());
	}

	@Test
	public void txBandNoneLocksTheChannelFrequencies()
	{
		set(SITE, "lss_site_tx", "1");
		read();
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_tx_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_rx_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_receiver_bandwidth"));
		assertEquals("2", value(CHANNEL, "lss_autocalculate_freq"));
	}

	@Test
	public void mixed700And800BandsLockOnlyAutoCalculation()
	{
		set(SITE, "lss_site_rx", "3");
		read();
		// Rx band "3" only forces auto calculation to "2" and locks it, while the rx frequency
		// stays editable.
		assertEquals("2", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_channel_rx_freq"));
		// The expected value is null rather than FALSE, so this read must leave the tx frequency's
		// editable flag unset; a flag that was never set reads back as null.
		assertEquals(null, editable(CHANNEL, "lss_channel_tx_freq"));
	}
}
