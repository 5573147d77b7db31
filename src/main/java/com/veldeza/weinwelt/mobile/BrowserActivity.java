/*
 * Shows shop pages in a WebView with a footer of home, scan and offers buttons. onCreate takes the
 * start URL from the launching intent's extra, or BASE_URL if there is none. BrowserWebViewClient
 * keeps every link inside the WebView and shows the shared progress dialog from page start to page
 * finish. A scan result is resolved by the injected UrlResolverService and opened in a new
 * BrowserActivity, which reads it back through determineUrlToLoad.
 */
package com.veldeza.weinwelt.mobile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.veldeza.weinwelt.mobile.app.WeinweltProgressDialog;
import com.veldeza.weinwelt.mobile.services.UrlResolverService;
import com.google.inject.Inject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.apache.commons.lang3.StringUtils;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class BrowserActivity extends RoboActivity {

	private static final String TAG = "BrowserActivity";
	
	/**
	 * Created in onCreate and reused for every page load: onPageStarted shows it, and
	 * onPageFinished and onDestroy dismiss it.
	 */
	private WeinweltProgressDialog mProgressDialog;
	
	@InjectView(R.id.webview)
	private WebView mWebView;
	
	@InjectView(R.id.btnHome)
	private Button mBtnHome;
	
	@InjectView(R.id.btnCamera)
	private Button mBtnCamera;
	
	@InjectView(R.id.btnOffers)
	private Button mBtnOffers;
	
	@Inject
	private UrlResolverService mUrlResolverService;

	private OnClickListener mHome = new OnClickListener() {
		public void onClick(View v) {
			final Intent intent = new Intent(v.getContext(), HomeActivity.class);
			startActivity(intent);
		}
	};

	private OnClickListener mCamera = new OnClickListener() {
		public void onClick(View v) {
			IntentIntegrator.initiateScan(BrowserActivity.this,
					R.string.barcode_scanner_title,
					R.string.barcode_scanner_message, R.string.yes,
					R.string.no);
		}
	};
	
	private OnClickListener mOffers = new OnClickListener() {
		public void onClick(View v) {
			mWebView.loadUrl(UrlResolverService.BASE_URL);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * Views
		 */
		setContentView(R.layout.browser);

		// Created before the first loadUrl so the web client callbacks always find a non-null
		// dialog.
		mProgressDialog = WeinweltProgressDialog.show(this, "", "", false, true);
		
		mBtnHome.setOnClickListener(mHome);
		mBtnCamera.setOnClickListener(mCamera);
		mBtnOffers.setOnClickListener(mOffers);
		
		mWebView.getSettings().setJavaScriptEnabled(true);

		// Installed before the first loadUrl so that the start page also goes through the progress
		// callbacks and link handling.
		mWebView.setWebViewClient(new BrowserWebViewClient());
		
		String url = determineUrlToLoad();

		mWebView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		mProgressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back steps through the WebView history first. Only when there is no earlier page does
		// the key reach the default handling, which leaves the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {

		IntentResult result = null;
		
		switch (requestCode) {

		case IntentIntegrator.REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
				if (result != null) {
					String scannedToken = result.getContents();
					if (scannedToken != null) {
						// Each scan opens another BrowserActivity on top of this one instead of
						// reloading this WebView, so leaving the new one returns to this page.
						final Intent newIntent = new Intent(this,
								BrowserActivity.class);

						final String resolvedUrl = mUrlResolverService
								.resolveUrl(scannedToken);
						newIntent.putExtra(UrlResolverService.URL_INTENT_KEY, resolvedUrl);

						startActivity(newIntent);
					}
				}
			} else {
				Log.v(TAG, "result code of scanner was not RESULT_OK");
			}
			break;

		default:
			Log.v(TAG,
					"request code of scanner was not IntentIntegrator.REQUEST_CODE");
		}
	}

	private class BrowserWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView webView,
				final String url) {
			// Loading the URL here and returning true keeps followed links in this WebView instead
			// of handing them to another app.
			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			Log.i(TAG, "Finished loading URL: " + url);
			// Only a dialog that is showing is dismissed, and any exception from dismiss is logged
			// and swallowed.
			if (mProgressDialog.isShowing()) {
				try {
					mProgressDialog.dismiss();
				} catch (Exception e) {
					Log.e(TAG, "could not dismiss dialog");
				}
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mProgressDialog.show();
		}
	}

	private String determineUrlToLoad() {
		String requestUrl = null;
		
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			requestUrl = getIntent().getExtras().getString(UrlResolverService.URL_INTENT_KEY);
			Log.i(TAG, "received url " + requestUrl + " via intent");
		}
		
		// A missing extra, or a null, empty or whitespace-only value, falls back to BASE_URL. This
		// includes the empty string resolveUrl returns for a token that is not numeric and starts
		// with neither http nor /.
		if (StringUtils.isBlank(requestUrl)) {
			requestUrl = UrlResolverService.BASE_URL;
			Log.i(TAG, "received url was empty, use default url");
		}
		
		return requestUrl;
	}

}
