package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.core.util.popup.InfoPopup;
import css.metadata.lss.example.LssExample;

import org.junit.Test;

import pnm.config.core.AttributeType;
import station.LssStation;

public class ValidateHardwareConfigTest extends LssTestCase
{
	private void press()
	{
		new ValidateHardwareConfig().configButtonPressed("button");
	}

	@Test
	public void allSevenMatchingShowsTheSuccessPopup()
	{
		// Setting the platform entry to "1" removes the only mismatch of the default fixture.
		LssStation.put(LssExample.HARDWARE[0][3], "1");
		press();
		assertEquals("Info: -65", InfoPopup.getLastShown());
	}

	@Test
	public void aMismatchShowsTheStationsLabel()
	{
		press();
		assertEquals("Error: -66 Hardware Platform: GTR 8000", InfoPopup.getLastShown());
	}

	@Test
	public void aMismatchOfAFieldThatIsNotEnumeratedNamesTheItem()
	{
		LssStation.put(LssExample.HARDWARE[0][3], "1");
		LssStation.put(LssExample.HARDWARE[4][3], "9");
		// Registering the field type with data type 1, not the enumerated 2, makes the message
		// name the item instead of a value label.
		new AttributeType(LssExample.HARDWARE[4][1], 1);
		press();
		assertEquals("Error: -66 Power Amplifier Rating", InfoPopup.getLastShown());
	}

	@Test
	public void aStationThatLacksAValueShowsPopup64()
	{
		// With the station empty, every read throws, and the button reports -64.
		LssStation.clear();
		press();
		assertEquals("Error: -64", InfoPopup.getLastShown());
	}

	@Test
	public void anotherDeviceOrNoConnectionShowsADialog()
	{
		assertConnectionDialogs(new ValidateHardwareConfig());
		// The connection cases must end in a dialog only, with no popup left.
		assertNull(InfoPopup.getLastShown());
	}
}
