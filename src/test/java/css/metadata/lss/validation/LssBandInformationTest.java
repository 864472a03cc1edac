/*
 * Checks LssBandInformation's popups: a Tx band change warns that both Tx and Rx will be
 * defaulted, another field warns about Rx only, and a null value warns about nothing.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.core.util.popup.InfoPopup;

import org.junit.Test;

public class LssBandInformationTest extends LssTestCase
{
	@Test
	public void warnsThatTxAndRxWillBeDefaulted()
	{
		Object[] result = new LssBandInformation().validate(window(SITE), field(SITE, "lss_site_tx"), "3");
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, result);
		assertEquals("Info:  The Tx and  Rx Frequency Values Will be Defaulted to the Minimum For the Selected Band.",
			InfoPopup.getLastShown());
	}

	@Test
	public void anotherFieldWarnsAboutRxOnlyAndNoValueShowsNothing()
	{
		// A null value shows no popup. The same field with a value then shows the Rx-only warning.
		new LssBandInformation().validate(window(SITE), field(SITE, "lss_site_rx"), null);
		assertNull(InfoPopup.getLastShown());
		new LssBandInformation().validate(window(SITE), field(SITE, "lss_site_rx"), "3");
		assertEquals("Info:  The Rx Frequency Value Will be Defaulted to the Minimum For the Selected Band.",
			InfoPopup.getLastShown());
	}
}
