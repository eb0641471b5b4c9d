/*
 * Receives push messages and turns each into one status-bar notification, and reports new
 * registration IDs to the app server. onMessage reads fixed extras, downloads the image at
 * imagepath, then builds a notification whose tap action depends on type: "msg" opens
 * MessageActivity with the text, "image" views the link and shows the picture expanded.
 * onRegistered pairs the registration ID with the phone's device ID and sends both through
 * regIdRegister.
 */
package kr.co.zaldarex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

import kr.co.zaldarex.Interface.IGCM;
import kr.co.zaldarex.model.DeviceInfo;

import zinlib.web.HttpMessage;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String tag = "GCMIntentService";
	private static Context mContext = null;
	private IGCM gcm;
    private Toast toast;
    /**
     * Kept across messages, so when a download fails the bitmap from an earlier message, or null,
     * is used.
     */
    protected Bitmap loadedImage;

	public GCMIntentService() {
		this(URLInfo.GCM_SEND_ID);
	}

	public GCMIntentService(String senderId) {
		super(senderId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Bundle b = intent.getExtras();
		mContext = context;
		// All six keys read below must be present, since get() on a missing key returns null and
		// toString() then throws.
		for (String key : b.keySet()) {
			String value = b.get(key).toString();
			Log.d(tag, "onMessage. " + key + " : " + value);
		}

		String ticker = b.get("tickerText").toString();
		String title = b.get("contentTitle").toString();
		String msg = b.get("message").toString();
		String type = b.get("type").toString();
		String link = b.get("link").toString();
		String imagepath = b.get("imagepath").toString();

		Intent i = null;
		
		try {
		    // Blocking download; any failure, including a malformed imagepath, is only logged and
		    // the notification is still posted.
		    URL url = new URL(imagepath);
		    URLConnection conn = url.openConnection();
		     conn.connect();
		    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
		    Bitmap bm = BitmapFactory.decodeStream(bis);
		    bis.close();
		     loadedImage = bm;
		} catch (Exception e) {
		    Log.e("DEBUGTAG", "Remote Image Exception", e);
		}

		// Create the notification so that the user can interact with it
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
	    													.setSmallIcon(R.drawable.ic_launcher)
	    													.setContentTitle(ticker)
	    													.setContentText(title)
	    													.setAutoCancel(true)
	    													.setVibrate(new long[] { 1000, 1000 })
	    													.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

		if (type.equals("msg")) {
			i = new Intent(mContext, MessageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("msg", msg);

		} else if (type.equals("image")) {
			// link 안의 이미지 출력
			i = new Intent(Intent.ACTION_VIEW);
			Uri u = Uri.parse(link);
			i.setData(u);

		    
			// Expanded view shows the bitmap, the ticker as its title and the message as summary.
			NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
			bigPictureStyle.bigPicture(loadedImage);
			bigPictureStyle.setBigContentTitle(ticker);
			bigPictureStyle.setSummaryText(msg);
		    
		    builder.setStyle(bigPictureStyle);
		}
		PendingIntent pender = PendingIntent.getActivity(mContext, 0, i, Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setContentIntent(pender);
		// Replaces the sound-and-vibrate defaults set above with vibrate only; sound comes from
		// the notification ringtone set on the next line.
		builder.setDefaults(Notification.DEFAULT_VIBRATE);
		builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		// Fixed ID 100, so each new message replaces the previous notification instead of adding
		// another.
		notificationManager.notify(100, builder.build());

	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.d(tag, "onError. errorId : " + errorId);
	}

	@Override
	protected void onRegistered(Context context, final String regId) {
		Log.d(tag, "onRegistered. regId : " + regId);
		regIdRegister(regId, getDeviceInfo().getDeviceID());
	}

	@Override
	protected void onUnregistered(Context context, String regId) {
		Log.d(tag, "onUnregistered. regId : " + regId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.d(tag, "onRecoverableError. errorId : " + errorId);
		// Leaves the retry decision to the base class.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Sends deviceId and regId as properties through HttpMessage and reads the reply text only to
	 * finish the exchange; its content is discarded. An IOException is swallowed, so a failed
	 * registration leaves no trace.
	 */
	public void regIdRegister(String regId, String deviceId) {

		try {
			URL url = new URL(URLInfo.GCM_RegIdRegister);
			HttpMessage httpMessage = new HttpMessage(url);

			/* 파라미터 객체에 파라미터 이름, 값 설정 */
			Properties prop = new Properties();
			prop.setProperty("deviceId", deviceId);
			prop.setProperty("regId", regId);

			/* 값들이 포함된 메세지를 서버로 전송 */
			HttpMessage.getWebContentText(httpMessage.sendGetMessage(prop));

		} catch (IOException e) {
		}

	}

	public DeviceInfo getDeviceInfo() {
		// Both values come from TelephonyManager; the line number can be empty or null when the
		// SIM does not expose it.
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		DeviceInfo deviceInfo = new DeviceInfo();

		deviceInfo.setPhoneNumber(telManager.getLine1Number());
		deviceInfo.setDeviceID(telManager.getDeviceId());

		return deviceInfo;
	}

}
