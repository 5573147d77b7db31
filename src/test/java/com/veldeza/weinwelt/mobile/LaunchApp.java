/*
 * A runnable test that boots the app through its manifest launch entry and prints the label of
 * each button on the first screen. Given a scan token, it goes on to fake a scanner result and
 * print the URL the resulting browser screen loads.
 */
package com.veldeza.weinwelt.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app in Robolectric as a phone's launcher does and prints the home
 * screen's buttons; with -Dscan=TOKEN it also plays the scanner app's part.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// The launch activity is read from the manifest rather than named here, so the test
		// follows whatever the manifest declares.
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		final Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// getTouchables collects the touchable views in the whole window, and only the Buttons
		// among them are printed.
		for (View view : home.getWindow().getDecorView().getTouchables()) {
			if (view instanceof Button) {
				System.out.println("button: " + ((Button) view).getText());
			}
		}

		// Without the scan property, the run ends after listing the buttons.
		final String token = System.getProperty("scan");
		if (token == null) {
			return;
		}
		home.findViewById(R.id.btnWizard).performClick();
		final ShadowActivity shadow = shadowOf(home);
		// The token is handed back as SCAN_RESULT on the very intent the wizard started, just as a
		// scanner app would return it.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", token));
		// Robolectric records the started intent but does not launch it, so a BrowserActivity is
		// built from that intent by hand.
		final Activity browser = Robolectric.buildActivity(BrowserActivity.class, shadow.getNextStartedActivity()).setup().get();
		System.out.println("loads: " + shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
	}

}
