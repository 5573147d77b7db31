/*
 * Declares token-to-URL resolution together with the shop base URL, the intent extra key and the
 * product-detail path that callers share.
 */
package com.veldeza.weinwelt.mobile.services;

public interface UrlResolverService {

	public static final String BASE_URL = "http://mobile.shop.example";
	
	public static final String URL_INTENT_KEY = "url";
	
	public static final String PRODUCT_DETAIL_RELATIVE_URL = "/index.cfm?fuseaction=Products.detail&ean=";
	
	public String resolveUrl(String token);
	
}
