/*
 * Checks LssValidationClass's frequency rules on the channel window: the step grid for each band,
 * the range, the band and non-numeric text, with Rx checked against the receiver band.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class LssValidationClassTest extends LssTestCase
{
	/**
	 * {null, null} means accepted with no message. Fields that are not frequencies return {TRUE,
	 * null} instead.
	 */
	private static final Object[] VALID = { null, null };
	private static final String STEP = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 kHz";

	private Object[] validate(String name, String megahertz)
	{
		return new LssValidationClass().validate(window(CHANNEL), field(CHANNEL, name), megahertz);
	}

	private static Object[] rejected(String message)
	{
		return new Object[] { Boolean.FALSE, message };
	}

	@Test
	public void acceptsATxFrequencyOnTheGridOfItsBand()
	{
		assertArrayEquals(VALID, validate("lss_channel_tx_freq", "851.00625"));
	}

	@Test
	public void txStepRules()
	{
		// 851.01 MHz is 851010000 Hz, which is 170202 × 5000 but not a multiple of 6250, so one
		// allowed step is enough.
		assertArrayEquals(VALID, validate("lss_channel_tx_freq", "851.01"));
		// 851.007 MHz is 851007000 Hz, a multiple of neither 6250 nor 5000.
		assertArrayEquals(rejected(STEP), validate("lss_channel_tx_freq", "851.007"));
		set(CHANNEL, "lss_trans_freq_band", "5");
		// Band 5 uses 2.5 kHz or 6.25 kHz steps: 150002500 = 60001 × 2500.
		assertArrayEquals(VALID, validate("lss_channel_tx_freq", "150.0025"));
		// 150003125 Hz is 24000.5 × 6250 and 60001.25 × 2500, so it fits neither step.
		assertArrayEquals(rejected("Invalid Value, Please Enter A Value That Is Divisible By 2.5 or 6.25 kHz"),
			validate("lss_channel_tx_freq", "150.003125"));
	}

	@Test
	public void txRangeBandAndTextRules()
	{
		assertArrayEquals(rejected("Frequency Out of Range"), validate("lss_channel_tx_freq", "870"));
		String notAFrequency = "Invalid Value, Please Enter A Value That Is Divisible By 6.25 or 5 or 2.5 kHz";
		// Text that is not a number and 851.0000001 MHz (851000000.1 Hz, not a whole number of
		// hertz) both get the message listing all three steps.
		assertArrayEquals(rejected(notAFrequency), validate("lss_channel_tx_freq", "abc"));
		assertArrayEquals(rejected(notAFrequency), validate("lss_channel_tx_freq", "851.0000001"));
		set(CHANNEL, "lss_trans_freq_band", "1");
		// Band 1 rejects even a frequency that is valid on band 2.
		assertArrayEquals(rejected("Band Out of Range"), validate("lss_channel_tx_freq", "851.00625"));
	}

	@Test
	public void rxIsCheckedAgainstTheRxBandAndOtherFieldsAreValid()
	{
		// Rx is checked against the receiver band (2). 851.00625 is valid as a Tx value but out of
		// range for Rx.
		assertArrayEquals(VALID, validate("lss_channel_rx_freq", "806.00625"));
		assertArrayEquals(rejected("Frequency Out of Range"), validate("lss_channel_rx_freq", "851.00625"));
		set(CHANNEL, "lss_receiver_freq_band", "1");
		assertArrayEquals(rejected("Band Out of Range"), validate("lss_channel_rx_freq", "806.00625"));
		assertArrayEquals(new Object[] { Boolean.TRUE, null }, validate("lss_channel_bsi", "x"));
	}
}
