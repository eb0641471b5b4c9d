package kr.co.zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		telephony = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
		// A fixed id, so the expected login URLs below can spell it out.
		telephony.setDeviceId("device-1");
	}

	private String loginUrl(String phoneNumber) {
		// The number is set before the activity is built, because the URL compared is the one the
		// WebView loaded during setup.
		telephony.setLine1Number(phoneNumber);
		Robolectric.buildActivity(MainActivity.class).setup();
		return shadowOf(MainActivity.mywebview).getLastLoadedUrl();
	}

	@Test
	public void introOpensMainActivityAfterTwoSeconds() throws Exception {
		final IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Nothing has started right after setup, which shows the start is delayed. await then
		// polls for up to five seconds until it happens.
		assertNull(shadowOf(intro).getNextStartedActivity());
		Intent next = TestServer.await(() -> shadowOf(intro).getNextStartedActivity());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(TestServer.await(() -> intro.isFinishing() ? true : null));
	}

	@Test
	public void mainActivityLoadsLoginWithDeviceIdAndPhoneNumber() {
		String login = "https://www.app-server.example/Account/Login?deviceId=device-1&phoneNumber=";
		assertEquals(login + "01012345678", loginUrl("01012345678"));
		assertTrue(shadowOf(MainActivity.mywebview).getJavascriptInterface("android") instanceof Common);
		// An empty number and a missing one give different fallbacks, "0" and "1234567890", as
		// these expectations record.
		assertEquals(login + "0", loginUrl(""));
		assertEquals(login + "1234567890", loginUrl(null));
	}

	@Test
	public void menuButtonTogglesMenuAndItemsLoadTheirPages() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View menuButton = main.findViewById(R.id.menu_btn);
		View menu = main.findViewById(R.id.menu_About_Layout);
		assertFalse(menu.isShown());
		menuButton.performClick();
		assertTrue(menu.isShown());
		menuButton.performClick();
		assertFalse(menu.isShown());

		// Each menu entry has a text view and its layout, and both are clicked. i / 2 maps each
		// pair to its page; for example, i = 3 (menu_TermsOfUse_Layout) gives pages[1].
		int[] items = { R.id.menu_About, R.id.menu_About_Layout, R.id.menu_TermsOfUse,
				R.id.menu_TermsOfUse_Layout, R.id.menu_PrivacyPolicy, R.id.menu_PrivacyPolicy_Layout };
		String[] pages = { URLInfo.Menu_About, URLInfo.Menu_TermsOfUse, URLInfo.Menu_PrivacyPolicy };
		for (int i = 0; i < items.length; i++) {
			// The menu is reopened every round because a click on an item is expected to close it
			// again.
			menuButton.performClick();
			main.findViewById(items[i]).performClick();
			assertEquals(pages[i / 2], shadowOf(MainActivity.mywebview).getLastLoadedUrl());
			assertFalse(menu.isShown());
		}
	}
}
