/*
 * Robolectric tests of HomeActivity and of scan-result handling shared with BrowserActivity. The
 * tests cover the injector binding, the button labels and the homepage intent. They also cover the
 * scan request, the scanner-install prompt, and turning a scanned code into a BrowserActivity URL.
 */
package com.veldeza.weinwelt.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import com.google.zxing.integration.android.IntentIntegrator;
import com.veldeza.weinwelt.mobile.services.UrlResolverService;
import com.veldeza.weinwelt.mobile.services.impl.DefaultUrlResolverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test starts with a freshly
	 * created and resumed HomeActivity.
	 */
	private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

	@Test
	public void startRegistersModuleAndShowsBothButtons() {
		final WeinweltApplication app = (WeinweltApplication) RuntimeEnvironment.getApplication();
		// The application's injector must bind UrlResolverService to DefaultUrlResolverService
		// once the app has started.
		assertTrue(app.getInjector().getInstance(UrlResolverService.class) instanceof DefaultUrlResolverService);
		assertEquals("Homepage", ((Button) home.findViewById(R.id.btnHomepage)).getText().toString());
		assertEquals("Wine wizard", ((Button) home.findViewById(R.id.btnWizard)).getText().toString());
	}

	@Test
	public void homepageOpensBrowserOnBaseUrl() {
		home.findViewById(R.id.btnHomepage).performClick();
		final Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(UrlResolverService.BASE_URL, opened.getStringExtra("url"));
	}

	@Test
	public void wizardAsksForScanOrOffersScannerInstall() {
		home.findViewById(R.id.btnWizard).performClick();
		final IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
		// The scan is requested with IntentIntegrator's request code, so the result comes back
		// through that code.
		assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

		// After this call, starting an activity fails when no installed activity handles the
		// intent. The scanner then looks absent, so the second click shows the install prompt
		// instead of a scan request.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.btnWizard).performClick();
		final AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Install Barcode Scanner?", shadowOf(prompt).getTitle().toString());
		assertEquals(home.getString(R.string.barcode_scanner_message), shadowOf(prompt).getMessage().toString());
		assertEquals("Yes", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void scanResultOpensBrowserOnResolvedUrlAndCancelOpensNothing() {
		// Home's wizard button and the browser's camera button must handle scan results in the
		// same way, so one loop checks both.
		for (Activity activity : new Activity[] { home, Robolectric.setupActivity(BrowserActivity.class) }) {
			final ShadowActivity shadow = shadowOf(activity);
			activity.findViewById(activity == home ? R.id.btnWizard : R.id.btnCamera).performClick();
			final Intent scan = shadow.getNextStartedActivity();
			// A cancelled scan with no data must start nothing.
			shadow.receiveResult(scan, Activity.RESULT_CANCELED, null);
			assertNull(shadow.getNextStartedActivity());

			// Worked example: the scanned EAN 4006381333931 becomes BASE_URL +
			// PRODUCT_DETAIL_RELATIVE_URL + "4006381333931" in the new BrowserActivity's url
			// extra.
			shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "4006381333931"));
			final Intent opened = shadow.getNextStartedActivity();
			assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals(UrlResolverService.BASE_URL + UrlResolverService.PRODUCT_DETAIL_RELATIVE_URL + "4006381333931",
					opened.getStringExtra("url"));
		}
	}

}
