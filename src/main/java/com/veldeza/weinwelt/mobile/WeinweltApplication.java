/*
 * Adds WeinweltModule to the RoboGuice injector so that the activities' @Inject UrlResolverService
 * fields are filled.
 */
package com.veldeza.weinwelt.mobile;

import java.util.List;

import com.google.inject.Module;

import roboguice.application.RoboApplication;

public class WeinweltApplication extends RoboApplication {

	@Override
	protected void addApplicationModules(List<Module> modules) {
		modules.add(new WeinweltModule());
	}

}
