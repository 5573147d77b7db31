/*
 * Robolectric tests of BrowserActivity. They check which URL the WebView first loads and that the
 * progress dialog tracks page starts, page finishes and leaving the activity. They also cover the
 * footer buttons and the back key. The tests reach the activity's WebView through its shadow and
 * call the WebViewClient callbacks by hand to mimic a page load.
 */
package com.veldeza.weinwelt.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldeza.weinwelt.mobile.services.UrlResolverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	/**
	 * A page under the base URL, used as a URL extra and as a link target.
	 */
	private static final String PAGE = UrlResolverService.BASE_URL + "/wine";

	/**
	 * setup() takes the activity through create, start and resume, so by the time it returns the
	 * initial load has been requested and the progress dialog is showing.
	 */
	private static BrowserActivity open(Intent intent) {
		return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
	}

	private static ShadowWebView webView(BrowserActivity browser) {
		return shadowOf((WebView) browser.findViewById(R.id.webview));
	}

	@Test
	public void loadsUrlExtraOrBaseUrlWhenBlankOrMissing() {
		assertEquals(PAGE, webView(open(new Intent().putExtra("url", PAGE))).getLastLoadedUrl());
		// A whitespace-only extra counts as blank, so the activity falls back to BASE_URL just as
		// it does when the extra is missing.
		assertEquals(UrlResolverService.BASE_URL, webView(open(new Intent().putExtra("url", " "))).getLastLoadedUrl());
		assertEquals(UrlResolverService.BASE_URL, webView(open(new Intent())).getLastLoadedUrl());
	}

	@Test
	public void linkLoadsInsideWebViewWithProgressDialogWhileLoading() {
		final BrowserActivity browser = open(new Intent());
		final WebView view = (WebView) browser.findViewById(R.id.webview);
		final WebViewClient client = webView(browser).getWebViewClient();
		// The latest dialog is the one opened for the initial page load. The same instance is
		// expected to be shown again for later pages rather than replaced.
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		client.onPageFinished(view, UrlResolverService.BASE_URL);
		assertFalse(progress.isShowing());

		// A true return means the client takes over the link and loads it in this same WebView,
		// which the last-loaded URL then confirms.
		assertTrue(client.shouldOverrideUrlLoading(view, PAGE));
		assertEquals(PAGE, webView(browser).getLastLoadedUrl());
		client.onPageStarted(view, PAGE, null);
		assertTrue(progress.isShowing());
		client.onPageFinished(view, PAGE);
		assertFalse(progress.isShowing());
	}

	@Test
	public void leavingWhileLoadingDismissesProgressDialog() {
		final ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, new Intent()).setup();
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Destroying the activity while the page is still loading must dismiss the dialog, so no
		// showing dialog outlives its activity.
		controller.pause().stop().destroy();
		assertFalse(progress.isShowing());
	}

	@Test
	public void footerOpensHomeAsksForScanAndLoadsShop() {
		final BrowserActivity browser = open(new Intent().putExtra("url", PAGE));
		browser.findViewById(R.id.btnHome).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
		browser.findViewById(R.id.btnCamera).performClick();
		// The camera button starts the scanner by the ZXing SCAN action, expecting a result back.
		assertEquals("com.google.zxing.client.android.SCAN", shadowOf(browser).getNextStartedActivityForResult().intent.getAction());
		browser.findViewById(R.id.btnOffers).performClick();
		// The offers button loads a fixed shop address inside the WebView instead of starting
		// another activity.
		assertEquals("http://mobile.shop.example", webView(browser).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackInWebViewElseFinishes() {
		final BrowserActivity browser = open(new Intent());
		// This fakes WebView history. With history, back calls goBack once and the activity stays
		// open; without it, back finishes the activity.
		webView(browser).setCanGoBack(true);
		pressBack(browser);
		assertEquals(1, webView(browser).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		webView(browser).setCanGoBack(false);
		pressBack(browser);
		assertTrue(browser.isFinishing());
	}

	/**
	 * Sends a full key press, down then up, as the hardware back key would.
	 */
	private static void pressBack(BrowserActivity browser) {
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

}
