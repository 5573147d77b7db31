/*
 * Checks the injected UrlResolverService against four kinds of input: a product barcode, an
 * absolute URL, a site-relative path, and plain text that matches none of these.
 */
package com.veldeza.weinwelt.mobile.services.impl;

import static org.junit.Assert.assertEquals;

import com.veldeza.weinwelt.mobile.WeinweltApplication;
import com.veldeza.weinwelt.mobile.services.UrlResolverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultUrlResolverServiceTest {

	@Test
	public void resolvesEanFullUrlRelativeUrlAndNothingElse() {
		final UrlResolverService resolver = ((WeinweltApplication) RuntimeEnvironment.getApplication())
				.getInjector().getInstance(UrlResolverService.class);
		// The 13-digit EAN is appended to the product detail path under BASE_URL.
		assertEquals(UrlResolverService.BASE_URL + UrlResolverService.PRODUCT_DETAIL_RELATIVE_URL + "4006381333931",
				resolver.resolveUrl("4006381333931"));
		// An absolute URL comes back unchanged.
		assertEquals("https://example.org/wine", resolver.resolveUrl("https://example.org/wine"));
		// A path starting with "/" gets BASE_URL put in front of it.
		assertEquals(UrlResolverService.BASE_URL + "/offers", resolver.resolveUrl("/offers"));
		// Text matching none of the other forms resolves to an empty string, not null.
		assertEquals("", resolver.resolveUrl("wine"));
	}

}
