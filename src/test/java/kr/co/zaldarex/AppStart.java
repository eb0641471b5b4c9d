/*
 * A single end-to-end run that prints each stage instead of asserting. It fakes the phone's device
 * id and number, waits for the intro screen to start its next activity, and builds MainActivity
 * from that intent. It then waits for the registration request and answers it by handing a
 * REGISTRATION intent straight to GCMIntentService. The last line prints three values side by
 * side: the id that was sent, the id the registrar keeps in preferences, and the id the app's GCM
 * class reports.
 */
package kr.co.zaldarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.google.android.gcm.GCMRegistrar;
import java.util.UUID;
import kr.co.zaldarex.Concrete.GCM;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as a phone opens it: IntroActivity, then MainActivity with the
 * app-server stand-in behind its URLs, and GCM played by answering the app's REGISTER request.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Comes first so the proxy properties are set before any activity sends a request.
		TestServer.start();
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication application = shadowOf(app);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("350000000000001");
		shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("01012345678");

		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		System.out.println("start: IntroActivity shown");
		Intent next = TestServer.await(() -> shadowOf(intro).getNextStartedActivity());
		System.out.println("start: IntroActivity opened " + next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("start: the WebView loads " + shadowOf(MainActivity.mywebview).getLastLoadedUrl());

		Intent register = TestServer.await(() -> application.getNextStartedService());
		System.out.println("start: the app asks GCM " + register.getAction());
		// The random suffix makes each run's id distinct, so the printout shows the id came from
		// this run.
		String regId = "APA91" + UUID.randomUUID();
		Robolectric.buildIntentService(GCMIntentService.class,
				new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", regId))
				.handleIntent();
		System.out.println("start: GCM answered " + regId + "; the app keeps "
				+ GCMRegistrar.getRegistrationId(app) + "; the app server holds "
				+ new GCM(main, main).getMyRegId());
	}
}
