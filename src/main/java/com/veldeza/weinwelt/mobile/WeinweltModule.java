/*
 * Binds UrlResolverService to DefaultUrlResolverService, so each @Inject field of that type
 * receives an instance of that class. It also requests static injection into that class.
 */
package com.veldeza.weinwelt.mobile;

import com.veldeza.weinwelt.mobile.services.UrlResolverService;
import com.veldeza.weinwelt.mobile.services.impl.DefaultUrlResolverService;

import roboguice.config.AbstractAndroidModule;

public class WeinweltModule extends AbstractAndroidModule {

	@Override
	protected void configure() {
		requestStaticInjection(DefaultUrlResolverService.class);
		bind(UrlResolverService.class).to(DefaultUrlResolverService.class);
	}

}
