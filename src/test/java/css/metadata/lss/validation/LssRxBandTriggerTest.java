/*
 * Checks which Rx band choice list (item id) and selected value LssRxBandTrigger sets on
 * lss_site_rx for each platform and Tx band.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LssRxBandTriggerTest extends LssTestCase
{
	/**
	 * The platform is read from the configuration window, so it is set before the trigger runs on
	 * the site window.
	 */
	private void compute(String platform, String band)
	{
		set(CONFIG, "displayhwplatform", platform);
		new LssRxBandTrigger().compute(pairs("lss_site_tx", band), window(SITE));
	}

	@Test
	public void band800OnAnStr3000OffersTheStrRxBands()
	{
		compute("1", "2");
		assertEquals(2, items(SITE, "lss_site_rx"));
		assertEquals("2", value(SITE, "lss_site_rx"));
	}

	@Test
	public void eachPlatformAndBandOffersItsRxBands()
	{
		// platform, Tx band, Rx item id, Rx value selected
		String[][] cases =
			{
				{ "1", "1", "1", "1" }, { "1", "3", "2", "3" },
				{ "2", "1", "1", "1" }, { "2", "2", "5", "2" }, { "2", "5", "3", "5" }, { "2", "8", "4", "8" },
				{ "3", "2", "6", "1" },
				{ "4", "3", "2", "3" }, { "4", "2", "2", "2" }, { "4", "1", "1", "1" },
			};
		// setUp is called for every case because each one must start from the built windows, with
		// no item id or lock left by the previous case.
		for (int i = 0; i < cases.length; i++)
		{
			setUp();
			compute(cases[i][0], cases[i][1]);
			String name = cases[i][0] + "/" + cases[i][1];
			assertEquals(name, Integer.parseInt(cases[i][2]), items(SITE, "lss_site_rx"));
			assertEquals(name, cases[i][3], value(SITE, "lss_site_rx"));
			// Only Tx band 1 locks Rx. In the other cases the editable flag is never set, so it
			// reads null.
			assertEquals(name, cases[i][1].equals("1") ? Boolean.FALSE : null, editable(SITE, "lss_site_rx"));
		}
	}

	@Test
	public void aBandThatThePlatformLacksLeavesTheChoices()
	{
		// Platform 1 has no entry for band 5, so the item id stays at its unset value of −1.
		compute("1", "5");
		assertEquals(-1, items(SITE, "lss_site_rx"));
	}
}
