package kr.co.zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import com.google.android.gcm.GCMRegistrar;
import java.io.File;
import kr.co.zaldarex.Concrete.GCM;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app;
	private ShadowApplication application;
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		app = RuntimeEnvironment.getApplication();
		application = shadowOf(app);
		telephony = shadowOf(app.getSystemService(TelephonyManager.class));
	}

	private Intent awaitService(final String action) throws Exception {
		return TestServer.await(() -> {
			Intent started = application.getNextStartedService();
			// Skipped services are taken off the queue, not kept, so a later wait cannot see them;
			// the order of the waits must match the order of the requests.
			return started != null && action.equals(started.getAction()) ? started : null;
		});
	}

	private void gcmSends(Intent intent) {
		Robolectric.buildIntentService(GCMIntentService.class, intent).handleIntent();
	}

	/**
	 * Builds a RECEIVE intent with fixed text extras; only type and imagepath vary between cases.
	 */
	private Intent message(String type, String imagepath) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("tickerText", "ticker")
				.putExtra("contentTitle", "title").putExtra("message", "hello").putExtra("type", type)
				.putExtra("link", "http://www.app-server.example/event").putExtra("imagepath", imagepath);
	}

	@Test
	public void registrationReachesAppServerOnceAndMismatchRegistersAgain() throws Exception {
		telephony.setDeviceId("device-8");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("com.google.android.gsf", awaitService("com.google.android.c2dm.intent.REGISTER").getPackage());

		String regId = "APA91b:x+y/z=&1";
		gcmSends(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", regId));
		assertEquals(regId, GCMRegistrar.getRegistrationId(app));
		assertEquals(regId, new GCM(main, main).getMyRegId());

		// Logs are cleared so that the await below sees only what this second start writes under
		// that tag.
		ShadowLog.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNotNull(TestServer.await(() -> ShadowLog.getLogsForTag("==============").isEmpty() ? null : true));
		// With the id already stored, the second start sends no new registration request.
		assertNull(application.getNextStartedService());

		telephony.setDeviceId("device-9");
		// regIdRegister is called with an older id for device-9 before the next start, so the id
		// the app holds and the one given for this device differ. The expected result is an
		// UNREGISTER followed by a REGISTER.
		new GCMIntentService().regIdRegister("APA91b:older", "device-9");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNotNull(awaitService("com.google.android.c2dm.intent.UNREGISTER"));
		assertNotNull(awaitService("com.google.android.c2dm.intent.REGISTER"));
	}

	@Test
	public void messagesPostNotificationsThatOpenMessageOrLink() throws Exception {
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		gcmSends(message("msg", ""));
		// Both messages post under id 100, so the second notification replaces the first.
		Notification notification = shadowOf(notifications).getNotification(100);
		// The ticker extra ends up as the title and the contentTitle extra as the text.
		assertEquals("ticker", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("title", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("hello", open.getStringExtra("msg"));

		// A file: URI to the launcher icon in the source tree, so loading the picture needs no
		// network. The relative path resolves only when the test runs from the project root.
		String image = new File("src/main/res/drawable/ic_launcher.png").toURI().toString();
		gcmSends(message("image", image));
		notification = shadowOf(notifications).getNotification(100);
		Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
		assertEquals(48, picture.getWidth());
		open = shadowOf(notification.contentIntent).getSavedIntent();
		// For an image message, a tap opens the link through ACTION_VIEW instead of
		// MessageActivity.
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("http://www.app-server.example/event"), open.getData());
	}

	@Test
	public void messageActivityShowsMessageAndCloses() {
		MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
				new Intent(app, MessageActivity.class).putExtra("msg", "hello")).setup().get();
		assertEquals("hello", ((TextView) message.findViewById(R.id.msgText)).getText().toString());
		message.findViewById(R.id.close_btn).performClick();
		assertTrue(message.isFinishing());
	}
}
