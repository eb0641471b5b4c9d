/*
 * Shows a popup with a title, a message, a confirm button and an optional second button. The two
 * constructors differ only in the title: one takes it as an argument, the other uses the msgTitle
 * string resource. Confirm only dismisses the dialog. The second button is shown only when
 * targetUrl is non-empty; it dismisses the dialog and then either opens targetUrl in an external
 * viewer (update true) or loads the server address plus targetUrl in MainActivity's web view. The
 * back key also dismisses.
 */
package kr.co.zaldarex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import kr.co.zaldarex.MainActivity;
import kr.co.zaldarex.R;
import kr.co.zaldarex.URLInfo;

public class MyAlertDialog extends Dialog implements android.view.View.OnClickListener{
	private Button confim;
	private Button charge;
	private TextView title;
	private TextView message;
	private String targetUrl = "";
	
	private boolean request, update;
	private Context mContext;
	private Activity mActivity;

	public MyAlertDialog(Context context, Activity act, int theme, boolean request , String titleName, String msg, String targetUrl, boolean update) {
		super(context, theme);		
		mContext = context;
		mActivity = act;
		this.request = request;
		this.update = update;
		// Android requires window features to be requested before content is set, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_alert);
		confim = (Button) findViewById(R.id.alert_confim);
		charge = (Button) findViewById(R.id.alert_charge);
		title = (TextView) findViewById(R.id.alert_title);
		message = (TextView) findViewById(R.id.alert_msg);
		title.setText(titleName);
		message.setText(msg);
		confim.setOnClickListener(this);
		charge.setOnClickListener(this);
		
		this.targetUrl = targetUrl; 
		
		// An empty targetUrl hides the second button. A null targetUrl throws here.
		if (targetUrl.equals("")) charge.setVisibility(View.GONE);		
	}
	
	/**
	 * If both buttons are hidden, only the back key can close the dialog.
	 */
	public void ConfimButtonGone(){
		confim.setVisibility(View.GONE);
	}
	
	public void ChargeButtonGone(){
		charge.setVisibility(View.GONE);
	}

	public MyAlertDialog(Context context, Activity act, int theme, boolean request, String msg, String targetUrl, boolean update) {
		super(context, theme);
		mContext = context;
		mActivity = act;
		this.request = request;
		this.update = update;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_alert);
		confim = (Button) findViewById(R.id.alert_confim);
		charge = (Button) findViewById(R.id.alert_charge);
		title = (TextView) findViewById(R.id.alert_title);
		message = (TextView) findViewById(R.id.alert_msg);
		title.setText(mContext.getString(R.string.msgTitle));
		message.setText(msg);
		confim.setOnClickListener(this);
		charge.setOnClickListener(this);
		
		this.targetUrl = targetUrl;
		
		if (targetUrl.equals("")) charge.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_confim:
			this.dismiss();
			break;
		case R.id.alert_charge:
			this.dismiss();
			// When update is true, targetUrl must be a full URI. Otherwise it is a path joined
			// directly to the server address, so "/pay" loads that address followed by "/pay".
			if (update) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(targetUrl));
				mContext.startActivity(intent);
			} else {				
				// Relies on the static MainActivity.mywebview having been set before the button is
				// pressed.
				MainActivity.mywebview.loadUrl(URLInfo.WEB_SERVER_IP+targetUrl);
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so it goes no further than dismissing the
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.dismiss();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
