/*
 * Checks that HardwareInformation accepts a platform change with {TRUE, null} and shows the
 * platform-change popup, and that it shows nothing for other fields or a null value.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.core.util.popup.InfoPopup;

import org.junit.Test;

public class HardwareInformationTest extends LssTestCase
{
	@Test
	public void warnsWhenThePlatformChanges()
	{
		Object[] result = new HardwareInformation().validate(window(CONFIG), field(CONFIG, "displayhwplatform"), "4");
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, result);
		assertEquals("Info: Hardware Platform Has Been Changed. PA And Channel Tx Settings Will Change To Default Values.",
			InfoPopup.getLastShown());
	}

	@Test
	public void otherFieldsAndNoValuePassSilently()
	{
		// setUp clears the popup record, so the null checked afterwards means neither of these
		// calls showed anything.
		new HardwareInformation().validate(window(CONFIG), field(CONFIG, "hwconfig_hwplatform"), "4");
		new HardwareInformation().validate(window(CONFIG), field(CONFIG, "displayhwplatform"), null);
		assertNull(InfoPopup.getLastShown());
	}
}
