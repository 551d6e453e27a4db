/*
 * Starts a PhoneGap app in fullscreen: a page bundled in the app's assets loads as the splash
 * page, and a second WebView from the layout gets JavaScript and DOM storage enabled. Any link
 * that second WebView follows is passed to the page's JavaScript instead of being loaded. The Back
 * key steps back through that WebView's history before falling through to the default handling.
 */
package com.draritor.musiktradisional;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.phonegap.DroidGap;

public class MainActivity extends DroidGap {

	WebView mWebViewSplash;
	int sTime =7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		mWebViewSplash = findViewById(R.id.webview);
		mWebViewSplash.setWebViewClient(new BeruangJS());
		mWebViewSplash.getSettings().setJavaScriptEnabled(true);
		mWebViewSplash.getSettings().setDomStorageEnabled(true);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// errorUrl names the bundled page DroidGap shows when a page fails to load.
		super.setBooleanProperty("hideLoadingDialogOnPage", true);
		super.setBooleanProperty("loadInWebView", true);
		super.setStringProperty("errorUrl",
				"file:///android_asset/www/warning-connection.html");

		super.init();
		// Passing true also clears the disk cache, so cached files from an earlier run are not
		// reused.
		appView.clearCache(true);
		super.loadUrl("file:///android_asset/www/splash.html");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the layout WebView's history is checked; with no history left, the key goes to
		// DroidGap's default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebViewSplash.canGoBack()) {
			mWebViewSplash.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class BeruangJS extends WebViewClient {

		// Hands every navigation to the page's changeLocation() instead of loading it directly
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println("URL: " + url);
			// Escape so the URL cannot break out of the JavaScript string literal
			String safeUrl = url == null ? null
					: url.replace("\\", "\\\\").replace("'", "\\'");
			// A null url is not escaped, so the string 'null' reaches changeLocation.
			view.loadUrl("javascript:changeLocation('" + safeUrl + "')");

			// Returning true stops the WebView from loading the URL itself.
			return true;
		}
	}
}
