/*
 * Checks what HardwarePlatformComputation writes for each chosen platform: the stored platform,
 * the Tx service and the dummy field that records the last choice.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HardwarePlatformComputationTest extends LssTestCase
{
	private void compute(String platform)
	{
		new HardwarePlatformComputation().compute(pairs("displayhwplatform", platform), window(CONFIG));
	}

	@Test
	public void writesTheChosenPlatformAndTxService()
	{
		compute("4");
		assertEquals("3", value(CONFIG, "hwconfig_hwplatform"));
		assertEquals("1", value(CONFIG, "lss_txservice"));
		assertEquals("4", value(CONFIG, "dummy_HardwarePlatReq"));
		assertEquals("0", value(CONFIG, "hdHardwarePlat"));
	}

	@Test
	public void eachPlatformGivesItsWrittenPlatformAndTxService()
	{
		// Each row gives the chosen platform, the expected hwconfig_hwplatform and the expected
		// lss_txservice. Platform 4 (tested above) gives 3 and 1.
		String[][] cases = { { "1", "1", "1" }, { "2", "2", "1" }, { "3", "2", "2" } };
		for (int i = 0; i < cases.length; i++)
		{
			set(CONFIG, "dummy_HardwarePlatReq", "0");
			compute(cases[i][0]);
			assertEquals(cases[i][0], cases[i][1], value(CONFIG, "hwconfig_hwplatform"));
			assertEquals(cases[i][0], cases[i][2], value(CONFIG, "lss_txservice"));
			assertEquals(cases[i][0], value(CONFIG, "dummy_HardwarePlatReq"));
		}
	}

	@Test
	public void aValueEqualToTheDummyFieldChangesNothing()
	{
		set(CONFIG, "hwconfig_hwplatform", "9");
		// createWindows starts the dummy at 1, so choosing 1 matches it and hwconfig_hwplatform
		// keeps 9.
		compute("1");
		assertEquals("9", value(CONFIG, "hwconfig_hwplatform"));
	}
}
