/*
 * Checks how LssAutoCalculateFreq derives Rx from the Tx field, using the site's Tx band and the
 * auto flag, and which frequency fields it locks.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LssAutoCalculateFreqTest extends LssTestCase
{
	/**
	 * The band is read from the site window rather than from the arguments, so it is set on the
	 * field first. Tx comes from the channel field, which starts at 851.01250.
	 */
	private void compute(String band, String autoCalculate)
	{
		set(SITE, "lss_site_tx", band);
		new LssAutoCalculateFreq().compute(pairs("lss_autocalculate_freq", autoCalculate), window(CHANNEL));
	}

	@Test
	public void derivesRxFromTxIn800MHzAndLocksRx()
	{
		// In band 2, Rx = Tx − 45 MHz: 851.01250 − 45 = 806.01250, and Rx is locked.
		compute("2", "1");
		assertEquals("806.01250", value(CHANNEL, "lss_channel_rx_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void derivesRxAbove700MHzTx()
	{
		set(CHANNEL, "lss_channel_tx_freq", "764.00000");
		// In band 3, Rx = Tx + 30 MHz: 764 + 30 = 794.00000.
		compute("3", "1");
		assertEquals("794.00000", value(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void autoCalculationOffLeavesRxEditableAndUnchanged()
	{
		compute("2", "2");
		assertEquals("810.00000", value(CHANNEL, "lss_channel_rx_freq"));
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_channel_rx_freq"));
	}

	@Test
	public void bandNoneLocksTxAndRxWhileOtherBandsLeaveRxEditable()
	{
		// Band 1 locks both frequencies. Band 4 leaves Rx editable at its starting 810.00000.
		compute("1", "1");
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_tx_freq"));
		assertEquals(Boolean.FALSE, editable(CHANNEL, "lss_channel_rx_freq"));
		compute("4", "1");
		assertEquals(Boolean.TRUE, editable(CHANNEL, "lss_channel_rx_freq"));
		assertEquals("810.00000", value(CHANNEL, "lss_channel_rx_freq"));
	}
}
