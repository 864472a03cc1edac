/*
 * Checks that CNetworkAccessCode puts the network access code in the second result slot, derived
 * from the system id and the requested index.
 */
package css.metadata.lss.validation;

import static css.metadata.lss.example.LssExample.pairs;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CNetworkAccessCodeTest extends LssTestCase
{
	@Test
	public void computesTheNacFromTheSystemIdAndIndex()
	{
		Object[] result = new CNetworkAccessCode().compute(
			pairs("lss_system_id", "123", "site_access_code_index_requested", "5"), window(SITE));
		assertEquals("125", result[1]);
	}

	@Test
	public void aValueThatDoesNotParseKeepsTheLastGoodResult()
	{
		// The index is listed twice. The unparsable second value "x" leaves the result computed
		// from system id 3ABC and index 18.
		Object[] result = new CNetworkAccessCode().compute(pairs("lss_system_id", "3ABC",
			"site_access_code_index_requested", "18", "site_access_code_index_requested", "x"), window(SITE));
		assertEquals("AB2", result[1]);
	}
}
