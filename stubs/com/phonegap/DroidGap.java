// Stand-in for PhoneGap's DroidGap activity.
package com.phonegap;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DroidGap extends Activity {

	public WebView appView;
	private final Bundle properties = new Bundle();

	public void setBooleanProperty(String name, boolean value) {
		properties.putBoolean(name, value);
	}

	public void setStringProperty(String name, String value) {
		properties.putString(name, value);
	}

	public void init() {
		appView = new WebView(this);
		appView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int code, String description, String url) {
				// Always loads the errorUrl property here; PhoneGap instead shows an error dialog
				// when none is set.
				view.loadUrl(properties.getString("errorUrl"));
			}
		});
		setContentView(appView);
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}
}
