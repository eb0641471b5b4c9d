/*
 * Supplies device identity to the rest of the app. getDeviceInfo asks the Android telephony
 * service, reached through the activity given to the constructor, for the line number and device
 * ID, and packs both into a new DeviceInfo.
 */
package kr.co.zaldarex.Concrete;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.net.URL;
import java.util.Properties;

import kr.co.zaldarex.Interface.IAccount;
import kr.co.zaldarex.model.DeviceInfo;
import kr.co.zaldarex.model.UserInfo;

import zinlib.web.HttpMessage;

public class Account implements IAccount {
	/**
	 * Both fields are static, so each new Account replaces the context and activity seen by every
	 * instance.
	 */
	private static Context mContext;
	private static Activity mActivity;
	private SharedPreferences pref;
	private URL url;
	private Properties prop = new Properties();
	private HttpMessage httpMessage;
	
	public Account(Context context, Activity act) {
		mContext = context;
		mActivity = act;
	}	
	
	@Override
	public void AccessOn(UserInfo userinfo) {

	}
	
	@Override
	public DeviceInfo getDeviceInfo() {
		// Needs a non-null activity from construction. The telephony calls need phone-state
		// permission, and the line number can be null when the SIM does not expose it.
		TelephonyManager telManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setPhoneNumber(telManager.getLine1Number());
		deviceInfo.setDeviceID(telManager.getDeviceId());		
		return deviceInfo;
	}

}
