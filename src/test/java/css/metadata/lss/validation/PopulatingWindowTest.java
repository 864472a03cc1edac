/*
 * Checks that a window marked as still populating makes four of the computations leave the fields
 * unchanged.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PopulatingWindowTest extends LssTestCase
{
	@Test
	public void aWindowStillPopulatingLeavesTheFieldsUntouched()
	{
		// Marks both windows as still populating before the computations run.
		window(CONFIG).set_populating_window(1);
		window(SITE).set_populating_window(1);
		set(CONFIG, "dummy_HardwarePlatReq", "0");
		new HardwarePlatformComputation().compute(pairs("displayhwplatform", "4"), window(CONFIG));
		new LssFreqBandTrigger().compute(pairs("lss_site_tx", "4"), window(SITE));
		new LssRxBandTrigger().compute(pairs("lss_site_tx", "1"), window(SITE));
		new LssRxBandComputation().compute(pairs("lss_site_rx", "4"), window(SITE));

		// Every value checked is still the starting value from createWindows, and the item id is
		// still unset (−1).
		assertEquals("1", value(CONFIG, "hwconfig_hwplatform"));
		assertEquals("1", value(CHANNEL, "lss_autocalculate_freq"));
		assertEquals("2", value(SITE, "lss_site_rx"));
		assertEquals(-1, items(SITE, "lss_site_rx"));
		assertEquals("810.00000", value(CHANNEL, "lss_channel_rx_freq"));
	}
}
