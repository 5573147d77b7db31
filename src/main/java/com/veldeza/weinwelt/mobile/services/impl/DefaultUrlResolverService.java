/*
 * Chooses the URL by the token's form: a number such as 4006 becomes BASE_URL +
 * PRODUCT_DETAIL_RELATIVE_URL + 4006, a token starting with http is returned as it is, and one
 * starting with / is appended to BASE_URL.
 */
package com.veldeza.weinwelt.mobile.services.impl;

import com.veldeza.weinwelt.mobile.services.UrlResolverService;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class DefaultUrlResolverService implements UrlResolverService {

	public String resolveUrl(String token) {

		String url = "";

		if (NumberUtils.isNumber(token)) {
			url = BASE_URL + PRODUCT_DETAIL_RELATIVE_URL + token;
		} else if (StringUtils.startsWith(token, "http")) {
			// already is a full url
			url = token;
		} else if (StringUtils.startsWith(token, "/")) {
			// is something like /index.cfm?fuseaction=Products.detail&ean=090185
			url = BASE_URL + token;
		}

		// Any other token, including null or empty, yields an empty string, which BrowserActivity
		// replaces with BASE_URL.
		return url;
	}
	
}
