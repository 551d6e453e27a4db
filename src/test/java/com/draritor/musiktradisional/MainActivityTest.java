/*
 * Robolectric tests of MainActivity: each builds the activity, then checks the splash URL and
 * full-screen flag, the splash WebViewClient's handling of navigation, and the back key's use of
 * WebView history.
 */
package com.draritor.musiktradisional;

import static android.view.KeyEvent.*;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly set-up activity and
	 * its splash view.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	WebView splash = activity.mWebViewSplash;

	@Test
	public void startsFullScreenOnSplash() {
		assertEquals("file:///android_asset/www/splash.html", shadowOf(activity.appView).getLastLoadedUrl());
		assertTrue((activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void handsNavigationToPage() {
		// The override must claim the navigation by returning true, then hand the URL to the page
		// instead of loading it.
		assertTrue(shadowOf(splash).getWebViewClient().shouldOverrideUrlLoading(splash, "a\\'"));
		// Worked example: the URL a\' has its backslash doubled and its quote escaped, giving
		// changeLocation('a\\\'').
		assertEquals("javascript:changeLocation('a\\\\\\'')", shadowOf(splash).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistory() {
		// With history available, the back key must be consumed and call goBack exactly once.
		shadowOf(splash).setCanGoBack(true);
		assertTrue(activity.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
		assertEquals(1, shadowOf(splash).getGoBackInvocations());
	}
}
