/*
 * Checks that the NAC validator, after a read, derives the network access code from the site
 * system id and access code index.
 */
package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateNACOnReadTest extends LssTestCase
{
	@Test
	public void showsTheNacFromTheSiteSystemIdAndIndex()
	{
		set(SITE, "lss_system_id", "3ABC");
		set(SITE, "site_access_code_index_requested", "18");
		assertTrue(new ValidateNACOnRead().validate(new Object[] { "read" }));
		assertEquals("AB2", value(SITE, "lss_network_access_code"));
		assertEquals("AB2", field(SITE, "lss_network_access_code").get_saved_value());
	}
}
