/*
 * Hosts the app's web content inside a sliding-menu activity. onCreate wires Common's WebView,
 * starts GCM registration on a worker thread, hooks up the menu items and opens the login page
 * with the device ID and phone number. Menu clicks load fixed pages through getSite and close the
 * menu, and the back key steps back in page history only on the second signup page.
 */
package kr.co.zaldarex;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity;

import kr.co.zaldarex.Concrete.Account;
import kr.co.zaldarex.Concrete.GCM;
import kr.co.zaldarex.Interface.IAccount;
import kr.co.zaldarex.Interface.IGCM;

public class MainActivity extends SlidingActivity {
	/**
	 * Static, so it outlives this instance and is replaced by each onCreate.
	 */
	public static WebView mywebview;
	private ImageButton menu_btn;
	private RelativeLayout menu_About_Layout;
	private RelativeLayout menu_TermsOfUse_Layout;
	private RelativeLayout menu_PrivacyPolicy_Layout;

	private TextView menu_About;
	private TextView menu_TermsOfUse;
	private TextView menu_PrivacyPolicy;
	private IAccount account = null;
	private IGCM gcm = null;
	private Common common = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// set the Behind View
		setBehindContentView(R.layout.activity_menu);
		// customize the SlidingMenu
		getSlidingMenu().setBehindOffset(100);

		// main configuration
		common = Common.getCommon(MainActivity.this, MainActivity.this);
		// Common's lookup searches the content view set above, so this must follow setContentView.
		mywebview = common.getMyWebView(R.id.webview);
		account = new Account(MainActivity.this, MainActivity.this);
		gcm = new GCM(MainActivity.this, MainActivity.this);
		// GCMMake's requests block, so it runs off the UI thread.
		new Thread(new Runnable() {
			public void run() {
				gcm.GCMMake();
			}
		}).start();

		// --- 메뉴

		menu_btn = (ImageButton) findViewById(R.id.menu_btn);
		menu_About = (TextView) findViewById(R.id.menu_About);
		menu_TermsOfUse = (TextView) findViewById(R.id.menu_TermsOfUse);
		menu_PrivacyPolicy = (TextView) findViewById(R.id.menu_PrivacyPolicy);
		menu_About_Layout = (RelativeLayout) findViewById(R.id.menu_About_Layout);
		menu_TermsOfUse_Layout = (RelativeLayout) findViewById(R.id.menu_TermsOfUse_Layout);
		menu_PrivacyPolicy_Layout = (RelativeLayout) findViewById(R.id.menu_PrivacyPolicy_Layout);

		menu_btn.setOnClickListener(clickListener);

		menu_About.setOnClickListener(clickListener);
		menu_TermsOfUse.setOnClickListener(clickListener);
		menu_PrivacyPolicy.setOnClickListener(clickListener);

		menu_About_Layout.setOnClickListener(clickListener);
		menu_TermsOfUse_Layout.setOnClickListener(clickListener);
		menu_PrivacyPolicy_Layout.setOnClickListener(clickListener);

		// ---

		String phoneNumber = "1234567890";
		try {
			if (account.getDeviceInfo().getPhoneNumber().equals(""))
				phoneNumber = "0";
			else
				phoneNumber = account.getDeviceInfo().getPhoneNumber();
		} catch (Exception e) {

		}

		// Uri.encode escapes the number, so "+15550100" is sent as "%2B15550100"; the device ID is
		// appended as is.
		getSite(URLInfo.Account_Login+"?deviceId=" +
		 account.getDeviceInfo().getDeviceID()+
		 "&phoneNumber="+Uri.encode(phoneNumber));

	}

	private void getSite(String url) {
		// Exposes Common's public methods to page script under the name "android" before each
		// load.
		mywebview.addJavascriptInterface(common, "android");
		mywebview.loadUrl(url);
		Log.d("경로", url);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// Each text view and its surrounding layout lead to the same page; after loading,
			// toggle closes the open menu with animation.
			switch (v.getId()) {

			case R.id.menu_About:
			case R.id.menu_About_Layout:
				getSite(URLInfo.Menu_About);
				getSlidingMenu().toggle(true);
				break;
			case R.id.menu_PrivacyPolicy:
			case R.id.menu_PrivacyPolicy_Layout:
				getSite(URLInfo.Menu_PrivacyPolicy);
				getSlidingMenu().toggle(true);
				break;
			case R.id.menu_TermsOfUse:
			case R.id.menu_TermsOfUse_Layout:
				getSite(URLInfo.Menu_TermsOfUse);
				getSlidingMenu().toggle(true);
				break;

			case R.id.menu_btn:
				getSlidingMenu().toggle(true);
				break;
			default:
				break;
			}

		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// Only the second signup page goes back inside the WebView; the first signup page and all
		// other pages are passed to the default key handling. URLs must match exactly, so
		// "/Account/signup_2?x=1" is not treated as the second signup page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mywebview.canGoBack()) {

			String url = mywebview.getUrl();
			Log.d("URL : ", url);
			if(url.equals(URLInfo.WEB_SERVER_IP+"/Account/signup_1")){
				handled = super.onKeyDown(keyCode, event);
			}else if(url.equals(URLInfo.WEB_SERVER_IP+"/Account/signup_2")){
				mywebview.goBack();
				handled=true;
			}
			else {
				handled = super.onKeyDown(keyCode, event);
			}

		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
