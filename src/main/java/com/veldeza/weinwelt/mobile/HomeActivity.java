/*
 * Start screen with two buttons: one opens BrowserActivity at BASE_URL, the other launches the
 * barcode scanner. When the scanner returns RESULT_OK with content, the injected
 * UrlResolverService turns the token into a URL, and BrowserActivity is started with it under
 * URL_INTENT_KEY.
 */
package com.veldeza.weinwelt.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.veldeza.weinwelt.mobile.services.UrlResolverService;
import com.google.inject.Inject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class HomeActivity extends RoboActivity {

	private static final String TAG = "HomeActivity";
	
	@InjectView(R.id.btnWizard)
	private Button mBtnWizard;
	
	@InjectView(R.id.btnHomepage)
	private Button mBtnHomepage;
	
	@Inject
	private UrlResolverService mUrlResolverService;
	
	private OnClickListener mHomepage = new OnClickListener() {
        public void onClick(View v) {
        	Intent intent = new Intent(v.getContext(), BrowserActivity.class);
        	// Passes BASE_URL explicitly, which is the same URL BrowserActivity falls back to when
        	// the extra is absent.
        	intent.putExtra(UrlResolverService.URL_INTENT_KEY, UrlResolverService.BASE_URL);
            startActivity(intent);
        }
    };
    
    public OnClickListener mScan = new OnClickListener() {
        public void onClick(View v) {
        	IntentIntegrator.initiateScan(HomeActivity.this, R.string.barcode_scanner_title, R.string.barcode_scanner_message, R.string.yes, R.string.no);
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
        
        // The injected buttons are filled in only once setContentView has run, so the listeners
        // are attached after it.
        mBtnWizard.setOnClickListener(mScan);
        mBtnHomepage.setOnClickListener(mHomepage);
        
	}
	
	@Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

		IntentResult result = null;
		
    	switch (requestCode) {

		case IntentIntegrator.REQUEST_CODE:
			// A cancelled scan, or a result with null contents, starts nothing and leaves the user
			// on this screen. A token that cannot be resolved still opens BrowserActivity, which
			// then shows BASE_URL.
			if (resultCode == RESULT_OK) {
				result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
				if (result != null) {
					String scannedToken = result.getContents();
					if (scannedToken != null) {
						final Intent newIntent = new Intent(this, BrowserActivity.class);
						
						final String resolvedUrl = mUrlResolverService.resolveUrl(scannedToken);
						newIntent.putExtra(UrlResolverService.URL_INTENT_KEY, resolvedUrl);
						
						startActivity(newIntent);
					}
				}
			} else {
				Log.v(TAG, "result code of scanner was not RESULT_OK");
			}
			break;

		default:
			Log.v(TAG, "request code of scanner was not IntentIntegrator.REQUEST_CODE");
		}
    }
	
	
}
