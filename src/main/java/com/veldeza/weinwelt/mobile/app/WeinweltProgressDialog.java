/*
 * A themed progress dialog whose static show builds, shows and returns in one call. It drops the
 * title bar when no title is given and places a spinner beside the message text.
 */
package com.veldeza.weinwelt.mobile.app;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldeza.weinwelt.mobile.R;

/**
 * Every instance uses the WeinweltProgressDialog style resource, so callers cannot pass a theme.
 */
public class WeinweltProgressDialog extends Dialog {

	public WeinweltProgressDialog(Context context) {
		super(context, R.style.WeinweltProgressDialog);
	}

	public static WeinweltProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		final WeinweltProgressDialog dialog = new WeinweltProgressDialog(context);
		// requestWindowFeature only works before content is set, so this check has to come before
		// setContentView below.
		if (TextUtils.isEmpty(title)) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);

		final ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(indeterminate);
		final TextView messageView = new TextView(context);
		messageView.setText(message);
		// A LinearLayout is horizontal by default, so the progress bar sits to the left of the
		// message.
		final LinearLayout layout = new LinearLayout(context);
		layout.addView(progressBar);
		layout.addView(messageView);
		dialog.setContentView(layout);

		// The dialog is already showing when it is returned, so the caller only needs to keep it
		// in order to dismiss it.
		dialog.show();
		return dialog;
	}

}
