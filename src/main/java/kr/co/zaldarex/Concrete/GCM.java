/*
 * Registers the device for Google Cloud Messaging push and keeps its registration ID in step with
 * the one the server holds. GCMMake reads the locally stored ID and fetches the server's ID with
 * getMyRegId, an HTTP GET keyed on the device ID from Account. It unregisters when the two differ,
 * and registers again with the sender ID when the local ID is empty or differs. The ID read is
 * kept in the static regId shared by all instances.
 */
package kr.co.zaldarex.Concrete;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import kr.co.zaldarex.URLInfo;
import kr.co.zaldarex.Interface.IAccount;
import kr.co.zaldarex.Interface.IGCM;

import zinlib.web.HttpMessage;

public class GCM implements IGCM {
	private static Context mContext;
	private static Activity mActivity;
	private IAccount account;
	/**
	 * Shared across instances and starts as an empty string, so readers never see null before the
	 * first lookup.
	 */
	public static String regId = "";	
	
	public GCM(Context context, Activity act) {
		mContext = context;
		mActivity = act;
		account = new Account(mContext, mActivity);
	}

	@Override
	public String GCMMake() {		
		GCMRegistrar.checkDevice(mActivity);
		GCMRegistrar.checkManifest(mActivity);
		regId = GCMRegistrar.getRegistrationId(mActivity);
		Log.d("regId",regId);
		// Each getMyRegId call is a separate network request, so GCMMake makes up to three of
		// them.
		Log.d("getMyRegId",getMyRegId());
		
		// For example, local "abc" and server "xyz" leads to unregister and then register. Local
		// "" and server "" skips unregister but still registers because the local ID is empty.
		// Local "abc" and server "abc" only logs.
		if (!regId.equals(getMyRegId())) {
			GCMRegistrar.unregister(mActivity);
		}
		if ("".equals(regId) || !regId.equals(getMyRegId())) {
			GCMRegistrar.register(mActivity, URLInfo.GCM_SEND_ID);
		} else {
			Log.d("==============", regId);
		}		
		// regId is not reassigned after register, so after a fresh registration this returns the
		// old or empty ID.
		return regId;
	}
	
	@Override
	public String getRegId() {
		GCMRegistrar.checkDevice(mActivity);
		GCMRegistrar.checkManifest(mActivity);
		regId = GCMRegistrar.getRegistrationId(mActivity);
		return regId;
	}
	
	public String getMyRegId(){
		URL url;
		String _myRegId = "";
		try {
			url = new URL(URLInfo.GCM_GetMyRegId);
			HttpMessage httpMessage = new HttpMessage(url);
			Properties prop = new Properties();
			prop.setProperty("deviceId", account.getDeviceInfo().getDeviceID());
			InputStream input = httpMessage.sendGetMessage(prop);
			// On any IOException the result stays "". GCMMake then sees a mismatch unless the
			// local ID is also empty.
			_myRegId = HttpMessage.getWebContentText(input);			
		} catch (IOException e) {
			// no content
		}
		return _myRegId;
	}
}
