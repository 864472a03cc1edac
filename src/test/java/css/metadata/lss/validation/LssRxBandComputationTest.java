/*
 * Checks that LssRxBandComputation seeds Rx with the minimum of the chosen Rx band, sets its lock,
 * and switches auto-calculation according to the platform and whether the Tx and Rx bands match.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LssRxBandComputationTest extends LssTestCase
{
	/**
	 * The platform and Tx band are read from the windows, so they are set first. hdRxFreqBand is
	 * set to 9 so that the expected "0" shows a write.
	 */
	private void compute(String platform, String txBand, String rxBand)
	{
		set(CONFIG, "displayhwplatform", platform);
		set(SITE, "lss_site_tx", txBand);
		set(SITE, "hdRxFreqBand", "9");
		new LssRxBandComputation().compute(pairs("lss_site_rx", rxBand), window(SITE));
	}

	@Test
	public void matching800BandsSeedRxAndTurnAutoCalculationOn()
	{
		set(CHANNEL, "lss_autocalculate_freq", "2");
		// Platform 1 with Tx band 2 and Rx band 2 seeds 806.00625, locks Rx, and turns
		// auto-calculation on (1) and editable.
		compute("1", "2", "2");
		assertEquals("806.00625", value(CHANNEL, "lss_channel_rx_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_rx_freq"));
		assertEquals("1", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_autocalculate_freq"));
		assertEquals("0", value(SITE, "hdRxFreqBand"));
	}

	@Test
	public void eachBandSeedsItsMinimum()
	{
		// minimums[band − 1] is the seeded Rx value; for example, band 3 gives 792.00625. With
		// platform 3 and Tx band 2, only band 1 leaves Rx locked.
		String[] minimums = { "0", "806.00625", "792.00625", "132.00000", "150.00000", "380.00000", "403.00000",
			"438.00000", "470.00000", "494.00000" };
		for (int band = 1; band <= minimums.length; band++)
		{
			compute("3", "2", String.valueOf(band));
			assertEquals(minimums[band - 1], value(CHANNEL, "lss_channel_rx_freq"));
			assertEquals(Boolean.valueOf(band != 1), editable(CHANNEL, "lss_channel_rx_freq"));
		}
	}

	@Test
	public void mixedBandsTurnAutoCalculationOffOnlyOnPlatformsThatHaveIt()
	{
		// With Tx band 3 and Rx band 2, platform 3 keeps auto-calculation at 1, while platform 4
		// turns it off, locks it, and leaves Rx editable.
		compute("3", "3", "2");
		assertEquals("1", value(CHANNEL, "lss_autocalculate_freq"));
		compute("4", "3", "2");
		assertEquals("2", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_autocalculate_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_channel_rx_freq"));
	}
}
