/*
 * Presses the RF threshold button and checks display_RFThre. It must show the station's threshold
 * for the Rx configuration instance, or be emptied when that threshold cannot be read.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;

import css.core.util.popup.InfoPopup;
import css.metadata.lss.example.LssExample;

import org.junit.Test;

import station.LssStation;

public class ValidateRfThresholdTest extends LssTestCase
{
	private void press()
	{
		new ValidateRfThreshold().configButtonPressed("button");
	}

	@Test
	public void showsTheThresholdOfTheRxConfigurationInstance()
	{
		press();
		assertEquals("-95", value(CONFIG, "display_RFThre"));
	}

	@Test
	public void aStationThatLacksTheThresholdShowsPopup83()
	{
		// The station lacks a threshold for instance 6, so the read fails with popup -83.
		LssStation.put(LssExample.RX_CONFIG_INDEX_OID, "6");
		press();
		assertEquals("Error: -83", InfoPopup.getLastShown());
		assertEquals("", value(CONFIG, "display_RFThre"));
	}

	@Test
	public void anotherDeviceOrNoConnectionShowsADialog()
	{
		assertConnectionDialogs(new ValidateRfThreshold());
		// With another device or no connection, the display must be left empty as well.
		assertEquals("", value(CONFIG, "display_RFThre"));
	}
}
