/*
 * Robolectric checks of MainActivity's WebView wiring: the back key, which links stay inside the
 * app, the chrome client's progress bar and JavaScript confirm dialog, and the dialogs and intents
 * opened by the bridge object registered as "android". setUp builds one MainActivity per test and
 * clears any activities started during setup. It keeps the WebView, its shadow and the bridge so
 * tests can call them directly.
 */
package kr.co.zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
	private MainActivity main;
	private WebView webView;
	private ShadowWebView shadowWebView;
	private ShadowApplication application;
	private Common bridge;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("device-2");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = MainActivity.mywebview;
		shadowWebView = shadowOf(webView);
		application = shadowOf(RuntimeEnvironment.getApplication());
		// Without this, an activity started during setup would come back from
		// getNextStartedActivity and mislead checks that expect none or a specific intent.
		application.clearNextStartedActivities();
		bridge = (Common) shadowWebView.getJavascriptInterface("android");
	}

	private void pressBack() {
		// A full press is sent as down then up, as a real key delivers it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private Dialog bridgeDialog() {
		// The main looper is drained first so that any dialog the bridge call queued for the main
		// thread is showing before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private int visibility(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void backGoesBackInWebViewOnlyOnSignup2() {
		// The shadow reports no history unless told otherwise, so canGoBack is forced true; the
		// outcome then depends only on the current URL.
		shadowWebView.setCanGoBack(true);
		webView.loadUrl("https://www.app-server.example/Account/signup_2");
		pressBack();
		assertEquals(1, shadowWebView.getGoBackInvocations());
		assertFalse(main.isFinishing());

		webView.loadUrl(URLInfo.Menu_About);
		pressBack();
		// The count stays 1: on this page, back does not go back in the WebView but finishes the
		// activity.
		assertEquals(1, shadowWebView.getGoBackInvocations());
		assertTrue(main.isFinishing());
	}

	@Test
	public void appServerLinksStayAndOthersOpenOutside() {
		WebViewClient client = shadowWebView.getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(webView, URLInfo.Menu_About));
		// An upper-case host still counts as the app server, so the host comparison ignores case.
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://WWW.app-server.example/Account/Login"));
		assertNull(application.getNextStartedActivity());

		assertTrue(client.shouldOverrideUrlLoading(webView, "http://other.example/page"));
		Intent view = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://other.example/page"), view.getData());

		// With activity checking on, starting an intent that no activity resolves throws. The call
		// still returns true, so the client absorbs that failure.
		application.checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(webView, "unknown://nothing/handles/this"));
	}

	@Test
	public void progressBarShowsWhileLoadingAndConfirmAnswersThePage() {
		WebChromeClient chrome = shadowWebView.getWebChromeClient();
		View progress = main.findViewById(R.id.progressBar1);
		// 50 stands for a load in progress and 100 for a finished one.
		chrome.onProgressChanged(webView, 50);
		assertEquals(View.VISIBLE, progress.getVisibility());
		chrome.onProgressChanged(webView, 100);
		assertEquals(View.GONE, progress.getVisibility());

		final List<Boolean> answers = new ArrayList<Boolean>();
		JsResult.ResultReceiver page = result -> answers.add(result.getResult());
		// Returning true tells the WebView that the app shows its own dialog and will answer the
		// JsResult itself.
		assertTrue(chrome.onJsConfirm(webView, URLInfo.Menu_About, "sure?", new JsResult(page)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("sure?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(true), answers);

		JsResult cancelled = new JsResult(page);
		chrome.onJsConfirm(webView, URLInfo.Menu_About, "sure?", cancelled);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(cancelled).wasCancelled());
		// Under Robolectric, a cancel is only recorded on the result's shadow and never reaches
		// the receiver, so the list still holds the single true.
		assertEquals(List.of(true), answers);

		JsResult backPressed = new JsResult(page);
		chrome.onJsConfirm(webView, URLInfo.Menu_About, "sure?", backPressed);
		// Backing out of the dialog must also cancel, or the page would keep waiting for an
		// answer.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(backPressed).wasCancelled());
	}

	@Test
	public void bridgeDialogsShowTheirButtonsAndFollowTargetUrl() {
		// Alert shows only alert_confim, and a click on it closes the dialog.
		bridge.Alert("hello", "title");
		Dialog alert = bridgeDialog();
		assertEquals("title", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
		assertEquals("hello", ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
		assertEquals(View.VISIBLE, visibility(alert, R.id.alert_confim));
		assertEquals(View.GONE, visibility(alert, R.id.alert_charge));
		alert.findViewById(R.id.alert_confim).performClick();
		assertFalse(alert.isShowing());

		// With a target URL, Confim shows both buttons, and the back key alone closes it.
		bridge.Confim("sure?", "title", "/Menu/About");
		Dialog confirm = bridgeDialog();
		assertEquals(View.VISIBLE, visibility(confirm, R.id.alert_confim));
		assertEquals(View.VISIBLE, visibility(confirm, R.id.alert_charge));
		confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(confirm.isShowing());

		// An empty target URL hides alert_charge, leaving only alert_confim.
		bridge.Confim("sure?", "title", "");
		assertEquals(View.GONE, visibility(bridgeDialog(), R.id.alert_charge));

		bridge.AlertAndTargetUrl("go", "title", "/Account/Login");
		Dialog target = bridgeDialog();
		assertEquals(View.GONE, visibility(target, R.id.alert_confim));
		target.findViewById(R.id.alert_charge).performClick();
		assertEquals("https://www.app-server.example/Account/Login", shadowWebView.getLastLoadedUrl());
		assertFalse(target.isShowing());

		// Here the absolute target is handed to another app through an ACTION_VIEW intent.
		bridge.AlertAndUpdateTargetUrl("update", "title", "http://store.example/app");
		bridgeDialog().findViewById(R.id.alert_charge).performClick();
		Intent update = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, update.getAction());
		assertEquals(Uri.parse("http://store.example/app"), update.getData());
	}

	@Test
	public void videoOpensPlayerForTheUrl() {
		bridge.Video("http://www.app-server.example/movie.mp4");
		// The looper is drained so that any start the bridge queued for the main thread has run
		// before the player intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent player = application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, player.getAction());
		assertEquals(Uri.parse("http://www.app-server.example/movie.mp4"), player.getData());
		// The mp4 type lets a video player be chosen for the URL instead of a browser.
		assertEquals("video/mp4", player.getType());
	}
}
