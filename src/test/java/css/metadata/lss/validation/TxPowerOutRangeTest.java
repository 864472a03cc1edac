/*
 * Checks the tx power out validator against the fixture's limit fields, which bound
 * hwconfig_txPowerOut to 10..125. Each call returns {valid, message}, and the message is null on
 * success.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TxPowerOutRangeTest extends LssTestCase
{
	private Object[] validate(String watts)
	{
		return new TxPowerOutRange().validate(window(CONFIG), field(CONFIG, "hwconfig_txPowerOut"), watts);
	}

	@Test
	public void acceptsAValueWithinTheLimitFields()
	{
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, validate("100"));
	}

	@Test
	public void bothBoundsAreInclusive()
	{
		// Both sides share one message; 9 and 126 fall just outside the inclusive range 10..125.
		Object[] rejected = { Boolean.FALSE, "The Value Entered Should Be In The Range of 10 and 125." };
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, validate("10"));
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, validate("125"));
		assertArrayEquals(rejected, validate("9"));
		assertArrayEquals(rejected, validate("126"));
	}
}
