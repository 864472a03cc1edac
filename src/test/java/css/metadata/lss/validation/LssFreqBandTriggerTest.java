/*
 * Checks that LssFreqBandTrigger sets the auto-calculation flag and its lock from the Tx band,
 * copies the band to lss_site_rx, and resets hdTxFreqBand.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LssFreqBandTriggerTest extends LssTestCase
{
	/**
	 * hdTxFreqBand is set to 9 first, so reading "0" afterwards shows that the trigger wrote it.
	 */
	private void compute(String band)
	{
		set(SITE, "hdTxFreqBand", "9");
		new LssFreqBandTrigger().compute(pairs("lss_site_tx", band), window(SITE));
	}

	@Test
	public void band800TurnsAutoCalculationOnAndCopiesTheBandToRx()
	{
		set(CHANNEL, "lss_autocalculate_freq", "2");
		compute("2");
		assertEquals("1", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_autocalculate_freq"));
		assertEquals("2", value(SITE, "lss_site_rx"));
		assertEquals(Boolean.TRUE, editable(SITE, "lss_site_rx"));
		assertEquals("0", value(SITE, "hdTxFreqBand"));
	}

	@Test
	public void band700TurnsItOnAndOtherBandsTurnItOffAndLockIt()
	{
		// Band 4 turns auto-calculation off (2) and locks it. A following band 3 turns it back on
		// and unlocks it.
		compute("4");
		assertEquals("2", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_autocalculate_freq"));
		assertEquals("4", value(SITE, "lss_site_rx"));
		compute("3");
		assertEquals("1", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_autocalculate_freq"));
	}
}
