/*
 * Checks how LssTxFreqValidation derives Rx from the Tx frequency, the auto flag and the Tx band
 * it is given.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LssTxFreqValidationTest extends LssTestCase
{
	private void compute(String autoCalculate, String tx, String band)
	{
		new LssTxFreqValidation().compute(
			pairs("lss_autocalculate_freq", autoCalculate, "lss_channel_tx_freq", tx, "lss_site_tx", band), window(CHANNEL));
	}

	@Test
	public void derivesRx45MHzBelow800MHzTx()
	{
		// Band 2: 851.025 − 45 = 806.02500.
		compute("1", "851.02500", "2");
		assertEquals("806.02500", value(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void derivesRx30MHzAbove700MHzTx()
	{
		// Band 3: 762.00625 + 30 = 792.00625.
		compute("1", "762.00625", "3");
		assertEquals("792.00625", value(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void autoCalculationOffLeavesRxAndOtherBandsCopyTx()
	{
		// With auto-calculation off, Rx keeps its starting 810.00000. Band 1 copies Tx unchanged
		// into Rx.
		compute("2", "851.02500", "2");
		assertEquals("810.00000", value(CHANNEL, "lss_channel_rx_freq"));
		compute("1", "851.02500", "1");
		assertEquals("851.02500", value(CHANNEL, "lss_channel_rx_freq"));
	}
}
